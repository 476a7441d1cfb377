package in.workarounds.bundler;

import android.content.Intent;
import android.os.Bundle;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.service.OnBoardIntentService;
import com.lorbedor.presentation.service.OnBoardIntentServiceBundler;
import com.lorbedor.presentation.ui.addressbook.InviteContactsActivity;
import com.lorbedor.presentation.ui.addressbook.InviteContactsActivityBundler;
import com.lorbedor.presentation.ui.camera2.Camera2PicListPreviewActivity;
import com.lorbedor.presentation.ui.camera2.Camera2PicListPreviewActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatSelectActivity;
import com.lorbedor.presentation.ui.chat.ChatSelectActivityBundler;
import com.lorbedor.presentation.ui.knowledge.FolderMemberActivity;
import com.lorbedor.presentation.ui.knowledge.FolderMemberActivityBundler;
import com.lorbedor.presentation.ui.knowledge.NodeListActivity;
import com.lorbedor.presentation.ui.knowledge.NodeListActivityBundler;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.login.LoginActivityBundler;
import com.lorbedor.presentation.ui.message.MessageSystemActivity;
import com.lorbedor.presentation.ui.message.MessageSystemActivityBundler;
import com.lorbedor.presentation.ui.mine.BindEmailFragment;
import com.lorbedor.presentation.ui.mine.BindEmailFragmentBundler;
import com.lorbedor.presentation.ui.preview.FilePreviewActivity;
import com.lorbedor.presentation.ui.preview.FilePreviewActivityBundler;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCategoryEditActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCategoryEditActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleDateSelectListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleDateSelectListFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskCommentFragment;
import com.lorbedor.presentation.ui.task.TaskCommentFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskFileFragment;
import com.lorbedor.presentation.ui.task.TaskFileFragmentBundler;
import com.lorbedor.presentation.ui.task.UnLinkedTaskActivity;
import com.lorbedor.presentation.ui.task.UnLinkedTaskActivityBundler;
import com.lorbedor.presentation.ui.workflow.DelegateListActivity;
import com.lorbedor.presentation.ui.workflow.DelegateListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.AddFieldActivity;
import com.lorbedor.presentation.ui.worksheet.AddFieldActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditFiledDetailActivity;
import com.lorbedor.presentation.ui.worksheet.EditFiledDetailActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetGradeViewFiledActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetGradeViewFiledActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetStageViewFiledActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetStageViewFiledActivityBundler;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocket;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetRichTextFiledDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetRichTextFiledDetailFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.widget.PageDialogActivity;
import com.lorbedor.presentation.ui.worksheet.widget.PageDialogActivityBundler;

import java.util.ArrayList;

/**
 * Static entry point that routes each screen, fragment or service to its own generated Bundler
 * class. Every method here only forwards to that class, so argument keys, defaults and parcelling
 * rules all live in the per-target Bundler, not in this file. Overloads are chosen at compile time
 * by the declared type of target, so a subclass passed as its parent type gets the parent's
 * handling.
 */
public class Bundler {

	/**
	 * Restores saved instance state into a TaskFileFragment. It sits apart from the restoreState
	 * group further down, and it is the only method in this file for that fragment type.
	 */
	public static void restoreState(TaskFileFragment target, Bundle savedState) {
        TaskFileFragmentBundler.restoreState(target, savedState);
    }

