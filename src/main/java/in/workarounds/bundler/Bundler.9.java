package in.workarounds.bundler;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.schedule.ScheduleFile;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.addressbook.CompanyFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.CompanyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyGroupFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.InviteRecordsActivity;
import com.lorbedor.presentation.ui.addressbook.InviteRecordsActivityBundler;
import com.lorbedor.presentation.ui.addressbook.SelectExternalPortalUserFragment;
import com.lorbedor.presentation.ui.addressbook.SelectExternalPortalUserFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.fragment.AddressSystemFiledFragment;
import com.lorbedor.presentation.ui.addressbook.fragment.AddressSystemFiledFragmentBundler;
import com.lorbedor.presentation.ui.chat.ChatMemberAtActivity;
import com.lorbedor.presentation.ui.chat.ChatMemberAtActivityBundler;
import com.lorbedor.presentation.ui.post.PostFilterTypeFragment;
import com.lorbedor.presentation.ui.post.PostFilterTypeFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleFilesFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleFilesFragmentBundler;
import com.lorbedor.presentation.ui.task.CreateTemplateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateTemplateProjectActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectFileFragment;
import com.lorbedor.presentation.ui.task.ProjectFileFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowCompleteFilterContainerFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowCompleteFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressV2FragmentContainer;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressV2FragmentContainerBundler;
import com.lorbedor.presentation.ui.worksheet.SelectProjectRoleActivity;
import com.lorbedor.presentation.ui.worksheet.SelectProjectRoleActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectRelevanceRowActivity;
import com.lorbedor.presentation.ui.worksheet.SelectRelevanceRowActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectProjectRoleFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectProjectRoleFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetGunterViewFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetGunterViewFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetCapitalMoneyFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetCapitalMoneyFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectFilterDepartmentDialogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectFilterDepartmentDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.util.SelectQuickInputStyleActivity;
import com.lorbedor.presentation.ui.worksheet.util.SelectQuickInputStyleActivityBundler;
import com.lorbedor.presentation.ui.worksheet.view.SelectDepartmentDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.SelectDepartmentDialogFragmentBundler;

import java.util.ArrayList;

// Forwards the injection, builder and state-saving calls for fragments and activities
// to their generated bundlers.
public class Bundler {

