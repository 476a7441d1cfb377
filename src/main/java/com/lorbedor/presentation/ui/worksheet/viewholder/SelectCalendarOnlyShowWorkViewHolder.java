/*
 * Shows one weekday in a selectable list and toggles its check icon on tap. The constructor binds
 * the views and subscribes to item clicks, which report the layout position to the listener before
 * flipping the icon. bind sets the day label from the position and the starting icon state from a
 * string of day numbers.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectCalendarOnlyShowWorkViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_week_name)
    TextView mTvWeekName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    public SelectCalendarOnlyShowWorkViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_only_show_week, parent, false));
        ButterKnife.bind(this, itemView);
        // The click subscription is made once per holder, so it survives rebinding. With a null
        // listener a tap does nothing, not even the icon toggle.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                    // The icon flips after the listener runs; the next bind sets it again from
                    // selectedDays.
                    mIvSelected.setVisibility(mIvSelected.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    public void bind(int position, String selectedDays) {
        // Positions 0 to 6 map to Monday through Sunday; any other position keeps whatever label
        // the recycled view had.
        switch (position) {
            case 0:
                mTvWeekName.setText(R.string.schedule_monday);
                break;
            case 1:
                mTvWeekName.setText(R.string.schedule_tuesday);
                break;
            case 2:
                mTvWeekName.setText(R.string.schedule_wednesday);
                break;
            case 3:
                mTvWeekName.setText(R.string.schedule_thursday);
                break;
            case 4:
                mTvWeekName.setText(R.string.schedule_friday);
                break;
            case 5:
                mTvWeekName.setText(R.string.schedule_saturday);
                break;
            case 6:
                mTvWeekName.setText(R.string.schedule_sunday);
                break;
            default:
                break;
        }

        // A null or empty selectedDays hides the icon for every day.
        if (TextUtils.isEmpty(selectedDays)) {
            mIvSelected.setVisibility(View.GONE);
        } else {
            // Day numbers are 1-based and matched as substrings. Position 2 looks for "3": with
            // selectedDays "1,3" the icon is hidden, and with "1,2" it shows.
            if (selectedDays.contains(String.valueOf(position + 1))) {
                mIvSelected.setVisibility(View.GONE);
            } else {
                mIvSelected.setVisibility(View.VISIBLE);
            }
        }

    }
}
