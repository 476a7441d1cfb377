package in.workarounds.bundler;
import android.os.Bundle;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.apk.fragment.ApkAppListFragment;
import com.lorbedor.presentation.ui.apk.fragment.ApkAppListFragmentBundler;
import com.lorbedor.presentation.ui.cooperation.SetScheduleCategoryActivity;
import com.lorbedor.presentation.ui.cooperation.SetScheduleCategoryActivityBundler;
import com.lorbedor.presentation.ui.home.fragment.MyFragment;
import com.lorbedor.presentation.ui.home.fragment.MyFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.LoadingFragment;
import com.lorbedor.presentation.ui.knowledge.LoadingFragmentBundler;
import com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivity;
import com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivityBundler;
import com.lorbedor.presentation.ui.post.SelectAtMembersActivity;
import com.lorbedor.presentation.ui.post.SelectAtMembersActivityBundler;
import com.lorbedor.presentation.ui.schedule.SearchScheduleDataListFragment;
import com.lorbedor.presentation.ui.schedule.SearchScheduleDataListFragmentBundler;
import com.lorbedor.presentation.ui.task.AssociatedControlsActivity;
import com.lorbedor.presentation.ui.task.AssociatedControlsActivityBundler;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoPagerActivity;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoPagerActivityBundler;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowFilterAppFragment;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowFilterAppFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowCompleteFilterFirstFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowCompleteFilterFirstFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragmentContainer;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragmentContainerBundler;
import com.lorbedor.presentation.ui.workflow.widget.SelectBatchBottomDialog;
import com.lorbedor.presentation.ui.workflow.widget.SelectBatchBottomDialogBundler;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetPhoneControlActivity;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetPhoneControlActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDraftActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDraftActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSignatureBoardActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSignatureBoardActivityBundler;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetRelateMoneyActivity;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetRelateMoneyActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.QuickSearchFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.QuickSearchFiledFragmentBundler;

import java.util.ArrayList;

/**
 * Static entry point that forwards to each screen's own *Bundler class: one builder, an inject, a
 * saveState and a restoreState per screen. Adding a screen means adding the same set of methods
 * with that screen's type, so overload resolution picks the right Bundler.
 */
public class Bundler {

    public static LoadingFragmentBundler.Builder loadingFragment() {
        return LoadingFragmentBundler.build();
    }

    /**
     * saveState returns the Bundle from the Bundler; callers use the returned value rather than
     * assuming inState was filled in place.
     */
    public static Bundle saveState(LoadingFragment object, Bundle inState) {
        return LoadingFragmentBundler.saveState(object, inState);
    }

    /**
     * restoreState must receive the same Bundle that an earlier saveState call produced for this
     * type, because the keys are specific to each Bundler.
     */
    public static void restoreState(LoadingFragment object, Bundle savedState) {
        LoadingFragmentBundler.restoreState(object, savedState);
    }

    /**
     * Fragments read their arguments with getArguments(), while activities read their launch
     * Intent with getIntent(). Each inject must match what the caller of the builder attached the
     * data to.
     */
    public static void inject(QuickSearchFiledFragment object) {
        QuickSearchFiledFragmentBundler.Parser p = QuickSearchFiledFragmentBundler.parse(object.getArguments());
        // The isNull() check means a screen created without arguments, or without an Intent extras
        // bundle, keeps its field defaults instead of having them overwritten. Skipping the check
        // would hand an empty parser to into().
        if (!p.isNull()) {
            p.into(object);
        }
    }

    /**
     * The chained setters are applied in order to one builder. The argument names passed here
     * differ from the builder keys (view becomes mWorkSheetView, userLocalFilters keeps its own
     * name), so a rename on either side must be mirrored in the Bundler.
     */
    public static QuickSearchFiledFragmentBundler.Builder quickSearchFiledFragment(WorkSheetView view, String worksheetId, String appId, String projectId, int permissionType, boolean userLocalFilters) {
        return QuickSearchFiledFragmentBundler.build().mWorkSheetView(view).mWorkSheetId(worksheetId).mAppId(appId).mProjectId(projectId).mPermissionType(permissionType).userLocalFilters(userLocalFilters);
    }