	/**
	 * Activity inject methods read from target.getIntent(), so they take effect only once the
	 * activity's intent is available. When the parser reports isNull, into() is skipped and the
	 * target's fields keep whatever values they already held.
	 */
	public static void inject(LoginActivity target) {
        LoginActivityBundler.Parser parser = LoginActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(UnLinkedTaskActivity target) {
        UnLinkedTaskActivityBundler.Parser parser = UnLinkedTaskActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }
	/**
	 * Fragment inject methods read from getArguments() rather than an intent. The arguments must
	 * therefore be set before this runs, or the parser has nothing to read and the fields are left
	 * alone.
	 */
	public static void inject(WorkSheetRichTextFiledDetailFragment target) {
        WorkSheetRichTextFiledDetailFragmentBundler.Parser parser = WorkSheetRichTextFiledDetailFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(DelegateListActivity target) {
        DelegateListActivityBundler.Parser parser = DelegateListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(SelectWorkSheetGradeViewFiledActivity target) {
        SelectWorkSheetGradeViewFiledActivityBundler.Parser parser = SelectWorkSheetGradeViewFiledActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(BindEmailFragment target) {
        BindEmailFragmentBundler.Parser parser = BindEmailFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(TaskCommentFragment target) {
        TaskCommentFragmentBundler.Parser parser = TaskCommentFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(InviteContactsActivity target) {
        InviteContactsActivityBundler.Parser parser = InviteContactsActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(ScheduleCalendarFragment target) {
        ScheduleCalendarFragmentBundler.Parser parser = ScheduleCalendarFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(FolderMemberActivity target) {
        FolderMemberActivityBundler.Parser parser = FolderMemberActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(ScheduleCategoryEditActivity target) {
        ScheduleCategoryEditActivityBundler.Parser parser = ScheduleCategoryEditActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(AddFieldActivity target) {
        AddFieldActivityBundler.Parser parser = AddFieldActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(EditFiledDetailActivity target) {
        EditFiledDetailActivityBundler.Parser parser = EditFiledDetailActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }
	/**
	 * A service has no getIntent(), so the caller passes the Intent it received, for example from
	 * onHandleIntent. If that intent is null or carries no extras, the isNull check leaves the
	 * service unchanged.
	 */
	public static void inject(OnBoardIntentService target, Intent intent) {
        OnBoardIntentServiceBundler.Parser parser = OnBoardIntentServiceBundler.parse(intent);
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(PageDialogActivity target) {
        PageDialogActivityBundler.Parser parser = PageDialogActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(NodeListActivity target) {
        NodeListActivityBundler.Parser parser = NodeListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(SelectWorkSheetStageViewFiledActivity target) {
        SelectWorkSheetStageViewFiledActivityBundler.Parser parser = SelectWorkSheetStageViewFiledActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(MessageSystemActivity target) {
        MessageSystemActivityBundler.Parser parser = MessageSystemActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(ChatSelectActivity target) {
        ChatSelectActivityBundler.Parser parser = ChatSelectActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(Camera2PicListPreviewActivity target) {
        Camera2PicListPreviewActivityBundler.Parser parser = Camera2PicListPreviewActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(ScheduleUnconfirmedFragment target) {
        ScheduleUnconfirmedFragmentBundler.Parser parser = ScheduleUnconfirmedFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(FilePreviewActivity target) {
        FilePreviewActivityBundler.Parser parser = FilePreviewActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(ScheduleDateSelectListFragment target) {
        ScheduleDateSelectListFragmentBundler.Parser parser = ScheduleDateSelectListFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }
	
	/**
	 * Builder factories with no parameters leave every value optional. Callers chain any setters
	 * they need onto the returned Builder before building the Intent or arguments.
	 */
	public static LoginActivityBundler.Builder loginActivity() {
        return LoginActivityBundler.build();
    }
	public static UnLinkedTaskActivityBundler.Builder unLinkedTaskActivity() {
        return UnLinkedTaskActivityBundler.build();
    }
	/**
	 * Builder factories that take parameters fill those values up front, so callers cannot forget
	 * them. The remaining optional values can still be chained onto the returned Builder.
	 */
	public static WorkSheetRichTextFiledDetailFragmentBundler.Builder workSheetRichTextFiledDetailFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorkSheetRichTextFiledDetailFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
    }
	public static DelegateListActivityBundler.Builder delegateListActivity() {
        return DelegateListActivityBundler.build();
    }
	/**
	 * This factory's parameter list matches the stage-view factory below one for one. When a value
	 * is added to one, keep the other in step if callers are meant to switch between them.
	 */
	public static SelectWorkSheetGradeViewFiledActivityBundler.Builder selectWorkSheetGradeViewFiledActivity(WorksheetTemplateEntity mWorksheetTemplateEntity, String mSelectedControlId, boolean mIsAdd, String mProjectId, String mAppId, String mWorkSheetId, String mId, Class mClass) {
        return SelectWorkSheetGradeViewFiledActivityBundler.build().mWorksheetTemplateEntity(mWorksheetTemplateEntity).mSelectedControlId(mSelectedControlId).mIsAdd(mIsAdd).mProjectId(mProjectId).mAppId(mAppId).mWorkSheetId(mWorkSheetId).mId(mId).mClass(mClass);
    }
	public static BindEmailFragmentBundler.Builder bindEmailFragment() {
        return BindEmailFragmentBundler.build();
    }
	public static TaskCommentFragmentBundler.Builder taskCommentFragment(String mTaskId, String mTaskName) {
        return TaskCommentFragmentBundler.build().mTaskId(mTaskId).mTaskName(mTaskName);
    }
	/**
	 * inviteType and sourceId are always set on the Builder. Callers must still supply any other
	 * values the invite screen reads.
	 */
	public static InviteContactsActivityBundler.Builder inviteContactsActivity(int inviteType, String sourceId) {
        return InviteContactsActivityBundler.build().inviteType(inviteType).sourceId(sourceId);
    }
	public static ScheduleCalendarFragmentBundler.Builder scheduleCalendarFragment() {
        return ScheduleCalendarFragmentBundler.build();
    }
	public static FolderMemberActivityBundler.Builder folderMemberActivity(String mRootId) {
        return FolderMemberActivityBundler.build().mRootId(mRootId);
    }
	public static ScheduleCategoryEditActivityBundler.Builder scheduleCategoryEditActivity() {
        return ScheduleCategoryEditActivityBundler.build();
    }
	public static AddFieldActivityBundler.Builder addFieldActivity(Class mClass, String mId, boolean mHasCompany) {
        return AddFieldActivityBundler.build().mClass(mClass).mId(mId).mHasCompany(mHasCompany);
    }
	/**
	 * mControlArrayList is handed to the Builder as the ArrayList given, and this method never
	 * copies it. Whether it is copied later depends on the generated Bundler.
	 */
	public static EditFiledDetailActivityBundler.Builder editFiledDetailActivity(Class mClass, String mId, WorksheetTemplateControl mTemplateControl, ArrayList<WorksheetTemplateControl> mControlArrayList) {
        return EditFiledDetailActivityBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl).mControlArrayList(mControlArrayList);
    }
	public static OnBoardIntentServiceBundler.Builder onBoardIntentService() {
        return OnBoardIntentServiceBundler.build();
    }
	/**
	 * Sets event, mode and mClass before returning the Builder. What each mode value means is
	 * decided by the receiving activity.
	 */
	public static PageDialogActivityBundler.Builder pageDialogActivity(EventWorkFlowPushSocket event, int mode, Class mClass) {
        return PageDialogActivityBundler.build().event(event).mode(mode).mClass(mClass);
    }
	public static NodeListActivityBundler.Builder nodeListActivity(int type) {
        return NodeListActivityBundler.build().type(type);
    }
	/**
	 * Same parameter set as the grade-view factory above, so the two target screens receive their
	 * inputs identically.
	 */
	public static SelectWorkSheetStageViewFiledActivityBundler.Builder selectWorkSheetStageViewFiledActivity(WorksheetTemplateEntity mWorksheetTemplateEntity, String mSelectedControlId, boolean mIsAdd, String mProjectId, String mAppId, String mWorkSheetId, String mId, Class mClass) {
        return SelectWorkSheetStageViewFiledActivityBundler.build().mWorksheetTemplateEntity(mWorksheetTemplateEntity).mSelectedControlId(mSelectedControlId).mIsAdd(mIsAdd).mProjectId(mProjectId).mAppId(mAppId).mWorkSheetId(mWorkSheetId).mId(mId).mClass(mClass);
    }
	public static MessageSystemActivityBundler.Builder messageSystemActivity() {
        return MessageSystemActivityBundler.build();
    }
	public static ChatSelectActivityBundler.Builder chatSelectActivity(int mFromSourceType, String mId, Class mClass) {
        return ChatSelectActivityBundler.build().mFromSourceType(mFromSourceType).mId(mId).mClass(mClass);
    }
	/**
	 * Nine values are set here before the Builder is returned. mIndex is meant to point at an
	 * entry in mDataList, but no bounds check is made at this level.
	 */
	public static Camera2PicListPreviewActivityBundler.Builder camera2PicListPreviewActivity(ArrayList<String> mDataList, int mIndex, int mCallBackMode, Class mClass, String mEventBusId, int mCurrentUiMode, boolean mNewFirst, String mWorkSheetId, WorksheetTemplateControl mControl) {
        return Camera2PicListPreviewActivityBundler.build().mDataList(mDataList).mIndex(mIndex).mCallBackMode(mCallBackMode).mClass(mClass).mEventBusId(mEventBusId).mCurrentUiMode(mCurrentUiMode).mNewFirst(mNewFirst).mWorkSheetId(mWorkSheetId).mControl(mControl);
    }
	public static ScheduleUnconfirmedFragmentBundler.Builder scheduleUnconfirmedFragment() {
        return ScheduleUnconfirmedFragmentBundler.build();
    }
	public static FilePreviewActivityBundler.Builder filePreviewActivity(PreviewFile mPreviewFile, int mFrom) {
        return FilePreviewActivityBundler.build().mPreviewFile(mPreviewFile).mFrom(mFrom);
    }
	/**
	 * Unlike most factories here, this one uses the plain setter names clazz, id and type instead
	 * of the m-prefixed forms.
	 */
	public static ScheduleDateSelectListFragmentBundler.Builder scheduleDateSelectListFragment(Class clazz, String id, int type) {
        return ScheduleDateSelectListFragmentBundler.build().clazz(clazz).id(id).type(type);
    }
	
	/**
	 * saveState methods write the target's bundled fields into state and return the Bundle the
	 * generated Bundler gives back. Callers should use the returned Bundle rather than assuming
	 * state was filled in place.
	 */
	public static Bundle saveState(LoginActivity target, Bundle state) {
        return LoginActivityBundler.saveState(target, state);
    }
	public static Bundle saveState(UnLinkedTaskActivity target, Bundle state) {
        return UnLinkedTaskActivityBundler.saveState(target, state);
    }
	public static Bundle saveState(WorkSheetRichTextFiledDetailFragment target, Bundle state) {
        return WorkSheetRichTextFiledDetailFragmentBundler.saveState(target, state);
    }
	public static Bundle saveState(DelegateListActivity target, Bundle state) {
        return DelegateListActivityBundler.saveState(target, state);
    }
	public static Bundle saveState(SelectWorkSheetGradeViewFiledActivity target, Bundle state) {
        return SelectWorkSheetGradeViewFiledActivityBundler.saveState(target, state);
    }
	public static Bundle saveState(BindEmailFragment target, Bundle state) {
        return BindEmailFragmentBundler.saveState(target, state);
    }
	public static Bundle saveState(TaskCommentFragment target, Bundle state) {
        return TaskCommentFragmentBundler.saveState(target, state);
    }
	public static Bundle saveState(InviteContactsActivity target, Bundle state) {
        return InviteContactsActivityBundler.saveState(target, state);
    }
	public static Bundle saveState(ScheduleCalendarFragment target, Bundle state) {
        return ScheduleCalendarFragmentBundler.saveState(target, state);
    }
	public static Bundle saveState(FolderMemberActivity target, Bundle state) {
        return FolderMemberActivityBundler.saveState(target, state);
    }
	public static Bundle saveState(ScheduleCategoryEditActivity target, Bundle state) {
        return ScheduleCategoryEditActivityBundler.saveState(target, state);
    }
	public static Bundle saveState(AddFieldActivity target, Bundle state) {
        return AddFieldActivityBundler.saveState(target, state);
    }
	public static Bundle saveState(EditFiledDetailActivity target, Bundle state) {
        return EditFiledDetailActivityBundler.saveState(target, state);
    }
	/**
	 * Saving state for a service goes through the same Bundle contract as activities, but the
	 * caller decides when to call it, because a service has no onSaveInstanceState.
	 */
	public static Bundle saveState(OnBoardIntentService target, Bundle state) {
        return OnBoardIntentServiceBundler.saveState(target, state);
    }
	public static Bundle saveState(PageDialogActivity target, Bundle state) {
        return PageDialogActivityBundler.saveState(target, state);
    }
	public static Bundle saveState(NodeListActivity target, Bundle state) {
        return NodeListActivityBundler.saveState(target, state);
    }
	public static Bundle saveState(SelectWorkSheetStageViewFiledActivity target, Bundle state) {
        return SelectWorkSheetStageViewFiledActivityBundler.saveState(target, state);
    }
	public static Bundle saveState(MessageSystemActivity target, Bundle state) {
        return MessageSystemActivityBundler.saveState(target, state);
    }
	public static Bundle saveState(ChatSelectActivity target, Bundle state) {
        return ChatSelectActivityBundler.saveState(target, state);
    }
	public static Bundle saveState(Camera2PicListPreviewActivity target, Bundle state) {
        return Camera2PicListPreviewActivityBundler.saveState(target, state);
    }
	public static Bundle saveState(ScheduleUnconfirmedFragment target, Bundle state) {
        return ScheduleUnconfirmedFragmentBundler.saveState(target, state);
    }
	public static Bundle saveState(FilePreviewActivity target, Bundle state) {
        return FilePreviewActivityBundler.saveState(target, state);
    }
	public static Bundle saveState(ScheduleDateSelectListFragment target, Bundle state) {
        return ScheduleDateSelectListFragmentBundler.saveState(target, state);
    }
	
	/**
	 * restoreState methods read fields back from a Bundle that was produced by the matching
	 * saveState. What happens when state is null, or when a key is missing, is decided by the
	 * generated Bundler.
	 */
	public static void restoreState(LoginActivity target, Bundle state) {
        LoginActivityBundler.restoreState(target, state);
    }
	public static void restoreState(UnLinkedTaskActivity target, Bundle state) {
        UnLinkedTaskActivityBundler.restoreState(target, state);
    }
	public static void restoreState(WorkSheetRichTextFiledDetailFragment target, Bundle state) {
        WorkSheetRichTextFiledDetailFragmentBundler.restoreState(target, state);
    }
	public static void restoreState(DelegateListActivity target, Bundle state) {
        DelegateListActivityBundler.restoreState(target, state);
    }
	public static void restoreState(SelectWorkSheetGradeViewFiledActivity target, Bundle state) {
        SelectWorkSheetGradeViewFiledActivityBundler.restoreState(target, state);
    }
	public static void restoreState(BindEmailFragment target, Bundle state) {
        BindEmailFragmentBundler.restoreState(target, state);
    }
	public static void restoreState(TaskCommentFragment target, Bundle state) {
        TaskCommentFragmentBundler.restoreState(target, state);
    }
	public static void restoreState(InviteContactsActivity target, Bundle state) {
        InviteContactsActivityBundler.restoreState(target, state);
    }
	public static void restoreState(ScheduleCalendarFragment target, Bundle state) {
        ScheduleCalendarFragmentBundler.restoreState(target, state);
    }
	public static void restoreState(FolderMemberActivity target, Bundle state) {
        FolderMemberActivityBundler.restoreState(target, state);
    }
	public static void restoreState(ScheduleCategoryEditActivity target, Bundle state) {
        ScheduleCategoryEditActivityBundler.restoreState(target, state);
    }
	public static void restoreState(AddFieldActivity target, Bundle state) {
        AddFieldActivityBundler.restoreState(target, state);
    }
	public static void restoreState(EditFiledDetailActivity target, Bundle state) {
        EditFiledDetailActivityBundler.restoreState(target, state);
    }
	public static void restoreState(OnBoardIntentService target, Bundle state) {
        OnBoardIntentServiceBundler.restoreState(target, state);
    }
	public static void restoreState(PageDialogActivity target, Bundle state) {
        PageDialogActivityBundler.restoreState(target, state);
    }
	public static void restoreState(NodeListActivity target, Bundle state) {
        NodeListActivityBundler.restoreState(target, state);
    }
	public static void restoreState(SelectWorkSheetStageViewFiledActivity target, Bundle state) {
        SelectWorkSheetStageViewFiledActivityBundler.restoreState(target, state);
    }
	public static void restoreState(MessageSystemActivity target, Bundle state) {
        MessageSystemActivityBundler.restoreState(target, state);
    }
	public static void restoreState(ChatSelectActivity target, Bundle state) {
        ChatSelectActivityBundler.restoreState(target, state);
    }
	public static void restoreState(Camera2PicListPreviewActivity target, Bundle state) {
        Camera2PicListPreviewActivityBundler.restoreState(target, state);
    }
	public static void restoreState(ScheduleUnconfirmedFragment target, Bundle state) {
        ScheduleUnconfirmedFragmentBundler.restoreState(target, state);
    }
	public static void restoreState(FilePreviewActivity target, Bundle state) {
        FilePreviewActivityBundler.restoreState(target, state);
    }
}
