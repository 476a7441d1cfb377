/*
 * Runs a bottom sheet that builds or edits a single WorkSheetFilterItem. It stacks child steps
 * into fl_container or starts external pickers; these report back through the
 * IAddWorkSheetFilterConditionContainer callbacks or through event-bus events. onActivityCreated
 * picks the first step from mAddFilterType. goToSelectRulesFragment and goToInputValueFragment
 * then lead from control to rule to value. setTextValue, setValues and the region handlers all
 * write into the shared mWorkSheetFilterItem. The bus registration lasts from onCreate to
 * onDestroy, and onDismiss posts the finished item unless only the control picker was on screen.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.RelevanceRowFilterBean;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.InviteWorkmateFinishEvent;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.event.EventSelectedArea;
import com.lorbedor.presentation.ui.task.event.EventSelectedCity;
import com.lorbedor.presentation.ui.task.event.EventSelectedProvince;
import com.lorbedor.presentation.ui.worksheet.event.EventCancelSelectProjectRoles;
import com.lorbedor.presentation.ui.worksheet.event.EventMultipleLevelRelevanceSelected;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectFilterDepartment;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectProjectRoles;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectFilterAreaDialogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.AddWorkSheetFilterConditionFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.InputWorkSheetDateValueFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilerDateRangeTypeFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilterOptionValueFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilterRuleFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetFilterTextInputFragment;
import com.lorbedor.presentation.util.view.bottomsheet.BaseBottomSheetDialogFragment;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

/**
 * Each incoming event is checked against this class, and for the multi-level and role pickers also
 * against mEventBusId, before it may change the item.
 */
public class AddWorkSheetFilterConditionContainerFragment extends BaseBottomSheetDialogFragment implements IAddWorkSheetFilterConditionContainer {
    /**
     * Filled by the generated view binder in onCreateView and returned from getRootView. Every
     * child step is added into this same fl_container.
     */
    FrameLayout mFlContainer;
    private AddWorkSheetFilterConditionFragment mAddWorkSheetFilterConditionFragment;

    /**
     * Holds one of the AddFilterType values. It chooses the first screen in onActivityCreated and
     * decides, in the member, row and multi-level handlers, whether picked values replace the
     * item's values (any mode except ADD_VALUE).
     */
    int mAddFilterType;

    /**
     * The filter being assembled. ADD_NEW creates it fresh; the other modes need it already set
     * before onActivityCreated, because they read its filterType there.
     */
    WorkSheetFilterItem mWorkSheetFilterItem;
    WorksheetTemplateControl mCurrentControl;
    String mSourceId;
    String mAppId;
    String mWorkSheetId;
    /**
     * Read from WeakDataHolder under CAN_SELECT_CONTROLS_KEY in onCreate, and saved back under the
     * same key just before the condition fragment is created. The list therefore travels through
     * the holder rather than through fragment arguments.
     */
    ArrayList<WorksheetTemplateControl> mCanSelectControls;
    String mProjectId;
    private SelectWorkSheetFilterRuleFragment mSelectRuleFragment;
    private InputWorkSheetDateValueFragment mInputDateFragment;
    private SelectWorkSheetFilerDateRangeTypeFragment mSelectWorkSheetFilerDateRangeTypeFragment;
    private String mTextValue;
    private int mSelectedRuleType;
    /**
     * Rule category of the current control. setTextValue branches on it: categories 2 and 5 write
     * the text into value, while 1 and 6 write it into the values list.
     */
    private int mControlRuleType;
    private WorksheetTemplateControl mControl;
    /**
     * Size of values when onActivityCreated ends (0 for ADD_NEW). In ADD_VALUE mode, setTextValue
     * compares against it to tell whether the last entry is one it appended earlier.
     */
    private int mValuesFirstSize;
    public static final String CAN_SELECT_CONTROLS_KEY = "can_select_controls_key";
    /**
     * A random id per instance, passed to the multi-level and role pickers and compared against
     * their result events. It keeps one sheet from consuming another sheet's results.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    private String mProvince;
    private String mCity;
    private String mArea;
    private String mProvinceId;
    private String mCityId;
    private String mAreaId;
    /**
     * mCityValue holds the slash-joined region path picked so far, and mLastCityId holds the id of
     * its deepest level. A non-empty mLastCityId means a region is pending and addCityValue will
     * store it.
     */
    private String mCityValue;
    private String mLastCityId;
    Unbinder unbinder;