    public static Bundle saveState(QuickSearchFiledFragment object, Bundle inState) {
        return QuickSearchFiledFragmentBundler.saveState(object, inState);
    }

    public static void restoreState(QuickSearchFiledFragment object, Bundle savedState) {
        QuickSearchFiledFragmentBundler.restoreState(object, savedState);
    }

    /**
     * Unlike the fragment injects, this parses the Intent. It has to run after the activity has
     * received the Intent that the builder produced, or no fields are filled.
     */
    public static void inject(AssociatedControlsActivity object) {
        AssociatedControlsActivityBundler.Parser p = AssociatedControlsActivityBundler.parse(object.getIntent());
        if (!p.isNull()) {
            p.into(object);
        }
    }

    /**
     * sourceType and sourceId are stored under the snake_case setters source_type and source_id,
     * while the other values use the m-prefixed setters. The Parser must use the same keys to read
     * them back.
     */
    public static AssociatedControlsActivityBundler.Builder associatedControlsActivity(int type, int sourceType, String sourceId, Class clazz, String id) {
        return AssociatedControlsActivityBundler.build().type(type).source_type(sourceType).source_id(sourceId).mClass(clazz).mId(id);
    }

    public static Bundle saveState(AssociatedControlsActivity object, Bundle inState) {
        return AssociatedControlsActivityBundler.saveState(object, inState);
    }

    public static void restoreState(AssociatedControlsActivity object, Bundle savedState) {
        AssociatedControlsActivityBundler.restoreState(object, savedState);
    }

    public static void inject(SelectBatchBottomDialog object) {
        SelectBatchBottomDialogBundler.Parser p = SelectBatchBottomDialogBundler.parse(object.getArguments());
        if (!p.isNull()) {
            p.into(object);
        }
    }

    /**
     * Takes no parameters, so every field of the dialog comes from whatever is chained onto the
     * returned builder, or else stays at its default after inject.
     */
    public static SelectBatchBottomDialogBundler.Builder selectBatchBottomDialog() {
        return SelectBatchBottomDialogBundler.build();
    }

    public static Bundle saveState(SelectBatchBottomDialog object, Bundle inState) {
        return SelectBatchBottomDialogBundler.saveState(object, inState);
    }

    public static void restoreState(SelectBatchBottomDialog object, Bundle savedState) {
        SelectBatchBottomDialogBundler.restoreState(object, savedState);
    }

    public static void inject(EditWorkSheetPhoneControlActivity object) {
        EditWorkSheetPhoneControlActivityBundler.Parser p = EditWorkSheetPhoneControlActivityBundler.parse(object.getIntent());
        if (!p.isNull()) {
            p.into(object);
        }
    }

    public static EditWorkSheetPhoneControlActivityBundler.Builder editWorkSheetPhoneControlActivity(String phone, Class clazz, String id) {
        return EditWorkSheetPhoneControlActivityBundler.build().mPhone(phone).mClass(clazz).mId(id);
    }

    public static Bundle saveState(EditWorkSheetPhoneControlActivity object, Bundle inState) {
        return EditWorkSheetPhoneControlActivityBundler.saveState(object, inState);
    }

    public static void restoreState(EditWorkSheetPhoneControlActivity object, Bundle savedState) {
        EditWorkSheetPhoneControlActivityBundler.restoreState(object, savedState);
    }

    public static void inject(WorksheetRelateMoneyActivity object) {
        WorksheetRelateMoneyActivityBundler.Parser p = WorksheetRelateMoneyActivityBundler.parse(object.getIntent());
        if (!p.isNull()) {
            p.into(object);
        }
    }

