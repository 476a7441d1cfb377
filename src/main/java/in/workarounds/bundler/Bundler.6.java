package in.workarounds.bundler;
import android.os.Bundle;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.WorkFlowToDoFilterAppProcess;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.presentation.ui.login.RegisterAccountFragment;
import com.lorbedor.presentation.ui.login.RegisterAccountFragmentBundler;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectDialogFragment;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectDialogFragmentBundler;
import com.lorbedor.presentation.ui.other.AddressDetailinfoActivity;
import com.lorbedor.presentation.ui.other.AddressDetailinfoActivityBundler;
import com.lorbedor.presentation.ui.task.NewAddProjectActivity;
import com.lorbedor.presentation.ui.task.NewAddProjectActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivity;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyFragment;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskFileFragment;
import com.lorbedor.presentation.ui.task.TaskFileFragmentBundler;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoFragment;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowAppProcessFragment;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowAppProcessFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressV2Fragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressV2FragmentBundler;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetBtnListActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetBtnListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectCardCoverActivity;
import com.lorbedor.presentation.ui.worksheet.SelectCardCoverActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetMemberFiledDefaultStyleActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetMemberFiledDefaultStyleActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGroupFilterRowListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGroupFilterRowListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportFilterActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportFilterActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetStageViewRecordFullScreenActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetStageViewRecordFullScreenActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectableFieldFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectableFieldFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCoverPositionActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCoverPositionActivityBundler;

import java.util.ArrayList;

/**
 * Warnings are suppressed for the whole class, so the compiler reports nothing here, including raw
 * type use such as the Class parameter.
 */
@SuppressWarnings({"all"})
public class Bundler {

    // The builder setter for the load flag is named needLoadFromNet while the parameter is
    // mNeedLoadFromNet, so a search for one name will not find the other. Arguments are applied in
    // the order listed, and each call only sets its own value, so the order has no effect on the
    // result.
    public static WorkflowProgressV2FragmentBundler.Builder workflowProgressV2Fragment(ArrayList<WorkflowBean> mWorkflowBeans,NewWorkflowDetailInfoEntity mEntity,boolean mNeedLoadFromNet,boolean mIsAppAdmin,boolean mIsFromRow,int mInnerClickPos) {
        return WorkflowProgressV2FragmentBundler.build()
                .mWorkflowBeans(mWorkflowBeans)
                .mEntity(mEntity)
                .needLoadFromNet(mNeedLoadFromNet)
                .mIsAppAdmin(mIsAppAdmin)
                .mIsFromRow(mIsFromRow)
                .mInnerClickPos(mInnerClickPos);
    }

    // Writes the fragment's tracked fields into the given bundle and returns it, so the result can
    // be used directly in onSaveInstanceState. Pair every call with restoreState on the same type,
    // otherwise saved values are written but never read back.
    public static Bundle saveState(WorkflowProgressV2Fragment fragment, Bundle bundle) {
        return WorkflowProgressV2FragmentBundler.saveState(fragment, bundle);
    }

    // Reads back what saveState wrote; pass the Bundle given to onCreate or onViewStateRestored.
    // When the framework supplies no saved state this is a fresh start and the delegated call
    // decides how null is handled.
    public static void restoreState(WorkflowProgressV2Fragment fragment, Bundle savedInstanceState) {
        WorkflowProgressV2FragmentBundler.restoreState(fragment, savedInstanceState);
    }

    // Reads arguments only through the Bundle set on the fragment, so a fragment created without
    // arguments, or with an empty argument bundle, gives a parser that reports isNull and the
    // fragment's fields keep their declared defaults. Call this after the framework has attached
    // the arguments, typically in onCreate, and before any field it fills is read.
    public static void inject(WorkflowProgressV2Fragment fragment) {
        WorkflowProgressV2FragmentBundler.Parser mParser = WorkflowProgressV2FragmentBundler.parse(fragment.getArguments());
        // This guard makes injection a no-op instead of a failure when there is nothing to parse,
        // so callers may call inject unconditionally on every creation path.
        if (!mParser.isNull()) {
            mParser.into(fragment);
        }
    }

