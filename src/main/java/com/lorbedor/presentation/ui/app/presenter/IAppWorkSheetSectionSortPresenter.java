package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Saves the order of an app's sections.
 */
public interface IAppWorkSheetSectionSortPresenter extends IPresenter {

    void updateSort(AppDetailData appDetailData);
}
