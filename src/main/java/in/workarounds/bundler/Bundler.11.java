package in.workarounds.bundler;

import android.content.Intent;
import android.os.Bundle;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.WorkSheetViewDataSetActivity;
import com.lorbedor.presentation.ui.WorkSheetViewDataSetActivityBundler;
import com.lorbedor.presentation.ui.addressbook.InviteExtendFragment;
import com.lorbedor.presentation.ui.addressbook.InviteExtendFragmentBundler;
import com.lorbedor.presentation.ui.apk.fragment.ApkEmptyFragment;
import com.lorbedor.presentation.ui.apk.fragment.ApkEmptyFragmentBundler;
import com.lorbedor.presentation.ui.app.fragment.AppLibraryDetailDialogFragment;
import com.lorbedor.presentation.ui.app.fragment.AppLibraryDetailDialogFragmentBundler;
import com.lorbedor.presentation.ui.chat.ChatFileActivity;
import com.lorbedor.presentation.ui.chat.ChatFileActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatHistoryPagerFragment;
import com.lorbedor.presentation.ui.chat.ChatHistoryPagerFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.EditShareFolderActivity;
import com.lorbedor.presentation.ui.knowledge.EditShareFolderActivityBundler;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadService;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadServiceBundler;
import com.lorbedor.presentation.ui.mine.NotificationConfigActivity;
import com.lorbedor.presentation.ui.mine.NotificationConfigActivityBundler;
import com.lorbedor.presentation.ui.mine.PushSettingsActivity;
import com.lorbedor.presentation.ui.mine.PushSettingsActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleSubscribeFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleSubscribeFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivityBundler;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivityBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowDoDetailsDialogFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowDoDetailsDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.SelectApiDropDownActivity;
import com.lorbedor.presentation.ui.worksheet.SelectApiDropDownActivityBundler;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetTimeRangeDefaultActivity;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetTimeRangeDefaultActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingActivity;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRelatedFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRelatedFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRemarkFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRemarkFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkBenchRecordFilterFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkBenchRecordFilterFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordSortFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordSortFragmentBundler;

import java.util.ArrayList;

/**
 * Helper class to inject, save and restore fields in activities, fragments and services, and to get builders
 * for their arguments.
 */
public class Bundler {

