/*
 * Renders a worksheet control whose value is a JSON list of project roles, either as a single text
 * line with a hint or as a wrapping list of role tags. The constructor sets up the nested list
 * with a flow layout and spacing. It passes that list's touches to the row, and it reports row
 * clicks through an optional listener. bind first lets the base class fill in the shared parts. It
 * then picks the empty, deleted or filled state from the control's value.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.view.RxView;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetSelectedProjectRoleAdapter;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetProjectRoleViewHolder extends BaseWorkSheetControlViewHolder {

    @BindView(R.id.et_control_value)
    TextView mEtControlValue;
    @BindView(R.id.recycler_view_text_flow)
    NestedRecyclerView mRecyclerViewTextFlow;
    @BindView(R.id.ic_arrow)
    ImageView mIcArrow;

    /**
     * Replaced with a new adapter on each bind that shows tags, and left unchanged by binds that
     * do not.
     */
    private WorkSheetSelectedProjectRoleAdapter mDepartmentAdapter;

    public WorkSheetProjectRoleViewHolder(ViewGroup parent, WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener listener, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(parent, listener);
        // Tags wrap onto new lines, with 4 dp of spacing, converted to pixels, between them.
        mRecyclerViewTextFlow.setLayoutManager(new FlowLayoutManager());
        mRecyclerViewTextFlow.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4)));
        // Pass touches on the role tags through to the row itself
        mRecyclerViewTextFlow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The row's own result is returned, so the nested list counts the touch as
                // consumed exactly when the row does.
                return itemView.onTouchEvent(event);
            }
        });
        RxView.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Clicks are dropped when no listener was given, and the layout position is read
                // when the click happens.
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl control, boolean showSelectHint) {
        super.bind(control, false, showSelectHint);
        // The tag list starts hidden, so every branch that does not show it leaves it hidden, the
        // failure path included.
        mRecyclerViewTextFlow.setVisibility(View.GONE);
        try {
            // An empty string and an empty JSON array both count as no selection. Rows flagged by
            // isOtherRowFiled get no hint. Other rows get the select prompt or the not-selected
            // text, depending on showSelectHint.
            if (TextUtils.isEmpty(control.value) || "[]".equals(control.value)) {
                if (control.isOtherRowFiled()) {
                    mEtControlValue.setHint("");
                } else {
                    mEtControlValue.setHint(showSelectHint ? R.string.select_project_role : R.string.not_select);
                }
                mEtControlValue.setText("");
                mEtControlValue.setVisibility(View.VISIBLE);
                mRecyclerViewTextFlow.setVisibility(View.GONE);
            } else {
                Gson gson = new Gson();
                // Parses the value as a JSON list of ProjectRole. A malformed value makes Gson
                // throw, which lands in the catch below.
                ArrayList<ProjectRole> selectedProjectRoleList = (ArrayList<ProjectRole>) gson.fromJson(control.value, new TypeToken<List<ProjectRole>>() {
                }.getType());
                // A single entry without a name stands for a role that has been deleted
                if (selectedProjectRoleList != null && selectedProjectRoleList.size() == 1 && TextUtils.isEmpty(selectedProjectRoleList.get(0).mOrganizeName)) {
                    mEtControlValue.setText(R.string.project_role_deleted);
                    mEtControlValue.setVisibility(View.VISIBLE);
                    mRecyclerViewTextFlow.setVisibility(View.GONE);
                } else {
                    // Any other parse result, such as two or more roles or a single named role, is
                    // shown as tags through an adapter built fresh from the parsed list.
                    mEtControlValue.setVisibility(View.GONE);
                    mRecyclerViewTextFlow.setVisibility(View.VISIBLE);
                    mDepartmentAdapter = new WorkSheetSelectedProjectRoleAdapter(selectedProjectRoleList);
                    mRecyclerViewTextFlow.setAdapter(mDepartmentAdapter);
                }
            }
        } catch (Exception ignored) {
            // On any failure the text is cleared and shown again, and the hint keeps whatever it
            // held before the failure.
            mEtControlValue.setText("");
            mEtControlValue.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        // Overrides the base class hook with the layout for the project role control row.
        return R.layout.item_worksheet_project_role_control;
    }
}
