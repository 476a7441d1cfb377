package in.workarounds.bundler;

import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.presentation.service.ExecutorIntentService;
import com.lorbedor.presentation.service.ExecutorIntentServiceBundler;
import com.lorbedor.presentation.ui.addressbook.MyContactFilterFragment;
import com.lorbedor.presentation.ui.addressbook.MyContactFilterFragmentBundler;
import com.lorbedor.presentation.ui.app.CustomAppGuideConfigActivity;
import com.lorbedor.presentation.ui.app.CustomAppGuideConfigActivityBundler;
import com.lorbedor.presentation.ui.app.fragment.WorkSheetDescrptionDialogFragment;
import com.lorbedor.presentation.ui.app.fragment.WorkSheetDescrptionDialogFragmentBundler;
import com.lorbedor.presentation.ui.home.HomeGroupDetailActivity;
import com.lorbedor.presentation.ui.home.HomeGroupDetailActivityBundler;
import com.lorbedor.presentation.ui.home.fragment.HomeAppCategoryListFragment;
import com.lorbedor.presentation.ui.home.fragment.HomeAppCategoryListFragmentBundler;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsFragment;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.SelectFolderFragment;
import com.lorbedor.presentation.ui.knowledge.SelectFolderFragmentBundler;
import com.lorbedor.presentation.ui.login.RegisterSetPasswordFragment;
import com.lorbedor.presentation.ui.login.RegisterSetPasswordFragmentBundler;
import com.lorbedor.presentation.ui.message.MessagePostActivity;
import com.lorbedor.presentation.ui.message.MessagePostActivityBundler;
import com.lorbedor.presentation.ui.preview.QRPreviewActivity;
import com.lorbedor.presentation.ui.preview.QRPreviewActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCategorySelectActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCategorySelectActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectMoreSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectMoreSettingActivityBundler;
import com.lorbedor.presentation.ui.task.SubordinateFragment;
import com.lorbedor.presentation.ui.task.SubordinateFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskActivity;
import com.lorbedor.presentation.ui.task.TaskActivityBundler;
import com.lorbedor.presentation.ui.task.TaskCreateActivity;
import com.lorbedor.presentation.ui.task.TaskCreateActivityBundler;
import com.lorbedor.presentation.ui.task.TaskStructureActivity;
import com.lorbedor.presentation.ui.task.TaskStructureActivityBundler;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetViewActivity;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetViewActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectBlueToothListActivity;
import com.lorbedor.presentation.ui.worksheet.SelectBlueToothListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetReportDateRangeValueActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetReportDateRangeValueActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewTypeActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewTypeActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetFileFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetFileFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragmentBundler;

// Inject, builder and state save/restore helpers for a group of activities,
// fragments and a service.
public class Bundler {

  /**
   * Fragments take their values from getArguments(), so the builder's bundle must be set as the
   * arguments before this runs. If there are no arguments, isNull() skips the copy and the fields
   * keep their defaults.
   */
  public static void inject(SubordinateFragment target) {
    SubordinateFragmentBundler.Parser parser = SubordinateFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link SubordinateFragment} fragment.
   */
  public static SubordinateFragmentBundler.Builder subordinateFragment(Company company, Class fromClass) {
    // fromClass is stored under mFromClass. Both values go into the arguments exactly as given,
    // including null.
    return SubordinateFragmentBundler.build().mCompany(company).mFromClass(fromClass);
  }

  /**
   * Saves the state of the {@link SubordinateFragment} fragment into the given bundle.
   */
  public static Bundle saveState(SubordinateFragment target, Bundle state) {
    return SubordinateFragmentBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link SubordinateFragment} fragment from the given state.
   */
  public static void restoreState(SubordinateFragment target, Bundle state) {
    SubordinateFragmentBundler.restoreState(target, state);
  }

