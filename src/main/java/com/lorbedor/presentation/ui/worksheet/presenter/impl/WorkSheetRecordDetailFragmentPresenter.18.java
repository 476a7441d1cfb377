/*
 * Presenter for a worksheet record detail screen that computes control values, fetches sheet,
 * signature and draft data, and runs API queries for the view it is bound to. Control default
 * values come from a QuickJS runtime that loads a JavaScript bundle from assets once and then
 * evaluates formula expressions against the current values of referenced controls. Network calls
 * go through mWorkSheetViewData or mPassportViewData as Rx streams tied to the view's destroy
 * event, and results are handed back through mView render callbacks. initQuickJs must run before
 * any script evaluation; getControlFuncDefault calls it itself.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.L;
import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.ControlDefaultFuncValue;
import com.lorbedor.data.model.net.worksheet.ControlEvent;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.DefaultFuncFormulateModel;
import com.lorbedor.data.model.net.worksheet.DefaultFuncSheetControl;
import com.lorbedor.data.model.net.worksheet.ExcuteApiQueryRequest;
import com.lorbedor.data.model.net.worksheet.SignImage;
import com.lorbedor.data.model.net.worksheet.WorkSheetAdvancedSettingReqBody;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetailAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.util.AssetsUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.StringUtil;
import com.quickjs.JSArray;
import com.quickjs.JSContext;
import com.quickjs.QuickJS;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Subscriber;

/**
 * 详情
 */
