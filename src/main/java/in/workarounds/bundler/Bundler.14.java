package in.workarounds.bundler;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.app.AppCategory;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.addressbook.InviteOtherActivity;
import com.lorbedor.presentation.ui.addressbook.InviteOtherActivityBundler;
import com.lorbedor.presentation.ui.app.AppLibraryListActivity;
import com.lorbedor.presentation.ui.app.AppLibraryListActivityBundler;
import com.lorbedor.presentation.ui.app.EditAppDetailActivity;
import com.lorbedor.presentation.ui.app.EditAppDetailActivityBundler;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleMoreSettingFragment;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleMoreSettingFragmentBundler;
import com.lorbedor.presentation.ui.app.fragment.AppDescrptionDialogFragment;
import com.lorbedor.presentation.ui.app.fragment.AppDescrptionDialogFragmentBundler;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2Bundler;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineActivity;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatListFragment;
import com.lorbedor.presentation.ui.chat.ChatListFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.KCRecentUsedFileFragment;
import com.lorbedor.presentation.ui.knowledge.KCRecentUsedFileFragmentBundler;
import com.lorbedor.presentation.ui.mine.SelectDepartmentActivity;
import com.lorbedor.presentation.ui.mine.SelectDepartmentActivityBundler;
import com.lorbedor.presentation.ui.other.CompanyListFragment;
import com.lorbedor.presentation.ui.other.CompanyListFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectFolderSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectFolderSettingActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectMainFragment;
import com.lorbedor.presentation.ui.task.ProjectMainFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskGanttChartActivity;
import com.lorbedor.presentation.ui.task.TaskGanttChartActivityBundler;
import com.lorbedor.presentation.ui.task.TaskLogFragment;
import com.lorbedor.presentation.ui.task.TaskLogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.CollectionListActivity;
import com.lorbedor.presentation.ui.worksheet.CollectionListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.CopyWorkSheetActivity;
import com.lorbedor.presentation.ui.worksheet.CopyWorkSheetActivityBundler;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailViewPagerActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailViewPagerActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowBatchOperationValueActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowBatchOperationValueActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSettingActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSettingActivityBundler;
import com.lorbedor.widget.WidgetCustomBtnClickHandleActivity;
import com.lorbedor.widget.WidgetCustomBtnClickHandleActivityBundler;

import java.util.ArrayList;

/**
 * Static entry point that pairs each screen with its own Bundler class. For every screen there is
 * an inject method, a builder factory and, for most, saveState and restoreState, and each of these
 * only delegates. Activities read their values from getIntent() and fragments from getArguments(),
 * so a screen's inject must use the source that its builder's output was attached to.
 */
public class Bundler {