  /**
   * Activities read their values from the launching intent. If no matching extras are present, the
   * copy is skipped and the fields stay at their defaults.
   */
  public static void inject(SelectWorkSheetReportDateRangeValueActivity target) {
    SelectWorkSheetReportDateRangeValueActivityBundler.Parser parser = SelectWorkSheetReportDateRangeValueActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link SelectWorkSheetReportDateRangeValueActivity} activity.
   */
  public static SelectWorkSheetReportDateRangeValueActivityBundler.Builder selectWorkSheetReportDateRangeValueActivity(WorkSheetReport workSheetReport) {
    // The report is the only value set up front. The activity's other fields stay at defaults
    // unless set on the returned builder.
    return SelectWorkSheetReportDateRangeValueActivityBundler.build().mWorkSheetReport(workSheetReport);
  }

  /**
   * Saves the state of the {@link SelectWorkSheetReportDateRangeValueActivity} activity into the given bundle.
   */
  public static Bundle saveState(SelectWorkSheetReportDateRangeValueActivity target, Bundle state) {
    return SelectWorkSheetReportDateRangeValueActivityBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link SelectWorkSheetReportDateRangeValueActivity} activity from the given state.
   */
  public static void restoreState(SelectWorkSheetReportDateRangeValueActivity target, Bundle state) {
    SelectWorkSheetReportDateRangeValueActivityBundler.restoreState(target, state);
  }

  public static void inject(SelectBlueToothListActivity target) {
    SelectBlueToothListActivityBundler.Parser parser = SelectBlueToothListActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link SelectBlueToothListActivity} activity.
   */
  public static SelectBlueToothListActivityBundler.Builder selectBlueToothListActivity() {
    // The builder starts empty, so anything the activity needs must be set on it before launching.
    return SelectBlueToothListActivityBundler.build();
  }

  /**
   * Saves the state of the {@link SelectBlueToothListActivity} activity into the given bundle.
   */
  public static Bundle saveState(SelectBlueToothListActivity target, Bundle state) {
    return SelectBlueToothListActivityBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link SelectBlueToothListActivity} activity from the given state.
   */
  public static void restoreState(SelectBlueToothListActivity target, Bundle state) {
    SelectBlueToothListActivityBundler.restoreState(target, state);
  }

  public static void inject(SelectWorkSheetViewTypeActivity target) {
    SelectWorkSheetViewTypeActivityBundler.Parser parser = SelectWorkSheetViewTypeActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link SelectWorkSheetViewTypeActivity} activity.
   */
  public static SelectWorkSheetViewTypeActivityBundler.Builder selectWorkSheetViewTypeActivity(WorksheetTemplateEntity worksheetTemplateEntity, boolean isAdd, String appId, String workSheetId, String projectId, String id, Class mClass) {
    // The argument order here does not follow the order in the signature's name. id is stored as
    // mId and mClass as mClass, so callers must keep positional arguments in this order.
    return SelectWorkSheetViewTypeActivityBundler.build().mWorksheetTemplateEntity(worksheetTemplateEntity).mIsAdd(isAdd).mAppId(appId).mWorkSheetId(workSheetId).mProjectId(projectId).mId(id).mClass(mClass);
  }

  /**
   * Saves the state of the {@link SelectWorkSheetViewTypeActivity} activity into the given bundle.
   */
  public static Bundle saveState(SelectWorkSheetViewTypeActivity target, Bundle state) {
    return SelectWorkSheetViewTypeActivityBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link SelectWorkSheetViewTypeActivity} activity from the given state.
   */
  public static void restoreState(SelectWorkSheetViewTypeActivity target, Bundle state) {
    SelectWorkSheetViewTypeActivityBundler.restoreState(target, state);
  }

  public static void inject(MyContactFilterFragment target) {
    MyContactFilterFragmentBundler.Parser parser = MyContactFilterFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link MyContactFilterFragment} fragment.
   */
  public static MyContactFilterFragmentBundler.Builder myContactFilterFragment() {
    return MyContactFilterFragmentBundler.build();
  }

  /**
   * Saves the state of the {@link MyContactFilterFragment} fragment into the given bundle.
   */
  public static Bundle saveState(MyContactFilterFragment target, Bundle state) {
    return MyContactFilterFragmentBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link MyContactFilterFragment} fragment from the given state.
   */
  public static void restoreState(MyContactFilterFragment target, Bundle state) {
    MyContactFilterFragmentBundler.restoreState(target, state);
  }