    // Takes no arguments, so the returned builder starts empty and any values must be set on the
    // builder itself before building.
    public static RegisterAccountFragmentBundler.Builder registerAccountFragment() {
        return RegisterAccountFragmentBundler.build();
    }

    public static Bundle saveState(RegisterAccountFragment fragment, Bundle bundle) {
        return RegisterAccountFragmentBundler.saveState(fragment, bundle);
    }

    public static void restoreState(RegisterAccountFragment fragment, Bundle savedInstanceState) {
        RegisterAccountFragmentBundler.restoreState(fragment, savedInstanceState);
    }

    public static void inject(RegisterAccountFragment fragment) {
        RegisterAccountFragmentBundler.Parser mParser = RegisterAccountFragmentBundler.parse(fragment.getArguments());
        if (!mParser.isNull()) {
            mParser.into(fragment);
        }
    }

    // mClass is a raw Class, so no type check limits which class is passed; the receiving fragment
    // must accept whatever is given here.
    public static WorksheetTimeFiledFragmentBundler.Builder worksheetTimeFiledFragment(Class mClass,String mId,WorksheetTemplateControl mTemplateControl) {
        return WorksheetTimeFiledFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorksheetTimeFiledFragment fragment, Bundle bundle) {
        return WorksheetTimeFiledFragmentBundler.saveState(fragment, bundle);
    }

    public static void restoreState(WorksheetTimeFiledFragment fragment, Bundle savedInstanceState) {
        WorksheetTimeFiledFragmentBundler.restoreState(fragment, savedInstanceState);
    }

    public static void inject(WorksheetTimeFiledFragment fragment) {
        WorksheetTimeFiledFragmentBundler.Parser mParser = WorksheetTimeFiledFragmentBundler.parse(fragment.getArguments());
        if (!mParser.isNull()) {
            mParser.into(fragment);
        }
    }

    // No values are preset; callers add them on the returned builder.
    public static ProjectOfCompanyFragmentBundler.Builder projectOfCompanyFragment() {
        return ProjectOfCompanyFragmentBundler.build();
    }

    public static Bundle saveState(ProjectOfCompanyFragment fragment, Bundle bundle) {
        return ProjectOfCompanyFragmentBundler.saveState(fragment, bundle);
    }

    public static void restoreState(ProjectOfCompanyFragment fragment, Bundle savedInstanceState) {
        ProjectOfCompanyFragmentBundler.restoreState(fragment, savedInstanceState);
    }

    public static void inject(ProjectOfCompanyFragment fragment) {
        ProjectOfCompanyFragmentBundler.Parser mParser = ProjectOfCompanyFragmentBundler.parse(fragment.getArguments());
        if (!mParser.isNull()) {
            mParser.into(fragment);
        }
    }

    // Starts an empty builder; values, if any, are set by the caller.
    public static SelectableFieldFragmentBundler.Builder selectableFieldFragment() {
        return SelectableFieldFragmentBundler.build();
    }

    public static Bundle saveState(SelectableFieldFragment fragment, Bundle bundle) {
        return SelectableFieldFragmentBundler.saveState(fragment, bundle);
    }

    public static void restoreState(SelectableFieldFragment fragment, Bundle savedInstanceState) {
        SelectableFieldFragmentBundler.restoreState(fragment, savedInstanceState);
    }

    public static void inject(SelectableFieldFragment fragment) {
        SelectableFieldFragmentBundler.Parser mParser = SelectableFieldFragmentBundler.parse(fragment.getArguments());
        if (!mParser.isNull()) {
            mParser.into(fragment);
        }
    }

    // The expiry flag goes through a setter named isAppExpire, not mIsAppExpire, and sits between
    // two other booleans of the same type; a swapped argument here compiles silently.
    public static WorkSheetGroupFilterRowListActivityBundler.Builder workSheetGroupFilterRowListActivity(String mAppId,AppWorkSheet mAppWorkSheet,WorkSheetView mWorkSheetView,ArrayList<WorkSheetControlPermission> mControlPermissions,boolean mIsAppExpire,boolean mIsAppLock,WorkSheetFilterItem mWorkSheetFilterItem) {
        return WorkSheetGroupFilterRowListActivityBundler.build()
                .mAppId(mAppId)
                .mAppWorkSheet(mAppWorkSheet)
                .mWorkSheetView(mWorkSheetView)
                .mControlPermissions(mControlPermissions)
                .isAppExpire(mIsAppExpire)
                .mIsAppLock(mIsAppLock)
                .mWorkSheetFilterItem(mWorkSheetFilterItem);
    }

