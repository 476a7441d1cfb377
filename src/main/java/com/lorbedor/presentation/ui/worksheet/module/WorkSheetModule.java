/*
 * Binds each presenter interface used by the worksheet screens, plus a few from the address book,
 * camera2, workflow and widget packages, to a concrete presenter built from domain view-data
 * objects. Every method carries both @Provides and @PerActivity, so Dagger keys each binding by
 * its return type and keeps at most one instance of it per component that carries that scope.
 * Dagger resolves each method's parameters from other bindings in the graph and calls the method
 * only when the presenter is first requested. The module holds no fields, and its methods neither
 * call one another nor depend on any call order.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.action.ActionViewData;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.workflow.DelegationViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.OrganzieViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISelectExternalPortalUserPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.SelectExternalPortalUserPresenter;
import com.lorbedor.presentation.ui.camera2.presenter.Camera2PicListPreviewPresenter;
import com.lorbedor.presentation.ui.camera2.presenter.ICamera2PicListPreviewPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.IOpinionBottomDialogPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.impl.OpinionBottomDialogPresenter;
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
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailPresenter;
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
import com.lorbedor.presentation.ui.worksheet.presenter.WorkSheetViewsPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.AddWorkSheetViewPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.AddWorksheetFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.AddWorksheetPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.ClipBoardStringSplitPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.CollectionListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.CommentReplyDialogPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.CopyWorkSheetPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.CreateEmptyWorkSheetPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.CustomPageH5Presenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.CustomPagePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.CustomPageSharePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.EditFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.MultipleLevelControlSelectDialogPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.MultipleLevelSelectDatasPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.NewWorkSheetViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.NewWorkSheetViewRecordPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.NewWorkSheetViewTabPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.NewWorksheetViewTabActivityPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.OCRScanResultListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.QucikSearchFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.RowWokFlowListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.SafetyCertifyDialogPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.SelectApiDropDownResultPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.SelectCalendarViewColorFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.SelectCompanyPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.SelectDepartmentPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.SelectJobPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.SelectProjectRolePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.SelectRelevanceRowPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.SelectRowPrintExportModelPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.SelectWorkSheetOptionPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.SelectWorkSheetRowOwnerPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.SelectWorkSheetStageViewFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.ShareSettingPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetBtnListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetCalendarSchedulingPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetCalendarViewContainerPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetCalendarViewPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetCommentPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetCustomFilterPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetDetailActivityPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetDetailPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetDraftPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetFilePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetFileRecordPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetGradeViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetGroupFilterRowListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetLogPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetPublicPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetRecordDetailPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetRecordTabPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetRelevanceSearchPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetReportDetailPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetReportDetailViewPagerPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetReportListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetRowBatchOperationValuePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetRowListFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetRowPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetSettingPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetStageViewRecordFullScreenPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetStageViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetSunRowFullPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetTableFullPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetViewGroupListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorksheetBatchPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorksheetErrorPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorksheetListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorksheetMemberPermissionPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorksheetRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorksheetRecycleBinPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.role.WorkSheetAdminsPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.role.WorkSheetMembersPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.role.WorkSheetNoticeMemberPresenter;
import com.lorbedor.widget.presenter.IWidgetCustomBtnClickPresenter;
import com.lorbedor.widget.presenter.IWidgetSelectAppPresenter;
import com.lorbedor.widget.presenter.WidgetCustomBtnClickPresenter;
import com.lorbedor.widget.presenter.WidgetSelectAppPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Every provider is a non-static, package-private method and the class has only the implicit
 * no-arg constructor, so Dagger can create the module instance itself; a component that lists this
 * module needs no instance passed to its builder.
 */
@Module
public class WorkSheetModule {

    /**
     * Dagger matches bindings by return type, not by method name, so the mixed
     * "provide"/"provider" prefixes below have no effect. A second method anywhere in the same
     * component returning IWorksheetListPresenter would be rejected at compile time as a duplicate
     * binding.
     */
    @PerActivity
    @Provides
    IWorksheetListPresenter provideWorksheetListPresenter(CompanyViewData companyViewData, WorksheetViewData worksheetViewData) {
        // The diamond leaves the presenter's type argument to the compiler's inference from the
        // declared return type. Every provider below builds its presenter the same way.
        return new WorksheetListPresenter<>(companyViewData, worksheetViewData);
    }

