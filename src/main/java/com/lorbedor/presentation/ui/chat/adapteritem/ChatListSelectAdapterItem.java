/*
 * Shows one chat session in a selectable list: avatar, name, an optional member count and project
 * name, and a tick whose selected state mirrors the view model. The row has no click handling of
 * its own. Each time bind runs it reads everything from sessionVM.getData() and the view model's
 * selection flag.
 */
package com.lorbedor.presentation.ui.chat.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.domain.viewdata.chat.vm.SessionVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

import butterknife.BindView;

public class ChatListSelectAdapterItem extends BaseAdapterItem<SessionVM> {
    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.iv_tick)
    ImageView mIvTick;

    public ChatListSelectAdapterItem() {
    }

    @Override
    public void setViews() {
    }

    @Override
    public void bind(List<SessionVM> list, SessionVM sessionVM, int position, boolean lastItem) {
        ImageLoader.displayAvatar(mIvAvatar.getContext(), sessionVM.getData().avatar, mIvAvatar);
        mTvName.setText(sessionVM.getData().name);
        mTvName.requestLayout();
        // Only group sessions show a count. For example, a memberCount of 5 is put into the
        // localized format string. Other sessions hide the view with GONE, so it takes no space.
        if (sessionVM.getData().group != null) {
            mTvCount.setText(String.format(mView.getContext().getString(R.string.file_dispatch_group_people_count), sessionVM.getData().group.memberCount));
            mTvCount.setVisibility(View.VISIBLE);
        } else {
            mTvCount.setVisibility(View.GONE);
        }
        // The project name is shown only when a project is attached. Otherwise the view is GONE.
        if (sessionVM.getData().project != null) {
            mTvCompany.setText(sessionVM.getData().project.projectName);
            mTvCompany.setVisibility(View.VISIBLE);
        } else {
            mTvCompany.setVisibility(View.GONE);
        }
        // Set on every bind, so a reused row never keeps the tick state of another session.
        mIvTick.setSelected(sessionVM.isSelected());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_chat_select;
    }
}