    public static Bundle saveState(WorkSheetGroupFilterRowListActivity activity, Bundle bundle) {
        return WorkSheetGroupFilterRowListActivityBundler.saveState(activity, bundle);
    }

    public static void restoreState(WorkSheetGroupFilterRowListActivity activity, Bundle savedInstanceState) {
        WorkSheetGroupFilterRowListActivityBundler.restoreState(activity, savedInstanceState);
    }

    // Activities are parsed from their launching Intent rather than from fragment arguments, so
    // values must be put on the Intent by the matching builder; extras added by other means under
    // different keys are not picked up.
    public static void inject(WorkSheetGroupFilterRowListActivity activity) {
        WorkSheetGroupFilterRowListActivityBundler.Parser mParser = WorkSheetGroupFilterRowListActivityBundler.parse(activity.getIntent());
        // Skipping on isNull leaves every field at its default when the activity is started
        // without this bundler's extras, for example from a plain Intent.
        if (!mParser.isNull()) {
            mParser.into(activity);
        }
    }

    // Starts an empty builder; the activity receives only what the caller sets on it.
    public static NewAddProjectActivityBundler.Builder newAddProjectActivity() {
        return NewAddProjectActivityBundler.build();
    }

    public static Bundle saveState(NewAddProjectActivity activity, Bundle bundle) {
        return NewAddProjectActivityBundler.saveState(activity, bundle);
    }

    public static void restoreState(NewAddProjectActivity activity, Bundle savedInstanceState) {
        NewAddProjectActivityBundler.restoreState(activity, savedInstanceState);
    }

    public static void inject(NewAddProjectActivity activity) {
        NewAddProjectActivityBundler.Parser mParser = NewAddProjectActivityBundler.parse(activity.getIntent());
        if (!mParser.isNull()) {
            mParser.into(activity);
        }
    }

    // All eight values are set in one chain; passing the two booleans mIsAppLock and mIsExpire in
    // swapped order compiles without complaint because they share a type, so check argument order
    // at call sites.
    public static WorkSheetStageViewRecordFullScreenActivityBundler.Builder workSheetStageViewRecordFullScreenActivity(String mAppId,AppWorkSheet mAppWorkSheet,WorkSheetView mWorkSheetView,ArrayList<WorkSheetControlPermission> mControlPermissions,boolean mHasOneMoreView,WorksheetTemplateControl mViewGroupControl,boolean mIsAppLock,boolean mIsExpire) {
        return WorkSheetStageViewRecordFullScreenActivityBundler.build()
                .mAppId(mAppId)
                .mAppWorkSheet(mAppWorkSheet)
                .mWorkSheetView(mWorkSheetView)
                .mControlPermissions(mControlPermissions)
                .mHasOneMoreView(mHasOneMoreView)
                .mViewGroupControl(mViewGroupControl)
                .mIsAppLock(mIsAppLock)
                .mIsExpire(mIsExpire);
    }

    public static Bundle saveState(WorkSheetStageViewRecordFullScreenActivity activity, Bundle bundle) {
        return WorkSheetStageViewRecordFullScreenActivityBundler.saveState(activity, bundle);
    }

    public static void restoreState(WorkSheetStageViewRecordFullScreenActivity activity, Bundle savedInstanceState) {
        WorkSheetStageViewRecordFullScreenActivityBundler.restoreState(activity, savedInstanceState);
    }

    public static void inject(WorkSheetStageViewRecordFullScreenActivity activity) {
        WorkSheetStageViewRecordFullScreenActivityBundler.Parser mParser = WorkSheetStageViewRecordFullScreenActivityBundler.parse(activity.getIntent());
        if (!mParser.isNull()) {
            mParser.into(activity);
        }
    }

