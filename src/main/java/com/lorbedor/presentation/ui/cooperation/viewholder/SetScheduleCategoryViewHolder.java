/*
 * Shows one schedule category in a settings list with a colour swatch, a name and an on/off
 * switch. Ids "1" and "2" get fixed localised names and every other id shows the stored name.
 * Toggling the switch first writes the new state into the ScheduleCategoryVM, then tells the
 * listener which row changed, so the listener reads an already updated model.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.cooperation.adapter.SetScheduleCategoryAdapter;

public class SetScheduleCategoryViewHolder extends RecyclerView.ViewHolder {
    ImageView mIvCategoryColor;
    TextView mTvName;
    SwitchButton mSwChecked;

    private final SetScheduleCategoryAdapter.OnCategoryCheckChangeListener mOnCategoryCheckChangeListener;
    public SetScheduleCategoryViewHolder(ViewGroup parent, SetScheduleCategoryAdapter.OnCategoryCheckChangeListener onCategoryCheckChangeListener) {
        super( LayoutInflater.from(parent.getContext()).inflate(R.layout.item_set_schedule_card_category,parent,false));
        ButterKnife.bind(SetScheduleCategoryViewHolder.this,itemView);
        mOnCategoryCheckChangeListener = onCategoryCheckChangeListener;
    }

    public void bind(ScheduleCategoryVM scheduleCategoryVM) {
        // The swatch drawable comes from ScheduleBiz mapping the category's colour value to a
        // drawable resource.
        mIvCategoryColor.setImageResource(ScheduleBiz.getColorDrawableRes(scheduleCategoryVM.getData().color));
        // Ids "2" and "1" map to fixed string resources, e.g. categoryId "1" shows schedule_work
        // whatever categoryName holds, while an id such as "7" falls through to categoryName.
        if (scheduleCategoryVM.getData().categoryId.equals("2")) {
            mTvName.setText(R.string.schedule_task);
        } else if (scheduleCategoryVM.getData().categoryId.equals("1")) {
            mTvName.setText(R.string.schedule_work);
        } else {
            mTvName.setText(scheduleCategoryVM.getData().categoryName);
        }
        // The saved selection is applied before this row's listener is attached.
        mSwChecked.setOnCheckedChangeListener(null);
        mSwChecked.setChecked(scheduleCategoryVM.isSelected());
        mSwChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Updating the view model before notifying is what lets the listener get by with
                // only a position: the selection it looks up is already current.
                scheduleCategoryVM.setSelected(isChecked);
                if (mOnCategoryCheckChangeListener != null) {
                    mOnCategoryCheckChangeListener.onCheckChange(getLayoutPosition());
                }
            }
        });
    }
}
