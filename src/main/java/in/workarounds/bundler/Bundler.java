package in.workarounds.bundler;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.workflow.OpinionTemplate;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.addressbook.CompanyColleagueFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyColleagueFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserAddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserAddressBookFragmentBundler;
import com.lorbedor.presentation.ui.app.ForceUpdateActivity;
import com.lorbedor.presentation.ui.app.ForceUpdateActivityBundler;
import com.lorbedor.presentation.ui.dispatch.FileDispatchAuthorityEditActivity;
import com.lorbedor.presentation.ui.dispatch.FileDispatchAuthorityEditActivityBundler;
import com.lorbedor.presentation.ui.home.AppCategoryListH5Activity;
import com.lorbedor.presentation.ui.home.AppCategoryListH5ActivityBundler;
import com.lorbedor.presentation.ui.hr.HRSuiteGuideActivity;
import com.lorbedor.presentation.ui.hr.HRSuiteGuideActivityBundler;
import com.lorbedor.presentation.ui.login.GuideToContactActivity;
import com.lorbedor.presentation.ui.login.GuideToContactActivityBundler;
import com.lorbedor.presentation.ui.mine.CreateCompanySuccessActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanySuccessActivityBundler;
import com.lorbedor.presentation.ui.post.PostFilterGroupFragment;
import com.lorbedor.presentation.ui.post.PostFilterGroupFragmentBundler;
import com.lorbedor.presentation.ui.search.SearchActivity;
import com.lorbedor.presentation.ui.search.SearchActivityBundler;
import com.lorbedor.presentation.ui.task.RecentlyFragment;
import com.lorbedor.presentation.ui.task.RecentlyFragmentBundler;
import com.lorbedor.presentation.ui.workflow.WorkFlowSelectTemplateActivity;
import com.lorbedor.presentation.ui.workflow.WorkFlowSelectTemplateActivityBundler;
import com.lorbedor.presentation.ui.worksheet.CopyTemplateSelectActivity;
import com.lorbedor.presentation.ui.worksheet.CopyTemplateSelectActivityBundler;
import com.lorbedor.presentation.ui.worksheet.CustomPageActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectOcrRelevanceRowActivity;
import com.lorbedor.presentation.ui.worksheet.SelectOcrRelevanceRowActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetControlMembersListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetControlMembersListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetPublicShareActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetPublicShareActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorksheetListFragment;
import com.lorbedor.presentation.ui.worksheet.WorksheetListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.TextFiledDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.TextFiledDetailFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetSignatureFiledDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetSignatureFiledDetailFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragment;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.NewSelectCoverModeActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.NewSelectCoverModeActivityBundler;
import com.lorbedor.presentation.util.upgrade.VersionInfo;

import java.util.ArrayList;

/**
 * Static helpers that inject saved arguments into, and build arguments for,
 * screens and fragments, and that save and restore their state.
 */
public class Bundler {

    /**
     * Copies the fragment's arguments into its fields. Fragments read from getArguments(), while
     * activities in this class read from getIntent(), so moving a screen between the two kinds
     * means changing which overload it uses. When the parser reports null, nothing is copied and
     * the fields keep whatever values they already hold.
     */
    public static void inject(CompanyColleagueFragment t) {
        CompanyColleagueFragmentBundler.Parser parser = CompanyColleagueFragmentBundler.parse(t.getArguments());
        if (!parser.isNull()) {
            parser.into(t);
        }
    }

    /**
     * Each builder parameter maps to the setter of the same name. Adding, removing or reordering a
     * field in the generated bundler means changing this signature and every caller with it.
     */
    public static CompanyColleagueFragmentBundler.Builder companyColleagueFragment(String mCompanyId, int mSelectMode) {
        return CompanyColleagueFragmentBundler.build()
                .mCompanyId(mCompanyId)
                .mSelectMode(mSelectMode);
    }

	/**
	 * Returns whatever the generated bundler returns for the given bundle. Callers should use the
	 * returned value rather than assume the bundle they passed in was filled.
	 */
	public static Bundle saveState(CompanyColleagueFragment t, Bundle bundle) {
        return CompanyColleagueFragmentBundler.saveState(t, bundle);
    }