    // mItems and mWorkSheetReport travel together with the template entity and worksheet id; all
    // four are set here so a caller cannot forget one of them when opening the filter screen.
    public static WorkSheetReportFilterActivityBundler.Builder workSheetReportFilterActivity(WorksheetTemplateEntity mWorksheetTemplateEntity,ArrayList<WorkSheetFilterItem> mItems,WorkSheetReport mWorkSheetReport,String mWorkSheetId) {
        return WorkSheetReportFilterActivityBundler.build()
                .mWorksheetTemplateEntity(mWorksheetTemplateEntity)
                .mItems(mItems)
                .mWorkSheetReport(mWorkSheetReport)
                .mWorkSheetId(mWorkSheetId);
    }

    public static Bundle saveState(WorkSheetReportFilterActivity activity, Bundle bundle) {
        return WorkSheetReportFilterActivityBundler.saveState(activity, bundle);
    }

    public static void restoreState(WorkSheetReportFilterActivity activity, Bundle savedInstanceState) {
        WorkSheetReportFilterActivityBundler.restoreState(activity, savedInstanceState);
    }

    public static void inject(WorkSheetReportFilterActivity activity) {
        WorkSheetReportFilterActivityBundler.Parser mParser = WorkSheetReportFilterActivityBundler.parse(activity.getIntent());
        if (!mParser.isNull()) {
            mParser.into(activity);
        }
    }

    // Both a project id and an app id are passed along with the selected app object, so the ids
    // and mSelectedApp should describe the same app to keep the screen consistent.
    public static SelectWorkFlowAppProcessFragmentBundler.Builder selectWorkFlowAppProcessFragment(String mProjectId,String mAppId,HomeApp mSelectedApp,WorkFlowToDoFilterAppProcess mWorkFlowToDoFilterAppProcess) {
        return SelectWorkFlowAppProcessFragmentBundler.build()
                .mProjectId(mProjectId)
                .mAppId(mAppId)
                .mSelectedApp(mSelectedApp)
                .mWorkFlowToDoFilterAppProcess(mWorkFlowToDoFilterAppProcess);
    }

    public static Bundle saveState(SelectWorkFlowAppProcessFragment fragment, Bundle bundle) {
        return SelectWorkFlowAppProcessFragmentBundler.saveState(fragment, bundle);
    }

    public static void restoreState(SelectWorkFlowAppProcessFragment fragment, Bundle savedInstanceState) {
        SelectWorkFlowAppProcessFragmentBundler.restoreState(fragment, savedInstanceState);
    }

    public static void inject(SelectWorkFlowAppProcessFragment fragment) {
        SelectWorkFlowAppProcessFragmentBundler.Parser mParser = SelectWorkFlowAppProcessFragmentBundler.parse(fragment.getArguments());
        if (!mParser.isNull()) {
            mParser.into(fragment);
        }
    }

    // mTitle, the list of workflow beans and the app are all set in a single chain.
    public static WorkflowProgressFragmentBundler.Builder workflowProgressFragment(String mTitle,ArrayList<WorkflowBean> mWorkflowBeans,HomeApp mApp) {
        return WorkflowProgressFragmentBundler.build()
                .mTitle(mTitle)
                .mWorkflowBeans(mWorkflowBeans)
                .mApp(mApp);
    }

    public static Bundle saveState(WorkflowProgressFragment fragment, Bundle bundle) {
        return WorkflowProgressFragmentBundler.saveState(fragment, bundle);
    }

    public static void restoreState(WorkflowProgressFragment fragment, Bundle savedInstanceState) {
        WorkflowProgressFragmentBundler.restoreState(fragment, savedInstanceState);
    }

    public static void inject(WorkflowProgressFragment fragment) {
        WorkflowProgressFragmentBundler.Parser mParser = WorkflowProgressFragmentBundler.parse(fragment.getArguments());
        if (!mParser.isNull()) {
            mParser.into(fragment);
        }
    }

    // mEventBusId is carried alongside the list so the opened activity and its caller can agree on
    // one identifier for the event channel.
    public static NewWorkSheetBtnListActivityBundler.Builder newWorkSheetBtnListActivity(ArrayList<WorkSheetRowBtn> mDataList,String mEventBusId) {
        return NewWorkSheetBtnListActivityBundler.build()
                .mDataList(mDataList)
                .mEventBusId(mEventBusId);
    }

    public static Bundle saveState(NewWorkSheetBtnListActivity activity, Bundle bundle) {
        return NewWorkSheetBtnListActivityBundler.saveState(activity, bundle);
    }