    /**
     * Takes the same company and worksheet view data, in the same order, as the list presenter
     * above. Because it is keyed by a different interface, it gets its own scoped instance rather
     * than sharing one with the list presenter.
     */
    @PerActivity
    @Provides
    ICreateEmptyWorkSheetPresenter provideCreateEmptyWorkSheetPresenter(CompanyViewData companyViewData, WorksheetViewData worksheetViewData) {
        return new CreateEmptyWorkSheetPresenter<>(companyViewData, worksheetViewData);
    }

    /**
     * The detail presenter needs only worksheet view data. IWorkSheetDetailActivityPresenter
     * further down is a separate key, so the two are never the same object.
     */
    @PerActivity
    @Provides
    IWorkSheetDetailPresenter provideWorkSheetDetailPresenter(WorksheetViewData worksheetViewData) {
        return new WorkSheetDetailPresenter<>(worksheetViewData);
    }

    /**
     * Record lists combine worksheet and workflow view data. Several other list presenters below
     * take the same pair.
     */
    @PerActivity
    @Provides
    IWorksheetRecordListPresenter providerWorksheetRecordListPresenter(WorksheetViewData worksheetViewData, WorkflowViewData workflowViewData) {
        return new WorksheetRecordListPresenter<>(worksheetViewData, workflowViewData);
    }

    /**
     * Copying a worksheet draws on worksheet view data alone.
     */
    @PerActivity
    @Provides
    ICopyWorkSheetPresenter providerCopyWorkSheetPresenter(WorksheetViewData worksheetViewData) {
        return new CopyWorkSheetPresenter<>(worksheetViewData);
    }

    /**
     * Record detail pairs worksheet view data with knowledge view data. The fragment variant below
     * is a distinct binding with a much wider set of dependencies.
     */
    @PerActivity
    @Provides
    IWorkSheetRecordDetailPresenter providerWorkSheetRecordDetailPresenter(WorksheetViewData worksheetViewData, KnowledgeViewData knowledgeViewData) {
        return new WorkSheetRecordDetailPresenter<>(worksheetViewData, knowledgeViewData);
    }

    /**
     * This provider has the widest dependency set in the module, with eleven parameters. Dagger
     * must find a binding for every one of them before it can supply this presenter. GlobalEntity
     * is the only parameter taken from the data model package rather than from domain view data.
     */
    @PerActivity
    @Provides
    IWorkSheetRecordDetailFragmentPresenter providerWorkSheetRecordDetailFragmentPresenter(WorksheetViewData worksheetViewData,
                                                                                         KnowledgeViewData knowledgeViewData,
                                                                                         DiscussionViewData discussionViewData,
                                                                                         APKViewData apkViewData,
                                                                                         CompanyViewData companyViewData,
                                                                                         WorkflowViewData workflowViewData,
                                                                                         PassportViewData passportViewData,
                                                                                         ContactViewData contactViewData,
                                                                                         GlobalEntity globalEntity,
                                                                                         OrganzieViewData organzieViewData,
                                                                                         DispatchViewData dispatchViewData) {
        // The arguments are passed positionally in parameter order. Because all eleven types
        // differ, a mismatch against the constructor's parameter types is a compile error and
        // cannot pass as a silent swap.
        return new WorkSheetRecordDetailFragmentPresenter<>(worksheetViewData, knowledgeViewData, discussionViewData, apkViewData, companyViewData, workflowViewData,passportViewData, contactViewData, globalEntity, organzieViewData, dispatchViewData);
    }

    /**
     * Comments draw on worksheet, task and discussion view data. The comment-reply dialog
     * presenter below adds post view data to a similar set.
     */
    @PerActivity
    @Provides
    IWorkSheetCommentPresenter providerWorkSheetCommentPresenter(WorksheetViewData worksheetViewData,
                                                                 TaskViewData taskViewData,
                                                                 DiscussionViewData discussionViewData) {
        return new WorkSheetCommentPresenter<>(worksheetViewData, taskViewData, discussionViewData);
    }

    /**
     * The recycle-bin presenter depends only on worksheet view data.
     */
    @PerActivity
    @Provides
    IWorksheetRecycleBinPresenter providerRecycleBinPresenter(WorksheetViewData worksheetViewData) {
        return new WorksheetRecycleBinPresenter<>(worksheetViewData);
    }

    /**
     * The batch presenter depends only on worksheet view data. It is separate from the row batch
     * operation value presenter bound further down.
     */
    @PerActivity
    @Provides
    IWorksheetBatchPresenter providerBatchPresenter(WorksheetViewData worksheetViewData) {
        return new WorksheetBatchPresenter<>(worksheetViewData);
    }

