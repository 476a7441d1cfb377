package in.workarounds.bundler;
import android.os.Bundle;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.addressbook.InviteContactsFragment;
import com.lorbedor.presentation.ui.addressbook.InviteContactsFragmentBundler;
import com.lorbedor.presentation.ui.camera2.Camera2RecordActivity;
import com.lorbedor.presentation.ui.camera2.Camera2RecordActivityBundler;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.NewHomeActivityBundler;
import com.lorbedor.presentation.ui.knowledge.KnowledgeActivity;
import com.lorbedor.presentation.ui.knowledge.KnowledgeActivityBundler;
import com.lorbedor.presentation.ui.knowledge.TransmissionCenterActivity;
import com.lorbedor.presentation.ui.knowledge.TransmissionCenterActivityBundler;
import com.lorbedor.presentation.ui.other.WebViewActivity;
import com.lorbedor.presentation.ui.other.WebViewActivityBundler;
import com.lorbedor.presentation.ui.post.PostFilterContainerFragment;
import com.lorbedor.presentation.ui.post.PostFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.preview.ImagePreviewWithOriginSelectionActivity;
import com.lorbedor.presentation.ui.preview.ImagePreviewWithOriginSelectionActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivityBundler;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivityBundler;
import com.lorbedor.presentation.ui.workflow.WorkFlowFinishedFragment;
import com.lorbedor.presentation.ui.workflow.WorkFlowFinishedFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.CreateEmptyWorksheetActivity;
import com.lorbedor.presentation.ui.worksheet.CreateEmptyWorksheetActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetBtnNameActivity;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetBtnNameActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetRowNameActivity;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetRowNameActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCustomFilterActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCustomFilterActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecordSearchActivity;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecordSearchActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSelectOptionRelevanceListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSelectOptionRelevanceListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarDayViewFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarDayViewFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.InputWorkSheetDateValueFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.InputWorkSheetDateValueFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilterOptionValueFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilterOptionValueFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragment2;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragment2Bundler;
import com.lorbedor.presentation.ui.worksheet.util.ClipBoardStringSplitActivity;
import com.lorbedor.presentation.ui.worksheet.util.ClipBoardStringSplitActivityBundler;

import java.util.ArrayList;

/**
 * Static entry point that groups the per-screen Bundler helpers in one class. Each screen gets up
 * to four methods: inject, a builder factory, saveState and restoreState. Every one of them only
 * forwards to the matching XxxBundler class. So behaviour such as key names, defaults and parcel
 * handling lives there and not here.
 */
public class Bundler {