    @Override
    public ViewGroup getRootView() {
        return mFlContainer;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs after onCreate and before onActivityCreated. Any fields
        // Bundler.inject fills are therefore set before onActivityCreated reads mAddFilterType,
        // mCurrentControl and mWorkSheetFilterItem.
        Bundler.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the registration spans onCreate to onDestroy, results posted while a picker
        // activity covers this sheet still arrive, as long as the fragment is not destroyed.
        MDEventBus.getBus().register(this);
        // If the holder returns an object that is not an ArrayList, the cast throws; the error is
        // logged and mCanSelectControls is left unset instead of creation failing.
        try {
            mCanSelectControls = (ArrayList<WorksheetTemplateControl>) WeakDataHolder.getInstance().getData(CAN_SELECT_CONTROLS_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_work_filter_condition, container, false);
        // The unbinder is kept so onDestroyView can release it, which sets mFlContainer back to
        // null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Computed from the control up front so that setTextValue knows the category even when the
        // rule step is skipped, as it is in ADD_VALUE and DATE_BEFORE_VALUE.
        if (mCurrentControl != null) {
            mControlRuleType = mCurrentControl.getFilterRuleTypeByType();
        }
        switch (mAddFilterType) {
            case AddFilterType.ADD_NEW:
                // ADD_NEW starts from an empty item with a non-null values list. This matters
                // because addCityValue and removeAllCitys use the list without a null check.
                mWorkSheetFilterItem = new WorkSheetFilterItem();
                mWorkSheetFilterItem.values = new ArrayList<>();
                // The condition fragment is created once and reused, and the container reference
                // is set on it again each time. Unlike later steps it is not put on the back
                // stack, so goBack cannot pop below it.
                if (mAddWorkSheetFilterConditionFragment == null) {
                    WeakDataHolder.getInstance().saveData(CAN_SELECT_CONTROLS_KEY, mCanSelectControls);
                    mAddWorkSheetFilterConditionFragment = Bundler.addWorkSheetFilterConditionFragment(null).create();
                    mAddWorkSheetFilterConditionFragment.setContainerView(this);
                }
                mAddWorkSheetFilterConditionFragment.setContainerView(this);
                getChildFragmentManager().beginTransaction().add(R.id.fl_container, mAddWorkSheetFilterConditionFragment).commitAllowingStateLoss();
                break;
            case AddFilterType.SELECT_FILTER_RULE:
                // Editing an existing condition opens the rule list with no back button, because
                // there is no earlier step in this sheet.
                if (mCurrentControl != null) {
                    goToSelectRulesFragment(mCurrentControl, false);
                }
                break;
            case AddFilterType.ADD_VALUE:
                if (mCurrentControl != null) {
                    goToSelectValueFragment(mCurrentControl.getFilterRuleTypeByType(), mWorkSheetFilterItem.filterType, mCurrentControl, false, false);
                }
                break;
            case AddFilterType.DATE_BEFORE_VALUE:
                // Same value routing as ADD_VALUE, but with directGoToDateSelect set. For date
                // rules it reuses the item's stored dateRange instead of showing the range list.
                if (mCurrentControl != null) {
                    goToSelectValueFragment(mCurrentControl.getFilterRuleTypeByType(), mWorkSheetFilterItem.filterType, mCurrentControl, false, true);
                }
                break;
        }

        // Captured only after the first step has been chosen. For ADD_NEW this yields 0, because
        // the item was just created with an empty list.
        if (mWorkSheetFilterItem != null && mWorkSheetFilterItem.values != null)
            mValuesFirstSize = mWorkSheetFilterItem.values.size();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding, which clears mFlContainer. The fragment itself and its item
        // survive until onDestroy.
        this.unbinder.unbind();
    }

    /**
     * Called by the condition picker. It copies the chosen control's id, type, source type and
     * rule category into the item, then opens the rule list with a back button.
     */
    @Override
    public void goToSelectRulesFragment(WorksheetTemplateControl control) {
        mCurrentControl = control;
        mControlRuleType = control.getFilterRuleTypeByType(control);
        mWorkSheetFilterItem.controlId = control.mControlId;
        mWorkSheetFilterItem.dataType = control.mType;
        mWorkSheetFilterItem.sourceControlType = control.mSourceControlType;
        mWorkSheetFilterItem.mRuleType = mControlRuleType;
        goToSelectRulesFragment(control, true);
    }

    public void goToSelectRulesFragment(WorksheetTemplateControl control, boolean showBack) {
        mSelectRuleFragment = Bundler.selectWorkSheetFilterRuleFragment(control).mWorkSheetFilterItem(mWorkSheetFilterItem).mShowBack(showBack).create();
        mSelectRuleFragment.setContainerView(this);
        // Each step is added on top of the previous one rather than replacing it, and goes onto
        // the back stack so goBack returns to the previous step. commitAllowingStateLoss lets the
        // step change even after state has been saved.
        getChildFragmentManager().beginTransaction().add(R.id.fl_container, mSelectRuleFragment).addToBackStack(null).commitAllowingStateLoss();
    }

    @Override
    public void goToInputValueFragment(int mRuleType, int selectedRuleType, WorksheetTemplateControl mControl) {
        // Switching to another rule discards the values, value and dateRange collected under the
        // old rule. For example, going from filterType 11 to 8 empties them, while picking 11
        // again keeps them.
        if (mWorkSheetFilterItem.filterType != selectedRuleType) {
            mWorkSheetFilterItem.values = new ArrayList<>();
            mWorkSheetFilterItem.value = "";
            mWorkSheetFilterItem.dateRange = 0;
        }
        mWorkSheetFilterItem.filterType = selectedRuleType;
        this.mSelectedRuleType = selectedRuleType;
        goToSelectValueFragment(mRuleType, selectedRuleType, mControl, true, false);
    }

    /**
     * Routes to the value step by rule category mRuleType and the selected rule. Categories 1, 2,
     * 3, 5 and 6 return after opening a step, or after opening nothing. Only categories 7 and 8
     * break out of the switch, and with selected rule 7 or 8 they then dismiss the sheet.
     */
    private void goToSelectValueFragment(int mRuleType, int selectedRuleType, WorksheetTemplateControl mControl, boolean showBack, boolean directGoToDateSelect) {
        this.mControl = mControl;
        switch (mRuleType) {
            case 5:
                // Type 46 skips the range list: dateRange is forced to 18 and the date input opens
                // without a back option. It uses the rule stored in mSelectedRuleType, not the
                // selectedRuleType argument.
                if (mControl.getType() == 46) {
                    mWorkSheetFilterItem.dateRange = 18;
                    mInputDateFragment = Bundler.inputWorkSheetDateValueFragment(this.mSelectedRuleType, 18, mControl).create();
                    mInputDateFragment.setContainerView(this);
                    getChildFragmentManager().beginTransaction().add(R.id.fl_container, mInputDateFragment).addToBackStack(null).commitAllowingStateLoss();
                    return;
                }
                // Rules 7 and 8 open no value step in this branch, and the sheet stays as it is.
                if (selectedRuleType == 7 || selectedRuleType == 8)
                    return;
                // Rules 11, 12, 31 and 32 go straight to the date input with range 0. Every other
                // date rule first shows the range-type list.
                if (selectedRuleType == 11 || selectedRuleType == 12 || selectedRuleType == 31 || selectedRuleType == 32) {
                    mInputDateFragment = Bundler.inputWorkSheetDateValueFragment(selectedRuleType, 0, this.mControl).mShowBack(showBack).create();
                    mInputDateFragment.setContainerView(this);
                    getChildFragmentManager().beginTransaction().add(R.id.fl_container, mInputDateFragment).addToBackStack(null).commitAllowingStateLoss();
                } else {
                    // With DATE_BEFORE_VALUE the stored dateRange is reused.
                    // goToInputDateValueFragment opens an input only for ranges 10, 11 and 18, so
                    // any other stored range opens nothing.
                    if (directGoToDateSelect) {
                        goToInputDateValueFragment(mWorkSheetFilterItem.dateRange);
                        return;
                    }
                    // Stored before the range list opens, because goToInputDateValueFragment later
                    // reads mSelectedRuleType rather than taking the rule as an argument.
                    this.mSelectedRuleType = selectedRuleType;
                    mSelectWorkSheetFilerDateRangeTypeFragment = Bundler.selectWorkSheetFilerDateRangeTypeFragment(0, mControl).mShowBack(showBack).create();
                    mSelectWorkSheetFilerDateRangeTypeFragment.setContainerView(this);
                    getChildFragmentManager().beginTransaction().add(R.id.fl_container, mSelectWorkSheetFilerDateRangeTypeFragment).addToBackStack(null).commitAllowingStateLoss();
                }
                return;
            case 1:
                if (selectedRuleType == 7 || selectedRuleType == 8)
                    return;
                // Category 1 opens the text input with only showBack. Category 2 below also passes
                // the rule category and the selected rule to the input.
                WorkSheetFilterTextInputFragment mWorkSheetFilterTextInputFragment = Bundler.workSheetFilterTextInputFragment().mShowBack(showBack).create();
                mWorkSheetFilterTextInputFragment.setContainerView(this);
                getChildFragmentManager().beginTransaction().add(R.id.fl_container, mWorkSheetFilterTextInputFragment).addToBackStack(null).commitAllowingStateLoss();
                return;
            case 2:
                if (selectedRuleType == 7 || selectedRuleType == 8)
                    return;
                mWorkSheetFilterTextInputFragment = Bundler.workSheetFilterTextInputFragment().mRuleType(mRuleType).mShowBack(showBack).mFilterType(selectedRuleType).create();
                mWorkSheetFilterTextInputFragment.setContainerView(this);
                getChildFragmentManager().beginTransaction().add(R.id.fl_container, mWorkSheetFilterTextInputFragment).addToBackStack(null).commitAllowingStateLoss();
                return;

            case 3:
                // formula controls are filtered by the type of their source control
                int type = mControl.mType == 30 ? mControl.mSourceControlType : mControl.mType;
                // Type 26 accepts only rules 2, 6, 26, 27 and 28. Values picked earlier are parsed
                // from their member JSON back into contacts, so the picker opens with them already
                // selected.
                if (type == 26) {
                    if (selectedRuleType != 2 && selectedRuleType != 6 && selectedRuleType != 26 && selectedRuleType != 27 && selectedRuleType != 28)
                        return;
                    ArrayList<Contact> selectedMember = new ArrayList<>();
                    if (mWorkSheetFilterItem != null && mWorkSheetFilterItem.values != null) {
                        for (String value : mWorkSheetFilterItem.values) {
                            Gson gson = new Gson();
                            WorkSheetFilterMember member = gson.fromJson(value, WorkSheetFilterMember.class);
                            Contact contact = new Contact();
                            contact.contactId = member.contactId;
                            contact.fullName = member.name;
                            contact.avatar = member.avatar;
                            selectedMember.add(contact);
                        }
                    }

                    int mSelectMode;

                    // Single-selection mode 1 applies only to rules 26 and 27 on a control whose
                    // mEnumDefault is 0. For example, rule 26 with mEnumDefault 1 gets mode 2, as
                    // does rule 2 with any default.
                    if ((selectedRuleType == 26 || selectedRuleType == 27) && mControl.mEnumDefault == 0) {
                        mSelectMode = 1;
                    } else {
                        mSelectMode = 2;
                    }
                    // The picker variant code is 28 for a system field, 27 for an external-user
                    // select, and 24 otherwise. Each variant receives the app id, the preselected
                    // contacts and the select mode.
                    if (this.mControl.checkIsSystemFiled()) {
                        Bundler.addressBookSelectActivity(28, AddWorkSheetFilterConditionFragment.class, mControl.mControlId)
                                .mAppId(mAppId)
                                .mSelectedContactList(selectedMember)
                                .mSelectMode(mSelectMode)
                                .start(getActivity());
                    } else if (this.mControl.isExternalUserSelect()) {
                        Bundler.addressBookSelectActivity(27, AddWorkSheetFilterConditionFragment.class, mControl.mControlId)
                                .mAppId(mAppId)
                                .mSelectedContactList(selectedMember)
                                .mSelectMode(mSelectMode)
                                .start(getActivity());
                    } else {
                        Bundler.addressBookSelectActivity(24, AddWorkSheetFilterConditionFragment.class, mControl.mControlId)
                                .mAppId(mAppId)
                                .mSelectedContactList(selectedMember)
                                .mSelectMode(mSelectMode)
                                .start(getActivity());
                    }
                } else if (type == 27) {
                    if (selectedRuleType != 7 && selectedRuleType != 8) {
                        // Stored departments are rebuilt from the member JSON, mapping contactId
                        // to departmentId. Selection is multiple unless the rule is 26 or 27 and
                        // mEnumDefault is 0.
                        ArrayList<SelectDepartment> dataList = new ArrayList<>();
                        if (mWorkSheetFilterItem != null && mWorkSheetFilterItem.values != null) {
                            for (String value : mWorkSheetFilterItem.values) {
                                Gson gson = new Gson();
                                WorkSheetFilterMember member = gson.fromJson(value, WorkSheetFilterMember.class);
                                SelectDepartment department = new SelectDepartment();
                                department.departmentName = member.name;
                                department.departmentId = member.contactId;
                                dataList.add(department);
                            }
                        }

                        boolean isCheckMulti = !((selectedRuleType == 26 || selectedRuleType == 27) && mControl.mEnumDefault == 0);

                        // Passing this class lets onEventSelectFilterDepartment recognise the
                        // result through checkClass.
                        Bundler.newSelectDepartmentActivity(mProjectId, AddWorkSheetFilterConditionContainerFragment.class, mSourceId, isCheckMulti, dataList, false)
                                .mHideSelectCurrentDepartment(false)
                                .start(getActivity());
                    }
                } else if (type == 19 || type == 23 || type == 24) {
                    if (selectedRuleType != 7 && selectedRuleType != 8) {
                        // Region controls of types 19, 23 and 24 open the area picker inside this
                        // sheet. Its province, city and area events are handled below and stored
                        // through addCityValue.
                        SelectFilterAreaDialogFragment mSelectFilterAreaDialogFragment = Bundler.selectFilterAreaDialogFragment(type, "", AddWorkSheetFilterConditionContainerFragment.class).mShowBack(showBack).create();
                        mSelectFilterAreaDialogFragment.setContainerView(this);
                        getChildFragmentManager().beginTransaction().add(R.id.fl_container, mSelectFilterAreaDialogFragment).addToBackStack(null).commitAllowingStateLoss();
                    }
                } else if (type == 48) {
                    if (selectedRuleType != 7 && selectedRuleType != 8) {
                        // Stored roles are rebuilt from the member JSON, mapping contactId to
                        // mOrganizeId, so the role picker opens with them selected.
                        ArrayList<ProjectRole> datas = new ArrayList<>();
                        if (mWorkSheetFilterItem != null && mWorkSheetFilterItem.values != null) {
                            for (String value : mWorkSheetFilterItem.values) {
                                Gson gson = new Gson();
                                WorkSheetFilterMember member = gson.fromJson(value, WorkSheetFilterMember.class);
                                ProjectRole datum = new ProjectRole();
                                datum.mOrganizeName = member.name;
                                datum.mOrganizeId = member.contactId;
                                datas.add(datum);
                            }
                        }

                        //单//多选
                        boolean isCheckMore = (selectedRuleType != 26 && selectedRuleType != 27) || mControl.mEnumDefault != 0;

                        // handleControlFilterUser is given the control and mCanSelectControls
                        // before the role picker reads mControl.filterRoleIds below.
                        WorkSheetControlUtils.handleControlFilterUser(mControl, mCanSelectControls);

                        Bundler.selectProjectRoleActivity(mProjectId, isCheckMore, AddWorkSheetFilterConditionContainerFragment.class, mEventBusId, datas)
                                .isShowCurrentRoleSelect(true)
                                .mFilterRolesIds((ArrayList) mControl.filterRoleIds)
                                .start(getActivity());
                    }
                } else {
                    if (selectedRuleType == 7 || selectedRuleType == 8)
                        return;
                    // Option lists allow multiple selection except for rules 26, 27 or 51 on types
                    // 9 and 11. For example, rule 51 on type 9 is single select, while rule 51 on
                    // type 10 stays multiple.
                    boolean isMultipleSelect = !((selectedRuleType == 26 || selectedRuleType == 27 || selectedRuleType == 51) && (type == 9 || type == 11));
                    SelectWorkSheetFilterOptionValueFragment mSelectWorkSheetFilterStatusValueFragment = Bundler.selectWorkSheetFilterOptionValueFragment(mControl).mShowBack(showBack).mWorkSheetFilterItem(mWorkSheetFilterItem).mIsMulitipleSelect(isMultipleSelect).create();
                    mSelectWorkSheetFilterStatusValueFragment.setContainerView(this);
                    getChildFragmentManager().beginTransaction().add(R.id.fl_container, mSelectWorkSheetFilterStatusValueFragment).addToBackStack(null).commitAllowingStateLoss();
                }
                return;
            case 8:
                break;
            case 6:
                if (selectedRuleType == 24 || selectedRuleType == 25 || selectedRuleType == 26 || selectedRuleType == 27 || selectedRuleType == 28) {
                    // The control and its current value go to the row picker through
                    // WeakDataHolder under these keys. Single selection needs rule 26 or 27 with
                    // mEnumDefault equal to 1, the opposite default from the member and option
                    // branches.
                    WeakDataHolder.getInstance().saveData("control" + mControl.mControlId, mControl);
                    boolean isSingleSelect = ((selectedRuleType == 26 || selectedRuleType == 27) && mControl.mEnumDefault == 1);
                    WeakDataHolder.getInstance().saveData("SelectedRowJson", mControl.value);
                    Bundler.selectRelevanceRowActivity(mControl.mDataSource, null, isSingleSelect, mControl.sourceEntityName, mControl.mControlId, AddWorkSheetFilterConditionContainerFragment.class, mProjectId, mWorkSheetId, mControl.mSourceContrilId, mAppId, mControl.viewId, null, mControl.appId, null)
                            .mOnlySelectRow(true)
                            .start(getActivity());
                } else {
                    // Rules other than 24 to 28 on a category 6 control take the text-input path
                    // by recursing with category 1.
                    goToSelectValueFragment(1, selectedRuleType, mControl, showBack, directGoToDateSelect);
                }
                return;
            case 7:
                if (selectedRuleType == 11 || selectedRuleType == 12) {
                    // For rules 11 and 12, the multi-level picker gets a clone with a fresh
                    // advance setting whose mAllPath is copied and whose mAnyLevel is forced to
                    // "0". The original control's setting object is left untouched.
                    WorksheetTemplateControl copyControl = mControl.clone();
                    copyControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                    if (mControl.mWorkSheetRowAdvanceSetting != null) {
                        copyControl.mWorkSheetRowAdvanceSetting.mAnyLevel = mControl.mWorkSheetRowAdvanceSetting.mAnyLevel;
                        copyControl.mWorkSheetRowAdvanceSetting.mAllPath = mControl.mWorkSheetRowAdvanceSetting.mAllPath;
                    }
                    copyControl.mWorkSheetRowAdvanceSetting.mAnyLevel = "0";
                    WeakDataHolder.getInstance().saveData("WorkSheetControl" + mControl.mControlId, copyControl);
                    // A null detail is saved under the data-source key before the picker opens.
                    // Its result is matched in onEventMultipleLevelRelevanceSelected by
                    // mEventBusId and this class.
                    WeakDataHolder.getInstance().saveData("WorkSheetDetail" + mControl.mDataSource, null);
                    Bundler.multipleLevelControlSelectDialogFragment(mAppId, mWorkSheetId, mControl.mControlId, mEventBusId
                                    , AddWorkSheetFilterConditionContainerFragment.class).create()
                            .show(getChildFragmentManager(), "");
                } else if (selectedRuleType == 24 || selectedRuleType == 25) {
                    WeakDataHolder.getInstance().saveData("WorkSheetControl" + mControl.mControlId, mControl);
                    WeakDataHolder.getInstance().saveData("WorkSheetDetail" + mControl.mDataSource, null);
                    Bundler.multipleLevelControlSelectDialogFragment(mAppId, mWorkSheetId, mControl.mControlId, mEventBusId
                                    , AddWorkSheetFilterConditionContainerFragment.class).create()
                            .show(getChildFragmentManager(), "");
                }
                break;
            default:
                return;
        }

        // Reached only from categories 7 and 8. For example, category 8 with rule 7 closes the
        // sheet at once, and onDismiss then posts the item carrying just the rule.
        if (selectedRuleType == 7 || selectedRuleType == 8) {
            dismissAllowingStateLoss();
        }

    }

    /**
     * Turns a multi-level selection into filter values: each picked row becomes
     * RelevanceRowFilterBean JSON, and an empty name becomes the unnamed string.
     */
    @Subscribe
    public void onEventMultipleLevelRelevanceSelected(EventMultipleLevelRelevanceSelected event) {
        // Drops results meant for another instance, and results that arrive before any value step
        // has set mControl.
        if (!event.check(mEventBusId, AddWorkSheetFilterConditionContainerFragment.class)) return;
        if (mControl == null) return;
        // In ADD_VALUE mode the selection leaves values untouched and the sheet just closes. In
        // every other mode the picked rows replace values.
        if (mAddFilterType != AddFilterType.ADD_VALUE) {
            ArrayList<WorkSheetFilterMember> selectedMembers = new ArrayList<>();
            ArrayList<String> values = new ArrayList<>();
            if (!TextUtils.isEmpty(event.newValue)) {

                // A parse failure is only logged. values is then still the empty list, so an
                // unreadable or empty result clears the item's values.
                try {
                    Gson gson = new Gson();
                    ArrayList<WorkSheetRelevanceRowData> relevanceRowDatas =
                            gson.fromJson(event.newValue, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                            }.getType());

                    if (relevanceRowDatas != null) {
                        for (WorkSheetRelevanceRowData relevanceRowData : relevanceRowDatas) {
                            RelevanceRowFilterBean bean = new RelevanceRowFilterBean();
                            bean.mRowName = TextUtils.isEmpty(relevanceRowData.name) ? getString(R.string.unnamed) : relevanceRowData.name;
                            bean.mRowId = relevanceRowData.sid;
                            values.add(new Gson().toJson(bean));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            setValues(values);
        }
        dismiss();
    }

    /**
     * Matched by class alone. Each selected record becomes RelevanceRowFilterBean JSON built from
     * its title and row id, and a blank title becomes the unnamed string.
     */
    @Subscribe
    public void onEventSelectRelevanceRow(EventSelectRelevanceRow event) {
        if (AddWorkSheetFilterConditionContainerFragment.class.equals(event.mClass)) {
            if (mAddFilterType != AddFilterType.ADD_VALUE) {
                ArrayList<WorkSheetFilterMember> selectedMembers = new ArrayList<>();
                ArrayList<String> values = new ArrayList<>();
                for (WorksheetRecordListEntity entity : event.selectedList) {
                    RelevanceRowFilterBean bean = new RelevanceRowFilterBean();
                    bean.mRowName = TextUtils.isEmpty(entity.mTitle) ? getString(R.string.unnamed) : entity.mTitle;
                    bean.mRowId = entity.getRowId();
                    values.add(new Gson().toJson(bean));
                }
                setValues(values);
            }
            dismissAllowingStateLoss();
        }
    }

    /**
     * Only in ADD_VALUE mode does this event close the sheet. In the other modes it is ignored.
     */
    @Subscribe
    public void onInviteWorkmateFinishEvent(InviteWorkmateFinishEvent event) {
        if (mAddFilterType == AddFilterType.ADD_VALUE) {
            dismiss();
        }
    }

    /**
     * Records the chosen range unconditionally, but opens the date input only for ranges 10, 11
     * and 18. Any other range is stored, and no further step opens.
     */
    @Override
    public void goToInputDateValueFragment(int dateRange) {
        mWorkSheetFilterItem.dateRange = dateRange;
        if (dateRange == 10 || dateRange == 11 || dateRange == 18) {
            mInputDateFragment = Bundler.inputWorkSheetDateValueFragment(mSelectedRuleType, dateRange, mControl).create();
            mInputDateFragment.setContainerView(this);
            getChildFragmentManager().beginTransaction().add(R.id.fl_container, mInputDateFragment).addToBackStack(null).commitAllowingStateLoss();
        }
    }

    /**
     * Each contact is serialised as WorkSheetFilterMember JSON, the same form
     * goToSelectValueFragment parses back when the picker reopens. Outside ADD_VALUE the list
     * replaces values, and the sheet is dismissed in either case.
     */
    @Subscribe
    public void onMemberSelected(ContactSelectResultEvent event) {
        if (mAddFilterType != AddFilterType.ADD_VALUE) {
            ArrayList<WorkSheetFilterMember> selectedMembers = new ArrayList<>();
            ArrayList<String> values = new ArrayList<>();
            for (Contact contact : event.mSelectedContactList) {
                WorkSheetFilterMember member = new WorkSheetFilterMember();
                member.name = contact.fullName;
                member.contactId = contact.contactId;
                member.avatar = contact.avatar;
                selectedMembers.add(member);
                values.add(new Gson().toJson(member));
            }
            setValues(values);
        }
        dismissAllowingStateLoss();
    }

    /**
     * Unlike the member and row handlers, the department and role handlers replace values in every
     * mode, ADD_VALUE included.
     */
    @Subscribe
    public void onEventSelectFilterDepartment(EventSelectFilterDepartment event) {
        if (event.checkClass(AddWorkSheetFilterConditionContainerFragment.class)) {
            ArrayList<WorkSheetFilterMember> selectedMembers = new ArrayList<>();
            ArrayList<String> values = new ArrayList<>();
            for (SelectDepartment department : event.mDataList) {
                WorkSheetFilterMember member = new WorkSheetFilterMember();
                member.name = department.departmentName;
                member.contactId = department.departmentId;
                selectedMembers.add(member);
                values.add(new Gson().toJson(member));
            }
            setValues(values);
            dismissAllowingStateLoss();
        }
    }

    @Subscribe
    public void onEventSelectProjectRoles(EventSelectProjectRoles event) {
        if (event.check(AddWorkSheetFilterConditionContainerFragment.class, mEventBusId)) {
            ArrayList<WorkSheetFilterMember> selectedMembers = new ArrayList<>();
            ArrayList<String> values = new ArrayList<>();
            for (ProjectRole datum : event.mDataList) {
                WorkSheetFilterMember member = new WorkSheetFilterMember();
                member.name = datum.mOrganizeName;
                member.contactId = datum.mOrganizeId;
                selectedMembers.add(member);
                values.add(new Gson().toJson(member));
            }
            setValues(values);
            dismissAllowingStateLoss();
        }
    }

    /**
     * A cancelled role pick still dismisses the sheet, so onDismiss posts the item with whatever
     * values it already had.
     */
    @Subscribe
    public void onEventCancelSelectProjectRoles(EventCancelSelectProjectRoles event) {
        if (event.check(AddWorkSheetFilterConditionContainerFragment.class, mEventBusId)) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Drops the pending region and every stored value. values has to be non-null here, as it is
     * after ADD_NEW.
     */
    @Override
    public void removeAllCitys() {
        clearCityData();
        if (mWorkSheetFilterItem != null) {
            mWorkSheetFilterItem.values.clear();
        }
    }

    @Override
    public void setDataRange(int dateRange) {
        if (mWorkSheetFilterItem != null) {
            mWorkSheetFilterItem.dateRange = dateRange;
        }
    }

    /**
     * Each region level overwrites the pending path and id. Type 19 stores on the province event,
     * type 23 on the city event and type 24 on the area event; deeper controls keep the shallower
     * levels pending.
     */
    @Subscribe
    public void onEventSelectProvince(EventSelectedProvince event) {
        if (!event.check(AddWorkSheetFilterConditionContainerFragment.class, "")) return;
        if (event.mProvinceCity != null) {
            mProvince = event.mProvinceCity.name;
            mProvinceId = event.mProvinceCity.id;
            mCityValue = mProvince;
            mLastCityId = event.mProvinceCity.id;
            if (mCurrentControl.mType == 19) addCityValue();
        }
    }

    @Override
    public void clearCityValue() {
        clearCityData();
    }

    /**
     * Appends the pending region as member JSON, with id mLastCityId and name set to the joined
     * path. It then resets every region field, so the extra call in onDismiss cannot add the same
     * region twice.
     */
    private void addCityValue() {
        if (!TextUtils.isEmpty(mLastCityId)) {
            WorkSheetFilterMember member = new WorkSheetFilterMember();
            member.contactId = mLastCityId;
            member.name = mCityValue;
            Gson gson = new Gson();
            String json = gson.toJson(member);
            mWorkSheetFilterItem.values.add(json);
            clearCityData();
        }
    }

    @Override
    public void addCityValueAndDismiss() {
        addCityValue();
        dismiss();
    }

    /**
     * For example, province A followed by city B gives mCityValue "A/B" with the city's id. An
     * event without a city falls back to the province alone, so a later store keeps just the
     * province.
     */
    @Subscribe
    public void onEventSelectCity(EventSelectedCity event) {
        if (!event.check(AddWorkSheetFilterConditionContainerFragment.class, "")) return;
        if (event.mProvinceCity != null) {
            mCity = event.mProvinceCity.name;
            mCityId = event.mProvinceCity.id;
            mCityValue = mProvince + "/" + mCity;
            mLastCityId = event.mProvinceCity.id;
            if (mCurrentControl.mType == 23) addCityValue();
        } else if (!TextUtils.isEmpty(mProvince)) {
            mCityValue = mProvince;
            mLastCityId = mProvinceId;
        }
    }

    /**
     * With no area picked, the pending path falls back to province/city, or to the province alone
     * when no city was chosen either.
     */
    @Subscribe
    public void onEventSelectArea(EventSelectedArea event) {
        if (!event.check(AddWorkSheetFilterConditionContainerFragment.class, "")) return;
        if (event.mProvinceCity != null) {
            mArea = event.mProvinceCity.name;
            mAreaId = event.mProvinceCity.id;
            mCityValue = mProvince + "/" + mCity + "/" + mArea;
            mLastCityId = event.mProvinceCity.id;
            if (mCurrentControl.mType == 24) addCityValue();
        } else if (!TextUtils.isEmpty(mProvince)) {
            if (TextUtils.isEmpty(mCity)) {
                mCityValue = mProvince;
                mLastCityId = mProvinceId;
            } else {
                mCityValue = mProvince + "/" + mCity;
                mLastCityId = mCityId;
            }
        }
    }


    @Override
    public void createFilterAndDismiss() {
        dismiss();
    }

    /**
     * Categories 2 and 5 store the text as the single value. Category 1 keeps it in values, and
     * category 6 wraps it as member JSON with the text as contactId and an empty name. Other
     * categories only remember mTextValue.
     */
    @Override
    public void setTextValue(String value) {
        mTextValue = value;
        switch (mControlRuleType) {
            case 2:
                mWorkSheetFilterItem.value = value;
                break;
            case 5:
                mWorkSheetFilterItem.value = value;
                break;
            case 6:
                if (mWorkSheetFilterItem.values == null) mWorkSheetFilterItem.values = new ArrayList<>();
                WorkSheetFilterMember member = new WorkSheetFilterMember();
                member.contactId = value;
                member.name = "";
                Gson gson = new Gson();
                String json = gson.toJson(member);
                // In ADD_VALUE mode, the entries present at the start are kept and only one
                // trailing entry is edited. With 2 stored values, "a" grows the list to 3; a later
                // "ab" removes the third and appends "ab"; blank text leaves just the 2 originals.
                if (mAddFilterType == AddFilterType.ADD_VALUE) {
                    if (mWorkSheetFilterItem.values.size() == mValuesFirstSize) {
                        if (!TextUtils.isEmpty(value.trim())) mWorkSheetFilterItem.values.add(json);
                    } else {
                        mWorkSheetFilterItem.values.remove(mWorkSheetFilterItem.values.size() - 1);
                        if (!TextUtils.isEmpty(value.trim())) mWorkSheetFilterItem.values.add(json);
                    }
                } else {
                    // Outside ADD_VALUE the list holds at most the latest non-blank text.
                    mWorkSheetFilterItem.values.clear();
                    if (!TextUtils.isEmpty(value.trim())) mWorkSheetFilterItem.values.add(json);
                }
                break;
            case 1:
                if (mWorkSheetFilterItem.values == null) mWorkSheetFilterItem.values = new ArrayList<>();
                if (mAddFilterType == AddFilterType.ADD_VALUE) {
                    if (mWorkSheetFilterItem.values.size() == mValuesFirstSize) {
                        if (!TextUtils.isEmpty(value.trim())) mWorkSheetFilterItem.values.add(value);
                    } else {
                        mWorkSheetFilterItem.values.remove(mWorkSheetFilterItem.values.size() - 1);
                        if (!TextUtils.isEmpty(value.trim())) mWorkSheetFilterItem.values.add(value);
                    }
                } else {
                    mWorkSheetFilterItem.values.clear();
                    if (!TextUtils.isEmpty(value.trim())) mWorkSheetFilterItem.values.add(value);
                }
                break;

        }
    }

    /**
     * Replaces the list reference outright, so the item holds the caller's list from then on.
     */
    @Override
    public void setValues(ArrayList<String> values) {
        mWorkSheetFilterItem.values = values;
    }

    /**
     * Keeps mSelectedRuleType in step with the item, because the later date steps read the field.
     */
    @Override
    public void setRuleType(int type) {
        mSelectedRuleType = type;
        mWorkSheetFilterItem.filterType = type;
    }

    /**
     * Pops only steps that were added with addToBackStack. The first condition fragment is not on
     * the stack and stays in place.
     */
    @Override
    public void goBack() {
        if (getChildFragmentManager().getBackStackEntryCount() > 0)
            getChildFragmentManager().popBackStack();
    }

    /**
     * A pending region is stored first, so it is included in the posted item.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (!TextUtils.isEmpty(mLastCityId)) {
            addCityValue();
        }
        // Any exception while inspecting the child fragments or posting is logged, so
        // super.onDismiss still runs.
        try {
            // nothing is posted when only the control picker has been shown
            boolean onlyConditionFragment = false;
            if (getChildFragmentManager().getFragments() != null
                    && !getChildFragmentManager().getFragments().isEmpty()) {
                ArrayList<Fragment> fragments = (ArrayList<Fragment>) getChildFragmentManager().getFragments();
                getChildFragmentManager().getBackStackEntryCount();
                onlyConditionFragment = fragments != null && fragments.size() == 1
                        && fragments.get(0) instanceof AddWorkSheetFilterConditionFragment;
            }
            if (!onlyConditionFragment) {
                // An item without a controlId is never posted. For dataType 36 the value becomes
                // "1" before posting, and the event carries both the item and mAddFilterType.
                if (!TextUtils.isEmpty(mWorkSheetFilterItem.controlId)) {
                    //将内容设置为1
                    if (mWorkSheetFilterItem.dataType == 36) {
                        mWorkSheetFilterItem.value = "1";
                    }
                    EventWorkSheetFilterItem event = new EventWorkSheetFilterItem(mWorkSheetFilterItem, mAddFilterType);
                    MDEventBus.getBus().post(event);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDismiss(dialogInterface);
    }

    /**
     * Resets both range bounds to empty strings, the same string form that setMinValue and
     * setMaxValue write.
     */
    @Override
    public void clearMinAndMaxValue() {
        mWorkSheetFilterItem.minValue = "";
        mWorkSheetFilterItem.maxValue = "";
    }

    @Override
    public void setMinValue(String value) {
        mWorkSheetFilterItem.minValue = value;
    }

    @Override
    public void setMaxValue(String value) {
        mWorkSheetFilterItem.maxValue = value;
    }

    /**
     * Uses empty strings rather than null, so the TextUtils.isEmpty checks treat every region
     * field as unset.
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

    /**
     * Exposes the current mode to the child steps through the container interface.
     */
    @Override
    public int getAddFilterType() {
        return mAddFilterType;
    }

    /**
     * A source-retained IntDef: only a compile-time marker, so the modes are plain ints at run
     * time.
     */
    @IntDef({AddFilterType.ADD_NEW, AddFilterType.SELECT_FILTER_RULE, AddFilterType.ADD_VALUE, AddFilterType.DATE_BEFORE_VALUE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AddFilterType {
        int ADD_NEW = 0;
        int SELECT_FILTER_RULE = 1;
        int ADD_VALUE = 2;
        int DATE_BEFORE_VALUE = 3;
    }
}
