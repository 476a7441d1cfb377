/*
 * Connects the worksheet screens to their presenters. Builder collects a WorkSheetModule, a
 * ViewDataModule and a required ApplicationComponent, and build() passes them to
 * WorkSheetComponentImpl, whose constructor runs initialize once. initialize builds three layers
 * of javax.inject providers: pass-through providers that call the ApplicationComponent for
 * repositories and data sources, view-data providers built from those, and presenter providers
 * built from view data. Almost every view-data and presenter provider is wrapped in Dagger's
 * DoubleCheck, so nothing is created until an inject call first needs it, and the same object is
 * returned after that for the life of this component. Each non-empty inject method pulls one
 * presenter and hands it to the screen, and several screens read the same presenter provider, so
 * they share one presenter instance.
 */
package com.lorbedor.presentation.ui.worksheet.component;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.cache.source.lang.ILangInfoDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.repository.action.IActionRepository;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.data.repository.workflow.IDelegationRepository;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.data.repository.worksheet.IOrganzieRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideDelegationViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideDiapatchViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideDiscussionViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvidePassportViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideTaskViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideWorkflowViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideWorksheetViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProviderAPKViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProviderActionViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProviderOrganzieViewDataFactory;
import com.lorbedor.domain.viewdata.action.ActionViewData;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData_Factory;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.post.PostViewData_Factory;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.domain.viewdata.workflow.DelegationViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.OrganzieViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.addressbook.SelectExternalPortalUserFragment;
import com.lorbedor.presentation.ui.addressbook.SelectExternalPortalUserFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISelectExternalPortalUserPresenter;
import com.lorbedor.presentation.ui.camera2.Camera2PicListPreviewActivity;
import com.lorbedor.presentation.ui.camera2.Camera2PicListPreviewActivity_MembersInjector;
import com.lorbedor.presentation.ui.camera2.presenter.ICamera2PicListPreviewPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.IOpinionBottomDialogPresenter;
import com.lorbedor.presentation.ui.workflow.widget.OpinionBottomDialog;
import com.lorbedor.presentation.ui.workflow.widget.OpinionBottomDialog_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.AddFieldActivity;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetActivity;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetViewActivity;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetViewActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.CollectionListActivity;
import com.lorbedor.presentation.ui.worksheet.CollectionListActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.CommentReplyDialogActivity;
import com.lorbedor.presentation.ui.worksheet.CommentReplyDialogActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.CopyTemplateSelectActivity;
import com.lorbedor.presentation.ui.worksheet.CopyWorkSheetActivity;
import com.lorbedor.presentation.ui.worksheet.CopyWorkSheetActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.CreateEmptyWorksheetActivity;
import com.lorbedor.presentation.ui.worksheet.CreateEmptyWorksheetActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.CustomPageActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.CustomPageFragment;
import com.lorbedor.presentation.ui.worksheet.CustomPageFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.CustomPageReportListViewPagerActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageShareActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageShareActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionFirstActivity;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionFirstActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionSecondActivity;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionSecondActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionThirdActivity;
import com.lorbedor.presentation.ui.worksheet.EditSheetFieldActivity;
import com.lorbedor.presentation.ui.worksheet.EditSheetFieldActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetPhoneControlActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.OCRScanResultListActivity;
import com.lorbedor.presentation.ui.worksheet.OCRScanResultListActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.SelectRelevanceRowActivity;
import com.lorbedor.presentation.ui.worksheet.SelectRelevanceRowActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.SelectRowPrintExportModelActivity;
import com.lorbedor.presentation.ui.worksheet.SelectRowPrintExportModelActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetRowOwnerActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetRowOwnerActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetStageViewFiledActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetStageViewFiledActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.WorkSheetBtnListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetBtnListActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.WorkSheetControlMembersListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCustomFilterActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCustomFilterActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDetailActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDetailActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDraftActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDraftActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGradeViewRecordListFullScreenActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGradeViewRecordListFullScreenActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGroupFilterRowListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGroupFilterRowListActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.WorkSheetPublicShareActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetPublicShareActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistroyListFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistroyListFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowSearchActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowSearchActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailViewPagerActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailViewPagerActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportListFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportListFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowBatchOperationValueActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowBatchOperationValueActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowCommentFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowCommentFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowErrorActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowErrorActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowLogActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowLogActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowOwnerActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSettingActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.WorkSheetStageViewRecordFullScreenActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetStageViewRecordFullScreenActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSunRowFullActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSunRowFullActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.WorkSheetTableViewFullActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetTableViewFullActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.WorkSheetViewsListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetViewsListActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.WorksheetListFragment;
import com.lorbedor.presentation.ui.worksheet.WorksheetListFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecordBatchOperationActivity;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecordBatchOperationActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecordSearchActivity;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecordSearchActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecycleBinActivity;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecycleBinActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.AddWorksheetFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.AddWorksheetFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5Fragment;
import com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5Fragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.NewSelectDepartmentFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.NewSelectDepartmentFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSelectOptionRelevanceListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSelectOptionRelevanceListFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.RowWokFlowListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.RowWokFlowListFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectApiDropDownResultFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectApiDropDownResultFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectCompanyFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectCompanyFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectDepartmentFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectDepartmentFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectFlowNodeFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectJobFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectJobFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectProjectRoleFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectProjectRoleFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectWorkSheetOptionFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectWorkSheetOptionFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectableFieldFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetCommentFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetCommentFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetFileFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetFileFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetGradeViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetGradeViewRecordListFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetLogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetLogFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRelevanceRowListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRelevanceRowListFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetReportDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetReportDetailFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStageViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStageViewRecordListFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarDayViewFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarDayViewFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarMonthViewFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarMonthViewFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewContainerFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewContainerFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetGunterViewFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetGunterViewFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetViewGroupListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetViewGroupListFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.QuickSearchFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.QuickSearchFiledFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkBenchRecordFilterFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.safety.SafetyCertifyDialogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.safety.SafetyCertifyDialogFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideCreateEmptyWorkSheetPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideCustomPagePresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIAddWorkSheetViewPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideICamera2PicListPreviewPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIClipBoardStringSplitPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideICollectionListPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideICommentReplyDialogPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideICustomPageH5PresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideICustomPageSharePresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIMultipleLevelControlSelectDialogPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIMultipleLevelSelectDatasPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideINewWorkSheetViewRecordListPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideINewWorkSheetViewTabPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideINewWorksheetViewTabActivityPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIOpinionBottomDialogPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIQucikSearchFiledPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIRowWokFlowListPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideISafetyCertifyDialogPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideISelectApiDropDownResultPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideISelectCalendarViewColorFiledPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideISelectExternalPortalUserPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideISelectJobPresenterrFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideISelectProjectRolePresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideISelectRowPrintExportModelPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideISelectWorkSheetOptionPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIWidgetCustomBtnClickPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIWidgetSelectAppPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIWorkSheetCalendarSchedulingPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIWorkSheetCalendarViewContainerPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIWorkSheetCalendarViewPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIWorkSheetDetailActivityPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIWorkSheetDraftPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIWorkSheetGradeViewRecordListPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIWorkSheetGroupFilterRowListPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIWorkSheetPublicPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIWorkSheetRecordTabPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIWorkSheetRelevanceSearchPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIWorkSheetReportDetailPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIWorkSheetReportDetailViewPagerPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIWorkSheetRowBatchOperationValuePresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIWorkSheetRowListFragmentPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIWorkSheetSettingPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIWorkSheetStageViewRecordFullScreenPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIWorkSheetStageViewRecordListPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIWorkSheetSunRowFullPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIWorkSheetTableFullPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIWorkSheetViewGroupListPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideIWorkSheetViewsPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideNewWorkSheetViewRecordPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideOCRScanResultListPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideSelectRelevanceRowPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideSelectWorkSheetStageViewFiledPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideWorkSheetBtnListPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideWorkSheetCustomFilterPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideWorkSheetDetailPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideWorkSheetReportListPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProvideWorksheetListPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProviderAddWorksheetPresenter2Factory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProviderAddWorksheetPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProviderBatchPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProviderCopyWorkSheetPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProviderEditFiledPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProviderMemberPermissionPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProviderRecycleBinPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProviderSelectCompanyPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProviderSelectDepartmentPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProviderSelectWorkSheetRowOwnerPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProviderSharePresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProviderWorkSheetAdminsPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProviderWorkSheetCommentPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProviderWorkSheetFilePresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProviderWorkSheetLogPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProviderWorkSheetMemberPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProviderWorkSheetNoticeMemberPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProviderWorkSheetRecordDetailFragmentPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProviderWorkSheetRecordFilePresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProviderWorkSheetRowPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProviderWorksheetErrorPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule_ProviderWorksheetRecordListPresenterFactory;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorkSheetViewPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorksheetFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorksheetPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IClipBoardStringSplitPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ICollectionListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ICommentReplyDialogPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ICopyWorkSheetPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ICreateEmptyWorkSheetPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPageH5Presenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPagePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPageSharePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IEditFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IMultipleLevelControlSelectDialogPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IMultipleLevelSelectDatasPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewRecordPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewTabPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorksheetViewTabActivityPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IOCRScanResultListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IQucikSearchFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IRowWokFlowListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISafetyCertifyDialogPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectApiDropDownResultPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectCalendarViewColorFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectCompanyPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectDepartmentPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectJobPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectProjectRolePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectRelevanceRowPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectRowPrintExportModelPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetOptionPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetRowOwnerPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetStageViewFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IShareSettingPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetAdminsPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetBtnListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarSchedulingPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewContainerPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCommentPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCustomFilterPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDetailActivityPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDetailPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDraftPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetFilePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetGradeViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetGroupFilterRowListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetLogPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetMembersPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetNoticeMemberPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetPublicPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordFilePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordTabPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRelevanceSearchPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportDetailPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportDetailViewPagerPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowBatchOperationValuePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowListFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetSettingPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetStageViewRecordFullScreenPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetStageViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetSunRowFullPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetTableFullPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetViewGroupListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetViewsPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetBatchPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetErrorPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetMemberPermissionPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecycleBinPresenter;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetAdminsActivity;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetAdminsActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetMembersActivity;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetMembersActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetNoticeMembersActivity;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetNoticeMembersActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetRecordShareActivity;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetRecordShareActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetShareActivity;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetShareActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.util.ClipBoardStringSplitActivity;
import com.lorbedor.presentation.ui.worksheet.util.ClipBoardStringSplitActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelControlSelectDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelControlSelectDialogFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelSelectDatasFragment;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelSelectDatasFragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivity_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.widget.DateWheelPickerDialogFragment;
import com.lorbedor.presentation.ui.worksheet.widget.PageDialogActivity;
import com.lorbedor.widget.WidgetCustomBtnClickHandleActivity;
import com.lorbedor.widget.WidgetCustomBtnClickHandleActivity_MembersInjector;
import com.lorbedor.widget.fragment.WidgetSelectAppFragment;
import com.lorbedor.widget.fragment.WidgetSelectAppFragment_MembersInjector;
import com.lorbedor.widget.presenter.IWidgetCustomBtnClickPresenter;
import com.lorbedor.widget.presenter.IWidgetSelectAppPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no state and cannot be instantiated; builder() is the only way in.
 */
public final class DaggerWorkSheetComponent {
  private DaggerWorkSheetComponent() {}

  /**
   * Each call returns a new Builder with no modules and no application component set, so separate
   * builders never share module instances unless the caller passes the same ones.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Setters may be called in any order and more than once; the last value passed wins, because
   * each setter simply overwrites its field.
   */
  public static final class Builder {
    /**
     * Stays null until viewDataModule(...) is called or build() fills in a default; initialize
     * reads it only while the component is being constructed.
     */
    private ViewDataModule viewDataModule;

    private WorkSheetModule workSheetModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder workSheetModule(WorkSheetModule workSheetModule) {
      // A null argument fails right here with NullPointerException, so the field can be null only
      // if this setter was never called, and build() covers that case with a default module.
      this.workSheetModule = Preconditions.checkNotNull(workSheetModule);
      return this;
    }

    /**
     * Same null rule as the work-sheet module setter; the module passed here is the one every
     * view-data factory in the component receives.
     */
    public Builder viewDataModule(ViewDataModule viewDataModule) {
      this.viewDataModule = Preconditions.checkNotNull(viewDataModule);
      return this;
    }

