/*
 * Lets the user move a task to another stage. The list is built from the task's stages with the
 * current stage marked. Tapping the current stage just closes; tapping another marks it at once,
 * remembers the previously marked position and asks the presenter to change the stage. The
 * presenter answers through updateSuccess, which posts the chosen stage on the event bus and
 * closes, or updateFailed, which puts the mark back. initData fills the adapter created in
 * setView.
 */
package com.lorbedor.presentation.ui.task.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.vm.ProjectBoardVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ModifyStageAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventModifyStage;
import com.lorbedor.presentation.ui.task.presenter.IModifyStagePresenter;
import com.lorbedor.presentation.ui.task.view.IModifyStageView;

import in.workarounds.bundler.Bundler;

import java.util.List;

import javax.inject.Inject;

public class ModifyStageActivity extends BaseActivityV2 implements IModifyStageView {
    /**
     * Filled by the Dagger component built in initInjector.
     */
    @Inject
    IModifyStagePresenter mPresenter;
    /**
     * Set from the launching intent by Bundler.inject in initInjector, and read by setView and
     * initData.
     */
    Task mTask;

    TextView mTvFolderName;
    RecyclerView mRecyclerView;

    private ModifyStageAdapter mAdapter;
    List<ProjectBoardVM> mStageVMList;
    /**
     * Index of the stage that was marked before the latest tap; updateFailed uses it to restore
     * that mark.
     */
    private int mLastPos;

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Bundler copies the launching intent's extras into this activity's fields, which is how
        // mTask gets its value.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.modify_stage);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ModifyStageAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The task's folder must be non-null here, since its name is read directly for the header.
        mTvFolderName.setText(mTask.folder.folder_name);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Tapping the stage that is already current changes nothing and just closes the
                // screen.
                if (mStageVMList.get(pos).isSelected()) {
                    finishView();
                    return;
                }

                // Every item is cleared, and the one that was marked is remembered so a failure
                // can revert. Example: with stage 1 marked and a tap on 3, mLastPos becomes 1 and
                // only 3 ends up marked.
                for (int i = 0; i < mStageVMList.size(); i++) {
                    ProjectBoardVM vm = mStageVMList.get(i);
                    if (vm.isSelected()) {
                        mLastPos = i;
                    }
                    vm.setSelected(false);
                }

                mStageVMList.get(pos).setSelected(true);
                // The mark changes before the presenter's result arrives, so the list shows the
                // new stage right away.
                mPresenter.mProjectModifyStage(mTask, pos);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        // A stage is marked when its stage_id equals the task's stage_id. If none matches, nothing
        // is marked, and a later tap leaves mLastPos at its previous value, 0 at first.
        mStageVMList = VMUtil.toVMList(mTask.stages, ProjectBoardVM.class);
        for (ProjectBoardVM vm : mStageVMList) {
            if (vm.getData().stage_id.equals(mTask.stage_id)) {
                vm.setSelected(true);
            }
        }
        mAdapter.setData(mStageVMList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields declared above to this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    public void updateFailed(int selectPos) {
        // Reverts the optimistic selection and refreshes the list so it shows the restored stage.
        mStageVMList.get(selectPos).setSelected(false);
        mStageVMList.get(mLastPos).setSelected(true);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateSuccess(int selectPos) {
        // Event-bus subscribers receive the chosen stage's view model before the screen closes.
        MDEventBus.getBus().post(new EventModifyStage(mStageVMList.get(selectPos)));
        finishView();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_stage;
    }
}
