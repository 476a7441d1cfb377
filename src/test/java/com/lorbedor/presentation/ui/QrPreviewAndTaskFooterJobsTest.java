package com.lorbedor.presentation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.presentation.ui.preview.FilePreviewActivity;
import com.lorbedor.presentation.ui.preview.QRPreviewActivity;
import com.lorbedor.presentation.ui.task.CommonProjectActivity;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyActivity;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import in.workarounds.bundler.Bundler;

/** The QR preview's code, the file preview of an attached local file, the task footer's rows. */
@RunWith(RobolectricTestRunner.class)
public class QrPreviewAndTaskFooterJobsTest {

    private StandInRequests mStandIn;

    @Before
    public void setUp() throws Exception {
        SignedIn.asTestUser();
        mStandIn = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/taskfooter");
    }

    @After
    public void tearDown() {
        mStandIn.stop();
    }

    private static boolean laidOut(View view) {
        return view != null && view.isShown() && view.getHeight() > 0;
    }

    /** A group's QR code, opened as the group settings open it, shows at the image's laid-out size. */
    @Test
    public void qrPreviewShowsTheCode() throws Exception {
        Activity preview = Robolectric.buildActivity(QRPreviewActivity.class,
                Bundler.qRPreviewActivity("http://127.0.0.1/group/g1", "Design team", QRPreviewActivity.QRType.GROUP)
                        .intent(RuntimeEnvironment.getApplication())).setup().get();
        ImageView code = preview.findViewById(R.id.iv_qrcode);
        StandInRequests.settle(() -> code.getDrawable() instanceof BitmapDrawable);
        // Encoded at the view's laid-out size, not at the code's bare module count.
        int width = ((BitmapDrawable) code.getDrawable()).getBitmap().getWidth();
        assertTrue(laidOut(code));
        assertEquals(code.getWidth(), width);
        assertTrue(width >= 100 * preview.getResources().getDisplayMetrics().density);
    }

    /** The texts shown in the tree under view. */
    private static String shownTexts(View view) {
        if (!view.isShown()) return "";
        StringBuilder texts = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(shownTexts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** The user's own markdown file, tapped on the task's attachment screen, shows its text in the file preview and no refusal. */
    @Test
    public void localMarkdownFileShowsItsContent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File notes = new File(app.getFilesDir(), "notes.md");
        Files.write(notes.toPath(), "# Agenda\n- budget".getBytes("UTF-8"));
        AttachmentUploadInfo file = new AttachmentUploadInfo(notes.getPath());
        file.status = 1;
        // as the task's check list starts it
        Activity attachments = Robolectric.buildActivity(AttachmentUploadActivity.class, Bundler.attachmentUploadActivity(true, true)
                .mUploadedList(new ArrayList<>(Collections.singletonList(file))).mTaskId("t1")
                .mClass(NewTaskDetailCheckListActivity.class).intent(app)).setup().visible().get();
        RecyclerView rows = attachments.findViewById(R.id.recycler_view);
        StandInRequests.settle(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        Intent started = shadowOf(attachments).getNextStartedActivity();
        assertEquals(FilePreviewActivity.class.getName(), started.getComponent().getClassName());
        Activity preview = Robolectric.buildActivity(FilePreviewActivity.class, started).setup().visible().get();
        WebView content = preview.findViewById(R.id.markdown_view);
        StandInRequests.settle(content::isShown);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("- budget"));
        String shown = shownTexts(preview.getWindow().getDecorView());
        assertFalse(shown, shown.contains("You have no permission"));
    }

    /** A company's projects end with a tappable "more" entry that expands the archived, hidden and unlinked rows. */
    @Test
    public void taskFooterExpandsAndOpensTheArchivedProjects() throws Exception {
        Activity projects = Robolectric.buildActivity(ProjectOfCompanyActivity.class,
                Bundler.projectOfCompanyActivity("Company", "c1", true).intent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = projects.findViewById(R.id.rv_project);
        StandInRequests.settle(() -> list.getChildCount() == 3 && laidOut(projects.findViewById(R.id.view_more)));
        // Both projects, then the footer.
        assertEquals(3, list.getChildCount());
        View more = projects.findViewById(R.id.view_more);
        assertTrue(laidOut(more));
        assertEquals(projects.getString(R.string.more), ((TextView) more).getText().toString());
        assertFalse(laidOut(projects.findViewById(R.id.rl_frag_task_filed)));

        more.performClick();
        StandInRequests.settle(() -> laidOut(projects.findViewById(R.id.rl_frag_task_filed)));
        assertTrue(laidOut(projects.findViewById(R.id.rl_frag_task_filed)));
        assertTrue(laidOut(projects.findViewById(R.id.rl_frag_task_hidden)));
        assertTrue(laidOut(projects.findViewById(R.id.rl_frag_task_unlinked)));
        assertFalse(laidOut(projects.findViewById(R.id.view_more)));

        projects.findViewById(R.id.rl_frag_task_filed).performClick();
        assertEquals(CommonProjectActivity.class.getName(),
                shadowOf(projects).getNextStartedActivity().getComponent().getClassName());
    }
}
