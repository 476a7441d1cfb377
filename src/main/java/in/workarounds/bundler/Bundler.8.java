package in.workarounds.bundler;
import android.os.Bundle;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.workflow.WorkflowFiledLogEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.addressbook.ContactSearchFragment;
import com.lorbedor.presentation.ui.addressbook.ContactSearchFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.MyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.MyGroupFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.SearAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SearAddressActivityBundler;
import com.lorbedor.presentation.ui.apk.AppEntityProjectListActivity;
import com.lorbedor.presentation.ui.apk.AppEntityProjectListActivityBundler;
import com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivity;
import com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivityBundler;
import com.lorbedor.presentation.ui.knowledge.SelectFolderActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFolderActivityBundler;
import com.lorbedor.presentation.ui.message.MessageTaskActivity;
import com.lorbedor.presentation.ui.message.MessageTaskActivityBundler;
import com.lorbedor.presentation.ui.mine.JoinCompanyActivity;
import com.lorbedor.presentation.ui.mine.JoinCompanyActivityBundler;
import com.lorbedor.presentation.ui.mine.PasswordVerifyFragment;
import com.lorbedor.presentation.ui.mine.PasswordVerifyFragmentBundler;
import com.lorbedor.presentation.ui.preview.model.PreviewModel;
import com.lorbedor.presentation.ui.schedule.ScheduleDateSelectListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleDateSelectListFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFiledLogFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFiledLogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.EditSheetFieldActivity;
import com.lorbedor.presentation.ui.worksheet.EditSheetFieldActivityBundler;
import com.lorbedor.presentation.ui.worksheet.NewSelectDepartmentActivity;
import com.lorbedor.presentation.ui.worksheet.NewSelectDepartmentActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectTextScanInputTypeActivity;
import com.lorbedor.presentation.ui.worksheet.SelectTextScanInputTypeActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewCalendarOnlyShowWorkDayActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewErrorFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewErrorFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetCheckboxFieldFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetCheckboxFieldFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.safety.SafetyPasswordFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.safety.SafetyPasswordFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetNoticeMembersActivity;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetNoticeMembersActivityBundler;

import java.util.ArrayList;

/**
 * Static facade over the per-screen *Bundler classes. Every method here only forwards to the
 * matching Bundler, so argument keys, defaults and null handling live there. When a screen gains
 * or loses an argument, its factory method here must change along with that Bundler's Builder, or
 * callers will not compile against the new signature.
 */
public class Bundler
{
    /**
     * Each factory below takes a screen's arguments and returns that screen's Builder with them
     * already set. Callers can still chain optional setters before starting the screen. Arguments
     * are passed through unchanged; nothing here checks for null or empty values.
     */
    public static SearAddressActivityBundler.Builder searAddressActivity(String keyWords) {
        return SearAddressActivityBundler.build().mKeyWords(keyWords);
    }
    

    public static MessageTaskActivityBundler.Builder messageTaskActivity() {
        return MessageTaskActivityBundler.build();
    }
    

    public static SafetyPasswordFragmentBundler.Builder safetyPasswordFragment() {
        return SafetyPasswordFragmentBundler.build();
    }
    

    /**
     * mSourceClass is stored through the Builder's mClass setter, not a setter of its own name.
     * Use mClass when this value is read back on the target.
     */
    public static FileDispatchShareActivityBundler.Builder fileDispatchShareActivity(Class mSourceClass, PreviewModel mPreviewModel) {
        return FileDispatchShareActivityBundler.build().mClass(mSourceClass).mPreviewModel(mPreviewModel);
    }
    

    /**
     * The chained setters run in parameter order. Each one only records a value, so the order does
     * not change the result.
     */
    public static EditSheetFieldActivityBundler.Builder editSheetFieldActivity(Class mSourceClass, String mId, String mTemplateId, String mProjectId, boolean mHasCompany, WorksheetTemplateEntity mWorksheetTemplateEntity) {
        return EditSheetFieldActivityBundler.build().mClass(mSourceClass).mId(mId).mTemplateId(mTemplateId).mProjectId(mProjectId).mHasCompany(mHasCompany).mWorksheetTemplateEntity(mWorksheetTemplateEntity);
    }
    

