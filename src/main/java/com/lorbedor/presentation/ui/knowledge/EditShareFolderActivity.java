/*
 * Shows a shared root folder's name, company label and member avatars, and lets the user rename,
 * delete or leave the folder, or add members, through dialogs and other screens. Every action goes
 * through the injected presenter. initData starts the detail load for folderId, renderDetail
 * paints the result, and the dialogs read mPresenter.getDetail() and do nothing while it is still
 * null. Results from other screens come back as event-bus events. They reach the presenter only
 * after they are matched against this class and folderId, so the activity stays registered from
 * initInjector until onDestroy.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.FolderMemberChangedEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.IEditShareFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.view.IEditShareFolderView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.memberlayout.CommonMemberLayout;
import com.lorbedor.presentation.util.view.memberlayout.MemberLayoutAdapter;
import com.lorbedor.presentation.util.view.memberlayout.MemberLayoutListener;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class EditShareFolderActivity extends BaseActivityV2 implements IEditShareFolderView {

    @Inject
    IEditShareFolderPresenter mPresenter;
    TextView mTvFolderName;
    TextView mTvCompanyName;
    Button mBtnExit;
    Button mBtnDelete;
    CommonMemberLayout<Contact> mCommonMemberLayout;
    LinearLayout mLlFolderName;
    /**
     * Filled in by Bundler.inject during initInjector; it keys the presenter, the member screen
     * and the filtering of every incoming event.
     */
    String folderId;
    private MemberLayoutAdapter<Contact> mMemberLayoutAdapter;

    @Override
    protected void initInjector() {
        // Injection, extras and event-bus registration all happen here. onDestroy undoes the
        // registration; without that, the bus would keep a reference to the destroyed activity and
        // keep delivering events to it.
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        setTitle(getString(R.string.edit_root_folder));
        // A tap on the whole member layout opens this folder's member screen, which is separate
        // from the per-avatar and add callbacks set on the adapter below.
        RxViewUtil.clicks(mCommonMemberLayout)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.folderMemberActivity(folderId).start(EditShareFolderActivity.this);
                    }
                });
        RxViewUtil.clicks(mBtnDelete)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showDeleteConfirmDialog();
                    }
                });
        RxViewUtil.clicks(mBtnExit)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showQuitConfirmDialog();
                    }
                });
        RxViewUtil.clicks(mLlFolderName)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showModifyFolderNameDialog();
                    }
                });
        // Avatars load as circles with ic_default as the placeholder, and no member is marked with
        // the admin icon because displayAdminIcon always returns false.
        mMemberLayoutAdapter = new MemberLayoutAdapter<Contact>() {
            @Override
            public void displayAvatar(ImageView imageView, Contact contact) {
                ImageLoader.displayCircleImage(EditShareFolderActivity.this, contact.avatar, R.drawable.ic_default, imageView);
            }

            @Override
            public boolean displayAdminIcon(Contact contact) {
                return false;
            }
        };
        mCommonMemberLayout.setAdapter(mMemberLayoutAdapter);
        mMemberLayoutAdapter.setMemberLayoutListener(new MemberLayoutListener<Contact>() {
            @Override
            public void onMemberClick(Contact model, int position) {
                Bundler.contactDetailActivity(model.contactId)
                        .start(EditShareFolderActivity.this);
            }

            @Override
            public void onAddClick() {
                // Adding needs the loaded detail for its member list and name, so taps before the
                // load completes are ignored.
                if (null == mPresenter.getDetail()) {
                    return;
                }
                // The current members go in as mShieldContactList. This class and folderId are
                // also passed so that onContactSelected can match the ContactSelectResultEvent
                // that comes back.
                Bundler.addressBookSelectActivity(7, EditShareFolderActivity.class, folderId)
                        .mShieldContactList((ArrayList) mPresenter.getDetail().member)
                        .mSourceName(mPresenter.getDetail().root_name)
                        .start(EditShareFolderActivity.this);
            }
        });
    }

    private void showModifyFolderNameDialog() {
        // Renaming is offered only once the detail is loaded and allowEdit() returns true; the
        // input starts with the current root_name.
        if (null != mPresenter.getDetail() && mPresenter.getDetail().allowEdit()) {
            new DialogBuilder(this)
                    .title(R.string.modify_name)
                    .input("", mPresenter.getDetail().root_name, false, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {
                            // Blank input is rejected with a message; otherwise the name is
                            // trimmed, so '  Plans ' is sent as 'Plans'.
                            if (StringUtil.isBlank(input.toString())) {
                                showMsg(R.string.content_cant_be_empty);
                            } else {
                                mPresenter.updateRootName(input.toString().trim());
                            }
                        }
                    })
                    .show();
        }
    }

    @Override
    protected void initData() {
        // folderId is passed in before the detail request, because that request takes no id
        // argument of its own.
        mPresenter.init(folderId);
        mPresenter.getShareFolderDetail();
    }

    @Override
    public void renderDetail(RootDetail rootDetail) {
        // Exactly one of delete and exit is visible: owners get delete, and everyone else gets
        // exit.
        mBtnDelete.setVisibility(rootDetail.isOwner() ? View.VISIBLE : View.GONE);
        mBtnExit.setVisibility(rootDetail.isOwner() ? View.GONE : View.VISIBLE);
        // Only the members that getAlreadyInMember() returns are shown, and the add cell appears
        // only when allowEdit() is true.
        mMemberLayoutAdapter.setData(rootDetail.getAlreadyInMember());
        mCommonMemberLayout.setAllowAdd(rootDetail.allowEdit());
        mTvFolderName.setText(rootDetail.root_name);
        // An empty or null company_name falls back to the share_with_friend text.
        mTvCompanyName.setText(TextUtils.isEmpty(rootDetail.company_name) ? getString(R.string.share_with_friend) : rootDetail.company_name);
    }

    @Override
    public void showQuitConfirmDialog() {
        // Returns silently until the detail is loaded, because the dialog title is its root_name;
        // quitShareFolder runs only after the positive button is pressed.
        if (null == mPresenter.getDetail()) {
            return;
        }
        new DialogBuilder(this)
                .title(mPresenter.getDetail().root_name)
                .content(R.string.folder_exit_confirm)
                .positiveColor(res().getColor(R.color.common_error))
                .positiveText(R.string.quit)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.quitShareFolder();
                    }
                })
                .show();
    }

    @Override
    public void showDeleteConfirmDialog() {
        // Uses the same guard and layout as the quit dialog, but the positive action calls
        // deleteShareFolder.
        if (null == mPresenter.getDetail()) {
            return;
        }
        new DialogBuilder(this)
                .title(mPresenter.getDetail().root_name)
                .content(R.string.folder_delete_confirm)
                .positiveColor(res().getColor(R.color.common_error))
                .positiveText(R.string.delete)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.deleteShareFolder();
                    }
                })
                .show();
    }


    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * 通讯录选人回调
     *
     * @param event
     */
    @Subscribe
    public void onContactSelected(ContactSelectResultEvent event) {
        // check compares the event against this class and folderId, so selections made for another
        // screen or another folder are ignored.
        if (event.check(EditShareFolderActivity.class, folderId)) {
            mPresenter.addMembersFromContact(event.mSelectedContactList);
        }
    }

    /**
     * 更多里面邀请
     *
     * @param event
     */
    @Subscribe
    public void onMoreInviteEvent(ContactSingleSelectResultEvent event) {
        // Uses the same filter as onContactSelected; the single chosen contact is wrapped in a
        // one-item list before it goes to the presenter.
        if (!event.check(EditShareFolderActivity.class, folderId)) return;
        mPresenter.addMembersFromExtendInvitation(CollectionUtil.singleItemArrayList(event.mSelectContact));
    }

    /**
     * Delivered on the main thread, unlike the two contact handlers, which use the bus default. A
     * null mRootDetail, or one whose root_id differs from folderId, is ignored, and
     * TextUtils.equals also copes with a null folderId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberChanged(FolderMemberChangedEvent event) {
        if (null != event.mRootDetail && TextUtils.equals(folderId, event.mRootDetail.root_id)) {
            mPresenter.updateMembers(event.mRootDetail);
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_share_folder;
    }
}