    /**
     * It is one of six providers here that take no WorksheetViewData; company selection needs
     * company view data alone.
     */
    @PerActivity
    @Provides
    ISelectCompanyPresenter providerSelectCompanyPresenter(CompanyViewData companyViewData) {
        return new SelectCompanyPresenter<>(companyViewData);
    }

    /**
     * Department selection combines company view data with contact view data and, like company
     * selection, takes no worksheet view data.
     */
    @PerActivity
    @Provides
    ISelectDepartmentPresenter providerSelectDepartmentPresenter(CompanyViewData companyViewData, ContactViewData contactViewData) {
        return new SelectDepartmentPresenter<>(companyViewData, contactViewData);
    }

    /**
     * The field-editing presenter is built from worksheet view data only.
     */
    @PerActivity
    @Provides
    IEditFiledPresenter providerEditFiledPresenter(WorksheetViewData worksheetViewData) {
        return new EditFiledPresenter<>(worksheetViewData);
    }

    /**
     * The worksheet file presenter takes worksheet, task and discussion view data, in that order.
     */
    @PerActivity
    @Provides
    IWorkSheetFilePresenter providerWorkSheetFilePresenter(WorksheetViewData worksheetViewData, TaskViewData taskViewData, DiscussionViewData discussionViewData) {
        return new WorkSheetFilePresenter<>(worksheetViewData, taskViewData, discussionViewData);
    }

    /**
     * It takes the same three dependencies as the file presenter above, but is keyed by a
     * different interface, so each gets its own instance.
     */
    @PerActivity
    @Provides
    IWorkSheetRecordFilePresenter providerWorkSheetRecordFilePresenter(WorksheetViewData worksheetViewData, TaskViewData taskViewData, DiscussionViewData discussionViewData) {
        // The interface IWorkSheetRecordFilePresenter is bound to the class
        // WorkSheetFileRecordPresenter, whose name orders the words differently; trace this
        // binding through that class.
        return new WorkSheetFileRecordPresenter<>(worksheetViewData, taskViewData, discussionViewData);
    }

    /**
     * The row presenter uses the same worksheet, task and discussion trio as the two file
     * presenters.
     */
    @PerActivity
    @Provides
    IWorkSheetRowPresenter providerWorkSheetRowPresenter(WorksheetViewData worksheetViewData, TaskViewData taskViewData, DiscussionViewData discussionViewData) {
        return new WorkSheetRowPresenter<>(worksheetViewData, taskViewData, discussionViewData);
    }

    /**
     * The implementation comes from the role subpackage, as do the admins and notice-member
     * presenters. It pairs worksheet view data with task view data.
     */
    @PerActivity
    @Provides
    IWorkSheetMembersPresenter providerWorkSheetMemberPresenter(WorksheetViewData worksheetViewData,
                                                                TaskViewData taskViewData) {
        return new WorkSheetMembersPresenter<>(worksheetViewData, taskViewData);
    }

    /**
     * The log presenter also pairs worksheet view data with task view data.
     */
    @PerActivity
    @Provides
    IWorkSheetLogPresenter providerWorkSheetLogPresenter(WorksheetViewData worksheetViewData,
                                                         TaskViewData taskViewData) {
        return new WorkSheetLogPresenter<>(worksheetViewData, taskViewData);
    }

    /**
     * The add-worksheet interface has its own binding. The next method binds the fragment-named
     * interface.
     */
    @PerActivity
    @Provides
    IAddWorksheetPresenter providerAddWorksheetPresenter(WorksheetViewData worksheetViewData) {
        return new AddWorksheetPresenter<>(worksheetViewData);
    }

    /**
     * The "2" in the method name is only a name. The two add-worksheet bindings have different
     * return types, so both can coexist in one component as independent instances.
     */
    @PerActivity
    @Provides
    IAddWorksheetFragmentPresenter providerAddWorksheetPresenter2(WorksheetViewData worksheetViewData) {
        return new AddWorksheetFragmentPresenter<>(worksheetViewData);
    }

    /**
     * The share-setting presenter depends only on worksheet view data.
     */
    @PerActivity
    @Provides
    IShareSettingPresenter providerSharePresenter(WorksheetViewData worksheetViewData) {
        return new ShareSettingPresenter<>(worksheetViewData);
    }

    /**
     * The member permission presenter depends only on worksheet view data.
     */
    @PerActivity
    @Provides
    IWorksheetMemberPermissionPresenter providerMemberPermissionPresenter(WorksheetViewData worksheetViewData) {
        return new WorksheetMemberPermissionPresenter<>(worksheetViewData);
    }