    /**
     * The parameter names isMulitipleSelect and mSelectedDepartMents match the Builder's setter
     * names exactly. Renaming one side means renaming the other.
     */
    public static NewSelectDepartmentActivityBundler.Builder newSelectDepartmentActivity(String mProjectId, Class mSourceClass, String mRowId, boolean isMulitipleSelect, ArrayList<SelectDepartment> mSelectedDepartMents, boolean mShowAllGroupDepartment) {
        return NewSelectDepartmentActivityBundler.build().mProjectId(mProjectId).mClass(mSourceClass).mRowId(mRowId).isMulitipleSelect(isMulitipleSelect).mSelectedDepartMents(mSelectedDepartMents).mShowAllGroupDepartment(mShowAllGroupDepartment);
    }
    

    public static WorkSheetCalendarViewErrorFragmentBundler.Builder workSheetCalendarViewErrorFragment(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView, boolean isAdminOrOwner, String mProjectId) {
        return WorkSheetCalendarViewErrorFragmentBundler.build().mAppId(mAppId).mAppWorkSheet(mAppWorkSheet).mWorkSheetView(mWorkSheetView).isAdminOrOwner(isAdminOrOwner).mProjectId(mProjectId);
    }
    

    /**
     * mCurrentScanType is passed as a raw int with no range check here. Any value reaches the
     * Builder unchanged.
     */
    public static SelectTextScanInputTypeActivityBundler.Builder selectTextScanInputTypeActivity(int mCurrentScanType) {
        return SelectTextScanInputTypeActivityBundler.build().mCurrentScanType(mCurrentScanType);
    }
    

    public static AppEntityProjectListActivityBundler.Builder appEntityProjectListActivity(ApkApplication mAppsBean, String mApkName, String mProjectId) {
        return AppEntityProjectListActivityBundler.build().mAppsBean(mAppsBean).mApkName(mApkName).mProjectId(mProjectId);
    }
    

    public static PasswordVerifyFragmentBundler.Builder passwordVerifyFragment(boolean isForPassword) {
        return PasswordVerifyFragmentBundler.build().isForPassword(isForPassword);
    }
    

    /**
     * mDataList and mAllMembers are two separate contact lists. mPermissionType is an unchecked
     * int, and the three SummaryRole arguments are set in the order admin, normal, notify.
     */
    public static WorkSheetNoticeMembersActivityBundler.Builder workSheetNoticeMembersActivity(ArrayList<Contact> mDataList, String mWorkSheetId, SummaryRole mAdminRole, SummaryRole mNormalRole, SummaryRole mNotifyRole, int mPermissionType, ArrayList<Contact> mAllMembers) {
        return WorkSheetNoticeMembersActivityBundler.build().mDataList(mDataList).mWorkSheetId(mWorkSheetId).mAdminRole(mAdminRole).mNormalRole(mNormalRole).mNotifyRole(mNotifyRole).mPermissionType(mPermissionType).mAllMembers(mAllMembers);
    }
    

    /**
     * Factories with no parameters return a bare Builder. Any arguments for those screens must be
     * set on it by the caller.
     */
    public static SelectFolderActivityBundler.Builder selectFolderActivity() {
        return SelectFolderActivityBundler.build();
    }
    

    /**
     * mSelectMode is forwarded as given. Which values are valid is decided by MyGroupFragment.
     */
    public static MyGroupFragmentBundler.Builder myGroupFragment(int mSelectMode) {
        return MyGroupFragmentBundler.build().mSelectMode(mSelectMode);
    }
    

