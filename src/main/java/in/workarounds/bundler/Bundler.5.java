package in.workarounds.bundler;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.presentation.ui.addressbook.GroupMemberActivity;
import com.lorbedor.presentation.ui.addressbook.GroupMemberActivityBundler;
import com.lorbedor.presentation.ui.addressbook.OtherCollaboratorsActivity;
import com.lorbedor.presentation.ui.addressbook.OtherCollaboratorsActivityBundler;
import com.lorbedor.presentation.ui.knowledge.KcSelectPicActivity;
import com.lorbedor.presentation.ui.knowledge.KcSelectPicActivityBundler;
import com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivity;
import com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivityBundler;
import com.lorbedor.presentation.ui.mine.GoToSystemNotifySettingActivity;
import com.lorbedor.presentation.ui.mine.GoToSystemNotifySettingActivityBundler;
import com.lorbedor.presentation.ui.other.AddressDetailinfoActivity;
import com.lorbedor.presentation.ui.other.AddressDetailinfoActivityBundler;
import com.lorbedor.presentation.ui.other.RichTextEditorActivity;
import com.lorbedor.presentation.ui.other.RichTextEditorActivityBundler;
import com.lorbedor.presentation.ui.post.SelectPostTagActivity;
import com.lorbedor.presentation.ui.post.SelectPostTagActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectAddressActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectAddressActivityBundler;
import com.lorbedor.presentation.ui.task.ColleagueTaskListActivity;
import com.lorbedor.presentation.ui.task.ColleagueTaskListActivityBundler;
import com.lorbedor.presentation.ui.task.StarTaskListActivity;
import com.lorbedor.presentation.ui.task.StarTaskListActivityBundler;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoListFragment;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.CommentReplyDialogActivity;
import com.lorbedor.presentation.ui.worksheet.CommentReplyDialogActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectAutoNumberDigitActivity;
import com.lorbedor.presentation.ui.worksheet.SelectAutoNumberDigitActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectCoverShowModeActivity;
import com.lorbedor.presentation.ui.worksheet.SelectCoverShowModeActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetControlsActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetControlsActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetOptionColorActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetOptionColorActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetTableViewFullActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetTableViewFullActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSearchContainerFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSearchContainerFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetReportDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetReportDetailFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAreaFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAreaFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardShowControlsActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardShowControlsActivityBundler;

import java.util.ArrayList;

/**
 * Static entry point that routes each screen type to its own generated Bundler class, so callers
 * use one name for building launch extras, reading them back and saving or restoring state. Every
 * method only delegates. Adding a screen means adding overloads here that match the generated
 * class's Builder, Parser, saveState and restoreState.
 */
public class Bundler {