    /**
     * Notice-member selection is implemented in the role subpackage and needs only worksheet view
     * data.
     */
    @PerActivity
    @Provides
    IWorkSheetNoticeMemberPresenter providerWorkSheetNoticeMemberPresenter(WorksheetViewData worksheetViewData) {
        return new WorkSheetNoticeMemberPresenter<>(worksheetViewData);
    }

    /**
     * The admins presenter is also implemented in the role subpackage.
     */
    @PerActivity
    @Provides
    IWorkSheetAdminsPresenter providerWorkSheetAdminsPresenter(WorksheetViewData worksheetViewData) {
        return new WorkSheetAdminsPresenter<>(worksheetViewData);
    }

    /**
     * Row-owner selection is built from worksheet view data alone.
     */
    @PerActivity
    @Provides
    ISelectWorkSheetRowOwnerPresenter providerSelectWorkSheetRowOwnerPresenter(WorksheetViewData worksheetViewData) {
        return new SelectWorkSheetRowOwnerPresenter<>(worksheetViewData);
    }

    /**
     * The error presenter is built from worksheet view data alone.
     */
    @PerActivity
    @Provides
    IWorksheetErrorPresenter providerWorksheetErrorPresenter(WorksheetViewData worksheetViewData) {
        return new WorksheetErrorPresenter<>(worksheetViewData);
    }

    /**
     * Relevance-row selection combines worksheet view data with APK view data.
     */
    @PerActivity
    @Provides
    ISelectRelevanceRowPresenter provideSelectRelevanceRowPresenter(WorksheetViewData worksheetViewData, APKViewData apkViewData) {
        return new SelectRelevanceRowPresenter<>(worksheetViewData, apkViewData);
    }

    /**
     * The report list presenter needs only worksheet view data.
     */
    @PerActivity
    @Provides
    IWorkSheetReportListPresenter provideWorkSheetReportListPresenter(WorksheetViewData worksheetViewData) {
        return new WorkSheetReportListPresenter<>(worksheetViewData);
    }

    /**
     * Report detail is bound separately from the report detail view-pager presenter further down,
     * so the two never share an instance.
     */
    @PerActivity
    @Provides
    IWorkSheetReportDetailPresenter provideIWorkSheetReportDetailPresenter(WorksheetViewData worksheetViewData) {
        return new WorkSheetReportDetailPresenter<>(worksheetViewData);
    }

    /**
     * The custom-filter presenter depends on worksheet view data only.
     */
    @PerActivity
    @Provides
    IWorkSheetCustomFilterPresenter provideWorkSheetCustomFilterPresenter(WorksheetViewData worksheetViewData) {
        return new WorkSheetCustomFilterPresenter<>(worksheetViewData);
    }

    /**
     * The row-list fragment uses the worksheet and workflow pair also seen in the record-list
     * providers.
     */
    @PerActivity
    @Provides
    IWorkSheetRowListFragmentPresenter provideIWorkSheetRowListFragmentPresenter(WorksheetViewData worksheetViewData, WorkflowViewData workflowViewData) {
        return new WorkSheetRowListFragmentPresenter<>(worksheetViewData, workflowViewData);
    }

    /**
     * The new view tab presenter takes worksheet, APK and action view data.
     */
    @PerActivity
    @Provides
    INewWorkSheetViewTabPresenter provideINewWorkSheetViewTabPresenter(WorksheetViewData worksheetViewData, APKViewData apkViewData, ActionViewData actionViewData) {
        return new NewWorkSheetViewTabPresenter<>(worksheetViewData, apkViewData, actionViewData);
    }

    /**
     * The new view record list presenter adds company view data to the worksheet and workflow
     * pair.
     */
    @PerActivity
    @Provides
    INewWorkSheetViewRecordListPresenter provideINewWorkSheetViewRecordListPresenter(WorksheetViewData worksheetViewData, WorkflowViewData workflowViewData, CompanyViewData companyViewData) {
        return new NewWorkSheetViewRecordListPresenter<>(worksheetViewData, workflowViewData, companyViewData);
    }

    /**
     * Settings draw on worksheet, APK and company view data.
     */
    @PerActivity
    @Provides
    IWorkSheetSettingPresenter provideIWorkSheetSettingPresenter(WorksheetViewData worksheetViewData, APKViewData apkViewData, CompanyViewData companyViewData) {
        return new WorkSheetSettingPresenter<>(worksheetViewData, apkViewData, companyViewData);
    }

