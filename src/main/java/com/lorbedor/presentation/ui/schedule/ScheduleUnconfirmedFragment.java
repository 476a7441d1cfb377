/*
 * Lists schedule invitations awaiting a reply in a load-more list and lets the user accept or
 * refuse each one through the injected presenter. initInjector first injects the presenter and
 * then fills clazz, id and mScheduleId from the fragment arguments, and setView hands clazz and id
 * to the presenter, so that order must hold. Accepting an item whose data has voiceRemind set also
 * requests contacts permission, makes sure a reminder contact exists and asks the presenter to
 * check the user's phone. After the first load finishes, a schedule id from the arguments that is
 * not among the loaded items opens the schedule detail screen instead.
 */
package com.lorbedor.presentation.ui.schedule;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.ContactUtil;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.addressbook.model.PhoneContact;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.schedule.adpateritem.ScheduleUnconfirmedAdapterItem;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleUnconfirmedPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleUnconfirmedView;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.utils.DateUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class ScheduleUnconfirmedFragment extends BaseLoadMoreFragment<ScheduleDetailVM>
        implements IScheduleUnconfirmedView {

    /**
     * Index into mRefuseItems of the reason picked in the refuse dialog.
     */
    private int mSelectRefuseReasonIndex = 0;
    /**
     * Filled in setView in dialog order, so a dialog row index maps straight to its reason text.
     */
    private List<String> mRefuseItems = new ArrayList<>();

    @Inject
    IScheduleUnconfirmedPresenter mScheduleUnconfirmedPresenter;

    private List<PhoneContact> mContactList;
    @Arg
    Class clazz;
    @Arg
    String id;
    @Arg
    String mScheduleId;
    /**
     * Set only when mScheduleId carries a part after an underscore; otherwise it stays null and is
     * passed on as null.
     */
    private String mRecurTime;
    /**
     * True until the first onLoadFinish, so the jump to the detail screen is considered once per
     * fragment instance.
     */
    private boolean misFirst = true;

    @Override
    protected void initInjector() {
        DaggerScheduleComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Must run after the Dagger injection and before setView, which reads clazz and id and
        // calls the presenter.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        super.setView();
        mRefuseItems.add(getString(R.string.schedule_invite_reject_reason_conflict));
        mRefuseItems.add(getString(R.string.schedule_invite_reject_reason_no_need));
        mRefuseItems.add(getString(R.string.schedule_invite_reject_reason_no_reason));

        mScheduleUnconfirmedPresenter.init(clazz, id);
    }

    @Override
    public BaseAdapterItem createItem(int type) {
        // The type is ignored: every row uses the same item class, each with its own accept and
        // refuse callback.
        return new ScheduleUnconfirmedAdapterItem(mUnconfirmedCallback());
    }

    //点击接受、拒绝的回调
    private ScheduleUnconfirmedAdapterItem.ScheduleUnconfirmedHandleCallback mUnconfirmedCallback() {
        return new ScheduleUnconfirmedAdapterItem.ScheduleUnconfirmedHandleCallback() {
            @Override
            public void onConfirm(int position) {
                // Ignores a position that no longer fits mList, for example a tap that arrives
                // after the list shrank.
                if (position < 0 || position >= mList.size()) {
                    return;
                }
                // The acceptance is sent first; the contacts permission is requested only
                // afterwards, and only for items with voiceRemind set.
                mScheduleUnconfirmedPresenter.acceptInvitation(position, mList.get(position));
                if (mList.get(position).getData().voiceRemind) {
                    requestContactsPermission();
                }
            }

            @Override
            public void onRefuse(int position) {
                if (position < 0 || position >= mList.size()) {
                    return;
                }
                // Refusing never calls the presenter directly; the rejection is sent only from the
                // dialog's positive button.
                showSingleChoiceDialog(position);
            }
        };
    }

    private void requestContactsPermission() {
        // Bound to the destroy event so the permission result is not delivered to a destroyed
        // fragment.
        requestPermission(Manifest.permission.READ_CONTACTS).compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        if (permission.granted) {
                            updatePhoneContact();
                        } else {
                            showMsg(R.string.mobile_remind_permission);
                        }
                    }
                });
    }

    private void updatePhoneContact() {
        // Reads every phone contact, keeps only those whose name equals the reminder contact name
        // from resources, and collects them into one list with toList.
        mContactList = ContactUtil.getContacts(getActivity());
        Observable.from(mContactList)
                .compose(this.<PhoneContact>bindToDestroyEvent())
                .filter(new Func1<PhoneContact, Boolean>() {
                    @Override
                    public Boolean call(PhoneContact phoneContact) {
                        return phoneContact.name.equals(res().getString(R.string.lorbedor_remind));
                    }
                }).toList()
                .subscribe(new SimpleSubscriber<List<PhoneContact>>() {
                    @Override
                    public void onNext(List<PhoneContact> remindList) {
                        // mContactList is refilled in place with just the matching contacts before
                        // the existence check.
                        mContactList.clear();
                        mContactList.addAll(remindList);
                        // Both branches end in checkUserPhone; when checkRemindPhoneIsExit returns
                        // false, a contact with the reminder name and
                        // NetConstant.SCHEDULE_REMIND_MOBILE_NUM is saved first.
                        if (ContactUtil.checkRemindPhoneIsExit(mContactList)) {
                            mScheduleUnconfirmedPresenter.checkUserPhone();
                        } else {
                            ContactUtil.saveContact(getActivity(), res().getString(R.string.lorbedor_remind), NetConstant.SCHEDULE_REMIND_MOBILE_NUM);
                            mScheduleUnconfirmedPresenter.checkUserPhone();
                        }
                    }
                });
    }

    /**
     * Informational dialog with a single positive button and the remind_not_bind_phone text, shown
     * when the presenter calls this view method.
     */
    @Override
    public void showNoPhoneDialog() {
        new DialogBuilder(getActivity())
                .showPositiveButton(true)
                .showNegativeButton(false)
                .positiveText(R.string.i_know)
                .title(R.string.tips)
                .content(R.string.remind_not_bind_phone)
                .show();
    }

    private void showSingleChoiceDialog(final int position) {
        mSelectRefuseReasonIndex = 0;
        // Row 0 is preselected to match the index reset above; alwaysCallSingleChoiceCallback
        // makes onSelection run on each tap, so the index follows the latest choice.
        new DialogBuilder(getActivity())
                .items(mRefuseItems)
                .title(R.string.schedule_invite_reject_reason_title)
                .alwaysCallSingleChoiceCallback()
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        mSelectRefuseReasonIndex = which;
                        return true;
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // mSelectRefuseReasonIndex is reset when each dialog opens, so a dialog
                        // closed without a tap rejects with the preselected first item.
                        mScheduleUnconfirmedPresenter.rejectInvitation(position, mList.get(position),
                                mRefuseItems.get(mSelectRefuseReasonIndex));
                    }
                }).show();
    }

    @Override
    public void updateItemViewShow(int position) {
        // Refreshes only the row at position through the adapter rather than the whole list.
        mAdapter.notifyHFItemChanged(position);
    }

    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    public void onLoadFinish() {
        super.onLoadFinish();
        // Runs on the first finished load only, and only when a schedule id came in the arguments.
        if (misFirst && !TextUtils.isEmpty(mScheduleId)) {
            // An id like "s1_t1" is split at underscores: mScheduleId becomes "s1" and mRecurTime
            // becomes DateUtil.getScheduleRcurTime("t1"); only the first two parts are used.
            if (mScheduleId.contains("_")) {
                String[] split = mScheduleId.split("_");
                mScheduleId = split[0];
                mRecurTime = DateUtil.getScheduleRcurTime(split[1]);
            }
            if (mList.size() != 0) {
                boolean intoActivity = false;
                // Linear search by id: if the schedule is already in the list the user stays here,
                // otherwise the detail screen opens; an empty list opens it too.
                for (ScheduleDetailVM mItem : mList) {
                    if (mItem.getId().equals(mScheduleId)) {
                        intoActivity = true;
                        break;
                    }
                }
                if (!intoActivity) {
                    intoScheduleDetailActivity();
                }
            } else {
                intoScheduleDetailActivity();
            }
        }
        // Cleared even when no id was given, so later loads such as load-more never trigger
        // navigation.
        misFirst = false;
    }

    private void intoScheduleDetailActivity() {
        // A detached fragment has no context to start an activity from, so navigation is skipped.
        if (getContext() == null) {
            return;
        }
        // Forwards the shortened schedule id and the recurrence time, together with the clazz and
        // id arguments this fragment received.
        Bundler.scheduleDetailActivity().scheduleId(mScheduleId).recurTime(mRecurTime).clazz(clazz)
                .id(id).start(getContext());
    }


    @Override
    protected IPresenter bindLoadMorePresenter() {
        // The same presenter that handles accept and refuse also drives loading.
        return mScheduleUnconfirmedPresenter;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }
}
