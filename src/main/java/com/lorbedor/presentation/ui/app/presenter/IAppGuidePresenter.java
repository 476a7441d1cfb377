/*
 * Adds to the worksheet-list presenter a method that takes a section list plus hide and invalid
 * flags and returns a section list.
 */
package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.data.model.net.app.AppSection;

import java.util.ArrayList;

public interface IAppGuidePresenter extends IAppWorksheetListPresenter {
    ArrayList<AppSection> handleAppSections(ArrayList<AppSection> arrayList, boolean filterHide, boolean filterInvalid);
}
