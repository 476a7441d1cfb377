/*
 * Shows the members of one schedule in a list and routes member actions to the presenter.
 * initInjector sets the presenter and reads the view model from the fragment arguments. setView
 * builds the adapter over the shared mList, and initData hands the view model to the presenter,
 * which answers through showData and gotoAddressBookSelectPage. Tapping a registered user opens
 * that contact, a row's more action opens a bottom sheet for remove or re-invite, and the options
 * menu adds members. When the presenter reports that a repeat choice is needed, each of these
 * three changes first asks for a single-or-multiple choice, stores it with setIsAllCalendar, and
 * only then runs.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorbedor.R;
import com.lorbedor.app.adapters.BaseRecyclerViewAdapter;
import com.lorbedor.app.common.Callback;
import com.lorbedor.app.utils.DialogUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.IScheduleUser;
import com.lorbedor.data.model.net.schedule.ScheduleEmailUser;
import com.lorbedor.data.model.net.schedule.ScheduleThirdUser;
import com.lorbedor.data.model.net.schedule.ScheduleUser;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.adapter.ScheduleMemberAdapter;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleMemberPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleMemberView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class ScheduleMemberFragment extends BaseFragmentV2 implements IScheduleMemberView{

    /**
     * Set by the view binder. It stays null before binding and again after unbinding.
     */
    RecyclerView mRecyclerView;

    /**
     * Filled from the fragment arguments by Bundler.inject in initInjector. showData reads its
     * member counts for the activity title.
     */
    @Arg
    ScheduleDetailVM mScheduleDetailVM;
    @Inject
    IScheduleMemberPresenter mScheduleMemberPresenter;

    private ScheduleMemberAdapter mScheduleMemberAdapter;
    /**
     * One list object is shared with the adapter and the click handlers. showData refills it in
     * place, so positions from the adapter index into the same data.
     */
    private List<IScheduleUser> mList = new ArrayList<>();
    /**
     * Keeps the most recent single-choice dialog so its own callbacks can cancel it.
     */
    private MaterialDialog mDialog;

    private BaseRecyclerViewAdapter.OnItemClickListener mItemClickListener = new BaseRecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Rejects positions outside the current list, such as -1 or any index at or beyond
            // mList.size(). Only ScheduleUser rows open a contact page; email and third-party rows
            // do nothing on tap.
            if(position >= 0 && position < mList.size()){
                IScheduleUser user = mList.get(position);
                if(user instanceof ScheduleUser) {
                    Bundler.contactDetailActivity(((ScheduleUser) user).contactId).start(getActivity());
                }
            }
        }
    };

    private BaseRecyclerViewAdapter.OnItemLongClickListener mItemLongClickListener = new BaseRecyclerViewAdapter.OnItemLongClickListener() {
        @Override
        public void onItemLongClick(View view, int position) {
        }
    };

    private void showDeleteMemberDialog(final int position) {
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_delete_schedule_member, null);
        TextView tvName = (TextView) contentView.findViewById(R.id.tv_name);
        TextView tvDeleteContent = (TextView) contentView.findViewById(R.id.tv_delete_content);
        TextView tvReinvite = (TextView) contentView.findViewById(R.id.tv_re_invite);

        IScheduleUser user = mList.get(position);
        tvName.setText(user.getName());

        if (user instanceof ScheduleUser) {
            ScheduleUser scheduleUser = (ScheduleUser) user;
            // The current user's own row is offered leaving the schedule, while any other
            // registered user is offered removal.
            if (scheduleUser.contactId.equals(mScheduleMemberPresenter.getCurUser().contactId)) {
                tvDeleteContent.setText(res().getString(R.string.menu_schedule_detail_exit));
            }else{
                tvDeleteContent.setText(res().getString(R.string.remove_from_schedule));
            }
            //是作者不能删除和重新邀请
            if(mScheduleMemberPresenter.isCreator(scheduleUser.contactId)) return;
            // Statuses 0 and 1 hide re-invite. Any other value shows both re-invite and delete.
            if (scheduleUser.confirmStatus == 1 || scheduleUser.confirmStatus == 0) {//已经确认，或未确认
                tvReinvite.setVisibility(View.GONE);
                tvDeleteContent.setVisibility(View.VISIBLE);
            } else {//已拒绝，取消
                tvReinvite.setVisibility(View.VISIBLE);
                tvDeleteContent.setVisibility(View.VISIBLE);
            }
        } else if (user instanceof ScheduleEmailUser) {
            tvReinvite.setVisibility(View.GONE);
            tvDeleteContent.setVisibility(View.VISIBLE);
        } else if (user instanceof ScheduleThirdUser) {
            tvReinvite.setVisibility(View.GONE);
            tvDeleteContent.setVisibility(View.VISIBLE);
        }

        // Both click handlers capture the position. askDeleteMember and askReinviteMember check it
        // against the list again before acting.
        RxViewUtil.clicks(tvDeleteContent).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                askDeleteMember(position);
                dialog.dismiss();
            }
        });

        RxViewUtil.clicks(tvReinvite).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                askReinviteMember(position);
                dialog.dismiss();
            }
        });

        dialog.setContentView(contentView);
        dialog.show();
    }

    private void askDeleteMember(final int position) {
        // Both actions require that the schedule is being created, or that the current user owns
        // it or is a member of it. This is the same condition that shows the add-member menu.
        if((!mScheduleMemberPresenter.isCreatingSchedule()) && (!mScheduleMemberPresenter.isOwnerOfSchedule()) && (!mScheduleMemberPresenter.isMemberOfTheSchedule()))
            return;
        if(position >= 0 && position < mList.size()) {
            IScheduleUser user = mList.get(position);
            if (user instanceof ScheduleUser) {
                ScheduleUser scheduleUser = (ScheduleUser) user;
                // The creator is never removed, even if this path is reached for the creator's
                // row.
                if(this.mScheduleMemberPresenter.isCreator(scheduleUser.contactId)) return;
                // Exactly one of the three identifiers is non-null, chosen by the row's type. For
                // example, an email row passes null, the email, null.
                deleteMember(scheduleUser.contactId, null, null);
            } else if (user instanceof ScheduleEmailUser) {
                ScheduleEmailUser scheduleEmailUser = (ScheduleEmailUser) user;
                deleteMember(null, scheduleEmailUser.email, null);
            } else if (user instanceof ScheduleThirdUser) {
                ScheduleThirdUser scheduleThirdUser = (ScheduleThirdUser) user;
                deleteMember(null, null, scheduleThirdUser.id);
            }
        }
    }

    private void askReinviteMember(final int position) {
        if((!mScheduleMemberPresenter.isCreatingSchedule()) && (!mScheduleMemberPresenter.isOwnerOfSchedule()) && (!mScheduleMemberPresenter.isMemberOfTheSchedule()))
            return;
        if(position >= 0 && position < mList.size()) {
            IScheduleUser user = mList.get(position);
            if (user instanceof ScheduleUser) {
                ScheduleUser scheduleUser = (ScheduleUser) user;
                if(this.mScheduleMemberPresenter.isCreator(scheduleUser.contactId)) return;
                // Only registered users can be re-invited; other row types fall through without a
                // call.
                reInviteMember(scheduleUser.contactId);
            }
        }
    }

    private void sendInvitationToAddMembers() {
        mScheduleMemberPresenter.gotoAddContactsPage();
    }

    private void deleteMember(final String userId, final String emailUserId, final String thirdUserId) {
        // With a repeat choice needed, the delete is deferred into the dialog callback and runs
        // only after a selection. Otherwise it goes to the presenter at once.
        if(mScheduleMemberPresenter.isNeedShowRepeatDialog()){
            showRepeatSelectDialog(new Callback() {
                @Override
                public Object execute() {
                    mDialog.cancel();
                    mScheduleMemberPresenter.deleteMember(userId, emailUserId, thirdUserId);
                    return null;
                }
            });
        }else{
            mScheduleMemberPresenter.deleteMember(userId, emailUserId, thirdUserId);
        }
    }

    private void reInviteMember(final String userId) {
        // Re-inviting always asks for confirmation first. The presenter call, possibly preceded by
        // the repeat choice, runs inside onPositive.
        DialogUtil.showSimpleDialog(getActivity(), getString(R.string.schedule_member_re_invite_again), new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                if(mScheduleMemberPresenter.isNeedShowRepeatDialog()){
                    showRepeatSelectDialog(new Callback() {
                        @Override
                        public Object execute() {
                            mScheduleMemberPresenter.reInviteMember(userId);
                            return null;
                        }
                    });
                }else{
                    mScheduleMemberPresenter.reInviteMember(userId);
                }
            }
        });
    }

    @Override
    protected void initInjector() {
        DaggerScheduleComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_member_recyclerview;
    }

    @Override
    protected void setView() {
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);

        mScheduleMemberAdapter = new ScheduleMemberAdapter(getActivity(), mList, mScheduleMemberPresenter.getCurUser().contactId);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mScheduleMemberAdapter.setOnItemLongClickListener(mItemLongClickListener);
        mScheduleMemberAdapter.setOnItemClickListener(mItemClickListener);
        // A row's more action opens the remove/re-invite bottom sheet for that position.
        mScheduleMemberAdapter.setOnMoreActionClickListener(new ScheduleMemberAdapter.OnMoreActionClickListener() {
            @Override
            public void onMoreActionClick(int position) {
                showDeleteMemberDialog(position);
            }
        });
        mRecyclerView.setAdapter(mScheduleMemberAdapter);
    }

    @Override
    public void initData() {
        mScheduleMemberPresenter.init(mScheduleDetailVM);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The add-member menu appears under the same creating/owner/member condition that gates
        // delete and re-invite.
        if(mScheduleMemberPresenter.isCreatingSchedule() || mScheduleMemberPresenter.isOwnerOfSchedule() || mScheduleMemberPresenter.isMemberOfTheSchedule())
            inflater.inflate(R.menu.menu_schedule_invited_people, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // The add item is handled here and still passed on to the superclass. Any other item goes
        // to the superclass untouched.
        if(id == R.id.menu_calendar_invited_people_add){
            if(mScheduleMemberPresenter.isNeedShowRepeatDialog()){
                showRepeatSelectDialog(new Callback() {
                    @Override
                    public Object execute() {
                        sendInvitationToAddMembers();
                        return null;
                    }
                });
            }else{
                sendInvitationToAddMembers();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showRepeatSelectDialog(final Callback callback) {
        // Titles and subtitles are parallel lists: index 0 is the single choice and index 1 the
        // multiple one. Index 0 is preselected.
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.schedule_member_select_one_title));
        list.add(getString(R.string.schedule_member_select_multiple_title));
        List<String> listSubtitle = new ArrayList<>();
        listSubtitle.add(getString(R.string.schedule_member_select_one_tip));
        listSubtitle.add(getString(R.string.schedule_member_select_multiple_tip));

        mDialog = DialogUtil.showSingleChoiceDialog(getActivity()
                , getString(R.string.schedule_member_select_title)
                , null, list
                , listSubtitle, 0
                , new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Index 0 maps to setIsAllCalendar(false) and any other index to true. The
                        // callback runs after the flag is stored, so the deferred presenter call
                        // sees the chosen value.
                        if(which == 0) mScheduleMemberPresenter.setIsAllCalendar(false);
                        else mScheduleMemberPresenter.setIsAllCalendar(true);
                        callback.execute();
                        mDialog.cancel();
                    }
                }, new MaterialDialog.ButtonCallback() {
                });
    }

    @Override
    public void showData(List<IScheduleUser> list) {
        // Refilling in place rather than replacing the reference keeps the adapter and the click
        // handlers on one list. The passed list's elements are copied, so later changes to that
        // list are not seen here.
        mList.clear();
        mList.addAll(list);
        mScheduleMemberAdapter.setDataList(mList);

        // The title counts come from the view model, not from the list size. For example, 3 joined
        // of 5 fills the format with 3 and 5 whatever mList holds.
        getActivity().setTitle(getString(R.string.schedule_member_count_percent_title, mScheduleDetailVM.getJoinMemberCount(), mScheduleDetailVM.getAllMembersCount()));
    }

    @Override
    public void gotoAddressBookSelectPage(String sourceId, String sourceName, ArrayList<Contact> contacts) {
        // The two branches differ only in the first argument to addressBookSelectActivity. Both
        // pass the same source id, source name and shielded contacts.
        if (mScheduleMemberPresenter.isCreatingSchedule()) {
            Bundler.addressBookSelectActivity(3,
                    ScheduleMemberFragment.class, "")
                    .mSourceId(sourceId)
                    .mSourceName(sourceName)
                    .mShieldContactList(contacts)
                    .start(getActivity());
        } else {
            Bundler.addressBookSelectActivity(8,
                    ScheduleMemberFragment.class, "")
                    .mShieldContactList(contacts)
                    .mSourceId(sourceId)
                    .mSourceName(sourceName)
                    .start(getActivity());
        }

    }

    @Override
    protected IPresenter bindPresenter() {
        return mScheduleMemberPresenter;
    }
}
