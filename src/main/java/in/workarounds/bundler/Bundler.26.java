package in.workarounds.bundler;

import android.content.Intent;
import android.os.Bundle;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.addressbook.NewContactActivity;
import com.lorbedor.presentation.ui.addressbook.NewContactActivityBundler;
import com.lorbedor.presentation.ui.app.AppRolesActivity;
import com.lorbedor.presentation.ui.app.AppRolesActivityBundler;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleFragment;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.DownloadedFragment;
import com.lorbedor.presentation.ui.knowledge.DownloadedFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragment;
import com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragmentBundler;
import com.lorbedor.presentation.ui.login.CountrySelectActivity;
import com.lorbedor.presentation.ui.login.CountrySelectActivityBundler;
import com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment;
import com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragmentBundler;
import com.lorbedor.presentation.ui.message.MessageWorksheetActivity;
import com.lorbedor.presentation.ui.message.MessageWorksheetActivityBundler;
import com.lorbedor.presentation.ui.other.FeedbackActivity;
import com.lorbedor.presentation.ui.other.FeedbackActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleActivityBundler;
import com.lorbedor.presentation.ui.task.AddTaskTagActivity;
import com.lorbedor.presentation.ui.task.AddTaskTagActivityBundler;
import com.lorbedor.presentation.ui.task.SubordinateTaskActivity;
import com.lorbedor.presentation.ui.task.SubordinateTaskActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkFlowNodeUserActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkFlowNodeUserActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetReportDateRangeActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetReportDateRangeActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSunRowFullActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSunRowFullActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.AddWorksheetFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.AddWorksheetFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectApiDropDownResultFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectApiDropDownResultFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadService;
import com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadServiceBundler;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelSelectDatasFragment;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelSelectDatasFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivityBundler;
import com.lorbedor.widget.adapter.GridCustomBtnViewsFactory;
import com.lorbedor.widget.adapter.GridCustomBtnViewsFactoryBundler;

import java.util.ArrayList;

/**
 * The convenience class for saving and retrieving object states using static methods.
 */
