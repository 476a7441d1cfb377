package in.workarounds.bundler;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.addressbook.QrCodeScannerSettingsActivity;
import com.lorbedor.presentation.ui.addressbook.QrCodeScannerSettingsActivityBundler;
import com.lorbedor.presentation.ui.addressbook.SendAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SendAddressActivityBundler;
import com.lorbedor.presentation.ui.apk.ApkAppListActivity;
import com.lorbedor.presentation.ui.apk.ApkAppListActivityBundler;
import com.lorbedor.presentation.ui.apk.AppEntityFilesListActivity;
import com.lorbedor.presentation.ui.apk.AppEntityFilesListActivityBundler;
import com.lorbedor.presentation.ui.camera2.PhotoSticketConfigActivity;
import com.lorbedor.presentation.ui.camera2.PhotoSticketConfigActivityBundler;
import com.lorbedor.presentation.ui.share.AmbassadorActivity;
import com.lorbedor.presentation.ui.share.AmbassadorActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectHomeFragment;
import com.lorbedor.presentation.ui.task.ProjectHomeFragmentBundler;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberFragment;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskMemberActivity;
import com.lorbedor.presentation.ui.task.TaskMemberActivityBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterFirstFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterFirstFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDescDetailActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDescDetailActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewContainerFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewContainerFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetLevelFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetLevelFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSelectMemberFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSelectMemberFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSingleDropMenuFildeFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSingleDropMenuFildeFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilterRuleFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilterRuleFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetAdminsActivity;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetAdminsActivityBundler;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetShareActivity;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetShareActivityBundler;
import com.lorbedor.presentation.ui.worksheet.view.AddWorkSheetFilterConditionContainerFragment;
import com.lorbedor.presentation.ui.worksheet.view.AddWorkSheetFilterConditionContainerFragmentBundler;

import java.util.ArrayList;

/**
 * Bundler is the entry point to all generated bundle wrappers.
 */
