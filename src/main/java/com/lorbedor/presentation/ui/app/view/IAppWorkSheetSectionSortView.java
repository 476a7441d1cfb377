package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Sorting of an app's sections.
 */
public interface IAppWorkSheetSectionSortView extends IBaseView {
}