    /**
     * The list is passed as an ArrayList because Bundle and Intent extras accept ArrayList types
     * for list values. A plain List parameter would not fit these builder setters.
     */
    public static WorksheetRelateMoneyActivityBundler.Builder worksheetRelateMoneyActivity(Class clazz, String id, ArrayList<WorksheetTemplateControl> arraylist, String relateFiledId, String capitalMoneyFiledId) {
        return WorksheetRelateMoneyActivityBundler.build().mClass(clazz).mId(id).mControlArrayList(arraylist).mRelateFiledId(relateFiledId).mCapitalMoneyFiledId(capitalMoneyFiledId);
    }

    public static Bundle saveState(WorksheetRelateMoneyActivity object, Bundle inState) {
        return WorksheetRelateMoneyActivityBundler.saveState(object, inState);
    }

    public static void restoreState(WorksheetRelateMoneyActivity object, Bundle savedState) {
        WorksheetRelateMoneyActivityBundler.restoreState(object, savedState);
    }

    public static void inject(SelectAtMembersActivity object) {
        SelectAtMembersActivityBundler.Parser p = SelectAtMembersActivityBundler.parse(object.getIntent());
        if (!p.isNull()) {
            p.into(object);
        }
    }

    /**
     * datalist becomes mDataList, and sourceId becomes mSourceId. Passing null is forwarded as-is;
     * how null is stored is up to SelectAtMembersActivityBundler.
     */
    public static SelectAtMembersActivityBundler.Builder selectAtMembersActivity(int type, ArrayList<Contact> datalist, Class clazz, String sourceId) {
        return SelectAtMembersActivityBundler.build().mType(type).mDataList(datalist).mClass(clazz).mSourceId(sourceId);
    }

    public static Bundle saveState(SelectAtMembersActivity object, Bundle inState) {
        return SelectAtMembersActivityBundler.saveState(object, inState);
    }

    public static void restoreState(SelectAtMembersActivity object, Bundle savedState) {
        SelectAtMembersActivityBundler.restoreState(object, savedState);
    }

    public static void inject(GuideToSelectUserKindActivity object) {
        GuideToSelectUserKindActivityBundler.Parser p = GuideToSelectUserKindActivityBundler.parse(object.getIntent());
        if (!p.isNull()) {
            p.into(object);
        }
    }

    /**
     * No arguments, so inject for this activity changes fields only if extras were added to the
     * Intent by other means.
     */
    public static GuideToSelectUserKindActivityBundler.Builder guideToSelectUserKindActivity() {
        return GuideToSelectUserKindActivityBundler.build();
    }

    public static Bundle saveState(GuideToSelectUserKindActivity object, Bundle inState) {
        return GuideToSelectUserKindActivityBundler.saveState(object, inState);
    }

    public static void restoreState(GuideToSelectUserKindActivity object, Bundle savedState) {
        GuideToSelectUserKindActivityBundler.restoreState(object, savedState);
    }

    public static void inject(SearchScheduleDataListFragment object) {
        SearchScheduleDataListFragmentBundler.Parser p = SearchScheduleDataListFragmentBundler.parse(object.getArguments());
        if (!p.isNull()) {
            p.into(object);
        }
    }

    /**
     * members is handed on unchanged to the members setter, which has no m prefix unlike its
     * siblings. Keep this name in step with the fragment's field binding.
     */
    public static SearchScheduleDataListFragmentBundler.Builder searchScheduleDataListFragment(Class clazz, String id, ArrayList<Contact> members) {
        return SearchScheduleDataListFragmentBundler.build().mClass(clazz).mId(id).members(members);
    }

    public static Bundle saveState(SearchScheduleDataListFragment object, Bundle inState) {
        return SearchScheduleDataListFragmentBundler.saveState(object, inState);
    }

    public static void restoreState(SearchScheduleDataListFragment object, Bundle savedState) {
        SearchScheduleDataListFragmentBundler.restoreState(object, savedState);
    }

    public static void inject(WorksheetAttachmentFiledFragment object) {
        WorksheetAttachmentFiledFragmentBundler.Parser p = WorksheetAttachmentFiledFragmentBundler.parse(object.getArguments());
        if (!p.isNull()) {
            p.into(object);
        }
    }