    public static void restoreState(NewWorkSheetBtnListActivity activity, Bundle savedInstanceState) {
        NewWorkSheetBtnListActivityBundler.restoreState(activity, savedInstanceState);
    }

    public static void inject(NewWorkSheetBtnListActivity activity) {
        NewWorkSheetBtnListActivityBundler.Parser mParser = NewWorkSheetBtnListActivityBundler.parse(activity.getIntent());
        if (!mParser.isNull()) {
            mParser.into(activity);
        }
    }

    // Only the template control is carried; every other field of the activity keeps its default.
    public static SelectWorkSheetMemberFiledDefaultStyleActivityBundler.Builder selectWorkSheetMemberFiledDefaultStyleActivity(WorksheetTemplateControl mTemplateControl) {
        return SelectWorkSheetMemberFiledDefaultStyleActivityBundler.build()
                .mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(SelectWorkSheetMemberFiledDefaultStyleActivity activity, Bundle bundle) {
        return SelectWorkSheetMemberFiledDefaultStyleActivityBundler.saveState(activity, bundle);
    }

    public static void restoreState(SelectWorkSheetMemberFiledDefaultStyleActivity activity, Bundle savedInstanceState) {
        SelectWorkSheetMemberFiledDefaultStyleActivityBundler.restoreState(activity, savedInstanceState);
    }

    public static void inject(SelectWorkSheetMemberFiledDefaultStyleActivity activity) {
        SelectWorkSheetMemberFiledDefaultStyleActivityBundler.Parser mParser = SelectWorkSheetMemberFiledDefaultStyleActivityBundler.parse(activity.getIntent());
        if (!mParser.isNull()) {
            mParser.into(activity);
        }
    }

    // mSelectPosition is passed as a String, so the current position is handed over in text form
    // rather than as a number.
    public static SelectCoverPositionActivityBundler.Builder selectCoverPositionActivity(String mEventBusId,String mSelectPosition,WorkSheetView mWorkSheetView) {
        return SelectCoverPositionActivityBundler.build()
                .mEventBusId(mEventBusId)
                .mSelectPosition(mSelectPosition)
                .mWorkSheetView(mWorkSheetView);
    }

    public static Bundle saveState(SelectCoverPositionActivity activity, Bundle bundle) {
        return SelectCoverPositionActivityBundler.saveState(activity, bundle);
    }

    public static void restoreState(SelectCoverPositionActivity activity, Bundle savedInstanceState) {
        SelectCoverPositionActivityBundler.restoreState(activity, savedInstanceState);
    }

    public static void inject(SelectCoverPositionActivity activity) {
        SelectCoverPositionActivityBundler.Parser mParser = SelectCoverPositionActivityBundler.parse(activity.getIntent());
        if (!mParser.isNull()) {
            mParser.into(activity);
        }
    }

    // The parameter mProjectId is stored through a setter named projectId, so the field name on
    // the activity side follows the setter, not this parameter.
    public static ProjectDetailInfoActivityBundler.Builder projectDetailInfoActivity(String mProjectId) {
        return ProjectDetailInfoActivityBundler.build()
                .projectId(mProjectId);
    }

    public static Bundle saveState(ProjectDetailInfoActivity activity, Bundle bundle) {
        return ProjectDetailInfoActivityBundler.saveState(activity, bundle);
    }

    public static void restoreState(ProjectDetailInfoActivity activity, Bundle savedInstanceState) {
        ProjectDetailInfoActivityBundler.restoreState(activity, savedInstanceState);
    }

    public static void inject(ProjectDetailInfoActivity activity) {
        ProjectDetailInfoActivityBundler.Parser mParser = ProjectDetailInfoActivityBundler.parse(activity.getIntent());
        if (!mParser.isNull()) {
            mParser.into(activity);
        }
    }

    // Starts an empty builder for the dialog fragment; nothing is preset.
    public static CountrySelectDialogFragmentBundler.Builder countrySelectDialogFragment() {
        return CountrySelectDialogFragmentBundler.build();
    }

    public static Bundle saveState(CountrySelectDialogFragment fragment, Bundle bundle) {
        return CountrySelectDialogFragmentBundler.saveState(fragment, bundle);
    }

    public static void restoreState(CountrySelectDialogFragment fragment, Bundle savedInstanceState) {
        CountrySelectDialogFragmentBundler.restoreState(fragment, savedInstanceState);
    }

    public static void inject(CountrySelectDialogFragment fragment) {
        CountrySelectDialogFragmentBundler.Parser mParser = CountrySelectDialogFragmentBundler.parse(fragment.getArguments());
        if (!mParser.isNull()) {
            mParser.into(fragment);
        }
    }

    // Carries only the unread count object to the fragment.
    public static NewWorkFlowToDoFragmentBundler.Builder newWorkFlowToDoFragment(WorkFlowUnreadCount mWorkFlowUnreadCount) {
        return NewWorkFlowToDoFragmentBundler.build()
                .mWorkFlowUnreadCount(mWorkFlowUnreadCount);
    }

    public static Bundle saveState(NewWorkFlowToDoFragment fragment, Bundle bundle) {
        return NewWorkFlowToDoFragmentBundler.saveState(fragment, bundle);
    }

    public static void restoreState(NewWorkFlowToDoFragment fragment, Bundle savedInstanceState) {
        NewWorkFlowToDoFragmentBundler.restoreState(fragment, savedInstanceState);
    }

    public static void inject(NewWorkFlowToDoFragment fragment) {
        NewWorkFlowToDoFragmentBundler.Parser mParser = NewWorkFlowToDoFragmentBundler.parse(fragment.getArguments());
        if (!mParser.isNull()) {
            mParser.into(fragment);
        }
    }

    // mHideControlIds lists control ids by String; an empty list is a valid value distinct from
    // passing null.
    public static SelectCardCoverActivityBundler.Builder selectCardCoverActivity(String mEventBusId,WorkSheetView mWorkSheetView,ArrayList<String> mHideControlIds) {
        return SelectCardCoverActivityBundler.build()
                .mEventBusId(mEventBusId)
                .mWorkSheetView(mWorkSheetView)
                .mHideControlIds(mHideControlIds);
    }

    public static Bundle saveState(SelectCardCoverActivity activity, Bundle bundle) {
        return SelectCardCoverActivityBundler.saveState(activity, bundle);
    }

    public static void restoreState(SelectCardCoverActivity activity, Bundle savedInstanceState) {
        SelectCardCoverActivityBundler.restoreState(activity, savedInstanceState);
    }

    public static void inject(SelectCardCoverActivity activity) {
        SelectCardCoverActivityBundler.Parser mParser = SelectCardCoverActivityBundler.parse(activity.getIntent());
        if (!mParser.isNull()) {
            mParser.into(activity);
        }
    }

    // Both the task id and the task name are set so the fragment can show the name without a
    // lookup.
    public static TaskFileFragmentBundler.Builder taskFileFragment(String mTaskId,String mTaskName) {
        return TaskFileFragmentBundler.build()
                .mTaskId(mTaskId)
                .mTaskName(mTaskName);
    }

    // Writes the fragment's tracked fields into the bundle and returns that bundle.
    public static Bundle saveState(TaskFileFragment fragment, Bundle bundle) {
        return TaskFileFragmentBundler.saveState(fragment, bundle);
    }

    // Latitude and longitude are passed as doubles in that order; swapping them still compiles
    // because both share a type, so call sites must keep lat before lng. mCoordinate is a separate
    // String passed with them.
    public static AddressDetailinfoActivityBundler.Builder addressDetailinfoActivity(double mLat,double mLng,String mTitle,String mAddress,String mCoordinate) {
        return AddressDetailinfoActivityBundler.build()
                .mLat(mLat)
                .mLng(mLng)
                .mTitle(mTitle)
                .mAddress(mAddress)
                .mCoordinate(mCoordinate);
    }

    // Saves the activity's tracked fields into the given bundle and returns it for use in
    // onSaveInstanceState.
    public static Bundle saveState(AddressDetailinfoActivity activity, Bundle bundle) {
        return AddressDetailinfoActivityBundler.saveState(activity, bundle);
    }

    // Restores what saveState wrote; use the Bundle handed to onCreate.
    public static void restoreState(AddressDetailinfoActivity activity, Bundle savedInstanceState) {
        AddressDetailinfoActivityBundler.restoreState(activity, savedInstanceState);
    }

}
