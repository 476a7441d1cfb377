package in.workarounds.bundler;

import android.content.Intent;
import android.os.Bundle;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.service.NotificationClickReceiver;
import com.lorbedor.presentation.service.NotificationClickReceiverBundler;
import com.lorbedor.presentation.service.other.YouzanIntentService;
import com.lorbedor.presentation.service.other.YouzanIntentServiceBundler;
import com.lorbedor.presentation.ui.addressbook.ContactAddActivity;
import com.lorbedor.presentation.ui.addressbook.ContactAddActivityBundler;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactListActivity;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactListActivityBundler;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivityBundler;
import com.lorbedor.presentation.ui.app.ApkLibraryDetailActivity;
import com.lorbedor.presentation.ui.app.ApkLibraryDetailActivityBundler;
import com.lorbedor.presentation.ui.app.AppApplyRoleManagerActivity;
import com.lorbedor.presentation.ui.app.AppApplyRoleManagerActivityBundler;
import com.lorbedor.presentation.ui.file.SelectFileWayActivity;
import com.lorbedor.presentation.ui.file.SelectFileWayActivityBundler;
import com.lorbedor.presentation.ui.login.PrivateDeploySettingActivity;
import com.lorbedor.presentation.ui.login.PrivateDeploySettingActivityBundler;
import com.lorbedor.presentation.ui.mine.ModifyMobileActivity;
import com.lorbedor.presentation.ui.mine.ModifyMobileActivityBundler;
import com.lorbedor.presentation.ui.mine.PersonalProfileActivity;
import com.lorbedor.presentation.ui.mine.PersonalProfileActivityBundler;
import com.lorbedor.presentation.ui.post.PostFilterFragment;
import com.lorbedor.presentation.ui.post.PostFilterFragmentBundler;
import com.lorbedor.presentation.ui.post.PostListFragment;
import com.lorbedor.presentation.ui.post.PostListFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentsFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentsFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleDateListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleDateListFragmentBundler;
import com.lorbedor.presentation.ui.task.NewProjectBoardSettingActivity;
import com.lorbedor.presentation.ui.task.NewProjectBoardSettingActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCardFiledSettingActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCardFiledSettingActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetProjectRolesListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetProjectRolesListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectDepartmentFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectDepartmentFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilerDateRangeTypeFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilerDateRangeTypeFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetFilterTextInputFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetFilterTextInputFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetMembersActivity;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetMembersActivityBundler;
import com.lorbedor.presentation.util.push.PushEntity;

import java.util.ArrayList;

/**
 * Inject, builder, saveState and restoreState helpers for a set of activities,
 * fragments, services and receivers.
 */
public class Bundler {