    /**
     * This is the one input with no default: every repository, data source, global entity and
     * app-param provider in the component calls through to this object.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Default modules come from their no-argument constructors. For example,
     * builder().applicationComponent(app).build() creates a new WorkSheetModule and a new
     * ViewDataModule, while leaving out applicationComponent makes checkBuilderRequirement throw
     * IllegalStateException. The Builder keeps the defaults it filled in, so a second build() from
     * the same Builder reuses those module objects but returns a separate component with its own
     * caches.
     */
    public WorkSheetComponent build() {
      if (workSheetModule == null) {
        this.workSheetModule = new WorkSheetModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // The Builder itself is passed, not copies of its fields; initialize reads the fields during
      // construction, and later Builder changes do not reach the component already built.
      return new WorkSheetComponentImpl(this);
    }
  }

  /**
   * Every field is a Provider written during construction and only read afterwards; the cached
   * ones give one object per component, so two components built from the same Builder do not share
   * presenters.
   */
  private static final class WorkSheetComponentImpl implements WorkSheetComponent {
    /**
     * Fields mix pass-through providers for ApplicationComponent sources, view-data providers and
     * presenter providers. Each is assigned once in initialize, and only the order of assignments
     * there matters, not the order of declaration here.
     */
    private Provider<IWorksheetRepository> worksheetRepositoryProvider;
    /**
     * Read by most presenter providers below; because it is cached, all of them share one
     * WorksheetViewData for this component.
     */
    private Provider<WorksheetViewData> provideWorksheetViewDataProvider;
    private Provider<ILangInfoDataSource> langinfoDataSourceProvider;
    private Provider<IAddWorksheetPresenter> providerAddWorksheetPresenterProvider;
    private Provider<IUserDataSource> userDataSourceProvider;
    private Provider<ICompanyDataSource> companyDataSourceProvider;
    private Provider<ICompanyRepository> companyRepositoryProvider;
    private Provider<CompanyViewData> provideCompanyRViewDataProvider;
    private Provider<ICreateEmptyWorkSheetPresenter> provideCreateEmptyWorkSheetPresenterProvider;
    private Provider<IWorksheetListPresenter> provideWorksheetListPresenterProvider;
    private Provider<IWorkflowRepository> workflowRepositoryProvider;
    private Provider<WorkflowViewData> provideWorkflowViewDataProvider;
    private Provider<IWorksheetRecordListPresenter> providerWorksheetRecordListPresenterProvider;
    private Provider<IWorksheetBatchPresenter> providerBatchPresenterProvider;
    private Provider<IWorkSheetDetailPresenter> provideWorkSheetDetailPresenterProvider;
    private Provider<IWorkSheetAdminsPresenter> providerWorkSheetAdminsPresenterProvider;
    private Provider<IQucikSearchFiledPresenter> provideIQucikSearchFiledPresenterProvider;
    private Provider<IWorkSheetNoticeMemberPresenter> providerWorkSheetNoticeMemberPresenterProvider;
    private Provider<IWorksheetMemberPermissionPresenter> providerMemberPermissionPresenterProvider;
    private Provider<IEditFiledPresenter> providerEditFiledPresenterProvider;
    private Provider<ITaskRepository> taskRepositoryProvider;
    private Provider<TaskViewData> provideTaskViewDataProvider;
    private Provider<IWorkSheetMembersPresenter> providerWorkSheetMemberPresenterProvider;
    private Provider<ICopyWorkSheetPresenter> providerCopyWorkSheetPresenterProvider;
    private Provider<IDiscussionRepository> discussionRepositoryProvider;
    private Provider<DiscussionViewData> provideDiscussionViewDataProvider;
    private Provider<IWorkSheetCommentPresenter> providerWorkSheetCommentPresenterProvider;
    private Provider<IWorksheetRecycleBinPresenter> providerRecycleBinPresenterProvider;
    private Provider<ISelectCompanyPresenter> providerSelectCompanyPresenterProvider;
    private Provider<IContactDataSource> contactDataSourceProvider;
    private Provider<IContactRepository> contactRepositoryProvider;
    private Provider<IChatDataSource> chatDataSourceProvider;
    /**
     * Unlike the view-data fields around it, this one is not wrapped in DoubleCheck when assigned,
     * so this component adds no caching of its own for ContactViewData.
     */
    private Provider<ContactViewData> contactViewDataProvider;
    private Provider<ISelectDepartmentPresenter> providerSelectDepartmentPresenterProvider;
    private Provider<IWorkSheetFilePresenter> providerWorkSheetFilePresenterProvider;
    private Provider<IWorkSheetRowPresenter> providerWorkSheetRowPresenterProvider;
    private Provider<IWorkSheetLogPresenter> providerWorkSheetLogPresenterProvider;
    private Provider<IAddWorksheetFragmentPresenter> providerAddWorksheetPresenter2Provider;
    private Provider<IShareSettingPresenter> providerSharePresenterProvider;
    private Provider<ISelectWorkSheetRowOwnerPresenter> providerSelectWorkSheetRowOwnerPresenterProvider;
    private Provider<IWorkSheetRecordFilePresenter> providerWorkSheetRecordFilePresenterProvider;
    private Provider<IWorksheetErrorPresenter> providerWorksheetErrorPresenterProvider;
    private Provider<IAPKRepository> apkRepositoryProvider;
    /**
     * Read only by the APK view-data provider; nothing in this component passes it to a presenter
     * directly.
     */
    private Provider<IPreferenceManager> preferenceManagerProvider;
    private Provider<APKViewData> providerAPKViewDataProvider;
    private Provider<ISelectRelevanceRowPresenter> provideSelectRelevanceRowPresenterProvider;
    private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;
    private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;
    private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;
    private Provider<IPassportRepository> passportRepositoryProvider;
    private Provider<IUserRepository> useRepositoryProvider;
    private Provider<IAppParam> appParamProvider;
    private Provider<PassportViewData> providePassportViewDataProvider;
    private Provider<IOrganzieRepository> organizedRepositoryProvider;
    private Provider<OrganzieViewData> providerOrganzieViewDataProvider;
    private Provider<IQiNiuRepository> qiNiuRepositoryProvider;
    private Provider<DispatchViewData> provideDiapatchViewDataProvider;
    /**
     * Besides feeding several view-data providers, this is passed straight to the record-detail
     * presenter factory without going through any view data.
     */
    private Provider<GlobalEntity> globalEntityProvider;
    private Provider<IWorkSheetRecordDetailFragmentPresenter> providerWorkSheetRecordDetailFragmentPresenterProvider;
    private Provider<IAppDataSource> previewAppDataSourceProvider;
    private Provider<IWorkSheetReportListPresenter> provideWorkSheetReportListPresenterProvider;
    private Provider<IWorkSheetReportDetailPresenter> provideIWorkSheetReportDetailPresenterProvider;
    private Provider<IWorkSheetCustomFilterPresenter> provideWorkSheetCustomFilterPresenterProvider;
    private Provider<IWorkSheetRowListFragmentPresenter> provideIWorkSheetRowListFragmentPresenterProvider;
    private Provider<IActionRepository> actionRepositoryProvider;
    private Provider<ActionViewData> providerActionViewDataProvider;
    private Provider<INewWorkSheetViewTabPresenter> provideINewWorkSheetViewTabPresenterProvider;
    private Provider<INewWorksheetViewTabActivityPresenter> provideINewWorksheetViewTabActivityPresenterProvider;
    private Provider<INewWorkSheetViewRecordListPresenter> provideINewWorkSheetViewRecordListPresenterProvider;
    private Provider<IWorkSheetSettingPresenter> provideIWorkSheetSettingPresenterProvider;
    private Provider<IWorkSheetViewsPresenter> provideIWorkSheetViewsPresenterProvider;
    private Provider<IAddWorkSheetViewPresenter> provideIAddWorkSheetViewPresenterProvider;
    private Provider<IWorkSheetRowBatchOperationValuePresenter> provideIWorkSheetRowBatchOperationValuePresenterProvider;
    private Provider<ISelectWorkSheetStageViewFiledPresenter> provideSelectWorkSheetStageViewFiledPresenterProvider;
    private Provider<IWorkSheetStageViewRecordListPresenter> provideIWorkSheetStageViewRecordListPresenterProvider;
    private Provider<IWorkSheetStageViewRecordFullScreenPresenter> provideIWorkSheetStageViewRecordFullScreenPresenterProvider;
    private Provider<IClipBoardStringSplitPresenter> provideIClipBoardStringSplitPresenterProvider;
    private Provider<IWorkSheetGradeViewRecordListPresenter> provideIWorkSheetGradeViewRecordListPresenterProvider;
    private Provider<IWorkSheetReportDetailViewPagerPresenter> provideIWorkSheetReportDetailViewPagerPresenterProvider;
    private Provider<IWorkSheetBtnListPresenter> provideWorkSheetBtnListPresenterProvider;
    private Provider<IWorkSheetPublicPresenter> provideIWorkSheetPublicPresenterProvider;
    private Provider<ICustomPagePresenter> provideCustomPagePresenterProvider;
    private Provider<IOCRScanResultListPresenter> provideOCRScanResultListPresenterProvider;
    private Provider<ISelectJobPresenter> provideISelectJobPresenterrProvider;
    private Provider<IWorkSheetRelevanceSearchPresenter> provideIWorkSheetRelevanceSearchPresenterProvider;
    private Provider<IMultipleLevelSelectDatasPresenter> provideIMultipleLevelSelectDatasPresenterProvider;
    private Provider<IMultipleLevelControlSelectDialogPresenter> provideIMultipleLevelControlSelectDialogPresenterProvider;
    private Provider<IPostRepository> postRepositoryProvider;
    /**
     * Like the contact field, this is assigned without DoubleCheck; only the comment-reply
     * presenter provider reads it.
     */
    private Provider<PostViewData> postViewDataProvider;
    private Provider<ICommentReplyDialogPresenter> provideICommentReplyDialogPresenterProvider;
    private Provider<ISelectRowPrintExportModelPresenter> provideISelectRowPrintExportModelPresenterProvider;
    private Provider<IWorkSheetTableFullPresenter> provideIWorkSheetTableFullPresenterProvider;
    private Provider<IWorkSheetSunRowFullPresenter> provideIWorkSheetSunRowFullPresenterProvider;
    private Provider<IWidgetSelectAppPresenter> provideIWidgetSelectAppPresenterProvider;
    private Provider<IWidgetCustomBtnClickPresenter> provideIWidgetCustomBtnClickPresenterProvider;
    private Provider<ISelectCalendarViewColorFiledPresenter> provideISelectCalendarViewColorFiledPresenterProvider;
    private Provider<IWorkSheetCalendarViewPresenter> provideIWorkSheetCalendarViewPresenterProvider;
    private Provider<IWorkSheetCalendarSchedulingPresenter> provideIWorkSheetCalendarSchedulingPresenterProvider;
    private Provider<IWorkSheetCalendarViewContainerPresenter> provideIWorkSheetCalendarViewContainerPresenterProvider;
    private Provider<ISelectWorkSheetOptionPresenter> provideISelectWorkSheetOptionPresenterProvider;
    private Provider<IWorkSheetRecordTabPresenter> provideIWorkSheetRecordTabPresenterProvider;
    private Provider<ICamera2PicListPreviewPresenter> provideICamera2PicListPreviewPresenterProvider;
    private Provider<IWorkSheetDetailActivityPresenter> provideIWorkSheetDetailActivityPresenterProvider;
    private Provider<IWorkSheetGroupFilterRowListPresenter> provideIWorkSheetGroupFilterRowListPresenterProvider;
    private Provider<INewWorkSheetViewRecordPresenter> provideNewWorkSheetViewRecordPresenterProvider;
    private Provider<ICustomPageSharePresenter> provideICustomPageSharePresenterProvider;
    private Provider<ISelectExternalPortalUserPresenter> provideISelectExternalPortalUserPresenterProvider;
    private Provider<ICustomPageH5Presenter> provideICustomPageH5PresenterProvider;
    private Provider<ISelectProjectRolePresenter> provideISelectProjectRolePresenterProvider;
    private Provider<ISelectApiDropDownResultPresenter> provideISelectApiDropDownResultPresenterProvider;
    private Provider<IRowWokFlowListPresenter> provideIRowWokFlowListPresenterProvider;
    private Provider<IWorkSheetDraftPresenter> provideIWorkSheetDraftPresenterProvider;
    private Provider<IWorkSheetViewGroupListPresenter> provideIWorkSheetViewGroupListPresenterProvider;
    private Provider<ISafetyCertifyDialogPresenter> provideISafetyCertifyDialogPresenterProvider;
    private Provider<IDelegationRepository> delegationRepositoryProvider;
    private Provider<DelegationViewData> provideDelegationViewDataProvider;
    private Provider<IOpinionBottomDialogPresenter> provideIOpinionBottomDialogPresenterProvider;
    private Provider<ICollectionListPresenter> provideICollectionListPresenterProvider;

    /**
     * All providers are wired before the constructor returns, so no inject method can run against
     * an unassigned field.
     */
    private WorkSheetComponentImpl(Builder builder) {
      initialize(builder);
    }


