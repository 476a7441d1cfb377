/*
 * Declares the main presenter contract for a worksheet view's record list. It covers paged loading
 * with navigation groups, counting and placing group items, relevance-row lookups, deleting and
 * updating rows, and starting workflow buttons. It also fetches view and field permissions. Every
 * method returns void, so a caller gets results through some other channel, not a return value.
 * Two methods take Android UI types: getButtonInfo takes a View, and getOrginDetailAndEditFiled
 * takes a FragmentActivity and a Class. That ties implementations to a live screen.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetNavGroupCount;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetNavGroupShowName;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetViewNavGroup;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * Its getWorkSheetRecordHistory takes appId, navGroupId, navGroupDatas, isLoadStateChange,
 * isRefresh and rowId on top of the arguments of the tab presenter's version, which starts at
 * worksheetId. Calls cannot be moved between the two interfaces unchanged.
 */
public interface INewWorkSheetViewRecordListPresenter extends IPresenter {
    /*格式化View 列表展示数据 是否请求接口验证筛选条件*/
    void getWorkSheetRecordHistory(String appId, String worksheetId,
                                   int pageSize, int pageIndex, String sortFieldId,
                                   String sortType, boolean isAsc, boolean isFirstLoad,
                                   int requestType, String keywords, String filterId,
                                   ArrayList<WorkSheetControlPermission> permissions,
                                   WorkSheetView view, WorksheetTemplateEntity commonWorkSheetControls,
                                   String navGroupId, String navGroupDatas,
                                   boolean isLoadStateChange, boolean isRefresh, String rowId);
    /*格式化View 列表展示数据 不是请求接口验证筛选条件*/
    void addRecord(WorkSheetRecordHistoryEntity recordHistory,
                   WorkSheetView view,
                   ArrayList<WorkSheetControlPermission> permissions,
                   int rowType);

    /**
     * Receives only the record history entity. Unlike addRecord above, it is passed no view, no
     * permission list and no rowType.
     */
    void handleRecord(WorkSheetRecordHistoryEntity recordHistory);

    /**
     * Takes the same three leading kinds of argument as addRecord but in a different order:
     * permissions come before view here, and after it in addRecord. There is no rowType. Mixing
     * the two orders would not compile, since the list and view types differ.
     */
    void handleAddRowRelevance(WorkSheetRecordHistoryEntity recordHistory,
                              ArrayList<WorkSheetControlPermission> permisssions,
                              WorkSheetView view);

    //根据拿到的分组Item 以及分组显示的Item 计算显示位置
    void checkNavShowHasValueItem(ArrayList<WorkSheetNavGroupShowName> navGroups, WorkSheetView workSheetView,
                                  ArrayList<WorkSheetNavGroupCount> recordEntities, boolean notUpdateNav);

    //切换tab 更新分组计数
    void getNavGroupCount(String workSheetId, String worksheetId, String viewId, String filterId, String keywords);

    //切换tab 获取分组Item信息
    void getMultipleLevelRowList(WorksheetTemplateControl item, String workSheetId,
                                 String viewId, WorkSheetViewNavGroup selectGroup);

    //获取关联列表数据
    void getRelevanceRowList(WorksheetTemplateControl relivanceControl, String workSheetId,
                             String viewId, boolean isFirstLoad, String keyWords, WorkSheetView view);

    //获取左右结构化分组
    void getRelevanceRowGradeFirstList(WorksheetTemplateControl relivanceControl, String workSheetId,
                                       String viewId, WorkSheetViewNavGroup selectNavGroup, boolean isFirstLoad,
                                       String filterId, String keyWords);

    //删除多条数据
    void deleteWorksheetRows(String workSheetId, ArrayList<WorksheetRecordListEntity> dataMissions,
                             String appId, String viewId, String rowId);

    //获取按钮信息以及显示
    void getButtonInfo(String appId, String workSheetId,
                       String viewId, String rowId, View view, WorksheetRecordListEntity entity);

    //编辑 启动工作流按钮回调
    void startProcess(String workSheetId, ArrayList<String> recordId, WorkSheetRowBtn entity,
                      boolean isDeveloper, String processId);

    //编辑 启动工作流按钮回调
    void startProcessWithRemark(String workSheetId, ArrayList<String> recordId,
                                WorkSheetRowBtn entity, String remark,
                                String processId);

    /*获取工作流按钮列表信息与逻辑*/
    void getWorkSheetViewButtonInfo(String appId, String workSheetId, String viewId, String rowId);

