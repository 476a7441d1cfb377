package in.workarounds.bundler;
import android.os.Bundle;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetPrintModel;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.addressbook.AddressBookActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookActivityBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.GroupSettingActivity;
import com.lorbedor.presentation.ui.addressbook.GroupSettingActivityBundler;
import com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserSelectTabFragment;
import com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserSelectTabFragmentBundler;
import com.lorbedor.presentation.ui.chat.DebugInfoActivity;
import com.lorbedor.presentation.ui.chat.DebugInfoActivityBundler;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5Bundler;
import com.lorbedor.presentation.ui.home.fragment.HomeApkTabFragment;
import com.lorbedor.presentation.ui.home.fragment.HomeApkTabFragmentBundler;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsV2Fragment;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsV2FragmentBundler;
import com.lorbedor.presentation.ui.knowledge.KcSelectLocalFileActivity;
import com.lorbedor.presentation.ui.knowledge.KcSelectLocalFileActivityBundler;
import com.lorbedor.presentation.ui.preview.ImageAlbumActivity;
import com.lorbedor.presentation.ui.preview.ImageAlbumActivityBundler;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterTagFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterTagFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyActivity;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyActivityBundler;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberActivity;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberActivityBundler;
import com.lorbedor.presentation.ui.task.TaskControlInputActivity;
import com.lorbedor.presentation.ui.task.TaskControlInputActivityBundler;
import com.lorbedor.presentation.ui.workflow.SelectApprovalBackNodeActivity;
import com.lorbedor.presentation.ui.workflow.SelectApprovalBackNodeActivityBundler;
import com.lorbedor.presentation.ui.worksheet.MdFileOrImagePrintActivity;
import com.lorbedor.presentation.ui.worksheet.MdFileOrImagePrintActivityBundler;
import com.lorbedor.presentation.ui.worksheet.TextFieldSettingActivity;
import com.lorbedor.presentation.ui.worksheet.TextFieldSettingActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectFlowNodeFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectFlowNodeFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkFlowChartFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkFlowChartFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetGradeViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetGradeViewRecordListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarWeekFirstDayActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarWeekFirstDayActivityBundler;

import java.util.ArrayList;

/**
 * Holds the inject, builder and state helper methods that bind each screen or
 * fragment to its generated bundler.
 */
public class Bundler {

