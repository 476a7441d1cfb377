package in.workarounds.bundler;

import android.content.Intent;
import android.os.Bundle;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.ui.addressbook.ChooseCompanyActivity;
import com.lorbedor.presentation.ui.addressbook.ChooseCompanyActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatHistorySearchFragment;
import com.lorbedor.presentation.ui.chat.ChatHistorySearchFragmentBundler;
import com.lorbedor.presentation.ui.cooperation.EditCooperationCardActivity;
import com.lorbedor.presentation.ui.cooperation.EditCooperationCardActivityBundler;
import com.lorbedor.presentation.ui.cooperation.ExtendAppsActivity;
import com.lorbedor.presentation.ui.cooperation.ExtendAppsActivityBundler;
import com.lorbedor.presentation.ui.file.FileSelectActivity;
import com.lorbedor.presentation.ui.file.FileSelectActivityBundler;
import com.lorbedor.presentation.ui.image.ImageSelectorFragment;
import com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.SelectFileFragment;
import com.lorbedor.presentation.ui.knowledge.SelectFileFragmentBundler;
import com.lorbedor.presentation.ui.mine.PrivacySettingActivity;
import com.lorbedor.presentation.ui.mine.PrivacySettingActivityBundler;
import com.lorbedor.presentation.ui.mine.SelectJobsActivity;
import com.lorbedor.presentation.ui.mine.SelectJobsActivityBundler;
import com.lorbedor.presentation.ui.task.LinkProjectListActivity;
import com.lorbedor.presentation.ui.task.LinkProjectListActivityBundler;
import com.lorbedor.presentation.ui.task.TaskListFragment;
import com.lorbedor.presentation.ui.task.TaskListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.CustomPageFragment;
import com.lorbedor.presentation.ui.worksheet.CustomPageFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionFirstActivity;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionFirstActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SetWorkSheetViewControlHideActivity;
import com.lorbedor.presentation.ui.worksheet.SetWorkSheetViewControlHideActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDepartmentListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDepartmentListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetModuleActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetModuleActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecycleBinActivity;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecycleBinActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectJobFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectJobFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetViewGroupListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetViewGroupListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetFiledLocationDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetFiledLocationDetailFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.safety.SafetyFingerPrintCheckFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.safety.SafetyFingerPrintCheckFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardCheckBoxControlActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardCheckBoxControlActivityBundler;
import com.lorbedor.widget.service.WidgetCustomBtnService;
import com.lorbedor.widget.service.WidgetCustomBtnServiceBundler;

import java.util.ArrayList;

/**
 * Static helpers that inject, build and save or restore saved state for a set of
 * activities, fragments and a service.
 */
public class Bundler {

    /**
     * Restoring is delegated as-is; no check is made here on savedState.
     */
    public static void restoreState(SelectCardCheckBoxControlActivity target, Bundle savedState) {
        SelectCardCheckBoxControlActivityBundler.restoreState(target, savedState);
    }


     // Start Region PrivacySettingActivity

