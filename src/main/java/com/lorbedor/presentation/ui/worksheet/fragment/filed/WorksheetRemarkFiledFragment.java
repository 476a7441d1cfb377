/*
 * Edits the rich-text remark of a worksheet template control. The fragment shows the stored HTML
 * in a local page inside a WebView, as plain preview text, or shows a hint when the remark is
 * empty. Tapping the content or the edit link opens a rich text editor activity keyed by this
 * class and mId. The edited HTML comes back as an event bus message, which replaces
 * mTemplateControl.mDataSource and refreshes all three views. The bus registration made in
 * initInjector is undone in onDestroy.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.io.UnsupportedEncodingException;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorksheetRemarkFiledFragment extends BaseFiledFragment {

    /**
     * Filled from the fragment arguments. mTemplateControl is dereferenced without checks
     * throughout, so it must be supplied.
     */
    Class mClass;
    String mId;
    WorksheetTemplateControl mTemplateControl;

    TextView mEtRemark;
    WebView mReEditor;
    LinearLayout mLlContent;
    TextView mTvEdit;

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.remark);
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Registering here lets the fragment receive the editor result even while it is in the
        // background, and it is paired with the unregister in onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering when the fragment goes away keeps the bus from calling a destroyed
        // fragment.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void setView() {
        super.setView();
        mLlValue.setVisibility(View.GONE);
        initWebView();
        refreshRemakrPreviewValue();
        refreshHintOrWebViewShow();
        initClick();
    }

    /**
     * Both views start the same editor request. The class and mId passed as the routing key are
     * what onEventRichEditorResult later checks, so these must match.
     */
    private void initClick() {
        RxViewUtil.clicks(mLlContent).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.richTextEditorActivity(WorksheetRemarkFiledFragment.class, mId, true)
                        .mIntoEditMode(true)
                        .mContent(mTemplateControl.mDataSource)
                        .mControlId(mTemplateControl.mControlId)
                        .mControlName(mTemplateControl.mControlName)
                        .start(getActivity());
            }
        });
        RxViewUtil.clicks(mTvEdit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.richTextEditorActivity(WorksheetRemarkFiledFragment.class, mId, true)
                        .mIntoEditMode(true)
                        .mContent(mTemplateControl.mDataSource)
                        .mControlId(mTemplateControl.mControlId)
                        .mControlName(mTemplateControl.mControlName)
                        .start(getActivity());
            }
        });
    }

    @Subscribe
    public void onEventRichEditorResult(EventRichEditorResult event) {
        // Only a result addressed to this class and mId is taken, so other editors' results on the
        // shared bus are ignored.
        if (event.check(WorksheetRemarkFiledFragment.class, mId)) {
            // The new HTML replaces the control's data source, and then the visibility, the
            // WebView content and the preview are each refreshed from it.
            mTemplateControl.mDataSource = event.mContent;
            refreshHintOrWebViewShow();
            refreshWebViewContent();
            refreshRemakrPreviewValue();
        }
    }

    /**
     * Image markup is first replaced with image names by ImageUtil, and the result is rendered as
     * styled text through Html.fromHtml.
     */
    private void refreshRemakrPreviewValue() {
        // If the content is cleared to empty, the preview text is cleared too.
        if (!TextUtils.isEmpty(mTemplateControl.mDataSource)) {
            String htmlText = ImageUtil.replaceImageTextWithImageName(mTemplateControl.mDataSource);
            mTvValuePreview.setText(Html.fromHtml(htmlText));
        } else {
            mTvValuePreview.setText("");
        }
    }

    /**
     * Only the local asset page is loaded here. The content is pushed later by
     * refreshWebViewContent, once MyWebViewClient reports that the page has finished.
     */
    private void initWebView() {
        mReEditor.setWebViewClient(new WorksheetRemarkFiledFragment.MyWebViewClient());
        mReEditor.setWebChromeClient(new WorksheetRemarkFiledFragment.MyWebChromeClient());
        mReEditor.getSettings().setJavaScriptEnabled(true);
        mReEditor.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mReEditor.getSettings().setLoadWithOverviewMode(true);
        mReEditor.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mReEditor.getSettings().setDatabaseEnabled(true);
        mReEditor.loadUrl("file:///android_asset/index.html");
    }

    private void refreshWebViewContent() {
        String content = mTemplateControl.mDataSource;
        String origin = mTemplateControl.mDataSource;
        try {
            // The HTML is sent as Base64 with NO_WRAP. That alphabet has no quotes or line breaks,
            // so any content fits inside the single-quoted JavaScript argument. Empty content
            // sends an empty string.
            String url = "javascript:getTokenAndHtml('YOUR_UPLOAD_TOKEN','" + (!TextUtils.isEmpty(content) ? Base64.encodeToString(content.getBytes("UTF-8"), Base64.NO_WRAP) : "") + "')";
            // The WebView field is null once the view is unbound, and a late call then does
            // nothing.
            if (mReEditor != null) {
                mReEditor.loadUrl(url);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty content shows only the hint. Non-empty content shows the WebView and the edit link and
     * hides the hint.
     */
    private void refreshHintOrWebViewShow() {
        if (TextUtils.isEmpty(mTemplateControl.mDataSource)) {
            mEtRemark.setVisibility(View.VISIBLE);
            mReEditor.setVisibility(View.GONE);
            mTvEdit.setVisibility(View.GONE);
        } else {
            mEtRemark.setVisibility(View.GONE);
            mReEditor.setVisibility(View.VISIBLE);
            mTvEdit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The hint view gets the raw HTML only when content exists, and an empty source leaves its
        // layout text in place.
        if (!TextUtils.isEmpty(mTemplateControl.mDataSource)) {
            mEtRemark.setText(mTemplateControl.mDataSource);
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    public String getDefaultFiledValue() {
        // Unlike the related field, this field reports a null default value.
        return null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_remark;
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    /**
     * Handles navigation for the editor WebView and pushes the remark into the page once it has
     * loaded.
     */
    public class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation the page requests opens in a separate web view activity. Returning
            // true stops the editor page from being replaced.
            Bundler.webViewActivity(url, WorksheetRemarkFiledFragment.class, "")
                    .start(getActivity());
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Content is injected only after the page has loaded, since getTokenAndHtml is defined
            // by that page.
            WorksheetRemarkFiledFragment.this.refreshWebViewContent();
        }
    }

    public class MyWebChromeClient extends WebChromeClient {

        /**
         * Console messages get the default handling.
         */
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }
    }
}
