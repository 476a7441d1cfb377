/*
 * Shows a share panel for a custom page. The launching extras supply a CustomPageShareEntity, a
 * title and whether the share switch may be edited, and setView trims and shows the grid of share
 * targets. Each target's click hands a fixed integer code and the current share state to the
 * injected presenter. The presenter calls back through the ICustomPageShareView methods to open
 * chat selection or QR preview, revert the switch, or publish a changed entity. The switch and the
 * presenter are kept in step through mShareStatus and the switch's tag, which tells programmatic
 * state changes apart from user toggles.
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

import butterknife.BindView;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventPageShareChanged;
import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPageSharePresenter;
import com.lorbedor.presentation.ui.worksheet.view.ICustomPageShareView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import javax.inject.Inject;

import rx.functions.Action1;

public class CustomPageShareActivity extends BaseActivityV2 implements ICustomPageShareView {

    @BindView(R.id.tv_share_title)
    TextView mTvShareTitle;
    @BindView(R.id.tv_share_visible_members)
    TextView mTvShareVisibleMembers;
    @BindView(R.id.tv_share_file_preview_authority)
    DrawableBoundsTextView mTvShareFilePreviewAuthority;
    @BindView(R.id.sb_share_status)
    SwitchButton mSbShareStatus;
    @BindView(R.id.ll_knowledge_authority)
    LinearLayout mLlKnowledgeAuthority;
    @BindView(R.id.dbt_file_share_send_msg)
    DrawableBoundsTextView mDbtFileShareSendMsg;
    @BindView(R.id.dbt_file_share_send_post)
    DrawableBoundsTextView mDbtFileShareSendPost;
    @BindView(R.id.dbt_file_share_add_task)
    DrawableBoundsTextView mDbtFileShareAddTask;
    @BindView(R.id.dbt_file_share_wechat)
    DrawableBoundsTextView mDbtFileShareWechat;
    @BindView(R.id.dbt_file_share_circle)
    DrawableBoundsTextView mDbtFileShareCircle;
    @BindView(R.id.dbt_file_share_qq)
    DrawableBoundsTextView mDbtFileShareQq;
    @BindView(R.id.dbt_file_share_qr_code)
    DrawableBoundsTextView mDbtFileShareCode;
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
    /**
     * Forwarded to the chat-select screen in jumpToChatSelect.
     */
    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    String mPageId;
    @Arg
    String mChartId;
    /**
     * Must be supplied by the caller, because initData reads its status without a null check.
     * sendShareEntityChangedEvent replaces it with the latest entity, which intoQrViewActivity
     * then uses.
     */
    @Arg
    CustomPageShareEntity mCustomPageShareEntity;
    @Arg
    boolean mCanEditStatus;// 是否可以编辑分享状态
    @Arg
    String mShareTitle;
    /**
     * Share state passed with every share code. initData sets it from the entity's status, where 1
     * means on, and restoreShareStatus overwrites it.
     */
    private boolean mShareStatus;
    @Inject
    ICustomPageSharePresenter mPresenter;

    @Override
    protected void initInjector() {
        // Bundler fills the @Arg fields, then the Dagger component sets mPresenter.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // API 26 is left out of the portrait lock
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_dispatch_share;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Drop the two share entries that follow the first one in the grid
        mGlDialogFileShare.removeViews(1, 2);
        // The QR entry and the status switch are shown. The visible-members line keeps its space
        // (INVISIBLE), while the preview-authority line collapses (GONE).
        mDbtFileShareCode.setVisibility(View.VISIBLE);
        mTvShareVisibleMembers.setVisibility(View.INVISIBLE);
        mTvShareFilePreviewAuthority.setVisibility(View.GONE);
        mSbShareStatus.setVisibility(View.VISIBLE);
        initClickListener();

        // The QQ entry appears only when OemTypeEnumBiz.isLorbeDor() is true. The WeChat and circle
        // entries are removed only when isNeedHideWxShare() says so; otherwise they keep the
        // visibility the layout gives them.
        mDbtFileShareQq.setVisibility(OemTypeEnumBiz.isLorbeDor() ? View.VISIBLE : View.GONE);
        if (OemTypeEnumBiz.isNeedHideWxShare()) {
            mDbtFileShareWechat.setVisibility(View.GONE);
            mDbtFileShareCircle.setVisibility(View.GONE);
        }
    }

    /**
     * Each share entry sends a fixed code from 0 to 8 to mPresenter.share. For example, the
     * copy-link entry sends 6 together with the current mShareStatus, so these codes must match
     * what the presenter expects. Only the empty-area click, which closes the screen, is bound to
     * the lifecycle.
     */
    private void initClickListener() {
        RxViewUtil.clicks(mDbtFileShareCode).subscribe(aVoid -> mPresenter.share(8, mShareStatus));
        RxViewUtil.clicks(mFileShareEmpty)
                .compose(bindToLifecycle())
                .subscribe(aVoid -> finish());
        RxViewUtil.clicks(mDbtFileShareSendMsg).subscribe(aVoid -> mPresenter.share(0, mShareStatus));
        RxViewUtil.clicks(mDbtFileShareAddTask).subscribe(aVoid -> mPresenter.share(1, mShareStatus));
        RxViewUtil.clicks(mDbtFileShareSendPost).subscribe(aVoid -> mPresenter.share(2, mShareStatus));
        RxViewUtil.clicks(mDbtFileShareWechat).subscribe(aVoid -> mPresenter.share(3, mShareStatus));
        RxViewUtil.clicks(mDbtFileShareCircle).subscribe(aVoid -> mPresenter.share(4, mShareStatus));
        RxViewUtil.clicks(mDbtFileShareQq).subscribe(aVoid -> mPresenter.share(5, mShareStatus));
        RxViewUtil.clicks(mDbtFileShareCopyLink).subscribe(aVoid -> mPresenter.share(6, mShareStatus));
        RxViewUtil.clicks(mDbtFileShareMore).subscribe(aVoid -> mPresenter.share(7, mShareStatus));
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initData() {
        mPresenter.initData(mCustomPageShareEntity, mShareTitle);
        // 分享状态
        mShareStatus = mCustomPageShareEntity.status == 1;
        // Any status other than 1 shows the switch as off.
        mSbShareStatus.setChecked(mCustomPageShareEntity.status == 1);
        // When editing is not allowed, the switch still shows the state but cannot be toggled.
        mSbShareStatus.setEnabled(mCanEditStatus);
        mSbShareStatus.setOnCheckedChangeListener((compoundButton, b) -> {
            // A null tag means the user toggled the switch, so the new value goes to the
            // presenter. restoreShareStatus sets a tag before its own setChecked, so that change
            // is not sent back. The tag is cleared after every callback so the next user toggle is
            // reported again.
            if (mSbShareStatus.getTag() == null) {
                mPresenter.editShareStatus(b);
            }
            mSbShareStatus.setTag(null);
        });
    }

    @Override
    public void jumpToChatSelect(String shareUrl) {
        // Starts chat selection carrying mShareTitle as text and shareUrl as the link, then
        // finishes this panel.
        Bundler.chatSelectActivity(2, null, mClass)
                .mShareText(mShareTitle)
                .mShareURL(shareUrl)
                .shareThanIntoChat(false)
                .start(this);
        finish();
    }

    @Override
    public void restoreShareStatus(boolean shareStatus) {
        // Marks the coming setChecked as programmatic, so the listener set in initData does not
        // call editShareStatus again. A switch already in that state fires no listener, so the
        // tag is cleared here too, else the user's next toggle would be skipped. mShareStatus
        // follows, so later share codes carry the restored state.
        mSbShareStatus.setTag(false);
        mSbShareStatus.setChecked(shareStatus);
        mSbShareStatus.setTag(null);
        mShareStatus = shareStatus;
    }

    @Override
    public void sendShareEntityChangedEvent(CustomPageShareEntity customPageShareEntity) {
        // Keeping the new entity lets intoQrViewActivity use its current url. The bus event
        // informs every subscriber of EventPageShareChanged.
        mCustomPageShareEntity = customPageShareEntity;
        MDEventBus.getBus().post(new EventPageShareChanged(customPageShareEntity));
    }

    @Override
    public void intoQrViewActivity(String url) {
        // The link comes from mCustomPageShareEntity rather than from the argument. With no entity
        // or an empty url, nothing opens and the panel stays.
        if (mCustomPageShareEntity == null || TextUtils.isEmpty(mCustomPageShareEntity.url)) {
            return;
        }
        // The preview type is 9 when the entity's sourceType is 21 and 10 for any other
        // sourceType.
        Bundler.qRPreviewActivity(mCustomPageShareEntity.url,
                null, mCustomPageShareEntity.sourceType == 21 ? 9 : 10)
                .start(this);
        finishView();
    }
}
