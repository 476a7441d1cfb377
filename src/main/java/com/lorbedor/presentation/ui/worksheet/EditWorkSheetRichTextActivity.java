/*
 * Hosts a rich-text editor for a single worksheet value, with a horizontally scrolling toolbar of
 * formatting buttons above it. Bundler.inject fills mValue and the two id fields from the launch
 * intent, and ButterKnife binds the toolbar buttons and editor from the layout. setView then loads
 * mValue into the editor as HTML, sets the placeholder, wires each button to one RichEditor
 * formatting call, and focuses the editor. setView depends on both steps having run first: it
 * reads mValue and calls methods on mReEditor. The text-change listener keeps mContent in step
 * with the editor's HTML.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;

import jp.wasabeef.richeditor.RichEditor;

import rx.functions.Action1;

public class EditWorkSheetRichTextActivity extends BaseActivityV2 {
    /**
     * Set from the launch intent by the generated Parser.into; it stays null when the intent
     * carries no such extra.
     */
    String mControlId;

    String mEventBusId;

    /**
     * Initial HTML handed over by the caller; renderContent turns null into an empty editor.
     */
    String mValue;

    /**
     * Latest editor HTML, first seeded by renderContent and then replaced on every text change.
     */
    private String mContent;

    /**
     * This and the other view fields are assigned by the generated ViewBinder from layout ids; a
     * missing id makes binding throw before setView runs.
     */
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

    /**
     * Scroll container holding the formatting buttons, so the whole row stays reachable on narrow
     * screens.
     */
    HorizontalScrollView mHsvController;

    /**
     * Editor that every toolbar handler and renderContent act on.
     */
    RichEditor mReEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through EditWorkSheetRichTextActivity$$ViewBinder; any use of the
        // buttons or editor before this line would hit null fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_worksheet_rich_text;
    }

    @Override
    protected void initInjector() {
        // Copies the intent extras into mValue, mControlId and mEventBusId; keys missing from the
        // intent leave those fields unchanged.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.rich_text);

        // Seeds mContent and the editor before any listener is attached.
        renderContent(mValue);
        mReEditor.setPlaceholder(getString(R.string.input_rich_text));
        initClickListener();
        // Puts the caret into the editor so the user can type at once.
        mReEditor.focusEditor();
    }

    private void initClickListener() {
        // Each change reports the whole current HTML, so mContent always holds the full text
        // rather than a delta.
        mReEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                mContent = text;

            }
        });

        RxViewUtil.clicks(mIbBold).subscribe(new Action1<Void>() {
            @Override
            public void call(Void voidEvent) {
                mReEditor.setBold();
            }
        });

        RxViewUtil.clicks(mIbItalic).subscribe(new Action1<Void>() {
            @Override
            public void call(Void voidEvent) {
                mReEditor.setItalic();
            }
        });

        RxViewUtil.clicks(mIbUnderline).subscribe(new Action1<Void>() {
            @Override
            public void call(Void voidEvent) {
                mReEditor.setUnderline();
            }
        });

        RxViewUtil.clicks(mIbHeading1).subscribe(new Action1<Void>() {
            @Override
            public void call(Void voidEvent) {
                // The number passed is the heading level, 1 to 6, each wired to its own button
                // below.
                mReEditor.setHeading(1);
            }
        });

        RxViewUtil.clicks(mIbHeading2).subscribe(new Action1<Void>() {
            @Override
            public void call(Void voidEvent) {
                mReEditor.setHeading(2);
            }
        });

        RxViewUtil.clicks(mIbHeading3).subscribe(new Action1<Void>() {
            @Override
            public void call(Void voidEvent) {
                mReEditor.setHeading(3);
            }
        });

        RxViewUtil.clicks(mIbHeading4).subscribe(new Action1<Void>() {
            @Override
            public void call(Void voidEvent) {
                mReEditor.setHeading(4);
            }
        });


        RxViewUtil.clicks(mIbHeading5).subscribe(new Action1<Void>() {
            @Override
            public void call(Void voidEvent) {
                mReEditor.setHeading(5);
            }
        });


        RxViewUtil.clicks(mIbHeading6).subscribe(new Action1<Void>() {
            @Override
            public void call(Void voidEvent) {
                mReEditor.setHeading(6);
            }
        });


        // Toggles the text color between red and black on each click
        RxViewUtil.clicks(mIbTxtColor).subscribe(new Action1<Void>() {
            // State belongs to this one subscriber and starts false: the first click applies red
            // and sets true, the second applies black and sets false, and so on.
            boolean isChanged;

            @Override
            public void call(Void voidEvent) {
                mReEditor.setTextColor(isChanged ? Color.BLACK : Color.RED);
                isChanged = !isChanged;
            }
        });

        RxViewUtil.clicks(mIbAlignLeft).subscribe(new Action1<Void>() {
            @Override
            public void call(Void voidEvent) {
                mReEditor.setAlignLeft();
            }
        });

        RxViewUtil.clicks(mIbAlignCenter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void voidEvent) {
                mReEditor.setAlignCenter();
            }
        });

        RxViewUtil.clicks(mIbAlignRight).subscribe(new Action1<Void>() {
            @Override
            public void call(Void voidEvent) {
                mReEditor.setAlignRight();
            }
        });

        RxViewUtil.clicks(mIbInsertLink).subscribe(new Action1<Void>() {
            @Override
            public void call(Void voidEvent) {
                new DialogBuilder(EditWorkSheetRichTextActivity.this)
                        .title(R.string.insert_link)
                        .input("", "http://", false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                String link = input.toString();
                                if (!link.matches("http(s)?://.+")) {
                                    util().toastor().showToast(R.string.not_link);
                                    return;
                                }
                                // The same string is used for both the link target and its visible
                                // text.
                                mReEditor.insertLink(link, link);
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Loads content into the editor and mirrors it into mContent; null becomes an empty document
     * instead of being passed to setHtml.
     */
    private void renderContent(String content) {
        mContent = content;
        if (content == null) {
            mReEditor.setHtml("");
        } else {
            mReEditor.setHtml(content);
        }
    }
}
