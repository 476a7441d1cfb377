/*
 * Declares presenter operations over worksheet views and their record lists, on top of IPresenter.
 * They load filters and sheet details, delete and copy views, pick an entity out of a list by id,
 * start processes on rows, and edit rows and their relations. They also page record history and
 * build records from history entities. Every method except getEntityFromAllDataById returns void.
 * Several signatures match ones in IWorkSheetRecordDetailFragmentPresenter exactly, so a class
 * implementing both interfaces satisfies each pair with one method.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IWorkSheetGradeViewRecordListPresenter extends IPresenter {

    /**
     * Overloaded with the next declaration by arity alone: a call with one boolean binds here, and
     * a call with two booleans binds to the three-parameter form.
     */
    void getWorkSheetFilters(String worksheetId, boolean isShowSubTableErrorTip);
    void getWorkSheetFilters(String worksheetId, boolean error, boolean paseFilter);

    void getAppWorkSheetDetailInfo(String appId, String worksheetId);
    void deleteWorksheetView(WorkSheetView workSheetView, String worksheetId);

    void copyWorksheetView(String viewId, String newViewName);

    /**
     * The only method in this interface with a return value: it takes a list and an id and returns
     * one WorksheetRecordListEntity. What comes back for an empty list, a null list or an id with
     * no match is left to the implementation.
     */
    WorksheetRecordListEntity getEntityFromAllDataById(ArrayList<WorksheetRecordListEntity> allDatas, String id);

    /**
     * Takes a list of process ids. startProcessWithRemark below takes a single id plus a remark.
     */
    void startProcess(String rowId, ArrayList<String> processIds, WorkSheetRowBtn btn, String worksheetId);

    /**
     * remark and worksheetId are adjacent Strings, so swapping them compiles.
     * IWorkSheetRecordDetailFragmentPresenter's version puts remark last after a RowDetailData and
     * has no worksheetId, so calls cannot be moved between the two unchanged.
     */
    void startProcessWithRemark(String rowId, String processId, WorkSheetRowBtn btn, String remark, String worksheetId);

    /**
     * The same-named method in IWorkSheetRecordDetailFragmentPresenter and
     * IWorkSheetRecordTabPresenter takes four Strings. This one also takes an Android View and the
     * list entity, so it is a separate signature.
     */
    void getButtonInfo(String appId, String workSheetId, String viewId, String rowId, View procView, WorksheetRecordListEntity recordListEntity);

    void getClickRowDetailAndHandleButton(String appId,
                                          WorksheetRecordListEntity recordListEntity,
                                          String title,
                                          String itemId,
                                          WorkSheetRowBtn btn);

    /**
     * Shares only its name with the nine-parameter updateRowRelationRows in
     * IWorkSheetRecordDetailFragmentPresenter. Here relevancRow is a boolean and controlId, viewId
     * and keyword are three trailing Strings.
     */
    void updateRowRelationRows(String appId,
                               String workSheetId,
                               String rowId,
                               boolean relevancRow,
                               String controlId,
                               String viewId,
                               String keyword);

    /**
     * Takes the relevance control as a WorksheetTemplateControl between two ids. The
     * updateRelRelRow in IWorkSheetRecordDetailFragmentPresenter has seven parameters, so the two
     * do not overlap.
     */
    void updateRelRelRow(String appId, String workSheetId, WorksheetTemplateControl relevanceControl, String relevanceRowId, String rowId);

    /**
     * Unrelated by signature to the thirteen-parameter updateRow in
     * IWorkSheetRecordDetailFragmentPresenter, which also takes a submit listener and a button.
     */
    void updateRow(String appId,
                   String workSheetId,
                   ArrayList<WorksheetTemplateControl> controls,
                   ArrayList<Integer> levelHashSet,
                   String title,
                   String itemId);

    /**
     * Overloaded with the next declaration. This form has 20 parameters, with a single
     * WorksheetRecordListEntity seventeenth and a trailing extra String. The other has 19, with
     * the whole ArrayList of entities seventeenth and no extra. Both the count and the seventeenth
     * parameter's type separate the two.
     */
    void getWorkSheetRecordHistory(String appId,
                                   String workSheetId,
                                   int pageSize,
                                   int selectTabIndex,
                                   String viewId,
                                   String viewName,
                                   boolean isDrawer,
                                   boolean isHideBottomView,
                                   int filterType,
                                   String keywords,
                                   String rowId,
                                   ArrayList<WorkSheetControlPermission> fieldPermission,
                                   WorkSheetView workSheetView,
                                   WorksheetTemplateEntity worksheetTemplateData,
                                   String filtersGroup,
                                   int selectedPosition,
                                   WorksheetRecordListEntity recordListEntity,
                                   String startTime,
                                   String endTime,
                                   String extra);


    void getWorkSheetRecordHistory(String appId,
                                   String workSheetId,
                                   int pageSize,
                                   int selectTabIndex,
                                   String viewId,
                                   String viewName,
                                   boolean isDrawer,
                                   boolean isHideBottomView,
                                   int filterType,
                                   String keywords,
                                   String rowId,
                                   ArrayList<WorkSheetControlPermission> fieldPermission,
                                   WorkSheetView workSheetView,
                                   WorksheetTemplateEntity worksheetTemplateData,
                                   String filtersGroup,
                                   int selectedPosition,
                                   ArrayList<WorksheetRecordListEntity> allDatas,
                                   String startTime,
                                   String endTime);

    /**
     * Identical in name and parameter types to getRelevanceRowAndEdit in
     * IWorkSheetRecordDetailFragmentPresenter, so changing it in only one interface makes a class
     * implementing both need two methods.
     */
    void getRelevanceRowAndEdit(WorksheetTemplateControl control,
                                WorkSheetRelevanceRowData workSheetRelevanceRowData,
                                WorkSheetRowBtn btn,
                                int resultCode);


    /**
     * Differs from the IWorkSheetRecordDetailFragmentPresenter method of this name. That one takes
     * a worksheet id and an isExpand flag and no list entity; this one takes a row id, a
     * viewPreview flag and the entity.
     */
    void getRelevanceWorkSheetDetailInfo(String rowId,
                                         WorksheetTemplateControl control,
                                         WorkSheetRowBtn btn,
                                         boolean viewPreview,
                                         RowDetailData rowDetailData,
                                         WorksheetRecordListEntity recordListEntity);

    /**
     * Same name and parameter types as the declaration in IWorkSheetRecordDetailFragmentPresenter.
     */
    void getRelevanceMultipleWorkSheetDetailInfo(String workSheetId,
                                                 WorksheetTemplateControl control,
                                                 WorkSheetRowBtn btn,
                                                 WorkSheetRelevanceRowData workSheetRelevanceRowData);

    /**
     * Takes two template controls, control and mulControl. The int resultCode sits between the row
     * data and the button here, while in getRelevanceRowAndEdit it comes last.
     */
    void getRelevanceRowById(WorksheetTemplateControl control,
                             WorkSheetRelevanceRowData workSheetRelevanceRowData,
                             int resultCode,
                             WorkSheetRowBtn btn,
                             WorksheetTemplateControl mulControl);

    void getViewPermission(String viewId, String rowId, String worksheetId);

    /**
     * className is a raw Class, so the compiler puts no bound on which class is passed. All
     * fifteen parameter types, including the FragmentActivity and the list of all entities, match
     * the IWorkSheetRecordDetailFragmentPresenter declaration.
     */
    void getOrginDetailAndEditFiled(RowDetailData data,
                                    WorkSheetRowBtn btn,
                                    ArrayList<WorksheetTemplateControl> addControls,
                                    WorkSheetDetail workSheetDetail,
                                    String rowId,
                                    String title,
                                    String extra,
                                    int position,
                                    WorkSheetView workSheetView,
                                    Class className,
                                    FragmentActivity baseActivity,
                                    String appId,
                                    boolean viewPreview, String startProcessId,
                                    ArrayList<WorksheetRecordListEntity> allDatas);

    /**
     * Takes only a history entity, as handleRecord below does. handleRecord also has this exact
     * signature in IWorkSheetRecordDetailFragmentPresenter.
     */
    void handleAddRowRelevance(WorkSheetRecordHistoryEntity entity);

    /**
     * type is a plain int and no constants for it are declared here. workSheetId and itemId are
     * trailing adjacent Strings, so the compiler cannot check their order.
     */
    void generateRecordTemplate(WorkSheetRecordHistoryEntity entity,
                                WorksheetTemplateEntity worksheetTemplateEntity,
                                int type,
                                ArrayList<WorkSheetControlPermission> worksheetFiledPermissions,
                                WorkSheetView workSheetView, String workSheetId, String itemId);

    void handleRecord(WorkSheetRecordHistoryEntity entity);

    void setSpecialControlValue(WorksheetTemplateControl control);
}
