/*
 * Lists workflow flow nodes so the user can pick one as the approval back node, then reports the
 * choice through the event bus. Bundler.inject fills the node list and a preselected id from the
 * arguments. setView flags the matching node, or the first one when no id is given, and a tap
 * moves the single selected flag. The selection lives only in each entity's mIsSelected, which the
 * adapter shows and getSelectedEntity reads. Confirming posts EventSelectApprovalBackNode with the
 * first flagged entity, or null, and closes the screen.
 */
package com.lorbedor.presentation.ui.workflow;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.adapter.SelectApprovalBackNodeAdapter;
import com.lorbedor.presentation.ui.workflow.event.EventSelectApprovalBackNode;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

public class SelectApprovalBackNodeActivity extends BaseActivityV2 {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Arg
    public ArrayList<WorkflowFlowNodeEntity> mFlowNodeEntities = new ArrayList<>();

    @Arg
    String mSelectedId;

    private SelectApprovalBackNodeAdapter mAdapter;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
        // Runs Bundler.inject, which assigns the @Arg fields from the launch arguments; setView
        // relies on those values.
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.select_approval_back_node);

        // Guards against the list becoming null after argument injection, so the loops below never
        // see null.
        if(mFlowNodeEntities == null){
            mFlowNodeEntities = new ArrayList<WorkflowFlowNodeEntity>();
        }

        // With no id passed and a non-empty list, the first node is chosen; for three nodes and no
        // id, index 0 becomes selected.
        if(TextUtils.isEmpty(mSelectedId) && mFlowNodeEntities.size() > 0){
            mSelectedId = mFlowNodeEntities.get(0).mId;
        }

        for(WorkflowFlowNodeEntity obj : mFlowNodeEntities){
            // The isEmpty check stops a null or empty id from being compared. Every node whose mId
            // equals the id is flagged, and flags that were already true stay set.
            if(!TextUtils.isEmpty(mSelectedId) && obj.mId.equals(mSelectedId)){
                obj.mIsSelected = true;
            }
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectApprovalBackNodeAdapter(mFlowNodeEntities);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clears every flag before setting the tapped one, so exactly one node is selected
                // after a tap. An out-of-range position throws after the clearing, which leaves
                // nothing selected, and the exception is only printed.
                try {
                    for(WorkflowFlowNodeEntity obj : mFlowNodeEntities){
                        obj.mIsSelected = false;
                    }
                    mFlowNodeEntities.get(position).mIsSelected = true;
                    mAdapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm) {
            confirmSelected();
        }
        return super.onOptionsItemSelected(item);
    }

    private void confirmSelected() {

        // getSelectedEntity can return null, for example when the list is empty, and the event
        // then carries null.
        MDEventBus.getBus().post(new EventSelectApprovalBackNode(getSelectedEntity()));
        finishView();
    }

    /**
     * Returns the first flagged node in list order, so if several nodes share the preselected id,
     * the earliest one wins.
     */
    private WorkflowFlowNodeEntity getSelectedEntity(){

        if(mFlowNodeEntities != null){
            for(WorkflowFlowNodeEntity obj : mFlowNodeEntities){
                if(obj.mIsSelected){
                    return obj;
                }
            }
        }
        return null;
    }

}
