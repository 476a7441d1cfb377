/*
 * Declares the Dagger component that fills the @Inject members of the worksheet screens. These are
 * activities, fragments and dialogs from the worksheet package, plus a few from the address book,
 * camera, workflow and widget packages. Dagger generates the implementation at compile time from
 * the bindings in WorkSheetModule and ViewDataModule and whatever ApplicationComponent exposes. A
 * screen gets a built component and passes itself to the matching inject overload, after which its
 * injected fields and methods have been set.
 */
package com.lorbedor.presentation.ui.worksheet.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.addressbook.SelectExternalPortalUserFragment;
import com.lorbedor.presentation.ui.camera2.Camera2PicListPreviewActivity;
import com.lorbedor.presentation.ui.workflow.widget.OpinionBottomDialog;
import com.lorbedor.presentation.ui.worksheet.AddFieldActivity;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetActivity;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetViewActivity;
import com.lorbedor.presentation.ui.worksheet.CollectionListActivity;
import com.lorbedor.presentation.ui.worksheet.CommentReplyDialogActivity;
import com.lorbedor.presentation.ui.worksheet.CopyTemplateSelectActivity;
import com.lorbedor.presentation.ui.worksheet.CopyWorkSheetActivity;
import com.lorbedor.presentation.ui.worksheet.CreateEmptyWorksheetActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageFragment;
import com.lorbedor.presentation.ui.worksheet.CustomPageReportListViewPagerActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageShareActivity;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionFirstActivity;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionSecondActivity;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionThirdActivity;
import com.lorbedor.presentation.ui.worksheet.EditSheetFieldActivity;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetPhoneControlActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.OCRScanResultListActivity;
import com.lorbedor.presentation.ui.worksheet.SelectRelevanceRowActivity;
import com.lorbedor.presentation.ui.worksheet.SelectRowPrintExportModelActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetRowOwnerActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetStageViewFiledActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetBtnListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetControlMembersListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCustomFilterActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDetailActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDraftActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGradeViewRecordListFullScreenActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGroupFilterRowListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetPublicShareActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistroyListFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowSearchActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailViewPagerActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportListFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowBatchOperationValueActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowCommentFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowErrorActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowLogActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowOwnerActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSettingActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetStageViewRecordFullScreenActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSunRowFullActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetTableViewFullActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetViewsListActivity;
import com.lorbedor.presentation.ui.worksheet.WorksheetListFragment;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecordBatchOperationActivity;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecordSearchActivity;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecycleBinActivity;
import com.lorbedor.presentation.ui.worksheet.fragment.AddWorksheetFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5Fragment;
import com.lorbedor.presentation.ui.worksheet.fragment.NewSelectDepartmentFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSelectOptionRelevanceListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.RowWokFlowListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectApiDropDownResultFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectCompanyFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectDepartmentFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectFlowNodeFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectJobFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectProjectRoleFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectWorkSheetOptionFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectableFieldFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetCommentFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetFileFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetGradeViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetLogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRelevanceRowListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetReportDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStageViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarDayViewFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarMonthViewFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewContainerFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetGunterViewFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetViewGroupListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.QuickSearchFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkBenchRecordFilterFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.safety.SafetyCertifyDialogFragment;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetAdminsActivity;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetMembersActivity;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetNoticeMembersActivity;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetRecordShareActivity;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetShareActivity;
import com.lorbedor.presentation.ui.worksheet.util.ClipBoardStringSplitActivity;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelControlSelectDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelSelectDatasFragment;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivity;
import com.lorbedor.presentation.ui.worksheet.widget.DateWheelPickerDialogFragment;
import com.lorbedor.presentation.ui.worksheet.widget.PageDialogActivity;
import com.lorbedor.widget.WidgetCustomBtnClickHandleActivity;
import com.lorbedor.widget.fragment.WidgetSelectAppFragment;

import dagger.Component;

@PerActivity
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {WorkSheetModule.class, ViewDataModule.class}
)
public interface WorkSheetComponent {
    // Each overload is a members-injection method: calling it sets the @Inject fields and calls
    // the @Inject methods declared on the parameter's type, using the bindings above, and returns
    // nothing. The parameter name plays no part in this; only its type does.
    void inject(Camera2PicListPreviewActivity Activity);

