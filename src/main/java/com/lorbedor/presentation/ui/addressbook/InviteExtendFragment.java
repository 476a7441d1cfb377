/*
 * A fragment screen that offers several ways to invite people: scanning or showing a QR code,
 * sharing an invite link, inviting from contacts or through phone and email dialogs, and opening
 * related pages. Its arguments (sourceId, clazz, sourceName, inviteType, mode) and the injected
 * presenter are filled in initInjector. setView then shows or hides rows based on mode, inviteType
 * and the OemTypeEnumBiz checks and wires each clickable view, while initData hands the arguments
 * to the presenter. Most clicks call the presenter, and the IInviteExtendView methods here start
 * activities, open share sheets or post events.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.DialogUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteExtendPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IInviteExtendView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.callback.Callback;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.share.ShareUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class InviteExtendFragment extends BaseAddressBookFragment implements IInviteExtendView {

    /**
     * Set by InviteExtendFragment_MembersInjector during initInjector and returned by
     * bindPresenter.
     */
    @Inject
    IInviteExtendPresenter mPresenter;

    /**
     * Handed to the presenter, used to open the invite records, using-links and contacts invite
     * pages, and copied into posted selection events.
     */
    @Arg
    String sourceId;

    /**
     * Only read when building the ContactSingleSelectResultEvent, as its mClass.
     */
    @Arg
    Class clazz;

    @Arg
    String sourceName;

    /**
     * Shows the invite records entry only when it is 4, chooses the share image, and is passed to
     * the presenter and to the contacts invite page; it is 0 when the argument is absent.
     */
    @Arg
    int inviteType;

    /**
     * 1 shows the first extend line and top divider, 2 hides them, and any other value, including
     * 0 when the argument is absent, leaves them as the layout sets them.
     */
    @Arg
    int mode;
    /**
     * Holds the last value given to renderAllFreeCompany; it is null until that method is called.
     */
    private Boolean mIsAllFreeCompany;

    @BindView(R.id.tv_using_links)
    TextView mTvUsingLinks;
    @BindView(R.id.ll_invite_extend_line_1)
    RelativeLayout mLlInviteExtendLine1;
    @BindView(R.id.ll_scan)
    LinearLayout mLlScan;
    @BindView(R.id.ll_my_qrcode)
    LinearLayout mLlMyQrcode;
    @BindView(R.id.v_divider_top)
    View mVDividerTop;
    @BindView(R.id.ll_invite_wechat)
    LinearLayout mLlInviteWechat;
    @BindView(R.id.ll_invite_qq)
    LinearLayout mLlInviteQq;
    @BindView(R.id.ll_invite_link)
    LinearLayout mLlInviteLink;
    @BindView(R.id.ll_invite_phone_number)
    LinearLayout mLlInvitePhoneNumber;
    @BindView(R.id.ll_invite_phone)
    LinearLayout mLlInvitePhone;
    @BindView(R.id.tv_invite_records)
    TextView mTvInviteRecords;
    @BindView(R.id.ll_invite_email)
    LinearLayout mLlInviteEmail;
    @BindView(R.id.tv_invite_search)
    TextView mTvInviteSearch;
    @BindView(R.id.tv_all_free_company_tips)
    LinearLayout mTvAllFreeCompanyTips;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.ll_invite_extend_line_2)
    LinearLayout mLlInviteExtendLine2;
    @BindView(R.id.view_cover)
    View mViewCover;
    @BindView(R.id.ll_top_container)
    LinearLayout mLlTopContainer;

    @Override
    protected void initInjector() {
        DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // There is no default branch: mode 0 or any value other than 1 and 2 keeps the layout's
        // own visibility for these two views.
        switch (mode) {
            case 1: {
                mLlInviteExtendLine1.setVisibility(View.VISIBLE);
                mVDividerTop.setVisibility(View.VISIBLE);
            }break;
            case 2: {
                mLlInviteExtendLine1.setVisibility(View.GONE);
                mVDividerTop.setVisibility(View.GONE);
            }break;
        }

        if (inviteType == 4) {
            mTvInviteRecords.setVisibility(View.VISIBLE);
        } else {
            mTvInviteRecords.setVisibility(View.GONE);
        }
        if (OemTypeEnumBiz.isLorbeDor()) {
            mLlInviteQq.setVisibility(View.VISIBLE);
        } else {
            mLlInviteQq.setVisibility(View.GONE);
        }
        // This only ever hides the row: when no hiding is needed, the WeChat row keeps its layout
        // visibility rather than being forced visible.
        if (OemTypeEnumBiz.isNeedHideWxShare()) {
            mLlInviteWechat.setVisibility(View.GONE);
        }
        // Each subscription is tied to the destroy event, so it ends when the fragment is
        // destroyed instead of outliving the views.
        RxViewUtil.clicks(mTvUsingLinks)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        gotoUsingLinksPage();
                    }
                });
        RxViewUtil.clicks(mLlScan)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        gotoQRCodeScannerPage();
                    }
                });
        RxViewUtil.clicks(mLlMyQrcode)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.getQrCode();
                    }
                });
        RxViewUtil.clicks(mLlInviteWechat)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The three share entries differ only in the code passed to getInviteLink:
                        // 1 here, 2 for QQ and 3 for the plain link.
                        mPresenter.getInviteLink(1);
                    }
                });
        RxViewUtil.clicks(mLlInviteQq)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.getInviteLink(2);
                    }
                });
        RxViewUtil.clicks(mLlInviteLink)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.getInviteLink(3);
                    }
                });
        RxViewUtil.clicks(mLlInvitePhoneNumber)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        gotoPhoneNumberInvitePage();
                    }
                });
        RxViewUtil.clicks(mLlInvitePhone)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showInputPhoneDialog();
                    }
                });
        RxViewUtil.clicks(mLlInviteEmail)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showInputEmailDialog();
                    }
                });
        RxViewUtil.clicks(mTvInviteRecords)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // TextUtils.isEmpty covers both null and the empty string, so without a
                        // sourceId this click does nothing.
                        if (!TextUtils.isEmpty(sourceId)) {
                            Bundler.inviteRecordsActivity(sourceId).start(getActivity());
                        }
                    }
                });
        RxViewUtil.clicks(mTvInviteSearch)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens the base fragment's search with the phone-or-email hint string.
                        showSearch(getString(R.string.search_phone_or_email));
                    }
                });

        // The cover only swallows clicks
        RxViewUtil.clicks(mViewCover)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                    }
                });
    }

    @Override
    protected void initData() {
        // The arguments are handed over first. The all-free-company check is then requested only
        // when isPrivate() is false, so in the private case the tips and the cover are not updated
        // from here.
        mPresenter.setInviteType(inviteType);
        mPresenter.setSourceId(sourceId);
        mPresenter.setSourceName(sourceName);
        if (!OemTypeEnumBiz.isPrivate()) {
            mPresenter.checkAllFreeCompany();
        }
    }

    /**
     * Returns the injected presenter, so it would be null if called before initInjector.
     */
    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_extend;
    }

    @Override
    public void gotoQRCodeScannerPage() {
        Bundler.qRCodeScannerActivity().start(getActivity());
    }

    @Override
    public void showMyQrCode(String qrCodeId, String name, String avatar) {
        Bundler.qRPreviewActivity(qrCodeId, name, 5)
                .mAvatarUrl(avatar)
                .enterAnimRes(R.anim.page_scale_in)
                .exitAnimRes(R.anim.page_scale_out)
                .start(getContext());
    }

    /**
     * Shares with type 1 and the image chosen from inviteType; showQQInvite uses type 8 with the
     * same image, and showInviteLink uses type 0 with no image set.
     */
    @Override
    public void showWechatInvite(String url, String title, String text) {
        new ShareUtil.Builder(getActivity())
                .mImageId(getShareImageId())
                .mText(text)
                .mTitle(title)
                .mUrl(url)
                .build()
                .share(1);
    }

    @Override
    public void showQQInvite(String url, String title, String text) {
        new ShareUtil.Builder(getActivity())
                .mText(text)
                .mImageId(getShareImageId())
                .mTitle(title)
                .mUrl(url)
                .build()
                .share(8);
    }

    /**
     * Delegates to the base fragment's selectContact, passing null as the second argument.
     */
    @Override
    public void showSelectContact(Contact contact) {
        selectContact(contact, null);
    }

    /**
     * The dialog hands back the entered text as result, which goes unchanged to inviteByPhone;
     * showInputEmailDialog does the same with inviteByEmail.
     */
    @Override
    public void showInputPhoneDialog() {
        DialogUtil.showPhoneDialog(getActivity(), new Callback<String>() {
            @Override
            public void execute(String result) {
                mPresenter.inviteByPhone(result);
            }
        }).show();
    }

    @Override
    public void showInputEmailDialog() {
        DialogUtil.showEmailDialog(getActivity(), new Callback<String>() {
            @Override
            public void execute(String result) {
                mPresenter.inviteByEmail(result);

            }
        }).show();
    }

    @Override
    public void showInviteLink(String url, String title, String text) {
        new ShareUtil.Builder(getActivity())
                .mUrl(url)
                .mTitle(title)
                .mText(text)
                .build()
                .share(0);
    }

    /**
     * Starts the contacts invite screen with the same inviteType and sourceId this fragment
     * received.
     */
    @Override
    public void gotoPhoneNumberInvitePage() {
        Bundler.inviteContactsActivity(inviteType, sourceId).start(getActivity());
    }

    @Override
    public void gotoOtherInvitePage(String text) {
        Bundler.inviteOtherActivity().start(getActivity());
    }

    @Override
    public void gotoUsingLinksPage() {
        Bundler.usingLinksActivity(sourceId).start(getActivity());
    }

    /**
     * Posts on the shared event bus; receivers get the chosen contact together with the clazz and
     * sourceId arguments this fragment was created with.
     */
    @Override
    public void sendContactSelectEvent(Contact mSelectContact) {
        ContactSingleSelectResultEvent event = new ContactSingleSelectResultEvent();
        event.mClass = clazz;
        event.mSelectContact = mSelectContact;
        event.mId = sourceId;
        MDEventBus.getBus().post(event);
    }

    /**
     * For example, true shows both the tips and the cover, and false hides both. The cover's
     * height is copied from mLlTopContainer's last measured height before the cover is shown;
     * before the first measure pass that height is 0. While visible, the cover swallows clicks as
     * wired in setView.
     */
    @Override
    public void renderAllFreeCompany(Boolean isAllFreeCompany) {
        mIsAllFreeCompany = isAllFreeCompany;
        mTvAllFreeCompanyTips.setVisibility(mIsAllFreeCompany ? View.VISIBLE : View.GONE);
        mViewCover.getLayoutParams().height = mLlTopContainer.getMeasuredHeight();
        mViewCover.setVisibility(mIsAllFreeCompany ? View.VISIBLE : View.GONE);
    }

    /**
     * Maps inviteType 1 to 6 onto the group, task, knowledge, network, schedule and project icons.
     * 0, which is the default when the argument is absent, and any other value fall back to the
     * friend icon; for example, 7 gives icon_share_friend.
     */
    private int getShareImageId() {
        int imageId;
        switch (inviteType) {
            case 1:
                imageId = R.drawable.icon_share_group;
                break;
            case 2:
                imageId = R.drawable.icon_share_task;
                break;
            case 3:
                imageId = R.drawable.icon_share_knowledge;
                break;
            case 4:
                imageId = R.drawable.icon_share_network;
                break;
            case 5:
                imageId = R.drawable.icon_share_schedule;
                break;
            case 6:
                imageId = R.drawable.icon_share_project;
                break;
            default:
                imageId = R.drawable.icon_share_friend;
                break;
        }
        return imageId;
    }
}
