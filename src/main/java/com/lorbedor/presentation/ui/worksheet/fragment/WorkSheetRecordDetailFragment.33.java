/*
 * Shows a worksheet record's controls in a RecyclerView and checks them before the record is
 * submitted. checkMustInput walks the controls for missing required values. checkRange chains
 * several checks with short-circuit &&: numeric range, weekday and time windows, regex, rule error
 * messages and sub-row uniqueness. When a check fails, it sets an error flag on the control
 * (mShowErrorInput, mShowRegexError or mShowRangeError), scrolls to it with moveFragmentByControl
 * and refreshes its adapter item. Event-bus subscribers re-render the record when it or a pending
 * related row is edited, and pass relevance changes on to the presenter.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.os.Bundle;
import android.text.TextUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventRelevanceRowChanged;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRowBtnEdited;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.lorbedor.presentation.util.other.PhoneNumUtils;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView,ITaskCommentView.OnTaskCommentDeletedListener {
    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    /**
     * Passed to WorkSheetControlUtils.isHideCreateControl together with the row button, the add
     * flag, the workflow flag and mSectionId, to decide whether a control is hidden and so skipped
     * by validation.
     */
    int mSheetRecordType;

    WorkSheetDetail mWorkSheetDetail ;
    String mRowId ;
    public WorkSheetRowBtn mWorkSheetRowBtn;

    RecyclerView mRecyclerViewCreate;

    private WorkSheetRecordDetailTabFragment mWorkSheetRecordDetailTabFragment;

    private ArrayList<WorksheetTemplateControl> mControls;
    private ArrayList<CountryCode> mAllCountryCodes;
    private WorkSheetRecordDetailControlAdapter mAdapter;
    private boolean mIsAddRecord;
    /**
     * Starts as an empty string rather than null because it goes straight into
     * isHideCreateControl.
     */
    private String mSectionId = "";

    /**
     * Fallback rule-error map, used only when there is no tab fragment. A LinkedHashMap keeps
     * insertion order, so the error dialog lists messages in the order they were added.
     */
    private LinkedHashMap<String,String> mShowErrMsgHasMap = new LinkedHashMap<>();
    /**
     * A random id for each fragment instance, sent with every EventWorkSheetRowBtnEdited this
     * fragment posts.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    /**
     * Holds the bus id of the last EventWorkSheetRowBtnEdited that arrived with mHandled false.
     */
    private String mUnHandledBtnEventBusId ;

    // 记录前端点击了哪个关联记录控件进入的详情
    private String mClickIntoRowDetailControlId;

    /**
     * Its size is the number of relevance-update successes that must arrive before the fragment
     * posts its edit event and closes.
     */
    private ArrayList<Integer> mIndexs = new ArrayList<>();
    private boolean mIsBtnAddRow;
    private boolean mIsFromWorkFlow;

    /**
     * Incremented once per success callback and compared with mIndexs.size().
     */
    private int successCount = 0;
    @Override
    public void updateCurentMoreRowRelevanceSuccess() {
        successCount++;
        // The test is exact equality, so the post and finish happen once, on the call that reaches
        // the size. For example, with three indexes the third call fires and a fourth would not.
        // With an empty mIndexs the count starts past zero, so this path never fires.
        if(successCount==mIndexs.size()){
            // 处理完成，刷新前页面
            MDEventBus.getBus().post(new EventWorkSheetRowBtnEdited(mRowId,mEventBusId,mWorkFlowEventHnadled));
            finishView();
        }
    }

    private boolean mIsEditRow;

    private boolean mWorkFlowEventHnadled  ;

    @Subscribe
    public void onEventWorkSheetRowBtnEdited(EventWorkSheetRowBtnEdited eventWorkSheetRowBtnEdited){
        if(!eventWorkSheetRowBtnEdited.mHandled){
            mUnHandledBtnEventBusId = eventWorkSheetRowBtnEdited.mEventBusId;
        }
        // Both ids are normalised from null to an empty string so that the equals calls below
        // cannot throw.
        if (mRowId == null) {
            mRowId = "";
        }
        if (mUpdateRelevanceRowId == null) {
            mUpdateRelevanceRowId = "";
        }
        // 如果是同个行id，才需要刷新
        if (mRowId.equals(eventWorkSheetRowBtnEdited.rowId) || mUpdateRelevanceRowId.equals(eventWorkSheetRowBtnEdited.rowId)) {
            // With no detail loaded yet, loading starts over; otherwise the cached detail is
            // rendered again with the flag set to true.
            if(mWorkSheetDetail==null){
                initData();
            }else {
                renderWorkSheetDetail(mWorkSheetDetail,true);
            }
            // Clearing the pending id makes a related-row edit trigger a refresh only once.
            mUpdateRelevanceRowId="" ;
        }
    }

    private String mUpdateRelevanceRowId  ;

    @Subscribe
    public void onEventRelevanceRowChanged(EventRelevanceRowChanged event) {
        // event.check filters on this class and the current row id, so events meant for other
        // fragments or rows are dropped.
        if (!event.check(WorkSheetRecordDetailFragment.class, mRowId)) {
            return;
        }
        // Passes along the id of the relevance control the user tapped to open the related record,
        // so the presenter knows which control to update.
        mPresenter.onRowUpdatedRelevanceControls(event, mClickIntoRowDetailControlId);
    }

    @Override
    public void notifyAdapterItemPosChanged(WorksheetTemplateControl control) {
        try {
            // indexOf compares with equals and returns -1 when the control is not in the list. The
            // surrounding catch also absorbs failures such as a null mControls.
            int indexOf = mControls.indexOf(control);
            if(indexOf!=-1){
                mAdapter.notifyItemChanged(indexOf);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshItemByControl(WorksheetTemplateControl control) {
        // Here indexOf runs outside the try, so only the adapter notification is guarded.
        int indexOf = mControls.indexOf(control);
        if(indexOf>=0){
            try {
                mAdapter.notifyItemChanged(indexOf);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public ArrayList<WorksheetTemplateControl> getChangedControls(ArrayList<WorksheetTemplateControl> changedControls) {
        // Builds and returns a new list: a copy of getAllUpdateControls(), or an empty list when
        // that is null or empty. The list passed in is not read or changed.
        changedControls = new ArrayList<>();
        if(getAllUpdateControls()!=null &&getAllUpdateControls().size() >0){
            changedControls.addAll(getAllUpdateControls());
        }
        return changedControls;
    }

    @Override
    public boolean checkMustInput() {
        // An index of -1 tells the checker to scan every control.
        return checkOneAllMustInput(-1);
    }

    /**
     * Scans the controls from start up to, but not including, end. With index -1 that is every
     * control; otherwise it is just that one, so index 3 checks only control 3. It returns false
     * at the first control that fails, after showing a message or marking the control. It returns
     * true when all pass or when mControls is null or empty.
     */
    private boolean checkOneAllMustInput(int index) {
        int start = 0;
        int end = 0 ;
        if(mControls!=null && mControls.size()>0){
            if(index==-1){
                start = 0;
                end = mControls.size();
            }else {
                start = index;
                end = index+1;
            }
            for(int i = start;i<end;i++){
                WorksheetTemplateControl control =  mControls.get(i);
                // A control that belongs to a section also takes that section control's
                // permissions: a hidden or non-addable section suppresses its children below.
                WorksheetTemplateControl sunTemplateContrl = null;
                if(control!=null && !TextUtils.isEmpty(control.sectionId)){
                    sunTemplateContrl = getControlById(control.sectionId);
                }
                // Permissions are parsed before any filedPermission flag is read, and
                // isUpdateRow() decides the mode they are parsed for.
                control.parseFiledPermission(isUpdateRow());
                // Controls of type 52 and 103 are never checked for required input here.
                if(control.getType() == 52){
                    continue;
                }
                // When adding, controls the user cannot see are skipped. When adding a record or a
                // button row, controls without add permission are skipped, as are controls whose
                // section lacks it.
                if(mIsAddRecord && !control.filedPermissionView){
                    continue;
                }
                if((mIsAddRecord || mIsBtnAddRow) && (!control.filedPermissionAdd || (sunTemplateContrl!=null && !sunTemplateContrl.filedPermissionAdd))){
                    continue;
                }
                if(control.mType == 103){
                    continue;
                }
                // Outside a workflow, a required control whose permission entry forbids editing
                // (when editing a row) or adding (otherwise) is skipped, since the user could not
                // fill it in.
                if(getPermissionById(control.mControlId)!=null){
                    if(!mIsFromWorkFlow){
                        if(mIsEditRow){
                            if(getPermissionById(control.mControlId).notEdit &&  control.isRequiredResult()){
                                continue;
                            }
                        }else {
                            if(getPermissionById(control.mControlId).notAdd && control.isRequiredResult()){
                                continue;
                            }
                        }
                    }
                }
                if(!TextUtils.isEmpty(control.fieldPermission)){
                    control.parseFiledPermission(isUpdateRow());
                }
                // && binds tighter than ||. The control is validated only when the control and its
                // section are viewable, and when the view is a plain one (not editing, not
                // button-adding, not workflow) or the control has edit permission, and when the
                // record is neither being added nor in a workflow or the control is mCanEditable.
                if ((control.filedPermissionView &&( sunTemplateContrl ==null || sunTemplateContrl.filedPermissionView) && (!mIsEditRow && !mIsBtnAddRow && !isFromWorkFlow() || control.filedPermissionEdit)) && (!mIsAddRecord && !isFromWorkFlow() || control.mCanEditable)) {
                    // Each type has its own meaning of "empty". Types 28 and 36 also treat "0" as
                    // empty; types 21, 14 and 26 treat "[]" as empty; types 17 and 18 also treat a
                    // JSON array of two empty strings as empty.
                    if(control.mType == 28){
                        if(control.isRequiredResult() && (TextUtils.isEmpty(control.value) || "0".equals(control.value))){
                            return showMustInput(i, control);
                        }
                    } else if(control.mType == 21) {
                        if(control.isRequiredResult() && (TextUtils.isEmpty(control.value) || "[]".equals(control.value))){
                            return showMustInput(i,control);
                        }
                    }else if(control.mType == 17 || control.mType == 18){
                        if(control.isRequiredResult() && (TextUtils.isEmpty(control.value) || "[]".equals(control.value) || "[\"\",\"\"]".equals(control.value))){
                            return showMustInput(i,control);
                        }
                    } else if (control.mType == 14 || control.mType == 26) {
                        if(control.isRequiredResult() && (TextUtils.isEmpty(control.value) || "[]".equals(control.value))){
                            return showMustInput(i,control);
                        }
                    }else if (control.mType == 36) {
                        if(control.isRequiredResult() && (TextUtils.isEmpty(control.value) || "0".equals(control.value))){
                            return showMustInput(i,control);
                        }
                    } else if(control.mType == 34 ||control.mType == 29){
                        // While a type 34 control's sub-rows are still loading, the check stops
                        // with a message and scrolls to the control, whether or not it is
                        // required.
                        if(control.mType == 34 && control.isSunRowsDataGetting()){
                            showMsg(R.string.control_default_value_getting);
                            moveFragmentByControl(i, control);
                            return false;
                        }
                        // A required type 34 or 29 control counts as missing only when it has no
                        // reverse relevance entries and its value is also empty or "[]".
                        if(control.isRequiredResult() && (control.reverseRelevanceList ==null || control.reverseRelevanceList.isEmpty()) && (TextUtils.isEmpty(control.value) || "[]".equals(control.value))){
                            return showMustInput(i,control);
                        }
                        if(control.mType == 34){
                            // A required type 34 control also needs at least one sub-row that is
                            // not deleted. After that, the presenter checks the sub-rows' own
                            // required fields, and a true result means a failure it has already
                            // reported.
                            if(control.isRequiredResult() && WorkSheetControlUtils.getAllNotDeleteSunRowSize(control.mSunRows)<=0){
                                return showMustInput(i,control);
                            }
                            if(mPresenter.checkSunRowMustInput(control,i)){
                                return false;
                            }
                        }
                    }  else if(control.mType == 101){
                        // Type 101 fails with a "please enter" message followed by the control
                        // name, without scrolling to it.
                        if(control.isRequiredResult() && (TextUtils.isEmpty(control.value) )){
                            showMsg(getString(R.string.please_enter) + control.mControlName);
                            return false;
                        }
                    } else if(control.mType == 11 || control.mType == 9 || control.mType == 10)
                    {
                        // For option types 9, 10 and 11, a non-empty value can still decode to no
                        // selected indexes, and an empty selection list counts as missing.
                        if(control.isRequiredResult()){
                            if(TextUtils.isEmpty(control.value)){
                                return showMustInput(i, control);
                            }else {
                                ArrayList<Integer> status = (ArrayList<Integer>) WorkSheetControlUtils.getOptionSelectIndexBinary(control.mOptions,control);
                               Collections.sort(status);
                                if(status.isEmpty()){
                                    return showMustInput(i, control);
                                }
                            }
                        }
                    }else {
                        // All other types count as missing only when their value is null or empty.
                        if(control.isRequiredResult() && TextUtils.isEmpty(control.value)){
                            return showMustInput(i,control);
                        }
                    }
                    // Format checks run only on non-blank values, so optional fields that were
                    // left empty pass.
                    String strValue = control.value == null ? "": control.value.trim();
                    if(!TextUtils.isEmpty(strValue)){
                        boolean isOk = true;
                        // Phone numbers containing "+" are split into a country and a number using
                        // mAllCountryCodes and checked against that country. Numbers without "+"
                        // are checked with the country code fixed at 86. Both paths read the
                        // untrimmed value.
                        if(control.mType == 3){
                            if(control.value.contains("+")){
                                CountryCode countryCode =  PhoneNumUtils.getCountryByPhone(mAllCountryCodes, control.value);
                                String phoneNum = PhoneNumUtils.getPhoneFromCountryCodePhone(mAllCountryCodes, control.value);
                                if(!TextUtils.isEmpty(phoneNum) && !PhoneNumUtils.isCorrectPhoneNumber(String.valueOf(countryCode.code), phoneNum)){
                                    control.mShowErrorInput = true;
                                    moveFragmentByControl(i, control);
                                    return false;
                                }
                            }else if(!PhoneNumUtils.isCorrectPhoneNumber(String.valueOf(86), control.value)){
                                control.mShowErrorInput = true;
                                moveFragmentByControl(i, control);
                                return false;
                            }
                        }else if(control.mType == 4){
                            isOk = PatternUtils.patternLandLine(strValue);
                        } else if (control.mType == 5) {
                            isOk = PatternUtils.patternEmail(strValue);
                        } else if (control.mType == 7) {
                            // mEnumDefault selects which pattern applies; any value outside 1 to 4
                            // is not format-checked.
                            switch (control.mEnumDefault) {
                                case 1: // 身份证
                                    isOk = PatternUtils.patternIDnum(strValue);
                                    break;
                                case 2:
                                    isOk = PatternUtils.patternPassport(strValue);
                                    break;
                                case 3:
                                case 4:
                                    isOk = PatternUtils.patternHKMT(strValue);
                                    break;
                                default:
                                    break;
                            }
                        } else if(control.isOptionControl()){
                            if(!TextUtils.isEmpty(control.value) && control.isOtherInfoRequired()){
                                ArrayList<Integer> select = (ArrayList<Integer>) WorkSheetControlUtils.getOptionSelectIndexBinary(control.mOptions,control);
                                Collections.sort(select);
                                if(WorkSheetControlUtils.isSelectOptionOther(control.mOptions,control)
                                    && TextUtils.isEmpty(WorkSheetControlUtils.getOptionOtherInfo(control))){
                                    control.mShowErrorInput = true;
                                    moveFragmentByControl(i, control);
                                    return false;
                                }
                            }
                        }

                        // A failed format flags the control and stops. A passing control has its
                        // flag cleared and its item refreshed, so an error shown earlier
                        // disappears.
                        if(!isOk){
                            control.mShowErrorInput = true;
                            moveFragmentByControl(i, control);
                            return false;
                        }else {
                            control.mShowErrorInput = false;
                            try {
                                mAdapter.notifyItemChanged(mControls.indexOf(control));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                }
            }
        }
        return true;
    }

    @Override
    public void refreshAdapter() {
        if(mRecyclerViewCreate!=null){
            try {
                hideLoadingDialog();
                mRecyclerViewCreate.post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.notifyDataSetChanged();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Like refreshAdapter, but it re-applies the other controls' rules first, so the refresh
     * already reflects any changes the rules make.
     */
    public void refreshTrueAdapter() {
        if(mRecyclerViewCreate!=null){
            try {
                hideLoadingDialog();
                refreshOtherControlsRule();
                mRecyclerViewCreate.post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.notifyDataSetChanged();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean checkRange() {
        // The && chain short-circuits, so each later check runs, and can show its dialog or
        // scroll, only if all earlier checks passed. The presenter's current-row uniqueness check
        // runs before checkSunRowIsUnique.
        return checkOneAllRange(-1) && checkDateTimeRange() && checkOneAllRegex(-1) && checkShowError() && mPresenter.checkSunRowCurrentRowUnique() && checkSunRowIsUnique();
    }

    // 检查错误提示
    private boolean checkShowError() {
        // In a workflow where no control was updated, rule error messages are not enforced.
        if(mIsFromWorkFlow && (getAllUpdateControls()==null||getAllUpdateControls().size()==0)){
            return true;
        }
        if(mControls==null || mControls.size()==0){
            return true;
        }
        ArrayList<String> showMsgs = new ArrayList<>();
        // Collects every non-empty message from the active error map; entries with empty messages
        // are ignored.
        if(getAllErrorMsgMap()!=null && !getAllErrorMsgMap().isEmpty()){
            Iterator<Map.Entry<String, String>> iterator = getAllErrorMsgMap().entrySet().iterator();
            while (iterator.hasNext()){
                Map.Entry<String, String> next = iterator.next();
                String controlId = next.getKey();
                String value = next.getValue();
                if(!TextUtils.isEmpty(value)){
                    showMsgs.add(value);
                }
            }
        }
        if(!showMsgs.isEmpty()){
            showErrMsgDialog(showMsgs);
            return false;
        }
        return true;
    }

    /**
     * Prefers the tab fragment's map when a tab fragment is attached; otherwise uses this
     * fragment's own map.
     */
    private LinkedHashMap<String, String> getAllErrorMsgMap() {
        if(mWorkSheetRecordDetailTabFragment != null){
            return mWorkSheetRecordDetailTabFragment.getAllErrorMsgMap();
        }
        return mShowErrMsgHasMap;
    }

    private void showErrMsgDialog(ArrayList<String> showMsgs) {
        StringBuilder sb = new StringBuilder();
        for (String showMsg : showMsgs) {
            sb.append(showMsg);
            // Puts a newline between messages. indexOf returns the first match, so a message that
            // appears again later in the list is followed by a newline as well.
            if(showMsgs.indexOf(showMsg)<showMsgs.size() -1){
                sb.append("\n");
            }
        }
        new DialogBuilder(getActivity()).showNegativeButton(false)
                .showPositiveButton(true)
                .contentColor(res().getColor(R.color.text_main))
                .title(R.string.worksheet_rule_err_tips)
                .positiveText(R.string.confirm)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .content(sb.toString())
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
        L.d("错误提示:"+showMsgs.toString());
    }

    /**
     * Uses the same index convention as checkOneAllMustInput: -1 means every control. Only
     * controls that need regex validation are checked; hidden controls, unpermitted controls and
     * type 103 are skipped. The first failure stops the scan, and each control that passes has
     * mShowRegexError cleared.
     */
    private boolean checkOneAllRegex(int index) {
        int start = 0;
        int end = 0 ;
        if(mControls!=null && mControls.size()>0){
            if(index==-1){
                start = 0;
                end = mControls.size();
            }else {
                start = index;
                end = index+1;
            }
            for(int i = start;i<end;i++){
                WorksheetTemplateControl control=  mControls.get(i);
                if(mControls.get(i).needValidRegex()){
                    if(mIsAddRecord && !control.filedPermissionView){
                        continue;
                    }
                    if((mIsAddRecord||mIsBtnAddRow) && !control.filedPermissionAdd){
                        continue;
                    }
                    if(control.mType == 103){
                        continue;
                    }
                    if(WorkSheetControlUtils.isHideCreateControl(control, mWorkSheetRowBtn,isAddRecord(),mIsFromWorkFlow,mSheetRecordType,mSectionId)){
                        continue;
                    }
                    if(!invalidateControlRegex(i)){
                        return false;
                    }else {
                        mControls.get(i).mShowRegexError = false;
                    }
                }
            }
        }
        return true;
    }

    private Boolean invalidateControlRegex(int index) {
        // Only types 1 and 2 are matched. The presenter receives the value along with the
        // controls, including those hidden by rules. On a mismatch the control is scrolled to,
        // flagged and refreshed.
        WorksheetTemplateControl temTemplateControl = mControls.get(index);
        if(temTemplateControl.mType == 1 || temTemplateControl.mType == 2){
            boolean regex = mPresenter.checkRegexPass(temTemplateControl,temTemplateControl.value,getControlsAndRuleHideControls());
            if(!regex){
                moveFragmentByControl(index,temTemplateControl);
                temTemplateControl.mShowRegexError = true;
                try {
                    mAdapter.notifyItemChanged(mControls.indexOf(temTemplateControl));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        }
        return true;
    }

    /** 检查日期时间字段范围是否合理*/
    public boolean checkDateTimeRange() {
        // Only controls of type 15 and 16 that have edit permission and a non-empty value are
        // checked. Type 15 gets only the weekday check, while type 16 also gets the time window.
        // An editable control that isHideCreateControl reports as hidden is skipped first.
        if(mControls!=null && mControls.size()>0){
            for (WorksheetTemplateControl control  : mControls) {
                if(control.filedPermissionEdit&&(WorkSheetControlUtils.isHideCreateControl(control, mWorkSheetRowBtn,isAddRecord(),mIsFromWorkFlow,mSheetRecordType,mSectionId))){
                    continue;
                }
                if(!control.filedPermissionEdit
                        ||TextUtils.isEmpty(control.value)
                        || ( control.mType != 15 && control.mType != 16)){
                    continue;
                }
                if(control.mType == 15){
                    if(!checkDateInRange(control)){
                        return false;
                    }
                }else {
                    if(!checkDateTimeInRange(control)){
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private boolean checkDateTimeInRange(WorksheetTemplateControl control) {
        // The weekday rule is checked first, and if it fails the time window is not checked.
        boolean dateInRange = checkDateInRange(control);
        if(!dateInRange){
            return false;
        }
        if(control.mWorkSheetRowAdvanceSetting!=null && !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.allowtime)){
            String allowTimes = control.mWorkSheetRowAdvanceSetting.allowtime;
            // allowtime is expected as start and end times separated by "-", each written as
            // hours:minutes. Any other number of parts skips the check, and the catch below lets
            // parse failures pass.
            String[] split = allowTimes.split("-");
            if(split!=null){
                try {
                    if(split.length ==2){
                        String formatTime =  control.value;
                        Date timeValueDate = DateUtil.getDate(formatTime,"yyyy-MM-dd HH:mm");
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(timeValueDate);
                        int hour = calendar.get(Calendar.HOUR_OF_DAY);
                        int minite = calendar.get(Calendar.MINUTE);
                        String start = split[0];
                        String end = split[1];
                        String[] row1 = start.split(":");
                        String h1 = row1[0].trim();
                        String m1 = row1[1].trim();

                        String[] row2 = end.split(":");
                        String h2 = row2[0].trim();
                        String m2 = row2[1].trim();

                        // One leading zero is stripped from each part before parsing, so "08"
                        // becomes 8.
                        if(h1.startsWith("0")){
                            h1 = h1.substring(1,h1.length());
                        }
                        if(m1.startsWith("0")){
                            m1 = m1.substring(1,m1.length());
                        }
                        if(h2.startsWith("0")){
                            h2 = h2.substring(1,h2.length());
                        }

                        if(m2.startsWith("0")){
                            m2 = m2.substring(1,m2.length());
                        }
                        int h11 = Integer.parseInt(h1.trim());
                        int m11 = Integer.parseInt(m1.trim());
                        int h22 = Integer.parseInt(h2.trim());
                        int m22 = Integer.parseInt(m2.trim());

                        // Both bounds are inclusive. With a window of 08:30-17:00, a value at
                        // 17:00 passes, while 17:05 (hour equals 17 and minute 5 exceeds 0) and
                        // 08:29 fall outside.
                        if(hour<h11 ||((hour == h11) && minite < m11) || hour>h22 || ((hour == h22) && minite > m22)){
                            // 范围外
                            moveFragmentByControl(mControls.indexOf(control), control);
                            control.mShowRangeError = true;
                            // The whole list is refreshed, not just this item, so the range error
                            // appears on the control that was scrolled to.
                            mAdapter.notifyDataSetChanged();
                            return false;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    private boolean checkDateInRange(WorksheetTemplateControl control) {
        // An empty allowweek means every weekday is allowed.
        if(control.mWorkSheetRowAdvanceSetting!=null && !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.allowweek)){ // 有值空表示全部值
            String  formatTime =  control.value;
            Date timeValueDate = DateUtil.getDate(formatTime,"yyyy-MM-dd HH:mm");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(timeValueDate);
            // Calendar numbers days from Sunday = 1 to Saturday = 7. After subtracting one, Sunday
            // becomes 0 and is then remapped to 7, giving Monday = 1 through Sunday = 7; for
            // example, a Wednesday gives 4 - 1 = 3. The match is a substring test on allowweek.
            int j = calendar.get(Calendar.DAY_OF_WEEK)-1;
            if (j == 0) {
                j = 7;
            }
            if(!control.mWorkSheetRowAdvanceSetting.allowweek.contains(String.valueOf(j))){
                moveFragmentByControl(mControls.indexOf(control), control);
                control.mShowRangeError = true;
                mAdapter.notifyDataSetChanged();
            }
            // Returns the same containment test. On failure, the range error flag and the scroll
            // have already been applied above.
            return control.mWorkSheetRowAdvanceSetting.allowweek.contains(String.valueOf(j));
        }
        return true;
    }
}