    /**
     * Restores the fields written by saveState. The same bundle from the matching saveState call
     * must be passed back, or the keys will not line up.
     */
    public static void restoreState(CompanyColleagueFragment t, Bundle bundle) {
        CompanyColleagueFragmentBundler.restoreState(t, bundle);
    }

    /**
     * The intent is parsed rather than the arguments because this target is an activity. A null
     * parser leaves the activity's fields untouched.
     */
    public static void inject(HRSuiteGuideActivity t) {
        HRSuiteGuideActivityBundler.Parser parser = HRSuiteGuideActivityBundler.parse(t.getIntent());
        if (!parser.isNull()) {
            parser.into(t);
        }
    }

    /**
     * Takes no parameters, so the launch carries only what is set later on the returned builder.
     */
    public static HRSuiteGuideActivityBundler.Builder hRSuiteGuideActivity() {
        return HRSuiteGuideActivityBundler.build();
    }

	public static Bundle saveState(HRSuiteGuideActivity t, Bundle bundle) {
        return HRSuiteGuideActivityBundler.saveState(t, bundle);
    }

    public static void restoreState(HRSuiteGuideActivity t, Bundle bundle) {
        HRSuiteGuideActivityBundler.restoreState(t, bundle);
    }

    /**
     * Skipped entirely when the parser reports null, so the code that uses these fields must cope
     * with the defaults they hold before injection.
     */
    public static void inject(CopyTemplateSelectActivity t) {
        CopyTemplateSelectActivityBundler.Parser parser = CopyTemplateSelectActivityBundler.parse(t.getIntent());
        if (!parser.isNull()) {
            parser.into(t);
        }
    }

    /**
     * The list is handed to the builder as given. An empty list is passed through unchanged, with
     * no check made here.
     */
    public static CopyTemplateSelectActivityBundler.Builder copyTemplateSelectActivity(ArrayList<WorksheetTemplateControl> mDataList) {
        return CopyTemplateSelectActivityBundler.build()
                .mDataList(mDataList);
    }

	public static Bundle saveState(CopyTemplateSelectActivity t, Bundle bundle) {
        return CopyTemplateSelectActivityBundler.saveState(t, bundle);
    }

    public static void restoreState(CopyTemplateSelectActivity t, Bundle bundle) {
        CopyTemplateSelectActivityBundler.restoreState(t, bundle);
    }

    public static void inject(GuideToContactActivity t) {
        GuideToContactActivityBundler.Parser parser = GuideToContactActivityBundler.parse(t.getIntent());
        if (!parser.isNull()) {
            parser.into(t);
        }
    }

    public static GuideToContactActivityBundler.Builder guideToContactActivity() {
        return GuideToContactActivityBundler.build();
    }

	public static Bundle saveState(GuideToContactActivity t, Bundle bundle) {
        return GuideToContactActivityBundler.saveState(t, bundle);
    }

    public static void restoreState(GuideToContactActivity t, Bundle bundle) {
        GuideToContactActivityBundler.restoreState(t, bundle);
    }

    public static void inject(FileDispatchAuthorityEditActivity t) {
        FileDispatchAuthorityEditActivityBundler.Parser parser = FileDispatchAuthorityEditActivityBundler.parse(t.getIntent());
        if (!parser.isNull()) {
            parser.into(t);
        }
    }

    /**
     * The Class and id values are passed through untouched. This method does not check them
     * against each other or for null.
     */
    public static FileDispatchAuthorityEditActivityBundler.Builder fileDispatchAuthorityEditActivity(Node mNode, Class mClass, String mId) {
        return FileDispatchAuthorityEditActivityBundler.build()
                .mNode(mNode)
                .mClass(mClass)
                .mId(mId);
    }

	public static Bundle saveState(FileDispatchAuthorityEditActivity t, Bundle bundle) {
        return FileDispatchAuthorityEditActivityBundler.saveState(t, bundle);
    }

    public static void restoreState(FileDispatchAuthorityEditActivity t, Bundle bundle) {
        FileDispatchAuthorityEditActivityBundler.restoreState(t, bundle);
    }