    //更新单条本地数据
    void updateLocalRow(int rowType,
                        WorksheetRecordListEntity originTaskDetail,
                        ArrayList<WorksheetTemplateControl> originControls,
                        WorkSheetView workSheetInfoItem,
                        ArrayList<WorkSheetControlPermission> controlPermissions);

    //获取业务层或审批层的数据List
    void updateRowRelationRows(String appId,
                               String workSheetId,
                               String rowId,
                               boolean isRowDetail,
                               String viewId,
                               String rowIds,
                               String controlId);

    //更新待审批讨论技术数据
    void updateCurrentRelationRows(String appId,
                                   String workSheetId,
                                   String rowId,
                                   boolean isRowDetail,
                                   String viewId,
                                   String rowIdsString,
                                   String controlId);

    /**
     * The only method in this interface with no parameters, so no app, sheet or view id reaches it
     * through the call itself.
     */
    void getAppSetting();

    //check是否相同数据
    void checkRowIsViewData(String appId, WorksheetRecordListEntity entity, int rowType, String viewId, String rowIds);

    /**
     * Takes fifteen parameters, mixing row data, controls, ids and flags with a raw Class and a
     * FragmentActivity. A caller therefore needs a live activity in hand. Since the Class is
     * unparameterized, any class object compiles in that position.
     */
    void getOrginDetailAndEditFiled(RowDetailData detailData,
                                    WorkSheetRowBtn btn,
                                    ArrayList<WorksheetTemplateControl> originControls,
                                    WorkSheetDetail workSheetDetail,
                                    String appId,
                                    String workSheetId,
                                    String rowId,
                                    int rowType,
                                    WorkSheetView view,
                                    Class activityClass,
                                    FragmentActivity activity,
                                    String viewId,
                                    boolean isSchedule,
                                    String filterId,
                                    ArrayList<WorksheetRecordListEntity> records);

    /**
     * positions is an ArrayList of Integer, so its elements are boxed and may be null.
     * updateRowRelationRows and updateCurrentRelationRows above share one parameter shape: appId,
     * workSheetId, rowId, isRowDetail, viewId, a String of row ids, controlId.
     */
    void updateRow(String appId,
                   String workSheetId,
                   ArrayList<WorksheetTemplateControl> originControls,
                   ArrayList<Integer> positions, String viewId,
                   String rowId, boolean isRowDetail);
    //详情中更新子表
    void updateRelRelRow(String appId,
                         String workSheetId,
                         WorksheetTemplateControl control,
                         String viewId,
                         String rowId);
    //获取关联记录信息 webview中使用
    void getRelevanceRowAndEdit(WorksheetTemplateControl relateSheetControl,
                                WorkSheetRelevanceRowData relevanceRowData,
                                WorkSheetRowBtn btn,
                                int rowType);
    //获取关联表信息
    void getRelevanceWorkSheetDetailInfo(String worksheetId,
                                         WorksheetTemplateControl relateSheetControl,
                                         WorkSheetRowBtn btn, boolean isCopy,
                                         RowDetailData rowDetail,
                                         WorksheetRecordListEntity rowDetailOrigin);
    //获取权限VIewPer
    void getViewPermission(String appId, String worksheetId, String viewId);
    //获取权限viewFieldPer
    void getViewFieldPermission(String appId, String workSheetId,String viewId);
    //提前创建model 加目前是默认列表需要
    void getRelevanceRowById(WorksheetTemplateControl relateSheetControl,
                             WorkSheetRelevanceRowData relevanceRowData,
                             int rowType,
                             WorkSheetRowBtn btn,
                             WorksheetTemplateControl rlivanceController);

    /**
     * Swaps the isCopy flag, RowDetailData and WorksheetRecordListEntity of
     * getRelevanceWorkSheetDetailInfo for a single WorkSheetRelevanceRowData. Both begin with the
     * worksheet id, the relate-sheet control and the button.
     */
    void getRelevanceMultipleWorkSheetDetailInfo(String worksheetId,
                                                 WorksheetTemplateControl relateSheetControl,
                                                 WorkSheetRowBtn btn,
                                                 WorkSheetRelevanceRowData rowData);

    /**
     * Same parameter types and order as IWorkSheetBtnListPresenter.checkHasSunRowNeedLoaded, a
     * RowDetailData then a rowId String.
     */
    void checkHasSunRowNeedLoaded(RowDetailData detailData, String rowId);
}
