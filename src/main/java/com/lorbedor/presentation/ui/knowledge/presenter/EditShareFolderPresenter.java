/*
 * Drives the edit screen for one shared folder, whose id is set by init; that call must come
 * before any request, because every request uses mFolderId. Folder details fetched from the server
 * are cached in mRootDetail. Renames and member changes edit this cached copy, and then renderView
 * draws it again. Deleting or leaving the folder posts a DeleteFolderEvent and closes the view,
 * and a rename posts UpdateShareFolderNameEvent. New members come either from an extended
 * invitation, which only changes the local list, or from contacts, which are first added on the
 * server.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.event.DeleteFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateShareFolderNameEvent;
import com.lorbedor.presentation.ui.knowledge.view.IEditShareFolderView;
import com.lorbedor.presentation.util.other.MatcherUtil;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class EditShareFolderPresenter<T extends IEditShareFolderView> extends BasePresenter<T> implements IEditShareFolderPresenter {

    private KnowledgeViewData mKnowledgeViewData;

    private String mFolderId;

    /**
     * Null until a detail load or updateMembers fills it. Renaming and addToMemberList use its
     * fields without a null check, so they rely on it being set first.
     */
    private RootDetail mRootDetail;

    public EditShareFolderPresenter(KnowledgeViewData knowledgeViewData) {
        this.mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void getShareFolderDetail() {
        mKnowledgeViewData
                .getRootDetail(mFolderId)
                .compose(RxUtil.<RootDetail>commonWithDialog(mView))
                .compose(this.<RootDetail>bindToDestroyEvent())
                .doOnNext(new Action1<RootDetail>() {
                    @Override
                    public void call(RootDetail rootDetail) {
                        mRootDetail = rootDetail;
                    }
                })
                .subscribe(this.<RootDetail>renderView());
    }

    @Override
    public void deleteShareFolder() {
        mKnowledgeViewData
                .deleteRoot(mFolderId)
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        util().toastor().showToast(R.string.delete_success);
                    }
                })
                .subscribe(this.<Void>quitAction());
    }

    @Override
    public void quitShareFolder() {
        // Leaving the folder means removing the current user's account from its members.
        mKnowledgeViewData
                .removeRootMember(mFolderId, getCurUserAccountId())
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        util().toastor().showToast(R.string.quit_success);
                    }
                })
                .subscribe(this.<Void>quitAction());
    }

    /**
     * Used for both delete and quit. On success it tells bus listeners that this folder is gone
     * and then closes the view; it is generic so it accepts any value type.
     */
    private <F> SimpleSubscriber<F> quitAction() {
        return new SimpleSubscriber<F>() {
            @Override
            public void onNext(F f) {
                MDEventBus.getBus().post(new DeleteFolderEvent(mFolderId));
                mView.finishView();
            }
        };
    }

    /**
     * Ignores the emitted value and draws the cached detail. That lets it serve both the Void
     * result of a rename and the member lists. If nothing is cached yet, nothing is drawn.
     */
    private <F> SimpleSubscriber<F> renderView() {
        return new SimpleSubscriber<F>() {
            @Override
            public void onNext(F f) {
                if (mRootDetail != null) {
                    mView.renderDetail(mRootDetail);
                }
            }
        };
    }

    @Override
    public void updateRootName(final String name) {
        // A name that MatcherUtil flags for special characters is rejected on the spot with a
        // message, and no request is sent.
        if (MatcherUtil.specialCharMatcher(name)) {
            mView.showMsg(R.string.can_not_contain_special_characters);
            return;
        }
        mKnowledgeViewData
                .updateRootName(mFolderId, name)
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        MDEventBus.getBus().post(new UpdateShareFolderNameEvent(mFolderId, name));
                        // The cached name changes only after the server has accepted the rename;
                        // renderView then shows it.
                        mRootDetail.root_name = name;
                    }
                })
                .subscribe(this.<Void>renderView());
    }

    @Override
    public void updateMembers(RootDetail rootDetail) {
        // The first call takes over the given detail as it is. Later calls copy only the
        // permission and replace the member list in place, keeping the other cached fields such as
        // the name.
        if (mRootDetail == null) {
            mRootDetail = rootDetail;
        } else {
            mRootDetail.permission = rootDetail.permission;
            mRootDetail.member.clear();
            mRootDetail.member.addAll(rootDetail.member);
        }
        mView.renderDetail(mRootDetail);
    }

    /**
     * Each contact becomes a FolderMember with permission 3. toList then gathers them into one
     * list, which is appended to the cached members before any later step sees it. For example,
     * two contacts give one emitted list of size two. An empty contact stream emits an empty list
     * and leaves the members unchanged.
     */
    private Observable.Transformer<Contact, List<FolderMember>> addToMemberList() {
        return new Observable.Transformer<Contact, List<FolderMember>>() {
            @Override
            public Observable<List<FolderMember>> call(Observable<Contact> contactObservable) {
                return contactObservable.map(new Func1<Contact, FolderMember>() {
                    @Override
                    public FolderMember call(Contact contact) {
                        FolderMember folderMember = new FolderMember(contact);
                        // Status 1 when the folder allows admin, otherwise 2. With allowAdmin
                        // false, every added member gets status 2.
                        folderMember.member_status = mRootDetail.allowAdmin() ? 1 : 2;
                        folderMember.permission = 3;
                        return folderMember;
                    }
                }).toList().doOnNext(new Action1<List<FolderMember>>() {
                    @Override
                    public void call(List<FolderMember> folderMembers) {
                        mRootDetail.member.addAll(folderMembers);
                    }
                });
            }
        };
    }

    @Override
    public void addMembersFromExtendInvitation(List<Contact> contacts) {
        // Only the local member list changes here; no server call is made.
        Observable.from(contacts)
                .compose(RxUtil.<Contact>applyAsySchedulers())
                .compose(addToMemberList())
                .compose(RxUtil.<List<FolderMember>>error(mView))
                .compose(this.<List<FolderMember>>bindToDestroyEvent())
                .subscribe(this.<List<FolderMember>>renderView());
    }

    @Override
    public void addMembersFromContact(final List<Contact> contacts) {
        // The contacts are added on the server first. Only when that call emits are the same
        // contacts mapped into local members and drawn.
        mKnowledgeViewData
                .addRootMember(mFolderId, contacts)
                .flatMap(new Func1<Void, Observable<Contact>>() {
                    @Override
                    public Observable<Contact> call(Void aVoid) {
                        return Observable.from(contacts);
                    }
                })
                .compose(RxUtil.<Contact>applyAsySchedulers())
                .compose(addToMemberList())
                .compose(RxUtil.<List<FolderMember>>error(mView))
                .compose(this.<List<FolderMember>>bindToDestroyEvent())
                .doOnNext(new Action1<List<FolderMember>>() {
                    @Override
                    public void call(List<FolderMember> folderMembers) {
                        // When admin is not allowed, the invite_success_wait message is shown, in
                        // line with the status 2 that addToMemberList gave these members.
                        if (!mRootDetail.allowAdmin()) {
                            mView.showMsg(R.string.invite_success_wait);
                        }
                    }
                })
                .subscribe(this.<List<FolderMember>>renderView());
    }

    @Override
    public RootDetail getDetail() {
        return mRootDetail;
    }

    @Override
    public void init(String folderId) {
        this.mFolderId = folderId;
    }
}
