package in.workarounds.bundler;

import android.net.Uri;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.addressbook.GroupCreateActivity;
import com.lorbedor.presentation.ui.addressbook.GroupCreateActivityBundler;
import com.lorbedor.presentation.ui.home.OldHomeActivity;
import com.lorbedor.presentation.ui.home.OldHomeActivityBundler;
import com.lorbedor.presentation.ui.message.MessageScheduleActivity;
import com.lorbedor.presentation.ui.message.MessageScheduleActivityBundler;
import com.lorbedor.presentation.ui.mine.CompanyInvitationActivity;
import com.lorbedor.presentation.ui.mine.CompanyInvitationActivityBundler;
import com.lorbedor.presentation.ui.mine.PushDescrptionActivity;
import com.lorbedor.presentation.ui.mine.PushDescrptionActivityBundler;
import com.lorbedor.presentation.ui.preview.IMGEditActivity;
import com.lorbedor.presentation.ui.preview.IMGEditActivityBundler;
import com.lorbedor.presentation.ui.preview.model.PreviewModel;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberActivityBundler;
import com.lorbedor.presentation.ui.task.EmptySubordinateTaskActivity;
import com.lorbedor.presentation.ui.task.EmptySubordinateTaskActivityBundler;
import com.lorbedor.presentation.ui.task.SelectAreaDialogFragment;
import com.lorbedor.presentation.ui.task.SelectAreaDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.CustomPageShareActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageShareActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetRichTextActivity;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetRichTextActivityBundler;
import com.lorbedor.presentation.ui.worksheet.OCRScanResultListActivity;
import com.lorbedor.presentation.ui.worksheet.OCRScanResultListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCommentFileActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCommentFileActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowCommentFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowCommentFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAutoNumberFieldFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAutoNumberFieldFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetLinFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetLinFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.safety.SafetyGestureConfigFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.safety.SafetyGestureConfigFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.safety.WorkSheetBtnConfirmFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.safety.WorkSheetBtnConfirmFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.view.SelectJobDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.SelectJobDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewStartEndTimeFiledActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewStartEndTimeFiledActivityBundler;
import com.lorbedor.widget.service.GridCustomBtnRemoteService;
import com.lorbedor.widget.service.GridCustomBtnRemoteServiceBundler;

import java.util.ArrayList;

/**
 * A single entry point for every screen, fragment and service that has a generated companion
 * Bundler. Each method here only forwards to that companion's static methods, so the exact keys,
 * defaults and null handling belong to the companion. Adding a target means adding its inject,
 * builder and state overloads here, beside the companion. The warning suppression covers the raw
 * Class parameters and the unchecked code that delegation of this kind tends to produce.
 */
@SuppressWarnings("all")
public class Bundler {

  /**
   * Reads the activity's launch Intent and copies its extras into the activity's annotated fields.
   * It should run before any of those fields are read, normally in onCreate, or they still hold
   * their declared defaults.
   */
  public static void inject(WorkSheetCommentFileActivity activity) {
    WorkSheetCommentFileActivityBundler.Parser parser = WorkSheetCommentFileActivityBundler.parse(activity.getIntent());
    // The isNull check makes a launch without usable extras a no-op: the fields keep their
    // defaults instead of being overwritten. Every inject overload follows this same guard, so
    // callers must tolerate default values when a screen is opened without arguments.
    if (!parser.isNull()) parser.into(activity);
  }

