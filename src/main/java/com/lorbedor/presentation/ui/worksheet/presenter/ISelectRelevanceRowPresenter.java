/*
 * Declares the presenter contract for selecting relevance rows. It covers view setup through
 * initNeedId, search mode and key setters, lookups by url, id or share id, and adding records.
 * search takes no arguments, while setSearchKey, setWorkSheetId and initNeedId are the methods
 * that accept a key and sheet id. Every method returns void.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface ISelectRelevanceRowPresenter extends IPresenter {
    //获取视图分组信息
    void initNeedId(String appId,
                String workSheetId,
                    String viewId,
                    String keyWords,
                    String rowId,
                    String filterId,
                    WorksheetTemplateControl control);

    /**
     * search below has no parameters, unlike the keyword-taking lookups further down.
     */
    void setSearchKey(String key);
    void search();
    void setWorkSheetId(String id);

    void setIsSearchMode(boolean isSearchMode);

    void setIsScanSearch(boolean isScanSearch);
    //创建统一获取Train 不处理最新动态
    void getRowByInnerUrl(String url);
    /**
     * Takes only a sheet id and row id, with no appId.
     */
    void getWorkSheetDetailInfo(String workSheetId, String rowId);
    /**
     * Keyed by appId and rowId plus an int rowType, a filter id and keywords.
     */
    void getRelevanceRowByIdCheck(String appId, String rowId, int rowType, String filterId, String keywords);
    void getShareInfoByShareId(String shareId);

    /**
     * Combines three flags with an int rowType in one call.
     */
    void addRecord(WorkSheetRecordHistoryEntity entity, boolean isUseCalendar, int rowType, boolean isSelected);
    /**
     * Takes a list of String ids rather than row entities.
     */
    void setSelectedDataList(ArrayList<String> datas);
}
