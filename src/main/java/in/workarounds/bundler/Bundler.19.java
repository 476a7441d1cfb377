package in.workarounds.bundler;
import android.os.Bundle;
import com.lorbedor.data.model.local.DepartmentSelectTab;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactFragment;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactFragmentBundler;
import com.lorbedor.presentation.ui.apk.AppEntityWorkSheetListActivity;
import com.lorbedor.presentation.ui.apk.AppEntityWorkSheetListActivityBundler;
import com.lorbedor.presentation.ui.app.AppRoleMemberHideSettingActivity;
import com.lorbedor.presentation.ui.app.AppRoleMemberHideSettingActivityBundler;
import com.lorbedor.presentation.ui.base.BaseModuleActivity;
import com.lorbedor.presentation.ui.base.BaseModuleActivityBundler;
import com.lorbedor.presentation.ui.login.LoginCertifyActivity;
import com.lorbedor.presentation.ui.login.LoginCertifyActivityBundler;
import com.lorbedor.presentation.ui.message.MessageExamineActivity;
import com.lorbedor.presentation.ui.message.MessageExamineActivityBundler;
import com.lorbedor.presentation.ui.mine.CompanyNetworkActivity;
import com.lorbedor.presentation.ui.mine.CompanyNetworkActivityBundler;
import com.lorbedor.presentation.ui.mine.CreateCompanyActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanyActivityBundler;
import com.lorbedor.presentation.ui.post.PostFilterTimeFragment;
import com.lorbedor.presentation.ui.post.PostFilterTimeFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleListActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleListActivityBundler;
import com.lorbedor.presentation.ui.task.CreateEmptyTemplateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateEmptyTemplateProjectActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectTemplatesListFragment;
import com.lorbedor.presentation.ui.task.ProjectTemplatesListFragmentBundler;
import com.lorbedor.presentation.ui.task.SelectAreaFragment;
import com.lorbedor.presentation.ui.task.SelectAreaFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionSecondActivity;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionSecondActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectRowPrintExportModelActivity;
import com.lorbedor.presentation.ui.worksheet.SelectRowPrintExportModelActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetViewsListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetViewsListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.NewSelectDepartmentFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.NewSelectDepartmentFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectOcrControlResultDialogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectOcrControlResultDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarMonthViewFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarMonthViewFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordSortFragment2;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordSortFragment2Bundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardCheckBoxControlActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardCheckBoxControlActivityBundler;
import com.lorbedor.widget.fragment.WidgetSelectAppFragment;
import com.lorbedor.widget.fragment.WidgetSelectAppFragmentBundler;

import java.util.ArrayList;

/**
 * Static entry point for passing extras into activities and fragments, and for saving and
 * restoring their state. Each screen gets the same set of methods, and each method only forwards
 * to that screen's own Bundler class. Activities read from their Intent; fragments read from their
 * arguments Bundle. Keep this split when adding a screen, because the wrong source yields an empty
 * parser.
 */
public class Bundler {

    /**
     * Only a restore method is kept for this fragment, so callers must not expect inject, a
     * builder or saveState from this class for it.
     */
    public static void restoreState(SelectAreaFragment target, Bundle state) {
        SelectAreaFragmentBundler.restoreState(target, state);
    }