    /**
     * The order of statements matters. Some view-data fields (worksheet, company, workflow, task,
     * contact) are assigned inside the argument list of the first presenter factory that needs
     * them, and later statements read those fields. Moving a later statement above the one that
     * assigns its field would hand that factory the field's default null instead of the shared
     * provider. No ApplicationComponent method is called here; every call is put off until the
     * first get().
     */
    private void initialize(final Builder builder) {
      // Each pass-through provider copies builder.applicationComponent into its own final field
      // when it is created, so later changes to the Builder do not reach it. It caches nothing:
      // every get() calls worksheetRepository() again, and whether that returns the same object is
      // up to the ApplicationComponent.
      this.worksheetRepositoryProvider = new Provider<IWorksheetRepository>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

        @Override
        public IWorksheetRepository get() {
          // checkNotNullFromComponent throws NullPointerException when the application component
          // returns null. A missing repository therefore fails at the first injection that needs
          // it, not at build() time.
          return Preconditions.checkNotNullFromComponent(
              applicationComponent.worksheetRepository());
        }
      };
      // Three consumers read this one Provider object: WorksheetViewData, TaskViewData and
      // DiscussionViewData. It has to exist before the first presenter statement, because
      // WorksheetViewData is built there.
      this.discussionRepositoryProvider = new Provider<IDiscussionRepository>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

        @Override
        public IDiscussionRepository get() {
          // Called again on every get(); the cached view data objects call it only when they are
          // first created, so each of them keeps the repository it got at that point.
          return Preconditions.checkNotNullFromComponent(
              applicationComponent.discussionRepository());
        }
      };
      // GlobalEntity feeds the worksheet, task, knowledge and Organzie view data, and it also goes
      // directly to the record-detail presenter factory.
      this.globalEntityProvider = new Provider<GlobalEntity>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

        @Override
        public GlobalEntity get() {
          return Preconditions.checkNotNullFromComponent(
              applicationComponent.globalEntity());
        }
      };
      // The field is named previewAppDataSourceProvider and calls previewAppDataSource(), but it
      // is typed as the plain IAppDataSource. WorksheetViewData and APKViewData both read it.
      this.previewAppDataSourceProvider = new Provider<IAppDataSource>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

