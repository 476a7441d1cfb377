/*
 * Manages the members of one share root: it fetches the root's detail, then approves, removes or
 * adds members, reassigns the owner, or changes permissions, each through a KnowledgeViewData
 * call. init must run first to set mRootId, and getShareFolderDetail must deliver before the edit
 * methods, which read or change mDetail. After a server call succeeds, the affected FolderMember
 * or mDetail is updated in place and renderView redraws from mDetail. Removals, additions and
 * permission changes also post a FolderMemberChangedEvent carrying mDetail; changing the owner
 * only asks the view to refresh.
 */
package com.lorbedor.presentation.ui.knowledge.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.event.FolderMemberChangedEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.IFolderMemberPresenter;
import com.lorbedor.presentation.ui.knowledge.view.IFolderMemberView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class FolderMemberPresenter<T extends IFolderMemberView> extends BasePresenter<T> implements IFolderMemberPresenter {

    private KnowledgeViewData mKnowledgeViewData;
    /**
     * Detail of the root, null until getShareFolderDetail delivers. Other methods edit its member
     * list and permission in place so the view can redraw without fetching again.
     */
    private RootDetail mDetail;
    private String mRootId;

    public FolderMemberPresenter(KnowledgeViewData knowledgeViewData) {
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void init(String rootId){
        mRootId = rootId;
    }

    @Override
    public RootDetail getDetail() {
        return mDetail;
    }

    @Override
    public void getShareFolderDetail() {
        mKnowledgeViewData.getRootDetail(mRootId)
                .compose(RxUtil.<RootDetail>common(mView))
                .compose(FolderMemberPresenter.this.<RootDetail>bindToDestroyEvent())
                .doOnNext(new Action1<RootDetail>() {
                    @Override
                    public void call(RootDetail detail) {
                        // Stored before renderView's onNext runs, because renderView draws nothing
                        // while mDetail is null.
                        mDetail = detail;
                        mView.updateMenuVisible();
                    }
                })
                .subscribe(FolderMemberPresenter.this.<RootDetail>renderView());
    }


    @Override
    public void agreeMemberApplying(final FolderMember folderMember) {
        // Status 1 is sent to the server and written to the local member only after the call
        // succeeds, so a failed request leaves the view unchanged. Unlike removal, this posts no
        // change event.
        mKnowledgeViewData.updateRootMemberStatus(mRootId, folderMember.contactId, 1)
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .compose(FolderMemberPresenter.this.<Void>bindToDestroyEvent())
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        folderMember.member_status = 1;
                    }
                })
                .subscribe(FolderMemberPresenter.this.<Void>renderView());
    }


    @Override
    public void refuseMemberApplying(FolderMember folderMember) {
        // Refusing a pending application makes the same server call as removing the member.
        removeFolderMember(folderMember);
    }

    @Override
    public void removeFolderMember(final FolderMember folderMember) {
        mKnowledgeViewData.removeRootMember(mRootId, folderMember.contactId)
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .compose(FolderMemberPresenter.this.<Void>bindToDestroyEvent())
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // List.remove relies on FolderMember equality with the object the view
                        // passed in. The event lets other listeners see the shorter list.
                        mDetail.member.remove(folderMember);
                        MDEventBus.getBus().post(new FolderMemberChangedEvent(mDetail));
                    }
                })
                .subscribe(FolderMemberPresenter.this.<Void>renderView());
    }

    @Override
    public void updateFolderOwner(final Contact contact) {
        // Uses the root id from the loaded detail rather than mRootId, so mDetail must already be
        // set. On success the view refreshes instead of redrawing from mDetail, which this method
        // leaves unchanged.
        mKnowledgeViewData.updateRootOwner(mDetail.root_id, contact.contactId)
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(this.<Void>refreshView());
    }

    @Override
    public void setAsAdmin(FolderMember folderMember) {
        // The three setters differ only in the permission code they pass (2, 3 or 4);
        // updateMemberPermission sends that code to the server and then stores it locally.
        updateMemberPermission(folderMember, 2);
    }

    @Override
    public void setAsEditable(FolderMember folderMember) {
        updateMemberPermission(folderMember, 3);
    }

    @Override
    public void setAsReadOnly(FolderMember folderMember) {
        updateMemberPermission(folderMember, 4);
    }

    @Override
    public boolean allowAddMember() {
        // Returns false until the detail has loaded, so adding members stays unavailable before
        // then.
        return mDetail != null && mDetail.allowEdit();
    }

    /**
     * Shared by both add paths. It maps each Contact to a FolderMember with permission 3, and
     * status 1 when the detail allows admin or 2 otherwise. toList gathers them so one list
     * arrives after the source completes; they are then appended to mDetail and the change event
     * is posted. For example, three contacts under a detail without admin rights yield three
     * members with status 2.
     */
    private Observable.Transformer<Contact, List<FolderMember>> addToMemberList() {
        return new Observable.Transformer<Contact, List<FolderMember>>() {
            @Override
            public Observable<List<FolderMember>> call(Observable<Contact> contactObservable) {
                return contactObservable.map(new Func1<Contact, FolderMember>() {
                    @Override
                    public FolderMember call(Contact contact) {
                        FolderMember member = new FolderMember(contact);
                        member.member_status = mDetail.allowAdmin() ? 1 : 2;
                        member.permission = 3;
                        return member;
                    }
                }).toList().doOnNext(new Action1<List<FolderMember>>() {
                    @Override
                    public void call(List<FolderMember> folderMembers) {
                        mDetail.member.addAll(folderMembers);
                        MDEventBus.getBus().post(new FolderMemberChangedEvent(mDetail));
                    }
                });
            }
        };
    }

    @Override
    public void addMembersFromExtendInvitation(List<Contact> contacts) {
        //此处添加的成员只更新本地数据，不向服务器请求
        Observable.from(contacts)
                .compose(RxUtil.<Contact>applyAsySchedulers())
                .compose(FolderMemberPresenter.this.addToMemberList())
                .compose(RxUtil.<List<FolderMember>>error(mView))
                .compose(FolderMemberPresenter.this.<List<FolderMember>>bindToDestroyEvent())
                .subscribe(FolderMemberPresenter.this.<List<FolderMember>>renderView());
    }

    @Override
    public void addMembersFromContact(final List<Contact> contacts) {
        // The server call runs first and the contacts are replayed only after it emits, so local
        // members are added only when the request succeeds; errors reach the view through
        // RxUtil.error.
        mKnowledgeViewData.addRootMember(mRootId, contacts)
                .flatMap(new Func1<Void, Observable<Contact>>() {
                    @Override
                    public Observable<Contact> call(Void aVoid) {
                        return Observable.from(contacts);
                    }
                })
                .compose(RxUtil.<Contact>applyAsySchedulers())
                .compose(FolderMemberPresenter.this.addToMemberList())
                .compose(RxUtil.<List<FolderMember>>error(mView))
                .compose(FolderMemberPresenter.this.<List<FolderMember>>bindToDestroyEvent())
                .doOnNext(new Action1<List<FolderMember>>() {
                    @Override
                    public void call(List<FolderMember> folderMembers) {
                        // Without admin rights the new members got status 2 in addToMemberList,
                        // and the view also shows the invite_success_wait message.
                        if (!mDetail.allowAdmin()) {
                            mView.showMsg(R.string.invite_success_wait);
                        }
                    }
                })
                .subscribe(FolderMemberPresenter.this.<List<FolderMember>>renderView());
    }

    private void updateMemberPermission(final FolderMember folderMember, final int permission) {
        mKnowledgeViewData.updateRootMemberAuth(mRootId, folderMember.contactId, permission)
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .compose(FolderMemberPresenter.this.<Void>bindToDestroyEvent())
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        folderMember.permission = permission;
                        // When the changed member is the current user, mDetail.permission is
                        // updated as well and the menu is re-evaluated, so menu items follow the
                        // user's new permission.
                        if (TextUtils.equals(folderMember.contactId, getCurUserAccountId())) {
                            mDetail.permission = permission;
                            mView.updateMenuVisible();
                        }
                        MDEventBus.getBus().post(new FolderMemberChangedEvent(mDetail));
                    }
                })
                .subscribe(FolderMemberPresenter.this.<Void>renderView());
    }

    private <F> Subscriber<F> refreshView() {
        return new SimpleSubscriber<F>() {
            @Override
            public void onNext(F f) {
                mView.refresh();
            }
        };
    }

    /**
     * Redraws from mDetail rather than from the emitted value, which here is Void or a member
     * list; it does nothing until a detail has loaded.
     */
    private <F> SimpleSubscriber<F> renderView() {
        return new SimpleSubscriber<F>() {
            @Override
            public void onNext(F f) {
                if (mDetail != null) {
                    mView.renderView(mDetail);
                }
            }
        };
    }

}