    public static WorksheetAttachmentFiledFragmentBundler.Builder worksheetAttachmentFiledFragment(Class fromClass, String id, WorksheetTemplateControl control) {
        return WorksheetAttachmentFiledFragmentBundler.build().mClass(fromClass).mId(id).mTemplateControl(control);
    }

    public static Bundle saveState(WorksheetAttachmentFiledFragment object, Bundle inState) {
        return WorksheetAttachmentFiledFragmentBundler.saveState(object, inState);
    }

    public static void restoreState(WorksheetAttachmentFiledFragment object, Bundle savedState) {
        WorksheetAttachmentFiledFragmentBundler.restoreState(object, savedState);
    }

    public static void inject(WorkSheetRecordDetailFragmentActivity object) {
        WorkSheetRecordDetailFragmentActivityBundler.Parser p = WorkSheetRecordDetailFragmentActivityBundler.parse(object.getIntent());
        if (!p.isNull()) {
            p.into(object);
        }
    }

    /**
     * This has the same parameter list as workSheetRecordDetailTabFragment, but it builds Intent
     * extras for the activity rather than fragment arguments. Swapping the two compiles, but the
     * data then lands in the wrong container.
     */
    public static WorkSheetRecordDetailFragmentActivityBundler.Builder workSheetRecordDetailFragmentActivity(String worksheetId, int getType, int sheetRecordType) {
        return WorkSheetRecordDetailFragmentActivityBundler.build().mWorkSheetId(worksheetId).mGetType(getType).mSheetRecordType(sheetRecordType);
    }

    public static Bundle saveState(WorkSheetRecordDetailFragmentActivity object, Bundle inState) {
        return WorkSheetRecordDetailFragmentActivityBundler.saveState(object, inState);
    }

    public static void restoreState(WorkSheetRecordDetailFragmentActivity object, Bundle savedState) {
        WorkSheetRecordDetailFragmentActivityBundler.restoreState(object, savedState);
    }

    public static void inject(NewWorkFlowToDoPagerActivity object) {
        NewWorkFlowToDoPagerActivityBundler.Parser p = NewWorkFlowToDoPagerActivityBundler.parse(object.getIntent());
        if (!p.isNull()) {
            p.into(object);
        }
    }

    /**
     * The unread-count object is the only value carried. It must be a type the Bundler can write
     * into an Intent extra.
     */
    public static NewWorkFlowToDoPagerActivityBundler.Builder newWorkFlowToDoPagerActivity( WorkFlowUnreadCount workFlowUnreadCount) {
        return NewWorkFlowToDoPagerActivityBundler.build().mWorkFlowUnreadCount(workFlowUnreadCount);
    }

    public static Bundle saveState(NewWorkFlowToDoPagerActivity object, Bundle inState) {
        return NewWorkFlowToDoPagerActivityBundler.saveState(object, inState);
    }

    public static void restoreState(NewWorkFlowToDoPagerActivity object, Bundle savedState) {
        NewWorkFlowToDoPagerActivityBundler.restoreState(object, savedState);
    }

    public static void inject(WorkflowProgressFragmentContainer object) {
        WorkflowProgressFragmentContainerBundler.Parser p = WorkflowProgressFragmentContainerBundler.parse(object.getArguments());
        if (!p.isNull()) {
            p.into(object);
        }
    }

    /**
     * homeApp is stored through the mApp setter, not mHomeApp. Any lookup of the restored value
     * has to use the Bundler's key, not the parameter name.
     */
    public static WorkflowProgressFragmentContainerBundler.Builder workflowProgressFragmentContainer(Class clazz, String id, String title, ArrayList<WorkflowBean> workflowBeans, HomeApp homeApp) {
        return WorkflowProgressFragmentContainerBundler.build().mClass(clazz).mId(id).mTitle(title).mWorkflowBeans(workflowBeans).mApp(homeApp);
    }

    public static Bundle saveState(WorkflowProgressFragmentContainer object, Bundle inState) {
        return WorkflowProgressFragmentContainerBundler.saveState(object, inState);
    }

