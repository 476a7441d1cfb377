/*
 * Shows the name of one quick-search filter field in a list row, and colors it as selected when
 * its control id matches the control chosen now. Taps on the row are reported to an
 * OnRecyclerItemClickListener with the row's current layout position.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

import rx.functions.Action1;

public class QuickSearchSelectTextFiledViewHolder extends RecyclerView.ViewHolder {
    /**
     * Holds the listener passed to the constructor; the click subscription uses the constructor
     * parameter directly.
     */
    private final OnRecyclerItemClickListener mOnRecyclerClickListener;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;

    public QuickSearchSelectTextFiledViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_search_select_filed, parent, false));
        ButterKnife.bind(this, itemView);

        mOnRecyclerClickListener = onRecyclerItemClickListener;

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (null != onRecyclerItemClickListener) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorkSheetFilterItem item, ArrayList<WorksheetTemplateControl> controls, String currentSelectControl) {
        mTvControlName.setText(item.mControlName);
        // A null or empty currentSelectControl colors every row as unselected. Otherwise only the
        // item whose controlId equals it gets blue_lorbedor: with currentSelectControl "abc",
        // controlId "abc" gives blue and "abd" gives text_main.
        mTvControlName.setTextColor(ResUtil.getColorRes(!TextUtils.isEmpty(currentSelectControl) && currentSelectControl.equals(item.controlId)
                ? R.color.blue_lorbedor : R.color.text_main));

        WorkSheetControlUtils.getControlById(controls, item.controlId);
    }
}
