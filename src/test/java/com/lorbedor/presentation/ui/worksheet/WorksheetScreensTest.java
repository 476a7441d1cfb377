package com.lorbedor.presentation.ui.worksheet;

import static com.lorbedor.StandInRequests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.PermissionType;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetPrintModel;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetViewNavGroup;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetHintInfoActivity;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetRelateMoneyActivity;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetTimeDefaultActivity;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetTimeRangeDefaultActivity;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetAdminsActivity;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetMembersActivity;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetNoticeMembersActivity;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetRecordShareActivity;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetShareActivity;
import com.lorbedor.presentation.ui.worksheet.service.AudioPlaybackService;
import com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import in.workarounds.bundler.Bundler;

/** Each worksheet screen starts signed in with its Bundler arguments and stays open without a server. */
@RunWith(RobolectricTestRunner.class)
public class WorksheetScreensTest {

    @Test
    public void everyWorksheetScreenStartsAndStaysOpen() {
        SignedIn.asTestUser();
        Context c = RuntimeEnvironment.getApplication();

        Contact owner = new Contact();
        owner.contactId = SignedIn.USER_ID;
        WorksheetTemplateControl control = new WorksheetTemplateControl();
        control.mType = 2;
        AppWorkSheet sheet = new AppWorkSheet();
        sheet.workSheetId = "x1";
        WorksheetTemplateEntity template = new WorksheetTemplateEntity();
        WorkSheetView view = new WorkSheetView();
        view.name = "View";
        view.mFilterItems = new ArrayList<>();
        WorkSheetView groupView = new WorkSheetView();
        groupView.mFilterItems = new ArrayList<>();
        groupView.navGroups = new ArrayList<>();
        groupView.navGroups.add(new WorkSheetViewNavGroup());
        // What the calling screens stage in WeakDataHolder before they start these screens.
        WeakDataHolder holder = WeakDataHolder.getInstance();
        holder.saveData("report_fragment" + "x1", template);
        holder.saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + "x1" + "x1", template);
        holder.saveData(SelectWorkSheetViewSortControlActivity.CanSelectControls + "x1", new ArrayList<>());
        holder.saveData(WorkSheetRelevanceRowListActivity.ControlsId, new ArrayList<>());
        holder.saveData("x1", control);
        holder.saveData(WeakDataHolder.WrokSheetDetailInfoKey + "x1", new WorkSheetDetail());
        ArrayList<WorkSheetOcrControl> scanned = new ArrayList<>();
        scanned.add(new WorkSheetOcrControl());
        holder.saveData(OCRScanResultListActivity.WorkSheetOcrControlScanKey, scanned);

