package in.workarounds.bundler;

import com.lorbedor.presentation.ui.addressbook.AddressBookFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.UsingLinksActivityBundler;
import com.lorbedor.presentation.ui.base.BaseActivity2V2Bundler;
import com.lorbedor.presentation.ui.knowledge.UploadedFragmentBundler;
import com.lorbedor.presentation.ui.login.ChangePwdForFirstLoginActivityBundler;
import com.lorbedor.presentation.ui.login.RegisterActivityBundler;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectFragmentBundler;
import com.lorbedor.presentation.ui.map.LocationActivityBundler;
import com.lorbedor.presentation.ui.mine.InviteWorkmateActivityBundler;
import com.lorbedor.presentation.ui.preview.ImagePreviewWithOriginSelectionActivityBundler;
import com.lorbedor.presentation.ui.task.CommonProjectActivityBundler;
import com.lorbedor.presentation.ui.task.CreateProjectActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectConfigActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterChargerFragmentBundler;
import com.lorbedor.presentation.ui.task.widget.NewProjectFilterFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.AddDelegationOriganSelectorContainerFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowDurationTimeFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetRowOwnerActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetTimeDefaultActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5FragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectCompanyFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragmentBundler;

/**
 * Single static entry point that forwards to each screen's own generated Bundler class. Every
 * screen gets the same set of calls: a builder factory, and saveState and restoreState overloads.
 * Screens that read their arguments from the Bundler also get an inject overload. Overloads are
 * chosen by the static type of the target, so a subclass passed where its parent also has an
 * overload binds to the most specific declared type, not the runtime type.
 */
public class Bundler {

    /**
     * The arguments are written onto the builder in the order they are declared, and the builder
     * is returned so the caller can still set optional fields before starting the screen.
     */
    public static ImagePreviewWithOriginSelectionActivityBundler.Builder imagePreviewWithOriginSelectionActivity(java.util.ArrayList<com.lorbedor.presentation.ui.preview.model.PreviewImage> images, int index, java.lang.Class mClass, java.lang.String id, int maxSelectCount, boolean isSelectOriginPic) {
        return ImagePreviewWithOriginSelectionActivityBundler.build().mImages(images).mIndex(index).mClass(mClass).mId(id).mMaxSelectCount(maxSelectCount).mIsSelectOriginPic(isSelectOriginPic);
    }