    /**
     * Unlike most implementations here, WorkSheetViewsPresenter is imported from the presenter
     * package rather than presenter.impl.
     */
    @PerActivity
    @Provides
    IWorkSheetViewsPresenter provideIWorkSheetViewsPresenter(WorksheetViewData worksheetViewData, APKViewData apkViewData) {
        return new WorkSheetViewsPresenter<>(worksheetViewData);
    }

    /**
     * Adding a view needs worksheet view data only.
     */
    @PerActivity
    @Provides
    IAddWorkSheetViewPresenter provideIAddWorkSheetViewPresenter(WorksheetViewData worksheetViewData) {
        return new AddWorkSheetViewPresenter<>(worksheetViewData);
    }

    /**
     * The row batch operation value presenter is built from worksheet view data.
     */
    @PerActivity
    @Provides
    IWorkSheetRowBatchOperationValuePresenter provideIWorkSheetRowBatchOperationValuePresenter(WorksheetViewData worksheetViewData) {
        return new WorkSheetRowBatchOperationValuePresenter<>(worksheetViewData);
    }

    /**
     * Stage-view field selection uses worksheet view data alone.
     */
    @PerActivity
    @Provides
    ISelectWorkSheetStageViewFiledPresenter provideSelectWorkSheetStageViewFiledPresenter(WorksheetViewData worksheetViewData) {
        return new SelectWorkSheetStageViewFiledPresenter<>(worksheetViewData);
    }

    /**
     * The stage view record list and its full-screen counterpart below are separate bindings, so
     * each scope holds one of each.
     */
    @PerActivity
    @Provides
    IWorkSheetStageViewRecordListPresenter provideIWorkSheetStageViewRecordListPresenter(WorksheetViewData worksheetViewData) {
        return new WorkSheetStageViewRecordListPresenter<>(worksheetViewData);
    }

    /**
     * The full-screen stage view presenter also takes only worksheet view data.
     */
    @PerActivity
    @Provides
    IWorkSheetStageViewRecordFullScreenPresenter provideIWorkSheetStageViewRecordFullScreenPresenter(WorksheetViewData worksheetViewData) {
        return new WorkSheetStageViewRecordFullScreenPresenter<>(worksheetViewData);
    }

    /**
     * The clipboard split presenter is built from worksheet view data.
     */
    @PerActivity
    @Provides
    IClipBoardStringSplitPresenter provideIClipBoardStringSplitPresenter(WorksheetViewData worksheetViewData) {
        return new ClipBoardStringSplitPresenter<>(worksheetViewData);
    }

    /**
     * The grade view record list reuses the worksheet and workflow pair.
     */
    @PerActivity
    @Provides
    IWorkSheetGradeViewRecordListPresenter provideIWorkSheetGradeViewRecordListPresenter(WorksheetViewData worksheetViewData, WorkflowViewData workflowViewData) {
        return new WorkSheetGradeViewRecordListPresenter<>(worksheetViewData, workflowViewData);
    }

    /**
     * The report detail view-pager presenter needs only worksheet view data.
     */
    @PerActivity
    @Provides
    IWorkSheetReportDetailViewPagerPresenter provideIWorkSheetReportDetailViewPagerPresenter(WorksheetViewData worksheetViewData) {
        return new WorkSheetReportDetailViewPagerPresenter<>(worksheetViewData);
    }

    /**
     * The button list takes worksheet, APK, workflow and company view data, passed through in the
     * same order as declared.
     */
    @PerActivity
    @Provides
    IWorkSheetBtnListPresenter provideWorkSheetBtnListPresenter(WorksheetViewData worksheetViewData, APKViewData apkViewData, WorkflowViewData workflowViewData, CompanyViewData companyViewData) {
        return new WorkSheetBtnListPresenter<>(worksheetViewData, apkViewData, workflowViewData, companyViewData);
    }

    /**
     * The public presenter depends only on worksheet view data.
     */
    @PerActivity
    @Provides
    IWorkSheetPublicPresenter provideIWorkSheetPublicPresenter(WorksheetViewData worksheetViewData) {
        return new WorkSheetPublicPresenter<>(worksheetViewData);
    }

