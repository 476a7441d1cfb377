/*
 * Acts as the presenter for a worksheet record detail view. It sends title edits, related-row
 * edits, deletes, restores and permanent removals through mWorkSheetViewData, parses each reply
 * and calls back into the view. It also computes formula and embed controls on the device by
 * rewriting the $id$ placeholders in a control's mDataSource with the current values of other
 * controls. The WorksheetTemplateControl objects passed in are shared with the view: this
 * presenter writes their value, divEmbledUrl and flag fields in place, then asks the view to
 * refresh them. Most remote calls are composed with bindToDestroyEvent, so their results are
 * dropped once the view is destroyed.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;
import android.text.TextUtils;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jaeger.library.L;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.DivEmbedReportData;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.EvalExUtils;
import com.tencent.bugly.crashreport.CrashReport;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class WorkSheetRecordDetailFragmentPresenter<T extends IWorkSheetRecordDetailFragmentView> extends BasePresenter<T> implements IWorkSheetRecordDetailFragmentPresenter {
  /**
   * Source of every remote call made here; each method dereferences it without a null check.
   */
  private WorksheetViewData mWorkSheetViewData;
  /**
   * Supplies the login token that goes into the H5 report URL built by
   * calculateDetailDivEmbedValue.
   */
  private final GlobalEntity mGlobaEntity;

  /**
   * Resets the type 34 controls after a save so that their nested rows match the stored state. A
   * null or empty list does nothing, and any exception is only printed.
   */
  private void handleSunRow(ArrayList<WorksheetTemplateControl> worksheetTemplateControlArrayList){
    try {
      if (worksheetTemplateControlArrayList!= null && worksheetTemplateControlArrayList.size()>0){
        for (WorksheetTemplateControl controlItem : worksheetTemplateControlArrayList) {
          if (controlItem.mType == 34) {
            // Pending deletion ids are dropped together with the deleted rows, so the next save
            // does not send them again.
            controlItem.mDeleteRelevanceRowIds.clear();
            if (controlItem.mSunRows != null && controlItem.mSunRows.size() > 0) {
              // Uses an explicit Iterator because removing rows inside a for-each loop over
              // mSunRows would throw ConcurrentModificationException.
              Iterator<SunRowData> iterator = controlItem.mSunRows.iterator();
              while (iterator.hasNext()) {
                SunRowData sunRow = iterator.next();
                if (sunRow.isDelete) {
                  iterator.remove();
                }
              }
              // Rows that remain are marked as neither new, edited nor deleted, so they look
              // unchanged until the user edits them again.
              for (SunRowData sunRowData : controlItem.mSunRows) {
                sunRowData.isDelete = false;
                sunRowData.isNewAdd = false;
                sunRowData.isEdit = false;
              }
            }
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  @Override
  public void updateRelRelRow(String controlId, String value,
                              WorksheetTemplateControl selectedControl, String submitType,
                              String appId, String appSelectRowId, String schemeId
  ) {
    // Wraps the selected control in a one-element JSON array of upload beans. The bean carries
    // selectedControl.value, while the value argument is passed to the request on its own.
    ArrayList<WorkSheetControlUploadBean> uploadBeanArrayList = new ArrayList<>();
    Gson gson = new Gson();
    WorkSheetControlUploadBean uploadBean = new WorkSheetControlUploadBean();
    uploadBean.controlid = selectedControl.mControlId;
    uploadBean.controlname = selectedControl.mControlName;
    uploadBean.type = selectedControl.mType;
    uploadBean.value = selectedControl.value;
    uploadBeanArrayList.add(uploadBean);
    String uploadControlValueData = gson.toJson(uploadBeanArrayList);
    uploadBeanArrayList.clear();
    mWorkSheetViewData.updateWorksheetWorkFlowRow(controlId,
            value,
            uploadControlValueData,
            util().socketManager().getSocketId(),
            submitType,
            appId,
            appSelectRowId,
            schemeId,
            "",
            "",
            ""
    )
        .compose(RxUtil.commonWithDialog(mView))
        .compose(bindToDestroyEvent())
        .subscribe(new Subscriber<ResponseBody>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            // Failures are only reported to the crash service; the view gets no callback and shows
            // no message.
            CrashReport.postCatchedException(e);
          }

          @Override
          public void onNext(ResponseBody s) {
            try {
              JSONObject result = JSONObject.parseObject(s.string());
              // getBoolean returns a Boolean. If "success" is missing, unboxing it throws, the
              // outer catch prints the exception, and the view hears nothing.
              boolean success = result.getBoolean("success");
              Object resultObj = result.get("data");
              int errorCode = result.getIntValue("error_code");
              String errorMsg = result.getString("error_msg");
              if (success) {
                mView.updateRelRelRowSuccess();
              } else if (errorCode == 100005 || errorCode == 430020) {
                if (resultObj != null && resultObj instanceof List) {
                  try {
                    // Any parse or cast failure is caught and printed, so no toast appears.
                    ArrayList<String> list = (ArrayList<String>) JSONObject.parseArray(((JSONArray) resultObj).toJSONString(), String.class);
                    mView.updateUniqueValueToast(list, false);
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }
              } else if (errorCode == 430019) {
                if (resultObj != null && resultObj instanceof List) {
                  try {
                    ArrayList<String> uniqueContentList = (ArrayList<String>) JSONObject.parseArray(
                        ((JSONArray) resultObj).toJSONString(), String.class);
                    mView.updateUniqueValueToast(uniqueContentList, true);
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }
              } else {
                // Every other failure code shows the server's error_msg as it is.
                mView.showMsg(errorMsg);
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
  }


  @Override
  public void updateRowTitle(String worksheetId, String rowId, WorksheetTemplateControl titleControl,
                             String value, String worksheetViewId, String appId) {
    // Builds the same single-bean payload as updateRelRelRow, but the value comes from the
    // argument and not from titleControl, and no control name is set.
    ArrayList<WorkSheetControlUploadBean> uploadBeanArrayList = new ArrayList<>();
    Gson gson = new Gson();
    WorkSheetControlUploadBean uploadBean = new WorkSheetControlUploadBean();
    uploadBean.controlid = titleControl.mControlId;
    uploadBean.type = titleControl.mType;
    uploadBean.value = value;
    uploadBeanArrayList.add(uploadBean);
    String uploadControlValueData = gson.toJson(uploadBeanArrayList);
    uploadBeanArrayList.clear();
    mWorkSheetViewData.updateWorksheetRow(worksheetId,
        rowId,
        uploadControlValueData,
        util().socketManager().getSocketId(),
        worksheetViewId,
        appId)
        .compose(RxUtil.commonWithDialog(mView))
        .compose(bindToDestroyEvent())
        .subscribe(new Subscriber<ResponseBody>() {
          @Override
          public void onCompleted() {

          }

          // Errors are ignored here; the dialog transformer only controls the progress display.
          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onNext(ResponseBody s) {
            try {
              JSONObject result = JSONObject.parseObject(s.string());
              boolean success = result.getBoolean("success");
              Object resultObj = result.get("data");
              int errorCode = result.getIntValue("error_code");
              String errorMsg = result.getString("error_msg");
              // On success the title control is posted on the event bus with the row id so that
              // other screens can update that row, and only then does the view show the new title.
              if (success) {
                ArrayList<WorksheetTemplateControl> list = new ArrayList<>();
                list.add(titleControl);
                MDEventBus.getBus().post(new EventUpdateRow(rowId, list));
                mView.updateTitleSuccess(value);
              } else if (errorCode == 100005 || errorCode == 430020) {
                if (resultObj != null && resultObj instanceof List) {
                  try {
                    ArrayList<String> list = (ArrayList<String>) JSONObject.parseArray(((JSONArray) resultObj).toJSONString(), String.class);
                    mView.updateUniqueValueToast(list, false);
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }
              } else if (errorCode == 430019) {
                if (resultObj != null && resultObj instanceof List) {
                  try {
                    ArrayList<String> uniqueContentList = (ArrayList<String>) JSONObject.parseArray(
                        ((JSONArray) resultObj).toJSONString(), String.class);
                    mView.updateUniqueValueToast(uniqueContentList, true);
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }
              } else {
                mView.showMsg(errorMsg);
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
  }

  @Override
  public void getMemberPermission(String entityId) {
    // Runs in two stages. The summary roles are fetched first, and flatMap then chains the
    // permission request for the role it picks.
    mWorkSheetViewData.getEntitySummaryRole(3, entityId)
        .flatMap(new Func1<ArrayList<SummaryRole>, Observable<ArrayList<Integer>>>() {
          @Override
          public Observable<ArrayList<Integer>> call(ArrayList<SummaryRole> summaryRoles) {
            String roleId = "";
            int entityType = 0;
            String enityId = "";
            // Picks the first role whose entityType is 3 and hands it to the view. If there is
            // none, the permission request goes out with empty ids and type 0.
            for (SummaryRole role : summaryRoles) {
              if (role.entityType != 3) {
                continue;
              }
              roleId = role.roleId;
              enityId = role.entityId;
              entityType = role.entityType;
              mView.loadSummaryRole(role);
              break;
            }

            return mWorkSheetViewData.getRolePermissions(
                roleId,
                enityId,
                entityType);
          }
        })
        .compose(RxUtil.applyAsySchedulers())
        .compose(RxUtil.loadingDialog(mView))
        .compose(RxUtil.error(mView))
        .subscribe(new SimpleSubscriber<ArrayList<Integer>>() {
          @Override
          public void onNext(ArrayList<Integer> memArrayList) {
            // The view receives the permission codes only after both requests have succeeded;
            // errors go to RxUtil.error.
            mView.loadRolePermissions(memArrayList);
          }
        });
  }

  @Override
  public void deleteRow(String worksheetId, String rowId, String worksheetViewId, String appId) {
    mWorkSheetViewData.deleteWorksheetRows(worksheetId,
        rowId,
        util().socketManager().getSocketId(),
        worksheetViewId,
        appId)
        .compose(RxUtil.commonWithDialog(mView))
        .compose(bindToDestroyEvent())
        .subscribe(new SimpleSubscriber<Integer>() {
          @Override
          public void onNext(Integer integer) {
            // Only a result of 1 counts as deleted; any other number is ignored silently.
            if (integer==1){
              mView.deletesSuccess(rowId);
            }
          }
        });
  }

  @Override
  public void restoreRow(String worksheetId, String rowId, String worksheetViewId, String appId,
      boolean restoreAll) {
    mWorkSheetViewData.restoreWorksheetRows(worksheetId,
        rowId,
        util().socketManager().getSocketId(),
        worksheetViewId,
        appId,
        restoreAll)
        .compose(RxUtil.commonWithDialog(mView))
        .compose(bindToDestroyEvent())
        .subscribe(new SimpleSubscriber<Integer>() {
          @Override
          public void onNext(Integer integer) {
            // Unlike deleteRow, any returned number is treated as success.
            mView.restoreRowSuccess(rowId);
          }
        });
  }

  @Override
  public void removeRowCompletely(String worksheetId, String rowId, String worksheetViewId, String appId) {
    mWorkSheetViewData.removeWorksheetRowComplete(
        worksheetId,
        rowId,
        worksheetViewId,
        appId)
        .compose(RxUtil.commonWithDialog(mView))
        .compose(bindToDestroyEvent())
        .subscribe(new SimpleSubscriber<Integer>() {
          @Override
          public void onNext(Integer integer) {
            // As with restoreRow, the returned number is not checked.
            mView.removeRowCompletelySucess(rowId);
          }
        });
  }

  @Override
  public void getRowsByIds(String worksheetId, String rowIds, WorksheetTemplateControl control, boolean needGetMoveValue) {
    // Asks for the rows in the current web language, with an empty third argument.
    mWorkSheetViewData.getRowsByIds(worksheetId,
        rowIds,
        "",
        LanguageUtil.getLocalWebLang())
        .compose(RxUtil.common(mView))
        .compose(bindToDestroyEvent())
        .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
          @Override
          public void onNext(WorkSheetRecordHistoryEntity recordHistoryEntity) {
            try {
              // A reply without templates or data throws here; the catch only prints it, so
              // nothing is rendered.
              mView.renderRowsIdsValue(recordHistoryEntity.mDatas, recordHistoryEntity.mTemplates.mControls,control.mControlId,needGetMoveValue);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
  }

  @Override
  public void getFormulaControlValue(ArrayList<WorksheetTemplateControl> worksheetTemplateControlArrayList,
                                     WorksheetTemplateControl worksheetTemplateControl, AppDetailData mAppDetailData, boolean needGetMoveValue) {
    // Results are pushed to the view, and move values are fetched when requested.
    calculateFromLocal(worksheetTemplateControlArrayList, worksheetTemplateControl,true, mAppDetailData,needGetMoveValue);
  }

  @Override
  public void getFormulaControlValueNoMove(ArrayList<WorksheetTemplateControl> worksheetTemplateControlArrayList,
      WorksheetTemplateControl worksheetTemplateControl, AppDetailData mAppDetailData) {
    // Values are computed without updating the view or fetching move values; adapter position
    // refresh still happens inside calculateFromLocal.
    calculateFromLocal(worksheetTemplateControlArrayList, worksheetTemplateControl, false, mAppDetailData, false);
  }

  /**
   * Recomputes every type 31 or type 45 control whose mDataSource mentions the trigger's id. For
   * example, with mDataSource "$a$+$b$", a = "3" and b = "4kg" with unit "kg", the formula becomes
   * "3+4". If the evaluator returns "7" and getPercentDot() is 2, the stored value is "7.00".
   */
  private void calculateFromLocal(ArrayList<WorksheetTemplateControl> worksheetTemplateControlArrayList,
                                  WorksheetTemplateControl triggerControl,
                                  boolean needUpdateUi,
                                  AppDetailData data,
                                  boolean needGetmoveValue) {

    for (WorksheetTemplateControl templateControl : worksheetTemplateControlArrayList) {
      if (templateControl.mType== 31 &&
              templateControl.mDataSource.contains(triggerControl.mControlId)) {
        // Works on a copy so that mDataSource keeps its placeholders for the next recomputation.
        String newFormula = new String(templateControl.mDataSource);
        for (WorksheetTemplateControl control : worksheetTemplateControlArrayList) {
          if (templateControl.mDataSource.contains(control.mControlId)) {
            // A nested formula operand is recomputed before use, so chained formulas take fresh
            // values instead of possibly stale ones.
            if (control.mType==31) {
              control.value = calculateValueFromLocal(worksheetTemplateControlArrayList, control);
            }
            // Option controls are used even when their value is empty. With no option selected
            // they count as "0"; otherwise they count as their score from getScoreByControl.
            if (!TextUtils.isEmpty(control.value) || control.isOptionControl()) {
              templateControl.cantCalculate = false;
              String singleValue = control.value;
              if (control.isOptionControl()){
                ArrayList<String> optionIndexs = (ArrayList<String>) control.getOptionSelectIndexBinary();
                if (optionIndexs!=null && optionIndexs.size()>0){
                  singleValue = String.valueOf(WorkSheetControlUtils.getScoreByControl(control));
                }else {
                  singleValue = "0";
                }
              }
              // Strips a unit suffix such as "kg" from "4kg". Type 38 operands keep their text
              // unchanged.
              if (!TextUtils.isEmpty(control.mUnit) && control.mType!=38 && singleValue.contains(control.mUnit)){
                singleValue = singleValue.replace(control.mUnit,"");
              }
              newFormula = newFormula.replace("$" + control.mControlId + "$", singleValue);

            } else {
              // An empty operand either stops the calculation and blanks the result, or, when
              // isNullEero() is true, is replaced with "0" so that the sum can continue.
              if (!templateControl.isNullEero()) {
                templateControl.cantCalculate = true;
                break;
              } else {
                templateControl.cantCalculate = false;
                newFormula = newFormula.replace("$" + control.mControlId + "$", "0");
              }
            }
          }
        }
        if (templateControl.cantCalculate) {
          templateControl.value = "";
        } else {
          L.d("calculateFromLocal:" + templateControl.mDataSource);
          // A formula the evaluator rejects gives "" or "0" in the else branch below. A valid
          // formula that evaluates to null gives "0" or the localized cannot-be-calculated text.
          if (EvalExUtils.validateEvl(newFormula)) {
            String calValue = EvalExUtils.calculateEvl(newFormula);
            if (calValue != null) {
              calValue = getResultStringByDot(calValue, templateControl.getPercentDot());
            } else {
              calValue = templateControl.isNullEero() ? "0" : mView.context().getString(com.lorbedor.R.string.cannot_be_calculated);

            }
            templateControl.value = calValue;
            L.d("calculateFromLocal当前计算控件名称:" + templateControl.mControlName + "  id:" + templateControl.mControlId +
                    "   计算公式：" + (!TextUtils.isEmpty(newFormula)?newFormula:"") + " 结算结果:" + templateControl.value);
            // Type 38 controls that depend on this formula are recomputed right away with the new
            // value, without their own view update.
            for (WorksheetTemplateControl control : worksheetTemplateControlArrayList) {
              if (control.mType== 38 &&
                      control.mDataSource.contains(templateControl.mControlId)) {
                formulaOneDate(worksheetTemplateControlArrayList,control,false,needGetmoveValue);
              }
            }

            if(needUpdateUi){
              mView.checkControlMoveDefault(templateControl,false,true);
              mView.onControlValueUpdated(templateControl, true, null, false);
            }
          } else {
            templateControl.value = !templateControl.isNullEero() ? "" : "0";
          }
        }
        // Runs on every path, including the cannot-calculate one, so the adapter row is refreshed
        // even when the value was blanked.
        templateControl.valueByQueryMoved = true;
        mView.notifyAdapterItemPosChanged(templateControl);

      }  else if (templateControl.mType== 45 &&
              templateControl.mDataSource.contains(triggerControl.mControlId)) {
        String newFormula = new String(templateControl.mDataSource);
        for (WorksheetTemplateControl control : worksheetTemplateControlArrayList) {
          if (templateControl.mDataSource.contains(control.mControlId)) {
            String singleValue = control.value;
            if (!TextUtils.isEmpty(control.value)){
              if (control.isOptionControl()) {
                ArrayList<String> optionIndexs = (ArrayList<String>) control.getOptionSelectIndexBinary();
                if (optionIndexs != null && optionIndexs.size() > 0) {
                  singleValue = String.valueOf(WorkSheetControlUtils.getScoreByControl(control));
                } else {
                  singleValue = "0";
                }
              }else {
                if (!TextUtils.isEmpty(control.mUnit) && control.mType != 38 && singleValue.contains(control.mUnit)) {
                  singleValue = singleValue.replace(control.mUnit, "");
                }
              }
            }
            newFormula = newFormula.replace("$" + control.mControlId + "$", TextUtils.isEmpty(singleValue)?"":singleValue);
          }
        }
        // replaceSystemParam then fills system placeholders from the current user, the app data
        // and the view's worksheet, view and row ids. The result is written to both value and
        // divEmbledUrl.
        templateControl.value = templateControl.divEmbledUrl = WorkSheetControlUtils.replaceSystemParam(newFormula,getCurUser(), data,
                mView.context(),
                mView.getWorkSheetId(),
                mView.getWorkSheetViewId(),
                mView.getCurrentRowId());
        // The control is registered as changed whether or not the view is updated right away.
        mView.addUpdateControls(templateControl);
        if(needUpdateUi){
          mView.onControlValueUpdated(templateControl, true, null, false);
        }
        templateControl.valueByQueryMoved = true;
        mView.notifyAdapterItemPosChanged(templateControl);

      }
    }

  }


  /**
   * Sets itemObj.divEmbledUrl only and leaves value unchanged. A source containing "reportid" is
   * read as JSON report settings; any other source is treated as a template with placeholders, in
   * the same way as the type 45 branch of calculateFromLocal.
   */
  @Override
  public void calculateDetailDivEmbedValue(WorksheetTemplateControl itemObj,
                                           ArrayList<WorksheetTemplateControl> detailDatas,
                                           AppDetailData mAppDetailData,RowDetailData rowDetailData){
    String newFormula = new String(itemObj.mDataSource);
    String reportUrl = new String(itemObj.mDataSource);
    if (!TextUtils.isEmpty(reportUrl) && reportUrl.contains("reportid")){
      DivEmbedReportData divEmbedReportData = new Gson().fromJson(reportUrl,DivEmbedReportData.class);
      // mEnumDefault 3 selects the custom report address built from app, worksheet and report ids.
      // Any other value selects the H5 address, which is signed with the login token.
      if (itemObj.mEnumDefault==3){
        reportUrl = WorkSheetReportUtils.getCustomReportUrl(divEmbedReportData.appId,
                divEmbedReportData.wsid,divEmbedReportData.reportid);
      }else {
        reportUrl = WorkSheetReportUtils.getH5ReportUrl(divEmbedReportData.reportid,
                mGlobaEntity.getToken());

      }
      // The filter flag is appended only when filters are set and the report names a worksheet.
      if (itemObj.mWorkSheetRowAdvanceSetting!=null &&
              !TextUtils.isEmpty(itemObj.mWorkSheetRowAdvanceSetting.filters)
              && !TextUtils.isEmpty(divEmbedReportData.wsid)) {
        try {
          if (itemObj.mWorkSheetRowAdvanceSetting !=null
              && !TextUtils.isEmpty(itemObj.mWorkSheetRowAdvanceSetting.filters)) {
            reportUrl += "&getFilters=true";
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

    }else {
      // Substitutes each referenced control's value. Option controls become their score, or "0"
      // when no option is selected, units are stripped, and empty values become "".
      for (WorksheetTemplateControl control : detailDatas) {
        if (itemObj.mDataSource.contains(control.mControlId)) {
          String singleValue = control.value;
          if (!TextUtils.isEmpty(control.value)){
            if (control.isOptionControl()) {
              ArrayList<String> optionIndexs = (ArrayList<String>) control.getOptionSelectIndexBinary();
              if (optionIndexs != null && optionIndexs.size() > 0) {
                singleValue = String.valueOf(WorkSheetControlUtils.getScoreByControl(control));
              } else {
                singleValue = "0";
              }
            }else {
              if (!TextUtils.isEmpty(control.mUnit) && control.mType != 38 && singleValue.contains(control.mUnit)) {
                singleValue = singleValue.replace(control.mUnit, "");
              }
            }
          }
          newFormula = newFormula.replace("$" + control.mControlId + "$", TextUtils.isEmpty(singleValue)?"":singleValue);
        }
      }
      // System placeholders are replaced last, after the control values have been substituted.
      newFormula = WorkSheetControlUtils.replaceSystemParam(newFormula,getCurUser(), mAppDetailData,
              mView.context(),
              mView.getWorkSheetId(),
              mView.getWorkSheetViewId(),
              mView.getCurrentRowId());
      reportUrl = newFormula;
    }
    itemObj.divEmbledUrl = reportUrl;
  }

  /**
   * Formats a numeric string to exactly dot decimals, rounding half up. dot 2 builds the pattern
   * "#0.00", so "3.14159" becomes "3.14" and "2" becomes "2.00". dot 0 or less builds "#0", so
   * "2.5" becomes "3".
   */
  public String getResultStringByDot(String resultValue, int dot) {
    StringBuilder resultBuilder = new StringBuilder();
    resultBuilder.append("#0");
    if (dot > 0) {
      resultBuilder.append(".");
    }
    //点的位数
    for (int consumer = 0; consumer < dot; consumer++) {
      resultBuilder.append("0");
    }
    String resultFormat = resultBuilder.toString();
    DecimalFormat df = new DecimalFormat(resultFormat);
    df.setRoundingMode(RoundingMode.HALF_UP);
    // Adds a leading zero so that ".5" becomes "0.5" before it is parsed.
    if (resultValue.indexOf(".") == 0) {
      resultValue = "0" + resultValue;
    }
    // An empty string is returned unchanged. A non-numeric string makes Double.parseDouble throw
    // NumberFormatException to the caller.
    if (!TextUtils.isEmpty(resultValue)) {
      double result = Double.parseDouble(resultValue);
      resultValue = df.format(result);
    }

    return resultValue;
  }


}