    public static void inject(PrivacySettingActivity target){
        // Activities read their extras from getIntent(). When the parser reports null data, into()
        // is skipped and the fields keep their defaults.
        PrivacySettingActivityBundler.Parser parser = PrivacySettingActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * Returns a builder with no preset values; any extras are set by the caller on the builder.
     */
    public static PrivacySettingActivityBundler.Builder privacySettingActivity(){
        return  PrivacySettingActivityBundler.build();
    }

    /**
     * Returns the Bundle from the generated bundler, so callers should use the return value rather
     * than assume the argument was filled in place.
     */
    public static Bundle saveState(PrivacySettingActivity target, Bundle bundle) {
        return PrivacySettingActivityBundler.saveState(target, bundle);
    }

    /**
     * Overloads are chosen by the static type of target, so the argument must be declared as this
     * exact class to reach this bundler.
     */
    public static void restoreState(PrivacySettingActivity target, Bundle savedState) {
        PrivacySettingActivityBundler.restoreState(target, savedState);
    }

    // End Region PrivacySettingActivity


     // Start Region SetWorkSheetViewControlHideActivity

    public static void inject(SetWorkSheetViewControlHideActivity target){
        SetWorkSheetViewControlHideActivityBundler.Parser parser = SetWorkSheetViewControlHideActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * Both values are set on the returned builder; callers can still chain further setters before
     * using it.
     */
    public static SetWorkSheetViewControlHideActivityBundler.Builder setWorkSheetViewControlHideActivity(WorksheetTemplateEntity mWorksheetTemplateEntity,ArrayList<String> mHideControlIds){
        return  SetWorkSheetViewControlHideActivityBundler.build().mWorksheetTemplateEntity(mWorksheetTemplateEntity).mHideControlIds(mHideControlIds);
    }

    public static Bundle saveState(SetWorkSheetViewControlHideActivity target, Bundle bundle) {
        return SetWorkSheetViewControlHideActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(SetWorkSheetViewControlHideActivity target, Bundle savedState) {
        SetWorkSheetViewControlHideActivityBundler.restoreState(target, savedState);
    }

    // End Region SetWorkSheetViewControlHideActivity


     // Start Region CustomPageFragment

    public static void inject(CustomPageFragment target){
        // Fragments read from getArguments(), not an Intent. When the parser reports null data,
        // the fields keep their defaults.
        CustomPageFragmentBundler.Parser parser = CustomPageFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    public static CustomPageFragmentBundler.Builder customPageFragment(AppWorkSheet mAppWorkSheet){
        return  CustomPageFragmentBundler.build().mAppWorkSheet(mAppWorkSheet);
    }

    public static Bundle saveState(CustomPageFragment target, Bundle bundle) {
        return CustomPageFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(CustomPageFragment target, Bundle savedState) {
        CustomPageFragmentBundler.restoreState(target, savedState);
    }

    // End Region CustomPageFragment


     // Start Region SelectJobsActivity

    public static void inject(SelectJobsActivity target){
        SelectJobsActivityBundler.Parser parser = SelectJobsActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * The project id comes before the job list, the reverse of selectJobFragment.
     */
    public static SelectJobsActivityBundler.Builder selectJobsActivity(String mProjectId,ArrayList<CompanyJob> mJobs){
        return  SelectJobsActivityBundler.build().mProjectId(mProjectId).mJobs(mJobs);
    }

    public static Bundle saveState(SelectJobsActivity target, Bundle bundle) {
        return SelectJobsActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(SelectJobsActivity target, Bundle savedState) {
        SelectJobsActivityBundler.restoreState(target, savedState);
    }

    // End Region SelectJobsActivity


     // Start Region EditMemberPermissionFirstActivity

    public static void inject(EditMemberPermissionFirstActivity target){
        EditMemberPermissionFirstActivityBundler.Parser parser = EditMemberPermissionFirstActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * Class, then two Strings. mId and mWorksheetId share a type, so their order must match the
     * builder chain or the values land in the wrong fields.
     */
    public static EditMemberPermissionFirstActivityBundler.Builder editMemberPermissionFirstActivity(Class mClass,String mId,String mWorksheetId){
        return  EditMemberPermissionFirstActivityBundler.build().mClass(mClass).mId(mId).mWorksheetId(mWorksheetId);
    }

    public static Bundle saveState(EditMemberPermissionFirstActivity target, Bundle bundle) {
        return EditMemberPermissionFirstActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(EditMemberPermissionFirstActivity target, Bundle savedState) {
        EditMemberPermissionFirstActivityBundler.restoreState(target, savedState);
    }

    // End Region EditMemberPermissionFirstActivity


     // Start Region SelectFileFragment

    public static void inject(SelectFileFragment target){
        SelectFileFragmentBundler.Parser parser = SelectFileFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    public static SelectFileFragmentBundler.Builder selectFileFragment(){
        return  SelectFileFragmentBundler.build();
    }

    public static Bundle saveState(SelectFileFragment target, Bundle bundle) {
        return SelectFileFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(SelectFileFragment target, Bundle savedState) {
        SelectFileFragmentBundler.restoreState(target, savedState);
    }

    // End Region SelectFileFragment


     // Start Region ChatHistorySearchFragment

    public static void inject(ChatHistorySearchFragment target){
        ChatHistorySearchFragmentBundler.Parser parser = ChatHistorySearchFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    public static ChatHistorySearchFragmentBundler.Builder chatHistorySearchFragment(Session mSession){
        return  ChatHistorySearchFragmentBundler.build().mSession(mSession);
    }

    public static Bundle saveState(ChatHistorySearchFragment target, Bundle bundle) {
        return ChatHistorySearchFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(ChatHistorySearchFragment target, Bundle savedState) {
        ChatHistorySearchFragmentBundler.restoreState(target, savedState);
    }

    // End Region ChatHistorySearchFragment


     // Start Region WorkSheetModuleActivity

    public static void inject(WorkSheetModuleActivity target){
        WorkSheetModuleActivityBundler.Parser parser = WorkSheetModuleActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    public static WorkSheetModuleActivityBundler.Builder workSheetModuleActivity(){
        return  WorkSheetModuleActivityBundler.build();
    }

    public static Bundle saveState(WorkSheetModuleActivity target, Bundle bundle) {
        return WorkSheetModuleActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(WorkSheetModuleActivity target, Bundle savedState) {
        WorkSheetModuleActivityBundler.restoreState(target, savedState);
    }

    // End Region WorkSheetModuleActivity


     // Start Region WorksheetRecycleBinActivity

    public static void inject(WorksheetRecycleBinActivity target){
        WorksheetRecycleBinActivityBundler.Parser parser = WorksheetRecycleBinActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * All ten values are positional. The two ints (mPermissionTye, then mGetType) and the four
     * Strings share types, so a swapped argument still compiles. Keep call sites in this exact
     * order.
     */
    public static WorksheetRecycleBinActivityBundler.Builder worksheetRecycleBinActivity(String mWorksheetId,Class mClass,String mId,WorksheetRecordFilter mFilter,int mPermissionTye,int mGetType,String mWorksheetEntityName,WorksheetTemplateEntity mTemplateEntity,String mAppId,WorkSheetView mWorkSheetView){
        return  WorksheetRecycleBinActivityBundler.build().mWorksheetId(mWorksheetId).mClass(mClass).mId(mId).mFilter(mFilter).mPermissionTye(mPermissionTye).mGetType(mGetType).mWorksheetEntityName(mWorksheetEntityName).mTemplateEntity(mTemplateEntity).mAppId(mAppId).mWorkSheetView(mWorkSheetView);
    }

    public static Bundle saveState(WorksheetRecycleBinActivity target, Bundle bundle) {
        return WorksheetRecycleBinActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(WorksheetRecycleBinActivity target, Bundle savedState) {
        WorksheetRecycleBinActivityBundler.restoreState(target, savedState);
    }

    // End Region WorksheetRecycleBinActivity


     // Start Region FileSelectActivity

    public static void inject(FileSelectActivity target){
        FileSelectActivityBundler.Parser parser = FileSelectActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * The extension list comes first, then mClass and mId, matching the builder chain.
     */
    public static FileSelectActivityBundler.Builder fileSelectActivity(ArrayList<String> mExtensionList,Class mClass,String mId){
        return  FileSelectActivityBundler.build().mExtensionList(mExtensionList).mClass(mClass).mId(mId);
    }

    public static Bundle saveState(FileSelectActivity target, Bundle bundle) {
        return FileSelectActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(FileSelectActivity target, Bundle savedState) {
        FileSelectActivityBundler.restoreState(target, savedState);
    }

    // End Region FileSelectActivity


     // Start Region WorkSheetDepartmentListActivity

    public static void inject(WorkSheetDepartmentListActivity target){
        WorkSheetDepartmentListActivityBundler.Parser parser = WorkSheetDepartmentListActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * Argument order follows the chain: control, class, id, project id. mId and mProjectId are
     * both Strings.
     */
    public static WorkSheetDepartmentListActivityBundler.Builder workSheetDepartmentListActivity(WorksheetTemplateControl mControl,Class mClass,String mId,String mProjectId){
        return  WorkSheetDepartmentListActivityBundler.build().mControl(mControl).mClass(mClass).mId(mId).mProjectId(mProjectId);
    }

    public static Bundle saveState(WorkSheetDepartmentListActivity target, Bundle bundle) {
        return WorkSheetDepartmentListActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(WorkSheetDepartmentListActivity target, Bundle savedState) {
        WorkSheetDepartmentListActivityBundler.restoreState(target, savedState);
    }

    // End Region WorkSheetDepartmentListActivity


     // Start Region WorkSheetFiledLocationDetailFragment

    public static void inject(WorkSheetFiledLocationDetailFragment target){
        WorkSheetFiledLocationDetailFragmentBundler.Parser parser = WorkSheetFiledLocationDetailFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * mClass and mId come before the template control, in the same order as the builder chain.
     */
    public static WorkSheetFiledLocationDetailFragmentBundler.Builder workSheetFiledLocationDetailFragment(Class mClass,String mId,WorksheetTemplateControl mTemplateControl){
        return  WorkSheetFiledLocationDetailFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorkSheetFiledLocationDetailFragment target, Bundle bundle) {
        return WorkSheetFiledLocationDetailFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(WorkSheetFiledLocationDetailFragment target, Bundle savedState) {
        WorkSheetFiledLocationDetailFragmentBundler.restoreState(target, savedState);
    }

    // End Region WorkSheetFiledLocationDetailFragment


     // Start Region WidgetCustomBtnService

    public static void inject(WidgetCustomBtnService target, Intent intent){
        // A service has no getIntent(), so the caller passes the Intent it received. Fields are
        // written only when the parser reports non-null data; otherwise they keep their current
        // values.
        WidgetCustomBtnServiceBundler.Parser parser = WidgetCustomBtnServiceBundler.parse(intent);
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * The widget ids array is stored as given through the builder.
     */
    public static WidgetCustomBtnServiceBundler.Builder widgetCustomBtnService(int[] appWidgetIds){
        return  WidgetCustomBtnServiceBundler.build().appWidgetIds(appWidgetIds);
    }

    public static Bundle saveState(WidgetCustomBtnService target, Bundle bundle) {
        return WidgetCustomBtnServiceBundler.saveState(target, bundle);
    }

    public static void restoreState(WidgetCustomBtnService target, Bundle savedState) {
        WidgetCustomBtnServiceBundler.restoreState(target, savedState);
    }

    // End Region WidgetCustomBtnService


     // Start Region SelectJobFragment

    public static void inject(SelectJobFragment target){
        SelectJobFragmentBundler.Parser parser = SelectJobFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * The job list comes before the project id here, but SelectJobsActivity takes them in the
     * opposite order.
     */
    public static SelectJobFragmentBundler.Builder selectJobFragment(ArrayList<CompanyJob> mSelectJobs,String mProjectId){
        return  SelectJobFragmentBundler.build().mSelectJobs(mSelectJobs).mProjectId(mProjectId);
    }

    public static Bundle saveState(SelectJobFragment target, Bundle bundle) {
        return SelectJobFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(SelectJobFragment target, Bundle savedState) {
        SelectJobFragmentBundler.restoreState(target, savedState);
    }

    // End Region SelectJobFragment


     // Start Region ChooseCompanyActivity

    public static void inject(ChooseCompanyActivity target){
        ChooseCompanyActivityBundler.Parser parser = ChooseCompanyActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    public static ChooseCompanyActivityBundler.Builder chooseCompanyActivity(){
        return  ChooseCompanyActivityBundler.build();
    }

    public static Bundle saveState(ChooseCompanyActivity target, Bundle bundle) {
        return ChooseCompanyActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(ChooseCompanyActivity target, Bundle savedState) {
        ChooseCompanyActivityBundler.restoreState(target, savedState);
    }

    // End Region ChooseCompanyActivity


     // Start Region ExtendAppsActivity

    public static void inject(ExtendAppsActivity target){
        ExtendAppsActivityBundler.Parser parser = ExtendAppsActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    public static ExtendAppsActivityBundler.Builder extendAppsActivity(){
        return  ExtendAppsActivityBundler.build();
    }

    public static Bundle saveState(ExtendAppsActivity target, Bundle bundle) {
        return ExtendAppsActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(ExtendAppsActivity target, Bundle savedState) {
        ExtendAppsActivityBundler.restoreState(target, savedState);
    }

    // End Region ExtendAppsActivity


     // Start Region ImageSelectorFragment

    public static void inject(ImageSelectorFragment target){
        ImageSelectorFragmentBundler.Parser parser = ImageSelectorFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * The boolean flags go to builder setters named isSingleSelect and isShowCamera, without the
     * "m" prefix that mMaxSelectCount keeps. Both booleans are positional, so swapping them still
     * compiles.
     */
    public static ImageSelectorFragmentBundler.Builder imageSelectorFragment(Class mClass,String mId,boolean mIsSingleSelect,int mMaxSelectCount,boolean mIsShowCamera){
        return  ImageSelectorFragmentBundler.build().mClass(mClass).mId(mId).isSingleSelect(mIsSingleSelect).mMaxSelectCount(mMaxSelectCount).isShowCamera(mIsShowCamera);
    }

    public static Bundle saveState(ImageSelectorFragment target, Bundle bundle) {
        return ImageSelectorFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(ImageSelectorFragment target, Bundle savedState) {
        ImageSelectorFragmentBundler.restoreState(target, savedState);
    }

    // End Region ImageSelectorFragment


     // Start Region WorkSheetViewGroupListFragment

    public static void inject(WorkSheetViewGroupListFragment target){
        WorkSheetViewGroupListFragmentBundler.Parser parser = WorkSheetViewGroupListFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * mIsAppExpire maps to the builder setter isAppExpire, while mIsAppLock keeps its "m" name.
     * The two trailing booleans are positional and swap silently.
     */
    public static WorkSheetViewGroupListFragmentBundler.Builder workSheetViewGroupListFragment(String mAppId,AppWorkSheet mAppWorkSheet,WorkSheetView mWorkSheetView,ArrayList<WorkSheetControlPermission> mControlPermissions,boolean mIsAppExpire,boolean mIsAppLock){
        return  WorkSheetViewGroupListFragmentBundler.build().mAppId(mAppId).mAppWorkSheet(mAppWorkSheet).mWorkSheetView(mWorkSheetView).mControlPermissions(mControlPermissions).isAppExpire(mIsAppExpire).mIsAppLock(mIsAppLock);
    }

    public static Bundle saveState(WorkSheetViewGroupListFragment target, Bundle bundle) {
        return WorkSheetViewGroupListFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(WorkSheetViewGroupListFragment target, Bundle savedState) {
        WorkSheetViewGroupListFragmentBundler.restoreState(target, savedState);
    }

    // End Region WorkSheetViewGroupListFragment


     // Start Region LinkProjectListActivity

    public static void inject(LinkProjectListActivity target){
        LinkProjectListActivityBundler.Parser parser = LinkProjectListActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * The three values are applied in order: source class, task id, project id. The two ids are
     * both Strings.
     */
    public static LinkProjectListActivityBundler.Builder linkProjectListActivity(Class mFromClass,String mTaskId,String mProjectId){
        return  LinkProjectListActivityBundler.build().mFromClass(mFromClass).mTaskId(mTaskId).mProjectId(mProjectId);
    }

    public static Bundle saveState(LinkProjectListActivity target, Bundle bundle) {
        return LinkProjectListActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(LinkProjectListActivity target, Bundle savedState) {
        LinkProjectListActivityBundler.restoreState(target, savedState);
    }

    // End Region LinkProjectListActivity


     // Start Region SafetyFingerPrintCheckFragment

    public static void inject(SafetyFingerPrintCheckFragment target){
        SafetyFingerPrintCheckFragmentBundler.Parser parser = SafetyFingerPrintCheckFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    public static SafetyFingerPrintCheckFragmentBundler.Builder safetyFingerPrintCheckFragment(){
        return  SafetyFingerPrintCheckFragmentBundler.build();
    }

    public static Bundle saveState(SafetyFingerPrintCheckFragment target, Bundle bundle) {
        return SafetyFingerPrintCheckFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(SafetyFingerPrintCheckFragment target, Bundle savedState) {
        SafetyFingerPrintCheckFragmentBundler.restoreState(target, savedState);
    }

    // End Region SafetyFingerPrintCheckFragment


     // Start Region TaskListFragment

    public static void inject(TaskListFragment target){
        TaskListFragmentBundler.Parser parser = TaskListFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    public static TaskListFragmentBundler.Builder taskListFragment(){
        return  TaskListFragmentBundler.build();
    }

    public static Bundle saveState(TaskListFragment target, Bundle bundle) {
        return TaskListFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(TaskListFragment target, Bundle savedState) {
        TaskListFragmentBundler.restoreState(target, savedState);
    }

    // End Region TaskListFragment


     // Start Region EditCooperationCardActivity

    public static void inject(EditCooperationCardActivity target){
        EditCooperationCardActivityBundler.Parser parser = EditCooperationCardActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * The parameter is named mForbidSuitesStr, but it is stored through the builder setter
     * forbidSuitesStr.
     */
    public static EditCooperationCardActivityBundler.Builder editCooperationCardActivity(String mForbidSuitesStr){
        return  EditCooperationCardActivityBundler.build().forbidSuitesStr(mForbidSuitesStr);
    }

    public static Bundle saveState(EditCooperationCardActivity target, Bundle bundle) {
        return EditCooperationCardActivityBundler.saveState(target, bundle);
    }

    // End Region EditCooperationCardActivity


}
