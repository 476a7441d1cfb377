/*
 * Shows and edits the settings of a group or chat session: members, name, avatar, bulletin,
 * approval, notification and invite switches, and the exit and disband actions. mType and mSession
 * pick the mode. A CHAT session of type 1 only renders its single peer from mSession and never
 * asks the presenter for data. Every other case hands the group id to the injected presenter,
 * whose loaded GroupDetail drives updatePage. setView wires the click and switch listeners once
 * and forwards edits to the presenter. Failure callbacks flip a switch back while a guard flag is
 * cleared, so the revert sends no second edit, and picker results return over the event bus
 * filtered by this class and getEntityId.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.kyleduo.switchbutton.SwitchButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EditGroupEvent;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.EventGroupMemberChanged;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupSettingPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IGroupSettingView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.memberlayout.CommonMemberLayout;
import com.lorbedor.presentation.util.view.memberlayout.MemberLayoutAdapter;
import com.lorbedor.presentation.util.view.memberlayout.MemberLayoutListener;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * View side of the group settings screen; the presenter calls back through IGroupSettingView
 * methods such as updatePage and the edit success and failure hooks.
 */
public class GroupSettingActivity extends BaseActivityV2 implements IGroupSettingView{

    /**
     * Launch modes: DEFAULT works from a group id only, while CHAT works from a Session whose type
     * splits one-peer sessions (1) from group sessions (2).
     */
    @IntDef({
            Type.DEFAULT,
            Type.CHAT,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type{
        int DEFAULT = 0;
        int CHAT = 1;
    }

    RoundedImageView mRivGroupAvatar;
    LinearLayout mLlGroupAvatar;
    TextView mTvGroupName;
    LinearLayout mLlGroupName;
    TextView mTvGroupBulletin;
    LinearLayout mLlMuteNotifications;
    SwitchButton mSbMuteNotifications;
    SwitchButton mSbNeedApprove;
    LinearLayout mLlNeedApprove;
    LinearLayout mLlChatHistory;
    LinearLayout mLlContainer;
    LinearLayout mLlGroupBulletin;
    CommonMemberLayout<Contact> mCmlMembers;
    LinearLayout mLlGroupConvert;
    TextView mTvGroupNameLabel;
    SwitchButton mSbInvitePermission;
    LinearLayout mLlInvitePermission;
    LinearLayout mLlChatMute;
    SwitchButton mSbChatMute;
    LinearLayout mLlGroupFile;
    LinearLayout mLlGroupPost;
    LinearLayout mLlGroupQr;

    @Inject
    IGroupSettingPresenter mPresenter;

    /**
     * Read throughout to choose between CHAT and DEFAULT behaviour; as an int field it is 0, which
     * is DEFAULT, unless assigned.
     */
    @Type
    int mType;

    /**
     * Filled by Bundler.inject; only read on CHAT paths, and in DEFAULT mode the short-circuit
     * checks keep it from being dereferenced in updatePage and the menu.
     */
    @Arg
    Session mSession;

    /**
     * May be empty in CHAT mode; initData copies mSession.id into it for group sessions before the
     * presenter is given it.
     */
    @Arg
    String mGroupId;

    /**
     * Created in setView; fed a single peer contact by initData for one-peer sessions, or the
     * loaded member list by updatePage.
     */
    private MemberLayoutAdapter<Contact> mMemberLayoutAdapter;

    /**
     * Guard flags: true means a checked change came from the user and should be sent to the
     * presenter; they are set false around every programmatic setChecked so syncing or reverting a
     * switch does not echo back to the server.
     */
    private boolean isResponseApproveChanged;
    private boolean isResponsePushChanged;
    private boolean isResponseInviteChanged;
    private boolean isResponseChatMute;
    LinearLayout mLlGroupTitle;
    LinearLayout mLlGroupTalkFile;
    LinearLayout mLlChatReport;

    /**
     * Key used to tag and match picker results: the group id when one was passed, else the session
     * id. For example, DEFAULT with mGroupId "g1" gives "g1", and CHAT with an empty mGroupId
     * gives mSession.id. For group sessions both agree after initData, since it copies the session
     * id into mGroupId.
     */
    private String getEntityId()
    {
        return TextUtils.isEmpty(mGroupId)?mSession.id:mGroupId;
    }

    @Override
    protected void initInjector() {
        // Order matters: Dagger supplies mPresenter, then Bundler fills the @Arg fields, and only
        // then is the activity registered for bus events that read them.
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Paired with the unregister in onDestroy; the @Subscribe handlers below receive events
        // only between the two.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected Integer getBackgroundColor() {
        return res().getColor(R.color.bg_gray);
    }

    @Override
    protected void setView() {
        // The chat-mute row is always hidden, although updatePage still syncs its switch.
        mLlChatMute.setVisibility(View.GONE);
        mMemberLayoutAdapter = new MemberLayoutAdapter<Contact>() {
            @Override
            public void displayAvatar(ImageView view, Contact contact) {
                ImageLoader.displayCircleImage(GroupSettingActivity.this, contact.avatar, R.drawable.ic_default, view);
            }

            @Override
            public boolean displayAdminIcon(Contact contact) {
                // Only GroupMember entries with groupUserRole 1 get the admin badge; the plain
                // Contact built for a one-peer session never does.
                return contact instanceof GroupMember && ((GroupMember) contact).groupUserRole == 1;
            }
        };

        mCmlMembers.setAdapter(mMemberLayoutAdapter);

        mMemberLayoutAdapter.setMemberLayoutListener(new MemberLayoutListener<Contact>() {
            @Override
            public void onMemberClick(Contact contact, int position) {
                // Any member tap opens that contact's detail page by contactId.
                Bundler.contactDetailActivity(contact.contactId).start(GroupSettingActivity.this);
            }

            @Override
            public void onAddClick() {
                // One-peer session: the picker (code 12) hides the peer and the current user, and
                // its result becomes a new chat in onContactSelectResultEvent.
                if(mType == Type.CHAT && mSession.type == 1)
                {
                    ArrayList<Contact> mShieldContactList = new ArrayList<Contact>();
                    mShieldContactList.add(getPrivateSessionContact());
                    mShieldContactList.add(mPresenter.getCurUser());
                    Bundler.addressBookSelectActivity(12, GroupSettingActivity.class, getEntityId())
                            .mShieldContactList(mShieldContactList)
                            .start(GroupSettingActivity.this);
                }
                else
                {
                    // Group case: picker code 2 for post groups, 14 otherwise, labelled with the
                    // group name.
                    AddressBookSelectActivityBundler.Builder builder = Bundler.addressBookSelectActivity(mPresenter.isPost() ? 2 : 14, GroupSettingActivity.class, getEntityId())
                            .mSourceName(mPresenter.getGroupDetail().groupName);
                    // Existing members and the current user are hidden only when a member list is
                    // loaded; with an empty or null list, nobody is hidden.
                    if(mPresenter.getGroupDetail().mMembers != null && !mPresenter.getGroupDetail().mMembers.isEmpty())
                    {
                        ArrayList<Contact> mShieldContactList = new ArrayList<Contact>();
                        mShieldContactList.addAll(mPresenter.getGroupDetail().mMembers);
                        mShieldContactList.add(mPresenter.getCurUser());
                        builder.mShieldContactList(mShieldContactList);
                    }
                    builder.start(GroupSettingActivity.this);
                }
            }
        });

        RxViewUtil.clicks(mLlChatReport).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Report sheet: the item ids are the string resources, so the switch below matches
                // on those, and each option opens its page in the web view activity.
                new BottomSheet.Builder(GroupSettingActivity.this).sheet(R.string.chat_report, R.string.chat_report)
                        .sheet(R.string.search_report_result, R.string.search_report_result)
                        .listener(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.string.chat_report: {
                                        Bundler.webViewActivity("https://portal.example/form/report-chat", GroupSettingActivity.class, null).start(GroupSettingActivity.this);
                                        break;
                                    }
                                    case R.string.search_report_result: {
                                        Bundler.webViewActivity("https://portal.example/public/query/report-result", GroupSettingActivity.class, null).start(GroupSettingActivity.this);
                                        break;
                                    }
                                }
                                return false;
                            }
                        }).show();
            }
        });


        RxViewUtil.clicks(mCmlMembers).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // One-peer sessions have no member page, so taps on the member area are ignored.
                if(mType == Type.CHAT && mSession.type == 1)
                {
                    return;
                }
                else
                {
                    gotoGroupMemberPage();
                }
            }
        });

        RxViewUtil.clicks(mLlChatHistory).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        gotoViewChatHistoryPage();
                    }
                });

        RxViewUtil.clicks(mLlGroupConvert)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        gotoCompanySelectView();
                    }
                });

        RxViewUtil.clicks(mLlGroupAvatar).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        gotoEditPage(false);
                    }
                });
        // Inline rename dialog only for a non-post CHAT group where inGroupAuth is 1; otherwise
        // the edit page is tried, which itself does nothing unless inGroupAuth is 1.
        RxViewUtil.clicks(mLlGroupName).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if(mType == Type.CHAT && !mPresenter.isPost() && mPresenter.getGroupDetail().inGroupAuth == 1)
                        {
                            showGroupNameEdieDialog();
                        }
                        else
                        {
                            gotoEditPage(false);
                        }
                    }
                });

        RxViewUtil.clicks(mLlGroupQr)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The presenter fetches the code and answers through showGroupQrcode.
                        mPresenter.getQRCode();
                    }
                });

        RxViewUtil.clicks(mLlGroupPost)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Uses mGroupId directly, which initData has set for group sessions.
                        Bundler.postActivity(2, mGroupId).start(GroupSettingActivity.this);
                    }
                });

        RxViewUtil.clicks(mLlGroupBulletin).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        gotoEditPage(true);
                    }
                });

        RxViewUtil.clicks(mLlNeedApprove).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Tapping the row toggles the switch, which fires its checkedChanges
                        // listener below, so the row and the switch send the same edit.
                        mSbNeedApprove.toggle();
                    }
                });

        RxViewUtil.clicks(mLlMuteNotifications).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mSbMuteNotifications.toggle();
                    }
                });

        RxViewUtil.clicks(mLlInvitePermission).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mSbInvitePermission.toggle();
                    }
                });

        RxView.clicks(mLlGroupFile).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.chatFileActivity(mGroupId).start(GroupSettingActivity.this);
                    }
                });
        RxView.clicks(mLlGroupTalkFile).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.chatFileActivity(mGroupId).start(GroupSettingActivity.this);
                    }
                });

        // checkedChanges emits the current state on subscribe; the guard flags are still false
        // then, so that first emission is dropped and nothing is sent.
        RxCompoundButton.checkedChanges(mSbNeedApprove)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean checked) {
                        if(isResponseApproveChanged)
                        {
                            mPresenter.editGroupNeedApprove(mGroupId, checked);
                        }
                    }
                });

        // The switch means mute while the server field means push on, so the value is inverted:
        // checking it sends editPush(id, false).
        RxCompoundButton.checkedChanges(mSbMuteNotifications)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean checked) {
                        if(isResponsePushChanged)
                        {
                            mPresenter.editPush(mGroupId, !checked);
                        }
                    }
                });

        RxCompoundButton.checkedChanges(mSbInvitePermission)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean checked) {
                        if(isResponseInviteChanged)
                        {
                            mPresenter.editGroupForbidInvite(mGroupId, checked);
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        // Rebuilds the menu at once; with no GroupDetail loaded yet, the disband item stays
        // hidden.
        invalidateOptionsMenu();
        if(mType == Type.CHAT)
        {
            // One-peer session: shows the peer as the only member, hides the talk-file and title
            // rows, and returns before the presenter loads anything, so updatePage never runs for
            // it.
            if(mSession.type == 1)
            {
                setTitle(R.string.chat_detail);
                mLlContainer.setVisibility(View.VISIBLE);
                List<Contact> contacts = new ArrayList<Contact>();
                contacts.add(getPrivateSessionContact());
                mMemberLayoutAdapter.setData(contacts);
                mLlGroupTalkFile.setVisibility(View.GONE);
                mLlGroupTitle.setVisibility(View.GONE);
                return;
            }
            mGroupId = mSession.id;
        }

        // The id must be set before initData, which loads the detail that later arrives in
        // updatePage.
        mPresenter.setGroupId(mGroupId);
        mPresenter.initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu only in DEFAULT mode or for group sessions (type 2); in DEFAULT, || skips the
        // mSession read.
        if(mType == Type.DEFAULT || mSession.type == 2)
        {
            getMenuInflater().inflate(R.menu.group_settings, menu);
            // Stays false until the detail loads; updatePage invalidates the menu, which reruns
            // this with real data.
            boolean isCreator = false;
            if(mPresenter.getGroupDetail() != null)
            {
                isCreator = mPresenter.getGroupDetail().inGroupAuth == 1;
            }
            menu.findItem(R.id.action_disband_group).setVisible(isCreator);
            menu.findItem(R.id.action_disband_group).setTitle(mPresenter.isPost() ? R.string.group_delete : R.string.group_chat_delete);
            menu.findItem(R.id.action_exit_group).setTitle(mPresenter.isPost() ? R.string.quit_group : R.string.quit_chat);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Exit and disband both ask for confirmation first; only the positive button reaches the
     * presenter, and success closes the screen via the Succeed callbacks.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            default:
            {
                return super.onOptionsItemSelected(item);
            }
            case R.id.action_exit_group:
            {
                new DialogBuilder(this)
                        .content(mPresenter.isPost() ? R.string.quit_group : R.string.quit_chat)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                mPresenter.exitGroup(mGroupId);
                            }
                        })
                        .show();
                return true;
            }
            case R.id.action_disband_group:
            {
                new DialogBuilder(this)
                        .content(mPresenter.isPost() ? R.string.group_delete : R.string.group_chat_delete)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                mPresenter.disbandGroup(mGroupId);
                            }
                        })
                        .show();
                return true;
            }
        }
    }

    @Override
    public void updatePage() {
        // Called by the presenter after the detail loads or changes; every row visibility is
        // recomputed from isPost and inGroupAuth.
        invalidateOptionsMenu();
        setTitle(mPresenter.isPost() ? R.string.group_setting : R.string.chat_detail);
        mTvGroupNameLabel.setText(mPresenter.isPost() ? R.string.group_name : R.string.chat_name);
        // mSession.type is read only in CHAT mode because && short-circuits.
        mLlGroupName.setVisibility((mType == Type.CHAT && mSession.type == 1 ? View.GONE : View.VISIBLE));
        mLlMuteNotifications.setVisibility((mType == Type.CHAT && mSession.type == 1 ? View.GONE : View.VISIBLE));
        // Convert-to-group is offered only on a non-post CHAT group where inGroupAuth is 1.
        mLlGroupConvert.setVisibility((mType == Type.CHAT && !mPresenter.isPost() && mPresenter.getGroupDetail().inGroupAuth == 1) ? View.VISIBLE : View.GONE);
        mLlGroupAvatar.setVisibility(mPresenter.isPost() ? View.VISIBLE : View.GONE);
        mLlGroupTitle.setVisibility(mPresenter.isPost() ? View.VISIBLE : View.GONE);
        mLlGroupTalkFile.setVisibility(mPresenter.isPost() ? View.GONE : View.VISIBLE);
        mLlGroupBulletin.setVisibility(mPresenter.isPost() ? View.VISIBLE : View.GONE);
        // Approval and invite-permission rows appear only for post groups where inGroupAuth is 1.
        mLlNeedApprove.setVisibility(mPresenter.isPost() && mPresenter.getGroupDetail().inGroupAuth == 1 ? View.VISIBLE : View.GONE);
        mLlInvitePermission.setVisibility(mPresenter.isPost() && mPresenter.getGroupDetail().inGroupAuth == 1 ? View.VISIBLE : View.GONE);
        // Adding is always allowed in non-post chats; in post groups it needs invites not
        // forbidden or inGroupAuth 1. Example: post, isForbidInvite true, inGroupAuth 0 gives
        // false.
        mCmlMembers.setAllowAdd((!mPresenter.isPost() || !mPresenter.getGroupDetail().isForbidInvite || mPresenter.getGroupDetail().inGroupAuth == 1));
        mCmlMembers.setTitle(util().res().getString(mPresenter.isPost() ? R.string.group_member_without_zu : R.string.chat_member));
        mMemberLayoutAdapter.setData(mPresenter.getGroupDetail().mMembers);
        mCmlMembers.setMemberCount(mPresenter.getGroupDetail().userCount);
        ImageLoader.displayThumbnail(this, mPresenter.getGroupDetail().avatar, mRivGroupAvatar);
        mTvGroupName.setText(mPresenter.getGroupDetail().groupName);
        if(!TextUtils.isEmpty(mPresenter.getGroupDetail().about))
        {
            mTvGroupBulletin.setText(mPresenter.getGroupDetail().about);
        }
        else
        {
            mTvGroupBulletin.setText(getString(R.string.no_group_bulletin));
        }
        // Flag off, set, flag on: syncs the switch to the server value without sending it back.
        isResponseApproveChanged = false;
        mSbNeedApprove.setChecked(mPresenter.getGroupDetail().isApproval);
        isResponseApproveChanged = true;

        isResponsePushChanged = false;
        // Inverted: isPushNotice true leaves the mute switch unchecked.
        mSbMuteNotifications.setChecked(!mPresenter.getGroupDetail().isPushNotice);
        isResponsePushChanged = true;

        isResponseInviteChanged = false;
        mSbInvitePermission.setChecked(mPresenter.getGroupDetail().isForbidInvite);
        isResponseInviteChanged = true;

        isResponseChatMute = false;
        mSbChatMute.setChecked(mPresenter.getGroupDetail().isForbidSpeak);
        isResponseChatMute = true;

        // The container is shown only after data is applied, so no empty rows appear first.
        mLlContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void editNeedApproveSucceed() {
    }

    @Override
    public void editNeedApproveFailed() {
        isResponseApproveChanged = false;
        // Reverts the switch to its state before the failed edit, with the guard off so no new
        // request goes out.
        mSbNeedApprove.setChecked(!mSbNeedApprove.isChecked());
        isResponseApproveChanged = true;
    }

    @Override
    public void editMuteNotificationsSucceed() {
    }

    @Override
    public void editMuteNotificationsFailed() {
        isResponsePushChanged = false;
        // Same revert as for approval, applied without animation.
        mSbMuteNotifications.setCheckedImmediately(!mSbMuteNotifications.isChecked());
        isResponsePushChanged = true;
    }

    @Override
    public void editInvitePermissionSucceed() {
    }

    @Override
    public void editInvitePermissionFailed() {
        isResponseInviteChanged = false;
        mSbInvitePermission.setCheckedImmediately(!mSbInvitePermission.isChecked());
        isResponseInviteChanged = true;
    }

    @Override
    public void gotoEditPage(boolean focusIntroduce) {
        // Editing needs a loaded detail and inGroupAuth 1; otherwise the tap silently does
        // nothing.
        if(mPresenter.getGroupDetail() != null && mPresenter.getGroupDetail().inGroupAuth == 1)
        {
            Group group = new Group();
            group.groupId = mPresenter.getGroupDetail().groupId;
            group.groupName = mPresenter.getGroupDetail().groupName;
            group.avatar = mPresenter.getGroupDetail().avatar;
            group.companyId = mPresenter.getGroupDetail().projectId;
            group.about = mPresenter.getGroupDetail().about;
            group.companyName = mPresenter.getGroupDetail().companyName;
            // The first argument is true when the group has no companyId; focusIntroduce is true
            // only from the bulletin row.
            Bundler.groupCreateActivity(TextUtils.isEmpty(group.companyId)).isEditMode(true).mGroup(group).mFocusIntroduce(focusIntroduce).start(this);
        }
    }

    @Override
    public void gotoGroupMemberPage() {
        // The third argument is 1 for post groups and 0 otherwise.
        Bundler.groupMemberActivity(GroupSettingActivity.class, getEntityId(),mPresenter.isPost() ? 1 : 0, mPresenter.getGroupDetail().groupId, mPresenter.getGroupDetail())
                .start(this);
    }

    //查看群二维码
    @Override
    public void showGroupQrcode(String qrCode) {
        // Called after mPresenter.getQRCode; the type argument is 2 for post groups and 1
        // otherwise.
        Bundler.qRPreviewActivity(qrCode, mPresenter.getGroupDetail().groupName, mPresenter.isPost() ? 2 : 1)
                .mAvatarUrl(mPresenter.getGroupDetail().avatar)
                .enterAnimRes(R.anim.page_scale_in)
                .exitAnimRes(R.anim.page_scale_out)
                .start(this);
    }

    @Override
    public void gotoViewChatHistoryPage() {
        switch (mType)
        {
            // DEFAULT has no Session, so a group-type (2) session is built from the loaded detail.
            case Type.DEFAULT:
            {
                Session session = new Session();
                session.id = mPresenter.getGroupDetail().groupId;
                session.type = 2;
                session.name = mPresenter.getGroupDetail().groupName;
                session.avatar = mPresenter.getGroupDetail().avatar;
                session.ispost = mPresenter.getGroupDetail().isPost;
                session.ispush = mPresenter.getGroupDetail().isPushNotice;
                Bundler.chatHistoryActivity(session).start(this);
                break;
            }
            case Type.CHAT:
            {
                Bundler.chatHistoryActivity(mSession).start(this);
                break;
            }
        }
    }

    @Override
    public void exitGroupSucceed() {
        //关闭界面
        finishView();
    }

    @Override
    public void exitGroupFailed() {

    }

    @Override
    public void disbandGroupSucceed() {
        //关闭界面
        finishView();
    }

    @Override
    public void disbandGroupFailed() {

    }


    @Override
    public void gotoChatView(Session session) {
        // CLEAR_TOP with SINGLE_TOP reuses a chat activity already in the task and drops the
        // screens above it, this one included, instead of stacking a new chat.
        startActivity(Bundler.chatActivity(session).intent(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Override
    public void gotoCompanySelectView() {
        // Tagged with this class and getEntityId; the chosen company comes back through
        // onCompanySelectEvent.
        Bundler.companyListActivity(GroupSettingActivity.class, getEntityId())
                .mTitle(util().res().getString(R.string.company_select_belong))
                .mMyCompanyName(util().res().getString(R.string.myself_group))
                .start(GroupSettingActivity.this);
    }

    @Override
    public void showGroupNameEdieDialog()
    {
        // Pre-filled with the current name; passing false for empty input keeps the dialog from
        // accepting an empty value.
        new DialogBuilder(this)
                .title(R.string.input_chat_name)
                .input("", mPresenter.getGroupDetail().groupName, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // Whitespace-only names are also dropped without calling the presenter.
                        if(StringUtil.isBlank(input.toString()))
                        {
                            return;
                        }
                        mPresenter.editGroupName(input.toString());
                    }
                }).show();
    }

    @Override
    public void editForbidSpeakSucceed() {

    }

    @Override
    public void editForbidSpeakFailed() {
        isResponseChatMute = false;
        mSbChatMute.setCheckedImmediately(!mSbChatMute.isChecked());
        isResponseChatMute = true;
    }

    @Override
    public void renderAppSetting(AppSetting appSetting) {
        // The post row hides only when a setting exists and says posts are disabled; a null
        // setting shows it.
        mLlGroupPost.setVisibility(appSetting != null && appSetting.isPostDisabled() ? View.GONE : View.VISIBLE);
    }

    @Override
    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent resultEvent)
    {
        // Ignores results meant for other screens or for another group or session.
        if(resultEvent.check(GroupSettingActivity.class, getEntityId()) == false)
        {
            return;
        }
        if(mType == Type.CHAT && mSession.type == 1)
        {
            // Puts the peer first in the picked list, so the new chat holds the peer plus everyone
            // chosen; the event's own list is changed.
            resultEvent.mSelectedContactList.add(0, getPrivateSessionContact());
            mPresenter.createChat(resultEvent.mSelectedContactList);
        }
        else
        {
            mPresenter.addMembers(resultEvent.mSelectedContactList);
        }
    }

    @Override
    @Subscribe
    public void onContactSingleSelectResultEvent(ContactSingleSelectResultEvent singleSelectResultEvent) {
        if(singleSelectResultEvent.check(GroupSettingActivity.class, getEntityId()) == false)
        {
            return;
        }
        // One-peer sessions ignore single-contact invitations.
        if(mType == Type.CHAT && mSession.type == 1)
        {
            return;
        }
        mPresenter.addMemberFromInvitation(singleSelectResultEvent.mSelectContact);
    }

    @Override
    @Subscribe
    public void onEventGroupMemberChanged(EventGroupMemberChanged eventGroupMemberChanged)
    {
        if(eventGroupMemberChanged.check(GroupSettingActivity.class, getEntityId()) == false)
        {
            return;
        }
        // Any member change reloads the whole detail, which ends in updatePage.
        mPresenter.initData();
    }

    @Override
    @Subscribe
    public void onCompanySelectEvent(final CompanySelectEvent companySelectEvent){
        if(companySelectEvent.check(GroupSettingActivity.class, getEntityId()) == false)
        {
            return;
        }
        new DialogBuilder(this)
                .title(R.string.chat_convert_to_group_confirm_title)
                .content(R.string.chat_convert_to_group_confirm_description)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.convertToGroup(companySelectEvent.mCompany);
                    }
                })
                .show();
    }

    @Override
    @Subscribe
    public void onEditGroupEvent(EditGroupEvent editGroupEvent) {
        // Copies the edited avatar, name and about into the presenter's detail in place, then
        // redraws the page.
        GroupDetail groupDetail = editGroupEvent.getGroupDetail();
        mPresenter.getGroupDetail().avatar = groupDetail.avatar;
        mPresenter.getGroupDetail().groupName = groupDetail.groupName;
        mPresenter.getGroupDetail().about = groupDetail.about;
        // Company fields are copied only when the event carries a group id.
        if(!TextUtils.isEmpty(groupDetail.groupId)) {
            mPresenter.getGroupDetail().projectId = groupDetail.projectId;
            mPresenter.getGroupDetail().companyName = groupDetail.companyName;
        }
        updatePage();
    }

    /**
     * Treats the session id as the peer's contact id, so this contact can be hidden in pickers and
     * shown as the single member.
     */
    private Contact getPrivateSessionContact() {
        Contact contact = new Contact();
        contact.contactId = mSession.id;
        contact.fullName = mSession.name;
        contact.avatar = mSession.avatar;
        return contact;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops bus delivery; without it handlers would still run for a destroyed screen.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the matching ViewBinder after the base class creates the
        // activity.
        ButterKnife.bind(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Gives the base class the injected presenter to drive alongside the activity.
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_setting;
    }
}
