package in.workarounds.bundler;

import android.content.Intent;
import android.os.Bundle;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.service.PushExecuteIntentService;
import com.lorbedor.presentation.service.PushExecuteIntentServiceBundler;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.app.AppDetailActivityBundler;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragment;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.KcSelectCompanyFragment;
import com.lorbedor.presentation.ui.knowledge.KcSelectCompanyFragmentBundler;
import com.lorbedor.presentation.ui.mine.SafetySettingsConfigActivity;
import com.lorbedor.presentation.ui.mine.SafetySettingsConfigActivityBundler;
import com.lorbedor.presentation.ui.other.RichEditorActivity;
import com.lorbedor.presentation.ui.other.RichEditorActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentFilesFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentFilesFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleListFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleSubscribeActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleSubscribeActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedActivityBundler;
import com.lorbedor.presentation.ui.share.AmbassadorRulerActivity;
import com.lorbedor.presentation.ui.share.AmbassadorRulerActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectCustomConfigActivity;
import com.lorbedor.presentation.ui.task.ProjectCustomConfigActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectTaskListSearchActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskListSearchActivityBundler;
import com.lorbedor.presentation.ui.task.widget.ModifyStageActivity;
import com.lorbedor.presentation.ui.task.widget.ModifyStageActivityBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterContainerFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.CustomPageReportListViewPagerActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageReportListViewPagerActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDetailActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDetailActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterContainerFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelControlSelectDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelControlSelectDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.EditWorkSheetCardStyleActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.EditWorkSheetCardStyleActivityBundler;
import com.lorbedor.presentation.util.push.PushEntity;
import com.lorbedor.push.NewMessageNotificationSettingActivity;
import com.lorbedor.push.NewMessageNotificationSettingActivityBundler;

import java.util.ArrayList;

// Holds the inject, builder and state save/restore entry points for a group of
// activities, fragments and services.
public class Bundler {