  public static void inject(MyHomeAppsFragment target) {
    MyHomeAppsFragmentBundler.Parser parser = MyHomeAppsFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link MyHomeAppsFragment} fragment.
   */
  public static MyHomeAppsFragmentBundler.Builder myHomeAppsFragment() {
    return MyHomeAppsFragmentBundler.build();
  }

  /**
   * Saves the state of the {@link MyHomeAppsFragment} fragment into the given bundle.
   */
  public static Bundle saveState(MyHomeAppsFragment target, Bundle state) {
    return MyHomeAppsFragmentBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link MyHomeAppsFragment} fragment from the given state.
   */
  public static void restoreState(MyHomeAppsFragment target, Bundle state) {
    MyHomeAppsFragmentBundler.restoreState(target, state);
  }

  public static void inject(HomeGroupDetailActivity target) {
    HomeGroupDetailActivityBundler.Parser parser = HomeGroupDetailActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link HomeGroupDetailActivity} activity.
   */
  public static HomeGroupDetailActivityBundler.Builder homeGroupDetailActivity(Company company, HomeAppGroup homeAppGroup) {
    // Both the company and the group are placed in the intent as given.
    return HomeGroupDetailActivityBundler.build().mCompany(company).mHomeAppGroup(homeAppGroup);
  }

  /**
   * Saves the state of the {@link HomeGroupDetailActivity} activity into the given bundle.
   */
  public static Bundle saveState(HomeGroupDetailActivity target, Bundle state) {
    return HomeGroupDetailActivityBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link HomeGroupDetailActivity} activity from the given state.
   */
  public static void restoreState(HomeGroupDetailActivity target, Bundle state) {
    HomeGroupDetailActivityBundler.restoreState(target, state);
  }

  public static void inject(QRPreviewActivity target) {
    QRPreviewActivityBundler.Parser parser = QRPreviewActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link QRPreviewActivity} activity.
   */
  public static QRPreviewActivityBundler.Builder qRPreviewActivity(String url, String title, int type) {
    // The int named type is stored as mQRType, not as a generic type field.
    return QRPreviewActivityBundler.build().mUrl(url).mTitle(title).mQRType(type);
  }

  /**
   * Saves the state of the {@link QRPreviewActivity} activity into the given bundle.
   */
  public static Bundle saveState(QRPreviewActivity target, Bundle state) {
    return QRPreviewActivityBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link QRPreviewActivity} activity from the given state.
   */
  public static void restoreState(QRPreviewActivity target, Bundle state) {
    QRPreviewActivityBundler.restoreState(target, state);
  }

  public static void inject(TaskCreateActivity target) {
    TaskCreateActivityBundler.Parser parser = TaskCreateActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link TaskCreateActivity} activity.
   */
  public static TaskCreateActivityBundler.Builder taskCreateActivity(int type, Class fromClass, String editTaskId) {
    // fromClass is stored as mClass and editTaskId as mId. The type is always set, so a caller
    // creating rather than editing a task still passes an int and may pass a null id.
    return TaskCreateActivityBundler.build().mType(type).mClass(fromClass).mId(editTaskId);
  }

  /**
   * Saves the state of the {@link TaskCreateActivity} activity into the given bundle.
   */
  public static Bundle saveState(TaskCreateActivity target, Bundle state) {
    return TaskCreateActivityBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link TaskCreateActivity} activity from the given state.
   */
  public static void restoreState(TaskCreateActivity target, Bundle state) {
    TaskCreateActivityBundler.restoreState(target, state);
  }

  public static void inject(WorkSheetRecordFileFragment target) {
    WorkSheetRecordFileFragmentBundler.Parser parser = WorkSheetRecordFileFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link WorkSheetRecordFileFragment} fragment.
   */
  public static WorkSheetRecordFileFragmentBundler.Builder workSheetRecordFileFragment(String sourceId, String rowRecordName) {
    // rowRecordName is stored as mRowName. sourceId keeps its own name without the m prefix.
    return WorkSheetRecordFileFragmentBundler.build().sourceId(sourceId).mRowName(rowRecordName);
  }