    // Dagger injects only the members of the declared parameter type and its superclasses. A
    // subclass of a listed screen passed here would keep its own @Inject fields null unless it
    // gets an overload of its own.
    void inject(AddWorkSheetActivity Activity);

    void inject(WorkSheetRecordDetailFragmentActivity Activity);

    // Java chooses the overload from the argument's static type at the call site. A fragment held
    // in a variable typed as a plain Fragment matches none of these overloads and fails to
    // compile, so callers must pass this or a reference of the exact class.
    void inject(SelectWorkSheetOptionFragment Fragment);

    void inject(WorkSheetSettingActivity Activity);

    void inject(WorkSheetRowCommentFragment Fragment);

    void inject(WorkSheetRelevanceRowListActivity Activity);

    void inject(CommentReplyDialogActivity Activity);

    void inject(CopyTemplateSelectActivity Activity);

    void inject(WorkSheetRelevanceRowSearchActivity Activity);

    void inject(WorkSheetBtnListActivity Activity);

    void inject(CreateEmptyWorksheetActivity Activity);

    void inject(WorkSheetRecordHistoryListActivity Activity);

    void inject(WorkSheetRowLogFragment Fragment);

    void inject(WorkSheetGradeViewRecordListFullScreenActivity Activity);

    void inject(WorkSheetViewsListActivity Activity);

    // An @Inject member whose type has no binding in the modules, no @Inject constructor and no
    // provision method on ApplicationComponent makes the whole component fail to compile, not only
    // the overload for that screen.
    void inject(WorkSheetRecordDetailFragment Fragment);

    void inject(SelectApiDropDownResultFragment Fragment);

    void inject(WorksheetRecordBatchOperationActivity Activity);

    // Listing the same class in two overloads would be a duplicate method and a compile error, so
    // each screen appears once. For this component to inject a new screen, that screen needs its
    // own line here.
    void inject(AddWorksheetFragment AddWorksheetFragment);

    void inject(WorkSheetRowErrorActivity WorkSheetRowErrorActivity);

    void inject(EditSheetFieldActivity Activity);

    void inject(WorkSheetRecordHistroyListFragment Fragment);

    void inject(WorkSheetRelevanceRowListFragment Fragment);

    void inject(SelectRowPrintExportModelActivity Activity);

    // Dialog fragments are listed like any other type. Until this call runs, the dialog's injected
    // fields hold their default null, so the call must come before the dialog reads them.
    void inject(SafetyCertifyDialogFragment SafetyCertifyDialogFragment);

    void inject(DateWheelPickerDialogFragment DateWheelPickerDialogFragment);

    void inject(SelectWorkSheetRowOwnerActivity Activity);

    void inject(SelectRelevanceRowActivity Activity);

    void inject(WorkSheetCustomFilterActivity Activity);

    void inject(CustomPageFragment CustomPageFragment);

    void inject(WorkSheetSunRowFullActivity Activity);

    void inject(ClipBoardStringSplitActivity ClipBoardStringSplitActivity);

    void inject(WorkSheetRowBatchOperationValueActivity Activity);

    void inject(SelectJobFragment Fragment);

    void inject(SelectFlowNodeFragment Fragment);

    // A screen may declare Provider or Lazy members instead of plain ones. Those are filled here
    // as well, and the actual object is only created when get() is called on them.
    void inject(CollectionListActivity Activity);

    void inject(WorksheetShareActivity Activity);

    void inject(WorkSheetRecordDetailTabFragment WorkSheetRecordDetailTabFragment);

    void inject(CopyWorkSheetActivity Activity);

    void inject(WorkSheetRecordFileFragment Fragment);

    void inject(WorkSheetTableViewFullActivity Activity);

    void inject(RowWokFlowListFragment Fragment);

    void inject(WorkBenchRecordFilterFragment WorkBenchRecordFilterFragment);

    // Injection writes into one object. When a screen is recreated, the new object starts with
    // null injected fields and needs this call again.
    void inject(AddFieldActivity Activity);

    void inject(WorkSheetLogFragment Fragment);

    void inject(MultipleLevelSelectDatasFragment MultipleLevelSelectDatasFragment);

    void inject(WorkSheetControlMembersListActivity Activity);

    void inject(CustomPageActivity Activity);

    void inject(CustomPageH5Fragment CustomPageH5Fragment);

    void inject(SelectProjectRoleFragment Fragment);

    void inject(WorkSheetReportListFragment Fragment);