    public static void restoreState(WorkflowProgressFragmentContainer object, Bundle savedState) {
        WorkflowProgressFragmentContainerBundler.restoreState(object, savedState);
    }

    public static void inject(WorkSheetSignatureBoardActivity object) {
        WorkSheetSignatureBoardActivityBundler.Parser p = WorkSheetSignatureBoardActivityBundler.parse(object.getIntent());
        if (!p.isNull()) {
            p.into(object);
        }
    }

    /**
     * eventBusId is carried so the board can tag the result it posts. Both ids travel as plain
     * strings in the Intent.
     */
    public static WorkSheetSignatureBoardActivityBundler.Builder workSheetSignatureBoardActivity(String eventBusId, String controlId) {
        return WorkSheetSignatureBoardActivityBundler.build().mEventBusId(eventBusId).mControlId(controlId);
    }

    public static Bundle saveState(WorkSheetSignatureBoardActivity object, Bundle inState) {
        return WorkSheetSignatureBoardActivityBundler.saveState(object, inState);
    }

    public static void restoreState(WorkSheetSignatureBoardActivity object, Bundle savedState) {
        WorkSheetSignatureBoardActivityBundler.restoreState(object, savedState);
    }

    public static void inject(SetScheduleCategoryActivity object) {
        SetScheduleCategoryActivityBundler.Parser p = SetScheduleCategoryActivityBundler.parse(object.getIntent());
        if (!p.isNull()) {
            p.into(object);
        }
    }

    public static SetScheduleCategoryActivityBundler.Builder setScheduleCategoryActivity() {
        return SetScheduleCategoryActivityBundler.build();
    }

    public static Bundle saveState(SetScheduleCategoryActivity object, Bundle inState) {
        return SetScheduleCategoryActivityBundler.saveState(object, inState);
    }

    public static void restoreState(SetScheduleCategoryActivity object, Bundle savedState) {
        SetScheduleCategoryActivityBundler.restoreState(object, savedState);
    }

    public static void inject(WorkFlowCompleteFilterFirstFragment object) {
        WorkFlowCompleteFilterFirstFragmentBundler.Parser p = WorkFlowCompleteFilterFirstFragmentBundler.parse(object.getArguments());
        if (!p.isNull()) {
            p.into(object);
        }
    }

    /**
     * filterType is an int code whose meaning belongs to the fragment; nothing here checks its
     * range.
     */
    public static WorkFlowCompleteFilterFirstFragmentBundler.Builder workFlowCompleteFilterFirstFragment(int filterType, WorkFlowFilter workFlowFilter) {
        return WorkFlowCompleteFilterFirstFragmentBundler.build().mFilterType(filterType).mWorkFlowFilter(workFlowFilter);
    }

    public static Bundle saveState(WorkFlowCompleteFilterFirstFragment object, Bundle inState) {
        return WorkFlowCompleteFilterFirstFragmentBundler.saveState(object, inState);
    }

    public static void restoreState(WorkFlowCompleteFilterFirstFragment object, Bundle savedState) {
        WorkFlowCompleteFilterFirstFragmentBundler.restoreState(object, savedState);
    }

    public static void inject(WorkSheetRecordDetailTabFragment object) {
        WorkSheetRecordDetailTabFragmentBundler.Parser p = WorkSheetRecordDetailTabFragmentBundler.parse(object.getArguments());
        if (!p.isNull()) {
            p.into(object);
        }
    }

    /**
     * This uses the same setter names as the detail activity builder, but with a separate Bundler
     * class, so changing keys in one does not change the other.
     */
    public static WorkSheetRecordDetailTabFragmentBundler.Builder workSheetRecordDetailTabFragment(String worksheetId, int getType, int sheetRecordType) {
        return WorkSheetRecordDetailTabFragmentBundler.build().mWorkSheetId(worksheetId).mGetType(getType).mSheetRecordType(sheetRecordType);
    }

