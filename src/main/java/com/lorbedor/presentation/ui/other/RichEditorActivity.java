/*
 * Shows a description taken from the launching intent as read-only HTML in a WebView. When editing
 * is allowed, the user can switch to a RichEditor with a formatting toolbar, and the result is
 * sent back over the event bus. Bundler fills the fields and ButterKnife fills the views. setView
 * then wires the title, placeholder, toolbar and WebView, and initData pushes the same content
 * into the editor. mContent is the shared state: it seeds both views, every editor text change
 * overwrites it, and the finish menu item posts it with mClass, mId and mControlId. Destroying the
 * screen for any reason posts a close event.
 */
package com.lorbedor.presentation.ui.other;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.event.EventCloseRichEditor;
import com.lorbedor.presentation.ui.other.view.IRichEditorView;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivity;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;

import jp.wasabeef.richeditor.RichEditor;

import rx.functions.Action1;

public class RichEditorActivity extends BaseActivityV2 implements IRichEditorView {

    ImageButton mIbBold;
    ImageButton mIbItalic;
    ImageButton mIbUnderline;
    ImageButton mIbHeading1;
    ImageButton mIbHeading2;
    ImageButton mIbHeading3;
    ImageButton mIbHeading4;
    ImageButton mIbHeading5;
    ImageButton mIbHeading6;
    ImageButton mIbTxtColor;
    ImageButton mIbAlignLeft;
    ImageButton mIbAlignCenter;
    ImageButton mIbAlignRight;
    ImageButton mIbInsertLink;
    RichEditor mReEditor;
    View mVSpace;
    HorizontalScrollView mHsvController;
    ImageView mIvCover;
    WebView mWebView;


    /**
     * Passed in by the launcher. It picks the fallback title and is echoed back unchanged in
     * EventRichEditorResult.
     */
    Class mClass;
    String mId; // 详情ID
    /**
     * Current HTML. It starts as the injected content, is replaced on every editor text change,
     * and is what the finish item sends. The WebView loads it only once, in initWebView.
     */
    String mContent;
    /**
     * Gates the edit menu and picks the placeholder text. It stays false when the intent lacks the
     * key, because Parser.into leaves the field at its default.
     */
    boolean mCanEdit; // 是否可编辑
    String mControlId;
    String mControlName; // 控件名称

    private boolean mIsEditing;

    /**
     * Assigned only when mCanEdit is true, because the menu is only inflated then.
     */
    private MenuItem mMenuEditItem;
    private MenuItem mMenuFinishItem;

