/*
 * Renders a worksheet members control whose members are listed in a nested six-column grid instead
 * of avatars. The constructor inflates the layout and sets up the inner RecyclerView with a shared
 * view pool, spacing and a WorkSheetControlMembersAdapter. It also forwards row taps to the item
 * listener. bind renders the title through updateRequired, parses the JSON value into contacts,
 * and always hands the adapter a non-null list along with the control, the permission flag and the
 * outer position. It hides the grid when the user has no permission and there are no members.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetControlMembersAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetMembersOutViewholder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * One adapter lives for the life of the holder; each bind replaces its data instead of
     * creating a new adapter.
     */
    private final WorkSheetControlMembersAdapter mAdapter;

    public WorkSheetMembersOutViewholder(ViewGroup parent,
                                         RecyclerView.RecycledViewPool recycledViewPool,
                                         WorkSheetControlMembersViewholder.OnItemClickListener onItemClickListener,
                                         final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_work_control_member_out, parent, false));
        ButterKnife.bind(this, itemView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(parent.getContext(), 6));
        // The pool is supplied by the caller, so inner grids of different rows can share recycled
        // member views.
        mRecyclerView.setRecycledViewPool(recycledViewPool);
        // The 6 here must match the span count of the grid above, so the spacing lines up with the
        // columns.
        mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(8.0f), 6));
        mAdapter = new WorkSheetControlMembersAdapter(onItemClickListener, onRecyclerItemClickListener);
        mRecyclerView.setAdapter(mAdapter);

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl control, int position, boolean isHavePermission) {
        mTvControlName.setTextColor(control.mTitleColor);
        // The row is clickable only when the user lacks permission. With permission, taps are left
        // to the member grid.
        itemView.setClickable(!isHavePermission);

        updateRequired(control);

        if (control.value != null) {
            // Unlike the multi-member holder there is no catch, so malformed JSON throws out of
            // bind.
            ArrayList<Contact> members = new Gson().fromJson(control.value, new TypeToken<List<Contact>>() {
            }.getType());
            // Gson returns null for an empty string or a literal JSON null, so both cases fall
            // back to an empty list.
            if (members != null) {
                mAdapter.setDataList(members, control, isHavePermission);
                updatePermission(members, isHavePermission);
            } else {
                ArrayList<Contact> emptyMembers = new ArrayList<Contact>();
                mAdapter.setDataList(emptyMembers, control, isHavePermission);
                updatePermission(emptyMembers, isHavePermission);
            }
        } else {
            // A null value shows no members, as an empty one does, so a reused row drops the
            // previous control's list.
            ArrayList<Contact> emptyMembers = new ArrayList<Contact>();
            mAdapter.setDataList(emptyMembers, control, isHavePermission);
            updatePermission(emptyMembers, isHavePermission);
        }
        // Set after the data so the adapter knows which outer row its items belong to when it
        // reports clicks.
        mAdapter.setOutPos(position);
    }

    private void updatePermission(ArrayList<Contact> members, boolean isHavePermission) {
        // Example: no permission and zero members hides the grid but keeps its space; with
        // permission, an empty grid stays visible.
        if (!isHavePermission && members.isEmpty()) {
            mRecyclerView.setVisibility(View.INVISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void updateRequired(WorksheetTemplateControl control) {
        // Clears the must-input flag on the model once a real member list exists; "[]" counts as
        // empty.
        if (!TextUtils.isEmpty(control.value) && !"[]".equals(control.value)) {
            control.mShowMustInputError = false;
        }

        if (!TextUtils.isEmpty(control.mControlName)) {
            boolean isValid = control.isRequiredResult();
            if (isValid) {
                if (control.mShowMustInputError) {
                    // Example: "Owners" with the flag set shows "Owners " + not_empty + " *", all
                    // red.
                    SpannableStringBuilder ssb = new SpannableStringBuilder(control.mControlName + " " + ResUtil.getStringRes(R.string.not_empty) + " *");
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                    ssb.setSpan(colorSpan, 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(ssb);
                } else {
                    //自定义颜色显示参数
                    if (control.mTitleColor != 0) {
                        mTvControlName.setTextColor(control.mTitleColor);
                    }
                    SpannableStringBuilder ssb = new SpannableStringBuilder(control.mControlName + " *");
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                    // Only the final "*" is red. For "Owners *", the length is 8 and the span
                    // covers index 7 to 8.
                    ssb.setSpan(colorSpan, ssb.length() - 1, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(ssb);
                }
            } else {
                // A name that is not required gets no asterisk and no span.
                mTvControlName.setText(control.mControlName);
            }
        }
    }
}
