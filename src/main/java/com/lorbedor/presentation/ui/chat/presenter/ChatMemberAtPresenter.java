/*
 * Builds the member list for choosing whom to mention in a group chat. It fetches the members of
 * the session given to setSession, puts an "everyone" entry first, removes the current user,
 * converts the members to GroupMemberVM and renders them. setSession must be called before
 * initData, because initData reads mSession.id and mSession.avatar.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.group.vm.GroupMemberVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.chat.view.IChatMemberAtView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Subscriber;
import rx.functions.Action1;

public class ChatMemberAtPresenter<T extends IChatMemberAtView> extends BasePresenter<T> implements IChatMemberAtPresenter {

    private final GroupViewData mGroupViewData;

    /**
     * Set through setSession; it is null until that call.
     */
    private Session mSession;

    public ChatMemberAtPresenter(GroupViewData groupViewData) {
        mGroupViewData = groupViewData;
    }

    @Override
    public void initData() {
        mGroupViewData.getGroupMembers(mSession.id, null, -1, -1)
                .compose(RxUtil.<List<GroupMember>>applyAsySchedulers())
                .compose(RxUtil.<List<GroupMember>>error(mView))
                .compose(this.<List<GroupMember>>bindToDestroyEvent())
                .doOnNext(new Action1<List<GroupMember>>() {
                    @Override
                    public void call(List<GroupMember> groupMemberList) {
                        // The "all" entry uses contactId "all", the all_member string and the
                        // session avatar, and it is inserted at index 0.
                        GroupMember groupMember = new GroupMember();
                        groupMember.contactId = "all";
                        groupMember.fullName = util().res().getString(R.string.all_member);
                        groupMember.avatar = mSession.avatar;
                        groupMemberList.add(0, groupMember);
                        // The scan includes the new first entry and removes only the first member
                        // whose contactId equals the current user's. The break matters because len
                        // was cached before the list shrinks. Example: [all, A, me, B] becomes
                        // [all, A, B].
                        for (int i = 0, len = groupMemberList.size(); i < len; i++) {
                            GroupMember member = groupMemberList.get(i);
                            if (TextUtils.equals(getCurUser().contactId, member.contactId)) {
                                groupMemberList.remove(member);
                                break;
                            }
                        }
                    }
                })
                .compose(VMUtil.toVMList(GroupMemberVM.class))
                .subscribe(new Subscriber<List<GroupMemberVM>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are ignored here; any display of them happens in RxUtil.error.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<GroupMemberVM> vmList) {
                        mView.renderMembers(vmList);
                    }
                });
    }

    @Override
    public void setSession(Session session) {
        mSession = session;
    }
}
