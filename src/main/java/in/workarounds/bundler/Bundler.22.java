package in.workarounds.bundler;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.worksheet.PermissionType;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.addressbook.MyContactActivity;
import com.lorbedor.presentation.ui.addressbook.MyContactActivityBundler;
import com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragment;
import com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.fragment.TencentQrCodeScanFragment;
import com.lorbedor.presentation.ui.addressbook.fragment.TencentQrCodeScanFragmentBundler;
import com.lorbedor.presentation.ui.apk.fragment.HRIconFragment;
import com.lorbedor.presentation.ui.apk.fragment.HRIconFragmentBundler;
import com.lorbedor.presentation.ui.app.fragment.AppWorkSheetListFragment;
import com.lorbedor.presentation.ui.app.fragment.AppWorkSheetListFragmentBundler;
import com.lorbedor.presentation.ui.base.BaseActivity3V2;
import com.lorbedor.presentation.ui.base.BaseActivity3V2Bundler;
import com.lorbedor.presentation.ui.knowledge.SaveLinkActivity;
import com.lorbedor.presentation.ui.knowledge.SaveLinkActivityBundler;
import com.lorbedor.presentation.ui.post.SelectPostRangeActivity;
import com.lorbedor.presentation.ui.post.SelectPostRangeActivityBundler;
import com.lorbedor.presentation.ui.task.LinkFileActivity;
import com.lorbedor.presentation.ui.task.LinkFileActivityBundler;
import com.lorbedor.presentation.ui.task.ShareTaskListActivity;
import com.lorbedor.presentation.ui.task.ShareTaskListActivityBundler;
import com.lorbedor.presentation.ui.task.TaskCommentEditActivity;
import com.lorbedor.presentation.ui.task.TaskCommentEditActivityBundler;
import com.lorbedor.presentation.ui.task.WorkingWithListFragment;
import com.lorbedor.presentation.ui.task.WorkingWithListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionThirdActivity;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionThirdActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetDescActivity;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetDescActivityBundler;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortControlActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortControlActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGradeViewRecordListFullScreenActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGradeViewRecordListFullScreenActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetCardFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetCardFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetListSortControlsFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetListSortControlsFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetRecordShareActivity;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetRecordShareActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardCoverControlsActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardCoverControlsActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.WorkSheetTableCardSettingActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.WorkSheetTableCardSettingActivityBundler;

import java.util.ArrayList;

// Routes saved-state, injection and bundle-builder calls for Android screens and fragments
// to their generated helpers.
public class Bundler {

    /**
     * This delegates to the generated helper for this screen. The returned Bundle is the helper's
     * result, so use it as given.
     */
    public static Bundle saveState(EditWorkSheetDescActivity input, Bundle output) {
        return EditWorkSheetDescActivityBundler.saveState(input, output);
    }
    /**
     * This restores the fields previously written by saveState for this same type. Saving with one
     * type's helper and restoring with another's would not read matching keys.
     */
    public static void restoreState(EditWorkSheetDescActivity output, Bundle savedInstanceState) {
        EditWorkSheetDescActivityBundler.restoreState(output, savedInstanceState);
    }