    /**
     * The custom page presenter draws on worksheet, workflow, knowledge, APK and company view
     * data. The H5 custom page presenter further down is a separate binding with its own parameter
     * list.
     */
    @PerActivity
    @Provides
    ICustomPagePresenter provideCustomPagePresenter(WorksheetViewData worksheetViewData, WorkflowViewData workflowViewData, KnowledgeViewData knowledgeViewData, APKViewData apkViewData, CompanyViewData companyViewData) {
        return new CustomPagePresenter<>(worksheetViewData, workflowViewData, knowledgeViewData, apkViewData, apkViewData, companyViewData);
    }

    /**
     * The OCR scan result list is built from worksheet view data.
     */
    @PerActivity
    @Provides
    IOCRScanResultListPresenter provideOCRScanResultListPresenter(WorksheetViewData worksheetViewData) {
        return new OCRScanResultListPresenter<>(worksheetViewData);
    }

    /**
     * Job selection, like company selection, takes company view data and no worksheet view data.
     */
    @PerActivity
    @Provides
    ISelectJobPresenter provideISelectJobPresenterr(CompanyViewData companyViewData) {
        return new SelectJobPresenter<>(companyViewData);
    }

    /**
     * Relevance search depends on worksheet view data only.
     */
    @PerActivity
    @Provides
    IWorkSheetRelevanceSearchPresenter provideIWorkSheetRelevanceSearchPresenter(WorksheetViewData worksheetViewData) {
        return new WorkSheetRelevanceSearchPresenter<>(worksheetViewData);
    }

    /**
     * The multiple-level data selection presenter and the dialog presenter that follows are
     * distinct keys, each backed only by worksheet view data.
     */
    @PerActivity
    @Provides
    IMultipleLevelSelectDatasPresenter provideIMultipleLevelSelectDatasPresenter(WorksheetViewData worksheetViewData) {
        return new MultipleLevelSelectDatasPresenter<>(worksheetViewData);
    }

    /**
     * The multiple-level control select dialog presenter gets worksheet view data only.
     */
    @PerActivity
    @Provides
    IMultipleLevelControlSelectDialogPresenter provideIMultipleLevelControlSelectDialogPresenter(WorksheetViewData worksheetViewData) {
        return new MultipleLevelControlSelectDialogPresenter<>(worksheetViewData);
    }

    /**
     * This is the only provider in the module that takes PostViewData; it combines post view data
     * with worksheet, discussion and task view data.
     */
    @PerActivity
    @Provides
    ICommentReplyDialogPresenter provideICommentReplyDialogPresenter(WorksheetViewData worksheetViewData, DiscussionViewData discussionViewData, TaskViewData taskViewData, PostViewData postViewData) {
        return new CommentReplyDialogPresenter<>(worksheetViewData, discussionViewData, taskViewData, postViewData);
    }

    /**
     * Print/export model selection pairs worksheet view data with action view data.
     */
    @PerActivity
    @Provides
    ISelectRowPrintExportModelPresenter provideISelectRowPrintExportModelPresenter(WorksheetViewData worksheetViewData, ActionViewData actionViewData) {
        return new SelectRowPrintExportModelPresenter<>(worksheetViewData, actionViewData);
    }

    /**
     * The full table presenter takes worksheet view data.
     */
    @PerActivity
    @Provides
    IWorkSheetTableFullPresenter provideIWorkSheetTableFullPresenter(WorksheetViewData worksheetViewData) {
        return new WorkSheetTableFullPresenter<>(worksheetViewData);
    }

    /**
     * The full Sun row presenter also takes only worksheet view data.
     */
    @PerActivity
    @Provides
    IWorkSheetSunRowFullPresenter provideIWorkSheetSunRowFullPresenter(WorksheetViewData worksheetViewData) {
        return new WorkSheetSunRowFullPresenter<>(worksheetViewData);
    }

    /**
     * Both widget presenters come from the widget package but are bound here. Another module in
     * the same component that also returned IWidgetSelectAppPresenter would cause a
     * duplicate-binding error.
     */
    @PerActivity
    @Provides
    IWidgetSelectAppPresenter provideIWidgetSelectAppPresenter(WorksheetViewData worksheetViewData, APKViewData apkViewData) {
        return new WidgetSelectAppPresenter<>(worksheetViewData, apkViewData);
    }

    /**
     * The custom button click presenter takes worksheet and workflow view data.
     */
    @PerActivity
    @Provides
    IWidgetCustomBtnClickPresenter provideIWidgetCustomBtnClickPresenter(WorksheetViewData worksheetViewData, WorkflowViewData workflowViewData) {
        return new WidgetCustomBtnClickPresenter<>(worksheetViewData, workflowViewData);
    }