public class WorkSheetRecordDetailFragmentPresenter<T extends IWorkSheetRecordDetailFragmentView> extends BasePresenter<T>
        implements IWorkSheetRecordDetailFragmentPresenter {

    /**
     * Source of the signature image fetch and upload used by getSignLast and uploadSign.
     */
    PassportViewData mPassportViewData;
    /**
     * Backs every worksheet request here: detail info, advanced settings, API queries and record
     * history.
     */
    private WorksheetViewData mWorkSheetViewData;
    /**
     * Context created with mQuickJs that holds the loaded bundle; executeMdFunction is called on
     * it, so it is only usable after initQuickJs.
     */
    private JSContext mJsContext;
    private QuickJS mQuickJs;
    /**
     * Cached bundle text, so the asset is read only when it is still empty.
     */
    private String fileContent;

    /**
     * Lazily builds the runtime and context once and runs the bundle in that context. Later calls
     * return the same runtime without reloading, because the null check on mQuickJs guards the
     * whole setup.
     */
    @Override
    public QuickJS initQuickJs() {
        if (mQuickJs == null) {
            mQuickJs = QuickJS.createRuntime();
            if (TextUtils.isEmpty(fileContent)) {
                fileContent = AssetsUtil.getAssetsFileContent("mdfunction.bundle.js", mView.context());
            }
            mJsContext = mQuickJs.createContext();
            mJsContext.executeScript(fileContent, "mdfunction.bundle.js");
        }
        return mQuickJs;
    }

    /**
     * Evaluates a control's default-function expression in JavaScript and stores the result in
     * control.value. Each `$id$` token in the expression names another control; those controls'
     * current values go into formData as JSON, which is Base64-encoded and passed to
     * executeMdFunction. Any exception is only logged, so on failure control.value is left
     * unchanged and the view is not notified.
     */
    @Override
    public void getControlFuncDefault(WorksheetTemplateControl control, boolean moveToControl, final boolean updateOnly) {
        initQuickJs();
        try {
            long st = new Date().getTime();
            L.d("函数计算开始" + control.mControlName);
            DefaultFuncFormulateModel defaultFuncFormulateModel = new DefaultFuncFormulateModel();
            DefaultFuncSheetControl sheetControl = new DefaultFuncSheetControl();
            defaultFuncFormulateModel.control = sheetControl;
            sheetControl.controlId = control.mControlId;
            sheetControl.type = control.mType;
            sheetControl.mWorkSheetRowAdvanceSetting = control.mWorkSheetRowAdvanceSetting;
            sheetControl.options = control.mOptions;
            sheetControl.unit = control.mUnit;

            defaultFuncFormulateModel.formData = new ArrayList<>();
            String expression = control.getDefaultFunc().expression;
            // Captures the id between dollar signs. For "$a1$+$b2$+$a1$" the loop below collects
            // [a1, b2, a1].
            Pattern p = Pattern.compile("\\$([a-zA-Z0-9]+)\\$");
            Matcher m = p.matcher(expression);
            ArrayList<String> guidPatterns = new ArrayList<>();
            while (m.find()) {
                guidPatterns.add(m.group(1).replace("$", ""));
            }
            ArrayList<String> controlIds = new ArrayList<>();

            // controlIds drops repeated controls, so the example above sends only a1 and b2 in
            // formData. Ids with no matching control are skipped.
            for (String pattern : guidPatterns) {
                WorksheetTemplateControl c = mView.getControlById(pattern);
                if (c != null && !controlIds.contains(c.mControlId)) {
                    ControlDefaultFuncValue controlDefaultFuncValue = new ControlDefaultFuncValue();
                    controlDefaultFuncValue.controlId = c.mControlId;
                    controlDefaultFuncValue.type = c.getType();
                    // Reverse-relation fields send their related list serialized as JSON instead
                    // of a plain value.
                    if (c.isReverseRelevanceFiled) {
                        String s = new Gson().toJson(c.reverseRelevanceList);
                        controlDefaultFuncValue.value = s;
                    } else {
                        controlDefaultFuncValue.value = TextUtils.isEmpty(c.value) ? "" : c.value;
                    }
                    // For type 15, values longer than 10 characters are cut to their first 10; for
                    // example, "abcdefghijkl" is sent as "abcdefghij".
                    if (controlDefaultFuncValue.type == 15 && !TextUtils.isEmpty(controlDefaultFuncValue.value) && controlDefaultFuncValue.value.length() > 10) {
                        controlDefaultFuncValue.value = controlDefaultFuncValue.value.substring(0, 10);
                    }
                    if (c.isOptionControl()) {
                        controlDefaultFuncValue.mOptions = c.mOptions;
                    }
                    defaultFuncFormulateModel.formData.add(controlDefaultFuncValue);
                    controlIds.add(c.mControlId);
                }
            }

            String json = new Gson().toJson(defaultFuncFormulateModel);
            L.d("函数计算json:" + json);
            // NO_WRAP keeps the Base64 text on a single line, and the JSON is encoded as UTF-8
            // bytes first.
            String base = Base64.encodeToString(json.getBytes("UTF-8"), Base64.NO_WRAP);

            // The encoded payload is the only argument passed to the script function.
            JSArray jsArray = new JSArray(mJsContext);
            jsArray.push(base);

            String o = mJsContext.executeStringFunction("executeMdFunction", jsArray);
            long et = new Date().getTime();
            L.d("函数计算结束" + control.mControlName + "：" + o + "   耗时:" + (et - st));
            // A string result goes through getTrueNumberDefault before being stored.
            if (o instanceof String) {
                control.value = control.getTrueNumberDefault(o);
            } else if ((Object) o instanceof Number) {
                control.value = String.valueOf(o);
            } else if ((Object) o instanceof JSArray) {
                control.value = String.valueOf(o);
            } else {
                control.value = String.valueOf(o);
            }
            // A JavaScript undefined result arrives as the text "undefined" and is stored as an
            // empty value.
            if ("undefined".equals(control.value)) {
                control.value = "";
            }
            // The value is post-processed first, then registered as updated, and only then is the
            // view told to redraw.
            handleControlFuncValue(control);
            mView.addUpdateControls(control);
            // moveToControl selects the callback that also moves to the control; the other
            // callback updates it in place.
            if (moveToControl) {
                mView.onControlValueUpdated(control, updateOnly, null, false);
            } else {
                mView.onControlValueUpdatedNotMove(control, updateOnly);
            }
        } catch (Exception e) {
            L.d("函数计算出错：" + control.mControlName + e.getMessage());
            e.printStackTrace();
        } finally {
            L.d("函数计算释放" + control.mControlName + ":");
        }

    }

    /**
     * Loads app worksheet detail in the local web language and passes any non-null result to
     * renderCurrentSheetAppId. Errors are ignored, so the view gets nothing on failure.
     */
    @Override
    public void getCurrentSheetAppId(String appId) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(appId, true, null, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null)
                            mView.renderCurrentSheetAppId(workSheetDetail);
                    }
                });
    }

    /**
     * Sets needRefreshDivReportShow to true when any default source of the control's filters has
     * the cid passed in. A filter string that fails to parse leaves the list empty, so the flag
     * becomes false. Without advance settings the flag is left as it was.
     */
    @Override
    public void checkDivReporNeedRefresh(WorksheetTemplateControl control, String cid) {
        boolean isInRefresh = false;
        if (control.mWorkSheetRowAdvanceSetting != null) {
            List<WorkSheetFilterItem> defaultFilterItemsConvert = new ArrayList<>();
            try {
                defaultFilterItemsConvert = new Gson().fromJson(control.mWorkSheetRowAdvanceSetting.filters, new TypeToken<List<WorkSheetFilterItem>>() {
                }.getType());
            } catch (Exception e) {

            }
            // Gson returns null for a null filter string, which this check covers.
            if (defaultFilterItemsConvert != null && defaultFilterItemsConvert.size() > 0) {
                for (WorkSheetFilterItem filterItem : defaultFilterItemsConvert) {
                    if (filterItem.mDefSources != null && !filterItem.mDefSources.isEmpty()) {
                        for (DefSource defSource : filterItem.mDefSources) {
                            if (!TextUtils.isEmpty(defSource.cid) && defSource.cid.equals(cid)) {
                                isInRefresh = true;
                                break;
                            }
                        }
                        // Stops the outer loop as soon as the inner loop finds a match.
                        if (isInRefresh) {
                            break;
                        }
                    }
                }
            }
            control.needRefreshDivReportShow = isInRefresh;
        }
    }

    /**
     * Fills the barcode control's value from its mDataSource template by replacing the child's
     * `$id$` token with the child's value, or with an empty string when the child has none.
     * Example: mDataSource "NO-$c1$" and child c1 = "42" give "NO-42". mDataSource must be
     * non-null, and only this one child's token is replaced.
     */
    @Override
    public void getControlBarCodeDateSource(WorksheetTemplateControl control, WorksheetTemplateControl childControl, AppDetailData appDetailData, boolean isRelationControl) {
        String carcodedatasource_old = control.mDataSource;
        String value = !TextUtils.isEmpty(childControl.value) ? childControl.value : "";
        control.value = carcodedatasource_old.replace("$" + childControl.mControlId + "$", value);

        L.d("条码动态值 字段名称 " + control.mControlName + " 新的值：" + control.value);
    }

    /**
     * Posts a JSON body with the current token, appId and worksheetId and passes the returned
     * advanced settings to renderDetailAdvancedSetting. Errors are ignored.
     */
    @Override
    public void getAdvancedSetting(String appId, String worksheetId) {
        WorkSheetAdvancedSettingReqBody workSheetAdvancedSettingReqBody = new WorkSheetAdvancedSettingReqBody();
        workSheetAdvancedSettingReqBody.access_token = new GlobalEntity().getToken();
        workSheetAdvancedSettingReqBody.appId = appId;
        workSheetAdvancedSettingReqBody.worksheetId = worksheetId;
        String json = new Gson().toJson(workSheetAdvancedSettingReqBody);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        L.d("getAdvancedSetting body:" + json);
        mWorkSheetViewData.getWorkSheetAdvanceSetting(requestBody)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetailAdvanceSetting>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetDetailAdvanceSetting workSheetDetailAdvanceSetting) {
                        mView.renderDetailAdvancedSetting(workSheetDetailAdvanceSetting);
                    }
                });
    }

    /**
     * Fetches the user's last saved signature, showing the delayed-dialog variant while loading,
     * and hands it to renderLastSign together with the control it belongs to.
     */
    @Override
    public void getSignLast(final WorksheetTemplateControl mControl) {
        mPassportViewData.getSignImage()
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<SignImage>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SignImage o) {
                        mView.renderLastSign(o, mControl);
                    }
                });
    }

    /**
     * Sends the Base64 signature through editSignImage with the mode argument 4, showing a dialog
     * while it runs. Neither success nor error is forwarded to the view.
     */
    @Override
    public void uploadSign(String base64Str) {
        mPassportViewData.editSignImage(4, base64Str)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean success) {

                    }
                });
    }

    /**
     * Builds an API query request from the sheet, control, app and event action, each of which is
     * optional; a null source leaves its fields unset. handleApiRequestParam then fills the
     * parameters from items and the upload info. The response map goes to
     * renderBtnQueryControlValue.
     */
    @Override
    public void startExecuteQuery(ArrayList<WorksheetTemplateControl> items, String projectId, String workSheetId,
                                  final WorksheetTemplateControl mControl,
                                  AppDetailData appDetailData,
                                  WorkSheetDetail workSheetDetail,
                                  QiNiuUploadInfo qiNiuUploadInfoOut, WorksheetTemplateControl mAttachmentControl, ControlEvent.EventActions.Actions actions) {
        ExcuteApiQueryRequest excuteApiQueryRequest = new ExcuteApiQueryRequest();
        excuteApiQueryRequest.projectId = projectId;
        excuteApiQueryRequest.workSheetId = workSheetId;
        if (workSheetDetail != null) {
            excuteApiQueryRequest.workSheetName = workSheetDetail.mName;
        }
        if (mControl != null) {
            excuteApiQueryRequest.controlId = mControl.mControlId;
            excuteApiQueryRequest.controlName = mControl.mControlName;
            excuteApiQueryRequest.apiTemplateId = mControl.mDataSource;
        }
        if (appDetailData != null) {
            excuteApiQueryRequest.apkId = appDetailData.appId;
            excuteApiQueryRequest.apkName = appDetailData.name;
        }
        if (actions != null && actions.getAdvancedSetting() != null) {
            excuteApiQueryRequest.apiEventId = actions.getAdvancedSetting().getApiEventId();
        }
        WorkSheetControlUtils.handleApiRequestParam(excuteApiQueryRequest, mControl, items, mView.context(), qiNiuUploadInfoOut);

        String json = new Gson().toJson(excuteApiQueryRequest);
        L.d("API查询requestJson:" + json);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        mWorkSheetViewData.executeApiQuery(requestBody)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<HashMap<String, Object>>() {
                    // onCompleted runs after onNext, so the map is rendered before apiBtnStatus
                    // becomes 2. Both callbacks dereference mControl, so it must be non-null here
                    // even though request building tolerates null.
                    @Override
                    public void onCompleted() {
                        mControl.apiBtnStatus = 2;
                        mView.refreshAdapter();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error resets apiBtnStatus to 0 and redraws, without showing the
                        // error.
                        mControl.apiBtnStatus = 0;
                        mView.refreshAdapter();
                    }

                    @Override
                    public void onNext(HashMap<String, Object> map) {
                        L.d("");
                        mView.renderBtnQueryControlValue(map, null, qiNiuUploadInfoOut, mAttachmentControl);
                    }
                });
    }


    /**
     * Extracts share ids from an inner URL whose first parameter is "work_sheet_row". At least
     * five parameters with a non-empty fifth are required. For example, params [work_sheet_row, A,
     * x, R, W] give appId A, rowId R and worksheetId W; params[2] is not used. Any parsing
     * exception is only printed.
     */
    @Override
    public void getRowByInnerUrl(String url) {
        String[] params;
        try {
            params = StringUtil.getParams(Uri.parse(url));
            if (params != null && params[0].equals("work_sheet_row")) {
                WorkSheetShareIds workSheetShareIds = null;
                try {
                    if (params.length > 4) {
                        if (!TextUtils.isEmpty(params[4])) {
                            workSheetShareIds = new WorkSheetShareIds();
                            workSheetShareIds.appId = params[1];
                            workSheetShareIds.worksheetId = params[4];
                            workSheetShareIds.rowId = params[3];
                            mView.renderShareInfo(workSheetShareIds);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the record history with fixed query arguments and reports the length of mDatas in
     * that single response as the draft count. While the request runs, the loading view is shown.
     * A null entity or a null data array produces no callback.
     */
    @Override
    public void getDraftRowsCount(String appId, String workSheetId) {
        mWorkSheetViewData.getNewWorkSheetRecordHistory(workSheetId, "", 1, "", "", getString(R.string.title), 1, 1, 20, false, 21, getString(R.string.unnamed), appId, "")
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>loadingView(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        if (workSheetRecordHistoryEntity != null && workSheetRecordHistoryEntity.mDatas != null) {
                            mView.renderDraftCount(workSheetRecordHistoryEntity.mDatas.length);
                        }
                    }
                });
    }


}
