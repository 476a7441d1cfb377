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
import android.content.Intent;
import android.net.Uri;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.DepartmentSelectTab;
import com.lorbedor.data.model.local.LocalTimeZone;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.local.worksheet.PermissionType;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.data.model.net.apk.WorkFlowToDoFilterAppProcess;
import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.data.model.net.app.AppCategory;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.schedule.ScheduleFile;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.data.model.net.workflow.WorkflowFiledLogEntity;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetPrintModel;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.service.ExecutorIntentService;
import com.lorbedor.presentation.service.ExecutorIntentServiceBundler;
import com.lorbedor.presentation.service.GetQrCodeResultService;
import com.lorbedor.presentation.service.GetQrCodeResultServiceBundler;
import com.lorbedor.presentation.service.NotificationClickReceiver;
import com.lorbedor.presentation.service.NotificationClickReceiverBundler;
import com.lorbedor.presentation.service.OnBoardIntentService;
import com.lorbedor.presentation.service.OnBoardIntentServiceBundler;
import com.lorbedor.presentation.service.PushExecuteIntentService;
import com.lorbedor.presentation.service.PushExecuteIntentServiceBundler;
import com.lorbedor.presentation.service.other.YouzanIntentService;
import com.lorbedor.presentation.service.other.YouzanIntentServiceBundler;
import com.lorbedor.presentation.ui.WorkSheetViewDataSetActivity;
import com.lorbedor.presentation.ui.WorkSheetViewDataSetActivityBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookActivityBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookApplicationActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookApplicationActivityBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivityBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookWithMoreInviteFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookWithMoreInviteFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.ChooseCompanyActivity;
import com.lorbedor.presentation.ui.addressbook.ChooseCompanyActivityBundler;
import com.lorbedor.presentation.ui.addressbook.CompanyFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.CompanyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyGroupFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.ContactAddActivity;
import com.lorbedor.presentation.ui.addressbook.ContactAddActivityBundler;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivity;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivityBundler;
import com.lorbedor.presentation.ui.addressbook.ContactMoreInfoActivity;
import com.lorbedor.presentation.ui.addressbook.ContactMoreInfoActivityBundler;
import com.lorbedor.presentation.ui.addressbook.ContactSearchFragment;
import com.lorbedor.presentation.ui.addressbook.ContactSearchFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactFragment;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactListActivity;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactListActivityBundler;
import com.lorbedor.presentation.ui.addressbook.GroupCreateActivity;
import com.lorbedor.presentation.ui.addressbook.GroupCreateActivityBundler;
import com.lorbedor.presentation.ui.addressbook.GroupDetailActivity;
import com.lorbedor.presentation.ui.addressbook.GroupDetailActivityBundler;
import com.lorbedor.presentation.ui.addressbook.GroupMemberActivity;
import com.lorbedor.presentation.ui.addressbook.GroupMemberActivityBundler;
import com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragment;
import com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.GroupSettingActivity;
import com.lorbedor.presentation.ui.addressbook.GroupSettingActivityBundler;
import com.lorbedor.presentation.ui.addressbook.InviteContactsActivity;
import com.lorbedor.presentation.ui.addressbook.InviteContactsActivityBundler;
import com.lorbedor.presentation.ui.addressbook.InviteContactsFragment;
import com.lorbedor.presentation.ui.addressbook.InviteContactsFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.InviteExtendFragment;
import com.lorbedor.presentation.ui.addressbook.InviteExtendFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.InviteOtherActivity;
import com.lorbedor.presentation.ui.addressbook.InviteOtherActivityBundler;
import com.lorbedor.presentation.ui.addressbook.InviteRecordsActivity;
import com.lorbedor.presentation.ui.addressbook.InviteRecordsActivityBundler;
import com.lorbedor.presentation.ui.addressbook.MyContactActivity;
import com.lorbedor.presentation.ui.addressbook.MyContactActivityBundler;
import com.lorbedor.presentation.ui.addressbook.MyContactFilterFragment;
import com.lorbedor.presentation.ui.addressbook.MyContactFilterFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.MyContactFragment;
import com.lorbedor.presentation.ui.addressbook.MyContactFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.MyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.MyGroupFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.NewContactActivity;
import com.lorbedor.presentation.ui.addressbook.NewContactActivityBundler;
import com.lorbedor.presentation.ui.addressbook.OtherCollaboratorsActivity;
import com.lorbedor.presentation.ui.addressbook.OtherCollaboratorsActivityBundler;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivityBundler;
import com.lorbedor.presentation.ui.addressbook.QRScanActivity;
import com.lorbedor.presentation.ui.addressbook.QRScanActivityBundler;
import com.lorbedor.presentation.ui.addressbook.QrCodeScannerSettingsActivity;
import com.lorbedor.presentation.ui.addressbook.QrCodeScannerSettingsActivityBundler;
import com.lorbedor.presentation.ui.addressbook.SearAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SearAddressActivityBundler;
import com.lorbedor.presentation.ui.addressbook.SelectExternalPortalUserFragment;
import com.lorbedor.presentation.ui.addressbook.SelectExternalPortalUserFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.SendAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SendAddressActivityBundler;
import com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivity;
import com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivityBundler;
import com.lorbedor.presentation.ui.addressbook.SendWifiActivity;
import com.lorbedor.presentation.ui.addressbook.SendWifiActivityBundler;
import com.lorbedor.presentation.ui.addressbook.UsingLinksActivityBundler;
import com.lorbedor.presentation.ui.addressbook.fragment.AddressSystemFiledFragment;
import com.lorbedor.presentation.ui.addressbook.fragment.AddressSystemFiledFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserSelectTabFragment;
import com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserSelectTabFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragment;
import com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.fragment.TencentQrCodeScanFragment;
import com.lorbedor.presentation.ui.addressbook.fragment.TencentQrCodeScanFragmentBundler;
import com.lorbedor.presentation.ui.apk.ApkAppListActivity;
import com.lorbedor.presentation.ui.apk.ApkAppListActivityBundler;
import com.lorbedor.presentation.ui.apk.AppEntityFilesListActivity;
import com.lorbedor.presentation.ui.apk.AppEntityFilesListActivityBundler;
import com.lorbedor.presentation.ui.apk.AppEntityProjectListActivity;
import com.lorbedor.presentation.ui.apk.AppEntityProjectListActivityBundler;
import com.lorbedor.presentation.ui.apk.AppEntityWorkSheetListActivity;
import com.lorbedor.presentation.ui.apk.AppEntityWorkSheetListActivityBundler;
import com.lorbedor.presentation.ui.apk.SelectAddApkFolderTemplatesActivityBundler;
import com.lorbedor.presentation.ui.apk.fragment.APKIconFragment;
import com.lorbedor.presentation.ui.apk.fragment.APKIconFragmentBundler;
import com.lorbedor.presentation.ui.apk.fragment.ApkAppListFragment;
import com.lorbedor.presentation.ui.apk.fragment.ApkAppListFragmentBundler;
import com.lorbedor.presentation.ui.apk.fragment.ApkEmptyFragment;
import com.lorbedor.presentation.ui.apk.fragment.ApkEmptyFragmentBundler;
import com.lorbedor.presentation.ui.apk.fragment.HRFragment;
import com.lorbedor.presentation.ui.apk.fragment.HRFragmentBundler;
import com.lorbedor.presentation.ui.apk.fragment.HRIconFragment;
import com.lorbedor.presentation.ui.apk.fragment.HRIconFragmentBundler;
import com.lorbedor.presentation.ui.app.ApkLibraryDetailActivity;
import com.lorbedor.presentation.ui.app.ApkLibraryDetailActivityBundler;
import com.lorbedor.presentation.ui.app.AppApplyRoleManagerActivity;
import com.lorbedor.presentation.ui.app.AppApplyRoleManagerActivityBundler;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.app.AppDetailActivityBundler;
import com.lorbedor.presentation.ui.app.AppLibraryListActivity;
import com.lorbedor.presentation.ui.app.AppLibraryListActivityBundler;
import com.lorbedor.presentation.ui.app.AppRoleMemberHideSettingActivity;
import com.lorbedor.presentation.ui.app.AppRoleMemberHideSettingActivityBundler;
import com.lorbedor.presentation.ui.app.AppRoleMembersListActivity;
import com.lorbedor.presentation.ui.app.AppRoleMembersListActivityBundler;
import com.lorbedor.presentation.ui.app.AppRolesActivity;
import com.lorbedor.presentation.ui.app.AppRolesActivityBundler;
import com.lorbedor.presentation.ui.app.AppWorkSheetSectionSortActivity;
import com.lorbedor.presentation.ui.app.AppWorkSheetSectionSortActivityBundler;
import com.lorbedor.presentation.ui.app.CustomAppGuideConfigActivity;
import com.lorbedor.presentation.ui.app.CustomAppGuideConfigActivityBundler;
import com.lorbedor.presentation.ui.app.EditAppDescriptionActivityBundler;
import com.lorbedor.presentation.ui.app.EditAppDetailActivity;
import com.lorbedor.presentation.ui.app.EditAppDetailActivityBundler;
import com.lorbedor.presentation.ui.app.NFCReaderActivity;
import com.lorbedor.presentation.ui.app.NFCReaderActivityBundler;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleFragment;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleFragmentBundler;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleMoreSettingFragment;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleMoreSettingFragmentBundler;
import com.lorbedor.presentation.ui.app.fragment.AppDescrptionDialogFragment;
import com.lorbedor.presentation.ui.app.fragment.AppDescrptionDialogFragmentBundler;
import com.lorbedor.presentation.ui.app.fragment.AppLibraryDetailDialogFragment;
import com.lorbedor.presentation.ui.app.fragment.AppLibraryDetailDialogFragmentBundler;
import com.lorbedor.presentation.ui.app.fragment.AppWorkSheetListFragment;
import com.lorbedor.presentation.ui.app.fragment.AppWorkSheetListFragmentBundler;
import com.lorbedor.presentation.ui.app.fragment.WorkSheetDescrptionDialogFragment;
import com.lorbedor.presentation.ui.app.fragment.WorkSheetDescrptionDialogFragmentBundler;
import com.lorbedor.presentation.ui.base.BaseActivity2V2Bundler;
import com.lorbedor.presentation.ui.base.BaseActivity3V2;
import com.lorbedor.presentation.ui.base.BaseActivity3V2Bundler;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2Bundler;
import com.lorbedor.presentation.ui.base.BaseActivityV2Bundler;
import com.lorbedor.presentation.ui.base.BaseEditImageActivityV2;
import com.lorbedor.presentation.ui.base.BaseEditImageActivityV2Bundler;
import com.lorbedor.presentation.ui.base.BaseModuleActivity;
import com.lorbedor.presentation.ui.base.BaseModuleActivityBundler;
import com.lorbedor.presentation.ui.camera2.Camera2PicListPreviewActivity;
import com.lorbedor.presentation.ui.camera2.Camera2PicListPreviewActivityBundler;
import com.lorbedor.presentation.ui.camera2.Camera2RecordActivity;
import com.lorbedor.presentation.ui.camera2.Camera2RecordActivityBundler;
import com.lorbedor.presentation.ui.camera2.PhotoSticketConfigActivity;
import com.lorbedor.presentation.ui.camera2.PhotoSticketConfigActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatActivity;
import com.lorbedor.presentation.ui.chat.ChatActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatFileActivity;
import com.lorbedor.presentation.ui.chat.ChatFileActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatFileFragment;
import com.lorbedor.presentation.ui.chat.ChatFileFragmentBundler;
import com.lorbedor.presentation.ui.chat.ChatHistoryActivity;
import com.lorbedor.presentation.ui.chat.ChatHistoryActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatHistoryPagerFragment;
import com.lorbedor.presentation.ui.chat.ChatHistoryPagerFragmentBundler;
import com.lorbedor.presentation.ui.chat.ChatHistorySearchFragment;
import com.lorbedor.presentation.ui.chat.ChatHistorySearchFragmentBundler;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineActivity;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineFragment;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineFragmentBundler;
import com.lorbedor.presentation.ui.chat.ChatListFragment;
import com.lorbedor.presentation.ui.chat.ChatListFragmentBundler;
import com.lorbedor.presentation.ui.chat.ChatMemberAtActivity;
import com.lorbedor.presentation.ui.chat.ChatMemberAtActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatSelectActivity;
import com.lorbedor.presentation.ui.chat.ChatSelectActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatTextCopyEditActivity;
import com.lorbedor.presentation.ui.chat.ChatTextCopyEditActivityBundler;
import com.lorbedor.presentation.ui.chat.DebugInfoActivity;
import com.lorbedor.presentation.ui.chat.DebugInfoActivityBundler;
import com.lorbedor.presentation.ui.chat.FileTransferDetailActivity;
import com.lorbedor.presentation.ui.chat.FileTransferDetailActivityBundler;
import com.lorbedor.presentation.ui.cooperation.EditCooperationCardActivity;
import com.lorbedor.presentation.ui.cooperation.EditCooperationCardActivityBundler;
import com.lorbedor.presentation.ui.cooperation.ExtendAppsActivity;
import com.lorbedor.presentation.ui.cooperation.ExtendAppsActivityBundler;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragment;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentBundler;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5Bundler;
import com.lorbedor.presentation.ui.cooperation.SetScheduleCategoryActivity;
import com.lorbedor.presentation.ui.cooperation.SetScheduleCategoryActivityBundler;
import com.lorbedor.presentation.ui.cooperation.SetTaskCardViewContentActivity;
import com.lorbedor.presentation.ui.cooperation.SetTaskCardViewContentActivityBundler;
import com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivity;
import com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivityBundler;
import com.lorbedor.presentation.ui.file.FileSelectActivity;
import com.lorbedor.presentation.ui.file.FileSelectActivityBundler;
import com.lorbedor.presentation.ui.file.SelectFileWayActivity;
import com.lorbedor.presentation.ui.file.SelectFileWayActivityBundler;
import com.lorbedor.presentation.ui.home.HomeAppGroupListActivity;
import com.lorbedor.presentation.ui.home.HomeAppGroupListActivityBundler;
import com.lorbedor.presentation.ui.home.HomeGroupDetailActivity;
import com.lorbedor.presentation.ui.home.HomeGroupDetailActivityBundler;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.NewHomeActivityBundler;
import com.lorbedor.presentation.ui.home.OldHomeActivity;
import com.lorbedor.presentation.ui.home.OldHomeActivityBundler;
import com.lorbedor.presentation.ui.home.fragment.AppCategoryListH5Fragment;
import com.lorbedor.presentation.ui.home.fragment.AppCategoryListH5FragmentBundler;
import com.lorbedor.presentation.ui.home.fragment.HomeApkTabFragment;
import com.lorbedor.presentation.ui.home.fragment.HomeApkTabFragmentBundler;
import com.lorbedor.presentation.ui.home.fragment.HomeAppCategoryListFragment;
import com.lorbedor.presentation.ui.home.fragment.HomeAppCategoryListFragmentBundler;
import com.lorbedor.presentation.ui.home.fragment.MyFragment;
import com.lorbedor.presentation.ui.home.fragment.MyFragmentBundler;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsFragment;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsFragmentBundler;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsV2Fragment;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsV2FragmentBundler;
import com.lorbedor.presentation.ui.home.fragment.NewMessageTabFragment;
import com.lorbedor.presentation.ui.home.fragment.NewMessageTabFragmentBundler;
import com.lorbedor.presentation.ui.image.ImageSelectorActivityBundler;
import com.lorbedor.presentation.ui.image.ImageSelectorFragment;
import com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivityBundler;
import com.lorbedor.presentation.ui.knowledge.DownloadedFragment;
import com.lorbedor.presentation.ui.knowledge.DownloadedFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.EditShareFolderActivity;
import com.lorbedor.presentation.ui.knowledge.EditShareFolderActivityBundler;
import com.lorbedor.presentation.ui.knowledge.FolderMemberActivity;
import com.lorbedor.presentation.ui.knowledge.FolderMemberActivityBundler;
import com.lorbedor.presentation.ui.knowledge.KCRecentUsedFileFragment;
import com.lorbedor.presentation.ui.knowledge.KCRecentUsedFileFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.KcSelectCompanyFragment;
import com.lorbedor.presentation.ui.knowledge.KcSelectCompanyFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.KcSelectLocalFileActivity;
import com.lorbedor.presentation.ui.knowledge.KcSelectLocalFileActivityBundler;
import com.lorbedor.presentation.ui.knowledge.KcSelectPicActivity;
import com.lorbedor.presentation.ui.knowledge.KcSelectPicActivityBundler;
import com.lorbedor.presentation.ui.knowledge.KnowledgeActivity;
import com.lorbedor.presentation.ui.knowledge.KnowledgeActivityBundler;
import com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragment;
import com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivity;
import com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivityBundler;
import com.lorbedor.presentation.ui.knowledge.LoadingFragment;
import com.lorbedor.presentation.ui.knowledge.LoadingFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.NodeDetailActivity;
import com.lorbedor.presentation.ui.knowledge.NodeDetailActivityBundler;
import com.lorbedor.presentation.ui.knowledge.NodeListActivity;
import com.lorbedor.presentation.ui.knowledge.NodeListActivityBundler;
import com.lorbedor.presentation.ui.knowledge.SaveLinkActivity;
import com.lorbedor.presentation.ui.knowledge.SaveLinkActivityBundler;
import com.lorbedor.presentation.ui.knowledge.SelectFileActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFileActivityBundler;
import com.lorbedor.presentation.ui.knowledge.SelectFileFragment;
import com.lorbedor.presentation.ui.knowledge.SelectFileFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.SelectFolderActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFolderActivityBundler;
import com.lorbedor.presentation.ui.knowledge.SelectFolderFragment;
import com.lorbedor.presentation.ui.knowledge.SelectFolderFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.ShareFolderMemberForCreateActivity;
import com.lorbedor.presentation.ui.knowledge.ShareFolderMemberForCreateActivityBundler;
import com.lorbedor.presentation.ui.knowledge.TransmissionCenterActivity;
import com.lorbedor.presentation.ui.knowledge.TransmissionCenterActivityBundler;
import com.lorbedor.presentation.ui.knowledge.UploadedFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadService;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadServiceBundler;
import com.lorbedor.presentation.ui.login.ChangePwdForFirstLoginActivityBundler;
import com.lorbedor.presentation.ui.login.CountrySelectActivity;
import com.lorbedor.presentation.ui.login.CountrySelectActivityBundler;
import com.lorbedor.presentation.ui.login.CreateOrJoinCompanyActivity;
import com.lorbedor.presentation.ui.login.CreateOrJoinCompanyActivityBundler;
import com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivity;
import com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivityBundler;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.login.LoginActivityBundler;
import com.lorbedor.presentation.ui.login.LoginCertifyActivity;
import com.lorbedor.presentation.ui.login.LoginCertifyActivityBundler;
import com.lorbedor.presentation.ui.login.PrivateApiHistoryActivity;
import com.lorbedor.presentation.ui.login.PrivateApiHistoryActivityBundler;
import com.lorbedor.presentation.ui.login.PrivateDeploySettingActivity;
import com.lorbedor.presentation.ui.login.PrivateDeploySettingActivityBundler;
import com.lorbedor.presentation.ui.login.RegisterAccountFragment;
import com.lorbedor.presentation.ui.login.RegisterAccountFragmentBundler;
import com.lorbedor.presentation.ui.login.RegisterActivityBundler;
import com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment;
import com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragmentBundler;
import com.lorbedor.presentation.ui.login.RegisterSetPasswordFragment;
import com.lorbedor.presentation.ui.login.RegisterSetPasswordFragmentBundler;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectDialogFragment;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectDialogFragmentBundler;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectFragmentBundler;
import com.lorbedor.presentation.ui.map.LocationActivityBundler;
import com.lorbedor.presentation.ui.message.MessageExamineActivity;
import com.lorbedor.presentation.ui.message.MessageExamineActivityBundler;
import com.lorbedor.presentation.ui.message.MessageKCActivityBundler;
import com.lorbedor.presentation.ui.message.MessagePostActivity;
import com.lorbedor.presentation.ui.message.MessagePostActivityBundler;
import com.lorbedor.presentation.ui.message.MessageScheduleActivity;
import com.lorbedor.presentation.ui.message.MessageScheduleActivityBundler;
import com.lorbedor.presentation.ui.message.MessageSystemActivity;
import com.lorbedor.presentation.ui.message.MessageSystemActivityBundler;
import com.lorbedor.presentation.ui.message.MessageTaskActivity;
import com.lorbedor.presentation.ui.message.MessageTaskActivityBundler;
import com.lorbedor.presentation.ui.message.MessageWorkflowActivityBundler;
import com.lorbedor.presentation.ui.message.MessageWorksheetActivity;
import com.lorbedor.presentation.ui.message.MessageWorksheetActivityBundler;
import com.lorbedor.presentation.ui.mine.BindEmailFragment;
import com.lorbedor.presentation.ui.mine.BindEmailFragmentBundler;
import com.lorbedor.presentation.ui.mine.CompanyCheckPendingListActivity;
import com.lorbedor.presentation.ui.mine.CompanyCheckPendingListActivityBundler;
import com.lorbedor.presentation.ui.mine.CompanyInvitationActivity;
import com.lorbedor.presentation.ui.mine.CompanyInvitationActivityBundler;
import com.lorbedor.presentation.ui.mine.CompanyNetworkActivity;
import com.lorbedor.presentation.ui.mine.CompanyNetworkActivityBundler;
import com.lorbedor.presentation.ui.mine.CreateCompanyActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanyActivityBundler;
import com.lorbedor.presentation.ui.mine.EditCompanyCardActivity;
import com.lorbedor.presentation.ui.mine.EditCompanyCardActivityBundler;
import com.lorbedor.presentation.ui.mine.GoToSystemNotifySettingActivity;
import com.lorbedor.presentation.ui.mine.GoToSystemNotifySettingActivityBundler;
import com.lorbedor.presentation.ui.mine.InviteWorkmateActivityBundler;
import com.lorbedor.presentation.ui.mine.JoinCompanyActivity;
import com.lorbedor.presentation.ui.mine.JoinCompanyActivityBundler;
import com.lorbedor.presentation.ui.mine.ModifyEmailActivity;
import com.lorbedor.presentation.ui.mine.ModifyEmailActivityBundler;
import com.lorbedor.presentation.ui.mine.ModifyMobileActivity;
import com.lorbedor.presentation.ui.mine.ModifyMobileActivityBundler;
import com.lorbedor.presentation.ui.mine.ModifyPasswordActivity;
import com.lorbedor.presentation.ui.mine.ModifyPasswordActivityBundler;
import com.lorbedor.presentation.ui.mine.NewPasswordFragmentBundler;
import com.lorbedor.presentation.ui.mine.NotificationConfigActivity;
import com.lorbedor.presentation.ui.mine.NotificationConfigActivityBundler;
import com.lorbedor.presentation.ui.mine.OwnPushTestActivity;
import com.lorbedor.presentation.ui.mine.OwnPushTestActivityBundler;
import com.lorbedor.presentation.ui.mine.PasswordVerifyFragment;
import com.lorbedor.presentation.ui.mine.PasswordVerifyFragmentBundler;
import com.lorbedor.presentation.ui.mine.PersonalProfileActivity;
import com.lorbedor.presentation.ui.mine.PersonalProfileActivityBundler;
import com.lorbedor.presentation.ui.mine.PrivacySettingActivity;
import com.lorbedor.presentation.ui.mine.PrivacySettingActivityBundler;
import com.lorbedor.presentation.ui.mine.PushDescrptionActivity;
import com.lorbedor.presentation.ui.mine.PushDescrptionActivityBundler;
import com.lorbedor.presentation.ui.mine.PushSettingsActivity;
import com.lorbedor.presentation.ui.mine.PushSettingsActivityBundler;
import com.lorbedor.presentation.ui.mine.SafetySettingsConfigActivity;
import com.lorbedor.presentation.ui.mine.SafetySettingsConfigActivityBundler;
import com.lorbedor.presentation.ui.mine.SecuritySettingActivity;
import com.lorbedor.presentation.ui.mine.SecuritySettingActivityBundler;
import com.lorbedor.presentation.ui.mine.SelectDepartmentActivity;
import com.lorbedor.presentation.ui.mine.SelectDepartmentActivityBundler;
import com.lorbedor.presentation.ui.mine.SelectJobsActivity;
import com.lorbedor.presentation.ui.mine.SelectJobsActivityBundler;
import com.lorbedor.presentation.ui.mine.SystemSettingActivity;
import com.lorbedor.presentation.ui.mine.SystemSettingActivityBundler;
import com.lorbedor.presentation.ui.other.AddressDetailinfoActivity;
import com.lorbedor.presentation.ui.other.AddressDetailinfoActivityBundler;
import com.lorbedor.presentation.ui.other.ApiSettingActivityBundler;
import com.lorbedor.presentation.ui.other.CompanyListActivity;
import com.lorbedor.presentation.ui.other.CompanyListActivityBundler;
import com.lorbedor.presentation.ui.other.CompanyListFragment;
import com.lorbedor.presentation.ui.other.CompanyListFragmentBundler;
import com.lorbedor.presentation.ui.other.DialogActivity;
import com.lorbedor.presentation.ui.other.DialogActivityBundler;
import com.lorbedor.presentation.ui.other.FeedbackActivity;
import com.lorbedor.presentation.ui.other.FeedbackActivityBundler;
import com.lorbedor.presentation.ui.other.OnlyViewWebViewActivity;
import com.lorbedor.presentation.ui.other.OnlyViewWebViewActivityBundler;
import com.lorbedor.presentation.ui.other.RichEditorActivity;
import com.lorbedor.presentation.ui.other.RichEditorActivityBundler;
import com.lorbedor.presentation.ui.other.RichTextEditorActivity;
import com.lorbedor.presentation.ui.other.RichTextEditorActivityBundler;
import com.lorbedor.presentation.ui.other.VideoPlayerActivityBundler;
import com.lorbedor.presentation.ui.other.VideoRecordActivity;
import com.lorbedor.presentation.ui.other.VideoRecordActivityBundler;
import com.lorbedor.presentation.ui.other.WebViewActivity;
import com.lorbedor.presentation.ui.other.WebViewActivityBundler;
import com.lorbedor.presentation.ui.post.AllPostActivity;
import com.lorbedor.presentation.ui.post.AllPostActivityBundler;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;
import com.lorbedor.presentation.ui.post.NewSendPostActivityBundler;
import com.lorbedor.presentation.ui.post.PostActivityBundler;
import com.lorbedor.presentation.ui.post.PostDetailActivity;
import com.lorbedor.presentation.ui.post.PostDetailActivityBundler;
import com.lorbedor.presentation.ui.post.PostFilterContainerFragment;
import com.lorbedor.presentation.ui.post.PostFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.post.PostFilterFragment;
import com.lorbedor.presentation.ui.post.PostFilterFragmentBundler;
import com.lorbedor.presentation.ui.post.PostFilterTimeFragment;
import com.lorbedor.presentation.ui.post.PostFilterTimeFragmentBundler;
import com.lorbedor.presentation.ui.post.PostFilterTypeFragment;
import com.lorbedor.presentation.ui.post.PostFilterTypeFragmentBundler;
import com.lorbedor.presentation.ui.post.PostListFragment;
import com.lorbedor.presentation.ui.post.PostListFragmentBundler;
import com.lorbedor.presentation.ui.post.SelectAtMembersActivity;
import com.lorbedor.presentation.ui.post.SelectAtMembersActivityBundler;
import com.lorbedor.presentation.ui.post.SelectPostAddressActivity;
import com.lorbedor.presentation.ui.post.SelectPostAddressActivityBundler;
import com.lorbedor.presentation.ui.post.SelectPostRangeActivity;
import com.lorbedor.presentation.ui.post.SelectPostRangeActivityBundler;
import com.lorbedor.presentation.ui.post.SelectPostTagActivity;
import com.lorbedor.presentation.ui.post.SelectPostTagActivityBundler;
import com.lorbedor.presentation.ui.preview.FilePreviewActivity;
import com.lorbedor.presentation.ui.preview.FilePreviewActivityBundler;
import com.lorbedor.presentation.ui.preview.H5FilePreviewActivity;
import com.lorbedor.presentation.ui.preview.H5FilePreviewActivityBundler;
import com.lorbedor.presentation.ui.preview.IMGEditActivity;
import com.lorbedor.presentation.ui.preview.IMGEditActivityBundler;
import com.lorbedor.presentation.ui.preview.ImageAlbumActivity;
import com.lorbedor.presentation.ui.preview.ImageAlbumActivityBundler;
import com.lorbedor.presentation.ui.preview.ImagePreviewActivity;
import com.lorbedor.presentation.ui.preview.ImagePreviewActivityBundler;
import com.lorbedor.presentation.ui.preview.ImagePreviewWithOriginSelectionActivity;
import com.lorbedor.presentation.ui.preview.ImagePreviewWithOriginSelectionActivityBundler;
import com.lorbedor.presentation.ui.preview.QRPreviewActivity;
import com.lorbedor.presentation.ui.preview.QRPreviewActivityBundler;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.preview.model.PreviewModel;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCategoryEditActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCategoryEditActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCategorySelectActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCategorySelectActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentFilesFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentFilesFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentsFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentsFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCreateOrEditActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleDateListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleDateListFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleDateSelectListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleDateSelectListFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleFileActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleFileActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleFilesFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleFilesFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleListActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleListActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleListFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectAddressActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectAddressActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleSubscribeActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleSubscribeActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleSubscribeFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleSubscribeFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedFragmentBundler;
import com.lorbedor.presentation.ui.schedule.SearchScheduleDataListFragment;
import com.lorbedor.presentation.ui.schedule.SearchScheduleDataListFragmentBundler;
import com.lorbedor.presentation.ui.schedule.SelectTimeZoneActivityBundler;
import com.lorbedor.presentation.ui.share.AmbassadorActivity;
import com.lorbedor.presentation.ui.share.AmbassadorActivityBundler;
import com.lorbedor.presentation.ui.share.AmbassadorRulerActivity;
import com.lorbedor.presentation.ui.share.AmbassadorRulerActivityBundler;
import com.lorbedor.presentation.ui.task.AddTaskTagActivity;
import com.lorbedor.presentation.ui.task.AddTaskTagActivityBundler;
import com.lorbedor.presentation.ui.task.AssociatedControlsActivity;
import com.lorbedor.presentation.ui.task.AssociatedControlsActivityBundler;
import com.lorbedor.presentation.ui.task.ColleagueTaskListActivity;
import com.lorbedor.presentation.ui.task.ColleagueTaskListActivityBundler;
import com.lorbedor.presentation.ui.task.CommonProjectActivityBundler;
import com.lorbedor.presentation.ui.task.CreateEmptyTemplateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateEmptyTemplateProjectActivityBundler;
import com.lorbedor.presentation.ui.task.CreateProjectActivityBundler;
import com.lorbedor.presentation.ui.task.CreateTemplateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateTemplateProjectActivityBundler;
import com.lorbedor.presentation.ui.task.EmptySubordinateTaskActivity;
import com.lorbedor.presentation.ui.task.EmptySubordinateTaskActivityBundler;
import com.lorbedor.presentation.ui.task.LinkFileActivity;
import com.lorbedor.presentation.ui.task.LinkFileActivityBundler;
import com.lorbedor.presentation.ui.task.LinkProjectListActivity;
import com.lorbedor.presentation.ui.task.LinkProjectListActivityBundler;
import com.lorbedor.presentation.ui.task.NewAddProjectActivity;
import com.lorbedor.presentation.ui.task.NewAddProjectActivityBundler;
import com.lorbedor.presentation.ui.task.NewProjectBoardSettingActivity;
import com.lorbedor.presentation.ui.task.NewProjectBoardSettingActivityBundler;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectBoardSettingActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectCommentsFragment;
import com.lorbedor.presentation.ui.task.ProjectCommentsFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectConfigActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectCustomConfigActivity;
import com.lorbedor.presentation.ui.task.ProjectCustomConfigActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectDetailActivity;
import com.lorbedor.presentation.ui.task.ProjectDetailActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivity;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectFileFragment;
import com.lorbedor.presentation.ui.task.ProjectFileFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterChargerFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterContainerFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterSubTaskSortFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterTagFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterTagFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectFolderSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectFolderSettingActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectHomeFragment;
import com.lorbedor.presentation.ui.task.ProjectHomeFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectLogsFragment;
import com.lorbedor.presentation.ui.task.ProjectLogsFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectMainFragment;
import com.lorbedor.presentation.ui.task.ProjectMainFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectMemberActivity;
import com.lorbedor.presentation.ui.task.ProjectMemberActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectMoreSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectMoreSettingActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyActivity;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyFragment;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectOpennessActivity;
import com.lorbedor.presentation.ui.task.ProjectOpennessActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectTaskListActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskListActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectTaskListSearchActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskListSearchActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectTemplatesListFragment;
import com.lorbedor.presentation.ui.task.ProjectTemplatesListFragmentBundler;
import com.lorbedor.presentation.ui.task.SelectAreaDialogFragment;
import com.lorbedor.presentation.ui.task.SelectAreaDialogFragmentBundler;
import com.lorbedor.presentation.ui.task.SelectAreaFragment;
import com.lorbedor.presentation.ui.task.SelectAreaFragmentBundler;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberActivity;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberActivityBundler;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberFragment;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberFragmentBundler;
import com.lorbedor.presentation.ui.task.ShareTaskListActivity;
import com.lorbedor.presentation.ui.task.ShareTaskListActivityBundler;
import com.lorbedor.presentation.ui.task.StarTaskListActivity;
import com.lorbedor.presentation.ui.task.StarTaskListActivityBundler;
import com.lorbedor.presentation.ui.task.SubordinateFragment;
import com.lorbedor.presentation.ui.task.SubordinateFragmentBundler;
import com.lorbedor.presentation.ui.task.SubordinateTaskActivity;
import com.lorbedor.presentation.ui.task.SubordinateTaskActivityBundler;
import com.lorbedor.presentation.ui.task.TaskActivity;
import com.lorbedor.presentation.ui.task.TaskActivityBundler;
import com.lorbedor.presentation.ui.task.TaskCommentEditActivity;
import com.lorbedor.presentation.ui.task.TaskCommentEditActivityBundler;
import com.lorbedor.presentation.ui.task.TaskCommentFragment;
import com.lorbedor.presentation.ui.task.TaskCommentFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskControlInputActivity;
import com.lorbedor.presentation.ui.task.TaskControlInputActivityBundler;
import com.lorbedor.presentation.ui.task.TaskCreateActivity;
import com.lorbedor.presentation.ui.task.TaskCreateActivityBundler;
import com.lorbedor.presentation.ui.task.TaskFileFragment;
import com.lorbedor.presentation.ui.task.TaskFileFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskFilterContainerFragment;
import com.lorbedor.presentation.ui.task.TaskFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskFilterFragment;
import com.lorbedor.presentation.ui.task.TaskFilterFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskFilterTagFragment;
import com.lorbedor.presentation.ui.task.TaskFilterTagFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskGanttChartActivity;
import com.lorbedor.presentation.ui.task.TaskGanttChartActivityBundler;
import com.lorbedor.presentation.ui.task.TaskListFragment;
import com.lorbedor.presentation.ui.task.TaskListFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskLogFragment;
import com.lorbedor.presentation.ui.task.TaskLogFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskMemberActivity;
import com.lorbedor.presentation.ui.task.TaskMemberActivityBundler;
import com.lorbedor.presentation.ui.task.TaskParentListActivityBundler;
import com.lorbedor.presentation.ui.task.TaskStructureActivity;
import com.lorbedor.presentation.ui.task.TaskStructureActivityBundler;
import com.lorbedor.presentation.ui.task.UnLinkedTaskActivity;
import com.lorbedor.presentation.ui.task.UnLinkedTaskActivityBundler;
import com.lorbedor.presentation.ui.task.WorkingWithListFragment;
import com.lorbedor.presentation.ui.task.WorkingWithListFragmentBundler;
import com.lorbedor.presentation.ui.task.widget.ModifyStageActivity;
import com.lorbedor.presentation.ui.task.widget.ModifyStageActivityBundler;
import com.lorbedor.presentation.ui.task.widget.NewProjectFilterFragmentBundler;
import com.lorbedor.presentation.ui.workflow.AddDelegateActivity;
import com.lorbedor.presentation.ui.workflow.AddDelegateActivityBundler;
import com.lorbedor.presentation.ui.workflow.DelegateListActivity;
import com.lorbedor.presentation.ui.workflow.DelegateListActivityBundler;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoFragment;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoFragmentBundler;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoListFragment;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoListFragmentBundler;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoPagerActivity;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoPagerActivityBundler;
import com.lorbedor.presentation.ui.workflow.SelectApprovalBackNodeActivity;
import com.lorbedor.presentation.ui.workflow.SelectApprovalBackNodeActivityBundler;
import com.lorbedor.presentation.ui.workflow.WorkFlowFinishedFragment;
import com.lorbedor.presentation.ui.workflow.WorkFlowFinishedFragmentBundler;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivityBundler;
import com.lorbedor.presentation.ui.workflow.WorkflowTodoActivity;
import com.lorbedor.presentation.ui.workflow.WorkflowTodoActivityBundler;
import com.lorbedor.presentation.ui.workflow.fragment.AddDelagtionOriganSelectorFragment;
import com.lorbedor.presentation.ui.workflow.fragment.AddDelagtionOriganSelectorFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.AddDelegationOriganSelectorContainerFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowAppProcessFragment;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowAppProcessFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowDurationTimeFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowFilterAppFragment;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowFilterAppFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowCompleteFilterContainerFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowCompleteFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowCompleteFilterFirstFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowCompleteFilterFirstFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowDoDetailsDialogFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowDoDetailsDialogFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterContainerFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterFirstFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterFirstFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFiledLogFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFiledLogFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragmentContainer;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragmentContainerBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressV2Fragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressV2FragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressV2FragmentContainer;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressV2FragmentContainerBundler;
import com.lorbedor.presentation.ui.workflow.widget.OpinionBottomDialog;
import com.lorbedor.presentation.ui.workflow.widget.OpinionBottomDialogBundler;
import com.lorbedor.presentation.ui.workflow.widget.SelectBatchBottomDialog;
import com.lorbedor.presentation.ui.workflow.widget.SelectBatchBottomDialogBundler;
import com.lorbedor.presentation.ui.worksheet.AddFieldActivity;
import com.lorbedor.presentation.ui.worksheet.AddFieldActivityBundler;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetActivityBundler;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetViewActivity;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetViewActivityBundler;
import com.lorbedor.presentation.ui.worksheet.CollectionListActivity;
import com.lorbedor.presentation.ui.worksheet.CollectionListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.CommentReplyDialogActivity;
import com.lorbedor.presentation.ui.worksheet.CommentReplyDialogActivityBundler;
import com.lorbedor.presentation.ui.worksheet.CopyWorkSheetActivity;
import com.lorbedor.presentation.ui.worksheet.CopyWorkSheetActivityBundler;
import com.lorbedor.presentation.ui.worksheet.CreateEmptyWorksheetActivity;
import com.lorbedor.presentation.ui.worksheet.CreateEmptyWorksheetActivityBundler;
import com.lorbedor.presentation.ui.worksheet.CustomPageBtnQrCodeResultActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageBtnQrCodeResultActivityBundler;
import com.lorbedor.presentation.ui.worksheet.CustomPageFragment;
import com.lorbedor.presentation.ui.worksheet.CustomPageFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.CustomPageReportListViewPagerActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageReportListViewPagerActivityBundler;
import com.lorbedor.presentation.ui.worksheet.CustomPageShareActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageShareActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditFiledDetailActivity;
import com.lorbedor.presentation.ui.worksheet.EditFiledDetailActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionFirstActivity;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionFirstActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionSecondActivity;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionSecondActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionThirdActivity;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionThirdActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditSheetFieldActivity;
import com.lorbedor.presentation.ui.worksheet.EditSheetFieldActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetBtnNameActivity;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetBtnNameActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetDescActivity;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetDescActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetPhoneControlActivity;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetPhoneControlActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetRichTextActivity;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetRichTextActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetRowNameActivity;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetRowNameActivityBundler;
import com.lorbedor.presentation.ui.worksheet.MdFileOrImagePrintActivity;
import com.lorbedor.presentation.ui.worksheet.MdFileOrImagePrintActivityBundler;
import com.lorbedor.presentation.ui.worksheet.NewSelectDepartmentActivity;
import com.lorbedor.presentation.ui.worksheet.NewSelectDepartmentActivityBundler;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetBtnListActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetBtnListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivityBundler;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.OCRScanResultListActivity;
import com.lorbedor.presentation.ui.worksheet.OCRScanResultListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectApiDropDownActivity;
import com.lorbedor.presentation.ui.worksheet.SelectApiDropDownActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectAutoNumberDigitActivity;
import com.lorbedor.presentation.ui.worksheet.SelectAutoNumberDigitActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectBlueToothListActivity;
import com.lorbedor.presentation.ui.worksheet.SelectBlueToothListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectCardCoverActivity;
import com.lorbedor.presentation.ui.worksheet.SelectCardCoverActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectCoverShowModeActivity;
import com.lorbedor.presentation.ui.worksheet.SelectCoverShowModeActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectLocationAreaRangeLimitActivity;
import com.lorbedor.presentation.ui.worksheet.SelectLocationAreaRangeLimitActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectProjectRoleActivity;
import com.lorbedor.presentation.ui.worksheet.SelectProjectRoleActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectRelevanceRowActivity;
import com.lorbedor.presentation.ui.worksheet.SelectRelevanceRowActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectRowPrintExportModelActivity;
import com.lorbedor.presentation.ui.worksheet.SelectRowPrintExportModelActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectTextScanInputTypeActivity;
import com.lorbedor.presentation.ui.worksheet.SelectTextScanInputTypeActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkFlowNodeUserActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkFlowNodeUserActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetControlsActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetControlsActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetGradeViewFiledActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetGradeViewFiledActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetMemberFiledDefaultStyleActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetMemberFiledDefaultStyleActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetOptionColorActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetOptionColorActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetReportDateRangeActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetReportDateRangeActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetReportDateRangeValueActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetReportDateRangeValueActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetRowOwnerActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetStageViewFiledActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetStageViewFiledActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewCalendarOnlyShowWorkDayActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortControlActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortControlActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortValueActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortValueActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewTypeActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewTypeActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SetWorkSheetAttachmentInputTypeActivity;
import com.lorbedor.presentation.ui.worksheet.SetWorkSheetAttachmentInputTypeActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SetWorkSheetViewControlHideActivity;
import com.lorbedor.presentation.ui.worksheet.SetWorkSheetViewControlHideActivityBundler;
import com.lorbedor.presentation.ui.worksheet.TextFieldSettingActivity;
import com.lorbedor.presentation.ui.worksheet.TextFieldSettingActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetBtnListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetBtnListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCardFiledSettingActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCardFiledSettingActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCommentActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCommentFileActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCommentFileActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCustomFilterActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCustomFilterActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDepartmentListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDepartmentListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDescDetailActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDescDetailActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDetailActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDetailActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDraftActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDraftActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGradeViewRecordListFullScreenActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGradeViewRecordListFullScreenActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGroupFilterRowListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGroupFilterRowListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGunterViewFullActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGunterViewFullActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetModuleActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetModuleActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetProjectRolesListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetProjectRolesListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistroyListFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistroyListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowSearchActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowSearchActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailViewPagerActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailViewPagerActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportFilterActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportFilterActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowBatchOperationValueActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowBatchOperationValueActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowCommentFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowCommentFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowErrorActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowErrorActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowLogActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowOwnerActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowOwnerActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSettingActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSettingActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSignatureBoardActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSignatureBoardActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetStageViewRecordFullScreenActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetStageViewRecordFullScreenActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetStatisticActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetStatisticActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSunRowFullActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSunRowFullActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetTableViewFullActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetTableViewFullActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetViewsListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetViewsListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecordBatchOperationActivity;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecordBatchOperationActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecordSearchActivity;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecordSearchActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecycleBinActivity;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecycleBinActivityBundler;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocket;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetHintInfoActivity;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetHintInfoActivityBundler;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetRelateMoneyActivity;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetRelateMoneyActivityBundler;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetTimeDefaultActivityBundler;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetTimeRangeDefaultActivity;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetTimeRangeDefaultActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.AddWorksheetFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.AddWorksheetFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5FragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.NewSelectDepartmentFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.NewSelectDepartmentFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSearchContainerFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSearchContainerFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSelectOptionRelevanceListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSelectOptionRelevanceListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.RowWokFlowListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.RowWokFlowListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectApiDropDownResultFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectApiDropDownResultFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectCompanyFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectDepartmentFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectDepartmentFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectFilterAreaDialogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectFilterAreaDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectFlowNodeFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectFlowNodeFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectJobFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectJobFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectOcrControlResultDialogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectOcrControlResultDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectProjectRoleFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectProjectRoleFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectWorkSheetOptionDialogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectWorkSheetOptionDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectWorkSheetOptionFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectWorkSheetOptionFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectableFieldFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectableFieldFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkFlowChartFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkFlowChartFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetCommentFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetFileFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetFileFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetGradeViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetGradeViewRecordListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetLogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetLogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRelevanceRowListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRelevanceRowListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetReportDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetReportDetailFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogH5Fragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogH5FragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStageViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStageViewRecordListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStasticFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStasticFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarDayViewFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarDayViewFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarMonthViewFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarMonthViewFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingActivity;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewContainerFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewContainerFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewErrorFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewErrorFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetGunterViewFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetGunterViewFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetViewGroupListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetViewGroupListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetCheckboxFieldFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetCheckboxFieldFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetFiledLocationDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetFiledLocationDetailFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetRichTextFiledDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetRichTextFiledDetailFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAreaFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAreaFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAutoNumberFieldFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAutoNumberFieldFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetCapitalMoneyFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetCapitalMoneyFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetCardFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetCardFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetDepartmentFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetDepartmentFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetEmailFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetEmailFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetLevelFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetLevelFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetLinFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetLinFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetOptionFildeFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetOptionFildeFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetPhoneFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetPhoneFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRelatedFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRelatedFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRemarkFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRemarkFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRemarksFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRemarksFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSelectMemberFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSelectMemberFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSingleDropMenuFildeFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSingleDropMenuFildeFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeRangeFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeRangeFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTitleFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTitleFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.AddWorkSheetFilterConditionFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.AddWorkSheetFilterConditionFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.InputWorkSheetDateValueFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.InputWorkSheetDateValueFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.QuickSearchFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.QuickSearchFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectFilterDepartmentDialogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectFilterDepartmentDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilerDateRangeTypeFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilerDateRangeTypeFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilterOptionValueFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilterOptionValueFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilterRuleFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilterRuleFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkBenchRecordFilterFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkBenchRecordFilterFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetFilterTextInputFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetFilterTextInputFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetListSortControlsFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetListSortControlsFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterContainerFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragment2;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragment2Bundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordSortFragment2;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordSortFragment2Bundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordSortFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordSortFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.safety.SafetyCertifyDialogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.safety.SafetyCertifyDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.safety.SafetyFingerPrintCheckFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.safety.SafetyFingerPrintCheckFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.safety.SafetyGestureConfigFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.safety.SafetyGestureConfigFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.safety.SafetyGestureFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.safety.SafetyGestureFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.safety.SafetyPasswordFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.safety.SafetyPasswordFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.safety.SelectSafetyStytleFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.safety.WorkSheetBtnConfirmFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.safety.WorkSheetBtnConfirmFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetAdminsActivity;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetAdminsActivityBundler;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetMembersActivity;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetMembersActivityBundler;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetNoticeMembersActivity;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetNoticeMembersActivityBundler;
import com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadService;
import com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadServiceBundler;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetRecordShareActivity;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetRecordShareActivityBundler;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetShareActivity;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetShareActivityBundler;
import com.lorbedor.presentation.ui.worksheet.util.ClipBoardStringSplitActivity;
import com.lorbedor.presentation.ui.worksheet.util.ClipBoardStringSplitActivityBundler;
import com.lorbedor.presentation.ui.worksheet.util.SelectQuickInputStyleActivity;
import com.lorbedor.presentation.ui.worksheet.util.SelectQuickInputStyleActivityBundler;
import com.lorbedor.presentation.ui.worksheet.view.AddWorkSheetFilterConditionContainerFragment;
import com.lorbedor.presentation.ui.worksheet.view.AddWorkSheetFilterConditionContainerFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelControlSelectDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelControlSelectDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelSelectDatasFragment;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelSelectDatasFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.view.SelectDepartmentDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.SelectDepartmentDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.view.SelectJobDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.SelectJobDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.EditWorkSheetCardStyleActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.EditWorkSheetCardStyleActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.NewTableSelectCardCoverActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.NewTableSelectCardCoverActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarOnlyShowWorkActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarOnlyShowWorkActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewStartEndTimeFiledActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewStartEndTimeFiledActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarWeekFirstDayActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarWeekFirstDayActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardAbstractControlActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardAbstractControlActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardCheckBoxControlActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardCheckBoxControlActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardCoverControlsActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardCoverControlsActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardShowControlsActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardShowControlsActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCoverPositionActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCoverPositionActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.WorkSheetTableCardSettingActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.WorkSheetTableCardSettingActivityBundler;
import com.lorbedor.presentation.ui.worksheet.widget.PageDialogActivity;
import com.lorbedor.presentation.ui.worksheet.widget.PageDialogActivityBundler;
import com.lorbedor.presentation.util.push.PushEntity;
import com.lorbedor.push.NewMessageNotificationSettingActivity;
import com.lorbedor.push.NewMessageNotificationSettingActivityBundler;
import com.lorbedor.widget.WidgetCustomBtnClickHandleActivity;
import com.lorbedor.widget.WidgetCustomBtnClickHandleActivityBundler;
import com.lorbedor.widget.adapter.GridCustomBtnViewsFactory;
import com.lorbedor.widget.adapter.GridCustomBtnViewsFactoryBundler;
import com.lorbedor.widget.fragment.WidgetSelectAppFragment;
import com.lorbedor.widget.fragment.WidgetSelectAppFragmentBundler;
import com.lorbedor.widget.service.GridCustomBtnRemoteService;
import com.lorbedor.widget.service.GridCustomBtnRemoteServiceBundler;
import com.lorbedor.widget.service.WidgetCustomBtnService;
import com.lorbedor.widget.service.WidgetCustomBtnServiceBundler;
import com.lorbedor.widget.service.WidgetNumberService;
import com.lorbedor.widget.service.WidgetNumberServiceBundler;

/**
 * Static helpers that inject saved arguments into, and build arguments for,
 * screens and fragments, and that save and restore their state.
 * <p>
 * Static entry point that groups the per-screen Bundler helpers in one class. Each screen gets up
 * to four methods: inject, a builder factory, saveState and restoreState. Every one of them only
 * forwards to the matching XxxBundler class. So behaviour such as key names, defaults and parcel
 * handling lives there and not here.
 * <p>
 * Single static entry point that forwards to each screen's own generated Bundler class. Every
 * screen gets the same set of calls: a builder factory, and saveState and restoreState overloads.
 * Screens that read their arguments from the Bundler also get an inject overload. Overloads are
 * chosen by the static type of the target, so a subclass passed where its parent also has an
 * overload binds to the most specific declared type, not the runtime type.
 * <p>
 * Holds the inject, builder and state helper methods that bind each screen or
 * fragment to its generated bundler.
 * <p>
 * Static entry point that routes each screen type to its own generated Bundler class, so callers
 * use one name for building launch extras, reading them back and saving or restoring state. Every
 * method only delegates. Adding a screen means adding overloads here that match the generated
 * class's Builder, Parser, saveState and restoreState.
 * <p>
 * Warnings are suppressed for the whole class, so the compiler reports nothing here, including raw
 * type use such as the Class parameter.
 * <p>
 * Static entry point that routes each screen, fragment or service to its own generated Bundler
 * class. Every method here only forwards to that class, so argument keys, defaults and parcelling
 * rules all live in the per-target Bundler, not in this file. Overloads are chosen at compile time
 * by the declared type of target, so a subclass passed as its parent type gets the parent's
 * handling.
 * <p>
 * Static facade over the per-screen *Bundler classes. Every method here only forwards to the
 * matching Bundler, so argument keys, defaults and null handling live there. When a screen gains
 * or loses an argument, its factory method here must change along with that Bundler's Builder, or
 * callers will not compile against the new signature.
 * <p>
 * Forwards the injection, builder and state-saving calls for fragments and activities
 * to their generated bundlers.
 * <p>
 * Holds the inject, builder and state save/restore entry points for a group of
 * activities, fragments and services.
 * <p>
 * Helper class to inject, save and restore fields in activities, fragments and services, and to get builders
 * for their arguments.
 * <p>
 * Static facade over the per-screen *Bundler classes. Each screen gets four entry points: inject
 * to read launch arguments into the target, a builder factory to create those arguments, and
 * saveState and restoreState for instance state. Every method only forwards to the matching
 * *Bundler class and keeps no state of its own.
 * <p>
 * Inject, builder and state save/restore helpers for a group of activities,
 * fragments and a service.
 * <p>
 * Static entry point that pairs each screen with its own Bundler class. For every screen there is
 * an inject method, a builder factory and, for most, saveState and restoreState, and each of these
 * only delegates. Activities read their values from getIntent() and fragments from getArguments(),
 * so a screen's inject must use the source that its builder's output was attached to.
 * <p>
 * Static facade over the per-screen *Bundler classes. Every method forwards to that screen's
 * Bundler, so the behaviour of a call lives there and this class only picks which one. The methods
 * are overloads on the screen type, and Java picks among them by the argument's static type at
 * compile time. A subclass with no overload of its own binds to the overload of its nearest listed
 * supertype, which means that supertype's Bundler handles it.
 * <p>
 * Static entry point that forwards to each screen's own *Bundler class: one builder, an inject, a
 * saveState and a restoreState per screen. Adding a screen means adding the same set of methods
 * with that screen's type, so overload resolution picks the right Bundler.
 * <p>
 * A single entry point for every screen, fragment and service that has a generated companion
 * Bundler. Each method here only forwards to that companion's static methods, so the exact keys,
 * defaults and null handling belong to the companion. Adding a target means adding its inject,
 * builder and state overloads here, beside the companion. The warning suppression covers the raw
 * Class parameters and the unchecked code that delegation of this kind tends to produce.
 * <p>
 * Static facade for screens and services: each target type gets overloads of inject, saveState and
 * restoreState, plus a builder factory, and every call is passed straight to that type's own
 * Bundler class. Overload resolution picks the delegate from the static type of the argument, so a
 * subclass passed through a supertype reference reaches the supertype's Bundler.
 * <p>
 * Static entry point for passing extras into activities and fragments, and for saving and
 * restoring their state. Each screen gets the same set of methods, and each method only forwards
 * to that screen's own Bundler class. Activities read from their Intent; fragments read from their
 * arguments Bundle. Keep this split when adding a screen, because the wrong source yields an empty
 * parser.
 * <p>
 * Static helpers that inject, build and save or restore saved state for a set of
 * activities, fragments and a service.
 * <p>
 * Static entry points that forward each screen to its generated Bundler. Activities read their
 * values from getIntent(), and fragments and dialogs read them from getArguments(). Each overload
 * pairs a builder, whose setter names must match the fields the Parser later writes, with inject,
 * saveState and restoreState for the same target type.
 * <p>
 * Routes saved-state, injection and bundle-builder calls for Android screens and fragments
 * to their generated helpers.
 * <p>
 * Static helpers that inject saved arguments into screens and build argument bundles
 * for a range of activities and fragments, plus save and restore helpers for their state.
 * <p>
 * Bundler is the entry point to all generated bundle wrappers.
 * <p>
 * Inject, builder, saveState and restoreState helpers for a set of activities,
 * fragments, services and receivers.
 * <p>
 * The convenience class for saving and retrieving object states using static methods.
 * <p>
 * Wires screens and fragments to their generated bundler helpers: inject, builder and
 * state save/restore entry points.
 */
@SuppressWarnings("all")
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

    /**
     * Reads the launch extras from the activity's Intent into the target's fields. When the parser
     * reports isNull, injection is skipped and every field keeps its declared default. So a screen
     * started without extras does not fail here.
     */
    public static void inject(WorksheetRecordSearchActivity target) {
        WorksheetRecordSearchActivityBundler.Parser parser = WorksheetRecordSearchActivityBundler.parse(target.getIntent());
        // This guard is what lets a screen be started without any arguments. Removing it would
        // hand a null-backed parser to into(), and the shown code gives no sign that into() can
        // take that.
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The builder arguments are set in the same order as the parameters. Changing a parameter here
     * without changing WorksheetRecordSearchActivityBundler means callers stop compiling. Changing
     * it the other way leaves a field the builder never sets.
     */
    public static WorksheetRecordSearchActivityBundler.Builder worksheetRecordSearchActivity(String worksheetId, Class aClass, String id, WorksheetTemplateEntity templateEntity, int getType, WorkSheetView workSheetView, String appId, boolean isAppExpire) {
        return WorksheetRecordSearchActivityBundler.build().mWorksheetId(worksheetId).mClass(aClass).mId(id).mTemplateEntity(templateEntity).mGetType(getType).mWorkSheetView(workSheetView).mAppId(appId).isAppExpire(isAppExpire);
    }

    /**
     * Returns the Bundle that the generated helper returns, which may not be the same instance
     * that was passed in. Callers should use the return value and not assume state was changed in
     * place.
     */
    public static Bundle saveState(WorksheetRecordSearchActivity target, Bundle state) {
        return WorksheetRecordSearchActivityBundler.saveState(target, state);
    }

    /**
     * Call this to repopulate fields after recreation, before any code reads them. If it runs
     * after inject, it overwrites whatever inject set from the launch arguments.
     */
    public static void restoreState(WorksheetRecordSearchActivity target, Bundle state) {
        WorksheetRecordSearchActivityBundler.restoreState(target, state);
    }

    /**
     * Fragments are read from getArguments() and not from an Intent. So this only has values if
     * the fragment was built through its builder, with the arguments set before it was attached.
     */
    public static void inject(InviteContactsFragment target) {
        InviteContactsFragmentBundler.Parser parser = InviteContactsFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * inviteType is a plain int, and its allowed values are defined by InviteContactsFragment, not
     * here.
     */
    public static InviteContactsFragmentBundler.Builder inviteContactsFragment(int inviteType, String sourceId) {
        return InviteContactsFragmentBundler.build().inviteType(inviteType).sourceId(sourceId);
    }

    public static Bundle saveState(InviteContactsFragment target, Bundle state) {
        return InviteContactsFragmentBundler.saveState(target, state);
    }

    public static void restoreState(InviteContactsFragment target, Bundle state) {
        InviteContactsFragmentBundler.restoreState(target, state);
    }

    /**
     * Same pattern as the other activities. Fields are injected only when the Intent's parser is
     * not null.
     */
    public static void inject(WorkSheetCustomFilterActivity target) {
        WorkSheetCustomFilterActivityBundler.Parser parser = WorkSheetCustomFilterActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * canSavePublic and type are passed through unchanged. Whether a filter may be saved publicly
     * is decided by the receiving activity.
     */
    public static WorkSheetCustomFilterActivityBundler.Builder workSheetCustomFilterActivity(WorksheetTemplateEntity worksheetTemplateEntity, int type, boolean canSavePublic, String workSheetId) {
        return WorkSheetCustomFilterActivityBundler.build().mWorksheetTemplateEntity(worksheetTemplateEntity).mType(type).mCanSavePublic(canSavePublic).mWorkSheetId(workSheetId);
    }

    public static Bundle saveState(WorkSheetCustomFilterActivity target, Bundle state) {
        return WorkSheetCustomFilterActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetCustomFilterActivity target, Bundle state) {
        WorkSheetCustomFilterActivityBundler.restoreState(target, state);
    }

    /**
     * Reads fragment arguments. A fragment made with its bare constructor keeps its default field
     * values.
     */
    public static void inject(QuickSelectOptionRelevanceListFragment target) {
        QuickSelectOptionRelevanceListFragmentBundler.Parser parser = QuickSelectOptionRelevanceListFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The filter item and the current control are passed into the argument Bundle. Any change made
     * to them after build is not guaranteed to reach the fragment, because that depends on how the
     * generated code stores them.
     */
    public static QuickSelectOptionRelevanceListFragmentBundler.Builder quickSelectOptionRelevanceListFragment(WorkSheetFilterItem workSheetFilterItem, String workSheetId, WorksheetTemplateControl currentControl, String appId) {
        return QuickSelectOptionRelevanceListFragmentBundler.build().mWorkSheetFilterItem(workSheetFilterItem).mWorkSheetId(workSheetId).mCurrentControl(currentControl).mAppId(appId);
    }

    public static Bundle saveState(QuickSelectOptionRelevanceListFragment target, Bundle state) {
        return QuickSelectOptionRelevanceListFragmentBundler.saveState(target, state);
    }

    public static void restoreState(QuickSelectOptionRelevanceListFragment target, Bundle state) {
        QuickSelectOptionRelevanceListFragmentBundler.restoreState(target, state);
    }

    /**
     * KnowledgeActivity, CreateEmptyWorksheetActivity, ScheduleDetailActivity,
     * TransmissionCenterActivity and NewHomeActivity have builders that take no required
     * arguments. Any optional extras are set on the returned Builder by the caller.
     */
    public static void inject(KnowledgeActivity target) {
        KnowledgeActivityBundler.Parser parser = KnowledgeActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * No required arguments, so this returns an empty builder that the caller may extend.
     */
    public static KnowledgeActivityBundler.Builder knowledgeActivity() {
        return KnowledgeActivityBundler.build();
    }

    public static Bundle saveState(KnowledgeActivity target, Bundle state) {
        return KnowledgeActivityBundler.saveState(target, state);
    }

    public static void restoreState(KnowledgeActivity target, Bundle state) {
        KnowledgeActivityBundler.restoreState(target, state);
    }

    public static void inject(CreateEmptyWorksheetActivity target) {
        CreateEmptyWorksheetActivityBundler.Parser parser = CreateEmptyWorksheetActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    public static CreateEmptyWorksheetActivityBundler.Builder createEmptyWorksheetActivity() {
        return CreateEmptyWorksheetActivityBundler.build();
    }

    public static Bundle saveState(CreateEmptyWorksheetActivity target, Bundle state) {
        return CreateEmptyWorksheetActivityBundler.saveState(target, state);
    }

    public static void restoreState(CreateEmptyWorksheetActivity target, Bundle state) {
        CreateEmptyWorksheetActivityBundler.restoreState(target, state);
    }

    /**
     * PostFilterContainerFragment and WorkFlowFinishedFragment likewise have builders with no
     * required arguments.
     */
    public static void inject(PostFilterContainerFragment target) {
        PostFilterContainerFragmentBundler.Parser parser = PostFilterContainerFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    public static PostFilterContainerFragmentBundler.Builder postFilterContainerFragment() {
        return PostFilterContainerFragmentBundler.build();
    }

    public static Bundle saveState(PostFilterContainerFragment target, Bundle state) {
        return PostFilterContainerFragmentBundler.saveState(target, state);
    }

    public static void restoreState(PostFilterContainerFragment target, Bundle state) {
        PostFilterContainerFragmentBundler.restoreState(target, state);
    }

    public static void inject(ScheduleDetailActivity target) {
        ScheduleDetailActivityBundler.Parser parser = ScheduleDetailActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    public static ScheduleDetailActivityBundler.Builder scheduleDetailActivity() {
        return ScheduleDetailActivityBundler.build();
    }

    public static Bundle saveState(ScheduleDetailActivity target, Bundle state) {
        return ScheduleDetailActivityBundler.saveState(target, state);
    }

    public static void restoreState(ScheduleDetailActivity target, Bundle state) {
        ScheduleDetailActivityBundler.restoreState(target, state);
    }

    /**
     * The "2" suffix is part of the class name and must match the generated
     * WorksheetRecordFilterFragment2Bundler.
     */
    public static void inject(WorksheetRecordFilterFragment2 target) {
        WorksheetRecordFilterFragment2Bundler.Parser parser = WorksheetRecordFilterFragment2Bundler.parse(target.getArguments());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * options is an ArrayList, not a List, because the generated setter takes that concrete type.
     * Passing null relies on how the generated code handles a null list. selectSize and dataType
     * are passed through without checking their range.
     */
    public static WorksheetRecordFilterFragment2Bundler.Builder worksheetRecordFilterFragment2(Class aClass, String id, ArrayList<TaskProjectOption> options, String controlId, int dataType, int selectSize) {
        return WorksheetRecordFilterFragment2Bundler.build().mClass(aClass).mId(id).mOptions(options).mControlId(controlId).mDataType(dataType).mSelectSize(selectSize);
    }

    public static Bundle saveState(WorksheetRecordFilterFragment2 target, Bundle state) {
        return WorksheetRecordFilterFragment2Bundler.saveState(target, state);
    }

    public static void restoreState(WorksheetRecordFilterFragment2 target, Bundle state) {
        WorksheetRecordFilterFragment2Bundler.restoreState(target, state);
    }

    /**
     * EditWorkSheetRowNameActivity and EditWorkSheetBtnNameActivity both take only the previous
     * name as input. Their builders share the same parameter name but belong to separate Bundler
     * classes.
     */
    public static void inject(EditWorkSheetRowNameActivity target) {
        EditWorkSheetRowNameActivityBundler.Parser parser = EditWorkSheetRowNameActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    public static EditWorkSheetRowNameActivityBundler.Builder editWorkSheetRowNameActivity(String oldName) {
        return EditWorkSheetRowNameActivityBundler.build().mOldName(oldName);
    }

    public static Bundle saveState(EditWorkSheetRowNameActivity target, Bundle state) {
        return EditWorkSheetRowNameActivityBundler.saveState(target, state);
    }

    public static void restoreState(EditWorkSheetRowNameActivity target, Bundle state) {
        EditWorkSheetRowNameActivityBundler.restoreState(target, state);
    }

    /**
     * The single control argument is what the option list is built from, so the fragment should be
     * created through its builder.
     */
    public static void inject(SelectWorkSheetFilterOptionValueFragment target) {
        SelectWorkSheetFilterOptionValueFragmentBundler.Parser parser = SelectWorkSheetFilterOptionValueFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    public static SelectWorkSheetFilterOptionValueFragmentBundler.Builder selectWorkSheetFilterOptionValueFragment(WorksheetTemplateControl control) {
        return SelectWorkSheetFilterOptionValueFragmentBundler.build().mControl(control);
    }

    public static Bundle saveState(SelectWorkSheetFilterOptionValueFragment target, Bundle state) {
        return SelectWorkSheetFilterOptionValueFragmentBundler.saveState(target, state);
    }

    public static void restoreState(SelectWorkSheetFilterOptionValueFragment target, Bundle state) {
        SelectWorkSheetFilterOptionValueFragmentBundler.restoreState(target, state);
    }

    /**
     * appId, the worksheet and the view are all read from arguments. Leaving one out at build time
     * leaves that field at its default.
     */
    public static void inject(WorkSheetCalendarDayViewFragment target) {
        WorkSheetCalendarDayViewFragmentBundler.Parser parser = WorkSheetCalendarDayViewFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    public static WorkSheetCalendarDayViewFragmentBundler.Builder workSheetCalendarDayViewFragment(String appId, AppWorkSheet appWorkSheet, WorkSheetView workSheetView) {
        return WorkSheetCalendarDayViewFragmentBundler.build().mAppId(appId).mAppWorkSheet(appWorkSheet).mWorkSheetView(workSheetView);
    }

    public static Bundle saveState(WorkSheetCalendarDayViewFragment target, Bundle state) {
        return WorkSheetCalendarDayViewFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetCalendarDayViewFragment target, Bundle state) {
        WorkSheetCalendarDayViewFragmentBundler.restoreState(target, state);
    }

    public static void inject(TransmissionCenterActivity target) {
        TransmissionCenterActivityBundler.Parser parser = TransmissionCenterActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    public static TransmissionCenterActivityBundler.Builder transmissionCenterActivity() {
        return TransmissionCenterActivityBundler.build();
    }

    public static Bundle saveState(TransmissionCenterActivity target, Bundle state) {
        return TransmissionCenterActivityBundler.saveState(target, state);
    }

    public static void restoreState(TransmissionCenterActivity target, Bundle state) {
        TransmissionCenterActivityBundler.restoreState(target, state);
    }

    public static void inject(NewHomeActivity target) {
        NewHomeActivityBundler.Parser parser = NewHomeActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    public static NewHomeActivityBundler.Builder newHomeActivity() {
        return NewHomeActivityBundler.build();
    }

    public static Bundle saveState(NewHomeActivity target, Bundle state) {
        return NewHomeActivityBundler.saveState(target, state);
    }

    public static void restoreState(NewHomeActivity target, Bundle state) {
        NewHomeActivityBundler.restoreState(target, state);
    }

    /**
     * The taskId extra identifies the task whose checklist the activity shows.
     */
    public static void inject(NewTaskDetailCheckListActivity target) {
        NewTaskDetailCheckListActivityBundler.Parser parser = NewTaskDetailCheckListActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    public static NewTaskDetailCheckListActivityBundler.Builder newTaskDetailCheckListActivity(String taskId) {
        return NewTaskDetailCheckListActivityBundler.build().mTaskId(taskId);
    }

    public static Bundle saveState(NewTaskDetailCheckListActivity target, Bundle state) {
        return NewTaskDetailCheckListActivityBundler.saveState(target, state);
    }

    public static void restoreState(NewTaskDetailCheckListActivity target, Bundle state) {
        NewTaskDetailCheckListActivityBundler.restoreState(target, state);
    }

    /**
     * aClass and id identify the caller, and the same pair appears in several builders here, such
     * as the WebView and clipboard screens. callBackMode and currentUiMode are ints whose meaning
     * is defined by Camera2RecordActivity.
     */
    public static void inject(Camera2RecordActivity target) {
        Camera2RecordActivityBundler.Parser parser = Camera2RecordActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Parameter order matches the builder chain: callback mode, caller class, caller id, UI mode.
     */
    public static Camera2RecordActivityBundler.Builder camera2RecordActivity(int callBackMode, Class aClass, String id, int currentUiMode) {
        return Camera2RecordActivityBundler.build().mCallBackMode(callBackMode).mClass(aClass).mId(id).mCurrentUiMode(currentUiMode);
    }

    public static Bundle saveState(Camera2RecordActivity target, Bundle state) {
        return Camera2RecordActivityBundler.saveState(target, state);
    }

    public static void restoreState(Camera2RecordActivity target, Bundle state) {
        Camera2RecordActivityBundler.restoreState(target, state);
    }

    public static void inject(EditWorkSheetBtnNameActivity target) {
        EditWorkSheetBtnNameActivityBundler.Parser parser = EditWorkSheetBtnNameActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    public static EditWorkSheetBtnNameActivityBundler.Builder editWorkSheetBtnNameActivity(String oldName) {
        return EditWorkSheetBtnNameActivityBundler.build().mOldName(oldName);
    }

    public static Bundle saveState(EditWorkSheetBtnNameActivity target, Bundle state) {
        return EditWorkSheetBtnNameActivityBundler.saveState(target, state);
    }

    public static void restoreState(EditWorkSheetBtnNameActivity target, Bundle state) {
        EditWorkSheetBtnNameActivityBundler.restoreState(target, state);
    }

    public static void inject(WebViewActivity target) {
        WebViewActivityBundler.Parser parser = WebViewActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * fromClass and fromId record where the web view was opened from. The url is stored as given.
     */
    public static WebViewActivityBundler.Builder webViewActivity(String url, Class fromClass, String fromId) {
        return WebViewActivityBundler.build().mUrl(url).mFromClass(fromClass).mFromId(fromId);
    }

    public static Bundle saveState(WebViewActivity target, Bundle state) {
        return WebViewActivityBundler.saveState(target, state);
    }

    public static void restoreState(WebViewActivity target, Bundle state) {
        WebViewActivityBundler.restoreState(target, state);
    }

    /**
     * Reads rule and range types plus the control from arguments. The two ints are not checked
     * against each other here.
     */
    public static void inject(InputWorkSheetDateValueFragment target) {
        InputWorkSheetDateValueFragmentBundler.Parser parser = InputWorkSheetDateValueFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * ruleType and rangeType are both ints. Swapping them at the call site still compiles, so keep
     * the order when calling this.
     */
    public static InputWorkSheetDateValueFragmentBundler.Builder inputWorkSheetDateValueFragment(int ruleType, int rangeType, WorksheetTemplateControl control) {
        return InputWorkSheetDateValueFragmentBundler.build().mRuleType(ruleType).mRangeType(rangeType).mControl(control);
    }

    public static Bundle saveState(InputWorkSheetDateValueFragment target, Bundle state) {
        return InputWorkSheetDateValueFragmentBundler.saveState(target, state);
    }

    public static void restoreState(InputWorkSheetDateValueFragment target, Bundle state) {
        InputWorkSheetDateValueFragmentBundler.restoreState(target, state);
    }

    /**
     * aClass and id are passed as a pair identifying the requesting screen.
     */
    public static void inject(ClipBoardStringSplitActivity target) {
        ClipBoardStringSplitActivityBundler.Parser parser = ClipBoardStringSplitActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    public static ClipBoardStringSplitActivityBundler.Builder clipBoardStringSplitActivity(Class aClass, String id) {
        return ClipBoardStringSplitActivityBundler.build().mClass(aClass).mId(id);
    }

    public static Bundle saveState(ClipBoardStringSplitActivity target, Bundle state) {
        return ClipBoardStringSplitActivityBundler.saveState(target, state);
    }

    public static void restoreState(ClipBoardStringSplitActivity target, Bundle state) {
        ClipBoardStringSplitActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkFlowFinishedFragment target) {
        WorkFlowFinishedFragmentBundler.Parser parser = WorkFlowFinishedFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    public static WorkFlowFinishedFragmentBundler.Builder workFlowFinishedFragment() {
        return WorkFlowFinishedFragmentBundler.build();
    }

    public static Bundle saveState(WorkFlowFinishedFragment target, Bundle state) {
        return WorkFlowFinishedFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorkFlowFinishedFragment target, Bundle state) {
        WorkFlowFinishedFragmentBundler.restoreState(target, state);
    }

    /**
     * Only inject exists for ImagePreviewWithOriginSelectionActivity in this class. It has no
     * builder factory or state helpers here, so building and saving for this screen go through
     * ImagePreviewWithOriginSelectionActivityBundler directly.
     */
    public static void inject(ImagePreviewWithOriginSelectionActivity target) {
        ImagePreviewWithOriginSelectionActivityBundler.Parser parser = ImagePreviewWithOriginSelectionActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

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

    /**
     * Copies launch extras from the activity's intent into its fields. When the parser reports
     * nothing to read, the fields are left as they are, so their default values stay in place.
     */
    public static void inject(KnowledgeSettingActivity activity) {
        KnowledgeSettingActivityBundler.Parser parser = KnowledgeSettingActivityBundler.parse(activity.getIntent());
        // Guards against an intent with no matching extras, such as a screen started without this
        // builder. Calling into() without this check would apply an empty parse to the target.
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * Overloads with no arguments return a bare builder, so the caller adds any optional extras
     * before starting the screen.
     */
    public static KnowledgeSettingActivityBundler.Builder knowledgeSettingActivity() {
        return KnowledgeSettingActivityBundler.build();
    }

    /**
     * Writes the target's saved fields into the given state Bundle and returns what the generated
     * class returns. Call it from onSaveInstanceState so the values survive the screen being
     * recreated.
     */
    public static Bundle saveState(KnowledgeSettingActivity target, Bundle state) {
        return KnowledgeSettingActivityBundler.saveState(target, state);
    }

    /**
     * Reads the fields back from a state Bundle written by saveState. The key names must match on
     * both sides, so saveState and restoreState must come from the same generated class.
     */
    public static void restoreState(KnowledgeSettingActivity target, Bundle state) {
        KnowledgeSettingActivityBundler.restoreState(target, state);
    }

    /**
     * Same pattern as the other activity overloads: parse the intent, then copy the values only
     * when something was found.
     */
    public static void inject(ColleagueTaskListActivity activity) {
        ColleagueTaskListActivityBundler.Parser parser = ColleagueTaskListActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * Sets both the company and the colleague on the builder in one call. Either value may be null
     * here; this method does no checks on them.
     */
    public static ColleagueTaskListActivityBundler.Builder colleagueTaskListActivity(Company mCompany, Contact mColleague) {
        return ColleagueTaskListActivityBundler.build().mCompany(mCompany).mColleague(mColleague);
    }

    public static Bundle saveState(ColleagueTaskListActivity target, Bundle state) {
        return ColleagueTaskListActivityBundler.saveState(target, state);
    }

    public static void restoreState(ColleagueTaskListActivity target, Bundle state) {
        ColleagueTaskListActivityBundler.restoreState(target, state);
    }

    public static void inject(SelectCoverShowModeActivity activity) {
        SelectCoverShowModeActivityBundler.Parser parser = SelectCoverShowModeActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * Chains the id and the int mode value into the builder. The int is passed through unchanged,
     * with no range check at this level.
     */
    public static SelectCoverShowModeActivityBundler.Builder selectCoverShowModeActivity(String mId, int mConverType) {
        return SelectCoverShowModeActivityBundler.build().mId(mId).mConverType(mConverType);
    }

    public static Bundle saveState(SelectCoverShowModeActivity target, Bundle state) {
        return SelectCoverShowModeActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectCoverShowModeActivity target, Bundle state) {
        SelectCoverShowModeActivityBundler.restoreState(target, state);
    }

    /**
     * Fills the fragment's fields from its arguments Bundle. Call it once the fragment is attached
     * to its arguments, usually in onCreate.
     */
    public static void inject(NewWorkFlowToDoListFragment fragment) {
        // Fragments read from getArguments() rather than an intent, so the arguments Bundle must
        // be set before inject runs. If no arguments were set, isNull() lets the fragment keep its
        // defaults.
        NewWorkFlowToDoListFragmentBundler.Parser parser = NewWorkFlowToDoListFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * Both values are set on the builder here. A caller that needs neither should not use this
     * overload, since it always writes the int and the boolean.
     */
    public static NewWorkFlowToDoListFragmentBundler.Builder newWorkFlowToDoListFragment(int mToDoType, boolean mIsFinished) {
        return NewWorkFlowToDoListFragmentBundler.build().mToDoType(mToDoType).mIsFinished(mIsFinished);
    }

    public static Bundle saveState(NewWorkFlowToDoListFragment target, Bundle state) {
        return NewWorkFlowToDoListFragmentBundler.saveState(target, state);
    }

    public static void restoreState(NewWorkFlowToDoListFragment target, Bundle state) {
        NewWorkFlowToDoListFragmentBundler.restoreState(target, state);
    }

    public static void inject(StarTaskListActivity activity) {
        StarTaskListActivityBundler.Parser parser = StarTaskListActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    public static StarTaskListActivityBundler.Builder starTaskListActivity() {
        return StarTaskListActivityBundler.build();
    }

    public static Bundle saveState(StarTaskListActivity target, Bundle state) {
        return StarTaskListActivityBundler.saveState(target, state);
    }

    public static void restoreState(StarTaskListActivity target, Bundle state) {
        StarTaskListActivityBundler.restoreState(target, state);
    }

    public static void inject(QuickSearchContainerFragment fragment) {
        QuickSearchContainerFragmentBundler.Parser parser = QuickSearchContainerFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    public static QuickSearchContainerFragmentBundler.Builder quickSearchContainerFragment(WorkSheetView mWorkSheetView, String mWorkSheetId, String mAppId, String mProjectId, int mPermissionType, boolean mUserLocalFilters) {
        // The last parameter goes to the builder setter userLocalFilters, which lacks the m prefix
        // the other setters use. Renaming either side means checking the generated Builder for
        // that exact setter name.
        return QuickSearchContainerFragmentBundler.build().mWorkSheetView(mWorkSheetView).mWorkSheetId(mWorkSheetId).mAppId(mAppId).mProjectId(mProjectId).mPermissionType(mPermissionType).userLocalFilters(mUserLocalFilters);
    }

    public static Bundle saveState(QuickSearchContainerFragment target, Bundle state) {
        return QuickSearchContainerFragmentBundler.saveState(target, state);
    }

    public static void restoreState(QuickSearchContainerFragment target, Bundle state) {
        QuickSearchContainerFragmentBundler.restoreState(target, state);
    }

    public static void inject(WorksheetAreaFiledFragment fragment) {
        WorksheetAreaFiledFragmentBundler.Parser parser = WorksheetAreaFiledFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * mClass is a raw Class and is stored as given, together with the id and template control. The
     * receiving fragment gets all three through its arguments.
     */
    public static WorksheetAreaFiledFragmentBundler.Builder worksheetAreaFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetAreaFiledFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorksheetAreaFiledFragment target, Bundle state) {
        return WorksheetAreaFiledFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorksheetAreaFiledFragment target, Bundle state) {
        WorksheetAreaFiledFragmentBundler.restoreState(target, state);
    }

    public static void inject(CommentReplyDialogActivity activity) {
        CommentReplyDialogActivityBundler.Parser parser = CommentReplyDialogActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * Seven values are chained in a fixed order. The order only affects which setter runs first;
     * each one writes its own key, so reordering the chain does not change the result.
     */
    public static CommentReplyDialogActivityBundler.Builder commentReplyDialogActivity(String mReplyMessageId, int mSourceType, Class mClass, String mEventBusId, int mImgTypeFrom, String mSourceId, String mSourceName) {
        return CommentReplyDialogActivityBundler.build().mReplyMessageId(mReplyMessageId).mSourceType(mSourceType).mClass(mClass).mEventBusId(mEventBusId).mImgTypeFrom(mImgTypeFrom).mSourceId(mSourceId).mSourceName(mSourceName);
    }

    public static Bundle saveState(CommentReplyDialogActivity target, Bundle state) {
        return CommentReplyDialogActivityBundler.saveState(target, state);
    }

    public static void restoreState(CommentReplyDialogActivity target, Bundle state) {
        CommentReplyDialogActivityBundler.restoreState(target, state);
    }

    public static void inject(ScheduleSelectAddressActivity activity) {
        ScheduleSelectAddressActivityBundler.Parser parser = ScheduleSelectAddressActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * The class and id pair identify what the address is being picked for. Both are stored under
     * the builder's mClass and mId keys.
     */
    public static ScheduleSelectAddressActivityBundler.Builder scheduleSelectAddressActivity(Class mClass, String mId) {
        return ScheduleSelectAddressActivityBundler.build().mClass(mClass).mId(mId);
    }

    public static Bundle saveState(ScheduleSelectAddressActivity target, Bundle state) {
        return ScheduleSelectAddressActivityBundler.saveState(target, state);
    }

    public static void restoreState(ScheduleSelectAddressActivity target, Bundle state) {
        ScheduleSelectAddressActivityBundler.restoreState(target, state);
    }

    public static void inject(SelectWorkSheetOptionColorActivity activity) {
        SelectWorkSheetOptionColorActivityBundler.Parser parser = SelectWorkSheetOptionColorActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * The selected option is the only extra, and it is passed to the builder as given.
     */
    public static SelectWorkSheetOptionColorActivityBundler.Builder selectWorkSheetOptionColorActivity(TaskProjectOption mSelectedOption) {
        return SelectWorkSheetOptionColorActivityBundler.build().mSelectedOption(mSelectedOption);
    }

    public static Bundle saveState(SelectWorkSheetOptionColorActivity target, Bundle state) {
        return SelectWorkSheetOptionColorActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectWorkSheetOptionColorActivity target, Bundle state) {
        SelectWorkSheetOptionColorActivityBundler.restoreState(target, state);
    }

    public static void inject(SelectAutoNumberDigitActivity activity) {
        SelectAutoNumberDigitActivityBundler.Parser parser = SelectAutoNumberDigitActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    public static SelectAutoNumberDigitActivityBundler.Builder selectAutoNumberDigitActivity(int controlDigit) {
        // The parameter controlDigit is passed to the setter mControlDigit. Only the builder's
        // name decides which key the value is stored under.
        return SelectAutoNumberDigitActivityBundler.build().mControlDigit(controlDigit);
    }

    public static Bundle saveState(SelectAutoNumberDigitActivity target, Bundle state) {
        return SelectAutoNumberDigitActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectAutoNumberDigitActivity target, Bundle state) {
        SelectAutoNumberDigitActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetReportDetailFragment fragment) {
        WorkSheetReportDetailFragmentBundler.Parser parser = WorkSheetReportDetailFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    public static WorkSheetReportDetailFragmentBundler.Builder workSheetReportDetailFragment(WorkSheetReport mWorkSheetReport, String mWorkSheetId) {
        // The report goes through the setter workSheetReport, with no m prefix, while the id uses
        // mWorkSheetId. The parameter names here do not match the builder's key names one to one.
        return WorkSheetReportDetailFragmentBundler.build().workSheetReport(mWorkSheetReport).mWorkSheetId(mWorkSheetId);
    }

    public static Bundle saveState(WorkSheetReportDetailFragment target, Bundle state) {
        return WorkSheetReportDetailFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetReportDetailFragment target, Bundle state) {
        WorkSheetReportDetailFragmentBundler.restoreState(target, state);
    }

    public static void inject(OtherCollaboratorsActivity activity) {
        OtherCollaboratorsActivityBundler.Parser parser = OtherCollaboratorsActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    public static OtherCollaboratorsActivityBundler.Builder otherCollaboratorsActivity() {
        return OtherCollaboratorsActivityBundler.build();
    }

    public static Bundle saveState(OtherCollaboratorsActivity target, Bundle state) {
        return OtherCollaboratorsActivityBundler.saveState(target, state);
    }

    public static void restoreState(OtherCollaboratorsActivity target, Bundle state) {
        OtherCollaboratorsActivityBundler.restoreState(target, state);
    }

    public static void inject(SelectWorkSheetControlsActivity activity) {
        SelectWorkSheetControlsActivityBundler.Parser parser = SelectWorkSheetControlsActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * The controls list is handed to the builder as the same ArrayList reference. Whether it is
     * copied depends on the generated class, so callers should not rely on later changes to the
     * list showing up, or not showing up, in the activity.
     */
    public static SelectWorkSheetControlsActivityBundler.Builder selectWorkSheetControlsActivity(String mId, Class mClass, ArrayList<WorksheetTemplateControl> mControls) {
        return SelectWorkSheetControlsActivityBundler.build().mId(mId).mClass(mClass).mControls(mControls);
    }

    public static Bundle saveState(SelectWorkSheetControlsActivity target, Bundle state) {
        return SelectWorkSheetControlsActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectWorkSheetControlsActivity target, Bundle state) {
        SelectWorkSheetControlsActivityBundler.restoreState(target, state);
    }

    public static void inject(RichTextEditorActivity activity) {
        RichTextEditorActivityBundler.Parser parser = RichTextEditorActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * mCanEdit is written on every call, so the receiving activity always gets an explicit value
     * for it.
     */
    public static RichTextEditorActivityBundler.Builder richTextEditorActivity(Class mClass, String mId, boolean mCanEdit) {
        return RichTextEditorActivityBundler.build().mClass(mClass).mId(mId).mCanEdit(mCanEdit);
    }

    public static Bundle saveState(RichTextEditorActivity target, Bundle state) {
        return RichTextEditorActivityBundler.saveState(target, state);
    }

    public static void restoreState(RichTextEditorActivity target, Bundle state) {
        RichTextEditorActivityBundler.restoreState(target, state);
    }

    public static void inject(GroupMemberActivity activity) {
        GroupMemberActivityBundler.Parser parser = GroupMemberActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * mType is an int and is passed through without checking. mGroupDetail and mGroupId are both
     * set, so the activity can read either one.
     */
    public static GroupMemberActivityBundler.Builder groupMemberActivity(Class mClass, String mId, int mType, String mGroupId, GroupDetail mGroupDetail) {
        return GroupMemberActivityBundler.build().mClass(mClass).mId(mId).mType(mType).mGroupId(mGroupId).mGroupDetail(mGroupDetail);
    }

    public static Bundle saveState(GroupMemberActivity target, Bundle state) {
        return GroupMemberActivityBundler.saveState(target, state);
    }

    public static void restoreState(GroupMemberActivity target, Bundle state) {
        GroupMemberActivityBundler.restoreState(target, state);
    }

    public static void inject(SelectPostTagActivity activity) {
        SelectPostTagActivityBundler.Parser parser = SelectPostTagActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    public static SelectPostTagActivityBundler.Builder selectPostTagActivity() {
        return SelectPostTagActivityBundler.build();
    }

    public static Bundle saveState(SelectPostTagActivity target, Bundle state) {
        return SelectPostTagActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectPostTagActivity target, Bundle state) {
        SelectPostTagActivityBundler.restoreState(target, state);
    }

    public static void inject(SelectCardShowControlsActivity activity) {
        SelectCardShowControlsActivityBundler.Parser parser = SelectCardShowControlsActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * The selected id list is given as an ArrayList<String>, together with an event bus id and a
     * card display type string.
     */
    public static SelectCardShowControlsActivityBundler.Builder selectCardShowControlsActivity(ArrayList<String> mSelectedIds, String mEventBusId, String mAppCardShowType, WorkSheetView mWorkSheetView) {
        return SelectCardShowControlsActivityBundler.build().mSelectedIds(mSelectedIds).mEventBusId(mEventBusId).mAppCardShowType(mAppCardShowType).mWorkSheetView(mWorkSheetView);
    }

    public static Bundle saveState(SelectCardShowControlsActivity target, Bundle state) {
        return SelectCardShowControlsActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectCardShowControlsActivity target, Bundle state) {
        SelectCardShowControlsActivityBundler.restoreState(target, state);
    }

    public static void inject(GoToSystemNotifySettingActivity activity) {
        GoToSystemNotifySettingActivityBundler.Parser parser = GoToSystemNotifySettingActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    public static GoToSystemNotifySettingActivityBundler.Builder goToSystemNotifySettingActivity() {
        return GoToSystemNotifySettingActivityBundler.build();
    }

    public static Bundle saveState(GoToSystemNotifySettingActivity target, Bundle state) {
        return GoToSystemNotifySettingActivityBundler.saveState(target, state);
    }

    public static void restoreState(GoToSystemNotifySettingActivity target, Bundle state) {
        GoToSystemNotifySettingActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetTableViewFullActivity activity) {
        WorkSheetTableViewFullActivityBundler.Parser parser = WorkSheetTableViewFullActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    public static WorkSheetTableViewFullActivityBundler.Builder workSheetTableViewFullActivity(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView, boolean mCanAddRecord, boolean isAppExpire, WorkSheetFilterItem mNavWorkSheetFilterItem) {
        // isAppExpire is the one setter in this chain without the m prefix. All six values are set
        // on every call, so a null view or filter item is passed along as given.
        return WorkSheetTableViewFullActivityBundler.build().mAppId(mAppId).mAppWorkSheet(mAppWorkSheet).mWorkSheetView(mWorkSheetView).mCanAddRecord(mCanAddRecord).isAppExpire(isAppExpire).mNavWorkSheetFilterItem(mNavWorkSheetFilterItem);
    }

    public static Bundle saveState(WorkSheetTableViewFullActivity target, Bundle state) {
        return WorkSheetTableViewFullActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetTableViewFullActivity target, Bundle state) {
        WorkSheetTableViewFullActivityBundler.restoreState(target, state);
    }

    public static void inject(KcSelectPicActivity activity) {
        KcSelectPicActivityBundler.Parser parser = KcSelectPicActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    public static KcSelectPicActivityBundler.Builder kcSelectPicActivity(Class mClass, String mId) {
        // The class and id parameters are stored through fromClass and fromId, not mClass and mId.
        // Code reading these values on the activity side must use the names the generated class
        // declares.
        return KcSelectPicActivityBundler.build().fromClass(mClass).fromId(mId);
    }

    public static Bundle saveState(KcSelectPicActivity target, Bundle state) {
        return KcSelectPicActivityBundler.saveState(target, state);
    }

    public static void restoreState(KcSelectPicActivity target, Bundle state) {
        KcSelectPicActivityBundler.restoreState(target, state);
    }

    /**
     * Copies intent extras into the activity's fields when any are present. Only this inject
     * overload is provided for this activity in this class.
     */
    public static void inject(AddressDetailinfoActivity activity) {
        AddressDetailinfoActivityBundler.Parser parser = AddressDetailinfoActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    // The builder setter for the load flag is named needLoadFromNet while the parameter is
    // mNeedLoadFromNet, so a search for one name will not find the other. Arguments are applied in
    // the order listed, and each call only sets its own value, so the order has no effect on the
    // result.
    public static WorkflowProgressV2FragmentBundler.Builder workflowProgressV2Fragment(ArrayList<WorkflowBean> mWorkflowBeans,NewWorkflowDetailInfoEntity mEntity,boolean mNeedLoadFromNet,boolean mIsAppAdmin,boolean mIsFromRow,int mInnerClickPos) {
        return WorkflowProgressV2FragmentBundler.build()
                .mWorkflowBeans(mWorkflowBeans)
                .mEntity(mEntity)
                .needLoadFromNet(mNeedLoadFromNet)
                .mIsAppAdmin(mIsAppAdmin)
                .mIsFromRow(mIsFromRow)
                .mInnerClickPos(mInnerClickPos);
    }

    // Writes the fragment's tracked fields into the given bundle and returns it, so the result can
    // be used directly in onSaveInstanceState. Pair every call with restoreState on the same type,
    // otherwise saved values are written but never read back.
    public static Bundle saveState(WorkflowProgressV2Fragment fragment, Bundle bundle) {
        return WorkflowProgressV2FragmentBundler.saveState(fragment, bundle);
    }

    // Reads back what saveState wrote; pass the Bundle given to onCreate or onViewStateRestored.
    // When the framework supplies no saved state this is a fresh start and the delegated call
    // decides how null is handled.
    public static void restoreState(WorkflowProgressV2Fragment fragment, Bundle savedInstanceState) {
        WorkflowProgressV2FragmentBundler.restoreState(fragment, savedInstanceState);
    }

    // Reads arguments only through the Bundle set on the fragment, so a fragment created without
    // arguments, or with an empty argument bundle, gives a parser that reports isNull and the
    // fragment's fields keep their declared defaults. Call this after the framework has attached
    // the arguments, typically in onCreate, and before any field it fills is read.
    public static void inject(WorkflowProgressV2Fragment fragment) {
        WorkflowProgressV2FragmentBundler.Parser mParser = WorkflowProgressV2FragmentBundler.parse(fragment.getArguments());
        // This guard makes injection a no-op instead of a failure when there is nothing to parse,
        // so callers may call inject unconditionally on every creation path.
        if (!mParser.isNull()) {
            mParser.into(fragment);
        }
    }

    // Takes no arguments, so the returned builder starts empty and any values must be set on the
    // builder itself before building.
    public static RegisterAccountFragmentBundler.Builder registerAccountFragment() {
        return RegisterAccountFragmentBundler.build();
    }

    public static Bundle saveState(RegisterAccountFragment fragment, Bundle bundle) {
        return RegisterAccountFragmentBundler.saveState(fragment, bundle);
    }

    public static void restoreState(RegisterAccountFragment fragment, Bundle savedInstanceState) {
        RegisterAccountFragmentBundler.restoreState(fragment, savedInstanceState);
    }

    public static void inject(RegisterAccountFragment fragment) {
        RegisterAccountFragmentBundler.Parser mParser = RegisterAccountFragmentBundler.parse(fragment.getArguments());
        if (!mParser.isNull()) {
            mParser.into(fragment);
        }
    }

    // mClass is a raw Class, so no type check limits which class is passed; the receiving fragment
    // must accept whatever is given here.
    public static WorksheetTimeFiledFragmentBundler.Builder worksheetTimeFiledFragment(Class mClass,String mId,WorksheetTemplateControl mTemplateControl) {
        return WorksheetTimeFiledFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorksheetTimeFiledFragment fragment, Bundle bundle) {
        return WorksheetTimeFiledFragmentBundler.saveState(fragment, bundle);
    }

    public static void restoreState(WorksheetTimeFiledFragment fragment, Bundle savedInstanceState) {
        WorksheetTimeFiledFragmentBundler.restoreState(fragment, savedInstanceState);
    }

    public static void inject(WorksheetTimeFiledFragment fragment) {
        WorksheetTimeFiledFragmentBundler.Parser mParser = WorksheetTimeFiledFragmentBundler.parse(fragment.getArguments());
        if (!mParser.isNull()) {
            mParser.into(fragment);
        }
    }

    // No values are preset; callers add them on the returned builder.
    public static ProjectOfCompanyFragmentBundler.Builder projectOfCompanyFragment() {
        return ProjectOfCompanyFragmentBundler.build();
    }

    public static Bundle saveState(ProjectOfCompanyFragment fragment, Bundle bundle) {
        return ProjectOfCompanyFragmentBundler.saveState(fragment, bundle);
    }

    public static void restoreState(ProjectOfCompanyFragment fragment, Bundle savedInstanceState) {
        ProjectOfCompanyFragmentBundler.restoreState(fragment, savedInstanceState);
    }

    public static void inject(ProjectOfCompanyFragment fragment) {
        ProjectOfCompanyFragmentBundler.Parser mParser = ProjectOfCompanyFragmentBundler.parse(fragment.getArguments());
        if (!mParser.isNull()) {
            mParser.into(fragment);
        }
    }

    // Starts an empty builder; values, if any, are set by the caller.
    public static SelectableFieldFragmentBundler.Builder selectableFieldFragment() {
        return SelectableFieldFragmentBundler.build();
    }

    public static Bundle saveState(SelectableFieldFragment fragment, Bundle bundle) {
        return SelectableFieldFragmentBundler.saveState(fragment, bundle);
    }

    public static void restoreState(SelectableFieldFragment fragment, Bundle savedInstanceState) {
        SelectableFieldFragmentBundler.restoreState(fragment, savedInstanceState);
    }

    public static void inject(SelectableFieldFragment fragment) {
        SelectableFieldFragmentBundler.Parser mParser = SelectableFieldFragmentBundler.parse(fragment.getArguments());
        if (!mParser.isNull()) {
            mParser.into(fragment);
        }
    }

    // The expiry flag goes through a setter named isAppExpire, not mIsAppExpire, and sits between
    // two other booleans of the same type; a swapped argument here compiles silently.
    public static WorkSheetGroupFilterRowListActivityBundler.Builder workSheetGroupFilterRowListActivity(String mAppId,AppWorkSheet mAppWorkSheet,WorkSheetView mWorkSheetView,ArrayList<WorkSheetControlPermission> mControlPermissions,boolean mIsAppExpire,boolean mIsAppLock,WorkSheetFilterItem mWorkSheetFilterItem) {
        return WorkSheetGroupFilterRowListActivityBundler.build()
                .mAppId(mAppId)
                .mAppWorkSheet(mAppWorkSheet)
                .mWorkSheetView(mWorkSheetView)
                .mControlPermissions(mControlPermissions)
                .isAppExpire(mIsAppExpire)
                .mIsAppLock(mIsAppLock)
                .mWorkSheetFilterItem(mWorkSheetFilterItem);
    }

    public static Bundle saveState(WorkSheetGroupFilterRowListActivity activity, Bundle bundle) {
        return WorkSheetGroupFilterRowListActivityBundler.saveState(activity, bundle);
    }

    public static void restoreState(WorkSheetGroupFilterRowListActivity activity, Bundle savedInstanceState) {
        WorkSheetGroupFilterRowListActivityBundler.restoreState(activity, savedInstanceState);
    }

    // Activities are parsed from their launching Intent rather than from fragment arguments, so
    // values must be put on the Intent by the matching builder; extras added by other means under
    // different keys are not picked up.
    public static void inject(WorkSheetGroupFilterRowListActivity activity) {
        WorkSheetGroupFilterRowListActivityBundler.Parser mParser = WorkSheetGroupFilterRowListActivityBundler.parse(activity.getIntent());
        // Skipping on isNull leaves every field at its default when the activity is started
        // without this bundler's extras, for example from a plain Intent.
        if (!mParser.isNull()) {
            mParser.into(activity);
        }
    }

    // Starts an empty builder; the activity receives only what the caller sets on it.
    public static NewAddProjectActivityBundler.Builder newAddProjectActivity() {
        return NewAddProjectActivityBundler.build();
    }

    public static Bundle saveState(NewAddProjectActivity activity, Bundle bundle) {
        return NewAddProjectActivityBundler.saveState(activity, bundle);
    }

    public static void restoreState(NewAddProjectActivity activity, Bundle savedInstanceState) {
        NewAddProjectActivityBundler.restoreState(activity, savedInstanceState);
    }

    public static void inject(NewAddProjectActivity activity) {
        NewAddProjectActivityBundler.Parser mParser = NewAddProjectActivityBundler.parse(activity.getIntent());
        if (!mParser.isNull()) {
            mParser.into(activity);
        }
    }

    // All eight values are set in one chain; passing the two booleans mIsAppLock and mIsExpire in
    // swapped order compiles without complaint because they share a type, so check argument order
    // at call sites.
    public static WorkSheetStageViewRecordFullScreenActivityBundler.Builder workSheetStageViewRecordFullScreenActivity(String mAppId,AppWorkSheet mAppWorkSheet,WorkSheetView mWorkSheetView,ArrayList<WorkSheetControlPermission> mControlPermissions,boolean mHasOneMoreView,WorksheetTemplateControl mViewGroupControl,boolean mIsAppLock,boolean mIsExpire) {
        return WorkSheetStageViewRecordFullScreenActivityBundler.build()
                .mAppId(mAppId)
                .mAppWorkSheet(mAppWorkSheet)
                .mWorkSheetView(mWorkSheetView)
                .mControlPermissions(mControlPermissions)
                .mHasOneMoreView(mHasOneMoreView)
                .mViewGroupControl(mViewGroupControl)
                .mIsAppLock(mIsAppLock)
                .mIsExpire(mIsExpire);
    }

    public static Bundle saveState(WorkSheetStageViewRecordFullScreenActivity activity, Bundle bundle) {
        return WorkSheetStageViewRecordFullScreenActivityBundler.saveState(activity, bundle);
    }

    public static void restoreState(WorkSheetStageViewRecordFullScreenActivity activity, Bundle savedInstanceState) {
        WorkSheetStageViewRecordFullScreenActivityBundler.restoreState(activity, savedInstanceState);
    }

    public static void inject(WorkSheetStageViewRecordFullScreenActivity activity) {
        WorkSheetStageViewRecordFullScreenActivityBundler.Parser mParser = WorkSheetStageViewRecordFullScreenActivityBundler.parse(activity.getIntent());
        if (!mParser.isNull()) {
            mParser.into(activity);
        }
    }

    // mItems and mWorkSheetReport travel together with the template entity and worksheet id; all
    // four are set here so a caller cannot forget one of them when opening the filter screen.
    public static WorkSheetReportFilterActivityBundler.Builder workSheetReportFilterActivity(WorksheetTemplateEntity mWorksheetTemplateEntity,ArrayList<WorkSheetFilterItem> mItems,WorkSheetReport mWorkSheetReport,String mWorkSheetId) {
        return WorkSheetReportFilterActivityBundler.build()
                .mWorksheetTemplateEntity(mWorksheetTemplateEntity)
                .mItems(mItems)
                .mWorkSheetReport(mWorkSheetReport)
                .mWorkSheetId(mWorkSheetId);
    }

    public static Bundle saveState(WorkSheetReportFilterActivity activity, Bundle bundle) {
        return WorkSheetReportFilterActivityBundler.saveState(activity, bundle);
    }

    public static void restoreState(WorkSheetReportFilterActivity activity, Bundle savedInstanceState) {
        WorkSheetReportFilterActivityBundler.restoreState(activity, savedInstanceState);
    }

    public static void inject(WorkSheetReportFilterActivity activity) {
        WorkSheetReportFilterActivityBundler.Parser mParser = WorkSheetReportFilterActivityBundler.parse(activity.getIntent());
        if (!mParser.isNull()) {
            mParser.into(activity);
        }
    }

    // Both a project id and an app id are passed along with the selected app object, so the ids
    // and mSelectedApp should describe the same app to keep the screen consistent.
    public static SelectWorkFlowAppProcessFragmentBundler.Builder selectWorkFlowAppProcessFragment(String mProjectId,String mAppId,HomeApp mSelectedApp,WorkFlowToDoFilterAppProcess mWorkFlowToDoFilterAppProcess) {
        return SelectWorkFlowAppProcessFragmentBundler.build()
                .mProjectId(mProjectId)
                .mAppId(mAppId)
                .mSelectedApp(mSelectedApp)
                .mWorkFlowToDoFilterAppProcess(mWorkFlowToDoFilterAppProcess);
    }

    public static Bundle saveState(SelectWorkFlowAppProcessFragment fragment, Bundle bundle) {
        return SelectWorkFlowAppProcessFragmentBundler.saveState(fragment, bundle);
    }

    public static void restoreState(SelectWorkFlowAppProcessFragment fragment, Bundle savedInstanceState) {
        SelectWorkFlowAppProcessFragmentBundler.restoreState(fragment, savedInstanceState);
    }

    public static void inject(SelectWorkFlowAppProcessFragment fragment) {
        SelectWorkFlowAppProcessFragmentBundler.Parser mParser = SelectWorkFlowAppProcessFragmentBundler.parse(fragment.getArguments());
        if (!mParser.isNull()) {
            mParser.into(fragment);
        }
    }

    // mTitle, the list of workflow beans and the app are all set in a single chain.
    public static WorkflowProgressFragmentBundler.Builder workflowProgressFragment(String mTitle,ArrayList<WorkflowBean> mWorkflowBeans,HomeApp mApp) {
        return WorkflowProgressFragmentBundler.build()
                .mTitle(mTitle)
                .mWorkflowBeans(mWorkflowBeans)
                .mApp(mApp);
    }

    public static Bundle saveState(WorkflowProgressFragment fragment, Bundle bundle) {
        return WorkflowProgressFragmentBundler.saveState(fragment, bundle);
    }

    public static void restoreState(WorkflowProgressFragment fragment, Bundle savedInstanceState) {
        WorkflowProgressFragmentBundler.restoreState(fragment, savedInstanceState);
    }

    public static void inject(WorkflowProgressFragment fragment) {
        WorkflowProgressFragmentBundler.Parser mParser = WorkflowProgressFragmentBundler.parse(fragment.getArguments());
        if (!mParser.isNull()) {
            mParser.into(fragment);
        }
    }

    // mEventBusId is carried alongside the list so the opened activity and its caller can agree on
    // one identifier for the event channel.
    public static NewWorkSheetBtnListActivityBundler.Builder newWorkSheetBtnListActivity(ArrayList<WorkSheetRowBtn> mDataList,String mEventBusId) {
        return NewWorkSheetBtnListActivityBundler.build()
                .mDataList(mDataList)
                .mEventBusId(mEventBusId);
    }

    public static Bundle saveState(NewWorkSheetBtnListActivity activity, Bundle bundle) {
        return NewWorkSheetBtnListActivityBundler.saveState(activity, bundle);
    }

    public static void restoreState(NewWorkSheetBtnListActivity activity, Bundle savedInstanceState) {
        NewWorkSheetBtnListActivityBundler.restoreState(activity, savedInstanceState);
    }

    public static void inject(NewWorkSheetBtnListActivity activity) {
        NewWorkSheetBtnListActivityBundler.Parser mParser = NewWorkSheetBtnListActivityBundler.parse(activity.getIntent());
        if (!mParser.isNull()) {
            mParser.into(activity);
        }
    }

    // Only the template control is carried; every other field of the activity keeps its default.
    public static SelectWorkSheetMemberFiledDefaultStyleActivityBundler.Builder selectWorkSheetMemberFiledDefaultStyleActivity(WorksheetTemplateControl mTemplateControl) {
        return SelectWorkSheetMemberFiledDefaultStyleActivityBundler.build()
                .mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(SelectWorkSheetMemberFiledDefaultStyleActivity activity, Bundle bundle) {
        return SelectWorkSheetMemberFiledDefaultStyleActivityBundler.saveState(activity, bundle);
    }

    public static void restoreState(SelectWorkSheetMemberFiledDefaultStyleActivity activity, Bundle savedInstanceState) {
        SelectWorkSheetMemberFiledDefaultStyleActivityBundler.restoreState(activity, savedInstanceState);
    }

    public static void inject(SelectWorkSheetMemberFiledDefaultStyleActivity activity) {
        SelectWorkSheetMemberFiledDefaultStyleActivityBundler.Parser mParser = SelectWorkSheetMemberFiledDefaultStyleActivityBundler.parse(activity.getIntent());
        if (!mParser.isNull()) {
            mParser.into(activity);
        }
    }

    // mSelectPosition is passed as a String, so the current position is handed over in text form
    // rather than as a number.
    public static SelectCoverPositionActivityBundler.Builder selectCoverPositionActivity(String mEventBusId,String mSelectPosition,WorkSheetView mWorkSheetView) {
        return SelectCoverPositionActivityBundler.build()
                .mEventBusId(mEventBusId)
                .mSelectPosition(mSelectPosition)
                .mWorkSheetView(mWorkSheetView);
    }

    public static Bundle saveState(SelectCoverPositionActivity activity, Bundle bundle) {
        return SelectCoverPositionActivityBundler.saveState(activity, bundle);
    }

    public static void restoreState(SelectCoverPositionActivity activity, Bundle savedInstanceState) {
        SelectCoverPositionActivityBundler.restoreState(activity, savedInstanceState);
    }

    public static void inject(SelectCoverPositionActivity activity) {
        SelectCoverPositionActivityBundler.Parser mParser = SelectCoverPositionActivityBundler.parse(activity.getIntent());
        if (!mParser.isNull()) {
            mParser.into(activity);
        }
    }

    // The parameter mProjectId is stored through a setter named projectId, so the field name on
    // the activity side follows the setter, not this parameter.
    public static ProjectDetailInfoActivityBundler.Builder projectDetailInfoActivity(String mProjectId) {
        return ProjectDetailInfoActivityBundler.build()
                .projectId(mProjectId);
    }

    public static Bundle saveState(ProjectDetailInfoActivity activity, Bundle bundle) {
        return ProjectDetailInfoActivityBundler.saveState(activity, bundle);
    }

    public static void restoreState(ProjectDetailInfoActivity activity, Bundle savedInstanceState) {
        ProjectDetailInfoActivityBundler.restoreState(activity, savedInstanceState);
    }

    public static void inject(ProjectDetailInfoActivity activity) {
        ProjectDetailInfoActivityBundler.Parser mParser = ProjectDetailInfoActivityBundler.parse(activity.getIntent());
        if (!mParser.isNull()) {
            mParser.into(activity);
        }
    }

    // Starts an empty builder for the dialog fragment; nothing is preset.
    public static CountrySelectDialogFragmentBundler.Builder countrySelectDialogFragment() {
        return CountrySelectDialogFragmentBundler.build();
    }

    public static Bundle saveState(CountrySelectDialogFragment fragment, Bundle bundle) {
        return CountrySelectDialogFragmentBundler.saveState(fragment, bundle);
    }

    public static void restoreState(CountrySelectDialogFragment fragment, Bundle savedInstanceState) {
        CountrySelectDialogFragmentBundler.restoreState(fragment, savedInstanceState);
    }

    public static void inject(CountrySelectDialogFragment fragment) {
        CountrySelectDialogFragmentBundler.Parser mParser = CountrySelectDialogFragmentBundler.parse(fragment.getArguments());
        if (!mParser.isNull()) {
            mParser.into(fragment);
        }
    }

    // Carries only the unread count object to the fragment.
    public static NewWorkFlowToDoFragmentBundler.Builder newWorkFlowToDoFragment(WorkFlowUnreadCount mWorkFlowUnreadCount) {
        return NewWorkFlowToDoFragmentBundler.build()
                .mWorkFlowUnreadCount(mWorkFlowUnreadCount);
    }

    public static Bundle saveState(NewWorkFlowToDoFragment fragment, Bundle bundle) {
        return NewWorkFlowToDoFragmentBundler.saveState(fragment, bundle);
    }

    public static void restoreState(NewWorkFlowToDoFragment fragment, Bundle savedInstanceState) {
        NewWorkFlowToDoFragmentBundler.restoreState(fragment, savedInstanceState);
    }

    public static void inject(NewWorkFlowToDoFragment fragment) {
        NewWorkFlowToDoFragmentBundler.Parser mParser = NewWorkFlowToDoFragmentBundler.parse(fragment.getArguments());
        if (!mParser.isNull()) {
            mParser.into(fragment);
        }
    }

    // mHideControlIds lists control ids by String; an empty list is a valid value distinct from
    // passing null.
    public static SelectCardCoverActivityBundler.Builder selectCardCoverActivity(String mEventBusId,WorkSheetView mWorkSheetView,ArrayList<String> mHideControlIds) {
        return SelectCardCoverActivityBundler.build()
                .mEventBusId(mEventBusId)
                .mWorkSheetView(mWorkSheetView)
                .mHideControlIds(mHideControlIds);
    }

    public static Bundle saveState(SelectCardCoverActivity activity, Bundle bundle) {
        return SelectCardCoverActivityBundler.saveState(activity, bundle);
    }

    public static void restoreState(SelectCardCoverActivity activity, Bundle savedInstanceState) {
        SelectCardCoverActivityBundler.restoreState(activity, savedInstanceState);
    }

    public static void inject(SelectCardCoverActivity activity) {
        SelectCardCoverActivityBundler.Parser mParser = SelectCardCoverActivityBundler.parse(activity.getIntent());
        if (!mParser.isNull()) {
            mParser.into(activity);
        }
    }

    // Both the task id and the task name are set so the fragment can show the name without a
    // lookup.
    public static TaskFileFragmentBundler.Builder taskFileFragment(String mTaskId,String mTaskName) {
        return TaskFileFragmentBundler.build()
                .mTaskId(mTaskId)
                .mTaskName(mTaskName);
    }

    // Writes the fragment's tracked fields into the bundle and returns that bundle.
    public static Bundle saveState(TaskFileFragment fragment, Bundle bundle) {
        return TaskFileFragmentBundler.saveState(fragment, bundle);
    }

    public static void inject(TaskFileFragment fragment) {
        TaskFileFragmentBundler.Parser parser = TaskFileFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    // Latitude and longitude are passed as doubles in that order; swapping them still compiles
    // because both share a type, so call sites must keep lat before lng. mCoordinate is a separate
    // String passed with them.
    public static AddressDetailinfoActivityBundler.Builder addressDetailinfoActivity(double mLat,double mLng,String mTitle,String mAddress,String mCoordinate) {
        return AddressDetailinfoActivityBundler.build()
                .mLat(mLat)
                .mLng(mLng)
                .mTitle(mTitle)
                .mAddress(mAddress)
                .mCoordinate(mCoordinate);
    }

    // Saves the activity's tracked fields into the given bundle and returns it for use in
    // onSaveInstanceState.
    public static Bundle saveState(AddressDetailinfoActivity activity, Bundle bundle) {
        return AddressDetailinfoActivityBundler.saveState(activity, bundle);
    }

    // Restores what saveState wrote; use the Bundle handed to onCreate.
    public static void restoreState(AddressDetailinfoActivity activity, Bundle savedInstanceState) {
        AddressDetailinfoActivityBundler.restoreState(activity, savedInstanceState);
    }

	/**
	 * Restores saved instance state into a TaskFileFragment. It sits apart from the restoreState
	 * group further down, and it is the only method in this file for that fragment type.
	 */
	public static void restoreState(TaskFileFragment target, Bundle savedState) {
        TaskFileFragmentBundler.restoreState(target, savedState);
    }

	/**
	 * Activity inject methods read from target.getIntent(), so they take effect only once the
	 * activity's intent is available. When the parser reports isNull, into() is skipped and the
	 * target's fields keep whatever values they already held.
	 */
	public static void inject(LoginActivity target) {
        LoginActivityBundler.Parser parser = LoginActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(UnLinkedTaskActivity target) {
        UnLinkedTaskActivityBundler.Parser parser = UnLinkedTaskActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }
	/**
	 * Fragment inject methods read from getArguments() rather than an intent. The arguments must
	 * therefore be set before this runs, or the parser has nothing to read and the fields are left
	 * alone.
	 */
	public static void inject(WorkSheetRichTextFiledDetailFragment target) {
        WorkSheetRichTextFiledDetailFragmentBundler.Parser parser = WorkSheetRichTextFiledDetailFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(DelegateListActivity target) {
        DelegateListActivityBundler.Parser parser = DelegateListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(SelectWorkSheetGradeViewFiledActivity target) {
        SelectWorkSheetGradeViewFiledActivityBundler.Parser parser = SelectWorkSheetGradeViewFiledActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(BindEmailFragment target) {
        BindEmailFragmentBundler.Parser parser = BindEmailFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(TaskCommentFragment target) {
        TaskCommentFragmentBundler.Parser parser = TaskCommentFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(InviteContactsActivity target) {
        InviteContactsActivityBundler.Parser parser = InviteContactsActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(ScheduleCalendarFragment target) {
        ScheduleCalendarFragmentBundler.Parser parser = ScheduleCalendarFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(FolderMemberActivity target) {
        FolderMemberActivityBundler.Parser parser = FolderMemberActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(ScheduleCategoryEditActivity target) {
        ScheduleCategoryEditActivityBundler.Parser parser = ScheduleCategoryEditActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(AddFieldActivity target) {
        AddFieldActivityBundler.Parser parser = AddFieldActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(EditFiledDetailActivity target) {
        EditFiledDetailActivityBundler.Parser parser = EditFiledDetailActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }
	/**
	 * A service has no getIntent(), so the caller passes the Intent it received, for example from
	 * onHandleIntent. If that intent is null or carries no extras, the isNull check leaves the
	 * service unchanged.
	 */
	public static void inject(OnBoardIntentService target, Intent intent) {
        OnBoardIntentServiceBundler.Parser parser = OnBoardIntentServiceBundler.parse(intent);
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(PageDialogActivity target) {
        PageDialogActivityBundler.Parser parser = PageDialogActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(NodeListActivity target) {
        NodeListActivityBundler.Parser parser = NodeListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(SelectWorkSheetStageViewFiledActivity target) {
        SelectWorkSheetStageViewFiledActivityBundler.Parser parser = SelectWorkSheetStageViewFiledActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(MessageSystemActivity target) {
        MessageSystemActivityBundler.Parser parser = MessageSystemActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(ChatSelectActivity target) {
        ChatSelectActivityBundler.Parser parser = ChatSelectActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(Camera2PicListPreviewActivity target) {
        Camera2PicListPreviewActivityBundler.Parser parser = Camera2PicListPreviewActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(ScheduleUnconfirmedFragment target) {
        ScheduleUnconfirmedFragmentBundler.Parser parser = ScheduleUnconfirmedFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(FilePreviewActivity target) {
        FilePreviewActivityBundler.Parser parser = FilePreviewActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }
	public static void inject(ScheduleDateSelectListFragment target) {
        ScheduleDateSelectListFragmentBundler.Parser parser = ScheduleDateSelectListFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }
	
	/**
	 * Builder factories with no parameters leave every value optional. Callers chain any setters
	 * they need onto the returned Builder before building the Intent or arguments.
	 */
	public static LoginActivityBundler.Builder loginActivity() {
        return LoginActivityBundler.build();
    }
	public static UnLinkedTaskActivityBundler.Builder unLinkedTaskActivity() {
        return UnLinkedTaskActivityBundler.build();
    }
	/**
	 * Builder factories that take parameters fill those values up front, so callers cannot forget
	 * them. The remaining optional values can still be chained onto the returned Builder.
	 */
	public static WorkSheetRichTextFiledDetailFragmentBundler.Builder workSheetRichTextFiledDetailFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorkSheetRichTextFiledDetailFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
    }
	public static DelegateListActivityBundler.Builder delegateListActivity() {
        return DelegateListActivityBundler.build();
    }
	/**
	 * This factory's parameter list matches the stage-view factory below one for one. When a value
	 * is added to one, keep the other in step if callers are meant to switch between them.
	 */
	public static SelectWorkSheetGradeViewFiledActivityBundler.Builder selectWorkSheetGradeViewFiledActivity(WorksheetTemplateEntity mWorksheetTemplateEntity, String mSelectedControlId, boolean mIsAdd, String mProjectId, String mAppId, String mWorkSheetId, String mId, Class mClass) {
        return SelectWorkSheetGradeViewFiledActivityBundler.build().mWorksheetTemplateEntity(mWorksheetTemplateEntity).mSelectedControlId(mSelectedControlId).mIsAdd(mIsAdd).mProjectId(mProjectId).mAppId(mAppId).mWorkSheetId(mWorkSheetId).mId(mId).mClass(mClass);
    }
	public static BindEmailFragmentBundler.Builder bindEmailFragment() {
        return BindEmailFragmentBundler.build();
    }
	public static TaskCommentFragmentBundler.Builder taskCommentFragment(String mTaskId, String mTaskName) {
        return TaskCommentFragmentBundler.build().mTaskId(mTaskId).mTaskName(mTaskName);
    }
	/**
	 * inviteType and sourceId are always set on the Builder. Callers must still supply any other
	 * values the invite screen reads.
	 */
	public static InviteContactsActivityBundler.Builder inviteContactsActivity(int inviteType, String sourceId) {
        return InviteContactsActivityBundler.build().inviteType(inviteType).sourceId(sourceId);
    }
	public static ScheduleCalendarFragmentBundler.Builder scheduleCalendarFragment() {
        return ScheduleCalendarFragmentBundler.build();
    }
	public static FolderMemberActivityBundler.Builder folderMemberActivity(String mRootId) {
        return FolderMemberActivityBundler.build().mRootId(mRootId);
    }
	public static ScheduleCategoryEditActivityBundler.Builder scheduleCategoryEditActivity() {
        return ScheduleCategoryEditActivityBundler.build();
    }
	public static AddFieldActivityBundler.Builder addFieldActivity(Class mClass, String mId, boolean mHasCompany) {
        return AddFieldActivityBundler.build().mClass(mClass).mId(mId).mHasCompany(mHasCompany);
    }
	/**
	 * mControlArrayList is handed to the Builder as the ArrayList given, and this method never
	 * copies it. Whether it is copied later depends on the generated Bundler.
	 */
	public static EditFiledDetailActivityBundler.Builder editFiledDetailActivity(Class mClass, String mId, WorksheetTemplateControl mTemplateControl, ArrayList<WorksheetTemplateControl> mControlArrayList) {
        return EditFiledDetailActivityBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl).mControlArrayList(mControlArrayList);
    }
	public static OnBoardIntentServiceBundler.Builder onBoardIntentService() {
        return OnBoardIntentServiceBundler.build();
    }
	/**
	 * Sets event, mode and mClass before returning the Builder. What each mode value means is
	 * decided by the receiving activity.
	 */
	public static PageDialogActivityBundler.Builder pageDialogActivity(EventWorkFlowPushSocket event, int mode, Class mClass) {
        return PageDialogActivityBundler.build().event(event).mode(mode).mClass(mClass);
    }
	public static NodeListActivityBundler.Builder nodeListActivity(int type) {
        return NodeListActivityBundler.build().type(type);
    }
	/**
	 * Same parameter set as the grade-view factory above, so the two target screens receive their
	 * inputs identically.
	 */
	public static SelectWorkSheetStageViewFiledActivityBundler.Builder selectWorkSheetStageViewFiledActivity(WorksheetTemplateEntity mWorksheetTemplateEntity, String mSelectedControlId, boolean mIsAdd, String mProjectId, String mAppId, String mWorkSheetId, String mId, Class mClass) {
        return SelectWorkSheetStageViewFiledActivityBundler.build().mWorksheetTemplateEntity(mWorksheetTemplateEntity).mSelectedControlId(mSelectedControlId).mIsAdd(mIsAdd).mProjectId(mProjectId).mAppId(mAppId).mWorkSheetId(mWorkSheetId).mId(mId).mClass(mClass);
    }
	public static MessageSystemActivityBundler.Builder messageSystemActivity() {
        return MessageSystemActivityBundler.build();
    }
	public static ChatSelectActivityBundler.Builder chatSelectActivity(int mFromSourceType, String mId, Class mClass) {
        return ChatSelectActivityBundler.build().mFromSourceType(mFromSourceType).mId(mId).mClass(mClass);
    }
	/**
	 * Nine values are set here before the Builder is returned. mIndex is meant to point at an
	 * entry in mDataList, but no bounds check is made at this level.
	 */
	public static Camera2PicListPreviewActivityBundler.Builder camera2PicListPreviewActivity(ArrayList<String> mDataList, int mIndex, int mCallBackMode, Class mClass, String mEventBusId, int mCurrentUiMode, boolean mNewFirst, String mWorkSheetId, WorksheetTemplateControl mControl) {
        return Camera2PicListPreviewActivityBundler.build().mDataList(mDataList).mIndex(mIndex).mCallBackMode(mCallBackMode).mClass(mClass).mEventBusId(mEventBusId).mCurrentUiMode(mCurrentUiMode).mNewFirst(mNewFirst).mWorkSheetId(mWorkSheetId).mControl(mControl);
    }
	public static ScheduleUnconfirmedFragmentBundler.Builder scheduleUnconfirmedFragment() {
        return ScheduleUnconfirmedFragmentBundler.build();
    }
	public static FilePreviewActivityBundler.Builder filePreviewActivity(PreviewFile mPreviewFile, int mFrom) {
        return FilePreviewActivityBundler.build().mPreviewFile(mPreviewFile).mFrom(mFrom);
    }
	/**
	 * Unlike most factories here, this one uses the plain setter names clazz, id and type instead
	 * of the m-prefixed forms.
	 */
	public static ScheduleDateSelectListFragmentBundler.Builder scheduleDateSelectListFragment(Class clazz, String id, int type) {
        return ScheduleDateSelectListFragmentBundler.build().clazz(clazz).id(id).type(type);
    }
	
	/**
	 * saveState methods write the target's bundled fields into state and return the Bundle the
	 * generated Bundler gives back. Callers should use the returned Bundle rather than assuming
	 * state was filled in place.
	 */
	public static Bundle saveState(LoginActivity target, Bundle state) {
        return LoginActivityBundler.saveState(target, state);
    }
	public static Bundle saveState(UnLinkedTaskActivity target, Bundle state) {
        return UnLinkedTaskActivityBundler.saveState(target, state);
    }
	public static Bundle saveState(WorkSheetRichTextFiledDetailFragment target, Bundle state) {
        return WorkSheetRichTextFiledDetailFragmentBundler.saveState(target, state);
    }
	public static Bundle saveState(DelegateListActivity target, Bundle state) {
        return DelegateListActivityBundler.saveState(target, state);
    }
	public static Bundle saveState(SelectWorkSheetGradeViewFiledActivity target, Bundle state) {
        return SelectWorkSheetGradeViewFiledActivityBundler.saveState(target, state);
    }
	public static Bundle saveState(BindEmailFragment target, Bundle state) {
        return BindEmailFragmentBundler.saveState(target, state);
    }
	public static Bundle saveState(TaskCommentFragment target, Bundle state) {
        return TaskCommentFragmentBundler.saveState(target, state);
    }
	public static Bundle saveState(InviteContactsActivity target, Bundle state) {
        return InviteContactsActivityBundler.saveState(target, state);
    }
	public static Bundle saveState(ScheduleCalendarFragment target, Bundle state) {
        return ScheduleCalendarFragmentBundler.saveState(target, state);
    }
	public static Bundle saveState(FolderMemberActivity target, Bundle state) {
        return FolderMemberActivityBundler.saveState(target, state);
    }
	public static Bundle saveState(ScheduleCategoryEditActivity target, Bundle state) {
        return ScheduleCategoryEditActivityBundler.saveState(target, state);
    }
	public static Bundle saveState(AddFieldActivity target, Bundle state) {
        return AddFieldActivityBundler.saveState(target, state);
    }
	public static Bundle saveState(EditFiledDetailActivity target, Bundle state) {
        return EditFiledDetailActivityBundler.saveState(target, state);
    }
	/**
	 * Saving state for a service goes through the same Bundle contract as activities, but the
	 * caller decides when to call it, because a service has no onSaveInstanceState.
	 */
	public static Bundle saveState(OnBoardIntentService target, Bundle state) {
        return OnBoardIntentServiceBundler.saveState(target, state);
    }
	public static Bundle saveState(PageDialogActivity target, Bundle state) {
        return PageDialogActivityBundler.saveState(target, state);
    }
	public static Bundle saveState(NodeListActivity target, Bundle state) {
        return NodeListActivityBundler.saveState(target, state);
    }
	public static Bundle saveState(SelectWorkSheetStageViewFiledActivity target, Bundle state) {
        return SelectWorkSheetStageViewFiledActivityBundler.saveState(target, state);
    }
	public static Bundle saveState(MessageSystemActivity target, Bundle state) {
        return MessageSystemActivityBundler.saveState(target, state);
    }
	public static Bundle saveState(ChatSelectActivity target, Bundle state) {
        return ChatSelectActivityBundler.saveState(target, state);
    }
	public static Bundle saveState(Camera2PicListPreviewActivity target, Bundle state) {
        return Camera2PicListPreviewActivityBundler.saveState(target, state);
    }
	public static Bundle saveState(ScheduleUnconfirmedFragment target, Bundle state) {
        return ScheduleUnconfirmedFragmentBundler.saveState(target, state);
    }
	public static Bundle saveState(FilePreviewActivity target, Bundle state) {
        return FilePreviewActivityBundler.saveState(target, state);
    }
	public static Bundle saveState(ScheduleDateSelectListFragment target, Bundle state) {
        return ScheduleDateSelectListFragmentBundler.saveState(target, state);
    }
	
	/**
	 * restoreState methods read fields back from a Bundle that was produced by the matching
	 * saveState. What happens when state is null, or when a key is missing, is decided by the
	 * generated Bundler.
	 */
	public static void restoreState(LoginActivity target, Bundle state) {
        LoginActivityBundler.restoreState(target, state);
    }
	public static void restoreState(UnLinkedTaskActivity target, Bundle state) {
        UnLinkedTaskActivityBundler.restoreState(target, state);
    }
	public static void restoreState(WorkSheetRichTextFiledDetailFragment target, Bundle state) {
        WorkSheetRichTextFiledDetailFragmentBundler.restoreState(target, state);
    }
	public static void restoreState(DelegateListActivity target, Bundle state) {
        DelegateListActivityBundler.restoreState(target, state);
    }
	public static void restoreState(SelectWorkSheetGradeViewFiledActivity target, Bundle state) {
        SelectWorkSheetGradeViewFiledActivityBundler.restoreState(target, state);
    }
	public static void restoreState(BindEmailFragment target, Bundle state) {
        BindEmailFragmentBundler.restoreState(target, state);
    }
	public static void restoreState(TaskCommentFragment target, Bundle state) {
        TaskCommentFragmentBundler.restoreState(target, state);
    }
	public static void restoreState(InviteContactsActivity target, Bundle state) {
        InviteContactsActivityBundler.restoreState(target, state);
    }
	public static void restoreState(ScheduleCalendarFragment target, Bundle state) {
        ScheduleCalendarFragmentBundler.restoreState(target, state);
    }
	public static void restoreState(FolderMemberActivity target, Bundle state) {
        FolderMemberActivityBundler.restoreState(target, state);
    }
	public static void restoreState(ScheduleCategoryEditActivity target, Bundle state) {
        ScheduleCategoryEditActivityBundler.restoreState(target, state);
    }
	public static void restoreState(AddFieldActivity target, Bundle state) {
        AddFieldActivityBundler.restoreState(target, state);
    }
	public static void restoreState(EditFiledDetailActivity target, Bundle state) {
        EditFiledDetailActivityBundler.restoreState(target, state);
    }
	public static void restoreState(OnBoardIntentService target, Bundle state) {
        OnBoardIntentServiceBundler.restoreState(target, state);
    }
	public static void restoreState(PageDialogActivity target, Bundle state) {
        PageDialogActivityBundler.restoreState(target, state);
    }
	public static void restoreState(NodeListActivity target, Bundle state) {
        NodeListActivityBundler.restoreState(target, state);
    }
	public static void restoreState(SelectWorkSheetStageViewFiledActivity target, Bundle state) {
        SelectWorkSheetStageViewFiledActivityBundler.restoreState(target, state);
    }
	public static void restoreState(MessageSystemActivity target, Bundle state) {
        MessageSystemActivityBundler.restoreState(target, state);
    }
	public static void restoreState(ChatSelectActivity target, Bundle state) {
        ChatSelectActivityBundler.restoreState(target, state);
    }
	public static void restoreState(Camera2PicListPreviewActivity target, Bundle state) {
        Camera2PicListPreviewActivityBundler.restoreState(target, state);
    }
	public static void restoreState(ScheduleUnconfirmedFragment target, Bundle state) {
        ScheduleUnconfirmedFragmentBundler.restoreState(target, state);
    }
	public static void restoreState(FilePreviewActivity target, Bundle state) {
        FilePreviewActivityBundler.restoreState(target, state);
    }
    /**
     * Each factory below takes a screen's arguments and returns that screen's Builder with them
     * already set. Callers can still chain optional setters before starting the screen. Arguments
     * are passed through unchanged; nothing here checks for null or empty values.
     */
    public static SearAddressActivityBundler.Builder searAddressActivity(String keyWords) {
        return SearAddressActivityBundler.build().mKeyWords(keyWords);
    }
    

    public static MessageTaskActivityBundler.Builder messageTaskActivity() {
        return MessageTaskActivityBundler.build();
    }
    

    public static SafetyPasswordFragmentBundler.Builder safetyPasswordFragment() {
        return SafetyPasswordFragmentBundler.build();
    }
    

    /**
     * mSourceClass is stored through the Builder's mClass setter, not a setter of its own name.
     * Use mClass when this value is read back on the target.
     */
    public static FileDispatchShareActivityBundler.Builder fileDispatchShareActivity(Class mSourceClass, PreviewModel mPreviewModel) {
        return FileDispatchShareActivityBundler.build().mClass(mSourceClass).mPreviewModel(mPreviewModel);
    }
    

    /**
     * The chained setters run in parameter order. Each one only records a value, so the order does
     * not change the result.
     */
    public static EditSheetFieldActivityBundler.Builder editSheetFieldActivity(Class mSourceClass, String mId, String mTemplateId, String mProjectId, boolean mHasCompany, WorksheetTemplateEntity mWorksheetTemplateEntity) {
        return EditSheetFieldActivityBundler.build().mClass(mSourceClass).mId(mId).mTemplateId(mTemplateId).mProjectId(mProjectId).mHasCompany(mHasCompany).mWorksheetTemplateEntity(mWorksheetTemplateEntity);
    }
    

    /**
     * The parameter names isMulitipleSelect and mSelectedDepartMents match the Builder's setter
     * names exactly. Renaming one side means renaming the other.
     */
    public static NewSelectDepartmentActivityBundler.Builder newSelectDepartmentActivity(String mProjectId, Class mSourceClass, String mRowId, boolean isMulitipleSelect, ArrayList<SelectDepartment> mSelectedDepartMents, boolean mShowAllGroupDepartment) {
        return NewSelectDepartmentActivityBundler.build().mProjectId(mProjectId).mClass(mSourceClass).mRowId(mRowId).isMulitipleSelect(isMulitipleSelect).mSelectedDepartMents(mSelectedDepartMents).mShowAllGroupDepartment(mShowAllGroupDepartment);
    }
    

    public static WorkSheetCalendarViewErrorFragmentBundler.Builder workSheetCalendarViewErrorFragment(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView, boolean isAdminOrOwner, String mProjectId) {
        return WorkSheetCalendarViewErrorFragmentBundler.build().mAppId(mAppId).mAppWorkSheet(mAppWorkSheet).mWorkSheetView(mWorkSheetView).isAdminOrOwner(isAdminOrOwner).mProjectId(mProjectId);
    }
    

    /**
     * mCurrentScanType is passed as a raw int with no range check here. Any value reaches the
     * Builder unchanged.
     */
    public static SelectTextScanInputTypeActivityBundler.Builder selectTextScanInputTypeActivity(int mCurrentScanType) {
        return SelectTextScanInputTypeActivityBundler.build().mCurrentScanType(mCurrentScanType);
    }
    

    public static AppEntityProjectListActivityBundler.Builder appEntityProjectListActivity(ApkApplication mAppsBean, String mApkName, String mProjectId) {
        return AppEntityProjectListActivityBundler.build().mAppsBean(mAppsBean).mApkName(mApkName).mProjectId(mProjectId);
    }
    

    public static PasswordVerifyFragmentBundler.Builder passwordVerifyFragment(boolean isForPassword) {
        return PasswordVerifyFragmentBundler.build().isForPassword(isForPassword);
    }
    

    /**
     * mDataList and mAllMembers are two separate contact lists. mPermissionType is an unchecked
     * int, and the three SummaryRole arguments are set in the order admin, normal, notify.
     */
    public static WorkSheetNoticeMembersActivityBundler.Builder workSheetNoticeMembersActivity(ArrayList<Contact> mDataList, String mWorkSheetId, SummaryRole mAdminRole, SummaryRole mNormalRole, SummaryRole mNotifyRole, int mPermissionType, ArrayList<Contact> mAllMembers) {
        return WorkSheetNoticeMembersActivityBundler.build().mDataList(mDataList).mWorkSheetId(mWorkSheetId).mAdminRole(mAdminRole).mNormalRole(mNormalRole).mNotifyRole(mNotifyRole).mPermissionType(mPermissionType).mAllMembers(mAllMembers);
    }
    

    /**
     * Factories with no parameters return a bare Builder. Any arguments for those screens must be
     * set on it by the caller.
     */
    public static SelectFolderActivityBundler.Builder selectFolderActivity() {
        return SelectFolderActivityBundler.build();
    }
    

    /**
     * mSelectMode is forwarded as given. Which values are valid is decided by MyGroupFragment.
     */
    public static MyGroupFragmentBundler.Builder myGroupFragment(int mSelectMode) {
        return MyGroupFragmentBundler.build().mSelectMode(mSelectMode);
    }
    

    public static WorkflowProgressFiledLogFragmentBundler.Builder workflowProgressFiledLogFragment(String mAccountName, ArrayList<WorkflowFiledLogEntity> mWorkflowFiledLogEntities) {
        return WorkflowProgressFiledLogFragmentBundler.build().mAccountName(mAccountName).mWorkflowFiledLogEntities(mWorkflowFiledLogEntities);
    }
    

    public static ContactSearchFragmentBundler.Builder contactSearchFragment() {
        return ContactSearchFragmentBundler.build();
    }
    

    public static JoinCompanyActivityBundler.Builder joinCompanyActivity() {
        return JoinCompanyActivityBundler.build();
    }
    

    public static ScheduleMemberFragmentBundler.Builder scheduleMemberFragment(ScheduleDetailVM mScheduleDetailVM) {
        return ScheduleMemberFragmentBundler.build().mScheduleDetailVM(mScheduleDetailVM);
    }
    

    /**
     * isAppExpire is the last setter in the chain. Apart from that, this mirrors
     * workSheetCalendarViewErrorFragment for the app id, worksheet and view arguments.
     */
    public static NewWorkSheetViewRecordListFragmentBundler.Builder newWorkSheetViewRecordListFragment(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView, ArrayList<WorkSheetControlPermission> mControlPermissions, boolean isAppExpire) {
        return NewWorkSheetViewRecordListFragmentBundler.build().mAppId(mAppId).mAppWorkSheet(mAppWorkSheet).mWorkSheetView(mWorkSheetView).mControlPermissions(mControlPermissions).isAppExpire(isAppExpire);
    }
    

    public static SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler.Builder selectWorkSheetViewCalendarOnlyShowWorkDayActivity() {
        return SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler.build();
    }
    

    public static WorkSheetCheckboxFieldFragmentBundler.Builder workSheetCheckboxFieldFragment(Class mSourceClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorkSheetCheckboxFieldFragmentBundler.build().mClass(mSourceClass).mId(mId).mTemplateControl(mTemplateControl);
    }
    

    /**
     * Inject methods for activities read the Intent that started them, while those for fragments
     * read getArguments(). A screen that moves between being an activity and a fragment must
     * switch which source its overload reads.
     */
    public static void inject(SearAddressActivity target) {
        SearAddressActivityBundler.Parser parser = SearAddressActivityBundler.parse(target.getIntent());
        // A null parser means no arguments were supplied. In that case the target's fields keep
        // their declared defaults instead of being overwritten, so call inject only after those
        // defaults are in place.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    public static void inject(MessageTaskActivity target) {
        MessageTaskActivityBundler.Parser parser = MessageTaskActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    /**
     * For fragments, getArguments() is null when the fragment was created without a Builder. The
     * isNull check then skips injection instead of failing.
     */
    public static void inject(SafetyPasswordFragment target) {
        SafetyPasswordFragmentBundler.Parser parser = SafetyPasswordFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    public static void inject(FileDispatchShareActivity target) {
        FileDispatchShareActivityBundler.Parser parser = FileDispatchShareActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    public static void inject(EditSheetFieldActivity target) {
        EditSheetFieldActivityBundler.Parser parser = EditSheetFieldActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    public static void inject(NewSelectDepartmentActivity target) {
        NewSelectDepartmentActivityBundler.Parser parser = NewSelectDepartmentActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    public static void inject(WorkSheetCalendarViewErrorFragment target) {
        WorkSheetCalendarViewErrorFragmentBundler.Parser parser = WorkSheetCalendarViewErrorFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    public static void inject(SelectTextScanInputTypeActivity target) {
        SelectTextScanInputTypeActivityBundler.Parser parser = SelectTextScanInputTypeActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    public static void inject(AppEntityProjectListActivity target) {
        AppEntityProjectListActivityBundler.Parser parser = AppEntityProjectListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    public static void inject(PasswordVerifyFragment target) {
        PasswordVerifyFragmentBundler.Parser parser = PasswordVerifyFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    public static void inject(WorkSheetNoticeMembersActivity target) {
        WorkSheetNoticeMembersActivityBundler.Parser parser = WorkSheetNoticeMembersActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    public static void inject(SelectFolderActivity target) {
        SelectFolderActivityBundler.Parser parser = SelectFolderActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    public static void inject(MyGroupFragment target) {
        MyGroupFragmentBundler.Parser parser = MyGroupFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    public static void inject(WorkflowProgressFiledLogFragment target) {
        WorkflowProgressFiledLogFragmentBundler.Parser parser = WorkflowProgressFiledLogFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    public static void inject(ContactSearchFragment target) {
        ContactSearchFragmentBundler.Parser parser = ContactSearchFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    public static void inject(JoinCompanyActivity target) {
        JoinCompanyActivityBundler.Parser parser = JoinCompanyActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    public static void inject(ScheduleMemberFragment target) {
        ScheduleMemberFragmentBundler.Parser parser = ScheduleMemberFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    public static void inject(NewWorkSheetViewRecordListFragment target) {
        NewWorkSheetViewRecordListFragmentBundler.Parser parser = NewWorkSheetViewRecordListFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    public static void inject(SelectWorkSheetViewCalendarOnlyShowWorkDayActivity target) {
        SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler.Parser parser = SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    public static void inject(WorkSheetCheckboxFieldFragment target) {
        WorkSheetCheckboxFieldFragmentBundler.Parser parser = WorkSheetCheckboxFieldFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }
    

    /**
     * saveState overloads write the target's bundled fields into the given Bundle and return the
     * Bundler's result. Pass the Bundle the system provides when saving state, so the values come
     * back after the screen is recreated.
     */
    public static Bundle saveState(SearAddressActivity source, Bundle bundle) {
        return SearAddressActivityBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(MessageTaskActivity source, Bundle bundle) {
        return MessageTaskActivityBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(SafetyPasswordFragment source, Bundle bundle) {
        return SafetyPasswordFragmentBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(FileDispatchShareActivity source, Bundle bundle) {
        return FileDispatchShareActivityBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(EditSheetFieldActivity source, Bundle bundle) {
        return EditSheetFieldActivityBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(NewSelectDepartmentActivity source, Bundle bundle) {
        return NewSelectDepartmentActivityBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(WorkSheetCalendarViewErrorFragment source, Bundle bundle) {
        return WorkSheetCalendarViewErrorFragmentBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(SelectTextScanInputTypeActivity source, Bundle bundle) {
        return SelectTextScanInputTypeActivityBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(AppEntityProjectListActivity source, Bundle bundle) {
        return AppEntityProjectListActivityBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(PasswordVerifyFragment source, Bundle bundle) {
        return PasswordVerifyFragmentBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(WorkSheetNoticeMembersActivity source, Bundle bundle) {
        return WorkSheetNoticeMembersActivityBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(SelectFolderActivity source, Bundle bundle) {
        return SelectFolderActivityBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(MyGroupFragment source, Bundle bundle) {
        return MyGroupFragmentBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(WorkflowProgressFiledLogFragment source, Bundle bundle) {
        return WorkflowProgressFiledLogFragmentBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(ContactSearchFragment source, Bundle bundle) {
        return ContactSearchFragmentBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(JoinCompanyActivity source, Bundle bundle) {
        return JoinCompanyActivityBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(ScheduleMemberFragment source, Bundle bundle) {
        return ScheduleMemberFragmentBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(NewWorkSheetViewRecordListFragment source, Bundle bundle) {
        return NewWorkSheetViewRecordListFragmentBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(SelectWorkSheetViewCalendarOnlyShowWorkDayActivity source, Bundle bundle) {
        return SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler.saveState(source, bundle);
    }
    

    public static Bundle saveState(WorkSheetCheckboxFieldFragment source, Bundle bundle) {
        return WorkSheetCheckboxFieldFragmentBundler.saveState(source, bundle);
    }
    

    /**
     * ScheduleDateSelectListFragment has a restoreState overload only, with no factory, inject or
     * saveState here. Its bundle must therefore be filled by other code, not through this class.
     */
    public static void restoreState(ScheduleDateSelectListFragment target, Bundle bundle) {
        ScheduleDateSelectListFragmentBundler.restoreState(target, bundle);
    }
    

    /**
     * restoreState is the reverse of saveState for the same screen. Both overloads must use the
     * same Bundler, or values written on save will not be found on restore.
     */
    public static void restoreState(SearAddressActivity target, Bundle bundle) {
        SearAddressActivityBundler.restoreState(target, bundle);
    }
    

    /**
     * Like every restoreState here, this forwards the Bundle unchanged and returns nothing. How a
     * null Bundle on first creation is handled is up to the Bundler.
     */
    public static void restoreState(MessageTaskActivity target, Bundle bundle) {
        MessageTaskActivityBundler.restoreState(target, bundle);
    }
    

    public static void restoreState(SafetyPasswordFragment target, Bundle bundle) {
        SafetyPasswordFragmentBundler.restoreState(target, bundle);
    }
    

    public static void restoreState(FileDispatchShareActivity target, Bundle bundle) {
        FileDispatchShareActivityBundler.restoreState(target, bundle);
    }
    

    public static void restoreState(EditSheetFieldActivity target, Bundle bundle) {
        EditSheetFieldActivityBundler.restoreState(target, bundle);
    }
    

    public static void restoreState(NewSelectDepartmentActivity target, Bundle bundle) {
        NewSelectDepartmentActivityBundler.restoreState(target, bundle);
    }
    

    public static void restoreState(WorkSheetCalendarViewErrorFragment target, Bundle bundle) {
        WorkSheetCalendarViewErrorFragmentBundler.restoreState(target, bundle);
    }
    

    public static void restoreState(SelectTextScanInputTypeActivity target, Bundle bundle) {
        SelectTextScanInputTypeActivityBundler.restoreState(target, bundle);
    }
    

    public static void restoreState(AppEntityProjectListActivity target, Bundle bundle) {
        AppEntityProjectListActivityBundler.restoreState(target, bundle);
    }
    

    public static void restoreState(PasswordVerifyFragment target, Bundle bundle) {
        PasswordVerifyFragmentBundler.restoreState(target, bundle);
    }
    

    public static void restoreState(WorkSheetNoticeMembersActivity target, Bundle bundle) {
        WorkSheetNoticeMembersActivityBundler.restoreState(target, bundle);
    }
    

    public static void restoreState(SelectFolderActivity target, Bundle bundle) {
        SelectFolderActivityBundler.restoreState(target, bundle);
    }
    

    public static void restoreState(MyGroupFragment target, Bundle bundle) {
        MyGroupFragmentBundler.restoreState(target, bundle);
    }
    

    public static void restoreState(WorkflowProgressFiledLogFragment target, Bundle bundle) {
        WorkflowProgressFiledLogFragmentBundler.restoreState(target, bundle);
    }
    

    public static void restoreState(ContactSearchFragment target, Bundle bundle) {
        ContactSearchFragmentBundler.restoreState(target, bundle);
    }
    

    public static void restoreState(JoinCompanyActivity target, Bundle bundle) {
        JoinCompanyActivityBundler.restoreState(target, bundle);
    }
    

    public static void restoreState(ScheduleMemberFragment target, Bundle bundle) {
        ScheduleMemberFragmentBundler.restoreState(target, bundle);
    }
    

    public static void restoreState(NewWorkSheetViewRecordListFragment target, Bundle bundle) {
        NewWorkSheetViewRecordListFragmentBundler.restoreState(target, bundle);
    }
    

    public static void restoreState(SelectWorkSheetViewCalendarOnlyShowWorkDayActivity target, Bundle bundle) {
        SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler.restoreState(target, bundle);
    }
    

    public static void restoreState(WorkSheetCheckboxFieldFragment target, Bundle bundle) {
        WorkSheetCheckboxFieldFragmentBundler.restoreState(target, bundle);
    }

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

  /**
   * The inject overloads are picked at compile time from the declared type of the argument. A
   * subclass of a listed type reaches its parent's overload, so only the parent's fields are
   * filled. A new screen needs its own overload here.
   */
  public static void inject(AppDetailActivity target) {
    AppDetailActivityBundler.Parser parser = AppDetailActivityBundler.parse(target.getIntent());
    // isNull() is true when the parser has nothing to read, for example when the screen was
    // started without extras. In that case injection is skipped and the target's fields keep their
    // initial values, so onCreate code must handle those defaults.
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Each factory sets only the values it takes as parameters and returns the builder unfinished,
   * so the caller decides when to turn it into an Intent or arguments.
   */
  public static AppDetailActivityBundler.Builder appDetailActivity(HomeApp mHomeApp) {
    return AppDetailActivityBundler.build()
      .mHomeApp(mHomeApp);
  }

  /**
   * saveState and restoreState must stay a matched pair for each type. Whatever keys saveState
   * writes into the Bundle are the ones restoreState reads back. The returned Bundle is the one
   * the lifecycle callback should keep.
   */
  public static Bundle saveState(AppDetailActivity target, Bundle state) {
    return AppDetailActivityBundler.saveState(target, state);
  }

  /**
   * The state Bundle may be null on a first launch. Callers that pass it straight through from
   * onCreate depend on the per-type restoreState to handle that case.
   */
  public static void restoreState(AppDetailActivity target, Bundle state) {
    AppDetailActivityBundler.restoreState(target, state);
  }

  public static void inject(EditWorkSheetCardStyleActivity target) {
    EditWorkSheetCardStyleActivityBundler.Parser parser = EditWorkSheetCardStyleActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The order of these calls does not matter for the result, because each one sets a separate key.
   * The parameter order is still part of the signature, and every caller depends on it.
   */
  public static EditWorkSheetCardStyleActivityBundler.Builder editWorkSheetCardStyleActivity(WorkSheetView mWorkSheetView, String mEventBusId, ArrayList<String> mHideControlIds, String mAppId) {
    return EditWorkSheetCardStyleActivityBundler.build()
      .mWorkSheetView(mWorkSheetView)
      .mEventBusId(mEventBusId)
      .mHideControlIds(mHideControlIds)
      .mAppId(mAppId);
  }

  public static Bundle saveState(EditWorkSheetCardStyleActivity target, Bundle state) {
    return EditWorkSheetCardStyleActivityBundler.saveState(target, state);
  }

  public static void restoreState(EditWorkSheetCardStyleActivity target, Bundle state) {
    EditWorkSheetCardStyleActivityBundler.restoreState(target, state);
  }

  public static void inject(ScheduleCommentFilesFragment target) {
    // Fragments read from getArguments() instead of an Intent. The arguments must be attached
    // before the fragment is added, or the parser finds nothing and the fields stay at their
    // initial values.
    ScheduleCommentFilesFragmentBundler.Parser parser = ScheduleCommentFilesFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static ScheduleCommentFilesFragmentBundler.Builder scheduleCommentFilesFragment(String mScheduleId, String mRecurTime, ScheduleDetailVM mScheduleDetailVM) {
    return ScheduleCommentFilesFragmentBundler.build()
      .mScheduleId(mScheduleId)
      .mRecurTime(mRecurTime)
      .mScheduleDetailVM(mScheduleDetailVM);
  }

  public static Bundle saveState(ScheduleCommentFilesFragment target, Bundle state) {
    return ScheduleCommentFilesFragmentBundler.saveState(target, state);
  }

  public static void restoreState(ScheduleCommentFilesFragment target, Bundle state) {
    ScheduleCommentFilesFragmentBundler.restoreState(target, state);
  }

  public static void inject(WorkSheetRecordHistoryListActivity target) {
    WorkSheetRecordHistoryListActivityBundler.Parser parser = WorkSheetRecordHistoryListActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The Class argument and the id are stored as a pair. A caller that changes one without the
   * other will describe a different record than intended.
   */
  public static WorkSheetRecordHistoryListActivityBundler.Builder workSheetRecordHistoryListActivity(Class mClass, String mId) {
    return WorkSheetRecordHistoryListActivityBundler.build()
      .mClass(mClass)
      .mId(mId);
  }

  public static Bundle saveState(WorkSheetRecordHistoryListActivity target, Bundle state) {
    return WorkSheetRecordHistoryListActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetRecordHistoryListActivity target, Bundle state) {
    WorkSheetRecordHistoryListActivityBundler.restoreState(target, state);
  }

  public static void inject(ScheduleUnconfirmedActivity target) {
    ScheduleUnconfirmedActivityBundler.Parser parser = ScheduleUnconfirmedActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * This screen takes no arguments, so the builder starts empty. Adding a field to the screen
   * means adding a parameter here and updating every caller.
   */
  public static ScheduleUnconfirmedActivityBundler.Builder scheduleUnconfirmedActivity() {
    return ScheduleUnconfirmedActivityBundler.build();
  }

  public static Bundle saveState(ScheduleUnconfirmedActivity target, Bundle state) {
    return ScheduleUnconfirmedActivityBundler.saveState(target, state);
  }

  public static void restoreState(ScheduleUnconfirmedActivity target, Bundle state) {
    ScheduleUnconfirmedActivityBundler.restoreState(target, state);
  }

  public static void inject(WorksheetRecordFilterContainerFragment target) {
    WorksheetRecordFilterContainerFragmentBundler.Parser parser = WorksheetRecordFilterContainerFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The controls list is handed to the builder as the same ArrayList reference the caller
   * supplies. Changes made to the list before the builder is used can show up in what gets stored.
   */
  public static WorksheetRecordFilterContainerFragmentBundler.Builder worksheetRecordFilterContainerFragment(Class mClass, String mId, ArrayList<WorksheetTemplateControl> mControls) {
    return WorksheetRecordFilterContainerFragmentBundler.build()
      .mClass(mClass)
      .mId(mId)
      .mControls(mControls);
  }

  public static Bundle saveState(WorksheetRecordFilterContainerFragment target, Bundle state) {
    return WorksheetRecordFilterContainerFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetRecordFilterContainerFragment target, Bundle state) {
    WorksheetRecordFilterContainerFragmentBundler.restoreState(target, state);
  }

  public static void inject(MultipleLevelControlSelectDialogFragment target) {
    MultipleLevelControlSelectDialogFragmentBundler.Parser parser = MultipleLevelControlSelectDialogFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The builder method is named mEvnetBusId with that spelling. The parameter name must match it
   * exactly, or this line stops compiling.
   */
  public static MultipleLevelControlSelectDialogFragmentBundler.Builder multipleLevelControlSelectDialogFragment(String mAppId, String mWorkSheetId, String mControlId, String mEvnetBusId, Class mClass) {
    return MultipleLevelControlSelectDialogFragmentBundler.build()
      .mAppId(mAppId)
      .mWorkSheetId(mWorkSheetId)
      .mControlId(mControlId)
      .mEvnetBusId(mEvnetBusId)
      .mClass(mClass);
  }

  public static Bundle saveState(MultipleLevelControlSelectDialogFragment target, Bundle state) {
    return MultipleLevelControlSelectDialogFragmentBundler.saveState(target, state);
  }

  public static void restoreState(MultipleLevelControlSelectDialogFragment target, Bundle state) {
    MultipleLevelControlSelectDialogFragmentBundler.restoreState(target, state);
  }

  public static void inject(WorkSheetDetailActivity target) {
    WorkSheetDetailActivityBundler.Parser parser = WorkSheetDetailActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static WorkSheetDetailActivityBundler.Builder workSheetDetailActivity(String mWorkSheetId) {
    return WorkSheetDetailActivityBundler.build()
      .mWorkSheetId(mWorkSheetId);
  }

  public static Bundle saveState(WorkSheetDetailActivity target, Bundle state) {
    return WorkSheetDetailActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetDetailActivity target, Bundle state) {
    WorkSheetDetailActivityBundler.restoreState(target, state);
  }

  public static void inject(WorkFlowToDoFilterContainerFragment target) {
    WorkFlowToDoFilterContainerFragmentBundler.Parser parser = WorkFlowToDoFilterContainerFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * mFilterType is an int passed through unchanged. No range check happens here, so any value the
   * fragment cannot handle must be rejected by the caller.
   */
  public static WorkFlowToDoFilterContainerFragmentBundler.Builder workFlowToDoFilterContainerFragment(int mFilterType, WorkFlowFilter mWorkFlowFilter) {
    return WorkFlowToDoFilterContainerFragmentBundler.build()
      .mFilterType(mFilterType)
      .mWorkFlowFilter(mWorkFlowFilter);
  }

  public static Bundle saveState(WorkFlowToDoFilterContainerFragment target, Bundle state) {
    return WorkFlowToDoFilterContainerFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorkFlowToDoFilterContainerFragment target, Bundle state) {
    WorkFlowToDoFilterContainerFragmentBundler.restoreState(target, state);
  }

  public static void inject(CustomPageReportListViewPagerActivity target) {
    CustomPageReportListViewPagerActivityBundler.Parser parser = CustomPageReportListViewPagerActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * mCurrentIndex is stored as given and is not checked against the number of pages. Passing 0
   * selects the first entry only if the activity treats the index as zero-based.
   */
  public static CustomPageReportListViewPagerActivityBundler.Builder customPageReportListViewPagerActivity(int mCurrentIndex, boolean mIsAdminOrOwner, String mAppId) {
    return CustomPageReportListViewPagerActivityBundler.build()
      .mCurrentIndex(mCurrentIndex)
      .mIsAdminOrOwner(mIsAdminOrOwner)
      .mAppId(mAppId);
  }

  public static Bundle saveState(CustomPageReportListViewPagerActivity target, Bundle state) {
    return CustomPageReportListViewPagerActivityBundler.saveState(target, state);
  }

  public static void restoreState(CustomPageReportListViewPagerActivity target, Bundle state) {
    CustomPageReportListViewPagerActivityBundler.restoreState(target, state);
  }

  public static void inject(KcSelectCompanyFragment target) {
    KcSelectCompanyFragmentBundler.Parser parser = KcSelectCompanyFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Same pattern as the other no-argument builders. The fragment's inject then finds nothing to
   * read and keeps its defaults.
   */
  public static KcSelectCompanyFragmentBundler.Builder kcSelectCompanyFragment() {
    return KcSelectCompanyFragmentBundler.build();
  }

  public static Bundle saveState(KcSelectCompanyFragment target, Bundle state) {
    return KcSelectCompanyFragmentBundler.saveState(target, state);
  }

  public static void restoreState(KcSelectCompanyFragment target, Bundle state) {
    KcSelectCompanyFragmentBundler.restoreState(target, state);
  }

  public static void inject(ProjectCustomConfigActivity target) {
    ProjectCustomConfigActivityBundler.Parser parser = ProjectCustomConfigActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static ProjectCustomConfigActivityBundler.Builder projectCustomConfigActivity(String mFolderId, boolean mTemplateScope) {
    return ProjectCustomConfigActivityBundler.build()
      .mFolderId(mFolderId)
      .mTemplateScope(mTemplateScope);
  }

  public static Bundle saveState(ProjectCustomConfigActivity target, Bundle state) {
    return ProjectCustomConfigActivityBundler.saveState(target, state);
  }

  public static void restoreState(ProjectCustomConfigActivity target, Bundle state) {
    ProjectCustomConfigActivityBundler.restoreState(target, state);
  }

  public static void inject(AmbassadorRulerActivity target) {
    AmbassadorRulerActivityBundler.Parser parser = AmbassadorRulerActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static AmbassadorRulerActivityBundler.Builder ambassadorRulerActivity() {
    return AmbassadorRulerActivityBundler.build();
  }

  public static Bundle saveState(AmbassadorRulerActivity target, Bundle state) {
    return AmbassadorRulerActivityBundler.saveState(target, state);
  }

  public static void restoreState(AmbassadorRulerActivity target, Bundle state) {
    AmbassadorRulerActivityBundler.restoreState(target, state);
  }

  public static void inject(RichEditorActivity target) {
    RichEditorActivityBundler.Parser parser = RichEditorActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * mCanEdit is a primitive boolean, so it always carries an explicit true or false. Unlike the
   * object parameters, it cannot be left unset.
   */
  public static RichEditorActivityBundler.Builder richEditorActivity(Class mClass, String mId, boolean mCanEdit) {
    return RichEditorActivityBundler.build()
      .mClass(mClass)
      .mId(mId)
      .mCanEdit(mCanEdit);
  }

  public static Bundle saveState(RichEditorActivity target, Bundle state) {
    return RichEditorActivityBundler.saveState(target, state);
  }

  public static void restoreState(RichEditorActivity target, Bundle state) {
    RichEditorActivityBundler.restoreState(target, state);
  }

  public static void inject(NewCooperationFragment target) {
    NewCooperationFragmentBundler.Parser parser = NewCooperationFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static NewCooperationFragmentBundler.Builder newCooperationFragment() {
    return NewCooperationFragmentBundler.build();
  }

  public static Bundle saveState(NewCooperationFragment target, Bundle state) {
    return NewCooperationFragmentBundler.saveState(target, state);
  }

  public static void restoreState(NewCooperationFragment target, Bundle state) {
    NewCooperationFragmentBundler.restoreState(target, state);
  }

  public static void inject(ProjectTaskListSearchActivity target) {
    ProjectTaskListSearchActivityBundler.Parser parser = ProjectTaskListSearchActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * projectId and companyId map to builder methods with the same names. A null value is passed on
   * unchecked.
   */
  public static ProjectTaskListSearchActivityBundler.Builder projectTaskListSearchActivity(String projectId, String companyId) {
    return ProjectTaskListSearchActivityBundler.build()
      .projectId(projectId)
      .companyId(companyId);
  }

  public static Bundle saveState(ProjectTaskListSearchActivity target, Bundle state) {
    return ProjectTaskListSearchActivityBundler.saveState(target, state);
  }

  public static void restoreState(ProjectTaskListSearchActivity target, Bundle state) {
    ProjectTaskListSearchActivityBundler.restoreState(target, state);
  }

  public static void inject(ScheduleListFragment target) {
    ScheduleListFragmentBundler.Parser parser = ScheduleListFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Unlike most factories here, the parameters have no m prefix because the builder methods are
   * named clazz, id and type. The names on both sides must stay in step.
   */
  public static ScheduleListFragmentBundler.Builder scheduleListFragment(Class clazz, String id, int type) {
    return ScheduleListFragmentBundler.build()
      .clazz(clazz)
      .id(id)
      .type(type);
  }

  public static Bundle saveState(ScheduleListFragment target, Bundle state) {
    return ScheduleListFragmentBundler.saveState(target, state);
  }

  public static void restoreState(ScheduleListFragment target, Bundle state) {
    ScheduleListFragmentBundler.restoreState(target, state);
  }

  public static void inject(ScheduleSubscribeActivity target) {
    ScheduleSubscribeActivityBundler.Parser parser = ScheduleSubscribeActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static ScheduleSubscribeActivityBundler.Builder scheduleSubscribeActivity() {
    return ScheduleSubscribeActivityBundler.build();
  }

  public static Bundle saveState(ScheduleSubscribeActivity target, Bundle state) {
    return ScheduleSubscribeActivityBundler.saveState(target, state);
  }

  public static void restoreState(ScheduleSubscribeActivity target, Bundle state) {
    ScheduleSubscribeActivityBundler.restoreState(target, state);
  }

  public static void inject(SafetySettingsConfigActivity target) {
    SafetySettingsConfigActivityBundler.Parser parser = SafetySettingsConfigActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static SafetySettingsConfigActivityBundler.Builder safetySettingsConfigActivity() {
    return SafetySettingsConfigActivityBundler.build();
  }

  public static Bundle saveState(SafetySettingsConfigActivity target, Bundle state) {
    return SafetySettingsConfigActivityBundler.saveState(target, state);
  }

  public static void restoreState(SafetySettingsConfigActivity target, Bundle state) {
    SafetySettingsConfigActivityBundler.restoreState(target, state);
  }

  public static void inject(ModifyStageActivity target) {
    ModifyStageActivityBundler.Parser parser = ModifyStageActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The Task object is handed to the builder as the caller supplies it. Whether it is copied or
   * shared depends on the builder, not on this method.
   */
  public static ModifyStageActivityBundler.Builder modifyStageActivity(Task mTask) {
    return ModifyStageActivityBundler.build()
      .mTask(mTask);
  }

  public static Bundle saveState(ModifyStageActivity target, Bundle state) {
    return ModifyStageActivityBundler.saveState(target, state);
  }

  public static void restoreState(ModifyStageActivity target, Bundle state) {
    ModifyStageActivityBundler.restoreState(target, state);
  }

  public static void inject(NewMessageNotificationSettingActivity target) {
    NewMessageNotificationSettingActivityBundler.Parser parser = NewMessageNotificationSettingActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static NewMessageNotificationSettingActivityBundler.Builder newMessageNotificationSettingActivity() {
    return NewMessageNotificationSettingActivityBundler.build();
  }

  public static Bundle saveState(NewMessageNotificationSettingActivity target, Bundle state) {
    return NewMessageNotificationSettingActivityBundler.saveState(target, state);
  }

  public static void restoreState(NewMessageNotificationSettingActivity target, Bundle state) {
    NewMessageNotificationSettingActivityBundler.restoreState(target, state);
  }

  /**
   * A service has no getIntent(), so the caller passes in the Intent it received. Pass the Intent
   * for the current command: each command arrives with its own Intent, and injecting from an older
   * one would leave stale values in the fields.
   */
  public static void inject(PushExecuteIntentService target, Intent intent) {
    PushExecuteIntentServiceBundler.Parser parser = PushExecuteIntentServiceBundler.parse(intent);
    if (!parser.isNull()) {
      // Values are written into the service's fields, so the next command's inject replaces them.
      // Read what the current command needs before another inject runs.
      parser.into(target);
    }
  }

  /**
   * mCommand is an int chosen by the caller and not validated here. The service's own handling
   * decides what an unknown value does.
   */
  public static PushExecuteIntentServiceBundler.Builder pushExecuteIntentService(int mCommand, PushEntity mPushEntity) {
    return PushExecuteIntentServiceBundler.build()
      .mCommand(mCommand)
      .mPushEntity(mPushEntity);
  }

  /**
   * The service overloads follow the same save/restore shape as the screens, keyed by the service
   * type.
   */
  public static Bundle saveState(PushExecuteIntentService target, Bundle state) {
    return PushExecuteIntentServiceBundler.saveState(target, state);
  }

  public static void restoreState(PushExecuteIntentService target, Bundle state) {
    PushExecuteIntentServiceBundler.restoreState(target, state);
  }

    public static void inject(AppLibraryDetailDialogFragment target) {
        AppLibraryDetailDialogFragmentBundler.Parser parser = AppLibraryDetailDialogFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static AppLibraryDetailDialogFragmentBundler.Builder appLibraryDetailDialogFragment(AppLibrary mAppLibrary, Class mClass) {
        return AppLibraryDetailDialogFragmentBundler.build()
                .mAppLibrary(mAppLibrary)
                .mClass(mClass);
    }

    public static Bundle saveState(AppLibraryDetailDialogFragment target, Bundle state) {
        return AppLibraryDetailDialogFragmentBundler.saveState(target, state);
    }

    public static void restoreState(AppLibraryDetailDialogFragment target, Bundle state) {
        AppLibraryDetailDialogFragmentBundler.restoreState(target, state);
    }


    public static void inject(WorkSheetCalendarSchedulingActivity target) {
        WorkSheetCalendarSchedulingActivityBundler.Parser parser = WorkSheetCalendarSchedulingActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static WorkSheetCalendarSchedulingActivityBundler.Builder workSheetCalendarSchedulingActivity(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView) {
        return WorkSheetCalendarSchedulingActivityBundler.build()
                .mAppId(mAppId)
                .mAppWorkSheet(mAppWorkSheet)
                .mWorkSheetView(mWorkSheetView);
    }

    public static Bundle saveState(WorkSheetCalendarSchedulingActivity target, Bundle state) {
        return WorkSheetCalendarSchedulingActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetCalendarSchedulingActivity target, Bundle state) {
        WorkSheetCalendarSchedulingActivityBundler.restoreState(target, state);
    }


    public static void inject(WorksheetRecordSortFragment target) {
        WorksheetRecordSortFragmentBundler.Parser parser = WorksheetRecordSortFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static WorksheetRecordSortFragmentBundler.Builder worksheetRecordSortFragment(Class mClass, String mId, ArrayList<WorksheetTemplateControl> mControlArrayList) {
        return WorksheetRecordSortFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mControlArrayList(mControlArrayList);
    }

    public static Bundle saveState(WorksheetRecordSortFragment target, Bundle state) {
        return WorksheetRecordSortFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorksheetRecordSortFragment target, Bundle state) {
        WorksheetRecordSortFragmentBundler.restoreState(target, state);
    }


    public static void inject(DownloadUploadService target, Intent intent) {
        DownloadUploadServiceBundler.Parser parser = DownloadUploadServiceBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static DownloadUploadServiceBundler.Builder downloadUploadService() {
        return DownloadUploadServiceBundler.build();
    }

    public static Bundle saveState(DownloadUploadService target, Bundle state) {
        return DownloadUploadServiceBundler.saveState(target, state);
    }

    public static void restoreState(DownloadUploadService target, Bundle state) {
        DownloadUploadServiceBundler.restoreState(target, state);
    }


    public static void inject(ScheduleSubscribeFragment target) {
        ScheduleSubscribeFragmentBundler.Parser parser = ScheduleSubscribeFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static ScheduleSubscribeFragmentBundler.Builder scheduleSubscribeFragment() {
        return ScheduleSubscribeFragmentBundler.build();
    }

    public static Bundle saveState(ScheduleSubscribeFragment target, Bundle state) {
        return ScheduleSubscribeFragmentBundler.saveState(target, state);
    }

    public static void restoreState(ScheduleSubscribeFragment target, Bundle state) {
        ScheduleSubscribeFragmentBundler.restoreState(target, state);
    }


    public static void inject(WorkflowDetailActivity target) {
        WorkflowDetailActivityBundler.Parser parser = WorkflowDetailActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static WorkflowDetailActivityBundler.Builder workflowDetailActivity(String mId, String mWorkId, int status, ArrayList<WorkflowFlowNodeEntity> currentWorkFlowNodes, NewWorkflowDetailInfoEntity mDetailInfoEntity) {
        return WorkflowDetailActivityBundler.build()
                .mId(mId)
                .mWorkId(mWorkId)
                .status(status)
                .currentWorkFlowNodes(currentWorkFlowNodes)
                .mDetailInfoEntity(mDetailInfoEntity);
    }

    public static Bundle saveState(WorkflowDetailActivity target, Bundle state) {
        return WorkflowDetailActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkflowDetailActivity target, Bundle state) {
        WorkflowDetailActivityBundler.restoreState(target, state);
    }


    public static void inject(InviteExtendFragment target) {
        InviteExtendFragmentBundler.Parser parser = InviteExtendFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static InviteExtendFragmentBundler.Builder inviteExtendFragment(String mSourceId, Class mClass, int mInviteType, int mode) {
        return InviteExtendFragmentBundler.build()
                .sourceId(mSourceId)
                .clazz(mClass)
                .inviteType(mInviteType)
                .mode(mode);
    }

    public static Bundle saveState(InviteExtendFragment target, Bundle state) {
        return InviteExtendFragmentBundler.saveState(target, state);
    }

    public static void restoreState(InviteExtendFragment target, Bundle state) {
        InviteExtendFragmentBundler.restoreState(target, state);
    }


    public static void inject(ChatHistoryPagerFragment target) {
        ChatHistoryPagerFragmentBundler.Parser parser = ChatHistoryPagerFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static ChatHistoryPagerFragmentBundler.Builder chatHistoryPagerFragment(Session mSession) {
        return ChatHistoryPagerFragmentBundler.build()
                .mSession(mSession);
    }

    public static Bundle saveState(ChatHistoryPagerFragment target, Bundle state) {
        return ChatHistoryPagerFragmentBundler.saveState(target, state);
    }

    public static void restoreState(ChatHistoryPagerFragment target, Bundle state) {
        ChatHistoryPagerFragmentBundler.restoreState(target, state);
    }


    public static void inject(WorkFlowDoDetailsDialogFragment target) {
        WorkFlowDoDetailsDialogFragmentBundler.Parser parser = WorkFlowDoDetailsDialogFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static WorkFlowDoDetailsDialogFragmentBundler.Builder workFlowDoDetailsDialogFragment(String mAppId, String mWorksheetId, WorkSheetView mWorkSheetView, int mGetType) {
        return WorkFlowDoDetailsDialogFragmentBundler.build()
                .mAppId(mAppId)
                .mWorksheetId(mWorksheetId)
                .mWorkSheetView(mWorkSheetView)
                .mGetType(mGetType);
    }

    public static Bundle saveState(WorkFlowDoDetailsDialogFragment target, Bundle state) {
        return WorkFlowDoDetailsDialogFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorkFlowDoDetailsDialogFragment target, Bundle state) {
        WorkFlowDoDetailsDialogFragmentBundler.restoreState(target, state);
    }


    public static void inject(PushSettingsActivity target) {
        PushSettingsActivityBundler.Parser parser = PushSettingsActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static PushSettingsActivityBundler.Builder pushSettingsActivity() {
        return PushSettingsActivityBundler.build();
    }

    public static Bundle saveState(PushSettingsActivity target, Bundle state) {
        return PushSettingsActivityBundler.saveState(target, state);
    }

    public static void restoreState(PushSettingsActivity target, Bundle state) {
        PushSettingsActivityBundler.restoreState(target, state);
    }


    public static void inject(ChatFileActivity target) {
        ChatFileActivityBundler.Parser parser = ChatFileActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static ChatFileActivityBundler.Builder chatFileActivity(String mSessionId) {
        return ChatFileActivityBundler.build()
                .mSessionId(mSessionId);
    }

    public static Bundle saveState(ChatFileActivity target, Bundle state) {
        return ChatFileActivityBundler.saveState(target, state);
    }

    public static void restoreState(ChatFileActivity target, Bundle state) {
        ChatFileActivityBundler.restoreState(target, state);
    }


    public static void inject(EditShareFolderActivity target) {
        EditShareFolderActivityBundler.Parser parser = EditShareFolderActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static EditShareFolderActivityBundler.Builder editShareFolderActivity(String folderId) {
        return EditShareFolderActivityBundler.build()
                .folderId(folderId);
    }

    public static Bundle saveState(EditShareFolderActivity target, Bundle state) {
        return EditShareFolderActivityBundler.saveState(target, state);
    }

    public static void restoreState(EditShareFolderActivity target, Bundle state) {
        EditShareFolderActivityBundler.restoreState(target, state);
    }


    public static void inject(WorksheetRelatedFiledFragment target) {
        WorksheetRelatedFiledFragmentBundler.Parser parser = WorksheetRelatedFiledFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static WorksheetRelatedFiledFragmentBundler.Builder worksheetRelatedFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetRelatedFiledFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorksheetRelatedFiledFragment target, Bundle state) {
        return WorksheetRelatedFiledFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorksheetRelatedFiledFragment target, Bundle state) {
        WorksheetRelatedFiledFragmentBundler.restoreState(target, state);
    }


    public static void inject(WorkSheetViewDataSetActivity target) {
        WorkSheetViewDataSetActivityBundler.Parser parser = WorkSheetViewDataSetActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static WorkSheetViewDataSetActivityBundler.Builder workSheetViewDataSetActivity(WorksheetTemplateEntity mWorksheetTemplateEntity, WorkSheetView mWorkSheetView, String mProjectId, String mId, Class mClass, String mAppId, String mWorkSheetId) {
        return WorkSheetViewDataSetActivityBundler.build()
                .mWorksheetTemplateEntity(mWorksheetTemplateEntity)
                .mWorkSheetView(mWorkSheetView)
                .mProjectId(mProjectId)
                .mId(mId)
                .mClass(mClass)
                .mAppId(mAppId)
                .mWorkSheetId(mWorkSheetId);
    }

    public static Bundle saveState(WorkSheetViewDataSetActivity target, Bundle state) {
        return WorkSheetViewDataSetActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetViewDataSetActivity target, Bundle state) {
        WorkSheetViewDataSetActivityBundler.restoreState(target, state);
    }


    public static void inject(WorkBenchRecordFilterFragment target) {
        WorkBenchRecordFilterFragmentBundler.Parser parser = WorkBenchRecordFilterFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static WorkBenchRecordFilterFragmentBundler.Builder workBenchRecordFilterFragment() {
        return WorkBenchRecordFilterFragmentBundler.build();
    }

    public static Bundle saveState(WorkBenchRecordFilterFragment target, Bundle state) {
        return WorkBenchRecordFilterFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorkBenchRecordFilterFragment target, Bundle state) {
        WorkBenchRecordFilterFragmentBundler.restoreState(target, state);
    }


    public static void inject(SelectApiDropDownActivity target) {
        SelectApiDropDownActivityBundler.Parser parser = SelectApiDropDownActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static SelectApiDropDownActivityBundler.Builder selectApiDropDownActivity(WorksheetTemplateControl mControl, Class mClass, String mEventBusId) {
        return SelectApiDropDownActivityBundler.build()
                .mControl(mControl)
                .mClass(mClass)
                .mEventBusId(mEventBusId);
    }

    public static Bundle saveState(SelectApiDropDownActivity target, Bundle state) {
        return SelectApiDropDownActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectApiDropDownActivity target, Bundle state) {
        SelectApiDropDownActivityBundler.restoreState(target, state);
    }


    public static void inject(WorksheetTimeRangeDefaultActivity target) {
        WorksheetTimeRangeDefaultActivityBundler.Parser parser = WorksheetTimeRangeDefaultActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static WorksheetTimeRangeDefaultActivityBundler.Builder worksheetTimeRangeDefaultActivity(Class mClass, String mId, int mEnumDefault, int mTaskType, String mStartTime, String mEndTime) {
        return WorksheetTimeRangeDefaultActivityBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mEnumDefault(mEnumDefault)
                .mTaskType(mTaskType)
                .mStartTime(mStartTime)
                .mEndTime(mEndTime);
    }

    public static Bundle saveState(WorksheetTimeRangeDefaultActivity target, Bundle state) {
        return WorksheetTimeRangeDefaultActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorksheetTimeRangeDefaultActivity target, Bundle state) {
        WorksheetTimeRangeDefaultActivityBundler.restoreState(target, state);
    }


    public static void inject(WorksheetRemarkFiledFragment target) {
        WorksheetRemarkFiledFragmentBundler.Parser parser = WorksheetRemarkFiledFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static WorksheetRemarkFiledFragmentBundler.Builder worksheetRemarkFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetRemarkFiledFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorksheetRemarkFiledFragment target, Bundle state) {
        return WorksheetRemarkFiledFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorksheetRemarkFiledFragment target, Bundle state) {
        WorksheetRemarkFiledFragmentBundler.restoreState(target, state);
    }


    public static void inject(ProjectTaskStageViewActivity target) {
        ProjectTaskStageViewActivityBundler.Parser parser = ProjectTaskStageViewActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static ProjectTaskStageViewActivityBundler.Builder projectTaskStageViewActivity(String projectId, String companyId) {
        return ProjectTaskStageViewActivityBundler.build()
                .projectId(projectId)
                .companyId(companyId);
    }

    public static Bundle saveState(ProjectTaskStageViewActivity target, Bundle state) {
        return ProjectTaskStageViewActivityBundler.saveState(target, state);
    }

    public static void restoreState(ProjectTaskStageViewActivity target, Bundle state) {
        ProjectTaskStageViewActivityBundler.restoreState(target, state);
    }


    public static void inject(NotificationConfigActivity target) {
        NotificationConfigActivityBundler.Parser parser = NotificationConfigActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static NotificationConfigActivityBundler.Builder notificationConfigActivity() {
        return NotificationConfigActivityBundler.build();
    }

    public static Bundle saveState(NotificationConfigActivity target, Bundle state) {
        return NotificationConfigActivityBundler.saveState(target, state);
    }

    public static void restoreState(NotificationConfigActivity target, Bundle state) {
        NotificationConfigActivityBundler.restoreState(target, state);
    }


    public static void inject(ApkEmptyFragment target) {
        ApkEmptyFragmentBundler.Parser parser = ApkEmptyFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static ApkEmptyFragmentBundler.Builder apkEmptyFragment() {
        return ApkEmptyFragmentBundler.build();
    }

    public static Bundle saveState(ApkEmptyFragment target, Bundle state) {
        return ApkEmptyFragmentBundler.saveState(target, state);
    }

    public static void restoreState(ApkEmptyFragment target, Bundle state) {
        ApkEmptyFragmentBundler.restoreState(target, state);
    }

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

  /**
   * Fragments take their values from getArguments(), so the builder's bundle must be set as the
   * arguments before this runs. If there are no arguments, isNull() skips the copy and the fields
   * keep their defaults.
   */
  public static void inject(SubordinateFragment target) {
    SubordinateFragmentBundler.Parser parser = SubordinateFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link SubordinateFragment} fragment.
   */
  public static SubordinateFragmentBundler.Builder subordinateFragment(Company company, Class fromClass) {
    // fromClass is stored under mFromClass. Both values go into the arguments exactly as given,
    // including null.
    return SubordinateFragmentBundler.build().mCompany(company).mFromClass(fromClass);
  }

  /**
   * Saves the state of the {@link SubordinateFragment} fragment into the given bundle.
   */
  public static Bundle saveState(SubordinateFragment target, Bundle state) {
    return SubordinateFragmentBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link SubordinateFragment} fragment from the given state.
   */
  public static void restoreState(SubordinateFragment target, Bundle state) {
    SubordinateFragmentBundler.restoreState(target, state);
  }

  /**
   * Activities read their values from the launching intent. If no matching extras are present, the
   * copy is skipped and the fields stay at their defaults.
   */
  public static void inject(SelectWorkSheetReportDateRangeValueActivity target) {
    SelectWorkSheetReportDateRangeValueActivityBundler.Parser parser = SelectWorkSheetReportDateRangeValueActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link SelectWorkSheetReportDateRangeValueActivity} activity.
   */
  public static SelectWorkSheetReportDateRangeValueActivityBundler.Builder selectWorkSheetReportDateRangeValueActivity(WorkSheetReport workSheetReport) {
    // The report is the only value set up front. The activity's other fields stay at defaults
    // unless set on the returned builder.
    return SelectWorkSheetReportDateRangeValueActivityBundler.build().mWorkSheetReport(workSheetReport);
  }

  /**
   * Saves the state of the {@link SelectWorkSheetReportDateRangeValueActivity} activity into the given bundle.
   */
  public static Bundle saveState(SelectWorkSheetReportDateRangeValueActivity target, Bundle state) {
    return SelectWorkSheetReportDateRangeValueActivityBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link SelectWorkSheetReportDateRangeValueActivity} activity from the given state.
   */
  public static void restoreState(SelectWorkSheetReportDateRangeValueActivity target, Bundle state) {
    SelectWorkSheetReportDateRangeValueActivityBundler.restoreState(target, state);
  }

  public static void inject(SelectBlueToothListActivity target) {
    SelectBlueToothListActivityBundler.Parser parser = SelectBlueToothListActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link SelectBlueToothListActivity} activity.
   */
  public static SelectBlueToothListActivityBundler.Builder selectBlueToothListActivity() {
    // The builder starts empty, so anything the activity needs must be set on it before launching.
    return SelectBlueToothListActivityBundler.build();
  }

  /**
   * Saves the state of the {@link SelectBlueToothListActivity} activity into the given bundle.
   */
  public static Bundle saveState(SelectBlueToothListActivity target, Bundle state) {
    return SelectBlueToothListActivityBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link SelectBlueToothListActivity} activity from the given state.
   */
  public static void restoreState(SelectBlueToothListActivity target, Bundle state) {
    SelectBlueToothListActivityBundler.restoreState(target, state);
  }

  public static void inject(SelectWorkSheetViewTypeActivity target) {
    SelectWorkSheetViewTypeActivityBundler.Parser parser = SelectWorkSheetViewTypeActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link SelectWorkSheetViewTypeActivity} activity.
   */
  public static SelectWorkSheetViewTypeActivityBundler.Builder selectWorkSheetViewTypeActivity(WorksheetTemplateEntity worksheetTemplateEntity, boolean isAdd, String appId, String workSheetId, String projectId, String id, Class mClass) {
    // The argument order here does not follow the order in the signature's name. id is stored as
    // mId and mClass as mClass, so callers must keep positional arguments in this order.
    return SelectWorkSheetViewTypeActivityBundler.build().mWorksheetTemplateEntity(worksheetTemplateEntity).mIsAdd(isAdd).mAppId(appId).mWorkSheetId(workSheetId).mProjectId(projectId).mId(id).mClass(mClass);
  }

  /**
   * Saves the state of the {@link SelectWorkSheetViewTypeActivity} activity into the given bundle.
   */
  public static Bundle saveState(SelectWorkSheetViewTypeActivity target, Bundle state) {
    return SelectWorkSheetViewTypeActivityBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link SelectWorkSheetViewTypeActivity} activity from the given state.
   */
  public static void restoreState(SelectWorkSheetViewTypeActivity target, Bundle state) {
    SelectWorkSheetViewTypeActivityBundler.restoreState(target, state);
  }

  public static void inject(MyContactFilterFragment target) {
    MyContactFilterFragmentBundler.Parser parser = MyContactFilterFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link MyContactFilterFragment} fragment.
   */
  public static MyContactFilterFragmentBundler.Builder myContactFilterFragment() {
    return MyContactFilterFragmentBundler.build();
  }

  /**
   * Saves the state of the {@link MyContactFilterFragment} fragment into the given bundle.
   */
  public static Bundle saveState(MyContactFilterFragment target, Bundle state) {
    return MyContactFilterFragmentBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link MyContactFilterFragment} fragment from the given state.
   */
  public static void restoreState(MyContactFilterFragment target, Bundle state) {
    MyContactFilterFragmentBundler.restoreState(target, state);
  }

  public static void inject(MyHomeAppsFragment target) {
    MyHomeAppsFragmentBundler.Parser parser = MyHomeAppsFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link MyHomeAppsFragment} fragment.
   */
  public static MyHomeAppsFragmentBundler.Builder myHomeAppsFragment() {
    return MyHomeAppsFragmentBundler.build();
  }

  /**
   * Saves the state of the {@link MyHomeAppsFragment} fragment into the given bundle.
   */
  public static Bundle saveState(MyHomeAppsFragment target, Bundle state) {
    return MyHomeAppsFragmentBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link MyHomeAppsFragment} fragment from the given state.
   */
  public static void restoreState(MyHomeAppsFragment target, Bundle state) {
    MyHomeAppsFragmentBundler.restoreState(target, state);
  }

  public static void inject(HomeGroupDetailActivity target) {
    HomeGroupDetailActivityBundler.Parser parser = HomeGroupDetailActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link HomeGroupDetailActivity} activity.
   */
  public static HomeGroupDetailActivityBundler.Builder homeGroupDetailActivity(Company company, HomeAppGroup homeAppGroup) {
    // Both the company and the group are placed in the intent as given.
    return HomeGroupDetailActivityBundler.build().mCompany(company).mHomeAppGroup(homeAppGroup);
  }

  /**
   * Saves the state of the {@link HomeGroupDetailActivity} activity into the given bundle.
   */
  public static Bundle saveState(HomeGroupDetailActivity target, Bundle state) {
    return HomeGroupDetailActivityBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link HomeGroupDetailActivity} activity from the given state.
   */
  public static void restoreState(HomeGroupDetailActivity target, Bundle state) {
    HomeGroupDetailActivityBundler.restoreState(target, state);
  }

  public static void inject(QRPreviewActivity target) {
    QRPreviewActivityBundler.Parser parser = QRPreviewActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link QRPreviewActivity} activity.
   */
  public static QRPreviewActivityBundler.Builder qRPreviewActivity(String url, String title, int type) {
    // The int named type is stored as mQRType, not as a generic type field.
    return QRPreviewActivityBundler.build().mUrl(url).mTitle(title).mQRType(type);
  }

  /**
   * Saves the state of the {@link QRPreviewActivity} activity into the given bundle.
   */
  public static Bundle saveState(QRPreviewActivity target, Bundle state) {
    return QRPreviewActivityBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link QRPreviewActivity} activity from the given state.
   */
  public static void restoreState(QRPreviewActivity target, Bundle state) {
    QRPreviewActivityBundler.restoreState(target, state);
  }

  public static void inject(TaskCreateActivity target) {
    TaskCreateActivityBundler.Parser parser = TaskCreateActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link TaskCreateActivity} activity.
   */
  public static TaskCreateActivityBundler.Builder taskCreateActivity(int type, Class fromClass, String editTaskId) {
    // fromClass is stored as mClass and editTaskId as mId. The type is always set, so a caller
    // creating rather than editing a task still passes an int and may pass a null id.
    return TaskCreateActivityBundler.build().mType(type).mClass(fromClass).mId(editTaskId);
  }

  /**
   * Saves the state of the {@link TaskCreateActivity} activity into the given bundle.
   */
  public static Bundle saveState(TaskCreateActivity target, Bundle state) {
    return TaskCreateActivityBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link TaskCreateActivity} activity from the given state.
   */
  public static void restoreState(TaskCreateActivity target, Bundle state) {
    TaskCreateActivityBundler.restoreState(target, state);
  }

  public static void inject(WorkSheetRecordFileFragment target) {
    WorkSheetRecordFileFragmentBundler.Parser parser = WorkSheetRecordFileFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link WorkSheetRecordFileFragment} fragment.
   */
  public static WorkSheetRecordFileFragmentBundler.Builder workSheetRecordFileFragment(String sourceId, String rowRecordName) {
    // rowRecordName is stored as mRowName. sourceId keeps its own name without the m prefix.
    return WorkSheetRecordFileFragmentBundler.build().sourceId(sourceId).mRowName(rowRecordName);
  }

  /**
   * Saves the state of the {@link WorkSheetRecordFileFragment} fragment into the given bundle.
   */
  public static Bundle saveState(WorkSheetRecordFileFragment target, Bundle state) {
    return WorkSheetRecordFileFragmentBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link WorkSheetRecordFileFragment} fragment from the given state.
   */
  public static void restoreState(WorkSheetRecordFileFragment target, Bundle state) {
    WorkSheetRecordFileFragmentBundler.restoreState(target, state);
  }

  public static void inject(HomeAppCategoryListFragment target) {
    HomeAppCategoryListFragmentBundler.Parser parser = HomeAppCategoryListFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link HomeAppCategoryListFragment} fragment.
   */
  public static HomeAppCategoryListFragmentBundler.Builder homeAppCategoryListFragment() {
    return HomeAppCategoryListFragmentBundler.build();
  }

  /**
   * Saves the state of the {@link HomeAppCategoryListFragment} fragment into the given bundle.
   */
  public static Bundle saveState(HomeAppCategoryListFragment target, Bundle state) {
    return HomeAppCategoryListFragmentBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link HomeAppCategoryListFragment} fragment from the given state.
   */
  public static void restoreState(HomeAppCategoryListFragment target, Bundle state) {
    HomeAppCategoryListFragmentBundler.restoreState(target, state);
  }

  public static void inject(SelectFolderFragment target) {
    SelectFolderFragmentBundler.Parser parser = SelectFolderFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link SelectFolderFragment} fragment.
   */
  public static SelectFolderFragmentBundler.Builder selectFolderFragment() {
    return SelectFolderFragmentBundler.build();
  }

  /**
   * Saves the state of the {@link SelectFolderFragment} fragment into the given bundle.
   */
  public static Bundle saveState(SelectFolderFragment target, Bundle state) {
    return SelectFolderFragmentBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link SelectFolderFragment} fragment from the given state.
   */
  public static void restoreState(SelectFolderFragment target, Bundle state) {
    SelectFolderFragmentBundler.restoreState(target, state);
  }

  public static void inject(RegisterSetPasswordFragment target) {
    RegisterSetPasswordFragmentBundler.Parser parser = RegisterSetPasswordFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link RegisterSetPasswordFragment} fragment.
   */
  public static RegisterSetPasswordFragmentBundler.Builder registerSetPasswordFragment(String countryCode, String account, String identifyCode) {
    // These three setters use plain names without the m prefix, unlike most builders in this
    // class.
    return RegisterSetPasswordFragmentBundler.build().countryCode(countryCode).account(account).identifyCode(identifyCode);
  }

  /**
   * Saves the state of the {@link RegisterSetPasswordFragment} fragment into the given bundle.
   */
  public static Bundle saveState(RegisterSetPasswordFragment target, Bundle state) {
    return RegisterSetPasswordFragmentBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link RegisterSetPasswordFragment} fragment from the given state.
   */
  public static void restoreState(RegisterSetPasswordFragment target, Bundle state) {
    RegisterSetPasswordFragmentBundler.restoreState(target, state);
  }

  public static void inject(ProjectMoreSettingActivity target) {
    ProjectMoreSettingActivityBundler.Parser parser = ProjectMoreSettingActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link ProjectMoreSettingActivity} activity.
   */
  public static ProjectMoreSettingActivityBundler.Builder projectMoreSettingActivity() {
    return ProjectMoreSettingActivityBundler.build();
  }

  /**
   * Saves the state of the {@link ProjectMoreSettingActivity} activity into the given bundle.
   */
  public static Bundle saveState(ProjectMoreSettingActivity target, Bundle state) {
    return ProjectMoreSettingActivityBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link ProjectMoreSettingActivity} activity from the given state.
   */
  public static void restoreState(ProjectMoreSettingActivity target, Bundle state) {
    ProjectMoreSettingActivityBundler.restoreState(target, state);
  }

  public static void inject(AddWorkSheetViewActivity target) {
    AddWorkSheetViewActivityBundler.Parser parser = AddWorkSheetViewActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link AddWorkSheetViewActivity} activity.
   */
  public static AddWorkSheetViewActivityBundler.Builder addWorkSheetViewActivity(WorkSheetView workSheetView, WorksheetTemplateEntity worksheetTemplateEntity, String projectId, String appId, String wsId) {
    // wsId is stored as mWorkSheetId. The order of projectId and appId differs from
    // selectWorkSheetViewTypeActivity, which takes appId before projectId.
    return AddWorkSheetViewActivityBundler.build().mWorkSheetView(workSheetView).mWorksheetTemplateEntity(worksheetTemplateEntity).mProjectId(projectId).mAppId(appId).mWorkSheetId(wsId);
  }

  /**
   * Saves the state of the {@link AddWorkSheetViewActivity} activity into the given bundle.
   */
  public static Bundle saveState(AddWorkSheetViewActivity target, Bundle state) {
    return AddWorkSheetViewActivityBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link AddWorkSheetViewActivity} activity from the given state.
   */
  public static void restoreState(AddWorkSheetViewActivity target, Bundle state) {
    AddWorkSheetViewActivityBundler.restoreState(target, state);
  }

  public static void inject(TaskActivity target) {
    TaskActivityBundler.Parser parser = TaskActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link TaskActivity} activity.
   */
  public static TaskActivityBundler.Builder taskActivity() {
    return TaskActivityBundler.build();
  }

  /**
   * Saves the state of the {@link TaskActivity} activity into the given bundle.
   */
  public static Bundle saveState(TaskActivity target, Bundle state) {
    return TaskActivityBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link TaskActivity} activity from the given state.
   */
  public static void restoreState(TaskActivity target, Bundle state) {
    TaskActivityBundler.restoreState(target, state);
  }

  public static void inject(CustomAppGuideConfigActivity target) {
    CustomAppGuideConfigActivityBundler.Parser parser = CustomAppGuideConfigActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link CustomAppGuideConfigActivity} activity.
   */
  public static CustomAppGuideConfigActivityBundler.Builder customAppGuideConfigActivity(String appId, int mode) {
    // mode is stored as mCurrentMode.
    return CustomAppGuideConfigActivityBundler.build().mAppId(appId).mCurrentMode(mode);
  }

  /**
   * Saves the state of the {@link CustomAppGuideConfigActivity} activity into the given bundle.
   */
  public static Bundle saveState(CustomAppGuideConfigActivity target, Bundle state) {
    return CustomAppGuideConfigActivityBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link CustomAppGuideConfigActivity} activity from the given state.
   */
  public static void restoreState(CustomAppGuideConfigActivity target, Bundle state) {
    CustomAppGuideConfigActivityBundler.restoreState(target, state);
  }

  public static void inject(TaskStructureActivity target) {
    TaskStructureActivityBundler.Parser parser = TaskStructureActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link TaskStructureActivity} activity.
   */
  public static TaskStructureActivityBundler.Builder taskStructureActivity(Task task) {
    // The task is the only extra set by this entry point.
    return TaskStructureActivityBundler.build().mTask(task);
  }

  /**
   * Saves the state of the {@link TaskStructureActivity} activity into the given bundle.
   */
  public static Bundle saveState(TaskStructureActivity target, Bundle state) {
    return TaskStructureActivityBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link TaskStructureActivity} activity from the given state.
   */
  public static void restoreState(TaskStructureActivity target, Bundle state) {
    TaskStructureActivityBundler.restoreState(target, state);
  }

  public static void inject(WorkSheetFileFragment target) {
    WorkSheetFileFragmentBundler.Parser parser = WorkSheetFileFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link WorkSheetFileFragment} fragment.
   */
  public static WorkSheetFileFragmentBundler.Builder workSheetFileFragment(String sourceId, String workSheetName) {
    // workSheetName is stored as mWorkSheetName. sourceId uses the unprefixed setter, as in
    // workSheetRecordFileFragment.
    return WorkSheetFileFragmentBundler.build().sourceId(sourceId).mWorkSheetName(workSheetName);
  }

  /**
   * Saves the state of the WorkSheetFileFragment fragment into the given bundle and returns the
   * helper's result.
   */
  public static Bundle saveState(WorkSheetFileFragment target, Bundle state) {
    return WorkSheetFileFragmentBundler.saveState(target, state);
  }

  /**
   * Restores the state of the WorkSheetFileFragment fragment from a bundle written by saveState.
   */
  public static void restoreState(WorkSheetFileFragment target, Bundle state) {
    WorkSheetFileFragmentBundler.restoreState(target, state);
  }

  public static void inject(MessagePostActivity target) {
    MessagePostActivityBundler.Parser parser = MessagePostActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link MessagePostActivity} activity.
   */
  public static MessagePostActivityBundler.Builder messagePostActivity() {
    return MessagePostActivityBundler.build();
  }

  /**
   * Saves the state of the {@link MessagePostActivity} activity into the given bundle.
   */
  public static Bundle saveState(MessagePostActivity target, Bundle state) {
    return MessagePostActivityBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link MessagePostActivity} activity from the given state.
   */
  public static void restoreState(MessagePostActivity target, Bundle state) {
    MessagePostActivityBundler.restoreState(target, state);
  }

  /**
   * Unlike activities, a service has no intent of its own to read, so the caller must pass the
   * intent it received. Passing null or an extra-less intent only matters as far as parse and
   * isNull treat it; when isNull is true no field is touched.
   */
  public static void inject(ExecutorIntentService target, Intent intent) {
    ExecutorIntentServiceBundler.Parser parser = ExecutorIntentServiceBundler.parse(intent);
    // When the parser reports nothing to read, the service keeps whatever mFlag and other fields
    // it already holds, so a reused service instance is not reset here.
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link ExecutorIntentService} service.
   */
  public static ExecutorIntentServiceBundler.Builder executorIntentService(int flag) {
    // The flag is the only value this builder is given up front. Any other extras the service
    // reads must be set on the returned builder before it is turned into an intent.
    return ExecutorIntentServiceBundler.build().mFlag(flag);
  }

  /**
   * Saves the service's bundled fields into the given bundle and returns what the generated helper
   * returns, in the same way as the activity and fragment variants.
   */
  public static Bundle saveState(ExecutorIntentService target, Bundle state) {
    return ExecutorIntentServiceBundler.saveState(target, state);
  }

  /**
   * Restores the service's fields from a bundle written by saveState.
   */
  public static void restoreState(ExecutorIntentService target, Bundle state) {
    ExecutorIntentServiceBundler.restoreState(target, state);
  }

  public static void inject(WorkSheetDescrptionDialogFragment target) {
    WorkSheetDescrptionDialogFragmentBundler.Parser parser = WorkSheetDescrptionDialogFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link WorkSheetDescrptionDialogFragment} fragment.
   */
  public static WorkSheetDescrptionDialogFragmentBundler.Builder workSheetDescrptionDialogFragment(String workSheetDescription, boolean canEdit, int pageType) {
    // The description is stored as mDescrption and pageType uses its unprefixed setter, so the
    // spelling must match the fragment's field names.
    return WorkSheetDescrptionDialogFragmentBundler.build().mDescrption(workSheetDescription).mCanEdit(canEdit).pageType(pageType);
  }

  /**
   * Saves the state of the {@link WorkSheetDescrptionDialogFragment} fragment into the given bundle.
   */
  public static Bundle saveState(WorkSheetDescrptionDialogFragment target, Bundle state) {
    return WorkSheetDescrptionDialogFragmentBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link WorkSheetDescrptionDialogFragment} fragment from the given state.
   */
  public static void restoreState(WorkSheetDescrptionDialogFragment target, Bundle state) {
    WorkSheetDescrptionDialogFragmentBundler.restoreState(target, state);
  }

  public static void inject(ScheduleCategorySelectActivity target) {
    ScheduleCategorySelectActivityBundler.Parser parser = ScheduleCategorySelectActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Creates the builder for the {@link ScheduleCategorySelectActivity} activity.
   */
  public static ScheduleCategorySelectActivityBundler.Builder scheduleCategorySelectActivity() {
    return ScheduleCategorySelectActivityBundler.build();
  }

  /**
   * Saves the state of the {@link ScheduleCategorySelectActivity} activity into the given bundle.
   */
  public static Bundle saveState(ScheduleCategorySelectActivity target, Bundle state) {
    return ScheduleCategorySelectActivityBundler.saveState(target, state);
  }

  /**
   * Restores the state of the {@link ScheduleCategorySelectActivity} activity from the given state.
   */
  public static void restoreState(ScheduleCategorySelectActivity target, Bundle state) {
    ScheduleCategorySelectActivityBundler.restoreState(target, state);
  }

    /**
     * Fills the fragment's fields from its arguments. Fields are assigned only when the parser
     * does not report null; otherwise they keep whatever values they already had.
     */
    public static void inject(KCRecentUsedFileFragment target) {
        KCRecentUsedFileFragmentBundler.Parser parser = KCRecentUsedFileFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * This builder has no required values. Callers add any extras on the returned builder before
     * using it.
     */
    public static KCRecentUsedFileFragmentBundler.Builder kCRecentUsedFileFragment() {
        return KCRecentUsedFileFragmentBundler.build();
    }

    /**
     * Returns the Bundle from the delegate, so callers should use the return value rather than
     * assume that state was changed in place.
     */
    public static Bundle saveState(KCRecentUsedFileFragment target, Bundle state) {
        return KCRecentUsedFileFragmentBundler.saveState(target, state);
    }

    /**
     * Restores fields written by saveState. It should be called with the same Bundle that
     * saveState returned.
     */
    public static void restoreState(KCRecentUsedFileFragment target, Bundle state) {
        KCRecentUsedFileFragmentBundler.restoreState(target, state);
    }
    /**
     * Values are read from the intent, so the activity must be started with the extras that
     * workSheetSettingActivity(...) produced.
     */
    public static void inject(WorkSheetSettingActivity target) {
        WorkSheetSettingActivityBundler.Parser parser = WorkSheetSettingActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Parameter names differ from the builder setters: ppWorkSheet goes to mAppWorkSheet and
     * elationWorkSheet goes to mTemplateEntity. The two booleans are passed through unchanged as
     * isLock and isAppExpire.
     */
    public static WorkSheetSettingActivityBundler.Builder workSheetSettingActivity(AppWorkSheet ppWorkSheet, WorkSheetDetail workSheetDetail, String appId, WorksheetTemplateEntity elationWorkSheet, String appSectionId, boolean isLock, boolean isAppExpire) {
        return WorkSheetSettingActivityBundler.build()
                .mAppWorkSheet(ppWorkSheet)
                .mWorkSheetDetail(workSheetDetail)
                .mAppId(appId)
                .mTemplateEntity(elationWorkSheet)
                .mAppSectionId(appSectionId)
                .isLock(isLock)
                .isAppExpire(isAppExpire);
    }

    public static Bundle saveState(WorkSheetSettingActivity target, Bundle state) {
        return WorkSheetSettingActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetSettingActivity target, Bundle state) {
        WorkSheetSettingActivityBundler.restoreState(target, state);
    }
    /**
     * Same intent-based pattern. The parser's null check decides whether any fields are assigned.
     */
    public static void inject(InviteOtherActivity target) {
        InviteOtherActivityBundler.Parser parser = InviteOtherActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Takes no arguments. Every extra is optional and is set on the returned builder.
     */
    public static InviteOtherActivityBundler.Builder inviteOtherActivity() {
        return InviteOtherActivityBundler.build();
    }

    public static Bundle saveState(InviteOtherActivity target, Bundle state) {
        return InviteOtherActivityBundler.saveState(target, state);
    }

    public static void restoreState(InviteOtherActivity target, Bundle state) {
        InviteOtherActivityBundler.restoreState(target, state);
    }
    /**
     * Reads from the intent. If the parser reports null, the session fields stay as they were.
     */
    public static void inject(ChatHistoryTimelineActivity target) {
        ChatHistoryTimelineActivityBundler.Parser parser = ChatHistoryTimelineActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Both the session and the message entity are stored on the builder exactly as given, and no
     * check is made here for null values.
     */
    public static ChatHistoryTimelineActivityBundler.Builder chatHistoryTimelineActivity(Session session, SessionMsgEntity msgEntity) {
        return ChatHistoryTimelineActivityBundler.build()
                .mSession(session)
                .mSessionMsgEntity(msgEntity);
    }

    public static Bundle saveState(ChatHistoryTimelineActivity target, Bundle state) {
        return ChatHistoryTimelineActivityBundler.saveState(target, state);
    }

    public static void restoreState(ChatHistoryTimelineActivity target, Bundle state) {
        ChatHistoryTimelineActivityBundler.restoreState(target, state);
    }
    /**
     * Fragment variant: it reads from getArguments(), so the builder result has to be set as this
     * fragment's arguments.
     */
    public static void inject(NewWorkSheetViewTabFragment target) {
        NewWorkSheetViewTabFragmentBundler.Parser parser = NewWorkSheetViewTabFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Stores appId, appWorkSheet and appSectionId under the matching m-prefixed setters, in that
     * order.
     */
    public static NewWorkSheetViewTabFragmentBundler.Builder newWorkSheetViewTabFragment(String appId, AppWorkSheet appWorkSheet, String appSectionId) {
        return NewWorkSheetViewTabFragmentBundler.build()
                .mAppId(appId)
                .mAppWorkSheet(appWorkSheet)
                .mAppSectionId(appSectionId);
    }

    public static Bundle saveState(NewWorkSheetViewTabFragment target, Bundle state) {
        return NewWorkSheetViewTabFragmentBundler.saveState(target, state);
    }

    public static void restoreState(NewWorkSheetViewTabFragment target, Bundle state) {
        NewWorkSheetViewTabFragmentBundler.restoreState(target, state);
    }
    /**
     * Reads from the fragment arguments. Fields are assigned only when the parser reports data
     * present.
     */
    public static void inject(ChatListFragment target) {
        ChatListFragmentBundler.Parser parser = ChatListFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static ChatListFragmentBundler.Builder chatListFragment() {
        return ChatListFragmentBundler.build();
    }

    public static Bundle saveState(ChatListFragment target, Bundle state) {
        return ChatListFragmentBundler.saveState(target, state);
    }

    public static void restoreState(ChatListFragment target, Bundle state) {
        ChatListFragmentBundler.restoreState(target, state);
    }
    /**
     * Reads from the intent. A missing or empty intent leaves the fields untouched.
     */
    public static void inject(TaskGanttChartActivity target) {
        TaskGanttChartActivityBundler.Parser parser = TaskGanttChartActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The argument is named projectId, but it is written through the mFolderId setter. Readers on
     * the activity side see it under that name.
     */
    public static TaskGanttChartActivityBundler.Builder taskGanttChartActivity(String projectId) {
        return TaskGanttChartActivityBundler.build()
                .mFolderId(projectId);
    }

    public static Bundle saveState(TaskGanttChartActivity target, Bundle state) {
        return TaskGanttChartActivityBundler.saveState(target, state);
    }

    public static void restoreState(TaskGanttChartActivity target, Bundle state) {
        TaskGanttChartActivityBundler.restoreState(target, state);
    }
    /**
     * Reads from the fragment arguments. It has the same null-guarded assignment as the other
     * inject methods.
     */
    public static void inject(ProjectMainFragment target) {
        ProjectMainFragmentBundler.Parser parser = ProjectMainFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static ProjectMainFragmentBundler.Builder projectMainFragment() {
        return ProjectMainFragmentBundler.build();
    }

    public static Bundle saveState(ProjectMainFragment target, Bundle state) {
        return ProjectMainFragmentBundler.saveState(target, state);
    }

    public static void restoreState(ProjectMainFragment target, Bundle state) {
        ProjectMainFragmentBundler.restoreState(target, state);
    }
    /**
     * Reads from the intent of the widget button activity.
     */
    public static void inject(WidgetCustomBtnClickHandleActivity target) {
        WidgetCustomBtnClickHandleActivityBundler.Parser parser = WidgetCustomBtnClickHandleActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Passes the button entry and the page data through to the builder unchanged.
     */
    public static WidgetCustomBtnClickHandleActivityBundler.Builder widgetCustomBtnClickHandleActivity(ComponentButton.ButtonListBean btn, CustomPageData customPageData) {
        return WidgetCustomBtnClickHandleActivityBundler.build()
                .mBtn(btn)
                .mCustomPageData(customPageData);
    }

    public static Bundle saveState(WidgetCustomBtnClickHandleActivity target, Bundle state) {
        return WidgetCustomBtnClickHandleActivityBundler.saveState(target, state);
    }

    public static void restoreState(WidgetCustomBtnClickHandleActivity target, Bundle state) {
        WidgetCustomBtnClickHandleActivityBundler.restoreState(target, state);
    }
    /**
     * Reads from the intent. Fields are assigned only when the parser reports data present.
     */
    public static void inject(AppLibraryListActivity target) {
        AppLibraryListActivityBundler.Parser parser = AppLibraryListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The category is the only value set here.
     */
    public static AppLibraryListActivityBundler.Builder appLibraryListActivity(AppCategory appCategory) {
        return AppLibraryListActivityBundler.build()
                .mAppCategory(appCategory);
    }

    public static Bundle saveState(AppLibraryListActivity target, Bundle state) {
        return AppLibraryListActivityBundler.saveState(target, state);
    }

    public static void restoreState(AppLibraryListActivity target, Bundle state) {
        AppLibraryListActivityBundler.restoreState(target, state);
    }
    /**
     * Reads from the fragment arguments.
     */
    public static void inject(AppBottomGuideStyleMoreSettingFragment target) {
        AppBottomGuideStyleMoreSettingFragmentBundler.Parser parser = AppBottomGuideStyleMoreSettingFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Only the app detail data is set. The same type is also passed to editAppDetailActivity and
     * appDescrptionDialogFragment.
     */
    public static AppBottomGuideStyleMoreSettingFragmentBundler.Builder appBottomGuideStyleMoreSettingFragment(AppDetailData appDetailData) {
        return AppBottomGuideStyleMoreSettingFragmentBundler.build()
                .mAppDetailData(appDetailData);
    }

    public static Bundle saveState(AppBottomGuideStyleMoreSettingFragment target, Bundle state) {
        return AppBottomGuideStyleMoreSettingFragmentBundler.saveState(target, state);
    }

    public static void restoreState(AppBottomGuideStyleMoreSettingFragment target, Bundle state) {
        AppBottomGuideStyleMoreSettingFragmentBundler.restoreState(target, state);
    }
    /**
     * Reads from the intent. It has the same null-guarded assignment as the other inject methods.
     */
    public static void inject(EditAppDetailActivity target) {
        EditAppDetailActivityBundler.Parser parser = EditAppDetailActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static EditAppDetailActivityBundler.Builder editAppDetailActivity(AppDetailData appDetailData) {
        return EditAppDetailActivityBundler.build()
                .mAppDetailData(appDetailData);
    }

    public static Bundle saveState(EditAppDetailActivity target, Bundle state) {
        return EditAppDetailActivityBundler.saveState(target, state);
    }

    public static void restoreState(EditAppDetailActivity target, Bundle state) {
        EditAppDetailActivityBundler.restoreState(target, state);
    }
    /**
     * Reads from the dialog fragment's arguments.
     */
    public static void inject(AppDescrptionDialogFragment target) {
        AppDescrptionDialogFragmentBundler.Parser parser = AppDescrptionDialogFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * canEdit is a primitive, so it always has a value, either true or false. It is written
     * through mCanEdit.
     */
    public static AppDescrptionDialogFragmentBundler.Builder appDescrptionDialogFragment(AppDetailData appDetailData, boolean canEdit) {
        return AppDescrptionDialogFragmentBundler.build()
                .mAppDetailData(appDetailData)
                .mCanEdit(canEdit);
    }

    public static Bundle saveState(AppDescrptionDialogFragment target, Bundle state) {
        return AppDescrptionDialogFragmentBundler.saveState(target, state);
    }

    public static void restoreState(AppDescrptionDialogFragment target, Bundle state) {
        AppDescrptionDialogFragmentBundler.restoreState(target, state);
    }
    /**
     * Reads from the fragment arguments.
     */
    public static void inject(CompanyListFragment target) {
        CompanyListFragmentBundler.Parser parser = CompanyListFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The raw Class value and the entity id are stored as given. The companies list is passed by
     * reference to the builder setter, which is named companies with no m prefix.
     */
    public static CompanyListFragmentBundler.Builder companyListFragment(Class fromClass, String fromEntityId, ArrayList<Company> companies) {
        return CompanyListFragmentBundler.build()
                .mFromClass(fromClass)
                .mFromEntityId(fromEntityId)
                .companies(companies);
    }

    public static Bundle saveState(CompanyListFragment target, Bundle state) {
        return CompanyListFragmentBundler.saveState(target, state);
    }

    public static void restoreState(CompanyListFragment target, Bundle state) {
        CompanyListFragmentBundler.restoreState(target, state);
    }
    /**
     * Reads from the intent.
     */
    public static void inject(ProjectFolderSettingActivity target) {
        ProjectFolderSettingActivityBundler.Parser parser = ProjectFolderSettingActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * No values are required. Extras, if any, are added on the returned builder.
     */
    public static ProjectFolderSettingActivityBundler.Builder projectFolderSettingActivity() {
        return ProjectFolderSettingActivityBundler.build();
    }

    public static Bundle saveState(ProjectFolderSettingActivity target, Bundle state) {
        return ProjectFolderSettingActivityBundler.saveState(target, state);
    }

    public static void restoreState(ProjectFolderSettingActivity target, Bundle state) {
        ProjectFolderSettingActivityBundler.restoreState(target, state);
    }
    /**
     * Reads from the fragment arguments.
     */
    public static void inject(TaskLogFragment target) {
        TaskLogFragmentBundler.Parser parser = TaskLogFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The task id is the only value set.
     */
    public static TaskLogFragmentBundler.Builder taskLogFragment(String taskId) {
        return TaskLogFragmentBundler.build()
                .mTaskId(taskId);
    }

    public static Bundle saveState(TaskLogFragment target, Bundle state) {
        return TaskLogFragmentBundler.saveState(target, state);
    }

    public static void restoreState(TaskLogFragment target, Bundle state) {
        TaskLogFragmentBundler.restoreState(target, state);
    }
    /**
     * Reads from the intent of the batch operation activity.
     */
    public static void inject(WorkSheetRowBatchOperationValueActivity target) {
        WorkSheetRowBatchOperationValueActivityBundler.Parser parser = WorkSheetRowBatchOperationValueActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Several names change on the way in: hiddenIdList becomes mHideControlIds,
     * worksheetPermissionList becomes mControlPermissions, and hiddenRowIdList becomes mRowIds.
     * Keep this mapping in mind when a caller passes the lists, because swapping the two String
     * lists would still compile.
     */
    public static WorkSheetRowBatchOperationValueActivityBundler.Builder workSheetRowBatchOperationValueActivity(String worksheetId, String viewId, ArrayList<String> hiddenIdList, String appId, WorksheetTemplateEntity templateEntity, ArrayList<WorkSheetControlPermission> worksheetPermissionList, String projectId, ArrayList<String> hiddenRowIdList) {
        return WorkSheetRowBatchOperationValueActivityBundler.build()
                .mWorkSheetId(worksheetId)
                .mViewId(viewId)
                .mHideControlIds(hiddenIdList)
                .mAppId(appId)
                .mTemplateEntity(templateEntity)
                .mControlPermissions(worksheetPermissionList)
                .mProjectId(projectId)
                .mRowIds(hiddenRowIdList);
    }

    public static Bundle saveState(WorkSheetRowBatchOperationValueActivity target, Bundle state) {
        return WorkSheetRowBatchOperationValueActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetRowBatchOperationValueActivity target, Bundle state) {
        WorkSheetRowBatchOperationValueActivityBundler.restoreState(target, state);
    }
    /**
     * Reads from the intent.
     */
    public static void inject(CollectionListActivity target) {
        CollectionListActivityBundler.Parser parser = CollectionListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * viewType is passed as a plain int. No range is checked here.
     */
    public static CollectionListActivityBundler.Builder collectionListActivity(Company company, int viewType) {
        return CollectionListActivityBundler.build()
                .mCompany(company)
                .mViewType(viewType);
    }

    public static Bundle saveState(CollectionListActivity target, Bundle state) {
        return CollectionListActivityBundler.saveState(target, state);
    }

    public static void restoreState(CollectionListActivity target, Bundle state) {
        CollectionListActivityBundler.restoreState(target, state);
    }
    /**
     * Reads from the intent.
     */
    public static void inject(WorkSheetReportDetailViewPagerActivity target) {
        WorkSheetReportDetailViewPagerActivityBundler.Parser parser = WorkSheetReportDetailViewPagerActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * loadedSize and currentIndex are passed through without any check. No bound is enforced here
     * that keeps currentIndex below loadedSize. For example, a call with 20 loaded rows and index
     * 5 stores exactly those numbers.
     */
    public static WorkSheetReportDetailViewPagerActivityBundler.Builder workSheetReportDetailViewPagerActivity(String worksheetId, boolean isPersonal, WorksheetTemplateEntity worksheetTemplateEntity, int loadedSize, int currentIndex) {
        return WorkSheetReportDetailViewPagerActivityBundler.build()
                .mWorkSheetId(worksheetId)
                .mIsPersonal(isPersonal)
                .mWorksheetTemplateEntity(worksheetTemplateEntity)
                .mLoadedSize(loadedSize)
                .mCurrentIndex(currentIndex);
    }

    public static Bundle saveState(WorkSheetReportDetailViewPagerActivity target, Bundle state) {
        return WorkSheetReportDetailViewPagerActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetReportDetailViewPagerActivity target, Bundle state) {
        WorkSheetReportDetailViewPagerActivityBundler.restoreState(target, state);
    }
    /**
     * Reads from the intent.
     */
    public static void inject(CopyWorkSheetActivity target) {
        CopyWorkSheetActivityBundler.Parser parser = CopyWorkSheetActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * appSectionId is written through the setter named mSectiolId. That name is used as it stands.
     */
    public static CopyWorkSheetActivityBundler.Builder copyWorkSheetActivity(String workSheetId, String appId, String appSectionId) {
        return CopyWorkSheetActivityBundler.build()
                .mWorkSheetId(workSheetId)
                .mAppId(appId)
                .mSectiolId(appSectionId);
    }

    public static Bundle saveState(CopyWorkSheetActivity target, Bundle state) {
        return CopyWorkSheetActivityBundler.saveState(target, state);
    }

    public static void restoreState(CopyWorkSheetActivity target, Bundle state) {
        CopyWorkSheetActivityBundler.restoreState(target, state);
    }
    /**
     * Reads from the intent.
     */
    public static void inject(SelectDepartmentActivity target) {
        SelectDepartmentActivityBundler.Parser parser = SelectDepartmentActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The out data list is handed to the builder as the same ArrayList reference.
     */
    public static SelectDepartmentActivityBundler.Builder selectDepartmentActivity(String projectId, ArrayList<CompanyDepartment> outDataList) {
        return SelectDepartmentActivityBundler.build()
                .mProjectId(projectId)
                .mOutDataList(outDataList);
    }

    public static Bundle saveState(SelectDepartmentActivity target, Bundle state) {
        return SelectDepartmentActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectDepartmentActivity target, Bundle state) {
        SelectDepartmentActivityBundler.restoreState(target, state);
    }
    /**
     * Reads from the intent. Only inject and a builder factory are provided for this base
     * activity.
     */
    public static void inject(BaseActivityNoShadowV2 target) {
        BaseActivityNoShadowV2Bundler.Parser parser = BaseActivityNoShadowV2Bundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * No values are required. Subclasses or callers add extras on the returned builder.
     */
    public static BaseActivityNoShadowV2Bundler.Builder baseActivityNoShadowV2() {
        return BaseActivityNoShadowV2Bundler.build();
    }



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

  /**
   * Reads the activity's launch Intent and copies its extras into the activity's annotated fields.
   * It should run before any of those fields are read, normally in onCreate, or they still hold
   * their declared defaults.
   */
  public static void inject(WorkSheetCommentFileActivity activity) {
    WorkSheetCommentFileActivityBundler.Parser parser = WorkSheetCommentFileActivityBundler.parse(activity.getIntent());
    // The isNull check makes a launch without usable extras a no-op: the fields keep their
    // defaults instead of being overwritten. Every inject overload follows this same guard, so
    // callers must tolerate default values when a screen is opened without arguments.
    if (!parser.isNull()) parser.into(activity);
  }

  public static void inject(EmptySubordinateTaskActivity activity) {
    EmptySubordinateTaskActivityBundler.Parser parser = EmptySubordinateTaskActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  /**
   * Fragments read from getArguments rather than an Intent. The argument Bundle must be attached
   * with setArguments before this runs, or the parser sees nothing and the fields stay at their
   * defaults.
   */
  public static void inject(SelectAreaDialogFragment fragment) {
    SelectAreaDialogFragmentBundler.Parser parser = SelectAreaDialogFragmentBundler.parse(fragment.getArguments());
    if (!parser.isNull()) parser.into(fragment);
  }

  public static void inject(IMGEditActivity activity) {
    IMGEditActivityBundler.Parser parser = IMGEditActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  public static void inject(OldHomeActivity activity) {
    OldHomeActivityBundler.Parser parser = OldHomeActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  public static void inject(CustomPageShareActivity activity) {
    CustomPageShareActivityBundler.Parser parser = CustomPageShareActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  public static void inject(SelectJobDialogFragment fragment) {
    SelectJobDialogFragmentBundler.Parser parser = SelectJobDialogFragmentBundler.parse(fragment.getArguments());
    if (!parser.isNull()) parser.into(fragment);
  }

  public static void inject(SelectCalendarViewStartEndTimeFiledActivity activity) {
    SelectCalendarViewStartEndTimeFiledActivityBundler.Parser parser = SelectCalendarViewStartEndTimeFiledActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  public static void inject(GroupCreateActivity activity) {
    GroupCreateActivityBundler.Parser parser = GroupCreateActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  public static void inject(OCRScanResultListActivity activity) {
    OCRScanResultListActivityBundler.Parser parser = OCRScanResultListActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  public static void inject(EditWorkSheetRichTextActivity activity) {
    EditWorkSheetRichTextActivityBundler.Parser parser = EditWorkSheetRichTextActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  public static void inject(WorkSheetBtnConfirmFragment fragment) {
    WorkSheetBtnConfirmFragmentBundler.Parser parser = WorkSheetBtnConfirmFragmentBundler.parse(fragment.getArguments());
    if (!parser.isNull()) parser.into(fragment);
  }

  public static void inject(MessageScheduleActivity activity) {
    MessageScheduleActivityBundler.Parser parser = MessageScheduleActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  public static void inject(WorkSheetRowCommentFragment fragment) {
    WorkSheetRowCommentFragmentBundler.Parser parser = WorkSheetRowCommentFragmentBundler.parse(fragment.getArguments());
    if (!parser.isNull()) parser.into(fragment);
  }

  public static void inject(WorkSheetRowLogFragment fragment) {
    WorkSheetRowLogFragmentBundler.Parser parser = WorkSheetRowLogFragmentBundler.parse(fragment.getArguments());
    if (!parser.isNull()) parser.into(fragment);
  }

  public static void inject(ScheduleMemberActivity activity) {
    ScheduleMemberActivityBundler.Parser parser = ScheduleMemberActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  public static void inject(PushDescrptionActivity activity) {
    PushDescrptionActivityBundler.Parser parser = PushDescrptionActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  public static void inject(CompanyInvitationActivity activity) {
    CompanyInvitationActivityBundler.Parser parser = CompanyInvitationActivityBundler.parse(activity.getIntent());
    if (!parser.isNull()) parser.into(activity);
  }

  public static void inject(WorksheetLinFiledFragment fragment) {
    WorksheetLinFiledFragmentBundler.Parser parser = WorksheetLinFiledFragmentBundler.parse(fragment.getArguments());
    if (!parser.isNull()) parser.into(fragment);
  }

  /**
   * A service has no getIntent of its own, so the caller passes the Intent it was handed, for
   * example from onStartCommand or onBind. Passing a different Intent would fill the service's
   * fields from that one instead.
   */
  public static void inject(GridCustomBtnRemoteService service, android.content.Intent intent) {
    // Unlike the activity overloads, the Intent comes from the argument rather than from the
    // target. Inject must be called again for each new Intent if the fields should follow the
    // latest request.
    GridCustomBtnRemoteServiceBundler.Parser parser = GridCustomBtnRemoteServiceBundler.parse(intent);
    if (!parser.isNull()) parser.into(service);
  }

  public static void inject(WorksheetAutoNumberFieldFragment fragment) {
    WorksheetAutoNumberFieldFragmentBundler.Parser parser = WorksheetAutoNumberFieldFragmentBundler.parse(fragment.getArguments());
    if (!parser.isNull()) parser.into(fragment);
  }

  public static void inject(SafetyGestureConfigFragment fragment) {
    SafetyGestureConfigFragmentBundler.Parser parser = SafetyGestureConfigFragmentBundler.parse(fragment.getArguments());
    if (!parser.isNull()) parser.into(fragment);
  }

  /**
   * Builds the launch arguments for WorkSheetCommentFileActivity. Arguments are positional:
   * several are adjacent Strings and adjacent booleans, so swapping two of them compiles but
   * delivers wrong values. The mIsNeedCheckEmptyShpw name is kept as the companion spells it,
   * since the setter must match exactly.
   */
  public static WorkSheetCommentFileActivityBundler.Builder workSheetCommentFileActivity(String mWorkSheetId, String mRowId, String mTitle, Class mClass, String mCommentSourceName, boolean mHideComment, String mRowName, String mExtendId, boolean mCommentOpen, boolean mLogOpen, boolean mIsNeedCheckEmptyShpw) {
    return WorkSheetCommentFileActivityBundler.build()
        .mWorkSheetId(mWorkSheetId)
        .mRowId(mRowId)
        .mTitle(mTitle)
        .mClass(mClass)
        .mCommentSourceName(mCommentSourceName)
        .mHideComment(mHideComment)
        .mRowName(mRowName)
        .mExtendId(mExtendId)
        .mCommentOpen(mCommentOpen)
        .mLogOpen(mLogOpen)
        .mIsNeedCheckEmptyShpw(mIsNeedCheckEmptyShpw);
  }

  /**
   * Writes the target's state fields into the given Bundle and returns the Bundle the companion
   * hands back. It is meant to be called from onSaveInstanceState so the fields survive
   * recreation.
   */
  public static android.os.Bundle saveState(WorkSheetCommentFileActivity target,
      android.os.Bundle state) {
    return WorkSheetCommentFileActivityBundler.saveState(target, state);
  }

  /**
   * Restores what saveState wrote. It should run on the same Bundle that saveState filled, before
   * those fields are used after recreation.
   */
  public static void restoreState(WorkSheetCommentFileActivity target, android.os.Bundle state) {
    WorkSheetCommentFileActivityBundler.restoreState(target, state);
  }

  public static ScheduleMemberActivityBundler.Builder scheduleMemberActivity(ScheduleDetailVM mScheduleDetailVM) {
    return ScheduleMemberActivityBundler.build()
        .mScheduleDetailVM(mScheduleDetailVM);
  }

  public static android.os.Bundle saveState(ScheduleMemberActivity target,
      android.os.Bundle state) {
    return ScheduleMemberActivityBundler.saveState(target, state);
  }

  public static void restoreState(ScheduleMemberActivity target, android.os.Bundle state) {
    ScheduleMemberActivityBundler.restoreState(target, state);
  }

  /**
   * The fragment builders fill a Bundle for setArguments, which the matching inject later reads
   * through getArguments. The Class argument is raw, so no compile-time check ties it to any
   * particular type.
   */
  public static WorksheetLinFiledFragmentBundler.Builder worksheetLinFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
    return WorksheetLinFiledFragmentBundler.build()
        .mClass(mClass)
        .mId(mId)
        .mTemplateControl(mTemplateControl);
  }

  public static android.os.Bundle saveState(WorksheetLinFiledFragment target,
      android.os.Bundle state) {
    return WorksheetLinFiledFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetLinFiledFragment target, android.os.Bundle state) {
    WorksheetLinFiledFragmentBundler.restoreState(target, state);
  }

  /**
   * Takes the same parameter list as worksheetLinFiledFragment but drives a different companion.
   * Picking the wrong method fills the wrong fragment's arguments without any compile error.
   */
  public static WorksheetAutoNumberFieldFragmentBundler.Builder worksheetAutoNumberFieldFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
    return WorksheetAutoNumberFieldFragmentBundler.build()
        .mClass(mClass)
        .mId(mId)
        .mTemplateControl(mTemplateControl);
  }

  public static android.os.Bundle saveState(WorksheetAutoNumberFieldFragment target,
      android.os.Bundle state) {
    return WorksheetAutoNumberFieldFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetAutoNumberFieldFragment target, android.os.Bundle state) {
    WorksheetAutoNumberFieldFragmentBundler.restoreState(target, state);
  }

  /**
   * Takes no parameters, so the builder starts empty. Any values must be set on the returned
   * Builder before it is used.
   */
  public static PushDescrptionActivityBundler.Builder pushDescrptionActivity() {
    return PushDescrptionActivityBundler.build();
  }

  public static android.os.Bundle saveState(PushDescrptionActivity target,
      android.os.Bundle state) {
    return PushDescrptionActivityBundler.saveState(target, state);
  }

  public static void restoreState(PushDescrptionActivity target, android.os.Bundle state) {
    PushDescrptionActivityBundler.restoreState(target, state);
  }

  public static SafetyGestureConfigFragmentBundler.Builder safetyGestureConfigFragment() {
    return SafetyGestureConfigFragmentBundler.build();
  }

  public static android.os.Bundle saveState(SafetyGestureConfigFragment target,
      android.os.Bundle state) {
    return SafetyGestureConfigFragmentBundler.saveState(target, state);
  }

  public static void restoreState(SafetyGestureConfigFragment target, android.os.Bundle state) {
    SafetyGestureConfigFragmentBundler.restoreState(target, state);
  }

  /**
   * The three String arguments are positional, so the order mEventBusId, mControlId, mValue must
   * be kept at every call site.
   */
  public static EditWorkSheetRichTextActivityBundler.Builder editWorkSheetRichTextActivity(String mEventBusId, String mControlId, String mValue) {
    return EditWorkSheetRichTextActivityBundler.build()
        .mEventBusId(mEventBusId)
        .mControlId(mControlId)
        .mValue(mValue);
  }

  public static android.os.Bundle saveState(EditWorkSheetRichTextActivity target,
      android.os.Bundle state) {
    return EditWorkSheetRichTextActivityBundler.saveState(target, state);
  }

  public static void restoreState(EditWorkSheetRichTextActivity target, android.os.Bundle state) {
    EditWorkSheetRichTextActivityBundler.restoreState(target, state);
  }

  /**
   * Four String arguments in a row. Reordering them at a call site compiles but passes the ids to
   * the wrong fields.
   */
  public static OCRScanResultListActivityBundler.Builder oCRScanResultListActivity(String mEventBusId, String mAppId, String mRowId, String mRelevanceWorkSheetId) {
    return OCRScanResultListActivityBundler.build()
        .mEventBusId(mEventBusId)
        .mAppId(mAppId)
        .mRowId(mRowId)
        .mRelevanceWorkSheetId(mRelevanceWorkSheetId);
  }

  public static android.os.Bundle saveState(OCRScanResultListActivity target,
      android.os.Bundle state) {
    return OCRScanResultListActivityBundler.saveState(target, state);
  }

  public static void restoreState(OCRScanResultListActivity target, android.os.Bundle state) {
    OCRScanResultListActivityBundler.restoreState(target, state);
  }

  /**
   * The only value carried is the isPersonalGroup flag. A launch that skips this builder leaves
   * the flag at its field default once inject runs.
   */
  public static GroupCreateActivityBundler.Builder groupCreateActivity(boolean isPersonalGroup) {
    return GroupCreateActivityBundler.build()
        .isPersonalGroup(isPersonalGroup);
  }

  public static android.os.Bundle saveState(GroupCreateActivity target, android.os.Bundle state) {
    return GroupCreateActivityBundler.saveState(target, state);
  }

  public static void restoreState(GroupCreateActivity target, android.os.Bundle state) {
    GroupCreateActivityBundler.restoreState(target, state);
  }

  public static OldHomeActivityBundler.Builder oldHomeActivity() {
    return OldHomeActivityBundler.build();
  }

  public static android.os.Bundle saveState(OldHomeActivity target, android.os.Bundle state) {
    return OldHomeActivityBundler.saveState(target, state);
  }

  public static void restoreState(OldHomeActivity target, android.os.Bundle state) {
    OldHomeActivityBundler.restoreState(target, state);
  }

  /**
   * mCanEditStatus is the only boolean among the arguments. mClass, mId, mPageId and mChartId are
   * passed through exactly as given.
   */
  public static CustomPageShareActivityBundler.Builder customPageShareActivity(Class mClass, String mId, String mPageId, String mChartId, CustomPageShareEntity mCustomPageShareEntity, boolean mCanEditStatus, String mShareTitle) {
    return CustomPageShareActivityBundler.build()
        .mClass(mClass)
        .mId(mId)
        .mPageId(mPageId)
        .mChartId(mChartId)
        .mCustomPageShareEntity(mCustomPageShareEntity)
        .mCanEditStatus(mCanEditStatus)
        .mShareTitle(mShareTitle);
  }

  public static android.os.Bundle saveState(CustomPageShareActivity target,
      android.os.Bundle state) {
    return CustomPageShareActivityBundler.saveState(target, state);
  }

  public static void restoreState(CustomPageShareActivity target, android.os.Bundle state) {
    CustomPageShareActivityBundler.restoreState(target, state);
  }

  public static EmptySubordinateTaskActivityBundler.Builder emptySubordinateTaskActivity() {
    return EmptySubordinateTaskActivityBundler.build();
  }

  public static android.os.Bundle saveState(EmptySubordinateTaskActivity target,
      android.os.Bundle state) {
    return EmptySubordinateTaskActivityBundler.saveState(target, state);
  }

  public static void restoreState(EmptySubordinateTaskActivity target, android.os.Bundle state) {
    EmptySubordinateTaskActivityBundler.restoreState(target, state);
  }

  /**
   * mSelectType is a plain int passed through unchecked. Its allowed values are whatever
   * SelectAreaDialogFragment accepts.
   */
  public static SelectAreaDialogFragmentBundler.Builder selectAreaDialogFragment(int mSelectType, String mRowId, Class mClass, boolean mMustLastLevel) {
    return SelectAreaDialogFragmentBundler.build()
        .mSelectType(mSelectType)
        .mRowId(mRowId)
        .mClass(mClass)
        .mMustLastLevel(mMustLastLevel);
  }

  public static android.os.Bundle saveState(SelectAreaDialogFragment target,
      android.os.Bundle state) {
    return SelectAreaDialogFragmentBundler.saveState(target, state);
  }

  public static void restoreState(SelectAreaDialogFragment target, android.os.Bundle state) {
    SelectAreaDialogFragmentBundler.restoreState(target, state);
  }

  /**
   * mUri and mSavePath are handed on as given. This facade does not check them for null or
   * existence.
   */
  public static IMGEditActivityBundler.Builder iMGEditActivity(Uri mUri, String mSavePath, PreviewModel mPreviewModel, int mTypeFrom) {
    return IMGEditActivityBundler.build()
        .mUri(mUri)
        .mSavePath(mSavePath)
        .mPreviewModel(mPreviewModel)
        .mTypeFrom(mTypeFrom);
  }

  public static android.os.Bundle saveState(IMGEditActivity target, android.os.Bundle state) {
    return IMGEditActivityBundler.saveState(target, state);
  }

  public static void restoreState(IMGEditActivity target, android.os.Bundle state) {
    IMGEditActivityBundler.restoreState(target, state);
  }

  /**
   * mSelectJobs is typed as ArrayList rather than List, which matches what the companion setter
   * accepts.
   */
  public static SelectJobDialogFragmentBundler.Builder selectJobDialogFragment(String mProjectId, Class mClass, String mRowId, ArrayList<CompanyJob> mSelectJobs) {
    return SelectJobDialogFragmentBundler.build()
        .mProjectId(mProjectId)
        .mClass(mClass)
        .mRowId(mRowId)
        .mSelectJobs(mSelectJobs);
  }

  public static android.os.Bundle saveState(SelectJobDialogFragment target,
      android.os.Bundle state) {
    return SelectJobDialogFragmentBundler.saveState(target, state);
  }

  public static void restoreState(SelectJobDialogFragment target, android.os.Bundle state) {
    SelectJobDialogFragmentBundler.restoreState(target, state);
  }

  /**
   * mNeedRemoveIds is handed to the companion unchanged. Whether it is copied or stored by
   * reference depends on that class.
   */
  public static SelectCalendarViewStartEndTimeFiledActivityBundler.Builder selectCalendarViewStartEndTimeFiledActivity(String mCurrentId, ArrayList<String> mNeedRemoveIds, String mEventBusId, int mSelectType) {
    return SelectCalendarViewStartEndTimeFiledActivityBundler.build()
        .mCurrentId(mCurrentId)
        .mNeedRemoveIds(mNeedRemoveIds)
        .mEventBusId(mEventBusId)
        .mSelectType(mSelectType);
  }

  public static android.os.Bundle saveState(SelectCalendarViewStartEndTimeFiledActivity target,
      android.os.Bundle state) {
    return SelectCalendarViewStartEndTimeFiledActivityBundler.saveState(target, state);
  }

  public static void restoreState(SelectCalendarViewStartEndTimeFiledActivity target,
      android.os.Bundle state) {
    SelectCalendarViewStartEndTimeFiledActivityBundler.restoreState(target, state);
  }

  /**
   * The builder setters here are named companyId and inviteUrl, not after the mCompanyId and
   * mInviteUrl parameters. Any code reading these values back must use the companion's keys, not
   * the parameter names.
   */
  public static CompanyInvitationActivityBundler.Builder companyInvitationActivity(String mCompanyId, String mInviteUrl) {
    return CompanyInvitationActivityBundler.build()
        .companyId(mCompanyId)
        .inviteUrl(mInviteUrl);
  }

  public static android.os.Bundle saveState(CompanyInvitationActivity target,
      android.os.Bundle state) {
    return CompanyInvitationActivityBundler.saveState(target, state);
  }

  public static void restoreState(CompanyInvitationActivity target, android.os.Bundle state) {
    CompanyInvitationActivityBundler.restoreState(target, state);
  }

  public static GridCustomBtnRemoteServiceBundler.Builder gridCustomBtnRemoteService() {
    return GridCustomBtnRemoteServiceBundler.build();
  }

  public static android.os.Bundle saveState(GridCustomBtnRemoteService target,
      android.os.Bundle state) {
    return GridCustomBtnRemoteServiceBundler.saveState(target, state);
  }

  public static void restoreState(GridCustomBtnRemoteService target, android.os.Bundle state) {
    GridCustomBtnRemoteServiceBundler.restoreState(target, state);
  }

  public static WorkSheetBtnConfirmFragmentBundler.Builder workSheetBtnConfirmFragment() {
    return WorkSheetBtnConfirmFragmentBundler.build();
  }

  public static android.os.Bundle saveState(WorkSheetBtnConfirmFragment target,
      android.os.Bundle state) {
    return WorkSheetBtnConfirmFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetBtnConfirmFragment target, android.os.Bundle state) {
    WorkSheetBtnConfirmFragmentBundler.restoreState(target, state);
  }

  public static MessageScheduleActivityBundler.Builder messageScheduleActivity() {
    return MessageScheduleActivityBundler.build();
  }

  public static android.os.Bundle saveState(MessageScheduleActivity target,
      android.os.Bundle state) {
    return MessageScheduleActivityBundler.saveState(target, state);
  }

  public static void restoreState(MessageScheduleActivity target, android.os.Bundle state) {
    MessageScheduleActivityBundler.restoreState(target, state);
  }

  /**
   * mSourceId, mId and mExtendId are all Strings and positional, so their order must be kept when
   * calling.
   */
  public static WorkSheetRowCommentFragmentBundler.Builder workSheetRowCommentFragment(String mSourceId, String mId, Class mClass, String mExtendId) {
    return WorkSheetRowCommentFragmentBundler.build()
        .mSourceId(mSourceId)
        .mId(mId)
        .mClass(mClass)
        .mExtendId(mExtendId);
  }

  public static android.os.Bundle saveState(WorkSheetRowCommentFragment target,
      android.os.Bundle state) {
    return WorkSheetRowCommentFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetRowCommentFragment target, android.os.Bundle state) {
    WorkSheetRowCommentFragmentBundler.restoreState(target, state);
  }

  /**
   * Builds the arguments for WorkSheetRowLogFragment from the worksheet id and the row id, in that
   * order.
   */
  public static WorkSheetRowLogFragmentBundler.Builder workSheetRowLogFragment(String mWorkSheetId, String mRowId) {
    return WorkSheetRowLogFragmentBundler.build()
        .mWorkSheetId(mWorkSheetId)
        .mRowId(mRowId);
  }

  /**
   * This fragment has no inject or builder here, only state save and restore, so its fields come
   * solely from saved instance state.
   */
  public static Bundle saveState(WorkSheetRowLogFragment target, Bundle state) {
    // Returns the Bundle given back by the delegate. Callers should use that return value rather
    // than assume the passed-in state was filled in place.
    return WorkSheetRowLogFragmentBundler.saveState(target, state);
  }

  /**
   * Restores fields previously written by saveState for the same type. The two must stay paired,
   * or restored fields will not match what was saved.
   */
  public static void restoreState(WorkSheetRowLogFragment target, Bundle state) {
    WorkSheetRowLogFragmentBundler.restoreState(target, state);
  }

  public static void inject(ChatHistoryActivity target) {
    // Activities read from the intent that started them. Call this after that intent is available,
    // typically in onCreate, before any field it fills is used.
    ChatHistoryActivityBundler.Parser parser = ChatHistoryActivityBundler.parse(target.getIntent());
    // Fields are copied only when the parser reports a non-null source. Without extras, the target
    // keeps whatever values its fields already hold, so any default must be set on the field
    // itself.
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The session is the only value this factory fills in. Anything else the screen needs must be
   * set on the returned builder before it is used.
   */
  public static ChatHistoryActivityBundler.Builder chatHistoryActivity(Session session) {
    return ChatHistoryActivityBundler.build().mSession(session);
  }

  public static Bundle saveState(ChatHistoryActivity target, Bundle state) {
    return ChatHistoryActivityBundler.saveState(target, state);
  }

  public static void restoreState(ChatHistoryActivity target, Bundle state) {
    ChatHistoryActivityBundler.restoreState(target, state);
  }

  public static void inject(HRFragment target) {
    // Fragments read their arguments Bundle rather than an intent. The builder's values reach the
    // fragment only if they were set as its arguments before this runs.
    HRFragmentBundler.Parser parser = HRFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Takes no arguments and returns an empty builder, so every value must be set on it by the
   * caller.
   */
  public static HRFragmentBundler.Builder hRFragment() {
    return HRFragmentBundler.build();
  }

  public static Bundle saveState(HRFragment target, Bundle state) {
    return HRFragmentBundler.saveState(target, state);
  }

  public static void restoreState(HRFragment target, Bundle state) {
    HRFragmentBundler.restoreState(target, state);
  }

  public static void inject(RowWokFlowListFragment target) {
    RowWokFlowListFragmentBundler.Parser parser = RowWokFlowListFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Arguments are applied in order: app id, worksheet id, then row id. Since all three are
   * Strings, swapping them at a call site still compiles but fills the wrong fields.
   */
  public static RowWokFlowListFragmentBundler.Builder rowWokFlowListFragment(String appId,
      String workSheetId, String rowId) {
    return RowWokFlowListFragmentBundler.build().mAppId(appId)
      .mWorkSheetId(workSheetId)
      .mRowId(rowId);
  }

  public static Bundle saveState(RowWokFlowListFragment target, Bundle state) {
    return RowWokFlowListFragmentBundler.saveState(target, state);
  }

  public static void restoreState(RowWokFlowListFragment target, Bundle state) {
    RowWokFlowListFragmentBundler.restoreState(target, state);
  }

  public static void inject(WorksheetDepartmentFiledFragment target) {
    WorksheetDepartmentFiledFragmentBundler.Parser parser = WorksheetDepartmentFiledFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The raw Class parameter is stored as given, and the id and control follow it. Nothing is
   * checked here, so nulls pass through to the delegate unchanged.
   */
  public static WorksheetDepartmentFiledFragmentBundler.Builder worksheetDepartmentFiledFragment(Class clazz,
      String id, WorksheetTemplateControl control) {
    return WorksheetDepartmentFiledFragmentBundler.build().mClass(clazz)
      .mId(id)
      .mTemplateControl(control);
  }

  public static Bundle saveState(WorksheetDepartmentFiledFragment target, Bundle state) {
    return WorksheetDepartmentFiledFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetDepartmentFiledFragment target, Bundle state) {
    WorksheetDepartmentFiledFragmentBundler.restoreState(target, state);
  }

  /**
   * Services take the intent as an argument because Service has no getIntent(); pass the intent
   * delivered to the service, or the parser has nothing to read.
   */
  public static void inject(GetQrCodeResultService target, Intent intent) {
    GetQrCodeResultServiceBundler.Parser parser = GetQrCodeResultServiceBundler.parse(intent);
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Sets only the text field. The resulting builder still needs to be turned into an intent for
   * the service by the caller.
   */
  public static GetQrCodeResultServiceBundler.Builder getQrCodeResultService(String text) {
    return GetQrCodeResultServiceBundler.build().text(text);
  }

  public static Bundle saveState(GetQrCodeResultService target, Bundle state) {
    return GetQrCodeResultServiceBundler.saveState(target, state);
  }

  public static void restoreState(GetQrCodeResultService target, Bundle state) {
    GetQrCodeResultServiceBundler.restoreState(target, state);
  }

  public static void inject(ScheduleFileActivity target) {
    ScheduleFileActivityBundler.Parser parser = ScheduleFileActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The file list is passed to the builder as is, before the id and name. Nothing here copies it,
   * so later changes by the caller may or may not be visible.
   */
  public static ScheduleFileActivityBundler.Builder scheduleFileActivity(
      ArrayList<ScheduleFile> files, String scheduleId, String scheduleName) {
    return ScheduleFileActivityBundler.build().mFiles(files)
      .mScheduleId(scheduleId)
      .mScheduleName(scheduleName);
  }

  public static Bundle saveState(ScheduleFileActivity target, Bundle state) {
    return ScheduleFileActivityBundler.saveState(target, state);
  }

  public static void restoreState(ScheduleFileActivity target, Bundle state) {
    ScheduleFileActivityBundler.restoreState(target, state);
  }

  public static void inject(H5FilePreviewActivity target) {
    H5FilePreviewActivityBundler.Parser parser = H5FilePreviewActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The int is passed through without range checks, so any meaning of the value is up to the
   * receiving activity.
   */
  public static H5FilePreviewActivityBundler.Builder h5FilePreviewActivity(int from) {
    return H5FilePreviewActivityBundler.build().mFrom(from);
  }

  public static Bundle saveState(H5FilePreviewActivity target, Bundle state) {
    return H5FilePreviewActivityBundler.saveState(target, state);
  }

  public static void restoreState(H5FilePreviewActivity target, Bundle state) {
    H5FilePreviewActivityBundler.restoreState(target, state);
  }

  public static void inject(CustomPageBtnQrCodeResultActivity target) {
    CustomPageBtnQrCodeResultActivityBundler.Parser parser = CustomPageBtnQrCodeResultActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static CustomPageBtnQrCodeResultActivityBundler.Builder customPageBtnQrCodeResultActivity(
      String result) {
    return CustomPageBtnQrCodeResultActivityBundler.build().mResult(result);
  }

  public static Bundle saveState(CustomPageBtnQrCodeResultActivity target, Bundle state) {
    return CustomPageBtnQrCodeResultActivityBundler.saveState(target, state);
  }

  public static void restoreState(CustomPageBtnQrCodeResultActivity target, Bundle state) {
    CustomPageBtnQrCodeResultActivityBundler.restoreState(target, state);
  }

  public static void inject(SelectWorkSheetOptionDialogFragment target) {
    SelectWorkSheetOptionDialogFragmentBundler.Parser parser = SelectWorkSheetOptionDialogFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Four values are set in order: control, app id, worksheet id, then project id. The three
   * Strings are easy to transpose at call sites.
   */
  public static SelectWorkSheetOptionDialogFragmentBundler.Builder selectWorkSheetOptionDialogFragment(
      WorksheetTemplateControl control, String appId, String workSheetId, String projectId) {
    return SelectWorkSheetOptionDialogFragmentBundler.build().mControl(control)
      .mAppId(appId)
      .mWorkSheetId(workSheetId)
      .mProjectId(projectId);
  }

  public static Bundle saveState(SelectWorkSheetOptionDialogFragment target, Bundle state) {
    return SelectWorkSheetOptionDialogFragmentBundler.saveState(target, state);
  }

  public static void restoreState(SelectWorkSheetOptionDialogFragment target, Bundle state) {
    SelectWorkSheetOptionDialogFragmentBundler.restoreState(target, state);
  }

  public static void inject(SelectFileActivity target) {
    SelectFileActivityBundler.Parser parser = SelectFileActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The limit is forwarded unchecked, so zero or negative values reach the activity as given.
   */
  public static SelectFileActivityBundler.Builder selectFileActivity(int limit) {
    return SelectFileActivityBundler.build().limit(limit);
  }

  public static Bundle saveState(SelectFileActivity target, Bundle state) {
    return SelectFileActivityBundler.saveState(target, state);
  }

  public static void restoreState(SelectFileActivity target, Bundle state) {
    SelectFileActivityBundler.restoreState(target, state);
  }

  public static void inject(TaskFilterFragment target) {
    TaskFilterFragmentBundler.Parser parser = TaskFilterFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Sets the type first and the start-task flag second. Both are primitives, so the receiving
   * fragment gets values even when the caller means the defaults.
   */
  public static TaskFilterFragmentBundler.Builder taskFilterFragment(int type, boolean isStartTask) {
    return TaskFilterFragmentBundler.build().mType(type)
      .isStartTask(isStartTask);
  }

  public static Bundle saveState(TaskFilterFragment target, Bundle state) {
    return TaskFilterFragmentBundler.saveState(target, state);
  }

  public static void restoreState(TaskFilterFragment target, Bundle state) {
    TaskFilterFragmentBundler.restoreState(target, state);
  }

  public static void inject(WorksheetNumberFiledFragment target) {
    WorksheetNumberFiledFragmentBundler.Parser parser = WorksheetNumberFiledFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Same argument order as the department field fragment: class, id, then control. Keep the two in
   * sync if either signature changes.
   */
  public static WorksheetNumberFiledFragmentBundler.Builder worksheetNumberFiledFragment(
      Class clazz, String id, WorksheetTemplateControl control) {
    return WorksheetNumberFiledFragmentBundler.build().mClass(clazz)
      .mId(id)
      .mTemplateControl(control);
  }

  public static Bundle saveState(WorksheetNumberFiledFragment target, Bundle state) {
    return WorksheetNumberFiledFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetNumberFiledFragment target, Bundle state) {
    WorksheetNumberFiledFragmentBundler.restoreState(target, state);
  }

  public static void inject(SafetyGestureFragment target) {
    SafetyGestureFragmentBundler.Parser parser = SafetyGestureFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static SafetyGestureFragmentBundler.Builder safetyGestureFragment() {
    return SafetyGestureFragmentBundler.build();
  }

  public static Bundle saveState(SafetyGestureFragment target, Bundle state) {
    return SafetyGestureFragmentBundler.saveState(target, state);
  }

  public static void restoreState(SafetyGestureFragment target, Bundle state) {
    SafetyGestureFragmentBundler.restoreState(target, state);
  }

  public static void inject(CreateOrJoinCompanyActivity target) {
    CreateOrJoinCompanyActivityBundler.Parser parser = CreateOrJoinCompanyActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static CreateOrJoinCompanyActivityBundler.Builder createOrJoinCompanyActivity() {
    return CreateOrJoinCompanyActivityBundler.build();
  }

  public static Bundle saveState(CreateOrJoinCompanyActivity target, Bundle state) {
    return CreateOrJoinCompanyActivityBundler.saveState(target, state);
  }

  public static void restoreState(CreateOrJoinCompanyActivity target, Bundle state) {
    CreateOrJoinCompanyActivityBundler.restoreState(target, state);
  }

  public static void inject(ChatTextCopyEditActivity target) {
    ChatTextCopyEditActivityBundler.Parser parser = ChatTextCopyEditActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The class and id come first, then the text to copy. copyText is forwarded without changes, so
   * empty or null text reaches the activity as given.
   */
  public static ChatTextCopyEditActivityBundler.Builder chatTextCopyEditActivity(Class clazz,
      String id, String copyText) {
    return ChatTextCopyEditActivityBundler.build().mClass(clazz)
      .mId(id)
      .copyText(copyText);
  }

  public static Bundle saveState(ChatTextCopyEditActivity target, Bundle state) {
    return ChatTextCopyEditActivityBundler.saveState(target, state);
  }

  public static void restoreState(ChatTextCopyEditActivity target, Bundle state) {
    ChatTextCopyEditActivityBundler.restoreState(target, state);
  }

  public static void inject(WorkflowTodoActivity target) {
    WorkflowTodoActivityBundler.Parser parser = WorkflowTodoActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The count is forwarded as is, so no clamping happens here.
   */
  public static WorkflowTodoActivityBundler.Builder workflowTodoActivity(int todoCount) {
    return WorkflowTodoActivityBundler.build().mTodoCount(todoCount);
  }

  public static Bundle saveState(WorkflowTodoActivity target, Bundle state) {
    return WorkflowTodoActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorkflowTodoActivity target, Bundle state) {
    WorkflowTodoActivityBundler.restoreState(target, state);
  }

  /**
   * Same pattern as the QR-code service. The intent must come from the caller, because a Service
   * cannot fetch its own start intent.
   */
  public static void inject(WidgetNumberService target, Intent intent) {
    WidgetNumberServiceBundler.Parser parser = WidgetNumberServiceBundler.parse(intent);
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The widget id array is handed over unchanged. An empty array is passed through like any other.
   */
  public static WidgetNumberServiceBundler.Builder widgetNumberService(int[] appWidgetIds) {
    return WidgetNumberServiceBundler.build().appWidgetIds(appWidgetIds);
  }

  public static Bundle saveState(WidgetNumberService target, Bundle state) {
    return WidgetNumberServiceBundler.saveState(target, state);
  }

  public static void restoreState(WidgetNumberService target, Bundle state) {
    WidgetNumberServiceBundler.restoreState(target, state);
  }

  public static void inject(SelectPostAddressActivity target) {
    SelectPostAddressActivityBundler.Parser parser = SelectPostAddressActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static SelectPostAddressActivityBundler.Builder selectPostAddressActivity() {
    return SelectPostAddressActivityBundler.build();
  }

  public static Bundle saveState(SelectPostAddressActivity target, Bundle state) {
    return SelectPostAddressActivityBundler.saveState(target, state);
  }

  public static void restoreState(SelectPostAddressActivity target, Bundle state) {
    SelectPostAddressActivityBundler.restoreState(target, state);
  }

  public static void inject(SetTaskCardViewContentActivity target) {
    SetTaskCardViewContentActivityBundler.Parser parser = SetTaskCardViewContentActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static SetTaskCardViewContentActivityBundler.Builder setTaskCardViewContentActivity() {
    return SetTaskCardViewContentActivityBundler.build();
  }

  public static Bundle saveState(SetTaskCardViewContentActivity target, Bundle state) {
    return SetTaskCardViewContentActivityBundler.saveState(target, state);
  }

  public static void restoreState(SetTaskCardViewContentActivity target, Bundle state) {
    SetTaskCardViewContentActivityBundler.restoreState(target, state);
  }

  public static void inject(WorksheetHintInfoActivity target) {
    WorksheetHintInfoActivityBundler.Parser parser = WorksheetHintInfoActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Only the hint text is set; it is forwarded unchanged.
   */
  public static WorksheetHintInfoActivityBundler.Builder worksheetHintInfoActivity(String hitInfo) {
    return WorksheetHintInfoActivityBundler.build().mHitInfo(hitInfo);
  }

  public static Bundle saveState(WorksheetHintInfoActivity target, Bundle state) {
    return WorksheetHintInfoActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetHintInfoActivity target, Bundle state) {
    WorksheetHintInfoActivityBundler.restoreState(target, state);
  }

  public static void inject(WorkSheetRowErrorActivity target) {
    WorkSheetRowErrorActivityBundler.Parser parser = WorkSheetRowErrorActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The result code is forwarded as is, so its meaning is defined by the receiving activity.
   */
  public static WorkSheetRowErrorActivityBundler.Builder workSheetRowErrorActivity(int resultCode) {
    return WorkSheetRowErrorActivityBundler.build().mResultCode(resultCode);
  }

  public static Bundle saveState(WorkSheetRowErrorActivity target, Bundle state) {
    return WorkSheetRowErrorActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetRowErrorActivity target, Bundle state) {
    WorkSheetRowErrorActivityBundler.restoreState(target, state);
  }

  public static void inject(EditCompanyCardActivity target) {
    EditCompanyCardActivityBundler.Parser parser = EditCompanyCardActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The type is forwarded unchanged; nothing here limits it to a range.
   */
  public static EditCompanyCardActivityBundler.Builder editCompanyCardActivity(int type) {
    return EditCompanyCardActivityBundler.build().type(type);
  }

  public static Bundle saveState(EditCompanyCardActivity target, Bundle state) {
    return EditCompanyCardActivityBundler.saveState(target, state);
  }

  public static void restoreState(EditCompanyCardActivity target, Bundle state) {
    EditCompanyCardActivityBundler.restoreState(target, state);
  }

  public static void inject(SelectAreaFragment target) {
    SelectAreaFragmentBundler.Parser parser = SelectAreaFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Two ints come first, then the class, then the row id. Because both ints share a type, swapping
   * selectType and currentType still compiles and fills the wrong fields.
   */
  public static SelectAreaFragmentBundler.Builder selectAreaFragment(int selectType, int currentType,
      Class clazz, String rowId) {
    return SelectAreaFragmentBundler.build().mSelectType(selectType)
      .mCurrentType(currentType)
      .mClass(clazz)
      .mRowId(rowId);
  }

  /**
   * For this fragment only saveState is routed here, so state written here is read back only by
   * code outside this class.
   */
  public static Bundle saveState(SelectAreaFragment target, Bundle state) {
    return SelectAreaFragmentBundler.saveState(target, state);
  }

    /**
     * Only a restore method is kept for this fragment, so callers must not expect inject, a
     * builder or saveState from this class for it.
     */
    public static void restoreState(SelectAreaFragment target, Bundle state) {
        SelectAreaFragmentBundler.restoreState(target, state);
    }

    /**
     * Reads the fragment's arguments. The isNull check skips the copy when there is nothing to
     * parse, so a fragment created without arguments keeps its field defaults instead of failing.
     */
    public static void inject(WidgetSelectAppFragment target) {
        WidgetSelectAppFragmentBundler.Parser parser = WidgetSelectAppFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Both ints are set on every build. Callers that add no further fields still get both keys
     * written.
     */
    public static WidgetSelectAppFragmentBundler.Builder widgetSelectAppFragment(int widgetType, int selectType) {
        return WidgetSelectAppFragmentBundler.build().mWidgetType(widgetType).mSelectType(selectType);
    }

    /**
     * Returns the Bundle from the per-screen saveState, so callers should use the returned value
     * rather than assume outState was filled in place.
     */
    public static Bundle saveState(WidgetSelectAppFragment target, Bundle outState) {
        return WidgetSelectAppFragmentBundler.saveState(target, outState);
    }

    /**
     * Should run with the Bundle that saveState produced for the same fragment type, so the keys
     * match.
     */
    public static void restoreState(WidgetSelectAppFragment target, Bundle state) {
        WidgetSelectAppFragmentBundler.restoreState(target, state);
    }

    /**
     * Activities parse getIntent(), not arguments. When the parser reports null, the target's
     * fields keep their current values.
     */
    public static void inject(ScheduleListActivity target) {
        ScheduleListActivityBundler.Parser parser = ScheduleListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * clazz is a raw Class and is stored as given. The receiving screen decides how type, clazz
     * and id are read together.
     */
    public static ScheduleListActivityBundler.Builder scheduleListActivity(int type, Class clazz, String id) {
        return ScheduleListActivityBundler.build().type(type).clazz(clazz).id(id);
    }

    public static Bundle saveState(ScheduleListActivity target, Bundle outState) {
        return ScheduleListActivityBundler.saveState(target, outState);
    }

    public static void restoreState(ScheduleListActivity target, Bundle state) {
        ScheduleListActivityBundler.restoreState(target, state);
    }

    /**
     * Dialog fragments take their input from arguments like any other fragment, so the dialog must
     * be created through the matching builder for the control and event bus id to arrive.
     */
    public static void inject(SelectOcrControlResultDialogFragment target) {
        SelectOcrControlResultDialogFragmentBundler.Parser parser = SelectOcrControlResultDialogFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The eventBusId passed here is what the dialog receives. The caller must use the same id to
     * match results sent back from this dialog.
     */
    public static SelectOcrControlResultDialogFragmentBundler.Builder selectOcrControlResultDialogFragment(WorksheetTemplateControl control, String eventBusId) {
        return SelectOcrControlResultDialogFragmentBundler.build().mControl(control).mEventBusId(eventBusId);
    }

    public static Bundle saveState(SelectOcrControlResultDialogFragment target, Bundle outState) {
        return SelectOcrControlResultDialogFragmentBundler.saveState(target, outState);
    }

    public static void restoreState(SelectOcrControlResultDialogFragment target, Bundle state) {
        SelectOcrControlResultDialogFragmentBundler.restoreState(target, state);
    }

    /**
     * Parses the launching Intent. This only works if the activity was started with extras written
     * by the matching builder.
     */
    public static void inject(SelectRowPrintExportModelActivity target) {
        SelectRowPrintExportModelActivityBundler.Parser parser = SelectRowPrintExportModelActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Eight values are chained in a fixed order. Every parameter is always set, even when null, so
     * the activity always sees the key with a possibly null value. The caller's clazz lands in the
     * field named mClass.
     */
    public static SelectRowPrintExportModelActivityBundler.Builder selectRowPrintExportModelActivity(String appId, String workSheetId, WorkSheetView workSheetView, String rowId, String rowName, Class clazz, String eventBusId, String projectId) {
        return SelectRowPrintExportModelActivityBundler.build().mAppId(appId).mWorkSheetId(workSheetId).mWorkSheetView(workSheetView).mRowId(rowId).mRowName(rowName).mClass(clazz).mEventBusId(eventBusId).mProjectId(projectId);
    }

    public static Bundle saveState(SelectRowPrintExportModelActivity target, Bundle outState) {
        return SelectRowPrintExportModelActivityBundler.saveState(target, outState);
    }

    public static void restoreState(SelectRowPrintExportModelActivity target, Bundle state) {
        SelectRowPrintExportModelActivityBundler.restoreState(target, state);
    }

    /**
     * Fragment arguments are parsed here. The isNull guard lets the fragment be built without the
     * builder.
     */
    public static void inject(ProjectTemplatesListFragment target) {
        ProjectTemplatesListFragmentBundler.Parser parser = ProjectTemplatesListFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Both the template type name and the template id are written. Passing null stores null rather
     * than leaving the field unset.
     */
    public static ProjectTemplatesListFragmentBundler.Builder projectTemplatesListFragment(String templateTypeName, String templateId) {
        return ProjectTemplatesListFragmentBundler.build().mTemplateTypeName(templateTypeName).mTemplateId(templateId);
    }

    public static Bundle saveState(ProjectTemplatesListFragment target, Bundle outState) {
        return ProjectTemplatesListFragmentBundler.saveState(target, outState);
    }

    public static void restoreState(ProjectTemplatesListFragment target, Bundle state) {
        ProjectTemplatesListFragmentBundler.restoreState(target, state);
    }

    public static void inject(CreateEmptyTemplateProjectActivity target) {
        CreateEmptyTemplateProjectActivityBundler.Parser parser = CreateEmptyTemplateProjectActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Returns a builder with no fields preset. Any extras have to be added on the returned builder
     * before it is used.
     */
    public static CreateEmptyTemplateProjectActivityBundler.Builder createEmptyTemplateProjectActivity() {
        return CreateEmptyTemplateProjectActivityBundler.build();
    }

    public static Bundle saveState(CreateEmptyTemplateProjectActivity target, Bundle outState) {
        return CreateEmptyTemplateProjectActivityBundler.saveState(target, outState);
    }

    public static void restoreState(CreateEmptyTemplateProjectActivity target, Bundle state) {
        CreateEmptyTemplateProjectActivityBundler.restoreState(target, state);
    }

    /**
     * Reads the Intent the activity was started with. A missing extras set leaves all fields
     * untouched.
     */
    public static void inject(EditMemberPermissionSecondActivity target) {
        EditMemberPermissionSecondActivityBundler.Parser parser = EditMemberPermissionSecondActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The four values map one to one onto mClass, mId, mWorksheetId and mSummaryRole. A renamed
     * parameter does not rename the key it is written under.
     */
    public static EditMemberPermissionSecondActivityBundler.Builder editMemberPermissionSecondActivity(Class clazz, String id, String worksheetId, SummaryRole summaryRole) {
        return EditMemberPermissionSecondActivityBundler.build().mClass(clazz).mId(id).mWorksheetId(worksheetId).mSummaryRole(summaryRole);
    }

    public static Bundle saveState(EditMemberPermissionSecondActivity target, Bundle outState) {
        return EditMemberPermissionSecondActivityBundler.saveState(target, outState);
    }

    public static void restoreState(EditMemberPermissionSecondActivity target, Bundle state) {
        EditMemberPermissionSecondActivityBundler.restoreState(target, state);
    }

    public static void inject(CompanyNetworkActivity target) {
        CompanyNetworkActivityBundler.Parser parser = CompanyNetworkActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Builder with nothing preset, for a screen that needs no required input.
     */
    public static CompanyNetworkActivityBundler.Builder companyNetworkActivity() {
        return CompanyNetworkActivityBundler.build();
    }

    public static Bundle saveState(CompanyNetworkActivity target, Bundle outState) {
        return CompanyNetworkActivityBundler.saveState(target, outState);
    }

    public static void restoreState(CompanyNetworkActivity target, Bundle state) {
        CompanyNetworkActivityBundler.restoreState(target, state);
    }

    public static void inject(PostFilterTimeFragment target) {
        PostFilterTimeFragmentBundler.Parser parser = PostFilterTimeFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * No required arguments. The fragment can rely on its field defaults when none are added.
     */
    public static PostFilterTimeFragmentBundler.Builder postFilterTimeFragment() {
        return PostFilterTimeFragmentBundler.build();
    }

    public static Bundle saveState(PostFilterTimeFragment target, Bundle outState) {
        return PostFilterTimeFragmentBundler.saveState(target, outState);
    }

    public static void restoreState(PostFilterTimeFragment target, Bundle state) {
        PostFilterTimeFragmentBundler.restoreState(target, state);
    }

    public static void inject(CreateCompanyActivity target) {
        CreateCompanyActivityBundler.Parser parser = CreateCompanyActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * isNew is a primitive, so it is always written. The activity cannot tell an explicit false
     * from a caller that meant no value.
     */
    public static CreateCompanyActivityBundler.Builder createCompanyActivity(boolean isNew) {
        return CreateCompanyActivityBundler.build().mIsNew(isNew);
    }

    public static Bundle saveState(CreateCompanyActivity target, Bundle outState) {
        return CreateCompanyActivityBundler.saveState(target, outState);
    }

    public static void restoreState(CreateCompanyActivity target, Bundle state) {
        CreateCompanyActivityBundler.restoreState(target, state);
    }

    public static void inject(AppEntityWorkSheetListActivity target) {
        AppEntityWorkSheetListActivityBundler.Parser parser = AppEntityWorkSheetListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The application object is handed to the builder as is. It must be a type the per-screen
     * Bundler can store in a Bundle.
     */
    public static AppEntityWorkSheetListActivityBundler.Builder appEntityWorkSheetListActivity(ApkApplication appsBean, String apkName) {
        return AppEntityWorkSheetListActivityBundler.build().mAppsBean(appsBean).mApkName(apkName);
    }

    public static Bundle saveState(AppEntityWorkSheetListActivity target, Bundle outState) {
        return AppEntityWorkSheetListActivityBundler.saveState(target, outState);
    }

    public static void restoreState(AppEntityWorkSheetListActivity target, Bundle state) {
        AppEntityWorkSheetListActivityBundler.restoreState(target, state);
    }

    public static void inject(MessageExamineActivity target) {
        MessageExamineActivityBundler.Parser parser = MessageExamineActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static MessageExamineActivityBundler.Builder messageExamineActivity() {
        return MessageExamineActivityBundler.build();
    }

    public static Bundle saveState(MessageExamineActivity target, Bundle outState) {
        return MessageExamineActivityBundler.saveState(target, outState);
    }

    public static void restoreState(MessageExamineActivity target, Bundle state) {
        MessageExamineActivityBundler.restoreState(target, state);
    }

    /**
     * Dispatch is decided by the static type at the call site. A subclass of BaseModuleActivity
     * that has its own overload gets that overload only when the call is made with the subclass
     * type.
     */
    public static void inject(BaseModuleActivity target) {
        BaseModuleActivityBundler.Parser parser = BaseModuleActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Empty builder. Subclass screens that need extras must add them themselves.
     */
    public static BaseModuleActivityBundler.Builder baseModuleActivity() {
        return BaseModuleActivityBundler.build();
    }

    public static Bundle saveState(BaseModuleActivity target, Bundle outState) {
        return BaseModuleActivityBundler.saveState(target, outState);
    }

    public static void restoreState(BaseModuleActivity target, Bundle state) {
        BaseModuleActivityBundler.restoreState(target, state);
    }

    public static void inject(LoginCertifyActivity target) {
        LoginCertifyActivityBundler.Parser parser = LoginCertifyActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Takes no parameters. Anything the login screen needs has to be set on the returned builder.
     */
    public static LoginCertifyActivityBundler.Builder loginCertifyActivity() {
        return LoginCertifyActivityBundler.build();
    }

    public static Bundle saveState(LoginCertifyActivity target, Bundle outState) {
        return LoginCertifyActivityBundler.saveState(target, outState);
    }

    public static void restoreState(LoginCertifyActivity target, Bundle state) {
        LoginCertifyActivityBundler.restoreState(target, state);
    }

    /**
     * The trailing 2 is part of the fragment's class name and its Bundler's name. Keep it when
     * adding or renaming methods.
     */
    public static void inject(WorksheetRecordSortFragment2 target) {
        WorksheetRecordSortFragment2Bundler.Parser parser = WorksheetRecordSortFragment2Bundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * titleValues is passed as the array reference. recyclerViewPosition is an int, so it is
     * always written, with 0 if the caller has nothing better.
     */
    public static WorksheetRecordSortFragment2Bundler.Builder worksheetRecordSortFragment2(Class clazz, String id, String[] titleValues, int recyclerViewPosition, String title) {
        return WorksheetRecordSortFragment2Bundler.build().mClass(clazz).mId(id).mTitleValues(titleValues).mRecyclerViewPosition(recyclerViewPosition).mTitle(title);
    }

    public static Bundle saveState(WorksheetRecordSortFragment2 target, Bundle outState) {
        return WorksheetRecordSortFragment2Bundler.saveState(target, outState);
    }

    public static void restoreState(WorksheetRecordSortFragment2 target, Bundle state) {
        WorksheetRecordSortFragment2Bundler.restoreState(target, state);
    }

    public static void inject(WorkSheetViewsListActivity target) {
        WorkSheetViewsListActivityBundler.Parser parser = WorkSheetViewsListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Seven values are always written. The three trailing primitives (isAppLock, isAppExpire,
     * getType) cannot be left unset, so false and 0 are real values to the receiving screen.
     */
    public static WorkSheetViewsListActivityBundler.Builder workSheetViewsListActivity(String appId, String workSheetId, WorksheetTemplateEntity worksheetTemplateEntity, String projectId, boolean isAppLock, boolean isAppExpire, int getType) {
        return WorkSheetViewsListActivityBundler.build().mAppId(appId).mWorkSheetId(workSheetId).mWorksheetTemplateEntity(worksheetTemplateEntity).mProjectId(projectId).mIsAppLock(isAppLock).mIsAppExpire(isAppExpire).mGetType(getType);
    }

    public static Bundle saveState(WorkSheetViewsListActivity target, Bundle outState) {
        return WorkSheetViewsListActivityBundler.saveState(target, outState);
    }

    public static void restoreState(WorkSheetViewsListActivity target, Bundle state) {
        WorkSheetViewsListActivityBundler.restoreState(target, state);
    }

    public static void inject(DepartmentContactFragment target) {
        DepartmentContactFragmentBundler.Parser parser = DepartmentContactFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * selectMode is an int and always present. The department may be null, and is then stored as
     * null.
     */
    public static DepartmentContactFragmentBundler.Builder departmentContactFragment(String companyId, SelectDepartment department, int selectMode) {
        return DepartmentContactFragmentBundler.build().mCompanyId(companyId).mDepartment(department).mSelectMode(selectMode);
    }

    public static Bundle saveState(DepartmentContactFragment target, Bundle outState) {
        return DepartmentContactFragmentBundler.saveState(target, outState);
    }

    public static void restoreState(DepartmentContactFragment target, Bundle state) {
        DepartmentContactFragmentBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetCalendarMonthViewFragment target) {
        WorkSheetCalendarMonthViewFragmentBundler.Parser parser = WorkSheetCalendarMonthViewFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The app id, worksheet and view all travel in the fragment arguments. The month view has no
     * other source for them after a restore.
     */
    public static WorkSheetCalendarMonthViewFragmentBundler.Builder workSheetCalendarMonthViewFragment(String appId, AppWorkSheet appWorkSheet, WorkSheetView workSheetView) {
        return WorkSheetCalendarMonthViewFragmentBundler.build().mAppId(appId).mAppWorkSheet(appWorkSheet).mWorkSheetView(workSheetView);
    }

    public static Bundle saveState(WorkSheetCalendarMonthViewFragment target, Bundle outState) {
        return WorkSheetCalendarMonthViewFragmentBundler.saveState(target, outState);
    }

    public static void restoreState(WorkSheetCalendarMonthViewFragment target, Bundle state) {
        WorkSheetCalendarMonthViewFragmentBundler.restoreState(target, state);
    }

    public static void inject(NewSelectDepartmentFragment target) {
        NewSelectDepartmentFragmentBundler.Parser parser = NewSelectDepartmentFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The projectId parameter is written through mCompanyId, so the fragment reads it as a company
     * id. isMulitipleSelect keeps its spelling from the builder method. Both lists are ArrayLists
     * because they are handed to the Bundle as list values.
     */
    public static NewSelectDepartmentFragmentBundler.Builder newSelectDepartmentFragment(String projectId, boolean isMulitipleSelect, ArrayList<SelectDepartment> selectedDepartMents, boolean showAllGroupDepartment, ArrayList<DepartmentSelectTab> mSelectedDepartmentTabs) {
        return NewSelectDepartmentFragmentBundler.build().mCompanyId(projectId).isMulitipleSelect(isMulitipleSelect).mSelectedDepartMents(selectedDepartMents).mShowAllGroupDepartment(showAllGroupDepartment).mSelectedDepartmentTabs(mSelectedDepartmentTabs);
    }

    public static Bundle saveState(NewSelectDepartmentFragment target, Bundle outState) {
        return NewSelectDepartmentFragmentBundler.saveState(target, outState);
    }

    public static void restoreState(NewSelectDepartmentFragment target, Bundle state) {
        NewSelectDepartmentFragmentBundler.restoreState(target, state);
    }

    public static void inject(AppRoleMemberHideSettingActivity target) {
        AppRoleMemberHideSettingActivityBundler.Parser parser = AppRoleMemberHideSettingActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * hideMember is a primitive and is always set. The app detail object goes in alongside the id.
     */
    public static AppRoleMemberHideSettingActivityBundler.Builder appRoleMemberHideSettingActivity(String appId, boolean hideMember, AppDetailData appDetailData) {
        return AppRoleMemberHideSettingActivityBundler.build().mAppId(appId).mHideMember(hideMember).mAppDetailData(appDetailData);
    }

    public static Bundle saveState(AppRoleMemberHideSettingActivity target, Bundle outState) {
        return AppRoleMemberHideSettingActivityBundler.saveState(target, outState);
    }

    public static void restoreState(AppRoleMemberHideSettingActivity target, Bundle state) {
        AppRoleMemberHideSettingActivityBundler.restoreState(target, state);
    }

    /**
     * Parses the Intent. Only inject, a builder and saveState are provided here; there is no
     * restoreState overload for this activity.
     */
    public static void inject(SelectCardCheckBoxControlActivity target) {
        SelectCardCheckBoxControlActivityBundler.Parser parser = SelectCardCheckBoxControlActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The eventBusId ties this screen's result back to the caller that opened it. The selected
     * control id marks the current choice and may be null.
     */
    public static SelectCardCheckBoxControlActivityBundler.Builder selectCardCheckBoxControlActivity(String eventBusId, String selectControlId) {
        return SelectCardCheckBoxControlActivityBundler.build().mEventBusId(eventBusId).mSelectControlId(selectControlId);
    }

    /**
     * The Bundle returned from this call is the one to pass on.
     */
    public static Bundle saveState(SelectCardCheckBoxControlActivity target, Bundle outState) {
        return SelectCardCheckBoxControlActivityBundler.saveState(target, outState);
    }

    /**
     * Restoring is delegated as-is; no check is made here on savedState.
     */
    public static void restoreState(SelectCardCheckBoxControlActivity target, Bundle savedState) {
        SelectCardCheckBoxControlActivityBundler.restoreState(target, savedState);
    }


     // Start Region PrivacySettingActivity

    public static void inject(PrivacySettingActivity target){
        // Activities read their extras from getIntent(). When the parser reports null data, into()
        // is skipped and the fields keep their defaults.
        PrivacySettingActivityBundler.Parser parser = PrivacySettingActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * Returns a builder with no preset values; any extras are set by the caller on the builder.
     */
    public static PrivacySettingActivityBundler.Builder privacySettingActivity(){
        return  PrivacySettingActivityBundler.build();
    }

    /**
     * Returns the Bundle from the generated bundler, so callers should use the return value rather
     * than assume the argument was filled in place.
     */
    public static Bundle saveState(PrivacySettingActivity target, Bundle bundle) {
        return PrivacySettingActivityBundler.saveState(target, bundle);
    }

    /**
     * Overloads are chosen by the static type of target, so the argument must be declared as this
     * exact class to reach this bundler.
     */
    public static void restoreState(PrivacySettingActivity target, Bundle savedState) {
        PrivacySettingActivityBundler.restoreState(target, savedState);
    }

    // End Region PrivacySettingActivity


     // Start Region SetWorkSheetViewControlHideActivity

    public static void inject(SetWorkSheetViewControlHideActivity target){
        SetWorkSheetViewControlHideActivityBundler.Parser parser = SetWorkSheetViewControlHideActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * Both values are set on the returned builder; callers can still chain further setters before
     * using it.
     */
    public static SetWorkSheetViewControlHideActivityBundler.Builder setWorkSheetViewControlHideActivity(WorksheetTemplateEntity mWorksheetTemplateEntity,ArrayList<String> mHideControlIds){
        return  SetWorkSheetViewControlHideActivityBundler.build().mWorksheetTemplateEntity(mWorksheetTemplateEntity).mHideControlIds(mHideControlIds);
    }

    public static Bundle saveState(SetWorkSheetViewControlHideActivity target, Bundle bundle) {
        return SetWorkSheetViewControlHideActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(SetWorkSheetViewControlHideActivity target, Bundle savedState) {
        SetWorkSheetViewControlHideActivityBundler.restoreState(target, savedState);
    }

    // End Region SetWorkSheetViewControlHideActivity


     // Start Region CustomPageFragment

    public static void inject(CustomPageFragment target){
        // Fragments read from getArguments(), not an Intent. When the parser reports null data,
        // the fields keep their defaults.
        CustomPageFragmentBundler.Parser parser = CustomPageFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    public static CustomPageFragmentBundler.Builder customPageFragment(AppWorkSheet mAppWorkSheet){
        return  CustomPageFragmentBundler.build().mAppWorkSheet(mAppWorkSheet);
    }

    public static Bundle saveState(CustomPageFragment target, Bundle bundle) {
        return CustomPageFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(CustomPageFragment target, Bundle savedState) {
        CustomPageFragmentBundler.restoreState(target, savedState);
    }

    // End Region CustomPageFragment


     // Start Region SelectJobsActivity

    public static void inject(SelectJobsActivity target){
        SelectJobsActivityBundler.Parser parser = SelectJobsActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * The project id comes before the job list, the reverse of selectJobFragment.
     */
    public static SelectJobsActivityBundler.Builder selectJobsActivity(String mProjectId,ArrayList<CompanyJob> mJobs){
        return  SelectJobsActivityBundler.build().mProjectId(mProjectId).mJobs(mJobs);
    }

    public static Bundle saveState(SelectJobsActivity target, Bundle bundle) {
        return SelectJobsActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(SelectJobsActivity target, Bundle savedState) {
        SelectJobsActivityBundler.restoreState(target, savedState);
    }

    // End Region SelectJobsActivity


     // Start Region EditMemberPermissionFirstActivity

    public static void inject(EditMemberPermissionFirstActivity target){
        EditMemberPermissionFirstActivityBundler.Parser parser = EditMemberPermissionFirstActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * Class, then two Strings. mId and mWorksheetId share a type, so their order must match the
     * builder chain or the values land in the wrong fields.
     */
    public static EditMemberPermissionFirstActivityBundler.Builder editMemberPermissionFirstActivity(Class mClass,String mId,String mWorksheetId){
        return  EditMemberPermissionFirstActivityBundler.build().mClass(mClass).mId(mId).mWorksheetId(mWorksheetId);
    }

    public static Bundle saveState(EditMemberPermissionFirstActivity target, Bundle bundle) {
        return EditMemberPermissionFirstActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(EditMemberPermissionFirstActivity target, Bundle savedState) {
        EditMemberPermissionFirstActivityBundler.restoreState(target, savedState);
    }

    // End Region EditMemberPermissionFirstActivity


     // Start Region SelectFileFragment

    public static void inject(SelectFileFragment target){
        SelectFileFragmentBundler.Parser parser = SelectFileFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    public static SelectFileFragmentBundler.Builder selectFileFragment(){
        return  SelectFileFragmentBundler.build();
    }

    public static Bundle saveState(SelectFileFragment target, Bundle bundle) {
        return SelectFileFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(SelectFileFragment target, Bundle savedState) {
        SelectFileFragmentBundler.restoreState(target, savedState);
    }

    // End Region SelectFileFragment


     // Start Region ChatHistorySearchFragment

    public static void inject(ChatHistorySearchFragment target){
        ChatHistorySearchFragmentBundler.Parser parser = ChatHistorySearchFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    public static ChatHistorySearchFragmentBundler.Builder chatHistorySearchFragment(Session mSession){
        return  ChatHistorySearchFragmentBundler.build().mSession(mSession);
    }

    public static Bundle saveState(ChatHistorySearchFragment target, Bundle bundle) {
        return ChatHistorySearchFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(ChatHistorySearchFragment target, Bundle savedState) {
        ChatHistorySearchFragmentBundler.restoreState(target, savedState);
    }

    // End Region ChatHistorySearchFragment


     // Start Region WorkSheetModuleActivity

    public static void inject(WorkSheetModuleActivity target){
        WorkSheetModuleActivityBundler.Parser parser = WorkSheetModuleActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    public static WorkSheetModuleActivityBundler.Builder workSheetModuleActivity(){
        return  WorkSheetModuleActivityBundler.build();
    }

    public static Bundle saveState(WorkSheetModuleActivity target, Bundle bundle) {
        return WorkSheetModuleActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(WorkSheetModuleActivity target, Bundle savedState) {
        WorkSheetModuleActivityBundler.restoreState(target, savedState);
    }

    // End Region WorkSheetModuleActivity


     // Start Region WorksheetRecycleBinActivity

    public static void inject(WorksheetRecycleBinActivity target){
        WorksheetRecycleBinActivityBundler.Parser parser = WorksheetRecycleBinActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * All ten values are positional. The two ints (mPermissionTye, then mGetType) and the four
     * Strings share types, so a swapped argument still compiles. Keep call sites in this exact
     * order.
     */
    public static WorksheetRecycleBinActivityBundler.Builder worksheetRecycleBinActivity(String mWorksheetId,Class mClass,String mId,WorksheetRecordFilter mFilter,int mPermissionTye,int mGetType,String mWorksheetEntityName,WorksheetTemplateEntity mTemplateEntity,String mAppId,WorkSheetView mWorkSheetView){
        return  WorksheetRecycleBinActivityBundler.build().mWorksheetId(mWorksheetId).mClass(mClass).mId(mId).mFilter(mFilter).mPermissionTye(mPermissionTye).mGetType(mGetType).mWorksheetEntityName(mWorksheetEntityName).mTemplateEntity(mTemplateEntity).mAppId(mAppId).mWorkSheetView(mWorkSheetView);
    }

    public static Bundle saveState(WorksheetRecycleBinActivity target, Bundle bundle) {
        return WorksheetRecycleBinActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(WorksheetRecycleBinActivity target, Bundle savedState) {
        WorksheetRecycleBinActivityBundler.restoreState(target, savedState);
    }

    // End Region WorksheetRecycleBinActivity


     // Start Region FileSelectActivity

    public static void inject(FileSelectActivity target){
        FileSelectActivityBundler.Parser parser = FileSelectActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * The extension list comes first, then mClass and mId, matching the builder chain.
     */
    public static FileSelectActivityBundler.Builder fileSelectActivity(ArrayList<String> mExtensionList,Class mClass,String mId){
        return  FileSelectActivityBundler.build().mExtensionList(mExtensionList).mClass(mClass).mId(mId);
    }

    public static Bundle saveState(FileSelectActivity target, Bundle bundle) {
        return FileSelectActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(FileSelectActivity target, Bundle savedState) {
        FileSelectActivityBundler.restoreState(target, savedState);
    }

    // End Region FileSelectActivity


     // Start Region WorkSheetDepartmentListActivity

    public static void inject(WorkSheetDepartmentListActivity target){
        WorkSheetDepartmentListActivityBundler.Parser parser = WorkSheetDepartmentListActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * Argument order follows the chain: control, class, id, project id. mId and mProjectId are
     * both Strings.
     */
    public static WorkSheetDepartmentListActivityBundler.Builder workSheetDepartmentListActivity(WorksheetTemplateControl mControl,Class mClass,String mId,String mProjectId){
        return  WorkSheetDepartmentListActivityBundler.build().mControl(mControl).mClass(mClass).mId(mId).mProjectId(mProjectId);
    }

    public static Bundle saveState(WorkSheetDepartmentListActivity target, Bundle bundle) {
        return WorkSheetDepartmentListActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(WorkSheetDepartmentListActivity target, Bundle savedState) {
        WorkSheetDepartmentListActivityBundler.restoreState(target, savedState);
    }

    // End Region WorkSheetDepartmentListActivity


     // Start Region WorkSheetFiledLocationDetailFragment

    public static void inject(WorkSheetFiledLocationDetailFragment target){
        WorkSheetFiledLocationDetailFragmentBundler.Parser parser = WorkSheetFiledLocationDetailFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * mClass and mId come before the template control, in the same order as the builder chain.
     */
    public static WorkSheetFiledLocationDetailFragmentBundler.Builder workSheetFiledLocationDetailFragment(Class mClass,String mId,WorksheetTemplateControl mTemplateControl){
        return  WorkSheetFiledLocationDetailFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorkSheetFiledLocationDetailFragment target, Bundle bundle) {
        return WorkSheetFiledLocationDetailFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(WorkSheetFiledLocationDetailFragment target, Bundle savedState) {
        WorkSheetFiledLocationDetailFragmentBundler.restoreState(target, savedState);
    }

    // End Region WorkSheetFiledLocationDetailFragment


     // Start Region WidgetCustomBtnService

    public static void inject(WidgetCustomBtnService target, Intent intent){
        // A service has no getIntent(), so the caller passes the Intent it received. Fields are
        // written only when the parser reports non-null data; otherwise they keep their current
        // values.
        WidgetCustomBtnServiceBundler.Parser parser = WidgetCustomBtnServiceBundler.parse(intent);
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * The widget ids array is stored as given through the builder.
     */
    public static WidgetCustomBtnServiceBundler.Builder widgetCustomBtnService(int[] appWidgetIds){
        return  WidgetCustomBtnServiceBundler.build().appWidgetIds(appWidgetIds);
    }

    public static Bundle saveState(WidgetCustomBtnService target, Bundle bundle) {
        return WidgetCustomBtnServiceBundler.saveState(target, bundle);
    }

    public static void restoreState(WidgetCustomBtnService target, Bundle savedState) {
        WidgetCustomBtnServiceBundler.restoreState(target, savedState);
    }

    // End Region WidgetCustomBtnService


     // Start Region SelectJobFragment

    public static void inject(SelectJobFragment target){
        SelectJobFragmentBundler.Parser parser = SelectJobFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * The job list comes before the project id here, but SelectJobsActivity takes them in the
     * opposite order.
     */
    public static SelectJobFragmentBundler.Builder selectJobFragment(ArrayList<CompanyJob> mSelectJobs,String mProjectId){
        return  SelectJobFragmentBundler.build().mSelectJobs(mSelectJobs).mProjectId(mProjectId);
    }

    public static Bundle saveState(SelectJobFragment target, Bundle bundle) {
        return SelectJobFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(SelectJobFragment target, Bundle savedState) {
        SelectJobFragmentBundler.restoreState(target, savedState);
    }

    // End Region SelectJobFragment


     // Start Region ChooseCompanyActivity

    public static void inject(ChooseCompanyActivity target){
        ChooseCompanyActivityBundler.Parser parser = ChooseCompanyActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    public static ChooseCompanyActivityBundler.Builder chooseCompanyActivity(){
        return  ChooseCompanyActivityBundler.build();
    }

    public static Bundle saveState(ChooseCompanyActivity target, Bundle bundle) {
        return ChooseCompanyActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(ChooseCompanyActivity target, Bundle savedState) {
        ChooseCompanyActivityBundler.restoreState(target, savedState);
    }

    // End Region ChooseCompanyActivity


     // Start Region ExtendAppsActivity

    public static void inject(ExtendAppsActivity target){
        ExtendAppsActivityBundler.Parser parser = ExtendAppsActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    public static ExtendAppsActivityBundler.Builder extendAppsActivity(){
        return  ExtendAppsActivityBundler.build();
    }

    public static Bundle saveState(ExtendAppsActivity target, Bundle bundle) {
        return ExtendAppsActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(ExtendAppsActivity target, Bundle savedState) {
        ExtendAppsActivityBundler.restoreState(target, savedState);
    }

    // End Region ExtendAppsActivity


     // Start Region ImageSelectorFragment

    public static void inject(ImageSelectorFragment target){
        ImageSelectorFragmentBundler.Parser parser = ImageSelectorFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * The boolean flags go to builder setters named isSingleSelect and isShowCamera, without the
     * "m" prefix that mMaxSelectCount keeps. Both booleans are positional, so swapping them still
     * compiles.
     */
    public static ImageSelectorFragmentBundler.Builder imageSelectorFragment(Class mClass,String mId,boolean mIsSingleSelect,int mMaxSelectCount,boolean mIsShowCamera){
        return  ImageSelectorFragmentBundler.build().mClass(mClass).mId(mId).isSingleSelect(mIsSingleSelect).mMaxSelectCount(mMaxSelectCount).isShowCamera(mIsShowCamera);
    }

    public static Bundle saveState(ImageSelectorFragment target, Bundle bundle) {
        return ImageSelectorFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(ImageSelectorFragment target, Bundle savedState) {
        ImageSelectorFragmentBundler.restoreState(target, savedState);
    }

    // End Region ImageSelectorFragment


     // Start Region WorkSheetViewGroupListFragment

    public static void inject(WorkSheetViewGroupListFragment target){
        WorkSheetViewGroupListFragmentBundler.Parser parser = WorkSheetViewGroupListFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * mIsAppExpire maps to the builder setter isAppExpire, while mIsAppLock keeps its "m" name.
     * The two trailing booleans are positional and swap silently.
     */
    public static WorkSheetViewGroupListFragmentBundler.Builder workSheetViewGroupListFragment(String mAppId,AppWorkSheet mAppWorkSheet,WorkSheetView mWorkSheetView,ArrayList<WorkSheetControlPermission> mControlPermissions,boolean mIsAppExpire,boolean mIsAppLock){
        return  WorkSheetViewGroupListFragmentBundler.build().mAppId(mAppId).mAppWorkSheet(mAppWorkSheet).mWorkSheetView(mWorkSheetView).mControlPermissions(mControlPermissions).isAppExpire(mIsAppExpire).mIsAppLock(mIsAppLock);
    }

    public static Bundle saveState(WorkSheetViewGroupListFragment target, Bundle bundle) {
        return WorkSheetViewGroupListFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(WorkSheetViewGroupListFragment target, Bundle savedState) {
        WorkSheetViewGroupListFragmentBundler.restoreState(target, savedState);
    }

    // End Region WorkSheetViewGroupListFragment


     // Start Region LinkProjectListActivity

    public static void inject(LinkProjectListActivity target){
        LinkProjectListActivityBundler.Parser parser = LinkProjectListActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * The three values are applied in order: source class, task id, project id. The two ids are
     * both Strings.
     */
    public static LinkProjectListActivityBundler.Builder linkProjectListActivity(Class mFromClass,String mTaskId,String mProjectId){
        return  LinkProjectListActivityBundler.build().mFromClass(mFromClass).mTaskId(mTaskId).mProjectId(mProjectId);
    }

    public static Bundle saveState(LinkProjectListActivity target, Bundle bundle) {
        return LinkProjectListActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(LinkProjectListActivity target, Bundle savedState) {
        LinkProjectListActivityBundler.restoreState(target, savedState);
    }

    // End Region LinkProjectListActivity


     // Start Region SafetyFingerPrintCheckFragment

    public static void inject(SafetyFingerPrintCheckFragment target){
        SafetyFingerPrintCheckFragmentBundler.Parser parser = SafetyFingerPrintCheckFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    public static SafetyFingerPrintCheckFragmentBundler.Builder safetyFingerPrintCheckFragment(){
        return  SafetyFingerPrintCheckFragmentBundler.build();
    }

    public static Bundle saveState(SafetyFingerPrintCheckFragment target, Bundle bundle) {
        return SafetyFingerPrintCheckFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(SafetyFingerPrintCheckFragment target, Bundle savedState) {
        SafetyFingerPrintCheckFragmentBundler.restoreState(target, savedState);
    }

    // End Region SafetyFingerPrintCheckFragment


     // Start Region TaskListFragment

    public static void inject(TaskListFragment target){
        TaskListFragmentBundler.Parser parser = TaskListFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    public static TaskListFragmentBundler.Builder taskListFragment(){
        return  TaskListFragmentBundler.build();
    }

    public static Bundle saveState(TaskListFragment target, Bundle bundle) {
        return TaskListFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(TaskListFragment target, Bundle savedState) {
        TaskListFragmentBundler.restoreState(target, savedState);
    }

    // End Region TaskListFragment


     // Start Region EditCooperationCardActivity

    public static void inject(EditCooperationCardActivity target){
        EditCooperationCardActivityBundler.Parser parser = EditCooperationCardActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * The parameter is named mForbidSuitesStr, but it is stored through the builder setter
     * forbidSuitesStr.
     */
    public static EditCooperationCardActivityBundler.Builder editCooperationCardActivity(String mForbidSuitesStr){
        return  EditCooperationCardActivityBundler.build().forbidSuitesStr(mForbidSuitesStr);
    }

    public static Bundle saveState(EditCooperationCardActivity target, Bundle bundle) {
        return EditCooperationCardActivityBundler.saveState(target, bundle);
    }
    // End Region EditCooperationCardActivity
    //<editor-fold desc="robust api">

    public static void inject(AppRoleMembersListActivity target) {
        final AppRoleMembersListActivityBundler.Parser parser = AppRoleMembersListActivityBundler.parse(target.getIntent());
        // When the parser reports null, into is skipped, so the activity's fields keep their
        // declared defaults. onCreate must therefore cope with every extra being absent, not just
        // with wrong values.
        if(!parser.isNull()) parser.into(target);
    }

    public static AppRoleMembersListActivityBundler.Builder appRoleMembersListActivity(AppDetailData appDetailData, ArrayList<AppRole> allRoleList,String appId,String projectId) {
        // The values are set in the same order as the parameters. allRoleList is handed over as
        // the given list reference.
        return AppRoleMembersListActivityBundler.build().mAppDetailData(appDetailData).mAllRoleList(allRoleList).mAppId(appId).mProjectId(projectId);
    }

    /**
     * This writes the target's fields into the given bundle and returns it. Call it from
     * onSaveInstanceState so that restoreState can bring them back after the activity is
     * recreated.
     */
    public static Bundle saveState(AppRoleMembersListActivity target, Bundle bundle) {
        return AppRoleMembersListActivityBundler.saveState(target, bundle);
    }

    /**
     * Call this only with a bundle that was filled by the matching saveState. Keys from another
     * screen's Bundler will not line up with these fields.
     */
    public static void restoreState(AppRoleMembersListActivity target, Bundle bundle) {
        AppRoleMembersListActivityBundler.restoreState(target, bundle);
    }
    public static void inject(SelectCalendarOnlyShowWorkActivity target) {
        final SelectCalendarOnlyShowWorkActivityBundler.Parser parser = SelectCalendarOnlyShowWorkActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    public static SelectCalendarOnlyShowWorkActivityBundler.Builder selectCalendarOnlyShowWorkActivity(String eventBusId, String workDataStr) {
        // Both values are Strings, so swapping eventBusId and workDataStr still compiles but
        // silently mixes the two fields.
        return SelectCalendarOnlyShowWorkActivityBundler.build().mEventBusId(eventBusId).mWorkDataStr(workDataStr);
    }

    public static Bundle saveState(SelectCalendarOnlyShowWorkActivity target, Bundle bundle) {
        return SelectCalendarOnlyShowWorkActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(SelectCalendarOnlyShowWorkActivity target, Bundle bundle) {
        SelectCalendarOnlyShowWorkActivityBundler.restoreState(target, bundle);
    }
    public static void inject(APKIconFragment target) {
        // Fragments read getArguments(), so this only finds data if the fragment was given the
        // Bundle made by aPKIconFragment(...). A fragment created without it falls through the
        // isNull check and stays at its defaults.
        final APKIconFragmentBundler.Parser parser = APKIconFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    public static APKIconFragmentBundler.Builder aPKIconFragment(ApkInfo apkInfo) {
        return APKIconFragmentBundler.build().mApkInfo(apkInfo);
    }

    public static Bundle saveState(APKIconFragment target, Bundle bundle) {
        return APKIconFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(APKIconFragment target, Bundle bundle) {
        APKIconFragmentBundler.restoreState(target, bundle);
    }
    public static void inject(SecuritySettingActivity target) {
        final SecuritySettingActivityBundler.Parser parser = SecuritySettingActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * There are no extras to set, so this returns an empty builder. inject is still called so that
     * any fields added to the Bundler later are filled the same way.
     */
    public static SecuritySettingActivityBundler.Builder securitySettingActivity() {
        return SecuritySettingActivityBundler.build();
    }

    public static Bundle saveState(SecuritySettingActivity target, Bundle bundle) {
        return SecuritySettingActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(SecuritySettingActivity target, Bundle bundle) {
        SecuritySettingActivityBundler.restoreState(target, bundle);
    }
    public static void inject(WorkSheetRowLogH5Fragment target) {
        final WorkSheetRowLogH5FragmentBundler.Parser parser = WorkSheetRowLogH5FragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    public static WorkSheetRowLogH5FragmentBundler.Builder workSheetRowLogH5Fragment(String workSheetId,String rowId, boolean isWorkFlowSave) {
        // isWorkFlowSave is passed as a primitive boolean, so the builder always carries a value
        // for it, unlike the String arguments, which may be null.
        return WorkSheetRowLogH5FragmentBundler.build().mWorkSheetId(workSheetId).mRowId(rowId).isWorkFlowSave(isWorkFlowSave);
    }

    public static Bundle saveState(WorkSheetRowLogH5Fragment target, Bundle bundle) {
        return WorkSheetRowLogH5FragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(WorkSheetRowLogH5Fragment target, Bundle bundle) {
        WorkSheetRowLogH5FragmentBundler.restoreState(target, bundle);
    }
    public static void inject(WorksheetTitleFiledFragment target) {
        final WorksheetTitleFiledFragmentBundler.Parser parser = WorksheetTitleFiledFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    public static WorksheetTitleFiledFragmentBundler.Builder worksheetTitleFiledFragment(Class mClass,String id,WorksheetTemplateControl control) {
        // mClass and id are forwarded unchanged. The same three-argument shape is used for the
        // title, email and option field fragments, which keeps their launch code interchangeable.
        return WorksheetTitleFiledFragmentBundler.build().mClass(mClass).mId(id).mTemplateControl(control);
    }

    public static Bundle saveState(WorksheetTitleFiledFragment target, Bundle bundle) {
        return WorksheetTitleFiledFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(WorksheetTitleFiledFragment target, Bundle bundle) {
        WorksheetTitleFiledFragmentBundler.restoreState(target, bundle);
    }
    public static void inject(QRScanActivity target) {
        final QRScanActivityBundler.Parser parser = QRScanActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * This builder takes no arguments. The parser may then be null at inject time, which leaves
     * the activity at its defaults.
     */
    public static QRScanActivityBundler.Builder qRScanActivity() {
        return QRScanActivityBundler.build();
    }

    public static Bundle saveState(QRScanActivity target, Bundle bundle) {
        return QRScanActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(QRScanActivity target, Bundle bundle) {
        QRScanActivityBundler.restoreState(target, bundle);
    }
    public static void inject(SelectWorkSheetOptionFragment target) {
        final SelectWorkSheetOptionFragmentBundler.Parser parser = SelectWorkSheetOptionFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    public static SelectWorkSheetOptionFragmentBundler.Builder selectWorkSheetOptionFragment(WorksheetTemplateControl mControl,String mAppId,String mWorkSheetId,String mProjectId) {
        // Three of the four arguments are Strings in a fixed order: app, worksheet, then project.
        // A swap is not caught by the compiler.
        return SelectWorkSheetOptionFragmentBundler.build().mControl(mControl).mAppId(mAppId).mWorkSheetId(mWorkSheetId).mProjectId(mProjectId);
    }

    public static Bundle saveState(SelectWorkSheetOptionFragment target, Bundle bundle) {
        return SelectWorkSheetOptionFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(SelectWorkSheetOptionFragment target, Bundle bundle) {
        SelectWorkSheetOptionFragmentBundler.restoreState(target, bundle);
    }
    public static void inject(WorkSheetLogFragment target) {
        final WorkSheetLogFragmentBundler.Parser parser = WorkSheetLogFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    public static WorkSheetLogFragmentBundler.Builder workSheetLogFragment(String workSheetId,String rowId) {
        // workSheetId comes before rowId. Both are Strings, so their order is only checked at
        // runtime, by the data shown.
        return WorkSheetLogFragmentBundler.build().mWorkSheetId(workSheetId).mRowId(rowId);
    }

    public static Bundle saveState(WorkSheetLogFragment target, Bundle bundle) {
        return WorkSheetLogFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(WorkSheetLogFragment target, Bundle bundle) {
        WorkSheetLogFragmentBundler.restoreState(target, bundle);
    }
    public static void inject(OpinionBottomDialog target) {
        final OpinionBottomDialogBundler.Parser parser = OpinionBottomDialogBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * This returns an empty builder for the dialog. Its arguments Bundle carries no values from
     * this entry point.
     */
    public static OpinionBottomDialogBundler.Builder opinionBottomDialog() {
        return OpinionBottomDialogBundler.build();
    }

    public static Bundle saveState(OpinionBottomDialog target, Bundle bundle) {
        return OpinionBottomDialogBundler.saveState(target, bundle);
    }

    public static void restoreState(OpinionBottomDialog target, Bundle bundle) {
        OpinionBottomDialogBundler.restoreState(target, bundle);
    }
    public static void inject(SelectFilterAreaDialogFragment target) {
        final SelectFilterAreaDialogFragmentBundler.Parser parser = SelectFilterAreaDialogFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    public static SelectFilterAreaDialogFragmentBundler.Builder selectFilterAreaDialogFragment(int mSelectType,String mRowId,Class mClass) {
        // mSelectType is a primitive int, so it is always written. mRowId and mClass may be null
        // and are passed through as given.
        return SelectFilterAreaDialogFragmentBundler.build().mSelectType(mSelectType).mRowId(mRowId).mClass(mClass);
    }

    public static Bundle saveState(SelectFilterAreaDialogFragment target, Bundle bundle) {
        return SelectFilterAreaDialogFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(SelectFilterAreaDialogFragment target, Bundle bundle) {
        SelectFilterAreaDialogFragmentBundler.restoreState(target, bundle);
    }
    public static void inject(ChatHistoryTimelineFragment target) {
        final ChatHistoryTimelineFragmentBundler.Parser parser = ChatHistoryTimelineFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    public static ChatHistoryTimelineFragmentBundler.Builder chatHistoryTimelineFragment(Session session,SessionMsgEntity sessionMsgEntity) {
        // The session and the message entity are stored as separate fields, and either may be
        // null.
        return ChatHistoryTimelineFragmentBundler.build().mSession(session).mSessionMsgEntity(sessionMsgEntity);
    }

    public static Bundle saveState(ChatHistoryTimelineFragment target, Bundle bundle) {
        return ChatHistoryTimelineFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(ChatHistoryTimelineFragment target, Bundle bundle) {
        ChatHistoryTimelineFragmentBundler.restoreState(target, bundle);
    }
    public static void inject(OnlyViewWebViewActivity target) {
        final OnlyViewWebViewActivityBundler.Parser parser = OnlyViewWebViewActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    public static OnlyViewWebViewActivityBundler.Builder onlyViewWebViewActivity(String url) {
        // The url is stored as given, with no check for null or an empty value.
        return OnlyViewWebViewActivityBundler.build().mUrl(url);
    }

    public static Bundle saveState(OnlyViewWebViewActivity target, Bundle bundle) {
        return OnlyViewWebViewActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(OnlyViewWebViewActivity target, Bundle bundle) {
        OnlyViewWebViewActivityBundler.restoreState(target, bundle);
    }
    public static void inject(FileTransferDetailActivity target) {
        final FileTransferDetailActivityBundler.Parser parser = FileTransferDetailActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * There are no builder arguments. Any state for this activity comes through saveState and
     * restoreState.
     */
    public static FileTransferDetailActivityBundler.Builder fileTransferDetailActivity() {
        return FileTransferDetailActivityBundler.build();
    }

    public static Bundle saveState(FileTransferDetailActivity target, Bundle bundle) {
        return FileTransferDetailActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(FileTransferDetailActivity target, Bundle bundle) {
        FileTransferDetailActivityBundler.restoreState(target, bundle);
    }
    public static void inject(WorkSheetRecordHistroyListFragment target) {
        final WorkSheetRecordHistroyListFragmentBundler.Parser parser = WorkSheetRecordHistroyListFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    public static WorkSheetRecordHistroyListFragmentBundler.Builder workSheetRecordHistroyListFragment(Class mClass,String id) {
        // mClass and id are forwarded unchanged to the history list fragment.
        return WorkSheetRecordHistroyListFragmentBundler.build().mClass(mClass).mId(id);
    }

    public static Bundle saveState(WorkSheetRecordHistroyListFragment target, Bundle bundle) {
        return WorkSheetRecordHistroyListFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(WorkSheetRecordHistroyListFragment target, Bundle bundle) {
        WorkSheetRecordHistroyListFragmentBundler.restoreState(target, bundle);
    }
    public static void inject(ChatActivity target) {
        final ChatActivityBundler.Parser parser = ChatActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    public static ChatActivityBundler.Builder chatActivity(Session session) {
        // Only the session is passed. Any other ChatActivity extras stay unset.
        return ChatActivityBundler.build().mSession(session);
    }

    public static Bundle saveState(ChatActivity target, Bundle bundle) {
        return ChatActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(ChatActivity target, Bundle bundle) {
        ChatActivityBundler.restoreState(target, bundle);
    }

    /**
     * Only restoreState is exposed for this activity, with no inject or builder overload. Its
     * fields are filled solely from a Bundle saved earlier, not from the launching Intent.
     */
    public static void restoreState(EditCooperationCardActivity target, Bundle bundle) {
        EditCooperationCardActivityBundler.restoreState(target, bundle);
    }
    public static void inject(WorksheetEmailFiledFragment target) {
        final WorksheetEmailFiledFragmentBundler.Parser parser = WorksheetEmailFiledFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    public static WorksheetEmailFiledFragmentBundler.Builder worksheetEmailFiledFragment(Class mClass,String id,WorksheetTemplateControl control) {
        return WorksheetEmailFiledFragmentBundler.build().mClass(mClass).mId(id).mTemplateControl(control);
    }

    public static Bundle saveState(WorksheetEmailFiledFragment target, Bundle bundle) {
        return WorksheetEmailFiledFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(WorksheetEmailFiledFragment target, Bundle bundle) {
        WorksheetEmailFiledFragmentBundler.restoreState(target, bundle);
    }
    public static void inject(SystemSettingActivity target) {
        final SystemSettingActivityBundler.Parser parser = SystemSettingActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * This builder takes no arguments, so inject only has an effect if extras are added elsewhere
     * in the generated Bundler.
     */
    public static SystemSettingActivityBundler.Builder systemSettingActivity() {
        return SystemSettingActivityBundler.build();
    }

    public static Bundle saveState(SystemSettingActivity target, Bundle bundle) {
        return SystemSettingActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(SystemSettingActivity target, Bundle bundle) {
        SystemSettingActivityBundler.restoreState(target, bundle);
    }
    public static void inject(OwnPushTestActivity target) {
        final OwnPushTestActivityBundler.Parser parser = OwnPushTestActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * This builder takes no arguments and returns a builder with nothing set.
     */
    public static OwnPushTestActivityBundler.Builder ownPushTestActivity() {
        return OwnPushTestActivityBundler.build();
    }

    public static Bundle saveState(OwnPushTestActivity target, Bundle bundle) {
        return OwnPushTestActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(OwnPushTestActivity target, Bundle bundle) {
        OwnPushTestActivityBundler.restoreState(target, bundle);
    }
    public static void inject(WorksheetOptionFildeFragment target) {
        final WorksheetOptionFildeFragmentBundler.Parser parser = WorksheetOptionFildeFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    public static WorksheetOptionFildeFragmentBundler.Builder worksheetOptionFildeFragment(Class mClass,String id,WorksheetTemplateControl control) {
        return WorksheetOptionFildeFragmentBundler.build().mClass(mClass).mId(id).mTemplateControl(control);
    }

    public static Bundle saveState(WorksheetOptionFildeFragment target, Bundle bundle) {
        return WorksheetOptionFildeFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(WorksheetOptionFildeFragment target, Bundle bundle) {
        WorksheetOptionFildeFragmentBundler.restoreState(target, bundle);
    }
    public static void inject(SelectWorkSheetViewSortValueActivity target) {
        final SelectWorkSheetViewSortValueActivityBundler.Parser parser = SelectWorkSheetViewSortValueActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    public static SelectWorkSheetViewSortValueActivityBundler.Builder selectWorkSheetViewSortValueActivity(WorkSheetFilterItem filterItem,WorksheetTemplateControl control,String source,Class cls) {
        // The parameter names do not match the setters. filterItem is stored as mSortItem, control
        // as mCurrentSortControl, source as mId and cls as mClass. Callers must pass them in this
        // order, because the two String and Class arguments cannot be told apart by type.
        return SelectWorkSheetViewSortValueActivityBundler.build().mSortItem(filterItem).mCurrentSortControl(control).mId(source).mClass(cls);
    }

    public static Bundle saveState(SelectWorkSheetViewSortValueActivity target, Bundle bundle) {
        return SelectWorkSheetViewSortValueActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(SelectWorkSheetViewSortValueActivity target, Bundle bundle) {
        SelectWorkSheetViewSortValueActivityBundler.restoreState(target, bundle);
    }
    public static void inject(EditWorkSheetDescActivity target) {
        final EditWorkSheetDescActivityBundler.Parser parser = EditWorkSheetDescActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * This target has inject and a builder but no saveState or restoreState overload here. Its
     * fields come only from the launching Intent each time it is created.
     */
    public static EditWorkSheetDescActivityBundler.Builder editWorkSheetDescActivity(String mOldDesc,int pageType) {
        // pageType is set without the m prefix the other setters use. The setter name must stay
        // aligned with the field name the generated Parser assigns.
        return EditWorkSheetDescActivityBundler.build().mOldDesc(mOldDesc).pageType(pageType);
    }
    //</editor-fold>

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
  /**
   * Activities read their extras from getIntent(), so call inject only after the activity has its
   * launch intent. When the parser reports null, no field of target is touched and any values
   * already set on it stay.
   */
  public static void inject(PhotoSticketConfigActivity target) {
    PhotoSticketConfigActivityBundler.Parser parser = PhotoSticketConfigActivityBundler.parse(target.getIntent());
    // This guard is the only place inject checks input. Taking it out would pass a parser that
    // reports null straight to into(), and the code shown does not say how into() handles that.
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * This entry point takes no parameters and returns a bare builder. Any extras must be chained on
   * before launching.
   */
  public static PhotoSticketConfigActivityBundler.Builder photoSticketConfigActivity() {
    return PhotoSticketConfigActivityBundler.build();
  }

  /**
   * This hands both target and bundle to the generated bundler and returns that call's result.
   * Callers should keep the returned Bundle instead of assuming the passed one was filled in
   * place.
   */
  public static Bundle saveState(PhotoSticketConfigActivity target, Bundle bundle) {
    return PhotoSticketConfigActivityBundler.saveState(target, bundle);
  }

  /**
   * This mirrors saveState for the same target type. Pass the bundle that saveState returned, or
   * fields saved there are not restored.
   */
  public static void restoreState(PhotoSticketConfigActivity target, Bundle bundle) {
    PhotoSticketConfigActivityBundler.restoreState(target, bundle);
  }

  /**
   * Fragments read from getArguments() rather than an intent. The arguments must be set before
   * this runs, or the parser has nothing to read and the fragment keeps its current field values.
   */
  public static void inject(WorksheetSelectMemberFiledFragment target) {
    WorksheetSelectMemberFiledFragmentBundler.Parser parser = WorksheetSelectMemberFiledFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The id parameter is stored through mId, not a setter named id. Renaming a builder setter in
   * the bundler means updating this mapping too.
   */
  public static WorksheetSelectMemberFiledFragmentBundler.Builder worksheetSelectMemberFiledFragment(Class mClass, String id,
      WorksheetTemplateControl templateControl) {
    return WorksheetSelectMemberFiledFragmentBundler.build().mClass(mClass).mId(id).mTemplateControl(templateControl);
  }

  public static Bundle saveState(WorksheetSelectMemberFiledFragment target, Bundle bundle) {
    return WorksheetSelectMemberFiledFragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(WorksheetSelectMemberFiledFragment target, Bundle bundle) {
    WorksheetSelectMemberFiledFragmentBundler.restoreState(target, bundle);
  }

  public static void inject(AddWorkSheetFilterConditionContainerFragment target) {
    AddWorkSheetFilterConditionContainerFragmentBundler.Parser parser = AddWorkSheetFilterConditionContainerFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Arguments are passed to the builder in declaration order. The two String ids around
   * canSelectControls share a type, so swapping sourceId, appId or workSheetId at a call site
   * still compiles but sends the wrong value.
   */
  public static AddWorkSheetFilterConditionContainerFragmentBundler.Builder addWorkSheetFilterConditionContainerFragment(String sourceId,
      ArrayList<WorksheetTemplateControl> canSelectControls, String appId, String workSheetId) {
    return AddWorkSheetFilterConditionContainerFragmentBundler.build().mSourceId(sourceId).mCanSelectControls(canSelectControls)
        .mAppId(appId).mWorkSheetId(workSheetId);
  }

  public static Bundle saveState(AddWorkSheetFilterConditionContainerFragment target,
      Bundle bundle) {
    return AddWorkSheetFilterConditionContainerFragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(AddWorkSheetFilterConditionContainerFragment target,
      Bundle bundle) {
    AddWorkSheetFilterConditionContainerFragmentBundler.restoreState(target, bundle);
  }

  public static void inject(TaskMemberActivity target) {
    TaskMemberActivityBundler.Parser parser = TaskMemberActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * fromClass, task and type are the only values set here. Any other field the bundler supports
   * must be added by chaining on the returned Builder before it is used.
   */
  public static TaskMemberActivityBundler.Builder taskMemberActivity(Class fromClass, Task task, int type) {
    return TaskMemberActivityBundler.build().mFromClass(fromClass).mTask(task).mType(type);
  }

  public static Bundle saveState(TaskMemberActivity target, Bundle bundle) {
    return TaskMemberActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(TaskMemberActivity target, Bundle bundle) {
    TaskMemberActivityBundler.restoreState(target, bundle);
  }

  public static void inject(WorksheetSingleDropMenuFildeFragment target) {
    WorksheetSingleDropMenuFildeFragmentBundler.Parser parser = WorksheetSingleDropMenuFildeFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * This has the same parameter shape as worksheetSelectMemberFiledFragment and
   * worksheetLevelFiledFragment. Each one still writes to its own bundler, so a change to one does
   * not carry over to the others.
   */
  public static WorksheetSingleDropMenuFildeFragmentBundler.Builder worksheetSingleDropMenuFildeFragment(Class mClass, String id,
      WorksheetTemplateControl templateControl) {
    return WorksheetSingleDropMenuFildeFragmentBundler.build().mClass(mClass).mId(id).mTemplateControl(templateControl);
  }

  public static Bundle saveState(WorksheetSingleDropMenuFildeFragment target, Bundle bundle) {
    return WorksheetSingleDropMenuFildeFragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(WorksheetSingleDropMenuFildeFragment target, Bundle bundle) {
    WorksheetSingleDropMenuFildeFragmentBundler.restoreState(target, bundle);
  }

  public static void inject(AmbassadorActivity target) {
    AmbassadorActivityBundler.Parser parser = AmbassadorActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * No extras are preset here. The caller chains whatever the activity needs.
   */
  public static AmbassadorActivityBundler.Builder ambassadorActivity() {
    return AmbassadorActivityBundler.build();
  }

  public static Bundle saveState(AmbassadorActivity target, Bundle bundle) {
    return AmbassadorActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(AmbassadorActivity target, Bundle bundle) {
    AmbassadorActivityBundler.restoreState(target, bundle);
  }

  public static void inject(WorkFlowToDoFilterFirstFragment target) {
    WorkFlowToDoFilterFirstFragmentBundler.Parser parser = WorkFlowToDoFilterFirstFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * filterType is a plain int that is handed on unchecked, so any range rules are up to the
   * receiving fragment.
   */
  public static WorkFlowToDoFilterFirstFragmentBundler.Builder workFlowToDoFilterFirstFragment(int filterType,
      WorkFlowFilter workFlowFilter) {
    return WorkFlowToDoFilterFirstFragmentBundler.build().mFilterType(filterType).mWorkFlowFilter(workFlowFilter);
  }

  public static Bundle saveState(WorkFlowToDoFilterFirstFragment target, Bundle bundle) {
    return WorkFlowToDoFilterFirstFragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(WorkFlowToDoFilterFirstFragment target, Bundle bundle) {
    WorkFlowToDoFilterFirstFragmentBundler.restoreState(target, bundle);
  }

  public static void inject(WorksheetShareActivity target) {
    WorksheetShareActivityBundler.Parser parser = WorksheetShareActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * This takes five String parameters: id, worksheetId, appId, viewId and selectionId. They share
   * a type, so order mistakes compile silently. shareStatus is a primitive boolean and cannot be
   * left unset by passing null.
   */
  public static WorksheetShareActivityBundler.Builder worksheetShareActivity(Class mClass, String id, String worksheetId,
      boolean shareStatus, String appId, String viewId, String selectionId) {
    return WorksheetShareActivityBundler.build().mClass(mClass).mId(id).mWorksheetId(worksheetId).mShareStatus(shareStatus)
        .mAppId(appId).mViewId(viewId).mSelectionId(selectionId);
  }

  public static Bundle saveState(WorksheetShareActivity target, Bundle bundle) {
    return WorksheetShareActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(WorksheetShareActivity target, Bundle bundle) {
    WorksheetShareActivityBundler.restoreState(target, bundle);
  }

  public static void inject(SelectWorkSheetFilterRuleFragment target) {
    SelectWorkSheetFilterRuleFragmentBundler.Parser parser = SelectWorkSheetFilterRuleFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Only control is set on the builder. Passing null is forwarded as is, with no check here.
   */
  public static SelectWorkSheetFilterRuleFragmentBundler.Builder selectWorkSheetFilterRuleFragment(WorksheetTemplateControl control) {
    return SelectWorkSheetFilterRuleFragmentBundler.build().mControl(control);
  }

  public static Bundle saveState(SelectWorkSheetFilterRuleFragment target, Bundle bundle) {
    return SelectWorkSheetFilterRuleFragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(SelectWorkSheetFilterRuleFragment target, Bundle bundle) {
    SelectWorkSheetFilterRuleFragmentBundler.restoreState(target, bundle);
  }

  public static void inject(ApkAppListActivity target) {
    ApkAppListActivityBundler.Parser parser = ApkAppListActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * apkInfo is the single value the list activity receives through this entry point.
   */
  public static ApkAppListActivityBundler.Builder apkAppListActivity(ApkInfo apkInfo) {
    return ApkAppListActivityBundler.build().mApkInfo(apkInfo);
  }

  public static Bundle saveState(ApkAppListActivity target, Bundle bundle) {
    return ApkAppListActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(ApkAppListActivity target, Bundle bundle) {
    ApkAppListActivityBundler.restoreState(target, bundle);
  }

  public static void inject(WorkSheetDescDetailActivity target) {
    WorkSheetDescDetailActivityBundler.Parser parser = WorkSheetDescDetailActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * This takes the same single WorksheetTemplateControl as selectWorkSheetFilterRuleFragment but
   * builds an activity launch, not fragment arguments.
   */
  public static WorkSheetDescDetailActivityBundler.Builder workSheetDescDetailActivity(WorksheetTemplateControl control) {
    return WorkSheetDescDetailActivityBundler.build().mControl(control);
  }

  public static Bundle saveState(WorkSheetDescDetailActivity target, Bundle bundle) {
    return WorkSheetDescDetailActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(WorkSheetDescDetailActivity target, Bundle bundle) {
    WorkSheetDescDetailActivityBundler.restoreState(target, bundle);
  }

  public static void inject(SelectWorkingMemberFragment target) {
    SelectWorkingMemberFragmentBundler.Parser parser = SelectWorkingMemberFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Note the parameter order is company first, then fromClass, which is the reverse of the
   * builder-style pattern where the class comes first.
   */
  public static SelectWorkingMemberFragmentBundler.Builder selectWorkingMemberFragment(Company company, Class fromClass) {
    return SelectWorkingMemberFragmentBundler.build().mCompany(company).mFromClass(fromClass);
  }

  public static Bundle saveState(SelectWorkingMemberFragment target, Bundle bundle) {
    return SelectWorkingMemberFragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(SelectWorkingMemberFragment target, Bundle bundle) {
    SelectWorkingMemberFragmentBundler.restoreState(target, bundle);
  }

  public static void inject(ProjectHomeFragment target) {
    ProjectHomeFragmentBundler.Parser parser = ProjectHomeFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * No arguments are preset. The fragment gets only what the caller chains on the builder.
   */
  public static ProjectHomeFragmentBundler.Builder projectHomeFragment() {
    return ProjectHomeFragmentBundler.build();
  }

  public static Bundle saveState(ProjectHomeFragment target, Bundle bundle) {
    return ProjectHomeFragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(ProjectHomeFragment target, Bundle bundle) {
    ProjectHomeFragmentBundler.restoreState(target, bundle);
  }

  public static void inject(WorkSheetAdminsActivity target) {
    WorkSheetAdminsActivityBundler.Parser parser = WorkSheetAdminsActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * This carries nine values: three Contact lists, three SummaryRole values, an int permission
   * type, a String id and a single Contact. role, memberRole and noticeRole share a type, as do
   * the three lists, so positional swaps compile unnoticed.
   */
  public static WorkSheetAdminsActivityBundler.Builder workSheetAdminsActivity(ArrayList<Contact> dataList,
      ArrayList<Contact> adminsFromApk, String workSheetId, SummaryRole role, int permissionType,
      SummaryRole memberRole, SummaryRole noticeRole, ArrayList<Contact> allMembers,
      Contact charger) {
    return WorkSheetAdminsActivityBundler.build().mDataList(dataList).mAdminsFromApk(adminsFromApk).mWorkSheetId(workSheetId)
        .mRole(role).mPermissionType(permissionType).mMemberRole(memberRole).mNoticeRole(noticeRole)
        .mAllMembers(allMembers).mCharger(charger);
  }

  public static Bundle saveState(WorkSheetAdminsActivity target, Bundle bundle) {
    return WorkSheetAdminsActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(WorkSheetAdminsActivity target, Bundle bundle) {
    WorkSheetAdminsActivityBundler.restoreState(target, bundle);
  }

  public static void inject(WorkSheetCalendarViewContainerFragment target) {
    WorkSheetCalendarViewContainerFragmentBundler.Parser parser = WorkSheetCalendarViewContainerFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * isAdminOrOwner maps to a setter of the same name with no m prefix. It is a primitive boolean,
   * so it is always written even when the caller means "unknown".
   */
  public static WorkSheetCalendarViewContainerFragmentBundler.Builder workSheetCalendarViewContainerFragment(String appId,
      AppWorkSheet appWorkSheet, WorkSheetView workSheetView, boolean isAdminOrOwner,
      String projectId) {
    return WorkSheetCalendarViewContainerFragmentBundler.build().mAppId(appId).mAppWorkSheet(appWorkSheet)
        .mWorkSheetView(workSheetView).isAdminOrOwner(isAdminOrOwner).mProjectId(projectId);
  }

  public static Bundle saveState(WorkSheetCalendarViewContainerFragment target, Bundle bundle) {
    return WorkSheetCalendarViewContainerFragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(WorkSheetCalendarViewContainerFragment target, Bundle bundle) {
    WorkSheetCalendarViewContainerFragmentBundler.restoreState(target, bundle);
  }

  public static void inject(WorkSheetCalendarSchedulingFragment target) {
    WorkSheetCalendarSchedulingFragmentBundler.Parser parser = WorkSheetCalendarSchedulingFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * pageType is an int passed through unchanged. This builder sets no admin flag, unlike the
   * calendar container fragment.
   */
  public static WorkSheetCalendarSchedulingFragmentBundler.Builder workSheetCalendarSchedulingFragment(String appId,
      AppWorkSheet appWorkSheet, WorkSheetView workSheetView, int pageType) {
    return WorkSheetCalendarSchedulingFragmentBundler.build().mAppId(appId).mAppWorkSheet(appWorkSheet)
        .mWorkSheetView(workSheetView).mPageType(pageType);
  }

  public static Bundle saveState(WorkSheetCalendarSchedulingFragment target, Bundle bundle) {
    return WorkSheetCalendarSchedulingFragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(WorkSheetCalendarSchedulingFragment target, Bundle bundle) {
    WorkSheetCalendarSchedulingFragmentBundler.restoreState(target, bundle);
  }

  public static void inject(AppEntityFilesListActivity target) {
    AppEntityFilesListActivityBundler.Parser parser = AppEntityFilesListActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * projectid keeps its lower-case spelling in the setter mProjectid. Match it exactly when
   * editing the bundler.
   */
  public static AppEntityFilesListActivityBundler.Builder appEntityFilesListActivity(ApkApplication appsBean, String apkName,
      String projectid) {
    return AppEntityFilesListActivityBundler.build().mAppsBean(appsBean).mApkName(apkName).mProjectid(projectid);
  }

  public static Bundle saveState(AppEntityFilesListActivity target, Bundle bundle) {
    return AppEntityFilesListActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(AppEntityFilesListActivity target, Bundle bundle) {
    AppEntityFilesListActivityBundler.restoreState(target, bundle);
  }

  public static void inject(QrCodeScannerSettingsActivity target) {
    QrCodeScannerSettingsActivityBundler.Parser parser = QrCodeScannerSettingsActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * This returns an empty builder, the same as the other no-argument entry points.
   */
  public static QrCodeScannerSettingsActivityBundler.Builder qrCodeScannerSettingsActivity() {
    return QrCodeScannerSettingsActivityBundler.build();
  }

  public static Bundle saveState(QrCodeScannerSettingsActivity target, Bundle bundle) {
    return QrCodeScannerSettingsActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(QrCodeScannerSettingsActivity target, Bundle bundle) {
    QrCodeScannerSettingsActivityBundler.restoreState(target, bundle);
  }

  public static void inject(WorksheetLevelFiledFragment target) {
    WorksheetLevelFiledFragmentBundler.Parser parser = WorksheetLevelFiledFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static WorksheetLevelFiledFragmentBundler.Builder worksheetLevelFiledFragment(Class mClass, String id,
      WorksheetTemplateControl templateControl) {
    return WorksheetLevelFiledFragmentBundler.build().mClass(mClass).mId(id).mTemplateControl(templateControl);
  }

  public static Bundle saveState(WorksheetLevelFiledFragment target, Bundle bundle) {
    return WorksheetLevelFiledFragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(WorksheetLevelFiledFragment target, Bundle bundle) {
    WorksheetLevelFiledFragmentBundler.restoreState(target, bundle);
  }

  public static void inject(SendAddressActivity target) {
    SendAddressActivityBundler.Parser parser = SendAddressActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * uniqueId maps to a setter without the m prefix, while type maps to mType. The two naming
   * styles must stay as the bundler defines them.
   */
  public static SendAddressActivityBundler.Builder sendAddressActivity(String uniqueId, int type) {
    return SendAddressActivityBundler.build().uniqueId(uniqueId).mType(type);
  }

  public static Bundle saveState(SendAddressActivity target, Bundle bundle) {
    return SendAddressActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(SendAddressActivity target, Bundle bundle) {
    SendAddressActivityBundler.restoreState(target, bundle);
  }

    public static void inject(WorkSheetCardFiledSettingActivity target) {
        WorkSheetCardFiledSettingActivityBundler.Parser parser = WorkSheetCardFiledSettingActivityBundler.parse(target.getIntent());
        // into runs only when the parser reports its source is not null, so an activity started
        // without the expected extras is left untouched here. Callers must not assume any field
        // was filled after inject returns.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Each argument maps to one builder setter, so the values travel together in one launch. The
     * hidden control IDs are carried as an ArrayList, the list type these setters accept.
     */
    public static WorkSheetCardFiledSettingActivityBundler.Builder workSheetCardFiledSettingActivity(
            String eventBusId,
            WorkSheetView workSheetView,
            ArrayList<String> hideControlIds) {
        return WorkSheetCardFiledSettingActivityBundler.build()
                .mEventBusId(eventBusId)
                .mWorkSheetView(workSheetView)
                .mHideControlIds(hideControlIds);
    }

    /**
     * Delegates to the generated helper and returns the bundle that helper gives back, so callers
     * should use the return value rather than assume the passed state was written in place.
     */
    public static Bundle saveState(WorkSheetCardFiledSettingActivity target, Bundle state) {
        return WorkSheetCardFiledSettingActivityBundler.saveState(target, state);
    }

    /**
     * Restores fields from a saved-state bundle; this is separate from inject, which reads the
     * launch intent or arguments. A target recreated after process death may need both.
     */
    public static void restoreState(WorkSheetCardFiledSettingActivity target, Bundle state) {
        WorkSheetCardFiledSettingActivityBundler.restoreState(target, state);
    }

    /**
     * Same pattern as the other activity injectors: the parser reads this activity's own launch
     * intent, and into is skipped when the parser reports null.
     */
    public static void inject(AppApplyRoleManagerActivity target) {
        AppApplyRoleManagerActivityBundler.Parser parser = AppApplyRoleManagerActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The approval roles and all roles are passed as two separate lists; the builder does not
     * merge them.
     */
    public static AppApplyRoleManagerActivityBundler.Builder appApplyRoleManagerActivity(
            String appId,
            ArrayList<AppApprovalRole> dataList,
            ArrayList<AppRole> allRoles) {
        return AppApplyRoleManagerActivityBundler.build()
                .mAppId(appId)
                .mDataList(dataList)
                .mAllRoles(allRoles);
    }

    public static Bundle saveState(AppApplyRoleManagerActivity target, Bundle state) {
        return AppApplyRoleManagerActivityBundler.saveState(target, state);
    }

    public static void restoreState(AppApplyRoleManagerActivity target, Bundle state) {
        AppApplyRoleManagerActivityBundler.restoreState(target, state);
    }

    public static void inject(QRCodeScannerActivity target) {
        QRCodeScannerActivityBundler.Parser parser = QRCodeScannerActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * No arguments: this screen takes no launch values, but the builder is still returned so
     * callers start it the same way as the others.
     */
    public static QRCodeScannerActivityBundler.Builder qRCodeScannerActivity() {
        return QRCodeScannerActivityBundler.build();
    }

    public static Bundle saveState(QRCodeScannerActivity target, Bundle state) {
        return QRCodeScannerActivityBundler.saveState(target, state);
    }

    public static void restoreState(QRCodeScannerActivity target, Bundle state) {
        QRCodeScannerActivityBundler.restoreState(target, state);
    }

    public static void inject(ModifyMobileActivity target) {
        ModifyMobileActivityBundler.Parser parser = ModifyMobileActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The flag goes through the isForBind setter, which has no "m" prefix unlike most setters
     * here, so keep that name when changing this call.
     */
    public static ModifyMobileActivityBundler.Builder modifyMobileActivity(
            boolean isForBind) {
        return ModifyMobileActivityBundler.build()
                .isForBind(isForBind);
    }

    public static Bundle saveState(ModifyMobileActivity target, Bundle state) {
        return ModifyMobileActivityBundler.saveState(target, state);
    }

    public static void restoreState(ModifyMobileActivity target, Bundle state) {
        ModifyMobileActivityBundler.restoreState(target, state);
    }

    /**
     * A Service has no getIntent, so the caller must pass the intent it received, for example the
     * one handed to onHandleIntent. Passing a different intent injects that intent's values
     * instead.
     */
    public static void inject(YouzanIntentService target, Intent intent) {
        // The parser reads the intent given as an argument, never one looked up from the service
        // itself.
        YouzanIntentServiceBundler.Parser parser = YouzanIntentServiceBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static YouzanIntentServiceBundler.Builder youzanIntentService(
            CurUser curUser) {
        return YouzanIntentServiceBundler.build()
                .mCurUser(curUser);
    }

    public static Bundle saveState(YouzanIntentService target, Bundle state) {
        return YouzanIntentServiceBundler.saveState(target, state);
    }

    public static void restoreState(YouzanIntentService target, Bundle state) {
        YouzanIntentServiceBundler.restoreState(target, state);
    }

    public static void inject(PostListFragment target) {
        // Fragments read their values from getArguments rather than an intent, so the builder's
        // output must be set as the fragment's arguments before this runs.
        PostListFragmentBundler.Parser parser = PostListFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The postTye spelling matches the builder's mPostTye setter. Renaming only one side would
     * break the chain.
     */
    public static PostListFragmentBundler.Builder postListFragment(
            int postTye,
            String sourceId) {
        return PostListFragmentBundler.build()
                .mPostTye(postTye)
                .mSourceId(sourceId);
    }

    public static Bundle saveState(PostListFragment target, Bundle state) {
        return PostListFragmentBundler.saveState(target, state);
    }

    public static void restoreState(PostListFragment target, Bundle state) {
        PostListFragmentBundler.restoreState(target, state);
    }

    public static void inject(ApkLibraryDetailActivity target) {
        ApkLibraryDetailActivityBundler.Parser parser = ApkLibraryDetailActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static ApkLibraryDetailActivityBundler.Builder apkLibraryDetailActivity(String appLibraryId) {
        return ApkLibraryDetailActivityBundler.build()
                .mAppLibraryId(appLibraryId);
    }

    public static Bundle saveState(ApkLibraryDetailActivity target, Bundle state) {
        return ApkLibraryDetailActivityBundler.saveState(target, state);
    }

    public static void restoreState(ApkLibraryDetailActivity target, Bundle state) {
        ApkLibraryDetailActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetProjectRolesListActivity target) {
        WorkSheetProjectRolesListActivityBundler.Parser parser = WorkSheetProjectRolesListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The Class argument is raw and is passed through unchanged to mClass along with the id and
     * project ID.
     */
    public static WorkSheetProjectRolesListActivityBundler.Builder workSheetProjectRolesListActivity(
            WorksheetTemplateControl control,
            Class clazz,
            String id,
            String projectId) {
        return WorkSheetProjectRolesListActivityBundler.build()
                .mControl(control)
                .mClass(clazz)
                .mId(id)
                .mProjectId(projectId);
    }

    public static Bundle saveState(WorkSheetProjectRolesListActivity target, Bundle state) {
        return WorkSheetProjectRolesListActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetProjectRolesListActivity target, Bundle state) {
        WorkSheetProjectRolesListActivityBundler.restoreState(target, state);
    }

    public static void inject(PersonalProfileActivity target) {
        PersonalProfileActivityBundler.Parser parser = PersonalProfileActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Takes no launch values; the empty builder keeps the call shape the same as the other
     * screens.
     */
    public static PersonalProfileActivityBundler.Builder personalProfileActivity() {
        return PersonalProfileActivityBundler.build();
    }

    public static Bundle saveState(PersonalProfileActivity target, Bundle state) {
        return PersonalProfileActivityBundler.saveState(target, state);
    }

    public static void restoreState(PersonalProfileActivity target, Bundle state) {
        PersonalProfileActivityBundler.restoreState(target, state);
    }

    public static void inject(PrivateDeploySettingActivity target) {
        PrivateDeploySettingActivityBundler.Parser parser = PrivateDeploySettingActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * canExit is a primitive boolean, so a caller cannot pass "unset" through this method; false
     * is an explicit value.
     */
    public static PrivateDeploySettingActivityBundler.Builder privateDeploySettingActivity(boolean canExit) {
        return PrivateDeploySettingActivityBundler.build()
                .mCanExit(canExit);
    }

    public static Bundle saveState(PrivateDeploySettingActivity target, Bundle state) {
        return PrivateDeploySettingActivityBundler.saveState(target, state);
    }

    public static void restoreState(PrivateDeploySettingActivity target, Bundle state) {
        PrivateDeploySettingActivityBundler.restoreState(target, state);
    }

    public static void inject(DepartmentContactListActivity target) {
        DepartmentContactListActivityBundler.Parser parser = DepartmentContactListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The department object and project ID are set together, so both reach the activity in the
     * same launch.
     */
    public static DepartmentContactListActivityBundler.Builder departmentContactListActivity(
            SelectDepartment department,
            String projectId) {
        return DepartmentContactListActivityBundler.build()
                .mDepartment(department)
                .mProjectId(projectId);
    }

    public static Bundle saveState(DepartmentContactListActivity target, Bundle state) {
        return DepartmentContactListActivityBundler.saveState(target, state);
    }

    public static void restoreState(DepartmentContactListActivity target, Bundle state) {
        DepartmentContactListActivityBundler.restoreState(target, state);
    }

    /**
     * A BroadcastReceiver has no intent or arguments of its own, so the caller supplies the bundle
     * to read, typically the extras of the intent passed to onReceive.
     */
    public static void inject(NotificationClickReceiver target, Bundle bundle) {
        // Whatever bundle is passed is what gets parsed; into is skipped when the parser reports
        // null.
        NotificationClickReceiverBundler.Parser parser = NotificationClickReceiverBundler.parse(bundle);
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Only the push entity is carried; the receiver gets it back through inject with the bundle
     * the caller passes.
     */
    public static NotificationClickReceiverBundler.Builder notificationClickReceiver(PushEntity pushEntity) {
        return NotificationClickReceiverBundler.build()
                .mPushEntity(pushEntity);
    }

    public static Bundle saveState(NotificationClickReceiver target, Bundle state) {
        return NotificationClickReceiverBundler.saveState(target, state);
    }

    public static void restoreState(NotificationClickReceiver target, Bundle state) {
        NotificationClickReceiverBundler.restoreState(target, state);
    }

    public static void inject(SelectDepartmentFragment target) {
        // Reads from the fragment arguments; when the parser reports null, the fragment keeps
        // whatever values its fields already had.
        SelectDepartmentFragmentBundler.Parser parser = SelectDepartmentFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * isMulitipleSelect keeps the spelling of its setter, and unlike the setters around it that
     * setter has no "m" prefix. selectedDepartMents likewise matches mSelectedDepartMents.
     */
    public static SelectDepartmentFragmentBundler.Builder selectDepartmentFragment(
            String companyId,
            boolean isMulitipleSelect,
            ArrayList<SelectDepartment> selectedDepartMents) {
        return SelectDepartmentFragmentBundler.build()
                .mCompanyId(companyId)
                .isMulitipleSelect(isMulitipleSelect)
                .mSelectedDepartMents(selectedDepartMents);
    }

    public static Bundle saveState(SelectDepartmentFragment target, Bundle state) {
        return SelectDepartmentFragmentBundler.saveState(target, state);
    }

    public static void restoreState(SelectDepartmentFragment target, Bundle state) {
        SelectDepartmentFragmentBundler.restoreState(target, state);
    }

    public static void inject(NewProjectBoardSettingActivity target) {
        NewProjectBoardSettingActivityBundler.Parser parser = NewProjectBoardSettingActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * stageConfig is a plain int passed as given; this method does not check its range.
     */
    public static NewProjectBoardSettingActivityBundler.Builder newProjectBoardSettingActivity(
            ProjectDetail projectDetail,
            int stageConfig) {
        return NewProjectBoardSettingActivityBundler.build()
                .mProjectDetail(projectDetail)
                .mStageConfig(stageConfig);
    }

    public static Bundle saveState(NewProjectBoardSettingActivity target, Bundle state) {
        return NewProjectBoardSettingActivityBundler.saveState(target, state);
    }

    public static void restoreState(NewProjectBoardSettingActivity target, Bundle state) {
        NewProjectBoardSettingActivityBundler.restoreState(target, state);
    }

    public static void inject(PostFilterFragment target) {
        PostFilterFragmentBundler.Parser parser = PostFilterFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Takes no arguments; the fragment still goes through inject, which does nothing when the
     * parser reports null.
     */
    public static PostFilterFragmentBundler.Builder postFilterFragment() {
        return PostFilterFragmentBundler.build();
    }

    public static Bundle saveState(PostFilterFragment target, Bundle state) {
        return PostFilterFragmentBundler.saveState(target, state);
    }

    public static void restoreState(PostFilterFragment target, Bundle state) {
        PostFilterFragmentBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetMembersActivity target) {
        WorkSheetMembersActivityBundler.Parser parser = WorkSheetMembersActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Eight values are set in a fixed chain. The three Contact lists and the three SummaryRole
     * values share types, so swapping two arguments of the same type compiles without error and
     * silently mixes them up.
     */
    public static WorkSheetMembersActivityBundler.Builder workSheetMembersActivity(
            ArrayList<Contact> dataList,
            ArrayList<Contact> apkMembersDataList,
            String workSheetId,
            SummaryRole role,
            int permissionType,
            SummaryRole adminRole,
            SummaryRole noticeRole,
            ArrayList<Contact> allMembers) {
        // The setter order follows the parameter order, which makes it easy to check each argument
        // against its setter.
        return WorkSheetMembersActivityBundler.build()
                .mDataList(dataList)
                .mApkMembersDataList(apkMembersDataList)
                .mWorkSheetId(workSheetId)
                .mRole(role)
                .mPermissionType(permissionType)
                .mAdminRole(adminRole)
                .mNoticeRole(noticeRole)
                .mAllMembers(allMembers);
    }

    public static Bundle saveState(WorkSheetMembersActivity target, Bundle state) {
        return WorkSheetMembersActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetMembersActivity target, Bundle state) {
        WorkSheetMembersActivityBundler.restoreState(target, state);
    }

    public static void inject(ScheduleDateListFragment target) {
        ScheduleDateListFragmentBundler.Parser parser = ScheduleDateListFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * These setters have no "m" prefix, unlike most setters in this class. Keep the clazz, id and
     * type names exactly as the builder defines them.
     */
    public static ScheduleDateListFragmentBundler.Builder scheduleDateListFragment(
            Class clazz,
            String id,
            int type) {
        return ScheduleDateListFragmentBundler.build()
                .clazz(clazz)
                .id(id)
                .type(type);
    }

    public static Bundle saveState(ScheduleDateListFragment target, Bundle state) {
        return ScheduleDateListFragmentBundler.saveState(target, state);
    }

    public static void restoreState(ScheduleDateListFragment target, Bundle state) {
        ScheduleDateListFragmentBundler.restoreState(target, state);
    }

    public static void inject(SelectWorkSheetFilerDateRangeTypeFragment target) {
        SelectWorkSheetFilerDateRangeTypeFragmentBundler.Parser parser = SelectWorkSheetFilerDateRangeTypeFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * selectType is an int passed through unchanged along with the control.
     */
    public static SelectWorkSheetFilerDateRangeTypeFragmentBundler.Builder selectWorkSheetFilerDateRangeTypeFragment(
            int selectType,
            WorksheetTemplateControl control) {
        return SelectWorkSheetFilerDateRangeTypeFragmentBundler.build()
                .mSelectType(selectType)
                .mControl(control);
    }

    public static Bundle saveState(SelectWorkSheetFilerDateRangeTypeFragment target, Bundle state) {
        return SelectWorkSheetFilerDateRangeTypeFragmentBundler.saveState(target, state);
    }

    public static void restoreState(SelectWorkSheetFilerDateRangeTypeFragment target, Bundle state) {
        SelectWorkSheetFilerDateRangeTypeFragmentBundler.restoreState(target, state);
    }

    public static void inject(ScheduleCommentsFragment target) {
        ScheduleCommentsFragmentBundler.Parser parser = ScheduleCommentsFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * recurTime is carried as a String, not parsed into a date here. The view model and members
     * list are passed along as they are.
     */
    public static ScheduleCommentsFragmentBundler.Builder scheduleCommentsFragment(
            String scheduleId,
            String recurTime,
            ScheduleDetailVM scheduleDetailVM,
            ArrayList<Contact> members) {
        return ScheduleCommentsFragmentBundler.build()
                .scheduleId(scheduleId)
                .recurTime(recurTime)
                .scheduleDetailVM(scheduleDetailVM)
                .mMembers(members);
    }

    public static Bundle saveState(ScheduleCommentsFragment target, Bundle state) {
        return ScheduleCommentsFragmentBundler.saveState(target, state);
    }

    public static void restoreState(ScheduleCommentsFragment target, Bundle state) {
        ScheduleCommentsFragmentBundler.restoreState(target, state);
    }

    public static void inject(SelectFileWayActivity target) {
        SelectFileWayActivityBundler.Parser parser = SelectFileWayActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The extension list, raw Class and id are handed to the builder unchanged.
     */
    public static SelectFileWayActivityBundler.Builder selectFileWayActivity(
            ArrayList<String> extensionList,
            Class clazz,
            String id) {
        return SelectFileWayActivityBundler.build()
                .mExtensionList(extensionList)
                .mClass(clazz)
                .mId(id);
    }

    public static Bundle saveState(SelectFileWayActivity target, Bundle state) {
        return SelectFileWayActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectFileWayActivity target, Bundle state) {
        SelectFileWayActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetFilterTextInputFragment target) {
        WorkSheetFilterTextInputFragmentBundler.Parser parser = WorkSheetFilterTextInputFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Takes no arguments and returns the empty builder, so callers launch this fragment the same
     * way as the others.
     */
    public static WorkSheetFilterTextInputFragmentBundler.Builder workSheetFilterTextInputFragment() {
        return WorkSheetFilterTextInputFragmentBundler.build();
    }

    public static Bundle saveState(WorkSheetFilterTextInputFragment target, Bundle state) {
        return WorkSheetFilterTextInputFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetFilterTextInputFragment target, Bundle state) {
        WorkSheetFilterTextInputFragmentBundler.restoreState(target, state);
    }

    public static void inject(ContactAddActivity target) {
        ContactAddActivityBundler.Parser parser = ContactAddActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * inviteType is an int passed through unchanged, and its setter has no "m" prefix.
     */
    public static ContactAddActivityBundler.Builder contactAddActivity(int inviteType) {
        return ContactAddActivityBundler.build()
                .inviteType(inviteType);
    }

    public static Bundle saveState(ContactAddActivity target, Bundle state) {
        return ContactAddActivityBundler.saveState(target, state);
    }

    public static void restoreState(ContactAddActivity target, Bundle state) {
        ContactAddActivityBundler.restoreState(target, state);
    }
    /**
     * Activities are injected from the launching Intent. When the parser reports null, into() is
     * skipped, so the activity's fields keep their declared defaults.
     */
    public static void inject(SelectWorkFlowNodeUserActivity target) {
        SelectWorkFlowNodeUserActivityBundler.Parser bundlerParser = SelectWorkFlowNodeUserActivityBundler.parse(target.getIntent());
        // This guard is the only place that stops into() from running when there is nothing to
        // read. Every inject overload below repeats it.
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    /**
     * Each argument is passed to the builder setter of the same name. Callers must pass them in
     * the declared order, because three of the four are loosely typed and a swap of the two
     * Strings compiles silently.
     */
    public static SelectWorkFlowNodeUserActivityBundler.Builder selectWorkFlowNodeUserActivity(ArrayList<Contact> mCurrentUsersList, String mProjectId, String mEventBusId, Class mClass) {
        return SelectWorkFlowNodeUserActivityBundler.build()
            .mCurrentUsersList(mCurrentUsersList)
            .mProjectId(mProjectId)
            .mEventBusId(mEventBusId)
            .mClass(mClass);
    }

    /**
     * Returns whatever the generated bundler returns for dst. Callers should use the returned
     * Bundle rather than assume dst was filled in place.
     */
    public static Bundle saveState(SelectWorkFlowNodeUserActivity src, Bundle dst) {
        return SelectWorkFlowNodeUserActivityBundler.saveState(src, dst);
    }

    /**
     * Pairs with saveState. The Bundle passed in should be one produced by saveState for the same
     * type, since that is where the fields were written.
     */
    public static void restoreState(SelectWorkFlowNodeUserActivity target, Bundle savedInstanceState) {
        SelectWorkFlowNodeUserActivityBundler.restoreState(target, savedInstanceState);
    }

    public static void inject(SelectCalendarViewColorFiledActivity target) {
        SelectCalendarViewColorFiledActivityBundler.Parser bundlerParser = SelectCalendarViewColorFiledActivityBundler.parse(target.getIntent());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    /**
     * All four arguments are Strings, so their order is the only thing tying each value to its
     * field.
     */
    public static SelectCalendarViewColorFiledActivityBundler.Builder selectCalendarViewColorFiledActivity(String mEventBusId, String mSelectColorId, String mWorkSheetId, String mProjectId) {
        return SelectCalendarViewColorFiledActivityBundler.build()
            .mEventBusId(mEventBusId)
            .mSelectColorId(mSelectColorId)
            .mWorkSheetId(mWorkSheetId)
            .mProjectId(mProjectId);
    }

    public static Bundle saveState(SelectCalendarViewColorFiledActivity src, Bundle dst) {
        return SelectCalendarViewColorFiledActivityBundler.saveState(src, dst);
    }

    public static void restoreState(SelectCalendarViewColorFiledActivity target, Bundle savedInstanceState) {
        SelectCalendarViewColorFiledActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Fragments are injected from getArguments(), not from an Intent. Arguments must be set before
     * this runs, or the parser reports null and no fields are written.
     */
    public static void inject(WorkSheetRecordDetailFragment target) {
        WorkSheetRecordDetailFragmentBundler.Parser bundlerParser = WorkSheetRecordDetailFragmentBundler.parse(target.getArguments());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    /**
     * The two int arguments are passed through in order, get type then sheet record type. Swapping
     * them compiles but changes which field each value lands in.
     */
    public static WorkSheetRecordDetailFragmentBundler.Builder workSheetRecordDetailFragment(String mWorkSheetId, int mGetType, int mSheetRecordType) {
        return WorkSheetRecordDetailFragmentBundler.build()
            .mWorkSheetId(mWorkSheetId)
            .mGetType(mGetType)
            .mSheetRecordType(mSheetRecordType);
    }

    public static Bundle saveState(WorkSheetRecordDetailFragment src, Bundle dst) {
        return WorkSheetRecordDetailFragmentBundler.saveState(src, dst);
    }

    public static void restoreState(WorkSheetRecordDetailFragment target, Bundle savedInstanceState) {
        WorkSheetRecordDetailFragmentBundler.restoreState(target, savedInstanceState);
    }

    public static void inject(DownloadedFragment target) {
        DownloadedFragmentBundler.Parser bundlerParser = DownloadedFragmentBundler.parse(target.getArguments());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    /**
     * There are no required arguments. The builder starts empty, and any extras are set on the
     * returned Builder before it is used.
     */
    public static DownloadedFragmentBundler.Builder downloadedFragment() {
        return DownloadedFragmentBundler.build();
    }

    public static Bundle saveState(DownloadedFragment src, Bundle dst) {
        return DownloadedFragmentBundler.saveState(src, dst);
    }

    public static void restoreState(DownloadedFragment target, Bundle savedInstanceState) {
        DownloadedFragmentBundler.restoreState(target, savedInstanceState);
    }

    public static void inject(AddTaskTagActivity target) {
        AddTaskTagActivityBundler.Parser bundlerParser = AddTaskTagActivityBundler.parse(target.getIntent());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    /**
     * The selected tag list is handed to the builder as the same ArrayList reference the caller
     * passes in.
     */
    public static AddTaskTagActivityBundler.Builder addTaskTagActivity(String mTaskId, ArrayList<TaskTagVM> mSelectedTagList) {
        return AddTaskTagActivityBundler.build()
            .mTaskId(mTaskId)
            .mSelectedTagList(mSelectedTagList);
    }

    public static Bundle saveState(AddTaskTagActivity src, Bundle dst) {
        return AddTaskTagActivityBundler.saveState(src, dst);
    }

    public static void restoreState(AddTaskTagActivity target, Bundle savedInstanceState) {
        AddTaskTagActivityBundler.restoreState(target, savedInstanceState);
    }

    public static void inject(AppRolesActivity target) {
        AppRolesActivityBundler.Parser bundlerParser = AppRolesActivityBundler.parse(target.getIntent());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    /**
     * The app detail object comes first, followed by the app id and the project id, in the order
     * they are set on the builder.
     */
    public static AppRolesActivityBundler.Builder appRolesActivity(AppDetailData mAppDetailData, String mAppId, String mProjectId) {
        return AppRolesActivityBundler.build()
            .mAppDetailData(mAppDetailData)
            .mAppId(mAppId)
            .mProjectId(mProjectId);
    }

    public static Bundle saveState(AppRolesActivity src, Bundle dst) {
        return AppRolesActivityBundler.saveState(src, dst);
    }

    public static void restoreState(AppRolesActivity target, Bundle savedInstanceState) {
        AppRolesActivityBundler.restoreState(target, savedInstanceState);
    }

    public static void inject(MessageWorksheetActivity target) {
        MessageWorksheetActivityBundler.Parser bundlerParser = MessageWorksheetActivityBundler.parse(target.getIntent());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    /**
     * Returns an empty builder; any optional values are added by the caller on the returned
     * Builder.
     */
    public static MessageWorksheetActivityBundler.Builder messageWorksheetActivity() {
        return MessageWorksheetActivityBundler.build();
    }

    public static Bundle saveState(MessageWorksheetActivity src, Bundle dst) {
        return MessageWorksheetActivityBundler.saveState(src, dst);
    }

    public static void restoreState(MessageWorksheetActivity target, Bundle savedInstanceState) {
        MessageWorksheetActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Unlike the activity and fragment overloads, this one reads from a caller-supplied Bundle
     * instead of an Intent or fragment arguments. When the parser reports null, the target keeps
     * its current field values.
     */
    public static void inject(GridCustomBtnViewsFactory target, Bundle savedInstanceState) {
        // The Bundle comes straight from the caller, so whatever state it holds decides what
        // into() writes.
        GridCustomBtnViewsFactoryBundler.Parser bundlerParser = GridCustomBtnViewsFactoryBundler.parse(savedInstanceState);
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    /**
     * Returns an empty builder. Its values reach the factory through the Bundle-based inject
     * above, not through an Intent.
     */
    public static GridCustomBtnViewsFactoryBundler.Builder gridCustomBtnViewsFactory() {
        return GridCustomBtnViewsFactoryBundler.build();
    }

    public static Bundle saveState(GridCustomBtnViewsFactory src, Bundle dst) {
        return GridCustomBtnViewsFactoryBundler.saveState(src, dst);
    }

    public static void restoreState(GridCustomBtnViewsFactory target, Bundle savedInstanceState) {
        GridCustomBtnViewsFactoryBundler.restoreState(target, savedInstanceState);
    }

    public static void inject(SubordinateTaskActivity target) {
        SubordinateTaskActivityBundler.Parser bundlerParser = SubordinateTaskActivityBundler.parse(target.getIntent());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    /**
     * The project id comes first, then the settings list, matching the builder chain.
     */
    public static SubordinateTaskActivityBundler.Builder subordinateTaskActivity(String mProjectId, ArrayList<SubordniteTaskSetting> mSubordniteTaskSettings) {
        return SubordinateTaskActivityBundler.build()
            .mProjectId(mProjectId)
            .mSubordniteTaskSettings(mSubordniteTaskSettings);
    }

    public static Bundle saveState(SubordinateTaskActivity src, Bundle dst) {
        return SubordinateTaskActivityBundler.saveState(src, dst);
    }

    public static void restoreState(SubordinateTaskActivity target, Bundle savedInstanceState) {
        SubordinateTaskActivityBundler.restoreState(target, savedInstanceState);
    }

    public static void inject(CountrySelectActivity target) {
        CountrySelectActivityBundler.Parser bundlerParser = CountrySelectActivityBundler.parse(target.getIntent());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    public static CountrySelectActivityBundler.Builder countrySelectActivity() {
        return CountrySelectActivityBundler.build();
    }

    public static Bundle saveState(CountrySelectActivity src, Bundle dst) {
        return CountrySelectActivityBundler.saveState(src, dst);
    }

    public static void restoreState(CountrySelectActivity target, Bundle savedInstanceState) {
        CountrySelectActivityBundler.restoreState(target, savedInstanceState);
    }

    public static void inject(WorkSheetSunRowFullActivity target) {
        WorkSheetSunRowFullActivityBundler.Parser bundlerParser = WorkSheetSunRowFullActivityBundler.parse(target.getIntent());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    /**
     * There are eight positional arguments, including two booleans and four Strings. Swapping
     * adjacent values of the same type compiles, so callers must follow this exact order: class,
     * event bus id, control id, app id, worksheet id, add flag, entity name, edit flag.
     */
    public static WorkSheetSunRowFullActivityBundler.Builder workSheetSunRowFullActivity(Class mClass, String mEventBusId, String mControlId, String mAppId, String mWorkSheetId, boolean isAddRecord, String mEntityName, boolean mHasPermissionEdit) {
        return WorkSheetSunRowFullActivityBundler.build()
            .mClass(mClass)
            .mEventBusId(mEventBusId)
            .mControlId(mControlId)
            .mAppId(mAppId)
            .mWorkSheetId(mWorkSheetId)
            .isAddRecord(isAddRecord)
            .mEntityName(mEntityName)
            .mHasPermissionEdit(mHasPermissionEdit);
    }

    public static Bundle saveState(WorkSheetSunRowFullActivity src, Bundle dst) {
        return WorkSheetSunRowFullActivityBundler.saveState(src, dst);
    }

    public static void restoreState(WorkSheetSunRowFullActivity target, Bundle savedInstanceState) {
        WorkSheetSunRowFullActivityBundler.restoreState(target, savedInstanceState);
    }

    public static void inject(KnowledgeCenterFragment target) {
        KnowledgeCenterFragmentBundler.Parser bundlerParser = KnowledgeCenterFragmentBundler.parse(target.getArguments());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    public static KnowledgeCenterFragmentBundler.Builder knowledgeCenterFragment() {
        return KnowledgeCenterFragmentBundler.build();
    }

    public static Bundle saveState(KnowledgeCenterFragment src, Bundle dst) {
        return KnowledgeCenterFragmentBundler.saveState(src, dst);
    }

    public static void restoreState(KnowledgeCenterFragment target, Bundle savedInstanceState) {
        KnowledgeCenterFragmentBundler.restoreState(target, savedInstanceState);
    }

    public static void inject(FeedbackActivity target) {
        FeedbackActivityBundler.Parser bundlerParser = FeedbackActivityBundler.parse(target.getIntent());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    public static FeedbackActivityBundler.Builder feedbackActivity() {
        return FeedbackActivityBundler.build();
    }

    public static Bundle saveState(FeedbackActivity src, Bundle dst) {
        return FeedbackActivityBundler.saveState(src, dst);
    }

    public static void restoreState(FeedbackActivity target, Bundle savedInstanceState) {
        FeedbackActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Services have no getIntent(), so the caller passes the Intent it received. When the parser
     * reports null, the service's fields are left untouched.
     */
    public static void inject(WorkSheetAttachmentUploadService target, Intent intent) {
        WorkSheetAttachmentUploadServiceBundler.Parser bundlerParser = WorkSheetAttachmentUploadServiceBundler.parse(intent);
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    /**
     * Returns an empty builder for the service. Values set here reach the service through the
     * Intent later passed to inject.
     */
    public static WorkSheetAttachmentUploadServiceBundler.Builder workSheetAttachmentUploadService() {
        return WorkSheetAttachmentUploadServiceBundler.build();
    }

    public static Bundle saveState(WorkSheetAttachmentUploadService src, Bundle dst) {
        return WorkSheetAttachmentUploadServiceBundler.saveState(src, dst);
    }

    public static void restoreState(WorkSheetAttachmentUploadService target, Bundle savedInstanceState) {
        WorkSheetAttachmentUploadServiceBundler.restoreState(target, savedInstanceState);
    }

    public static void inject(AppBottomGuideStyleFragment target) {
        AppBottomGuideStyleFragmentBundler.Parser bundlerParser = AppBottomGuideStyleFragmentBundler.parse(target.getArguments());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    /**
     * The single HomeApp argument is the only value set on this builder.
     */
    public static AppBottomGuideStyleFragmentBundler.Builder appBottomGuideStyleFragment(HomeApp mHomeApp) {
        return AppBottomGuideStyleFragmentBundler.build()
            .mHomeApp(mHomeApp);
    }

    public static Bundle saveState(AppBottomGuideStyleFragment src, Bundle dst) {
        return AppBottomGuideStyleFragmentBundler.saveState(src, dst);
    }

    public static void restoreState(AppBottomGuideStyleFragment target, Bundle savedInstanceState) {
        AppBottomGuideStyleFragmentBundler.restoreState(target, savedInstanceState);
    }

    public static void inject(NewContactActivity target) {
        NewContactActivityBundler.Parser bundlerParser = NewContactActivityBundler.parse(target.getIntent());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    public static NewContactActivityBundler.Builder newContactActivity() {
        return NewContactActivityBundler.build();
    }

    public static Bundle saveState(NewContactActivity src, Bundle dst) {
        return NewContactActivityBundler.saveState(src, dst);
    }

    public static void restoreState(NewContactActivity target, Bundle savedInstanceState) {
        NewContactActivityBundler.restoreState(target, savedInstanceState);
    }

    public static void inject(ScheduleActivity target) {
        ScheduleActivityBundler.Parser bundlerParser = ScheduleActivityBundler.parse(target.getIntent());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    public static ScheduleActivityBundler.Builder scheduleActivity() {
        return ScheduleActivityBundler.build();
    }

    public static Bundle saveState(ScheduleActivity src, Bundle dst) {
        return ScheduleActivityBundler.saveState(src, dst);
    }

    public static void restoreState(ScheduleActivity target, Bundle savedInstanceState) {
        ScheduleActivityBundler.restoreState(target, savedInstanceState);
    }

    public static void inject(SelectWorkSheetReportDateRangeActivity target) {
        SelectWorkSheetReportDateRangeActivityBundler.Parser bundlerParser = SelectWorkSheetReportDateRangeActivityBundler.parse(target.getIntent());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    /**
     * The single report argument is the only value set on this builder.
     */
    public static SelectWorkSheetReportDateRangeActivityBundler.Builder selectWorkSheetReportDateRangeActivity(WorkSheetReport mWorkSheetReport) {
        return SelectWorkSheetReportDateRangeActivityBundler.build()
            .mWorkSheetReport(mWorkSheetReport);
    }

    public static Bundle saveState(SelectWorkSheetReportDateRangeActivity src, Bundle dst) {
        return SelectWorkSheetReportDateRangeActivityBundler.saveState(src, dst);
    }

    public static void restoreState(SelectWorkSheetReportDateRangeActivity target, Bundle savedInstanceState) {
        SelectWorkSheetReportDateRangeActivityBundler.restoreState(target, savedInstanceState);
    }

    public static void inject(SelectApiDropDownResultFragment target) {
        SelectApiDropDownResultFragmentBundler.Parser bundlerParser = SelectApiDropDownResultFragmentBundler.parse(target.getArguments());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    /**
     * The raw Class parameter accepts any class. The control and event bus id are set in the order
     * given here.
     */
    public static SelectApiDropDownResultFragmentBundler.Builder selectApiDropDownResultFragment(WorksheetTemplateControl mControl, Class mClass, String mEventBusId) {
        return SelectApiDropDownResultFragmentBundler.build()
            .mControl(mControl)
            .mClass(mClass)
            .mEventBusId(mEventBusId);
    }

    public static Bundle saveState(SelectApiDropDownResultFragment src, Bundle dst) {
        return SelectApiDropDownResultFragmentBundler.saveState(src, dst);
    }

    public static void restoreState(SelectApiDropDownResultFragment target, Bundle savedInstanceState) {
        SelectApiDropDownResultFragmentBundler.restoreState(target, savedInstanceState);
    }

    public static void inject(RegisterIdentifyCodeFragment target) {
        RegisterIdentifyCodeFragmentBundler.Parser bundlerParser = RegisterIdentifyCodeFragmentBundler.parse(target.getArguments());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    /**
     * The account String is the only value set on this builder.
     */
    public static RegisterIdentifyCodeFragmentBundler.Builder registerIdentifyCodeFragment(String account) {
        return RegisterIdentifyCodeFragmentBundler.build()
            .account(account);
    }

    public static Bundle saveState(RegisterIdentifyCodeFragment src, Bundle dst) {
        return RegisterIdentifyCodeFragmentBundler.saveState(src, dst);
    }

    public static void restoreState(RegisterIdentifyCodeFragment target, Bundle savedInstanceState) {
        RegisterIdentifyCodeFragmentBundler.restoreState(target, savedInstanceState);
    }

    public static void inject(AddWorksheetFragment target) {
        AddWorksheetFragmentBundler.Parser bundlerParser = AddWorksheetFragmentBundler.parse(target.getArguments());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    /**
     * mClass is a raw Class. The two String ids that follow are only told apart by position.
     */
    public static AddWorksheetFragmentBundler.Builder addWorksheetFragment(Class mClass, String mId, String mWorksheetId) {
        return AddWorksheetFragmentBundler.build()
            .mClass(mClass)
            .mId(mId)
            .mWorksheetId(mWorksheetId);
    }

    public static Bundle saveState(AddWorksheetFragment src, Bundle dst) {
        return AddWorksheetFragmentBundler.saveState(src, dst);
    }

    public static void restoreState(AddWorksheetFragment target, Bundle savedInstanceState) {
        AddWorksheetFragmentBundler.restoreState(target, savedInstanceState);
    }

    public static void inject(MultipleLevelSelectDatasFragment target) {
        MultipleLevelSelectDatasFragmentBundler.Parser bundlerParser = MultipleLevelSelectDatasFragmentBundler.parse(target.getArguments());
        if (!bundlerParser.isNull()) bundlerParser.into(target);
    }

    /**
     * The three String ids are followed by the record list entity. The ids are positional and
     * interchangeable to the compiler, so order matters.
     */
    public static MultipleLevelSelectDatasFragmentBundler.Builder multipleLevelSelectDatasFragment(String mAppId, String mWorkSheetId, String mControlId, WorksheetRecordListEntity moreEntity) {
        return MultipleLevelSelectDatasFragmentBundler.build()
            .mAppId(mAppId)
            .mWorkSheetId(mWorkSheetId)
            .mControlId(mControlId)
            .moreEntity(moreEntity);
    }

    public static Bundle saveState(MultipleLevelSelectDatasFragment src, Bundle dst) {
        return MultipleLevelSelectDatasFragmentBundler.saveState(src, dst);
    }

    public static void restoreState(MultipleLevelSelectDatasFragment target, Bundle savedInstanceState) {
        MultipleLevelSelectDatasFragmentBundler.restoreState(target, savedInstanceState);
    }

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