    @Override
    protected void initInjector() {
        // Fills mClass, mId, mContent, mCanEdit, mControlId and mControlName from the launching
        // intent's extras. Keys that are absent leave a field at its default of null or false.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // Starts in read-only mode: focus is cleared here, and switchEditable(false) below hides
        // the editor behind the WebView.
        mReEditor.clearFocusEditor();
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        // The title comes from the control name when it is non-empty. Otherwise it falls back to
        // the project description text if the caller class is ProjectDetailInfoActivity, and to
        // the task description text for any other caller, including a null mClass.
        if (!TextUtils.isEmpty(mControlName)) {
            setTitle(mControlName);
        } else {
            if (RichEditorActivity.this.mClass == ProjectDetailInfoActivity.class) {
                setTitle(R.string.task_project_description);
            } else {
                setTitle(R.string.task_description);
            }
        }
        // Loads mContent as it is at this moment. Later edits never refresh the WebView, which
        // stays hidden while editing anyway.
        initWebView();
        switchEditable(false);
        // Editable screens invite the user to add a description; read-only ones say none was
        // added.
        mReEditor.setPlaceholder(mCanEdit ? res().getString(R.string.add_description) : res().getString(R.string.not_add_description));
        mReEditor.setEditorBackgroundColor(Color.TRANSPARENT);
        mReEditor.setBackgroundColor(Color.TRANSPARENT);
        mReEditor.setTextBackgroundColor(Color.TRANSPARENT);
        mReEditor.setDrawingCacheBackgroundColor(Color.TRANSPARENT);
        // Keeps mContent in step with the editor, so the finish item always sends the latest HTML
        // rather than the injected original.
        mReEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                mContent = text;
            }
        });
        // Each toolbar button sends one formatting command to the editor. The heading buttons
        // below pass levels 1 to 6.
        RxViewUtil.clicks(mIbBold).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setBold();
            }
        });
        RxViewUtil.clicks(mIbItalic).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setItalic();
            }
        });
        RxViewUtil.clicks(mIbUnderline).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setUnderline();
            }
        });
        RxViewUtil.clicks(mIbHeading1).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setHeading(1);
            }
        });
        RxViewUtil.clicks(mIbHeading2).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setHeading(2);
            }
        });
        RxViewUtil.clicks(mIbHeading3).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setHeading(3);
            }
        });
        RxViewUtil.clicks(mIbHeading4).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setHeading(4);
            }
        });
        RxViewUtil.clicks(mIbHeading5).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setHeading(5);
            }
        });
        RxViewUtil.clicks(mIbHeading6).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setHeading(6);
            }
        });
        RxViewUtil.clicks(mIbTxtColor).subscribe(new Action1<Void>() {
            // Per-subscription toggle: the first click sets red, the second black, the third red
            // again. It counts clicks and does not read the color actually at the cursor.
            boolean isChanged;

            @Override
            public void call(Void aVoid) {
                mReEditor.setTextColor(isChanged ? Color.BLACK : Color.RED);
                isChanged = !isChanged;
            }
        });
        RxViewUtil.clicks(mIbAlignLeft).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setAlignLeft();
            }
        });
        RxViewUtil.clicks(mIbAlignCenter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setAlignCenter();
            }
        });
        RxViewUtil.clicks(mIbAlignRight).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setAlignRight();
            }
        });
        RxViewUtil.clicks(mIbInsertLink).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens an input dialog prefilled with the http scheme. Empty input is not
                // allowed, per the false argument.
                new DialogBuilder(RichEditorActivity.this)
                        .title(R.string.insert_link)
                        .input("", "http://", false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                String link = input.toString();
                                // Needs http or https plus at least one character after the
                                // slashes, so the bare prefilled scheme is rejected with a toast.
                                // A valid link is inserted with the URL also used as its visible
                                // text.
                                if (link.matches("http(s)?://.+")) {
                                    mReEditor.insertLink(link, link);
                                } else {
                                    util().toastor().showToast(R.string.not_link);
                                }
                            }
                        })
                        .show();
            }
        });
        // Hides the keyboard again 100 ms after setup, in addition to the hides in onPause and
        // onResume.
        mReEditor.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyBoardUtils.hideKeyboard(mReEditor);
            }
        }, 100);
    }

    private void initWebView() {
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        refreshWebViewContent();
    }

    private void refreshWebViewContent() {
        // Loading with a base URL takes the HTML as it is, without URI escaping, and the encoding
        // argument tells the WebView to read it as UTF-8. A null description is shown as empty.
        mWebView.loadDataWithBaseURL(null, mContent == null ? "" : mContent, "text/html", "UTF-8", null);
    }

    /**
     * Sends every link tap in the read-only view to a separate web view screen. Returning true
     * stops this WebView from navigating away from the description.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Bundler.webViewActivity(url, RichEditorActivity.class, "").start(RichEditorActivity.this);
            return true;
        }
    }

    @Override
    protected void initData() {
        // Gives the editor the same injected content the WebView shows, so entering edit mode
        // starts from it.
        renderContent(mContent);
    }

    @Override
    public void renderContent(String richContent) {
        // A null description is replaced with an empty string before it reaches the editor.
        if (richContent == null) {
            mReEditor.setHtml("");
            return;
        }
        mReEditor.setHtml(richContent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Without edit permission no menu is inflated, so neither edit nor finish can ever be
        // selected.
        if (mCanEdit) {
            getMenuInflater().inflate(R.menu.menu_rich_editor, menu);
            mMenuEditItem = menu.findItem(R.id.menu_rich_editor_edit);
            mMenuFinishItem = menu.findItem(R.id.menu_rich_editor_finish);
            mMenuFinishItem.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Enters edit mode one way: it swaps the edit item for finish, shows the toolbar,
            // reveals and focuses the editor, and raises the keyboard. No item switches back to
            // read-only.
            case R.id.menu_rich_editor_edit:
                mMenuFinishItem.setVisible(true);
                mMenuEditItem.setVisible(false);
                mHsvController.setVisibility(View.VISIBLE);
                switchEditable(true);
                KeyBoardUtils.showKeyboard(mReEditor);
                break;
            case R.id.menu_rich_editor_finish:
                // Posts the result with the latest mContent and the caller's identifiers, then
                // closes the screen.
                MDEventBus.getBus().post(new EventRichEditorResult(mClass, mId, mContent, mControlId));
                finishView();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows exactly one of the two views: the WebView when read-only, the editor when editable.
     * Focusability and the enabled state follow, so a hidden editor cannot take input.
     */
    private void switchEditable(boolean editable) {
        mWebView.setVisibility(!editable ? View.VISIBLE : View.GONE);
        mReEditor.setVisibility(editable ? View.VISIBLE : View.GONE);
        mReEditor.setFocusable(editable);
        mReEditor.setFocusableInTouchMode(editable);
        mReEditor.setEnabled(editable);
        if (editable) {
            mReEditor.focusEditor();
        } else {
            mReEditor.clearFocusEditor();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is hidden on both pause and resume, so returning to the screen never
        // reopens it on its own.
        KeyBoardUtils.hideKeyboard(mReEditor);
    }

    @Override
    protected void onResume() {
        super.onResume();
        KeyBoardUtils.hideKeyboard(mReEditor);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, whether the user tapped finish or left another way.
        MDEventBus.getBus().post(new EventCloseRichEditor());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the layout's views into the fields through RichEditorActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter; all the logic lives in this activity.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rich_editor;
    }
}
