/*
 * Drives an invitation screen. Callers first set the source id, invite type and source name. They
 * then ask for a share link, a QR code, or a direct invite by phone or email through
 * InvitationViewData, and each result is forwarded to the view. Link results are routed by link
 * type to WeChat, QQ, plain-link or QR rendering, together with share text built from the invite
 * type, the current user's full name and the source name. A sticky InviteExtendExtraEvent,
 * delivered once create has registered the presenter on the event bus, can replace the success and
 * failure messages of direct invites. checkAllFreeCompany separately reports whether every company
 * of the user lacks a license version or has version id 0.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.InviteExtendExtraEvent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteExtendPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IInviteExtendView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.StringUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class InviteExtendPresenter<T extends IInviteExtendView> extends BasePresenter<T> implements IInviteExtendPresenter {
    /**
     * Source of invite links and account invites; unlike the other fields it is package-private.
     */
    InvitationViewData mInvitationViewData;
    private final CompanyViewData mCompanyViewData;
    /**
     * Sent with every link and invite request and used by getShareContent to pick the share text;
     * it stays 0 until setInviteType is called.
     */
    private int mInviteType;
    /**
     * Id of the shared item, sent with every request; setSourceId only ever replaces it with a
     * non-empty value, so it stays null until one arrives.
     */
    private String mSourceId;
    /**
     * Fills the second placeholder of the share text for every handled invite type except 0.
     */
    private String mSourceName;

    /**
     * Last sticky extra event received, or null if none was posted; only inviteByAccount reads it.
     */
    private InviteExtendExtraEvent mExtendExtraEvent;

    public InviteExtendPresenter(InvitationViewData invitationViewData, CompanyViewData companyViewData) {
        mInvitationViewData = invitationViewData;
        mCompanyViewData = companyViewData;
    }

    /**
     * Requests a link for linkType and routes a non-empty result: 1 goes to WeChat, 2 to QQ, 3 to
     * a plain link and 4 to the QR code. Any other type, or an empty or null result, shows
     * nothing.
     */
    @Override
    public void getInviteLink(final int linkType) {
        mInvitationViewData.getInviteLink(mSourceId, mInviteType, linkType)
                .compose(RxUtil.<String>common(mView))
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String data) {
                        if (!TextUtils.isEmpty(data)) {
                            switch (linkType) {
                                case 1:
                                    // The WeChat title uses invite_share_lorbedor, while QQ and
                                    // plain link share invite_share_logo; both are formatted with
                                    // the current app name.
                                    mView.showWechatInvite(data, getShareContent(), getString(R.string.invite_share_lorbedor, OemTypeEnumBiz.mCurrentAppName));
                                    break;
                                case 2:
                                    mView.showQQInvite(data, getShareContent(), getString(R.string.invite_share_logo, OemTypeEnumBiz.mCurrentAppName));
                                    break;
                                case 3:
                                    mView.showInviteLink(data, getShareContent(), getString(R.string.invite_share_logo, OemTypeEnumBiz.mCurrentAppName));
                                    break;
                                case 4:
                                    // The QR path takes no share text, and showQrCode also needs a
                                    // current user before it shows anything.
                                    showQrCode(data);
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Picks a format string by mInviteType; the first placeholder is the user's full name, the
     * second is the app name for type 0 and mSourceName otherwise. For example, type 4 with source
     * name "Acme" formats invite_share_company with (fullName, "Acme"). Types outside 0 to 6
     * return an empty string.
     */
    private String getShareContent() {
        String inviteContent = "";
        switch (mInviteType) {
            case 0:
                inviteContent = String.format(getString(R.string.invite_share_friend), getCurUserStrictly().fullName, OemTypeEnumBiz.mCurrentAppName);
                break;
            case 3:
                inviteContent = String.format(getString(R.string.invite_share_knowledge), getCurUserStrictly().fullName, mSourceName);
                break;
            case 1:
                inviteContent = String.format(getString(R.string.invite_share_group), getCurUserStrictly().fullName, mSourceName);
                break;
            case 6:
                inviteContent = String.format(getString(R.string.invite_share_project), getCurUserStrictly().fullName, mSourceName);
                break;
            case 4:
                inviteContent = String.format(getString(R.string.invite_share_company), getCurUserStrictly().fullName, mSourceName);
                break;
            case 5:
                inviteContent = String.format(getString(R.string.invite_share_schedule), getCurUserStrictly().fullName, mSourceName);
                break;
            case 2:
                inviteContent = String.format(getString(R.string.invite_share_task), getCurUserStrictly().fullName, mSourceName);
                break;
        }
        return inviteContent;
    }

    /**
     * Phone and email invites send the same request; the account string is passed on unchecked
     * here.
     */
    @Override
    public void inviteByPhone(String phone) {
        inviteByAccount(phone);
    }

    @Override
    public void inviteByEmail(String email) {
        inviteByAccount(email);
    }

    /**
     * A non-null, non-empty contact list counts as success: its first contact goes to
     * sendContactSelectEvent and a success message is shown. A null or empty list shows the
     * failure message. In both cases a non-blank message from the sticky extra event takes
     * precedence over the built-in string.
     */
    private void inviteByAccount(String account) {
        mInvitationViewData.inviteUserByAccount(mSourceId, mInviteType, account)
                .compose(RxUtil.<List<Contact>>common(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contacts) {

                        if (contacts != null && contacts.size() > 0) {
                            mView.sendContactSelectEvent(contacts.get(0));
                            if (mExtendExtraEvent != null && !StringUtil.isBlank(mExtendExtraEvent.successMsg)) {
                                mView.showMsg(mExtendExtraEvent.successMsg);
                            } else {
                                mView.showMsg(getString(R.string.invite_ok));
                            }
                        } else {
                            // 这个时候有可能已有自定义 错误提示语
                            if (mExtendExtraEvent != null && !StringUtil.isBlank(mExtendExtraEvent.errorMsg)) {
                                mView.showMsg(mExtendExtraEvent.errorMsg);
                            } else {
                                mView.showMsg(getString(R.string.invite_account_exist));
                            }
                        }
                    }
                });
    }

    /**
     * Asks for link type 3 but renders the result as a QR code; unlike getInviteLink it also
     * applies async schedulers and a loading dialog.
     */
    @Override
    public void getQrCode() {
        mInvitationViewData.getInviteLink(mSourceId, mInviteType, 3)
                .compose(RxUtil.<String>applyAsySchedulers())
                .compose(RxUtil.<String>common(mView))
                .compose(RxUtil.<String>loadingDialog(mView))
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String data) {
                        // Only null is filtered here; showQrCode also drops an empty string.
                        if (data != null) {
                            showQrCode(data);
                        }
                    }
                });
    }

    /**
     * Shows the QR code with the current user's name and avatar, only when the content is
     * non-empty and getCurUser is not null per isNull.
     */
    private void showQrCode(String qrContent) {
        if (!TextUtils.isEmpty(qrContent) && !getCurUser().isNull()) {
            mView.showMyQrCode(qrContent, getCurUser().fullName, getCurUser().avatar);
        }
    }

    @Override
    public String getAccountId() {
        return getCurUserAccountId();
    }

    /**
     * A null or empty id is ignored, and the previous value is kept.
     */
    @Override
    public void setSourceId(String sourceId) {
        if (!TextUtils.isEmpty(sourceId)) {
            mSourceId = sourceId;

        }
    }

    /**
     * Because the subscription is sticky, an event posted before create registered the presenter
     * is still delivered once. Removing it afterwards keeps later registrations from receiving the
     * same messages again.
     */
    @Override
    @Subscribe(sticky = true)
    public void onInviteExtendExtraEvent(InviteExtendExtraEvent event) {
        mExtendExtraEvent = event;
        MDEventBus.getBus().removeStickyEvent(event);
    }

    /**
     * Registration here is what lets the sticky extra event arrive, so messages posted before
     * create are only seen after it.
     */
    @Override
    public void create() {
        super.create();
        MDEventBus.getBus().register(this);
    }

    /**
     * Unregisters so the bus no longer delivers events to this presenter after it is destroyed.
     */
    @Override
    public void destroy() {
        super.destroy();
        MDEventBus.getBus().unregister(this);
    }

    /**
     * Reduces the company list to one flag. It is true only when the list is non-empty and each
     * company has a null mLicenseVersion or getVersionIdV2Int() of 0. For example, [no license,
     * version 0] gives true, adding a version-2 company gives false, and an empty list gives
     * false.
     */
    @Override
    public void checkAllFreeCompany() {
        mCompanyViewData.getCompanies()
                .flatMap(new Func1<List<Company>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<Company> companies) {
                        boolean allFree = false;
                        if (companies != null && companies.size() > 0) {
                            allFree = true;
                            for (Company item : companies) {
                                // The loop does not stop early; any single licensed company clears
                                // the flag.
                                if (!(item.mLicenseVersion == null || item.mLicenseVersion.getVersionIdV2Int() == 0)) {
                                    allFree = false;
                                }
                            }
                        }
                        return Observable.just(allFree);
                    }
                })
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.renderAllFreeCompany(aBoolean);
                    }
                });
    }

    /**
     * The type is read when a request is built and again when share text is made from its result,
     * so it must be set before getInviteLink or an invite.
     */
    @Override
    public void setInviteType(int inviteType) {
        mInviteType = inviteType;
    }

    @Override
    public void setSourceName(String sourceName) {
        mSourceName = sourceName;
    }
}
