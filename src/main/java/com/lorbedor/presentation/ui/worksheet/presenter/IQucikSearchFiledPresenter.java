/*
 * Declares the presenter contract for a quick-search field screen, which loads filters and sheet
 * detail and resolves relevance controls from search content. The three relevance methods share a
 * location filter item, a filter control, a sheet id and a search String. They differ in the
 * trailing context they receive: search item and control lists, a WorkSheetDetail, or nothing. All
 * methods return void.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IQucikSearchFiledPresenter extends IPresenter {
    /**
     * 获取筛选列表信息
     *
     * @param workSheetId
     */
    void getWorkSheetFilters(String workSheetId);

    /**
     * 获取工作表详情
     *
     * @param workSheetId
     */
    void getWorkSheetDetail(String workSheetId);

    /**
     * Also receives the current search items and search controls as two ArrayLists, which the
     * other two relevance methods do not.
     */
    void getRelevanceControls(WorkSheetFilterItem locationItem, WorksheetTemplateControl filterItemControl, String workSheetId, String searchContent, ArrayList<WorkSheetFilterItem> searchItems, ArrayList<WorksheetTemplateControl> searchControls);

    void getMoreRelevanceControls(WorkSheetFilterItem locationItem, WorksheetTemplateControl filterItemControl, String workSheetId, String searchContent, WorkSheetDetail workSheetDetail);

    /**
     * Takes the same first four arguments as getMoreRelevanceControls above but no
     * WorkSheetDetail.
     */
    void getMoreRelevanceControlsWithDetail(WorkSheetFilterItem locationItem, WorksheetTemplateControl filterItemControl, String workSheetId, String searchContent);
}