public class Bundler {
  /**
   * Activities read their extras from getIntent(), so call inject only after the activity has its
   * launch intent. When the parser reports null, no field of target is touched and any values
   * already set on it stay.
   */
  public static void inject(PhotoSticketConfigActivity target) {
    PhotoSticketConfigActivityBundler.Parser parser = PhotoSticketConfigActivityBundler.parse(target.getIntent());
    // This guard is the only place inject checks input. Taking it out would pass a parser that
    // reports null straight to into(), and the code shown does not say how into() handles that.
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * This entry point takes no parameters and returns a bare builder. Any extras must be chained on
   * before launching.
   */
  public static PhotoSticketConfigActivityBundler.Builder photoSticketConfigActivity() {
    return PhotoSticketConfigActivityBundler.build();
  }

  /**
   * This hands both target and bundle to the generated bundler and returns that call's result.
   * Callers should keep the returned Bundle instead of assuming the passed one was filled in
   * place.
   */
  public static Bundle saveState(PhotoSticketConfigActivity target, Bundle bundle) {
    return PhotoSticketConfigActivityBundler.saveState(target, bundle);
  }

  /**
   * This mirrors saveState for the same target type. Pass the bundle that saveState returned, or
   * fields saved there are not restored.
   */
  public static void restoreState(PhotoSticketConfigActivity target, Bundle bundle) {
    PhotoSticketConfigActivityBundler.restoreState(target, bundle);
  }

  /**
   * Fragments read from getArguments() rather than an intent. The arguments must be set before
   * this runs, or the parser has nothing to read and the fragment keeps its current field values.
   */
  public static void inject(WorksheetSelectMemberFiledFragment target) {
    WorksheetSelectMemberFiledFragmentBundler.Parser parser = WorksheetSelectMemberFiledFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The id parameter is stored through mId, not a setter named id. Renaming a builder setter in
   * the bundler means updating this mapping too.
   */
  public static WorksheetSelectMemberFiledFragmentBundler.Builder worksheetSelectMemberFiledFragment(Class mClass, String id,
      WorksheetTemplateControl templateControl) {
    return WorksheetSelectMemberFiledFragmentBundler.build().mClass(mClass).mId(id).mTemplateControl(templateControl);
  }

  public static Bundle saveState(WorksheetSelectMemberFiledFragment target, Bundle bundle) {
    return WorksheetSelectMemberFiledFragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(WorksheetSelectMemberFiledFragment target, Bundle bundle) {
    WorksheetSelectMemberFiledFragmentBundler.restoreState(target, bundle);
  }

  public static void inject(AddWorkSheetFilterConditionContainerFragment target) {
    AddWorkSheetFilterConditionContainerFragmentBundler.Parser parser = AddWorkSheetFilterConditionContainerFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Arguments are passed to the builder in declaration order. The two String ids around
   * canSelectControls share a type, so swapping sourceId, appId or workSheetId at a call site
   * still compiles but sends the wrong value.
   */
  public static AddWorkSheetFilterConditionContainerFragmentBundler.Builder addWorkSheetFilterConditionContainerFragment(String sourceId,
      ArrayList<WorksheetTemplateControl> canSelectControls, String appId, String workSheetId) {
    return AddWorkSheetFilterConditionContainerFragmentBundler.build().mSourceId(sourceId).mCanSelectControls(canSelectControls)
        .mAppId(appId).mWorkSheetId(workSheetId);
  }

  public static Bundle saveState(AddWorkSheetFilterConditionContainerFragment target,
      Bundle bundle) {
    return AddWorkSheetFilterConditionContainerFragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(AddWorkSheetFilterConditionContainerFragment target,
      Bundle bundle) {
    AddWorkSheetFilterConditionContainerFragmentBundler.restoreState(target, bundle);
  }

  public static void inject(TaskMemberActivity target) {
    TaskMemberActivityBundler.Parser parser = TaskMemberActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * fromClass, task and type are the only values set here. Any other field the bundler supports
   * must be added by chaining on the returned Builder before it is used.
   */
  public static TaskMemberActivityBundler.Builder taskMemberActivity(Class fromClass, Task task, int type) {
    return TaskMemberActivityBundler.build().mFromClass(fromClass).mTask(task).mType(type);
  }

  public static Bundle saveState(TaskMemberActivity target, Bundle bundle) {
    return TaskMemberActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(TaskMemberActivity target, Bundle bundle) {
    TaskMemberActivityBundler.restoreState(target, bundle);
  }

  public static void inject(WorksheetSingleDropMenuFildeFragment target) {
    WorksheetSingleDropMenuFildeFragmentBundler.Parser parser = WorksheetSingleDropMenuFildeFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * This has the same parameter shape as worksheetSelectMemberFiledFragment and
   * worksheetLevelFiledFragment. Each one still writes to its own bundler, so a change to one does
   * not carry over to the others.
   */
  public static WorksheetSingleDropMenuFildeFragmentBundler.Builder worksheetSingleDropMenuFildeFragment(Class mClass, String id,
      WorksheetTemplateControl templateControl) {
    return WorksheetSingleDropMenuFildeFragmentBundler.build().mClass(mClass).mId(id).mTemplateControl(templateControl);
  }

  public static Bundle saveState(WorksheetSingleDropMenuFildeFragment target, Bundle bundle) {
    return WorksheetSingleDropMenuFildeFragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(WorksheetSingleDropMenuFildeFragment target, Bundle bundle) {
    WorksheetSingleDropMenuFildeFragmentBundler.restoreState(target, bundle);
  }

  public static void inject(AmbassadorActivity target) {
    AmbassadorActivityBundler.Parser parser = AmbassadorActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * No extras are preset here. The caller chains whatever the activity needs.
   */
  public static AmbassadorActivityBundler.Builder ambassadorActivity() {
    return AmbassadorActivityBundler.build();
  }

  public static Bundle saveState(AmbassadorActivity target, Bundle bundle) {
    return AmbassadorActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(AmbassadorActivity target, Bundle bundle) {
    AmbassadorActivityBundler.restoreState(target, bundle);
  }

  public static void inject(WorkFlowToDoFilterFirstFragment target) {
    WorkFlowToDoFilterFirstFragmentBundler.Parser parser = WorkFlowToDoFilterFirstFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * filterType is a plain int that is handed on unchecked, so any range rules are up to the
   * receiving fragment.
   */
  public static WorkFlowToDoFilterFirstFragmentBundler.Builder workFlowToDoFilterFirstFragment(int filterType,
      WorkFlowFilter workFlowFilter) {
    return WorkFlowToDoFilterFirstFragmentBundler.build().mFilterType(filterType).mWorkFlowFilter(workFlowFilter);
  }

  public static Bundle saveState(WorkFlowToDoFilterFirstFragment target, Bundle bundle) {
    return WorkFlowToDoFilterFirstFragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(WorkFlowToDoFilterFirstFragment target, Bundle bundle) {
    WorkFlowToDoFilterFirstFragmentBundler.restoreState(target, bundle);
  }

  public static void inject(WorksheetShareActivity target) {
    WorksheetShareActivityBundler.Parser parser = WorksheetShareActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * This takes five String parameters: id, worksheetId, appId, viewId and selectionId. They share
   * a type, so order mistakes compile silently. shareStatus is a primitive boolean and cannot be
   * left unset by passing null.
   */
  public static WorksheetShareActivityBundler.Builder worksheetShareActivity(Class mClass, String id, String worksheetId,
      boolean shareStatus, String appId, String viewId, String selectionId) {
    return WorksheetShareActivityBundler.build().mClass(mClass).mId(id).mWorksheetId(worksheetId).mShareStatus(shareStatus)
        .mAppId(appId).mViewId(viewId).mSelectionId(selectionId);
  }

  public static Bundle saveState(WorksheetShareActivity target, Bundle bundle) {
    return WorksheetShareActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(WorksheetShareActivity target, Bundle bundle) {
    WorksheetShareActivityBundler.restoreState(target, bundle);
  }

  public static void inject(SelectWorkSheetFilterRuleFragment target) {
    SelectWorkSheetFilterRuleFragmentBundler.Parser parser = SelectWorkSheetFilterRuleFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Only control is set on the builder. Passing null is forwarded as is, with no check here.
   */
  public static SelectWorkSheetFilterRuleFragmentBundler.Builder selectWorkSheetFilterRuleFragment(WorksheetTemplateControl control) {
    return SelectWorkSheetFilterRuleFragmentBundler.build().mControl(control);
  }

  public static Bundle saveState(SelectWorkSheetFilterRuleFragment target, Bundle bundle) {
    return SelectWorkSheetFilterRuleFragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(SelectWorkSheetFilterRuleFragment target, Bundle bundle) {
    SelectWorkSheetFilterRuleFragmentBundler.restoreState(target, bundle);
  }

  public static void inject(ApkAppListActivity target) {
    ApkAppListActivityBundler.Parser parser = ApkAppListActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * apkInfo is the single value the list activity receives through this entry point.
   */
  public static ApkAppListActivityBundler.Builder apkAppListActivity(ApkInfo apkInfo) {
    return ApkAppListActivityBundler.build().mApkInfo(apkInfo);
  }

  public static Bundle saveState(ApkAppListActivity target, Bundle bundle) {
    return ApkAppListActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(ApkAppListActivity target, Bundle bundle) {
    ApkAppListActivityBundler.restoreState(target, bundle);
  }

  public static void inject(WorkSheetDescDetailActivity target) {
    WorkSheetDescDetailActivityBundler.Parser parser = WorkSheetDescDetailActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * This takes the same single WorksheetTemplateControl as selectWorkSheetFilterRuleFragment but
   * builds an activity launch, not fragment arguments.
   */
  public static WorkSheetDescDetailActivityBundler.Builder workSheetDescDetailActivity(WorksheetTemplateControl control) {
    return WorkSheetDescDetailActivityBundler.build().mControl(control);
  }

  public static Bundle saveState(WorkSheetDescDetailActivity target, Bundle bundle) {
    return WorkSheetDescDetailActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(WorkSheetDescDetailActivity target, Bundle bundle) {
    WorkSheetDescDetailActivityBundler.restoreState(target, bundle);
  }

  public static void inject(SelectWorkingMemberFragment target) {
    SelectWorkingMemberFragmentBundler.Parser parser = SelectWorkingMemberFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Note the parameter order is company first, then fromClass, which is the reverse of the
   * builder-style pattern where the class comes first.
   */
  public static SelectWorkingMemberFragmentBundler.Builder selectWorkingMemberFragment(Company company, Class fromClass) {
    return SelectWorkingMemberFragmentBundler.build().mCompany(company).mFromClass(fromClass);
  }

  public static Bundle saveState(SelectWorkingMemberFragment target, Bundle bundle) {
    return SelectWorkingMemberFragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(SelectWorkingMemberFragment target, Bundle bundle) {
    SelectWorkingMemberFragmentBundler.restoreState(target, bundle);
  }

  public static void inject(ProjectHomeFragment target) {
    ProjectHomeFragmentBundler.Parser parser = ProjectHomeFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * No arguments are preset. The fragment gets only what the caller chains on the builder.
   */
  public static ProjectHomeFragmentBundler.Builder projectHomeFragment() {
    return ProjectHomeFragmentBundler.build();
  }

  public static Bundle saveState(ProjectHomeFragment target, Bundle bundle) {
    return ProjectHomeFragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(ProjectHomeFragment target, Bundle bundle) {
    ProjectHomeFragmentBundler.restoreState(target, bundle);
  }

  public static void inject(WorkSheetAdminsActivity target) {
    WorkSheetAdminsActivityBundler.Parser parser = WorkSheetAdminsActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * This carries nine values: three Contact lists, three SummaryRole values, an int permission
   * type, a String id and a single Contact. role, memberRole and noticeRole share a type, as do
   * the three lists, so positional swaps compile unnoticed.
   */
  public static WorkSheetAdminsActivityBundler.Builder workSheetAdminsActivity(ArrayList<Contact> dataList,
      ArrayList<Contact> adminsFromApk, String workSheetId, SummaryRole role, int permissionType,
      SummaryRole memberRole, SummaryRole noticeRole, ArrayList<Contact> allMembers,
      Contact charger) {
    return WorkSheetAdminsActivityBundler.build().mDataList(dataList).mAdminsFromApk(adminsFromApk).mWorkSheetId(workSheetId)
        .mRole(role).mPermissionType(permissionType).mMemberRole(memberRole).mNoticeRole(noticeRole)
        .mAllMembers(allMembers).mCharger(charger);
  }

  public static Bundle saveState(WorkSheetAdminsActivity target, Bundle bundle) {
    return WorkSheetAdminsActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(WorkSheetAdminsActivity target, Bundle bundle) {
    WorkSheetAdminsActivityBundler.restoreState(target, bundle);
  }

  public static void inject(WorkSheetCalendarViewContainerFragment target) {
    WorkSheetCalendarViewContainerFragmentBundler.Parser parser = WorkSheetCalendarViewContainerFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * isAdminOrOwner maps to a setter of the same name with no m prefix. It is a primitive boolean,
   * so it is always written even when the caller means "unknown".
   */
  public static WorkSheetCalendarViewContainerFragmentBundler.Builder workSheetCalendarViewContainerFragment(String appId,
      AppWorkSheet appWorkSheet, WorkSheetView workSheetView, boolean isAdminOrOwner,
      String projectId) {
    return WorkSheetCalendarViewContainerFragmentBundler.build().mAppId(appId).mAppWorkSheet(appWorkSheet)
        .mWorkSheetView(workSheetView).isAdminOrOwner(isAdminOrOwner).mProjectId(projectId);
  }

  public static Bundle saveState(WorkSheetCalendarViewContainerFragment target, Bundle bundle) {
    return WorkSheetCalendarViewContainerFragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(WorkSheetCalendarViewContainerFragment target, Bundle bundle) {
    WorkSheetCalendarViewContainerFragmentBundler.restoreState(target, bundle);
  }

  public static void inject(WorkSheetCalendarSchedulingFragment target) {
    WorkSheetCalendarSchedulingFragmentBundler.Parser parser = WorkSheetCalendarSchedulingFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * pageType is an int passed through unchanged. This builder sets no admin flag, unlike the
   * calendar container fragment.
   */
  public static WorkSheetCalendarSchedulingFragmentBundler.Builder workSheetCalendarSchedulingFragment(String appId,
      AppWorkSheet appWorkSheet, WorkSheetView workSheetView, int pageType) {
    return WorkSheetCalendarSchedulingFragmentBundler.build().mAppId(appId).mAppWorkSheet(appWorkSheet)
        .mWorkSheetView(workSheetView).mPageType(pageType);
  }

  public static Bundle saveState(WorkSheetCalendarSchedulingFragment target, Bundle bundle) {
    return WorkSheetCalendarSchedulingFragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(WorkSheetCalendarSchedulingFragment target, Bundle bundle) {
    WorkSheetCalendarSchedulingFragmentBundler.restoreState(target, bundle);
  }

  public static void inject(AppEntityFilesListActivity target) {
    AppEntityFilesListActivityBundler.Parser parser = AppEntityFilesListActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * projectid keeps its lower-case spelling in the setter mProjectid. Match it exactly when
   * editing the bundler.
   */
  public static AppEntityFilesListActivityBundler.Builder appEntityFilesListActivity(ApkApplication appsBean, String apkName,
      String projectid) {
    return AppEntityFilesListActivityBundler.build().mAppsBean(appsBean).mApkName(apkName).mProjectid(projectid);
  }

  public static Bundle saveState(AppEntityFilesListActivity target, Bundle bundle) {
    return AppEntityFilesListActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(AppEntityFilesListActivity target, Bundle bundle) {
    AppEntityFilesListActivityBundler.restoreState(target, bundle);
  }

  public static void inject(QrCodeScannerSettingsActivity target) {
    QrCodeScannerSettingsActivityBundler.Parser parser = QrCodeScannerSettingsActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * This returns an empty builder, the same as the other no-argument entry points.
   */
  public static QrCodeScannerSettingsActivityBundler.Builder qrCodeScannerSettingsActivity() {
    return QrCodeScannerSettingsActivityBundler.build();
  }

  public static Bundle saveState(QrCodeScannerSettingsActivity target, Bundle bundle) {
    return QrCodeScannerSettingsActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(QrCodeScannerSettingsActivity target, Bundle bundle) {
    QrCodeScannerSettingsActivityBundler.restoreState(target, bundle);
  }

  public static void inject(WorksheetLevelFiledFragment target) {
    WorksheetLevelFiledFragmentBundler.Parser parser = WorksheetLevelFiledFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static WorksheetLevelFiledFragmentBundler.Builder worksheetLevelFiledFragment(Class mClass, String id,
      WorksheetTemplateControl templateControl) {
    return WorksheetLevelFiledFragmentBundler.build().mClass(mClass).mId(id).mTemplateControl(templateControl);
  }

  public static Bundle saveState(WorksheetLevelFiledFragment target, Bundle bundle) {
    return WorksheetLevelFiledFragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(WorksheetLevelFiledFragment target, Bundle bundle) {
    WorksheetLevelFiledFragmentBundler.restoreState(target, bundle);
  }

  public static void inject(SendAddressActivity target) {
    SendAddressActivityBundler.Parser parser = SendAddressActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * uniqueId maps to a setter without the m prefix, while type maps to mType. The two naming
   * styles must stay as the bundler defines them.
   */
  public static SendAddressActivityBundler.Builder sendAddressActivity(String uniqueId, int type) {
    return SendAddressActivityBundler.build().uniqueId(uniqueId).mType(type);
  }

  public static Bundle saveState(SendAddressActivity target, Bundle bundle) {
    return SendAddressActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(SendAddressActivity target, Bundle bundle) {
    SendAddressActivityBundler.restoreState(target, bundle);
  }

}