    public static Bundle saveState(WorkSheetRecordDetailTabFragment object, Bundle inState) {
        return WorkSheetRecordDetailTabFragmentBundler.saveState(object, inState);
    }

    public static void restoreState(WorkSheetRecordDetailTabFragment object, Bundle savedState) {
        WorkSheetRecordDetailTabFragmentBundler.restoreState(object, savedState);
    }

    public static void inject(SelectWorkFlowFilterAppFragment object) {
        SelectWorkFlowFilterAppFragmentBundler.Parser p = SelectWorkFlowFilterAppFragmentBundler.parse(object.getArguments());
        if (!p.isNull()) {
            p.into(object);
        }
    }

    /**
     * homeApp is stored as mSelectApp. It is the only argument given to the fragment.
     */
    public static SelectWorkFlowFilterAppFragmentBundler.Builder selectWorkFlowFilterAppFragment(HomeApp homeApp) {
        return SelectWorkFlowFilterAppFragmentBundler.build().mSelectApp(homeApp);
    }

    public static Bundle saveState(SelectWorkFlowFilterAppFragment object, Bundle inState) {
        return SelectWorkFlowFilterAppFragmentBundler.saveState(object, inState);
    }

    public static void restoreState(SelectWorkFlowFilterAppFragment object, Bundle savedState) {
        SelectWorkFlowFilterAppFragmentBundler.restoreState(object, savedState);
    }

    public static void inject(MyFragment object) {
        MyFragmentBundler.Parser p = MyFragmentBundler.parse(object.getArguments());
        if (!p.isNull()) {
            p.into(object);
        }
    }

    public static MyFragmentBundler.Builder myFragment() {
        return MyFragmentBundler.build();
    }

    public static Bundle saveState(MyFragment object, Bundle inState) {
        return MyFragmentBundler.saveState(object, inState);
    }

    public static void restoreState(MyFragment object, Bundle savedState) {
        MyFragmentBundler.restoreState(object, savedState);
    }

    public static void inject(WorkSheetDraftActivity object) {
        WorkSheetDraftActivityBundler.Parser p = WorkSheetDraftActivityBundler.parse(object.getIntent());
        if (!p.isNull()) {
            p.into(object);
        }
    }

    /**
     * clazz and fromClass are both Class values under different keys (mClass and mFromClass), so
     * swapping them compiles without error. worksheetViewId is stored under the lower-case setter
     * worksheetViewid.
     */
    public static WorkSheetDraftActivityBundler.Builder workSheetDraftActivity(String appId, String worksheetId, Class clazz, String id, Class fromClass, String worksheetViewId) {
        return WorkSheetDraftActivityBundler.build().mAppId(appId).mWorksheetId(worksheetId).mClass(clazz).mId(id).mFromClass(fromClass).worksheetViewid(worksheetViewId);
    }

    public static Bundle saveState(WorkSheetDraftActivity object, Bundle inState) {
        return WorkSheetDraftActivityBundler.saveState(object, inState);
    }

    public static void restoreState(WorkSheetDraftActivity object, Bundle savedState) {
        WorkSheetDraftActivityBundler.restoreState(object, savedState);
    }

    public static void inject(ApkAppListFragment object) {
        ApkAppListFragmentBundler.Parser p = ApkAppListFragmentBundler.parse(object.getArguments());
        if (!p.isNull()) {
            p.into(object);
        }
    }

    /**
     * isFromLorbedor keeps its name as the builder key, without the m prefix used by mApkInfo.
     */
    public static ApkAppListFragmentBundler.Builder apkAppListFragment(boolean isFromLorbedor, ApkInfo apkInfo) {
        return ApkAppListFragmentBundler.build().isFromLorbedor(isFromLorbedor).mApkInfo(apkInfo);
    }

    public static Bundle saveState(ApkAppListFragment object, Bundle inState) {
        return ApkAppListFragmentBundler.saveState(object, inState);
    }

    public static void restoreState(ApkAppListFragment object, Bundle savedState) {
        ApkAppListFragmentBundler.restoreState(object, savedState);
    }
}