    public static void inject(WorkSheetCardFiledSettingActivity target) {
        WorkSheetCardFiledSettingActivityBundler.Parser parser = WorkSheetCardFiledSettingActivityBundler.parse(target.getIntent());
        // into runs only when the parser reports its source is not null, so an activity started
        // without the expected extras is left untouched here. Callers must not assume any field
        // was filled after inject returns.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Each argument maps to one builder setter, so the values travel together in one launch. The
     * hidden control IDs are carried as an ArrayList, the list type these setters accept.
     */
    public static WorkSheetCardFiledSettingActivityBundler.Builder workSheetCardFiledSettingActivity(
            String eventBusId,
            WorkSheetView workSheetView,
            ArrayList<String> hideControlIds) {
        return WorkSheetCardFiledSettingActivityBundler.build()
                .mEventBusId(eventBusId)
                .mWorkSheetView(workSheetView)
                .mHideControlIds(hideControlIds);
    }

    /**
     * Delegates to the generated helper and returns the bundle that helper gives back, so callers
     * should use the return value rather than assume the passed state was written in place.
     */
    public static Bundle saveState(WorkSheetCardFiledSettingActivity target, Bundle state) {
        return WorkSheetCardFiledSettingActivityBundler.saveState(target, state);
    }

    /**
     * Restores fields from a saved-state bundle; this is separate from inject, which reads the
     * launch intent or arguments. A target recreated after process death may need both.
     */
    public static void restoreState(WorkSheetCardFiledSettingActivity target, Bundle state) {
        WorkSheetCardFiledSettingActivityBundler.restoreState(target, state);
    }

    /**
     * Same pattern as the other activity injectors: the parser reads this activity's own launch
     * intent, and into is skipped when the parser reports null.
     */
    public static void inject(AppApplyRoleManagerActivity target) {
        AppApplyRoleManagerActivityBundler.Parser parser = AppApplyRoleManagerActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The approval roles and all roles are passed as two separate lists; the builder does not
     * merge them.
     */
    public static AppApplyRoleManagerActivityBundler.Builder appApplyRoleManagerActivity(
            String appId,
            ArrayList<AppApprovalRole> dataList,
            ArrayList<AppRole> allRoles) {
        return AppApplyRoleManagerActivityBundler.build()
                .mAppId(appId)
                .mDataList(dataList)
                .mAllRoles(allRoles);
    }

    public static Bundle saveState(AppApplyRoleManagerActivity target, Bundle state) {
        return AppApplyRoleManagerActivityBundler.saveState(target, state);
    }

    public static void restoreState(AppApplyRoleManagerActivity target, Bundle state) {
        AppApplyRoleManagerActivityBundler.restoreState(target, state);
    }

    public static void inject(QRCodeScannerActivity target) {
        QRCodeScannerActivityBundler.Parser parser = QRCodeScannerActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * No arguments: this screen takes no launch values, but the builder is still returned so
     * callers start it the same way as the others.
     */
    public static QRCodeScannerActivityBundler.Builder qRCodeScannerActivity() {
        return QRCodeScannerActivityBundler.build();
    }

    public static Bundle saveState(QRCodeScannerActivity target, Bundle state) {
        return QRCodeScannerActivityBundler.saveState(target, state);
    }

    public static void restoreState(QRCodeScannerActivity target, Bundle state) {
        QRCodeScannerActivityBundler.restoreState(target, state);
    }

    public static void inject(ModifyMobileActivity target) {
        ModifyMobileActivityBundler.Parser parser = ModifyMobileActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The flag goes through the isForBind setter, which has no "m" prefix unlike most setters
     * here, so keep that name when changing this call.
     */
    public static ModifyMobileActivityBundler.Builder modifyMobileActivity(
            boolean isForBind) {
        return ModifyMobileActivityBundler.build()
                .isForBind(isForBind);
    }

    public static Bundle saveState(ModifyMobileActivity target, Bundle state) {
        return ModifyMobileActivityBundler.saveState(target, state);
    }

    public static void restoreState(ModifyMobileActivity target, Bundle state) {
        ModifyMobileActivityBundler.restoreState(target, state);
    }

    /**
     * A Service has no getIntent, so the caller must pass the intent it received, for example the
     * one handed to onHandleIntent. Passing a different intent injects that intent's values
     * instead.
     */
    public static void inject(YouzanIntentService target, Intent intent) {
        // The parser reads the intent given as an argument, never one looked up from the service
        // itself.
        YouzanIntentServiceBundler.Parser parser = YouzanIntentServiceBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static YouzanIntentServiceBundler.Builder youzanIntentService(
            CurUser curUser) {
        return YouzanIntentServiceBundler.build()
                .mCurUser(curUser);
    }

    public static Bundle saveState(YouzanIntentService target, Bundle state) {
        return YouzanIntentServiceBundler.saveState(target, state);
    }

    public static void restoreState(YouzanIntentService target, Bundle state) {
        YouzanIntentServiceBundler.restoreState(target, state);
    }

    public static void inject(PostListFragment target) {
        // Fragments read their values from getArguments rather than an intent, so the builder's
        // output must be set as the fragment's arguments before this runs.
        PostListFragmentBundler.Parser parser = PostListFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The postTye spelling matches the builder's mPostTye setter. Renaming only one side would
     * break the chain.
     */
    public static PostListFragmentBundler.Builder postListFragment(
            int postTye,
            String sourceId) {
        return PostListFragmentBundler.build()
                .mPostTye(postTye)
                .mSourceId(sourceId);
    }

    public static Bundle saveState(PostListFragment target, Bundle state) {
        return PostListFragmentBundler.saveState(target, state);
    }

    public static void restoreState(PostListFragment target, Bundle state) {
        PostListFragmentBundler.restoreState(target, state);
    }

    public static void inject(ApkLibraryDetailActivity target) {
        ApkLibraryDetailActivityBundler.Parser parser = ApkLibraryDetailActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static ApkLibraryDetailActivityBundler.Builder apkLibraryDetailActivity(String appLibraryId) {
        return ApkLibraryDetailActivityBundler.build()
                .mAppLibraryId(appLibraryId);
    }

    public static Bundle saveState(ApkLibraryDetailActivity target, Bundle state) {
        return ApkLibraryDetailActivityBundler.saveState(target, state);
    }

    public static void restoreState(ApkLibraryDetailActivity target, Bundle state) {
        ApkLibraryDetailActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetProjectRolesListActivity target) {
        WorkSheetProjectRolesListActivityBundler.Parser parser = WorkSheetProjectRolesListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The Class argument is raw and is passed through unchanged to mClass along with the id and
     * project ID.
     */
    public static WorkSheetProjectRolesListActivityBundler.Builder workSheetProjectRolesListActivity(
            WorksheetTemplateControl control,
            Class clazz,
            String id,
            String projectId) {
        return WorkSheetProjectRolesListActivityBundler.build()
                .mControl(control)
                .mClass(clazz)
                .mId(id)
                .mProjectId(projectId);
    }

    public static Bundle saveState(WorkSheetProjectRolesListActivity target, Bundle state) {
        return WorkSheetProjectRolesListActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetProjectRolesListActivity target, Bundle state) {
        WorkSheetProjectRolesListActivityBundler.restoreState(target, state);
    }

    public static void inject(PersonalProfileActivity target) {
        PersonalProfileActivityBundler.Parser parser = PersonalProfileActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Takes no launch values; the empty builder keeps the call shape the same as the other
     * screens.
     */
    public static PersonalProfileActivityBundler.Builder personalProfileActivity() {
        return PersonalProfileActivityBundler.build();
    }

    public static Bundle saveState(PersonalProfileActivity target, Bundle state) {
        return PersonalProfileActivityBundler.saveState(target, state);
    }

    public static void restoreState(PersonalProfileActivity target, Bundle state) {
        PersonalProfileActivityBundler.restoreState(target, state);
    }

    public static void inject(PrivateDeploySettingActivity target) {
        PrivateDeploySettingActivityBundler.Parser parser = PrivateDeploySettingActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * canExit is a primitive boolean, so a caller cannot pass "unset" through this method; false
     * is an explicit value.
     */
    public static PrivateDeploySettingActivityBundler.Builder privateDeploySettingActivity(boolean canExit) {
        return PrivateDeploySettingActivityBundler.build()
                .mCanExit(canExit);
    }

    public static Bundle saveState(PrivateDeploySettingActivity target, Bundle state) {
        return PrivateDeploySettingActivityBundler.saveState(target, state);
    }

    public static void restoreState(PrivateDeploySettingActivity target, Bundle state) {
        PrivateDeploySettingActivityBundler.restoreState(target, state);
    }

    public static void inject(DepartmentContactListActivity target) {
        DepartmentContactListActivityBundler.Parser parser = DepartmentContactListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The department object and project ID are set together, so both reach the activity in the
     * same launch.
     */
    public static DepartmentContactListActivityBundler.Builder departmentContactListActivity(
            SelectDepartment department,
            String projectId) {
        return DepartmentContactListActivityBundler.build()
                .mDepartment(department)
                .mProjectId(projectId);
    }

    public static Bundle saveState(DepartmentContactListActivity target, Bundle state) {
        return DepartmentContactListActivityBundler.saveState(target, state);
    }

    public static void restoreState(DepartmentContactListActivity target, Bundle state) {
        DepartmentContactListActivityBundler.restoreState(target, state);
    }

    /**
     * A BroadcastReceiver has no intent or arguments of its own, so the caller supplies the bundle
     * to read, typically the extras of the intent passed to onReceive.
     */
    public static void inject(NotificationClickReceiver target, Bundle bundle) {
        // Whatever bundle is passed is what gets parsed; into is skipped when the parser reports
        // null.
        NotificationClickReceiverBundler.Parser parser = NotificationClickReceiverBundler.parse(bundle);
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Only the push entity is carried; the receiver gets it back through inject with the bundle
     * the caller passes.
     */
    public static NotificationClickReceiverBundler.Builder notificationClickReceiver(PushEntity pushEntity) {
        return NotificationClickReceiverBundler.build()
                .mPushEntity(pushEntity);
    }

    public static Bundle saveState(NotificationClickReceiver target, Bundle state) {
        return NotificationClickReceiverBundler.saveState(target, state);
    }

    public static void restoreState(NotificationClickReceiver target, Bundle state) {
        NotificationClickReceiverBundler.restoreState(target, state);
    }

    public static void inject(SelectDepartmentFragment target) {
        // Reads from the fragment arguments; when the parser reports null, the fragment keeps
        // whatever values its fields already had.
        SelectDepartmentFragmentBundler.Parser parser = SelectDepartmentFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * isMulitipleSelect keeps the spelling of its setter, and unlike the setters around it that
     * setter has no "m" prefix. selectedDepartMents likewise matches mSelectedDepartMents.
     */
    public static SelectDepartmentFragmentBundler.Builder selectDepartmentFragment(
            String companyId,
            boolean isMulitipleSelect,
            ArrayList<SelectDepartment> selectedDepartMents) {
        return SelectDepartmentFragmentBundler.build()
                .mCompanyId(companyId)
                .isMulitipleSelect(isMulitipleSelect)
                .mSelectedDepartMents(selectedDepartMents);
    }

    public static Bundle saveState(SelectDepartmentFragment target, Bundle state) {
        return SelectDepartmentFragmentBundler.saveState(target, state);
    }

    public static void restoreState(SelectDepartmentFragment target, Bundle state) {
        SelectDepartmentFragmentBundler.restoreState(target, state);
    }

    public static void inject(NewProjectBoardSettingActivity target) {
        NewProjectBoardSettingActivityBundler.Parser parser = NewProjectBoardSettingActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * stageConfig is a plain int passed as given; this method does not check its range.
     */
    public static NewProjectBoardSettingActivityBundler.Builder newProjectBoardSettingActivity(
            ProjectDetail projectDetail,
            int stageConfig) {
        return NewProjectBoardSettingActivityBundler.build()
                .mProjectDetail(projectDetail)
                .mStageConfig(stageConfig);
    }

    public static Bundle saveState(NewProjectBoardSettingActivity target, Bundle state) {
        return NewProjectBoardSettingActivityBundler.saveState(target, state);
    }

    public static void restoreState(NewProjectBoardSettingActivity target, Bundle state) {
        NewProjectBoardSettingActivityBundler.restoreState(target, state);
    }

    public static void inject(PostFilterFragment target) {
        PostFilterFragmentBundler.Parser parser = PostFilterFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Takes no arguments; the fragment still goes through inject, which does nothing when the
     * parser reports null.
     */
    public static PostFilterFragmentBundler.Builder postFilterFragment() {
        return PostFilterFragmentBundler.build();
    }

    public static Bundle saveState(PostFilterFragment target, Bundle state) {
        return PostFilterFragmentBundler.saveState(target, state);
    }

    public static void restoreState(PostFilterFragment target, Bundle state) {
        PostFilterFragmentBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetMembersActivity target) {
        WorkSheetMembersActivityBundler.Parser parser = WorkSheetMembersActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Eight values are set in a fixed chain. The three Contact lists and the three SummaryRole
     * values share types, so swapping two arguments of the same type compiles without error and
     * silently mixes them up.
     */
    public static WorkSheetMembersActivityBundler.Builder workSheetMembersActivity(
            ArrayList<Contact> dataList,
            ArrayList<Contact> apkMembersDataList,
            String workSheetId,
            SummaryRole role,
            int permissionType,
            SummaryRole adminRole,
            SummaryRole noticeRole,
            ArrayList<Contact> allMembers) {
        // The setter order follows the parameter order, which makes it easy to check each argument
        // against its setter.
        return WorkSheetMembersActivityBundler.build()
                .mDataList(dataList)
                .mApkMembersDataList(apkMembersDataList)
                .mWorkSheetId(workSheetId)
                .mRole(role)
                .mPermissionType(permissionType)
                .mAdminRole(adminRole)
                .mNoticeRole(noticeRole)
                .mAllMembers(allMembers);
    }

    public static Bundle saveState(WorkSheetMembersActivity target, Bundle state) {
        return WorkSheetMembersActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetMembersActivity target, Bundle state) {
        WorkSheetMembersActivityBundler.restoreState(target, state);
    }

    public static void inject(ScheduleDateListFragment target) {
        ScheduleDateListFragmentBundler.Parser parser = ScheduleDateListFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * These setters have no "m" prefix, unlike most setters in this class. Keep the clazz, id and
     * type names exactly as the builder defines them.
     */
    public static ScheduleDateListFragmentBundler.Builder scheduleDateListFragment(
            Class clazz,
            String id,
            int type) {
        return ScheduleDateListFragmentBundler.build()
                .clazz(clazz)
                .id(id)
                .type(type);
    }

    public static Bundle saveState(ScheduleDateListFragment target, Bundle state) {
        return ScheduleDateListFragmentBundler.saveState(target, state);
    }

    public static void restoreState(ScheduleDateListFragment target, Bundle state) {
        ScheduleDateListFragmentBundler.restoreState(target, state);
    }

    public static void inject(SelectWorkSheetFilerDateRangeTypeFragment target) {
        SelectWorkSheetFilerDateRangeTypeFragmentBundler.Parser parser = SelectWorkSheetFilerDateRangeTypeFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * selectType is an int passed through unchanged along with the control.
     */
    public static SelectWorkSheetFilerDateRangeTypeFragmentBundler.Builder selectWorkSheetFilerDateRangeTypeFragment(
            int selectType,
            WorksheetTemplateControl control) {
        return SelectWorkSheetFilerDateRangeTypeFragmentBundler.build()
                .mSelectType(selectType)
                .mControl(control);
    }

    public static Bundle saveState(SelectWorkSheetFilerDateRangeTypeFragment target, Bundle state) {
        return SelectWorkSheetFilerDateRangeTypeFragmentBundler.saveState(target, state);
    }

    public static void restoreState(SelectWorkSheetFilerDateRangeTypeFragment target, Bundle state) {
        SelectWorkSheetFilerDateRangeTypeFragmentBundler.restoreState(target, state);
    }

    public static void inject(ScheduleCommentsFragment target) {
        ScheduleCommentsFragmentBundler.Parser parser = ScheduleCommentsFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * recurTime is carried as a String, not parsed into a date here. The view model and members
     * list are passed along as they are.
     */
    public static ScheduleCommentsFragmentBundler.Builder scheduleCommentsFragment(
            String scheduleId,
            String recurTime,
            ScheduleDetailVM scheduleDetailVM,
            ArrayList<Contact> members) {
        return ScheduleCommentsFragmentBundler.build()
                .scheduleId(scheduleId)
                .recurTime(recurTime)
                .scheduleDetailVM(scheduleDetailVM)
                .mMembers(members);
    }

    public static Bundle saveState(ScheduleCommentsFragment target, Bundle state) {
        return ScheduleCommentsFragmentBundler.saveState(target, state);
    }

    public static void restoreState(ScheduleCommentsFragment target, Bundle state) {
        ScheduleCommentsFragmentBundler.restoreState(target, state);
    }

    public static void inject(SelectFileWayActivity target) {
        SelectFileWayActivityBundler.Parser parser = SelectFileWayActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The extension list, raw Class and id are handed to the builder unchanged.
     */
    public static SelectFileWayActivityBundler.Builder selectFileWayActivity(
            ArrayList<String> extensionList,
            Class clazz,
            String id) {
        return SelectFileWayActivityBundler.build()
                .mExtensionList(extensionList)
                .mClass(clazz)
                .mId(id);
    }

    public static Bundle saveState(SelectFileWayActivity target, Bundle state) {
        return SelectFileWayActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectFileWayActivity target, Bundle state) {
        SelectFileWayActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetFilterTextInputFragment target) {
        WorkSheetFilterTextInputFragmentBundler.Parser parser = WorkSheetFilterTextInputFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Takes no arguments and returns the empty builder, so callers launch this fragment the same
     * way as the others.
     */
    public static WorkSheetFilterTextInputFragmentBundler.Builder workSheetFilterTextInputFragment() {
        return WorkSheetFilterTextInputFragmentBundler.build();
    }

    public static Bundle saveState(WorkSheetFilterTextInputFragment target, Bundle state) {
        return WorkSheetFilterTextInputFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetFilterTextInputFragment target, Bundle state) {
        WorkSheetFilterTextInputFragmentBundler.restoreState(target, state);
    }

    public static void inject(ContactAddActivity target) {
        ContactAddActivityBundler.Parser parser = ContactAddActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * inviteType is an int passed through unchanged, and its setter has no "m" prefix.
     */
    public static ContactAddActivityBundler.Builder contactAddActivity(int inviteType) {
        return ContactAddActivityBundler.build()
                .inviteType(inviteType);
    }

    public static Bundle saveState(ContactAddActivity target, Bundle state) {
        return ContactAddActivityBundler.saveState(target, state);
    }

    public static void restoreState(ContactAddActivity target, Bundle state) {
        ContactAddActivityBundler.restoreState(target, state);
    }
}
