package com.lorbedor.presentation.ui.schedule.presenter.impl;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.IScheduleUser;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.schedule.event.ScheduleMemberChangeEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleMemberPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleMemberView;

import java.util.ArrayList;
import java.util.List;
import android.text.TextUtils;
import com.lorbedor.R;
import com.lorbedor.data.model.net.schedule.ScheduleEmailUser;
import com.lorbedor.data.model.net.schedule.ScheduleThirdUser;
import com.lorbedor.data.model.net.schedule.ScheduleUser;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberFragment;
import com.lorbedor.presentation.util.rx.RxUtil;
import java.util.Iterator;
import org.greenrobot.eventbus.Subscribe;

/**
 * Presenter of a schedule's member list. While the schedule is being created (it has no id yet)
 * every change stays local; otherwise it is sent to the server first. Each change is posted as a
 * ScheduleMemberChangeEvent with the whole schedule.
 */
public class ScheduleMemberPresenter extends BasePresenter<IScheduleMemberView> implements IScheduleMemberPresenter {

    private ScheduleViewData mScheduleViewData;

    private ScheduleDetailVM mScheduleDetailVM;

    private boolean mIsAllCalendar;

    public ScheduleMemberPresenter(ScheduleViewData scheduleViewData) {
        mScheduleViewData = scheduleViewData;
    }

    @Override
    public void init(ScheduleDetailVM scheduleDetailVM) {
        mScheduleDetailVM = scheduleDetailVM;
        if (!MDEventBus.getBus().isRegistered(this)) {
            MDEventBus.getBus().register(this);
        }
        showData();
    }

    @Override
    public void destroy() {
        MDEventBus.getBus().unregister(this);
        super.destroy();
    }

    /**
     * Members first, then email users, then third-party users.
     */
    private void showData() {
        List<IScheduleUser> list = new ArrayList<>();
        if (mScheduleDetailVM.getData().members != null) {
            list.addAll(mScheduleDetailVM.getData().members);
        }
        if (mScheduleDetailVM.getEmailUsers() != null) {
            list.addAll(mScheduleDetailVM.getEmailUsers());
        }
        if (mScheduleDetailVM.getData().thirdPartyUsers != null) {
            list.addAll(mScheduleDetailVM.getData().thirdPartyUsers);
        }
        mView.showData(list);
    }

    private void notifyChanged() {
        showData();
        ScheduleMemberChangeEvent event = new ScheduleMemberChangeEvent();
        event.mScheduleDetailVM = mScheduleDetailVM;
        MDEventBus.getBus().post(event);
    }

    @Override
    public boolean isCreator(String contactId) {
        Contact creator = mScheduleDetailVM.getUser();
        if (creator == null) {
            // While creating, the current user is the creator.
            return isCreatingSchedule() && TextUtils.equals(contactId, getCurUser().contactId);
        }
        return TextUtils.equals(contactId, creator.contactId);
    }

    @Override
    public boolean isCreatingSchedule() {
        return mScheduleDetailVM == null || TextUtils.isEmpty(mScheduleDetailVM.getId());
    }

    @Override
    public boolean isOwnerOfSchedule() {
        return mScheduleDetailVM != null && mScheduleDetailVM.isCreator();
    }

    @Override
    public boolean isMemberOfTheSchedule() {
        return mScheduleDetailVM != null && mScheduleDetailVM.isMember();
    }

    @Override
    public boolean isNeedShowRepeatDialog() {
        return !isCreatingSchedule() && mScheduleDetailVM.isRecur() && !mScheduleDetailVM.isChildCalendar();
    }

    @Override
    public void setIsAllCalendar(boolean isAllCalendar) {
        mIsAllCalendar = isAllCalendar;
    }

    @Override
    public void gotoAddContactsPage() {
        ArrayList<Contact> contacts = new ArrayList<>();
        if (mScheduleDetailVM.getData().members != null) {
            contacts.addAll(mScheduleDetailVM.getData().members);
        }
        mView.gotoAddressBookSelectPage(mScheduleDetailVM.getId(), mScheduleDetailVM.getTitle(), contacts);
    }