        @Override
        public IAppDataSource get() {
          return Preconditions.checkNotNullFromComponent(
              applicationComponent.previewAppDataSource());
        }
      };
      // WorksheetViewData and APKViewData both take this same Provider object, so each of their
      // first get() calls asks the same application component for its language source.
      this.langinfoDataSourceProvider = new Provider<ILangInfoDataSource>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

        @Override
        public ILangInfoDataSource get() {
          return Preconditions.checkNotNullFromComponent(
              applicationComponent.langinfoDataSource());
        }
      };
      // Builds the add-worksheet presenter provider and, inside the same expression, assigns
      // provideWorksheetViewDataProvider; that assignment is what lets every later statement use
      // the worksheet view data. WorksheetViewData is created once per component from five
      // sources: the worksheet and discussion repositories, the global entity, the preview app
      // source and the language source. For example, if AddWorkSheetActivity is injected first,
      // its get() creates WorksheetViewData and then the presenter, and a later
      // WorksheetListFragment injection reuses that same WorksheetViewData.
      this.providerAddWorksheetPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProviderAddWorksheetPresenterFactory.create(
                  builder.workSheetModule,
                  provideWorksheetViewDataProvider =
                      DoubleCheck.provider(
                          ViewDataModule_ProvideWorksheetViewDataFactory.create(
                              builder.viewDataModule,
                              worksheetRepositoryProvider,
                              discussionRepositoryProvider,
                              globalEntityProvider,
                              previewAppDataSourceProvider,
                              langinfoDataSourceProvider))));
      // Read by CompanyViewData and, without going through it, by the contact and post view-data
      // factories, so all three take the same Provider object.
      this.companyDataSourceProvider = new Provider<ICompanyDataSource>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

        @Override
        public ICompanyDataSource get() {
          return Preconditions.checkNotNullFromComponent(
              applicationComponent.companyDataSource());
        }
      };
      // Only CompanyViewData reads this provider.
      this.companyRepositoryProvider = new Provider<ICompanyRepository>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

        @Override
        public ICompanyRepository get() {
          return Preconditions.checkNotNullFromComponent(
              applicationComponent.companyRepository());
        }
      };
      // Assigns provideCompanyRViewDataProvider inline, built from the company data source and the
      // company repository and cached. The worksheet list, select-company, select-department,
      // select-job, tab-activity, setting, button-list, custom-page and other presenters read it
      // later, so this statement must stay above all of them. The create-empty presenter takes
      // company view data first and worksheet view data second.
      this.provideCreateEmptyWorkSheetPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideCreateEmptyWorkSheetPresenterFactory.create(
                  builder.workSheetModule,
                  provideCompanyRViewDataProvider =
                      DoubleCheck.provider(
                          ViewDataModule_ProvideCompanyRViewDataFactory.create(
                              builder.viewDataModule,
                              companyDataSourceProvider,
                              companyRepositoryProvider)),
                  provideWorksheetViewDataProvider));
      // Reads the two cached view-data fields set by the statements above instead of building new
      // ones. The list presenter and the create-empty presenter therefore share their view data
      // but remain two separate presenter objects.
      this.provideWorksheetListPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideWorksheetListPresenterFactory.create(
                  builder.workSheetModule,
                  provideCompanyRViewDataProvider,
                  provideWorksheetViewDataProvider));
      // Only WorkflowViewData reads this provider, and it is declared right before the statement
      // that first builds the workflow view data.
      this.workflowRepositoryProvider = new Provider<IWorkflowRepository>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

        @Override
        public IWorkflowRepository get() {
          return Preconditions.checkNotNullFromComponent(
              applicationComponent.workflowRepository());
        }
      };
      // Assigns provideWorkflowViewDataProvider inline from the workflow repository alone. The
      // row-list, grade-view, button-list, custom-page, H5, widget button, record-detail,
      // row-workflow and opinion presenters all read it later. The record-list presenter it feeds
      // serves three screens: the record history list, record search and the record-history
      // fragment.
      this.providerWorksheetRecordListPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProviderWorksheetRecordListPresenterFactory.create(
                  builder.workSheetModule,
                  provideWorksheetViewDataProvider,
                  provideWorkflowViewDataProvider =
                      DoubleCheck.provider(
                          ViewDataModule_ProvideWorkflowViewDataFactory.create(
                              builder.viewDataModule, workflowRepositoryProvider))));
      // The batch presenter depends only on the cached worksheet view data, so resolving it never
      // touches the company, workflow or task chains.
      this.providerBatchPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProviderBatchPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      // Serves only WorkSheetDetailActivity. WorkSheetRecordDetailFragmentActivity uses a
      // different, detail-activity presenter built further down.
      this.provideWorkSheetDetailPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideWorkSheetDetailPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      this.providerWorkSheetAdminsPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProviderWorkSheetAdminsPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      // One cached instance is shared by QuickSelectOptionRelevanceListFragment and
      // QuickSearchFiledFragment, because both inject methods read this provider.
      this.provideIQucikSearchFiledPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideIQucikSearchFiledPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      this.providerWorkSheetNoticeMemberPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProviderWorkSheetNoticeMemberPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      // Serves both the first and the second member-permission screens, so within one component
      // they receive the same presenter object; the third screen's inject sets nothing.
      this.providerMemberPermissionPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProviderMemberPermissionPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      this.providerEditFiledPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProviderEditFiledPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      // Only TaskViewData reads this provider.
      this.taskRepositoryProvider = new Provider<ITaskRepository>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

        @Override
        public ITaskRepository get() {
          return Preconditions.checkNotNullFromComponent(
              applicationComponent.taskRepository());
        }
      };
      // Assigns provideTaskViewDataProvider inline. TaskViewData combines the task and discussion
      // repositories with the global entity and is cached. The comment, file, row, record-file,
      // log and comment-reply statements read the field, so this one must stay above them.
      this.providerWorkSheetMemberPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProviderWorkSheetMemberPresenterFactory.create(
                  builder.workSheetModule,
                  provideWorksheetViewDataProvider,
                  provideTaskViewDataProvider =
                      DoubleCheck.provider(
                          ViewDataModule_ProvideTaskViewDataFactory.create(
                              builder.viewDataModule,
                              taskRepositoryProvider,
                              discussionRepositoryProvider,
                              globalEntityProvider))));
      this.providerCopyWorkSheetPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProviderCopyWorkSheetPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      // Built from the discussion repository alone. It is a separate object from WorksheetViewData
      // and TaskViewData, even though all three read the same repository provider.
      this.provideDiscussionViewDataProvider =
          DoubleCheck.provider(
              ViewDataModule_ProvideDiscussionViewDataFactory.create(
                  builder.viewDataModule, discussionRepositoryProvider));
      // Takes worksheet, task and discussion view data in that order. The file, row and
      // record-file presenters take the same three inputs but are separate cached objects.
      this.providerWorkSheetCommentPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProviderWorkSheetCommentPresenterFactory.create(
                  builder.workSheetModule,
                  provideWorksheetViewDataProvider,
                  provideTaskViewDataProvider,
                  provideDiscussionViewDataProvider));
      this.providerRecycleBinPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProviderRecycleBinPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      // Needs no worksheet view data, so if SelectCompanyFragment is the first screen injected,
      // only the company data source and company repository are resolved.
      this.providerSelectCompanyPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProviderSelectCompanyPresenterFactory.create(
                  builder.workSheetModule, provideCompanyRViewDataProvider));
      // The contact data source, contact repository and chat data source exist here only to build
      // ContactViewData.
      this.contactDataSourceProvider = new Provider<IContactDataSource>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

        @Override
        public IContactDataSource get() {
          return Preconditions.checkNotNullFromComponent(
              applicationComponent.contactDataSource());
        }
      };
      this.contactRepositoryProvider = new Provider<IContactRepository>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

        @Override
        public IContactRepository get() {
          return Preconditions.checkNotNullFromComponent(
              applicationComponent.contactRepository());
        }
      };
      // Chat data source has no other consumer in this component besides ContactViewData.
      this.chatDataSourceProvider = new Provider<IChatDataSource>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

        @Override
        public IChatDataSource get() {
          return Preconditions.checkNotNullFromComponent(
              applicationComponent.chatDataSource());
        }
      };
      // Assigns contactViewDataProvider inline from ContactViewData_Factory with four sources and
      // no DoubleCheck. The department, record-detail and record-tab presenters each call its
      // get() separately, so they are not guaranteed one shared ContactViewData the way they share
      // the cached view data.
      this.providerSelectDepartmentPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProviderSelectDepartmentPresenterFactory.create(
                  builder.workSheetModule,
                  provideCompanyRViewDataProvider,
                  contactViewDataProvider =
                      ContactViewData_Factory.create(
                          contactDataSourceProvider,
                          companyDataSourceProvider,
                          contactRepositoryProvider,
                          chatDataSourceProvider)));
      // Same three inputs as the comment presenter (worksheet, task, discussion); only
      // WorkSheetFileFragment reads this provider.
      this.providerWorkSheetFilePresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProviderWorkSheetFilePresenterFactory.create(
                  builder.workSheetModule,
                  provideWorksheetViewDataProvider,
                  provideTaskViewDataProvider,
                  provideDiscussionViewDataProvider));
      // Despite its name, this row presenter is injected only into WorkSheetRowCommentFragment.
      this.providerWorkSheetRowPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProviderWorkSheetRowPresenterFactory.create(
                  builder.workSheetModule,
                  provideWorksheetViewDataProvider,
                  provideTaskViewDataProvider,
                  provideDiscussionViewDataProvider));
      // Takes worksheet and task view data but not discussion. It serves three screens: the log
      // fragment, the row log activity and the row log fragment.
      this.providerWorkSheetLogPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProviderWorkSheetLogPresenterFactory.create(
                  builder.workSheetModule,
                  provideWorksheetViewDataProvider,
                  provideTaskViewDataProvider));
      // A different presenter type and provider from the add-worksheet presenter at the top; only
      // AddWorksheetFragment reads it.
      this.providerAddWorksheetPresenter2Provider =
          DoubleCheck.provider(
              WorkSheetModule_ProviderAddWorksheetPresenter2Factory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      // Shared by WorksheetShareActivity and WorksheetRecordShareActivity, which therefore receive
      // the same IShareSettingPresenter within one component.
      this.providerSharePresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProviderSharePresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      this.providerSelectWorkSheetRowOwnerPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProviderSelectWorkSheetRowOwnerPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      // The record-file presenter is a separate cached object from the worksheet-file presenter,
      // even though both factories receive identical providers.
      this.providerWorkSheetRecordFilePresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProviderWorkSheetRecordFilePresenterFactory.create(
                  builder.workSheetModule,
                  provideWorksheetViewDataProvider,
                  provideTaskViewDataProvider,
                  provideDiscussionViewDataProvider));
      this.providerWorksheetErrorPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProviderWorksheetErrorPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      // The APK repository and the preference manager are read only by APKViewData.
      this.apkRepositoryProvider = new Provider<IAPKRepository>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

        @Override
        public IAPKRepository get() {
          return Preconditions.checkNotNullFromComponent(
              applicationComponent.apkRepository());
        }
      };
      this.preferenceManagerProvider = new Provider<IPreferenceManager>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

        @Override
        public IPreferenceManager get() {
          return Preconditions.checkNotNullFromComponent(
              applicationComponent.preferenceManager());
        }
      };
      // Cached APKViewData built from four sources. Two of them, the preview app source and the
      // language source, are also inputs of WorksheetViewData, but sharing the Provider objects
      // does not merge the two view-data objects.
      this.providerAPKViewDataProvider =
          DoubleCheck.provider(
              ViewDataModule_ProviderAPKViewDataFactory.create(
                  builder.viewDataModule,
                  apkRepositoryProvider,
                  previewAppDataSourceProvider,
                  langinfoDataSourceProvider,
                  preferenceManagerProvider));
      // The first presenter that needs both worksheet and APK view data; injecting
      // SelectRelevanceRowActivity first creates both.
      this.provideSelectRelevanceRowPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideSelectRelevanceRowPresenterFactory.create(
                  builder.workSheetModule,
                  provideWorksheetViewDataProvider,
                  providerAPKViewDataProvider));
      // The knowledge repository and the download/upload data source feed only KnowledgeViewData.
      this.knowledgeRepositoryProvider = new Provider<IKnowledgeRepository>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

        @Override
        public IKnowledgeRepository get() {
          return Preconditions.checkNotNullFromComponent(
              applicationComponent.knowledgeRepository());
        }
      };
      this.downloadUploadDataSourceProvider = new Provider<IDownloadUploadDataSource>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

        @Override
        public IDownloadUploadDataSource get() {
          return Preconditions.checkNotNullFromComponent(
              applicationComponent.downloadUploadDataSource());
        }
      };
      // Cached KnowledgeViewData is read by the record-detail, custom-page and H5 presenters only.
      this.provideKnowledgeViewDataProvider =
          DoubleCheck.provider(
              ViewDataModule_ProvideKnowledgeViewDataFactory.create(
                  builder.viewDataModule,
                  knowledgeRepositoryProvider,
                  globalEntityProvider,
                  downloadUploadDataSourceProvider));
      // The passport repository, useRepositoryProvider, the user data source and the app param are
      // read only by PassportViewData.
      this.passportRepositoryProvider = new Provider<IPassportRepository>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

        @Override
        public IPassportRepository get() {
          return Preconditions.checkNotNullFromComponent(
              applicationComponent.passportRepository());
        }
      };
      // The field is named useRepositoryProvider and calls useRepository(); it is typed
      // IUserRepository.
      this.useRepositoryProvider = new Provider<IUserRepository>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

        @Override
        public IUserRepository get() {
          return Preconditions.checkNotNullFromComponent(
              applicationComponent.useRepository());
        }
      };
      this.userDataSourceProvider = new Provider<IUserDataSource>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

        @Override
        public IUserDataSource get() {
          return Preconditions.checkNotNullFromComponent(
              applicationComponent.userDataSource());
        }
      };
      this.appParamProvider = new Provider<IAppParam>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

        @Override
        public IAppParam get() {
          return Preconditions.checkNotNullFromComponent(
              applicationComponent.appParam());
        }
      };
      // Cached PassportViewData serves the record-detail, record-tab, row-workflow, safety-certify
      // and opinion presenters.
      this.providePassportViewDataProvider =
          DoubleCheck.provider(
              ViewDataModule_ProvidePassportViewDataFactory.create(
                  builder.viewDataModule,
                  passportRepositoryProvider,
                  useRepositoryProvider,
                  userDataSourceProvider,
                  appParamProvider));
      this.organizedRepositoryProvider = new Provider<IOrganzieRepository>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

        @Override
        public IOrganzieRepository get() {
          return Preconditions.checkNotNullFromComponent(
              applicationComponent.organizedRepository());
        }
      };
      // Cached OrganzieViewData is read only by the record-detail and project-role presenters.
      this.providerOrganzieViewDataProvider =
          DoubleCheck.provider(
              ViewDataModule_ProviderOrganzieViewDataFactory.create(
                  builder.viewDataModule,
                  organizedRepositoryProvider,
                  globalEntityProvider));
      this.qiNiuRepositoryProvider = new Provider<IQiNiuRepository>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

        @Override
        public IQiNiuRepository get() {
          return Preconditions.checkNotNullFromComponent(
              applicationComponent.qiNiuRepository());
        }
      };
      // The qiNiu repository reaches presenters only through this cached dispatch view data, and
      // only the record-detail presenter reads it.
      this.provideDiapatchViewDataProvider =
          DoubleCheck.provider(
              ViewDataModule_ProvideDiapatchViewDataFactory.create(
                  builder.viewDataModule, qiNiuRepositoryProvider));
      // This is the widest presenter in the component, with eleven inputs. Counting them, it
      // touches every view data here except task, action, post and delegation, plus the global
      // entity and the uncached contact view data. Injecting WorkSheetRecordDetailFragment first
      // can therefore start nine cached view-data chains at once.
      this.providerWorkSheetRecordDetailFragmentPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProviderWorkSheetRecordDetailFragmentPresenterFactory.create(
                  builder.workSheetModule,
                  provideWorksheetViewDataProvider,
                  provideKnowledgeViewDataProvider,
                  provideDiscussionViewDataProvider,
                  providerAPKViewDataProvider,
                  provideCompanyRViewDataProvider,
                  provideWorkflowViewDataProvider,
                  providePassportViewDataProvider,
                  contactViewDataProvider,
                  globalEntityProvider,
                  providerOrganzieViewDataProvider,
                  provideDiapatchViewDataProvider));
      // Only WorkSheetReportListFragment reads this provider.
      this.provideWorkSheetReportListPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideWorkSheetReportListPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      // Shared by WorkSheetReportDetailActivity and WorkSheetReportDetailFragment; the view-pager
      // activity gets its own presenter from a separate provider.
      this.provideIWorkSheetReportDetailPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideIWorkSheetReportDetailPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      this.provideWorkSheetCustomFilterPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideWorkSheetCustomFilterPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      // Worksheet and workflow view data only; it serves WorkSheetRelevanceRowListFragment, while
      // WorkSheetRelevanceRowListActivity's inject sets nothing.
      this.provideIWorkSheetRowListFragmentPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideIWorkSheetRowListFragmentPresenterFactory.create(
                  builder.workSheetModule,
                  provideWorksheetViewDataProvider,
                  provideWorkflowViewDataProvider));
      // The action repository is read only by ActionViewData.
      this.actionRepositoryProvider = new Provider<IActionRepository>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

        @Override
        public IActionRepository get() {
          return Preconditions.checkNotNullFromComponent(
              applicationComponent.actionRepository());
        }
      };
      // Cached ActionViewData is read by the view-tab, view-tab-activity, print-export, record-tab
      // and H5 presenters.
      this.providerActionViewDataProvider =
          DoubleCheck.provider(
              ViewDataModule_ProviderActionViewDataFactory.create(
                  builder.viewDataModule, actionRepositoryProvider));
      // Takes worksheet, APK and action view data; its get() is the first point where
      // ActionViewData can be created, if no earlier screen needed it.
      this.provideINewWorkSheetViewTabPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideINewWorkSheetViewTabPresenterFactory.create(
                  builder.workSheetModule,
                  provideWorksheetViewDataProvider,
                  providerAPKViewDataProvider,
                  providerActionViewDataProvider));
      // Takes company and action view data and no worksheet view data, so
      // NewWorkSheetViewTabActivity can be injected without creating WorksheetViewData.
      this.provideINewWorksheetViewTabActivityPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideINewWorksheetViewTabActivityPresenterFactory.create(
                  builder.workSheetModule,
                  provideCompanyRViewDataProvider,
                  providerActionViewDataProvider));
      // Takes worksheet, workflow and company view data in that order; only
      // NewWorkSheetViewRecordListFragment reads it.
      this.provideINewWorkSheetViewRecordListPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideINewWorkSheetViewRecordListPresenterFactory.create(
                  builder.workSheetModule,
                  provideWorksheetViewDataProvider,
                  provideWorkflowViewDataProvider,
                  provideCompanyRViewDataProvider));
      // Takes worksheet, APK and company view data.
      this.provideIWorkSheetSettingPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideIWorkSheetSettingPresenterFactory.create(
                  builder.workSheetModule,
                  provideWorksheetViewDataProvider,
                  providerAPKViewDataProvider,
                  provideCompanyRViewDataProvider));
      // Takes worksheet and APK view data.
      this.provideIWorkSheetViewsPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideIWorkSheetViewsPresenterFactory.create(
                  builder.workSheetModule,
                  provideWorksheetViewDataProvider,
                  providerAPKViewDataProvider));
      this.provideIAddWorkSheetViewPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideIAddWorkSheetViewPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      // A separate presenter type from the batch presenter used by
      // WorksheetRecordBatchOperationActivity, even though both depend only on worksheet view
      // data.
      this.provideIWorkSheetRowBatchOperationValuePresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideIWorkSheetRowBatchOperationValuePresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      this.provideSelectWorkSheetStageViewFiledPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideSelectWorkSheetStageViewFiledPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      // The stage-view list fragment and the stage-view full-screen activity use two different
      // providers, so they never share a presenter.
      this.provideIWorkSheetStageViewRecordListPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideIWorkSheetStageViewRecordListPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      this.provideIWorkSheetStageViewRecordFullScreenPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideIWorkSheetStageViewRecordFullScreenPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      this.provideIClipBoardStringSplitPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideIClipBoardStringSplitPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      // Worksheet plus workflow view data; the grade-view list fragment and its full-screen
      // activity both read this provider and share one presenter.
      this.provideIWorkSheetGradeViewRecordListPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideIWorkSheetGradeViewRecordListPresenterFactory.create(
                  builder.workSheetModule,
                  provideWorksheetViewDataProvider,
                  provideWorkflowViewDataProvider));
      this.provideIWorkSheetReportDetailViewPagerPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideIWorkSheetReportDetailViewPagerPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      // Four inputs: worksheet, APK, workflow and company view data.
      this.provideWorkSheetBtnListPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideWorkSheetBtnListPresenterFactory.create(
                  builder.workSheetModule,
                  provideWorksheetViewDataProvider,
                  providerAPKViewDataProvider,
                  provideWorkflowViewDataProvider,
                  provideCompanyRViewDataProvider));
      this.provideIWorkSheetPublicPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideIWorkSheetPublicPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      // Feeds only CustomPageFragment. CustomPageActivity is wired to the H5 presenter instead, so
      // the page fragment and the page activity get different presenter types.
      this.provideCustomPagePresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideCustomPagePresenterFactory.create(
                  builder.workSheetModule,
                  provideWorksheetViewDataProvider,
                  provideWorkflowViewDataProvider,
                  provideKnowledgeViewDataProvider,
                  providerAPKViewDataProvider,
                  provideCompanyRViewDataProvider));
      this.provideOCRScanResultListPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideOCRScanResultListPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      // Reads only company view data; the trailing "rr" in the names is used as it stands.
      this.provideISelectJobPresenterrProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideISelectJobPresenterrFactory.create(
                  builder.workSheetModule, provideCompanyRViewDataProvider));
      this.provideIWorkSheetRelevanceSearchPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideIWorkSheetRelevanceSearchPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      this.provideIMultipleLevelSelectDatasPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideIMultipleLevelSelectDatasPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      this.provideIMultipleLevelControlSelectDialogPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideIMultipleLevelControlSelectDialogPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      // The post repository is read only by PostViewData.
      this.postRepositoryProvider = new Provider<IPostRepository>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

        @Override
        public IPostRepository get() {
          return Preconditions.checkNotNullFromComponent(
              applicationComponent.postRepository());
        }
      };
      // Not wrapped in DoubleCheck. PostViewData is built from the post repository and the company
      // data source, and only the comment-reply presenter takes it.
      this.postViewDataProvider =
          PostViewData_Factory.create(postRepositoryProvider, companyDataSourceProvider);
      // Inputs go in the order worksheet, discussion, task, post, which differs from the comment
      // presenter's worksheet, task, discussion order; each factory's create signature fixes its
      // own order.
      this.provideICommentReplyDialogPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideICommentReplyDialogPresenterFactory.create(
                  builder.workSheetModule,
                  provideWorksheetViewDataProvider,
                  provideDiscussionViewDataProvider,
                  provideTaskViewDataProvider,
                  postViewDataProvider));
      // Worksheet and action view data.
      this.provideISelectRowPrintExportModelPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideISelectRowPrintExportModelPresenterFactory.create(
                  builder.workSheetModule,
                  provideWorksheetViewDataProvider,
                  providerActionViewDataProvider));
      this.provideIWorkSheetTableFullPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideIWorkSheetTableFullPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      this.provideIWorkSheetSunRowFullPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideIWorkSheetSunRowFullPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      // Worksheet and APK view data; it serves WidgetSelectAppFragment in the widget package, not
      // a worksheet screen.
      this.provideIWidgetSelectAppPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideIWidgetSelectAppPresenterFactory.create(
                  builder.workSheetModule,
                  provideWorksheetViewDataProvider,
                  providerAPKViewDataProvider));
      // Worksheet and workflow view data for WidgetCustomBtnClickHandleActivity.
      this.provideIWidgetCustomBtnClickPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideIWidgetCustomBtnClickPresenterFactory.create(
                  builder.workSheetModule,
                  provideWorksheetViewDataProvider,
                  provideWorkflowViewDataProvider));
      this.provideISelectCalendarViewColorFiledPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideISelectCalendarViewColorFiledPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      // Shared by the calendar day-view and month-view fragments; the scheduling and container
      // fragments each have their own provider.
      this.provideIWorkSheetCalendarViewPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideIWorkSheetCalendarViewPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      this.provideIWorkSheetCalendarSchedulingPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideIWorkSheetCalendarSchedulingPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      this.provideIWorkSheetCalendarViewContainerPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideIWorkSheetCalendarViewContainerPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      this.provideISelectWorkSheetOptionPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideISelectWorkSheetOptionPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      // Seven inputs: worksheet, APK, discussion, action, contact, company and passport view data.
      // Because contact is uncached, this presenter may get a different ContactViewData than the
      // record-detail presenter.
      this.provideIWorkSheetRecordTabPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideIWorkSheetRecordTabPresenterFactory.create(
                  builder.workSheetModule,
                  provideWorksheetViewDataProvider,
                  providerAPKViewDataProvider,
                  provideDiscussionViewDataProvider,
                  providerActionViewDataProvider,
                  contactViewDataProvider,
                  provideCompanyRViewDataProvider,
                  providePassportViewDataProvider));
      // Serves Camera2PicListPreviewActivity from the camera2 package, using only worksheet view
      // data.
      this.provideICamera2PicListPreviewPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideICamera2PicListPreviewPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      // Serves WorkSheetRecordDetailFragmentActivity, which is a different presenter from the one
      // given to WorkSheetDetailActivity.
      this.provideIWorkSheetDetailActivityPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideIWorkSheetDetailActivityPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      this.provideIWorkSheetGroupFilterRowListPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideIWorkSheetGroupFilterRowListPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      // Worksheet and APK view data, for WorkSheetGunterViewFragment.
      this.provideNewWorkSheetViewRecordPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideNewWorkSheetViewRecordPresenterFactory.create(
                  builder.workSheetModule,
                  provideWorksheetViewDataProvider,
                  providerAPKViewDataProvider));
      this.provideICustomPageSharePresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideICustomPageSharePresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      this.provideISelectExternalPortalUserPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideISelectExternalPortalUserPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      // Six inputs: worksheet, workflow, knowledge, APK, company and action view data. It serves
      // both CustomPageH5Fragment and CustomPageActivity, so those two share one presenter.
      this.provideICustomPageH5PresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideICustomPageH5PresenterFactory.create(
                  builder.workSheetModule,
                  provideWorksheetViewDataProvider,
                  provideWorkflowViewDataProvider,
                  provideKnowledgeViewDataProvider,
                  providerAPKViewDataProvider,
                  provideCompanyRViewDataProvider,
                  providerActionViewDataProvider));
      // Worksheet, Organzie and company view data.
      this.provideISelectProjectRolePresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideISelectProjectRolePresenterFactory.create(
                  builder.workSheetModule,
                  provideWorksheetViewDataProvider,
                  providerOrganzieViewDataProvider,
                  provideCompanyRViewDataProvider));
      this.provideISelectApiDropDownResultPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideISelectApiDropDownResultPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      // Four inputs: worksheet, workflow, passport and APK view data.
      this.provideIRowWokFlowListPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideIRowWokFlowListPresenterFactory.create(
                  builder.workSheetModule,
                  provideWorksheetViewDataProvider,
                  provideWorkflowViewDataProvider,
                  providePassportViewDataProvider,
                  providerAPKViewDataProvider));
      this.provideIWorkSheetDraftPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideIWorkSheetDraftPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      this.provideIWorkSheetViewGroupListPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideIWorkSheetViewGroupListPresenterFactory.create(
                  builder.workSheetModule, provideWorksheetViewDataProvider));
      // Takes only PassportViewData, so injecting SafetyCertifyDialogFragment never creates
      // WorksheetViewData.
      this.provideISafetyCertifyDialogPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideISafetyCertifyDialogPresenterFactory.create(
                  builder.workSheetModule, providePassportViewDataProvider));
      // The delegation repository is read only by DelegationViewData.
      this.delegationRepositoryProvider = new Provider<IDelegationRepository>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

        @Override
        public IDelegationRepository get() {
          return Preconditions.checkNotNullFromComponent(
              applicationComponent.delegationRepository());
        }
      };
      // Cached DelegationViewData has exactly one consumer, the opinion dialog presenter.
      this.provideDelegationViewDataProvider =
          DoubleCheck.provider(
              ViewDataModule_ProvideDelegationViewDataFactory.create(
                  builder.viewDataModule, delegationRepositoryProvider));
      // Passport, delegation and workflow view data, with no worksheet view data. It serves
      // OpinionBottomDialog from the workflow package.
      this.provideIOpinionBottomDialogPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideIOpinionBottomDialogPresenterFactory.create(
                  builder.workSheetModule,
                  providePassportViewDataProvider,
                  provideDelegationViewDataProvider,
                  provideWorkflowViewDataProvider));
      // Takes APK view data before worksheet view data, the reverse of the other two-input
      // presenters here; the order follows the factory's create signature.
      this.provideICollectionListPresenterProvider =
          DoubleCheck.provider(
              WorkSheetModule_ProvideICollectionListPresenterFactory.create(
                  builder.workSheetModule,
                  providerAPKViewDataProvider,
                  provideWorksheetViewDataProvider));
    }

    /**
     * Each public inject delegates to a private injector and drops the returned instance. Calling
     * it again on the same screen assigns the same cached presenter again rather than a new one.
     */
    @Override
    public void inject(AddWorkSheetActivity addWorkSheetActivity) {
      injectAddWorkSheetActivity(addWorkSheetActivity);
    }

    /**
     * The add-worksheet presenter depends only on WorksheetViewData, and no other screen reads
     * this provider.
     */
    private AddWorkSheetActivity injectAddWorkSheetActivity(AddWorkSheetActivity instance) {
      AddWorkSheetActivity_MembersInjector.injectMPresenter(instance, providerAddWorksheetPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(CreateEmptyWorksheetActivity createEmptyWorksheetActivity) {
      injectCreateEmptyWorksheetActivity(createEmptyWorksheetActivity);
    }

    /**
     * The first get() creates CompanyViewData and WorksheetViewData if no earlier injection did,
     * then the presenter; both view-data objects stay cached for later screens.
     */
    private CreateEmptyWorksheetActivity injectCreateEmptyWorksheetActivity(CreateEmptyWorksheetActivity instance) {
      CreateEmptyWorksheetActivity_MembersInjector.injectMPresenter(instance, provideCreateEmptyWorkSheetPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorksheetListFragment worksheetListFragment) {
      injectWorksheetListFragment(worksheetListFragment);
    }

    /**
     * Uses the same two view-data objects as CreateEmptyWorksheetActivity but a separate cached
     * presenter, so the two screens never share presenter state.
     */
    private WorksheetListFragment injectWorksheetListFragment(WorksheetListFragment instance) {
      WorksheetListFragment_MembersInjector.injectMPresenter(instance, provideWorksheetListPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetRecordHistoryListActivity workSheetRecordHistoryListActivity) {
      injectWorkSheetRecordHistoryListActivity(workSheetRecordHistoryListActivity);
    }

    /**
     * Shares one presenter with WorksheetRecordSearchActivity and
     * WorkSheetRecordHistroyListFragment, so any state the presenter keeps is common to all three
     * while this component lives.
     */
    private WorkSheetRecordHistoryListActivity injectWorkSheetRecordHistoryListActivity(WorkSheetRecordHistoryListActivity instance) {
      WorkSheetRecordHistoryListActivity_MembersInjector.injectMPresenter(instance, providerWorksheetRecordListPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorksheetRecordBatchOperationActivity worksheetRecordBatchOperationActivity) {
      injectWorksheetRecordBatchOperationActivity(worksheetRecordBatchOperationActivity);
    }

    /**
     * Resolves only the worksheet chain; no company, workflow or task view data is created for
     * this screen.
     */
    private WorksheetRecordBatchOperationActivity injectWorksheetRecordBatchOperationActivity(WorksheetRecordBatchOperationActivity instance) {
      WorksheetRecordBatchOperationActivity_MembersInjector.injectMPresenter(instance, providerBatchPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(RowWokFlowListFragment rowWokFlowListFragment) {
      injectRowWokFlowListFragment(rowWokFlowListFragment);
    }

    /**
     * The first injection here can create up to four view-data objects: worksheet, workflow,
     * passport and APK.
     */
    private RowWokFlowListFragment injectRowWokFlowListFragment(RowWokFlowListFragment instance) {
      RowWokFlowListFragment_MembersInjector.injectMPresenter(instance, provideIRowWokFlowListPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetDetailActivity workSheetDetailActivity) {
      injectWorkSheetDetailActivity(workSheetDetailActivity);
    }

    /**
     * Gets the detail presenter, not the detail-activity presenter used by
     * WorkSheetRecordDetailFragmentActivity.
     */
    private WorkSheetDetailActivity injectWorkSheetDetailActivity(WorkSheetDetailActivity instance) {
      WorkSheetDetailActivity_MembersInjector.injectMPresenter(instance, provideWorkSheetDetailPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetAdminsActivity workSheetAdminsActivity) {
      injectWorkSheetAdminsActivity(workSheetAdminsActivity);
    }

    /**
     * The admins presenter depends only on worksheet view data, and this is its only screen.
     */
    private WorkSheetAdminsActivity injectWorkSheetAdminsActivity(WorkSheetAdminsActivity instance) {
      WorkSheetAdminsActivity_MembersInjector.injectMPresenter(instance, providerWorkSheetAdminsPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(QuickSelectOptionRelevanceListFragment quickSelectOptionRelevanceListFragment) {
      injectQuickSelectOptionRelevanceListFragment(quickSelectOptionRelevanceListFragment);
    }

    /**
     * Receives the quick-search-field presenter, the same instance QuickSearchFiledFragment
     * receives from this component.
     */
    private QuickSelectOptionRelevanceListFragment injectQuickSelectOptionRelevanceListFragment(QuickSelectOptionRelevanceListFragment instance) {
      QuickSelectOptionRelevanceListFragment_MembersInjector.injectMPresenter(instance, provideIQucikSearchFiledPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetNoticeMembersActivity workSheetNoticeMembersActivity) {
      injectWorkSheetNoticeMembersActivity(workSheetNoticeMembersActivity);
    }

    /**
     * The notice-member presenter is separate from the members presenter given to
     * WorkSheetMembersActivity.
     */
    private WorkSheetNoticeMembersActivity injectWorkSheetNoticeMembersActivity(WorkSheetNoticeMembersActivity instance) {
      WorkSheetNoticeMembersActivity_MembersInjector.injectMPresenter(instance, providerWorkSheetNoticeMemberPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorksheetRecordSearchActivity worksheetRecordSearchActivity) {
      injectWorksheetRecordSearchActivity(worksheetRecordSearchActivity);
    }

    /**
     * Same provider as the record history list, so the search screen gets that screen's presenter
     * object.
     */
    private WorksheetRecordSearchActivity injectWorksheetRecordSearchActivity(WorksheetRecordSearchActivity instance) {
      WorksheetRecordSearchActivity_MembersInjector.injectMPresenter(instance, providerWorksheetRecordListPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(EditMemberPermissionFirstActivity editMemberPermissionFirstActivity) {
      injectEditMemberPermissionFirstActivity(editMemberPermissionFirstActivity);
    }

    /**
     * Shares its presenter with the second permission screen.
     */
    private EditMemberPermissionFirstActivity injectEditMemberPermissionFirstActivity(EditMemberPermissionFirstActivity instance) {
      EditMemberPermissionFirstActivity_MembersInjector.injectMPresenter(instance, providerMemberPermissionPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(EditMemberPermissionSecondActivity editMemberPermissionSecondActivity) {
      injectEditMemberPermissionSecondActivity(editMemberPermissionSecondActivity);
    }

    /**
     * Receives the same object as the first permission screen; if that screen has already been
     * injected, no new presenter is created here.
     */
    private EditMemberPermissionSecondActivity injectEditMemberPermissionSecondActivity(EditMemberPermissionSecondActivity instance) {
      EditMemberPermissionSecondActivity_MembersInjector.injectMPresenter(instance, providerMemberPermissionPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(EditSheetFieldActivity editSheetFieldActivity) {
      injectEditSheetFieldActivity(editSheetFieldActivity);
    }

    /**
     * Edit-field presenter, using worksheet view data only.
     */
    private EditSheetFieldActivity injectEditSheetFieldActivity(EditSheetFieldActivity instance) {
      EditSheetFieldActivity_MembersInjector.injectMPresenter(instance, providerEditFiledPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetMembersActivity workSheetMembersActivity) {
      injectWorkSheetMembersActivity(workSheetMembersActivity);
    }

    /**
     * The members presenter also takes TaskViewData, so this injection can create the task chain.
     */
    private WorkSheetMembersActivity injectWorkSheetMembersActivity(WorkSheetMembersActivity instance) {
      WorkSheetMembersActivity_MembersInjector.injectMPresenter(instance, providerWorkSheetMemberPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(CopyWorkSheetActivity copyWorkSheetActivity) {
      injectCopyWorkSheetActivity(copyWorkSheetActivity);
    }

    /**
     * Copy presenter, using worksheet view data only.
     */
    private CopyWorkSheetActivity injectCopyWorkSheetActivity(CopyWorkSheetActivity instance) {
      CopyWorkSheetActivity_MembersInjector.injectMPresenter(instance, providerCopyWorkSheetPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetCommentFragment workSheetCommentFragment) {
      injectWorkSheetCommentFragment(workSheetCommentFragment);
    }

    /**
     * Comment presenter built from worksheet, task and discussion view data.
     */
    private WorkSheetCommentFragment injectWorkSheetCommentFragment(WorkSheetCommentFragment instance) {
      WorkSheetCommentFragment_MembersInjector.injectMPresenter(instance, providerWorkSheetCommentPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorksheetRecycleBinActivity worksheetRecycleBinActivity) {
      injectWorksheetRecycleBinActivity(worksheetRecycleBinActivity);
    }

    /**
     * Recycle-bin presenter, using worksheet view data only.
     */
    private WorksheetRecycleBinActivity injectWorksheetRecycleBinActivity(WorksheetRecycleBinActivity instance) {
      WorksheetRecycleBinActivity_MembersInjector.injectMPresenter(instance, providerRecycleBinPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(SelectCompanyFragment selectCompanyFragment) {
      injectSelectCompanyFragment(selectCompanyFragment);
    }

    /**
     * Needs only company view data.
     */
    private SelectCompanyFragment injectSelectCompanyFragment(SelectCompanyFragment instance) {
      SelectCompanyFragment_MembersInjector.injectMPresenter(instance, providerSelectCompanyPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(SelectDepartmentFragment selectDepartmentFragment) {
      injectSelectDepartmentFragment(selectDepartmentFragment);
    }

    /**
     * Shares its presenter with NewSelectDepartmentFragment; building it also calls the uncached
     * contact view-data provider.
     */
    private SelectDepartmentFragment injectSelectDepartmentFragment(SelectDepartmentFragment instance) {
      SelectDepartmentFragment_MembersInjector.injectMPresenter(instance, providerSelectDepartmentPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetFileFragment workSheetFileFragment) {
      injectWorkSheetFileFragment(workSheetFileFragment);
    }

    /**
     * File presenter with worksheet, task and discussion inputs.
     */
    private WorkSheetFileFragment injectWorkSheetFileFragment(WorkSheetFileFragment instance) {
      WorkSheetFileFragment_MembersInjector.injectMPresenter(instance, providerWorkSheetFilePresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetRowCommentFragment workSheetRowCommentFragment) {
      injectWorkSheetRowCommentFragment(workSheetRowCommentFragment);
    }

    /**
     * Receives the row presenter, which has the same three inputs as the comment presenter but is
     * a different object.
     */
    private WorkSheetRowCommentFragment injectWorkSheetRowCommentFragment(WorkSheetRowCommentFragment instance) {
      WorkSheetRowCommentFragment_MembersInjector.injectMPresenter(instance, providerWorkSheetRowPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetLogFragment workSheetLogFragment) {
      injectWorkSheetLogFragment(workSheetLogFragment);
    }

    /**
     * The log presenter is shared with WorkSheetRowLogActivity and WorkSheetRowLogFragment.
     */
    private WorkSheetLogFragment injectWorkSheetLogFragment(WorkSheetLogFragment instance) {
      WorkSheetLogFragment_MembersInjector.injectMPresenter(instance, providerWorkSheetLogPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(AddWorksheetFragment addWorksheetFragment) {
      injectAddWorksheetFragment(addWorksheetFragment);
    }

    /**
     * Receives the fragment variant of the add-worksheet presenter, not the one given to
     * AddWorkSheetActivity.
     */
    private AddWorksheetFragment injectAddWorksheetFragment(AddWorksheetFragment instance) {
      AddWorksheetFragment_MembersInjector.injectMPresenter(instance, providerAddWorksheetPresenter2Provider.get());
      return instance;
    }

    @Override
    public void inject(WorksheetShareActivity worksheetShareActivity) {
      injectWorksheetShareActivity(worksheetShareActivity);
    }

    /**
     * Shares its share-setting presenter with WorksheetRecordShareActivity.
     */
    private WorksheetShareActivity injectWorksheetShareActivity(WorksheetShareActivity instance) {
      WorksheetShareActivity_MembersInjector.injectMPresenter(instance, providerSharePresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(SelectWorkSheetRowOwnerActivity selectWorkSheetRowOwnerActivity) {
      injectSelectWorkSheetRowOwnerActivity(selectWorkSheetRowOwnerActivity);
    }

    /**
     * Row-owner selection presenter; WorkSheetRowOwnerActivity is a different screen whose inject
     * sets nothing.
     */
    private SelectWorkSheetRowOwnerActivity injectSelectWorkSheetRowOwnerActivity(SelectWorkSheetRowOwnerActivity instance) {
      SelectWorkSheetRowOwnerActivity_MembersInjector.injectMPresenter(instance, providerSelectWorkSheetRowOwnerPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetRecordFileFragment workSheetRecordFileFragment) {
      injectWorkSheetRecordFileFragment(workSheetRecordFileFragment);
    }

    /**
     * Record-file presenter with worksheet, task and discussion inputs.
     */
    private WorkSheetRecordFileFragment injectWorkSheetRecordFileFragment(WorkSheetRecordFileFragment instance) {
      WorkSheetRecordFileFragment_MembersInjector.injectMPresenter(instance, providerWorkSheetRecordFilePresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorksheetRecordShareActivity worksheetRecordShareActivity) {
      injectWorksheetRecordShareActivity(worksheetRecordShareActivity);
    }

    /**
     * Same share-setting object as WorksheetShareActivity.
     */
    private WorksheetRecordShareActivity injectWorksheetRecordShareActivity(WorksheetRecordShareActivity instance) {
      WorksheetRecordShareActivity_MembersInjector.injectMPresenter(instance, providerSharePresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetRowErrorActivity workSheetRowErrorActivity) {
      injectWorkSheetRowErrorActivity(workSheetRowErrorActivity);
    }

    /**
     * Error presenter, using worksheet view data only.
     */
    private WorkSheetRowErrorActivity injectWorkSheetRowErrorActivity(WorkSheetRowErrorActivity instance) {
      WorkSheetRowErrorActivity_MembersInjector.injectMPresenter(instance, providerWorksheetErrorPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(SelectRelevanceRowActivity selectRelevanceRowActivity) {
      injectSelectRelevanceRowActivity(selectRelevanceRowActivity);
    }

    /**
     * Worksheet and APK view data.
     */
    private SelectRelevanceRowActivity injectSelectRelevanceRowActivity(SelectRelevanceRowActivity instance) {
      SelectRelevanceRowActivity_MembersInjector.injectMPresenter(instance, provideSelectRelevanceRowPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetRecordDetailFragment workSheetRecordDetailFragment) {
      injectWorkSheetRecordDetailFragment(workSheetRecordDetailFragment);
    }

    /**
     * The first injection here can start nine cached view-data chains plus the contact view data
     * and the global entity lookup.
     */
    private WorkSheetRecordDetailFragment injectWorkSheetRecordDetailFragment(WorkSheetRecordDetailFragment instance) {
      WorkSheetRecordDetailFragment_MembersInjector.injectMPresenter(instance, providerWorkSheetRecordDetailFragmentPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetRecordHistroyListFragment workSheetRecordHistroyListFragment) {
      injectWorkSheetRecordHistroyListFragment(workSheetRecordHistroyListFragment);
    }

    /**
     * Third screen on the record-list presenter.
     */
    private WorkSheetRecordHistroyListFragment injectWorkSheetRecordHistroyListFragment(WorkSheetRecordHistroyListFragment instance) {
      WorkSheetRecordHistroyListFragment_MembersInjector.injectMPresenter(instance, providerWorksheetRecordListPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetReportListFragment workSheetReportListFragment) {
      injectWorkSheetReportListFragment(workSheetReportListFragment);
    }

    /**
     * Report-list presenter, using worksheet view data only.
     */
    private WorkSheetReportListFragment injectWorkSheetReportListFragment(WorkSheetReportListFragment instance) {
      WorkSheetReportListFragment_MembersInjector.injectMPresenter(instance, provideWorkSheetReportListPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetReportDetailActivity workSheetReportDetailActivity) {
      injectWorkSheetReportDetailActivity(workSheetReportDetailActivity);
    }

    /**
     * Shares its presenter with WorkSheetReportDetailFragment.
     */
    private WorkSheetReportDetailActivity injectWorkSheetReportDetailActivity(WorkSheetReportDetailActivity instance) {
      WorkSheetReportDetailActivity_MembersInjector.injectMPresenter(instance, provideIWorkSheetReportDetailPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetCustomFilterActivity workSheetCustomFilterActivity) {
      injectWorkSheetCustomFilterActivity(workSheetCustomFilterActivity);
    }

    /**
     * Custom-filter presenter, using worksheet view data only.
     */
    private WorkSheetCustomFilterActivity injectWorkSheetCustomFilterActivity(WorkSheetCustomFilterActivity instance) {
      WorkSheetCustomFilterActivity_MembersInjector.injectMPresenter(instance, provideWorkSheetCustomFilterPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetRowLogActivity workSheetRowLogActivity) {
      injectWorkSheetRowLogActivity(workSheetRowLogActivity);
    }

    /**
     * Uses the log presenter, which is also held by the log fragment and the row log fragment.
     */
    private WorkSheetRowLogActivity injectWorkSheetRowLogActivity(WorkSheetRowLogActivity instance) {
      WorkSheetRowLogActivity_MembersInjector.injectMPresenter(instance, providerWorkSheetLogPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetRelevanceRowListFragment workSheetRelevanceRowListFragment) {
      injectWorkSheetRelevanceRowListFragment(workSheetRelevanceRowListFragment);
    }

    /**
     * Worksheet and workflow view data through the row-list presenter.
     */
    private WorkSheetRelevanceRowListFragment injectWorkSheetRelevanceRowListFragment(WorkSheetRelevanceRowListFragment instance) {
      WorkSheetRelevanceRowListFragment_MembersInjector.injectMPresenter(instance, provideIWorkSheetRowListFragmentPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(NewWorkSheetViewTabFragment newWorkSheetViewTabFragment) {
      injectNewWorkSheetViewTabFragment(newWorkSheetViewTabFragment);
    }

    /**
     * Worksheet, APK and action view data.
     */
    private NewWorkSheetViewTabFragment injectNewWorkSheetViewTabFragment(NewWorkSheetViewTabFragment instance) {
      NewWorkSheetViewTabFragment_MembersInjector.injectMPresenter(instance, provideINewWorkSheetViewTabPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(NewWorkSheetViewTabActivity newWorkSheetViewTabActivity) {
      injectNewWorkSheetViewTabActivity(newWorkSheetViewTabActivity);
    }

    /**
     * Company and action view data only, so WorksheetViewData is not created by this injection.
     */
    private NewWorkSheetViewTabActivity injectNewWorkSheetViewTabActivity(NewWorkSheetViewTabActivity instance) {
      NewWorkSheetViewTabActivity_MembersInjector.injectMPresenter(instance, provideINewWorksheetViewTabActivityPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(NewWorkSheetViewRecordListFragment newWorkSheetViewRecordListFragment) {
      injectNewWorkSheetViewRecordListFragment(newWorkSheetViewRecordListFragment);
    }

    /**
     * Worksheet, workflow and company view data.
     */
    private NewWorkSheetViewRecordListFragment injectNewWorkSheetViewRecordListFragment(NewWorkSheetViewRecordListFragment instance) {
      NewWorkSheetViewRecordListFragment_MembersInjector.injectMPresenter(instance, provideINewWorkSheetViewRecordListPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetSettingActivity workSheetSettingActivity) {
      injectWorkSheetSettingActivity(workSheetSettingActivity);
    }

    /**
     * Worksheet, APK and company view data.
     */
    private WorkSheetSettingActivity injectWorkSheetSettingActivity(WorkSheetSettingActivity instance) {
      WorkSheetSettingActivity_MembersInjector.injectMPresenter(instance, provideIWorkSheetSettingPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetViewsListActivity workSheetViewsListActivity) {
      injectWorkSheetViewsListActivity(workSheetViewsListActivity);
    }

    /**
     * Worksheet and APK view data.
     */
    private WorkSheetViewsListActivity injectWorkSheetViewsListActivity(WorkSheetViewsListActivity instance) {
      WorkSheetViewsListActivity_MembersInjector.injectMPresenter(instance, provideIWorkSheetViewsPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(AddWorkSheetViewActivity addWorkSheetViewActivity) {
      injectAddWorkSheetViewActivity(addWorkSheetViewActivity);
    }

    /**
     * Add-view presenter, using worksheet view data only.
     */
    private AddWorkSheetViewActivity injectAddWorkSheetViewActivity(AddWorkSheetViewActivity instance) {
      AddWorkSheetViewActivity_MembersInjector.injectMPresenter(instance, provideIAddWorkSheetViewPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetRowBatchOperationValueActivity workSheetRowBatchOperationValueActivity) {
      injectWorkSheetRowBatchOperationValueActivity(workSheetRowBatchOperationValueActivity);
    }

    /**
     * Row batch value presenter, which is separate from the record batch presenter.
     */
    private WorkSheetRowBatchOperationValueActivity injectWorkSheetRowBatchOperationValueActivity(WorkSheetRowBatchOperationValueActivity instance) {
      WorkSheetRowBatchOperationValueActivity_MembersInjector.injectMPresenter(instance, provideIWorkSheetRowBatchOperationValuePresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(SelectWorkSheetStageViewFiledActivity selectWorkSheetStageViewFiledActivity) {
      injectSelectWorkSheetStageViewFiledActivity(selectWorkSheetStageViewFiledActivity);
    }

    /**
     * Stage-view field presenter, using worksheet view data only.
     */
    private SelectWorkSheetStageViewFiledActivity injectSelectWorkSheetStageViewFiledActivity(SelectWorkSheetStageViewFiledActivity instance) {
      SelectWorkSheetStageViewFiledActivity_MembersInjector.injectMPresenter(instance, provideSelectWorkSheetStageViewFiledPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetStageViewRecordListFragment workSheetStageViewRecordListFragment) {
      injectWorkSheetStageViewRecordListFragment(workSheetStageViewRecordListFragment);
    }

    /**
     * The list presenter is a separate object from the full-screen stage presenter.
     */
    private WorkSheetStageViewRecordListFragment injectWorkSheetStageViewRecordListFragment(WorkSheetStageViewRecordListFragment instance) {
      WorkSheetStageViewRecordListFragment_MembersInjector.injectMPresenter(instance, provideIWorkSheetStageViewRecordListPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetStageViewRecordFullScreenActivity workSheetStageViewRecordFullScreenActivity) {
      injectWorkSheetStageViewRecordFullScreenActivity(workSheetStageViewRecordFullScreenActivity);
    }

    /**
     * Its own full-screen stage presenter; it does not share the list fragment's presenter.
     */
    private WorkSheetStageViewRecordFullScreenActivity injectWorkSheetStageViewRecordFullScreenActivity(WorkSheetStageViewRecordFullScreenActivity instance) {
      WorkSheetStageViewRecordFullScreenActivity_MembersInjector.injectMPresenter(instance, provideIWorkSheetStageViewRecordFullScreenPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(ClipBoardStringSplitActivity clipBoardStringSplitActivity) {
      injectClipBoardStringSplitActivity(clipBoardStringSplitActivity);
    }

    /**
     * Clipboard split presenter, using worksheet view data only.
     */
    private ClipBoardStringSplitActivity injectClipBoardStringSplitActivity(ClipBoardStringSplitActivity instance) {
      ClipBoardStringSplitActivity_MembersInjector.injectMPresenter(instance, provideIClipBoardStringSplitPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetGradeViewRecordListFragment workSheetGradeViewRecordListFragment) {
      injectWorkSheetGradeViewRecordListFragment(workSheetGradeViewRecordListFragment);
    }

    /**
     * Shares its grade-view presenter with the full-screen grade activity.
     */
    private WorkSheetGradeViewRecordListFragment injectWorkSheetGradeViewRecordListFragment(WorkSheetGradeViewRecordListFragment instance) {
      WorkSheetGradeViewRecordListFragment_MembersInjector.injectMPresenter(instance, provideIWorkSheetGradeViewRecordListPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetGradeViewRecordListFullScreenActivity workSheetGradeViewRecordListFullScreenActivity) {
      injectWorkSheetGradeViewRecordListFullScreenActivity(workSheetGradeViewRecordListFullScreenActivity);
    }

    /**
     * Same presenter object as WorkSheetGradeViewRecordListFragment.
     */
    private WorkSheetGradeViewRecordListFullScreenActivity injectWorkSheetGradeViewRecordListFullScreenActivity(WorkSheetGradeViewRecordListFullScreenActivity instance) {
      WorkSheetGradeViewRecordListFullScreenActivity_MembersInjector.injectMPresenter(instance, provideIWorkSheetGradeViewRecordListPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetReportDetailViewPagerActivity workSheetReportDetailViewPagerActivity) {
      injectWorkSheetReportDetailViewPagerActivity(workSheetReportDetailViewPagerActivity);
    }

    /**
     * The view-pager presenter is separate from the report-detail presenter shared by the activity
     * and fragment.
     */
    private WorkSheetReportDetailViewPagerActivity injectWorkSheetReportDetailViewPagerActivity(WorkSheetReportDetailViewPagerActivity instance) {
      WorkSheetReportDetailViewPagerActivity_MembersInjector.injectMPresenter(instance, provideIWorkSheetReportDetailViewPagerPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetReportDetailFragment workSheetReportDetailFragment) {
      injectWorkSheetReportDetailFragment(workSheetReportDetailFragment);
    }

    /**
     * Same report-detail presenter as WorkSheetReportDetailActivity.
     */
    private WorkSheetReportDetailFragment injectWorkSheetReportDetailFragment(WorkSheetReportDetailFragment instance) {
      WorkSheetReportDetailFragment_MembersInjector.injectMPresenter(instance, provideIWorkSheetReportDetailPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetBtnListActivity workSheetBtnListActivity) {
      injectWorkSheetBtnListActivity(workSheetBtnListActivity);
    }

    /**
     * Worksheet, APK, workflow and company view data.
     */
    private WorkSheetBtnListActivity injectWorkSheetBtnListActivity(WorkSheetBtnListActivity instance) {
      WorkSheetBtnListActivity_MembersInjector.injectMPresenter(instance, provideWorkSheetBtnListPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetPublicShareActivity workSheetPublicShareActivity) {
      injectWorkSheetPublicShareActivity(workSheetPublicShareActivity);
    }

    /**
     * Public-share presenter, using worksheet view data only.
     */
    private WorkSheetPublicShareActivity injectWorkSheetPublicShareActivity(WorkSheetPublicShareActivity instance) {
      WorkSheetPublicShareActivity_MembersInjector.injectMPresenter(instance, provideIWorkSheetPublicPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(CustomPageFragment customPageFragment) {
      injectCustomPageFragment(customPageFragment);
    }

    /**
     * Receives the custom-page presenter, which is not the H5 presenter that CustomPageActivity
     * receives.
     */
    private CustomPageFragment injectCustomPageFragment(CustomPageFragment instance) {
      CustomPageFragment_MembersInjector.injectMPresenter(instance, provideCustomPagePresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(OCRScanResultListActivity ocrScanResultListActivity) {
      injectOCRScanResultListActivity(ocrScanResultListActivity);
    }

    /**
     * OCR result presenter, using worksheet view data only.
     */
    private OCRScanResultListActivity injectOCRScanResultListActivity(OCRScanResultListActivity instance) {
      OCRScanResultListActivity_MembersInjector.injectMPresenter(instance, provideOCRScanResultListPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(SelectJobFragment selectJobFragment) {
      injectSelectJobFragment(selectJobFragment);
    }

    /**
     * Needs only company view data.
     */
    private SelectJobFragment injectSelectJobFragment(SelectJobFragment instance) {
      SelectJobFragment_MembersInjector.injectMPresenter(instance, provideISelectJobPresenterrProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetRelevanceRowSearchActivity workSheetRelevanceRowSearchActivity) {
      injectWorkSheetRelevanceRowSearchActivity(workSheetRelevanceRowSearchActivity);
    }

    /**
     * Relevance search presenter, using worksheet view data only.
     */
    private WorkSheetRelevanceRowSearchActivity injectWorkSheetRelevanceRowSearchActivity(WorkSheetRelevanceRowSearchActivity instance) {
      WorkSheetRelevanceRowSearchActivity_MembersInjector.injectMPresenter(instance, provideIWorkSheetRelevanceSearchPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(MultipleLevelSelectDatasFragment multipleLevelSelectDatasFragment) {
      injectMultipleLevelSelectDatasFragment(multipleLevelSelectDatasFragment);
    }

    /**
     * Multi-level data presenter; the dialog fragment below uses a separate provider.
     */
    private MultipleLevelSelectDatasFragment injectMultipleLevelSelectDatasFragment(MultipleLevelSelectDatasFragment instance) {
      MultipleLevelSelectDatasFragment_MembersInjector.injectMPresenter(instance, provideIMultipleLevelSelectDatasPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(NewSelectDepartmentFragment newSelectDepartmentFragment) {
      injectNewSelectDepartmentFragment(newSelectDepartmentFragment);
    }

    /**
     * Same presenter object as SelectDepartmentFragment.
     */
    private NewSelectDepartmentFragment injectNewSelectDepartmentFragment(NewSelectDepartmentFragment instance) {
      NewSelectDepartmentFragment_MembersInjector.injectMPresenter(instance, providerSelectDepartmentPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(MultipleLevelControlSelectDialogFragment multipleLevelControlSelectDialogFragment) {
      injectMultipleLevelControlSelectDialogFragment(multipleLevelControlSelectDialogFragment);
    }

    /**
     * Its own cached presenter, separate from the multi-level data fragment's.
     */
    private MultipleLevelControlSelectDialogFragment injectMultipleLevelControlSelectDialogFragment(MultipleLevelControlSelectDialogFragment instance) {
      MultipleLevelControlSelectDialogFragment_MembersInjector.injectMPresenter(instance, provideIMultipleLevelControlSelectDialogPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(CommentReplyDialogActivity commentReplyDialogActivity) {
      injectCommentReplyDialogActivity(commentReplyDialogActivity);
    }

    /**
     * Worksheet, discussion, task and uncached post view data.
     */
    private CommentReplyDialogActivity injectCommentReplyDialogActivity(CommentReplyDialogActivity instance) {
      CommentReplyDialogActivity_MembersInjector.injectMPresenter(instance, provideICommentReplyDialogPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(SelectRowPrintExportModelActivity selectRowPrintExportModelActivity) {
      injectSelectRowPrintExportModelActivity(selectRowPrintExportModelActivity);
    }

    /**
     * Worksheet and action view data.
     */
    private SelectRowPrintExportModelActivity injectSelectRowPrintExportModelActivity(SelectRowPrintExportModelActivity instance) {
      SelectRowPrintExportModelActivity_MembersInjector.injectMPresenter(instance, provideISelectRowPrintExportModelPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetTableViewFullActivity workSheetTableViewFullActivity) {
      injectWorkSheetTableViewFullActivity(workSheetTableViewFullActivity);
    }

    /**
     * Table full-screen presenter, using worksheet view data only.
     */
    private WorkSheetTableViewFullActivity injectWorkSheetTableViewFullActivity(WorkSheetTableViewFullActivity instance) {
      WorkSheetTableViewFullActivity_MembersInjector.injectMPresenter(instance, provideIWorkSheetTableFullPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetSunRowFullActivity workSheetSunRowFullActivity) {
      injectWorkSheetSunRowFullActivity(workSheetSunRowFullActivity);
    }

    /**
     * Sub-row full-screen presenter, using worksheet view data only.
     */
    private WorkSheetSunRowFullActivity injectWorkSheetSunRowFullActivity(WorkSheetSunRowFullActivity instance) {
      WorkSheetSunRowFullActivity_MembersInjector.injectMPresenter(instance, provideIWorkSheetSunRowFullPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WidgetSelectAppFragment widgetSelectAppFragment) {
      injectWidgetSelectAppFragment(widgetSelectAppFragment);
    }

    /**
     * Worksheet and APK view data.
     */
    private WidgetSelectAppFragment injectWidgetSelectAppFragment(WidgetSelectAppFragment instance) {
      WidgetSelectAppFragment_MembersInjector.injectMPresenter(instance, provideIWidgetSelectAppPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WidgetCustomBtnClickHandleActivity widgetCustomBtnClickHandleActivity) {
      injectWidgetCustomBtnClickHandleActivity(widgetCustomBtnClickHandleActivity);
    }

    /**
     * Worksheet and workflow view data.
     */
    private WidgetCustomBtnClickHandleActivity injectWidgetCustomBtnClickHandleActivity(WidgetCustomBtnClickHandleActivity instance) {
      WidgetCustomBtnClickHandleActivity_MembersInjector.injectMPresenter(instance, provideIWidgetCustomBtnClickPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(SelectCalendarViewColorFiledActivity selectCalendarViewColorFiledActivity) {
      injectSelectCalendarViewColorFiledActivity(selectCalendarViewColorFiledActivity);
    }

    /**
     * Calendar color field presenter, using worksheet view data only.
     */
    private SelectCalendarViewColorFiledActivity injectSelectCalendarViewColorFiledActivity(SelectCalendarViewColorFiledActivity instance) {
      SelectCalendarViewColorFiledActivity_MembersInjector.injectMPresenter(instance, provideISelectCalendarViewColorFiledPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetCalendarDayViewFragment workSheetCalendarDayViewFragment) {
      injectWorkSheetCalendarDayViewFragment(workSheetCalendarDayViewFragment);
    }

    /**
     * Shares its calendar-view presenter with the month-view fragment.
     */
    private WorkSheetCalendarDayViewFragment injectWorkSheetCalendarDayViewFragment(WorkSheetCalendarDayViewFragment instance) {
      WorkSheetCalendarDayViewFragment_MembersInjector.injectMPresenter(instance, provideIWorkSheetCalendarViewPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetCalendarMonthViewFragment workSheetCalendarMonthViewFragment) {
      injectWorkSheetCalendarMonthViewFragment(workSheetCalendarMonthViewFragment);
    }

    /**
     * Same calendar-view presenter as the day-view fragment.
     */
    private WorkSheetCalendarMonthViewFragment injectWorkSheetCalendarMonthViewFragment(WorkSheetCalendarMonthViewFragment instance) {
      WorkSheetCalendarMonthViewFragment_MembersInjector.injectMPresenter(instance, provideIWorkSheetCalendarViewPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetCalendarSchedulingFragment workSheetCalendarSchedulingFragment) {
      injectWorkSheetCalendarSchedulingFragment(workSheetCalendarSchedulingFragment);
    }

    /**
     * The scheduling presenter is separate from the day/month calendar presenter.
     */
    private WorkSheetCalendarSchedulingFragment injectWorkSheetCalendarSchedulingFragment(WorkSheetCalendarSchedulingFragment instance) {
      WorkSheetCalendarSchedulingFragment_MembersInjector.injectMPresenter(instance, provideIWorkSheetCalendarSchedulingPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetCalendarViewContainerFragment workSheetCalendarViewContainerFragment) {
      injectWorkSheetCalendarViewContainerFragment(workSheetCalendarViewContainerFragment);
    }

    /**
     * The container presenter is separate again from the day/month and scheduling presenters.
     */
    private WorkSheetCalendarViewContainerFragment injectWorkSheetCalendarViewContainerFragment(WorkSheetCalendarViewContainerFragment instance) {
      WorkSheetCalendarViewContainerFragment_MembersInjector.injectMPresenter(instance, provideIWorkSheetCalendarViewContainerPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(SelectWorkSheetOptionFragment selectWorkSheetOptionFragment) {
      injectSelectWorkSheetOptionFragment(selectWorkSheetOptionFragment);
    }

    /**
     * Option selection presenter, using worksheet view data only.
     */
    private SelectWorkSheetOptionFragment injectSelectWorkSheetOptionFragment(SelectWorkSheetOptionFragment instance) {
      SelectWorkSheetOptionFragment_MembersInjector.injectMPresenter(instance, provideISelectWorkSheetOptionPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetRecordDetailTabFragment workSheetRecordDetailTabFragment) {
      injectWorkSheetRecordDetailTabFragment(workSheetRecordDetailTabFragment);
    }

    /**
     * Receives the seven-input record-tab presenter.
     */
    private WorkSheetRecordDetailTabFragment injectWorkSheetRecordDetailTabFragment(WorkSheetRecordDetailTabFragment instance) {
      WorkSheetRecordDetailTabFragment_MembersInjector.injectMPresenter(instance, provideIWorkSheetRecordTabPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetRowLogFragment workSheetRowLogFragment) {
      injectWorkSheetRowLogFragment(workSheetRowLogFragment);
    }

    /**
     * Third screen on the log presenter.
     */
    private WorkSheetRowLogFragment injectWorkSheetRowLogFragment(WorkSheetRowLogFragment instance) {
      WorkSheetRowLogFragment_MembersInjector.injectMPresenter(instance, providerWorkSheetLogPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(Camera2PicListPreviewActivity camera2PicListPreviewActivity) {
      injectCamera2PicListPreviewActivity(camera2PicListPreviewActivity);
    }

    /**
     * A camera2-package screen that is still wired to worksheet view data.
     */
    private Camera2PicListPreviewActivity injectCamera2PicListPreviewActivity(Camera2PicListPreviewActivity instance) {
      Camera2PicListPreviewActivity_MembersInjector.injectMPresenter(instance, provideICamera2PicListPreviewPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(QuickSearchFiledFragment quickSearchFiledFragment) {
      injectQuickSearchFiledFragment(quickSearchFiledFragment);
    }

    /**
     * Same quick-search presenter as QuickSelectOptionRelevanceListFragment.
     */
    private QuickSearchFiledFragment injectQuickSearchFiledFragment(QuickSearchFiledFragment instance) {
      QuickSearchFiledFragment_MembersInjector.injectMPresenter(instance, provideIQucikSearchFiledPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetRecordDetailFragmentActivity workSheetRecordDetailFragmentActivity) {
      injectWorkSheetRecordDetailFragmentActivity(workSheetRecordDetailFragmentActivity);
    }

    /**
     * Receives the detail-activity presenter, not the one given to WorkSheetDetailActivity.
     */
    private WorkSheetRecordDetailFragmentActivity injectWorkSheetRecordDetailFragmentActivity(WorkSheetRecordDetailFragmentActivity instance) {
      WorkSheetRecordDetailFragmentActivity_MembersInjector.injectMPresenter(instance, provideIWorkSheetDetailActivityPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetGroupFilterRowListActivity workSheetGroupFilterRowListActivity) {
      injectWorkSheetGroupFilterRowListActivity(workSheetGroupFilterRowListActivity);
    }

    /**
     * Group-filter row-list presenter, using worksheet view data only.
     */
    private WorkSheetGroupFilterRowListActivity injectWorkSheetGroupFilterRowListActivity(WorkSheetGroupFilterRowListActivity instance) {
      WorkSheetGroupFilterRowListActivity_MembersInjector.injectMPresenter(instance, provideIWorkSheetGroupFilterRowListPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetGunterViewFragment workSheetGunterViewFragment) {
      injectWorkSheetGunterViewFragment(workSheetGunterViewFragment);
    }

    /**
     * Worksheet and APK view data.
     */
    private WorkSheetGunterViewFragment injectWorkSheetGunterViewFragment(WorkSheetGunterViewFragment instance) {
      WorkSheetGunterViewFragment_MembersInjector.injectMPresenter(instance, provideNewWorkSheetViewRecordPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(CustomPageShareActivity customPageShareActivity) {
      injectCustomPageShareActivity(customPageShareActivity);
    }

    /**
     * Custom-page share presenter, using worksheet view data only.
     */
    private CustomPageShareActivity injectCustomPageShareActivity(CustomPageShareActivity instance) {
      CustomPageShareActivity_MembersInjector.injectMPresenter(instance, provideICustomPageSharePresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(SelectExternalPortalUserFragment selectExternalPortalUserFragment) {
      injectSelectExternalPortalUserFragment(selectExternalPortalUserFragment);
    }

    /**
     * External portal user presenter, using worksheet view data only.
     */
    private SelectExternalPortalUserFragment injectSelectExternalPortalUserFragment(SelectExternalPortalUserFragment instance) {
      SelectExternalPortalUserFragment_MembersInjector.injectMPresenter(instance, provideISelectExternalPortalUserPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(CustomPageH5Fragment customPageH5Fragment) {
      injectCustomPageH5Fragment(customPageH5Fragment);
    }

    /**
     * Shares its six-input H5 presenter with CustomPageActivity.
     */
    private CustomPageH5Fragment injectCustomPageH5Fragment(CustomPageH5Fragment instance) {
      CustomPageH5Fragment_MembersInjector.injectMPresenter(instance, provideICustomPageH5PresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(SelectProjectRoleFragment selectProjectRoleFragment) {
      injectSelectProjectRoleFragment(selectProjectRoleFragment);
    }

    /**
     * Worksheet, Organzie and company view data.
     */
    private SelectProjectRoleFragment injectSelectProjectRoleFragment(SelectProjectRoleFragment instance) {
      SelectProjectRoleFragment_MembersInjector.injectMPresenter(instance, provideISelectProjectRolePresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(SelectApiDropDownResultFragment selectApiDropDownResultFragment) {
      injectSelectApiDropDownResultFragment(selectApiDropDownResultFragment);
    }

    /**
     * API drop-down result presenter, using worksheet view data only.
     */
    private SelectApiDropDownResultFragment injectSelectApiDropDownResultFragment(SelectApiDropDownResultFragment instance) {
      SelectApiDropDownResultFragment_MembersInjector.injectMPresenter(instance, provideISelectApiDropDownResultPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetDraftActivity workSheetDraftActivity) {
      injectWorkSheetDraftActivity(workSheetDraftActivity);
    }

    /**
     * Draft presenter, using worksheet view data only.
     */
    private WorkSheetDraftActivity injectWorkSheetDraftActivity(WorkSheetDraftActivity instance) {
      WorkSheetDraftActivity_MembersInjector.injectMPresenter(instance, provideIWorkSheetDraftPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkSheetViewGroupListFragment workSheetViewGroupListFragment) {
      injectWorkSheetViewGroupListFragment(workSheetViewGroupListFragment);
    }

    /**
     * View-group list presenter, using worksheet view data only.
     */
    private WorkSheetViewGroupListFragment injectWorkSheetViewGroupListFragment(WorkSheetViewGroupListFragment instance) {
      WorkSheetViewGroupListFragment_MembersInjector.injectMPresenter(instance, provideIWorkSheetViewGroupListPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(SafetyCertifyDialogFragment safetyCertifyDialogFragment) {
      injectSafetyCertifyDialogFragment(safetyCertifyDialogFragment);
    }

    /**
     * Passport view data only.
     */
    private SafetyCertifyDialogFragment injectSafetyCertifyDialogFragment(SafetyCertifyDialogFragment instance) {
      SafetyCertifyDialogFragment_MembersInjector.injectMPresenter(instance, provideISafetyCertifyDialogPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(OpinionBottomDialog opinionBottomDialog) {
      injectOpinionBottomDialog(opinionBottomDialog);
    }

    /**
     * Passport, delegation and workflow view data.
     */
    private OpinionBottomDialog injectOpinionBottomDialog(OpinionBottomDialog instance) {
      OpinionBottomDialog_MembersInjector.injectMPresenter(instance, provideIOpinionBottomDialogPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(CustomPageActivity customPageActivity) {
      injectCustomPageActivity(customPageActivity);
    }

    /**
     * Receives the same H5 presenter as CustomPageH5Fragment.
     */
    private CustomPageActivity injectCustomPageActivity(CustomPageActivity instance) {
      CustomPageActivity_MembersInjector.injectMPresenter(instance, provideICustomPageH5PresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(CollectionListActivity collectionListActivity) {
      injectCollectionListActivity(collectionListActivity);
    }

    /**
     * APK and worksheet view data.
     */
    private CollectionListActivity injectCollectionListActivity(CollectionListActivity instance) {
      CollectionListActivity_MembersInjector.injectMPresenter(instance, provideICollectionListPresenterProvider.get());
      return instance;
    }

    // The following targets have no members to inject.
    @Override
    public void inject(AddFieldActivity addFieldActivity) {
    }

    /**
     * Resolves no provider, so injecting this screen never calls the ApplicationComponent and
     * never creates view data.
     */
    @Override
    public void inject(CopyTemplateSelectActivity copyTemplateSelectActivity) {
    }

    @Override
    public void inject(CustomPageReportListViewPagerActivity customPageReportListViewPagerActivity) {
    }

    @Override
    public void inject(EditMemberPermissionThirdActivity editMemberPermissionThirdActivity) {
    }

    @Override
    public void inject(EditWorkSheetPhoneControlActivity phoneControlActivity) {
    }

    @Override
    public void inject(WorkSheetControlMembersListActivity workSheetControlMembersListActivity) {
    }

    @Override
    public void inject(WorkSheetRelevanceRowListActivity workSheetRelevanceRowListActivity) {
    }

    @Override
    public void inject(WorkSheetRowOwnerActivity ownerActivity) {
    }

    @Override
    public void inject(SelectFlowNodeFragment selectFlowNodeFragment) {
    }

    @Override
    public void inject(SelectableFieldFragment selectableFieldFragment) {
    }

    @Override
    public void inject(WorkBenchRecordFilterFragment workBenchRecordFilterFragment) {
    }

    @Override
    public void inject(DateWheelPickerDialogFragment dateWheelPickerDialogFragment) {
    }

    /**
     * Like the other empty overrides above, leaves its argument unchanged; the component still
     * accepts the type, so calling inject on it is not an error.
     */
    @Override
    public void inject(PageDialogActivity pageDialogActivity) {
    }
  }
}
