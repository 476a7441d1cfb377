/*
 * Shows a paged change log for one worksheet row, building on BaseLoadMoreActivity. The worksheet
 * and row ids arrive as launch arguments, and onBeforeLoadData passes them to the presenter.
 * createItem returns a WorkSheetLogAdapterItem for every list item.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.worksheet.vm.WorkSheetLogVm;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.worksheet.adapteritem.WorkSheetLogAdapterItem;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetLogPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRowLogView;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

public class WorkSheetRowLogActivity extends BaseLoadMoreActivity<WorkSheetLogVm> implements IWorkSheetRowLogView {

    String mWorkSheetId;
    String mRowId;

    @Inject
    IWorkSheetLogPresenter mPresenter;

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);

        // Fills mWorkSheetId and mRowId from the launch arguments. This must come before
        // onBeforeLoadData, which hands both ids to the presenter.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        super.setView();

        setTitle(R.string.log);
    }

    @Override
    protected void onBeforeLoadData() {
        // If either id was missing from the launch arguments, null is passed on here.
        mPresenter.setWorkSheetId(mWorkSheetId);
        mPresenter.setRowId(mRowId);
    }

    @Override
    public BaseAdapterItem createItem(int type) {
        // The type argument is ignored, so every row gets the same item class.
        return new WorkSheetLogAdapterItem();
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }
}
