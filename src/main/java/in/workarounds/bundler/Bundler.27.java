package in.workarounds.bundler;

import android.os.Bundle;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.LocalTimeZone;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivityBundler;
import com.lorbedor.presentation.ui.apk.SelectAddApkFolderTemplatesActivityBundler;
import com.lorbedor.presentation.ui.app.EditAppDescriptionActivityBundler;
import com.lorbedor.presentation.ui.base.BaseActivityV2Bundler;
import com.lorbedor.presentation.ui.image.ImageSelectorActivityBundler;
import com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivityBundler;
import com.lorbedor.presentation.ui.message.MessageKCActivityBundler;
import com.lorbedor.presentation.ui.message.MessageWorkflowActivityBundler;
import com.lorbedor.presentation.ui.mine.NewPasswordFragmentBundler;
import com.lorbedor.presentation.ui.other.ApiSettingActivityBundler;
import com.lorbedor.presentation.ui.other.VideoPlayerActivityBundler;
import com.lorbedor.presentation.ui.post.PostActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCreateOrEditActivityBundler;
import com.lorbedor.presentation.ui.schedule.SelectTimeZoneActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectBoardSettingActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterSubTaskSortFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskParentListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCommentActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowLogActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetCommentFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.safety.SelectSafetyStytleFragmentBundler;

import java.util.ArrayList;

// Wires screens and fragments to their generated bundler helpers: inject, builder and
// state save/restore entry points.
public class Bundler {

    //-- AddWorkSheetActivity

    public static void inject(com.lorbedor.presentation.ui.worksheet.AddWorkSheetActivity instance) {
        // Activities read their extras from the launching Intent, so extras placed by the matching
        // builder are what this parser sees.
        AddWorkSheetActivityBundler.Parser parser = AddWorkSheetActivityBundler.parse(instance.getIntent());
        // When the parser reports nothing to read, the activity's fields are left at whatever
        // values they already hold.
        if (!parser.isNull()) parser.into(instance);
    }

    /**
     * The parameter named Class keeps its name as given; it is passed to mClass, so swapping
     * argument order with id would not compile, but two String ids elsewhere could be swapped
     * silently.
     */
    public static AddWorkSheetActivityBundler.Builder addWorkSheetActivity(java.lang.Class Class, java.lang.String id) {
        return AddWorkSheetActivityBundler.build()
                .mClass(Class)
                .mId(id);
    }

    /**
     * Returns whatever the helper hands back; callers should use the returned Bundle rather than
     * assume the one passed in was filled in place.
     */
    public static Bundle saveState(com.lorbedor.presentation.ui.worksheet.AddWorkSheetActivity instance, Bundle state) {
        return AddWorkSheetActivityBundler.saveState(instance, state);
    }

    /**
     * Must read back the same entries saveState wrote, so a field added to one side needs the same
     * change on the other.
     */
    public static void restoreState(com.lorbedor.presentation.ui.worksheet.AddWorkSheetActivity instance, Bundle state) {
        AddWorkSheetActivityBundler.restoreState(instance, state);
    }

    //-- NewPasswordFragment

    public static void inject(com.lorbedor.presentation.ui.mine.NewPasswordFragment instance) {
        // Fragments take their input from getArguments rather than an Intent, so the builder's
        // result has to be set as the fragment's arguments before this runs.
        NewPasswordFragmentBundler.Parser parser = NewPasswordFragmentBundler.parse(instance.getArguments());
        // With no arguments to parse, the fragment keeps its current field values, so a fragment
        // created without the builder sees its defaults.
        if (!parser.isNull()) parser.into(instance);
    }