    @Override
    public void deleteMember(final String userId, final String emailUserId, final String thirdUserId) {
        if (isCreatingSchedule()) {
            removeLocal(userId, emailUserId, thirdUserId);
            notifyChanged();
            return;
        }
        String accountId = !TextUtils.isEmpty(userId) ? userId : (!TextUtils.isEmpty(emailUserId) ? emailUserId : thirdUserId);
        mScheduleViewData.removeMember(mScheduleDetailVM.getId(), accountId, mIsAllCalendar, mScheduleDetailVM.getRecurTime(), null)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>commonNoShowError(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e, R.string.execute_fail);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        removeLocal(userId, emailUserId, thirdUserId);
                        notifyChanged();
                        // Removing yourself is leaving the schedule.
                        if (TextUtils.equals(userId, getCurUser().contactId)) {
                            mView.finishView();
                        }
                    }
                });
    }

    private void removeLocal(String userId, String emailUserId, String thirdUserId) {
        if (!TextUtils.isEmpty(userId) && mScheduleDetailVM.getData().members != null) {
            Iterator<ScheduleUser> iterator = mScheduleDetailVM.getData().members.iterator();
            while (iterator.hasNext()) {
                if (TextUtils.equals(iterator.next().contactId, userId)) {
                    iterator.remove();
                }
            }
        }
        if (!TextUtils.isEmpty(emailUserId) && mScheduleDetailVM.getEmailUsers() != null) {
            Iterator<ScheduleEmailUser> iterator = mScheduleDetailVM.getEmailUsers().iterator();
            while (iterator.hasNext()) {
                if (TextUtils.equals(iterator.next().email, emailUserId)) {
                    iterator.remove();
                }
            }
        }
        if (!TextUtils.isEmpty(thirdUserId) && mScheduleDetailVM.getData().thirdPartyUsers != null) {
            Iterator<ScheduleThirdUser> iterator = mScheduleDetailVM.getData().thirdPartyUsers.iterator();
            while (iterator.hasNext()) {
                if (TextUtils.equals(iterator.next().id, thirdUserId)) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public void reInviteMember(final String userId) {
        mScheduleViewData.reInviteMember(mScheduleDetailVM.getId(), userId, mScheduleDetailVM.getRecurTime(), false)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>commonNoShowError(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e, R.string.execute_fail);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        for (ScheduleUser user : mScheduleDetailVM.getData().members) {
                            if (TextUtils.equals(user.contactId, userId)) {
                                user.confirmStatus = 0;
                            }
                        }
                        notifyChanged();
                    }
                });
    }

    /**
     * Contacts picked on the address book page opened by gotoAddContactsPage.
     */
    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        if (!event.check(ScheduleMemberFragment.class, "") || event.mSelectedContactList == null) {
            return;
        }
        final List<Contact> picked = new ArrayList<>();
        for (Contact contact : event.mSelectedContactList) {
            boolean exists = false;
            for (ScheduleUser user : mScheduleDetailVM.getData().members) {
                if (TextUtils.equals(user.contactId, contact.contactId)) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                picked.add(contact);
            }
        }
        if (picked.isEmpty()) {
            return;
        }
        if (isCreatingSchedule()) {
            addLocal(picked);
            notifyChanged();
            return;
        }
        List<String> accountIds = new ArrayList<>();
        for (Contact contact : picked) {
            accountIds.add(contact.contactId);
        }
        mScheduleViewData.addMembers(mScheduleDetailVM.getId(), mScheduleDetailVM.getRecurTime(), mIsAllCalendar, accountIds, null)
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>commonNoShowError(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e, R.string.execute_fail);
                    }

                    @Override
                    public void onNext(List<Contact> contacts) {
                        addLocal(picked);
                        notifyChanged();
                    }
                });
    }

    private void addLocal(List<Contact> contacts) {
        for (Contact contact : contacts) {
            mScheduleDetailVM.getData().members.add(new ScheduleUser(contact));
        }
    }
}
