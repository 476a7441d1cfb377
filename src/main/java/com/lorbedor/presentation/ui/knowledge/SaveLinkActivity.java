/*
 * Screen for saving a web link into a knowledge folder or editing an existing link node.
 * initInjector injects the presenter and the launch arguments and registers on the event bus,
 * which onDestroy undoes. setView fills the fields from the arguments and wires up the click, text
 * and key streams. Link edits are debounced and sent to the presenter for title detection, and the
 * presenter answers through updateTitle. submit validates the input and delegates to saveLinkFile
 * or updateLinkFile, and saveLinkFileSuccess closes the screen; a chosen folder arrives as a
 * KcSelectUploadFolderEvent.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectUploadFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkSavedEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.ISaveLinkPresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISaveLinkView;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class SaveLinkActivity extends BaseActivityV2 implements ISaveLinkView {

    /**
     * When forCreate is true, a new link is created in folder from title and link. When it is
     * false, linkNode is edited instead, and setView reads its fields directly.
     */
    @Arg
    boolean forCreate = true;
    @Arg
    String title;
    @Arg
    String link;
    @Arg
    Node folder;
    @Arg
    Node linkNode;
    @Arg
    boolean isShare;

    @Inject
    ISaveLinkPresenter mPresenter;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_link)
    EditText mEtLink;
    @BindView(R.id.tv_folder)
    TextView mTvFolder;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.rl_save_path)
    RelativeLayout mRlSavePath;
    /**
     * The last title applied by detection. It lets updateTitle keep replacing its own suggestions
     * without overwriting text the user typed.
     */
    private String mLastDetectedTitle;

    @Override
    protected void initInjector() {
        DaggerKnowledgeComponent.builder().applicationComponent(getApplicationComponent()).build()
                .inject(this);
        // Fills the @Arg fields from the launch extras; setView reads them.
        Bundler.inject(this);
        // Registration lets onSelectUploadLocation receive folder choices; onDestroy unregisters.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        if (forCreate) {
            setTitle(R.string.save_link);
            mEtTitle.setText(title);
            mEtLink.setText(link);
            mRlSavePath.setVisibility(View.VISIBLE);
        } else {
            setTitle(R.string.edit);
            // In edit mode, the shown title is the stored node name without its extension.
            mEtTitle.setText(FileUtil.getFileNameWithoutExtension(linkNode.node_name));
            mEtLink.setText(linkNode.origin_link_url);
            mRlSavePath.setVisibility(View.GONE);
        }

        // Without a folder argument, a placeholder node with a fixed id and the "my file" label is
        // used, so the label below has a node to read.
        if (folder == null) {
            folder = new Node("file_node_mine_id", getString(R.string.my_file));
        }

        mTvFolder.setText(folder.node_name);
        RxViewUtil.clicks(mTvFolder).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.selectFolderActivity()
                        .start(SaveLinkActivity.this);
            }
        });

        RxViewUtil.clicks(mTvSave).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                submit();
            }
        });

        // Removes newlines from the title: pasted "a\nb" becomes "ab". The equality check ends the
        // loop caused by setText emitting a new change, and the cursor is moved to the end.
        RxTextView.textChanges(mEtTitle).subscribe(new SimpleSubscriber<CharSequence>(){
            @Override
            public void onNext(CharSequence charSequence) {
                String content = charSequence.toString().replace("\n", "");
                if (TextUtils.equals(charSequence.toString(), content)) {return;}
                mEtTitle.setText(content);
                mEtTitle.setSelection(content.length());
            }
        });

        // Pressing Enter in the title field only hides the keyboard; any newline that still gets
        // in is removed by the handler above.
        RxViewUtil.keys(mEtTitle, new Func1<KeyEvent, Boolean>() {
            @Override
            public Boolean call(KeyEvent keyEvent) {
                return keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        }).subscribe(new SimpleSubscriber<KeyEvent>() {
            @Override
            public void onNext(KeyEvent keyEvent) {
                KeyBoardUtils.hideKeyboard(mEtTitle);
            }
        });

        // Waits for one second without edits before asking the presenter to detect a title.
        // debounce emits on a background scheduler, so observeOn brings the value back to the main
        // thread.
        RxTextView.textChanges(mEtLink).debounce(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<CharSequence>() {
            @Override
            public void onNext(CharSequence charSequence) {
                mPresenter.detectTitle(charSequence.toString());
            }
        });

        mEtLink.requestFocus();
    }

    /**
     * The title is trimmed but the link is not. The title check runs first, so an empty form shows
     * only the title message.
     */
    public void submit() {
        String title = mEtTitle.getText()
                .toString()
                .trim();
        String link = mEtLink.getText()
                .toString();
        if (StringUtil.isBlank(title)) {
            showMsg(R.string.title_cannot_empty);
        } else if (StringUtil.isBlank(link)) {
            showMsg(R.string.link_cannot_empty);
        } else if (forCreate) {
            mPresenter.saveLinkFile(title, link, folder);
        } else {
            mPresenter.updateLinkFile(title, link, linkNode);
        }
    }

    /**
     * Offers the clipboard content once per distinct value. The value is stored under
     * "last_clip_url" before the dialog shows, so reopening the screen with the same clipboard
     * does not ask again.
     */
    @Override
    protected void initData() {
        String content = AppUtil.readClipboard();
        String lastContent = util().preferenceManager().uGet("last_clip_url", "");
        if (linkAvailable(content) && !TextUtils.equals(content, lastContent)) {
            util().preferenceManager().uPut("last_clip_url", content);
            showSaveDialog(content);
        }
    }

    /**
     * Only a prefix test: any text starting with "http" or "www" counts as a link.
     */
    private boolean linkAvailable(String content) {
        return !TextUtils.isEmpty(content) && (content.startsWith("http") || content.startsWith("www"));
    }

    /**
     * Accepting fills the link field, which in turn starts the debounced title detection.
     */
    private void showSaveDialog(final String content) {
        DialogBuilder builder = new DialogBuilder(this);
        builder.title(R.string.find_link_in_clipboard)
                .content(content)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mEtLink.setText(content);
                    }
                })
                .show();
    }

    /**
     * Applies a detected title only when the field is empty or still holds the previous detected
     * title. For example, after the user types "Notes", a new detection leaves the field alone.
     */
    @Override
    public void updateTitle(String title) {
        String edit = mEtTitle.getText()
                .toString();
        if (TextUtils.equals(edit, mLastDetectedTitle) || TextUtils.isEmpty(edit)) {
            mEtTitle.setText(title);
            mLastDetectedTitle = title;
        }
    }

    /**
     * When launched for sharing, returns to the home screen and posts a sticky success event that
     * a later subscriber still receives. Otherwise it tells listeners about the saved node. Both
     * paths close this screen.
     */
    @Override
    public void saveLinkFileSuccess(Node node) {
        if (isShare) {
            Bundler.newHomeActivity()
                    .start(this);
            MDEventBus.getBus().postSticky(new ShareSuccessEvent(4,null,null));
        } else {
            MDEventBus.getBus().post(new LinkSavedEvent(node));
        }
        finishView();
    }

    /**
     * Stores the chosen folder even when it is null, but updates the label only for a non-null
     * folder.
     */
    @Subscribe
    public void onSelectUploadLocation(KcSelectUploadFolderEvent event) {
        folder = event.mSelectFolder;
        if (folder != null) {
            mTvFolder.setText(folder.node_name);
        }
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save menu is shown only in edit mode.
        if (!forCreate) {
            getMenuInflater().inflate(R.menu.menu_save, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            submit();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_save_link;
    }
}