  /**
   * The inject overloads are picked at compile time from the declared type of the argument. A
   * subclass of a listed type reaches its parent's overload, so only the parent's fields are
   * filled. A new screen needs its own overload here.
   */
  public static void inject(AppDetailActivity target) {
    AppDetailActivityBundler.Parser parser = AppDetailActivityBundler.parse(target.getIntent());
    // isNull() is true when the parser has nothing to read, for example when the screen was
    // started without extras. In that case injection is skipped and the target's fields keep their
    // initial values, so onCreate code must handle those defaults.
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Each factory sets only the values it takes as parameters and returns the builder unfinished,
   * so the caller decides when to turn it into an Intent or arguments.
   */
  public static AppDetailActivityBundler.Builder appDetailActivity(HomeApp mHomeApp) {
    return AppDetailActivityBundler.build()
      .mHomeApp(mHomeApp);
  }

  /**
   * saveState and restoreState must stay a matched pair for each type. Whatever keys saveState
   * writes into the Bundle are the ones restoreState reads back. The returned Bundle is the one
   * the lifecycle callback should keep.
   */
  public static Bundle saveState(AppDetailActivity target, Bundle state) {
    return AppDetailActivityBundler.saveState(target, state);
  }

  /**
   * The state Bundle may be null on a first launch. Callers that pass it straight through from
   * onCreate depend on the per-type restoreState to handle that case.
   */
  public static void restoreState(AppDetailActivity target, Bundle state) {
    AppDetailActivityBundler.restoreState(target, state);
  }

  public static void inject(EditWorkSheetCardStyleActivity target) {
    EditWorkSheetCardStyleActivityBundler.Parser parser = EditWorkSheetCardStyleActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The order of these calls does not matter for the result, because each one sets a separate key.
   * The parameter order is still part of the signature, and every caller depends on it.
   */
  public static EditWorkSheetCardStyleActivityBundler.Builder editWorkSheetCardStyleActivity(WorkSheetView mWorkSheetView, String mEventBusId, ArrayList<String> mHideControlIds, String mAppId) {
    return EditWorkSheetCardStyleActivityBundler.build()
      .mWorkSheetView(mWorkSheetView)
      .mEventBusId(mEventBusId)
      .mHideControlIds(mHideControlIds)
      .mAppId(mAppId);
  }

  public static Bundle saveState(EditWorkSheetCardStyleActivity target, Bundle state) {
    return EditWorkSheetCardStyleActivityBundler.saveState(target, state);
  }

  public static void restoreState(EditWorkSheetCardStyleActivity target, Bundle state) {
    EditWorkSheetCardStyleActivityBundler.restoreState(target, state);
  }

  public static void inject(ScheduleCommentFilesFragment target) {
    // Fragments read from getArguments() instead of an Intent. The arguments must be attached
    // before the fragment is added, or the parser finds nothing and the fields stay at their
    // initial values.
    ScheduleCommentFilesFragmentBundler.Parser parser = ScheduleCommentFilesFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static ScheduleCommentFilesFragmentBundler.Builder scheduleCommentFilesFragment(String mScheduleId, String mRecurTime, ScheduleDetailVM mScheduleDetailVM) {
    return ScheduleCommentFilesFragmentBundler.build()
      .mScheduleId(mScheduleId)
      .mRecurTime(mRecurTime)
      .mScheduleDetailVM(mScheduleDetailVM);
  }

  public static Bundle saveState(ScheduleCommentFilesFragment target, Bundle state) {
    return ScheduleCommentFilesFragmentBundler.saveState(target, state);
  }

  public static void restoreState(ScheduleCommentFilesFragment target, Bundle state) {
    ScheduleCommentFilesFragmentBundler.restoreState(target, state);
  }

  public static void inject(WorkSheetRecordHistoryListActivity target) {
    WorkSheetRecordHistoryListActivityBundler.Parser parser = WorkSheetRecordHistoryListActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The Class argument and the id are stored as a pair. A caller that changes one without the
   * other will describe a different record than intended.
   */
  public static WorkSheetRecordHistoryListActivityBundler.Builder workSheetRecordHistoryListActivity(Class mClass, String mId) {
    return WorkSheetRecordHistoryListActivityBundler.build()
      .mClass(mClass)
      .mId(mId);
  }

  public static Bundle saveState(WorkSheetRecordHistoryListActivity target, Bundle state) {
    return WorkSheetRecordHistoryListActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetRecordHistoryListActivity target, Bundle state) {
    WorkSheetRecordHistoryListActivityBundler.restoreState(target, state);
  }

  public static void inject(ScheduleUnconfirmedActivity target) {
    ScheduleUnconfirmedActivityBundler.Parser parser = ScheduleUnconfirmedActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * This screen takes no arguments, so the builder starts empty. Adding a field to the screen
   * means adding a parameter here and updating every caller.
   */
  public static ScheduleUnconfirmedActivityBundler.Builder scheduleUnconfirmedActivity() {
    return ScheduleUnconfirmedActivityBundler.build();
  }

  public static Bundle saveState(ScheduleUnconfirmedActivity target, Bundle state) {
    return ScheduleUnconfirmedActivityBundler.saveState(target, state);
  }

  public static void restoreState(ScheduleUnconfirmedActivity target, Bundle state) {
    ScheduleUnconfirmedActivityBundler.restoreState(target, state);
  }

  public static void inject(WorksheetRecordFilterContainerFragment target) {
    WorksheetRecordFilterContainerFragmentBundler.Parser parser = WorksheetRecordFilterContainerFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The controls list is handed to the builder as the same ArrayList reference the caller
   * supplies. Changes made to the list before the builder is used can show up in what gets stored.
   */
  public static WorksheetRecordFilterContainerFragmentBundler.Builder worksheetRecordFilterContainerFragment(Class mClass, String mId, ArrayList<WorksheetTemplateControl> mControls) {
    return WorksheetRecordFilterContainerFragmentBundler.build()
      .mClass(mClass)
      .mId(mId)
      .mControls(mControls);
  }

  public static Bundle saveState(WorksheetRecordFilterContainerFragment target, Bundle state) {
    return WorksheetRecordFilterContainerFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetRecordFilterContainerFragment target, Bundle state) {
    WorksheetRecordFilterContainerFragmentBundler.restoreState(target, state);
  }

  public static void inject(MultipleLevelControlSelectDialogFragment target) {
    MultipleLevelControlSelectDialogFragmentBundler.Parser parser = MultipleLevelControlSelectDialogFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The builder method is named mEvnetBusId with that spelling. The parameter name must match it
   * exactly, or this line stops compiling.
   */
  public static MultipleLevelControlSelectDialogFragmentBundler.Builder multipleLevelControlSelectDialogFragment(String mAppId, String mWorkSheetId, String mControlId, String mEvnetBusId, Class mClass) {
    return MultipleLevelControlSelectDialogFragmentBundler.build()
      .mAppId(mAppId)
      .mWorkSheetId(mWorkSheetId)
      .mControlId(mControlId)
      .mEvnetBusId(mEvnetBusId)
      .mClass(mClass);
  }

  public static Bundle saveState(MultipleLevelControlSelectDialogFragment target, Bundle state) {
    return MultipleLevelControlSelectDialogFragmentBundler.saveState(target, state);
  }

  public static void restoreState(MultipleLevelControlSelectDialogFragment target, Bundle state) {
    MultipleLevelControlSelectDialogFragmentBundler.restoreState(target, state);
  }

  public static void inject(WorkSheetDetailActivity target) {
    WorkSheetDetailActivityBundler.Parser parser = WorkSheetDetailActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static WorkSheetDetailActivityBundler.Builder workSheetDetailActivity(String mWorkSheetId) {
    return WorkSheetDetailActivityBundler.build()
      .mWorkSheetId(mWorkSheetId);
  }

  public static Bundle saveState(WorkSheetDetailActivity target, Bundle state) {
    return WorkSheetDetailActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetDetailActivity target, Bundle state) {
    WorkSheetDetailActivityBundler.restoreState(target, state);
  }

  public static void inject(WorkFlowToDoFilterContainerFragment target) {
    WorkFlowToDoFilterContainerFragmentBundler.Parser parser = WorkFlowToDoFilterContainerFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * mFilterType is an int passed through unchanged. No range check happens here, so any value the
   * fragment cannot handle must be rejected by the caller.
   */
  public static WorkFlowToDoFilterContainerFragmentBundler.Builder workFlowToDoFilterContainerFragment(int mFilterType, WorkFlowFilter mWorkFlowFilter) {
    return WorkFlowToDoFilterContainerFragmentBundler.build()
      .mFilterType(mFilterType)
      .mWorkFlowFilter(mWorkFlowFilter);
  }

  public static Bundle saveState(WorkFlowToDoFilterContainerFragment target, Bundle state) {
    return WorkFlowToDoFilterContainerFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorkFlowToDoFilterContainerFragment target, Bundle state) {
    WorkFlowToDoFilterContainerFragmentBundler.restoreState(target, state);
  }

  public static void inject(CustomPageReportListViewPagerActivity target) {
    CustomPageReportListViewPagerActivityBundler.Parser parser = CustomPageReportListViewPagerActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * mCurrentIndex is stored as given and is not checked against the number of pages. Passing 0
   * selects the first entry only if the activity treats the index as zero-based.
   */
  public static CustomPageReportListViewPagerActivityBundler.Builder customPageReportListViewPagerActivity(int mCurrentIndex, boolean mIsAdminOrOwner, String mAppId) {
    return CustomPageReportListViewPagerActivityBundler.build()
      .mCurrentIndex(mCurrentIndex)
      .mIsAdminOrOwner(mIsAdminOrOwner)
      .mAppId(mAppId);
  }

  public static Bundle saveState(CustomPageReportListViewPagerActivity target, Bundle state) {
    return CustomPageReportListViewPagerActivityBundler.saveState(target, state);
  }

  public static void restoreState(CustomPageReportListViewPagerActivity target, Bundle state) {
    CustomPageReportListViewPagerActivityBundler.restoreState(target, state);
  }

  public static void inject(KcSelectCompanyFragment target) {
    KcSelectCompanyFragmentBundler.Parser parser = KcSelectCompanyFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Same pattern as the other no-argument builders. The fragment's inject then finds nothing to
   * read and keeps its defaults.
   */
  public static KcSelectCompanyFragmentBundler.Builder kcSelectCompanyFragment() {
    return KcSelectCompanyFragmentBundler.build();
  }

  public static Bundle saveState(KcSelectCompanyFragment target, Bundle state) {
    return KcSelectCompanyFragmentBundler.saveState(target, state);
  }

  public static void restoreState(KcSelectCompanyFragment target, Bundle state) {
    KcSelectCompanyFragmentBundler.restoreState(target, state);
  }

  public static void inject(ProjectCustomConfigActivity target) {
    ProjectCustomConfigActivityBundler.Parser parser = ProjectCustomConfigActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static ProjectCustomConfigActivityBundler.Builder projectCustomConfigActivity(String mFolderId, boolean mTemplateScope) {
    return ProjectCustomConfigActivityBundler.build()
      .mFolderId(mFolderId)
      .mTemplateScope(mTemplateScope);
  }

  public static Bundle saveState(ProjectCustomConfigActivity target, Bundle state) {
    return ProjectCustomConfigActivityBundler.saveState(target, state);
  }

  public static void restoreState(ProjectCustomConfigActivity target, Bundle state) {
    ProjectCustomConfigActivityBundler.restoreState(target, state);
  }

  public static void inject(AmbassadorRulerActivity target) {
    AmbassadorRulerActivityBundler.Parser parser = AmbassadorRulerActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static AmbassadorRulerActivityBundler.Builder ambassadorRulerActivity() {
    return AmbassadorRulerActivityBundler.build();
  }

  public static Bundle saveState(AmbassadorRulerActivity target, Bundle state) {
    return AmbassadorRulerActivityBundler.saveState(target, state);
  }

  public static void restoreState(AmbassadorRulerActivity target, Bundle state) {
    AmbassadorRulerActivityBundler.restoreState(target, state);
  }

  public static void inject(RichEditorActivity target) {
    RichEditorActivityBundler.Parser parser = RichEditorActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * mCanEdit is a primitive boolean, so it always carries an explicit true or false. Unlike the
   * object parameters, it cannot be left unset.
   */
  public static RichEditorActivityBundler.Builder richEditorActivity(Class mClass, String mId, boolean mCanEdit) {
    return RichEditorActivityBundler.build()
      .mClass(mClass)
      .mId(mId)
      .mCanEdit(mCanEdit);
  }

  public static Bundle saveState(RichEditorActivity target, Bundle state) {
    return RichEditorActivityBundler.saveState(target, state);
  }

  public static void restoreState(RichEditorActivity target, Bundle state) {
    RichEditorActivityBundler.restoreState(target, state);
  }

  public static void inject(NewCooperationFragment target) {
    NewCooperationFragmentBundler.Parser parser = NewCooperationFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static NewCooperationFragmentBundler.Builder newCooperationFragment() {
    return NewCooperationFragmentBundler.build();
  }

  public static Bundle saveState(NewCooperationFragment target, Bundle state) {
    return NewCooperationFragmentBundler.saveState(target, state);
  }

  public static void restoreState(NewCooperationFragment target, Bundle state) {
    NewCooperationFragmentBundler.restoreState(target, state);
  }

  public static void inject(ProjectTaskListSearchActivity target) {
    ProjectTaskListSearchActivityBundler.Parser parser = ProjectTaskListSearchActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * projectId and companyId map to builder methods with the same names. A null value is passed on
   * unchecked.
   */
  public static ProjectTaskListSearchActivityBundler.Builder projectTaskListSearchActivity(String projectId, String companyId) {
    return ProjectTaskListSearchActivityBundler.build()
      .projectId(projectId)
      .companyId(companyId);
  }

  public static Bundle saveState(ProjectTaskListSearchActivity target, Bundle state) {
    return ProjectTaskListSearchActivityBundler.saveState(target, state);
  }

  public static void restoreState(ProjectTaskListSearchActivity target, Bundle state) {
    ProjectTaskListSearchActivityBundler.restoreState(target, state);
  }

  public static void inject(ScheduleListFragment target) {
    ScheduleListFragmentBundler.Parser parser = ScheduleListFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Unlike most factories here, the parameters have no m prefix because the builder methods are
   * named clazz, id and type. The names on both sides must stay in step.
   */
  public static ScheduleListFragmentBundler.Builder scheduleListFragment(Class clazz, String id, int type) {
    return ScheduleListFragmentBundler.build()
      .clazz(clazz)
      .id(id)
      .type(type);
  }

  public static Bundle saveState(ScheduleListFragment target, Bundle state) {
    return ScheduleListFragmentBundler.saveState(target, state);
  }

  public static void restoreState(ScheduleListFragment target, Bundle state) {
    ScheduleListFragmentBundler.restoreState(target, state);
  }

  public static void inject(ScheduleSubscribeActivity target) {
    ScheduleSubscribeActivityBundler.Parser parser = ScheduleSubscribeActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static ScheduleSubscribeActivityBundler.Builder scheduleSubscribeActivity() {
    return ScheduleSubscribeActivityBundler.build();
  }

  public static Bundle saveState(ScheduleSubscribeActivity target, Bundle state) {
    return ScheduleSubscribeActivityBundler.saveState(target, state);
  }

  public static void restoreState(ScheduleSubscribeActivity target, Bundle state) {
    ScheduleSubscribeActivityBundler.restoreState(target, state);
  }

  public static void inject(SafetySettingsConfigActivity target) {
    SafetySettingsConfigActivityBundler.Parser parser = SafetySettingsConfigActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static SafetySettingsConfigActivityBundler.Builder safetySettingsConfigActivity() {
    return SafetySettingsConfigActivityBundler.build();
  }

  public static Bundle saveState(SafetySettingsConfigActivity target, Bundle state) {
    return SafetySettingsConfigActivityBundler.saveState(target, state);
  }

  public static void restoreState(SafetySettingsConfigActivity target, Bundle state) {
    SafetySettingsConfigActivityBundler.restoreState(target, state);
  }

  public static void inject(ModifyStageActivity target) {
    ModifyStageActivityBundler.Parser parser = ModifyStageActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The Task object is handed to the builder as the caller supplies it. Whether it is copied or
   * shared depends on the builder, not on this method.
   */
  public static ModifyStageActivityBundler.Builder modifyStageActivity(Task mTask) {
    return ModifyStageActivityBundler.build()
      .mTask(mTask);
  }

  public static Bundle saveState(ModifyStageActivity target, Bundle state) {
    return ModifyStageActivityBundler.saveState(target, state);
  }

  public static void restoreState(ModifyStageActivity target, Bundle state) {
    ModifyStageActivityBundler.restoreState(target, state);
  }

  public static void inject(NewMessageNotificationSettingActivity target) {
    NewMessageNotificationSettingActivityBundler.Parser parser = NewMessageNotificationSettingActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static NewMessageNotificationSettingActivityBundler.Builder newMessageNotificationSettingActivity() {
    return NewMessageNotificationSettingActivityBundler.build();
  }

  public static Bundle saveState(NewMessageNotificationSettingActivity target, Bundle state) {
    return NewMessageNotificationSettingActivityBundler.saveState(target, state);
  }

  public static void restoreState(NewMessageNotificationSettingActivity target, Bundle state) {
    NewMessageNotificationSettingActivityBundler.restoreState(target, state);
  }

  /**
   * A service has no getIntent(), so the caller passes in the Intent it received. Pass the Intent
   * for the current command: each command arrives with its own Intent, and injecting from an older
   * one would leave stale values in the fields.
   */
  public static void inject(PushExecuteIntentService target, Intent intent) {
    PushExecuteIntentServiceBundler.Parser parser = PushExecuteIntentServiceBundler.parse(intent);
    if (!parser.isNull()) {
      // Values are written into the service's fields, so the next command's inject replaces them.
      // Read what the current command needs before another inject runs.
      parser.into(target);
    }
  }

  /**
   * mCommand is an int chosen by the caller and not validated here. The service's own handling
   * decides what an unknown value does.
   */
  public static PushExecuteIntentServiceBundler.Builder pushExecuteIntentService(int mCommand, PushEntity mPushEntity) {
    return PushExecuteIntentServiceBundler.build()
      .mCommand(mCommand)
      .mPushEntity(mPushEntity);
  }

  /**
   * The service overloads follow the same save/restore shape as the screens, keyed by the service
   * type.
   */
  public static Bundle saveState(PushExecuteIntentService target, Bundle state) {
    return PushExecuteIntentServiceBundler.saveState(target, state);
  }

  public static void restoreState(PushExecuteIntentService target, Bundle state) {
    PushExecuteIntentServiceBundler.restoreState(target, state);
  }
}