        Map<Class<? extends Activity>, Intent> screens = new LinkedHashMap<>();
        screens.put(AddFieldActivity.class, Bundler.addFieldActivity(WorksheetScreensTest.class, "x1", false).intent(c));
        screens.put(AddWorkSheetActivity.class, Bundler.addWorkSheetActivity(WorksheetScreensTest.class, "x1").intent(c));
        screens.put(AddWorkSheetViewActivity.class, Bundler.addWorkSheetViewActivity(view, template, "x1", "x1", "x1").intent(c));
        screens.put(CommentReplyDialogActivity.class, Bundler.commentReplyDialogActivity("x1", 0, WorksheetScreensTest.class, "x1", 0, "x1", "x1").intent(c));
        // Record mode (11), with the list its caller in the home screen hands on.
        screens.put(CollectionListActivity.class, Bundler.collectionListActivity(new Company(), 11).recordCollectionList(new ArrayList<>()).intent(c));
        screens.put(CopyTemplateSelectActivity.class, Bundler.copyTemplateSelectActivity(new ArrayList<>()).intent(c));
        screens.put(CopyWorkSheetActivity.class, Bundler.copyWorkSheetActivity("x1", "x1", "x1").intent(c));
        screens.put(CreateEmptyWorksheetActivity.class, Bundler.createEmptyWorksheetActivity().intent(c));
        screens.put(CustomPageActivity.class, Bundler.customPageActivity(sheet).intent(c));
        screens.put(CustomPageBtnQrCodeResultActivity.class, Bundler.customPageBtnQrCodeResultActivity("x1").intent(c));
        screens.put(CustomPageBtnSearchRowActivity.class, new Intent(c, CustomPageBtnSearchRowActivity.class));
        screens.put(CustomPageReportListViewPagerActivity.class, Bundler.customPageReportListViewPagerActivity(0, false, "x1").intent(c));
        screens.put(CustomPageShareActivity.class, Bundler.customPageShareActivity(WorksheetScreensTest.class, "x1", "x1", "x1", new CustomPageShareEntity(), false, "x1").intent(c));
        screens.put(EditFiledDetailActivity.class, Bundler.editFiledDetailActivity(WorksheetScreensTest.class, "x1", control, new ArrayList<>()).intent(c));
        screens.put(EditMemberPermissionFirstActivity.class, Bundler.editMemberPermissionFirstActivity(WorksheetScreensTest.class, "x1", "x1").intent(c));
        screens.put(EditMemberPermissionSecondActivity.class, Bundler.editMemberPermissionSecondActivity(WorksheetScreensTest.class, "x1", "x1", new SummaryRole()).intent(c));
        screens.put(EditMemberPermissionThirdActivity.class, Bundler.editMemberPermissionThirdActivity(WorksheetScreensTest.class, "x1", new PermissionType()).intent(c));
        screens.put(EditSheetFieldActivity.class, Bundler.editSheetFieldActivity(WorksheetScreensTest.class, "x1", "x1", "x1", false, template).intent(c));
        screens.put(EditWorkSheetBtnNameActivity.class, Bundler.editWorkSheetBtnNameActivity("x1").intent(c));
        screens.put(EditWorkSheetDescActivity.class, Bundler.editWorkSheetDescActivity("x1", 0).intent(c));
        screens.put(EditWorkSheetPhoneControlActivity.class, Bundler.editWorkSheetPhoneControlActivity("x1", WorksheetScreensTest.class, "x1").intent(c));
        screens.put(EditWorkSheetRichTextActivity.class, Bundler.editWorkSheetRichTextActivity("x1", "x1", "x1").intent(c));
        screens.put(EditWorkSheetRowNameActivity.class, Bundler.editWorkSheetRowNameActivity("x1").intent(c));
        screens.put(MdFileOrImagePrintActivity.class, Bundler.mdFileOrImagePrintActivity("eyJ2YWx1ZSI6IiJ9", new WorkSheetPrintModel()).intent(c));
        screens.put(NewSelectDepartmentActivity.class, Bundler.newSelectDepartmentActivity("x1", WorksheetScreensTest.class, "x1", false, new ArrayList<>(), false).intent(c));
        screens.put(NewWorkSheetBtnListActivity.class, Bundler.newWorkSheetBtnListActivity(new ArrayList<>(), "x1").intent(c));
        screens.put(NewWorkSheetViewTabActivity.class, Bundler.newWorkSheetViewTabActivity("x1", sheet, "x1").intent(c));
        screens.put(OCRScanResultListActivity.class, Bundler.oCRScanResultListActivity("x1", "x1", "x1", "x1").intent(c));
        screens.put(SelectApiDropDownActivity.class, Bundler.selectApiDropDownActivity(control, WorksheetScreensTest.class, "x1").intent(c));
        screens.put(SelectAutoNumberDigitActivity.class, Bundler.selectAutoNumberDigitActivity(4).intent(c));
        screens.put(SelectBlueToothListActivity.class, Bundler.selectBlueToothListActivity().intent(c));
        screens.put(SelectCardCoverActivity.class, Bundler.selectCardCoverActivity("x1", view, new ArrayList<>()).intent(c));
        screens.put(SelectCoverShowModeActivity.class, Bundler.selectCoverShowModeActivity("x1", 0).intent(c));
        screens.put(SelectLocationAreaRangeLimitActivity.class, Bundler.selectLocationAreaRangeLimitActivity(0).intent(c));
        screens.put(SelectOcrRelevanceRowActivity.class, Bundler.selectOcrRelevanceRowActivity("x1", "x1", WorksheetScreensTest.class, false, "x1").intent(c));
        screens.put(SelectProjectRoleActivity.class, Bundler.selectProjectRoleActivity("x1", false, WorksheetScreensTest.class, "x1", new ArrayList<>()).intent(c));
        screens.put(SelectRelevanceRowActivity.class, Bundler.selectRelevanceRowActivity("x1", "x1", false, "x1", "x1", WorksheetScreensTest.class, "x1", "x1", "x1", "x1", "x1", "x1", "x1", control).intent(c));
        screens.put(SelectRowPrintExportModelActivity.class, Bundler.selectRowPrintExportModelActivity("x1", "x1", view, "x1", "x1", WorksheetScreensTest.class, "x1", "x1").intent(c));
        screens.put(SelectTextScanInputTypeActivity.class, Bundler.selectTextScanInputTypeActivity(0).intent(c));
        screens.put(SelectWorkFlowNodeUserActivity.class, Bundler.selectWorkFlowNodeUserActivity(new ArrayList<>(), "x1", "x1", WorksheetScreensTest.class).intent(c));
        screens.put(SelectWorkSheetControlsActivity.class, Bundler.selectWorkSheetControlsActivity("x1", WorksheetScreensTest.class, new ArrayList<>()).intent(c));
        screens.put(SelectWorkSheetGradeViewFiledActivity.class, Bundler.selectWorkSheetGradeViewFiledActivity(template, "x1", false, "x1", "x1", "x1", "x1", WorksheetScreensTest.class).intent(c));
        screens.put(SelectWorkSheetMemberFiledDefaultStyleActivity.class, Bundler.selectWorkSheetMemberFiledDefaultStyleActivity(control).intent(c));
        screens.put(SelectWorkSheetOptionColorActivity.class, Bundler.selectWorkSheetOptionColorActivity(new TaskProjectOption()).intent(c));
        screens.put(SelectWorkSheetReportDateRangeActivity.class, Bundler.selectWorkSheetReportDateRangeActivity(new WorkSheetReport()).intent(c));
        screens.put(SelectWorkSheetReportDateRangeValueActivity.class, Bundler.selectWorkSheetReportDateRangeValueActivity(new WorkSheetReport()).intent(c));
        screens.put(SelectWorkSheetRowOwnerActivity.class, Bundler.selectWorkSheetRowOwnerActivity(owner, "x1", "x1", false, WorksheetScreensTest.class, "x1", "x1").intent(c));
        screens.put(SelectWorkSheetStageViewFiledActivity.class, Bundler.selectWorkSheetStageViewFiledActivity(template, "x1", false, "x1", "x1", "x1", "x1", WorksheetScreensTest.class).intent(c));
        screens.put(SelectWorkSheetViewCalendarOnlyShowWorkDayActivity.class, Bundler.selectWorkSheetViewCalendarOnlyShowWorkDayActivity().intent(c));
        screens.put(SelectWorkSheetViewSortControlActivity.class, Bundler.selectWorkSheetViewSortControlActivity(new WorkSheetFilterItem(), "x1", WorksheetScreensTest.class).intent(c));
        screens.put(SelectWorkSheetViewSortValueActivity.class, Bundler.selectWorkSheetViewSortValueActivity(new WorkSheetFilterItem(), control, "x1", WorksheetScreensTest.class).intent(c));
        screens.put(SelectWorkSheetViewTypeActivity.class, Bundler.selectWorkSheetViewTypeActivity(template, false, "x1", "x1", "x1", "x1", WorksheetScreensTest.class).intent(c));
        screens.put(SetWorkSheetAttachmentInputTypeActivity.class, Bundler.setWorkSheetAttachmentInputTypeActivity(control).intent(c));
        screens.put(SetWorkSheetViewControlHideActivity.class, Bundler.setWorkSheetViewControlHideActivity(template, new ArrayList<>()).intent(c));
        screens.put(SplitActivityListPlaceholder.class, new Intent(c, SplitActivityListPlaceholder.class));
        screens.put(TextFieldSettingActivity.class, Bundler.editFiledDetailActivity(WorksheetScreensTest.class, "x1", control,
                new ArrayList<>()).intent(c).setClass(c, TextFieldSettingActivity.class));
        screens.put(WorkSheetBtnListActivity.class, Bundler.workSheetBtnListActivity("x1", "x1", view, "x1", "x1", WorksheetScreensTest.class, "x1", false).intent(c));
        screens.put(WorkSheetCardFiledSettingActivity.class, Bundler.workSheetCardFiledSettingActivity("x1", view, new ArrayList<>()).intent(c));
        screens.put(WorkSheetCommentActivity.class, Bundler.workSheetCommentActivity(new WorkSheetDetail(), "x1").intent(c));
        screens.put(WorkSheetCommentFileActivity.class, Bundler.workSheetCommentFileActivity("x1", "x1", "x1", WorksheetScreensTest.class, "x1", false, "x1", "x1", false, false, false).intent(c));
        screens.put(WorkSheetControlMembersListActivity.class, Bundler.workSheetControlMembersListActivity(new ArrayList<>(), false, WorksheetScreensTest.class, "x1").intent(c));
        screens.put(WorkSheetCustomFilterActivity.class, Bundler.workSheetCustomFilterActivity(template,
                WorkSheetCustomFilterActivity.Type.CUSTOM_WORKSHEET_FILTER, false, "x1").intent(c));
        screens.put(WorkSheetDepartmentListActivity.class, Bundler.workSheetDepartmentListActivity(control, WorksheetScreensTest.class, "x1", "x1").intent(c));
        screens.put(WorkSheetDescDetailActivity.class, Bundler.workSheetDescDetailActivity(control).intent(c));
        screens.put(WorkSheetDetailActivity.class, Bundler.workSheetDetailActivity("x1").intent(c));
        screens.put(WorkSheetDraftActivity.class, Bundler.workSheetDraftActivity("x1", "x1", WorksheetScreensTest.class, "x1", WorksheetScreensTest.class, "x1").intent(c));
        screens.put(WorkSheetGradeViewRecordListFullScreenActivity.class, Bundler.workSheetGradeViewRecordListFullScreenActivity("x1", sheet, view, new ArrayList<>(), false, 0f, 0f, false, false).intent(c));
        screens.put(WorkSheetGroupFilterRowListActivity.class, Bundler.workSheetGroupFilterRowListActivity("x1", sheet,
                groupView, new ArrayList<>(), false, false, new WorkSheetFilterItem()).intent(c));
        screens.put(WorkSheetGunterViewFullActivity.class, Bundler.workSheetGunterViewFullActivity("x1", "x1", "x1", new ArrayList<>()).intent(c));
        screens.put(WorkSheetModuleActivity.class, Bundler.workSheetModuleActivity().intent(c));
        screens.put(WorkSheetProjectRolesListActivity.class, Bundler.workSheetProjectRolesListActivity(control, WorksheetScreensTest.class, "x1", "x1").intent(c));
        screens.put(WorkSheetPublicShareActivity.class, Bundler.workSheetPublicShareActivity(false, "x1", "x1", false).intent(c));
        screens.put(WorkSheetRecordDetailFragmentActivity.class, Bundler.workSheetRecordDetailFragmentActivity("x1", 0, 0).intent(c));
        // Opened from the worksheet list, as WorksheetListFragment does.
        screens.put(WorkSheetRecordHistoryListActivity.class, Bundler.workSheetRecordHistoryListActivity(WorkSheetModuleActivity.class, "x1").mWorksheetId("x1").intent(c));
        screens.put(WorkSheetRelevanceRowListActivity.class, Bundler.workSheetRelevanceRowListActivity("x1", "x1", new ArrayList<>(), false, "x1", 0, "x1", "x1").intent(c));
        screens.put(WorkSheetRelevanceRowSearchActivity.class, Bundler.workSheetRelevanceRowSearchActivity(control, "x1", "x1", "x1", "x1", "x1", WorksheetScreensTest.class, "x1", false).intent(c));
        screens.put(WorkSheetReportDetailActivity.class, Bundler.workSheetReportDetailActivity(new WorkSheetReport()).intent(c));
        screens.put(WorkSheetReportDetailViewPagerActivity.class, Bundler.workSheetReportDetailViewPagerActivity("x1", false, template, 0, 0).intent(c));
        screens.put(WorkSheetReportFilterActivity.class, Bundler.workSheetReportFilterActivity(template, new ArrayList<>(), new WorkSheetReport(), "x1").intent(c));
        screens.put(WorkSheetRowBatchOperationValueActivity.class, Bundler.workSheetRowBatchOperationValueActivity("x1", "x1", new ArrayList<>(), "x1", template, new ArrayList<>(), "x1", new ArrayList<>()).intent(c));
        screens.put(WorkSheetRowErrorActivity.class, Bundler.workSheetRowErrorActivity(0).intent(c));
        screens.put(WorkSheetRowLogActivity.class, Bundler.workSheetRowLogActivity("x1", "x1").intent(c));
        screens.put(WorkSheetRowOwnerActivity.class, Bundler.workSheetRowOwnerActivity(owner, new WorkSheetDetail(), "x1", owner, "x1", "x1").intent(c));
        screens.put(WorkSheetSettingActivity.class, Bundler.workSheetSettingActivity(sheet, new WorkSheetDetail(), "x1", template, "x1", false, false).intent(c));
        screens.put(WorkSheetSignatureBoardActivity.class, Bundler.workSheetSignatureBoardActivity("x1", "x1").intent(c));
        screens.put(WorkSheetStageViewRecordFullScreenActivity.class, Bundler.workSheetStageViewRecordFullScreenActivity("x1", sheet, view, new ArrayList<>(), false, control, false, false).intent(c));
        screens.put(WorkSheetStatisticActivity.class, Bundler.workSheetStatisticActivity("x1", "x1", template, false, false).intent(c));
        screens.put(WorkSheetSunRowFullActivity.class, Bundler.workSheetSunRowFullActivity(WorksheetScreensTest.class, "x1", "x1", "x1", "x1", false, "x1", false).intent(c));
        screens.put(WorkSheetTableViewFullActivity.class, Bundler.workSheetTableViewFullActivity("x1", sheet, view, false, false, new WorkSheetFilterItem()).intent(c));
        screens.put(WorkSheetViewsListActivity.class, Bundler.workSheetViewsListActivity("x1", "x1", template, "x1", false, false, 0).intent(c));
        screens.put(WorksheetRecordBatchOperationActivity.class, Bundler.worksheetRecordBatchOperationActivity("x1", WorksheetScreensTest.class, "x1", new WorksheetRecordFilter(), 0, "x1", "x1", template, view, new ArrayList<>(), false, false).intent(c));
        screens.put(WorksheetRecordSearchActivity.class, Bundler.worksheetRecordSearchActivity("x1", WorksheetScreensTest.class, "x1", template, 0, view, "x1", false).intent(c));
        screens.put(WorksheetRecycleBinActivity.class, Bundler.worksheetRecycleBinActivity("x1", WorksheetScreensTest.class, "x1", new WorksheetRecordFilter(), 0, 0, "x1", template, "x1", view).intent(c));
        screens.put(WorkSheetAdminsActivity.class, Bundler.workSheetAdminsActivity(new ArrayList<>(), new ArrayList<>(), "x1", new SummaryRole(), 0, new SummaryRole(), new SummaryRole(), new ArrayList<>(), owner).intent(c));
        screens.put(WorkSheetMembersActivity.class, Bundler.workSheetMembersActivity(new ArrayList<>(), new ArrayList<>(), "x1", new SummaryRole(), 0, new SummaryRole(), new SummaryRole(), new ArrayList<>()).intent(c));
        screens.put(WorkSheetNoticeMembersActivity.class, Bundler.workSheetNoticeMembersActivity(new ArrayList<>(), "x1", new SummaryRole(), new SummaryRole(), new SummaryRole(), 0, new ArrayList<>()).intent(c));
        screens.put(WorksheetRecordShareActivity.class, Bundler.worksheetRecordShareActivity(WorksheetScreensTest.class, "x1", "x1", false).intent(c));
        screens.put(WorksheetShareActivity.class, Bundler.worksheetShareActivity(WorksheetScreensTest.class, "x1", "x1", false, "x1", "x1", "x1").intent(c));
        screens.put(WorksheetHintInfoActivity.class, Bundler.worksheetHintInfoActivity("x1").intent(c));
        screens.put(WorksheetRelateMoneyActivity.class, Bundler.worksheetRelateMoneyActivity(WorksheetScreensTest.class, "x1", new ArrayList<>(), "x1", "x1").intent(c));
        screens.put(WorksheetTimeDefaultActivity.class, Bundler.worksheetTimeDefaultActivity(WorksheetScreensTest.class, "x1", 0, "x1", 0).intent(c));
        screens.put(WorksheetTimeRangeDefaultActivity.class, Bundler.worksheetTimeRangeDefaultActivity(WorksheetScreensTest.class, "x1", 0, 0, "x1", "x1").intent(c));

