/*
 * Runs the OCR flow of a worksheet record detail screen: attachments are uploaded, their text is
 * recognized, and the recognized lines are matched to the record's form controls. doUpLoadTask
 * uploads each attachment. Once every item in the batch reports success, updateSuccessCount either
 * asks the presenter to OCR the whole batch for one OCR control or starts a text-detection task on
 * the first image. Detected lines arrive in onEventOcrResult, which pairs control names with the
 * line that follows them and falls back to pattern extraction when no name matches. It then hands
 * the candidates to a result list screen, and the user's picks come back through
 * onEventOCRResultSelect, which writes normalized values into the controls. A per-instance random
 * bus id ties every event back to this fragment.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrControl;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrMatchPercentText;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrOutData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.camera2.event.EventOCRControlBackData;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.OCRScanResultListActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventOCRResultSelect;
import com.lorbedor.presentation.ui.worksheet.event.EventOcrResult;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.lorbedor.presentation.util.other.MatcherUtil;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.qiniu.android.storage.UpCancellationSignal;
import com.tencentcloudapi.OcrHttpAsyncTask;
import com.tencentcloudapi.ocr.v20181119.models.TextDetection;

import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    private WorkSheetRecordDetailControlAdapter mAdapter;
    String mAppId;
    /**
     * The OCR control the current upload batch belongs to; updateSuccessCount starts control OCR
     * only when it is non-null and sends its id along with the image URLs.
     */
    private WorksheetTemplateControl mControl;
    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;
    RefreshLayout mRefreshLayout;
    WorkSheetDetail mWorkSheetDetail;
    String mWorkSheetId;
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    /**
     * Set to true by changeToOcrMode; nothing in this class sets it back to false.
     */
    private boolean mIsOcrBlackMode;
    //所有匹配文本字段
    private ArrayList<WorkSheetOcrControl> mMatchedControls = new ArrayList<>();
    /**
     * Accumulates detected lines across scans, each tagged with the scan counter value current
     * when it was added; a repeated text replaces its older entry instead of being stored twice.
     */
    private ArrayList<WorkSheetOcrControl> mAllControls = new ArrayList<>();
    /**
     * Read by the pattern-based fallback and by the selection handler, which iterates it without a
     * null check, so it must be populated before a selection event arrives.
     */
    private ArrayList<WorksheetTemplateControl> mControls;
    public OnRecordDetailActionListener mOnRecordDetailActionListener;


    //记录ocr扫描的图片张数
    private int mOcrImageIndex = 0;

    /**
     * Uploads one attachment of a batch; every item in uploadInfos is expected to go through this
     * method, because the OCR step only starts after the last item's completion reports success.
     */
    private void doUpLoadTask(AttachmentUploadInfo info, ArrayList<AttachmentUploadInfo> uploadInfos, boolean isOcrControl) {
        // Status 2 marks the item as in flight; onCompleted later moves it to 1 or 3, and only 1
        // counts toward the batch's success check.
        info.status = 2;
        util().qiNiuUploadManage().upload(info, getFileUploadGroupParam(),
                new UpCancellationSignal() {
                    @Override
                    public boolean isCancelled() {
                        // The upload polls this signal, so setting info.canceled from elsewhere
                        // stops the transfer at the next check.
                        return info.canceled;
                    }
                })
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(this))
                .compose(RxUtil.loadingView(this))
                .subscribe(new SimpleSubscriber<QiNiuUploadResult>() {
                    @Override
                    public void onNext(QiNiuUploadResult percent) {
                        // Stamped only on the first progress callback, so later progress reports
                        // do not overwrite the start time.
                        if (info.uploadTime == 0) {
                            info.uploadTime = System.currentTimeMillis();
                        }
                        info.setPercent(percent.percent);
                        L.d(String.format("Attachment: %s => %f", info.filename, info.percent));
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Completion alone does not mean success; the outcome comes from
                        // info.result, so a finished upload with a false result ends at status 3.
                        if (info.result) {
                            info.status = 1;
                        } else {
                            info.status = 3;
                        }

                        // doUploadOcr runs before the success count is rechecked, and the check
                        // runs after every completion, so the completion that brings the last item
                        // to status 1 is the one that triggers OCR.
                        doUploadOcr(uploadInfos, isOcrControl);
                        updateSuccessCount(uploadInfos, isOcrControl);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error marks the item 3 and skips updateSuccessCount, so this batch
                        // can no longer reach the all-succeeded state and its OCR step is not
                        // started from here.
                        info.status = 3;

                    }
                });
    }

    /**
     * Starts OCR only when every item has status 1. For example, with three items at 1, 1 and 2,
     * the count is 2 against a size of 3 and nothing happens until the third completes.
     */
    private void updateSuccessCount(ArrayList<AttachmentUploadInfo> uploadInfos, boolean isOcrControl) {
        int succssCount = 0;
        for (AttachmentUploadInfo info : uploadInfos) {
            if (info.status == 1) {
                succssCount++;
            }
        }
        // An empty list also passes this check (0 equals 0); the non-control branch then reads
        // index 0, so callers are expected to pass at least one item.
        if (succssCount == uploadInfos.size()) {
            if (isOcrControl) {
                if (mControl != null) {
                    ArrayList<String> urls = new ArrayList<>();
                    for (AttachmentUploadInfo info : uploadInfos) {
                        // Joins server and key with exactly one slash: server "s" with key "k"
                        // gives "s/k", and server "s/" with the same key also gives "s/k".
                        urls.add(info.server + (info.server.endsWith("/") ? "" : "/") + info.key);
                    }
                    // The URL list is built in the same order as uploadInfos, and both are passed
                    // to the presenter together with mControl.
                    mPresenter.startOcr(mWorkSheetId, mControl.mControlId, urls, uploadInfos, mControl);
                }
            } else {
                // Only the first upload is sent to the detection task, joined with a plain slash;
                // mEventBusId is passed so that results carrying it pass the check in
                // onEventOcrResult.
                AttachmentUploadInfo info = uploadInfos.get(0);
                new OcrHttpAsyncTask().execute(info.server + "/" + info.key, mEventBusId);
            }
        }
    }

    @Override
    public void getOcrControlBack(WorkSheetOcrOutData data, ArrayList<AttachmentUploadInfo> uploadInfos, WorksheetTemplateControl control) {
        L.d("获取结果返回");
        // Wraps the presenter's result with this fragment's bus id and class, then hands it
        // straight to the handler instead of posting it on the event bus.
        EventOCRControlBackData eventOCRControlBackData = new EventOCRControlBackData(data, this.mEventBusId, getClass(), uploadInfos, control);
        onEventOCRControlBackData(eventOCRControlBackData);
    }

    public interface OnRecordDetailActionListener {
        void refreshMenu();

        void changeToEditMode(boolean isExiting);

        void refreshOwnerItem();

        void onLastSunRowClick();

        void onNextSunRowClick();

        void onNextRowClick();

        void changeToOcrBlackMode(boolean isOcrMode);

    }

    @Override
    public void hideRefresh() {
        // Stops the spinner only when refresh is enabled and currently running, so calling this at
        // other times changes nothing.
        if (mRefreshLayout.isEnabled() && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.postRefreshing(false);
        }
    }

    /**
     * Controls changed since the last save; clearLastModifyControlsList empties it, and any
     * exception during the clear is only logged.
     */
    private ArrayList<WorksheetTemplateControl> mUpdateControls = new ArrayList<>();

    @Override
    public void clearLastModifyControlsList() {
        try {
            if (mUpdateControls != null && mUpdateControls.size() > 0) {
                mUpdateControls.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Generated once per fragment instance; every OCR event and the result list screen carry it,
     * and each handler uses event.check with it to ignore events meant for other instances.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    @Subscribe
    public void onEventOcrResult(EventOcrResult event) {
        // The loading dialog is hidden and the scan counter is advanced before the id check, so
        // events addressed to other instances also advance this fragment's counter.
        hideLoadingDialog();
        mOcrImageIndex++;
        if (event.check(mEventBusId)) {
            // An empty or null detection list only shows a toast; the matched list and OCR mode
            // are left untouched.
            if (event.mOCRTextDetections == null || event.mOCRTextDetections.isEmpty()) {
                util().toastor().showToast(R.string.no_match_text);
            } else {
                //如果只是输入框
                if (isUpdateControlIsTextInput()) {
                    // For a plain text input, all detected lines are joined in order, each
                    // followed by a newline, and inserted as one value; no control matching
                    // happens.
                    StringBuilder content = new StringBuilder();
                    for (TextDetection textDetection : event.mOCRTextDetections) {
                        content.append(textDetection.getDetectedText());
                        content.append("\n");
                    }
                    quickInputContentSet(content.toString(), false);
                } else {
                    // OCR mode is switched on before any matching, so it stays on even when
                    // nothing matches and no result screen opens.
                    changeToOcrMode();
                    mMatchedControls.clear();
                    // For each new line, removes the first stored entry with the same text (at
                    // most one per line) so that the following loop re-adds it under the current
                    // scan number.
                    if (!mAllControls.isEmpty()) {
                        for (TextDetection textDetection : event.mOCRTextDetections) {
                            Iterator<WorkSheetOcrControl> it = mAllControls.iterator();
                            while (it.hasNext()) {
                                WorkSheetOcrControl control = it.next();
                                if (TextUtils.equals(control.mValue, textDetection.getDetectedText())) {
                                    it.remove();
                                    break;
                                }
                            }
                        }
                    }
                    // Every new line is stored, including lines whose text appeared in earlier
                    // scans.
                    for (TextDetection textDetection : event.mOCRTextDetections) {
                        WorkSheetOcrControl control = new WorkSheetOcrControl();
                        control.mValue = textDetection.getDetectedText();
                        control.imageIndex = mOcrImageIndex;
                        mAllControls.add(control);
                    }
                    if (mWorksheetTemplateEntity != null && mWorksheetTemplateEntity.mControls != null) {
                        //常规控件文本匹配
                        for (WorksheetTemplateControl control : mWorksheetTemplateEntity.mControls) {
                            //排除 mEnumDefault2 为 10、11 的关联控件
                            if (control.mType == 29 && (control.mEnumDefault2 == 10 || control.mEnumDefault2 == 11)) {

                            } else {
                                Iterator<TextDetection> iterator = event.mOCRTextDetections.iterator();
                                List<WorkSheetOcrMatchPercentText> matchPercentTexts = new ArrayList<>();
                                //完全匹配后不再按匹配度选取
                                boolean fullyMatched = false;
                                while (iterator.hasNext()) {
                                    TextDetection textDetection = iterator.next();
                                    //当前索引
                                    int currentSearchIndex = event.mOCRTextDetections.indexOf(textDetection);
                                    String expectValue = "";
                                    // The value for a label is the line that follows it; for the
                                    // last line, the lookup throws, the exception is caught, and
                                    // expectValue stays empty, so no match is recorded.
                                    try {
                                        TextDetection textDetection1 = event.mOCRTextDetections.get(currentSearchIndex + 1);
                                        expectValue = textDetection1.getDetectedText();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    //只有特定控件才能自动匹配填充
                                    if (control.canOcr()) {
                                        // An exact label match fills the control from the next
                                        // line; an empty normalized value is dropped, but
                                        // fullyMatched is still set, so no partial candidate is
                                        // used for this control.
                                        if (control.mControlName != null && textDetection.getDetectedText().equals(control.mControlName)) {
                                            try {
                                                WorkSheetOcrControl ocrControl = new WorkSheetOcrControl(control);
                                                ocrControl.mType = control.mType;
                                                ocrControl.mControlId = control.mControlId;
                                                ocrControl.mControlName = control.mControlName;
                                                ocrControl.mValue = handleWrapControlValue(expectValue, control);
                                                if (!TextUtils.isEmpty(ocrControl.mValue)) {
                                                    mMatchedControls.add(ocrControl);
                                                }
                                                fullyMatched = true;
                                                // Stops scanning lines for this control at the first
                                                // exact match, so a later occurrence of the same
                                                // label is ignored.
                                                break;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            //开始匹配度分割
                                            if (!TextUtils.isEmpty(control.mControlName)) {
                                                int matchCount = 0;
                                                // Counts how many characters of the control name
                                                // occur anywhere in the line. For name "Name" and
                                                // line "Name:", all 4 characters are found, giving
                                                // 4/4 = 1.0 against the name and 4/5 = 0.8 against
                                                // the line.
                                                for (int i = 0; i < control.mControlName.length(); i = i + 1) {
                                                    String subString = control.mControlName.substring(i, i + 1);
                                                    if (!TextUtils.isEmpty(textDetection.getDetectedText()) && textDetection.getDetectedText().contains(subString)) {
                                                        matchCount = matchCount + 1;
                                                    }
                                                }
                                                double percentMax = matchCount / (control.mControlName.length() * 1.0);
                                                double percentMin = matchCount / (textDetection.getDetectedText().length() * 1.0);
                                                // Both ratios equal 1.0 only when the line and the
                                                // name have the same length and every name character
                                                // occurs in the line, so a reordering of the name's
                                                // characters also counts as a full match.
                                                if (Math.max(percentMax, percentMin) == 1.0 && Math.min(percentMax, percentMin) == 1.0) {
                                                    //代表完全匹配
                                                    WorkSheetOcrControl ocrControl = new WorkSheetOcrControl(control);
                                                    ocrControl.mType = control.mType;
                                                    ocrControl.mControlId = control.mControlId;
                                                    ocrControl.mControlName = control.mControlName;
                                                    ocrControl.mValue = handleWrapControlValue(expectValue, control);
                                                    if (!TextUtils.isEmpty(ocrControl.mValue)) {
                                                        mMatchedControls.add(ocrControl);
                                                    }
                                                    fullyMatched = true;
                                                    break;
                                                } else {
                                                    // Keeps lines where the larger ratio is at least
                                                    // 0.5. In the "Name" vs "Name:" example, the larger
                                                    // ratio is 1.0 and the smaller 0.8, so the line
                                                    // becomes a candidate at its index.
                                                    if (Math.max(percentMax, percentMin) >= 0.5) {
                                                        WorkSheetOcrMatchPercentText workSheetOcrMatchPercentText = new WorkSheetOcrMatchPercentText(Math.max(percentMax, percentMin), Math.min(percentMax, percentMin), currentSearchIndex);
                                                        matchPercentTexts.add(workSheetOcrMatchPercentText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Only runs when no full match was found; after sorting with
                                // WorkSheetOcrMatchPercentText's own ordering, the first element
                                // is taken, and the line after its index supplies the value.
                                if (!fullyMatched && !matchPercentTexts.isEmpty()) {
                                    //多次匹配找到最大比例的匹配项
                                    Collections.sort(matchPercentTexts);
                                    WorkSheetOcrMatchPercentText result = matchPercentTexts.get(0);
                                    WorkSheetOcrControl ocrControl = new WorkSheetOcrControl(control);
                                    ocrControl.mType = control.mType;
                                    ocrControl.mControlId = control.mControlId;
                                    ocrControl.mControlName = control.mControlName;
                                    String value2 = "";
                                    try {
                                        // When the chosen candidate is the last line, this lookup
                                        // fails and value2 stays empty, so the control gets
                                        // nothing.
                                        TextDetection textDetection = event.mOCRTextDetections.get(result.index + 1);
                                        value2 = textDetection.getDetectedText();
                                    } catch (Exception ignored) {
                                        ignored.printStackTrace();
                                    }
                                    if (!TextUtils.isEmpty(value2)) {
                                        ocrControl.mValue = handleWrapControlValue(value2, control);
                                        if (!TextUtils.isEmpty(ocrControl.mValue)) {
                                            mMatchedControls.add(ocrControl);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    //如果没有通过字段匹配到 则直接匹配 邮箱 号码字段
                    if (mMatchedControls.isEmpty()) {
                        //邮箱，电话，身份证，护照 不通过字段匹配，而是直接匹配
                        handleCustomMatchValue(event, 5, -1);
                        handleCustomMatchValue(event, 3, -1);
                        //7-1是身份证号，2-是护照号码
                        handleCustomMatchValue(event, 7, 1);
                        handleCustomMatchValue(event, 7, 2);
                        // The four calls above each append the pairs they find; the result screen
                        // opens only if at least one pattern matched, otherwise OCR mode stays on
                        // without a list.
                        if (mMatchedControls != null && mMatchedControls.size() > 0) {
                            // The screen reads the candidates and the worksheet detail from
                            // WeakDataHolder, so both are stored before it starts; the detail key
                            // is suffixed with the worksheet id.
                            WeakDataHolder.getInstance().saveData("WorkSheetOcrControlScanKey", mMatchedControls);
                            WeakDataHolder.getInstance().saveData(OCRScanResultListActivity.WorkSheetDetailKey + mWorkSheetId, mWorkSheetDetail);
                            // The bus id passed here lets the user's selection come back as an
                            // EventOCRResultSelect that this fragment accepts.
                            Bundler.oCRScanResultListActivity(mEventBusId, mAppId, getCurrentRowId(), mWorkSheetId).start(getActivity());
                        }
                    } else {
                        // Once any label-based match exists, the email, phone, ID and passport
                        // pattern pass is skipped entirely.
                        WeakDataHolder.getInstance().saveData("WorkSheetOcrControlScanKey", mMatchedControls);
                        WeakDataHolder.getInstance().saveData(OCRScanResultListActivity.WorkSheetDetailKey + mWorkSheetId, mWorkSheetDetail);
                        Bundler.oCRScanResultListActivity(mEventBusId, mAppId, getCurrentRowId(), mWorkSheetId).start(getActivity());
                    }
                }
            }
        }
    }

    /**
     * Pairs the i-th control of the given type with the i-th value extracted from the lines. For
     * example, two email controls and three emails found fill both controls with the first two
     * emails, and the third is dropped.
     */
    private void handleCustomMatchValue(EventOcrResult event, int type, int enumDefault) {
        ArrayList<WorksheetTemplateControl> controlArr = getControlsByType(type, enumDefault);
        List<String> details = getMatchsByType(type, event.mOCRTextDetections, enumDefault);
        int countExit = 0;
        if (controlArr != null && controlArr.size() > 0 && details != null && details.size() > 0) {
            // countExit stays 0 when either list is empty, so the loop below adds nothing.
            countExit = Math.min(controlArr.size(), details.size());
        }
        for (int i = 0; i < countExit; i++) {
            WorksheetTemplateControl control = controlArr.get(i);
            WorkSheetOcrControl ocrControl = new WorkSheetOcrControl(control);
            ocrControl.mType = control.mType;
            ocrControl.mControlId = control.mControlId;
            ocrControl.mControlName = control.mControlName;
            ocrControl.mValue = details.get(i);
            // Empty extracted values are not added, so a control can be left out even inside the
            // paired range.
            if (!TextUtils.isEmpty(ocrControl.mValue)) {
                mMatchedControls.add(ocrControl);
            }
        }
    }

    /**
     * Collects every pattern hit of the requested kind across all lines, in line order, with
     * several hits from one line kept in their returned order; types other than 3, 5 and 7 yield
     * an empty list.
     */
    private List<String> getMatchsByType(int type, ArrayList<TextDetection> ocrTextDetections, int enumDefault) {
        List<String> returnList = new ArrayList<>();
        if (ocrTextDetections != null && ocrTextDetections.size() > 0) {
            for (TextDetection textDetection : ocrTextDetections) {
                List<String> values = new ArrayList<>();
                if (type == 5) {
                    values = PatternUtils.getEmailStringList(textDetection.getDetectedText());
                } else if (type == 3) {
                    values = PatternUtils.getTelphonesStringList(textDetection.getDetectedText());
                } else if (type == 7) {
                    // For type 7, only enumDefault 1 or 2 picks an extractor; any other value
                    // leaves the list empty.
                    if (enumDefault == 1) {
                        //查分是否是身份证
                        values = PatternUtils.getIDCardStringList(textDetection.getDetectedText());
                    } else if (enumDefault == 2) {
                        values = PatternUtils.getPassportCardStringList(textDetection.getDetectedText());
                    }
                }
                if (values != null && values.size() > 0) {
                    returnList.addAll(values);
                }
            }
        }
        return returnList;
    }

    /**
     * Scans mControls (not the template entity's list) and returns clones, so filling the results
     * does not alter the stored controls.
     */
    private ArrayList<WorksheetTemplateControl> getControlsByType(int type, int enumDefault) {
        ArrayList<WorksheetTemplateControl> controlArr = new ArrayList<>();
        if (mControls != null && mControls.size() > 0) {
            for (WorksheetTemplateControl control : mControls) {
                if (control.mType == type) {
                    // An enumDefault of -1 matches every control of the type; any other value must
                    // equal the control's mEnumDefault.
                    if (enumDefault == -1) {
                        controlArr.add(control.clone());
                    } else if (enumDefault == control.mEnumDefault) {
                        controlArr.add(control.clone());
                    }
                }
            }
        }
        return controlArr;
    }

    /**
     * Normalizes raw OCR text to what the control accepts and returns an empty string when nothing
     * fits or an exception is thrown; callers treat an empty result as no match.
     */
    private String handleWrapControlValue(String value, WorksheetTemplateControl control) {
        String targetValue = "";
        try {
            //数字控件 按小数位数处理
            if (control.mType == 6 || control.mType == 8) {
                // Takes the first number found in the text and formats it with the control's mDot
                // through getResultStringByDot.
                targetValue = getResultStringByDot(MatcherUtil.getFirstNumberByString(value), control.mDot);
            } else if (control.mType == 29) {//关联字段 直接使用原值
                targetValue = value;
            } else if (control.mType == 15 || control.mType == 16) {
                //如果是日期控件
                if (control.needOcrCheckRule()) {
                    // Date controls are only filled when needOcrCheckRule is true; otherwise
                    // targetValue stays empty and the control gets nothing.
                    if (control.mType == 15) {
                        String dateOfTime = PatternUtils.getFirstDateString(value);
                        // Type 15 first looks for a plain date; if none is found, it takes a
                        // date-time, parses it with seconds, and keeps only the date part.
                        if (TextUtils.isEmpty(dateOfTime)) {
                            //可能获取的是日期和时间混合字段
                            String dateTimeStr = PatternUtils.getFirstDateTimeString(value);
                            if (!TextUtils.isEmpty(dateTimeStr)) {
                                Date itemDate = DateUtil.getDate(dateTimeStr, "yyyy-MM-dd HH:mm:ss");
                                if (itemDate != null) {
                                    //只展示日期部分
                                    targetValue = DateUtil.getStr(itemDate, "yyyy-MM-dd");
                                }
                            }
                        } else {
                            Date itemDate = DateUtil.getDate(dateOfTime, "yyyy-MM-dd");
                            if (itemDate != null) {
                                targetValue = DateUtil.getStr(itemDate, "yyyy-MM-dd");
                            }
                        }
                    } else {//如果是日期时间则 优先匹配日期时间
                        // Type 16 first looks for a date-time; a plain date found instead is
                        // parsed and rendered in the minute-level date-time format.
                        String dateOfTime = PatternUtils.getFirstDateTimeString(value);
                        if (TextUtils.isEmpty(dateOfTime)) {
                            String dateStr = PatternUtils.getFirstDateString(value);
                            if (!TextUtils.isEmpty(dateStr)) {
                                Date itemDate = DateUtil.getDate(dateStr, "yyyy-MM-dd");
                                if (itemDate != null) {
                                    //需要变时间 日期格式 到日期时间格式
                                    targetValue = DateUtil.getStr(itemDate, "yyyy-MM-dd HH:mm");
                                }
                            }
                        } else {
                            Date itemDate = DateUtil.getDate(dateOfTime, "yyyy-MM-dd HH:mm");
                            if (itemDate != null) {
                                targetValue = DateUtil.getStr(itemDate, "yyyy-MM-dd HH:mm");
                            }
                        }
                    }
                }
            } else if (control.needOcrCheckRule()) {
                //需要依靠正则表达式验证
                switch (control.mType) {
                    case 3:
                        // Each regex branch keeps only the first hit in the text, so a line
                        // containing two numbers yields the first.
                        List<String> phones = PatternUtils.getTelphonesStringList(value);
                        if (phones != null && !phones.isEmpty()) {
                            targetValue = phones.get(0);
                        }
                        break;
                    case 4:
                        List<String> landlines = PatternUtils.getLandlineStringList(value);
                        if (landlines != null && !landlines.isEmpty()) {
                            targetValue = landlines.get(0);
                        }
                        break;
                    case 5:
                        List<String> emails = PatternUtils.getEmailStringList(value);
                        if (emails != null && !emails.isEmpty()) {
                            targetValue = emails.get(0);
                        }
                        break;
                    // A type-7 control whose mEnumDefault is neither 1 nor 2 gets an empty value.
                    case 7:
                        if (control.mEnumDefault == 1) {
                            //查分是否是身份证
                            List<String> idCards = PatternUtils.getIDCardStringList(value);
                            if (idCards != null && !idCards.isEmpty()) {
                                targetValue = idCards.get(0);
                            }
                        } else if (control.mEnumDefault == 2) {
                            List<String> passportCards = PatternUtils.getPassportCardStringList(value);
                            if (passportCards != null && !passportCards.isEmpty()) {
                                targetValue = passportCards.get(0);
                            }
                        }
                        break;
                }
            } else {
                // Controls without a check rule take the OCR text unchanged.
                targetValue = value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return targetValue;
    }

    /**
     * Tells the host through the optional listener first, then sets the local flag and the
     * adapter's mode; mAdapter must already be set.
     */
    private void changeToOcrMode() {
        if (mOnRecordDetailActionListener != null) {
            mOnRecordDetailActionListener.changeToOcrBlackMode(true);
        }
        mIsOcrBlackMode = true;
        mAdapter.setOcrBlackMode(true);
    }

    @Subscribe
    public void onEventOCRResultSelect(EventOCRResultSelect event) {
        if (event.check(mEventBusId)) {
            for (WorksheetTemplateControl control : mControls) {
                for (WorkSheetOcrControl ocrControl : event.mSelectedControls) {
                    if (control.mControlId.equals(ocrControl.mControlId)) {
                        ocrControl.mValue = handleWrapControlValue(ocrControl.mValue, control);
                        control.value = ocrControl.mValue;
                        // Type-29 controls also go through handleControlRelevanceFiledValue after
                        // their value is set.
                        if (control.mType == 29) {
                            //如果存在控件值自动填充
                            handleControlRelevanceFiledValue(control);
                        }
                    }
                }
            }
            // The adapter is refreshed once after all values are written rather than once per
            // control.
            changeToOcrMode();
            mAdapter.notifyDataSetChanged();
        }
    }

}
