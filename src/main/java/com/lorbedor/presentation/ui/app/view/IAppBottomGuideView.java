package com.lorbedor.presentation.ui.app.view;

/**
 * An app shown with bottom navigation; it takes every worksheet list result.
 */
public interface IAppBottomGuideView extends IAppWorksheetListView {
}
