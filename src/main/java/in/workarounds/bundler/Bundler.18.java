package in.workarounds.bundler;

import android.content.Intent;
import android.os.Bundle;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.schedule.ScheduleFile;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.service.GetQrCodeResultService;
import com.lorbedor.presentation.service.GetQrCodeResultServiceBundler;
import com.lorbedor.presentation.ui.apk.fragment.HRFragment;
import com.lorbedor.presentation.ui.apk.fragment.HRFragmentBundler;
import com.lorbedor.presentation.ui.chat.ChatHistoryActivity;
import com.lorbedor.presentation.ui.chat.ChatHistoryActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatTextCopyEditActivity;
import com.lorbedor.presentation.ui.chat.ChatTextCopyEditActivityBundler;
import com.lorbedor.presentation.ui.cooperation.SetTaskCardViewContentActivity;
import com.lorbedor.presentation.ui.cooperation.SetTaskCardViewContentActivityBundler;
import com.lorbedor.presentation.ui.knowledge.SelectFileActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFileActivityBundler;
import com.lorbedor.presentation.ui.login.CreateOrJoinCompanyActivity;
import com.lorbedor.presentation.ui.login.CreateOrJoinCompanyActivityBundler;
import com.lorbedor.presentation.ui.mine.EditCompanyCardActivity;
import com.lorbedor.presentation.ui.mine.EditCompanyCardActivityBundler;
import com.lorbedor.presentation.ui.post.SelectPostAddressActivity;
import com.lorbedor.presentation.ui.post.SelectPostAddressActivityBundler;
import com.lorbedor.presentation.ui.preview.H5FilePreviewActivity;
import com.lorbedor.presentation.ui.preview.H5FilePreviewActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleFileActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleFileActivityBundler;
import com.lorbedor.presentation.ui.task.SelectAreaFragment;
import com.lorbedor.presentation.ui.task.SelectAreaFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskFilterFragment;
import com.lorbedor.presentation.ui.task.TaskFilterFragmentBundler;
import com.lorbedor.presentation.ui.workflow.WorkflowTodoActivity;
import com.lorbedor.presentation.ui.workflow.WorkflowTodoActivityBundler;
import com.lorbedor.presentation.ui.worksheet.CustomPageBtnQrCodeResultActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageBtnQrCodeResultActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowErrorActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowErrorActivityBundler;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetHintInfoActivity;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetHintInfoActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.RowWokFlowListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.RowWokFlowListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectWorkSheetOptionDialogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectWorkSheetOptionDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetDepartmentFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetDepartmentFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.safety.SafetyGestureFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.safety.SafetyGestureFragmentBundler;
import com.lorbedor.widget.service.WidgetNumberService;
import com.lorbedor.widget.service.WidgetNumberServiceBundler;

import java.util.ArrayList;

/**
 * Static facade for screens and services: each target type gets overloads of inject, saveState and
 * restoreState, plus a builder factory, and every call is passed straight to that type's own
 * Bundler class. Overload resolution picks the delegate from the static type of the argument, so a
 * subclass passed through a supertype reference reaches the supertype's Bundler.
 */
public class Bundler {

  /**
   * This fragment has no inject or builder here, only state save and restore, so its fields come
   * solely from saved instance state.
   */
  public static Bundle saveState(WorkSheetRowLogFragment target, Bundle state) {
    // Returns the Bundle given back by the delegate. Callers should use that return value rather
    // than assume the passed-in state was filled in place.
    return WorkSheetRowLogFragmentBundler.saveState(target, state);
  }

  /**
   * Restores fields previously written by saveState for the same type. The two must stay paired,
   * or restored fields will not match what was saved.
   */
  public static void restoreState(WorkSheetRowLogFragment target, Bundle state) {
    WorkSheetRowLogFragmentBundler.restoreState(target, state);
  }