    public static void inject(AppLibraryDetailDialogFragment target) {
        AppLibraryDetailDialogFragmentBundler.Parser parser = AppLibraryDetailDialogFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static AppLibraryDetailDialogFragmentBundler.Builder appLibraryDetailDialogFragment(AppLibrary mAppLibrary, Class mClass) {
        return AppLibraryDetailDialogFragmentBundler.build()
                .mAppLibrary(mAppLibrary)
                .mClass(mClass);
    }

    public static Bundle saveState(AppLibraryDetailDialogFragment target, Bundle state) {
        return AppLibraryDetailDialogFragmentBundler.saveState(target, state);
    }

    public static void restoreState(AppLibraryDetailDialogFragment target, Bundle state) {
        AppLibraryDetailDialogFragmentBundler.restoreState(target, state);
    }


    public static void inject(WorkSheetCalendarSchedulingActivity target) {
        WorkSheetCalendarSchedulingActivityBundler.Parser parser = WorkSheetCalendarSchedulingActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static WorkSheetCalendarSchedulingActivityBundler.Builder workSheetCalendarSchedulingActivity(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView) {
        return WorkSheetCalendarSchedulingActivityBundler.build()
                .mAppId(mAppId)
                .mAppWorkSheet(mAppWorkSheet)
                .mWorkSheetView(mWorkSheetView);
    }

    public static Bundle saveState(WorkSheetCalendarSchedulingActivity target, Bundle state) {
        return WorkSheetCalendarSchedulingActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetCalendarSchedulingActivity target, Bundle state) {
        WorkSheetCalendarSchedulingActivityBundler.restoreState(target, state);
    }


    public static void inject(WorksheetRecordSortFragment target) {
        WorksheetRecordSortFragmentBundler.Parser parser = WorksheetRecordSortFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static WorksheetRecordSortFragmentBundler.Builder worksheetRecordSortFragment(Class mClass, String mId, ArrayList<WorksheetTemplateControl> mControlArrayList) {
        return WorksheetRecordSortFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mControlArrayList(mControlArrayList);
    }

    public static Bundle saveState(WorksheetRecordSortFragment target, Bundle state) {
        return WorksheetRecordSortFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorksheetRecordSortFragment target, Bundle state) {
        WorksheetRecordSortFragmentBundler.restoreState(target, state);
    }


    public static void inject(DownloadUploadService target, Intent intent) {
        DownloadUploadServiceBundler.Parser parser = DownloadUploadServiceBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static DownloadUploadServiceBundler.Builder downloadUploadService() {
        return DownloadUploadServiceBundler.build();
    }

    public static Bundle saveState(DownloadUploadService target, Bundle state) {
        return DownloadUploadServiceBundler.saveState(target, state);
    }

    public static void restoreState(DownloadUploadService target, Bundle state) {
        DownloadUploadServiceBundler.restoreState(target, state);
    }


    public static void inject(ScheduleSubscribeFragment target) {
        ScheduleSubscribeFragmentBundler.Parser parser = ScheduleSubscribeFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static ScheduleSubscribeFragmentBundler.Builder scheduleSubscribeFragment() {
        return ScheduleSubscribeFragmentBundler.build();
    }

    public static Bundle saveState(ScheduleSubscribeFragment target, Bundle state) {
        return ScheduleSubscribeFragmentBundler.saveState(target, state);
    }

    public static void restoreState(ScheduleSubscribeFragment target, Bundle state) {
        ScheduleSubscribeFragmentBundler.restoreState(target, state);
    }


    public static void inject(WorkflowDetailActivity target) {
        WorkflowDetailActivityBundler.Parser parser = WorkflowDetailActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static WorkflowDetailActivityBundler.Builder workflowDetailActivity(String mId, String mWorkId, int status, ArrayList<WorkflowFlowNodeEntity> currentWorkFlowNodes, NewWorkflowDetailInfoEntity mDetailInfoEntity) {
        return WorkflowDetailActivityBundler.build()
                .mId(mId)
                .mWorkId(mWorkId)
                .status(status)
                .currentWorkFlowNodes(currentWorkFlowNodes)
                .mDetailInfoEntity(mDetailInfoEntity);
    }

    public static Bundle saveState(WorkflowDetailActivity target, Bundle state) {
        return WorkflowDetailActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkflowDetailActivity target, Bundle state) {
        WorkflowDetailActivityBundler.restoreState(target, state);
    }


    public static void inject(InviteExtendFragment target) {
        InviteExtendFragmentBundler.Parser parser = InviteExtendFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static InviteExtendFragmentBundler.Builder inviteExtendFragment(String mSourceId, Class mClass, int mInviteType, int mode) {
        return InviteExtendFragmentBundler.build()
                .sourceId(mSourceId)
                .clazz(mClass)
                .inviteType(mInviteType)
                .mode(mode);
    }

    public static Bundle saveState(InviteExtendFragment target, Bundle state) {
        return InviteExtendFragmentBundler.saveState(target, state);
    }

    public static void restoreState(InviteExtendFragment target, Bundle state) {
        InviteExtendFragmentBundler.restoreState(target, state);
    }


    public static void inject(ChatHistoryPagerFragment target) {
        ChatHistoryPagerFragmentBundler.Parser parser = ChatHistoryPagerFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static ChatHistoryPagerFragmentBundler.Builder chatHistoryPagerFragment(Session mSession) {
        return ChatHistoryPagerFragmentBundler.build()
                .mSession(mSession);
    }

    public static Bundle saveState(ChatHistoryPagerFragment target, Bundle state) {
        return ChatHistoryPagerFragmentBundler.saveState(target, state);
    }

    public static void restoreState(ChatHistoryPagerFragment target, Bundle state) {
        ChatHistoryPagerFragmentBundler.restoreState(target, state);
    }


    public static void inject(WorkFlowDoDetailsDialogFragment target) {
        WorkFlowDoDetailsDialogFragmentBundler.Parser parser = WorkFlowDoDetailsDialogFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static WorkFlowDoDetailsDialogFragmentBundler.Builder workFlowDoDetailsDialogFragment(String mAppId, String mWorksheetId, WorkSheetView mWorkSheetView, int mGetType) {
        return WorkFlowDoDetailsDialogFragmentBundler.build()
                .mAppId(mAppId)
                .mWorksheetId(mWorksheetId)
                .mWorkSheetView(mWorkSheetView)
                .mGetType(mGetType);
    }

    public static Bundle saveState(WorkFlowDoDetailsDialogFragment target, Bundle state) {
        return WorkFlowDoDetailsDialogFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorkFlowDoDetailsDialogFragment target, Bundle state) {
        WorkFlowDoDetailsDialogFragmentBundler.restoreState(target, state);
    }


    public static void inject(PushSettingsActivity target) {
        PushSettingsActivityBundler.Parser parser = PushSettingsActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static PushSettingsActivityBundler.Builder pushSettingsActivity() {
        return PushSettingsActivityBundler.build();
    }

    public static Bundle saveState(PushSettingsActivity target, Bundle state) {
        return PushSettingsActivityBundler.saveState(target, state);
    }

    public static void restoreState(PushSettingsActivity target, Bundle state) {
        PushSettingsActivityBundler.restoreState(target, state);
    }


    public static void inject(ChatFileActivity target) {
        ChatFileActivityBundler.Parser parser = ChatFileActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static ChatFileActivityBundler.Builder chatFileActivity(String mSessionId) {
        return ChatFileActivityBundler.build()
                .mSessionId(mSessionId);
    }

    public static Bundle saveState(ChatFileActivity target, Bundle state) {
        return ChatFileActivityBundler.saveState(target, state);
    }

    public static void restoreState(ChatFileActivity target, Bundle state) {
        ChatFileActivityBundler.restoreState(target, state);
    }


    public static void inject(EditShareFolderActivity target) {
        EditShareFolderActivityBundler.Parser parser = EditShareFolderActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static EditShareFolderActivityBundler.Builder editShareFolderActivity(String folderId) {
        return EditShareFolderActivityBundler.build()
                .folderId(folderId);
    }

    public static Bundle saveState(EditShareFolderActivity target, Bundle state) {
        return EditShareFolderActivityBundler.saveState(target, state);
    }

    public static void restoreState(EditShareFolderActivity target, Bundle state) {
        EditShareFolderActivityBundler.restoreState(target, state);
    }


    public static void inject(WorksheetRelatedFiledFragment target) {
        WorksheetRelatedFiledFragmentBundler.Parser parser = WorksheetRelatedFiledFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static WorksheetRelatedFiledFragmentBundler.Builder worksheetRelatedFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetRelatedFiledFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorksheetRelatedFiledFragment target, Bundle state) {
        return WorksheetRelatedFiledFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorksheetRelatedFiledFragment target, Bundle state) {
        WorksheetRelatedFiledFragmentBundler.restoreState(target, state);
    }


    public static void inject(WorkSheetViewDataSetActivity target) {
        WorkSheetViewDataSetActivityBundler.Parser parser = WorkSheetViewDataSetActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static WorkSheetViewDataSetActivityBundler.Builder workSheetViewDataSetActivity(WorksheetTemplateEntity mWorksheetTemplateEntity, WorkSheetView mWorkSheetView, String mProjectId, String mId, Class mClass, String mAppId, String mWorkSheetId) {
        return WorkSheetViewDataSetActivityBundler.build()
                .mWorksheetTemplateEntity(mWorksheetTemplateEntity)
                .mWorkSheetView(mWorkSheetView)
                .mProjectId(mProjectId)
                .mId(mId)
                .mClass(mClass)
                .mAppId(mAppId)
                .mWorkSheetId(mWorkSheetId);
    }

    public static Bundle saveState(WorkSheetViewDataSetActivity target, Bundle state) {
        return WorkSheetViewDataSetActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetViewDataSetActivity target, Bundle state) {
        WorkSheetViewDataSetActivityBundler.restoreState(target, state);
    }


    public static void inject(WorkBenchRecordFilterFragment target) {
        WorkBenchRecordFilterFragmentBundler.Parser parser = WorkBenchRecordFilterFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static WorkBenchRecordFilterFragmentBundler.Builder workBenchRecordFilterFragment() {
        return WorkBenchRecordFilterFragmentBundler.build();
    }

    public static Bundle saveState(WorkBenchRecordFilterFragment target, Bundle state) {
        return WorkBenchRecordFilterFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorkBenchRecordFilterFragment target, Bundle state) {
        WorkBenchRecordFilterFragmentBundler.restoreState(target, state);
    }


    public static void inject(SelectApiDropDownActivity target) {
        SelectApiDropDownActivityBundler.Parser parser = SelectApiDropDownActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static SelectApiDropDownActivityBundler.Builder selectApiDropDownActivity(WorksheetTemplateControl mControl, Class mClass, String mEventBusId) {
        return SelectApiDropDownActivityBundler.build()
                .mControl(mControl)
                .mClass(mClass)
                .mEventBusId(mEventBusId);
    }

    public static Bundle saveState(SelectApiDropDownActivity target, Bundle state) {
        return SelectApiDropDownActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectApiDropDownActivity target, Bundle state) {
        SelectApiDropDownActivityBundler.restoreState(target, state);
    }


    public static void inject(WorksheetTimeRangeDefaultActivity target) {
        WorksheetTimeRangeDefaultActivityBundler.Parser parser = WorksheetTimeRangeDefaultActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static WorksheetTimeRangeDefaultActivityBundler.Builder worksheetTimeRangeDefaultActivity(Class mClass, String mId, int mEnumDefault, int mTaskType, String mStartTime, String mEndTime) {
        return WorksheetTimeRangeDefaultActivityBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mEnumDefault(mEnumDefault)
                .mTaskType(mTaskType)
                .mStartTime(mStartTime)
                .mEndTime(mEndTime);
    }

    public static Bundle saveState(WorksheetTimeRangeDefaultActivity target, Bundle state) {
        return WorksheetTimeRangeDefaultActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorksheetTimeRangeDefaultActivity target, Bundle state) {
        WorksheetTimeRangeDefaultActivityBundler.restoreState(target, state);
    }


    public static void inject(WorksheetRemarkFiledFragment target) {
        WorksheetRemarkFiledFragmentBundler.Parser parser = WorksheetRemarkFiledFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static WorksheetRemarkFiledFragmentBundler.Builder worksheetRemarkFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetRemarkFiledFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorksheetRemarkFiledFragment target, Bundle state) {
        return WorksheetRemarkFiledFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorksheetRemarkFiledFragment target, Bundle state) {
        WorksheetRemarkFiledFragmentBundler.restoreState(target, state);
    }


    public static void inject(ProjectTaskStageViewActivity target) {
        ProjectTaskStageViewActivityBundler.Parser parser = ProjectTaskStageViewActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static ProjectTaskStageViewActivityBundler.Builder projectTaskStageViewActivity(String projectId, String companyId) {
        return ProjectTaskStageViewActivityBundler.build()
                .projectId(projectId)
                .companyId(companyId);
    }

    public static Bundle saveState(ProjectTaskStageViewActivity target, Bundle state) {
        return ProjectTaskStageViewActivityBundler.saveState(target, state);
    }

    public static void restoreState(ProjectTaskStageViewActivity target, Bundle state) {
        ProjectTaskStageViewActivityBundler.restoreState(target, state);
    }


    public static void inject(NotificationConfigActivity target) {
        NotificationConfigActivityBundler.Parser parser = NotificationConfigActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static NotificationConfigActivityBundler.Builder notificationConfigActivity() {
        return NotificationConfigActivityBundler.build();
    }

    public static Bundle saveState(NotificationConfigActivity target, Bundle state) {
        return NotificationConfigActivityBundler.saveState(target, state);
    }

    public static void restoreState(NotificationConfigActivity target, Bundle state) {
        NotificationConfigActivityBundler.restoreState(target, state);
    }


    public static void inject(ApkEmptyFragment target) {
        ApkEmptyFragmentBundler.Parser parser = ApkEmptyFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static ApkEmptyFragmentBundler.Builder apkEmptyFragment() {
        return ApkEmptyFragmentBundler.build();
    }

    public static Bundle saveState(ApkEmptyFragment target, Bundle state) {
        return ApkEmptyFragmentBundler.saveState(target, state);
    }

    public static void restoreState(ApkEmptyFragment target, Bundle state) {
        ApkEmptyFragmentBundler.restoreState(target, state);
    }

}