    /**
     * When the parser reports null, the activity's fields are left exactly as they were, so they
     * keep their declared defaults. This is the case when an activity is started without going
     * through the matching builder.
     */
    public static void inject(ImageAlbumActivity activity) {
        ImageAlbumActivityBundler.Parser parser = ImageAlbumActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * Returns a builder rather than a finished bundle so that callers can chain further options
     * before use. The three values shown are the ones this entry point always sets, one call each.
     */
    public static ImageAlbumActivityBundler.Builder imageAlbumActivity(Class mFromClass, String mFromId, ArrayList<PreviewImage> mImages) {
        return ImageAlbumActivityBundler.build()
                .mFromClass(mFromClass)
                .mFromId(mFromId)
                .mImages(mImages);
    }

    /**
     * Returns whatever the generated bundler returns for the given state. Callers should use that
     * returned bundle rather than assume the argument was filled in place.
     */
    public static Bundle saveState(ImageAlbumActivity activity, Bundle state) {
        return ImageAlbumActivityBundler.saveState(activity, state);
    }

    /**
     * Pairs with saveState above. The same bundler class must be used on both sides so that the
     * values are read back the same way they were written.
     */
    public static void restoreState(ImageAlbumActivity activity, Bundle state) {
        ImageAlbumActivityBundler.restoreState(activity, state);
    }

    /**
     * Activities read their values from the intent, while fragments below read them from
     * getArguments(). Moving a screen between the two kinds means changing which of the two
     * sources it is parsed from.
     */
    public static void inject(SelectApprovalBackNodeActivity activity) {
        SelectApprovalBackNodeActivityBundler.Parser parser = SelectApprovalBackNodeActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * The flow node list and the selected id are passed independently. Nothing here checks that
     * the id appears in the list.
     */
    public static SelectApprovalBackNodeActivityBundler.Builder selectApprovalBackNodeActivity(ArrayList<WorkflowFlowNodeEntity> mFlowNodeEntities, String mSelectedId) {
        return SelectApprovalBackNodeActivityBundler.build()
                .mFlowNodeEntities(mFlowNodeEntities)
                .mSelectedId(mSelectedId);
    }

    public static Bundle saveState(SelectApprovalBackNodeActivity activity, Bundle state) {
        return SelectApprovalBackNodeActivityBundler.saveState(activity, state);
    }

    public static void restoreState(SelectApprovalBackNodeActivity activity, Bundle state) {
        SelectApprovalBackNodeActivityBundler.restoreState(activity, state);
    }

    /**
     * For fragments the values come from getArguments(). If no arguments were set, the null check
     * below leaves the fragment's fields untouched.
     */
    public static void inject(NewCooperationFragmentV5 fragment) {
        NewCooperationFragmentV5Bundler.Parser parser = NewCooperationFragmentV5Bundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * Takes no values, so the builder starts with nothing set. Any options must be added by the
     * caller.
     */
    public static NewCooperationFragmentV5Bundler.Builder newCooperationFragmentV5() {
        return NewCooperationFragmentV5Bundler.build();
    }

    public static Bundle saveState(NewCooperationFragmentV5 fragment, Bundle state) {
        return NewCooperationFragmentV5Bundler.saveState(fragment, state);
    }

    public static void restoreState(NewCooperationFragmentV5 fragment, Bundle state) {
        NewCooperationFragmentV5Bundler.restoreState(fragment, state);
    }

    public static void inject(ProjectOfCompanyActivity activity) {
        ProjectOfCompanyActivityBundler.Parser parser = ProjectOfCompanyActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * The boolean is passed by value, so false is a real setting here and does not mean it was
     * left unset.
     */
    public static ProjectOfCompanyActivityBundler.Builder projectOfCompanyActivity(String companyName, String companyId, boolean isEnable) {
        return ProjectOfCompanyActivityBundler.build()
                .companyName(companyName)
                .companyId(companyId)
                .isEnable(isEnable);
    }

    public static Bundle saveState(ProjectOfCompanyActivity activity, Bundle state) {
        return ProjectOfCompanyActivityBundler.saveState(activity, state);
    }

    public static void restoreState(ProjectOfCompanyActivity activity, Bundle state) {
        ProjectOfCompanyActivityBundler.restoreState(activity, state);
    }

    public static void inject(KcSelectLocalFileActivity activity) {
        KcSelectLocalFileActivityBundler.Parser parser = KcSelectLocalFileActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * Same pair of values as the image album entry, but under the names fromClass and fromId
     * rather than mFromClass and mFromId. The names differ between the two bundlers.
     */
    public static KcSelectLocalFileActivityBundler.Builder kcSelectLocalFileActivity(Class fromClass, String fromId) {
        return KcSelectLocalFileActivityBundler.build()
                .fromClass(fromClass)
                .fromId(fromId);
    }

    public static Bundle saveState(KcSelectLocalFileActivity activity, Bundle state) {
        return KcSelectLocalFileActivityBundler.saveState(activity, state);
    }

    public static void restoreState(KcSelectLocalFileActivity activity, Bundle state) {
        KcSelectLocalFileActivityBundler.restoreState(activity, state);
    }

    public static void inject(TaskControlInputActivity activity) {
        TaskControlInputActivityBundler.Parser parser = TaskControlInputActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * Sets the control, the task id and the class, in that order. Each setter is called exactly
     * once.
     */
    public static TaskControlInputActivityBundler.Builder taskControlInputActivity(TaskCustomControl mControl, String mTaskId, Class mClass) {
        return TaskControlInputActivityBundler.build()
                .mControl(mControl)
                .mTaskId(mTaskId)
                .mClass(mClass);
    }

    public static Bundle saveState(TaskControlInputActivity activity, Bundle state) {
        return TaskControlInputActivityBundler.saveState(activity, state);
    }

    public static void restoreState(TaskControlInputActivity activity, Bundle state) {
        TaskControlInputActivityBundler.restoreState(activity, state);
    }

    public static void inject(SelectWorkingMemberActivity activity) {
        SelectWorkingMemberActivityBundler.Parser parser = SelectWorkingMemberActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * Only the originating class is set on this builder.
     */
    public static SelectWorkingMemberActivityBundler.Builder selectWorkingMemberActivity(Class mFromClass) {
        return SelectWorkingMemberActivityBundler.build()
                .mFromClass(mFromClass);
    }

    public static Bundle saveState(SelectWorkingMemberActivity activity, Bundle state) {
        return SelectWorkingMemberActivityBundler.saveState(activity, state);
    }

    public static void restoreState(SelectWorkingMemberActivity activity, Bundle state) {
        SelectWorkingMemberActivityBundler.restoreState(activity, state);
    }

    public static void inject(AddressBookActivity activity) {
        AddressBookActivityBundler.Parser parser = AddressBookActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * The page type is an int, so any value goes through unchecked at this point.
     */
    public static AddressBookActivityBundler.Builder addressBookActivity(int mPageType) {
        return AddressBookActivityBundler.build()
                .mPageType(mPageType);
    }

    public static Bundle saveState(AddressBookActivity activity, Bundle state) {
        return AddressBookActivityBundler.saveState(activity, state);
    }

    public static void restoreState(AddressBookActivity activity, Bundle state) {
        AddressBookActivityBundler.restoreState(activity, state);
    }

    public static void inject(SelectCalendarWeekFirstDayActivity activity) {
        SelectCalendarWeekFirstDayActivityBundler.Parser parser = SelectCalendarWeekFirstDayActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * The parameter names differ from the builder setters. eventBusId is stored through
     * mEventBusId, and selectedWeek through mSelectedWeek.
     */
    public static SelectCalendarWeekFirstDayActivityBundler.Builder selectCalendarWeekFirstDayActivity(String eventBusId, String selectedWeek) {
        return SelectCalendarWeekFirstDayActivityBundler.build()
                .mEventBusId(eventBusId)
                .mSelectedWeek(selectedWeek);
    }

    public static Bundle saveState(SelectCalendarWeekFirstDayActivity activity, Bundle state) {
        return SelectCalendarWeekFirstDayActivityBundler.saveState(activity, state);
    }

    public static void restoreState(SelectCalendarWeekFirstDayActivity activity, Bundle state) {
        SelectCalendarWeekFirstDayActivityBundler.restoreState(activity, state);
    }

    /**
     * Same null-guarded parse as the other fragments, here applied to getArguments().
     */
    public static void inject(WorkSheetGradeViewRecordListFragment fragment) {
        WorkSheetGradeViewRecordListFragmentBundler.Parser parser = WorkSheetGradeViewRecordListFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * Carries eight values. Five of them are booleans, and they are forwarded in the same order as
     * the parameters. Reordering these parameters silently swaps flags at every call site that
     * passes them by position.
     */
    public static WorkSheetGradeViewRecordListFragmentBundler.Builder workSheetGradeViewRecordListFragment(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView, ArrayList<WorkSheetControlPermission> mControlPermissions, boolean mHasOneMoreView, boolean mIsAppLock, boolean mIsExpire, boolean isAdminOrOwner) {
        return WorkSheetGradeViewRecordListFragmentBundler.build()
                .mAppId(mAppId)
                .mAppWorkSheet(mAppWorkSheet)
                .mWorkSheetView(mWorkSheetView)
                .mControlPermissions(mControlPermissions)
                .mHasOneMoreView(mHasOneMoreView)
                .mIsAppLock(mIsAppLock)
                .mIsExpire(mIsExpire)
                .isAdminOrOwner(isAdminOrOwner);
    }

    public static Bundle saveState(WorkSheetGradeViewRecordListFragment fragment, Bundle state) {
        return WorkSheetGradeViewRecordListFragmentBundler.saveState(fragment, state);
    }

    public static void restoreState(WorkSheetGradeViewRecordListFragment fragment, Bundle state) {
        WorkSheetGradeViewRecordListFragmentBundler.restoreState(fragment, state);
    }

    public static void inject(AddressBookSearchFragment fragment) {
        AddressBookSearchFragmentBundler.Parser parser = AddressBookSearchFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * The select type is an int and goes through unchecked.
     */
    public static AddressBookSearchFragmentBundler.Builder addressBookSearchFragment(int mSelectType) {
        return AddressBookSearchFragmentBundler.build()
                .mSelectType(mSelectType);
    }

    public static Bundle saveState(AddressBookSearchFragment fragment, Bundle state) {
        return AddressBookSearchFragmentBundler.saveState(fragment, state);
    }

    public static void restoreState(AddressBookSearchFragment fragment, Bundle state) {
        AddressBookSearchFragmentBundler.restoreState(fragment, state);
    }

    public static void inject(GroupSettingActivity activity) {
        GroupSettingActivityBundler.Parser parser = GroupSettingActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * The session parameter is stored through the mSession setter. The other two parameters keep
     * their names.
     */
    public static GroupSettingActivityBundler.Builder groupSettingActivity(int mType, String mGroupId, Session session) {
        return GroupSettingActivityBundler.build()
                .mType(mType)
                .mGroupId(mGroupId)
                .mSession(session);
    }

    public static Bundle saveState(GroupSettingActivity activity, Bundle state) {
        return GroupSettingActivityBundler.saveState(activity, state);
    }

    public static void restoreState(GroupSettingActivity activity, Bundle state) {
        GroupSettingActivityBundler.restoreState(activity, state);
    }

    public static void inject(ExternalUserSelectTabFragment fragment) {
        ExternalUserSelectTabFragmentBundler.Parser parser = ExternalUserSelectTabFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * Same single int option as the address book search fragment, but set on a different bundler
     * class.
     */
    public static ExternalUserSelectTabFragmentBundler.Builder externalUserSelectTabFragment(int mSelectType) {
        return ExternalUserSelectTabFragmentBundler.build()
                .mSelectType(mSelectType);
    }

    public static Bundle saveState(ExternalUserSelectTabFragment fragment, Bundle state) {
        return ExternalUserSelectTabFragmentBundler.saveState(fragment, state);
    }

    public static void restoreState(ExternalUserSelectTabFragment fragment, Bundle state) {
        ExternalUserSelectTabFragmentBundler.restoreState(fragment, state);
    }

    public static void inject(MyHomeAppsV2Fragment fragment) {
        MyHomeAppsV2FragmentBundler.Parser parser = MyHomeAppsV2FragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * A builder with no preset values.
     */
    public static MyHomeAppsV2FragmentBundler.Builder myHomeAppsV2Fragment() {
        return MyHomeAppsV2FragmentBundler.build();
    }

    public static Bundle saveState(MyHomeAppsV2Fragment fragment, Bundle state) {
        return MyHomeAppsV2FragmentBundler.saveState(fragment, state);
    }

    public static void restoreState(MyHomeAppsV2Fragment fragment, Bundle state) {
        MyHomeAppsV2FragmentBundler.restoreState(fragment, state);
    }

    public static void inject(DebugInfoActivity activity) {
        DebugInfoActivityBundler.Parser parser = DebugInfoActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * A builder with no preset values.
     */
    public static DebugInfoActivityBundler.Builder debugInfoActivity() {
        return DebugInfoActivityBundler.build();
    }

    public static Bundle saveState(DebugInfoActivity activity, Bundle state) {
        return DebugInfoActivityBundler.saveState(activity, state);
    }

    public static void restoreState(DebugInfoActivity activity, Bundle state) {
        DebugInfoActivityBundler.restoreState(activity, state);
    }

    public static void inject(ProjectFilterTagFragment fragment) {
        ProjectFilterTagFragmentBundler.Parser parser = ProjectFilterTagFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * Only the color-selection flag is set.
     */
    public static ProjectFilterTagFragmentBundler.Builder projectFilterTagFragment(boolean isSelectColor) {
        return ProjectFilterTagFragmentBundler.build()
                .isSelectColor(isSelectColor);
    }

    public static Bundle saveState(ProjectFilterTagFragment fragment, Bundle state) {
        return ProjectFilterTagFragmentBundler.saveState(fragment, state);
    }

    public static void restoreState(ProjectFilterTagFragment fragment, Bundle state) {
        ProjectFilterTagFragmentBundler.restoreState(fragment, state);
    }

    public static void inject(AttachmentUploadActivity activity) {
        AttachmentUploadActivityBundler.Parser parser = AttachmentUploadActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * Two independent flags are set, and each is passed through as given.
     */
    public static AttachmentUploadActivityBundler.Builder attachmentUploadActivity(boolean forUpload, boolean mIsTaskUpload) {
        return AttachmentUploadActivityBundler.build()
                .forUpload(forUpload)
                .mIsTaskUpload(mIsTaskUpload);
    }

    public static Bundle saveState(AttachmentUploadActivity activity, Bundle state) {
        return AttachmentUploadActivityBundler.saveState(activity, state);
    }

    public static void restoreState(AttachmentUploadActivity activity, Bundle state) {
        AttachmentUploadActivityBundler.restoreState(activity, state);
    }

    public static void inject(SelectFlowNodeFragment fragment) {
        SelectFlowNodeFragmentBundler.Parser parser = SelectFlowNodeFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * Mirrors selectApprovalBackNodeActivity, taking the same node list and selected id, but it
     * builds for a fragment instead of an activity.
     */
    public static SelectFlowNodeFragmentBundler.Builder selectFlowNodeFragment(ArrayList<WorkflowFlowNodeEntity> mFlowNodeEntities, String mSelectedId) {
        return SelectFlowNodeFragmentBundler.build()
                .mFlowNodeEntities(mFlowNodeEntities)
                .mSelectedId(mSelectedId);
    }

    public static Bundle saveState(SelectFlowNodeFragment fragment, Bundle state) {
        return SelectFlowNodeFragmentBundler.saveState(fragment, state);
    }

    public static void restoreState(SelectFlowNodeFragment fragment, Bundle state) {
        SelectFlowNodeFragmentBundler.restoreState(fragment, state);
    }

    public static void inject(MdFileOrImagePrintActivity activity) {
        MdFileOrImagePrintActivityBundler.Parser parser = MdFileOrImagePrintActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * The string is handed to the builder as given. Any limit on its size comes from however the
     * bundler stores it, not from this method.
     */
    public static MdFileOrImagePrintActivityBundler.Builder mdFileOrImagePrintActivity(String mBase64Value, WorkSheetPrintModel mWorkSheetPrintModel) {
        return MdFileOrImagePrintActivityBundler.build()
                .mBase64Value(mBase64Value)
                .mWorkSheetPrintModel(mWorkSheetPrintModel);
    }

    public static Bundle saveState(MdFileOrImagePrintActivity activity, Bundle state) {
        return MdFileOrImagePrintActivityBundler.saveState(activity, state);
    }

    public static void restoreState(MdFileOrImagePrintActivity activity, Bundle state) {
        MdFileOrImagePrintActivityBundler.restoreState(activity, state);
    }

    public static void inject(HomeApkTabFragment fragment) {
        HomeApkTabFragmentBundler.Parser parser = HomeApkTabFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * A builder with no preset values.
     */
    public static HomeApkTabFragmentBundler.Builder homeApkTabFragment() {
        return HomeApkTabFragmentBundler.build();
    }

    public static Bundle saveState(HomeApkTabFragment fragment, Bundle state) {
        return HomeApkTabFragmentBundler.saveState(fragment, state);
    }

    public static void restoreState(HomeApkTabFragment fragment, Bundle state) {
        HomeApkTabFragmentBundler.restoreState(fragment, state);
    }

    public static void inject(WorkFlowChartFragment fragment) {
        WorkFlowChartFragmentBundler.Parser parser = WorkFlowChartFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * Only the workflow detail entity is set.
     */
    public static WorkFlowChartFragmentBundler.Builder workFlowChartFragment(NewWorkflowDetailInfoEntity mEntity) {
        return WorkFlowChartFragmentBundler.build()
                .mEntity(mEntity);
    }

    public static Bundle saveState(WorkFlowChartFragment fragment, Bundle state) {
        return WorkFlowChartFragmentBundler.saveState(fragment, state);
    }

    public static void restoreState(WorkFlowChartFragment fragment, Bundle state) {
        WorkFlowChartFragmentBundler.restoreState(fragment, state);
    }

    public static void inject(TextFieldSettingActivity activity) {
        TextFieldSettingActivityBundler.Parser parser = TextFieldSettingActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * A builder with no preset values.
     */
    public static TextFieldSettingActivityBundler.Builder textFieldSettingActivity() {
        return TextFieldSettingActivityBundler.build();
    }

    public static Bundle saveState(TextFieldSettingActivity activity, Bundle state) {
        return TextFieldSettingActivityBundler.saveState(activity, state);
    }

    public static void restoreState(TextFieldSettingActivity activity, Bundle state) {
        TextFieldSettingActivityBundler.restoreState(activity, state);
    }

}
