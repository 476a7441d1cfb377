/*
 * A RecyclerView row that shows one weekday name with a check mark. bind picks the name from the
 * row position and decides the mark from a string of selected day numbers. A click reports the row
 * position to the listener and then flips the mark locally without rebinding.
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

public class SelectCalendarWeekFirstDayViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_week_name)
    TextView mTvWeekName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    /**
     * Inflates the row without attaching it to parent, because RecyclerView attaches rows itself.
     * The views are bound before the click subscription, which relies on mIvSelected.
     */
    public SelectCalendarWeekFirstDayViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_only_show_week, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // With no listener the click does nothing, so the mark is not toggled either.
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                    // Flips only the displayed mark. The weeks string passed to bind is not
                    // changed, so a later bind restores whatever that string says.
                    mIvSelected.setVisibility(mIvSelected.getVisibility() == View.VISIBLE?View.GONE:View.VISIBLE);
                }
            }
        });
    }

    /**
     * position 0 maps to Monday and 6 maps to Sunday. Any other position leaves the previous text
     * in place, which on a recycled row can be another day's name.
     */
    public void bind(int position,String weeks) {
        switch (position){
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

        // A null or empty weeks string means no day is selected.
        if(TextUtils.isEmpty(weeks)){
            mIvSelected.setVisibility(View.GONE);
        }else{
            // Day numbers are 1-based, so position 2 (Wednesday) shows the mark when weeks
            // contains "3", for example "1,3,5". The test is a substring search over the whole
            // string.
            if(weeks.contains(String.valueOf(position+1))){
                mIvSelected.setVisibility(View.VISIBLE);
            }else{
                mIvSelected.setVisibility(View.GONE);
            }
        }
    }

}