        StringBuilder failures = new StringBuilder();
        for (Map.Entry<Class<? extends Activity>, Intent> screen : screens.entrySet()) {
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(screen.getKey(), screen.getValue());
            try {
                Activity activity = controller.setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                if (activity.isFinishing()) {
                    failures.append(screen.getKey().getSimpleName()).append(": finishing\n");
                }
                controller.pause().stop().destroy();
                shadowOf(Looper.getMainLooper()).idle();
            } catch (Throwable e) {
                failures.append(screen.getKey().getSimpleName()).append(": ").append(describe(e)).append('\n');
                // A screen that failed half way is closed so that its pending work doesn't fail the next one.
                try {
                    controller.destroy();
                } catch (Throwable ignored) {
                }
            }
        }
        assertFalse(failures.toString(), failures.length() > 0);
    }

    /** The group's records screen, its worksheet detail no longer held (the process ended since), closes instead of failing. */
    @Test
    public void groupRecordsWithoutTheirWorksheetDetailClose() {
        SignedIn.asTestUser();
        WorkSheetView view = new WorkSheetView();
        view.mFilterItems = new ArrayList<>();
        view.navGroups = new ArrayList<>(List.of(new WorkSheetViewNavGroup()));
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + "app1" + "g1", new WorksheetTemplateEntity());
        Activity group = Robolectric.buildActivity(WorkSheetGroupFilterRowListActivity.class, Bundler.workSheetGroupFilterRowListActivity("app1",
                new AppWorkSheet("g1"), view, new ArrayList<>(), false, false, new WorkSheetFilterItem())
                .intent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(group.isFinishing());
    }

    /**
     * Two people ask to join; the first, approved as a member, leaves the requests at the head of the list, so
     * the one request left shows as the request and the approved one as a member.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void approvingTheFirstRequestLeavesTheOtherShownAsTheRequest() throws Exception {
        SignedIn.asTestUser();
        StandInRequests server = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/worksheet/members");
        try {
            Context c = RuntimeEnvironment.getApplication();
            ArrayList<Contact> members = new ArrayList<>();
            for (String[] person : new String[][]{{"u1", "Alice"}, {"u2", "Bob"}}) {
                Contact member = new Contact();
                member.contactId = person[0];
                member.fullName = person[1];
                members.add(member);
            }
            SummaryRole normal = new SummaryRole();
            normal.roleId = "role3";
            normal.roleType = 3;
            SummaryRole admin = new SummaryRole();
            admin.roleId = "role2";
            admin.roleType = 2;
            Activity screen = Robolectric.buildActivity(WorkSheetMembersActivity.class,
                    Bundler.workSheetMembersActivity(members, new ArrayList<>(), "ws1", normal, 1, admin, new SummaryRole(),
                            new ArrayList<>(members)).mEntityName("Orders").intent(c)).setup().windowFocusChanged(true).get();
            settle(() -> requestNames(screen).size() == 2);
            assertEquals("[Carol, Dave]", requestNames(screen).toString());

            requestRow(screen, "Carol").findViewById(R.id.tv_agree).performClick();
            settle(() -> ShadowDialog.getLatestDialog() instanceof BottomSheet && ShadowDialog.getLatestDialog().isShowing());
            AbsListView sheet = first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), AbsListView.class);
            String asMember = screen.getString(R.string.set_as_member);
            for (int i = 0; i < sheet.getChildCount(); i++) {
                if (texts(sheet.getChildAt(i)).contains(asMember)) {
                    int position = sheet.getFirstVisiblePosition() + i;
                    sheet.performItemClick(sheet.getChildAt(i), position, sheet.getAdapter().getItemId(position));
                }
            }
            settle(() -> !server.to("/v1/Role/Add_User_To_Entity_Role_Batch").isEmpty() && requestNames(screen).size() == 1);
            assertEquals("[Dave]", requestNames(screen).toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void worksheetServicesStart() {
        SignedIn.asTestUser();
        Context c = RuntimeEnvironment.getApplication();
        Robolectric.buildService(WorkSheetAttachmentUploadService.class,
                Bundler.workSheetAttachmentUploadService().intent(c)).create().startCommand(0, 1).get();
        Service audio = Robolectric.buildService(AudioPlaybackService.class,
                new Intent(c, AudioPlaybackService.class)).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(audio).isStoppedBySelf());
    }

    /** The names on the laid-out rows that show a request to join (with its agree button). */
    private static List<String> requestNames(Activity screen) {
        List<String> names = new ArrayList<>();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View agree = row.findViewById(R.id.tv_agree);
            if (agree != null && agree.isShown() && row.getHeight() > 0) {
                names.add(((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            }
        }
        return names;
    }

    private static View requestRow(Activity screen, String name) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView shown = row.findViewById(R.id.tv_name);
            if (row.findViewById(R.id.tv_agree) != null && shown != null && name.contentEquals(shown.getText())) return row;
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static <T> T first(View view, Class<T> kind) {
        if (kind.isInstance(view)) return kind.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), kind);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String describe(Throwable e) {
        Throwable cause = e;
        while (cause.getCause() != null) cause = cause.getCause();
        StringBuilder where = new StringBuilder(cause.toString()).append(" @ ");
        StackTraceElement[] trace = cause.getStackTrace();
        for (StackTraceElement el : trace) {
            if (el.getClassName().startsWith("com.lorbedor")) { where.append(el); break; }
        }
        for (int i = 0; i < Math.min(3, trace.length); i++) where.append(" < ").append(trace[i]);
        return where.toString();
    }
}