    void inject(QuickSearchFiledFragment QuickSearchFiledFragment);

    void inject(WorkSheetDetailActivity Activity);

    void inject(WorksheetListFragment Fragment);

    // OpinionBottomDialog comes from the workflow package and SelectExternalPortalUserFragment
    // from the address book package, yet both take their dependencies from this component. Every
    // binding they need must therefore be reachable from WorkSheetModule, ViewDataModule or
    // ApplicationComponent.
    void inject(OpinionBottomDialog OpinionBottomDialog);

    void inject(WorkSheetCommentFragment Fragment);

    void inject(PageDialogActivity PageDialogActivity);

    void inject(MultipleLevelControlSelectDialogFragment MultipleLevelControlSelectDialogFragment);

    // WidgetSelectAppFragment and WidgetCustomBtnClickHandleActivity sit outside the presentation
    // package. Dagger still injects them, provided their @Inject fields and methods are not
    // private.
    void inject(WidgetSelectAppFragment Fragment);

    void inject(SelectableFieldFragment Fragment);

    void inject(OCRScanResultListActivity Activity);

    void inject(CustomPageShareActivity Activity);

    void inject(NewSelectDepartmentFragment NewSelectDepartmentFragment);

    void inject(EditWorkSheetPhoneControlActivity Activity);

    void inject(WorksheetRecordSearchActivity Activity);

    void inject(SelectWorkSheetStageViewFiledActivity Activity);

    void inject(WorkSheetGradeViewRecordListFragment Fragment);

    void inject(AddWorkSheetViewActivity Activity);

    void inject(WorkSheetDraftActivity Activity);

    void inject(WorkSheetRowOwnerActivity Activity);

    void inject(SelectCompanyFragment Fragment);

    void inject(CustomPageReportListViewPagerActivity Activity);

    void inject(WorkSheetRowLogActivity WorkSheetRowLogActivity);

    void inject(NewWorkSheetViewTabActivity Activity);

    void inject(WorkSheetReportDetailActivity Activity);

    void inject(EditMemberPermissionThirdActivity Activity);

    void inject(WorksheetRecordShareActivity Activity);

    // Calling an overload twice on the same object assigns the members again. On the second call,
    // unscoped bindings hand out new instances, while bindings scoped to this component return the
    // same instance.
    void inject(WorkSheetGroupFilterRowListActivity Activity);

    void inject(WorksheetRecycleBinActivity Activity);

    void inject(WorkSheetMembersActivity Activity);

    void inject(WorkSheetPublicShareActivity Activity);

    // NewWorkSheetViewTabActivity and this fragment each have their own overload and are injected
    // separately. Injecting the activity does not fill the fragment's fields.
    void inject(NewWorkSheetViewTabFragment NewWorkSheetViewTabFragment);

    void inject(WorkSheetAdminsActivity Activity);

    void inject(WorkSheetFileFragment Fragment);

    void inject(WorkSheetReportDetailFragment Fragment);

    void inject(EditMemberPermissionFirstActivity Activity);

    void inject(EditMemberPermissionSecondActivity Activity);

    void inject(SelectExternalPortalUserFragment Fragment);

    void inject(QuickSelectOptionRelevanceListFragment Fragment);

    void inject(WorkSheetStageViewRecordListFragment Fragment);

    void inject(WorkSheetViewGroupListFragment Fragment);

    void inject(WorkSheetReportDetailViewPagerActivity Activity);

    void inject(WorkSheetStageViewRecordFullScreenActivity Activity);

    void inject(SelectDepartmentFragment Fragment);

    // The calendar and Gantt view fragments below are each listed on their own. Injecting the
    // container fragment does not inject the fragments it hosts.
    void inject(NewWorkSheetViewRecordListFragment Fragment);

    void inject(WorkSheetCalendarDayViewFragment Fragment);

    void inject(WorkSheetCalendarMonthViewFragment Fragment);

    void inject(WorkSheetCalendarSchedulingFragment Fragment);

    void inject(WorkSheetCalendarViewContainerFragment Fragment);

    void inject(WorkSheetGunterViewFragment Fragment);

    void inject(WorkSheetNoticeMembersActivity Activity);

    void inject(SelectCalendarViewColorFiledActivity Activity);

    // Scoped instances handed to these screens are held by the component object that created them.
    // A component kept alive longer than a screen keeps those instances alive as well.
    void inject(WidgetCustomBtnClickHandleActivity Activity);
}
