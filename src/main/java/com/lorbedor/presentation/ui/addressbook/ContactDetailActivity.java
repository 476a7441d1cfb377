/*
 * Shows one contact's profile card and the actions the viewer may take on it. initInjector lets
 * Dagger provide the presenter, runs Bundler.inject and registers on the event bus. initData then
 * asks the presenter to load the card for mContactId, and the presenter answers through
 * updateInfo. updateInfo stores the card, fills the views and picks the buttons and menu items
 * from friendStatus, shared projects and whether the card is the viewer's own. Click handlers
 * wired in setView read the stored card when clicked, so they act on the latest card.
 * Friend-request results return through presenter callbacks and an event-bus subscription that
 * reloads the card, and blocked users are kept in preferences as a JSON list of ids.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.ContactUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.UpdateMyContactEvent;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.AddFriendSuccessEvent;
import com.lorbedor.presentation.ui.addressbook.event.EventBlockUserChange;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactDetailPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IContactDetailView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class ContactDetailActivity extends BaseActivityV2 implements IContactDetailView {

    /**
     * Not assigned anywhere in this class except through Bundler.inject; it is the key for loading
     * the card and for the blocked-user list, and it is compared with the current user's contactId
     * to detect the viewer's own page.
     */
    String mContactId;

    @Inject
    IContactDetailPresenter mContactDetailPresenter;

    Toolbar mContactToolbar;
    RelativeLayout mRlPhone;
    RelativeLayout mRlEmail;
    TextView mTvName;
    TextView mTvCompany;
    TextView mTvProfession;
    Button mBtnSendMessage;
    Button mBtnViewTrends;
    TextView mTvEmail;
    TextView mTvMoreInfo;
    RoundedImageView mIvAvatar;
    Button mBtnAgree;
    Button mBtnRefuse;
    Button mBtnAdd;
    TextView mTvPhoneNum;
    ImageView mIvEmailIcon;
    ImageView mIvPhoneIcon;
    ImageView mIvPhoneMore;
    View mVDivider;
    LinearLayout mLlChatReport;
    LinearLayout mLlReportContainer;
    SwitchButton mSbBlockUser;
    LinearLayout mLlShieldUser;
    LinearLayout mLlShieldContainer;
    /**
     * Null until the first updateInfo; isColleague, isMySelf and hasAuthority all return false
     * while it is null.
     */
    private ContactCard mContactCard;

    private AppSetting mAppSetting;
    /**
     * Set only by renderAppSetting, and only when OemTypeEnumBiz.isPrivate() is true; otherwise it
     * stays false and the trends button may be shown.
     */
    private boolean isPostDisabled;

    @Override
    protected void initInjector() {
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Fills this activity's launch arguments; mContactId gets its value from here, not from
        // any assignment in this class.
        Bundler.inject(this);
        // Registration lets OnAddFriendSuccessResult receive events; it is paired with unregister
        // in onDestroy so the bus drops this activity.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected Integer getBackgroundColor() {
        return res().getColor(R.color.bg_gray);
    }

    /**
     * Most click streams are composed with bindToDestroyEvent so their subscriptions end when the
     * activity is destroyed; handlers read mContactCard at click time rather than capturing it
     * here.
     */
    @Override
    protected void setView() {
        // 更多信息
        RxViewUtil.clicks(mTvMoreInfo)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        gotoMoreInfoPage();
                    }
                });

        // 电话操作
        RxViewUtil.clicks(mRlPhone)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showOperatePhoneBottomMenu();
                    }
                });

        // 加为好友
        RxViewUtil.clicks(mBtnAdd)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        gotoSendApplyPage();
                    }
                });

        // 同意添加
        RxViewUtil.clicks(mBtnAgree)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Agree and refuse pass the card's accountId, not mContactId; the outcome
                        // comes back through agreeApplySuccess/agreeApplyFailed or
                        // refuseApplySuccess/refuseApplyFailed.
                        mContactDetailPresenter.agreeApply(mContactCard.accountId);
                    }
                });

        // 动态
        RxViewUtil.clicks(mBtnViewTrends)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens the posts screen for this contact, with the contact's full name as
                        // its title.
                        Bundler.postActivity(3, mContactId)
                                .mSourceTitle(mContactCard.fullName)
                                .start(ContactDetailActivity.this);
                    }
                });

        // 拒绝好友申请
        RxViewUtil.clicks(mBtnRefuse)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mContactDetailPresenter.refuseApply(mContactCard.accountId);
                    }
                });

        // 发邮箱
        RxViewUtil.clicks(mRlEmail)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The card's email is the only recipient; updateInfo makes this row
                        // non-clickable when the email is private for others or empty.
                        AppOpenUtil.sendMail(ContactDetailActivity.this, new String[]{mContactCard.email}, "");
                    }
                });

        RxViewUtil.clicks(mBtnSendMessage)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The presenter gets both the id and the whole card to open the chat.
                        mContactDetailPresenter.enterChatActivity(ContactDetailActivity.this, mContactId, mContactCard);
                    }
                });

        RxViewUtil.clicks(mIvAvatar)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(aVoid -> {
                    // The avatar can be tapped before the card has loaded, so preview is skipped
                    // until mContactCard is set.
                    if (mContactCard != null) {
                        PreviewUtil.justPreview(ContactDetailActivity.this, mContactCard.avatar);
                    }
                });

        RxViewUtil.clicks(mLlReportContainer)
                .subscribe(aVoid -> {
                    // The string resource ids double as the sheet item ids, which is why the
                    // switch below matches on R.string values.
                    new BottomSheet.Builder(ContactDetailActivity.this)
                            .sheet(R.string.chat_report, R.string.chat_report)
                            .sheet(R.string.search_report_result, R.string.search_report_result)
                            .listener(new MenuItem.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    switch (item.getItemId()) {
                                        case R.string.chat_report:
                                            // Both items open a web page inside the in-app web
                                            // view, passing this class as the second argument.
                                            Bundler.webViewActivity("https://www.app.example/form/report-form", ContactDetailActivity.class, null).start(ContactDetailActivity.this);
                                            break;
                                        case R.string.search_report_result:
                                            Bundler.webViewActivity("https://www.app.example/public/query/report-query", ContactDetailActivity.class, null).start(ContactDetailActivity.this);
                                            break;
                                    }
                                    // Returns false for either item, so the click is reported as
                                    // not consumed.
                                    return false;
                                }
                            })
                            .show();
                });
    }

    @Override
    protected void initData() {
        // Starts the load; the card arrives later in updateInfo, which fills every view.
        mContactDetailPresenter.refreshContactDetail(mContactId);
    }

    @Override
    protected void initToolbar() {
        // The toolbar comes from this layout, so it is handed to the base class before
        // super.initToolbar configures mToolbar.
        mToolbar = mContactToolbar;
        super.initToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // On the viewer's own page no contact menu is inflated at all.
        if (mContactDetailPresenter.getCurUser().contactId.equals(mContactId)) {
            return super.onCreateOptionsMenu(menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_contact_detail, menu);
            // Add-friend shows only for a colleague who is not the viewer and whose friendStatus
            // is not 1.
            if (isColleague() && !isMySelf() && mContactCard.friendStatus != 1) {
                menu.findItem(R.id.action_add_friend).setVisible(true);
            } else {
                menu.findItem(R.id.action_add_friend).setVisible(false);
            }
            if (mContactCard != null) {
                // Delete shows only when friendStatus is 1; updateInfo invalidates the menu so
                // this runs again once the card arrives.
                menu.findItem(R.id.action_delete_contact).setVisible(mContactCard.friendStatus == 1);
            }
            return super.onCreateOptionsMenu(menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add_friend:
                gotoSendApplyPage();
                return true;
            case R.id.action_delete_contact:
                // Falls through to the base class; deleteFriendSuccess handles the result.
                mContactDetailPresenter.deleteFriend(mContactId);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void updateInfo(ContactCard contactCard) {
        mContactCard = contactCard;

        // Rebuilds the options menu so its item visibility follows the new card.
        invalidateOptionsMenu();

        ImageLoader.displayAvatar(this, mContactCard.avatar, mIvAvatar);
        mTvName.setText(mContactCard.fullName);

        // External (portal) users show a fixed label instead of a company name.
        if (WorkSheetControlUtils.isExternalUserById(contactCard.accountId)) {
            mTvCompany.setText(R.string.portal_user);
        } else {
            mTvCompany.setText(mContactCard.companyName);
        }

        if (TextUtils.isEmpty(mContactCard.profession)) {
            mTvProfession.setVisibility(View.GONE);
        } else {
            mTvProfession.setVisibility(View.VISIBLE);
            mTvProfession.setText(mContactCard.profession);
        }

        // Phone and email rows appear only for colleagues, friends, the viewer's own card or
        // external users; for example a card with friendStatus 2 and no projects hides both rows.
        if (hasAuthority() || WorkSheetControlUtils.isExternalUserById(contactCard.accountId)) {
            mRlPhone.setVisibility(View.VISIBLE);
            // The privacy flag hides the number from others, but the viewer always sees their own.
            if (mContactCard.isPrivateMobile && !isMySelf()) {
                mRlPhone.setClickable(false);
                mTvPhoneNum.setText(R.string.secrecy);
            } else {
                if (TextUtils.isEmpty(mContactCard.mobilePhone)) {
                    mRlPhone.setClickable(false);
                    mTvPhoneNum.setText(R.string.not_filled);
                } else {
                    mRlPhone.setClickable(true);
                    mTvPhoneNum.setText(mContactCard.mobilePhone);
                }
            }
            // For external users the email row is hidden, although its text and clickability are
            // still set below.
            mRlEmail.setVisibility(WorkSheetControlUtils.isExternalUserById(contactCard.accountId) ? View.GONE : View.VISIBLE);
            if (mContactCard.isPrivateEmail && !isMySelf()) {
                mRlEmail.setClickable(false);
                mTvEmail.setText(R.string.secrecy);
            } else {
                if (TextUtils.isEmpty(mContactCard.email)) {
                    mRlEmail.setClickable(false);
                    mTvEmail.setText(R.string.not_filled);
                } else {
                    mRlEmail.setClickable(true);
                    mTvEmail.setText(mContactCard.email);
                }
            }
        } else {
            mRlPhone.setVisibility(View.GONE);
            mRlEmail.setVisibility(View.GONE);
        }

        // More info is offered to colleagues or friends (friendStatus 1).
        if (isColleague() || mContactCard.friendStatus == 1) {
            mTvMoreInfo.setVisibility(View.VISIBLE);
        } else {
            mTvMoreInfo.setVisibility(View.GONE);
        }

        // Picks the button set from the card's friendStatus and shared projects.
        setContactType(mContactCard);

        // 刷新屏蔽用户状态
        refreshBlockStatus();

        // 自己的名片页
        if (mContactDetailPresenter.getCurUser().contactId.equals(mContactId)) {
            mBtnSendMessage.setVisibility(View.GONE);
            mBtnViewTrends.setText(R.string.my_trend);
            mLlReportContainer.setVisibility(View.GONE);
            mLlShieldContainer.setVisibility(View.GONE);
        }
    }

    private void refreshBlockStatus() {
        // A missing preference yields an empty string, which Gson turns into null, so the code
        // falls back to an empty list.
        String strLst = util().preferenceManager().uGet("block_user_list", "");
        ArrayList<String> userIds = new ArrayList<>();
        try {
            ArrayList<String> temp = new Gson().fromJson(strLst, new TypeToken<List<String>>() {
            }.getType());
            if (temp == null) {
                temp = new ArrayList<>();
            }

            userIds = temp;

            // If parsing throws, the switch keeps whatever state it had.
            if (userIds.contains(mContactId)) {
                mSbBlockUser.setChecked(true);
            } else {
                mSbBlockUser.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener is attached after setChecked, so restoring the state on the first call
        // writes nothing back.
        mSbBlockUser.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The list is re-read when the switch is toggled, so ids added from elsewhere
                // since this screen loaded are kept; for example, stored ["u1"] with contact "u2"
                // switched on becomes ["u1","u2"], and switching it off stores ["u1"] again.
                String strLst = util().preferenceManager().uGet("block_user_list", "");
                ArrayList<String> userIds = new ArrayList<>();
                // If parsing throws here, userIds stays the empty list, so the write below stores
                // only this contact's change.
                try {
                    userIds = new Gson().fromJson(strLst, new TypeToken<List<String>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (userIds == null) {
                    userIds = new ArrayList<>();
                }

                if (isChecked) {
                    // The contains check keeps an id from being added twice.
                    if (!userIds.contains(mContactId)) {
                        userIds.add(mContactId);
                    }
                } else {
                    userIds.remove(mContactId);
                }

                String result = new Gson().toJson(userIds);

                // Written before the event is posted, so a subscriber that reads the preference
                // sees the new list.
                util().preferenceManager().uPut("block_user_list", result);

                // 通知屏蔽用户变更
                MDEventBus.getBus().post(new EventBlockUserChange());
            }
        });
    }

    private void setContactType(ContactCard contactCard) {
        // Report and shield are shown by default; updateInfo hides them again on the viewer's own
        // page.
        mLlReportContainer.setVisibility(View.VISIBLE);
        mLlShieldContainer.setVisibility(View.VISIBLE);

        // A colleague is treated like a friend for any status except 0; for example, a colleague
        // with friendStatus 2 gets message and trends buttons, not Add.
        if (isColleague() && contactCard.friendStatus != 0) {
            // 同事并且不为好友申请状态
            mBtnAgree.setVisibility(View.GONE);
            mBtnRefuse.setVisibility(View.GONE);
            mBtnAdd.setVisibility(View.GONE);
            // Depends on renderAppSetting having set isPostDisabled before this runs; otherwise
            // trends stays visible.
            mBtnViewTrends.setVisibility(isPostDisabled ? View.GONE : View.VISIBLE);
            mBtnSendMessage.setVisibility(View.VISIBLE);
            invalidateOptionsMenu();
            return;
        }

        switch (contactCard.friendStatus) {
            // Status 0 is a pending request to the viewer: only agree and refuse are offered.
            case 0:
                // 好友申请
                mBtnSendMessage.setVisibility(View.GONE);
                mBtnViewTrends.setVisibility(View.GONE);
                mBtnAdd.setVisibility(View.GONE);
                mBtnAgree.setVisibility(View.VISIBLE);
                mBtnRefuse.setVisibility(View.VISIBLE);
                invalidateOptionsMenu();
                break;
            // Statuses -1, 2 and 3 are non-friends who are not colleagues: only Add is offered,
            // and it is hidden again for external users.
            case -1:
            case 2:
            case 3:
                // 非好友并且非同事
                mBtnSendMessage.setVisibility(View.GONE);
                mBtnViewTrends.setVisibility(View.GONE);
                mBtnAgree.setVisibility(View.GONE);
                mBtnRefuse.setVisibility(View.GONE);
                mBtnAdd.setVisibility(View.VISIBLE);
                if (WorkSheetControlUtils.isExternalUserById(contactCard.accountId)) {
                    mBtnAdd.setVisibility(View.GONE);
                }
                invalidateOptionsMenu();
                break;
            // Any other status, such as 1, gets the friend button set.
            default:
                mBtnAgree.setVisibility(View.GONE);
                mBtnRefuse.setVisibility(View.GONE);
                mBtnAdd.setVisibility(View.GONE);
                mBtnViewTrends.setVisibility(isPostDisabled ? View.GONE : View.VISIBLE);
                mBtnSendMessage.setVisibility(View.VISIBLE);
                invalidateOptionsMenu();
                break;
        }
    }

    @Override
    public void gotoMoreInfoPage() {
        // Ignored until the card has loaded.
        if (mContactCard != null)
            Bundler.contactMoreInfoActivity(mContactCard).start(this);
    }

    @Override
    public void showOperatePhoneBottomMenu() {
        // Items come from a menu resource, so `which` holds the tapped item's id.
        new BottomSheet.Builder(this)
                .sheet(R.menu.bottom_menu_contact_operate)
                .listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case R.id.action_add_addressbook:
                                // Missing fields become empty strings before the device contact is
                                // created.
                                String displayName = mContactCard.fullName != null ? mContactCard.fullName : "";
                                String number = !TextUtils.isEmpty(mContactCard.mobilePhone) ? mContactCard.mobilePhone : "";
                                String email = !TextUtils.isEmpty(mContactCard.email) ? mContactCard.email : "";

                                ContactUtil.addContact(ContactDetailActivity.this, displayName, number, email);
                                break;
                            case R.id.action_call_phone:
                                // The phone row is clickable only when a visible, non-empty number
                                // was shown, so these actions get that number.
                                AppOpenUtil.call(ContactDetailActivity.this, mContactCard.mobilePhone);
                                break;
                            case R.id.action_send_msg:
                                AppOpenUtil.sendMessage(ContactDetailActivity.this, mContactCard.mobilePhone, null);
                                break;
                        }
                    }
                }).show();
    }

    @Override
    public void gotoSendApplyPage() {
        // Reached from both the Add button and the add-friend menu item; the card's accountId
        // identifies the target.
        Bundler.sendApplyVerifyActivity(mContactCard.accountId).start(this);
    }

    @Override
    public void deleteFriendSuccess() {
        Toastor.showToast(this, R.string.delete_success);
        // Closes this screen, then posts UpdateMyContactEvent so contact lists listening on the
        // bus can reload.
        finish();
        MDEventBus.getBus().post(new UpdateMyContactEvent());
    }

    @Subscribe
    @Override
    public void OnAddFriendSuccessResult(AddFriendSuccessEvent event) {
        // A friend request sent from another screen reloads this card, which re-runs updateInfo
        // and the button choice.
        mContactDetailPresenter.refreshContactDetail(mContactId);
    }

    @Override
    public void refuseApplyFailed() {
        Toastor.showToast(this, R.string.refuse_failed_retry_later);
    }

    @Override
    public void refuseApplySuccess() {
        Toastor.showToast(this, R.string.refuse_success);
        // A refused request closes the screen, while an accepted one reloads the card so the
        // friend buttons appear.
        finish();
    }

    @Override
    public void agreeApplySuccess() {
        Toastor.showToast(this, R.string.already_add);
        mContactDetailPresenter.refreshContactDetail(mContactId);
    }

    @Override
    public void agreeApplyFailed() {
        Toastor.showToast(this, R.string.add_failed_retry_later);
    }

    @Override
    public boolean isMySelf() {
        // Compares the card's accountId through the presenter, while the own-page checks above
        // compare contactId with getCurUser().contactId.
        return mContactCard != null && mContactDetailPresenter.isMySelf(mContactCard.accountId);
    }

    @Override
    public boolean hasAuthority() {
        // Grants access to contact details for colleagues, the viewer's own card, or friends
        // (friendStatus 1).
        return mContactCard != null && (isColleague() || isMySelf() || mContactCard.friendStatus == 1);
    }

    public boolean isColleague() {
        // A colleague is a card with at least one entry in projects; a null or empty list means
        // not a colleague.
        return mContactCard != null && mContactCard.projects != null && mContactCard.projects.size() > 0;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void setStatusBar() {
        // Makes the status bar translucent over the header, adjusting around mContactToolbar.
        StatusBarUtils.setTranslucentForImageView(this, mContactToolbar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the matching ViewBinder; the fields stay null until this
        // call.
        ButterKnife.bind(this);
    }

    @Override
    public void renderAppSetting(AppSetting appSetting) {
        // The setting is applied only in private deployments; elsewhere isPostDisabled keeps its
        // default false.
        if (OemTypeEnumBiz.isPrivate()) {
            mAppSetting = appSetting;
            isPostDisabled = appSetting.isPostDisabled();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_detail;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mContactDetailPresenter;
    }
}
