/*
 * Presenter for the worksheet record detail screen that loads department and role data for member
 * controls, builds sub-table rows from related records the user selects, and pushes field-linkage
 * changes through a row's controls. Network calls go through mWorkSheetViewData and
 * mOrganzieViewData, wrapped with RxUtil.common and bindToDestroyEvent so results reach the view
 * and stop once it is destroyed. addSunRowBySelectParentRow evaluates the relation template, makes
 * one control list per selected record, fills copied fields from that record's source JSON through
 * handleAddRelevanceRowFiledAndSummry, then runs formaluteControlValueWhenEdited. That method
 * recursively recomputes every control whose default source names the control that changed. The
 * finished rows are appended to the parent control's controlBeans on the main thread and passed to
 * addQuerySunRows.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.L;
import com.lorbedor.data.model.local.AccountsDepartmentData;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.worksheet.AccountsDepartmentInnerData;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.worksheet.ContactProjectRolesData;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.GetProjectRolesByAccountRequestBody;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.worksheet.OrganzieViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.other.NumberToCN;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.quickjs.JSContext;
import com.quickjs.QuickJS;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WorkSheetRecordDetailFragmentPresenter<T extends IWorkSheetRecordDetailFragmentView> extends BasePresenter<T> implements IWorkSheetRecordDetailFragmentPresenter
{

    /**
     * Only used to look up project roles for a set of account ids in getCurrentUserRoles.
     */
    private final OrganzieViewData mOrganzieViewData;
    /**
     * Source of the department lookups in getCurrentUserDepartment, both the single-user call and
     * the batch call.
     */
    private WorksheetViewData mWorkSheetViewData;
    /**
     * QuickJS runtime, released together with mJsContext in closeQuickJs.
     */
    private QuickJS mQuickJs;
    /**
     * Script context closed alongside mQuickJs; closeQuickJs takes a non-null mQuickJs as the sign
     * that both exist.
     */
    private JSContext mJsContext;



    /**
     * Picks one of two department lookups and sends the result to the view for targetControl; the
     * map below binds only to the batch branch, so the single-user branch must already emit
     * ArrayList<SelectDepartment>.
     */
    @Override
    public void getCurrentUserDepartment(String mProjectId, WorksheetTemplateControl targetControl, String mCurrentUserId, ArrayList<Contact> worksheetRowAccounts) {
        // Private deployments older than "5.5.0" get the single-user lookup keyed by
        // mCurrentUserId; every other deployment gets the batch lookup over the row's accounts.
        boolean isPrivateProjectOldVersion = OemTypeEnumBiz.isPrivateAndVersionLowVersion(((IWorkSheetRecordDetailFragmentView) mView).context(), "5.5.0");//是否是老版本的私有云
        (isPrivateProjectOldVersion ?
                mWorkSheetViewData.getAccountDepartment(mProjectId, mCurrentUserId) :
                mWorkSheetViewData.getAccountsDepartment(mProjectId, worksheetRowAccounts)
                        .map(new Func1<AccountsDepartmentData, ArrayList<SelectDepartment>>() {
                            // Flattens the per-account department lists into one list.
                            @Override
                            public ArrayList<SelectDepartment> call(AccountsDepartmentData accountsDepartmentData) {
                                // Result keeps first-seen order and drops repeats through
                                // contains, so it depends on SelectDepartment equality; for
                                // example accounts with [D1, D2] and [D2, D3] yield [D1, D2, D3].
                                ArrayList<SelectDepartment> result = new ArrayList<>();
                                // Null data, or a null outer list, yields an empty list instead of
                                // an error, so onNext still fires.
                                if (accountsDepartmentData != null && accountsDepartmentData.mSelectDepartments != null) {
                                    for (AccountsDepartmentInnerData accountsDepartmentInnerData : accountsDepartmentData.mSelectDepartments) {
                                        if (accountsDepartmentInnerData.departments != null) {
                                            for (SelectDepartment selectDepartment : accountsDepartmentInnerData.departments) {
                                                if (!result.contains(selectDepartment)) {
                                                    result.add(selectDepartment);
                                                }
                                            }
                                        }
                                    }
                                }
                                return result;
                            }
                        })
        )
                .compose(RxUtil.<ArrayList<SelectDepartment>>common(mView))
                .compose(this.<ArrayList<SelectDepartment>>bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<SelectDepartment>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures are swallowed, so the control simply keeps its previous department
                    // value.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<SelectDepartment> selectDepartments) {
                        // An empty list is still rendered; only a null result is skipped.
                        if (selectDepartments != null) {
                            ((IWorkSheetRecordDetailFragmentView) mView).renderCurrentControlDepartment(selectDepartments, targetControl);
                        }
                    }
                });
    }

    /**
     * Builds a JSON body of project id and account ids and asks mOrganzieViewData for those
     * accounts' roles, then hands them to the view for targetControl.
     */
    private void getCurrentUserRoles(String mProjectId, WorksheetTemplateControl targetControl, ArrayList<Contact> worksheetRowAccounts){
        GetProjectRolesByAccountRequestBody getProjectRolesByAccountRequestBody = new GetProjectRolesByAccountRequestBody();
        getProjectRolesByAccountRequestBody.projectId = mProjectId;
        getProjectRolesByAccountRequestBody.accountIds = new ArrayList<>();
        // A null account list sends an empty accountIds array, and null entries in the list are
        // skipped rather than sent.
        if(worksheetRowAccounts!=null){
            for (Contact accountBean : worksheetRowAccounts) {
                if(accountBean!=null){
                    getProjectRolesByAccountRequestBody.accountIds.add(accountBean.contactId);
                }
            }
        }
        // The body is serialized by hand with Gson and posted as a UTF-8 JSON request body.
        String jsonString = new Gson().toJson(getProjectRolesByAccountRequestBody);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonString);
        mOrganzieViewData.getProjectRolesByAccountId(requestBody)
                .compose(RxUtil.common(mView))
                .compose(this.<ContactProjectRolesData>bindToDestroyEvent())
                 .subscribe(new Subscriber<ContactProjectRolesData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed; the view is not told and the roles are not
                        // rendered.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ContactProjectRolesData contactProjectRolesData) {
                        ((IWorkSheetRecordDetailFragmentView) mView).renderCurrentControlRoles(contactProjectRolesData, targetControl);
                    }
                });
    }



    /**
     * 从关联记录的源数据中取出字段值
     */
    private void handleRlevanceFiledValue(JsonObject jsonObject, WorksheetTemplateControl sunControl, WorksheetTemplateControl parentControl){
        // Copies one field of a related record into sunControl, taking the value from the record's
        // source JSON by mSourceContrilId.
        Gson gson = new Gson();
        // Type 37 controls are recalculated through formulateSummary instead of being read from
        // the source JSON.
        if(sunControl.mType == 37){
            formulateSummary(sunControl, parentControl,true);
        }else{
            try {
                // Existing value is read as a JSON string list; a parse failure or null leaves an
                // empty list.
                ArrayList<String> jsonValuse = null;
                try {
                    jsonValuse = gson.fromJson(sunControl.value, new TypeToken<List<String>>() {
                    }.getType());
                }catch (Exception ex){
                    ex.printStackTrace();
                }

                if(jsonValuse == null){
                    jsonValuse = new ArrayList<>();
                }

                // The source field, or "" when the key is absent, is put at the head of the list,
                // and only that head element is read below.
                if(jsonObject.has(sunControl.mSourceContrilId)){
                    jsonValuse.add(0,WorkSheetControlUtils.getJsonString(sunControl.mSourceContrilId, jsonObject));
                }else{
                    jsonValuse.add(0,"");
                }

                String relevanceValue;
                try {
                    // An empty JSON array "[]" counts as no value, so the control becomes "".
                    sunControl.value = !"[]".equals(jsonValuse.get(0)) ? jsonValuse.get(0) : "";
                    relevanceValue = sunControl.value;
                }catch (Exception ex){
                    ex.printStackTrace();
                    return;
                }
                try {
                    // If the copied value is itself a JSON array of related records, the first
                    // one's non-empty name replaces it; for example a one-element array whose name
                    // is "Alpha" becomes "Alpha".
                    ArrayList<RelevanceControl> relevanceControls = new Gson().fromJson(relevanceValue, new TypeToken<List<RelevanceControl>>() {}.getType());
                    if(relevanceControls!=null&& relevanceControls.size()>0){
                        if(!TextUtils.isEmpty(relevanceControls.get(0).name)){
                            sunControl.value = relevanceControls.get(0).name;
                        }
                    }
                    // A successful parse ends here, keeping either the name or the raw array text
                    // when the name is empty.
                    return;
                }catch (Exception e){
                    com.dalteza.assist.L.e(e);
                }
                // Reached only when the value isn't a related-record array (plain text such as
                // "hello"), so the raw copied text is kept.
                sunControl.value = relevanceValue;
            } catch (Exception e) {
                com.dalteza.assist.L.d(e.getMessage());
            }
        }
    }

    /**
     * Fills every control of a new sub-row that depends on parentRelevanceControl from the chosen
     * record's source JSON, then notifies each updated control through onSunRowValueUpdated.
     */
    public void handleAddRelevanceRowFiledAndSummry(String sourceValue, WorksheetTemplateControl parentRelevanceControl, ArrayList<WorksheetTemplateControl> controls){
        try {
            JsonParser parser = new JsonParser();
            // sourceValue must be a JSON object; anything else throws and sends control to the
            // fallback below.
            JsonObject jsonObject = parser.parse(sourceValue).getAsJsonObject();
            if (controls != null && controls.size() > 0) {
                for (WorksheetTemplateControl control : controls) {
                    // Dependency is a plain substring test: a control counts when its mDataSource
                    // contains the parent control id anywhere.
                    if (!TextUtils.isEmpty(control.mDataSource) && control.mDataSource.contains(parentRelevanceControl.mControlId)){
                        // Summary controls are recalculated first; if they also carry
                        // mSourceContrilId, they then go through handleRlevanceFiledValue, which
                        // recalculates them again.
                        if(control.mType == 37){
                            formulateSummary(control, parentRelevanceControl,true);
                        }
                        // Controls with a source field id copy from the record; the rest are
                        // cleared only when sourceValue is empty.
                        if(!TextUtils.isEmpty(control.mSourceContrilId)){
                            //関聯記録
                            handleRlevanceFiledValue(jsonObject, control, parentRelevanceControl);
                        }else{
                            if(TextUtils.isEmpty(sourceValue))
                            control.value = "";
                        }
                        onSunRowValueUpdated(control, controls);
                    }
                }
            }
        } catch (Exception e) {
            // Fallback when the source can't be read as an object: dependent summaries are
            // recalculated and every other dependent control is cleared, including any already
            // filled before the failure.
            e.printStackTrace();
            if (controls != null && controls.size() > 0) {
                for (WorksheetTemplateControl control : controls) {
                    if (!TextUtils.isEmpty(control.mDataSource) && control.mDataSource.contains(parentRelevanceControl.mControlId)){
                        if(control.mType == 37){
                            formulateSummary(control, parentRelevanceControl,true);
                        }else{
                            control.value = "";
                        }
                        onSunRowValueUpdated(control, controls);
                    }

                }
            }
        }
    }

    /**
     * Turns each related record chosen in the event into a new sub-table row under
     * parentRelevanceControl and renders the rows once all are built.
     */
    @Override
    public void addSunRowBySelectParentRow(WorksheetTemplateControl parentRelevanceControl, EventSelectRelevanceRow eventSelectRelevanceRows) {
        //关联内容 start
        //获取关联子表的控件 start
        ArrayList<WorksheetTemplateControl> relationControls = new ArrayList<>();
        // Without a template, relationControls stays an empty list, and that empty list is what
        // each row copies.
        if (parentRelevanceControl.relationSourceDetail != null
                && parentRelevanceControl.relationSourceDetail.template != null
                && parentRelevanceControl.relationSourceDetail.template.mControls != null) {

            // Works on the list returned by cloneControlsList, not on the template's own list.
            relationControls = WorkSheetControlUtils.cloneControlsList(parentRelevanceControl.relationSourceDetail.template.mControls);
            WorkSheetControlUtils.getControlById(relationControls,parentRelevanceControl.mBatchControls.get(0).mControlId);
            // Each template control gets its formula value and linkage applied once up front, so
            // every row copy starts from the same evaluated state.
            for (WorksheetTemplateControl relationControl : relationControls) {
                    getFormaluteCurrentControlValue(relationControl, relationControls, true, false);
                    formaluteControlValueWhenEdited(relationControl, null, null, null, relationControls, true);
            }
            //获取关联子表的控件 end
        }
        // Collects the finished rows for addQuerySunRows, filled only in onNext after all rows are
        // built.
        ArrayList<WorkSheetRecordHistoryEntity> sunRowEntities = new ArrayList<>();
        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        //关联内容 end

        if (parentRelevanceControl.controlBeans == null) {
            // Guarantees a list for the size log and for the append in onNext.
            parentRelevanceControl.controlBeans = new ArrayList<>();//创建子表关联实体集合
        }

        // An empty or null selection does nothing: no rows are built and nothing is rendered.
        if (eventSelectRelevanceRows.selectedList != null && eventSelectRelevanceRows.selectedList.size() > 0) {
            // relationControls is reassigned above, so this unchanged copy is what the anonymous
            // classes capture.
            ArrayList<WorksheetTemplateControl> finalRelationControls = relationControls;
            // concatMap keeps selection order: each record is processed on the io scheduler, but
            // its row is emitted before the next record starts, so row i matches selectedList[i].
            Observable.from(eventSelectRelevanceRows.selectedList).concatMap(new Func1<WorksheetRecordListEntity, Observable<WorkSheetRecordHistoryEntity>>() {
                @Override
                public Observable<WorkSheetRecordHistoryEntity> call(WorksheetRecordListEntity worksheetRecordListEntity) {
                    return Observable.just(worksheetRecordListEntity).subscribeOn(Schedulers.io())
                            .flatMap(new Func1<WorksheetRecordListEntity, Observable<WorkSheetRecordHistoryEntity>>() {
                                @Override
                                public Observable<WorkSheetRecordHistoryEntity> call(WorksheetRecordListEntity worksheetRecordListEntity) {
                                    ArrayList<WorksheetTemplateControl> sunRowControlsTemp = new ArrayList<>();
                                    // Each selected record gets its own list from
                                    // cloneControlsList, so the rows of one batch don't share a
                                    // list.
                                    sunRowControlsTemp = WorkSheetControlUtils.cloneControlsList(finalRelationControls != null ? finalRelationControls : parentRelevanceControl.relationControls);

                                    //对数据进行初始化 start
                                    for (WorksheetTemplateControl control : sunRowControlsTemp) {//对引用的数据需要特殊处理
                                        // Only controls for which getSunRowIdsValue returns true
                                        // have their linkage run during row setup.
                                        if (getSunRowIdsValue(control)) {
                                            formaluteControlValueWhenEdited(control, null, null, null, sunRowControlsTemp, true);
                                        }
                                    }
                                    //对数据进行初始化 end
                                    WorksheetTemplateControl tempControl = WorkSheetControlUtils.getControlById(sunRowControlsTemp, parentRelevanceControl.mBatchControls.get(0).mControlId);
                                    if (tempControl != null) {
                                        // Gives the row's relation field its own list object of
                                        // the event's relation controls.
                                        tempControl.relationControls = (ArrayList<WorksheetTemplateControl>) eventSelectRelevanceRows.mRelationControls.clone();
                                        ArrayList<WorkSheetRelevanceRowData> workSheetRelevanceRowDatas = new ArrayList<>();
                                        try {
                                            // A title that fails to format leaves mTitle
                                            // unchanged, and that value is still used as the row
                                            // data name.
                                            worksheetRecordListEntity.mTitle = WorkSheetControlUtils.formatControlTitleValue(worksheetRecordListEntity.getTitleControl(), ((IWorkSheetRecordDetailFragmentView) mView).context());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        WorkSheetRelevanceRowData relevanceRowData = new WorkSheetRelevanceRowData();
                                        relevanceRowData.name = worksheetRecordListEntity.mTitle;
                                        relevanceRowData.sid = worksheetRecordListEntity.getRowId();
                                        // mSourceValue must run parallel to selectedList; indexOf
                                        // uses equals, so two equal records both take the first
                                        // record's source value.
                                        relevanceRowData.sourcevalue = eventSelectRelevanceRows.mSourceValue.get(eventSelectRelevanceRows.selectedList.indexOf(worksheetRecordListEntity));
                                        // Fills dependent fields of this row from the record's
                                        // source JSON before the relation value itself is set.
                                        handleAddRelevanceRowFiledAndSummry(relevanceRowData.sourcevalue, tempControl, sunRowControlsTemp);
                                        workSheetRelevanceRowDatas.add(relevanceRowData);

                                        tempControl.relevanceList = workSheetRelevanceRowDatas;
                                        // Stores the single chosen record as a one-element JSON
                                        // array, the same form the linkage code parses back with
                                        // Gson.
                                        tempControl.value = gson.toJson(workSheetRelevanceRowDatas);
                                        // Notifies and then propagates linkage from the relation
                                        // field, so fields whose default source names it are
                                        // recomputed with the new value.
                                        onSunRowValueUpdated(tempControl, sunRowControlsTemp);
                                        formaluteControlValueWhenEdited(tempControl, null, null, null, sunRowControlsTemp, true);

                                        L.d("子表数量中：" + parentRelevanceControl.controlBeans.size());
                                    }
                                    // fetchAndMergeExtraData turns the prepared controls into the
                                    // row entity that is emitted for this record.
                                    return fetchAndMergeExtraData(sunRowControlsTemp, parentRelevanceControl, null);
                                }
                            });
                }
            }).toList().observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<WorkSheetRecordHistoryEntity>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(List<WorkSheetRecordHistoryEntity> entityList) {
                    if (parentRelevanceControl.controlBeans == null) {
                        parentRelevanceControl.controlBeans = new ArrayList<>();
                    }
                    for (WorkSheetRecordHistoryEntity entity : entityList) {
                        // Row control lists are appended in selection order after any existing
                        // rows.
                        parentRelevanceControl.controlBeans.add(entity.controlBeans);
                    }
                    com.dalteza.assist.L.d("子表数量处理结束：" + parentRelevanceControl.controlBeans.size());
                    sunRowEntities.addAll(entityList);
                    // Rendering happens only once, after all rows of the batch are attached to the
                    // parent control.
                    addQuerySunRows(sunRowEntities, parentRelevanceControl, null, false, false);
                }
            });
        }
    }

    /**
     * Runs one linkage pass over the row; on ConcurrentModificationException it restarts the pass
     * from the beginning once, and a second such exception escapes to the caller.
     */
    @Override
    public void formaluteControlValueWhenEdited(WorksheetTemplateControl nowControl, ArrayList<String> uploadNewKeys, ArrayList<String> uploadNewTokens, String arrayLastControlId, ArrayList<WorksheetTemplateControl> workSheetRowControlDatas, boolean edited) {
        try {
            controlValueUpdatedHandle(nowControl, uploadNewKeys, uploadNewTokens, arrayLastControlId, workSheetRowControlDatas, edited);
        } catch (ConcurrentModificationException mex) {
            controlValueUpdatedHandle(nowControl, uploadNewKeys, uploadNewTokens, arrayLastControlId, workSheetRowControlDatas, edited);
        } catch (Exception e) {
            // Any other failure is only printed, so controls updated before it keep their new
            // values.
            e.printStackTrace();
        }
    }

    /**
     * Visits every control in the row and lets excuteControlValueMoveDefault decide whether that
     * control depends on nowControl.
     */
    @Override
    public void controlValueUpdatedHandle(WorksheetTemplateControl nowControl, ArrayList<String> uploadNewKeys, ArrayList<String> uploadNewTokens, String arrayLastControlId, ArrayList<WorksheetTemplateControl> workSheetRowControlDatas, boolean edited) {
        for (WorksheetTemplateControl sunControl : workSheetRowControlDatas) {
            excuteControlValueMoveDefault(nowControl, uploadNewKeys, uploadNewTokens, arrayLastControlId, sunControl, null, workSheetRowControlDatas, edited);
        }
    }

    /**
     * Recomputes one control if its default source names nowControl, stores and reports the new
     * value, then recurses with sunControl as the new changed control.
     */
    private void excuteControlValueMoveDefault(WorksheetTemplateControl nowControl, ArrayList<String> uploadNewKeys, ArrayList<String> uploadNewTokens, String arrayLastControlId, WorksheetTemplateControl sunControl, WorkSheetControlUploadBean workSheetControlUploadBean, ArrayList<WorksheetTemplateControl> workSheetRowControlDatas, boolean edited) {
        int index = workSheetRowControlDatas.indexOf(sunControl);
        com.dalteza.assist.L.d("lastName:" + (TextUtils.isEmpty(arrayLastControlId) ? "null" :WorkSheetControlUtils.getControlById(workSheetRowControlDatas, arrayLastControlId).mControlName) + "--- controlName:" + sunControl.mControlName);
        // arrayLastControlId is the control that triggered the current level, so it is skipped to
        // stop immediate back-propagation; for example, when A changes B, the pass for B skips A.
        if(arrayLastControlId != null && sunControl.mControlId.equals(arrayLastControlId)){
            com.dalteza.assist.L.d("跳出循环");
            return ;
        }

        // The changed control is never recomputed from itself.
        if (nowControl != null && nowControl.mControlId.equals(sunControl.mControlId)) {
            return;
        }

        // A quick substring check on the raw defSource comes first; parse() then fills
        // defSourceList for the exact match on cid or rcid below.
        if(sunControl.mWorkSheetRowAdvanceSetting != null &&
                !TextUtils.isEmpty(sunControl.mWorkSheetRowAdvanceSetting.defSource) && sunControl.mWorkSheetRowAdvanceSetting.defSource.contains(nowControl.mControlId)) {
            StringBuilder stringBuilder = new StringBuilder();
            sunControl.mWorkSheetRowAdvanceSetting.parse();
            boolean hasRelationWithCurrentControl = false;
            for (DefSource defSource : sunControl.mWorkSheetRowAdvanceSetting.defSourceList) { //判断是否字段联动多个数据源中是否含有当前控件 start
                if ((!TextUtils.isEmpty(defSource.cid) && defSource.cid.equals(nowControl.mControlId)) || (!TextUtils.isEmpty(defSource.rcid) && defSource.rcid.equals(nowControl.mControlId))) {
                    hasRelationWithCurrentControl = true;
                }
            }//判断是否字段联动多个数据源中是否含有当前控件 end

            if (hasRelationWithCurrentControl) {
                // In the card view with a button-driven edit, a linked field the user lacks view
                // permission for is left untouched.
                if(!edited && ((IWorkSheetRecordDetailFragmentView)mView).mIsBtnEditRow() && !sunControl.filedPermissionView){
                    //卡片页-字段有联动-没有被允许编辑-工作表配置没有勾选允许编辑-结束
                    return ;
                }
                // The new value comes entirely from the control's formula; valueByQueryMoved marks
                // that it was filled by linkage.
                String value = getFormaluteCurrentControlValue(sunControl, workSheetRowControlDatas, true, false);
                stringBuilder.append(value);

                sunControl.value = stringBuilder.toString();
                sunControl.valueByQueryMoved = true;
                if(workSheetControlUploadBean !=null ){
                    workSheetControlUploadBean.value = sunControl.value;
                }
                // Outside sub-row building, each changed control is added to the view's update
                // list once, and only when that list already has entries.
                if(index >=0 && !edited){
                    if(((IWorkSheetRecordDetailFragmentView)mView).getUpdatePosLists() !=null && !((IWorkSheetRecordDetailFragmentView)mView).getUpdatePosLists().isEmpty()){

                        if(!((IWorkSheetRecordDetailFragmentView)mView).getUpdatePosLists().contains(workSheetRowControlDatas.get(index))){
                            if(((IWorkSheetRecordDetailFragmentView)mView).mIsBtnEditRow() && !sunControl.filedPermissionView){
                                //卡片页-(字段有联动，子字段未改变，无权限编辑，因此排除子字段)-结束
                                return ;
                            }
                            ((IWorkSheetRecordDetailFragmentView)mView).getUpdatePosLists().add(workSheetRowControlDatas.get(index));
                        }
                    }
                }

                // The screen is notified directly, while sub-row building goes through
                // onSunRowValueUpdated instead.
                if(!edited){
                    ((IWorkSheetRecordDetailFragmentView)mView).onControlValueUpdatedNotMove(sunControl, true);
                }else{
                    onSunRowValueUpdated(sunControl, workSheetRowControlDatas); ;
                }
                // When a row button exists, a type 29 control filled from another type 29 control
                // that can't be edited also becomes non-editable.
                if(((IWorkSheetRecordDetailFragmentView)mView).getWorkSheetRowBtn() !=null &&  sunControl.mType == nowControl.mType &&  sunControl.mType == 29 &&  !nowControl.mCanEditable){
                    sunControl.mCanEditable = false;
                }

                // Recomputed values also refresh the type 25 controls that take their text from
                // this control.
                handleCapMoney(stringBuilder.toString(), sunControl, workSheetRowControlDatas);   //处理大写金额计算
                try{
                    // For type 29 controls with mEnumDefault 1, the first related record's
                    // sourcevalue fills the type 30 fields that depend on it.
                    if (sunControl.mType == 29 && sunControl.mEnumDefault == 1 && !TextUtils.isEmpty(sunControl.value)) {
                        ArrayList<WorkSheetRelevanceRowData> relevanceRowDatas = new Gson().fromJson(sunControl.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                        }.getType());
                        if (relevanceRowDatas != null && relevanceRowDatas.size() > 0){
                            handleRelevanceRowFiledValue(relevanceRowDatas.get(0).sourcevalue, sunControl, workSheetRowControlDatas);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                //递归改变联动的控件值
                formaluteControlValueWhenEdited(sunControl, uploadNewKeys, uploadNewTokens, nowControl.mControlId, workSheetRowControlDatas, edited);
            }
        }
    }


    /**
     * 从关联记录的源数据中取出字段值
     */
    private void handleRelevanceRowFiledValue(String sourceValue, WorksheetTemplateControl sunControl, ArrayList<WorksheetTemplateControl> controls){
        // A sourceValue that isn't a JSON object throws here, uncaught, and the caller's
        // surrounding try catches it.
        JsonParser parser = new JsonParser();
        JsonObject jsonObject = parser.parse(sourceValue).getAsJsonObject();
        for (WorksheetTemplateControl control : controls) {
            // Only type 30 controls whose mDataSource names sunControl are filled, each from its
            // own mSourceContrilId key.
            if (control.mType == 30 && control.mDataSource != null && control.mDataSource.contains(sunControl.mControlId)) {
                try {
                    control.value = WorkSheetControlUtils.getJsonString(control.mSourceContrilId, jsonObject);
                    String relevanceValue = control.value;
                    ArrayList<RelevanceControl> relevanceControls = null;
                    try {
                        relevanceControls = new Gson().fromJson(relevanceValue, new TypeToken<List<RelevanceControl>>() {}.getType());
                    }catch (Exception e){
                        com.dalteza.assist.L.e(e);
                    }
                    // When the copied value is a related-record array, the first record's
                    // non-empty name replaces it; other values stay as copied.
                    if(relevanceControls!=null &&!TextUtils.isEmpty(relevanceControls.get(0).name)){
                        control.value = relevanceControls.get(0).name;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 处理计算中文大写金额的数值
     */
    private void handleCapMoney(String formaluteValue, WorksheetTemplateControl sunControl, ArrayList<WorksheetTemplateControl> controls) {
        // Only controls that pass canBeCaptialMoney feed the type 25 controls whose mDataSource
        // names them.
        if(sunControl.canBeCaptialMoney()){
            // An empty computed value clears every dependent type 25 control.
            if(TextUtils.isEmpty(formaluteValue)){
                for (int i = 0 ; i < controls.size();i++) {
                    WorksheetTemplateControl worksheetTemplateControl = controls.get(i);
                    if(!TextUtils.isEmpty(worksheetTemplateControl.mDataSource) && worksheetTemplateControl.mType == 25 && worksheetTemplateControl.mDataSource.contains(sunControl.mControlId)){
                        worksheetTemplateControl.value = "";
                    }
                }
            }else{
                try{
                    // The value must parse as a double, for example "1234.5" becomes 1234.5 and is
                    // written as NumberToCN text; non-numeric text is caught and leaves dependents
                    // unchanged.
                    double moneyValue = Double.parseDouble(formaluteValue);
                    for (int i = 0 ; i < controls.size();i++) {
                        WorksheetTemplateControl worksheetTemplateControl = controls.get(i);
                        if(!TextUtils.isEmpty(worksheetTemplateControl.mDataSource) && worksheetTemplateControl.mType == 25 && worksheetTemplateControl.mDataSource.contains(sunControl.mControlId)){
                            worksheetTemplateControl.value = NumberToCN.number2CNMontrayUnit(new BigDecimal(moneyValue));
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void closeQuickJs() {
        // Closes the runtime and then its context, and only when a runtime exists; the fields keep
        // their references afterward.
        if(mQuickJs != null){
            mQuickJs.close();
            mJsContext.close();
        }
    }
}