    public static WorkflowProgressFiledLogFragmentBundler.Builder workflowProgressFiledLogFragment(String mAccountName, ArrayList<WorkflowFiledLogEntity> mWorkflowFiledLogEntities) {
        return WorkflowProgressFiledLogFragmentBundler.build().mAccountName(mAccountName).mWorkflowFiledLogEntities(mWorkflowFiledLogEntities);
    }
    

    public static ContactSearchFragmentBundler.Builder contactSearchFragment() {
        return ContactSearchFragmentBundler.build();
    }
    

    public static JoinCompanyActivityBundler.Builder joinCompanyActivity() {
        return JoinCompanyActivityBundler.build();
    }
    

    public static ScheduleMemberFragmentBundler.Builder scheduleMemberFragment(ScheduleDetailVM mScheduleDetailVM) {
        return ScheduleMemberFragmentBundler.build().mScheduleDetailVM(mScheduleDetailVM);
    }
    

    /**
     * isAppExpire is the last setter in the chain. Apart from that, this mirrors
     * workSheetCalendarViewErrorFragment for the app id, worksheet and view arguments.
     */
    public static NewWorkSheetViewRecordListFragmentBundler.Builder newWorkSheetViewRecordListFragment(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView, ArrayList<WorkSheetControlPermission> mControlPermissions, boolean isAppExpire) {
        return NewWorkSheetViewRecordListFragmentBundler.build().mAppId(mAppId).mAppWorkSheet(mAppWorkSheet).mWorkSheetView(mWorkSheetView).mControlPermissions(mControlPermissions).isAppExpire(isAppExpire);
    }
    

    public static SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler.Builder selectWorkSheetViewCalendarOnlyShowWorkDayActivity() {
        return SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler.build();
    }
    

    public static WorkSheetCheckboxFieldFragmentBundler.Builder workSheetCheckboxFieldFragment(Class mSourceClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorkSheetCheckboxFieldFragmentBundler.build().mClass(mSourceClass).mId(mId).mTemplateControl(mTemplateControl);
    }
    