  public static void inject(ChatHistoryActivity target) {
    // Activities read from the intent that started them. Call this after that intent is available,
    // typically in onCreate, before any field it fills is used.
    ChatHistoryActivityBundler.Parser parser = ChatHistoryActivityBundler.parse(target.getIntent());
    // Fields are copied only when the parser reports a non-null source. Without extras, the target
    // keeps whatever values its fields already hold, so any default must be set on the field
    // itself.
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The session is the only value this factory fills in. Anything else the screen needs must be
   * set on the returned builder before it is used.
   */
  public static ChatHistoryActivityBundler.Builder chatHistoryActivity(Session session) {
    return ChatHistoryActivityBundler.build().mSession(session);
  }

  public static Bundle saveState(ChatHistoryActivity target, Bundle state) {
    return ChatHistoryActivityBundler.saveState(target, state);
  }

  public static void restoreState(ChatHistoryActivity target, Bundle state) {
    ChatHistoryActivityBundler.restoreState(target, state);
  }

  public static void inject(HRFragment target) {
    // Fragments read their arguments Bundle rather than an intent. The builder's values reach the
    // fragment only if they were set as its arguments before this runs.
    HRFragmentBundler.Parser parser = HRFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Takes no arguments and returns an empty builder, so every value must be set on it by the
   * caller.
   */
  public static HRFragmentBundler.Builder hRFragment() {
    return HRFragmentBundler.build();
  }

  public static Bundle saveState(HRFragment target, Bundle state) {
    return HRFragmentBundler.saveState(target, state);
  }

  public static void restoreState(HRFragment target, Bundle state) {
    HRFragmentBundler.restoreState(target, state);
  }

  public static void inject(RowWokFlowListFragment target) {
    RowWokFlowListFragmentBundler.Parser parser = RowWokFlowListFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Arguments are applied in order: app id, worksheet id, then row id. Since all three are
   * Strings, swapping them at a call site still compiles but fills the wrong fields.
   */
  public static RowWokFlowListFragmentBundler.Builder rowWokFlowListFragment(String appId,
      String workSheetId, String rowId) {
    return RowWokFlowListFragmentBundler.build().mAppId(appId)
      .mWorkSheetId(workSheetId)
      .mRowId(rowId);
  }

  public static Bundle saveState(RowWokFlowListFragment target, Bundle state) {
    return RowWokFlowListFragmentBundler.saveState(target, state);
  }

  public static void restoreState(RowWokFlowListFragment target, Bundle state) {
    RowWokFlowListFragmentBundler.restoreState(target, state);
  }

  public static void inject(WorksheetDepartmentFiledFragment target) {
    WorksheetDepartmentFiledFragmentBundler.Parser parser = WorksheetDepartmentFiledFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The raw Class parameter is stored as given, and the id and control follow it. Nothing is
   * checked here, so nulls pass through to the delegate unchanged.
   */
  public static WorksheetDepartmentFiledFragmentBundler.Builder worksheetDepartmentFiledFragment(Class clazz,
      String id, WorksheetTemplateControl control) {
    return WorksheetDepartmentFiledFragmentBundler.build().mClass(clazz)
      .mId(id)
      .mTemplateControl(control);
  }

  public static Bundle saveState(WorksheetDepartmentFiledFragment target, Bundle state) {
    return WorksheetDepartmentFiledFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetDepartmentFiledFragment target, Bundle state) {
    WorksheetDepartmentFiledFragmentBundler.restoreState(target, state);
  }

  /**
   * Services take the intent as an argument because Service has no getIntent(); pass the intent
   * delivered to the service, or the parser has nothing to read.
   */
  public static void inject(GetQrCodeResultService target, Intent intent) {
    GetQrCodeResultServiceBundler.Parser parser = GetQrCodeResultServiceBundler.parse(intent);
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Sets only the text field. The resulting builder still needs to be turned into an intent for
   * the service by the caller.
   */
  public static GetQrCodeResultServiceBundler.Builder getQrCodeResultService(String text) {
    return GetQrCodeResultServiceBundler.build().text(text);
  }

  public static Bundle saveState(GetQrCodeResultService target, Bundle state) {
    return GetQrCodeResultServiceBundler.saveState(target, state);
  }

  public static void restoreState(GetQrCodeResultService target, Bundle state) {
    GetQrCodeResultServiceBundler.restoreState(target, state);
  }

  public static void inject(ScheduleFileActivity target) {
    ScheduleFileActivityBundler.Parser parser = ScheduleFileActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The file list is passed to the builder as is, before the id and name. Nothing here copies it,
   * so later changes by the caller may or may not be visible.
   */
  public static ScheduleFileActivityBundler.Builder scheduleFileActivity(
      ArrayList<ScheduleFile> files, String scheduleId, String scheduleName) {
    return ScheduleFileActivityBundler.build().mFiles(files)
      .mScheduleId(scheduleId)
      .mScheduleName(scheduleName);
  }

  public static Bundle saveState(ScheduleFileActivity target, Bundle state) {
    return ScheduleFileActivityBundler.saveState(target, state);
  }

  public static void restoreState(ScheduleFileActivity target, Bundle state) {
    ScheduleFileActivityBundler.restoreState(target, state);
  }

  public static void inject(H5FilePreviewActivity target) {
    H5FilePreviewActivityBundler.Parser parser = H5FilePreviewActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The int is passed through without range checks, so any meaning of the value is up to the
   * receiving activity.
   */
  public static H5FilePreviewActivityBundler.Builder h5FilePreviewActivity(int from) {
    return H5FilePreviewActivityBundler.build().mFrom(from);
  }

  public static Bundle saveState(H5FilePreviewActivity target, Bundle state) {
    return H5FilePreviewActivityBundler.saveState(target, state);
  }

  public static void restoreState(H5FilePreviewActivity target, Bundle state) {
    H5FilePreviewActivityBundler.restoreState(target, state);
  }

  public static void inject(CustomPageBtnQrCodeResultActivity target) {
    CustomPageBtnQrCodeResultActivityBundler.Parser parser = CustomPageBtnQrCodeResultActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static CustomPageBtnQrCodeResultActivityBundler.Builder customPageBtnQrCodeResultActivity(
      String result) {
    return CustomPageBtnQrCodeResultActivityBundler.build().mResult(result);
  }

  public static Bundle saveState(CustomPageBtnQrCodeResultActivity target, Bundle state) {
    return CustomPageBtnQrCodeResultActivityBundler.saveState(target, state);
  }

  public static void restoreState(CustomPageBtnQrCodeResultActivity target, Bundle state) {
    CustomPageBtnQrCodeResultActivityBundler.restoreState(target, state);
  }

  public static void inject(SelectWorkSheetOptionDialogFragment target) {
    SelectWorkSheetOptionDialogFragmentBundler.Parser parser = SelectWorkSheetOptionDialogFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Four values are set in order: control, app id, worksheet id, then project id. The three
   * Strings are easy to transpose at call sites.
   */
  public static SelectWorkSheetOptionDialogFragmentBundler.Builder selectWorkSheetOptionDialogFragment(
      WorksheetTemplateControl control, String appId, String workSheetId, String projectId) {
    return SelectWorkSheetOptionDialogFragmentBundler.build().mControl(control)
      .mAppId(appId)
      .mWorkSheetId(workSheetId)
      .mProjectId(projectId);
  }

  public static Bundle saveState(SelectWorkSheetOptionDialogFragment target, Bundle state) {
    return SelectWorkSheetOptionDialogFragmentBundler.saveState(target, state);
  }

  public static void restoreState(SelectWorkSheetOptionDialogFragment target, Bundle state) {
    SelectWorkSheetOptionDialogFragmentBundler.restoreState(target, state);
  }

  public static void inject(SelectFileActivity target) {
    SelectFileActivityBundler.Parser parser = SelectFileActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The limit is forwarded unchecked, so zero or negative values reach the activity as given.
   */
  public static SelectFileActivityBundler.Builder selectFileActivity(int limit) {
    return SelectFileActivityBundler.build().limit(limit);
  }

  public static Bundle saveState(SelectFileActivity target, Bundle state) {
    return SelectFileActivityBundler.saveState(target, state);
  }

  public static void restoreState(SelectFileActivity target, Bundle state) {
    SelectFileActivityBundler.restoreState(target, state);
  }

  public static void inject(TaskFilterFragment target) {
    TaskFilterFragmentBundler.Parser parser = TaskFilterFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Sets the type first and the start-task flag second. Both are primitives, so the receiving
   * fragment gets values even when the caller means the defaults.
   */
  public static TaskFilterFragmentBundler.Builder taskFilterFragment(int type, boolean isStartTask) {
    return TaskFilterFragmentBundler.build().mType(type)
      .isStartTask(isStartTask);
  }

  public static Bundle saveState(TaskFilterFragment target, Bundle state) {
    return TaskFilterFragmentBundler.saveState(target, state);
  }

  public static void restoreState(TaskFilterFragment target, Bundle state) {
    TaskFilterFragmentBundler.restoreState(target, state);
  }

  public static void inject(WorksheetNumberFiledFragment target) {
    WorksheetNumberFiledFragmentBundler.Parser parser = WorksheetNumberFiledFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Same argument order as the department field fragment: class, id, then control. Keep the two in
   * sync if either signature changes.
   */
  public static WorksheetNumberFiledFragmentBundler.Builder worksheetNumberFiledFragment(
      Class clazz, String id, WorksheetTemplateControl control) {
    return WorksheetNumberFiledFragmentBundler.build().mClass(clazz)
      .mId(id)
      .mTemplateControl(control);
  }

  public static Bundle saveState(WorksheetNumberFiledFragment target, Bundle state) {
    return WorksheetNumberFiledFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetNumberFiledFragment target, Bundle state) {
    WorksheetNumberFiledFragmentBundler.restoreState(target, state);
  }

  public static void inject(SafetyGestureFragment target) {
    SafetyGestureFragmentBundler.Parser parser = SafetyGestureFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static SafetyGestureFragmentBundler.Builder safetyGestureFragment() {
    return SafetyGestureFragmentBundler.build();
  }

  public static Bundle saveState(SafetyGestureFragment target, Bundle state) {
    return SafetyGestureFragmentBundler.saveState(target, state);
  }

  public static void restoreState(SafetyGestureFragment target, Bundle state) {
    SafetyGestureFragmentBundler.restoreState(target, state);
  }

  public static void inject(CreateOrJoinCompanyActivity target) {
    CreateOrJoinCompanyActivityBundler.Parser parser = CreateOrJoinCompanyActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static CreateOrJoinCompanyActivityBundler.Builder createOrJoinCompanyActivity() {
    return CreateOrJoinCompanyActivityBundler.build();
  }

  public static Bundle saveState(CreateOrJoinCompanyActivity target, Bundle state) {
    return CreateOrJoinCompanyActivityBundler.saveState(target, state);
  }

  public static void restoreState(CreateOrJoinCompanyActivity target, Bundle state) {
    CreateOrJoinCompanyActivityBundler.restoreState(target, state);
  }

  public static void inject(ChatTextCopyEditActivity target) {
    ChatTextCopyEditActivityBundler.Parser parser = ChatTextCopyEditActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The class and id come first, then the text to copy. copyText is forwarded without changes, so
   * empty or null text reaches the activity as given.
   */
  public static ChatTextCopyEditActivityBundler.Builder chatTextCopyEditActivity(Class clazz,
      String id, String copyText) {
    return ChatTextCopyEditActivityBundler.build().mClass(clazz)
      .mId(id)
      .copyText(copyText);
  }

  public static Bundle saveState(ChatTextCopyEditActivity target, Bundle state) {
    return ChatTextCopyEditActivityBundler.saveState(target, state);
  }

  public static void restoreState(ChatTextCopyEditActivity target, Bundle state) {
    ChatTextCopyEditActivityBundler.restoreState(target, state);
  }

  public static void inject(WorkflowTodoActivity target) {
    WorkflowTodoActivityBundler.Parser parser = WorkflowTodoActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The count is forwarded as is, so no clamping happens here.
   */
  public static WorkflowTodoActivityBundler.Builder workflowTodoActivity(int todoCount) {
    return WorkflowTodoActivityBundler.build().mTodoCount(todoCount);
  }

  public static Bundle saveState(WorkflowTodoActivity target, Bundle state) {
    return WorkflowTodoActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorkflowTodoActivity target, Bundle state) {
    WorkflowTodoActivityBundler.restoreState(target, state);
  }

  /**
   * Same pattern as the QR-code service. The intent must come from the caller, because a Service
   * cannot fetch its own start intent.
   */
  public static void inject(WidgetNumberService target, Intent intent) {
    WidgetNumberServiceBundler.Parser parser = WidgetNumberServiceBundler.parse(intent);
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The widget id array is handed over unchanged. An empty array is passed through like any other.
   */
  public static WidgetNumberServiceBundler.Builder widgetNumberService(int[] appWidgetIds) {
    return WidgetNumberServiceBundler.build().appWidgetIds(appWidgetIds);
  }

  public static Bundle saveState(WidgetNumberService target, Bundle state) {
    return WidgetNumberServiceBundler.saveState(target, state);
  }

  public static void restoreState(WidgetNumberService target, Bundle state) {
    WidgetNumberServiceBundler.restoreState(target, state);
  }

  public static void inject(SelectPostAddressActivity target) {
    SelectPostAddressActivityBundler.Parser parser = SelectPostAddressActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static SelectPostAddressActivityBundler.Builder selectPostAddressActivity() {
    return SelectPostAddressActivityBundler.build();
  }

  public static Bundle saveState(SelectPostAddressActivity target, Bundle state) {
    return SelectPostAddressActivityBundler.saveState(target, state);
  }

  public static void restoreState(SelectPostAddressActivity target, Bundle state) {
    SelectPostAddressActivityBundler.restoreState(target, state);
  }

  public static void inject(SetTaskCardViewContentActivity target) {
    SetTaskCardViewContentActivityBundler.Parser parser = SetTaskCardViewContentActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static SetTaskCardViewContentActivityBundler.Builder setTaskCardViewContentActivity() {
    return SetTaskCardViewContentActivityBundler.build();
  }

  public static Bundle saveState(SetTaskCardViewContentActivity target, Bundle state) {
    return SetTaskCardViewContentActivityBundler.saveState(target, state);
  }

  public static void restoreState(SetTaskCardViewContentActivity target, Bundle state) {
    SetTaskCardViewContentActivityBundler.restoreState(target, state);
  }

  public static void inject(WorksheetHintInfoActivity target) {
    WorksheetHintInfoActivityBundler.Parser parser = WorksheetHintInfoActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Only the hint text is set; it is forwarded unchanged.
   */
  public static WorksheetHintInfoActivityBundler.Builder worksheetHintInfoActivity(String hitInfo) {
    return WorksheetHintInfoActivityBundler.build().mHitInfo(hitInfo);
  }

  public static Bundle saveState(WorksheetHintInfoActivity target, Bundle state) {
    return WorksheetHintInfoActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetHintInfoActivity target, Bundle state) {
    WorksheetHintInfoActivityBundler.restoreState(target, state);
  }

  public static void inject(WorkSheetRowErrorActivity target) {
    WorkSheetRowErrorActivityBundler.Parser parser = WorkSheetRowErrorActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The result code is forwarded as is, so its meaning is defined by the receiving activity.
   */
  public static WorkSheetRowErrorActivityBundler.Builder workSheetRowErrorActivity(int resultCode) {
    return WorkSheetRowErrorActivityBundler.build().mResultCode(resultCode);
  }

  public static Bundle saveState(WorkSheetRowErrorActivity target, Bundle state) {
    return WorkSheetRowErrorActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetRowErrorActivity target, Bundle state) {
    WorkSheetRowErrorActivityBundler.restoreState(target, state);
  }

  public static void inject(EditCompanyCardActivity target) {
    EditCompanyCardActivityBundler.Parser parser = EditCompanyCardActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The type is forwarded unchanged; nothing here limits it to a range.
   */
  public static EditCompanyCardActivityBundler.Builder editCompanyCardActivity(int type) {
    return EditCompanyCardActivityBundler.build().type(type);
  }

  public static Bundle saveState(EditCompanyCardActivity target, Bundle state) {
    return EditCompanyCardActivityBundler.saveState(target, state);
  }

  public static void restoreState(EditCompanyCardActivity target, Bundle state) {
    EditCompanyCardActivityBundler.restoreState(target, state);
  }

  public static void inject(SelectAreaFragment target) {
    SelectAreaFragmentBundler.Parser parser = SelectAreaFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Two ints come first, then the class, then the row id. Because both ints share a type, swapping
   * selectType and currentType still compiles and fills the wrong fields.
   */
  public static SelectAreaFragmentBundler.Builder selectAreaFragment(int selectType, int currentType,
      Class clazz, String rowId) {
    return SelectAreaFragmentBundler.build().mSelectType(selectType)
      .mCurrentType(currentType)
      .mClass(clazz)
      .mRowId(rowId);
  }

  /**
   * For this fragment only saveState is routed here, so state written here is read back only by
   * code outside this class.
   */
  public static Bundle saveState(SelectAreaFragment target, Bundle state) {
    return SelectAreaFragmentBundler.saveState(target, state);
  }

}
