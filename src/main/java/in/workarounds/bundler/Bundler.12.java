package in.workarounds.bundler;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.addressbook.AddressBookApplicationActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookApplicationActivityBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookWithMoreInviteFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookWithMoreInviteFragmentBundler;
import com.lorbedor.presentation.ui.app.NFCReaderActivity;
import com.lorbedor.presentation.ui.app.NFCReaderActivityBundler;
import com.lorbedor.presentation.ui.home.HomeAppGroupListActivity;
import com.lorbedor.presentation.ui.home.HomeAppGroupListActivityBundler;
import com.lorbedor.presentation.ui.mine.ModifyEmailActivity;
import com.lorbedor.presentation.ui.mine.ModifyEmailActivityBundler;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;
import com.lorbedor.presentation.ui.post.NewSendPostActivityBundler;
import com.lorbedor.presentation.ui.post.PostDetailActivity;
import com.lorbedor.presentation.ui.post.PostDetailActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectCommentsFragment;
import com.lorbedor.presentation.ui.task.ProjectCommentsFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectLogsFragment;
import com.lorbedor.presentation.ui.task.ProjectLogsFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectMemberActivity;
import com.lorbedor.presentation.ui.task.ProjectMemberActivityBundler;
import com.lorbedor.presentation.ui.task.TaskFilterContainerFragment;
import com.lorbedor.presentation.ui.task.TaskFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskFilterTagFragment;
import com.lorbedor.presentation.ui.task.TaskFilterTagFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.AddDelagtionOriganSelectorFragment;
import com.lorbedor.presentation.ui.workflow.fragment.AddDelagtionOriganSelectorFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetBtnListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetBtnListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGunterViewFullActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGunterViewFullActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowSearchActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowSearchActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowOwnerActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowOwnerActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetStatisticActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetStatisticActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetPhoneFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetPhoneFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.AddWorkSheetFilterConditionFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.AddWorkSheetFilterConditionFragmentBundler;

import java.util.ArrayList;

/**
 * Static facade over the per-screen *Bundler classes. Each screen gets four entry points: inject
 * to read launch arguments into the target, a builder factory to create those arguments, and
 * saveState and restoreState for instance state. Every method only forwards to the matching
 * *Bundler class and keeps no state of its own.
 */
public class Bundler {