    /**
     * Reads the launch extras from the activity's Intent into the target's fields. When the parser
     * reports isNull, injection is skipped and every field keeps its declared default. So a screen
     * started without extras does not fail here.
     */
    public static void inject(WorksheetRecordSearchActivity target) {
        WorksheetRecordSearchActivityBundler.Parser parser = WorksheetRecordSearchActivityBundler.parse(target.getIntent());
        // This guard is what lets a screen be started without any arguments. Removing it would
        // hand a null-backed parser to into(), and the shown code gives no sign that into() can
        // take that.
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The builder arguments are set in the same order as the parameters. Changing a parameter here
     * without changing WorksheetRecordSearchActivityBundler means callers stop compiling. Changing
     * it the other way leaves a field the builder never sets.
     */
    public static WorksheetRecordSearchActivityBundler.Builder worksheetRecordSearchActivity(String worksheetId, Class aClass, String id, WorksheetTemplateEntity templateEntity, int getType, WorkSheetView workSheetView, String appId, boolean isAppExpire) {
        return WorksheetRecordSearchActivityBundler.build().mWorksheetId(worksheetId).mClass(aClass).mId(id).mTemplateEntity(templateEntity).mGetType(getType).mWorkSheetView(workSheetView).mAppId(appId).isAppExpire(isAppExpire);
    }

    /**
     * Returns the Bundle that the generated helper returns, which may not be the same instance
     * that was passed in. Callers should use the return value and not assume state was changed in
     * place.
     */
    public static Bundle saveState(WorksheetRecordSearchActivity target, Bundle state) {
        return WorksheetRecordSearchActivityBundler.saveState(target, state);
    }

    /**
     * Call this to repopulate fields after recreation, before any code reads them. If it runs
     * after inject, it overwrites whatever inject set from the launch arguments.
     */
    public static void restoreState(WorksheetRecordSearchActivity target, Bundle state) {
        WorksheetRecordSearchActivityBundler.restoreState(target, state);
    }

    /**
     * Fragments are read from getArguments() and not from an Intent. So this only has values if
     * the fragment was built through its builder, with the arguments set before it was attached.
     */
    public static void inject(InviteContactsFragment target) {
        InviteContactsFragmentBundler.Parser parser = InviteContactsFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * inviteType is a plain int, and its allowed values are defined by InviteContactsFragment, not
     * here.
     */
    public static InviteContactsFragmentBundler.Builder inviteContactsFragment(int inviteType, String sourceId) {
        return InviteContactsFragmentBundler.build().inviteType(inviteType).sourceId(sourceId);
    }

    public static Bundle saveState(InviteContactsFragment target, Bundle state) {
        return InviteContactsFragmentBundler.saveState(target, state);
    }

    public static void restoreState(InviteContactsFragment target, Bundle state) {
        InviteContactsFragmentBundler.restoreState(target, state);
    }

    /**
     * Same pattern as the other activities. Fields are injected only when the Intent's parser is
     * not null.
     */
    public static void inject(WorkSheetCustomFilterActivity target) {
        WorkSheetCustomFilterActivityBundler.Parser parser = WorkSheetCustomFilterActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * canSavePublic and type are passed through unchanged. Whether a filter may be saved publicly
     * is decided by the receiving activity.
     */
    public static WorkSheetCustomFilterActivityBundler.Builder workSheetCustomFilterActivity(WorksheetTemplateEntity worksheetTemplateEntity, int type, boolean canSavePublic, String workSheetId) {
        return WorkSheetCustomFilterActivityBundler.build().mWorksheetTemplateEntity(worksheetTemplateEntity).mType(type).mCanSavePublic(canSavePublic).mWorkSheetId(workSheetId);
    }

    public static Bundle saveState(WorkSheetCustomFilterActivity target, Bundle state) {
        return WorkSheetCustomFilterActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetCustomFilterActivity target, Bundle state) {
        WorkSheetCustomFilterActivityBundler.restoreState(target, state);
    }

    /**
     * Reads fragment arguments. A fragment made with its bare constructor keeps its default field
     * values.
     */
    public static void inject(QuickSelectOptionRelevanceListFragment target) {
        QuickSelectOptionRelevanceListFragmentBundler.Parser parser = QuickSelectOptionRelevanceListFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The filter item and the current control are passed into the argument Bundle. Any change made
     * to them after build is not guaranteed to reach the fragment, because that depends on how the
     * generated code stores them.
     */
    public static QuickSelectOptionRelevanceListFragmentBundler.Builder quickSelectOptionRelevanceListFragment(WorkSheetFilterItem workSheetFilterItem, String workSheetId, WorksheetTemplateControl currentControl, String appId) {
        return QuickSelectOptionRelevanceListFragmentBundler.build().mWorkSheetFilterItem(workSheetFilterItem).mWorkSheetId(workSheetId).mCurrentControl(currentControl).mAppId(appId);
    }

    public static Bundle saveState(QuickSelectOptionRelevanceListFragment target, Bundle state) {
        return QuickSelectOptionRelevanceListFragmentBundler.saveState(target, state);
    }

    public static void restoreState(QuickSelectOptionRelevanceListFragment target, Bundle state) {
        QuickSelectOptionRelevanceListFragmentBundler.restoreState(target, state);
    }

    /**
     * KnowledgeActivity, CreateEmptyWorksheetActivity, ScheduleDetailActivity,
     * TransmissionCenterActivity and NewHomeActivity have builders that take no required
     * arguments. Any optional extras are set on the returned Builder by the caller.
     */
    public static void inject(KnowledgeActivity target) {
        KnowledgeActivityBundler.Parser parser = KnowledgeActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * No required arguments, so this returns an empty builder that the caller may extend.
     */
    public static KnowledgeActivityBundler.Builder knowledgeActivity() {
        return KnowledgeActivityBundler.build();
    }

    public static Bundle saveState(KnowledgeActivity target, Bundle state) {
        return KnowledgeActivityBundler.saveState(target, state);
    }

    public static void restoreState(KnowledgeActivity target, Bundle state) {
        KnowledgeActivityBundler.restoreState(target, state);
    }

    public static void inject(CreateEmptyWorksheetActivity target) {
        CreateEmptyWorksheetActivityBundler.Parser parser = CreateEmptyWorksheetActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    public static CreateEmptyWorksheetActivityBundler.Builder createEmptyWorksheetActivity() {
        return CreateEmptyWorksheetActivityBundler.build();
    }

    public static Bundle saveState(CreateEmptyWorksheetActivity target, Bundle state) {
        return CreateEmptyWorksheetActivityBundler.saveState(target, state);
    }

    public static void restoreState(CreateEmptyWorksheetActivity target, Bundle state) {
        CreateEmptyWorksheetActivityBundler.restoreState(target, state);
    }

    /**
     * PostFilterContainerFragment and WorkFlowFinishedFragment likewise have builders with no
     * required arguments.
     */
    public static void inject(PostFilterContainerFragment target) {
        PostFilterContainerFragmentBundler.Parser parser = PostFilterContainerFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    public static PostFilterContainerFragmentBundler.Builder postFilterContainerFragment() {
        return PostFilterContainerFragmentBundler.build();
    }

    public static Bundle saveState(PostFilterContainerFragment target, Bundle state) {
        return PostFilterContainerFragmentBundler.saveState(target, state);
    }

    public static void restoreState(PostFilterContainerFragment target, Bundle state) {
        PostFilterContainerFragmentBundler.restoreState(target, state);
    }

    public static void inject(ScheduleDetailActivity target) {
        ScheduleDetailActivityBundler.Parser parser = ScheduleDetailActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    public static ScheduleDetailActivityBundler.Builder scheduleDetailActivity() {
        return ScheduleDetailActivityBundler.build();
    }

    public static Bundle saveState(ScheduleDetailActivity target, Bundle state) {
        return ScheduleDetailActivityBundler.saveState(target, state);
    }

    public static void restoreState(ScheduleDetailActivity target, Bundle state) {
        ScheduleDetailActivityBundler.restoreState(target, state);
    }

    /**
     * The "2" suffix is part of the class name and must match the generated
     * WorksheetRecordFilterFragment2Bundler.
     */
    public static void inject(WorksheetRecordFilterFragment2 target) {
        WorksheetRecordFilterFragment2Bundler.Parser parser = WorksheetRecordFilterFragment2Bundler.parse(target.getArguments());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * options is an ArrayList, not a List, because the generated setter takes that concrete type.
     * Passing null relies on how the generated code handles a null list. selectSize and dataType
     * are passed through without checking their range.
     */
    public static WorksheetRecordFilterFragment2Bundler.Builder worksheetRecordFilterFragment2(Class aClass, String id, ArrayList<TaskProjectOption> options, String controlId, int dataType, int selectSize) {
        return WorksheetRecordFilterFragment2Bundler.build().mClass(aClass).mId(id).mOptions(options).mControlId(controlId).mDataType(dataType).mSelectSize(selectSize);
    }

    public static Bundle saveState(WorksheetRecordFilterFragment2 target, Bundle state) {
        return WorksheetRecordFilterFragment2Bundler.saveState(target, state);
    }

    public static void restoreState(WorksheetRecordFilterFragment2 target, Bundle state) {
        WorksheetRecordFilterFragment2Bundler.restoreState(target, state);
    }

    /**
     * EditWorkSheetRowNameActivity and EditWorkSheetBtnNameActivity both take only the previous
     * name as input. Their builders share the same parameter name but belong to separate Bundler
     * classes.
     */
    public static void inject(EditWorkSheetRowNameActivity target) {
        EditWorkSheetRowNameActivityBundler.Parser parser = EditWorkSheetRowNameActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    public static EditWorkSheetRowNameActivityBundler.Builder editWorkSheetRowNameActivity(String oldName) {
        return EditWorkSheetRowNameActivityBundler.build().mOldName(oldName);
    }

    public static Bundle saveState(EditWorkSheetRowNameActivity target, Bundle state) {
        return EditWorkSheetRowNameActivityBundler.saveState(target, state);
    }

    public static void restoreState(EditWorkSheetRowNameActivity target, Bundle state) {
        EditWorkSheetRowNameActivityBundler.restoreState(target, state);
    }

    /**
     * The single control argument is what the option list is built from, so the fragment should be
     * created through its builder.
     */
    public static void inject(SelectWorkSheetFilterOptionValueFragment target) {
        SelectWorkSheetFilterOptionValueFragmentBundler.Parser parser = SelectWorkSheetFilterOptionValueFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    public static SelectWorkSheetFilterOptionValueFragmentBundler.Builder selectWorkSheetFilterOptionValueFragment(WorksheetTemplateControl control) {
        return SelectWorkSheetFilterOptionValueFragmentBundler.build().mControl(control);
    }

    public static Bundle saveState(SelectWorkSheetFilterOptionValueFragment target, Bundle state) {
        return SelectWorkSheetFilterOptionValueFragmentBundler.saveState(target, state);
    }

    public static void restoreState(SelectWorkSheetFilterOptionValueFragment target, Bundle state) {
        SelectWorkSheetFilterOptionValueFragmentBundler.restoreState(target, state);
    }

    /**
     * appId, the worksheet and the view are all read from arguments. Leaving one out at build time
     * leaves that field at its default.
     */
    public static void inject(WorkSheetCalendarDayViewFragment target) {
        WorkSheetCalendarDayViewFragmentBundler.Parser parser = WorkSheetCalendarDayViewFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    public static WorkSheetCalendarDayViewFragmentBundler.Builder workSheetCalendarDayViewFragment(String appId, AppWorkSheet appWorkSheet, WorkSheetView workSheetView) {
        return WorkSheetCalendarDayViewFragmentBundler.build().mAppId(appId).mAppWorkSheet(appWorkSheet).mWorkSheetView(workSheetView);
    }

    public static Bundle saveState(WorkSheetCalendarDayViewFragment target, Bundle state) {
        return WorkSheetCalendarDayViewFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetCalendarDayViewFragment target, Bundle state) {
        WorkSheetCalendarDayViewFragmentBundler.restoreState(target, state);
    }

    public static void inject(TransmissionCenterActivity target) {
        TransmissionCenterActivityBundler.Parser parser = TransmissionCenterActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    public static TransmissionCenterActivityBundler.Builder transmissionCenterActivity() {
        return TransmissionCenterActivityBundler.build();
    }

    public static Bundle saveState(TransmissionCenterActivity target, Bundle state) {
        return TransmissionCenterActivityBundler.saveState(target, state);
    }

    public static void restoreState(TransmissionCenterActivity target, Bundle state) {
        TransmissionCenterActivityBundler.restoreState(target, state);
    }

    public static void inject(NewHomeActivity target) {
        NewHomeActivityBundler.Parser parser = NewHomeActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    public static NewHomeActivityBundler.Builder newHomeActivity() {
        return NewHomeActivityBundler.build();
    }

    public static Bundle saveState(NewHomeActivity target, Bundle state) {
        return NewHomeActivityBundler.saveState(target, state);
    }

    public static void restoreState(NewHomeActivity target, Bundle state) {
        NewHomeActivityBundler.restoreState(target, state);
    }

    /**
     * The taskId extra identifies the task whose checklist the activity shows.
     */
    public static void inject(NewTaskDetailCheckListActivity target) {
        NewTaskDetailCheckListActivityBundler.Parser parser = NewTaskDetailCheckListActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    public static NewTaskDetailCheckListActivityBundler.Builder newTaskDetailCheckListActivity(String taskId) {
        return NewTaskDetailCheckListActivityBundler.build().mTaskId(taskId);
    }

    public static Bundle saveState(NewTaskDetailCheckListActivity target, Bundle state) {
        return NewTaskDetailCheckListActivityBundler.saveState(target, state);
    }

    public static void restoreState(NewTaskDetailCheckListActivity target, Bundle state) {
        NewTaskDetailCheckListActivityBundler.restoreState(target, state);
    }

    /**
     * aClass and id identify the caller, and the same pair appears in several builders here, such
     * as the WebView and clipboard screens. callBackMode and currentUiMode are ints whose meaning
     * is defined by Camera2RecordActivity.
     */
    public static void inject(Camera2RecordActivity target) {
        Camera2RecordActivityBundler.Parser parser = Camera2RecordActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Parameter order matches the builder chain: callback mode, caller class, caller id, UI mode.
     */
    public static Camera2RecordActivityBundler.Builder camera2RecordActivity(int callBackMode, Class aClass, String id, int currentUiMode) {
        return Camera2RecordActivityBundler.build().mCallBackMode(callBackMode).mClass(aClass).mId(id).mCurrentUiMode(currentUiMode);
    }

    public static Bundle saveState(Camera2RecordActivity target, Bundle state) {
        return Camera2RecordActivityBundler.saveState(target, state);
    }

    public static void restoreState(Camera2RecordActivity target, Bundle state) {
        Camera2RecordActivityBundler.restoreState(target, state);
    }

    public static void inject(EditWorkSheetBtnNameActivity target) {
        EditWorkSheetBtnNameActivityBundler.Parser parser = EditWorkSheetBtnNameActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    public static EditWorkSheetBtnNameActivityBundler.Builder editWorkSheetBtnNameActivity(String oldName) {
        return EditWorkSheetBtnNameActivityBundler.build().mOldName(oldName);
    }

    public static Bundle saveState(EditWorkSheetBtnNameActivity target, Bundle state) {
        return EditWorkSheetBtnNameActivityBundler.saveState(target, state);
    }

    public static void restoreState(EditWorkSheetBtnNameActivity target, Bundle state) {
        EditWorkSheetBtnNameActivityBundler.restoreState(target, state);
    }

    public static void inject(WebViewActivity target) {
        WebViewActivityBundler.Parser parser = WebViewActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * fromClass and fromId record where the web view was opened from. The url is stored as given.
     */
    public static WebViewActivityBundler.Builder webViewActivity(String url, Class fromClass, String fromId) {
        return WebViewActivityBundler.build().mUrl(url).mFromClass(fromClass).mFromId(fromId);
    }

    public static Bundle saveState(WebViewActivity target, Bundle state) {
        return WebViewActivityBundler.saveState(target, state);
    }

    public static void restoreState(WebViewActivity target, Bundle state) {
        WebViewActivityBundler.restoreState(target, state);
    }

    /**
     * Reads rule and range types plus the control from arguments. The two ints are not checked
     * against each other here.
     */
    public static void inject(InputWorkSheetDateValueFragment target) {
        InputWorkSheetDateValueFragmentBundler.Parser parser = InputWorkSheetDateValueFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * ruleType and rangeType are both ints. Swapping them at the call site still compiles, so keep
     * the order when calling this.
     */
    public static InputWorkSheetDateValueFragmentBundler.Builder inputWorkSheetDateValueFragment(int ruleType, int rangeType, WorksheetTemplateControl control) {
        return InputWorkSheetDateValueFragmentBundler.build().mRuleType(ruleType).mRangeType(rangeType).mControl(control);
    }

    public static Bundle saveState(InputWorkSheetDateValueFragment target, Bundle state) {
        return InputWorkSheetDateValueFragmentBundler.saveState(target, state);
    }

    public static void restoreState(InputWorkSheetDateValueFragment target, Bundle state) {
        InputWorkSheetDateValueFragmentBundler.restoreState(target, state);
    }

    /**
     * aClass and id are passed as a pair identifying the requesting screen.
     */
    public static void inject(ClipBoardStringSplitActivity target) {
        ClipBoardStringSplitActivityBundler.Parser parser = ClipBoardStringSplitActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    public static ClipBoardStringSplitActivityBundler.Builder clipBoardStringSplitActivity(Class aClass, String id) {
        return ClipBoardStringSplitActivityBundler.build().mClass(aClass).mId(id);
    }

    public static Bundle saveState(ClipBoardStringSplitActivity target, Bundle state) {
        return ClipBoardStringSplitActivityBundler.saveState(target, state);
    }

    public static void restoreState(ClipBoardStringSplitActivity target, Bundle state) {
        ClipBoardStringSplitActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkFlowFinishedFragment target) {
        WorkFlowFinishedFragmentBundler.Parser parser = WorkFlowFinishedFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    public static WorkFlowFinishedFragmentBundler.Builder workFlowFinishedFragment() {
        return WorkFlowFinishedFragmentBundler.build();
    }

    public static Bundle saveState(WorkFlowFinishedFragment target, Bundle state) {
        return WorkFlowFinishedFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorkFlowFinishedFragment target, Bundle state) {
        WorkFlowFinishedFragmentBundler.restoreState(target, state);
    }

    /**
     * Only inject exists for ImagePreviewWithOriginSelectionActivity in this class. It has no
     * builder factory or state helpers here, so building and saving for this screen go through
     * ImagePreviewWithOriginSelectionActivityBundler directly.
     */
    public static void inject(ImagePreviewWithOriginSelectionActivity target) {
        ImagePreviewWithOriginSelectionActivityBundler.Parser parser = ImagePreviewWithOriginSelectionActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

}
