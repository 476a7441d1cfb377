package com.lorbedor.domain.interactor.qiniu;

import static com.lorbedor.StandInRequests.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadedInfoFile;
import com.lorbedor.data.di.module.ApiServiceModule;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.file.models.FileInfo;
import com.lorbedor.presentation.ui.knowledge.KcSelectLocalFileActivity;
import com.lorbedor.presentation.ui.knowledge.NodeListActivity;
import com.lorbedor.presentation.ui.knowledge.TransmissionCenterActivity;
import com.lorbedor.presentation.ui.knowledge.UploadedFragment;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadService;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;
import com.lorbedor.presentation.ui.post.PostListFragment;
import com.lorbedor.presentation.ui.post.SelectPostRangeActivity;
import com.dalteza.utils.FileUtil;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.stream.Stream;

import apiserver.ApiServer;
import in.workarounds.bundler.Bundler;

/**
 * Uploads go to the deployment's upload address (the LCP default, on the API stand-in), where the
 * storage stand-in keeps them under the key of the token answer (Qiniu/GetTokenBatch).
 */
@RunWith(RobolectricTestRunner.class)
public class UploadToDeploymentTest {

    private static final String STORED = "lorbedor-files/files/2026/12/0f3c9a";

    @Rule
    public TemporaryFolder mTemp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // The app keeps one Retrofit per process; an earlier test in this JVM may have left it on its own server.
        Field retrofit = ApiServiceModule.class.getDeclaredField("sRetrofitInstance");
        retrofit.setAccessible(true);
        retrofit.set(null, null);
    }

    /** A file picked in the knowledge centre is uploaded, shown as uploaded, and downloads back the same. */
    @Test
    public void aKnowledgeUploadReachesTheStandInAndDownloadsBack() throws Exception {
        SignedIn.asTestUser();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("sdcard");
        // A mounted storage with free space, which a download needs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        byte[] bytes = "Quarterly report: sales up, costs down.\n".getBytes(StandardCharsets.UTF_8);
        Files.write(new File(Environment.getExternalStorageDirectory(), "report.txt").toPath(), bytes);
        File data = dataFolder();
        ApiServer server = new ApiServer(data).start();
        try {
            Robolectric.buildActivity(NodeListActivity.class, Bundler.nodeListActivity(0)
                    .rootNode(new Node("folder-1", "Folder")).editable(true).intent(app)).setup();
            Activity picker = Robolectric.buildActivity(KcSelectLocalFileActivity.class,
                    Bundler.kcSelectLocalFileActivity(NodeListActivity.class, null).intent(app)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            ListView files = picker.findViewById(R.id.list_view);
            for (int i = 0; i < files.getCount(); i++) {
                if (((FileInfo) files.getItemAtPosition(i)).getName().equals("report.txt")) {
                    files.performItemClick(files.getChildAt(i - files.getFirstVisiblePosition()), i, i);
                }
            }
            picker.findViewById(R.id.btn_submit).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            Intent upload = shadowOf(app).getNextStartedService();
            ServiceController<DownloadUploadService> service =
                    Robolectric.buildService(DownloadUploadService.class, upload).create().startCommand(0, 1);
            File stored = new File(data, STORED);
            settle(() -> service.get().mAlreadyUploadList.size() == 1);
            assertArrayEquals(bytes, Files.readAllBytes(stored.toPath()));

            // The uploaded tab reads the finished uploads that the service saves, at most every half second.
            settle(() -> {
                UploadedInfoFile saved = SQLite.select().from(UploadedInfoFile.class).querySingle();
                return saved != null && saved.content != null && saved.content.contains("report.txt");
            });
            ActivityController<TransmissionCenterActivity> centerScreen = Robolectric.buildActivity(
                    TransmissionCenterActivity.class, Bundler.transmissionCenterActivity().intent(app)).setup();
            FragmentActivity center = centerScreen.get();
            shadowOf(Looper.getMainLooper()).idle();
            ((ViewPager) center.findViewById(R.id.view_pager)).setCurrentItem(1);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView uploaded = null;
            for (Fragment page : center.getSupportFragmentManager().getFragments()) {
                if (page instanceof UploadedFragment) {
                    uploaded = page.getView().findViewById(R.id.recycler_view);
                }
            }
            RecyclerView rows = uploaded;
            settle(() -> rows.getChildCount() > 0);
            TextView name = rows.getChildAt(0).findViewById(R.id.tv_file);
            assertEquals("report.txt", name.getText().toString());
            TextView finished = rows.getChildAt(0).findViewById(R.id.tv_progress_file_size);
            assertEquals(service.get().mAlreadyUploadList.get(0).finishTime, finished.getText().toString());
            assertTrue(rows.getChildAt(0).getHeight() > 0);
            centerScreen.pause().stop().destroy();

            // Downloading the node that the upload added, as the file preview does, brings back the bytes.
            ArrayList<DownloadInfo> downloads = new ArrayList<>();
            downloads.add(new DownloadInfo(service.get().mAlreadyUploadList.get(0).node));
            service.withIntent(Bundler.downloadUploadService().toDownloadInfos(downloads).intent(app)).startCommand(0, 2);
            settle(() -> service.get().mAlreadyDownloadList.size() == 1);
            assertArrayEquals(bytes, Files.readAllBytes(new File(FileUtil.getDownloadDir(app), "report.txt").toPath()));
        } finally {
            server.stop();
        }
    }

    /** Downloads that fail give up their places, so a download queued behind three failed ones still runs. */
    @Test
    public void aDownloadQueuedBehindFailedOnesStillRuns() throws Exception {
        SignedIn.asTestUser();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("sdcard");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        byte[] bytes = "Minutes of the planning meeting.\n".getBytes(StandardCharsets.UTF_8);
        File data = dataFolder();
        File stored = new File(data, STORED);
        Files.createDirectories(stored.getParentFile().toPath());
        Files.write(stored.toPath(), bytes);
        ApiServer server = new ApiServer(data).start();
        try {
            // Three files whose address answers nothing (no server on port 1), then one that is there.
            ArrayList<DownloadInfo> downloads = new ArrayList<>();
            for (int i = 1; i <= 3; i++) {
                Node gone = new Node("node-gone-" + i, "gone-" + i + ".txt");
                gone.file_path = "http://127.0.0.1:1/" + STORED;
                gone.size = bytes.length;
                downloads.add(new DownloadInfo(gone));
            }
            Node node = new Node("node-7", "minutes.txt");
            node.file_path = "http://127.0.0.1:" + System.getProperty(ApiServer.PORT_PROPERTY, ApiServer.DEFAULT_PORT)
                    + "/" + STORED;
            node.size = bytes.length;
            DownloadInfo there = new DownloadInfo(node);
            downloads.add(there);
            ServiceController<DownloadUploadService> service = Robolectric.buildService(DownloadUploadService.class,
                    Bundler.downloadUploadService().toDownloadInfos(downloads).intent(app)).create().startCommand(0, 1);
            settle(() -> service.get().mAlreadyDownloadList.contains(there));
            assertTrue(service.get().mAlreadyDownloadList.contains(there));
            assertArrayEquals(bytes, Files.readAllBytes(new File(FileUtil.getDownloadDir(app), "minutes.txt").toPath()));
        } finally {
            server.stop();
        }
    }

    /** A picture added to a new post is uploaded to the stand-in; the post can then be sent on. */
    @Test
    public void aPostPictureReachesTheStandIn() throws Exception {
        SignedIn.asTestUser();
        Application app = RuntimeEnvironment.getApplication();
        File picture = mTemp.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File data = dataFolder();
        ApiServer server = new ApiServer(data).start();
        try {
            // As the post list starts it with the pictures picked in their original size.
            ArrayList<ImageFile> images = new ArrayList<>();
            images.add(new ImageFile(picture.getPath(), picture.getName(), picture.lastModified(), picture.length(), true));
            Activity post = Robolectric.buildActivity(NewSendPostActivity.class,
                    Bundler.newSendPostActivity(1, null, null, PostListFragment.class).mSelectedImageFileList(images)
                            .intent(app)).setup().get();
            File stored = new File(data, STORED);
            settle(() -> stored.length() == picture.length());
            assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(stored.toPath()));
            // With the picture uploaded, sending goes on to choose where the post goes.
            settle(() -> {
                shadowOf(post).clickMenuItem(R.id.menu_finish);
                return shadowOf(post).peekNextStartedActivity() != null;
            });
            assertEquals(SelectPostRangeActivity.class.getName(),
                    shadowOf(post).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    /** A picture whose upload fails (its file is gone) leaves the next picture of the post to be uploaded. */
    @Test
    public void aFailedPictureUploadLetsTheNextOneGo() throws Exception {
        SignedIn.asTestUser();
        Application app = RuntimeEnvironment.getApplication();
        File gone = mTemp.newFile("gone.png");
        File picture = mTemp.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File data = dataFolder();
        ApiServer server = new ApiServer(data).start();
        try {
            ArrayList<ImageFile> images = new ArrayList<>();
            images.add(new ImageFile(gone.getPath(), gone.getName(), gone.lastModified(), 1, true));
            images.add(new ImageFile(picture.getPath(), picture.getName(), picture.lastModified(), picture.length(), true));
            assertTrue(gone.delete());
            Robolectric.buildActivity(NewSendPostActivity.class,
                    Bundler.newSendPostActivity(1, null, null, PostListFragment.class).mSelectedImageFileList(images)
                            .intent(app)).setup();
            File stored = new File(data, STORED);
            settle(() -> stored.length() == picture.length());
            assertTrue("the second picture was not uploaded", stored.exists());
            assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(stored.toPath()));
        } finally {
            server.stop();
        }
    }

    /**
     * A copy of the test's data folder, which the storage stand-in writes into, its addresses on the stand-in's
     * port (the data names it {port}).
     */
    private File dataFolder() throws IOException {
        Path from = Paths.get("src/test/resources/com/lorbedor/domain/interactor/qiniu/api");
        Path to = mTemp.newFolder("api").toPath();
        String port = System.getProperty(ApiServer.PORT_PROPERTY, ApiServer.DEFAULT_PORT);
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                if (Files.isRegularFile(path)) {
                    Files.createDirectories(to.resolve(from.relativize(path)).getParent());
                    String text = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
                    Files.write(to.resolve(from.relativize(path)), text.replace("{port}", port).getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        return to.toFile();
    }
}
