package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberSelectPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IGroupMemberSelectView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the members of a group so they can be picked as contacts.
 */
public class GroupMemberSelectPresenter<T extends IGroupMemberSelectView> extends BasePresenter<T> implements IGroupMemberSelectPresenter {
    private GroupViewData mGroupViewData;

    public GroupMemberSelectPresenter(GroupViewData groupViewData) {
        mGroupViewData = groupViewData;
    }

    @Override
    public void refreshCompanyGroupMemberForSelect(String groupId) {
        mGroupViewData.getCompanyGroupMembers(groupId)
                .compose(this.<List<GroupMember>>bindToDestroyEvent())
                .compose(RxUtil.<List<GroupMember>>applyAsySchedulers())
                .compose(RxUtil.<List<GroupMember>>loadingView(mView))
                .subscribe(new SimpleSubscriber<List<GroupMember>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.updateGroupMemberFailed();
                    }

                    @Override
                    public void onNext(List<GroupMember> groupMembers) {
                        mView.updateGroupMemberForSelect(new ArrayList<Contact>(groupMembers));
                    }
                });
    }
}
