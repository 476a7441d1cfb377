/*
 * Presents the share panel for a worksheet record or view and passes each share choice to an
 * injected presenter. Its string and flag fields are filled from outside before setView runs;
 * setView then picks public mode, with the status switch visible and two grid items removed, or
 * member mode, where six grid items are removed and a share URL is built from the ids. initClick
 * wires each share button to mPresenter.share with a numeric code and the current URL, while the
 * presenter reports back through jumpToChatSelect and updateShareStatus. The toggle switch and
 * mShareOpened are kept in step only through updateShareStatus.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetPublicPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetPublicShareView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class WorkSheetPublicShareActivity extends BaseActivityV2 implements IWorkSheetPublicShareView {
    /**
     * Filled by the Dagger component in initInjector; the same instance is handed to the base
     * class through bindPresenter.
     */
    @Inject
    IWorkSheetPublicPresenter mPresenter;
    /**
     * Apart from mPublicShareUrl, mShareMessageTitle and mShareOpened, none of these fields is
     * assigned in this class, so their values must already be set when setView reads them.
     */
    String mAppId;
    String mWorkSheetId;
    String mViewId;
    String mRowId;
    String mWorkSheetName;
    String mShareMessageTitle;
    String mPublicShareUrl;
    String mShareDesc;
    boolean isCreateShare;
    /**
     * True selects public mode in setView; it is also passed to every presenter share call.
     */
    boolean mIsPublicOrPrivate;
    /**
     * The current public-share state: it seeds the switch in setView, is changed only by
     * updateShareStatus and is passed to every share call.
     */
    boolean mShareOpened;
    boolean mIsAdmindOwner;

    TextView mTvShareTitle;
    TextView mTvShareVisibleMembers;
    DrawableBoundsTextView mTvShareFilePreviewAuthority;
    SwitchButton mSbShareStatus;
    LinearLayout mLlKnowledgeAuthority;
    DrawableBoundsTextView mDbtFileShareSendMsg;
    DrawableBoundsTextView mDbtFileShareWechat;
    DrawableBoundsTextView mDbtFileShareCircle;
    DrawableBoundsTextView mDbtFileShareQq;
    DrawableBoundsTextView mDbtFileShareQrCode;
    DrawableBoundsTextView mDbtFileShareCopyLink;
    DrawableBoundsTextView mDbtFileShareMore;
    GridLayout mGlDialogFileShare;
    LinearLayout mLlFileShareContainer;
    View mFileShareEmpty;
    DrawableBoundsTextView mDbtFileShareOpen;

    @Override
    protected void initInjector() {
        // Bundler.inject runs before the Dagger injection, and both finish before setView reads
        // the fields and calls mPresenter.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTransparent(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait orientation is requested on every SDK level except exactly O (API 26).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_public_share;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void setView() {
        // The QQ button stays visible only when OemTypeEnumBiz.isLorbeDor() is true; the two WeChat
        // buttons are hidden separately below.
        mDbtFileShareQq.setVisibility(OemTypeEnumBiz.isLorbeDor() ? View.VISIBLE : View.GONE);
        if (OemTypeEnumBiz.isNeedHideWxShare()) {
            mDbtFileShareWechat.setVisibility(View.GONE);
            mDbtFileShareCircle.setVisibility(View.GONE);
        }
        // The presenter receives the ids before any click listener is attached, so every share
        // call below runs after initId.
        mPresenter.initId(mAppId, mWorkSheetId, mViewId, mWorkSheetName, mShareMessageTitle);
        if (mIsPublicOrPrivate) {
            mTvShareTitle.setText(R.string.public_share);
            mSbShareStatus.setChecked(mShareOpened);
            mSbShareStatus.setVisibility(View.VISIBLE);
            // Removes the two grid children at indices 1 and 2, keeping index 0 and everything
            // after; mPublicShareUrl is not built here and keeps whatever value it already had.
            mGlDialogFileShare.removeViews(1, 2);
        } else {
            if (isCreateShare) {
                mTvShareTitle.setText(R.string.member_visite);
                mSbShareStatus.setVisibility(View.GONE);
                // Removes the six grid children at indices 1 to 6; the record case below removes
                // the same range.
                mGlDialogFileShare.removeViews(1, 6);
                // For app a1, worksheet w1 and view v1, this gives HOST +
                // "/app/a1/newrecord/w1/v1/", with a trailing slash and no row id.
                mPublicShareUrl = NetConstant.HOST + "/app/" + mAppId + "/newrecord/" + mWorkSheetId + "/" + mViewId + "/";
            } else {
                mTvShareTitle.setText(R.string.member_visite);
                mSbShareStatus.setVisibility(View.GONE);
                mGlDialogFileShare.removeViews(1, 6);
                // With row r1 and the same ids, this gives HOST + "/app/a1/w1/v1/row/r1".
                mPublicShareUrl = NetConstant.HOST + "/app/" + mAppId + "/" + mWorkSheetId + "/" + mViewId + "/row/" + mRowId;
            }
        }
        // Only when mIsAdmindOwner is true can the user toggle the public-share switch; otherwise
        // it still shows mShareOpened but cannot be changed.
        if (mIsAdmindOwner) {
            mSbShareStatus.setEnabled(true);
        } else {
            mSbShareStatus.setEnabled(false);
        }
        // Listeners are attached last, so the setChecked call earlier in setView runs before the
        // switch has a listener and does not trigger updateStatus.
        initClick();
    }

    private void initClick() {
        mSbShareStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every user toggle is sent to the presenter; mShareOpened itself changes only
                // when the presenter later calls updateShareStatus.
                mPresenter.updateStatus(isChecked);
            }
        });
        RxViewUtil.clicks(mDbtFileShareQrCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                // With no URL, as in public mode when none was set, the QR tap does nothing and
                // the screen stays open.
                if (TextUtils.isEmpty(mPublicShareUrl)) {
                    return;
                }
                Bundler.qRPreviewActivity(mPublicShareUrl, mWorkSheetName, 8).start(WorkSheetPublicShareActivity.this);
                finishView();
            }
        });
        // Tapping the empty area closes the panel; this subscription is tied to the activity
        // lifecycle through bindToLifecycle.
        RxViewUtil.clicks(mFileShareEmpty).compose(this.bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                finish();
            }
        });
        RxViewUtil.clicks(mDbtFileShareSendMsg).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                if (mIsPublicOrPrivate) {
                    try {
                        // In public mode the title is cut to its first 30 characters, for example
                        // 45 characters become 30, and the field keeps the shortened value for
                        // later taps; any exception from this is caught and printed so the share
                        // still goes ahead.
                        if (mShareMessageTitle.length() > 30) {
                            mShareMessageTitle = mShareMessageTitle.substring(0, 30);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Only this message button joins title and URL with a newline as the shared text;
                // the other buttons pass the URL alone.
                mPresenter.share(0, mIsPublicOrPrivate, mShareOpened, mShareMessageTitle + "\n" + mPublicShareUrl, mShareDesc);
            }
        });
        RxViewUtil.clicks(mDbtFileShareWechat).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                mPresenter.share(3, mIsPublicOrPrivate, mShareOpened, mPublicShareUrl, mShareDesc);
            }
        });
        RxViewUtil.clicks(mDbtFileShareCircle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                mPresenter.share(4, mIsPublicOrPrivate, mShareOpened, mPublicShareUrl, mShareDesc);
            }
        });
        RxViewUtil.clicks(mDbtFileShareQq).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                mPresenter.share(5, mIsPublicOrPrivate, mShareOpened, mPublicShareUrl, mShareDesc);
            }
        });
        RxViewUtil.clicks(mDbtFileShareCopyLink).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                mPresenter.share(6, mIsPublicOrPrivate, mShareOpened, mPublicShareUrl, mShareDesc);
            }
        });
        RxViewUtil.clicks(mDbtFileShareMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                mPresenter.share(7, mIsPublicOrPrivate, mShareOpened, mPublicShareUrl, mShareDesc);
            }
        });
        RxViewUtil.clicks(mDbtFileShareOpen).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                // Opens the share URL in the web view screen, then closes this panel, as the QR
                // button does.
                Bundler.webViewActivity(mPublicShareUrl, WorkSheetPublicShareActivity.class, null).start(WorkSheetPublicShareActivity.this);
                finishView();
            }
        });
    }

    @Override
    public void jumpToChatSelect(String shareUrl) {
        // Opens chat selection with the given text as the share text and shareThanIntoChat set to
        // false, then finishes this screen.
        Bundler.chatSelectActivity(2, null, getClass()).mShareText(shareUrl)
                .shareThanIntoChat(false).start(this);
        finish();
    }

    @Override
    public void updateShareStatus(boolean isVisible) {
        // Keeps the field and the switch in step after the presenter reports a new status.
        mShareOpened = isVisible;
        mSbShareStatus.setChecked(isVisible);
    }

    @Override
    protected void initData() {

    }

}
