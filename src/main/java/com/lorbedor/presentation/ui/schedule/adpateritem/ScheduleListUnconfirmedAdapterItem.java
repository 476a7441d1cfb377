/*
 * Binds one schedule view model into a compact list row: a title, start and end times, the
 * creator's avatar and a rounded background tinted with the schedule's color. The view fields are
 * filled by the matching ViewBinder before bind is called. setViews adds nothing, so the row has
 * no click handling of its own. Each bind replaces the title, times, avatar and background of a
 * recycled row.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import android.graphics.drawable.GradientDrawable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.List;

public class ScheduleListUnconfirmedAdapterItem extends BaseAdapterItem<ScheduleDetailVM> {
    @BindView(R.id.img_item_schedule_avatar)
    RoundedImageView mImgItemScheduleAvatar;
    @BindView(R.id.tv_item_schedule_title)
    TextView mTvItemScheduleTitle;
    @BindView(R.id.tv_item_schedule_time)
    TextView mTvItemScheduleTime;
    @BindView(R.id.tv_item_schedule_time_end)
    TextView mTvItemScheduleTimeEnd;
    @BindView(R.id.rl_item_schedule_container)
    RelativeLayout mRlItemScheduleContainer;

    @Override
    public int getLayoutResId() {
        return R.layout.item_schedule_list_uncomfirmed;
    }

    @Override
    public void setViews() {
    }

    @Override
    public void bind(List<ScheduleDetailVM> scheduleVMList, ScheduleDetailVM scheduleVM, int position, boolean selected) {
        // A null item returns before touching any view, so a recycled row keeps whatever it showed
        // for its previous item.
        if (scheduleVM == null) {
            return;
        }
        // Recurring schedules have their name passed as the format argument to the repeat-title
        // string resource; other schedules show the bare name.
        if (scheduleVM.getData().isRecurring) {
            mTvItemScheduleTitle.setText(String.format(getString(R.string.schedule_item_repeat_title), scheduleVM.getData().name));
        } else {
            mTvItemScheduleTitle.setText(scheduleVM.getData().name);
        }
        // ScheduleBiz writes the start and end texts into the two time views itself; this row only
        // supplies them.
        ScheduleBiz.setScheduleDateShow(scheduleVM.getData(), mTvItemScheduleTime, mTvItemScheduleTimeEnd);
        ImageLoader.displayAvatar(mView.getContext(), scheduleVM.getData().createAccount.avatar, mImgItemScheduleAvatar);
        // A new drawable is built on each bind, so every row gets its own color rather than
        // sharing one mutable background.
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.RECTANGLE);
        // 4 dp is converted to pixels through DisplayUtil, so the corner radius looks the same on
        // every screen density.
        bg.setCornerRadius(DisplayUtil.dp2Px(4.0f));
        // The app blue is passed as the second argument, the fallback color that
        // ScheduleBiz.getColor receives with the item's own color.
        bg.setColor(ScheduleBiz.getColor(scheduleVM.getColor(), getColor(R.color.blue_lorbedor)));
        mRlItemScheduleContainer.setBackground(bg);
    }
}