    /**
     * Fills the fragment's fields from its arguments. Fields are assigned only when the parser
     * does not report null; otherwise they keep whatever values they already had.
     */
    public static void inject(KCRecentUsedFileFragment target) {
        KCRecentUsedFileFragmentBundler.Parser parser = KCRecentUsedFileFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * This builder has no required values. Callers add any extras on the returned builder before
     * using it.
     */
    public static KCRecentUsedFileFragmentBundler.Builder kCRecentUsedFileFragment() {
        return KCRecentUsedFileFragmentBundler.build();
    }

    /**
     * Returns the Bundle from the delegate, so callers should use the return value rather than
     * assume that state was changed in place.
     */
    public static Bundle saveState(KCRecentUsedFileFragment target, Bundle state) {
        return KCRecentUsedFileFragmentBundler.saveState(target, state);
    }

    /**
     * Restores fields written by saveState. It should be called with the same Bundle that
     * saveState returned.
     */
    public static void restoreState(KCRecentUsedFileFragment target, Bundle state) {
        KCRecentUsedFileFragmentBundler.restoreState(target, state);
    }
    /**
     * Values are read from the intent, so the activity must be started with the extras that
     * workSheetSettingActivity(...) produced.
     */
    public static void inject(WorkSheetSettingActivity target) {
        WorkSheetSettingActivityBundler.Parser parser = WorkSheetSettingActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Parameter names differ from the builder setters: ppWorkSheet goes to mAppWorkSheet and
     * elationWorkSheet goes to mTemplateEntity. The two booleans are passed through unchanged as
     * isLock and isAppExpire.
     */
    public static WorkSheetSettingActivityBundler.Builder workSheetSettingActivity(AppWorkSheet ppWorkSheet, WorkSheetDetail workSheetDetail, String appId, WorksheetTemplateEntity elationWorkSheet, String appSectionId, boolean isLock, boolean isAppExpire) {
        return WorkSheetSettingActivityBundler.build()
                .mAppWorkSheet(ppWorkSheet)
                .mWorkSheetDetail(workSheetDetail)
                .mAppId(appId)
                .mTemplateEntity(elationWorkSheet)
                .mAppSectionId(appSectionId)
                .isLock(isLock)
                .isAppExpire(isAppExpire);
    }

    public static Bundle saveState(WorkSheetSettingActivity target, Bundle state) {
        return WorkSheetSettingActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetSettingActivity target, Bundle state) {
        WorkSheetSettingActivityBundler.restoreState(target, state);
    }
    /**
     * Same intent-based pattern. The parser's null check decides whether any fields are assigned.
     */
    public static void inject(InviteOtherActivity target) {
        InviteOtherActivityBundler.Parser parser = InviteOtherActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Takes no arguments. Every extra is optional and is set on the returned builder.
     */
    public static InviteOtherActivityBundler.Builder inviteOtherActivity() {
        return InviteOtherActivityBundler.build();
    }

    public static Bundle saveState(InviteOtherActivity target, Bundle state) {
        return InviteOtherActivityBundler.saveState(target, state);
    }

    public static void restoreState(InviteOtherActivity target, Bundle state) {
        InviteOtherActivityBundler.restoreState(target, state);
    }
    /**
     * Reads from the intent. If the parser reports null, the session fields stay as they were.
     */
    public static void inject(ChatHistoryTimelineActivity target) {
        ChatHistoryTimelineActivityBundler.Parser parser = ChatHistoryTimelineActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Both the session and the message entity are stored on the builder exactly as given, and no
     * check is made here for null values.
     */
    public static ChatHistoryTimelineActivityBundler.Builder chatHistoryTimelineActivity(Session session, SessionMsgEntity msgEntity) {
        return ChatHistoryTimelineActivityBundler.build()
                .mSession(session)
                .mSessionMsgEntity(msgEntity);
    }

    public static Bundle saveState(ChatHistoryTimelineActivity target, Bundle state) {
        return ChatHistoryTimelineActivityBundler.saveState(target, state);
    }

    public static void restoreState(ChatHistoryTimelineActivity target, Bundle state) {
        ChatHistoryTimelineActivityBundler.restoreState(target, state);
    }
    /**
     * Fragment variant: it reads from getArguments(), so the builder result has to be set as this
     * fragment's arguments.
     */
    public static void inject(NewWorkSheetViewTabFragment target) {
        NewWorkSheetViewTabFragmentBundler.Parser parser = NewWorkSheetViewTabFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Stores appId, appWorkSheet and appSectionId under the matching m-prefixed setters, in that
     * order.
     */
    public static NewWorkSheetViewTabFragmentBundler.Builder newWorkSheetViewTabFragment(String appId, AppWorkSheet appWorkSheet, String appSectionId) {
        return NewWorkSheetViewTabFragmentBundler.build()
                .mAppId(appId)
                .mAppWorkSheet(appWorkSheet)
                .mAppSectionId(appSectionId);
    }

    public static Bundle saveState(NewWorkSheetViewTabFragment target, Bundle state) {
        return NewWorkSheetViewTabFragmentBundler.saveState(target, state);
    }

    public static void restoreState(NewWorkSheetViewTabFragment target, Bundle state) {
        NewWorkSheetViewTabFragmentBundler.restoreState(target, state);
    }
    /**
     * Reads from the fragment arguments. Fields are assigned only when the parser reports data
     * present.
     */
    public static void inject(ChatListFragment target) {
        ChatListFragmentBundler.Parser parser = ChatListFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static ChatListFragmentBundler.Builder chatListFragment() {
        return ChatListFragmentBundler.build();
    }

    public static Bundle saveState(ChatListFragment target, Bundle state) {
        return ChatListFragmentBundler.saveState(target, state);
    }

    public static void restoreState(ChatListFragment target, Bundle state) {
        ChatListFragmentBundler.restoreState(target, state);
    }
    /**
     * Reads from the intent. A missing or empty intent leaves the fields untouched.
     */
    public static void inject(TaskGanttChartActivity target) {
        TaskGanttChartActivityBundler.Parser parser = TaskGanttChartActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The argument is named projectId, but it is written through the mFolderId setter. Readers on
     * the activity side see it under that name.
     */
    public static TaskGanttChartActivityBundler.Builder taskGanttChartActivity(String projectId) {
        return TaskGanttChartActivityBundler.build()
                .mFolderId(projectId);
    }

    public static Bundle saveState(TaskGanttChartActivity target, Bundle state) {
        return TaskGanttChartActivityBundler.saveState(target, state);
    }

    public static void restoreState(TaskGanttChartActivity target, Bundle state) {
        TaskGanttChartActivityBundler.restoreState(target, state);
    }
    /**
     * Reads from the fragment arguments. It has the same null-guarded assignment as the other
     * inject methods.
     */
    public static void inject(ProjectMainFragment target) {
        ProjectMainFragmentBundler.Parser parser = ProjectMainFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static ProjectMainFragmentBundler.Builder projectMainFragment() {
        return ProjectMainFragmentBundler.build();
    }

    public static Bundle saveState(ProjectMainFragment target, Bundle state) {
        return ProjectMainFragmentBundler.saveState(target, state);
    }

    public static void restoreState(ProjectMainFragment target, Bundle state) {
        ProjectMainFragmentBundler.restoreState(target, state);
    }
    /**
     * Reads from the intent of the widget button activity.
     */
    public static void inject(WidgetCustomBtnClickHandleActivity target) {
        WidgetCustomBtnClickHandleActivityBundler.Parser parser = WidgetCustomBtnClickHandleActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Passes the button entry and the page data through to the builder unchanged.
     */
    public static WidgetCustomBtnClickHandleActivityBundler.Builder widgetCustomBtnClickHandleActivity(ComponentButton.ButtonListBean btn, CustomPageData customPageData) {
        return WidgetCustomBtnClickHandleActivityBundler.build()
                .mBtn(btn)
                .mCustomPageData(customPageData);
    }

    public static Bundle saveState(WidgetCustomBtnClickHandleActivity target, Bundle state) {
        return WidgetCustomBtnClickHandleActivityBundler.saveState(target, state);
    }

    public static void restoreState(WidgetCustomBtnClickHandleActivity target, Bundle state) {
        WidgetCustomBtnClickHandleActivityBundler.restoreState(target, state);
    }
    /**
     * Reads from the intent. Fields are assigned only when the parser reports data present.
     */
    public static void inject(AppLibraryListActivity target) {
        AppLibraryListActivityBundler.Parser parser = AppLibraryListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The category is the only value set here.
     */
    public static AppLibraryListActivityBundler.Builder appLibraryListActivity(AppCategory appCategory) {
        return AppLibraryListActivityBundler.build()
                .mAppCategory(appCategory);
    }

    public static Bundle saveState(AppLibraryListActivity target, Bundle state) {
        return AppLibraryListActivityBundler.saveState(target, state);
    }

    public static void restoreState(AppLibraryListActivity target, Bundle state) {
        AppLibraryListActivityBundler.restoreState(target, state);
    }
    /**
     * Reads from the fragment arguments.
     */
    public static void inject(AppBottomGuideStyleMoreSettingFragment target) {
        AppBottomGuideStyleMoreSettingFragmentBundler.Parser parser = AppBottomGuideStyleMoreSettingFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Only the app detail data is set. The same type is also passed to editAppDetailActivity and
     * appDescrptionDialogFragment.
     */
    public static AppBottomGuideStyleMoreSettingFragmentBundler.Builder appBottomGuideStyleMoreSettingFragment(AppDetailData appDetailData) {
        return AppBottomGuideStyleMoreSettingFragmentBundler.build()
                .mAppDetailData(appDetailData);
    }

    public static Bundle saveState(AppBottomGuideStyleMoreSettingFragment target, Bundle state) {
        return AppBottomGuideStyleMoreSettingFragmentBundler.saveState(target, state);
    }

    public static void restoreState(AppBottomGuideStyleMoreSettingFragment target, Bundle state) {
        AppBottomGuideStyleMoreSettingFragmentBundler.restoreState(target, state);
    }
    /**
     * Reads from the intent. It has the same null-guarded assignment as the other inject methods.
     */
    public static void inject(EditAppDetailActivity target) {
        EditAppDetailActivityBundler.Parser parser = EditAppDetailActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static EditAppDetailActivityBundler.Builder editAppDetailActivity(AppDetailData appDetailData) {
        return EditAppDetailActivityBundler.build()
                .mAppDetailData(appDetailData);
    }

    public static Bundle saveState(EditAppDetailActivity target, Bundle state) {
        return EditAppDetailActivityBundler.saveState(target, state);
    }

    public static void restoreState(EditAppDetailActivity target, Bundle state) {
        EditAppDetailActivityBundler.restoreState(target, state);
    }
    /**
     * Reads from the dialog fragment's arguments.
     */
    public static void inject(AppDescrptionDialogFragment target) {
        AppDescrptionDialogFragmentBundler.Parser parser = AppDescrptionDialogFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * canEdit is a primitive, so it always has a value, either true or false. It is written
     * through mCanEdit.
     */
    public static AppDescrptionDialogFragmentBundler.Builder appDescrptionDialogFragment(AppDetailData appDetailData, boolean canEdit) {
        return AppDescrptionDialogFragmentBundler.build()
                .mAppDetailData(appDetailData)
                .mCanEdit(canEdit);
    }

    public static Bundle saveState(AppDescrptionDialogFragment target, Bundle state) {
        return AppDescrptionDialogFragmentBundler.saveState(target, state);
    }

    public static void restoreState(AppDescrptionDialogFragment target, Bundle state) {
        AppDescrptionDialogFragmentBundler.restoreState(target, state);
    }
    /**
     * Reads from the fragment arguments.
     */
    public static void inject(CompanyListFragment target) {
        CompanyListFragmentBundler.Parser parser = CompanyListFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The raw Class value and the entity id are stored as given. The companies list is passed by
     * reference to the builder setter, which is named companies with no m prefix.
     */
    public static CompanyListFragmentBundler.Builder companyListFragment(Class fromClass, String fromEntityId, ArrayList<Company> companies) {
        return CompanyListFragmentBundler.build()
                .mFromClass(fromClass)
                .mFromEntityId(fromEntityId)
                .companies(companies);
    }

    public static Bundle saveState(CompanyListFragment target, Bundle state) {
        return CompanyListFragmentBundler.saveState(target, state);
    }

    public static void restoreState(CompanyListFragment target, Bundle state) {
        CompanyListFragmentBundler.restoreState(target, state);
    }
    /**
     * Reads from the intent.
     */
    public static void inject(ProjectFolderSettingActivity target) {
        ProjectFolderSettingActivityBundler.Parser parser = ProjectFolderSettingActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * No values are required. Extras, if any, are added on the returned builder.
     */
    public static ProjectFolderSettingActivityBundler.Builder projectFolderSettingActivity() {
        return ProjectFolderSettingActivityBundler.build();
    }

    public static Bundle saveState(ProjectFolderSettingActivity target, Bundle state) {
        return ProjectFolderSettingActivityBundler.saveState(target, state);
    }

    public static void restoreState(ProjectFolderSettingActivity target, Bundle state) {
        ProjectFolderSettingActivityBundler.restoreState(target, state);
    }
    /**
     * Reads from the fragment arguments.
     */
    public static void inject(TaskLogFragment target) {
        TaskLogFragmentBundler.Parser parser = TaskLogFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The task id is the only value set.
     */
    public static TaskLogFragmentBundler.Builder taskLogFragment(String taskId) {
        return TaskLogFragmentBundler.build()
                .mTaskId(taskId);
    }

    public static Bundle saveState(TaskLogFragment target, Bundle state) {
        return TaskLogFragmentBundler.saveState(target, state);
    }

    public static void restoreState(TaskLogFragment target, Bundle state) {
        TaskLogFragmentBundler.restoreState(target, state);
    }
    /**
     * Reads from the intent of the batch operation activity.
     */
    public static void inject(WorkSheetRowBatchOperationValueActivity target) {
        WorkSheetRowBatchOperationValueActivityBundler.Parser parser = WorkSheetRowBatchOperationValueActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Several names change on the way in: hiddenIdList becomes mHideControlIds,
     * worksheetPermissionList becomes mControlPermissions, and hiddenRowIdList becomes mRowIds.
     * Keep this mapping in mind when a caller passes the lists, because swapping the two String
     * lists would still compile.
     */
    public static WorkSheetRowBatchOperationValueActivityBundler.Builder workSheetRowBatchOperationValueActivity(String worksheetId, String viewId, ArrayList<String> hiddenIdList, String appId, WorksheetTemplateEntity templateEntity, ArrayList<WorkSheetControlPermission> worksheetPermissionList, String projectId, ArrayList<String> hiddenRowIdList) {
        return WorkSheetRowBatchOperationValueActivityBundler.build()
                .mWorkSheetId(worksheetId)
                .mViewId(viewId)
                .mHideControlIds(hiddenIdList)
                .mAppId(appId)
                .mTemplateEntity(templateEntity)
                .mControlPermissions(worksheetPermissionList)
                .mProjectId(projectId)
                .mRowIds(hiddenRowIdList);
    }

    public static Bundle saveState(WorkSheetRowBatchOperationValueActivity target, Bundle state) {
        return WorkSheetRowBatchOperationValueActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetRowBatchOperationValueActivity target, Bundle state) {
        WorkSheetRowBatchOperationValueActivityBundler.restoreState(target, state);
    }
    /**
     * Reads from the intent.
     */
    public static void inject(CollectionListActivity target) {
        CollectionListActivityBundler.Parser parser = CollectionListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * viewType is passed as a plain int. No range is checked here.
     */
    public static CollectionListActivityBundler.Builder collectionListActivity(Company company, int viewType) {
        return CollectionListActivityBundler.build()
                .mCompany(company)
                .mViewType(viewType);
    }

    public static Bundle saveState(CollectionListActivity target, Bundle state) {
        return CollectionListActivityBundler.saveState(target, state);
    }

    public static void restoreState(CollectionListActivity target, Bundle state) {
        CollectionListActivityBundler.restoreState(target, state);
    }
    /**
     * Reads from the intent.
     */
    public static void inject(WorkSheetReportDetailViewPagerActivity target) {
        WorkSheetReportDetailViewPagerActivityBundler.Parser parser = WorkSheetReportDetailViewPagerActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * loadedSize and currentIndex are passed through without any check. No bound is enforced here
     * that keeps currentIndex below loadedSize. For example, a call with 20 loaded rows and index
     * 5 stores exactly those numbers.
     */
    public static WorkSheetReportDetailViewPagerActivityBundler.Builder workSheetReportDetailViewPagerActivity(String worksheetId, boolean isPersonal, WorksheetTemplateEntity worksheetTemplateEntity, int loadedSize, int currentIndex) {
        return WorkSheetReportDetailViewPagerActivityBundler.build()
                .mWorkSheetId(worksheetId)
                .mIsPersonal(isPersonal)
                .mWorksheetTemplateEntity(worksheetTemplateEntity)
                .mLoadedSize(loadedSize)
                .mCurrentIndex(currentIndex);
    }

    public static Bundle saveState(WorkSheetReportDetailViewPagerActivity target, Bundle state) {
        return WorkSheetReportDetailViewPagerActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetReportDetailViewPagerActivity target, Bundle state) {
        WorkSheetReportDetailViewPagerActivityBundler.restoreState(target, state);
    }
    /**
     * Reads from the intent.
     */
    public static void inject(CopyWorkSheetActivity target) {
        CopyWorkSheetActivityBundler.Parser parser = CopyWorkSheetActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * appSectionId is written through the setter named mSectiolId. That name is used as it stands.
     */
    public static CopyWorkSheetActivityBundler.Builder copyWorkSheetActivity(String workSheetId, String appId, String appSectionId) {
        return CopyWorkSheetActivityBundler.build()
                .mWorkSheetId(workSheetId)
                .mAppId(appId)
                .mSectiolId(appSectionId);
    }

    public static Bundle saveState(CopyWorkSheetActivity target, Bundle state) {
        return CopyWorkSheetActivityBundler.saveState(target, state);
    }

    public static void restoreState(CopyWorkSheetActivity target, Bundle state) {
        CopyWorkSheetActivityBundler.restoreState(target, state);
    }
    /**
     * Reads from the intent.
     */
    public static void inject(SelectDepartmentActivity target) {
        SelectDepartmentActivityBundler.Parser parser = SelectDepartmentActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The out data list is handed to the builder as the same ArrayList reference.
     */
    public static SelectDepartmentActivityBundler.Builder selectDepartmentActivity(String projectId, ArrayList<CompanyDepartment> outDataList) {
        return SelectDepartmentActivityBundler.build()
                .mProjectId(projectId)
                .mOutDataList(outDataList);
    }

    public static Bundle saveState(SelectDepartmentActivity target, Bundle state) {
        return SelectDepartmentActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectDepartmentActivity target, Bundle state) {
        SelectDepartmentActivityBundler.restoreState(target, state);
    }
    /**
     * Reads from the intent. Only inject and a builder factory are provided for this base
     * activity.
     */
    public static void inject(BaseActivityNoShadowV2 target) {
        BaseActivityNoShadowV2Bundler.Parser parser = BaseActivityNoShadowV2Bundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * No values are required. Subclasses or callers add extras on the returned builder.
     */
    public static BaseActivityNoShadowV2Bundler.Builder baseActivityNoShadowV2() {
        return BaseActivityNoShadowV2Bundler.build();
    }
}