    /**
     * Fragments read their arguments from getArguments(), while activities read them from
     * getIntent(). A fragment created without setArguments hands the parser no bundle. The
     * isNull() guard then leaves the target's fields exactly as they were.
     */
    public static void inject(AddWorkSheetFilterConditionFragment target) {
        AddWorkSheetFilterConditionFragmentBundler.Parser parser = AddWorkSheetFilterConditionFragmentBundler
                .parse(target.getArguments());
        // Skipping into() when the parser reports nothing parsed keeps the target's field
        // initializers. Calling into() here instead would hand work to a parser that has no source
        // to read from.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Builder factory: the parameters become builder setters in the same order, so the builder
     * carries exactly these values. The caller still has to apply the builder to a fragment or
     * intent. Nothing is attached to a screen by this call.
     */
    public static AddWorkSheetFilterConditionFragmentBundler.Builder addWorkSheetFilterConditionFragment(
            ArrayList<WorksheetTemplateControl> canSelectControls) {
        return AddWorkSheetFilterConditionFragmentBundler
                .build()
                .mCanSelectControls(canSelectControls);
    }

    /**
     * Returns whatever the generated saveState returns, which callers may use as the state bundle.
     * It is meant to be called from the target's onSaveInstanceState.
     */
    public static Bundle saveState(AddWorkSheetFilterConditionFragment target, Bundle state) {
        return AddWorkSheetFilterConditionFragmentBundler.saveState(target, state);
    }

    /**
     * Pairs with saveState above. It reads back only what that method wrote, so the two must stay
     * in step for each target type.
     */
    public static void restoreState(AddWorkSheetFilterConditionFragment target, Bundle state) {
        AddWorkSheetFilterConditionFragmentBundler.restoreState(target, state);
    }

    /**
     * Activity variant: arguments come from the launching intent. The null check has the same
     * effect as for fragments: an intent the parser reports as empty leaves the fields untouched.
     */
    public static void inject(NewSendPostActivity target) {
        NewSendPostActivityBundler.Parser parser = NewSendPostActivityBundler
                .parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The four values map one-to-one onto builder setters. The Class argument is stored as given
     * and not checked here.
     */
    public static NewSendPostActivityBundler.Builder newSendPostActivity(int sendType,
            String sourceId, String replyId, Class clazz) {
        return NewSendPostActivityBundler
                .build()
                .mSendType(sendType)
                .mSourceId(sourceId)
                .mReplyId(replyId)
                .mClass(clazz);
    }

    public static Bundle saveState(NewSendPostActivity target, Bundle state) {
        return NewSendPostActivityBundler.saveState(target, state);
    }

    public static void restoreState(NewSendPostActivity target, Bundle state) {
        NewSendPostActivityBundler.restoreState(target, state);
    }

    /**
     * Reads intent extras into the activity. Run it before any field it fills is used.
     */
    public static void inject(WorkSheetRowOwnerActivity target) {
        WorkSheetRowOwnerActivityBundler.Parser parser = WorkSheetRowOwnerActivityBundler
                .parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The setter order mirrors the parameter order, but it has no effect on the result: each value
     * goes to its own named field. The two Contact arguments land in separate fields, so swapping
     * them at a call site would compile without error yet swap their roles.
     */
    public static WorkSheetRowOwnerActivityBundler.Builder workSheetRowOwnerActivity(
            Contact ownAccount, WorkSheetDetail workSheetDetail, String rowId,
            Contact actionUser, String appId, String viewId) {
        return WorkSheetRowOwnerActivityBundler
                .build()
                .mOwnAccount(ownAccount)
                .mWorkSheetDetail(workSheetDetail)
                .mRowId(rowId)
                .mActionUser(actionUser)
                .mAppId(appId)
                .mViewId(viewId);
    }

    public static Bundle saveState(WorkSheetRowOwnerActivity target, Bundle state) {
        return WorkSheetRowOwnerActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetRowOwnerActivity target, Bundle state) {
        WorkSheetRowOwnerActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetRelevanceRowSearchActivity target) {
        WorkSheetRelevanceRowSearchActivityBundler.Parser parser = WorkSheetRelevanceRowSearchActivityBundler
                .parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Nine arguments, with many String ids next to each other. The compiler cannot catch two ids
     * passed in the wrong order, so call sites must match this parameter list exactly.
     */
    public static WorkSheetRelevanceRowSearchActivityBundler.Builder workSheetRelevanceRowSearchActivity(
            WorksheetTemplateControl control, String appId, String workSheetId, String viewId,
            String rowId, String projectId, Class clazz, String id, boolean hasPermission) {
        return WorkSheetRelevanceRowSearchActivityBundler
                .build()
                .mControl(control)
                .mAppId(appId)
                .mWorkSheetId(workSheetId)
                .mViewId(viewId)
                .mRowId(rowId)
                .mProjectId(projectId)
                .mClass(clazz)
                .mId(id)
                .mHasPermission(hasPermission);
    }

    public static Bundle saveState(WorkSheetRelevanceRowSearchActivity target, Bundle state) {
        return WorkSheetRelevanceRowSearchActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetRelevanceRowSearchActivity target, Bundle state) {
        WorkSheetRelevanceRowSearchActivityBundler.restoreState(target, state);
    }

    public static void inject(PostDetailActivity target) {
        PostDetailActivityBundler.Parser parser = PostDetailActivityBundler
                .parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static PostDetailActivityBundler.Builder postDetailActivity(String postId) {
        return PostDetailActivityBundler
                .build()
                .mPostId(postId);
    }

    public static Bundle saveState(PostDetailActivity target, Bundle state) {
        return PostDetailActivityBundler.saveState(target, state);
    }

    public static void restoreState(PostDetailActivity target, Bundle state) {
        PostDetailActivityBundler.restoreState(target, state);
    }

    public static void inject(TaskFilterContainerFragment target) {
        TaskFilterContainerFragmentBundler.Parser parser = TaskFilterContainerFragmentBundler
                .parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The int and the boolean are copied as given. No range check on type happens in this method.
     */
    public static TaskFilterContainerFragmentBundler.Builder taskFilterContainerFragment(int type,
            boolean isStartTask) {
        return TaskFilterContainerFragmentBundler
                .build()
                .mType(type)
                .isStartTask(isStartTask);
    }

    public static Bundle saveState(TaskFilterContainerFragment target, Bundle state) {
        return TaskFilterContainerFragmentBundler.saveState(target, state);
    }

    public static void restoreState(TaskFilterContainerFragment target, Bundle state) {
        TaskFilterContainerFragmentBundler.restoreState(target, state);
    }

    public static void inject(AddDelagtionOriganSelectorFragment target) {
        AddDelagtionOriganSelectorFragmentBundler.Parser parser = AddDelagtionOriganSelectorFragmentBundler
                .parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The parameter name matches the one used for AddWorkSheetFilterConditionFragment, but here
     * the list holds Company items and goes to that fragment's own builder.
     */
    public static AddDelagtionOriganSelectorFragmentBundler.Builder addDelagtionOriganSelectorFragment(
            ArrayList<Company> canSelectControls) {
        return AddDelagtionOriganSelectorFragmentBundler
                .build()
                .mCanSelectControls(canSelectControls);
    }

    public static Bundle saveState(AddDelagtionOriganSelectorFragment target, Bundle state) {
        return AddDelagtionOriganSelectorFragmentBundler.saveState(target, state);
    }

    public static void restoreState(AddDelagtionOriganSelectorFragment target, Bundle state) {
        AddDelagtionOriganSelectorFragmentBundler.restoreState(target, state);
    }

    public static void inject(ProjectMemberActivity target) {
        ProjectMemberActivityBundler.Parser parser = ProjectMemberActivityBundler
                .parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The builder setter here is projectId rather than mProjectId, because the names come from the
     * generated builder.
     */
    public static ProjectMemberActivityBundler.Builder projectMemberActivity(String projectId) {
        return ProjectMemberActivityBundler
                .build()
                .projectId(projectId);
    }

    public static Bundle saveState(ProjectMemberActivity target, Bundle state) {
        return ProjectMemberActivityBundler.saveState(target, state);
    }

    public static void restoreState(ProjectMemberActivity target, Bundle state) {
        ProjectMemberActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetBtnListActivity target) {
        WorkSheetBtnListActivityBundler.Parser parser = WorkSheetBtnListActivityBundler
                .parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The parameter eventPostId is passed to the setter mEventBusId, so the two names differ.
     * Search for the setter name, not the parameter name, when tracing where the value is stored.
     */
    public static WorkSheetBtnListActivityBundler.Builder workSheetBtnListActivity(String appId,
            String workSheetId, WorkSheetView worksheetView, String rowId, String rowName,
            Class clazz, String eventPostId, boolean isFromRowDetail) {
        return WorkSheetBtnListActivityBundler
                .build()
                .mAppId(appId)
                .mWorkSheetId(workSheetId)
                .mWorkSheetView(worksheetView)
                .mRowId(rowId)
                .mRowName(rowName)
                .mClass(clazz)
                .mEventBusId(eventPostId)
                .isFromRowDetail(isFromRowDetail);
    }

    public static Bundle saveState(WorkSheetBtnListActivity target, Bundle state) {
        return WorkSheetBtnListActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetBtnListActivity target, Bundle state) {
        WorkSheetBtnListActivityBundler.restoreState(target, state);
    }

    public static void inject(ModifyEmailActivity target) {
        ModifyEmailActivityBundler.Parser parser = ModifyEmailActivityBundler
                .parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * One boolean and nothing else. A default-constructed builder leaves it to the builder's own
     * default.
     */
    public static ModifyEmailActivityBundler.Builder modifyEmailActivity(boolean isForBind) {
        return ModifyEmailActivityBundler
                .build()
                .isForBind(isForBind);
    }

    public static Bundle saveState(ModifyEmailActivity target, Bundle state) {
        return ModifyEmailActivityBundler.saveState(target, state);
    }

    public static void restoreState(ModifyEmailActivity target, Bundle state) {
        ModifyEmailActivityBundler.restoreState(target, state);
    }

    public static void inject(ProjectCommentsFragment target) {
        ProjectCommentsFragmentBundler.Parser parser = ProjectCommentsFragmentBundler
                .parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The member list is passed to the builder as given. Whether it is copied or shared with the
     * caller is up to the generated builder.
     */
    public static ProjectCommentsFragmentBundler.Builder projectCommentsFragment(
            ArrayList<Contact> members) {
        return ProjectCommentsFragmentBundler
                .build()
                .mMembers(members);
    }

    public static Bundle saveState(ProjectCommentsFragment target, Bundle state) {
        return ProjectCommentsFragmentBundler.saveState(target, state);
    }

    public static void restoreState(ProjectCommentsFragment target, Bundle state) {
        ProjectCommentsFragmentBundler.restoreState(target, state);
    }

    public static void inject(ProjectLogsFragment target) {
        ProjectLogsFragmentBundler.Parser parser = ProjectLogsFragmentBundler
                .parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * This builder takes no parameters. It still exists so this screen follows the same
     * four-method pattern as the others.
     */
    public static ProjectLogsFragmentBundler.Builder projectLogsFragment() {
        return ProjectLogsFragmentBundler
                .build();
    }

    public static Bundle saveState(ProjectLogsFragment target, Bundle state) {
        return ProjectLogsFragmentBundler.saveState(target, state);
    }

    public static void restoreState(ProjectLogsFragment target, Bundle state) {
        ProjectLogsFragmentBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetStatisticActivity target) {
        WorkSheetStatisticActivityBundler.Parser parser = WorkSheetStatisticActivityBundler
                .parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The two hide flags are separate and independent, so both may be true at once. Their order
     * matches the setter order.
     */
    public static WorkSheetStatisticActivityBundler.Builder workSheetStatisticActivity(
            String worksheetId, String appId, WorksheetTemplateEntity worksheetTemplateEntity,
            boolean hidePublic, boolean hidePersonal) {
        return WorkSheetStatisticActivityBundler
                .build()
                .mWorksheetId(worksheetId)
                .mAppId(appId)
                .mWorksheetTemplateEntity(worksheetTemplateEntity)
                .mHidePublic(hidePublic)
                .mHidePersonal(hidePersonal);
    }

    public static Bundle saveState(WorkSheetStatisticActivity target, Bundle state) {
        return WorkSheetStatisticActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetStatisticActivity target, Bundle state) {
        WorkSheetStatisticActivityBundler.restoreState(target, state);
    }

    public static void inject(WorksheetPhoneFiledFragment target) {
        WorksheetPhoneFiledFragmentBundler.Parser parser = WorksheetPhoneFiledFragmentBundler
                .parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The Class and id pair appears in several builders in this class. Each builder stores its own
     * copy of the pair; nothing links them across screens.
     */
    public static WorksheetPhoneFiledFragmentBundler.Builder worksheetPhoneFiledFragment(
            Class clazz, String id, WorksheetTemplateControl templateControl) {
        return WorksheetPhoneFiledFragmentBundler
                .build()
                .mClass(clazz)
                .mId(id)
                .mTemplateControl(templateControl);
    }

    public static Bundle saveState(WorksheetPhoneFiledFragment target, Bundle state) {
        return WorksheetPhoneFiledFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorksheetPhoneFiledFragment target, Bundle state) {
        WorksheetPhoneFiledFragmentBundler.restoreState(target, state);
    }

    /**
     * Same guard as the other activities. Launching without any builder extras is allowed and
     * simply leaves the fields at their defaults.
     */
    public static void inject(NFCReaderActivity target) {
        NFCReaderActivityBundler.Parser parser = NFCReaderActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Parameterless builder, mirroring projectLogsFragment. The name keeps the lowercase n
     * followed by FC because it is derived from the class name NFCReaderActivity.
     */
    public static NFCReaderActivityBundler.Builder nFCReaderActivity() {
        return NFCReaderActivityBundler
                .build();
    }

    public static Bundle saveState(NFCReaderActivity target, Bundle state) {
        return NFCReaderActivityBundler.saveState(target, state);
    }

    public static void restoreState(NFCReaderActivity target, Bundle state) {
        NFCReaderActivityBundler.restoreState(target, state);
    }

    public static void inject(TaskFilterTagFragment target) {
        TaskFilterTagFragmentBundler.Parser parser = TaskFilterTagFragmentBundler
                .parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The selected tags travel as an ArrayList, the list type the generated builder accepts.
     * Passing null is not rejected in this method.
     */
    public static TaskFilterTagFragmentBundler.Builder taskFilterTagFragment(
            ArrayList<TaskTagVM> selectedTagList) {
        return TaskFilterTagFragmentBundler
                .build()
                .mSelectedTagList(selectedTagList);
    }

    public static Bundle saveState(TaskFilterTagFragment target, Bundle state) {
        return TaskFilterTagFragmentBundler.saveState(target, state);
    }

    public static void restoreState(TaskFilterTagFragment target, Bundle state) {
        TaskFilterTagFragmentBundler.restoreState(target, state);
    }

    public static void inject(AddressBookApplicationActivity target) {
        AddressBookApplicationActivityBundler.Parser parser = AddressBookApplicationActivityBundler
                .parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The parameter name and the setter name isHrVisiable are kept exactly as spelled, because the
     * setter must match the generated builder.
     */
    public static AddressBookApplicationActivityBundler.Builder addressBookApplicationActivity(
            boolean isHrVisiable) {
        return AddressBookApplicationActivityBundler
                .build()
                .isHrVisiable(isHrVisiable);
    }

    public static Bundle saveState(AddressBookApplicationActivity target, Bundle state) {
        return AddressBookApplicationActivityBundler.saveState(target, state);
    }

    public static void restoreState(AddressBookApplicationActivity target, Bundle state) {
        AddressBookApplicationActivityBundler.restoreState(target, state);
    }

    public static void inject(HomeAppGroupListActivity target) {
        HomeAppGroupListActivityBundler.Parser parser = HomeAppGroupListActivityBundler
                .parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * A single Company is stored through the builder. Whatever that object carries is what reaches
     * the screen.
     */
    public static HomeAppGroupListActivityBundler.Builder homeAppGroupListActivity(
            Company company) {
        return HomeAppGroupListActivityBundler
                .build()
                .mCompany(company);
    }

    public static Bundle saveState(HomeAppGroupListActivity target, Bundle state) {
        return HomeAppGroupListActivityBundler.saveState(target, state);
    }

    public static void restoreState(HomeAppGroupListActivity target, Bundle state) {
        HomeAppGroupListActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetGunterViewFullActivity target) {
        WorkSheetGunterViewFullActivityBundler.Parser parser = WorkSheetGunterViewFullActivityBundler
                .parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The permission list goes last. Passing it as an ArrayList lets the builder put it straight
     * into the arguments without a conversion step here.
     */
    public static WorkSheetGunterViewFullActivityBundler.Builder workSheetGunterViewFullActivity(
            String appId, String workSheetId, String viewId,
            ArrayList<WorkSheetControlPermission> controlPermissions) {
        return WorkSheetGunterViewFullActivityBundler
                .build()
                .mAppId(appId)
                .mWorkSheetId(workSheetId)
                .mViewId(viewId)
                .mControlPermissions(controlPermissions);
    }

    public static Bundle saveState(WorkSheetGunterViewFullActivity target, Bundle state) {
        return WorkSheetGunterViewFullActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetGunterViewFullActivity target, Bundle state) {
        WorkSheetGunterViewFullActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetReportDetailActivity target) {
        WorkSheetReportDetailActivityBundler.Parser parser = WorkSheetReportDetailActivityBundler
                .parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Again the setter has no m prefix. The report object is the only argument this screen
     * receives.
     */
    public static WorkSheetReportDetailActivityBundler.Builder workSheetReportDetailActivity(
            WorkSheetReport workSheetReport) {
        return WorkSheetReportDetailActivityBundler
                .build()
                .workSheetReport(workSheetReport);
    }

    public static Bundle saveState(WorkSheetReportDetailActivity target, Bundle state) {
        return WorkSheetReportDetailActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetReportDetailActivity target, Bundle state) {
        WorkSheetReportDetailActivityBundler.restoreState(target, state);
    }

    public static void inject(AddressBookWithMoreInviteFragment target) {
        AddressBookWithMoreInviteFragmentBundler.Parser parser = AddressBookWithMoreInviteFragmentBundler
                .parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Here the int comes first, followed by sourceId and Class, the same order as in
     * newSendPostActivity. Callers of the two methods should not mix up that int with the other
     * screen's sendType.
     */
    public static AddressBookWithMoreInviteFragmentBundler.Builder addressBookWithMoreInviteFragment(
            int selectType, String sourceId, Class clazz) {
        return AddressBookWithMoreInviteFragmentBundler
                .build()
                .mSelectType(selectType)
                .mSourceId(sourceId)
                .mClass(clazz);
    }

    public static Bundle saveState(AddressBookWithMoreInviteFragment target, Bundle state) {
        return AddressBookWithMoreInviteFragmentBundler.saveState(target, state);
    }

    public static void restoreState(AddressBookWithMoreInviteFragment target, Bundle state) {
        AddressBookWithMoreInviteFragmentBundler.restoreState(target, state);
    }
}