    /**
     * Calendar colour-field selection needs only worksheet view data.
     */
    @PerActivity
    @Provides
    ISelectCalendarViewColorFiledPresenter provideISelectCalendarViewColorFiledPresenter(WorksheetViewData worksheetViewData) {
        return new SelectCalendarViewColorFiledPresenter<>(worksheetViewData);
    }

    /**
     * The calendar view, calendar scheduling and calendar container presenters are three separate
     * keys, each built from worksheet view data alone.
     */
    @PerActivity
    @Provides
    IWorkSheetCalendarViewPresenter provideIWorkSheetCalendarViewPresenter(WorksheetViewData worksheetViewData) {
        return new WorkSheetCalendarViewPresenter<>(worksheetViewData);
    }

    /**
     * The scheduling presenter is independent of the calendar view presenter above; they share no
     * instance.
     */
    @PerActivity
    @Provides
    IWorkSheetCalendarSchedulingPresenter provideIWorkSheetCalendarSchedulingPresenter(WorksheetViewData worksheetViewData) {
        return new WorkSheetCalendarSchedulingPresenter<>(worksheetViewData);
    }

    /**
     * The calendar container presenter has its own binding as well.
     */
    @PerActivity
    @Provides
    IWorkSheetCalendarViewContainerPresenter provideIWorkSheetCalendarViewContainerPresenter(WorksheetViewData worksheetViewData) {
        return new WorkSheetCalendarViewContainerPresenter<>(worksheetViewData);
    }

    /**
     * Option selection depends on worksheet view data.
     */
    @PerActivity
    @Provides
    ISelectWorkSheetOptionPresenter provideISelectWorkSheetOptionPresenter(WorksheetViewData worksheetViewData) {
        return new SelectWorkSheetOptionPresenter<>(worksheetViewData);
    }

    /**
     * The record tab takes seven view-data objects: worksheet, APK, discussion, action, contact,
     * company and passport, passed through in that order.
     */
    @PerActivity
    @Provides
    IWorkSheetRecordTabPresenter provideIWorkSheetRecordTabPresenter(WorksheetViewData worksheetViewData, APKViewData apkViewData, DiscussionViewData discussionViewData, ActionViewData actionViewData, ContactViewData contactViewData, CompanyViewData companyViewData, PassportViewData passportViewData) {
        return new WorkSheetRecordTabPresenter<>(worksheetViewData, apkViewData, discussionViewData, actionViewData, contactViewData, companyViewData, passportViewData);
    }

    /**
     * The camera2 picture-preview presenter belongs to another package but is supplied from
     * worksheet view data here.
     */
    @PerActivity
    @Provides
    ICamera2PicListPreviewPresenter provideICamera2PicListPreviewPresenter(WorksheetViewData worksheetViewData) {
        return new Camera2PicListPreviewPresenter<>(worksheetViewData);
    }

    /**
     * Quick-search field presenter, built from worksheet view data.
     */
    @PerActivity
    @Provides
    IQucikSearchFiledPresenter provideIQucikSearchFiledPresenter(WorksheetViewData worksheetViewData) {
        return new QucikSearchFiledPresenter<>(worksheetViewData);
    }

    /**
     * The detail activity presenter is distinct from IWorkSheetDetailPresenter near the top; both
     * take only worksheet view data.
     */
    @PerActivity
    @Provides
    IWorkSheetDetailActivityPresenter provideIWorkSheetDetailActivityPresenter(WorksheetViewData worksheetViewData) {
        return new WorkSheetDetailActivityPresenter<>(worksheetViewData);
    }

    /**
     * The group-filter row list depends on worksheet view data.
     */
    @PerActivity
    @Provides
    IWorkSheetGroupFilterRowListPresenter provideIWorkSheetGroupFilterRowListPresenter(WorksheetViewData worksheetViewData) {
        return new WorkSheetGroupFilterRowListPresenter<>(worksheetViewData);
    }

    /**
     * The view tab activity presenter uses company and action view data and, unlike the view tab
     * presenter above, takes no worksheet view data.
     */
    @PerActivity
    @Provides
    INewWorksheetViewTabActivityPresenter provideINewWorksheetViewTabActivityPresenter(CompanyViewData companyViewData, ActionViewData actionViewData) {
        return new NewWorksheetViewTabActivityPresenter<>(companyViewData, actionViewData);
    }

    /**
     * The new view record presenter takes worksheet and APK view data.
     */
    @PerActivity
    @Provides
    INewWorkSheetViewRecordPresenter provideNewWorkSheetViewRecordPresenter(WorksheetViewData worksheetViewData, APKViewData apkViewData) {
        return new NewWorkSheetViewRecordPresenter<>(worksheetViewData, apkViewData);
    }

