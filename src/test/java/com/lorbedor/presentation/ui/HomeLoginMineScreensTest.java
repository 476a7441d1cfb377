package com.lorbedor.presentation.ui;

import static com.lorbedor.StandInRequests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.JobIntentService;
import androidx.fragment.app.Fragment;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.service.OnBoardIntentService;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.OnBoardStatusUpdateEvent;
import com.lorbedor.presentation.ui.camera2.Camera2PicListPreviewActivity;
import com.lorbedor.presentation.ui.camera2.Camera2RecordActivity;
import com.lorbedor.presentation.ui.camera2.PhotoSticketConfigActivity;
import com.lorbedor.presentation.ui.cooperation.EditCooperationCardActivity;
import com.lorbedor.presentation.ui.cooperation.ExtendAppsActivity;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5;
import com.lorbedor.presentation.ui.cooperation.SetScheduleCategoryActivity;
import com.lorbedor.presentation.ui.cooperation.SetTaskCardViewContentActivity;
import com.lorbedor.presentation.ui.file.SelectFileWayActivity;
import com.lorbedor.presentation.ui.home.AppCategoryListH5Activity;
import com.lorbedor.presentation.ui.home.HomeAppGroupListActivity;
import com.lorbedor.presentation.ui.home.HomeGroupDetailActivity;
import com.lorbedor.presentation.ui.home.HomeTabsActivity;
import com.lorbedor.presentation.ui.home.OldHomeActivity;
import com.lorbedor.presentation.ui.hr.HRSuiteGuideActivity;
import com.lorbedor.presentation.ui.image.ImageSelectorActivity;
import com.lorbedor.presentation.ui.login.ChangePwdForFirstLoginActivityBundler;
import com.lorbedor.presentation.ui.login.CountrySelectActivity;
import com.lorbedor.presentation.ui.login.CreateOrJoinCompanyActivity;
import com.lorbedor.presentation.ui.login.GuideToContactActivity;
import com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivity;
import com.lorbedor.presentation.ui.login.LoginCertifyActivity;
import com.lorbedor.presentation.ui.login.PrivateApiHistoryActivity;
import com.lorbedor.presentation.ui.login.PrivateDeploySettingActivity;
import com.lorbedor.presentation.ui.login.RouterActivity;
import com.lorbedor.presentation.ui.map.LocationActivityBundler;
import com.lorbedor.presentation.ui.mine.InviteWorkmateActivityBundler;
import com.lorbedor.presentation.ui.other.DialogActivity;
import com.lorbedor.presentation.ui.preview.FilePreviewActivity2;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.share.ShareToLorbedorActivity;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import in.workarounds.bundler.Bundler;

/** Every screen of the home, login and mine part starts signed in, with its required arguments. */
@RunWith(RobolectricTestRunner.class)
public class HomeLoginMineScreensTest {

