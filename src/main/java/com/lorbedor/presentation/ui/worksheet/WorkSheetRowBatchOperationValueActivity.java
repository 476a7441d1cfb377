/*
 * Lets the user pick one editable worksheet control and either clear it or set one new value, then
 * sends that choice for the rows in mRowIds to the presenter. setView builds the candidate list
 * from a template held in WeakDataHolder. It drops uneditable, hidden and non-batchable controls,
 * appends an owner entry and selects the first candidate. Choosing "set new value" opens an editor
 * that depends on the control type: an input screen, option dialog, date or time picker, area
 * dialog, member, department or role picker, or a rating popup. Every result, whether from a
 * listener callback or an event-bus subscription, writes mNewValue and calls refreshIsSetShow,
 * which updates mIsSetValue and so the confirm menu item; confirm validates the value and then
 * calls updateNewValue.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.SelectAreaDialogFragment;
import com.lorbedor.presentation.ui.task.event.EventDepartSelected;
import com.lorbedor.presentation.ui.task.event.EventRemoveCityValue;
import com.lorbedor.presentation.ui.task.event.EventRemoveDepartment;
import com.lorbedor.presentation.ui.task.event.EventSelectedArea;
import com.lorbedor.presentation.ui.task.event.EventSelectedCity;
import com.lorbedor.presentation.ui.task.event.EventSelectedProvince;
import com.lorbedor.presentation.ui.task.view.TaskControlSeekBarPopupWindow;
import com.lorbedor.presentation.ui.task.view.TaskControlStarPopupWindow;
import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventRowInput;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectProjectRoles;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorksheetControl;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowBatchOperationValuePresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRowBatchOperationValueView;
import com.lorbedor.presentation.ui.worksheet.view.SelectDepartmentDialogFragment;
import com.lorbedor.presentation.ui.worksheet.widget.DateWheelPickerDialogFragment;
import com.lorbedor.presentation.ui.worksheet.widget.SelectOptionDialog;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorkSheetRowBatchOperationValueActivity extends BaseActivityV2 implements IWorkSheetRowBatchOperationValueView {

    /**
     * Injected by Dagger in initInjector and handed to the base activity through bindPresenter.
     */
    @Inject
    IWorkSheetRowBatchOperationValuePresenter mPresenter;
    TextView mTvControlName;
    View mVDivider;
    RadioButton mRbClearValue;
    RadioButton mRbSetNewValue;
    RadioGroup mRgNormal;
    TextView mTvAlreadySet;
    LinearLayout mLlNormal;
    RadioButton mRbUnChecked;
    RadioButton mRbChecked;
    RadioGroup mRgCheckbox;
    public ArrayList<String> mRowIds;     //行id
    public String mProjectId;
    String mViewId;     //视图id
    String mAppId;     //应用id
    String mWorkSheetId;     //工作表id
    /**
     * mControlPermissions and mHideControlIds narrow the candidate list in setView; when one of
     * them is null, its filter is skipped.
     */
    ArrayList<WorkSheetControlPermission> mControlPermissions;
    WorksheetTemplateEntity mTemplateEntity;
    ArrayList<String> mHideControlIds;
    LinearLayout mLlSelectControl;

    /**
     * Candidates offered in the control picker, in template order with the owner entry always
     * last, so the list is never empty once setView has run.
     */
    private ArrayList<WorksheetTemplateControl> mCanEditControls = new ArrayList<>();//可编辑控件

    /**
     * Mirrors into the enabled state of the confirm menu item through onPrepareOptionsMenu;
     * refreshIsSetShow and refreshControlValue recompute it.
     */
    private boolean mIsSetValue;//是否有设置过新的值
    /**
     * mUpdateControl is the control being changed; every editor and event handler below reads its
     * type, id or current value.
     */
    private WorksheetTemplateControl mUpdateControl;
    /**
     * Pending value as a string whose shape depends on the type: plain text, "1" or "0" for type
     * 36, an option key, a formatted date or time, an area id, or JSON of contacts, departments or
     * roles; empty means nothing was picked.
     */
    private String mNewValue;
    private boolean mNewCheckBoxChecked;
    private Gson mGson = new Gson();

    /**
     * Shared by the date and date-time pickers, so both produce a full timestamp with seconds.
     */
    private SimpleDateFormat mSdfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * mCalendar is shared by the date and date-time flows and must be set by showDatePicker or
     * showDateTimePicker before their listeners fire; mTimeCalendar serves only the time picker.
     */
    private Calendar mCalendar;
    private Calendar mTimeCalendar;
    private SelectAreaDialogFragment mSelectAreaDialog;

    /**
     * Area selection state filled by the province, city and area events; mLastCityId holds the id
     * of the deepest level picked so far and becomes the new value when the area dialog closes.
     */
    private String mProvince;
    private String mCity;
    private String mArea;
    private String mProvinceId;
    private String mCityId;
    private String mAreaId;
    private String mCityValue;
    private String mNewCityId;
    private String mLastCityId;
    private SelectDepartmentDialogFragment mSelectDepart;

    private boolean mClearValue;  // 清空属性

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_batch_operation_value;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.batch_operation);
        try {
            // The template is looked up under TEMPLATE_ID + mAppId + mWorkSheetId; if nothing is
            // stored there, mTemplateEntity stays null, the clone below throws inside the try, and
            // only the owner entry ends up in mCanEditControls.
            Object data = WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId);
            if (data != null) mTemplateEntity = (WorksheetTemplateEntity) data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        initClick();
        try {
            // ArrayList.clone copies the list, so the removals below leave
            // mTemplateEntity.mControls itself untouched.
            ArrayList<WorksheetTemplateControl> list = (ArrayList<WorksheetTemplateControl>) mTemplateEntity.mControls.clone();
            if (list == null) return;

            // 去掉不可编辑及隐藏的控件
            if (list != null) {
                Iterator<WorksheetTemplateControl> iterator = list.iterator();
                while (iterator.hasNext()) {
                    WorksheetTemplateControl clone = iterator.next().clone();
                    clone.parseFiledPermission(2);
                    if (!clone.filedPermissionEdit) {
                        iterator.remove();
                    } else if (mHideControlIds != null) {
                        for (String controlId : mHideControlIds) {
                            if (clone.mControlId.equals(controlId)) {
                                iterator.remove();
                            }
                        }
                    }
                }
            }
            // Second pass: controls that canNotBatchChange reports and controls named by a notEdit
            // permission are skipped, and the rest are added in their list order.
            for (WorksheetTemplateControl control : list) {
                WorksheetTemplateControl clone = control.clone();
                switch (clone.mType) {
                    case 9:
                    case 10:
                    case 11:
                        ArrayList<TaskProjectOption> options = clone.mOptions;
                }
                // 去掉一批控件
                if (clone.canNotBatchChange()) continue;
                // 去掉不可编辑控件
                if (mControlPermissions != null && mControlPermissions.size() > 0) {
                    boolean notEdit = false;
                    for (WorkSheetControlPermission permission : mControlPermissions) {
                        // One matching notEdit entry is enough to drop the control, even if other
                        // entries for the same id allow editing.
                        if (permission.notEdit && permission.controlId.equals(clone.mControlId)) {
                            notEdit = true;
                        }
                    }
                    if (notEdit) continue;
                }
                mCanEditControls.add(clone);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 添加拥有者
        WorksheetTemplateControl ownerControl = new WorksheetTemplateControl();
        ownerControl.mControlId = "ownerid";
        ownerControl.mControlName = ResUtil.getStringRes(R.string.owner);
        ownerControl.mType = 26;
        ownerControl.isSystemFiled = true;
        ownerControl.mEnumDefault = 0;
        mCanEditControls.add(ownerControl);
        // Index 0 always exists because the owner entry was just appended; with an empty or
        // missing template the owner itself is selected first.
        refreshControlValue(mCanEditControls.get(0));  //设置内容
    }

    private void initClick() {
        // Opens the control picker with the candidate list; the choice comes back as an
        // EventSelectWorksheetControl handled in onEventSelectWorksheetControl.
        RxViewUtil.clicks(mLlSelectControl)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.selectWorkSheetControlsActivity(mWorkSheetId, WorkSheetRowBatchOperationValueActivity.class, mCanEditControls).start(WorkSheetRowBatchOperationValueActivity.this);
                    }
                });
        // Type 36 controls: the checked button maps to "1" and the unchecked one to "0", and
        // either choice counts as a set value.
        mRgCheckbox.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mNewCheckBoxChecked = checkedId == R.id.rb_checked;
                mNewValue = checkedId == R.id.rb_checked ? "1" : "0";
                mIsSetValue = true;
                refreshIsSetShow();
            }
        });
        // Choosing the clear option empties mNewValue and enables confirm directly; choosing
        // set-new-value does nothing here and is handled by the click subscription below.
        mRgNormal.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId != R.id.rb_set_new_value) {
                    mNewValue = "";
                    mIsSetValue = true;
                    mTvAlreadySet.setVisibility(View.GONE);
                    invalidateOptionsMenu();
                }
            }
        });
        // refreshIsSetShow runs before the editor opens, so confirm stays disabled until the
        // editor reports a non-empty value; for example, after clear was chosen mNewValue is "",
        // so switching to set-new-value turns confirm off.
        RxViewUtil.clicks(mRbSetNewValue)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        refreshIsSetShow();
                        goToChangeValue();
                        invalidateOptionsMenu();
                    }
                });
    }

    /**
     * Dispatches on mType to the matching editor; types not listed, such as 14 and 36, open
     * nothing.
     */
    private void goToChangeValue() {
        if (mUpdateControl == null) return;
        switch (mUpdateControl.mType) {
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                // Text-like types hand the control to the input screen through WeakDataHolder
                // keyed by its id; the typed value returns as an EventRowInput.
                WeakDataHolder.getInstance().saveData(mUpdateControl.mControlId, mUpdateControl);
                Bundler
                        .taskControlInputActivity(null, mUpdateControl.mControlId, WorkSheetRowBatchOperationValueActivity.class)
                        .mControlId(mUpdateControl.mControlId)
                        .start(this);
                break;
            case 3:
                // The phone editor receives the control only when canSelectInternationalNumber is
                // true, otherwise null.
                Bundler
                        .editWorkSheetPhoneControlActivity("", WorkSheetRowBatchOperationValueActivity.class, mUpdateControl.mControlId)
                        .mControl(mUpdateControl.canSelectInternationalNumber() ? mUpdateControl : null)
                        .start(this);
                break;
            case 10:
                //显示选择框
                showCheckBoxDialog(mUpdateControl);
                break;
            case 9:
            case 11:
                //显示选择框
                showRadioDialog(mUpdateControl);
                break;
            // Types 19, 23 and 24 are passed on unchanged as the level argument of the area
            // dialog.
            case 19:
                showSelectAreaWindow(19);
                break;
            case 23:
                showSelectAreaWindow(23);
                break;
            case 24:
                showSelectAreaWindow(24);
                break;
            case 15:
                //显示日期选择dialog
                showDatePicker(mUpdateControl);
                break;
            case 16:
                //显示日期+时间选择dialog
                showDateTimePicker(mUpdateControl);
                break;
            case 46:
                //显示时间选择dialog
                showTimePicker(mUpdateControl);
                break;
            case 26:
                // mEnumDefault 0 limits the address-book picker to one person, 1 leaves the count
                // open, and any other value opens nothing; the result arrives as a
                // ContactSelectResultEvent.
                if (mUpdateControl.mEnumDefault == 0) {
                    Bundler.addressBookSelectActivity(23, getClass(), mWorkSheetId).mMaxSelectableCount(1).start(this);
                } else if (mUpdateControl.mEnumDefault == 1) {
                    Bundler.addressBookSelectActivity(23, getClass(), mWorkSheetId).start(this);
                }
                break;
            case 27:
                showSelectDepartment(mUpdateControl);
                break;
            case 48:
                // 选择项目角色
                if (!TextUtils.isEmpty(mProjectId))
                    Bundler.selectProjectRoleActivity(mProjectId, mUpdateControl.mEnumDefault == 1, WorkSheetRowBatchOperationValueActivity.class, mWorkSheetId, null).start(this);
                break;
            case 28:     //评分
                // mEnumDefault 1 opens the star popup and 2 the slider, both anchored to the
                // set-new-value button; other values open nothing.
                switch (mUpdateControl.mEnumDefault) {
                    case 1:  //星星
                        showSelectStarBar(mRbSetNewValue);
                        break;
                    case 2:  //滑块
                        showSelectSeekBar(mRbSetNewValue);
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * The initial time is parsed by length: 5 characters as HH:mm and 8 as HH:mm:ss; an empty
     * value or any other length keeps the current time, and isTimeControlHourMinSecEnabled decides
     * whether a seconds column is shown.
     */
    private void showTimePicker(WorksheetTemplateControl control) {
        mTimeCalendar = Calendar.getInstance();
        boolean showSecond = control.isTimeControlHourMinSecEnabled();
        if (!TextUtils.isEmpty(control.value)) {
            if (control.value.length() == 5) {
                mTimeCalendar.setTime(DateUtil.getDate(control.value, "HH:mm"));
            } else if (control.value.length() == 8) {
                mTimeCalendar.setTime(DateUtil.getDate(control.value, "HH:mm:ss"));
            }
        }
        DatePickerUtil.timePicker(getSupportFragmentManager(), mTimeCalendar, true, showSecond, timeControlPickListener, control, this, null, true, true);
    }

    /**
     * The result is always formatted as HH:mm:ss; when seconds are not enabled, the seconds field
     * keeps whatever mTimeCalendar already held.
     */
    DatePickerUtil.OnTimeSetListener timeControlPickListener = new DatePickerUtil.OnTimeSetListener() {
        @Override
        public void onTimeSet(int hourOfDay, int minute, int second) {
            mTimeCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);                 //时
            mTimeCalendar.set(Calendar.MINUTE, minute);                         //分
            if (mUpdateControl.isTimeControlHourMinSecEnabled()) mTimeCalendar.set(Calendar.SECOND, second);    //秒
            mNewValue = DateUtil.getStr(mTimeCalendar.getTime(), "HH:mm:ss");
            refreshIsSetShow();
        }

        @Override
        public void onClear() {
            clearValue();
        }
    };

    private void showSelectAreaWindow(final int level) {
        // canAreaMustLastLevel is forwarded to the dialog, and clearCityData resets the previous
        // picks so an old id cannot leak into this selection.
        mSelectAreaDialog = Bundler.selectAreaDialogFragment(level, mWorkSheetId, getClass(), mUpdateControl.canAreaMustLastLevel()).create();
        mSelectAreaDialog.show(getSupportFragmentManager(), "");
        clearCityData();
        mSelectAreaDialog.setOnDismissListener(new SelectAreaDialogFragment.OnDismissListener() {
            // On dismiss, a non-empty mLastCityId becomes the new value; if no level was picked,
            // the value is left as it was.
            @Override
            public void onDialogDismiss() {
                if (!TextUtils.isEmpty(mLastCityId)) {
                    mNewValue = mLastCityId;
                    mNewCityId = mLastCityId;
                    refreshIsSetShow();
                }
            }
        });
    }

    /**
     * Used for types 9 and 11: the tapped option key becomes the value and the neutral button
     * clears it.
     */
    private void showRadioDialog(WorksheetTemplateControl control) {
        SelectOptionDialog dialog = new SelectOptionDialog(this, control, 0);
        dialog.setOptionSelectListener(new SelectOptionDialog.OptionSelectListener() {
            @Override
            public void onOptionClick(int position, String optionKey, WorksheetTemplateControl control) {
                try {
                    mNewValue = optionKey;
                    refreshIsSetShow();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onNeutralClick(int position, WorksheetTemplateControl control) {
                clearValue();
            }
        });
        dialog.show();
    }

    /**
     * Used for type 10: each tapped option key replaces mNewValue with that single key, and the
     * neutral button clears it.
     */
    private void showCheckBoxDialog(WorksheetTemplateControl control) {
        SelectOptionDialog dialog = new SelectOptionDialog(this, control, 0);
        dialog.setOptionSelectListener(new SelectOptionDialog.OptionSelectListener() {
            @Override
            public void onOptionClick(int position, String optionKey, WorksheetTemplateControl control) {
                try {
                    mNewValue = optionKey;
                    refreshIsSetShow();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onNeutralClick(int position, WorksheetTemplateControl control) {
                clearValue();
            }
        });
        dialog.show();
    }

    @Subscribe
    public void onEventUpdateInputControl(EventRowInput event) {
        // Ignores input meant for another screen or control; mUpdateControl is non-null here
        // because setView always selects a control.
        if (!event.check(WorkSheetRowBatchOperationValueActivity.class, mUpdateControl.mControlId)) return;
        mNewValue = event.value;
        refreshIsSetShow();
    }

    /**
     * First step of the date-time flow: the picked date goes into mCalendar, then a time picker
     * without seconds opens and hands off to timePickListener.
     */
    private DatePickerUtil.DateSetListener dateTimePickListener = new DatePickerUtil.DateSetListener() {
        @Override
        public void onDateSet(int year, int month, int day) {
            mCalendar.set(Calendar.YEAR, year);
            mCalendar.set(Calendar.MONTH, month);
            mCalendar.set(Calendar.DAY_OF_MONTH, day);
            DatePickerUtil.timePicker(getSupportFragmentManager(), mCalendar, true, false, timePickListener, mUpdateControl, WorkSheetRowBatchOperationValueActivity.this, null, true, false);
        }

        @Override
        public void onClear() {
            clearValue();
        }
    };

    private void showDateTimePicker(WorksheetTemplateControl control) {
        mCalendar = Calendar.getInstance();
        // The existing value is always parsed as yyyy-MM-dd HH:mm, whatever its length.
        if (!TextUtils.isEmpty(control.value)) {              //控件内容非空时设置初始选中时间
            mCalendar.setTime(DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm"));
        }
        DatePickerUtil.datePicker(getSupportFragmentManager(), mCalendar, true, dateTimePickListener, mUpdateControl, null);
    }

    /**
     * Second step of the date-time flow: only hour and minute are set, so the seconds in the
     * mSdfDateTime output come from mCalendar; onClear here leaves the value unchanged.
     */
    private DatePickerUtil.OnTimeSetListener timePickListener = new DatePickerUtil.OnTimeSetListener() {
        @Override
        public void onTimeSet(int hourOfDay, int minute, int second) {
            mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);                 //时
            mCalendar.set(Calendar.MINUTE, minute);                         //分
            mNewValue = mSdfDateTime.format(mCalendar.getTime());
            refreshIsSetShow();
        }

        @Override
        public void onClear() {

        }
    };

    private void showDatePicker(WorksheetTemplateControl control) {
        mCalendar = Calendar.getInstance();
        // The initial date is parsed by length: 19 characters with seconds, 16 without, 10 as a
        // bare date, and anything else with the 16-character pattern.
        if (!TextUtils.isEmpty(control.value)) {              //控件内容非空时设置初始选中时间
            if (control.value.length() == 19) {
                mCalendar.setTime(DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm:ss"));
            } else if (control.value.length() == 16) {
                mCalendar.setTime(DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm"));
            } else if (control.value.length() == 10) {
                mCalendar.setTime(DateUtil.getDate(control.value, "yyyy-MM-dd"));
            } else {
                mCalendar.setTime(DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm"));
            }
        }
        // Year-only and year-month controls use the wheel dialog; all other date controls use the
        // regular date picker.
        if (control.isDateTimeControlYearOrYearMonthSelect()) {//滚轮
            new DateWheelPickerDialogFragment.Builder(getSupportFragmentManager(), getClass(), null)
                    .setCurrentSelectCalendar(mCalendar)
                    .setControl(control)
                    .setDateSetCallBack(new DateWheelPickerDialogFragment.OnDateSetCallBack() {
                        @Override
                        public void onDateSelected(int year, int month, int day) {
                            mCalendar.set(Calendar.YEAR, year);                                                       //年
                            if (control.isDateTimeControlYearSelect()) {
                                mCalendar.set(Calendar.MONTH, 0);                                                     //月
                            } else if (control.isDateTimeControlYearMonthSelect()) {
                                mCalendar.set(Calendar.MONTH, month);
                            }
                            mCalendar.set(Calendar.DAY_OF_MONTH, 1);
                            mCalendar.set(Calendar.HOUR_OF_DAY, 0);                 //时
                            mCalendar.set(Calendar.MINUTE, 0);                         //分
                            mCalendar.set(Calendar.SECOND, 0);                    //秒
                            mCalendar.set(Calendar.MILLISECOND, 0);                    //毫秒
                            mNewValue = DateUtil.getStr(mCalendar.getTime(), "yyyy-MM-dd");
                            refreshIsSetShow();
                        }

                        @Override
                        public void onClearDate() {
                            clearValue();
                        }
                    })
                    .show();
        } else {
            DatePickerUtil.datePicker(getSupportFragmentManager(), mCalendar, true, datePickListener, mUpdateControl, null);
        }
    }

    /**
     * The plain date picker sets year, month and day but keeps mCalendar's time of day, then
     * outputs a full yyyy-MM-dd HH:mm:ss string.
     */
    private DatePickerUtil.DateSetListener datePickListener = new DatePickerUtil.DateSetListener() {
        @Override
        public void onDateSet(int year, int month, int day) {
            mCalendar.set(Calendar.YEAR, year);                                                       //年
            mCalendar.set(Calendar.MONTH, month);                                                     //月
            mCalendar.set(Calendar.DAY_OF_MONTH, day);                                                //日
            mNewValue = mSdfDateTime.format(mCalendar.getTime());
            refreshIsSetShow();
        }

        @Override
        public void onClear() {
            clearValue();
        }
    };

    /**
     * Empties the pending value; unless the clear option is checked or the type is 36, this turns
     * confirm off.
     */
    private void clearValue() {
        mNewValue = "";
        refreshIsSetShow();
    }

    /**
     * With the clear option checked the action is always valid; otherwise mIsSetValue follows
     * whether mNewValue is non-empty.
     */
    private void refreshIsSetShow() {
        if (mRbClearValue.isChecked()) {
            mIsSetValue = true;
        } else {
            // Type 36 keeps the flag that refreshControlValue or the checkbox group set, because
            // both "1" and "0" are valid values.
            if (mUpdateControl.mType != 36) {
                mIsSetValue = !TextUtils.isEmpty(mNewValue);
            }

            // The "already set" label is only updated while the normal layout is showing.
            if (mLlNormal.getVisibility() == View.VISIBLE) {
                mTvAlreadySet.setVisibility(mIsSetValue?View.VISIBLE:View.GONE);
            }
        }
        invalidateOptionsMenu();
    }

    /**
     * Switches the screen to a new control: it resets the value and flag, then sets which options
     * are shown and enabled for the type; a null control is ignored.
     */
    private void refreshControlValue(WorksheetTemplateControl control) {
        if (control == null) return;
        mUpdateControl = control;
        mTvAlreadySet.setVisibility(View.GONE);
        mTvControlName.setText(control.mControlName);
        mNewValue = "";
        mIsSetValue = false;
        switch (control.mType) {
            // Type 14 may only be cleared, so the clear option is preselected and confirm is
            // enabled at once.
            case 14:
                mLlNormal.setVisibility(View.VISIBLE);
                mRgCheckbox.setVisibility(View.GONE);
                mRbClearValue.setEnabled(true);
                mRbSetNewValue.setEnabled(false);
                mRbClearValue.setChecked(true);
                mIsSetValue = true;
                invalidateOptionsMenu();
                break;
            case 36:      //是否
                //是否选项设置默认值为true
                mLlNormal.setVisibility(View.GONE);
                mRgCheckbox.setVisibility(View.VISIBLE);
                // Checking the button fires mRgCheckbox's listener when its state changes, which
                // sets mNewValue to "1".
                mRbChecked.setChecked(true);
                mNewCheckBoxChecked = true;
                mNewValue = "1";
                mIsSetValue = true;
                invalidateOptionsMenu();
                break;
            case 26:      //人员
                mLlNormal.setVisibility(View.VISIBLE);
                mRgCheckbox.setVisibility(View.GONE);
                // The owner cannot be cleared, so no option stays checked and mIsSetValue stays
                // false until a person is picked.
                if (control.mControlId.equals("ownerid")) {
                    mRbClearValue.setEnabled(false);
                    mRgNormal.clearCheck();
                    mIsSetValue = false;
                    invalidateOptionsMenu();
                } else {
                    mRbClearValue.setEnabled(true);
                    mRbClearValue.setChecked(true);
                    clearValue();
                }
                mRbSetNewValue.setEnabled(true);
                break;
            // Checking clear fires the mRgNormal listener, and clearValue then confirms
            // mIsSetValue, so confirm starts enabled with clearing as the chosen action.
            default:
                mLlNormal.setVisibility(View.VISIBLE);
                mRgCheckbox.setVisibility(View.GONE);
                mRbClearValue.setEnabled(true);
                mRbClearValue.setChecked(true);
                clearValue();
                mRbSetNewValue.setEnabled(true);
                break;
        }
        // Unique controls shown in the normal layout can only be cleared.
        if (control.isUnique && mLlNormal.getVisibility() == View.VISIBLE) {
            mRbSetNewValue.setEnabled(false);
        }

        // Runs last, so it overrides the type branches: required controls cannot be cleared, and
        // confirm stays off until a value is chosen.
        if (control.isRequiredResult()) {
            mRbClearValue.setEnabled(false);
            mIsSetValue = false;
            invalidateOptionsMenu();

        }
    }

    /**
     * Linear search by id over the candidates; returns null when the list is empty or no id
     * matches.
     */
    public WorksheetTemplateControl getControlById(String controlId) {
        if (mCanEditControls == null || mCanEditControls.isEmpty()) {
            return null;
        }

        for (WorksheetTemplateControl control : mCanEditControls) {
            if (control.mControlId.equals(controlId)) {
                return control;
            }
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tints the toolbar's back icon on every resume.
        mToolbar.getNavigationIcon().setTint(getResources().getColor(R.color.toolbar_control_default));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the generated
        // WorkSheetRowBatchOperationValueActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initInjector so no events reach a destroyed activity.
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventSelectWorksheetControl(EventSelectWorksheetControl selectWorksheetControl) {
        // Only selections addressed to this class and worksheet switch the control being edited.
        if (!selectWorksheetControl.check(mWorkSheetId, WorkSheetRowBatchOperationValueActivity.class)) return;
        refreshControlValue(selectWorksheetControl.mControl);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (menu.findItem(R.id.action_confirm) == null) {
            getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        }
        MenuItem menuItem = menu.findItem(R.id.action_confirm);
        // Called after each invalidateOptionsMenu; the confirm item is enabled exactly when
        // mIsSetValue is true.
        menuItem.setEnabled(mIsSetValue);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_confirm:
                // The update is sent only when checkValueError returns true; otherwise nothing is
                // sent, with a message for pattern failures.
                if (checkValueError(mUpdateControl, mNewValue)) { //判断修改的内容是否合法及必填
                    mPresenter.updateNewValue(mWorkSheetId,mRowIds,mViewId,mAppId, mUpdateControl, mNewValue);
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true when the value is acceptable: with the clear option checked it always passes,
     * an empty or whitespace-only value fails without a message, phone (type 3) and unlisted types
     * pass, and types 4, 5 and 7 are checked against patterns; the trim only affects the check,
     * and the caller sends the untrimmed mNewValue.
     */
    public boolean checkValueError(WorksheetTemplateControl control, String newValeu) {   //必填项检测和错误判断
        if (mRbClearValue.isChecked()) return true;

        if (!TextUtils.isEmpty(newValeu)) {
            newValeu = newValeu.trim();
        }
        if (TextUtils.isEmpty(newValeu)) return false;
        boolean errorFlag = true;
        if (control.mType == 3) {
            // 电话不做格式校验
        } else if (control.mType == 4) {
            errorFlag = PatternUtils.patternLandLine(newValeu);
            if (!errorFlag) {
                showMsg(R.string.please_input_land_line);
            }
        } else if (control.mType == 5) { //输入邮箱规则判断
            errorFlag = PatternUtils.patternEmail(newValeu);
            if (!errorFlag) {
                showMsg(R.string.please_input_correct_email);
            }
        } else if (control.mType == 7) {  //证件类型判断
            // The ID check depends on mEnumDefault: 1 uses patternIDnum, 2 patternPassport, 3 and
            // 4 share patternHKMT, and other values pass.
            switch (control.mEnumDefault) {
                case 1:
                    errorFlag = PatternUtils.patternIDnum(newValeu);
                    if (!errorFlag) {
                        showMsg(R.string.please_input_correct_idcard);
                    }
                    break;
                case 2:
                    errorFlag = PatternUtils.patternPassport(newValeu);
                    if (!errorFlag) {
                        showMsg(R.string.please_input_correct_passport);
                    }
                    break;
                case 3:
                case 4:
                    errorFlag = PatternUtils.patternHKMT(newValeu);
                    if (!errorFlag) {
                        showMsg(R.string.please_input_correct_HMLP);
                    }
                    break;
                default:
                    break;
            }
        }
        return errorFlag;
    }

    @Subscribe
    public void onRemoveCityValue(EventRemoveCityValue event) {
        // Removing the area in the dialog clears the pending value.
        if (!event.check(getClass(), mWorkSheetId)) return;
        clearValue();
    }

    @Subscribe
    public void onEventSelectProvince(EventSelectedProvince event) {
        if (!event.check(getClass(), mWorkSheetId)) return;
        // A picked province starts a new path, and its id becomes the deepest id so far.
        if (event.mProvinceCity != null) {
            mProvince = event.mProvinceCity.name;
            mProvinceId = event.mProvinceCity.id;
            mCityValue = mProvince;
            mLastCityId = event.mProvinceCity.id;
        }
    }

    @Subscribe
    public void onEventSelectCity(EventSelectedCity event) {
        if (!event.check(getClass(), mWorkSheetId)) return;
        // A cleared city (null) falls back to the province id, provided a province was picked.
        if (event.mProvinceCity != null) {
            mCity = event.mProvinceCity.name;
            mCityId = event.mProvinceCity.id;
            mCityValue = mProvince + "/" + mCity;
            mLastCityId = event.mProvinceCity.id;
        } else {
            if (!TextUtils.isEmpty(mProvince)) {
                mCityValue = mProvince;
                mLastCityId = mProvinceId;
            }
        }
    }

    @Subscribe
    public void onEventSelectArea(EventSelectedArea event) {
        if (!event.check(getClass(), mWorkSheetId)) return;
        // A cleared area falls back to the city, or to the province when no city was picked; for
        // example, with province P and city C, a cleared area gives mCityValue "P/C" and
        // mLastCityId = mCityId.
        if (event.mProvinceCity != null) {
            mArea = event.mProvinceCity.name;
            mAreaId = event.mProvinceCity.id;
            mCityValue = mProvince + "/" + mCity + "/" + mArea;
            mLastCityId = event.mProvinceCity.id;
        } else {
            if (!TextUtils.isEmpty(mProvince)) {
                if (TextUtils.isEmpty(mCity)) {
                    mCityValue = mProvince;
                    mLastCityId = mProvinceId;
                } else {
                    mCityValue = mProvince + "/" + mCity;
                    mLastCityId = mCityId;
                }
            }
        }
    }

    private void showSelectSeekBar(View anchorView) {
        // The slider starts at the current value parsed as an int (0 when empty), opens 56 dp from
        // the anchor, and writes the value on every change and on drag end.
        TaskControlSeekBarPopupWindow popupWindow = new TaskControlSeekBarPopupWindow(this, TextUtils.isEmpty(mUpdateControl.value) ? 0 : Integer.parseInt (mUpdateControl.value));
        int y = DisplayUtil.dp2Px(56);
        popupWindow.showPop(anchorView, y);
        popupWindow.setOnProgressChangeListener(new CustomSeekBar.onProgressChangeListener() {
            @Override
            public void onProgressChange(int progress) {
                mNewValue = String.valueOf(progress);
                refreshIsSetShow();
            }

            @Override
            public void onDragEnd(int progress) {
                mNewValue = String.valueOf(progress);
                refreshIsSetShow();
            }
        });
    }

    private void showSelectStarBar(View anchorView) {
        // The stars start at the current value parsed as a float (0 when empty).
        TaskControlStarPopupWindow popupWindow = new TaskControlStarPopupWindow(this, TextUtils.isEmpty(mUpdateControl.value) ? 0 : Float.parseFloat (mUpdateControl.value), mUpdateControl.mControlName);
        int y = DisplayUtil.dp2Px(56);
        popupWindow.showPop(anchorView, y);
        popupWindow.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float star) {
                // Only the first character of the float text is kept, so a star value of 3.0
                // becomes "3.0", then "3".
                mNewValue = String.valueOf(Integer.parseInt(String.valueOf(star).substring(0, 1)));
                refreshIsSetShow();
            }
        });
    }

    private void showSelectDepartment(WorksheetTemplateControl control) {
        // Opens nothing without a project id; mEnumDefault 1 allows picking several departments,
        // and the result arrives as an EventDepartSelected.
        if (TextUtils.isEmpty(mProjectId)) return;
        boolean multiSelect = control.mEnumDefault == 1;
        Bundler.newSelectDepartmentActivity(mProjectId, getClass(), mWorkSheetId, multiSelect, null, false).mHideSelectCurrentDepartment(true).start(this);
    }

    @Subscribe
    public void onRemoveDepartment(EventRemoveDepartment event) {
        if (!event.check(getClass(), mWorkSheetId)) return;
        clearValue();
    }

    @Subscribe
    public void onDepartSelected(EventDepartSelected event) {
        if (!event.check(getClass(), mWorkSheetId)) return;
        // The selected departments are stored as JSON; a null list leaves the value unchanged.
        if (event.mDepartments != null) {
            ArrayList<SelectDepartment> departments = event.mDepartments;
            mNewValue = mGson.toJson(departments);
            refreshIsSetShow();
        }
    }

    @Subscribe
    public void onEventSelectRole(EventSelectProjectRoles event) {
        if (event == null) return;
        if (!event.check(WorkSheetRowBatchOperationValueActivity.class, mWorkSheetId)) return;
        // An empty or null role list is ignored and keeps the previous value.
        if (event.mDataList == null || event.mDataList.size() <= 0) return;
        ArrayList<ProjectRole> mList = event.mDataList;
        mNewValue = mGson.toJson(mList);
        refreshIsSetShow();
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Matches by activity class and worksheet id; all selected contacts are stored together as
        // one JSON array.
        if (!getClass().equals(event.mClass) || !TextUtils.equals(mWorkSheetId, event.mId))
            return;
        ArrayList<Object> list = new ArrayList<>();
        list.addAll(event.mSelectedContactList);
        mNewValue = mGson.toJson(list);
        refreshIsSetShow();
    }

    /**
     * Resets every area field to an empty string, so the dismiss handler sees an empty mLastCityId
     * unless a level is picked again.
     */
    private void clearCityData() {
        mProvince = "";
        mCity = "";
        mArea = "";
        mProvinceId = "";
        mCityId = "";
        mAreaId = "";
        mLastCityId = "";
        mCityValue = "";
    }
}