  /**
   * Saves the state of the {@link WorkSheetRecordFileFragment} fragment into the given bundle.
   */
  public static Bundle saveState(WorkSheetRecordFileFragment target, Bundle state) {
    return WorkSheetRecordFileFragmentBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link WorkSheetRecordFileFragment} fragment from the given state.
   */
  public static void restoreState(WorkSheetRecordFileFragment target, Bundle state) {
    WorkSheetRecordFileFragmentBundler.restoreState(target, state);
  }

  public static void inject(HomeAppCategoryListFragment target) {
    HomeAppCategoryListFragmentBundler.Parser parser = HomeAppCategoryListFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link HomeAppCategoryListFragment} fragment.
   */
  public static HomeAppCategoryListFragmentBundler.Builder homeAppCategoryListFragment() {
    return HomeAppCategoryListFragmentBundler.build();
  }

  /**
   * Saves the state of the {@link HomeAppCategoryListFragment} fragment into the given bundle.
   */
  public static Bundle saveState(HomeAppCategoryListFragment target, Bundle state) {
    return HomeAppCategoryListFragmentBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link HomeAppCategoryListFragment} fragment from the given state.
   */
  public static void restoreState(HomeAppCategoryListFragment target, Bundle state) {
    HomeAppCategoryListFragmentBundler.restoreState(target, state);
  }

  public static void inject(SelectFolderFragment target) {
    SelectFolderFragmentBundler.Parser parser = SelectFolderFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link SelectFolderFragment} fragment.
   */
  public static SelectFolderFragmentBundler.Builder selectFolderFragment() {
    return SelectFolderFragmentBundler.build();
  }

  /**
   * Saves the state of the {@link SelectFolderFragment} fragment into the given bundle.
   */
  public static Bundle saveState(SelectFolderFragment target, Bundle state) {
    return SelectFolderFragmentBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link SelectFolderFragment} fragment from the given state.
   */
  public static void restoreState(SelectFolderFragment target, Bundle state) {
    SelectFolderFragmentBundler.restoreState(target, state);
  }

  public static void inject(RegisterSetPasswordFragment target) {
    RegisterSetPasswordFragmentBundler.Parser parser = RegisterSetPasswordFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link RegisterSetPasswordFragment} fragment.
   */
  public static RegisterSetPasswordFragmentBundler.Builder registerSetPasswordFragment(String countryCode, String account, String identifyCode) {
    // These three setters use plain names without the m prefix, unlike most builders in this
    // class.
    return RegisterSetPasswordFragmentBundler.build().countryCode(countryCode).account(account).identifyCode(identifyCode);
  }

  /**
   * Saves the state of the {@link RegisterSetPasswordFragment} fragment into the given bundle.
   */
  public static Bundle saveState(RegisterSetPasswordFragment target, Bundle state) {
    return RegisterSetPasswordFragmentBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link RegisterSetPasswordFragment} fragment from the given state.
   */
  public static void restoreState(RegisterSetPasswordFragment target, Bundle state) {
    RegisterSetPasswordFragmentBundler.restoreState(target, state);
  }

  public static void inject(ProjectMoreSettingActivity target) {
    ProjectMoreSettingActivityBundler.Parser parser = ProjectMoreSettingActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link ProjectMoreSettingActivity} activity.
   */
  public static ProjectMoreSettingActivityBundler.Builder projectMoreSettingActivity() {
    return ProjectMoreSettingActivityBundler.build();
  }

  /**
   * Saves the state of the {@link ProjectMoreSettingActivity} activity into the given bundle.
   */
  public static Bundle saveState(ProjectMoreSettingActivity target, Bundle state) {
    return ProjectMoreSettingActivityBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link ProjectMoreSettingActivity} activity from the given state.
   */
  public static void restoreState(ProjectMoreSettingActivity target, Bundle state) {
    ProjectMoreSettingActivityBundler.restoreState(target, state);
  }

  public static void inject(AddWorkSheetViewActivity target) {
    AddWorkSheetViewActivityBundler.Parser parser = AddWorkSheetViewActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link AddWorkSheetViewActivity} activity.
   */
  public static AddWorkSheetViewActivityBundler.Builder addWorkSheetViewActivity(WorkSheetView workSheetView, WorksheetTemplateEntity worksheetTemplateEntity, String projectId, String appId, String wsId) {
    // wsId is stored as mWorkSheetId. The order of projectId and appId differs from
    // selectWorkSheetViewTypeActivity, which takes appId before projectId.
    return AddWorkSheetViewActivityBundler.build().mWorkSheetView(workSheetView).mWorksheetTemplateEntity(worksheetTemplateEntity).mProjectId(projectId).mAppId(appId).mWorkSheetId(wsId);
  }

