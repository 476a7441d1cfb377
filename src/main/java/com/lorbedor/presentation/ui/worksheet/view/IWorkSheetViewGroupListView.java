/*
 * Extends INewWorkSheetViewRecordListView for grouped record lists. It restates three inherited
 * members and adds a click trigger, a navigation-control getter and a keyword getter.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorkSheetNavGroupCount;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;

public interface IWorkSheetViewGroupListView extends INewWorkSheetViewRecordListView {
    @Override
    void setRelevanceDatas(ArrayList<WorksheetRecordListEntity> listEntities, int viewType);

    @Override
    void renderNavGroupCount(ArrayList<WorkSheetNavGroupCount> workSheetNavGroupCount);

    @Override
    void refreshAdapter();

    void performClick();

    /**
     * Returns the template control used for navigation; getKeyWords returns a CharSequence rather
     * than a String.
     */
    WorksheetTemplateControl getNavControl();

    CharSequence getKeyWords();
}
