package in.workarounds.bundler;
import android.os.Bundle;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivity;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivityBundler;
import com.lorbedor.presentation.ui.addressbook.ContactMoreInfoActivity;
import com.lorbedor.presentation.ui.addressbook.ContactMoreInfoActivityBundler;
import com.lorbedor.presentation.ui.addressbook.GroupDetailActivity;
import com.lorbedor.presentation.ui.addressbook.GroupDetailActivityBundler;
import com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivity;
import com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivityBundler;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2Bundler;
import com.lorbedor.presentation.ui.base.BaseEditImageActivityV2;
import com.lorbedor.presentation.ui.base.BaseEditImageActivityV2Bundler;
import com.lorbedor.presentation.ui.home.fragment.NewMessageTabFragment;
import com.lorbedor.presentation.ui.home.fragment.NewMessageTabFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.LoadingFragment;
import com.lorbedor.presentation.ui.knowledge.LoadingFragmentBundler;
import com.lorbedor.presentation.ui.login.PrivateApiHistoryActivity;
import com.lorbedor.presentation.ui.login.PrivateApiHistoryActivityBundler;
import com.lorbedor.presentation.ui.mine.CompanyCheckPendingListActivity;
import com.lorbedor.presentation.ui.mine.CompanyCheckPendingListActivityBundler;
import com.lorbedor.presentation.ui.mine.ModifyPasswordActivity;
import com.lorbedor.presentation.ui.mine.ModifyPasswordActivityBundler;
import com.lorbedor.presentation.ui.other.DialogActivity;
import com.lorbedor.presentation.ui.other.DialogActivityBundler;
import com.lorbedor.presentation.ui.post.AllPostActivity;
import com.lorbedor.presentation.ui.post.AllPostActivityBundler;
import com.lorbedor.presentation.ui.preview.ImagePreviewActivity;
import com.lorbedor.presentation.ui.preview.ImagePreviewActivityBundler;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectOpennessActivity;
import com.lorbedor.presentation.ui.task.ProjectOpennessActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectTaskListActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskListActivityBundler;
import com.lorbedor.presentation.ui.workflow.AddDelegateActivity;
import com.lorbedor.presentation.ui.workflow.AddDelegateActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SetWorkSheetAttachmentInputTypeActivity;
import com.lorbedor.presentation.ui.worksheet.SetWorkSheetAttachmentInputTypeActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRelevanceRowListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRelevanceRowListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.safety.SafetyCertifyDialogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.safety.SafetyCertifyDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.NewTableSelectCardCoverActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.NewTableSelectCardCoverActivityBundler;

import java.util.ArrayList;

/**
 * Static facade over the per-screen *Bundler classes. Every method forwards to that screen's
 * Bundler, so the behaviour of a call lives there and this class only picks which one. The methods
 * are overloads on the screen type, and Java picks among them by the argument's static type at
 * compile time. A subclass with no overload of its own binds to the overload of its nearest listed
 * supertype, which means that supertype's Bundler handles it.
 */
public class Bundler {



    /**
     * Save instance state.
     *
     * @param activity The activity to be save instance state.
     * @param outState The output bundle.
     */
    public static Bundle saveState(BaseActivityNoShadowV2 activity, Bundle outState) {
        // This type is the only one here with saveState and restoreState but no inject or builder.
        // Calls through it read and write only the fields its own Bundler knows about. A subclass
        // without its own overload gets just those fields saved.
        return BaseActivityNoShadowV2Bundler.saveState(activity, outState);
    }

    /**
     * Restore instance state.
     *
     * @param activity    The activity to be restore instance state.
     * @param savedState  The bundle from which to restore data.
     */
    public static void restoreState(BaseActivityNoShadowV2 activity, Bundle savedState) {
        // Restores into the same fields saveState wrote. The bundle passed here has to be the one
        // produced by the matching saveState overload, or the stored keys will not line up.
        BaseActivityNoShadowV2Bundler.restoreState(activity, savedState);
    }


