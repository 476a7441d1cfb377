/*
 * Inflates one row of a department picker and binds its views; the row acts as a radio button or a
 * checkbox depending on the mode passed to bind. Taps on the left cover report a selection change,
 * and taps on the right cover, shown only for departments with children, ask for the next level.
 * bind stores the mode in mIsMultiple, which the left-cover click handler reads at click time to
 * pick which control to toggle.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.ui.worksheet.adapter.NewSelectDepartAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class NewSelectDepartViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rb_single)
    RadioButton mRbSingle;
    @BindView(R.id.cb_multiple)
    CheckBox mCbMultiple;
    @BindView(R.id.tv_depart_name)
    TextView mTvDepartName;
    @BindView(R.id.iv_has_child)
    ImageView mIvHasChild;
    @BindView(R.id.view_left_cover)
    View mViewLeftCover;
    @BindView(R.id.view_right_cover)
    View mViewRightCover;
    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.iv_department)
    ImageView mIvDepartment;

    /**
     * Written by bind, read by the left-cover handler; false until the first bind.
     */
    private boolean mIsMultiple;

    public NewSelectDepartViewHolder(ViewGroup parent, final NewSelectDepartAdapter.OnDepartClickListener onDepartClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_select_department, parent, false));
        ButterKnife.bind(this, itemView);
        // The listener is told first, then the visible control is flipped locally so the row
        // reflects the tap without waiting for a rebind; with a null listener nothing changes.
        RxViewUtil.clicks(mViewLeftCover).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onDepartClickListener != null) {
                    onDepartClickListener.onSelectChange(getLayoutPosition());
                    if (mIsMultiple) {
                        mCbMultiple.setChecked(!mCbMultiple.isChecked());
                    } else {
                        mRbSingle.setChecked(!mRbSingle.isChecked());
                    }
                }
            }
        });
        // Only reachable when mViewRightCover is visible, which bind limits to items that have
        // children.
        RxViewUtil.clicks(mViewRightCover).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onDepartClickListener != null) {
                    onDepartClickListener.onNextLevelClick(getLayoutPosition());
                }
            }
        });
    }

    /**
     * Both controls get the same checked state, so switching modes between binds shows the right
     * value; only the one matching isMultiple is visible, e.g. isMultiple true hides mRbSingle and
     * shows mCbMultiple.
     */
    public void bind(SelectDepartment departmentItem, boolean isMultiple, String departId, boolean isAllDepartment) {
        mIsMultiple = isMultiple;
        mRbSingle.setVisibility(isMultiple ? View.GONE : View.VISIBLE);
        mCbMultiple.setVisibility(isMultiple ? View.VISIBLE : View.GONE);
        mRbSingle.setChecked(departmentItem.isSelected);
        mCbMultiple.setChecked(departmentItem.isSelected);
        mTvDepartName.setText(departmentItem.departmentName);
        mIvHasChild.setVisibility(departmentItem.isHasChild() ? View.VISIBLE : View.GONE);
        mViewRightCover.setVisibility(departmentItem.isHasChild() ? View.VISIBLE : View.GONE);
        try {
            // The special icon appears only when departId is non-empty and equals this item's
            // departmentId; an empty or null departId gives the regular icon, and any exception
            // also falls back to it.
            if (!TextUtils.isEmpty(departId) && departId.equals(departmentItem.departmentId)) {
                mIvDepartment.setImageResource(R.drawable.ic_all_group_department);
            } else {
                mIvDepartment.setImageResource(R.drawable.ic_select_department_new);
            }
        }catch (Exception e ) {
            mIvDepartment.setImageResource(R.drawable.ic_select_department_new);
            e.printStackTrace();
        }
        try {
            // A null parent id is treated as any other parent, so the divider is hidden.
            mDivider.setVisibility("user-departments".equals(departmentItem.mParentDepartmentId) ? View.VISIBLE : View.GONE);
        }catch (Exception e) {
            e.printStackTrace();
        }
        // enabled is applied to both controls and the left cover, but not to mViewRightCover, so
        // only the selection side is disabled.
        mCbMultiple.setEnabled(departmentItem.enabled);
        mRbSingle.setEnabled(departmentItem.enabled);
        mViewLeftCover.setEnabled(departmentItem.enabled);
    }
}
