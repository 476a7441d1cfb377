/*
 * Shows work sheet log entries as a list tab of a task detail screen. initInjector fills the
 * presenter through Dagger and the two id fields through Bundler. onBeforeLoadData and setView
 * pass those ids to the presenter, which the base class also uses to load more rows, and every row
 * is drawn by a WorkSheetLogAdapterItem.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.graphics.Color;

import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.domain.viewdata.worksheet.vm.WorkSheetLogVm;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.task.BaseTaskDetailTabFragment;
import com.lorbedor.presentation.ui.worksheet.adapteritem.WorkSheetLogAdapterItem;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetLogPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetLogView;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

public class WorkSheetLogFragment extends BaseTaskDetailTabFragment<WorkSheetLogVm> implements IWorkSheetLogView {
    String mWorkSheetId;
    String mRowId;
    @Inject
    IWorkSheetLogPresenter mPresenter;

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);

        // Runs after the Dagger call and sets the two id fields that both hooks below hand to the
        // presenter.
        Bundler.inject(this);
    }

    @Override
    protected void onBeforeLoadData() {
        // Any exception from the setters, such as one from a presenter that was never injected, is
        // printed and swallowed so setup carries on.
        try {
            mPresenter.setWorkSheetId(mWorkSheetId);
            mPresenter.setRowId(mRowId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setView() {
        super.setView();
        // Repeats the id setup from onBeforeLoadData, so the presenter has the ids whichever of
        // the two hooks the base class runs.
        try {
            mPresenter.setWorkSheetId(mWorkSheetId);
            mPresenter.setRowId(mRowId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mView.setBackgroundColor(Color.TRANSPARENT);
        mRecyclerView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(getActivity()));
    }

    @Override
    public BaseAdapterItem createItem(int type) {
        // The type argument is ignored, so every row uses the same item class.
        return new WorkSheetLogAdapterItem();
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }
}
