/*
 * Bottom-sheet dialog that lists workflow flow nodes so the user can pick one. The argument fields
 * mFlowNodeEntities and mSelectedId are filled in initInjector. onViewCreated then marks the
 * matching node as selected and shows the list through SelectApprovalBackNodeAdapter. On a tap it
 * passes that node to the registered OnSelectNodeListener and closes the sheet.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.adapter.SelectApprovalBackNodeAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.util.view.bottomsheet.BaseBottomSheetWrapHeightDialogFragment;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

public class SelectFlowNodeFragment extends BaseBottomSheetWrapHeightDialogFragment {

    RecyclerView mRecyclerView;
    ArrayList<WorkflowFlowNodeEntity> mFlowNodeEntities;
    String mSelectedId;
    private SelectApprovalBackNodeAdapter mAdapter;
    private OnSelectNodeListener mOnSelectNodeListener;

    @Override
    protected IPresenter bindPresenter() {
        // No presenter backs this sheet; it shows only the list passed in its arguments.
        return null;
    }

    @Override
    protected void initInjector() {
        // Copies the fragment's arguments into the fields that onViewCreated reads later.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_return_node;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the list stays empty, so the loop and the adapter still get a non-null
        // list.
        if(mFlowNodeEntities == null) {
            mFlowNodeEntities = new ArrayList<>();
        }
        // Resets every node's flag so that only nodes whose id equals mSelectedId are marked, and
        // none when mSelectedId is null or empty; for example, ids "a" and "b" with selected id
        // "b" leave only "b" flagged.
        for(WorkflowFlowNodeEntity entity: mFlowNodeEntities){
            if(!TextUtils.isEmpty(mSelectedId) && entity.mId.equals(mSelectedId)){
                entity.mIsSelected = true;
            }
            else {
                entity.mIsSelected = false;
            }
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        mAdapter = new SelectApprovalBackNodeAdapter(mFlowNodeEntities);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The listener is optional; the sheet is dismissed after every tap whether or not
                // one is set.
                if(mOnSelectNodeListener != null){
                    mOnSelectNodeListener.onSelectNodeListener(mFlowNodeEntities.get(position));
                }
                dismiss();
            }
        });
    }

    public interface OnSelectNodeListener{
        void onSelectNodeListener(WorkflowFlowNodeEntity entity);
    }

    public void setOnSelectNodeListener(OnSelectNodeListener onSelectNodeListener) {
        mOnSelectNodeListener = onSelectNodeListener;
    }
}