    /**
     * Fragments are injected from getArguments(), while activities use getIntent(). The parser is
     * applied only when it does not report null, so a fragment built without arguments keeps its
     * field defaults instead of being overwritten.
     */
    public static void inject(AppWorkSheetListFragment output) {
        AppWorkSheetListFragmentBundler.Parser parser = AppWorkSheetListFragmentBundler.parse(output.getArguments());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * The builder starts with mHomeApp set. Any further arguments must be added by the caller on
     * the returned Builder before it is turned into arguments.
     */
    public static AppWorkSheetListFragmentBundler.Builder appWorkSheetListFragment(HomeApp homeApp) {
        return AppWorkSheetListFragmentBundler.build().mHomeApp(homeApp);
    }

    /**
     * This returns whatever the helper returns, so callers should use the returned Bundle rather
     * than assuming output was filled in place.
     */
    public static Bundle saveState(AppWorkSheetListFragment input, Bundle output) {
        return AppWorkSheetListFragmentBundler.saveState(input, output);
    }
    /**
     * restoreState writes into output from the saved Bundle. Call it only after the fragment
     * exists, and pair it with the saveState overload for the same type so the keys match.
     */
    public static void restoreState(AppWorkSheetListFragment output, Bundle savedInstanceState) {
        AppWorkSheetListFragmentBundler.restoreState(output, savedInstanceState);
    }

    /**
     * Activities are injected from the launching Intent. When the parser reports null, nothing is
     * assigned, so fields keep their declared values. Code after this call must not assume the
     * builder values are present.
     */
    public static void inject(SelectWorkSheetViewSortControlActivity output) {
        SelectWorkSheetViewSortControlActivityBundler.Parser parser = SelectWorkSheetViewSortControlActivityBundler.parse(output.getIntent());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * rowId is stored as mId and viewClass as mClass. The same pairing recurs in several builders
     * below, so a shared field rename has to touch each of them.
     */
    public static SelectWorkSheetViewSortControlActivityBundler.Builder selectWorkSheetViewSortControlActivity(WorkSheetFilterItem sortItem, String rowId, Class viewClass) {
        return SelectWorkSheetViewSortControlActivityBundler.build().mSortItem(sortItem).mId(rowId).mClass(viewClass);
    }

    public static Bundle saveState(SelectWorkSheetViewSortControlActivity input, Bundle output) {
        return SelectWorkSheetViewSortControlActivityBundler.saveState(input, output);
    }
    public static void restoreState(SelectWorkSheetViewSortControlActivity output, Bundle savedInstanceState) {
        SelectWorkSheetViewSortControlActivityBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(WorkingWithListFragment output) {
        WorkingWithListFragmentBundler.Parser parser = WorkingWithListFragmentBundler.parse(output.getArguments());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * The parameter names differ from the fields they fill. teamWorkMemberCollection goes to
     * mTaskWorkingMembers and viewClass goes to mFromClass, not mClass as in the activity
     * builders. Search by field name when tracing a value.
     */
    public static WorkingWithListFragmentBundler.Builder workingWithListFragment(Company company, TeamWorkMemberCollection teamWorkMemberCollection, Class viewClass) {
        return WorkingWithListFragmentBundler.build().mCompany(company).mTaskWorkingMembers(teamWorkMemberCollection).mFromClass(viewClass);
    }

    public static Bundle saveState(WorkingWithListFragment input, Bundle output) {
        return WorkingWithListFragmentBundler.saveState(input, output);
    }
    public static void restoreState(WorkingWithListFragment output, Bundle savedInstanceState) {
        WorkingWithListFragmentBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(WorkSheetTableCardSettingActivity output) {
        WorkSheetTableCardSettingActivityBundler.Parser parser = WorkSheetTableCardSettingActivityBundler.parse(output.getIntent());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * The parameter id is stored as mEventBusId. Receivers reading the event bus id must use that
     * field, not an "id" field.
     */
    public static WorkSheetTableCardSettingActivityBundler.Builder workSheetTableCardSettingActivity(WorkSheetView workSheetView, String id, ArrayList<String> hideControlIds, String appId) {
        return WorkSheetTableCardSettingActivityBundler.build().mWorkSheetView(workSheetView).mEventBusId(id).mHideControlIds(hideControlIds).mAppId(appId);
    }

    public static Bundle saveState(WorkSheetTableCardSettingActivity input, Bundle output) {
        return WorkSheetTableCardSettingActivityBundler.saveState(input, output);
    }
    public static void restoreState(WorkSheetTableCardSettingActivity output, Bundle savedInstanceState) {
        WorkSheetTableCardSettingActivityBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(WorkSheetGradeViewRecordListFullScreenActivity output) {
        WorkSheetGradeViewRecordListFullScreenActivityBundler.Parser parser = WorkSheetGradeViewRecordListFullScreenActivityBundler.parse(output.getIntent());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * Nine values are passed positionally, and three pairs share a type: two floats (scale,
     * preScale) and several booleans. Swapping arguments compiles without error but delivers wrong
     * values, so keep call sites in this exact order. The float values are forwarded unchanged; no
     * range is checked here.
     */
    public static WorkSheetGradeViewRecordListFullScreenActivityBundler.Builder workSheetGradeViewRecordListFullScreenActivity(String appId, AppWorkSheet appWorksheet, WorkSheetView workSheetView, ArrayList<WorkSheetControlPermission> controlPermissions, boolean hasOneMoreView, float scale, float preScale, boolean isAppLock, boolean isExpire) {
        // The scale and preScale setters lack the "m" prefix the other setters use. They name the
        // target fields as they stand, so renaming either side breaks the mapping.
        return WorkSheetGradeViewRecordListFullScreenActivityBundler.build().mAppId(appId).mAppWorkSheet(appWorksheet).mWorkSheetView(workSheetView).mControlPermissions(controlPermissions).mHasOneMoreView(hasOneMoreView).scale(scale).preScale(preScale).mIsAppLock(isAppLock).mIsExpire(isExpire);
    }

    public static Bundle saveState(WorkSheetGradeViewRecordListFullScreenActivity input, Bundle output) {
        return WorkSheetGradeViewRecordListFullScreenActivityBundler.saveState(input, output);
    }
    public static void restoreState(WorkSheetGradeViewRecordListFullScreenActivity output, Bundle savedInstanceState) {
        WorkSheetGradeViewRecordListFullScreenActivityBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(LinkFileActivity output) {
        LinkFileActivityBundler.Parser parser = LinkFileActivityBundler.parse(output.getIntent());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * Note the order here is viewClass then rowId, the reverse of
     * selectWorkSheetViewSortControlActivity. Both are mapped to mClass and mId.
     */
    public static LinkFileActivityBundler.Builder linkFileActivity(Class viewClass, String rowId) {
        return LinkFileActivityBundler.build().mClass(viewClass).mId(rowId);
    }

    public static Bundle saveState(LinkFileActivity input, Bundle output) {
        return LinkFileActivityBundler.saveState(input, output);
    }
    public static void restoreState(LinkFileActivity output, Bundle savedInstanceState) {
        LinkFileActivityBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(EditMemberPermissionThirdActivity output) {
        EditMemberPermissionThirdActivityBundler.Parser parser = EditMemberPermissionThirdActivityBundler.parse(output.getIntent());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * Arguments are forwarded in order to mClass, mId and mPermissionType.
     */
    public static EditMemberPermissionThirdActivityBundler.Builder editMemberPermissionThirdActivity(Class viewClass, String rowId, PermissionType permissionType) {
        return EditMemberPermissionThirdActivityBundler.build().mClass(viewClass).mId(rowId).mPermissionType(permissionType);
    }

    public static Bundle saveState(EditMemberPermissionThirdActivity input, Bundle output) {
        return EditMemberPermissionThirdActivityBundler.saveState(input, output);
    }
    public static void restoreState(EditMemberPermissionThirdActivity output, Bundle savedInstanceState) {
        EditMemberPermissionThirdActivityBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(OtherCollaboratorsFragment output) {
        OtherCollaboratorsFragmentBundler.Parser parser = OtherCollaboratorsFragmentBundler.parse(output.getArguments());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * selectMode is an int forwarded unchanged; no range check is made here.
     */
    public static OtherCollaboratorsFragmentBundler.Builder otherCollaboratorsFragment(int selectMode) {
        return OtherCollaboratorsFragmentBundler.build().mSelectMode(selectMode);
    }

    public static Bundle saveState(OtherCollaboratorsFragment input, Bundle output) {
        return OtherCollaboratorsFragmentBundler.saveState(input, output);
    }
    public static void restoreState(OtherCollaboratorsFragment output, Bundle savedInstanceState) {
        OtherCollaboratorsFragmentBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(MyContactActivity output) {
        MyContactActivityBundler.Parser parser = MyContactActivityBundler.parse(output.getIntent());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * This builder sets no fields. Anything the activity needs must be added on the returned
     * Builder by the caller.
     */
    public static MyContactActivityBundler.Builder myContactActivity() {
        return MyContactActivityBundler.build();
    }

    public static Bundle saveState(MyContactActivity input, Bundle output) {
        return MyContactActivityBundler.saveState(input, output);
    }
    public static void restoreState(MyContactActivity output, Bundle savedInstanceState) {
        MyContactActivityBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(NewWorkSheetViewTabActivity output) {
        NewWorkSheetViewTabActivityBundler.Parser parser = NewWorkSheetViewTabActivityBundler.parse(output.getIntent());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * appSectionId is stored as mAppSectionId alongside the app id and worksheet.
     */
    public static NewWorkSheetViewTabActivityBundler.Builder newWorkSheetViewTabActivity(String appId, AppWorkSheet appWorksheet, String appSectionId) {
        return NewWorkSheetViewTabActivityBundler.build().mAppId(appId).mAppWorkSheet(appWorksheet).mAppSectionId(appSectionId);
    }

    public static Bundle saveState(NewWorkSheetViewTabActivity input, Bundle output) {
        return NewWorkSheetViewTabActivityBundler.saveState(input, output);
    }
    public static void restoreState(NewWorkSheetViewTabActivity output, Bundle savedInstanceState) {
        NewWorkSheetViewTabActivityBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(WorksheetRecordShareActivity output) {
        WorksheetRecordShareActivityBundler.Parser parser = WorksheetRecordShareActivityBundler.parse(output.getIntent());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * shareStatus is a primitive boolean, so it is always written; there is no "unset" state.
     */
    public static WorksheetRecordShareActivityBundler.Builder worksheetRecordShareActivity(Class viewClass, String rowId, String worksheetId, boolean shareStatus) {
        return WorksheetRecordShareActivityBundler.build().mClass(viewClass).mId(rowId).mWorksheetId(worksheetId).mShareStatus(shareStatus);
    }

    public static Bundle saveState(WorksheetRecordShareActivity input, Bundle output) {
        return WorksheetRecordShareActivityBundler.saveState(input, output);
    }
    public static void restoreState(WorksheetRecordShareActivity output, Bundle savedInstanceState) {
        WorksheetRecordShareActivityBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(WorksheetCardFiledFragment output) {
        WorksheetCardFiledFragmentBundler.Parser parser = WorksheetCardFiledFragmentBundler.parse(output.getArguments());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * The template control is stored as mTemplateControl, next to the mClass and mId pair.
     */
    public static WorksheetCardFiledFragmentBundler.Builder worksheetCardFiledFragment(Class viewClass, String rowId, WorksheetTemplateControl worksheetTemplateControl) {
        return WorksheetCardFiledFragmentBundler.build().mClass(viewClass).mId(rowId).mTemplateControl(worksheetTemplateControl);
    }

    public static Bundle saveState(WorksheetCardFiledFragment input, Bundle output) {
        return WorksheetCardFiledFragmentBundler.saveState(input, output);
    }
    public static void restoreState(WorksheetCardFiledFragment output, Bundle savedInstanceState) {
        WorksheetCardFiledFragmentBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(BaseActivity3V2 output) {
        BaseActivity3V2Bundler.Parser parser = BaseActivity3V2Bundler.parse(output.getIntent());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * This is an empty builder; the caller supplies all values on the returned Builder.
     */
    public static BaseActivity3V2Bundler.Builder baseActivity3V2() {
        return BaseActivity3V2Bundler.build();
    }

    public static Bundle saveState(BaseActivity3V2 input, Bundle output) {
        return BaseActivity3V2Bundler.saveState(input, output);
    }
    public static void restoreState(BaseActivity3V2 output, Bundle savedInstanceState) {
        BaseActivity3V2Bundler.restoreState(output, savedInstanceState);
    }

    public static void inject(SelectPostRangeActivity output) {
        SelectPostRangeActivityBundler.Parser parser = SelectPostRangeActivityBundler.parse(output.getIntent());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * This is an empty builder; no extras are set here.
     */
    public static SelectPostRangeActivityBundler.Builder selectPostRangeActivity() {
        return SelectPostRangeActivityBundler.build();
    }

    public static Bundle saveState(SelectPostRangeActivity input, Bundle output) {
        return SelectPostRangeActivityBundler.saveState(input, output);
    }
    public static void restoreState(SelectPostRangeActivity output, Bundle savedInstanceState) {
        SelectPostRangeActivityBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(WorkSheetListSortControlsFragment output) {
        WorkSheetListSortControlsFragmentBundler.Parser parser = WorkSheetListSortControlsFragmentBundler.parse(output.getArguments());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * isAsnc is a boxed Boolean, unlike the primitive flags elsewhere, so callers may pass null.
     * The value is forwarded as given, with no default applied here.
     */
    public static WorkSheetListSortControlsFragmentBundler.Builder workSheetListSortControlsFragment(WorksheetTemplateEntity worksheetTemplateEntity, String selectControlId, Boolean isAsnc, WorkSheetView workSheetView) {
        // The isAsnc setter is called with the name exactly as spelled. Keep the spelling in step
        // with the field it fills.
        return WorkSheetListSortControlsFragmentBundler.build().mWorksheetTemplateEntity(worksheetTemplateEntity).mSelectControlId(selectControlId).isAsnc(isAsnc).mWorkSheetView(workSheetView);
    }

    public static Bundle saveState(WorkSheetListSortControlsFragment input, Bundle output) {
        return WorkSheetListSortControlsFragmentBundler.saveState(input, output);
    }
    public static void restoreState(WorkSheetListSortControlsFragment output, Bundle savedInstanceState) {
        WorkSheetListSortControlsFragmentBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(HRIconFragment output) {
        HRIconFragmentBundler.Parser parser = HRIconFragmentBundler.parse(output.getArguments());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * This is an empty builder; the fragment gets no fields from this call alone.
     */
    public static HRIconFragmentBundler.Builder hRIconFragment() {
        return HRIconFragmentBundler.build();
    }

    public static Bundle saveState(HRIconFragment input, Bundle output) {
        return HRIconFragmentBundler.saveState(input, output);
    }
    public static void restoreState(HRIconFragment output, Bundle savedInstanceState) {
        HRIconFragmentBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(SaveLinkActivity output) {
        SaveLinkActivityBundler.Parser parser = SaveLinkActivityBundler.parse(output.getIntent());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * forCreate is written as given; the setter name matches the parameter with no "m" prefix.
     */
    public static SaveLinkActivityBundler.Builder saveLinkActivity(boolean forCreate) {
        return SaveLinkActivityBundler.build().forCreate(forCreate);
    }

    public static Bundle saveState(SaveLinkActivity input, Bundle output) {
        return SaveLinkActivityBundler.saveState(input, output);
    }
    public static void restoreState(SaveLinkActivity output, Bundle savedInstanceState) {
        SaveLinkActivityBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(SelectCardCoverControlsActivity output) {
        SelectCardCoverControlsActivityBundler.Parser parser = SelectCardCoverControlsActivityBundler.parse(output.getIntent());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * Both ids are strings forwarded unchanged; null is passed through as is.
     */
    public static SelectCardCoverControlsActivityBundler.Builder selectCardCoverControlsActivity(String selectCoverId, String eventBusId) {
        return SelectCardCoverControlsActivityBundler.build().mSelectCoverId(selectCoverId).mEventBusId(eventBusId);
    }

    public static Bundle saveState(SelectCardCoverControlsActivity input, Bundle output) {
        return SelectCardCoverControlsActivityBundler.saveState(input, output);
    }
    public static void restoreState(SelectCardCoverControlsActivity output, Bundle savedInstanceState) {
        SelectCardCoverControlsActivityBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(TencentQrCodeScanFragment output) {
        TencentQrCodeScanFragmentBundler.Parser parser = TencentQrCodeScanFragmentBundler.parse(output.getArguments());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * This is an empty builder; the caller adds any arguments on the returned Builder.
     */
    public static TencentQrCodeScanFragmentBundler.Builder tencentQrCodeScanFragment() {
        return TencentQrCodeScanFragmentBundler.build();
    }

    public static Bundle saveState(TencentQrCodeScanFragment input, Bundle output) {
        return TencentQrCodeScanFragmentBundler.saveState(input, output);
    }
    public static void restoreState(TencentQrCodeScanFragment output, Bundle savedInstanceState) {
        TencentQrCodeScanFragmentBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(TaskCommentEditActivity output) {
        TaskCommentEditActivityBundler.Parser parser = TaskCommentEditActivityBundler.parse(output.getIntent());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * content is stored as mContent without any trimming or length check here.
     */
    public static TaskCommentEditActivityBundler.Builder taskCommentEditActivity(String content) {
        return TaskCommentEditActivityBundler.build().mContent(content);
    }

    public static Bundle saveState(TaskCommentEditActivity input, Bundle output) {
        return TaskCommentEditActivityBundler.saveState(input, output);
    }
    public static void restoreState(TaskCommentEditActivity output, Bundle savedInstanceState) {
        TaskCommentEditActivityBundler.restoreState(output, savedInstanceState);
    }

    public static void inject(ShareTaskListActivity output) {
        ShareTaskListActivityBundler.Parser parser = ShareTaskListActivityBundler.parse(output.getIntent());
        if (!parser.isNull()) parser.into(output);
    }

    /**
     * fromSourceType is an int forwarded unchanged, followed by the mClass and mId pair.
     */
    public static ShareTaskListActivityBundler.Builder shareTaskListActivity(int fromSourceType, Class viewClass, String rowId) {
        return ShareTaskListActivityBundler.build().mFromSourceType(fromSourceType).mClass(viewClass).mId(rowId);
    }

    public static Bundle saveState(ShareTaskListActivity input, Bundle output) {
        return ShareTaskListActivityBundler.saveState(input, output);
    }
    public static void restoreState(ShareTaskListActivity output, Bundle savedInstanceState) {
        ShareTaskListActivityBundler.restoreState(output, savedInstanceState);
    }
}