  /**
   * Fills the fragment's fields from its arguments Bundle. When the parser reports null, for
   * instance when the fragment was created without arguments, the fields keep their defaults, so
   * the fragment must cope with unset values. This pattern repeats for every fragment below.
   */
  public static void inject(SelectFilterDepartmentDialogFragment target) {
    // getArguments() can return null for a fragment created without a Bundle, so the parse call
    // has to accept it. The isNull() check below is what keeps into() from running in that case.
    SelectFilterDepartmentDialogFragmentBundler.Parser parser = SelectFilterDepartmentDialogFragmentBundler.parse(target.getArguments());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Each parameter is passed to the builder setter of the same field, so projectId lands in
   * mProjectId and selectedDeps in mSelectedDepartMents. A caller that mixes up the two String
   * arguments, projectId and rowId, gets no compile error because both are String.
   */
  public static SelectFilterDepartmentDialogFragmentBundler.Builder selectFilterDepartmentDialogFragment(String projectId, Class mClass, String rowId, boolean isMulitipleSelect, ArrayList<SelectDepartment> selectedDeps) {
    return SelectFilterDepartmentDialogFragmentBundler.build()
        .mProjectId(projectId)
        .mClass(mClass)
        .mRowId(rowId)
        .isMulitipleSelect(isMulitipleSelect)
        .mSelectedDepartMents(selectedDeps);
  }

  /**
   * Writes the fragment's state into the given Bundle and returns the result from the generated
   * bundler. Call it from onSaveInstanceState and pair it with restoreState, so the fields come
   * back after the fragment is recreated.
   */
  public static Bundle saveState(SelectFilterDepartmentDialogFragment target, Bundle state) {
    return SelectFilterDepartmentDialogFragmentBundler.saveState(target, state);
  }

  /**
   * Reads fields back from a Bundle written by saveState. It needs the same fragment type that
   * wrote the Bundle, since each bundler only knows its own fields.
   */
  public static void restoreState(SelectFilterDepartmentDialogFragment target, Bundle state) {
    SelectFilterDepartmentDialogFragmentBundler.restoreState(target, state);
  }

  public static void inject(PostFilterTypeFragment target) {
    PostFilterTypeFragmentBundler.Parser parser = PostFilterTypeFragmentBundler.parse(target.getArguments());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Takes no arguments, so the builder starts empty. Any values the fragment needs must be set on
   * the returned builder before its arguments are built.
   */
  public static PostFilterTypeFragmentBundler.Builder postFilterTypeFragment() {
    return PostFilterTypeFragmentBundler.build();
  }

  public static Bundle saveState(PostFilterTypeFragment target, Bundle state) {
    return PostFilterTypeFragmentBundler.saveState(target, state);
  }

  public static void restoreState(PostFilterTypeFragment target, Bundle state) {
    PostFilterTypeFragmentBundler.restoreState(target, state);
  }

  public static void inject(CompanyFragment target) {
    CompanyFragmentBundler.Parser parser = CompanyFragmentBundler.parse(target.getArguments());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * mSelectMode is a plain int and is passed through as given. Its allowed values are decided by
   * CompanyFragment, not here.
   */
  public static CompanyFragmentBundler.Builder companyFragment(int mSelectMode, Company mCompany) {
    return CompanyFragmentBundler.build()
        .mSelectMode(mSelectMode)
        .mCompany(mCompany);
  }

  public static Bundle saveState(CompanyFragment target, Bundle state) {
    return CompanyFragmentBundler.saveState(target, state);
  }

  public static void restoreState(CompanyFragment target, Bundle state) {
    CompanyFragmentBundler.restoreState(target, state);
  }

  /**
   * Activities are injected from their launching Intent, not from fragment arguments. The same
   * isNull() guard leaves the fields at their defaults when the Intent holds none of them.
   */
  public static void inject(SelectRelevanceRowActivity target) {
    SelectRelevanceRowActivityBundler.Parser parser = SelectRelevanceRowActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Fourteen parameters are set one to one in the order they are declared, and many are adjacent
   * Strings. Swapping two IDs such as mAppId and mRelevanceAppId compiles silently and only shows
   * up at runtime, so check the order against the setter chain when changing a call site.
   */
  public static SelectRelevanceRowActivityBundler.Builder selectRelevanceRowActivity(String workSheetId, String selectedRowJson, boolean isSingleSelect, String entityName, String mId, Class mClass, String mProjectId, String mRelevanceWorkSheetId, String mRelevanceSourceControlId, String mAppId, String mViewId, String mRowId, String mRelevanceAppId, WorksheetTemplateControl mRelevancedControl) {
    return SelectRelevanceRowActivityBundler.build()
        .mWorkSheetId(workSheetId)
        .mSelectedRowJson(selectedRowJson)
        .isSingleSelect(isSingleSelect)
        .entityName(entityName)
        .mId(mId)
        .mClass(mClass)
        .mProjectId(mProjectId)
        .mRelevanceWorkSheetId(mRelevanceWorkSheetId)
        .mRelevanceSourceControlId(mRelevanceSourceControlId)
        .mAppId(mAppId)
        .mViewId(mViewId)
        .mRowId(mRowId)
        .mRelevanceAppId(mRelevanceAppId)
        .mRelevancedControl(mRelevancedControl);
  }

  public static Bundle saveState(SelectRelevanceRowActivity target, Bundle state) {
    return SelectRelevanceRowActivityBundler.saveState(target, state);
  }

  public static void restoreState(SelectRelevanceRowActivity target, Bundle state) {
    SelectRelevanceRowActivityBundler.restoreState(target, state);
  }

  public static void inject(WorkSheetGunterViewFragment target) {
    WorkSheetGunterViewFragmentBundler.Parser parser = WorkSheetGunterViewFragmentBundler.parse(target.getArguments());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * mControlPermissions is passed on as the list reference the caller gives. Whether it is copied
   * when it is put in the Bundle depends on the generated builder.
   */
  public static WorkSheetGunterViewFragmentBundler.Builder workSheetGunterViewFragment(String mAppId, String mWorkSheetId, String mViewId, boolean mIsFullScreen, ArrayList<WorkSheetControlPermission> mControlPermissions) {
    return WorkSheetGunterViewFragmentBundler.build()
        .mAppId(mAppId)
        .mWorkSheetId(mWorkSheetId)
        .mViewId(mViewId)
        .mIsFullScreen(mIsFullScreen)
        .mControlPermissions(mControlPermissions);
  }

  public static Bundle saveState(WorkSheetGunterViewFragment target, Bundle state) {
    return WorkSheetGunterViewFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetGunterViewFragment target, Bundle state) {
    WorkSheetGunterViewFragmentBundler.restoreState(target, state);
  }

  public static void inject(WorkFlowCompleteFilterContainerFragment target) {
    WorkFlowCompleteFilterContainerFragmentBundler.Parser parser = WorkFlowCompleteFilterContainerFragmentBundler.parse(target.getArguments());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * mFilterType is an int passed through unchanged. Its meaning is decided by the target fragment.
   */
  public static WorkFlowCompleteFilterContainerFragmentBundler.Builder workFlowCompleteFilterContainerFragment(int mFilterType, WorkFlowFilter mWorkFlowFilter) {
    return WorkFlowCompleteFilterContainerFragmentBundler.build()
        .mFilterType(mFilterType)
        .mWorkFlowFilter(mWorkFlowFilter);
  }

  public static Bundle saveState(WorkFlowCompleteFilterContainerFragment target, Bundle state) {
    return WorkFlowCompleteFilterContainerFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorkFlowCompleteFilterContainerFragment target, Bundle state) {
    WorkFlowCompleteFilterContainerFragmentBundler.restoreState(target, state);
  }

  public static void inject(SelectQuickInputStyleActivity target) {
    SelectQuickInputStyleActivityBundler.Parser parser = SelectQuickInputStyleActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The parameter id goes to the setter mId. The caller's name and the field name differ on
   * purpose, and the same is true for eventBusId, companyId and similar arguments in the other
   * builders.
   */
  public static SelectQuickInputStyleActivityBundler.Builder selectQuickInputStyleActivity(Class mClass, String id) {
    return SelectQuickInputStyleActivityBundler.build()
        .mClass(mClass)
        .mId(id);
  }

  public static Bundle saveState(SelectQuickInputStyleActivity target, Bundle state) {
    return SelectQuickInputStyleActivityBundler.saveState(target, state);
  }

  public static void restoreState(SelectQuickInputStyleActivity target, Bundle state) {
    SelectQuickInputStyleActivityBundler.restoreState(target, state);
  }

  public static void inject(SelectProjectRoleActivity target) {
    SelectProjectRoleActivityBundler.Parser parser = SelectProjectRoleActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The argument order here differs from selectProjectRoleFragment below: companyId, then
   * isMulitipleSelect, then mClass. Callers moving between the activity and the fragment version
   * must not assume the same parameter positions.
   */
  public static SelectProjectRoleActivityBundler.Builder selectProjectRoleActivity(String companyId, boolean isMulitipleSelect, Class mClass, String eventBusId, ArrayList<ProjectRole> selectRolesList) {
    return SelectProjectRoleActivityBundler.build()
        .mCompanyId(companyId)
        .isMulitipleSelect(isMulitipleSelect)
        .mClass(mClass)
        .mEventBusId(eventBusId)
        .mSelectRolesList(selectRolesList);
  }

  public static Bundle saveState(SelectProjectRoleActivity target, Bundle state) {
    return SelectProjectRoleActivityBundler.saveState(target, state);
  }

  public static void restoreState(SelectProjectRoleActivity target, Bundle state) {
    SelectProjectRoleActivityBundler.restoreState(target, state);
  }

  public static void inject(ProjectFileFragment target) {
    ProjectFileFragmentBundler.Parser parser = ProjectFileFragmentBundler.parse(target.getArguments());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static ProjectFileFragmentBundler.Builder projectFileFragment(String mFolderId) {
    return ProjectFileFragmentBundler.build()
        .mFolderId(mFolderId);
  }

  public static Bundle saveState(ProjectFileFragment target, Bundle state) {
    return ProjectFileFragmentBundler.saveState(target, state);
  }

  public static void restoreState(ProjectFileFragment target, Bundle state) {
    ProjectFileFragmentBundler.restoreState(target, state);
  }

  public static void inject(WorksheetCapitalMoneyFiledFragment target) {
    WorksheetCapitalMoneyFiledFragmentBundler.Parser parser = WorksheetCapitalMoneyFiledFragmentBundler.parse(target.getArguments());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * mTemplateControl is a single control, while mControlArrayList is a list of the same type. Both
   * are set independently, so passing the same control in the list and as the single value is not
   * prevented here.
   */
  public static WorksheetCapitalMoneyFiledFragmentBundler.Builder worksheetCapitalMoneyFiledFragment(Class mClass, String id, WorksheetTemplateControl mTemplateControl, ArrayList<WorksheetTemplateControl> mControlArrayList) {
    return WorksheetCapitalMoneyFiledFragmentBundler.build()
        .mClass(mClass)
        .mId(id)
        .mTemplateControl(mTemplateControl)
        .mControlArrayList(mControlArrayList);
  }

  public static Bundle saveState(WorksheetCapitalMoneyFiledFragment target, Bundle state) {
    return WorksheetCapitalMoneyFiledFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetCapitalMoneyFiledFragment target, Bundle state) {
    WorksheetCapitalMoneyFiledFragmentBundler.restoreState(target, state);
  }

  public static void inject(SelectProjectRoleFragment target) {
    SelectProjectRoleFragmentBundler.Parser parser = SelectProjectRoleFragmentBundler.parse(target.getArguments());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The two boolean flags are positional and of the same type. Passing them in the wrong order
   * swaps multiple-select with show-current-role behaviour without any compile error.
   */
  public static SelectProjectRoleFragmentBundler.Builder selectProjectRoleFragment(String companyId, boolean isMulitipleSelect, boolean isShowCurrentRoleSelect) {
    return SelectProjectRoleFragmentBundler.build()
        .mCompanyId(companyId)
        .isMulitipleSelect(isMulitipleSelect)
        .isShowCurrentRoleSelect(isShowCurrentRoleSelect);
  }

  public static Bundle saveState(SelectProjectRoleFragment target, Bundle state) {
    return SelectProjectRoleFragmentBundler.saveState(target, state);
  }

  public static void restoreState(SelectProjectRoleFragment target, Bundle state) {
    SelectProjectRoleFragmentBundler.restoreState(target, state);
  }

  public static void inject(CompanyGroupFragment target) {
    CompanyGroupFragmentBundler.Parser parser = CompanyGroupFragmentBundler.parse(target.getArguments());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * isSelect is forwarded unchanged. The builder sets companyId before the flag, but the order of
   * the setter calls does not affect the result.
   */
  public static CompanyGroupFragmentBundler.Builder companyGroupFragment(String companyId, boolean isSelect) {
    return CompanyGroupFragmentBundler.build()
        .mCompanyId(companyId)
        .isSelect(isSelect);
  }

  public static Bundle saveState(CompanyGroupFragment target, Bundle state) {
    return CompanyGroupFragmentBundler.saveState(target, state);
  }

  public static void restoreState(CompanyGroupFragment target, Bundle state) {
    CompanyGroupFragmentBundler.restoreState(target, state);
  }

  public static void inject(ScheduleFilesFragment target) {
    ScheduleFilesFragmentBundler.Parser parser = ScheduleFilesFragmentBundler.parse(target.getArguments());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The file list comes first here, ahead of the two IDs, unlike most builders in this class where
   * IDs lead.
   */
  public static ScheduleFilesFragmentBundler.Builder scheduleFilesFragment(ArrayList<ScheduleFile> mFileList, String mScheduleId, String mScheduleName) {
    return ScheduleFilesFragmentBundler.build()
        .mFileList(mFileList)
        .mScheduleId(mScheduleId)
        .mScheduleName(mScheduleName);
  }

  public static Bundle saveState(ScheduleFilesFragment target, Bundle state) {
    return ScheduleFilesFragmentBundler.saveState(target, state);
  }

  public static void restoreState(ScheduleFilesFragment target, Bundle state) {
    ScheduleFilesFragmentBundler.restoreState(target, state);
  }

  public static void inject(SelectDepartmentDialogFragment target) {
    SelectDepartmentDialogFragmentBundler.Parser parser = SelectDepartmentDialogFragmentBundler.parse(target.getArguments());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The signature is identical to selectFilterDepartmentDialogFragment and the same fields are
   * set. The two still target different fragment classes, so choosing the wrong factory opens the
   * other dialog with the same arguments.
   */
  public static SelectDepartmentDialogFragmentBundler.Builder selectDepartmentDialogFragment(String projectId, Class mClass, String rowId, boolean isMulitipleSelect, ArrayList<SelectDepartment> selectedDeps) {
    return SelectDepartmentDialogFragmentBundler.build()
        .mProjectId(projectId)
        .mClass(mClass)
        .mRowId(rowId)
        .isMulitipleSelect(isMulitipleSelect)
        .mSelectedDepartMents(selectedDeps);
  }

  public static Bundle saveState(SelectDepartmentDialogFragment target, Bundle state) {
    return SelectDepartmentDialogFragmentBundler.saveState(target, state);
  }

  public static void restoreState(SelectDepartmentDialogFragment target, Bundle state) {
    SelectDepartmentDialogFragmentBundler.restoreState(target, state);
  }

  public static void inject(CreateTemplateProjectActivity target) {
    CreateTemplateProjectActivityBundler.Parser parser = CreateTemplateProjectActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Sets only the template object. Everything else the activity needs must come from that object
   * or from its own defaults.
   */
  public static CreateTemplateProjectActivityBundler.Builder createTemplateProjectActivity(ProjectTemplate mProjectTemplate) {
    return CreateTemplateProjectActivityBundler.build()
        .mProjectTemplate(mProjectTemplate);
  }

  public static Bundle saveState(CreateTemplateProjectActivity target, Bundle state) {
    return CreateTemplateProjectActivityBundler.saveState(target, state);
  }

  public static void restoreState(CreateTemplateProjectActivity target, Bundle state) {
    CreateTemplateProjectActivityBundler.restoreState(target, state);
  }

  public static void inject(AddressSystemFiledFragment target) {
    AddressSystemFiledFragmentBundler.Parser parser = AddressSystemFiledFragmentBundler.parse(target.getArguments());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static AddressSystemFiledFragmentBundler.Builder addressSystemFiledFragment(int mSelectMode) {
    return AddressSystemFiledFragmentBundler.build()
        .mSelectMode(mSelectMode);
  }

  public static Bundle saveState(AddressSystemFiledFragment target, Bundle state) {
    return AddressSystemFiledFragmentBundler.saveState(target, state);
  }

  public static void restoreState(AddressSystemFiledFragment target, Bundle state) {
    AddressSystemFiledFragmentBundler.restoreState(target, state);
  }

  public static void inject(InviteRecordsActivity target) {
    InviteRecordsActivityBundler.Parser parser = InviteRecordsActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The builder setter is companyId, without the m prefix other classes use. The setter name
   * follows the field declared in InviteRecordsActivity.
   */
  public static InviteRecordsActivityBundler.Builder inviteRecordsActivity(String companyId) {
    return InviteRecordsActivityBundler.build()
        .companyId(companyId);
  }

  public static Bundle saveState(InviteRecordsActivity target, Bundle state) {
    return InviteRecordsActivityBundler.saveState(target, state);
  }

  public static void restoreState(InviteRecordsActivity target, Bundle state) {
    InviteRecordsActivityBundler.restoreState(target, state);
  }

  public static void inject(WorkflowProgressV2FragmentContainer target) {
    WorkflowProgressV2FragmentContainerBundler.Parser parser = WorkflowProgressV2FragmentContainerBundler.parse(target.getArguments());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * mInnerClickPos is an int set as given, with no range check here. needLoadFromNet and the two
   * mIs flags are three adjacent booleans, so their order must match this signature exactly.
   */
  public static WorkflowProgressV2FragmentContainerBundler.Builder workflowProgressV2FragmentContainer(Class mClass, String id, ArrayList<WorkflowBean> mWorkflowBeans, NewWorkflowDetailInfoEntity mEntity, boolean needLoadFromNet, boolean mIsAppAdmin, boolean mIsFromRow, int mInnerClickPos) {
    return WorkflowProgressV2FragmentContainerBundler.build()
        .mClass(mClass)
        .mId(id)
        .mWorkflowBeans(mWorkflowBeans)
        .mEntity(mEntity)
        .needLoadFromNet(needLoadFromNet)
        .mIsAppAdmin(mIsAppAdmin)
        .mIsFromRow(mIsFromRow)
        .mInnerClickPos(mInnerClickPos);
  }

  public static Bundle saveState(WorkflowProgressV2FragmentContainer target, Bundle state) {
    return WorkflowProgressV2FragmentContainerBundler.saveState(target, state);
  }

  public static void restoreState(WorkflowProgressV2FragmentContainer target, Bundle state) {
    WorkflowProgressV2FragmentContainerBundler.restoreState(target, state);
  }

  public static void inject(ChatMemberAtActivity target) {
    ChatMemberAtActivityBundler.Parser parser = ChatMemberAtActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The Session is handed to the builder as given. How it is stored in the Intent is up to the
   * generated bundler.
   */
  public static ChatMemberAtActivityBundler.Builder chatMemberAtActivity(Session mSession) {
    return ChatMemberAtActivityBundler.build()
        .mSession(mSession);
  }

  public static Bundle saveState(ChatMemberAtActivity target, Bundle state) {
    return ChatMemberAtActivityBundler.saveState(target, state);
  }

  public static void restoreState(ChatMemberAtActivity target, Bundle state) {
    ChatMemberAtActivityBundler.restoreState(target, state);
  }

  public static void inject(SelectExternalPortalUserFragment target) {
    SelectExternalPortalUserFragmentBundler.Parser parser = SelectExternalPortalUserFragmentBundler.parse(target.getArguments());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * mSelectMode comes before mAppId. The same int select-mode name is used in CompanyFragment and
   * AddressSystemFiledFragment, but its values are decided by each fragment.
   */
  public static SelectExternalPortalUserFragmentBundler.Builder selectExternalPortalUserFragment(int mSelectMode, String mAppId) {
    return SelectExternalPortalUserFragmentBundler.build()
        .mSelectMode(mSelectMode)
        .mAppId(mAppId);
  }

  public static Bundle saveState(SelectExternalPortalUserFragment target, Bundle state) {
    return SelectExternalPortalUserFragmentBundler.saveState(target, state);
  }

  public static void restoreState(SelectExternalPortalUserFragment target, Bundle state) {
    SelectExternalPortalUserFragmentBundler.restoreState(target, state);
  }

}
