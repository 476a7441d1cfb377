package com.lorbedor.presentation.ui.home;

import static com.lorbedor.StandInRequests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.data.net.common.NetConstant;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import in.workarounds.bundler.Bundler;

/** The app library page, as the home screen's "app library" entry opens it. */
@RunWith(RobolectricTestRunner.class)
public class AppLibraryWebJobsTest {

    private Activity mLibrary;
    private WebView mWebView;
    private WebViewClient mClient;

    @Before
    public void start() throws Exception {
        SignedIn.asTestUser();
        mLibrary = Robolectric.buildActivity(AppCategoryListH5Activity.class,
                Bundler.appCategoryListH5Activity().intent(RuntimeEnvironment.getApplication())).setup().get();
        mWebView = mLibrary.findViewById(R.id.webView);
        settle(() -> mWebView.getWebViewClient() != null);
        mClient = mWebView.getWebViewClient();
    }

    /** A link to another site opens in the browser; a link within the library stays in the page. */
    @Test
    public void linksOffTheLibraryOpenInTheBrowser() throws Exception {
        assertFalse(mClient.shouldOverrideUrlLoading(mWebView, NetConstant.getAppLibraryUrl() + "?category=2"));
        assertNull(shadowOf(mLibrary).getNextStartedActivity());

        assertTrue(mClient.shouldOverrideUrlLoading(mWebView, "https://example.org/guide"));
        Intent started = shadowOf(mLibrary).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.org/guide", started.getDataString());
    }

    /** A page whose certificate is invalid is not loaded, whichever button the user taps. */
    @Test
    public void invalidCertificateIsCancelledOnContinue() throws Exception {
        final StringBuilder answers = new StringBuilder();
        mClient.onReceivedSslError(mWebView, new SslErrorHandler() {
            @Override
            public void proceed() {
                answers.append("proceed");
            }

            @Override
            public void cancel() {
                answers.append("cancel");
            }
        }, null);
        settle(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(mLibrary.getString(R.string._continue),
                dialog.getActionButton(DialogAction.POSITIVE).getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("cancel", answers.toString());
    }
}
