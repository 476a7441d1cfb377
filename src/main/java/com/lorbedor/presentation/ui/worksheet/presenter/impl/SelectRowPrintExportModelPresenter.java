/*
 * Loads the print templates that apply to one worksheet row and opens the chosen one as a Word,
 * PDF, Excel or code-print preview. getModelList fetches the row and the template list together.
 * It drops templates whose filter conditions the row's field values fail, using
 * checkModelMatchFilter, which evaluates each condition list through isMatch. It then drops
 * template types by platform before handing the list to the view. Word and PDF links are either
 * built locally from NetConstant.API by getWordPreviewUrl or fetched from the server and cached on
 * the template object for reuse.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.net.actionlog.ActionLogRequestParam;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetPrintModel;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.domain.viewdata.action.ActionViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectRowPrintExportModelPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectRowPrintExportModelView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Presenter for the view that lists print and export templates for a row; every result is pushed
 * to the view through methods of ISelectRowPrintExportModelView, which T must implement.
 */
public class SelectRowPrintExportModelPresenter<T extends ISelectRowPrintExportModelView> extends BasePresenter<T> implements ISelectRowPrintExportModelPresenter {

    /**
     * Source of row details, template lists, print URLs and share URLs for every request made
     * here.
     */
    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Used only by addLog to record a print action.
     */
    private final ActionViewData mActionViewData;

    public SelectRowPrintExportModelPresenter(WorksheetViewData workSheetViewData, ActionViewData actionViewData) {
        mWorkSheetViewData = workSheetViewData;
        mActionViewData = actionViewData;
    }

