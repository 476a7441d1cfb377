package in.workarounds.bundler;

import android.os.Bundle;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragment;
import com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.MyContactFragment;
import com.lorbedor.presentation.ui.addressbook.MyContactFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.SendWifiActivity;
import com.lorbedor.presentation.ui.addressbook.SendWifiActivityBundler;
import com.lorbedor.presentation.ui.app.AppWorkSheetSectionSortActivity;
import com.lorbedor.presentation.ui.app.AppWorkSheetSectionSortActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatFileFragment;
import com.lorbedor.presentation.ui.chat.ChatFileFragmentBundler;
import com.lorbedor.presentation.ui.home.fragment.AppCategoryListH5Fragment;
import com.lorbedor.presentation.ui.home.fragment.AppCategoryListH5FragmentBundler;
import com.lorbedor.presentation.ui.knowledge.NodeDetailActivity;
import com.lorbedor.presentation.ui.knowledge.NodeDetailActivityBundler;
import com.lorbedor.presentation.ui.knowledge.ShareFolderMemberForCreateActivity;
import com.lorbedor.presentation.ui.knowledge.ShareFolderMemberForCreateActivityBundler;
import com.lorbedor.presentation.ui.other.CompanyListActivity;
import com.lorbedor.presentation.ui.other.CompanyListActivityBundler;
import com.lorbedor.presentation.ui.other.VideoRecordActivity;
import com.lorbedor.presentation.ui.other.VideoRecordActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectDetailActivity;
import com.lorbedor.presentation.ui.task.ProjectDetailActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterContainerFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.SelectLocationAreaRangeLimitActivity;
import com.lorbedor.presentation.ui.worksheet.SelectLocationAreaRangeLimitActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecordBatchOperationActivity;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecordBatchOperationActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStageViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStageViewRecordListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStasticFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStasticFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRemarksFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRemarksFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeRangeFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeRangeFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardAbstractControlActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardAbstractControlActivityBundler;

import java.util.ArrayList;

// Static helpers that inject saved arguments into screens and build argument bundles
// for a range of activities and fragments, plus save and restore helpers for their state.
public class Bundler {

  /**
   * Fragments read their values from getArguments(), not from an Intent. When the parser reports
   * nothing to read, the target's fields are left as they were, so defaults set in the fragment
   * stay in force.
   */
  public static void inject(ChatFileFragment target) {
    ChatFileFragmentBundler.Parser builder = ChatFileFragmentBundler.parse(target.getArguments());
    if (!builder.isNull()) builder.into(target);
  }

  /**
   * The session id is the only value this builder sets. Callers can chain further setters on the
   * returned Builder before building.
   */
  public static ChatFileFragmentBundler.Builder chatFileFragment(String sessionId) {
    return ChatFileFragmentBundler.build().mSessionId(sessionId);
  }

  /**
   * Hands off to the generated helper, which writes the target's state into the given Bundle. The
   * Bundle the helper returns is passed back unchanged, so callers should use that return value.
   */
  public static Bundle saveState(ChatFileFragment target, Bundle state) {
    return ChatFileFragmentBundler.saveState(target, state);
  }

  /**
   * Call this with the Bundle produced by saveState for the same screen type. Values are read back
   * by the keys that saveState used.
   */
  public static void restoreState(ChatFileFragment target, Bundle state) {
    ChatFileFragmentBundler.restoreState(target, state);
  }

  /**
   * Activities read their values from the launching Intent. This differs from the fragment
   * overloads, which read getArguments(). When the parser reports nothing to read, the activity
   * keeps its own field defaults.
   */
  public static void inject(SendWifiActivity target) {
    SendWifiActivityBundler.Parser builder = SendWifiActivityBundler.parse(target.getIntent());
    if (!builder.isNull()) builder.into(target);
  }

  public static SendWifiActivityBundler.Builder sendWifiActivity(String uniqueId) {
    return SendWifiActivityBundler.build().uniqueId(uniqueId);
  }

  public static Bundle saveState(SendWifiActivity target, Bundle state) {
    return SendWifiActivityBundler.saveState(target, state);
  }

  public static void restoreState(SendWifiActivity target, Bundle state) {
    SendWifiActivityBundler.restoreState(target, state);
  }

  public static void inject(MyContactFragment target) {
    MyContactFragmentBundler.Parser builder = MyContactFragmentBundler.parse(target.getArguments());
    if (!builder.isNull()) builder.into(target);
  }

