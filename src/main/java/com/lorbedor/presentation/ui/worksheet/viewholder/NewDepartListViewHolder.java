/*
 * Shows one department in a list. bind sets the name, picks the icon by comparing the row's id
 * with departId, always shows the child indicator and toggles the divider by parent id. The
 * constructor reports each tap with the row's current position and ignores taps when the listener
 * is null.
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
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class NewDepartListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_department)
    ImageView mIvDepartment;
    @BindView(R.id.tv_depart_name)
    TextView mTvDepartName;
    @BindView(R.id.iv_has_child)
    ImageView mIvHasChild;
    @BindView(R.id.divider)
    View mDivider;
    private boolean mIsMultiple;

    public NewDepartListViewHolder(ViewGroup parent, final OnRecyclerItemClickListener mOnRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_department_list, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnRecyclerItemClickListener != null) {
                    mOnRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(SelectDepartment departEntity, String departId, boolean isMultiple) {
        mTvDepartName.setText(departEntity.departmentName);
        // Set on every bind because nothing in this holder hides it.
        mIvHasChild.setVisibility(View.VISIBLE);
        try {
            // With departId "d1", the row whose departmentId is "d1" gets the all-group icon and
            // every other row gets the regular one; an empty or null departId matches no row.
            if (!TextUtils.isEmpty(departId) && departId.equals(departEntity.departmentId)) {
                mIvDepartment.setImageResource(R.drawable.ic_all_group_department);
            } else {
                mIvDepartment.setImageResource(R.drawable.ic_select_department_new);
            }
        } catch (Exception e) {
            // Any exception during the check falls back to the regular icon.
            mIvDepartment.setImageResource(R.drawable.ic_select_department_new);
            e.printStackTrace();
        }
        // Only an exact, case-sensitive match with "user-departments" shows the divider.
        try {
            // A null mParentDepartmentId hides the divider.
            mDivider.setVisibility("user-departments".equals(departEntity.mParentDepartmentId) ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