    public static void inject(ExternalUserAddressBookFragment t) {
        ExternalUserAddressBookFragmentBundler.Parser parser = ExternalUserAddressBookFragmentBundler.parse(t.getArguments());
        if (!parser.isNull()) {
            parser.into(t);
        }
    }

    public static ExternalUserAddressBookFragmentBundler.Builder externalUserAddressBookFragment() {
        return ExternalUserAddressBookFragmentBundler.build();
    }

	public static Bundle saveState(ExternalUserAddressBookFragment t, Bundle bundle) {
        return ExternalUserAddressBookFragmentBundler.saveState(t, bundle);
    }

    public static void restoreState(ExternalUserAddressBookFragment t, Bundle bundle) {
        ExternalUserAddressBookFragmentBundler.restoreState(t, bundle);
    }

    public static void inject(CreateCompanySuccessActivity t) {
        CreateCompanySuccessActivityBundler.Parser parser = CreateCompanySuccessActivityBundler.parse(t.getIntent());
        if (!parser.isNull()) {
            parser.into(t);
        }
    }

    /**
     * Because mIsNew is a primitive boolean, it always has a value. A caller that omits it cannot
     * be told apart from one that passes false.
     */
    public static CreateCompanySuccessActivityBundler.Builder createCompanySuccessActivity(Company mCompany, boolean mIsNew) {
        return CreateCompanySuccessActivityBundler.build()
                .mCompany(mCompany)
                .mIsNew(mIsNew);
    }

	public static Bundle saveState(CreateCompanySuccessActivity t, Bundle bundle) {
        return CreateCompanySuccessActivityBundler.saveState(t, bundle);
    }

    public static void restoreState(CreateCompanySuccessActivity t, Bundle bundle) {
        CreateCompanySuccessActivityBundler.restoreState(t, bundle);
    }

    public static void inject(CustomPageActivity t) {
        CustomPageActivityBundler.Parser parser = CustomPageActivityBundler.parse(t.getIntent());
        if (!parser.isNull()) {
            parser.into(t);
        }
    }

    public static CustomPageActivityBundler.Builder customPageActivity(AppWorkSheet mAppWorkSheet) {
        return CustomPageActivityBundler.build()
                .mAppWorkSheet(mAppWorkSheet);
    }

	public static Bundle saveState(CustomPageActivity t, Bundle bundle) {
        return CustomPageActivityBundler.saveState(t, bundle);
    }

    public static void restoreState(CustomPageActivity t, Bundle bundle) {
        CustomPageActivityBundler.restoreState(t, bundle);
    }

    public static void inject(WorkFlowSelectTemplateActivity t) {
        WorkFlowSelectTemplateActivityBundler.Parser parser = WorkFlowSelectTemplateActivityBundler.parse(t.getIntent());
        if (!parser.isNull()) {
            parser.into(t);
        }
    }

    /**
     * The four values are set on the builder in the order of the parameters, and each one only
     * fills its own field. mIsHandEnabled is primitive, so it is never null.
     */
    public static WorkFlowSelectTemplateActivityBundler.Builder workFlowSelectTemplateActivity(ArrayList<OpinionTemplate> mDataList, Class mClass, String mSourceId, boolean mIsHandEnabled) {
        return WorkFlowSelectTemplateActivityBundler.build()
                .mDataList(mDataList)
                .mClass(mClass)
                .mSourceId(mSourceId)
                .mIsHandEnabled(mIsHandEnabled);
    }

	public static Bundle saveState(WorkFlowSelectTemplateActivity t, Bundle bundle) {
        return WorkFlowSelectTemplateActivityBundler.saveState(t, bundle);
    }

    public static void restoreState(WorkFlowSelectTemplateActivity t, Bundle bundle) {
        WorkFlowSelectTemplateActivityBundler.restoreState(t, bundle);
    }

    public static void inject(WorkSheetSignatureFiledDetailFragment t) {
        WorkSheetSignatureFiledDetailFragmentBundler.Parser parser = WorkSheetSignatureFiledDetailFragmentBundler.parse(t.getArguments());
        if (!parser.isNull()) {
            parser.into(t);
        }
    }