    /**
     * Inject methods for activities read the Intent that started them, while those for fragments
     * read getArguments(). A screen that moves between being an activity and a fragment must
     * switch which source its overload reads.
     */
    public static void inject(SearAddressActivity target) {
        SearAddressActivityBundler.Parser parser = SearAddressActivityBundler.parse(target.getIntent());
        // A null parser means no arguments were supplied. In that case the target's fields keep
        // their declared defaults instead of being overwritten, so call inject only after those
        // defaults are in place.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    public static void inject(MessageTaskActivity target) {
        MessageTaskActivityBundler.Parser parser = MessageTaskActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    /**
     * For fragments, getArguments() is null when the fragment was created without a Builder. The
     * isNull check then skips injection instead of failing.
     */
    public static void inject(SafetyPasswordFragment target) {
        SafetyPasswordFragmentBundler.Parser parser = SafetyPasswordFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    public static void inject(FileDispatchShareActivity target) {
        FileDispatchShareActivityBundler.Parser parser = FileDispatchShareActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    public static void inject(EditSheetFieldActivity target) {
        EditSheetFieldActivityBundler.Parser parser = EditSheetFieldActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    public static void inject(NewSelectDepartmentActivity target) {
        NewSelectDepartmentActivityBundler.Parser parser = NewSelectDepartmentActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    public static void inject(WorkSheetCalendarViewErrorFragment target) {
        WorkSheetCalendarViewErrorFragmentBundler.Parser parser = WorkSheetCalendarViewErrorFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    public static void inject(SelectTextScanInputTypeActivity target) {
        SelectTextScanInputTypeActivityBundler.Parser parser = SelectTextScanInputTypeActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    public static void inject(AppEntityProjectListActivity target) {
        AppEntityProjectListActivityBundler.Parser parser = AppEntityProjectListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    public static void inject(PasswordVerifyFragment target) {
        PasswordVerifyFragmentBundler.Parser parser = PasswordVerifyFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    public static void inject(WorkSheetNoticeMembersActivity target) {
        WorkSheetNoticeMembersActivityBundler.Parser parser = WorkSheetNoticeMembersActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    public static void inject(SelectFolderActivity target) {
        SelectFolderActivityBundler.Parser parser = SelectFolderActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    public static void inject(MyGroupFragment target) {
        MyGroupFragmentBundler.Parser parser = MyGroupFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    public static void inject(WorkflowProgressFiledLogFragment target) {
        WorkflowProgressFiledLogFragmentBundler.Parser parser = WorkflowProgressFiledLogFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    public static void inject(ContactSearchFragment target) {
        ContactSearchFragmentBundler.Parser parser = ContactSearchFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    public static void inject(JoinCompanyActivity target) {
        JoinCompanyActivityBundler.Parser parser = JoinCompanyActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    public static void inject(ScheduleMemberFragment target) {
        ScheduleMemberFragmentBundler.Parser parser = ScheduleMemberFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    public static void inject(NewWorkSheetViewRecordListFragment target) {
        NewWorkSheetViewRecordListFragmentBundler.Parser parser = NewWorkSheetViewRecordListFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    public static void inject(SelectWorkSheetViewCalendarOnlyShowWorkDayActivity target) {
        SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler.Parser parser = SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    public static void inject(WorkSheetCheckboxFieldFragment target) {
        WorkSheetCheckboxFieldFragmentBundler.Parser parser = WorkSheetCheckboxFieldFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    /**
     * saveState overloads write the target's bundled fields into the given Bundle and return the
     * Bundler's result. Pass the Bundle the system provides when saving state, so the values come
     * back after the screen is recreated.
     */
    public static Bundle saveState(SearAddressActivity source, Bundle bundle) {
        return SearAddressActivityBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(MessageTaskActivity source, Bundle bundle) {
        return MessageTaskActivityBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(SafetyPasswordFragment source, Bundle bundle) {
        return SafetyPasswordFragmentBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(FileDispatchShareActivity source, Bundle bundle) {
        return FileDispatchShareActivityBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(EditSheetFieldActivity source, Bundle bundle) {
        return EditSheetFieldActivityBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(NewSelectDepartmentActivity source, Bundle bundle) {
        return NewSelectDepartmentActivityBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(WorkSheetCalendarViewErrorFragment source, Bundle bundle) {
        return WorkSheetCalendarViewErrorFragmentBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(SelectTextScanInputTypeActivity source, Bundle bundle) {
        return SelectTextScanInputTypeActivityBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(AppEntityProjectListActivity source, Bundle bundle) {
        return AppEntityProjectListActivityBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(PasswordVerifyFragment source, Bundle bundle) {
        return PasswordVerifyFragmentBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(WorkSheetNoticeMembersActivity source, Bundle bundle) {
        return WorkSheetNoticeMembersActivityBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(SelectFolderActivity source, Bundle bundle) {
        return SelectFolderActivityBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(MyGroupFragment source, Bundle bundle) {
        return MyGroupFragmentBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(WorkflowProgressFiledLogFragment source, Bundle bundle) {
        return WorkflowProgressFiledLogFragmentBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(ContactSearchFragment source, Bundle bundle) {
        return ContactSearchFragmentBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(JoinCompanyActivity source, Bundle bundle) {
        return JoinCompanyActivityBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(ScheduleMemberFragment source, Bundle bundle) {
        return ScheduleMemberFragmentBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(NewWorkSheetViewRecordListFragment source, Bundle bundle) {
        return NewWorkSheetViewRecordListFragmentBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(SelectWorkSheetViewCalendarOnlyShowWorkDayActivity source, Bundle bundle) {
        return SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(WorkSheetCheckboxFieldFragment source, Bundle bundle) {
        return WorkSheetCheckboxFieldFragmentBundler.saveState(source, bundle);
    }
    

    /**
     * ScheduleDateSelectListFragment has a restoreState overload only, with no factory, inject or
     * saveState here. Its bundle must therefore be filled by other code, not through this class.
     */
    public static void restoreState(ScheduleDateSelectListFragment target, Bundle bundle) {
        ScheduleDateSelectListFragmentBundler.restoreState(target, bundle);
    }
    

    /**
     * restoreState is the reverse of saveState for the same screen. Both overloads must use the
     * same Bundler, or values written on save will not be found on restore.
     */
    public static void restoreState(SearAddressActivity target, Bundle bundle) {
        SearAddressActivityBundler.restoreState(target, bundle);
    }
    

    /**
     * Like every restoreState here, this forwards the Bundle unchanged and returns nothing. How a
     * null Bundle on first creation is handled is up to the Bundler.
     */
    public static void restoreState(MessageTaskActivity target, Bundle bundle) {
        MessageTaskActivityBundler.restoreState(target, bundle);
    }
    

    public static void restoreState(SafetyPasswordFragment target, Bundle bundle) {
        SafetyPasswordFragmentBundler.restoreState(target, bundle);
    }
    

    public static void restoreState(FileDispatchShareActivity target, Bundle bundle) {
        FileDispatchShareActivityBundler.restoreState(target, bundle);
    }
    

    public static void restoreState(EditSheetFieldActivity target, Bundle bundle) {
        EditSheetFieldActivityBundler.restoreState(target, bundle);
    }
    

    public static void restoreState(NewSelectDepartmentActivity target, Bundle bundle) {
        NewSelectDepartmentActivityBundler.restoreState(target, bundle);
    }
    

    public static void restoreState(WorkSheetCalendarViewErrorFragment target, Bundle bundle) {
        WorkSheetCalendarViewErrorFragmentBundler.restoreState(target, bundle);
    }
    

    public static void restoreState(SelectTextScanInputTypeActivity target, Bundle bundle) {
        SelectTextScanInputTypeActivityBundler.restoreState(target, bundle);
    }
    

    public static void restoreState(AppEntityProjectListActivity target, Bundle bundle) {
        AppEntityProjectListActivityBundler.restoreState(target, bundle);
    }
    

    public static void restoreState(PasswordVerifyFragment target, Bundle bundle) {
        PasswordVerifyFragmentBundler.restoreState(target, bundle);
    }
    

    public static void restoreState(WorkSheetNoticeMembersActivity target, Bundle bundle) {
        WorkSheetNoticeMembersActivityBundler.restoreState(target, bundle);
    }
    

    public static void restoreState(SelectFolderActivity target, Bundle bundle) {
        SelectFolderActivityBundler.restoreState(target, bundle);
    }
    

    public static void restoreState(MyGroupFragment target, Bundle bundle) {
        MyGroupFragmentBundler.restoreState(target, bundle);
    }
    

    public static void restoreState(WorkflowProgressFiledLogFragment target, Bundle bundle) {
        WorkflowProgressFiledLogFragmentBundler.restoreState(target, bundle);
    }
    

    public static void restoreState(ContactSearchFragment target, Bundle bundle) {
        ContactSearchFragmentBundler.restoreState(target, bundle);
    }
    

    public static void restoreState(JoinCompanyActivity target, Bundle bundle) {
        JoinCompanyActivityBundler.restoreState(target, bundle);
    }
    

    public static void restoreState(ScheduleMemberFragment target, Bundle bundle) {
        ScheduleMemberFragmentBundler.restoreState(target, bundle);
    }
    

    public static void restoreState(NewWorkSheetViewRecordListFragment target, Bundle bundle) {
        NewWorkSheetViewRecordListFragmentBundler.restoreState(target, bundle);
    }
    

    public static void restoreState(SelectWorkSheetViewCalendarOnlyShowWorkDayActivity target, Bundle bundle) {
        SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler.restoreState(target, bundle);
    }
    

    public static void restoreState(WorkSheetCheckboxFieldFragment target, Bundle bundle) {
        WorkSheetCheckboxFieldFragmentBundler.restoreState(target, bundle);
    }
    
}