    @Override
    public void getModelList(String workSheetId, String viewId, String appId, String rowId) {
        // Both requests run together, and zip waits for one item from each, so the filter below
        // sees the row's field values alongside the full template list. If either request fails,
        // onNext never runs and renderModelList is not called.
        Observable.zip(mWorkSheetViewData.getRowById(workSheetId, rowId, 1, "", appId, null, LanguageUtil.getLocalWebLang()),
                mWorkSheetViewData.getPrintList(workSheetId, viewId, null),
                new Func2<RowDetailData, ArrayList<WorkSheetPrintModel>, ArrayList<WorkSheetPrintModel>>() {
                    @Override
                    public ArrayList<WorkSheetPrintModel> call(RowDetailData rowDetailData, ArrayList<WorkSheetPrintModel> workSheetPrintModels) {
                        for (Iterator<WorkSheetPrintModel> iterator = workSheetPrintModels.iterator(); iterator.hasNext(); ) {
                            WorkSheetPrintModel model = iterator.next();
                            // Templates with no filter items are always kept. Only templates with
                            // conditions are tested against the row's controls, and they are
                            // removed from the list in place when they fail.
                            if (model.mFilterItems != null && model.mFilterItems.size() > 0) {
                                boolean b = checkModelMatchFilter(rowDetailData.receiveControls, model);
                                if (!b) iterator.remove();
                            }
                        }
                        return workSheetPrintModels;
                    }
                }).compose(RxUtil.<ArrayList<WorkSheetPrintModel>>common(mView))
                .compose(this.<ArrayList<WorkSheetPrintModel>>bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<WorkSheetPrintModel>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ArrayList<WorkSheetPrintModel> list) {
                        // When isPrivateAndVersionLowVersion reports true for "5.3.0", templates
                        // of type 5 are removed as well as type 0; otherwise only type 0 is
                        // removed. The null check guards both branches, but renderModelList still
                        // receives the list as it is.
                        if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.3.0") && null != list) {
                            for (Iterator<WorkSheetPrintModel> iterator = list.iterator(); iterator.hasNext();) {
                                WorkSheetPrintModel model = iterator.next();
                                if (model.mType == 0 || model.mType == 5) {//去掉本地打印
                                    iterator.remove();
                                }
                            }
                        } else if (null != list) {
                            for (Iterator<WorkSheetPrintModel> iterator = list.iterator(); iterator.hasNext();) {
                                WorkSheetPrintModel model = iterator.next();
                                if (model.mType == 0) {//去掉本地打印
                                    iterator.remove();
                                }
                            }
                        }
                        // The list may be empty when every template failed its filter or was
                        // removed by type.
                        mView.renderModelList(list);
                    }
                });
    }


    //判断当前打印对象模板是否符合过滤条件
    private boolean checkModelMatchFilter(ArrayList<WorksheetTemplateControl> controls, WorkSheetPrintModel model) {
        // Defaults to true, so a template counts as a match when its filter list is null or empty,
        // or when it is a flat list whose conditions reference no control present in the row.
        boolean isMatch = true;
        if (model.mFilterItems != null) {
            // The first item's mIsGroup decides the format of the whole list: false means the
            // items are plain conditions combined directly, and true means each item holds a
            // condition group in mGroupFilters.
            if (model.mFilterItems.size() > 0 && model.mFilterItems.get(0).mIsGroup == false) {//兼容移动端老数据 没有分组
                Boolean result = isMatch(model.mFilterItems, controls, model);
                if (null != result) {
                    isMatch = result;
                }
            } else if (model.mFilterItems.size() > 0 && model.mFilterItems.get(0).mIsGroup == true) {//分组计算方式
                ArrayList<Boolean> booleanList = new ArrayList<>();//存储比较结果
                ArrayList<String> splitList = new ArrayList<>();//存储比较结果之间的关系 && ||
                for (WorkSheetFilterItem workSheetFilterItem : model.mFilterItems) {
                    if (workSheetFilterItem.mGroupFilters != null && workSheetFilterItem.mGroupFilters.size() > 0) {
                        // Each group is evaluated on its own by isMatch. Groups that are empty, or
                        // whose conditions found no control, are left out entirely and add neither
                        // a result nor an operator.
                        Boolean result = isMatch(workSheetFilterItem.mGroupFilters, controls, model);
                        if (result == null) {//如果没有结果 就直接本次循环
                            continue;
                        }
                        booleanList.add(result);
                        // The operator comes from the group item itself, so booleanList and
                        // splitList stay the same length; for example, two groups with spliceType
                        // 1 and 0 give [r1, r2] and ["&&", "||"].
                        if (workSheetFilterItem.spliceType == 1) {
                            splitList.add("&&");
                        } else {
                            splitList.add("||");
                        }
                    }
                }
                //计算 booleanList splitList 的结果得到是否匹配
                isMatch = WorkSheetControlUtils.getFormulateBoolean(booleanList, splitList, model != null ? model.mName + " 分组计算" : "");
            }
        }
        return isMatch;
    }

    /**
     * Evaluates one flat list of conditions against the row's controls and returns the combined
     * result. It returns null when no condition could be evaluated because their controls are
     * absent, which lets callers tell "no usable condition" apart from false.
     */
    private Boolean isMatch(ArrayList<WorkSheetFilterItem> filterItems, ArrayList<WorksheetTemplateControl> controls, WorkSheetPrintModel model) {
        ArrayList<Boolean> booleanList = new ArrayList<>();//存储比较结果
        ArrayList<String> splitList = new ArrayList<>();//存储比较结果之间的关系 && ||
        for (WorkSheetFilterItem filterItemBean : filterItems) {
            WorkSheetFilterItem frontFilter = null;
            int index = filterItems.indexOf(filterItemBean);
            if (index > 1) {
                try {
                    frontFilter = filterItems.get(index - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            WorkSheetFilterItem afterFilter = null;
            try {
                if (index < filterItems.size() - 1) {
                    afterFilter = filterItems.get(index + 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            int spliceType = filterItemBean.spliceType;//关系1是&&，0是||

            /**=========================通过逻辑筛选规则和自定义控件类型 针对不同类型进行不同的筛选=================================**/
            String valueLeftText = "";
            // Conditions are matched to row fields by controlId. A condition whose control is
            // missing from the row is skipped and contributes to neither list.
            WorksheetTemplateControl currentControl = WorkSheetControlUtils.getControlById(controls, filterItemBean.controlId);
            if (currentControl == null) continue;
            // A null or empty value is normalised to "" before comparison. This writes into the
            // control object taken from the fetched row, so the row data itself changes.
            boolean isCurrentContained = (currentControl != null && TextUtils.isEmpty(currentControl.value)) ? true : false;
            if (isCurrentContained) {
                currentControl.value = "";
            }
            valueLeftText = currentControl.value;

            boolean resultItemIsShow = false;
            // The rule type selects which WorkSheetControlUtils checker applies, with types 6 to 8
            // sharing one checker. A rule type outside 1 to 8 leaves the result false, so such a
            // condition counts as failed rather than skipped.
            switch (currentControl.getFilterRuleTypeByType()) {
                case 1:
                    resultItemIsShow = WorkSheetControlUtils.checkTextTypeFilterMatch(filterItemBean, valueLeftText, false);
                    break;
                case 2:
                    resultItemIsShow = WorkSheetControlUtils.checkNumberTypeFilterMatch(filterItemBean, valueLeftText);
                    break;
                case 3:
                    resultItemIsShow = WorkSheetControlUtils.checkOptionTypeFilterMatch(filterItemBean, currentControl, false, null, null);
                    break;
                case 4:
                    resultItemIsShow = WorkSheetControlUtils.checkCheckBoxBooleanTypeFilterMatch(filterItemBean, currentControl);
                    break;
                case 5:
                    resultItemIsShow = WorkSheetControlUtils.newCheckDateTypeFilterMatch(filterItemBean, currentControl, null);
                    break;
                case 6:
                case 7:
                case 8:
                    resultItemIsShow = WorkSheetControlUtils.checkRelevanceRowTypeFilterMatch(filterItemBean, currentControl, false);
                    break;
            }
            booleanList.add(resultItemIsShow);
            // Any spliceType other than 1 is treated as "||". The operator is stored at the same
            // index as the result it belongs to.
            if (filterItemBean.spliceType == 1) {
                splitList.add("&&");
            } else {
                splitList.add("||");
            }
        }
        // Null here, rather than true or false, tells the caller that no condition applied.
        if (booleanList.isEmpty()) return null;
        //计算 booleanList splitList 的结果得到是否匹配
        return WorkSheetControlUtils.getFormulateBoolean(booleanList, splitList, model != null ? model.mName : "");
    }

    @Override
    public void getPrintWordPath(String printId, String appId, String worksheetId, String rowId, String worksheetName, String paperSize) {
        // The Word link is built locally, with no server request, and handed to the view together
        // with the template id.
        StringBuilder baseUrlBuilder = getWordPreviewUrl(printId, appId, worksheetId, rowId, worksheetName);
        mView.intoWordPreview(baseUrlBuilder.toString(), printId);
    }

    private StringBuilder getWordPreviewUrl(String documentId, String appId, String worksheetId, String rowid, String worksheetName) {
        StringBuilder urlBuilder = new StringBuilder();

        String host_url = NetConstant.API;
        if (host_url.endsWith("/")) {
            host_url = host_url.substring(0, host_url.length() - 1);
        }
        if (host_url.endsWith("/api")) {
            host_url = host_url.substring(0, host_url.lastIndexOf("/api"));
        }
        urlBuilder.append(host_url);
        if (!host_url.endsWith("/")) {
            urlBuilder.append("/");
        }
        urlBuilder.append("excelapi/ExportWord/ExportWord?");
        urlBuilder.append("id=" + documentId);
        urlBuilder.append("&worksheetId=" + worksheetId);
        urlBuilder.append("&rowId=" + rowid);
        urlBuilder.append("&appId=" + appId);
        urlBuilder.append("&projectId=" + worksheetName);
        urlBuilder.append("&accountId=" + getCurUserAccountId());
        urlBuilder.append("&timestamp=" + new Date().getTime());
        return urlBuilder;
    }

    @Override
    public void getPrintPdfPath(String printId, String appId, String worksheetId, String rowId, String worksheetName, String paperSize) {
        String wordUrl = "https://docview.example/wv/WordViewer/request.pdf?WOPIsrc=https%3A%2F%2Fdocview%2Eexample%2Foh%2Fwopi%2Ffiles%2F%40%2FwFileId%3FwFileId%3D";
        // The ExportWord URL is encoded twice, so a "/" becomes "%2F" and then "%252F". The result
        // is appended as the file id value of the viewer request, followed by the fixed access
        // parameters.
        String saveWordEncodeUrl = getWordPreviewUrl(printId, appId, worksheetId, rowId, worksheetName).toString();
        String encodeUrl = encodeURIComponent(encodeURIComponent(saveWordEncodeUrl));
        String preUrl = "&access_token=1&access_token_ttl=0&z=YOUR_DOCVIEW_TOKEN&type=printpdf";
        wordUrl = wordUrl + encodeUrl + preUrl;
        mView.intoPdfPreview(wordUrl, printId);
    }

    /**
     * Wraps URLEncoder with UTF-8, which turns spaces into "+" rather than "%20". If encoding
     * throws, the input is returned unchanged.
     */
    private String encodeURIComponent(String url) {
        try {
            url = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }

    @Override
    public void getPrintWordPdfPathByNet(WorkSheetPrintModel model, String appId, String worksheetId, String rowId, String workSheetName, int type, String paperSize) {
        // A URL cached on the template is reused for PDF and Word, so a repeat request of the same
        // type opens without a network call. Type 2 is never read from the cache and is always
        // fetched.
        if (model == null) return;
        // type: 0 pdf, 1 word, 2 excel
        if (type == 0 && !TextUtils.isEmpty(model.mPrintPdfUrl)) {
            mView.intoPdfPreview(model.mPrintPdfUrl, model.mId);
        } else if (type == 1 && !TextUtils.isEmpty(model.mPrintWordUrl)) {
            mView.intoWordPreview(model.mPrintWordUrl, model.mId);
        } else {
            // The fetched URL is stored back on the template object, which fills the cache checked
            // above. A type other than 0, 1 or 2 still makes the request but opens nothing.
            mWorkSheetViewData.getWorkSheetPrintUrl(model.mId, appId, worksheetId, rowId, workSheetName, type, paperSize)
                    .compose(RxUtil.<String>commonWithDialogDelay(mView))
                    .compose(this.<String>bindToDestroyEvent())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(String url) {
                            if (type == 0) {
                                model.mPrintPdfUrl = url;
                                mView.intoPdfPreview(url, model.mId);
                            } else if (type == 1) {
                                model.mPrintWordUrl = url;
                                mView.intoWordPreview(url, model.mId);
                            } else if (type == 2) {
                                model.mPrintExcelUrl = url;
                                mView.intoExcelPreview(url, model.mId);
                            }
                        }
                    });
        }


    }

    @Override
    public void addLog(String workSheetId, String rowId, String printId) {
        // Records the print under action log type 6, with the template id and row id as
        // parameters. The result of the "4.3.0" version check is passed as the last argument, and
        // the returned Boolean is ignored.
        mActionViewData.addLog(6, workSheetId, new ActionLogRequestParam(printId, rowId, null),
                OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "4.3.0"))
                .compose(RxUtil.<Boolean>commonNoShowError(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }
                });
    }

    @Override
    public void getCodePrintAndIntoPrint(WorkSheetPrintModel model, String appId, String worksheetId, String rowId, String viewId) {
        // Fetches the row and the code-print template together. The zip function replaces the
        // template's rowDetails with a new list holding only this row.
        Observable.zip(mWorkSheetViewData.getRowById(worksheetId, rowId, 1, "", appId, null, LanguageUtil.getLocalWebLang()), mWorkSheetViewData.getCodePrint(model), new Func2<RowDetailData, WorkSheetPrintModel, WorkSheetPrintModel>() {
            @Override
            public WorkSheetPrintModel call(RowDetailData rowDetailData, WorkSheetPrintModel model) {
                model.rowDetails = new ArrayList<>();
                model.rowDetails.add(rowDetailData);
                return model;
            }
        }).flatMap(new Func1<WorkSheetPrintModel, Observable<WorkSheetPrintModel>>() {
            @Override
            public Observable<WorkSheetPrintModel> call(WorkSheetPrintModel workSheetPrintModel) {
                // A share link is requested and attached only when config has source type 1 and
                // source URL type 2; any other template passes through unchanged.
                if (workSheetPrintModel != null && workSheetPrintModel.config != null
                        && workSheetPrintModel.config.getSourceType() == 1 && workSheetPrintModel.config.getSourceUrlType() == 2) {
                    // shareId is 2 when a row id is given and 1 when it is empty or null.
                    int shareId = !TextUtils.isEmpty(rowId) ? 2 : 1;
                    return mWorkSheetViewData.getWorksheetShareUrl(worksheetId, rowId, shareId, appId, viewId)
                            .map(new Func1<String, WorkSheetPrintModel>() {
                                @Override
                                public WorkSheetPrintModel call(String publicShareUrl) {
                                    // The link is set on the row in rowDetails whose id matches
                                    // rowId; if none matches, the template continues without a
                                    // link.
                                    RowDetailData rowDetailData = WorkSheetControlUtils.getRowDetailById(workSheetPrintModel.rowDetails, rowId);
                                    if (rowDetailData != null) rowDetailData.publicShareUrl = publicShareUrl;
                                    return workSheetPrintModel;
                                }
                            });
                }
                return Observable.just(workSheetPrintModel);
            }
        })
                .compose(RxUtil.<WorkSheetPrintModel>commonWithDialogDelay(mView))
                .compose(this.<WorkSheetPrintModel>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetPrintModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetPrintModel workSheetPrintModel) {
                        // Opens printing with the template whether or not a share link was
                        // attached.
                        mView.intoPrint(workSheetPrintModel);
                    }
                });

    }
}