  /**
   * The select mode is passed through as a raw int. No range is checked here.
   */
  public static MyContactFragmentBundler.Builder myContactFragment(int mSelectMode) {
    return MyContactFragmentBundler.build().mSelectMode(mSelectMode);
  }

  public static Bundle saveState(MyContactFragment target, Bundle state) {
    return MyContactFragmentBundler.saveState(target, state);
  }

  public static void restoreState(MyContactFragment target, Bundle state) {
    MyContactFragmentBundler.restoreState(target, state);
  }

  public static void inject(WorkSheetStageViewRecordListFragment target) {
    WorkSheetStageViewRecordListFragmentBundler.Parser builder = WorkSheetStageViewRecordListFragmentBundler.parse(target.getArguments());
    if (!builder.isNull()) builder.into(target);
  }

  /**
   * Every argument is set on the builder in one chain. Callers cannot leave a value out through
   * this helper, though they can override one later on the returned Builder.
   */
  public static WorkSheetStageViewRecordListFragmentBundler.Builder workSheetStageViewRecordListFragment(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView, ArrayList<WorkSheetControlPermission> mControlPermissions, boolean mHasOneMoreView, boolean mIsAppLock, boolean mIsExpire) {
    return WorkSheetStageViewRecordListFragmentBundler.build().mAppId(mAppId).mAppWorkSheet(mAppWorkSheet).mWorkSheetView(mWorkSheetView).mControlPermissions(mControlPermissions).mHasOneMoreView(mHasOneMoreView).mIsAppLock(mIsAppLock).mIsExpire(mIsExpire);
  }

  public static Bundle saveState(WorkSheetStageViewRecordListFragment target, Bundle state) {
    return WorkSheetStageViewRecordListFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetStageViewRecordListFragment target, Bundle state) {
    WorkSheetStageViewRecordListFragmentBundler.restoreState(target, state);
  }

  public static void inject(WorkSheetRelevanceRowListActivity target) {
    WorkSheetRelevanceRowListActivityBundler.Parser builder = WorkSheetRelevanceRowListActivityBundler.parse(target.getIntent());
    if (!builder.isNull()) builder.into(target);
  }

  /**
   * mCurrentItem is passed through as given, with no bounds check against mRelevanceControls.
   */
  public static WorkSheetRelevanceRowListActivityBundler.Builder workSheetRelevanceRowListActivity(String mWorkSheetId, String mRowId, ArrayList<WorksheetTemplateControl> mRelevanceControls, boolean mHasPermission, String mProjectId, int mCurrentItem, String mAppId, String mViewId) {
    return WorkSheetRelevanceRowListActivityBundler.build().mWorkSheetId(mWorkSheetId).mRowId(mRowId).mRelevanceControls(mRelevanceControls).mHasPermission(mHasPermission).mProjectId(mProjectId).mCurrentItem(mCurrentItem).mAppId(mAppId).mViewId(mViewId);
  }

  public static Bundle saveState(WorkSheetRelevanceRowListActivity target, Bundle state) {
    return WorkSheetRelevanceRowListActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetRelevanceRowListActivity target, Bundle state) {
    WorkSheetRelevanceRowListActivityBundler.restoreState(target, state);
  }

  public static void inject(ProjectDetailActivity target) {
    ProjectDetailActivityBundler.Parser builder = ProjectDetailActivityBundler.parse(target.getIntent());
    if (!builder.isNull()) builder.into(target);
  }

  public static ProjectDetailActivityBundler.Builder projectDetailActivity(String projectId) {
    return ProjectDetailActivityBundler.build().projectId(projectId);
  }

  public static Bundle saveState(ProjectDetailActivity target, Bundle state) {
    return ProjectDetailActivityBundler.saveState(target, state);
  }

  public static void restoreState(ProjectDetailActivity target, Bundle state) {
    ProjectDetailActivityBundler.restoreState(target, state);
  }

  public static void inject(WorksheetRecordBatchOperationActivity target) {
    WorksheetRecordBatchOperationActivityBundler.Parser builder = WorksheetRecordBatchOperationActivityBundler.parse(target.getIntent());
    if (!builder.isNull()) builder.into(target);
  }

