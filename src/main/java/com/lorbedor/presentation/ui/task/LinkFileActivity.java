/*
 * Screen that edits a link entry made of a title and a URL. Dagger supplies the presenter and
 * Bundler fills the launch fields (source class, id, file id, title, original URL). setView wires
 * the inputs and initData prefills them for editing. Pausing while typing in the link field asks
 * the presenter to detect a title, and the result comes back through updateTitle. The save menu
 * item checks both fields, then either hands the edit to the presenter or, with no file id, calls
 * editLinkFileSuccess directly, which posts a LinkFileEvent and closes the screen.
 */
package com.lorbedor.presentation.ui.task;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.ILinkFilePresenter;
import com.lorbedor.presentation.ui.task.view.ILinkFileView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class LinkFileActivity extends BaseActivityV2 implements ILinkFileView{

    Class mClass;
    String mId;
    boolean isCreate = true;
    String fileId;
    String title;
    String originLinkUrl;

    EditText mEtTitle;
    EditText mEtLink;
    RelativeLayout mRlSavePath;

    @Inject
    ILinkFilePresenter mPresenter;

    private MenuItem saveMenu;
    private String linkUrl;

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);

        // Fills the launch fields from the intent extras; title and originLinkUrl must be set
        // before initData reads them.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // The save path row is hidden unconditionally on this screen.
        mRlSavePath.setVisibility(View.GONE);
        setTitle(getString(R.string.create_link_file));
        RxTextView.textChanges(mEtTitle).subscribe(new SimpleSubscriber<CharSequence>(){
            @Override
            public void onNext(CharSequence charSequence) {
                // Strips line breaks so the title stays on one line. For example, pasted "a\nb"
                // becomes "ab" and the cursor moves to index 2. The setText re-emits "ab", which
                // already equals its stripped form, so the watcher does not loop.
                String temp = charSequence.toString().replace("\n", "");
                if(!TextUtils.equals(charSequence.toString(), temp)){
                    mEtTitle.setText(temp);
                    mEtTitle.setSelection(temp.length());
                }
            }
        });
        // Enter on the title only hides the keyboard; any newline it inserts is removed by the
        // watcher above.
        RxViewUtil.keys(mEtTitle, new Func1<KeyEvent, Boolean>() {
            @Override
            public Boolean call(KeyEvent keyEvent) {
                return keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        }).subscribe(new SimpleSubscriber<KeyEvent>(){
            @Override
            public void onNext(KeyEvent keyEvent) {
                KeyBoardUtils.hideKeyboard(mEtTitle);
            }
        });
        // Debounce waits until the link text has been unchanged for one second, so detectTitle
        // runs once per pause instead of once per keystroke. Debounce emits on a background
        // scheduler, hence observeOn the main thread before calling the presenter.
        RxTextView.textChanges(mEtLink).debounce(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<CharSequence>(){
                    @Override
                    public void onNext(CharSequence charSequence) {
                        mPresenter.detectTitle(charSequence.toString());
                    }
                });
        mEtLink.requestFocus();
    }


    @Override
    protected void initData() {
        if(!TextUtils.isEmpty(title)){
            // The stored title is passed through FileUtil's extension stripping before it is
            // shown, and either prefilled value switches the screen title to edit mode.
            mEtTitle.setText(FileUtil.getFileNameWithoutExtension(title));
            setTitle(getString(R.string.edit) + getString(R.string.link));
        }
        if(!TextUtils.isEmpty(originLinkUrl)){
            mEtLink.setText(originLinkUrl);
            mEtLink.setSelection(originLinkUrl.length());
            setTitle(getString(R.string.edit) + getString(R.string.link));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // Assumes the save action is the first item of menu_save.
        saveMenu = menu.getItem(0);
        RxViewUtil.menuClick(saveMenu).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                checkAndCreate();
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    private void checkAndCreate(){
        // Both fields are reread and trimmed into title and linkUrl, the values
        // editLinkFileSuccess later posts. The empty title is checked first, so when both fields
        // are empty only the title message appears.
        title = mEtTitle.getText().toString().trim();
        linkUrl = mEtLink.getText().toString().trim();
        if(TextUtils.isEmpty(title)){
            showMsg(getString(R.string.title_cannot_empty));
            return;
        }
        if(TextUtils.isEmpty(linkUrl)){
            showMsg(getString(R.string.link_cannot_empty));
            return;
        }
        // With a file id the change goes through the presenter; without one, nothing is saved here
        // and the posted event alone carries the new title and link.
        if(!TextUtils.isEmpty(fileId)){
            mPresenter.editLinkFile(fileId, title, linkUrl);
        }else{
            editLinkFileSuccess();
        }
    }

    @Override
    public void updateTitle(String result) {
        String content = mEtTitle.getText().toString();
        // A detected title replaces the field only when the field is empty or still equals the
        // last stored title, so typed text survives. For example, field "docs" with title null is
        // kept. An empty field takes the result, and title is updated so a later detection may
        // replace it again.
        if(TextUtils.equals(content, title) || TextUtils.isEmpty(content)){
            mEtTitle.setText(result);
            title = result;
        }
    }

    @Override
    public void editLinkFileSuccess() {
        // The event carries both the original and the new URL alongside the launch fields; finish
        // follows immediately after posting.
        MDEventBus.getBus().post(new LinkFileEvent(mClass, mId, originLinkUrl, title, linkUrl, fileId));
        finish();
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