    @Test
    public void screensStartSignedInWithTheirArguments() {
        SignedIn.asTestUser();
        Context c = RuntimeEnvironment.getApplication();
        ArrayList<String> none = new ArrayList<>();
        ArrayList<PreviewImage> images = new ArrayList<>();
        images.add(new PreviewImage());
        Company company = new Company("company-1", "Company");
        WorkSheetView view = new WorkSheetView("view-1");
        view.mFilterItems = new ArrayList<>();
        ArrayList<String> photos = new ArrayList<>();
        photos.add("/missing/photo.jpg");
        WeakDataHolder.getInstance().saveData("preview_file", new PreviewFile());

        Map<Intent, Boolean> screens = new LinkedHashMap<>();
        screens.put(Bundler.workSheetViewDataSetActivity(new WorksheetTemplateEntity(), view,
                "project-1", "id-1", Activity.class, "app-1", "sheet-1").intent(c), false);
        screens.put(Bundler.camera2PicListPreviewActivity(photos, 0, 0, Activity.class, "id-1", 0, false, "sheet-1",
                new WorksheetTemplateControl()).intent(c), false);
        screens.put(Bundler.camera2RecordActivity(0, Activity.class, "id-1", 0).intent(c), false);
        screens.put(Bundler.registerActivity().intent(c), false);
        ShadowEnvironment.addExternalDir("sdcard");
        screens.put(Bundler.fileSelectActivity(new ArrayList<String>(), Activity.class, "id-1").intent(c), false);
        screens.put(Bundler.photoSticketConfigActivity().intent(c), false);
        screens.put(Bundler.editCooperationCardActivity("").intent(c), false);
        screens.put(Bundler.extendAppsActivity().intent(c), false);
        screens.put(Bundler.setScheduleCategoryActivity().intent(c), false);
        screens.put(Bundler.setTaskCardViewContentActivity().intent(c), false);
                screens.put(Bundler.selectFileWayActivity(none, Activity.class, "id-1").intent(c), false);
        screens.put(Bundler.appCategoryListH5Activity().intent(c), false);
        screens.put(Bundler.homeAppGroupListActivity(company).intent(c), false);
        screens.put(Bundler.homeGroupDetailActivity(company, new HomeAppGroup()).intent(c), false);
        screens.put(new Intent(c, OldHomeActivity.class), false);
        screens.put(new Intent(c, OldHomeActivity.class).putExtra("mTabIndex", HomeTabsActivity.TAB_APPS), false);
        // The home's "more" hands over the records it holds; with none the list loads them itself
        screens.put(Bundler.collectionListActivity(company, 11).recordCollectionList(null).intent(c), false);
        screens.put(Bundler.collectionListActivity(company, 14).recordCollectionList(null).intent(c), false);
        screens.put(Bundler.hRSuiteGuideActivity().intent(c), false);
        screens.put(Bundler.imageSelectorActivity(false, 9, true, Activity.class, "id-1").intent(c), false);
        screens.put(ChangePwdForFirstLoginActivityBundler.build().mAccountNum("user@example.com")
                .mOldPassword("secret").isFirstLogin(true).intent(c), false);
        screens.put(Bundler.countrySelectActivity().intent(c), false);
        screens.put(Bundler.createOrJoinCompanyActivity().intent(c), false);
        screens.put(Bundler.guideToContactActivity().intent(c), false);
        screens.put(Bundler.guideToSelectUserKindActivity().intent(c), false);
        screens.put(Bundler.loginCertifyActivity().intent(c), false);
        screens.put(Bundler.privateApiHistoryActivity().intent(c), false);
        screens.put(Bundler.privateDeploySettingActivity(true).intent(c), false);
        screens.put(new Intent(Intent.ACTION_VIEW, Uri.parse("lorbedor://kcshare")).setClass(c, RouterActivity.class), true); // routes on and closes
        screens.put(LocationActivityBundler.build().id("id-1").clazz(Activity.class).intent(c), false);
        screens.put(Bundler.companyCheckPendingListActivity("project-1").intent(c), false);
        screens.put(Bundler.companyInvitationActivity("company-1", "http://localhost/invite").intent(c), true); // hands on to the web page
        screens.put(Bundler.companyNetworkActivity().intent(c), false);
        screens.put(Bundler.createCompanyActivity(true).intent(c), false);
        screens.put(Bundler.createCompanySuccessActivity(company, true).intent(c), false);
        screens.put(Bundler.editCompanyCardActivity(0).intent(c), false);
        screens.put(Bundler.goToSystemNotifySettingActivity().intent(c), false);
        screens.put(InviteWorkmateActivityBundler.build().sourceId("company-1").clazz(Activity.class)
                .sourceName("Company").intent(c), false);
        screens.put(Bundler.joinCompanyActivity().intent(c), false);
        screens.put(Bundler.modifyEmailActivity(true).intent(c), false);
        screens.put(Bundler.modifyMobileActivity(true).intent(c), false);
        screens.put(Bundler.modifyPasswordActivity().intent(c), false);
        screens.put(Bundler.notificationConfigActivity().intent(c), false);
        screens.put(Bundler.ownPushTestActivity().intent(c), false);
        screens.put(Bundler.personalProfileActivity().intent(c), false);
        screens.put(Bundler.privacySettingActivity().intent(c), false);
        screens.put(Bundler.pushDescrptionActivity().intent(c), false);
        screens.put(Bundler.pushSettingsActivity().intent(c), false);
        screens.put(Bundler.safetySettingsConfigActivity().intent(c), false);
        screens.put(Bundler.securitySettingActivity().intent(c), false);
        screens.put(Bundler.selectDepartmentActivity("project-1", new ArrayList<>()).intent(c), false);
        screens.put(Bundler.selectJobsActivity("project-1", new ArrayList<>()).intent(c), false);
        screens.put(Bundler.systemSettingActivity().intent(c), false);
        screens.put(Bundler.addressDetailinfoActivity(31.2, 121.4, "Title", "Address", "gcj02").intent(c), false);
        screens.put(Bundler.apiSettingActivity().intent(c), false);
        screens.put(Bundler.companyListActivity(Activity.class, "id-1").intent(c), false);
        screens.put(Bundler.dialogActivity(0).intent(c), false);
        screens.put(Bundler.feedbackActivity().intent(c), false);
        screens.put(Bundler.onlyViewWebViewActivity("http://localhost/page").intent(c), false);
        screens.put(Bundler.richEditorActivity(Activity.class, "id-1", true).intent(c), false);
        screens.put(Bundler.richTextEditorActivity(Activity.class, "id-1", true).intent(c), false);
        screens.put(Bundler.videoPlayerActivity("http://localhost/video.mp4", "").intent(c), false);
        screens.put(Bundler.videoRecordActivity("id-1", Activity.class).intent(c), false);
        screens.put(Bundler.webViewActivity("http://localhost/page", Activity.class, "id-1").intent(c), false);
        screens.put(Bundler.filePreviewActivity(new PreviewFile(), 0).intent(c), false);
        screens.put(new Intent(c, FilePreviewActivity2.class), true);
        screens.put(Bundler.h5FilePreviewActivity(0).intent(c), false);
        screens.put(Bundler.iMGEditActivity(Uri.parse("file:///missing/a.png"), "/missing/b.png", new PreviewImage(), 0)
                .intent(c), true); // no image to edit: the editor closes
        screens.put(Bundler.imageAlbumActivity(Activity.class, "id-1", images).intent(c), false);
        screens.put(Bundler.imagePreviewActivity(images, 0, 0).intent(c), false);
        screens.put(Bundler.imagePreviewWithOriginSelectionActivity(images, 0, Activity.class, "id-1", 9, false)
                .intent(c), false);
        screens.put(Bundler.qRPreviewActivity("http://localhost/qr", "QR", 0).intent(c), false);
        screens.put(Bundler.attachmentUploadActivity(true, false).intent(c), false);
        screens.put(Bundler.searchActivity(0).intent(c), false);
        screens.put(Bundler.ambassadorActivity().intent(c), false);
        screens.put(Bundler.ambassadorRulerActivity().intent(c), false);
        screens.put(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hello")
                .setClass(c, ShareToLorbedorActivity.class), false);

        StringBuilder failures = new StringBuilder();
        for (Map.Entry<Intent, Boolean> screen : screens.entrySet()) {
            String name = screen.getKey().getComponent().getShortClassName();
            try {
                Activity activity = start(screen.getKey());
                shadowOf(Looper.getMainLooper()).idle();
                if (activity.isFinishing() != screen.getValue()) {
                    failures.append(name).append(" finishing=").append(activity.isFinishing()).append('\n');
                }
            } catch (Throwable e) {
                StringBuilder at = new StringBuilder();
                for (StackTraceElement el : rootCause(e).getStackTrace()) {
                    if (el.getClassName().startsWith("com.lorbedor")) {
                        at.append(" at ").append(el);
                        break;
                    }
                }
                failures.append(name).append(": ").append(rootCause(e)).append(at).append('\n');
            }
        }
        assertEquals("", failures.toString());
    }