    /**
     * Copies launch extras from the activity's intent into its fields. When the parser reports
     * nothing to read, the fields are left as they are, so their default values stay in place.
     */
    public static void inject(KnowledgeSettingActivity activity) {
        KnowledgeSettingActivityBundler.Parser parser = KnowledgeSettingActivityBundler.parse(activity.getIntent());
        // Guards against an intent with no matching extras, such as a screen started without this
        // builder. Calling into() without this check would apply an empty parse to the target.
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * Overloads with no arguments return a bare builder, so the caller adds any optional extras
     * before starting the screen.
     */
    public static KnowledgeSettingActivityBundler.Builder knowledgeSettingActivity() {
        return KnowledgeSettingActivityBundler.build();
    }

    /**
     * Writes the target's saved fields into the given state Bundle and returns what the generated
     * class returns. Call it from onSaveInstanceState so the values survive the screen being
     * recreated.
     */
    public static Bundle saveState(KnowledgeSettingActivity target, Bundle state) {
        return KnowledgeSettingActivityBundler.saveState(target, state);
    }

    /**
     * Reads the fields back from a state Bundle written by saveState. The key names must match on
     * both sides, so saveState and restoreState must come from the same generated class.
     */
    public static void restoreState(KnowledgeSettingActivity target, Bundle state) {
        KnowledgeSettingActivityBundler.restoreState(target, state);
    }

    /**
     * Same pattern as the other activity overloads: parse the intent, then copy the values only
     * when something was found.
     */
    public static void inject(ColleagueTaskListActivity activity) {
        ColleagueTaskListActivityBundler.Parser parser = ColleagueTaskListActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * Sets both the company and the colleague on the builder in one call. Either value may be null
     * here; this method does no checks on them.
     */
    public static ColleagueTaskListActivityBundler.Builder colleagueTaskListActivity(Company mCompany, Contact mColleague) {
        return ColleagueTaskListActivityBundler.build().mCompany(mCompany).mColleague(mColleague);
    }

    public static Bundle saveState(ColleagueTaskListActivity target, Bundle state) {
        return ColleagueTaskListActivityBundler.saveState(target, state);
    }

    public static void restoreState(ColleagueTaskListActivity target, Bundle state) {
        ColleagueTaskListActivityBundler.restoreState(target, state);
    }

    public static void inject(SelectCoverShowModeActivity activity) {
        SelectCoverShowModeActivityBundler.Parser parser = SelectCoverShowModeActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * Chains the id and the int mode value into the builder. The int is passed through unchanged,
     * with no range check at this level.
     */
    public static SelectCoverShowModeActivityBundler.Builder selectCoverShowModeActivity(String mId, int mConverType) {
        return SelectCoverShowModeActivityBundler.build().mId(mId).mConverType(mConverType);
    }

    public static Bundle saveState(SelectCoverShowModeActivity target, Bundle state) {
        return SelectCoverShowModeActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectCoverShowModeActivity target, Bundle state) {
        SelectCoverShowModeActivityBundler.restoreState(target, state);
    }

    /**
     * Fills the fragment's fields from its arguments Bundle. Call it once the fragment is attached
     * to its arguments, usually in onCreate.
     */
    public static void inject(NewWorkFlowToDoListFragment fragment) {
        // Fragments read from getArguments() rather than an intent, so the arguments Bundle must
        // be set before inject runs. If no arguments were set, isNull() lets the fragment keep its
        // defaults.
        NewWorkFlowToDoListFragmentBundler.Parser parser = NewWorkFlowToDoListFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * Both values are set on the builder here. A caller that needs neither should not use this
     * overload, since it always writes the int and the boolean.
     */
    public static NewWorkFlowToDoListFragmentBundler.Builder newWorkFlowToDoListFragment(int mToDoType, boolean mIsFinished) {
        return NewWorkFlowToDoListFragmentBundler.build().mToDoType(mToDoType).mIsFinished(mIsFinished);
    }

    public static Bundle saveState(NewWorkFlowToDoListFragment target, Bundle state) {
        return NewWorkFlowToDoListFragmentBundler.saveState(target, state);
    }

    public static void restoreState(NewWorkFlowToDoListFragment target, Bundle state) {
        NewWorkFlowToDoListFragmentBundler.restoreState(target, state);
    }

    public static void inject(StarTaskListActivity activity) {
        StarTaskListActivityBundler.Parser parser = StarTaskListActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    public static StarTaskListActivityBundler.Builder starTaskListActivity() {
        return StarTaskListActivityBundler.build();
    }

    public static Bundle saveState(StarTaskListActivity target, Bundle state) {
        return StarTaskListActivityBundler.saveState(target, state);
    }

    public static void restoreState(StarTaskListActivity target, Bundle state) {
        StarTaskListActivityBundler.restoreState(target, state);
    }

    public static void inject(QuickSearchContainerFragment fragment) {
        QuickSearchContainerFragmentBundler.Parser parser = QuickSearchContainerFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    public static QuickSearchContainerFragmentBundler.Builder quickSearchContainerFragment(WorkSheetView mWorkSheetView, String mWorkSheetId, String mAppId, String mProjectId, int mPermissionType, boolean mUserLocalFilters) {
        // The last parameter goes to the builder setter userLocalFilters, which lacks the m prefix
        // the other setters use. Renaming either side means checking the generated Builder for
        // that exact setter name.
        return QuickSearchContainerFragmentBundler.build().mWorkSheetView(mWorkSheetView).mWorkSheetId(mWorkSheetId).mAppId(mAppId).mProjectId(mProjectId).mPermissionType(mPermissionType).userLocalFilters(mUserLocalFilters);
    }

    public static Bundle saveState(QuickSearchContainerFragment target, Bundle state) {
        return QuickSearchContainerFragmentBundler.saveState(target, state);
    }

    public static void restoreState(QuickSearchContainerFragment target, Bundle state) {
        QuickSearchContainerFragmentBundler.restoreState(target, state);
    }

    public static void inject(WorksheetAreaFiledFragment fragment) {
        WorksheetAreaFiledFragmentBundler.Parser parser = WorksheetAreaFiledFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * mClass is a raw Class and is stored as given, together with the id and template control. The
     * receiving fragment gets all three through its arguments.
     */
    public static WorksheetAreaFiledFragmentBundler.Builder worksheetAreaFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetAreaFiledFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorksheetAreaFiledFragment target, Bundle state) {
        return WorksheetAreaFiledFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorksheetAreaFiledFragment target, Bundle state) {
        WorksheetAreaFiledFragmentBundler.restoreState(target, state);
    }

    public static void inject(CommentReplyDialogActivity activity) {
        CommentReplyDialogActivityBundler.Parser parser = CommentReplyDialogActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * Seven values are chained in a fixed order. The order only affects which setter runs first;
     * each one writes its own key, so reordering the chain does not change the result.
     */
    public static CommentReplyDialogActivityBundler.Builder commentReplyDialogActivity(String mReplyMessageId, int mSourceType, Class mClass, String mEventBusId, int mImgTypeFrom, String mSourceId, String mSourceName) {
        return CommentReplyDialogActivityBundler.build().mReplyMessageId(mReplyMessageId).mSourceType(mSourceType).mClass(mClass).mEventBusId(mEventBusId).mImgTypeFrom(mImgTypeFrom).mSourceId(mSourceId).mSourceName(mSourceName);
    }

    public static Bundle saveState(CommentReplyDialogActivity target, Bundle state) {
        return CommentReplyDialogActivityBundler.saveState(target, state);
    }

    public static void restoreState(CommentReplyDialogActivity target, Bundle state) {
        CommentReplyDialogActivityBundler.restoreState(target, state);
    }

    public static void inject(ScheduleSelectAddressActivity activity) {
        ScheduleSelectAddressActivityBundler.Parser parser = ScheduleSelectAddressActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * The class and id pair identify what the address is being picked for. Both are stored under
     * the builder's mClass and mId keys.
     */
    public static ScheduleSelectAddressActivityBundler.Builder scheduleSelectAddressActivity(Class mClass, String mId) {
        return ScheduleSelectAddressActivityBundler.build().mClass(mClass).mId(mId);
    }

    public static Bundle saveState(ScheduleSelectAddressActivity target, Bundle state) {
        return ScheduleSelectAddressActivityBundler.saveState(target, state);
    }

    public static void restoreState(ScheduleSelectAddressActivity target, Bundle state) {
        ScheduleSelectAddressActivityBundler.restoreState(target, state);
    }

    public static void inject(SelectWorkSheetOptionColorActivity activity) {
        SelectWorkSheetOptionColorActivityBundler.Parser parser = SelectWorkSheetOptionColorActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * The selected option is the only extra, and it is passed to the builder as given.
     */
    public static SelectWorkSheetOptionColorActivityBundler.Builder selectWorkSheetOptionColorActivity(TaskProjectOption mSelectedOption) {
        return SelectWorkSheetOptionColorActivityBundler.build().mSelectedOption(mSelectedOption);
    }

    public static Bundle saveState(SelectWorkSheetOptionColorActivity target, Bundle state) {
        return SelectWorkSheetOptionColorActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectWorkSheetOptionColorActivity target, Bundle state) {
        SelectWorkSheetOptionColorActivityBundler.restoreState(target, state);
    }

    public static void inject(SelectAutoNumberDigitActivity activity) {
        SelectAutoNumberDigitActivityBundler.Parser parser = SelectAutoNumberDigitActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    public static SelectAutoNumberDigitActivityBundler.Builder selectAutoNumberDigitActivity(int controlDigit) {
        // The parameter controlDigit is passed to the setter mControlDigit. Only the builder's
        // name decides which key the value is stored under.
        return SelectAutoNumberDigitActivityBundler.build().mControlDigit(controlDigit);
    }

    public static Bundle saveState(SelectAutoNumberDigitActivity target, Bundle state) {
        return SelectAutoNumberDigitActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectAutoNumberDigitActivity target, Bundle state) {
        SelectAutoNumberDigitActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetReportDetailFragment fragment) {
        WorkSheetReportDetailFragmentBundler.Parser parser = WorkSheetReportDetailFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    public static WorkSheetReportDetailFragmentBundler.Builder workSheetReportDetailFragment(WorkSheetReport mWorkSheetReport, String mWorkSheetId) {
        // The report goes through the setter workSheetReport, with no m prefix, while the id uses
        // mWorkSheetId. The parameter names here do not match the builder's key names one to one.
        return WorkSheetReportDetailFragmentBundler.build().workSheetReport(mWorkSheetReport).mWorkSheetId(mWorkSheetId);
    }

    public static Bundle saveState(WorkSheetReportDetailFragment target, Bundle state) {
        return WorkSheetReportDetailFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetReportDetailFragment target, Bundle state) {
        WorkSheetReportDetailFragmentBundler.restoreState(target, state);
    }

    public static void inject(OtherCollaboratorsActivity activity) {
        OtherCollaboratorsActivityBundler.Parser parser = OtherCollaboratorsActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    public static OtherCollaboratorsActivityBundler.Builder otherCollaboratorsActivity() {
        return OtherCollaboratorsActivityBundler.build();
    }

    public static Bundle saveState(OtherCollaboratorsActivity target, Bundle state) {
        return OtherCollaboratorsActivityBundler.saveState(target, state);
    }

    public static void restoreState(OtherCollaboratorsActivity target, Bundle state) {
        OtherCollaboratorsActivityBundler.restoreState(target, state);
    }

    public static void inject(SelectWorkSheetControlsActivity activity) {
        SelectWorkSheetControlsActivityBundler.Parser parser = SelectWorkSheetControlsActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * The controls list is handed to the builder as the same ArrayList reference. Whether it is
     * copied depends on the generated class, so callers should not rely on later changes to the
     * list showing up, or not showing up, in the activity.
     */
    public static SelectWorkSheetControlsActivityBundler.Builder selectWorkSheetControlsActivity(String mId, Class mClass, ArrayList<WorksheetTemplateControl> mControls) {
        return SelectWorkSheetControlsActivityBundler.build().mId(mId).mClass(mClass).mControls(mControls);
    }

    public static Bundle saveState(SelectWorkSheetControlsActivity target, Bundle state) {
        return SelectWorkSheetControlsActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectWorkSheetControlsActivity target, Bundle state) {
        SelectWorkSheetControlsActivityBundler.restoreState(target, state);
    }

    public static void inject(RichTextEditorActivity activity) {
        RichTextEditorActivityBundler.Parser parser = RichTextEditorActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * mCanEdit is written on every call, so the receiving activity always gets an explicit value
     * for it.
     */
    public static RichTextEditorActivityBundler.Builder richTextEditorActivity(Class mClass, String mId, boolean mCanEdit) {
        return RichTextEditorActivityBundler.build().mClass(mClass).mId(mId).mCanEdit(mCanEdit);
    }

    public static Bundle saveState(RichTextEditorActivity target, Bundle state) {
        return RichTextEditorActivityBundler.saveState(target, state);
    }

    public static void restoreState(RichTextEditorActivity target, Bundle state) {
        RichTextEditorActivityBundler.restoreState(target, state);
    }

    public static void inject(GroupMemberActivity activity) {
        GroupMemberActivityBundler.Parser parser = GroupMemberActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * mType is an int and is passed through without checking. mGroupDetail and mGroupId are both
     * set, so the activity can read either one.
     */
    public static GroupMemberActivityBundler.Builder groupMemberActivity(Class mClass, String mId, int mType, String mGroupId, GroupDetail mGroupDetail) {
        return GroupMemberActivityBundler.build().mClass(mClass).mId(mId).mType(mType).mGroupId(mGroupId).mGroupDetail(mGroupDetail);
    }

    public static Bundle saveState(GroupMemberActivity target, Bundle state) {
        return GroupMemberActivityBundler.saveState(target, state);
    }

    public static void restoreState(GroupMemberActivity target, Bundle state) {
        GroupMemberActivityBundler.restoreState(target, state);
    }

    public static void inject(SelectPostTagActivity activity) {
        SelectPostTagActivityBundler.Parser parser = SelectPostTagActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    public static SelectPostTagActivityBundler.Builder selectPostTagActivity() {
        return SelectPostTagActivityBundler.build();
    }

    public static Bundle saveState(SelectPostTagActivity target, Bundle state) {
        return SelectPostTagActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectPostTagActivity target, Bundle state) {
        SelectPostTagActivityBundler.restoreState(target, state);
    }

    public static void inject(SelectCardShowControlsActivity activity) {
        SelectCardShowControlsActivityBundler.Parser parser = SelectCardShowControlsActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * The selected id list is given as an ArrayList<String>, together with an event bus id and a
     * card display type string.
     */
    public static SelectCardShowControlsActivityBundler.Builder selectCardShowControlsActivity(ArrayList<String> mSelectedIds, String mEventBusId, String mAppCardShowType, WorkSheetView mWorkSheetView) {
        return SelectCardShowControlsActivityBundler.build().mSelectedIds(mSelectedIds).mEventBusId(mEventBusId).mAppCardShowType(mAppCardShowType).mWorkSheetView(mWorkSheetView);
    }

    public static Bundle saveState(SelectCardShowControlsActivity target, Bundle state) {
        return SelectCardShowControlsActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectCardShowControlsActivity target, Bundle state) {
        SelectCardShowControlsActivityBundler.restoreState(target, state);
    }

    public static void inject(GoToSystemNotifySettingActivity activity) {
        GoToSystemNotifySettingActivityBundler.Parser parser = GoToSystemNotifySettingActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    public static GoToSystemNotifySettingActivityBundler.Builder goToSystemNotifySettingActivity() {
        return GoToSystemNotifySettingActivityBundler.build();
    }

    public static Bundle saveState(GoToSystemNotifySettingActivity target, Bundle state) {
        return GoToSystemNotifySettingActivityBundler.saveState(target, state);
    }

    public static void restoreState(GoToSystemNotifySettingActivity target, Bundle state) {
        GoToSystemNotifySettingActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetTableViewFullActivity activity) {
        WorkSheetTableViewFullActivityBundler.Parser parser = WorkSheetTableViewFullActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    public static WorkSheetTableViewFullActivityBundler.Builder workSheetTableViewFullActivity(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView, boolean mCanAddRecord, boolean isAppExpire, WorkSheetFilterItem mNavWorkSheetFilterItem) {
        // isAppExpire is the one setter in this chain without the m prefix. All six values are set
        // on every call, so a null view or filter item is passed along as given.
        return WorkSheetTableViewFullActivityBundler.build().mAppId(mAppId).mAppWorkSheet(mAppWorkSheet).mWorkSheetView(mWorkSheetView).mCanAddRecord(mCanAddRecord).isAppExpire(isAppExpire).mNavWorkSheetFilterItem(mNavWorkSheetFilterItem);
    }

    public static Bundle saveState(WorkSheetTableViewFullActivity target, Bundle state) {
        return WorkSheetTableViewFullActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetTableViewFullActivity target, Bundle state) {
        WorkSheetTableViewFullActivityBundler.restoreState(target, state);
    }

    public static void inject(KcSelectPicActivity activity) {
        KcSelectPicActivityBundler.Parser parser = KcSelectPicActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    public static KcSelectPicActivityBundler.Builder kcSelectPicActivity(Class mClass, String mId) {
        // The class and id parameters are stored through fromClass and fromId, not mClass and mId.
        // Code reading these values on the activity side must use the names the generated class
        // declares.
        return KcSelectPicActivityBundler.build().fromClass(mClass).fromId(mId);
    }

    public static Bundle saveState(KcSelectPicActivity target, Bundle state) {
        return KcSelectPicActivityBundler.saveState(target, state);
    }

    public static void restoreState(KcSelectPicActivity target, Bundle state) {
        KcSelectPicActivityBundler.restoreState(target, state);
    }

    /**
     * Copies intent extras into the activity's fields when any are present. Only this inject
     * overload is provided for this activity in this class.
     */
    public static void inject(AddressDetailinfoActivity activity) {
        AddressDetailinfoActivityBundler.Parser parser = AddressDetailinfoActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

}