    /**
     * Inject data model from the fragment's arguments.
     *
     * @param activity The fragment to inject into field of which.
     */
    public static void inject(ProjectFilterFragment activity) {
        // Fragments take their input from getArguments(), not from an intent. That means the
        // Bundle built by projectFilterFragment() has to be set as this fragment's arguments
        // before inject runs, or there is nothing to parse.
        ProjectFilterFragmentBundler.Parser parser = ProjectFilterFragmentBundler.parse(activity.getArguments());
        // When the parser reports null there was no bundle to read. The fragment's fields then
        // keep whatever values they already had instead of being overwritten. The same guard sits
        // in every inject below, so a screen opened without extras gets no exception from here.
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     *  Create a builder for current fragment.
     */
    public static ProjectFilterFragmentBundler.Builder projectFilterFragment() {
        // No required values are preset, so every argument for this fragment is optional on the
        // builder.
        return ProjectFilterFragmentBundler.build();
    }

    /**
     * Save instance state.
     *
     * @param activity The activity to be save instance state.
     * @param outState The output bundle.
     */
    public static Bundle saveState(ProjectFilterFragment activity, Bundle outState) {
        // Returns the Bundle from the Bundler call so the caller can chain it. The outState passed
        // in is the same one the system hands to onSaveInstanceState.
        return ProjectFilterFragmentBundler.saveState(activity, outState);
    }

    /**
     * Restore instance state.
     *
     * @param activity    The activity to be restore instance state.
     * @param savedState  The bundle from which to restore data.
     */
    public static void restoreState(ProjectFilterFragment activity, Bundle savedState) {
        // Should be called before anything reads the restored fields. Otherwise they still hold
        // the values from injection or their defaults.
        ProjectFilterFragmentBundler.restoreState(activity, savedState);
    }


    /**
     * Inject data model from previous activity.
     *
     * @param activity The activity to inject into field of which.
     */
    public static void inject(CompanyCheckPendingListActivity activity) {
        // Activities read their input from getIntent(). That intent has to be the one built from
        // companyCheckPendingListActivity(...) for the expected keys to be present.
        CompanyCheckPendingListActivityBundler.Parser parser = CompanyCheckPendingListActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     *  Create a builder for current activity.
     */
    public static CompanyCheckPendingListActivityBundler.Builder companyCheckPendingListActivity(String projectId) {
        // The project id is the one value this factory always sets. Callers add any other optional
        // values on the returned builder.
        return CompanyCheckPendingListActivityBundler.build().mProjectId(projectId);
    }

    /**
     * Save instance state.
     *
     * @param activity The activity to be save instance state.
     * @param outState The output bundle.
     */
    public static Bundle saveState(CompanyCheckPendingListActivity activity, Bundle outState) {
        return CompanyCheckPendingListActivityBundler.saveState(activity, outState);
    }

    /**
     * Restore instance state.
     *
     * @param activity    The activity to be restore instance state.
     * @param savedState  The bundle from which to restore data.
     */
    public static void restoreState(CompanyCheckPendingListActivity activity, Bundle savedState) {
        CompanyCheckPendingListActivityBundler.restoreState(activity, savedState);
    }


    /**
     * Inject data model from previous activity.
     *
     * @param activity The activity to inject into field of which.
     */
    public static void inject(PrivateApiHistoryActivity activity) {
        // Reads from the launching intent. With no extras, the fields stay at their defaults
        // because of the guard on the next line.
        PrivateApiHistoryActivityBundler.Parser parser = PrivateApiHistoryActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     *  Create a builder for current activity.
     */
    public static PrivateApiHistoryActivityBundler.Builder privateApiHistoryActivity() {
        // Takes no arguments, so nothing is required to open this screen through the builder.
        return PrivateApiHistoryActivityBundler.build();
    }

    /**
     * Save instance state.
     *
     * @param activity The activity to be save instance state.
     * @param outState The output bundle.
     */
    public static Bundle saveState(PrivateApiHistoryActivity activity, Bundle outState) {
        return PrivateApiHistoryActivityBundler.saveState(activity, outState);
    }

    /**
     * Restore instance state.
     *
     * @param activity    The activity to be restore instance state.
     * @param savedState  The bundle from which to restore data.
     */
    public static void restoreState(PrivateApiHistoryActivity activity, Bundle savedState) {
        PrivateApiHistoryActivityBundler.restoreState(activity, savedState);
    }


    /**
     * Inject data model from previous activity.
     *
     * @param activity The activity to inject into field of which.
     */
    public static void inject(SetWorkSheetAttachmentInputTypeActivity activity) {
        // The control read here is the one passed to setWorkSheetAttachmentInputTypeActivity(...).
        // Injection copies it into the activity's field.
        SetWorkSheetAttachmentInputTypeActivityBundler.Parser parser = SetWorkSheetAttachmentInputTypeActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     *  Create a builder for current activity.
     */
    public static SetWorkSheetAttachmentInputTypeActivityBundler.Builder setWorkSheetAttachmentInputTypeActivity(WorksheetTemplateControl control) {
        // The control is the only preset value. Passing null is not rejected here; what happens
        // with it is up to the Bundler.
        return SetWorkSheetAttachmentInputTypeActivityBundler.build().mControl(control);
    }

    /**
     * Save instance state.
     *
     * @param activity The activity to be save instance state.
     * @param outState The output bundle.
     */
    public static Bundle saveState(SetWorkSheetAttachmentInputTypeActivity activity, Bundle outState) {
        return SetWorkSheetAttachmentInputTypeActivityBundler.saveState(activity, outState);
    }

    /**
     * Restore instance state.
     *
     * @param activity    The activity to be restore instance state.
     * @param savedState  The bundle from which to restore data.
     */
    public static void restoreState(SetWorkSheetAttachmentInputTypeActivity activity, Bundle savedState) {
        SetWorkSheetAttachmentInputTypeActivityBundler.restoreState(activity, savedState);
    }


    /**
     * Inject data model from the fragment's arguments.
     *
     * @param activity The fragment to inject into field of which.
     */
    public static void inject(NewMessageTabFragment activity) {
        // Arguments-based, like the other fragments. Injecting before setArguments has been called
        // leaves the fields untouched.
        NewMessageTabFragmentBundler.Parser parser = NewMessageTabFragmentBundler.parse(activity.getArguments());
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     *  Create a builder for current fragment.
     */
    public static NewMessageTabFragmentBundler.Builder newMessageTabFragment() {
        // No preset values; this tab fragment can be built with an empty builder.
        return NewMessageTabFragmentBundler.build();
    }

    /**
     * Save instance state.
     *
     * @param activity The activity to be save instance state.
     * @param outState The output bundle.
     */
    public static Bundle saveState(NewMessageTabFragment activity, Bundle outState) {
        return NewMessageTabFragmentBundler.saveState(activity, outState);
    }

    /**
     * Restore instance state.
     *
     * @param activity    The activity to be restore instance state.
     * @param savedState  The bundle from which to restore data.
     */
    public static void restoreState(NewMessageTabFragment activity, Bundle savedState) {
        NewMessageTabFragmentBundler.restoreState(activity, savedState);
    }


    /**
     * Inject data model from previous activity.
     *
     * @param activity The activity to inject into field of which.
     */
    public static void inject(GroupDetailActivity activity) {
        // The group id read here comes from groupDetailActivity(groupId).
        GroupDetailActivityBundler.Parser parser = GroupDetailActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     *  Create a builder for current activity.
     */
    public static GroupDetailActivityBundler.Builder groupDetailActivity(String groupId) {
        // groupId is stored under the builder's mGroupId setter. Parsing reads that same field
        // back in inject.
        return GroupDetailActivityBundler.build().mGroupId(groupId);
    }

    /**
     * Save instance state.
     *
     * @param activity The activity to be save instance state.
     * @param outState The output bundle.
     */
    public static Bundle saveState(GroupDetailActivity activity, Bundle outState) {
        return GroupDetailActivityBundler.saveState(activity, outState);
    }

    /**
     * Restore instance state.
     *
     * @param activity    The activity to be restore instance state.
     * @param savedState  The bundle from which to restore data.
     */
    public static void restoreState(GroupDetailActivity activity, Bundle savedState) {
        GroupDetailActivityBundler.restoreState(activity, savedState);
    }


    /**
     * Inject data model from previous activity.
     *
     * @param activity The activity to inject into field of which.
     */
    public static void inject(ScheduleSelectActivity activity) {
        // Reads from the launching intent.
        ScheduleSelectActivityBundler.Parser parser = ScheduleSelectActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     *  Create a builder for current activity.
     */
    public static ScheduleSelectActivityBundler.Builder scheduleSelectActivity() {
        // No required values for this screen.
        return ScheduleSelectActivityBundler.build();
    }

    /**
     * Save instance state.
     *
     * @param activity The activity to be save instance state.
     * @param outState The output bundle.
     */
    public static Bundle saveState(ScheduleSelectActivity activity, Bundle outState) {
        return ScheduleSelectActivityBundler.saveState(activity, outState);
    }

    /**
     * Restore instance state.
     *
     * @param activity    The activity to be restore instance state.
     * @param savedState  The bundle from which to restore data.
     */
    public static void restoreState(ScheduleSelectActivity activity, Bundle savedState) {
        ScheduleSelectActivityBundler.restoreState(activity, savedState);
    }


    /**
     * Inject data model from previous activity.
     *
     * @param activity The activity to inject into field of which.
     */
    public static void inject(DialogActivity activity) {
        // The show type read here decides which dialog this activity presents. It has to have been
        // set through dialogActivity(type).
        DialogActivityBundler.Parser parser = DialogActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     *  Create a builder for current activity.
     */
    public static DialogActivityBundler.Builder dialogActivity(int type) {
        // The int passed in is stored as mShowType. Its meaning is defined by DialogActivity; no
        // range check is made here.
        return DialogActivityBundler.build().mShowType(type);
    }

    /**
     * Save instance state.
     *
     * @param activity The activity to be save instance state.
     * @param outState The output bundle.
     */
    public static Bundle saveState(DialogActivity activity, Bundle outState) {
        return DialogActivityBundler.saveState(activity, outState);
    }

    /**
     * Restore instance state.
     *
     * @param activity    The activity to be restore instance state.
     * @param savedState  The bundle from which to restore data.
     */
    public static void restoreState(DialogActivity activity, Bundle savedState) {
        DialogActivityBundler.restoreState(activity, savedState);
    }


    /**
     * Inject data model from previous activity.
     *
     * @param activity The activity to inject into field of which.
     */
    public static void inject(ProjectOpennessActivity activity) {
        // The project detail passed to projectOpennessActivity(...) is restored into the activity
        // here.
        ProjectOpennessActivityBundler.Parser parser = ProjectOpennessActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     *  Create a builder for current activity.
     */
    public static ProjectOpennessActivityBundler.Builder projectOpennessActivity(ProjectDetail item) {
        // This builder setter is named projectDetail, not mProjectDetail, unlike most setters in
        // this class. It has to match the name the Bundler generated for that field.
        return ProjectOpennessActivityBundler.build().projectDetail(item);
    }

    /**
     * Save instance state.
     *
     * @param activity The activity to be save instance state.
     * @param outState The output bundle.
     */
    public static Bundle saveState(ProjectOpennessActivity activity, Bundle outState) {
        return ProjectOpennessActivityBundler.saveState(activity, outState);
    }

    /**
     * Restore instance state.
     *
     * @param activity    The activity to be restore instance state.
     * @param savedState  The bundle from which to restore data.
     */
    public static void restoreState(ProjectOpennessActivity activity, Bundle savedState) {
        ProjectOpennessActivityBundler.restoreState(activity, savedState);
    }


    /**
     * Inject data model from previous activity.
     *
     * @param activity The activity to inject into field of which.
     */
    public static void inject(ContactMoreInfoActivity activity) {
        // Reads the contact card set by contactMoreInfoActivity(...).
        ContactMoreInfoActivityBundler.Parser parser = ContactMoreInfoActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     *  Create a builder for current activity.
     */
    public static ContactMoreInfoActivityBundler.Builder contactMoreInfoActivity(ContactCard contactCard) {
        // The contact card travels inside the intent extras. It is the only preset value.
        return ContactMoreInfoActivityBundler.build().mContactCard(contactCard);
    }

    /**
     * Save instance state.
     *
     * @param activity The activity to be save instance state.
     * @param outState The output bundle.
     */
    public static Bundle saveState(ContactMoreInfoActivity activity, Bundle outState) {
        return ContactMoreInfoActivityBundler.saveState(activity, outState);
    }

    /**
     * Restore instance state.
     *
     * @param activity    The activity to be restore instance state.
     * @param savedState  The bundle from which to restore data.
     */
    public static void restoreState(ContactMoreInfoActivity activity, Bundle savedState) {
        ContactMoreInfoActivityBundler.restoreState(activity, savedState);
    }


    /**
     * Inject data model from previous activity.
     *
     * @param activity The activity to inject into field of which.
     */
    public static void inject(ContactDetailActivity activity) {
        // The user id arrives in the field named mContactId, set by contactDetailActivity(userId).
        ContactDetailActivityBundler.Parser parser = ContactDetailActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     *  Create a builder for current activity.
     */
    public static ContactDetailActivityBundler.Builder contactDetailActivity(String userId) {
        // The parameter is named userId but is written through mContactId. Parsing reads
        // mContactId, so callers pass the user's id here.
        return ContactDetailActivityBundler.build().mContactId(userId);
    }

    /**
     * Save instance state.
     *
     * @param activity The activity to be save instance state.
     * @param outState The output bundle.
     */
    public static Bundle saveState(ContactDetailActivity activity, Bundle outState) {
        return ContactDetailActivityBundler.saveState(activity, outState);
    }

    /**
     * Restore instance state.
     *
     * @param activity    The activity to be restore instance state.
     * @param savedState  The bundle from which to restore data.
     */
    public static void restoreState(ContactDetailActivity activity, Bundle savedState) {
        ContactDetailActivityBundler.restoreState(activity, savedState);
    }


    /**
     * Inject data model from previous activity.
     *
     * @param activity The activity to inject into field of which.
     */
    public static void inject(ProjectTaskListActivity activity) {
        // Reads the project id set by projectTaskListActivity(...).
        ProjectTaskListActivityBundler.Parser parser = ProjectTaskListActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     *  Create a builder for current activity.
     */
    public static ProjectTaskListActivityBundler.Builder projectTaskListActivity(String projectId) {
        // The setter here is projectId, without the m prefix used by
        // companyCheckPendingListActivity for the same kind of value. Each name has to match its
        // own Bundler.
        return ProjectTaskListActivityBundler.build().projectId(projectId);
    }

    /**
     * Save instance state.
     *
     * @param activity The activity to be save instance state.
     * @param outState The output bundle.
     */
    public static Bundle saveState(ProjectTaskListActivity activity, Bundle outState) {
        return ProjectTaskListActivityBundler.saveState(activity, outState);
    }

    /**
     * Restore instance state.
     *
     * @param activity    The activity to be restore instance state.
     * @param savedState  The bundle from which to restore data.
     */
    public static void restoreState(ProjectTaskListActivity activity, Bundle savedState) {
        ProjectTaskListActivityBundler.restoreState(activity, savedState);
    }


    /**
     * Inject data model from previous activity.
     *
     * @param activity The activity to inject into field of which.
     */
    public static void inject(SendApplyVerifyActivity activity) {
        // Reads mContactId from the intent, the same way ContactDetailActivity does.
        SendApplyVerifyActivityBundler.Parser parser = SendApplyVerifyActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     *  Create a builder for current activity.
     */
    public static SendApplyVerifyActivityBundler.Builder sendApplyVerifyActivity(String userId) {
        // As with contactDetailActivity, the userId parameter is stored as mContactId.
        return SendApplyVerifyActivityBundler.build().mContactId(userId);
    }

    /**
     * Save instance state.
     *
     * @param activity The activity to be save instance state.
     * @param outState The output bundle.
     */
    public static Bundle saveState(SendApplyVerifyActivity activity, Bundle outState) {
        return SendApplyVerifyActivityBundler.saveState(activity, outState);
    }

    /**
     * Restore instance state.
     *
     * @param activity    The activity to be restore instance state.
     * @param savedState  The bundle from which to restore data.
     */
    public static void restoreState(SendApplyVerifyActivity activity, Bundle savedState) {
        SendApplyVerifyActivityBundler.restoreState(activity, savedState);
    }


    /**
     * Inject data model from previous activity.
     *
     * @param activity The activity to inject into field of which.
     */
    public static void inject(AllPostActivity activity) {
        // Reads from the launching intent.
        AllPostActivityBundler.Parser parser = AllPostActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     *  Create a builder for current activity.
     */
    public static AllPostActivityBundler.Builder allPostActivity() {
        // No preset values.
        return AllPostActivityBundler.build();
    }

    /**
     * Save instance state.
     *
     * @param activity The activity to be save instance state.
     * @param outState The output bundle.
     */
    public static Bundle saveState(AllPostActivity activity, Bundle outState) {
        return AllPostActivityBundler.saveState(activity, outState);
    }

    /**
     * Restore instance state.
     *
     * @param activity    The activity to be restore instance state.
     * @param savedState  The bundle from which to restore data.
     */
    public static void restoreState(AllPostActivity activity, Bundle savedState) {
        AllPostActivityBundler.restoreState(activity, savedState);
    }


    /**
     * Inject data model from the fragment's arguments.
     *
     * @param activity The fragment to inject into field of which.
     */
    public static void inject(SafetyCertifyDialogFragment activity) {
        // The page type read here has to have been set through
        // safetyCertifyDialogFragment(pageType) and attached as the dialog fragment's arguments.
        SafetyCertifyDialogFragmentBundler.Parser parser = SafetyCertifyDialogFragmentBundler.parse(activity.getArguments());
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     *  Create a builder for current fragment.
     */
    public static SafetyCertifyDialogFragmentBundler.Builder safetyCertifyDialogFragment(int pageType) {
        // The page type is stored as mPageType. No range is enforced in this method.
        return SafetyCertifyDialogFragmentBundler.build().mPageType(pageType);
    }

    /**
     * Save instance state.
     *
     * @param activity The activity to be save instance state.
     * @param outState The output bundle.
     */
    public static Bundle saveState(SafetyCertifyDialogFragment activity, Bundle outState) {
        return SafetyCertifyDialogFragmentBundler.saveState(activity, outState);
    }

    /**
     * Restore instance state.
     *
     * @param activity    The activity to be restore instance state.
     * @param savedState  The bundle from which to restore data.
     */
    public static void restoreState(SafetyCertifyDialogFragment activity, Bundle savedState) {
        SafetyCertifyDialogFragmentBundler.restoreState(activity, savedState);
    }


    /**
     * Inject data model from previous activity.
     *
     * @param activity The activity to inject into field of which.
     */
    public static void inject(AddDelegateActivity activity) {
        // Reads from the launching intent.
        AddDelegateActivityBundler.Parser parser = AddDelegateActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     *  Create a builder for current activity.
     */
    public static AddDelegateActivityBundler.Builder addDelegateActivity() {
        // No preset values.
        return AddDelegateActivityBundler.build();
    }

    /**
     * Save instance state.
     *
     * @param activity The activity to be save instance state.
     * @param outState The output bundle.
     */
    public static Bundle saveState(AddDelegateActivity activity, Bundle outState) {
        return AddDelegateActivityBundler.saveState(activity, outState);
    }

    /**
     * Restore instance state.
     *
     * @param activity    The activity to be restore instance state.
     * @param savedState  The bundle from which to restore data.
     */
    public static void restoreState(AddDelegateActivity activity, Bundle savedState) {
        AddDelegateActivityBundler.restoreState(activity, savedState);
    }


    /**
     * Inject data model from previous activity.
     *
     * @param activity The activity to inject into field of which.
     */
    public static void inject(ImagePreviewActivity activity) {
        // Restores the image list, starting index and origin that were set by
        // imagePreviewActivity(...).
        ImagePreviewActivityBundler.Parser parser = ImagePreviewActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     *  Create a builder for current activity.
     */
    public static ImagePreviewActivityBundler.Builder imagePreviewActivity(ArrayList<PreviewImage> mImages, int mIndex, int mFrom) {
        // Sets three values in order: images, index, from. The index is not checked against the
        // list size here. For example, a list of 3 images with index 3 reaches the activity
        // unchanged.
        return ImagePreviewActivityBundler.build().mImages(mImages).mIndex(mIndex).mFrom(mFrom);
    }

    /**
     * Save instance state.
     *
     * @param activity The activity to be save instance state.
     * @param outState The output bundle.
     */
    public static Bundle saveState(ImagePreviewActivity activity, Bundle outState) {
        return ImagePreviewActivityBundler.saveState(activity, outState);
    }

    /**
     * Restore instance state.
     *
     * @param activity    The activity to be restore instance state.
     * @param savedState  The bundle from which to restore data.
     */
    public static void restoreState(ImagePreviewActivity activity, Bundle savedState) {
        ImagePreviewActivityBundler.restoreState(activity, savedState);
    }


    /**
     * Inject data model from the fragment's arguments.
     *
     * @param activity The fragment to inject into field of which.
     */
    public static void inject(WorkSheetRelevanceRowListFragment activity) {
        // Arguments-based; all seven values set by the factory below are parsed back here.
        WorkSheetRelevanceRowListFragmentBundler.Parser parser = WorkSheetRelevanceRowListFragmentBundler.parse(activity.getArguments());
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     *  Create a builder for current fragment.
     */
    public static WorkSheetRelevanceRowListFragmentBundler.Builder workSheetRelevanceRowListFragment(String mWorkSheetId, String mRowId, String mControlId, boolean mHasPermission, String projectId, String appId, String viewId) {
        // Seven values are chained onto one builder. projectId, appId and viewId are renamed to
        // mProjectId, mAppId and mViewId, while the first four keep their m names. Swapping two
        // String arguments at a call site compiles without complaint because the types match.
        return WorkSheetRelevanceRowListFragmentBundler.build().mWorkSheetId(mWorkSheetId).mRowId(mRowId).mControlId(mControlId).mHasPermission(mHasPermission).mProjectId(projectId).mAppId(appId).mViewId(viewId);
    }

    /**
     * Save instance state.
     *
     * @param activity The activity to be save instance state.
     * @param outState The output bundle.
     */
    public static Bundle saveState(WorkSheetRelevanceRowListFragment activity, Bundle outState) {
        return WorkSheetRelevanceRowListFragmentBundler.saveState(activity, outState);
    }

    /**
     * Restore instance state.
     *
     * @param activity    The activity to be restore instance state.
     * @param savedState  The bundle from which to restore data.
     */
    public static void restoreState(WorkSheetRelevanceRowListFragment activity, Bundle savedState) {
        WorkSheetRelevanceRowListFragmentBundler.restoreState(activity, savedState);
    }


    /**
     * Inject data model from previous activity.
     *
     * @param activity The activity to inject into field of which.
     */
    public static void inject(NewTableSelectCardCoverActivity activity) {
        // Reads the event bus id, view and hidden control ids set by
        // newTableSelectCardCoverActivity(...).
        NewTableSelectCardCoverActivityBundler.Parser parser = NewTableSelectCardCoverActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     *  Create a builder for current activity.
     */
    public static NewTableSelectCardCoverActivityBundler.Builder newTableSelectCardCoverActivity(String eventBusId, WorkSheetView mWorkSheetView, ArrayList<String> mHideControlIds) {
        // eventBusId is passed through as mEventBusId. The list of hidden control ids goes into
        // the intent as given.
        return NewTableSelectCardCoverActivityBundler.build().mEventBusId(eventBusId).mWorkSheetView(mWorkSheetView).mHideControlIds(mHideControlIds);
    }

    /**
     * Save instance state.
     *
     * @param activity The activity to be save instance state.
     * @param outState The output bundle.
     */
    public static Bundle saveState(NewTableSelectCardCoverActivity activity, Bundle outState) {
        return NewTableSelectCardCoverActivityBundler.saveState(activity, outState);
    }

    /**
     * Restore instance state.
     *
     * @param activity    The activity to be restore instance state.
     * @param savedState  The bundle from which to restore data.
     */
    public static void restoreState(NewTableSelectCardCoverActivity activity, Bundle savedState) {
        NewTableSelectCardCoverActivityBundler.restoreState(activity, savedState);
    }


    /**
     * Inject data model from the fragment's arguments.
     *
     * @param activity The fragment to inject into field of which.
     */
    public static void inject(WorkSheetFilterDialogFragment activity) {
        // Arguments-based; restores all nine values set by workSheetFilterDialogFragment(...).
        WorkSheetFilterDialogFragmentBundler.Parser parser = WorkSheetFilterDialogFragmentBundler.parse(activity.getArguments());
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     *  Create a builder for current fragment.
     */
    public static WorkSheetFilterDialogFragmentBundler.Builder workSheetFilterDialogFragment(String workSheetId, WorksheetTemplateEntity worksheetTemplateEntity, ArrayList<WorkSheetFilterList> filters, boolean isUnread, boolean isMy, String mFilterId, Class mClass, String mCurrentUserId, ArrayList<WorkSheetFilterItem> mCustomFilterItems) {
        // Nine values are chained onto one builder. Several consecutive parameters share a type
        // (String, boolean, ArrayList), so a swapped argument at a call site still compiles.
        // mClass is a raw Class, and it has to be storable by the Bundler to reach the fragment.
        return WorkSheetFilterDialogFragmentBundler.build().mWorkSheetId(workSheetId).mWorksheetTemplateEntity(worksheetTemplateEntity).mFilters(filters).mIsUnread(isUnread).mIsMy(isMy).mFilterId(mFilterId).mClass(mClass).mCurrentUserId(mCurrentUserId).mCustomFilterItems(mCustomFilterItems);
    }

    /**
     * Save instance state.
     *
     * @param activity The activity to be save instance state.
     * @param outState The output bundle.
     */
    public static Bundle saveState(WorkSheetFilterDialogFragment activity, Bundle outState) {
        return WorkSheetFilterDialogFragmentBundler.saveState(activity, outState);
    }

    /**
     * Restore instance state.
     *
     * @param activity    The activity to be restore instance state.
     * @param savedState  The bundle from which to restore data.
     */
    public static void restoreState(WorkSheetFilterDialogFragment activity, Bundle savedState) {
        WorkSheetFilterDialogFragmentBundler.restoreState(activity, savedState);
    }


    /**
     * Inject data model from previous activity.
     *
     * @param activity The activity to inject into field of which.
     */
    public static void inject(ModifyPasswordActivity activity) {
        // Reads from the launching intent.
        ModifyPasswordActivityBundler.Parser parser = ModifyPasswordActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     *  Create a builder for current activity.
     */
    public static ModifyPasswordActivityBundler.Builder modifyPasswordActivity() {
        // No preset values.
        return ModifyPasswordActivityBundler.build();
    }

    /**
     * Save instance state.
     *
     * @param activity The activity to be save instance state.
     * @param outState The output bundle.
     */
    public static Bundle saveState(ModifyPasswordActivity activity, Bundle outState) {
        return ModifyPasswordActivityBundler.saveState(activity, outState);
    }

    /**
     * Restore instance state.
     *
     * @param activity    The activity to be restore instance state.
     * @param savedState  The bundle from which to restore data.
     */
    public static void restoreState(ModifyPasswordActivity activity, Bundle savedState) {
        ModifyPasswordActivityBundler.restoreState(activity, savedState);
    }


    /**
     * Inject data model from previous activity.
     *
     * @param activity The activity to inject into field of which.
     */
    public static void inject(BaseEditImageActivityV2 activity) {
        // Reads from the launching intent. This type also has its own save and restore overloads
        // below.
        BaseEditImageActivityV2Bundler.Parser parser = BaseEditImageActivityV2Bundler.parse(activity.getIntent());
        if (!parser.isNull()) parser.into(activity);
    }

    /**
     *  Create a builder for current activity.
     */
    public static BaseEditImageActivityV2Bundler.Builder baseEditImageActivityV2() {
        // No preset values.
        return BaseEditImageActivityV2Bundler.build();
    }

    /**
     * Save instance state.
     *
     * @param activity The activity to be save instance state.
     * @param outState The output bundle.
     */
    public static Bundle saveState(BaseEditImageActivityV2 activity, Bundle outState) {
        return BaseEditImageActivityV2Bundler.saveState(activity, outState);
    }

    /**
     * Restore instance state.
     *
     * @param activity    The activity to be restore instance state.
     * @param savedState  The bundle from which to restore data.
     */
    public static void restoreState(BaseEditImageActivityV2 activity, Bundle savedState) {
        BaseEditImageActivityV2Bundler.restoreState(activity, savedState);
    }


    /**
     * Inject data model from the fragment's arguments.
     *
     * @param activity The fragment to inject into field of which.
     */
    public static void inject(LoadingFragment activity) {
        // This is the only screen here with inject but no builder factory or state methods. Its
        // arguments are read, but nothing in this class saves or restores its fields.
        LoadingFragmentBundler.Parser parser = LoadingFragmentBundler.parse(activity.getArguments());
        if (!parser.isNull()) parser.into(activity);
    }

}