@SuppressWarnings("all")
public class Bundler {
    /**
     * Activities are injected from the launching Intent. When the parser reports null, into() is
     * skipped, so the activity's fields keep their declared defaults.
     */
    public static void inject(SelectWorkFlowNodeUserActivity target) {
        SelectWorkFlowNodeUserActivityBundler.Parser bundlerParser = SelectWorkFlowNodeUserActivityBundler.parse(target.getIntent());
        // This guard is the only place that stops into() from running when there is nothing to
        // read. Every inject overload below repeats it.
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    /**
     * Each argument is passed to the builder setter of the same name. Callers must pass them in
     * the declared order, because three of the four are loosely typed and a swap of the two
     * Strings compiles silently.
     */
    public static SelectWorkFlowNodeUserActivityBundler.Builder selectWorkFlowNodeUserActivity(ArrayList<Contact> mCurrentUsersList, String mProjectId, String mEventBusId, Class mClass) {
        return SelectWorkFlowNodeUserActivityBundler.build()
            .mCurrentUsersList(mCurrentUsersList)
            .mProjectId(mProjectId)
            .mEventBusId(mEventBusId)
            .mClass(mClass);
    }

    /**
     * Returns whatever the generated bundler returns for dst. Callers should use the returned
     * Bundle rather than assume dst was filled in place.
     */
    public static Bundle saveState(SelectWorkFlowNodeUserActivity src, Bundle dst) {
        return SelectWorkFlowNodeUserActivityBundler.saveState(src, dst);
    }

    /**
     * Pairs with saveState. The Bundle passed in should be one produced by saveState for the same
     * type, since that is where the fields were written.
     */
    public static void restoreState(SelectWorkFlowNodeUserActivity target, Bundle savedInstanceState) {
        SelectWorkFlowNodeUserActivityBundler.restoreState(target, savedInstanceState);
    }

    public static void inject(SelectCalendarViewColorFiledActivity target) {
        SelectCalendarViewColorFiledActivityBundler.Parser bundlerParser = SelectCalendarViewColorFiledActivityBundler.parse(target.getIntent());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    /**
     * All four arguments are Strings, so their order is the only thing tying each value to its
     * field.
     */
    public static SelectCalendarViewColorFiledActivityBundler.Builder selectCalendarViewColorFiledActivity(String mEventBusId, String mSelectColorId, String mWorkSheetId, String mProjectId) {
        return SelectCalendarViewColorFiledActivityBundler.build()
            .mEventBusId(mEventBusId)
            .mSelectColorId(mSelectColorId)
            .mWorkSheetId(mWorkSheetId)
            .mProjectId(mProjectId);
    }

    public static Bundle saveState(SelectCalendarViewColorFiledActivity src, Bundle dst) {
        return SelectCalendarViewColorFiledActivityBundler.saveState(src, dst);
    }

    public static void restoreState(SelectCalendarViewColorFiledActivity target, Bundle savedInstanceState) {
        SelectCalendarViewColorFiledActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Fragments are injected from getArguments(), not from an Intent. Arguments must be set before
     * this runs, or the parser reports null and no fields are written.
     */
    public static void inject(WorkSheetRecordDetailFragment target) {
        WorkSheetRecordDetailFragmentBundler.Parser bundlerParser = WorkSheetRecordDetailFragmentBundler.parse(target.getArguments());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    /**
     * The two int arguments are passed through in order, get type then sheet record type. Swapping
     * them compiles but changes which field each value lands in.
     */
    public static WorkSheetRecordDetailFragmentBundler.Builder workSheetRecordDetailFragment(String mWorkSheetId, int mGetType, int mSheetRecordType) {
        return WorkSheetRecordDetailFragmentBundler.build()
            .mWorkSheetId(mWorkSheetId)
            .mGetType(mGetType)
            .mSheetRecordType(mSheetRecordType);
    }

    public static Bundle saveState(WorkSheetRecordDetailFragment src, Bundle dst) {
        return WorkSheetRecordDetailFragmentBundler.saveState(src, dst);
    }

    public static void restoreState(WorkSheetRecordDetailFragment target, Bundle savedInstanceState) {
        WorkSheetRecordDetailFragmentBundler.restoreState(target, savedInstanceState);
    }

    public static void inject(DownloadedFragment target) {
        DownloadedFragmentBundler.Parser bundlerParser = DownloadedFragmentBundler.parse(target.getArguments());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    /**
     * There are no required arguments. The builder starts empty, and any extras are set on the
     * returned Builder before it is used.
     */
    public static DownloadedFragmentBundler.Builder downloadedFragment() {
        return DownloadedFragmentBundler.build();
    }

    public static Bundle saveState(DownloadedFragment src, Bundle dst) {
        return DownloadedFragmentBundler.saveState(src, dst);
    }

    public static void restoreState(DownloadedFragment target, Bundle savedInstanceState) {
        DownloadedFragmentBundler.restoreState(target, savedInstanceState);
    }

    public static void inject(AddTaskTagActivity target) {
        AddTaskTagActivityBundler.Parser bundlerParser = AddTaskTagActivityBundler.parse(target.getIntent());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    /**
     * The selected tag list is handed to the builder as the same ArrayList reference the caller
     * passes in.
     */
    public static AddTaskTagActivityBundler.Builder addTaskTagActivity(String mTaskId, ArrayList<TaskTagVM> mSelectedTagList) {
        return AddTaskTagActivityBundler.build()
            .mTaskId(mTaskId)
            .mSelectedTagList(mSelectedTagList);
    }

    public static Bundle saveState(AddTaskTagActivity src, Bundle dst) {
        return AddTaskTagActivityBundler.saveState(src, dst);
    }

    public static void restoreState(AddTaskTagActivity target, Bundle savedInstanceState) {
        AddTaskTagActivityBundler.restoreState(target, savedInstanceState);
    }

    public static void inject(AppRolesActivity target) {
        AppRolesActivityBundler.Parser bundlerParser = AppRolesActivityBundler.parse(target.getIntent());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    /**
     * The app detail object comes first, followed by the app id and the project id, in the order
     * they are set on the builder.
     */
    public static AppRolesActivityBundler.Builder appRolesActivity(AppDetailData mAppDetailData, String mAppId, String mProjectId) {
        return AppRolesActivityBundler.build()
            .mAppDetailData(mAppDetailData)
            .mAppId(mAppId)
            .mProjectId(mProjectId);
    }

    public static Bundle saveState(AppRolesActivity src, Bundle dst) {
        return AppRolesActivityBundler.saveState(src, dst);
    }

    public static void restoreState(AppRolesActivity target, Bundle savedInstanceState) {
        AppRolesActivityBundler.restoreState(target, savedInstanceState);
    }

    public static void inject(MessageWorksheetActivity target) {
        MessageWorksheetActivityBundler.Parser bundlerParser = MessageWorksheetActivityBundler.parse(target.getIntent());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    /**
     * Returns an empty builder; any optional values are added by the caller on the returned
     * Builder.
     */
    public static MessageWorksheetActivityBundler.Builder messageWorksheetActivity() {
        return MessageWorksheetActivityBundler.build();
    }

    public static Bundle saveState(MessageWorksheetActivity src, Bundle dst) {
        return MessageWorksheetActivityBundler.saveState(src, dst);
    }

    public static void restoreState(MessageWorksheetActivity target, Bundle savedInstanceState) {
        MessageWorksheetActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Unlike the activity and fragment overloads, this one reads from a caller-supplied Bundle
     * instead of an Intent or fragment arguments. When the parser reports null, the target keeps
     * its current field values.
     */
    public static void inject(GridCustomBtnViewsFactory target, Bundle savedInstanceState) {
        // The Bundle comes straight from the caller, so whatever state it holds decides what
        // into() writes.
        GridCustomBtnViewsFactoryBundler.Parser bundlerParser = GridCustomBtnViewsFactoryBundler.parse(savedInstanceState);
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    /**
     * Returns an empty builder. Its values reach the factory through the Bundle-based inject
     * above, not through an Intent.
     */
    public static GridCustomBtnViewsFactoryBundler.Builder gridCustomBtnViewsFactory() {
        return GridCustomBtnViewsFactoryBundler.build();
    }

    public static Bundle saveState(GridCustomBtnViewsFactory src, Bundle dst) {
        return GridCustomBtnViewsFactoryBundler.saveState(src, dst);
    }

    public static void restoreState(GridCustomBtnViewsFactory target, Bundle savedInstanceState) {
        GridCustomBtnViewsFactoryBundler.restoreState(target, savedInstanceState);
    }

    public static void inject(SubordinateTaskActivity target) {
        SubordinateTaskActivityBundler.Parser bundlerParser = SubordinateTaskActivityBundler.parse(target.getIntent());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    /**
     * The project id comes first, then the settings list, matching the builder chain.
     */
    public static SubordinateTaskActivityBundler.Builder subordinateTaskActivity(String mProjectId, ArrayList<SubordniteTaskSetting> mSubordniteTaskSettings) {
        return SubordinateTaskActivityBundler.build()
            .mProjectId(mProjectId)
            .mSubordniteTaskSettings(mSubordniteTaskSettings);
    }

    public static Bundle saveState(SubordinateTaskActivity src, Bundle dst) {
        return SubordinateTaskActivityBundler.saveState(src, dst);
    }

    public static void restoreState(SubordinateTaskActivity target, Bundle savedInstanceState) {
        SubordinateTaskActivityBundler.restoreState(target, savedInstanceState);
    }

    public static void inject(CountrySelectActivity target) {
        CountrySelectActivityBundler.Parser bundlerParser = CountrySelectActivityBundler.parse(target.getIntent());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    public static CountrySelectActivityBundler.Builder countrySelectActivity() {
        return CountrySelectActivityBundler.build();
    }

    public static Bundle saveState(CountrySelectActivity src, Bundle dst) {
        return CountrySelectActivityBundler.saveState(src, dst);
    }

    public static void restoreState(CountrySelectActivity target, Bundle savedInstanceState) {
        CountrySelectActivityBundler.restoreState(target, savedInstanceState);
    }

    public static void inject(WorkSheetSunRowFullActivity target) {
        WorkSheetSunRowFullActivityBundler.Parser bundlerParser = WorkSheetSunRowFullActivityBundler.parse(target.getIntent());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    /**
     * There are eight positional arguments, including two booleans and four Strings. Swapping
     * adjacent values of the same type compiles, so callers must follow this exact order: class,
     * event bus id, control id, app id, worksheet id, add flag, entity name, edit flag.
     */
    public static WorkSheetSunRowFullActivityBundler.Builder workSheetSunRowFullActivity(Class mClass, String mEventBusId, String mControlId, String mAppId, String mWorkSheetId, boolean isAddRecord, String mEntityName, boolean mHasPermissionEdit) {
        return WorkSheetSunRowFullActivityBundler.build()
            .mClass(mClass)
            .mEventBusId(mEventBusId)
            .mControlId(mControlId)
            .mAppId(mAppId)
            .mWorkSheetId(mWorkSheetId)
            .isAddRecord(isAddRecord)
            .mEntityName(mEntityName)
            .mHasPermissionEdit(mHasPermissionEdit);
    }

    public static Bundle saveState(WorkSheetSunRowFullActivity src, Bundle dst) {
        return WorkSheetSunRowFullActivityBundler.saveState(src, dst);
    }

    public static void restoreState(WorkSheetSunRowFullActivity target, Bundle savedInstanceState) {
        WorkSheetSunRowFullActivityBundler.restoreState(target, savedInstanceState);
    }

    public static void inject(KnowledgeCenterFragment target) {
        KnowledgeCenterFragmentBundler.Parser bundlerParser = KnowledgeCenterFragmentBundler.parse(target.getArguments());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    public static KnowledgeCenterFragmentBundler.Builder knowledgeCenterFragment() {
        return KnowledgeCenterFragmentBundler.build();
    }

    public static Bundle saveState(KnowledgeCenterFragment src, Bundle dst) {
        return KnowledgeCenterFragmentBundler.saveState(src, dst);
    }

    public static void restoreState(KnowledgeCenterFragment target, Bundle savedInstanceState) {
        KnowledgeCenterFragmentBundler.restoreState(target, savedInstanceState);
    }

    public static void inject(FeedbackActivity target) {
        FeedbackActivityBundler.Parser bundlerParser = FeedbackActivityBundler.parse(target.getIntent());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    public static FeedbackActivityBundler.Builder feedbackActivity() {
        return FeedbackActivityBundler.build();
    }

    public static Bundle saveState(FeedbackActivity src, Bundle dst) {
        return FeedbackActivityBundler.saveState(src, dst);
    }

    public static void restoreState(FeedbackActivity target, Bundle savedInstanceState) {
        FeedbackActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Services have no getIntent(), so the caller passes the Intent it received. When the parser
     * reports null, the service's fields are left untouched.
     */
    public static void inject(WorkSheetAttachmentUploadService target, Intent intent) {
        WorkSheetAttachmentUploadServiceBundler.Parser bundlerParser = WorkSheetAttachmentUploadServiceBundler.parse(intent);
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    /**
     * Returns an empty builder for the service. Values set here reach the service through the
     * Intent later passed to inject.
     */
    public static WorkSheetAttachmentUploadServiceBundler.Builder workSheetAttachmentUploadService() {
        return WorkSheetAttachmentUploadServiceBundler.build();
    }

    public static Bundle saveState(WorkSheetAttachmentUploadService src, Bundle dst) {
        return WorkSheetAttachmentUploadServiceBundler.saveState(src, dst);
    }

    public static void restoreState(WorkSheetAttachmentUploadService target, Bundle savedInstanceState) {
        WorkSheetAttachmentUploadServiceBundler.restoreState(target, savedInstanceState);
    }

    public static void inject(AppBottomGuideStyleFragment target) {
        AppBottomGuideStyleFragmentBundler.Parser bundlerParser = AppBottomGuideStyleFragmentBundler.parse(target.getArguments());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    /**
     * The single HomeApp argument is the only value set on this builder.
     */
    public static AppBottomGuideStyleFragmentBundler.Builder appBottomGuideStyleFragment(HomeApp mHomeApp) {
        return AppBottomGuideStyleFragmentBundler.build()
            .mHomeApp(mHomeApp);
    }

    public static Bundle saveState(AppBottomGuideStyleFragment src, Bundle dst) {
        return AppBottomGuideStyleFragmentBundler.saveState(src, dst);
    }

    public static void restoreState(AppBottomGuideStyleFragment target, Bundle savedInstanceState) {
        AppBottomGuideStyleFragmentBundler.restoreState(target, savedInstanceState);
    }

    public static void inject(NewContactActivity target) {
        NewContactActivityBundler.Parser bundlerParser = NewContactActivityBundler.parse(target.getIntent());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    public static NewContactActivityBundler.Builder newContactActivity() {
        return NewContactActivityBundler.build();
    }

    public static Bundle saveState(NewContactActivity src, Bundle dst) {
        return NewContactActivityBundler.saveState(src, dst);
    }

    public static void restoreState(NewContactActivity target, Bundle savedInstanceState) {
        NewContactActivityBundler.restoreState(target, savedInstanceState);
    }

    public static void inject(ScheduleActivity target) {
        ScheduleActivityBundler.Parser bundlerParser = ScheduleActivityBundler.parse(target.getIntent());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    public static ScheduleActivityBundler.Builder scheduleActivity() {
        return ScheduleActivityBundler.build();
    }

    public static Bundle saveState(ScheduleActivity src, Bundle dst) {
        return ScheduleActivityBundler.saveState(src, dst);
    }

    public static void restoreState(ScheduleActivity target, Bundle savedInstanceState) {
        ScheduleActivityBundler.restoreState(target, savedInstanceState);
    }

    public static void inject(SelectWorkSheetReportDateRangeActivity target) {
        SelectWorkSheetReportDateRangeActivityBundler.Parser bundlerParser = SelectWorkSheetReportDateRangeActivityBundler.parse(target.getIntent());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    /**
     * The single report argument is the only value set on this builder.
     */
    public static SelectWorkSheetReportDateRangeActivityBundler.Builder selectWorkSheetReportDateRangeActivity(WorkSheetReport mWorkSheetReport) {
        return SelectWorkSheetReportDateRangeActivityBundler.build()
            .mWorkSheetReport(mWorkSheetReport);
    }

    public static Bundle saveState(SelectWorkSheetReportDateRangeActivity src, Bundle dst) {
        return SelectWorkSheetReportDateRangeActivityBundler.saveState(src, dst);
    }

    public static void restoreState(SelectWorkSheetReportDateRangeActivity target, Bundle savedInstanceState) {
        SelectWorkSheetReportDateRangeActivityBundler.restoreState(target, savedInstanceState);
    }

    public static void inject(SelectApiDropDownResultFragment target) {
        SelectApiDropDownResultFragmentBundler.Parser bundlerParser = SelectApiDropDownResultFragmentBundler.parse(target.getArguments());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    /**
     * The raw Class parameter accepts any class. The control and event bus id are set in the order
     * given here.
     */
    public static SelectApiDropDownResultFragmentBundler.Builder selectApiDropDownResultFragment(WorksheetTemplateControl mControl, Class mClass, String mEventBusId) {
        return SelectApiDropDownResultFragmentBundler.build()
            .mControl(mControl)
            .mClass(mClass)
            .mEventBusId(mEventBusId);
    }

    public static Bundle saveState(SelectApiDropDownResultFragment src, Bundle dst) {
        return SelectApiDropDownResultFragmentBundler.saveState(src, dst);
    }

    public static void restoreState(SelectApiDropDownResultFragment target, Bundle savedInstanceState) {
        SelectApiDropDownResultFragmentBundler.restoreState(target, savedInstanceState);
    }

    public static void inject(RegisterIdentifyCodeFragment target) {
        RegisterIdentifyCodeFragmentBundler.Parser bundlerParser = RegisterIdentifyCodeFragmentBundler.parse(target.getArguments());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    /**
     * The account String is the only value set on this builder.
     */
    public static RegisterIdentifyCodeFragmentBundler.Builder registerIdentifyCodeFragment(String account) {
        return RegisterIdentifyCodeFragmentBundler.build()
            .account(account);
    }

    public static Bundle saveState(RegisterIdentifyCodeFragment src, Bundle dst) {
        return RegisterIdentifyCodeFragmentBundler.saveState(src, dst);
    }

    public static void restoreState(RegisterIdentifyCodeFragment target, Bundle savedInstanceState) {
        RegisterIdentifyCodeFragmentBundler.restoreState(target, savedInstanceState);
    }

    public static void inject(AddWorksheetFragment target) {
        AddWorksheetFragmentBundler.Parser bundlerParser = AddWorksheetFragmentBundler.parse(target.getArguments());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    /**
     * mClass is a raw Class. The two String ids that follow are only told apart by position.
     */
    public static AddWorksheetFragmentBundler.Builder addWorksheetFragment(Class mClass, String mId, String mWorksheetId) {
        return AddWorksheetFragmentBundler.build()
            .mClass(mClass)
            .mId(mId)
            .mWorksheetId(mWorksheetId);
    }

    public static Bundle saveState(AddWorksheetFragment src, Bundle dst) {
        return AddWorksheetFragmentBundler.saveState(src, dst);
    }

    public static void restoreState(AddWorksheetFragment target, Bundle savedInstanceState) {
        AddWorksheetFragmentBundler.restoreState(target, savedInstanceState);
    }

    public static void inject(MultipleLevelSelectDatasFragment target) {
        MultipleLevelSelectDatasFragmentBundler.Parser bundlerParser = MultipleLevelSelectDatasFragmentBundler.parse(target.getArguments());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    /**
     * The three String ids are followed by the record list entity. The ids are positional and
     * interchangeable to the compiler, so order matters.
     */
    public static MultipleLevelSelectDatasFragmentBundler.Builder multipleLevelSelectDatasFragment(String mAppId, String mWorkSheetId, String mControlId, WorksheetRecordListEntity moreEntity) {
        return MultipleLevelSelectDatasFragmentBundler.build()
            .mAppId(mAppId)
            .mWorkSheetId(mWorkSheetId)
            .mControlId(mControlId)
            .moreEntity(moreEntity);
    }

    public static Bundle saveState(MultipleLevelSelectDatasFragment src, Bundle dst) {
        return MultipleLevelSelectDatasFragmentBundler.saveState(src, dst);
    }

    public static void restoreState(MultipleLevelSelectDatasFragment target, Bundle savedInstanceState) {
        MultipleLevelSelectDatasFragmentBundler.restoreState(target, savedInstanceState);
    }
}