    /**
     * The custom page share presenter is built from worksheet view data.
     */
    @PerActivity
    @Provides
    ICustomPageSharePresenter provideICustomPageSharePresenter(WorksheetViewData worksheetViewData) {
        return new CustomPageSharePresenter<>(worksheetViewData);
    }

    /**
     * External portal user selection is imported from the address book package and built from
     * worksheet view data.
     */
    @PerActivity
    @Provides
    ISelectExternalPortalUserPresenter provideISelectExternalPortalUserPresenter(WorksheetViewData worksheetViewData) {
        return new SelectExternalPortalUserPresenter<>(worksheetViewData);
    }

    /**
     * The H5 custom page presenter takes six dependencies; it adds action view data to the set
     * used by the custom page provider.
     */
    @PerActivity
    @Provides
    ICustomPageH5Presenter provideICustomPageH5Presenter(WorksheetViewData worksheetViewData, WorkflowViewData workflowViewData, KnowledgeViewData knowledgeViewData, APKViewData apkViewData, CompanyViewData companyViewData, ActionViewData actionViewData) {
        return new CustomPageH5Presenter<>(worksheetViewData, workflowViewData, knowledgeViewData, apkViewData, companyViewData, actionViewData);
    }

    /**
     * Project role selection combines worksheet, OrganzieViewData and company view data.
     * OrganzieViewData otherwise appears here only in the record detail fragment provider.
     */
    @PerActivity
    @Provides
    ISelectProjectRolePresenter provideISelectProjectRolePresenter(WorksheetViewData worksheetViewData, OrganzieViewData organzieViewData, CompanyViewData companyViewData) {
        return new SelectProjectRolePresenter<>(worksheetViewData, organzieViewData, companyViewData);
    }

    /**
     * API drop-down result selection needs only worksheet view data.
     */
    @PerActivity
    @Provides
    ISelectApiDropDownResultPresenter provideISelectApiDropDownResultPresenter(WorksheetViewData worksheetViewData) {
        return new SelectApiDropDownResultPresenter<>(worksheetViewData);
    }

    /**
     * The row workflow list draws on worksheet, workflow, passport and APK view data.
     */
    @PerActivity
    @Provides
    IRowWokFlowListPresenter provideIRowWokFlowListPresenter(WorksheetViewData worksheetViewData, WorkflowViewData workflowViewData, PassportViewData passportViewData, APKViewData apkViewData) {
        return new RowWokFlowListPresenter<>(worksheetViewData, workflowViewData, passportViewData, apkViewData);
    }

    /**
     * The draft presenter depends on worksheet view data.
     */
    @PerActivity
    @Provides
    IWorkSheetDraftPresenter provideIWorkSheetDraftPresenter(WorksheetViewData worksheetViewData) {
        return new WorkSheetDraftPresenter<>(worksheetViewData);
    }

    /**
     * The view group list presenter is built from worksheet view data.
     */
    @PerActivity
    @Provides
    IWorkSheetViewGroupListPresenter provideIWorkSheetViewGroupListPresenter(WorksheetViewData worksheetViewData) {
        return new WorkSheetViewGroupListPresenter<>(worksheetViewData);
    }

    /**
     * The safety certify dialog needs only passport view data and no worksheet view data.
     */
    @PerActivity
    @Provides
    ISafetyCertifyDialogPresenter provideISafetyCertifyDialogPresenter(PassportViewData passportViewData) {
        return new SafetyCertifyDialogPresenter<>(passportViewData);
    }

    /**
     * This is the only provider that takes DelegationViewData. The opinion dialog presenter comes
     * from the workflow package and takes no worksheet view data.
     */
    @PerActivity
    @Provides
    IOpinionBottomDialogPresenter provideIOpinionBottomDialogPresenter(PassportViewData passportViewData, DelegationViewData delegationViewData, WorkflowViewData workflowViewData) {
        return new OpinionBottomDialogPresenter<>(passportViewData, delegationViewData, workflowViewData);
    }

    /**
     * APK view data comes before worksheet view data here, the reverse of most providers. The
     * argument order follows the CollectionListPresenter constructor call.
     */
    @PerActivity
    @Provides
    ICollectionListPresenter provideICollectionListPresenter(APKViewData apkViewData, WorksheetViewData worksheetViewData) {
        return new CollectionListPresenter<>(apkViewData, worksheetViewData);
    }
}
