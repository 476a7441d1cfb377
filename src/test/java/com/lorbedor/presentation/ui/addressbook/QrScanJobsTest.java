package com.lorbedor.presentation.ui.addressbook;

import static com.lorbedor.StandInRequests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.image.ImageSelectorActivity;
import com.lorbedor.presentation.ui.preview.event.QRCodeScanResultEvent;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import in.workarounds.bundler.Bundler;

/** The invite page's scan: a QR code picked from the album is acted on once. */
@RunWith(RobolectricTestRunner.class)
public class QrScanJobsTest {

    private static final String GROUP_CODE = "http://127.0.0.1/group/g1";
    private static final String TEXT_CODE = "Meeting room 4";
    private static final String SOURCE = "/lowcode/api/v1/Invitation/Get_Qrcode_Source";
    /** The album's pictures, newest first. */
    private static String[] sAlbum;

    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();
    private StandInRequests mRequests;
    private Activity mScanner;
    private volatile int mReads;

    @Before
    public void setUp() throws Exception {
        SignedIn.asTestUser();
        mRequests = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/addressbook/qrscan");
        sAlbum = new String[] {qrPng(GROUP_CODE), qrPng(TEXT_CODE)};
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        // As the invite page's scan entry starts it: no search type, no mode.
        mScanner = Robolectric.buildActivity(QRCodeScannerActivity.class, Bundler.qRCodeScannerActivity().intent(app))
                .setup().get();
        MDEventBus.getBus().register(this);
    }

    /** Counts the codes read from the album, after the scanner (registered first) has taken each. */
    @Subscribe
    public void onRead(QRCodeScanResultEvent read) {
        mReads++;
    }

    @After
    public void tearDown() {
        mRequests.stop();
    }

    /** A group's code asks the server what it names and opens the group; the same code read again sends nothing. */
    @Test
    public void groupCodeOpensTheGroupOnce() throws Exception {
        pickFromAlbum(0);
        settle(() -> shadowOf(mScanner).peekNextStartedActivity() != null);
        assertTrue(mRequests.to(SOURCE).contains("project_id=" + GROUP_CODE));
        Intent group = shadowOf(mScanner).getNextStartedActivity();
        assertEquals(GroupDetailActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("g1", GroupDetailActivityBundler.parse(group).mGroupId());
        assertTrue(mScanner.isFinishing());

        // the album button takes one tap in RxViewUtil's interval
        long taken = System.currentTimeMillis();
        settle(() -> System.currentTimeMillis() - taken > RxViewUtil.CLICK_INTERVAL_MILLIS);
        pickFromAlbum(0);
        settle(() -> mReads == 2);
        StandInRequests.settleAll(() -> true);
        assertEquals(1, mRequests.to(SOURCE).split("\n").length);
        assertNull(shadowOf(mScanner).getNextStartedActivity());
    }

    /** A text that is no address shows the scan result, whose copy button copies it; nothing is asked of the server. */
    @Test
    public void textCodeShowsTheResultToCopy() throws Exception {
        pickFromAlbum(1);
        settle(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && mScanner.getString(R.string.scan_result).equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString()));
        MaterialDialog result = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        assertEquals(TEXT_CODE, result.getContentView().getText().toString());
        assertEquals(mScanner.getString(R.string.copy), result.getActionButton(DialogAction.POSITIVE).getText().toString());
        result.getActionButton(DialogAction.POSITIVE).performClick();
        ClipboardManager clipboard = (ClipboardManager) mScanner.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(TEXT_CODE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(mScanner.isFinishing());
        assertEquals("", mRequests.to(SOURCE));
    }

    /** Taps the album button, ticks the picture at this place in the album and taps done, as the user does. */
    private void pickFromAlbum(int picture) throws InterruptedException {
        mScanner.findViewById(R.id.iv_select_image).performClick();
        Intent picker = shadowOf(mScanner).getNextStartedActivity();
        assertEquals(ImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        Activity album = Robolectric.buildActivity(ImageSelectorActivity.class, picker).setup().get();
        RecyclerView grid = album.findViewById(R.id.rv_image_selector);
        settle(() -> grid.getChildCount() == sAlbum.length);
        grid.getChildAt(picture).performClick();
        album.findViewById(R.id.btn_image_selector_done).performClick();
    }

    /** A PNG of the QR code of this text, as a phone's album holds it. */
    private String qrPng(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        File png = mFolder.newFile();
        ImageIO.write(image, "png", png);
        return png.getPath();
    }

    /** The device's media store: the album's pictures. */
    public static class Album extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.toString().contains("images")) {
                for (int i = 0; i < sAlbum.length; i++) {
                    cursor.addRow(new Object[] {sAlbum[i], "qr" + i + ".png", 2000L - i, 1000L});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
