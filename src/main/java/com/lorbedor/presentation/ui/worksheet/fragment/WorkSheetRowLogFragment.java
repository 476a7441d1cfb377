/*
 * Shows a load-more list of worksheet row log entries, with each row drawn by a
 * WorkSheetLogAdapterItem. initInjector first fills mPresenter through the worksheet component,
 * then fills mWorkSheetId and mRowId from the fragment arguments, then passes both ids to the
 * presenter. bindLoadMorePresenter returns that presenter to the base class, which does the
 * loading.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.domain.viewdata.worksheet.vm.WorkSheetLogVm;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.worksheet.adapteritem.WorkSheetLogAdapterItem;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetLogPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRowLogView;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

public class WorkSheetRowLogFragment extends BaseLoadMoreFragment<WorkSheetLogVm> implements IWorkSheetRowLogView {

    @Inject
    IWorkSheetLogPresenter mPresenter;

    String mWorkSheetId;

    String mRowId;

    @Override
    protected boolean isLazyLoad() {
        // Returning false opts out of the base class's lazy-load mode.
        return false;
    }

    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    public BaseAdapterItem createItem(int position) {
        return new WorkSheetLogAdapterItem();
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);

        // Must come after the component injection, because the next lines call mPresenter; the ids
        // stay null if the arguments lack their keys.
        Bundler.inject(this);
        try {
            mPresenter.setWorkSheetId(mWorkSheetId);
            mPresenter.setRowId(mRowId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }
}
