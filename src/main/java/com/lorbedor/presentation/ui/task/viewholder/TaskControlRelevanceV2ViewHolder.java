/*
 * Shows the relevance records stored in one control's JSON value as a nested list inside a row of
 * an outer list. It also shows an add button and a no-permission note, whose visibility depends on
 * permission, the show-add flag and the record count. The constructor routes clicks to the
 * RelevanceAction or the row click listener, tagged with this holder's position: taps on the add
 * button, on the whole row, and on rows of the nested list. Either bind overload parses the value
 * into RelevanceControl records, hands them to RelevanceListAdapter and then calls
 * updatePermission. updatePermission reads the mHasPermission that bind has just stored.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.task.adapter.RelevanceListAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.BaseWorkSheetControlViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.L;
import com.dalteza.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class TaskControlRelevanceV2ViewHolder extends BaseWorkSheetControlViewHolder {

    RecyclerView mRvRelevance;
    DrawableBoundsTextView mTvAddRelevance;
    TextView mTvNoPermission;

    private RelevanceListAdapter mAdapter;
    /**
     * Assigned only from primitive arguments, so unboxing it in updatePermission never meets null.
     * Each bind replaces it, but the adapter receives only the constructor's value.
     */
    private Boolean mHasPermission;
    /**
     * Fixed at construction. When false, the add button stays hidden whatever the permission or
     * the record count.
     */
    private final boolean mShowAdd;

    @Override
    protected int getLayoutId() {
        return R.layout.item_task_control_relevance_v2;
    }

    public TaskControlRelevanceV2ViewHolder(ViewGroup parent,
                                            TaskControlAdapter.RelevanceAction relevanceAction,
                                            boolean showAdd,
                                            boolean hasPermission,
                                            OnRecyclerItemClickListener onRecyclerItemClickListener,
                                            WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener1,
                                            WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener2) {
        super(parent, onNormalOtherClickListener1);
        // Fills the view fields. It must run before the lines below touch mRvRelevance or
        // mTvAddRelevance.
        ButterKnife.bind(this, itemView);
        mHasPermission = hasPermission;
        // Together with the layout manager below, which refuses vertical scrolling, this leaves
        // scroll gestures to the outer list.
        mRvRelevance.setNestedScrollingEnabled(false);
        RxViewUtil.clicks(mTvAddRelevance).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (relevanceAction != null) {
                    // The position is read when the click happens, so it reflects where this
                    // recycled holder currently sits.
                    relevanceAction.addRelevance(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
        mAdapter = new RelevanceListAdapter(mHasPermission, new RelevanceListAdapter.RelevanceClickListener() {
            @Override
            public void itemClick(int position) {
                if (relevanceAction != null) {
                    // Passes the outer row position, the tapped record's index in the nested list,
                    // and a constant 0 as the third argument.
                    relevanceAction.onRelevanceItemClick(getLayoutPosition(), position, 0);
                }
            }

            @Override
            public void deleteClick(int position) {
                if (relevanceAction != null) {
                    relevanceAction.onRelevanceDeleteClick(getLayoutPosition(), position);
                }
            }
        });
        mRvRelevance.setLayoutManager(new LinearLayoutManager(parent.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvRelevance.setAdapter(mAdapter);
        mShowAdd = showAdd;
    }

    public void bind(TaskCustomControl control, boolean hasPermission){
        mHasPermission = hasPermission;
        // A blank name leaves the name view's text untouched.
        if (!StringUtil.isBlank(control.controlName)) {
            mTvControlName.setText(control.controlName);
        }
        ArrayList<RelevanceControl> controls = null;
        String value = control.value;
        try {
            Gson gson = new Gson();
            // Pre-filling an empty list means a parse exception leaves size 0. A null or empty
            // value makes Gson return null, which updatePermission below also counts as 0.
            controls = new ArrayList();
            controls = gson.fromJson(value, new TypeToken<List<RelevanceControl>>(){}.getType());
        } catch (Exception e) {
            L.e(e);
        }
        // Task controls always pass false here. The worksheet overload passes true only for mType
        // 30.
        mAdapter.setDataList(controls, false);
        updatePermission(controls != null ? controls.size() : 0);
    }

    public void bind(WorksheetTemplateControl control, boolean isHasPermission) {
        // The base class bind runs first. The control and the flag are stored afterwards for this
        // holder's own use.
        super.bind(control, false, isHasPermission);
        mControl = control;
        mHasPermission = isHasPermission;
        String value = control.value;
        ArrayList<RelevanceControl> controls = null;
        try {
            controls = new Gson().fromJson(value, new TypeToken<List<RelevanceControl>>() {
            }.getType());
        } catch (Exception e) {
            L.e(e);
        }
        mAdapter.setDataList(controls, control.mType == 30);
        updatePermission(controls != null ? controls.size() : 0);
        // setClickable(false) overrides the clickability that the row click subscription gave
        // itemView. The row click listener therefore fires only when the user lacks permission.
        itemView.setClickable(mHasPermission ? false : true);
    }

    /**
     * Shows the add button only when mShowAdd and mHasPermission are both true; the two branches
     * differ only in the no-permission note. For example, size 0 without permission shows the note
     * and hides the button. Size 0 with both flags true hides the note and shows the button. Size
     * 3 always hides the note.
     */
    private void updatePermission(int size) {
        if (size <= 0) {
            mTvNoPermission.setVisibility(mHasPermission ? View.GONE : View.VISIBLE);
            if (!mShowAdd) {
                mTvAddRelevance.setVisibility(View.GONE);
            }else {
                mTvAddRelevance.setVisibility(mHasPermission ? View.VISIBLE : View.GONE);
            }
        }else {
            mTvNoPermission.setVisibility(View.GONE);
            if (mShowAdd && mHasPermission) {
                mTvAddRelevance.setVisibility(View.VISIBLE);
            }else {
                mTvAddRelevance.setVisibility(View.GONE);
            }
        }
    }
}
