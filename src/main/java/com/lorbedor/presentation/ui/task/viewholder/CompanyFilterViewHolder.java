/*
 * Shows one company as a selectable text row. The click subscription is made once in the
 * constructor, while bind sets the name and the selected state from a CompanyVM. A tap does not
 * change the view itself; the host has to update the model and rebind for the new state to appear.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class CompanyFilterViewHolder extends RecyclerView.ViewHolder {

    TextView mTvCompany;

    public CompanyFilterViewHolder(ViewGroup root, final OnCheckedListener onCheckedListener) {
        super(LayoutInflater.from(root.getContext()).inflate(R.layout.item_company_filter, root, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(mTvCompany)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onCheckedListener != null) {
                            // The position is read at click time, and the reported state is the
                            // opposite of what the row currently shows: a selected row reports
                            // isChecked false.
                            onCheckedListener.onChecked(getLayoutPosition(), !mTvCompany.isSelected());
                        }
                    }
                });
    }

    public void bind(CompanyVM companyVM) {
        mTvCompany.setText(companyVM.getData().getCompanyName());
        // Selection state comes only from the view model and is applied here on each bind.
        mTvCompany.setSelected(companyVM.isSelected());
    }

    public interface OnCheckedListener {
        void onChecked(int position, boolean isChecked);
    }
}