  /**
   * This is the widest argument set in this class, at twelve values. mClass is a raw Class, so no
   * generic type check applies to it.
   */
  public static WorksheetRecordBatchOperationActivityBundler.Builder worksheetRecordBatchOperationActivity(String mWorksheetId, Class mClass, String mId, WorksheetRecordFilter mFilter, int mGetType, String mAppId, String mViewId, WorksheetTemplateEntity mTemplateEntity, WorkSheetView mWorkSheetView, ArrayList<WorkSheetControlPermission> mControlPermissions, boolean mCanEdit, boolean mCanRemove) {
    return WorksheetRecordBatchOperationActivityBundler.build().mWorksheetId(mWorksheetId).mClass(mClass).mId(mId).mFilter(mFilter).mGetType(mGetType).mAppId(mAppId).mViewId(mViewId).mTemplateEntity(mTemplateEntity).mWorkSheetView(mWorkSheetView).mControlPermissions(mControlPermissions).mCanEdit(mCanEdit).mCanRemove(mCanRemove);
  }

  public static Bundle saveState(WorksheetRecordBatchOperationActivity target, Bundle state) {
    return WorksheetRecordBatchOperationActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetRecordBatchOperationActivity target, Bundle state) {
    WorksheetRecordBatchOperationActivityBundler.restoreState(target, state);
  }

  public static void inject(GroupMemberSelectFragment target) {
    GroupMemberSelectFragmentBundler.Parser builder = GroupMemberSelectFragmentBundler.parse(target.getArguments());
    if (!builder.isNull()) builder.into(target);
  }

  /**
   * The mHasOperatePermission parameter is written through the builder setter named
   * hasOperatePermission, not one named mHasOperatePermission. Keep this mapping if either name
   * changes.
   */
  public static GroupMemberSelectFragmentBundler.Builder groupMemberSelectFragment(String mGroupId, boolean mHasOperatePermission, int mSelectMode) {
    return GroupMemberSelectFragmentBundler.build().mGroupId(mGroupId).hasOperatePermission(mHasOperatePermission).mSelectMode(mSelectMode);
  }

  public static Bundle saveState(GroupMemberSelectFragment target, Bundle state) {
    return GroupMemberSelectFragmentBundler.saveState(target, state);
  }

  public static void restoreState(GroupMemberSelectFragment target, Bundle state) {
    GroupMemberSelectFragmentBundler.restoreState(target, state);
  }

  public static void inject(WorkSheetStasticFragment target) {
    WorkSheetStasticFragmentBundler.Parser builder = WorkSheetStasticFragmentBundler.parse(target.getArguments());
    if (!builder.isNull()) builder.into(target);
  }

  public static WorkSheetStasticFragmentBundler.Builder workSheetStasticFragment(String mWorksheetId) {
    return WorkSheetStasticFragmentBundler.build().mWorksheetId(mWorksheetId);
  }

  public static Bundle saveState(WorkSheetStasticFragment target, Bundle state) {
    return WorkSheetStasticFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetStasticFragment target, Bundle state) {
    WorkSheetStasticFragmentBundler.restoreState(target, state);
  }

  public static void inject(ProjectFilterContainerFragment target) {
    ProjectFilterContainerFragmentBundler.Parser builder = ProjectFilterContainerFragmentBundler.parse(target.getArguments());
    if (!builder.isNull()) builder.into(target);
  }

  /**
   * The only argument is a flag. Unlike most other factories here, its setter name carries no "m"
   * prefix.
   */
  public static ProjectFilterContainerFragmentBundler.Builder projectFilterContainerFragment(boolean isFromProjectList) {
    return ProjectFilterContainerFragmentBundler.build().isFromProjectList(isFromProjectList);
  }

  public static Bundle saveState(ProjectFilterContainerFragment target, Bundle state) {
    return ProjectFilterContainerFragmentBundler.saveState(target, state);
  }

  public static void restoreState(ProjectFilterContainerFragment target, Bundle state) {
    ProjectFilterContainerFragmentBundler.restoreState(target, state);
  }

  public static void inject(WorksheetTimeRangeFiledFragment target) {
    WorksheetTimeRangeFiledFragmentBundler.Parser builder = WorksheetTimeRangeFiledFragmentBundler.parse(target.getArguments());
    if (!builder.isNull()) builder.into(target);
  }

