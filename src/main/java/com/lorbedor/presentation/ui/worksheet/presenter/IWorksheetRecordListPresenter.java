/*
 * Declares the presenter contract, extending IPresenter, for the main worksheet record list: paged
 * loading with sort and filter, saved filters, worksheet info, adding and collecting records,
 * member counts, linked record detail and editing, row updates, starting processes, and leaving or
 * deleting a worksheet. Every method returns void. It is the only interface here that imports an
 * androidx type, FragmentActivity, which getOrginDetailAndEditFiled receives directly.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import androidx.fragment.app.FragmentActivity;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetMember;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IWorksheetRecordListPresenter extends IPresenter {

    /**
     * Unlike the history loaders in the other interfaces, pageIndex and pageSize are both ints
     * here, and the filter is an int filterId rather than a String.
     */
    void getWorkSheetRecordHistory(String worksheetId, String appId,
                                   int pageIndex, int pageSize,
                                   String sortCid, String sortType,
                                   boolean isFirst, boolean isSearch,
                                   int filterId, String viewId,
                                   String isReceiveOrFinish,
                                   WorkSheetView workSheetView, WorksheetTemplateEntity templateEntity,
                                   String groupId);

    void getWorkSheetFilters(String wsId,
                             boolean isOpenFilter);
    /**
     * The second overload adds isEdit; the two differ only by that trailing boolean.
     */
    void getWorkSheetFilters(String wsId,
                             boolean isOpenFilter, boolean isEdit);

    void createFilter(String worksheetId, ArrayList<WorkSheetFilterItem> filterItems, int type, String name, String viewId,WorkSheetDetail mWorkSheetDetail);

    void getWorksheetInfo(String worksheetid);

    /**
     * addRecord is overloaded; the four-argument form below also takes the view, the control
     * permissions and an int isCollect.
     */
    void addRecord(WorkSheetRecordHistoryEntity newItem);

    /**
     * 工作项收藏
     */
    public void addRecord(WorkSheetRecordHistoryEntity data, WorkSheetView workSheetView, ArrayList<WorkSheetControlPermission> controls, int isCollect);

    void getFilterByIdAndSearch(ComponentButton.ButtonListBean item);

    /**
     * getOwnCount takes a pageIndex and a filter String; getOwnRowCount below takes neither.
     */
    void getOwnCount(String id, int pageIndex, ArrayList<WorksheetMember> worksheetMembers, String filter);

    void getOwnRowCount(String worksheetId, ArrayList<WorksheetMember> worksheetMembers);

    /**
     * Fifteen parameters, among them a raw Class, a FragmentActivity and a list of records, so an
     * implementation receives an activity directly.
     */
    void getOrginDetailAndEditFiled(RowDetailData item, WorkSheetRowBtn weexWorkSheetRowBtn, ArrayList<WorksheetTemplateControl> isFullRow, WorkSheetDetail workSheetDetail, String CustomerApkId, String worksheetId, String rowId, int rowPosition, WorkSheetView workSheetView, Class mClass, FragmentActivity activity, String view, boolean record, String custom_page, ArrayList<WorksheetRecordListEntity> data);

    void getRelevanceWorkSheetDetailInfo(String worksheetId, WorksheetTemplateControl control, WorkSheetRowBtn workSheetRowBtn, boolean isOrginDetail, RowDetailData rowDetail,WorksheetRecordListEntity data);

    void getRelevanceMultipleWorkSheetDetailInfo(String worksheetId, WorksheetTemplateControl control, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData relevanceRowData);

    void getRelevanceRowAndEdit(WorksheetTemplateControl worksheetTemplateControl, WorkSheetRelevanceRowData workSheetRelevanceRowData, WorkSheetRowBtn workSheetRowBtn, int rowPosition);

    /**
     * Takes two WorksheetTemplateControl arguments, the first and the last, which a caller must
     * not mix up.
     */
    void getRelevanceRowById(WorksheetTemplateControl worksheetTemplateControl, WorkSheetRelevanceRowData workSheetRelevanceRowData, int rowPosition, WorkSheetRowBtn workSheetRowBtn, WorksheetTemplateControl control);

    void updateRow(int rowPosition, WorksheetRecordListEntity data,ArrayList<WorksheetTemplateControl> controls);

    /**
     * Extends the three-argument startProcess of the row list fragment presenter with
     * isApprovalType and a paramMap passed as a String.
     */
    void startProcess(String id, ArrayList<String> removeIds, WorkSheetRowBtn rowBtn, boolean isApprovalType, String paramMap);

    void startProcessWithRemark(String workId, String btnId, WorkSheetRowBtn weexWorkSheetRowBtn, String reason, String approved);

    void exitWorksheet(String worksheetId, ArrayList<WorksheetMember> memberList);

    void deleteWorksheet(String worksheetId);
}