    /**
     * This delegates to the generated saveState, which writes the target's stateful fields into
     * the state bundle and returns it. Call it from onSaveInstanceState so the fields survive
     * recreation.
     */
    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.preview.ImagePreviewWithOriginSelectionActivity target, android.os.Bundle state) {
        return ImagePreviewWithOriginSelectionActivityBundler.saveState(target, state);
    }

    /**
     * Pair this with the saveState above, and read from the bundle that saveState filled.
     * Restoring from a different bundle leaves the fields as the bundle gives them.
     */
    public static void restoreState(com.lorbedor.presentation.ui.preview.ImagePreviewWithOriginSelectionActivity target, android.os.Bundle state) {
        ImagePreviewWithOriginSelectionActivityBundler.restoreState(target, state);
    }

    /**
     * Fragment screens read from getArguments(), which is null when the fragment was created
     * without arguments. The parser's isNull check lets inject return without touching any field
     * in that case, so the fragment keeps its field defaults.
     */
    public static void inject(com.lorbedor.presentation.ui.worksheet.fragment.SelectCompanyFragment target) {
        SelectCompanyFragmentBundler.Parser parser = SelectCompanyFragmentBundler.parse(target.getArguments());
        // Skipping into() on a null parser is what makes inject safe to call on a fragment built
        // without arguments. Removing the check would hand into() a parser with no bundle behind
        // it.
        if (!parser.isNull())
            parser.into(target);
    }

    public static com.lorbedor.presentation.ui.worksheet.fragment.SelectCompanyFragmentBundler.Builder selectCompanyFragment(java.lang.String projectId) {
        return SelectCompanyFragmentBundler.build().mProjectId(projectId);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.worksheet.fragment.SelectCompanyFragment target, android.os.Bundle state) {
        return SelectCompanyFragmentBundler.saveState(target, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.worksheet.fragment.SelectCompanyFragment target, android.os.Bundle state) {
        SelectCompanyFragmentBundler.restoreState(target, state);
    }

    public static void inject(com.lorbedor.presentation.ui.workflow.fragment.AddDelegationOriganSelectorContainerFragment target) {
        AddDelegationOriganSelectorContainerFragmentBundler.Parser parser = AddDelegationOriganSelectorContainerFragmentBundler.parse(target.getArguments());
        if (!parser.isNull())
            parser.into(target);
    }

    /**
     * Only the companies list is passed through here. The builder method is named companies,
     * without the m prefix used elsewhere, so its name follows the field name in the target
     * fragment.
     */
    public static com.lorbedor.presentation.ui.workflow.fragment.AddDelegationOriganSelectorContainerFragmentBundler.Builder addDelegationOriganSelectorContainerFragment(java.util.ArrayList<com.lorbedor.data.model.local.Company> companies) {
        return AddDelegationOriganSelectorContainerFragmentBundler.build().companies(companies);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.workflow.fragment.AddDelegationOriganSelectorContainerFragment target, android.os.Bundle state) {
        return AddDelegationOriganSelectorContainerFragmentBundler.saveState(target, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.workflow.fragment.AddDelegationOriganSelectorContainerFragment target, android.os.Bundle state) {
        AddDelegationOriganSelectorContainerFragmentBundler.restoreState(target, state);
    }

    public static void inject(com.lorbedor.presentation.ui.worksheet.WorkSheetReportListFragment target) {
        WorkSheetReportListFragmentBundler.Parser parser = WorkSheetReportListFragmentBundler.parse(target.getArguments());
        if (!parser.isNull())
            parser.into(target);
    }

    public static com.lorbedor.presentation.ui.worksheet.WorkSheetReportListFragmentBundler.Builder workSheetReportListFragment(java.lang.String workSheetId, boolean isPersonal, com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity worksheetTemplateEntity, java.lang.String appId) {
        return WorkSheetReportListFragmentBundler.build().mWorkSheetId(workSheetId).mIsPersonal(isPersonal).mWorksheetTemplateEntity(worksheetTemplateEntity).mAppId(appId);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.worksheet.WorkSheetReportListFragment target, android.os.Bundle state) {
        return WorkSheetReportListFragmentBundler.saveState(target, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.worksheet.WorkSheetReportListFragment target, android.os.Bundle state) {
        WorkSheetReportListFragmentBundler.restoreState(target, state);
    }

    public static void inject(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragment target) {
        WorksheetMoneyFiledFragmentBundler.Parser parser = WorksheetMoneyFiledFragmentBundler.parse(target.getArguments());
        if (!parser.isNull())
            parser.into(target);
    }

    public static com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragmentBundler.Builder worksheetMoneyFiledFragment(java.lang.Class mClass, java.lang.String id, com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl templateControl) {
        return WorksheetMoneyFiledFragmentBundler.build().mClass(mClass).mId(id).mTemplateControl(templateControl);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragment target, android.os.Bundle state) {
        return WorksheetMoneyFiledFragmentBundler.saveState(target, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragment target, android.os.Bundle state) {
        WorksheetMoneyFiledFragmentBundler.restoreState(target, state);
    }

    public static void inject(com.lorbedor.presentation.ui.knowledge.UploadedFragment target) {
        UploadedFragmentBundler.Parser parser = UploadedFragmentBundler.parse(target.getArguments());
        if (!parser.isNull())
            parser.into(target);
    }

    /**
     * This builder takes no required arguments. Any fields are set on the returned builder or are
     * left at their defaults.
     */
    public static com.lorbedor.presentation.ui.knowledge.UploadedFragmentBundler.Builder uploadedFragment() {
        return UploadedFragmentBundler.build();
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.knowledge.UploadedFragment target, android.os.Bundle state) {
        return UploadedFragmentBundler.saveState(target, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.knowledge.UploadedFragment target, android.os.Bundle state) {
        UploadedFragmentBundler.restoreState(target, state);
    }

    /**
     * Activity screens parse getIntent() instead of getArguments(). Call inject after the activity
     * has its intent, from onCreate or later, so the extras are present.
     */
    public static void inject(com.lorbedor.presentation.ui.task.CommonProjectActivity target) {
        CommonProjectActivityBundler.Parser parser = CommonProjectActivityBundler.parse(target.getIntent());
        // When the intent carries no extras, the parser reports null and the activity keeps its
        // field defaults rather than being overwritten.
        if (!parser.isNull())
            parser.into(target);
    }

    public static com.lorbedor.presentation.ui.task.CommonProjectActivityBundler.Builder commonProjectActivity() {
        return CommonProjectActivityBundler.build();
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.task.CommonProjectActivity target, android.os.Bundle state) {
        return CommonProjectActivityBundler.saveState(target, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.task.CommonProjectActivity target, android.os.Bundle state) {
        CommonProjectActivityBundler.restoreState(target, state);
    }

    public static void inject(com.lorbedor.presentation.ui.login.fragment.CountrySelectFragment target) {
        CountrySelectFragmentBundler.Parser parser = CountrySelectFragmentBundler.parse(target.getArguments());
        if (!parser.isNull())
            parser.into(target);
    }

    public static com.lorbedor.presentation.ui.login.fragment.CountrySelectFragmentBundler.Builder countrySelectFragment(int layoutId) {
        return CountrySelectFragmentBundler.build().mLayoutId(layoutId);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.login.fragment.CountrySelectFragment target, android.os.Bundle state) {
        return CountrySelectFragmentBundler.saveState(target, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.login.fragment.CountrySelectFragment target, android.os.Bundle state) {
        CountrySelectFragmentBundler.restoreState(target, state);
    }

    public static void inject(com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowDurationTimeFragment target) {
        SelectWorkFlowDurationTimeFragmentBundler.Parser parser = SelectWorkFlowDurationTimeFragmentBundler.parse(target.getArguments());
        if (!parser.isNull())
            parser.into(target);
    }

    public static com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowDurationTimeFragmentBundler.Builder selectWorkFlowDurationTimeFragment(int selectedDurationType) {
        return SelectWorkFlowDurationTimeFragmentBundler.build().mSelectedDurationType(selectedDurationType);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowDurationTimeFragment target, android.os.Bundle state) {
        return SelectWorkFlowDurationTimeFragmentBundler.saveState(target, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowDurationTimeFragment target, android.os.Bundle state) {
        SelectWorkFlowDurationTimeFragmentBundler.restoreState(target, state);
    }

    public static void inject(com.lorbedor.presentation.ui.addressbook.AddressBookFragment target) {
        AddressBookFragmentBundler.Parser parser = AddressBookFragmentBundler.parse(target.getArguments());
        if (!parser.isNull())
            parser.into(target);
    }

    public static com.lorbedor.presentation.ui.addressbook.AddressBookFragmentBundler.Builder addressBookFragment(int selectMode) {
        return AddressBookFragmentBundler.build().mSelectMode(selectMode);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.addressbook.AddressBookFragment target, android.os.Bundle state) {
        return AddressBookFragmentBundler.saveState(target, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.addressbook.AddressBookFragment target, android.os.Bundle state) {
        AddressBookFragmentBundler.restoreState(target, state);
    }

    public static void inject(com.lorbedor.presentation.ui.addressbook.UsingLinksActivity target) {
        UsingLinksActivityBundler.Parser parser = UsingLinksActivityBundler.parse(target.getIntent());
        if (!parser.isNull())
            parser.into(target);
    }

    public static com.lorbedor.presentation.ui.addressbook.UsingLinksActivityBundler.Builder usingLinksActivity(java.lang.String sourceId) {
        return UsingLinksActivityBundler.build().mSourceId(sourceId);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.addressbook.UsingLinksActivity target, android.os.Bundle state) {
        return UsingLinksActivityBundler.saveState(target, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.addressbook.UsingLinksActivity target, android.os.Bundle state) {
        UsingLinksActivityBundler.restoreState(target, state);
    }

    public static void inject(com.lorbedor.presentation.ui.worksheet.SelectWorkSheetRowOwnerActivity target) {
        SelectWorkSheetRowOwnerActivityBundler.Parser parser = SelectWorkSheetRowOwnerActivityBundler.parse(target.getIntent());
        if (!parser.isNull())
            parser.into(target);
    }

    /**
     * Seven values are chained in the same order as the parameters. The builder methods keep the
     * target's field names, such as mOwnAccount and mAssociateAll, so renaming a field in the
     * activity renames the matching builder method.
     */
    public static com.lorbedor.presentation.ui.worksheet.SelectWorkSheetRowOwnerActivityBundler.Builder selectWorkSheetRowOwnerActivity(com.lorbedor.data.model.local.Contact ownAccount, java.lang.String workSheetId, java.lang.String rowId, boolean associateAll, java.lang.Class mClass, java.lang.String appId, java.lang.String viewId) {
        return SelectWorkSheetRowOwnerActivityBundler.build().mOwnAccount(ownAccount).mWorkSheetId(workSheetId).mRowId(rowId).mAssociateAll(associateAll).mClass(mClass).mAppId(appId).mViewId(viewId);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.worksheet.SelectWorkSheetRowOwnerActivity target, android.os.Bundle state) {
        return SelectWorkSheetRowOwnerActivityBundler.saveState(target, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.worksheet.SelectWorkSheetRowOwnerActivity target, android.os.Bundle state) {
        SelectWorkSheetRowOwnerActivityBundler.restoreState(target, state);
    }

    public static void inject(com.lorbedor.presentation.ui.task.widget.NewProjectFilterFragment target) {
        NewProjectFilterFragmentBundler.Parser parser = NewProjectFilterFragmentBundler.parse(target.getArguments());
        if (!parser.isNull())
            parser.into(target);
    }

    /**
     * The builder method here is isFromProjectList, not mIsFromProjectList, because it mirrors the
     * target field's own name.
     */
    public static com.lorbedor.presentation.ui.task.widget.NewProjectFilterFragmentBundler.Builder newProjectFilterFragment(boolean isFromProjectList) {
        return NewProjectFilterFragmentBundler.build().isFromProjectList(isFromProjectList);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.task.widget.NewProjectFilterFragment target, android.os.Bundle state) {
        return NewProjectFilterFragmentBundler.saveState(target, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.task.widget.NewProjectFilterFragment target, android.os.Bundle state) {
        NewProjectFilterFragmentBundler.restoreState(target, state);
    }

    public static void inject(com.lorbedor.presentation.ui.base.BaseActivity2V2 target) {
        BaseActivity2V2Bundler.Parser parser = BaseActivity2V2Bundler.parse(target.getIntent());
        if (!parser.isNull())
            parser.into(target);
    }

    /**
     * This is the base activity's entry. Subclasses that declare their own overload bind to that
     * overload instead of this one when the static type is the subclass.
     */
    public static com.lorbedor.presentation.ui.base.BaseActivity2V2Bundler.Builder baseActivity2V2() {
        return BaseActivity2V2Bundler.build();
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.base.BaseActivity2V2 target, android.os.Bundle state) {
        return BaseActivity2V2Bundler.saveState(target, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.base.BaseActivity2V2 target, android.os.Bundle state) {
        BaseActivity2V2Bundler.restoreState(target, state);
    }

    public static void inject(com.lorbedor.presentation.ui.task.ProjectConfigActivity target) {
        ProjectConfigActivityBundler.Parser parser = ProjectConfigActivityBundler.parse(target.getIntent());
        if (!parser.isNull())
            parser.into(target);
    }

    public static com.lorbedor.presentation.ui.task.ProjectConfigActivityBundler.Builder projectConfigActivity(java.lang.String folderId, int stageConfig) {
        return ProjectConfigActivityBundler.build().mFolderId(folderId).mStageConfig(stageConfig);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.task.ProjectConfigActivity target, android.os.Bundle state) {
        return ProjectConfigActivityBundler.saveState(target, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.task.ProjectConfigActivity target, android.os.Bundle state) {
        ProjectConfigActivityBundler.restoreState(target, state);
    }

    public static void inject(com.lorbedor.presentation.ui.login.RegisterActivity target) {
        RegisterActivityBundler.Parser parser = RegisterActivityBundler.parse(target.getIntent());
        if (!parser.isNull())
            parser.into(target);
    }

    public static com.lorbedor.presentation.ui.login.RegisterActivityBundler.Builder registerActivity() {
        return RegisterActivityBundler.build();
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.login.RegisterActivity target, android.os.Bundle state) {
        return RegisterActivityBundler.saveState(target, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.login.RegisterActivity target, android.os.Bundle state) {
        RegisterActivityBundler.restoreState(target, state);
    }

    public static void inject(com.lorbedor.presentation.ui.map.LocationActivity target) {
        LocationActivityBundler.Parser parser = LocationActivityBundler.parse(target.getIntent());
        if (!parser.isNull())
            parser.into(target);
    }

    /**
     * The mClass parameter is stored through the clazz builder method, while other screens use
     * mClass. The builder name follows each target's field.
     */
    public static com.lorbedor.presentation.ui.map.LocationActivityBundler.Builder locationActivity(java.lang.String id, java.lang.Class mClass) {
        return LocationActivityBundler.build().id(id).clazz(mClass);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.map.LocationActivity target, android.os.Bundle state) {
        return LocationActivityBundler.saveState(target, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.map.LocationActivity target, android.os.Bundle state) {
        LocationActivityBundler.restoreState(target, state);
    }

    public static void inject(com.lorbedor.presentation.ui.task.ProjectFilterChargerFragment target) {
        ProjectFilterChargerFragmentBundler.Parser parser = ProjectFilterChargerFragmentBundler.parse(target.getArguments());
        if (!parser.isNull())
            parser.into(target);
    }

    public static com.lorbedor.presentation.ui.task.ProjectFilterChargerFragmentBundler.Builder projectFilterChargerFragment(java.lang.String folderId, java.lang.String chargeIds) {
        return ProjectFilterChargerFragmentBundler.build().mFolderId(folderId).mChargeIds(chargeIds);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.task.ProjectFilterChargerFragment target, android.os.Bundle state) {
        return ProjectFilterChargerFragmentBundler.saveState(target, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.task.ProjectFilterChargerFragment target, android.os.Bundle state) {
        ProjectFilterChargerFragmentBundler.restoreState(target, state);
    }

    public static void inject(com.lorbedor.presentation.ui.worksheet.filed.WorksheetTimeDefaultActivity target) {
        WorksheetTimeDefaultActivityBundler.Parser parser = WorksheetTimeDefaultActivityBundler.parse(target.getIntent());
        if (!parser.isNull())
            parser.into(target);
    }

    /**
     * Both enumDefault and the mDefault string are passed unchanged. Which of the two the activity
     * uses is decided in the activity, not here.
     */
    public static com.lorbedor.presentation.ui.worksheet.filed.WorksheetTimeDefaultActivityBundler.Builder worksheetTimeDefaultActivity(java.lang.Class mClass, java.lang.String id, int enumDefault, java.lang.String mDefault, int taskType) {
        return WorksheetTimeDefaultActivityBundler.build().mClass(mClass).mId(id).mEnumDefault(enumDefault).mDefault(mDefault).mTaskType(taskType);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.worksheet.filed.WorksheetTimeDefaultActivity target, android.os.Bundle state) {
        return WorksheetTimeDefaultActivityBundler.saveState(target, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.worksheet.filed.WorksheetTimeDefaultActivity target, android.os.Bundle state) {
        WorksheetTimeDefaultActivityBundler.restoreState(target, state);
    }

    public static void inject(com.lorbedor.presentation.ui.task.CreateProjectActivity target) {
        CreateProjectActivityBundler.Parser parser = CreateProjectActivityBundler.parse(target.getIntent());
        if (!parser.isNull())
            parser.into(target);
    }

    /**
     * The companyId and canChange builder methods carry no m prefix, matching the field names in
     * CreateProjectActivity.
     */
    public static com.lorbedor.presentation.ui.task.CreateProjectActivityBundler.Builder createProjectActivity(java.lang.String companyId, boolean canChange) {
        return CreateProjectActivityBundler.build().companyId(companyId).canChange(canChange);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.task.CreateProjectActivity target, android.os.Bundle state) {
        return CreateProjectActivityBundler.saveState(target, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.task.CreateProjectActivity target, android.os.Bundle state) {
        CreateProjectActivityBundler.restoreState(target, state);
    }

    public static void inject(com.lorbedor.presentation.ui.mine.InviteWorkmateActivity target) {
        InviteWorkmateActivityBundler.Parser parser = InviteWorkmateActivityBundler.parse(target.getIntent());
        if (!parser.isNull())
            parser.into(target);
    }

    /**
     * As with locationActivity, the Class argument is set through clazz, and the id is set through
     * sourceId.
     */
    public static com.lorbedor.presentation.ui.mine.InviteWorkmateActivityBundler.Builder inviteWorkmateActivity(java.lang.String sourceId, java.lang.Class mClass) {
        return InviteWorkmateActivityBundler.build().sourceId(sourceId).clazz(mClass);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.mine.InviteWorkmateActivity target, android.os.Bundle state) {
        return InviteWorkmateActivityBundler.saveState(target, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.mine.InviteWorkmateActivity target, android.os.Bundle state) {
        InviteWorkmateActivityBundler.restoreState(target, state);
    }

    public static void inject(com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5Fragment target) {
        CustomPageH5FragmentBundler.Parser parser = CustomPageH5FragmentBundler.parse(target.getArguments());
        if (!parser.isNull())
            parser.into(target);
    }

    public static com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5FragmentBundler.Builder customPageH5Fragment(com.lorbedor.data.model.net.app.AppWorkSheet appWorkSheet) {
        return CustomPageH5FragmentBundler.build().mAppWorkSheet(appWorkSheet);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5Fragment target, android.os.Bundle state) {
        return CustomPageH5FragmentBundler.saveState(target, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5Fragment target, android.os.Bundle state) {
        CustomPageH5FragmentBundler.restoreState(target, state);
    }

    public static void inject(com.lorbedor.presentation.ui.login.ChangePwdForFirstLoginActivity target) {
        ChangePwdForFirstLoginActivityBundler.Parser parser = ChangePwdForFirstLoginActivityBundler.parse(target.getIntent());
        if (!parser.isNull())
            parser.into(target);
    }

    /**
     * Both strings go into the intent extras through the builder as they are given, without any
     * processing in this method.
     */
    public static com.lorbedor.presentation.ui.login.ChangePwdForFirstLoginActivityBundler.Builder changePwdForFirstLoginActivity(java.lang.String oldPassword, java.lang.String accountNum) {
        return ChangePwdForFirstLoginActivityBundler.build().mOldPassword(oldPassword).mAccountNum(accountNum);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.login.ChangePwdForFirstLoginActivity target, android.os.Bundle state) {
        return ChangePwdForFirstLoginActivityBundler.saveState(target, state);
    }

    public static void restoreState(com.lorbedor.presentation.ui.login.ChangePwdForFirstLoginActivity target, android.os.Bundle state) {
        ChangePwdForFirstLoginActivityBundler.restoreState(target, state);
    }

}