  /**
   * This factory takes the same three values, in the same order, as worksheetRemarksFiledFragment.
   * The two produce builders of different types, though.
   */
  public static WorksheetTimeRangeFiledFragmentBundler.Builder worksheetTimeRangeFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
    return WorksheetTimeRangeFiledFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
  }

  public static Bundle saveState(WorksheetTimeRangeFiledFragment target, Bundle state) {
    return WorksheetTimeRangeFiledFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetTimeRangeFiledFragment target, Bundle state) {
    WorksheetTimeRangeFiledFragmentBundler.restoreState(target, state);
  }

  public static void inject(AppCategoryListH5Fragment target) {
    AppCategoryListH5FragmentBundler.Parser builder = AppCategoryListH5FragmentBundler.parse(target.getArguments());
    if (!builder.isNull()) builder.into(target);
  }

  /**
   * No values are set here, so the fragment starts from its own defaults unless the caller chains
   * setters.
   */
  public static AppCategoryListH5FragmentBundler.Builder appCategoryListH5Fragment() {
    return AppCategoryListH5FragmentBundler.build();
  }

  public static Bundle saveState(AppCategoryListH5Fragment target, Bundle state) {
    return AppCategoryListH5FragmentBundler.saveState(target, state);
  }

  public static void restoreState(AppCategoryListH5Fragment target, Bundle state) {
    AppCategoryListH5FragmentBundler.restoreState(target, state);
  }

  public static void inject(SelectCardAbstractControlActivity target) {
    SelectCardAbstractControlActivityBundler.Parser builder = SelectCardAbstractControlActivityBundler.parse(target.getIntent());
    if (!builder.isNull()) builder.into(target);
  }

  /**
   * Both ids are passed through as given. mEventBusId goes to the screen through the builder with
   * no check here.
   */
  public static SelectCardAbstractControlActivityBundler.Builder selectCardAbstractControlActivity(String mSelectAbstractId, String mEventBusId) {
    return SelectCardAbstractControlActivityBundler.build().mSelectAbstractId(mSelectAbstractId).mEventBusId(mEventBusId);
  }

  public static Bundle saveState(SelectCardAbstractControlActivity target, Bundle state) {
    return SelectCardAbstractControlActivityBundler.saveState(target, state);
  }

  public static void restoreState(SelectCardAbstractControlActivity target, Bundle state) {
    SelectCardAbstractControlActivityBundler.restoreState(target, state);
  }

  public static void inject(CompanyListActivity target) {
    CompanyListActivityBundler.Parser builder = CompanyListActivityBundler.parse(target.getIntent());
    if (!builder.isNull()) builder.into(target);
  }

  /**
   * mFromClass and mFromEntityId go together to the screen. Each is set as given, with no check
   * that both are present.
   */
  public static CompanyListActivityBundler.Builder companyListActivity(Class mFromClass, String mFromEntityId) {
    return CompanyListActivityBundler.build().mFromClass(mFromClass).mFromEntityId(mFromEntityId);
  }

  public static Bundle saveState(CompanyListActivity target, Bundle state) {
    return CompanyListActivityBundler.saveState(target, state);
  }

  public static void restoreState(CompanyListActivity target, Bundle state) {
    CompanyListActivityBundler.restoreState(target, state);
  }

  public static void inject(NodeDetailActivity target) {
    NodeDetailActivityBundler.Parser builder = NodeDetailActivityBundler.parse(target.getIntent());
    if (!builder.isNull()) builder.into(target);
  }

  public static NodeDetailActivityBundler.Builder nodeDetailActivity(String nodeId) {
    return NodeDetailActivityBundler.build().nodeId(nodeId);
  }

  public static Bundle saveState(NodeDetailActivity target, Bundle state) {
    return NodeDetailActivityBundler.saveState(target, state);
  }

  public static void restoreState(NodeDetailActivity target, Bundle state) {
    NodeDetailActivityBundler.restoreState(target, state);
  }

  public static void inject(AppWorkSheetSectionSortActivity target) {
    AppWorkSheetSectionSortActivityBundler.Parser builder = AppWorkSheetSectionSortActivityBundler.parse(target.getIntent());
    if (!builder.isNull()) builder.into(target);
  }

  /**
   * The whole AppDetailData object goes into the builder. It is not broken down into separate
   * fields.
   */
  public static AppWorkSheetSectionSortActivityBundler.Builder appWorkSheetSectionSortActivity(AppDetailData mAppDetailData) {
    return AppWorkSheetSectionSortActivityBundler.build().mAppDetailData(mAppDetailData);
  }

  public static Bundle saveState(AppWorkSheetSectionSortActivity target, Bundle state) {
    return AppWorkSheetSectionSortActivityBundler.saveState(target, state);
  }

  public static void restoreState(AppWorkSheetSectionSortActivity target, Bundle state) {
    AppWorkSheetSectionSortActivityBundler.restoreState(target, state);
  }

  public static void inject(WorksheetRemarksFiledFragment target) {
    WorksheetRemarksFiledFragmentBundler.Parser builder = WorksheetRemarksFiledFragmentBundler.parse(target.getArguments());
    if (!builder.isNull()) builder.into(target);
  }

  public static WorksheetRemarksFiledFragmentBundler.Builder worksheetRemarksFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
    return WorksheetRemarksFiledFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
  }

  public static Bundle saveState(WorksheetRemarksFiledFragment target, Bundle state) {
    return WorksheetRemarksFiledFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetRemarksFiledFragment target, Bundle state) {
    WorksheetRemarksFiledFragmentBundler.restoreState(target, state);
  }

  public static void inject(ShareFolderMemberForCreateActivity target) {
    ShareFolderMemberForCreateActivityBundler.Parser builder = ShareFolderMemberForCreateActivityBundler.parse(target.getIntent());
    if (!builder.isNull()) builder.into(target);
  }

  /**
   * The member list is handed to the builder as the same ArrayList reference the caller passed in.
   */
  public static ShareFolderMemberForCreateActivityBundler.Builder shareFolderMemberForCreateActivity(ArrayList<FolderMember> mMembers) {
    return ShareFolderMemberForCreateActivityBundler.build().mMembers(mMembers);
  }

  public static Bundle saveState(ShareFolderMemberForCreateActivity target, Bundle state) {
    return ShareFolderMemberForCreateActivityBundler.saveState(target, state);
  }

  public static void restoreState(ShareFolderMemberForCreateActivity target, Bundle state) {
    ShareFolderMemberForCreateActivityBundler.restoreState(target, state);
  }

  public static void inject(SelectLocationAreaRangeLimitActivity target) {
    SelectLocationAreaRangeLimitActivityBundler.Parser builder = SelectLocationAreaRangeLimitActivityBundler.parse(target.getIntent());
    if (!builder.isNull()) builder.into(target);
  }

  /**
   * The currentDefault parameter is stored through the setter mCurrentDefault2. Any key or field
   * rename must keep these two in step.
   */
  public static SelectLocationAreaRangeLimitActivityBundler.Builder selectLocationAreaRangeLimitActivity(int currentDefault) {
    return SelectLocationAreaRangeLimitActivityBundler.build().mCurrentDefault2(currentDefault);
  }

  public static Bundle saveState(SelectLocationAreaRangeLimitActivity target, Bundle state) {
    return SelectLocationAreaRangeLimitActivityBundler.saveState(target, state);
  }

  public static void restoreState(SelectLocationAreaRangeLimitActivity target, Bundle state) {
    SelectLocationAreaRangeLimitActivityBundler.restoreState(target, state);
  }

  public static void inject(WorksheetRecordFilterFragment target) {
    WorksheetRecordFilterFragmentBundler.Parser builder = WorksheetRecordFilterFragmentBundler.parse(target.getArguments());
    if (!builder.isNull()) builder.into(target);
  }

  /**
   * This is the same mClass and mId pair as the other worksheet fragments, plus a list of
   * controls.
   */
  public static WorksheetRecordFilterFragmentBundler.Builder worksheetRecordFilterFragment(Class mClass, String mId, ArrayList<WorksheetTemplateControl> mControls) {
    return WorksheetRecordFilterFragmentBundler.build().mClass(mClass).mId(mId).mControls(mControls);
  }

  public static Bundle saveState(WorksheetRecordFilterFragment target, Bundle state) {
    return WorksheetRecordFilterFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetRecordFilterFragment target, Bundle state) {
    WorksheetRecordFilterFragmentBundler.restoreState(target, state);
  }

  public static void inject(VideoRecordActivity target) {
    VideoRecordActivityBundler.Parser builder = VideoRecordActivityBundler.parse(target.getIntent());
    if (!builder.isNull()) builder.into(target);
  }

  /**
   * The argument order here is mId then mClass. This is the reverse of the worksheet fragment
   * factories, so check call sites when editing.
   */
  public static VideoRecordActivityBundler.Builder videoRecordActivity(String mId, Class mClass) {
    return VideoRecordActivityBundler.build().mId(mId).mClass(mClass);
  }

  public static Bundle saveState(VideoRecordActivity target, Bundle state) {
    return VideoRecordActivityBundler.saveState(target, state);
  }

  public static void restoreState(VideoRecordActivity target, Bundle state) {
    VideoRecordActivityBundler.restoreState(target, state);
  }

}
