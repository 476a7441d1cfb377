/*
 * Drives the worksheet (or worksheet row) share screen: it reads its launch arguments, lays out a
 * grid of share targets, and forwards each tap to the share presenter as a numeric channel code.
 * The share URL is either built locally (inner/public links) or fetched by the presenter once the
 * window is initialised; the presenter reports back through the IShareSettingView callbacks, which
 * open the chat picker, show an error, or update the share switch. `mShareStatus` is the state the
 * two sides share: every share request sends it, and it changes only when the presenter confirms a
 * range edit.
 */
package com.lorbedor.presentation.ui.worksheet.share;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.model.ChatShareEntity;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IShareSettingPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IShareSettingView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class WorksheetShareActivity extends BaseActivityV2 implements IShareSettingView {

    @BindView(R.id.tv_share_title)
    TextView mTvShareTitle;
    @BindView(R.id.tv_share_visible_members)
    TextView mTvShareVisibleMembers;
    @BindView(R.id.tv_share_file_preview_authority)
    DrawableBoundsTextView mTvShareFilePreviewAuthority;
    @BindView(R.id.ll_knowledge_authority)
    LinearLayout mLlKnowledgeAuthority;
    @BindView(R.id.dbt_file_share_send_msg)
    DrawableBoundsTextView mDbtFileShareSendMsg;
    @BindView(R.id.dbt_file_share_send_post)
    DrawableBoundsTextView mDbtFileShareSendPost;
    @BindView(R.id.dbt_file_share_qr_code)
    DrawableBoundsTextView mDbtFileShareCode;
    @BindView(R.id.dbt_file_share_add_task)
    DrawableBoundsTextView mDbtFileShareAddTask;
    @BindView(R.id.dbt_file_share_wechat)
    DrawableBoundsTextView mDbtFileShareWechat;
    @BindView(R.id.dbt_file_share_circle)
    DrawableBoundsTextView mDbtFileShareCircle;
    @BindView(R.id.dbt_file_share_qq)
    DrawableBoundsTextView mDbtFileShareQq;
    @BindView(R.id.dbt_file_share_copy_link)
    DrawableBoundsTextView mDbtFileShareCopyLink;
    @BindView(R.id.dbt_file_share_more)
    DrawableBoundsTextView mDbtFileShareMore;
    @BindView(R.id.gl_dialog_file_share)
    GridLayout mGlDialogFileShare;
    @BindView(R.id.ll_file_share_container)
    LinearLayout mLlFileShareContainer;
    @BindView(R.id.file_share_empty)
    View mFileShareEmpty;
    @BindView(R.id.sb_share_status)
    SwitchButton mSbShareStatus;

    /**
     * Supplied by the Dagger component in initInjector; it also backs bindPresenter.
     */
    @Inject
    IShareSettingPresenter mPresenter;
    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    String mWorksheetId;
    @Arg
    String mWorksheetName;
    @Arg
    String mRowId;
    @Arg
    String mImageUrl;
    @Arg
    String mAppId;
    @Arg
    String mViewId;
    @Arg
    String mSelectionId;
    @Arg
    int mDrawableId;
    /**
     * When true, the link is built from fixed path parts instead of being fetched, and the
     * share-range switch is hidden.
     */
    @Arg
    boolean isInnerOrPublic;

    /**
     * Starts as true, so the switch opens checked; only showEditShareRangeSuccess changes it
     * afterwards.
     */
    boolean mShareStatus = true;

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter first, then Bundler copies the launch arguments into the @Arg
        // fields.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_dispatch_share;
    }

    @Override
    protected void setView() {
        // Takes the two grid children at indices 1 and 2 out of the share grid, leaving the first
        // child and those after it.
        mGlDialogFileShare.removeViews(1, 2);
        mDbtFileShareCode.setVisibility(View.VISIBLE);
        mTvShareVisibleMembers.setVisibility(View.INVISIBLE);
        mTvShareFilePreviewAuthority.setVisibility(View.GONE);
        // The switch is shown only for links that are neither inner nor public.
        if (isInnerOrPublic) {
            mSbShareStatus.setVisibility(View.GONE);
        } else {
            mSbShareStatus.setVisibility(View.VISIBLE);
        }
        initClickListener();
        // OemTypeEnumBiz decides which channels apply: QQ is shown only when isLorbeDor() is true,
        // and the WeChat and circle entries are hidden when isNeedHideWxShare() is true.
        mDbtFileShareQq.setVisibility(OemTypeEnumBiz.isLorbeDor() ? View.VISIBLE : View.GONE);
        if (OemTypeEnumBiz.isNeedHideWxShare()) {
            mDbtFileShareWechat.setVisibility(View.GONE);
            mDbtFileShareCircle.setVisibility(View.GONE);
        }
    }

    private void initClickListener() {
        RxViewUtil.clicks(mDbtFileShareCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Does nothing until the share URL is known; the QR screen gets type 6 for a whole
                // worksheet or 7 when a row id is present.
                if (!TextUtils.isEmpty(mPresenter.getShareUrl())) {
                    Bundler.qRPreviewActivity(mPresenter.getShareUrl(), mWorksheetName,
                            TextUtils.isEmpty(mRowId) ? 6 : 7).start(WorksheetShareActivity.this);
                    finishView();
                }
            }
        });
        // A tap on the empty area outside the panel closes the screen.
        RxViewUtil.clicks(mFileShareEmpty).compose(bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });

        // Each channel button sends its own fixed code (0 message through 7 more), the current
        // share status, and whether a row is being shared; the presenter handles the rest.
        RxViewUtil.clicks(mDbtFileShareSendMsg).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.share(0, mShareStatus, !TextUtils.isEmpty(mRowId));
            }
        });

        RxViewUtil.clicks(mDbtFileShareAddTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.share(1, mShareStatus, !TextUtils.isEmpty(mRowId));
            }
        });

        RxViewUtil.clicks(mDbtFileShareSendPost).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.share(2, mShareStatus, !TextUtils.isEmpty(mRowId));
            }
        });

        RxViewUtil.clicks(mDbtFileShareWechat).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.share(3, mShareStatus, !TextUtils.isEmpty(mRowId));
            }
        });

        RxViewUtil.clicks(mDbtFileShareCircle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.share(4, mShareStatus, !TextUtils.isEmpty(mRowId));
            }
        });

        RxViewUtil.clicks(mDbtFileShareQq).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.share(5, mShareStatus, !TextUtils.isEmpty(mRowId));
            }
        });

        RxViewUtil.clicks(mDbtFileShareCopyLink).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.share(6, mShareStatus, !TextUtils.isEmpty(mRowId));
            }
        });

        RxViewUtil.clicks(mDbtFileShareMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.share(7, mShareStatus, !TextUtils.isEmpty(mRowId));
            }
        });
    }

    @Override
    protected void initData() {
        // An empty name is replaced by the localized "unnamed" text, so the presenter and the chat
        // share text never get an empty title.
        if (TextUtils.isEmpty(mWorksheetName)) {
            mWorksheetName = getString(R.string.unnamed);
        }
        mPresenter.setWorksheetName(mWorksheetName, mWorksheetId);
        mPresenter.setWorksheetRowName(mWorksheetId, mRowId, mWorksheetName);
        mPresenter.setShareRowImageUrl(mImageUrl);
        // This is set before the listener is attached, so the first value does not send a range
        // request.
        mSbShareStatus.setChecked(mShareStatus);
        mSbShareStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // a set tag marks a programmatic restore, which must not send a request
                if (mSbShareStatus.getTag() == null) {
                    // With no row id the range is edited for the whole worksheet and its view;
                    // otherwise only for the given row.
                    if (TextUtils.isEmpty(mRowId)) {
                        mPresenter.editShareRange(mWorksheetId, isChecked, mViewId);
                    } else {
                        mPresenter.editWorksheetRowShareRange(mWorksheetId, mRowId, isChecked);
                    }
                }
                // Clears any restore marker after each change, so the next change made by the user
                // sends a request again.
                mSbShareStatus.setTag(null);
            }
        });
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        // Inner/public links are assembled by hand: with app "a", worksheet "w", view "v" and row
        // "r" the result is HOST + "/app/a/w/v/row/r". In every other case the presenter fetches
        // the URL.
        if (isInnerOrPublic) {
            mPresenter.setShareUrl(NetConstant.HOST + "/app/" + mAppId + "/" + mWorksheetId + "/" + mViewId + "/row/" + mRowId);
        } else if (TextUtils.isEmpty(mRowId)) {
            mPresenter.getShareUrl(mWorksheetId, mRowId, mAppId, mViewId);
        } else {
            mPresenter.getShareUrl(mWorksheetId, mRowId, mAppId, mViewId);
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public void showGetShareUrlError(Throwable e) {
        // Dismisses a progress dialog if one is showing, then closes the screen, since none of the
        // share actions can work without a URL.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        util().toastor().showToast(getString(R.string.get_share_url_fail));
        finish();
    }

    @Override
    public void jumpToChatSelect(String shareUrl) {
        ChatShareEntity chatShareEntity = new ChatShareEntity();
        chatShareEntity.mId = mWorksheetId;
        // A whole-worksheet share sends an empty sub id instead of a null row id.
        chatShareEntity.mSubId = TextUtils.isEmpty(mRowId) ? "" : mRowId;
        chatShareEntity.mShareUrl = shareUrl;
        chatShareEntity.mAppId = mAppId;
        chatShareEntity.mViewId = mViewId;
        chatShareEntity.mSectionId = mSelectionId;

        // The same 6/7 type as the QR screen tells the chat picker whether a worksheet or a single
        // row is being shared; this screen then closes.
        Bundler.chatSelectActivity(TextUtils.isEmpty(mRowId) ? 6 : 7, null, mClass)
                .mShareText(mWorksheetName)
                .mShareEntity(chatShareEntity)
                .mIsInnerOrPublic(isInnerOrPublic)
                .start(this);
        finish();
    }

    @Override
    public void restoreShareStatus(boolean status) {
        // Any non-null tag tells the switch listener that this change comes from code, so it only
        // clears the tag and sends nothing.
        mSbShareStatus.setTag(false);
        mSbShareStatus.setChecked(status);
    }

    @Override
    public String getViewId() {
        return mViewId;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showEditShareRangeSuccess(boolean newStatus) {
        // Later share requests send the confirmed status, not the switch position.
        mShareStatus = newStatus;
    }
}