    /**
     * Reads the fragment's arguments. The isNull check skips the copy when there is nothing to
     * parse, so a fragment created without arguments keeps its field defaults instead of failing.
     */
    public static void inject(WidgetSelectAppFragment target) {
        WidgetSelectAppFragmentBundler.Parser parser = WidgetSelectAppFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Both ints are set on every build. Callers that add no further fields still get both keys
     * written.
     */
    public static WidgetSelectAppFragmentBundler.Builder widgetSelectAppFragment(int widgetType, int selectType) {
        return WidgetSelectAppFragmentBundler.build().mWidgetType(widgetType).mSelectType(selectType);
    }

    /**
     * Returns the Bundle from the per-screen saveState, so callers should use the returned value
     * rather than assume outState was filled in place.
     */
    public static Bundle saveState(WidgetSelectAppFragment target, Bundle outState) {
        return WidgetSelectAppFragmentBundler.saveState(target, outState);
    }

    /**
     * Should run with the Bundle that saveState produced for the same fragment type, so the keys
     * match.
     */
    public static void restoreState(WidgetSelectAppFragment target, Bundle state) {
        WidgetSelectAppFragmentBundler.restoreState(target, state);
    }

    /**
     * Activities parse getIntent(), not arguments. When the parser reports null, the target's
     * fields keep their current values.
     */
    public static void inject(ScheduleListActivity target) {
        ScheduleListActivityBundler.Parser parser = ScheduleListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * clazz is a raw Class and is stored as given. The receiving screen decides how type, clazz
     * and id are read together.
     */
    public static ScheduleListActivityBundler.Builder scheduleListActivity(int type, Class clazz, String id) {
        return ScheduleListActivityBundler.build().type(type).clazz(clazz).id(id);
    }

    public static Bundle saveState(ScheduleListActivity target, Bundle outState) {
        return ScheduleListActivityBundler.saveState(target, outState);
    }

    public static void restoreState(ScheduleListActivity target, Bundle state) {
        ScheduleListActivityBundler.restoreState(target, state);
    }

    /**
     * Dialog fragments take their input from arguments like any other fragment, so the dialog must
     * be created through the matching builder for the control and event bus id to arrive.
     */
    public static void inject(SelectOcrControlResultDialogFragment target) {
        SelectOcrControlResultDialogFragmentBundler.Parser parser = SelectOcrControlResultDialogFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The eventBusId passed here is what the dialog receives. The caller must use the same id to
     * match results sent back from this dialog.
     */
    public static SelectOcrControlResultDialogFragmentBundler.Builder selectOcrControlResultDialogFragment(WorksheetTemplateControl control, String eventBusId) {
        return SelectOcrControlResultDialogFragmentBundler.build().mControl(control).mEventBusId(eventBusId);
    }

    public static Bundle saveState(SelectOcrControlResultDialogFragment target, Bundle outState) {
        return SelectOcrControlResultDialogFragmentBundler.saveState(target, outState);
    }

    public static void restoreState(SelectOcrControlResultDialogFragment target, Bundle state) {
        SelectOcrControlResultDialogFragmentBundler.restoreState(target, state);
    }

    /**
     * Parses the launching Intent. This only works if the activity was started with extras written
     * by the matching builder.
     */
    public static void inject(SelectRowPrintExportModelActivity target) {
        SelectRowPrintExportModelActivityBundler.Parser parser = SelectRowPrintExportModelActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Eight values are chained in a fixed order. Every parameter is always set, even when null, so
     * the activity always sees the key with a possibly null value. The caller's clazz lands in the
     * field named mClass.
     */
    public static SelectRowPrintExportModelActivityBundler.Builder selectRowPrintExportModelActivity(String appId, String workSheetId, WorkSheetView workSheetView, String rowId, String rowName, Class clazz, String eventBusId, String projectId) {
        return SelectRowPrintExportModelActivityBundler.build().mAppId(appId).mWorkSheetId(workSheetId).mWorkSheetView(workSheetView).mRowId(rowId).mRowName(rowName).mClass(clazz).mEventBusId(eventBusId).mProjectId(projectId);
    }

    public static Bundle saveState(SelectRowPrintExportModelActivity target, Bundle outState) {
        return SelectRowPrintExportModelActivityBundler.saveState(target, outState);
    }

    public static void restoreState(SelectRowPrintExportModelActivity target, Bundle state) {
        SelectRowPrintExportModelActivityBundler.restoreState(target, state);
    }

    /**
     * Fragment arguments are parsed here. The isNull guard lets the fragment be built without the
     * builder.
     */
    public static void inject(ProjectTemplatesListFragment target) {
        ProjectTemplatesListFragmentBundler.Parser parser = ProjectTemplatesListFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Both the template type name and the template id are written. Passing null stores null rather
     * than leaving the field unset.
     */
    public static ProjectTemplatesListFragmentBundler.Builder projectTemplatesListFragment(String templateTypeName, String templateId) {
        return ProjectTemplatesListFragmentBundler.build().mTemplateTypeName(templateTypeName).mTemplateId(templateId);
    }

    public static Bundle saveState(ProjectTemplatesListFragment target, Bundle outState) {
        return ProjectTemplatesListFragmentBundler.saveState(target, outState);
    }

    public static void restoreState(ProjectTemplatesListFragment target, Bundle state) {
        ProjectTemplatesListFragmentBundler.restoreState(target, state);
    }

    public static void inject(CreateEmptyTemplateProjectActivity target) {
        CreateEmptyTemplateProjectActivityBundler.Parser parser = CreateEmptyTemplateProjectActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Returns a builder with no fields preset. Any extras have to be added on the returned builder
     * before it is used.
     */
    public static CreateEmptyTemplateProjectActivityBundler.Builder createEmptyTemplateProjectActivity() {
        return CreateEmptyTemplateProjectActivityBundler.build();
    }

    public static Bundle saveState(CreateEmptyTemplateProjectActivity target, Bundle outState) {
        return CreateEmptyTemplateProjectActivityBundler.saveState(target, outState);
    }

    public static void restoreState(CreateEmptyTemplateProjectActivity target, Bundle state) {
        CreateEmptyTemplateProjectActivityBundler.restoreState(target, state);
    }

    /**
     * Reads the Intent the activity was started with. A missing extras set leaves all fields
     * untouched.
     */
    public static void inject(EditMemberPermissionSecondActivity target) {
        EditMemberPermissionSecondActivityBundler.Parser parser = EditMemberPermissionSecondActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The four values map one to one onto mClass, mId, mWorksheetId and mSummaryRole. A renamed
     * parameter does not rename the key it is written under.
     */
    public static EditMemberPermissionSecondActivityBundler.Builder editMemberPermissionSecondActivity(Class clazz, String id, String worksheetId, SummaryRole summaryRole) {
        return EditMemberPermissionSecondActivityBundler.build().mClass(clazz).mId(id).mWorksheetId(worksheetId).mSummaryRole(summaryRole);
    }

    public static Bundle saveState(EditMemberPermissionSecondActivity target, Bundle outState) {
        return EditMemberPermissionSecondActivityBundler.saveState(target, outState);
    }

    public static void restoreState(EditMemberPermissionSecondActivity target, Bundle state) {
        EditMemberPermissionSecondActivityBundler.restoreState(target, state);
    }

    public static void inject(CompanyNetworkActivity target) {
        CompanyNetworkActivityBundler.Parser parser = CompanyNetworkActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Builder with nothing preset, for a screen that needs no required input.
     */
    public static CompanyNetworkActivityBundler.Builder companyNetworkActivity() {
        return CompanyNetworkActivityBundler.build();
    }

    public static Bundle saveState(CompanyNetworkActivity target, Bundle outState) {
        return CompanyNetworkActivityBundler.saveState(target, outState);
    }

    public static void restoreState(CompanyNetworkActivity target, Bundle state) {
        CompanyNetworkActivityBundler.restoreState(target, state);
    }

    public static void inject(PostFilterTimeFragment target) {
        PostFilterTimeFragmentBundler.Parser parser = PostFilterTimeFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * No required arguments. The fragment can rely on its field defaults when none are added.
     */
    public static PostFilterTimeFragmentBundler.Builder postFilterTimeFragment() {
        return PostFilterTimeFragmentBundler.build();
    }

    public static Bundle saveState(PostFilterTimeFragment target, Bundle outState) {
        return PostFilterTimeFragmentBundler.saveState(target, outState);
    }

    public static void restoreState(PostFilterTimeFragment target, Bundle state) {
        PostFilterTimeFragmentBundler.restoreState(target, state);
    }

    public static void inject(CreateCompanyActivity target) {
        CreateCompanyActivityBundler.Parser parser = CreateCompanyActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * isNew is a primitive, so it is always written. The activity cannot tell an explicit false
     * from a caller that meant no value.
     */
    public static CreateCompanyActivityBundler.Builder createCompanyActivity(boolean isNew) {
        return CreateCompanyActivityBundler.build().mIsNew(isNew);
    }

    public static Bundle saveState(CreateCompanyActivity target, Bundle outState) {
        return CreateCompanyActivityBundler.saveState(target, outState);
    }

    public static void restoreState(CreateCompanyActivity target, Bundle state) {
        CreateCompanyActivityBundler.restoreState(target, state);
    }

    public static void inject(AppEntityWorkSheetListActivity target) {
        AppEntityWorkSheetListActivityBundler.Parser parser = AppEntityWorkSheetListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The application object is handed to the builder as is. It must be a type the per-screen
     * Bundler can store in a Bundle.
     */
    public static AppEntityWorkSheetListActivityBundler.Builder appEntityWorkSheetListActivity(ApkApplication appsBean, String apkName) {
        return AppEntityWorkSheetListActivityBundler.build().mAppsBean(appsBean).mApkName(apkName);
    }

    public static Bundle saveState(AppEntityWorkSheetListActivity target, Bundle outState) {
        return AppEntityWorkSheetListActivityBundler.saveState(target, outState);
    }

    public static void restoreState(AppEntityWorkSheetListActivity target, Bundle state) {
        AppEntityWorkSheetListActivityBundler.restoreState(target, state);
    }

    public static void inject(MessageExamineActivity target) {
        MessageExamineActivityBundler.Parser parser = MessageExamineActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static MessageExamineActivityBundler.Builder messageExamineActivity() {
        return MessageExamineActivityBundler.build();
    }

    public static Bundle saveState(MessageExamineActivity target, Bundle outState) {
        return MessageExamineActivityBundler.saveState(target, outState);
    }

    public static void restoreState(MessageExamineActivity target, Bundle state) {
        MessageExamineActivityBundler.restoreState(target, state);
    }

    /**
     * Dispatch is decided by the static type at the call site. A subclass of BaseModuleActivity
     * that has its own overload gets that overload only when the call is made with the subclass
     * type.
     */
    public static void inject(BaseModuleActivity target) {
        BaseModuleActivityBundler.Parser parser = BaseModuleActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Empty builder. Subclass screens that need extras must add them themselves.
     */
    public static BaseModuleActivityBundler.Builder baseModuleActivity() {
        return BaseModuleActivityBundler.build();
    }

    public static Bundle saveState(BaseModuleActivity target, Bundle outState) {
        return BaseModuleActivityBundler.saveState(target, outState);
    }

    public static void restoreState(BaseModuleActivity target, Bundle state) {
        BaseModuleActivityBundler.restoreState(target, state);
    }

    public static void inject(LoginCertifyActivity target) {
        LoginCertifyActivityBundler.Parser parser = LoginCertifyActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Takes no parameters. Anything the login screen needs has to be set on the returned builder.
     */
    public static LoginCertifyActivityBundler.Builder loginCertifyActivity() {
        return LoginCertifyActivityBundler.build();
    }

    public static Bundle saveState(LoginCertifyActivity target, Bundle outState) {
        return LoginCertifyActivityBundler.saveState(target, outState);
    }

    public static void restoreState(LoginCertifyActivity target, Bundle state) {
        LoginCertifyActivityBundler.restoreState(target, state);
    }

    /**
     * The trailing 2 is part of the fragment's class name and its Bundler's name. Keep it when
     * adding or renaming methods.
     */
    public static void inject(WorksheetRecordSortFragment2 target) {
        WorksheetRecordSortFragment2Bundler.Parser parser = WorksheetRecordSortFragment2Bundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * titleValues is passed as the array reference. recyclerViewPosition is an int, so it is
     * always written, with 0 if the caller has nothing better.
     */
    public static WorksheetRecordSortFragment2Bundler.Builder worksheetRecordSortFragment2(Class clazz, String id, String[] titleValues, int recyclerViewPosition, String title) {
        return WorksheetRecordSortFragment2Bundler.build().mClass(clazz).mId(id).mTitleValues(titleValues).mRecyclerViewPosition(recyclerViewPosition).mTitle(title);
    }

    public static Bundle saveState(WorksheetRecordSortFragment2 target, Bundle outState) {
        return WorksheetRecordSortFragment2Bundler.saveState(target, outState);
    }

    public static void restoreState(WorksheetRecordSortFragment2 target, Bundle state) {
        WorksheetRecordSortFragment2Bundler.restoreState(target, state);
    }

    public static void inject(WorkSheetViewsListActivity target) {
        WorkSheetViewsListActivityBundler.Parser parser = WorkSheetViewsListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Seven values are always written. The three trailing primitives (isAppLock, isAppExpire,
     * getType) cannot be left unset, so false and 0 are real values to the receiving screen.
     */
    public static WorkSheetViewsListActivityBundler.Builder workSheetViewsListActivity(String appId, String workSheetId, WorksheetTemplateEntity worksheetTemplateEntity, String projectId, boolean isAppLock, boolean isAppExpire, int getType) {
        return WorkSheetViewsListActivityBundler.build().mAppId(appId).mWorkSheetId(workSheetId).mWorksheetTemplateEntity(worksheetTemplateEntity).mProjectId(projectId).mIsAppLock(isAppLock).mIsAppExpire(isAppExpire).mGetType(getType);
    }

    public static Bundle saveState(WorkSheetViewsListActivity target, Bundle outState) {
        return WorkSheetViewsListActivityBundler.saveState(target, outState);
    }

    public static void restoreState(WorkSheetViewsListActivity target, Bundle state) {
        WorkSheetViewsListActivityBundler.restoreState(target, state);
    }

    public static void inject(DepartmentContactFragment target) {
        DepartmentContactFragmentBundler.Parser parser = DepartmentContactFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * selectMode is an int and always present. The department may be null, and is then stored as
     * null.
     */
    public static DepartmentContactFragmentBundler.Builder departmentContactFragment(String companyId, SelectDepartment department, int selectMode) {
        return DepartmentContactFragmentBundler.build().mCompanyId(companyId).mDepartment(department).mSelectMode(selectMode);
    }

    public static Bundle saveState(DepartmentContactFragment target, Bundle outState) {
        return DepartmentContactFragmentBundler.saveState(target, outState);
    }

    public static void restoreState(DepartmentContactFragment target, Bundle state) {
        DepartmentContactFragmentBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetCalendarMonthViewFragment target) {
        WorkSheetCalendarMonthViewFragmentBundler.Parser parser = WorkSheetCalendarMonthViewFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The app id, worksheet and view all travel in the fragment arguments. The month view has no
     * other source for them after a restore.
     */
    public static WorkSheetCalendarMonthViewFragmentBundler.Builder workSheetCalendarMonthViewFragment(String appId, AppWorkSheet appWorkSheet, WorkSheetView workSheetView) {
        return WorkSheetCalendarMonthViewFragmentBundler.build().mAppId(appId).mAppWorkSheet(appWorkSheet).mWorkSheetView(workSheetView);
    }

    public static Bundle saveState(WorkSheetCalendarMonthViewFragment target, Bundle outState) {
        return WorkSheetCalendarMonthViewFragmentBundler.saveState(target, outState);
    }

    public static void restoreState(WorkSheetCalendarMonthViewFragment target, Bundle state) {
        WorkSheetCalendarMonthViewFragmentBundler.restoreState(target, state);
    }

    public static void inject(NewSelectDepartmentFragment target) {
        NewSelectDepartmentFragmentBundler.Parser parser = NewSelectDepartmentFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The projectId parameter is written through mCompanyId, so the fragment reads it as a company
     * id. isMulitipleSelect keeps its spelling from the builder method. Both lists are ArrayLists
     * because they are handed to the Bundle as list values.
     */
    public static NewSelectDepartmentFragmentBundler.Builder newSelectDepartmentFragment(String projectId, boolean isMulitipleSelect, ArrayList<SelectDepartment> selectedDepartMents, boolean showAllGroupDepartment, ArrayList<DepartmentSelectTab> mSelectedDepartmentTabs) {
        return NewSelectDepartmentFragmentBundler.build().mCompanyId(projectId).isMulitipleSelect(isMulitipleSelect).mSelectedDepartMents(selectedDepartMents).mShowAllGroupDepartment(showAllGroupDepartment).mSelectedDepartmentTabs(mSelectedDepartmentTabs);
    }

    public static Bundle saveState(NewSelectDepartmentFragment target, Bundle outState) {
        return NewSelectDepartmentFragmentBundler.saveState(target, outState);
    }

    public static void restoreState(NewSelectDepartmentFragment target, Bundle state) {
        NewSelectDepartmentFragmentBundler.restoreState(target, state);
    }

    public static void inject(AppRoleMemberHideSettingActivity target) {
        AppRoleMemberHideSettingActivityBundler.Parser parser = AppRoleMemberHideSettingActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * hideMember is a primitive and is always set. The app detail object goes in alongside the id.
     */
    public static AppRoleMemberHideSettingActivityBundler.Builder appRoleMemberHideSettingActivity(String appId, boolean hideMember, AppDetailData appDetailData) {
        return AppRoleMemberHideSettingActivityBundler.build().mAppId(appId).mHideMember(hideMember).mAppDetailData(appDetailData);
    }

    public static Bundle saveState(AppRoleMemberHideSettingActivity target, Bundle outState) {
        return AppRoleMemberHideSettingActivityBundler.saveState(target, outState);
    }

    public static void restoreState(AppRoleMemberHideSettingActivity target, Bundle state) {
        AppRoleMemberHideSettingActivityBundler.restoreState(target, state);
    }

    /**
     * Parses the Intent. Only inject, a builder and saveState are provided here; there is no
     * restoreState overload for this activity.
     */
    public static void inject(SelectCardCheckBoxControlActivity target) {
        SelectCardCheckBoxControlActivityBundler.Parser parser = SelectCardCheckBoxControlActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The eventBusId ties this screen's result back to the caller that opened it. The selected
     * control id marks the current choice and may be null.
     */
    public static SelectCardCheckBoxControlActivityBundler.Builder selectCardCheckBoxControlActivity(String eventBusId, String selectControlId) {
        return SelectCardCheckBoxControlActivityBundler.build().mEventBusId(eventBusId).mSelectControlId(selectControlId);
    }

    /**
     * The Bundle returned from this call is the one to pass on.
     */
    public static Bundle saveState(SelectCardCheckBoxControlActivity target, Bundle outState) {
        return SelectCardCheckBoxControlActivityBundler.saveState(target, outState);
    }
}