  /**
   * Saves the state of the {@link AddWorkSheetViewActivity} activity into the given bundle.
   */
  public static Bundle saveState(AddWorkSheetViewActivity target, Bundle state) {
    return AddWorkSheetViewActivityBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link AddWorkSheetViewActivity} activity from the given state.
   */
  public static void restoreState(AddWorkSheetViewActivity target, Bundle state) {
    AddWorkSheetViewActivityBundler.restoreState(target, state);
  }

  public static void inject(TaskActivity target) {
    TaskActivityBundler.Parser parser = TaskActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link TaskActivity} activity.
   */
  public static TaskActivityBundler.Builder taskActivity() {
    return TaskActivityBundler.build();
  }

  /**
   * Saves the state of the {@link TaskActivity} activity into the given bundle.
   */
  public static Bundle saveState(TaskActivity target, Bundle state) {
    return TaskActivityBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link TaskActivity} activity from the given state.
   */
  public static void restoreState(TaskActivity target, Bundle state) {
    TaskActivityBundler.restoreState(target, state);
  }

  public static void inject(CustomAppGuideConfigActivity target) {
    CustomAppGuideConfigActivityBundler.Parser parser = CustomAppGuideConfigActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link CustomAppGuideConfigActivity} activity.
   */
  public static CustomAppGuideConfigActivityBundler.Builder customAppGuideConfigActivity(String appId, int mode) {
    // mode is stored as mCurrentMode.
    return CustomAppGuideConfigActivityBundler.build().mAppId(appId).mCurrentMode(mode);
  }

  /**
   * Saves the state of the {@link CustomAppGuideConfigActivity} activity into the given bundle.
   */
  public static Bundle saveState(CustomAppGuideConfigActivity target, Bundle state) {
    return CustomAppGuideConfigActivityBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link CustomAppGuideConfigActivity} activity from the given state.
   */
  public static void restoreState(CustomAppGuideConfigActivity target, Bundle state) {
    CustomAppGuideConfigActivityBundler.restoreState(target, state);
  }

  public static void inject(TaskStructureActivity target) {
    TaskStructureActivityBundler.Parser parser = TaskStructureActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link TaskStructureActivity} activity.
   */
  public static TaskStructureActivityBundler.Builder taskStructureActivity(Task task) {
    // The task is the only extra set by this entry point.
    return TaskStructureActivityBundler.build().mTask(task);
  }

  /**
   * Saves the state of the {@link TaskStructureActivity} activity into the given bundle.
   */
  public static Bundle saveState(TaskStructureActivity target, Bundle state) {
    return TaskStructureActivityBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link TaskStructureActivity} activity from the given state.
   */
  public static void restoreState(TaskStructureActivity target, Bundle state) {
    TaskStructureActivityBundler.restoreState(target, state);
  }

  public static void inject(WorkSheetFileFragment target) {
    WorkSheetFileFragmentBundler.Parser parser = WorkSheetFileFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link WorkSheetFileFragment} fragment.
   */
  public static WorkSheetFileFragmentBundler.Builder workSheetFileFragment(String sourceId, String workSheetName) {
    // workSheetName is stored as mWorkSheetName. sourceId uses the unprefixed setter, as in
    // workSheetRecordFileFragment.
    return WorkSheetFileFragmentBundler.build().sourceId(sourceId).mWorkSheetName(workSheetName);
  }

  /**
   * Saves the state of the WorkSheetFileFragment fragment into the given bundle and returns the
   * helper's result.
   */
  public static Bundle saveState(WorkSheetFileFragment target, Bundle state) {
    return WorkSheetFileFragmentBundler.saveState(target, state);
  }

  /**
   * Restores the state of the WorkSheetFileFragment fragment from a bundle written by saveState.
   */
  public static void restoreState(WorkSheetFileFragment target, Bundle state) {
    WorkSheetFileFragmentBundler.restoreState(target, state);
  }