    /**
     * Takes the same Class, id and control as textFiledDetailFragment. The two fragment builders
     * are kept parallel, so a change to one usually needs the matching change to the other.
     */
    public static WorkSheetSignatureFiledDetailFragmentBundler.Builder workSheetSignatureFiledDetailFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorkSheetSignatureFiledDetailFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateControl(mTemplateControl);
    }

	public static Bundle saveState(WorkSheetSignatureFiledDetailFragment t, Bundle bundle) {
        return WorkSheetSignatureFiledDetailFragmentBundler.saveState(t, bundle);
    }

    public static void restoreState(WorkSheetSignatureFiledDetailFragment t, Bundle bundle) {
        WorkSheetSignatureFiledDetailFragmentBundler.restoreState(t, bundle);
    }

    public static void inject(WorkSheetControlMembersListActivity t) {
        WorkSheetControlMembersListActivityBundler.Parser parser = WorkSheetControlMembersListActivityBundler.parse(t.getIntent());
        if (!parser.isNull()) {
            parser.into(t);
        }
    }

    /**
     * mHasEditPermission goes to the setter hasEditPermission, not mHasEditPermission. A renamed
     * parameter here does not rename the stored field.
     */
    public static WorkSheetControlMembersListActivityBundler.Builder workSheetControlMembersListActivity(ArrayList<Contact> mDataList, boolean mHasEditPermission, Class mClass, String mId) {
        return WorkSheetControlMembersListActivityBundler.build()
                .mDataList(mDataList)
                .hasEditPermission(mHasEditPermission)
                .mClass(mClass)
                .mId(mId);
    }

	public static Bundle saveState(WorkSheetControlMembersListActivity t, Bundle bundle) {
        return WorkSheetControlMembersListActivityBundler.saveState(t, bundle);
    }

    public static void restoreState(WorkSheetControlMembersListActivity t, Bundle bundle) {
        WorkSheetControlMembersListActivityBundler.restoreState(t, bundle);
    }

    public static void inject(NewSelectCoverModeActivity t) {
        NewSelectCoverModeActivityBundler.Parser parser = NewSelectCoverModeActivityBundler.parse(t.getIntent());
        if (!parser.isNull()) {
            parser.into(t);
        }
    }

    /**
     * mConverType is passed through under that spelling. The setter name has to match the field in
     * the generated bundler.
     */
    public static NewSelectCoverModeActivityBundler.Builder newSelectCoverModeActivity(String mEventBusId, int mConverType, WorkSheetView mWorkSheetView) {
        return NewSelectCoverModeActivityBundler.build()
                .mEventBusId(mEventBusId)
                .mConverType(mConverType)
                .mWorkSheetView(mWorkSheetView);
    }

	public static Bundle saveState(NewSelectCoverModeActivity t, Bundle bundle) {
        return NewSelectCoverModeActivityBundler.saveState(t, bundle);
    }

    public static void restoreState(NewSelectCoverModeActivity t, Bundle bundle) {
        NewSelectCoverModeActivityBundler.restoreState(t, bundle);
    }

    public static void inject(WorkSheetFilterSortFragment t) {
        WorkSheetFilterSortFragmentBundler.Parser parser = WorkSheetFilterSortFragmentBundler.parse(t.getArguments());
        if (!parser.isNull()) {
            parser.into(t);
        }
    }

    /**
     * isAsnc is a boxed Boolean, so unlike the other flags in this class it can be null. It is
     * forwarded to the builder as given.
     */
    public static WorkSheetFilterSortFragmentBundler.Builder workSheetFilterSortFragment(WorksheetTemplateEntity mWorksheetTemplateEntity, Class mClass, String mSelectControlId, Boolean isAsnc, WorkSheetView mWorkSheetView) {
        return WorkSheetFilterSortFragmentBundler.build()
                .mWorksheetTemplateEntity(mWorksheetTemplateEntity)
                .mClass(mClass)
                .mSelectControlId(mSelectControlId)
                .isAsnc(isAsnc)
                .mWorkSheetView(mWorkSheetView);
    }

	public static Bundle saveState(WorkSheetFilterSortFragment t, Bundle bundle) {
        return WorkSheetFilterSortFragmentBundler.saveState(t, bundle);
    }

    public static void restoreState(WorkSheetFilterSortFragment t, Bundle bundle) {
        WorkSheetFilterSortFragmentBundler.restoreState(t, bundle);
    }

    public static void inject(WorksheetListFragment t) {
        WorksheetListFragmentBundler.Parser parser = WorksheetListFragmentBundler.parse(t.getArguments());
        if (!parser.isNull()) {
            parser.into(t);
        }
    }

    public static WorksheetListFragmentBundler.Builder worksheetListFragment() {
        return WorksheetListFragmentBundler.build();
    }

	public static Bundle saveState(WorksheetListFragment t, Bundle bundle) {
        return WorksheetListFragmentBundler.saveState(t, bundle);
    }

    public static void restoreState(WorksheetListFragment t, Bundle bundle) {
        WorksheetListFragmentBundler.restoreState(t, bundle);
    }

    public static void inject(WorkSheetPublicShareActivity t) {
        WorkSheetPublicShareActivityBundler.Parser parser = WorkSheetPublicShareActivityBundler.parse(t.getIntent());
        if (!parser.isNull()) {
            parser.into(t);
        }
    }

    /**
     * Both flags are primitive booleans, so they are always written. The two strings are forwarded
     * as they are, including null.
     */
    public static WorkSheetPublicShareActivityBundler.Builder workSheetPublicShareActivity(boolean mIsPublicOrPrivate, String mShareMessageTitle, String mShareDesc, boolean isCreateShare) {
        return WorkSheetPublicShareActivityBundler.build()
                .mIsPublicOrPrivate(mIsPublicOrPrivate)
                .mShareMessageTitle(mShareMessageTitle)
                .mShareDesc(mShareDesc)
                .isCreateShare(isCreateShare);
    }

	public static Bundle saveState(WorkSheetPublicShareActivity t, Bundle bundle) {
        return WorkSheetPublicShareActivityBundler.saveState(t, bundle);
    }

    public static void restoreState(WorkSheetPublicShareActivity t, Bundle bundle) {
        WorkSheetPublicShareActivityBundler.restoreState(t, bundle);
    }

    public static void inject(PostFilterGroupFragment t) {
        PostFilterGroupFragmentBundler.Parser parser = PostFilterGroupFragmentBundler.parse(t.getArguments());
        if (!parser.isNull()) {
            parser.into(t);
        }
    }

    public static PostFilterGroupFragmentBundler.Builder postFilterGroupFragment() {
        return PostFilterGroupFragmentBundler.build();
    }

	public static Bundle saveState(PostFilterGroupFragment t, Bundle bundle) {
        return PostFilterGroupFragmentBundler.saveState(t, bundle);
    }

    public static void restoreState(PostFilterGroupFragment t, Bundle bundle) {
        PostFilterGroupFragmentBundler.restoreState(t, bundle);
    }

    public static void inject(SelectOcrRelevanceRowActivity t) {
        SelectOcrRelevanceRowActivityBundler.Parser parser = SelectOcrRelevanceRowActivityBundler.parse(t.getIntent());
        if (!parser.isNull()) {
            parser.into(t);
        }
    }

    /**
     * mMultipleSelect is a primitive boolean and always has a value. The other four arguments are
     * forwarded without checks.
     */
    public static SelectOcrRelevanceRowActivityBundler.Builder selectOcrRelevanceRowActivity(String mControlId, String mEventBusId, Class mClass, boolean mMultipleSelect, String mWorkSheetId) {
        return SelectOcrRelevanceRowActivityBundler.build()
                .mControlId(mControlId)
                .mEventBusId(mEventBusId)
                .mClass(mClass)
                .mMultipleSelect(mMultipleSelect)
                .mWorkSheetId(mWorkSheetId);
    }

	public static Bundle saveState(SelectOcrRelevanceRowActivity t, Bundle bundle) {
        return SelectOcrRelevanceRowActivityBundler.saveState(t, bundle);
    }

    public static void restoreState(SelectOcrRelevanceRowActivity t, Bundle bundle) {
        SelectOcrRelevanceRowActivityBundler.restoreState(t, bundle);
    }

    public static void inject(SearchActivity t) {
        SearchActivityBundler.Parser parser = SearchActivityBundler.parse(t.getIntent());
        if (!parser.isNull()) {
            parser.into(t);
        }
    }

    /**
     * mType is a plain int, so every call sets a type, and zero is passed like any other value.
     */
    public static SearchActivityBundler.Builder searchActivity(int mType) {
        return SearchActivityBundler.build()
                .mType(mType);
    }

	public static Bundle saveState(SearchActivity t, Bundle bundle) {
        return SearchActivityBundler.saveState(t, bundle);
    }

    public static void restoreState(SearchActivity t, Bundle bundle) {
        SearchActivityBundler.restoreState(t, bundle);
    }

    public static void inject(ForceUpdateActivity t) {
        ForceUpdateActivityBundler.Parser parser = ForceUpdateActivityBundler.parse(t.getIntent());
        if (!parser.isNull()) {
            parser.into(t);
        }
    }

    /**
     * The version info is forwarded as the only argument. Nothing here checks it for null.
     */
    public static ForceUpdateActivityBundler.Builder forceUpdateActivity(VersionInfo mVersionInfo) {
        return ForceUpdateActivityBundler.build()
                .mVersionInfo(mVersionInfo);
    }

	public static Bundle saveState(ForceUpdateActivity t, Bundle bundle) {
        return ForceUpdateActivityBundler.saveState(t, bundle);
    }

    public static void restoreState(ForceUpdateActivity t, Bundle bundle) {
        ForceUpdateActivityBundler.restoreState(t, bundle);
    }

    public static void inject(TextFiledDetailFragment t) {
        TextFiledDetailFragmentBundler.Parser parser = TextFiledDetailFragmentBundler.parse(t.getArguments());
        if (!parser.isNull()) {
            parser.into(t);
        }
    }

    /**
     * Same shape as workSheetSignatureFiledDetailFragment: Class, id and template control, in that
     * order.
     */
    public static TextFiledDetailFragmentBundler.Builder textFiledDetailFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return TextFiledDetailFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateControl(mTemplateControl);
    }

	public static Bundle saveState(TextFiledDetailFragment t, Bundle bundle) {
        return TextFiledDetailFragmentBundler.saveState(t, bundle);
    }

    public static void restoreState(TextFiledDetailFragment t, Bundle bundle) {
        TextFiledDetailFragmentBundler.restoreState(t, bundle);
    }

    public static void inject(RecentlyFragment t) {
        RecentlyFragmentBundler.Parser parser = RecentlyFragmentBundler.parse(t.getArguments());
        if (!parser.isNull()) {
            parser.into(t);
        }
    }

    /**
     * The parameters mType, mSource_type and mSource_id go to the setters type, source_type and
     * source_id. The setter names, not the parameter names, match the generated fields.
     */
    public static RecentlyFragmentBundler.Builder recentlyFragment(Class mClass, String mId, int mType, int mSource_type, String mSource_id) {
        return RecentlyFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .type(mType)
                .source_type(mSource_type)
                .source_id(mSource_id);
    }

	public static Bundle saveState(RecentlyFragment t, Bundle bundle) {
        return RecentlyFragmentBundler.saveState(t, bundle);
    }

    public static void restoreState(RecentlyFragment t, Bundle bundle) {
        RecentlyFragmentBundler.restoreState(t, bundle);
    }

    /**
     * Reads from the activity's intent. When the parser reports null, the fields keep their
     * defaults.
     */
    public static void inject(AppCategoryListH5Activity t) {
        AppCategoryListH5ActivityBundler.Parser parser = AppCategoryListH5ActivityBundler.parse(t.getIntent());
        if (!parser.isNull()) {
            parser.into(t);
        }
    }

    /**
     * Takes no arguments. Anything the screen needs must be set on the returned builder before
     * launch.
     */
    public static AppCategoryListH5ActivityBundler.Builder appCategoryListH5Activity() {
        return AppCategoryListH5ActivityBundler.build();
    }

	public static Bundle saveState(AppCategoryListH5Activity t, Bundle bundle) {
        return AppCategoryListH5ActivityBundler.saveState(t, bundle);
    }

    public static void restoreState(AppCategoryListH5Activity t, Bundle bundle) {
        AppCategoryListH5ActivityBundler.restoreState(t, bundle);
    }
}
