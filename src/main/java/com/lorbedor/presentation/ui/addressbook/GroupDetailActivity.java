/*
 * Shows one group's profile (avatar, name, type, company, description, member avatars and count)
 * and switches the action buttons and the settings menu by the group's status, whether the viewer
 * is a member, and its isPost flag. initInjector registers on the event bus, injects the presenter
 * and fills mGroupId, plus mGroupDetail when the launch extras carry it. Results arrive through
 * the IGroupDetailView methods: renderAppSetting, startInitData, updateGroupInfo and
 * applyJoinResult. mGroupDetail is shared by every click handler and the menu, and is replaced on
 * each updateGroupInfo. The group is refetched on every onResume, and EditGroupEvent posts merge
 * edited fields into it.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EditGroupEvent;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupDetailPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IGroupDetailView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.error.CustomException;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class GroupDetailActivity extends BaseActivityV2 implements IGroupDetailView {

    /**
     * Set by GroupDetailActivity_MembersInjector during initInjector; bindPresenter hands this
     * same instance to the base class.
     */
    @Inject
    IGroupDetailPresenter mGroupDetailPresenter;

    /**
     * The view fields are left non-private because GroupDetailActivity$$ViewBinder assigns them by
     * id and sets them back to null on unbind.
     */
    Toolbar mGroupToolbar;
    TextView mTvGroupName;
    TextView mTvGroupType;
    TextView mTvGroupCompany;
    TextView mTvGroupInfo;
    Button mBtnApplyJoin;
    Button mBtnSendMessage;
    Button mBtnViewTrends;
    GroupMemberLayout mGroupMemberLayout;
    RoundedImageView mIvGroupAvatar;
    TextView mTvMemberCount;
    ImageView mIvEnterpriseSymbol;
    TextView mTvGroupClosed;

    private GroupMemberLayoutAdapter<GroupMember> mGroupMemberLayoutAdapter;
    private AppSetting mAppSetting;

    /**
     * Filled from the launch extras by GroupDetailActivityBundler.Parser.into through
     * Bundler.inject, which writes them directly. mGroupDetail stays null until the first
     * updateGroupInfo unless a GroupDetail was passed in.
     */
    String mGroupId;
    GroupDetail mGroupDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_detail;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mGroupDetailPresenter;
    }

    @Override
    protected void initInjector() {
        // Registration here is paired with unregister in onDestroy; without that pairing the bus
        // would keep delivering EditGroupEvent to a destroyed activity.
        MDEventBus.getBus().register(this);
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Only keys present in the extras are copied, so a field the intent omits keeps its
        // current value.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        mToolbar.setTitle("");
        // One avatar view is inflated per member, without a parent, so the root's layout params
        // from the XML are not applied; GroupMemberLayout decides placement.
        mGroupMemberLayoutAdapter = new GroupMemberLayoutAdapter<GroupMember>() {
            @Override
            protected View generateItemView() {
                return LayoutInflater.from(GroupDetailActivity.this).inflate(R.layout.item_group_member_avatar, null);
            }

            @Override
            protected void displayAvatar(View view, GroupMember data) {
                ImageView iv = (ImageView) view;
                // With an empty or null avatar, no image is loaded and the item keeps whatever its
                // layout shows.
                if (TextUtils.isEmpty(data.avatar)) {
                    return;
                }
                ImageLoader.displayAvatar(GroupDetailActivity.this, data.avatar, iv);
            }
        };
        mGroupMemberLayout.setAdapter(mGroupMemberLayoutAdapter);

        // The click subscription is bound to the destroy event so it ends with the activity; the
        // presenter reports the outcome through applyJoinResult.
        RxViewUtil.clicks(mBtnApplyJoin)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mGroupDetailPresenter.applyJoinGroup(mGroupId);
                    }
                });
        RxViewUtil.clicks(mBtnSendMessage)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // A locally stored chat session for this group id is reused when one
                        // exists. Otherwise a new one is built from the id and, if the detail has
                        // loaded, its avatar, name, post and push flags. Before the detail loads,
                        // the new session carries only id and type.
                        Session session = util().socketManager().getSessionFromLocal(mGroupId);
                        if (session == null) {
                            session = new Session();
                            session.id = mGroupId;
                            session.type = 2;
                            if (mGroupDetail != null) {
                                session.avatar = mGroupDetail.avatar;
                                session.name = mGroupDetail.groupName;
                                session.ispost = mGroupDetail.isPost;
                                session.ispush = mGroupDetail.isPushNotice;
                            }
                        }

                        // CLEAR_TOP together with SINGLE_TOP makes an existing chat activity in
                        // the task come to the front and receive this intent, instead of a second
                        // one being stacked.
                        startActivity(Bundler.chatActivity(session).intent(GroupDetailActivity.this)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    }
                });
        RxViewUtil.clicks(mBtnViewTrends)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Reads mGroupDetail.groupName as the source title, so it relies on
                        // updateGroupInfo having run. That is also the method that decides this
                        // button's visibility.
                        Bundler.postActivity(2, mGroupId)
                                .mSourceTitle(mGroupDetail.groupName)
                                .start(GroupDetailActivity.this);
                    }
                });
        RxViewUtil.clicks(mIvGroupAvatar)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Tapping the avatar before the detail has loaded does nothing.
                        if (mGroupDetail != null) {
                            PreviewUtil.justPreview(GroupDetailActivity.this, mGroupDetail.avatar);
                        }
                    }
                });
    }

    @Override
    protected void initToolbar() {
        // The layout's toolbar must be assigned before super.initToolbar runs, so the base setup
        // applies to it; the view binding must already have filled mGroupToolbar.
        mToolbar = mGroupToolbar;
        super.initToolbar();
    }

    @Override
    protected void initData() {
        // Only settings are requested here; the group itself is loaded by onResume and
        // startInitData. renderAppSetting just stores the result, so if settings arrive after the
        // group, the view-trends button reflects them only on the next updateGroupInfo.
        mGroupDetailPresenter.getSetting();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_group_detail, menu);
        MenuItem menuItem = menu.findItem(R.id.action_settings);
        // The item shows only after the detail has loaded, for a group whose status is neither 0
        // nor 2, to a member. updateGroupInfo calls invalidateOptionsMenu, so this is re-evaluated
        // after each load.
        menuItem.setVisible(mGroupDetail != null && mGroupDetail.groupStatus != 0 && mGroupDetail.groupStatus != 2 && mGroupDetail.inGroup);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            // mGroupDetail is non-null here, because the item is visible only when it is.
            Bundler.groupSettingActivity(0, mGroupDetail.groupId, null).start(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void addGroupMember() {

    }

    @Override
    public void updateGroupInfo(GroupDetail groupDetail) {
        mGroupDetail = groupDetail;
        ImageLoader.displayAvatar(this, mGroupDetail.avatar, mIvGroupAvatar, 512, 512);
        mTvGroupName.setText(mGroupDetail.groupName);
        mGroupMemberLayoutAdapter.setData(mGroupDetail.mMembers);
        mTvMemberCount.setText(getString(R.string.group_member_count_format, mGroupDetail.userCount));

        // The description is shown only to members, and only when it is non-empty.
        if (!TextUtils.isEmpty(mGroupDetail.about) && mGroupDetail.inGroup) {
            mTvGroupInfo.setVisibility(View.VISIBLE);
            mTvGroupInfo.setText(mGroupDetail.about);
        } else {
            mTvGroupInfo.setVisibility(View.GONE);
        }

        // A non-empty projectId marks an enterprise group and shows the company. Otherwise the
        // type text depends on isPost alone.
        if (!TextUtils.isEmpty(mGroupDetail.projectId)) {
            mIvEnterpriseSymbol.setVisibility(View.VISIBLE);
            mTvGroupType.setText(R.string.enterprise_group);
            mTvGroupCompany.setVisibility(View.VISIBLE);
            mTvGroupCompany.setText(mGroupDetail.companyName);
        } else {
            mIvEnterpriseSymbol.setVisibility(View.GONE);
            if (mGroupDetail.isPost) {
                mTvGroupType.setText(R.string.personal_group);
            } else {
                mTvGroupType.setText(R.string.chat_group);
            }
            mTvGroupCompany.setVisibility(View.GONE);
        }

        // groupStatus 0: closed, 2: disbanded
        if (mGroupDetail.groupStatus == 0 || mGroupDetail.groupStatus == 2) {
            if (mGroupDetail.groupStatus == 0) {
                mTvGroupClosed.setText(getString(R.string.this_group_is_closed));
            } else {
                if (mGroupDetail.isPost) {
                    mTvGroupClosed.setText(getString(R.string.this_group_is_disband));
                } else {
                    mTvGroupClosed.setText(getString(R.string.this_chat_group_is_disband));
                }
            }
            mTvGroupClosed.setVisibility(View.VISIBLE);
            mBtnSendMessage.setVisibility(View.GONE);
            mBtnViewTrends.setVisibility(View.GONE);
            mBtnApplyJoin.setVisibility(View.GONE);
        } else if (mGroupDetail.inGroup) {      //说明已经是群聊成员了，添加进入群聊和查看动态按钮
            mTvGroupClosed.setVisibility(View.GONE);
            mBtnSendMessage.setVisibility(View.VISIBLE);
            // For members, view trends hides when settings disable posts. A null mAppSetting
            // counts as posts enabled.
            if (mGroupDetail.isPost) {
                if (mAppSetting != null && mAppSetting.isPostDisabled()) {
                    mBtnViewTrends.setVisibility(View.GONE);
                } else {
                    mBtnViewTrends.setVisibility(View.VISIBLE);
                }
                mBtnApplyJoin.setVisibility(View.GONE);
            } else {
                // For non-post groups the send button is relabelled and view trends stays hidden.
                mBtnSendMessage.setText(R.string.initiate_a_chat);
                mBtnViewTrends.setVisibility(View.GONE);
                mBtnApplyJoin.setVisibility(View.GONE);
            }
        } else {        //说明不在此群聊里面，添加申请入群
            mTvGroupClosed.setVisibility(View.GONE);
            mBtnSendMessage.setVisibility(View.GONE);
            mBtnViewTrends.setVisibility(View.GONE);
            // Non-members may apply only to post-type groups; for other groups no action button is
            // shown.
            if (mGroupDetail.isPost) {
                mBtnApplyJoin.setVisibility(View.VISIBLE);
            } else {
                mBtnApplyJoin.setVisibility(View.GONE);
            }
        }

        // Rebuilds the options menu so the settings item tracks the newly loaded status and
        // membership.
        invalidateOptionsMenu();
    }

    @Override
    @Subscribe
    public void updateDetailInfoAfterEdit(EditGroupEvent event) {
        // Merges avatar, name and description into the loaded detail instead of replacing it, so
        // members, counts and status stay. This assumes mGroupDetail is already set. projectId and
        // companyName are copied only when the event's detail has a non-empty groupId.
        GroupDetail groupDetail = event.getGroupDetail();
        mGroupDetail.avatar = groupDetail.avatar;
        mGroupDetail.groupName = groupDetail.groupName;
        mGroupDetail.about = groupDetail.about;

        if (!TextUtils.isEmpty(groupDetail.groupId)) {
            mGroupDetail.projectId = groupDetail.projectId;
            mGroupDetail.companyName = groupDetail.companyName;
        }

        updateGroupInfo(mGroupDetail);
    }

    @Override
    public void applyJoinResult(boolean result) {
        // Without approval, the viewer is already a member, so the group is reloaded to switch the
        // buttons to the member state. With approval, only a waiting toast is shown and nothing is
        // reloaded.
        if (result) {
            if (!mGroupDetail.isApproval) {
                Toastor.showToast(this, R.string.join_success);
                mGroupDetailPresenter.getGroupInfo(mGroupId);
            } else {
                Toastor.showToast(this, R.string.apply_success_wait);
            }
        } else {
            showError(new CustomException(getString(R.string.apply_join_failed)));
        }
    }

    @Override
    public void startInitData() {
        // A GroupDetail passed in the launch extras is drawn at once, without a request; otherwise
        // it is fetched by id.
        if (mGroupDetail == null) {
            mGroupDetailPresenter.getGroupInfo(mGroupId);
        } else {
            updateGroupInfo(mGroupDetail);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so changes made while the activity was in the background show
        // on return; the first resume can overlap the fetch from startInitData.
        mGroupDetailPresenter.getGroupInfo(mGroupId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTranslucentForImageView(this, mGroupToolbar);
    }

    @Override
    public void renderAppSetting(AppSetting appSetting) {
        // Only stored; the screen is not redrawn here.
        mAppSetting = appSetting;
    }
}