    @Test
    public void addTaskDialogSpinnerShowsTheCompanies() {
        NewCooperationFragmentV5 cooperation = openCooperationTab();
        List<Company> companies = Arrays.asList(new Company("company-1", "First"), new Company("company-2", "Second"));
        cooperation.showAddTaskDialog(companies.get(0), companies);
        shadowOf(Looper.getMainLooper()).idle();

        Spinner spinner = ShadowDialog.getLatestDialog().findViewById(R.id.spinner);
        assertEquals("First", ((TextView) spinner.getSelectedView()).getText().toString());
        assertEquals("Second", ((TextView) spinner.getAdapter().getDropDownView(1, null, spinner)).getText().toString());
    }

    /** With no onboarding flag stored, the cooperation tab queues the status job; its answer ends the wait. */
    @Test
    public void cooperationTabQueuesTheOnboardStatusJob() throws Exception {
        // JobIntentService keeps each job's enqueuer, with the JobScheduler it first met, per process
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
        // the bus and the preferences are process-wide: an earlier test's flags or sticky answer would end the wait at once
        MDEventBus.getBus().removeStickyEvent(OnBoardStatusUpdateEvent.class);
        LorbedorApp.getInstance().getApplicationComponent().preferenceManager().clear();
        NewCooperationFragmentV5 cooperation = openCooperationTab();
        assertFalse(cooperation.mOnBoardUpdated);
        JobInfo job = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class).getPendingJob(1000);
        assertNotNull("onboard status job queued", job);
        assertEquals(OnBoardIntentService.class.getName(), job.getService().getClassName());

        // Nothing listens on the API port: the failed request still announces the end of the refresh
        Method handle = OnBoardIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        handle.setAccessible(true);
        handle.invoke(Robolectric.buildService(OnBoardIntentService.class).create().get(), new Intent());
        settle(() -> cooperation.mOnBoardUpdated);
        assertTrue(cooperation.mOnBoardUpdated);
    }

    private static NewCooperationFragmentV5 openCooperationTab() {
        SignedIn.asTestUser();
        Context c = RuntimeEnvironment.getApplication();
        OldHomeActivity home = Robolectric.buildActivity(OldHomeActivity.class, new Intent(c, OldHomeActivity.class)
                .putExtra("mTabIndex", HomeTabsActivity.TAB_COOPERATION)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NewCooperationFragmentV5 cooperation = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewCooperationFragmentV5) {
                cooperation = (NewCooperationFragmentV5) fragment;
            }
        }
        return cooperation;
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(
                intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Throwable rootCause(Throwable e) {
        while (e.getCause() != null && e.getCause() != e) {
            e = e.getCause();
        }
        return e;
    }
}