  public static void inject(EmptySubordinateTaskActivity activity) {
    EmptySubordinateTaskActivityBundler.Parser parser = EmptySubordinateTaskActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  /**
   * Fragments read from getArguments rather than an Intent. The argument Bundle must be attached
   * with setArguments before this runs, or the parser sees nothing and the fields stay at their
   * defaults.
   */
  public static void inject(SelectAreaDialogFragment fragment) {
    SelectAreaDialogFragmentBundler.Parser parser = SelectAreaDialogFragmentBundler.parse(fragment.getArguments());
    if (!parser.isNull()) parser.into(fragment);
  }

  public static void inject(IMGEditActivity activity) {
    IMGEditActivityBundler.Parser parser = IMGEditActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  public static void inject(OldHomeActivity activity) {
    OldHomeActivityBundler.Parser parser = OldHomeActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  public static void inject(CustomPageShareActivity activity) {
    CustomPageShareActivityBundler.Parser parser = CustomPageShareActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  public static void inject(SelectJobDialogFragment fragment) {
    SelectJobDialogFragmentBundler.Parser parser = SelectJobDialogFragmentBundler.parse(fragment.getArguments());
    if (!parser.isNull()) parser.into(fragment);
  }

  public static void inject(SelectCalendarViewStartEndTimeFiledActivity activity) {
    SelectCalendarViewStartEndTimeFiledActivityBundler.Parser parser = SelectCalendarViewStartEndTimeFiledActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  public static void inject(GroupCreateActivity activity) {
    GroupCreateActivityBundler.Parser parser = GroupCreateActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  public static void inject(OCRScanResultListActivity activity) {
    OCRScanResultListActivityBundler.Parser parser = OCRScanResultListActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  public static void inject(EditWorkSheetRichTextActivity activity) {
    EditWorkSheetRichTextActivityBundler.Parser parser = EditWorkSheetRichTextActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  public static void inject(WorkSheetBtnConfirmFragment fragment) {
    WorkSheetBtnConfirmFragmentBundler.Parser parser = WorkSheetBtnConfirmFragmentBundler.parse(fragment.getArguments());
    if (!parser.isNull()) parser.into(fragment);
  }

  public static void inject(MessageScheduleActivity activity) {
    MessageScheduleActivityBundler.Parser parser = MessageScheduleActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  public static void inject(WorkSheetRowCommentFragment fragment) {
    WorkSheetRowCommentFragmentBundler.Parser parser = WorkSheetRowCommentFragmentBundler.parse(fragment.getArguments());
    if (!parser.isNull()) parser.into(fragment);
  }

  public static void inject(WorkSheetRowLogFragment fragment) {
    WorkSheetRowLogFragmentBundler.Parser parser = WorkSheetRowLogFragmentBundler.parse(fragment.getArguments());
    if (!parser.isNull()) parser.into(fragment);
  }

  public static void inject(ScheduleMemberActivity activity) {
    ScheduleMemberActivityBundler.Parser parser = ScheduleMemberActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  public static void inject(PushDescrptionActivity activity) {
    PushDescrptionActivityBundler.Parser parser = PushDescrptionActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  public static void inject(CompanyInvitationActivity activity) {
    CompanyInvitationActivityBundler.Parser parser = CompanyInvitationActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  public static void inject(WorksheetLinFiledFragment fragment) {
    WorksheetLinFiledFragmentBundler.Parser parser = WorksheetLinFiledFragmentBundler.parse(fragment.getArguments());
    if (!parser.isNull()) parser.into(fragment);
  }

  /**
   * A service has no getIntent of its own, so the caller passes the Intent it was handed, for
   * example from onStartCommand or onBind. Passing a different Intent would fill the service's
   * fields from that one instead.
   */
  public static void inject(GridCustomBtnRemoteService service, android.content.Intent intent) {
    // Unlike the activity overloads, the Intent comes from the argument rather than from the
    // target. Inject must be called again for each new Intent if the fields should follow the
    // latest request.
    GridCustomBtnRemoteServiceBundler.Parser parser = GridCustomBtnRemoteServiceBundler.parse(intent);
    if (!parser.isNull()) parser.into(service);
  }

  public static void inject(WorksheetAutoNumberFieldFragment fragment) {
    WorksheetAutoNumberFieldFragmentBundler.Parser parser = WorksheetAutoNumberFieldFragmentBundler.parse(fragment.getArguments());
    if (!parser.isNull()) parser.into(fragment);
  }

  public static void inject(SafetyGestureConfigFragment fragment) {
    SafetyGestureConfigFragmentBundler.Parser parser = SafetyGestureConfigFragmentBundler.parse(fragment.getArguments());
    if (!parser.isNull()) parser.into(fragment);
  }

  /**
   * Builds the launch arguments for WorkSheetCommentFileActivity. Arguments are positional:
   * several are adjacent Strings and adjacent booleans, so swapping two of them compiles but
   * delivers wrong values. The mIsNeedCheckEmptyShpw name is kept as the companion spells it,
   * since the setter must match exactly.
   */
  public static WorkSheetCommentFileActivityBundler.Builder workSheetCommentFileActivity(String mWorkSheetId, String mRowId, String mTitle, Class mClass, String mCommentSourceName, boolean mHideComment, String mRowName, String mExtendId, boolean mCommentOpen, boolean mLogOpen, boolean mIsNeedCheckEmptyShpw) {
    return WorkSheetCommentFileActivityBundler.build()
        .mWorkSheetId(mWorkSheetId)
        .mRowId(mRowId)
        .mTitle(mTitle)
        .mClass(mClass)
        .mCommentSourceName(mCommentSourceName)
        .mHideComment(mHideComment)
        .mRowName(mRowName)
        .mExtendId(mExtendId)
        .mCommentOpen(mCommentOpen)
        .mLogOpen(mLogOpen)
        .mIsNeedCheckEmptyShpw(mIsNeedCheckEmptyShpw);
  }

  /**
   * Writes the target's state fields into the given Bundle and returns the Bundle the companion
   * hands back. It is meant to be called from onSaveInstanceState so the fields survive
   * recreation.
   */
  public static android.os.Bundle saveState(WorkSheetCommentFileActivity target,
      android.os.Bundle state) {
    return WorkSheetCommentFileActivityBundler.saveState(target, state);
  }

  /**
   * Restores what saveState wrote. It should run on the same Bundle that saveState filled, before
   * those fields are used after recreation.
   */
  public static void restoreState(WorkSheetCommentFileActivity target, android.os.Bundle state) {
    WorkSheetCommentFileActivityBundler.restoreState(target, state);
  }

  public static ScheduleMemberActivityBundler.Builder scheduleMemberActivity(ScheduleDetailVM mScheduleDetailVM) {
    return ScheduleMemberActivityBundler.build()
        .mScheduleDetailVM(mScheduleDetailVM);
  }

  public static android.os.Bundle saveState(ScheduleMemberActivity target,
      android.os.Bundle state) {
    return ScheduleMemberActivityBundler.saveState(target, state);
  }

  public static void restoreState(ScheduleMemberActivity target, android.os.Bundle state) {
    ScheduleMemberActivityBundler.restoreState(target, state);
  }

  /**
   * The fragment builders fill a Bundle for setArguments, which the matching inject later reads
   * through getArguments. The Class argument is raw, so no compile-time check ties it to any
   * particular type.
   */
  public static WorksheetLinFiledFragmentBundler.Builder worksheetLinFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
    return WorksheetLinFiledFragmentBundler.build()
        .mClass(mClass)
        .mId(mId)
        .mTemplateControl(mTemplateControl);
  }

  public static android.os.Bundle saveState(WorksheetLinFiledFragment target,
      android.os.Bundle state) {
    return WorksheetLinFiledFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetLinFiledFragment target, android.os.Bundle state) {
    WorksheetLinFiledFragmentBundler.restoreState(target, state);
  }

  /**
   * Takes the same parameter list as worksheetLinFiledFragment but drives a different companion.
   * Picking the wrong method fills the wrong fragment's arguments without any compile error.
   */
  public static WorksheetAutoNumberFieldFragmentBundler.Builder worksheetAutoNumberFieldFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
    return WorksheetAutoNumberFieldFragmentBundler.build()
        .mClass(mClass)
        .mId(mId)
        .mTemplateControl(mTemplateControl);
  }

  public static android.os.Bundle saveState(WorksheetAutoNumberFieldFragment target,
      android.os.Bundle state) {
    return WorksheetAutoNumberFieldFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetAutoNumberFieldFragment target, android.os.Bundle state) {
    WorksheetAutoNumberFieldFragmentBundler.restoreState(target, state);
  }

  /**
   * Takes no parameters, so the builder starts empty. Any values must be set on the returned
   * Builder before it is used.
   */
  public static PushDescrptionActivityBundler.Builder pushDescrptionActivity() {
    return PushDescrptionActivityBundler.build();
  }

  public static android.os.Bundle saveState(PushDescrptionActivity target,
      android.os.Bundle state) {
    return PushDescrptionActivityBundler.saveState(target, state);
  }

  public static void restoreState(PushDescrptionActivity target, android.os.Bundle state) {
    PushDescrptionActivityBundler.restoreState(target, state);
  }

  public static SafetyGestureConfigFragmentBundler.Builder safetyGestureConfigFragment() {
    return SafetyGestureConfigFragmentBundler.build();
  }

  public static android.os.Bundle saveState(SafetyGestureConfigFragment target,
      android.os.Bundle state) {
    return SafetyGestureConfigFragmentBundler.saveState(target, state);
  }

  public static void restoreState(SafetyGestureConfigFragment target, android.os.Bundle state) {
    SafetyGestureConfigFragmentBundler.restoreState(target, state);
  }

  /**
   * The three String arguments are positional, so the order mEventBusId, mControlId, mValue must
   * be kept at every call site.
   */
  public static EditWorkSheetRichTextActivityBundler.Builder editWorkSheetRichTextActivity(String mEventBusId, String mControlId, String mValue) {
    return EditWorkSheetRichTextActivityBundler.build()
        .mEventBusId(mEventBusId)
        .mControlId(mControlId)
        .mValue(mValue);
  }

  public static android.os.Bundle saveState(EditWorkSheetRichTextActivity target,
      android.os.Bundle state) {
    return EditWorkSheetRichTextActivityBundler.saveState(target, state);
  }

  public static void restoreState(EditWorkSheetRichTextActivity target, android.os.Bundle state) {
    EditWorkSheetRichTextActivityBundler.restoreState(target, state);
  }

  /**
   * Four String arguments in a row. Reordering them at a call site compiles but passes the ids to
   * the wrong fields.
   */
  public static OCRScanResultListActivityBundler.Builder oCRScanResultListActivity(String mEventBusId, String mAppId, String mRowId, String mRelevanceWorkSheetId) {
    return OCRScanResultListActivityBundler.build()
        .mEventBusId(mEventBusId)
        .mAppId(mAppId)
        .mRowId(mRowId)
        .mRelevanceWorkSheetId(mRelevanceWorkSheetId);
  }

  public static android.os.Bundle saveState(OCRScanResultListActivity target,
      android.os.Bundle state) {
    return OCRScanResultListActivityBundler.saveState(target, state);
  }

  public static void restoreState(OCRScanResultListActivity target, android.os.Bundle state) {
    OCRScanResultListActivityBundler.restoreState(target, state);
  }

  /**
   * The only value carried is the isPersonalGroup flag. A launch that skips this builder leaves
   * the flag at its field default once inject runs.
   */
  public static GroupCreateActivityBundler.Builder groupCreateActivity(boolean isPersonalGroup) {
    return GroupCreateActivityBundler.build()
        .isPersonalGroup(isPersonalGroup);
  }

  public static android.os.Bundle saveState(GroupCreateActivity target, android.os.Bundle state) {
    return GroupCreateActivityBundler.saveState(target, state);
  }

  public static void restoreState(GroupCreateActivity target, android.os.Bundle state) {
    GroupCreateActivityBundler.restoreState(target, state);
  }

  public static OldHomeActivityBundler.Builder oldHomeActivity() {
    return OldHomeActivityBundler.build();
  }

  public static android.os.Bundle saveState(OldHomeActivity target, android.os.Bundle state) {
    return OldHomeActivityBundler.saveState(target, state);
  }

  public static void restoreState(OldHomeActivity target, android.os.Bundle state) {
    OldHomeActivityBundler.restoreState(target, state);
  }

  /**
   * mCanEditStatus is the only boolean among the arguments. mClass, mId, mPageId and mChartId are
   * passed through exactly as given.
   */
  public static CustomPageShareActivityBundler.Builder customPageShareActivity(Class mClass, String mId, String mPageId, String mChartId, CustomPageShareEntity mCustomPageShareEntity, boolean mCanEditStatus, String mShareTitle) {
    return CustomPageShareActivityBundler.build()
        .mClass(mClass)
        .mId(mId)
        .mPageId(mPageId)
        .mChartId(mChartId)
        .mCustomPageShareEntity(mCustomPageShareEntity)
        .mCanEditStatus(mCanEditStatus)
        .mShareTitle(mShareTitle);
  }

  public static android.os.Bundle saveState(CustomPageShareActivity target,
      android.os.Bundle state) {
    return CustomPageShareActivityBundler.saveState(target, state);
  }

  public static void restoreState(CustomPageShareActivity target, android.os.Bundle state) {
    CustomPageShareActivityBundler.restoreState(target, state);
  }

  public static EmptySubordinateTaskActivityBundler.Builder emptySubordinateTaskActivity() {
    return EmptySubordinateTaskActivityBundler.build();
  }

  public static android.os.Bundle saveState(EmptySubordinateTaskActivity target,
      android.os.Bundle state) {
    return EmptySubordinateTaskActivityBundler.saveState(target, state);
  }

  public static void restoreState(EmptySubordinateTaskActivity target, android.os.Bundle state) {
    EmptySubordinateTaskActivityBundler.restoreState(target, state);
  }

  /**
   * mSelectType is a plain int passed through unchecked. Its allowed values are whatever
   * SelectAreaDialogFragment accepts.
   */
  public static SelectAreaDialogFragmentBundler.Builder selectAreaDialogFragment(int mSelectType, String mRowId, Class mClass, boolean mMustLastLevel) {
    return SelectAreaDialogFragmentBundler.build()
        .mSelectType(mSelectType)
        .mRowId(mRowId)
        .mClass(mClass)
        .mMustLastLevel(mMustLastLevel);
  }

  public static android.os.Bundle saveState(SelectAreaDialogFragment target,
      android.os.Bundle state) {
    return SelectAreaDialogFragmentBundler.saveState(target, state);
  }

  public static void restoreState(SelectAreaDialogFragment target, android.os.Bundle state) {
    SelectAreaDialogFragmentBundler.restoreState(target, state);
  }

  /**
   * mUri and mSavePath are handed on as given. This facade does not check them for null or
   * existence.
   */
  public static IMGEditActivityBundler.Builder iMGEditActivity(Uri mUri, String mSavePath, PreviewModel mPreviewModel, int mTypeFrom) {
    return IMGEditActivityBundler.build()
        .mUri(mUri)
        .mSavePath(mSavePath)
        .mPreviewModel(mPreviewModel)
        .mTypeFrom(mTypeFrom);
  }

  public static android.os.Bundle saveState(IMGEditActivity target, android.os.Bundle state) {
    return IMGEditActivityBundler.saveState(target, state);
  }

  public static void restoreState(IMGEditActivity target, android.os.Bundle state) {
    IMGEditActivityBundler.restoreState(target, state);
  }

  /**
   * mSelectJobs is typed as ArrayList rather than List, which matches what the companion setter
   * accepts.
   */
  public static SelectJobDialogFragmentBundler.Builder selectJobDialogFragment(String mProjectId, Class mClass, String mRowId, ArrayList<CompanyJob> mSelectJobs) {
    return SelectJobDialogFragmentBundler.build()
        .mProjectId(mProjectId)
        .mClass(mClass)
        .mRowId(mRowId)
        .mSelectJobs(mSelectJobs);
  }

  public static android.os.Bundle saveState(SelectJobDialogFragment target,
      android.os.Bundle state) {
    return SelectJobDialogFragmentBundler.saveState(target, state);
  }

  public static void restoreState(SelectJobDialogFragment target, android.os.Bundle state) {
    SelectJobDialogFragmentBundler.restoreState(target, state);
  }

  /**
   * mNeedRemoveIds is handed to the companion unchanged. Whether it is copied or stored by
   * reference depends on that class.
   */
  public static SelectCalendarViewStartEndTimeFiledActivityBundler.Builder selectCalendarViewStartEndTimeFiledActivity(String mCurrentId, ArrayList<String> mNeedRemoveIds, String mEventBusId, int mSelectType) {
    return SelectCalendarViewStartEndTimeFiledActivityBundler.build()
        .mCurrentId(mCurrentId)
        .mNeedRemoveIds(mNeedRemoveIds)
        .mEventBusId(mEventBusId)
        .mSelectType(mSelectType);
  }

  public static android.os.Bundle saveState(SelectCalendarViewStartEndTimeFiledActivity target,
      android.os.Bundle state) {
    return SelectCalendarViewStartEndTimeFiledActivityBundler.saveState(target, state);
  }

  public static void restoreState(SelectCalendarViewStartEndTimeFiledActivity target,
      android.os.Bundle state) {
    SelectCalendarViewStartEndTimeFiledActivityBundler.restoreState(target, state);
  }

  /**
   * The builder setters here are named companyId and inviteUrl, not after the mCompanyId and
   * mInviteUrl parameters. Any code reading these values back must use the companion's keys, not
   * the parameter names.
   */
  public static CompanyInvitationActivityBundler.Builder companyInvitationActivity(String mCompanyId, String mInviteUrl) {
    return CompanyInvitationActivityBundler.build()
        .companyId(mCompanyId)
        .inviteUrl(mInviteUrl);
  }

  public static android.os.Bundle saveState(CompanyInvitationActivity target,
      android.os.Bundle state) {
    return CompanyInvitationActivityBundler.saveState(target, state);
  }

  public static void restoreState(CompanyInvitationActivity target, android.os.Bundle state) {
    CompanyInvitationActivityBundler.restoreState(target, state);
  }

  public static GridCustomBtnRemoteServiceBundler.Builder gridCustomBtnRemoteService() {
    return GridCustomBtnRemoteServiceBundler.build();
  }

  public static android.os.Bundle saveState(GridCustomBtnRemoteService target,
      android.os.Bundle state) {
    return GridCustomBtnRemoteServiceBundler.saveState(target, state);
  }

  public static void restoreState(GridCustomBtnRemoteService target, android.os.Bundle state) {
    GridCustomBtnRemoteServiceBundler.restoreState(target, state);
  }

  public static WorkSheetBtnConfirmFragmentBundler.Builder workSheetBtnConfirmFragment() {
    return WorkSheetBtnConfirmFragmentBundler.build();
  }

  public static android.os.Bundle saveState(WorkSheetBtnConfirmFragment target,
      android.os.Bundle state) {
    return WorkSheetBtnConfirmFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetBtnConfirmFragment target, android.os.Bundle state) {
    WorkSheetBtnConfirmFragmentBundler.restoreState(target, state);
  }

  public static MessageScheduleActivityBundler.Builder messageScheduleActivity() {
    return MessageScheduleActivityBundler.build();
  }

  public static android.os.Bundle saveState(MessageScheduleActivity target,
      android.os.Bundle state) {
    return MessageScheduleActivityBundler.saveState(target, state);
  }

  public static void restoreState(MessageScheduleActivity target, android.os.Bundle state) {
    MessageScheduleActivityBundler.restoreState(target, state);
  }

  /**
   * mSourceId, mId and mExtendId are all Strings and positional, so their order must be kept when
   * calling.
   */
  public static WorkSheetRowCommentFragmentBundler.Builder workSheetRowCommentFragment(String mSourceId, String mId, Class mClass, String mExtendId) {
    return WorkSheetRowCommentFragmentBundler.build()
        .mSourceId(mSourceId)
        .mId(mId)
        .mClass(mClass)
        .mExtendId(mExtendId);
  }

  public static android.os.Bundle saveState(WorkSheetRowCommentFragment target,
      android.os.Bundle state) {
    return WorkSheetRowCommentFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetRowCommentFragment target, android.os.Bundle state) {
    WorkSheetRowCommentFragmentBundler.restoreState(target, state);
  }

  /**
   * Builds the arguments for WorkSheetRowLogFragment from the worksheet id and the row id, in that
   * order.
   */
  public static WorkSheetRowLogFragmentBundler.Builder workSheetRowLogFragment(String mWorkSheetId, String mRowId) {
    return WorkSheetRowLogFragmentBundler.build()
        .mWorkSheetId(mWorkSheetId)
        .mRowId(mRowId);
  }
}