    /**
     * The old password travels in the fragment arguments and so stays in the Bundle for the life
     * of the fragment.
     */
    public static NewPasswordFragmentBundler.Builder newPasswordFragment(java.lang.String oldPassword) {
        return NewPasswordFragmentBundler.build()
                .mOldPassword(oldPassword);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.mine.NewPasswordFragment instance, Bundle state) {
        return NewPasswordFragmentBundler.saveState(instance, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.mine.NewPasswordFragment instance, Bundle state) {
        NewPasswordFragmentBundler.restoreState(instance, state);
    }

    //-- SelectSafetyStytleFragment

    public static void inject(com.lorbedor.presentation.ui.worksheet.fragment.safety.SelectSafetyStytleFragment instance) {
        SelectSafetyStytleFragmentBundler.Parser parser = SelectSafetyStytleFragmentBundler.parse(instance.getArguments());
        if (!parser.isNull()) parser.into(instance);
    }

    /**
     * currentType is a plain int; no range is checked here, so any value reaches the fragment
     * unchanged.
     */
    public static SelectSafetyStytleFragmentBundler.Builder selectSafetyStytleFragment(int currentType) {
        return SelectSafetyStytleFragmentBundler.build()
                .mCurrentType(currentType);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.worksheet.fragment.safety.SelectSafetyStytleFragment instance, Bundle state) {
        return SelectSafetyStytleFragmentBundler.saveState(instance, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.worksheet.fragment.safety.SelectSafetyStytleFragment instance, Bundle state) {
        SelectSafetyStytleFragmentBundler.restoreState(instance, state);
    }

    //-- ApiSettingActivity

    public static void inject(com.lorbedor.presentation.ui.other.ApiSettingActivity instance) {
        // This screen's builder takes no values, so parsing only matters if extras are added to it
        // later.
        ApiSettingActivityBundler.Parser parser = ApiSettingActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) parser.into(instance);
    }

    /**
     * Returns a builder with nothing set; the caller still decides how to launch with it.
     */
    public static ApiSettingActivityBundler.Builder apiSettingActivity() {
        return ApiSettingActivityBundler.build();
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.other.ApiSettingActivity instance, Bundle state) {
        return ApiSettingActivityBundler.saveState(instance, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.other.ApiSettingActivity instance, Bundle state) {
        ApiSettingActivityBundler.restoreState(instance, state);
    }

    //-- AddressBookSelectActivity

    public static void inject(com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity instance) {
        AddressBookSelectActivityBundler.Parser parser = AddressBookSelectActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) parser.into(instance);
    }

    /**
     * Three values in a fixed order: the int select type, the Class, then sourceId.
     */
    public static AddressBookSelectActivityBundler.Builder addressBookSelectActivity(int selectType, java.lang.Class Class, java.lang.String sourceId) {
        return AddressBookSelectActivityBundler.build()
                .mSelectType(selectType)
                .mClass(Class)
                .mSourceId(sourceId);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity instance, Bundle state) {
        return AddressBookSelectActivityBundler.saveState(instance, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity instance, Bundle state) {
        AddressBookSelectActivityBundler.restoreState(instance, state);
    }

    //-- TaskParentListActivity

    public static void inject(com.lorbedor.presentation.ui.task.TaskParentListActivity instance) {
        TaskParentListActivityBundler.Parser parser = TaskParentListActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) parser.into(instance);
    }

    /**
     * The task object has to be storable in a Bundle for the builder to carry it; its content is
     * fixed at the moment the builder is used.
     */
    public static TaskParentListActivityBundler.Builder taskParentListActivity(java.lang.Class FromClass, Task task) {
        return TaskParentListActivityBundler.build()
                .mFromClass(FromClass)
                .mTask(task);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.task.TaskParentListActivity instance, Bundle state) {
        return TaskParentListActivityBundler.saveState(instance, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.task.TaskParentListActivity instance, Bundle state) {
        TaskParentListActivityBundler.restoreState(instance, state);
    }

    //-- BaseActivityV2

    public static void inject(com.lorbedor.presentation.ui.base.BaseActivityV2 instance) {
        // Overloads are chosen by the static type of the argument, so a subclass passed as
        // BaseActivityV2 is handled here and not by its own overload.
        BaseActivityV2Bundler.Parser parser = BaseActivityV2Bundler.parse(instance.getIntent());
        if (!parser.isNull()) parser.into(instance);
    }

    /**
     * No fields are set; this overload exists so the base type has the same four entry points as
     * every other screen.
     */
    public static BaseActivityV2Bundler.Builder baseActivityV2() {
        return BaseActivityV2Bundler.build();
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.base.BaseActivityV2 instance, Bundle state) {
        return BaseActivityV2Bundler.saveState(instance, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.base.BaseActivityV2 instance, Bundle state) {
        BaseActivityV2Bundler.restoreState(instance, state);
    }

    //-- SelectTimeZoneActivity

    public static void inject(com.lorbedor.presentation.ui.schedule.SelectTimeZoneActivity instance) {
        SelectTimeZoneActivityBundler.Parser parser = SelectTimeZoneActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) parser.into(instance);
    }

    /**
     * The selected time zone may be the current choice shown on open; this method does not check
     * it for null.
     */
    public static SelectTimeZoneActivityBundler.Builder selectTimeZoneActivity(LocalTimeZone selectedTimeZone) {
        return SelectTimeZoneActivityBundler.build()
                .mSelectedTimeZone(selectedTimeZone);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.schedule.SelectTimeZoneActivity instance, Bundle state) {
        return SelectTimeZoneActivityBundler.saveState(instance, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.schedule.SelectTimeZoneActivity instance, Bundle state) {
        SelectTimeZoneActivityBundler.restoreState(instance, state);
    }

    //-- WorkSheetCommentActivity

    public static void inject(com.lorbedor.presentation.ui.worksheet.WorkSheetCommentActivity instance) {
        WorkSheetCommentActivityBundler.Parser parser = WorkSheetCommentActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) parser.into(instance);
    }

    /**
     * workSheetDetail is carried whole, extendsId alongside it; both are passed straight through
     * without checks.
     */
    public static WorkSheetCommentActivityBundler.Builder workSheetCommentActivity(WorkSheetDetail workSheetDetail, java.lang.String extendsId) {
        return WorkSheetCommentActivityBundler.build()
                .mWorkSheetDetail(workSheetDetail)
                .mExtendsId(extendsId);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.worksheet.WorkSheetCommentActivity instance, Bundle state) {
        return WorkSheetCommentActivityBundler.saveState(instance, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.worksheet.WorkSheetCommentActivity instance, Bundle state) {
        WorkSheetCommentActivityBundler.restoreState(instance, state);
    }

    //-- VideoPlayerActivity

    public static void inject(com.lorbedor.presentation.ui.other.VideoPlayerActivity instance) {
        VideoPlayerActivityBundler.Parser parser = VideoPlayerActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) parser.into(instance);
    }

    /**
     * Both arguments are Strings, so a swapped video URL and thumbnail URL would compile and only
     * show up at run time.
     */
    public static VideoPlayerActivityBundler.Builder videoPlayerActivity(java.lang.String videoUrl, java.lang.String thumbImageUrl) {
        return VideoPlayerActivityBundler.build()
                .mVideoUrl(videoUrl)
                .mThumbImageUrl(thumbImageUrl);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.other.VideoPlayerActivity instance, Bundle state) {
        return VideoPlayerActivityBundler.saveState(instance, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.other.VideoPlayerActivity instance, Bundle state) {
        VideoPlayerActivityBundler.restoreState(instance, state);
    }

    //-- CreateShareFolderActivity

    public static void inject(com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivity instance) {
        CreateShareFolderActivityBundler.Parser parser = CreateShareFolderActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) parser.into(instance);
    }

    /**
     * Only the Class value is passed; no id accompanies it, unlike the worksheet and image
     * builders.
     */
    public static CreateShareFolderActivityBundler.Builder createShareFolderActivity(java.lang.Class Class) {
        return CreateShareFolderActivityBundler.build()
                .mClass(Class);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivity instance, Bundle state) {
        return CreateShareFolderActivityBundler.saveState(instance, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivity instance, Bundle state) {
        CreateShareFolderActivityBundler.restoreState(instance, state);
    }

    //-- ScheduleCreateOrEditActivity

    public static void inject(com.lorbedor.presentation.ui.schedule.ScheduleCreateOrEditActivity instance) {
        ScheduleCreateOrEditActivityBundler.Parser parser = ScheduleCreateOrEditActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) parser.into(instance);
    }

    /**
     * Unlike the other builders here, the setters are named type, clazz and id without the m
     * prefix, matching this screen's own field names.
     */
    public static ScheduleCreateOrEditActivityBundler.Builder scheduleCreateOrEditActivity(int type, java.lang.Class clazz, java.lang.String id) {
        return ScheduleCreateOrEditActivityBundler.build()
                .type(type)
                .clazz(clazz)
                .id(id);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.schedule.ScheduleCreateOrEditActivity instance, Bundle state) {
        return ScheduleCreateOrEditActivityBundler.saveState(instance, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.schedule.ScheduleCreateOrEditActivity instance, Bundle state) {
        ScheduleCreateOrEditActivityBundler.restoreState(instance, state);
    }

    //-- WorkSheetRowLogActivity

    public static void inject(com.lorbedor.presentation.ui.worksheet.WorkSheetRowLogActivity instance) {
        WorkSheetRowLogActivityBundler.Parser parser = WorkSheetRowLogActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) parser.into(instance);
    }

    /**
     * Two String ids in a row: workSheetId first, then rowId. Reversing them compiles without
     * error.
     */
    public static WorkSheetRowLogActivityBundler.Builder workSheetRowLogActivity(java.lang.String workSheetId, java.lang.String rowId) {
        return WorkSheetRowLogActivityBundler.build()
                .mWorkSheetId(workSheetId)
                .mRowId(rowId);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.worksheet.WorkSheetRowLogActivity instance, Bundle state) {
        return WorkSheetRowLogActivityBundler.saveState(instance, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.worksheet.WorkSheetRowLogActivity instance, Bundle state) {
        WorkSheetRowLogActivityBundler.restoreState(instance, state);
    }

    //-- ImageSelectorActivity

    public static void inject(com.lorbedor.presentation.ui.image.ImageSelectorActivity instance) {
        ImageSelectorActivityBundler.Parser parser = ImageSelectorActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) parser.into(instance);
    }

    /**
     * Five values in order; isSingleSelect and maxSelectCount are set independently, and nothing
     * here reconciles a single-select flag with a count above one.
     */
    public static ImageSelectorActivityBundler.Builder imageSelectorActivity(boolean isSingleSelect, int maxSelectCount, boolean isShowCamera, java.lang.Class Class, java.lang.String id) {
        return ImageSelectorActivityBundler.build()
                .isSingleSelect(isSingleSelect)
                .mMaxSelectCount(maxSelectCount)
                .isShowCamera(isShowCamera)
                .mClass(Class)
                .mId(id);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.image.ImageSelectorActivity instance, Bundle state) {
        return ImageSelectorActivityBundler.saveState(instance, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.image.ImageSelectorActivity instance, Bundle state) {
        ImageSelectorActivityBundler.restoreState(instance, state);
    }

    //-- MessageWorkflowActivity

    public static void inject(com.lorbedor.presentation.ui.message.MessageWorkflowActivity instance) {
        MessageWorkflowActivityBundler.Parser parser = MessageWorkflowActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) parser.into(instance);
    }

    /**
     * An empty builder; the message screen receives no values through this path.
     */
    public static MessageWorkflowActivityBundler.Builder messageWorkflowActivity() {
        return MessageWorkflowActivityBundler.build();
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.message.MessageWorkflowActivity instance, Bundle state) {
        return MessageWorkflowActivityBundler.saveState(instance, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.message.MessageWorkflowActivity instance, Bundle state) {
        MessageWorkflowActivityBundler.restoreState(instance, state);
    }

    //-- ProjectBoardSettingActivity

    public static void inject(com.lorbedor.presentation.ui.task.ProjectBoardSettingActivity instance) {
        ProjectBoardSettingActivityBundler.Parser parser = ProjectBoardSettingActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) parser.into(instance);
    }

    /**
     * stageConfig is a plain int and goes through without a range check.
     */
    public static ProjectBoardSettingActivityBundler.Builder projectBoardSettingActivity(ProjectDetail projectDetail, int stageConfig) {
        return ProjectBoardSettingActivityBundler.build()
                .mProjectDetail(projectDetail)
                .mStageConfig(stageConfig);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.task.ProjectBoardSettingActivity instance, Bundle state) {
        return ProjectBoardSettingActivityBundler.saveState(instance, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.task.ProjectBoardSettingActivity instance, Bundle state) {
        ProjectBoardSettingActivityBundler.restoreState(instance, state);
    }

    //-- ProjectFilterSubTaskSortFragment

    public static void inject(com.lorbedor.presentation.ui.task.ProjectFilterSubTaskSortFragment instance) {
        // Reads from getArguments, like the other fragments, so arguments must be attached before
        // the fragment is created.
        ProjectFilterSubTaskSortFragmentBundler.Parser parser = ProjectFilterSubTaskSortFragmentBundler.parse(instance.getArguments());
        if (!parser.isNull()) parser.into(instance);
    }

    /**
     * subTaskSort is forwarded as given; any int is accepted.
     */
    public static ProjectFilterSubTaskSortFragmentBundler.Builder projectFilterSubTaskSortFragment(int subTaskSort) {
        return ProjectFilterSubTaskSortFragmentBundler.build()
                .mSubTaskSort(subTaskSort);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.task.ProjectFilterSubTaskSortFragment instance, Bundle state) {
        return ProjectFilterSubTaskSortFragmentBundler.saveState(instance, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.task.ProjectFilterSubTaskSortFragment instance, Bundle state) {
        ProjectFilterSubTaskSortFragmentBundler.restoreState(instance, state);
    }

    //-- PostActivity

    public static void inject(com.lorbedor.presentation.ui.post.PostActivity instance) {
        PostActivityBundler.Parser parser = PostActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) parser.into(instance);
    }

    /**
     * The parameter and setter are spelled postTye; any rename has to change both the builder
     * setter and this call together.
     */
    public static PostActivityBundler.Builder postActivity(int postTye, java.lang.String sourceId) {
        return PostActivityBundler.build()
                .mPostTye(postTye)
                .mSourceId(sourceId);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.post.PostActivity instance, Bundle state) {
        return PostActivityBundler.saveState(instance, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.post.PostActivity instance, Bundle state) {
        PostActivityBundler.restoreState(instance, state);
    }

    //-- WorkSheetCommentFragment

    public static void inject(com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetCommentFragment instance) {
        WorkSheetCommentFragmentBundler.Parser parser = WorkSheetCommentFragmentBundler.parse(instance.getArguments());
        if (!parser.isNull()) parser.into(instance);
    }

    /**
     * The members list goes into the arguments as given; later changes to the caller's list are
     * not guaranteed to show up in the fragment.
     */
    public static WorkSheetCommentFragmentBundler.Builder workSheetCommentFragment(java.lang.String sourceId, ArrayList<Contact> members) {
        return WorkSheetCommentFragmentBundler.build()
                .mSourceId(sourceId)
                .mMembers(members);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetCommentFragment instance, Bundle state) {
        return WorkSheetCommentFragmentBundler.saveState(instance, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetCommentFragment instance, Bundle state) {
        WorkSheetCommentFragmentBundler.restoreState(instance, state);
    }

    //-- EditAppDescriptionActivity

    public static void inject(com.lorbedor.presentation.ui.app.EditAppDescriptionActivity instance) {
        EditAppDescriptionActivityBundler.Parser parser = EditAppDescriptionActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) parser.into(instance);
    }

    /**
     * needSubmitApi is passed with the app data so the screen can tell whether it should submit on
     * its own.
     */
    public static EditAppDescriptionActivityBundler.Builder editAppDescriptionActivity(AppDetailData appDetailData, boolean needSubmitApi) {
        return EditAppDescriptionActivityBundler.build()
                .mAppDetailData(appDetailData)
                .mNeedSubmitApi(needSubmitApi);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.app.EditAppDescriptionActivity instance, Bundle state) {
        return EditAppDescriptionActivityBundler.saveState(instance, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.app.EditAppDescriptionActivity instance, Bundle state) {
        EditAppDescriptionActivityBundler.restoreState(instance, state);
    }

    //-- MessageKCActivity

    public static void inject(com.lorbedor.presentation.ui.message.MessageKCActivity instance) {
        MessageKCActivityBundler.Parser parser = MessageKCActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) parser.into(instance);
    }

    /**
     * No values are set; this entry point only gives the screen a builder for a uniform launch
     * call.
     */
    public static MessageKCActivityBundler.Builder messageKCActivity() {
        return MessageKCActivityBundler.build();
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.message.MessageKCActivity instance, Bundle state) {
        return MessageKCActivityBundler.saveState(instance, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.message.MessageKCActivity instance, Bundle state) {
        MessageKCActivityBundler.restoreState(instance, state);
    }

    //-- SelectAddApkFolderTemplatesActivity

    public static void inject(com.lorbedor.presentation.ui.apk.SelectAddApkFolderTemplatesActivity instance) {
        SelectAddApkFolderTemplatesActivityBundler.Parser parser = SelectAddApkFolderTemplatesActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) parser.into(instance);
    }

    /**
     * templates, projectId and appId are passed in that order; projectId and appId are both
     * Strings and can be swapped without a compile error.
     */
    public static SelectAddApkFolderTemplatesActivityBundler.Builder selectAddApkFolderTemplatesActivity(java.util.ArrayList<ProjectTemplate> templates, java.lang.String projectId, java.lang.String appId) {
        return SelectAddApkFolderTemplatesActivityBundler.build()
                .mTemplates(templates)
                .mProjectId(projectId)
                .mAppId(appId);
    }

    /**
     * As with every screen, the returned Bundle is what should be kept for later restoring.
     */
    public static Bundle saveState(com.lorbedor.presentation.ui.apk.SelectAddApkFolderTemplatesActivity instance, Bundle state) {
        return SelectAddApkFolderTemplatesActivityBundler.saveState(instance, state);
    }

    /**
     * Reads back what the matching saveState stored; call it with the Bundle saveState returned.
     */
    public static void restoreState(com.lorbedor.presentation.ui.apk.SelectAddApkFolderTemplatesActivity instance, Bundle state) {
        SelectAddApkFolderTemplatesActivityBundler.restoreState(instance, state);
    }

}