  public static void inject(MessagePostActivity target) {
    MessagePostActivityBundler.Parser parser = MessagePostActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link MessagePostActivity} activity.
   */
  public static MessagePostActivityBundler.Builder messagePostActivity() {
    return MessagePostActivityBundler.build();
  }

  /**
   * Saves the state of the {@link MessagePostActivity} activity into the given bundle.
   */
  public static Bundle saveState(MessagePostActivity target, Bundle state) {
    return MessagePostActivityBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link MessagePostActivity} activity from the given state.
   */
  public static void restoreState(MessagePostActivity target, Bundle state) {
    MessagePostActivityBundler.restoreState(target, state);
  }

  /**
   * Unlike activities, a service has no intent of its own to read, so the caller must pass the
   * intent it received. Passing null or an extra-less intent only matters as far as parse and
   * isNull treat it; when isNull is true no field is touched.
   */
  public static void inject(ExecutorIntentService target, Intent intent) {
    ExecutorIntentServiceBundler.Parser parser = ExecutorIntentServiceBundler.parse(intent);
    // When the parser reports nothing to read, the service keeps whatever mFlag and other fields
    // it already holds, so a reused service instance is not reset here.
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link ExecutorIntentService} service.
   */
  public static ExecutorIntentServiceBundler.Builder executorIntentService(int flag) {
    // The flag is the only value this builder is given up front. Any other extras the service
    // reads must be set on the returned builder before it is turned into an intent.
    return ExecutorIntentServiceBundler.build().mFlag(flag);
  }

  /**
   * Saves the service's bundled fields into the given bundle and returns what the generated helper
   * returns, in the same way as the activity and fragment variants.
   */
  public static Bundle saveState(ExecutorIntentService target, Bundle state) {
    return ExecutorIntentServiceBundler.saveState(target, state);
  }

  /**
   * Restores the service's fields from a bundle written by saveState.
   */
  public static void restoreState(ExecutorIntentService target, Bundle state) {
    ExecutorIntentServiceBundler.restoreState(target, state);
  }

  public static void inject(WorkSheetDescrptionDialogFragment target) {
    WorkSheetDescrptionDialogFragmentBundler.Parser parser = WorkSheetDescrptionDialogFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link WorkSheetDescrptionDialogFragment} fragment.
   */
  public static WorkSheetDescrptionDialogFragmentBundler.Builder workSheetDescrptionDialogFragment(String workSheetDescription, boolean canEdit, int pageType) {
    // The description is stored as mDescrption and pageType uses its unprefixed setter, so the
    // spelling must match the fragment's field names.
    return WorkSheetDescrptionDialogFragmentBundler.build().mDescrption(workSheetDescription).mCanEdit(canEdit).pageType(pageType);
  }

  /**
   * Saves the state of the {@link WorkSheetDescrptionDialogFragment} fragment into the given bundle.
   */
  public static Bundle saveState(WorkSheetDescrptionDialogFragment target, Bundle state) {
    return WorkSheetDescrptionDialogFragmentBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link WorkSheetDescrptionDialogFragment} fragment from the given state.
   */
  public static void restoreState(WorkSheetDescrptionDialogFragment target, Bundle state) {
    WorkSheetDescrptionDialogFragmentBundler.restoreState(target, state);
  }

  public static void inject(ScheduleCategorySelectActivity target) {
    ScheduleCategorySelectActivityBundler.Parser parser = ScheduleCategorySelectActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link ScheduleCategorySelectActivity} activity.
   */
  public static ScheduleCategorySelectActivityBundler.Builder scheduleCategorySelectActivity() {
    return ScheduleCategorySelectActivityBundler.build();
  }

  /**
   * Saves the state of the {@link ScheduleCategorySelectActivity} activity into the given bundle.
   */
  public static Bundle saveState(ScheduleCategorySelectActivity target, Bundle state) {
    return ScheduleCategorySelectActivityBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link ScheduleCategorySelectActivity} activity from the given state.
   */
  public static void restoreState(ScheduleCategorySelectActivity target, Bundle state) {
    ScheduleCategorySelectActivityBundler.restoreState(target, state);
  }
}
