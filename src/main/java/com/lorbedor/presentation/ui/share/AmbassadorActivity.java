/*
 * Screen that shows a share link as a QR code, with four share buttons, a reload button and a link
 * to the rules page. `initInjector` fills `mPresenter`, and `setView` wires the click handlers and
 * shrinks the layout on short screens. `onWindowInitialized` asks the presenter for the share URL.
 * The view callbacks `loadData` and `showError` then switch between the content layout and the
 * empty layout and store the URL. `qrBitmap` is kept so `onDestroy` can release it.
 */
package com.lorbedor.presentation.ui.share;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ailiwean.core.zxing.core.BarcodeFormat;
import com.jakewharton.rxbinding.view.RxView;
import com.lorbedor.R;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.share.component.DaggerAmbassadorModuleComponent;
import com.lorbedor.presentation.ui.share.presenter.IAmbassadorPresenter;
import com.lorbedor.presentation.ui.share.view.IAmbassadorView;
import com.lorbedor.presentation.util.qrcode.QRUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class AmbassadorActivity extends BaseActivityV2 implements IAmbassadorView {

    @Inject
    IAmbassadorPresenter mPresenter;
    ImageView mImgQr;
    TextView mTvUseRule;
    DrawableBoundsTextView mDbtFileShareWechat;
    DrawableBoundsTextView mDbtFileShareQq;
    DrawableBoundsTextView mDbtFileShareCopyLink;
    DrawableBoundsTextView mDbtFileShareMore;
    ConstraintLayout mLayout;
    LinearLayout mLayoutEmpty;
    TextView mTvReload;
    TextView mTvQrTitle;
    CardView mLayoutCard;

    /**
     * Stays empty until `loadData` runs, so a share click before then passes an empty string to
     * the presenter.
     */
    private String shareUrl = "";
    private Bitmap qrBitmap;

    @Override
    protected void initInjector() {
        // Builds the Dagger component from the application component and injects `mPresenter`.
        // Every click handler and `bindPresenter` depend on it.
        DaggerAmbassadorModuleComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(getString(R.string.recommend_to_friend));
        // The current app name fills the placeholder in the scan prompt.
        mTvQrTitle.setText(getString(R.string.scan_qr_use, OemTypeEnumBiz.mCurrentAppName));
        // Content starts visible. `showError` swaps to the empty layout and `loadData` swaps back.
        mLayout.setVisibility(View.VISIBLE);
        mLayoutEmpty.setVisibility(View.GONE);
        RxView.clicks(mTvReload).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Reload reruns the same URL request that window initialization made.
                onWindowInitialized();
            }
        });
        RxView.clicks(mTvUseRule).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.ambassadorRulerActivity().start(AmbassadorActivity.this);
            }
        });

        // The four share buttons pass channel indices 0 to 3 in order. `shareUrl` is read when the
        // button is clicked, so it reflects the latest `loadData`.
        RxView.clicks(mDbtFileShareWechat).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.shareAmbassador(shareUrl, 0);
            }
        });
        RxView.clicks(mDbtFileShareQq).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.shareAmbassador(shareUrl, 1);
            }
        });
        RxView.clicks(mDbtFileShareCopyLink).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.shareAmbassador(shareUrl, 2);
            }
        });
        RxView.clicks(mDbtFileShareMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.shareAmbassador(shareUrl, 3);
            }
        });

        L.d("screenHeight: " + DisplayUtil.getScreenHeightPixel());
        // Screens shorter than 1794 px get the card, QR image and title padding reduced by one
        // eighth using integer division. For example, a 805 px dimension becomes 805 - 100 = 705.
        if (DisplayUtil.getScreenHeightPixel() < 1794) {
            // The cast requires the card's parent to be a ConstraintLayout. Any other parent
            // throws ClassCastException.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mLayoutCard.getLayoutParams();
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.ambassador_card_width) - getResources().getDimensionPixelSize(R.dimen.ambassador_card_width) / 8;
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.ambassador_card_height) - getResources().getDimensionPixelSize(R.dimen.ambassador_card_height) / 8;
            mLayoutCard.setLayoutParams(layoutParams);

            // The QR image's parent must be a LinearLayout for this cast to hold.
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) mImgQr.getLayoutParams();
            layoutParams2.width = getResources().getDimensionPixelSize(R.dimen.ambassador_qr) - getResources().getDimensionPixelSize(R.dimen.ambassador_qr) / 8;
            layoutParams2.height = getResources().getDimensionPixelSize(R.dimen.ambassador_qr) - getResources().getDimensionPixelSize(R.dimen.ambassador_qr) / 8;
            mImgQr.setLayoutParams(layoutParams2);

            // The title padding reuses the date picker header height, shrunk by an eighth, as
            // equal top and bottom padding.
            int padding = getResources().getDimensionPixelOffset(R.dimen.datepicker_header_height) - getResources().getDimensionPixelOffset(R.dimen.datepicker_header_height) / 8;
            mTvQrTitle.setPadding(0, padding, 0, padding);
        }
    }

    @Override
    public void onWindowInitialized() {
        // Called on first window setup and again by the reload button. Each call issues a new URL
        // request.
        super.onWindowInitialized();
        mPresenter.getAmbassadorSpreadUrl();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ambassador;
    }

    @Override
    public void showError(Throwable throwable, String message) {
        super.showError(throwable, message);
        // The swap happens only while content is showing, so repeated errors leave the empty
        // layout as it is.
        if (mLayout.getVisibility() == View.VISIBLE) {
            mLayout.setVisibility(View.GONE);
            mLayoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadData(String sharedUrl) {
        L.d("sharedUrl: " + sharedUrl);
        // Restores the content layout after an earlier error, for example when a reload succeeds.
        if (mLayout.getVisibility() != View.VISIBLE) {
            mLayout.setVisibility(View.VISIBLE);
            mLayoutEmpty.setVisibility(View.GONE);
        }
        shareUrl = sharedUrl;
        // Encodes the URL as black-on-white QR pixels sized to the image view's current width and
        // height.
        qrBitmap = QRUtil.encodeAsBitmap(sharedUrl, BarcodeFormat.QR_CODE, 0xFF000000, 0xFFFFFFFF, mImgQr.getWidth(), mImgQr.getHeight());
        // When encoding returns null, the previous image stays, but `shareUrl` has already been
        // updated.
        if (null != qrBitmap) {
            mImgQr.setImageBitmap(qrBitmap);
        }
        // The loading dialog is hidden whether or not a bitmap was produced.
        hideLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycling frees the bitmap's pixel memory. Setting the field to null stops later code
        // from using the recycled bitmap.
        if (qrBitmap != null) {
            qrBitmap.recycle();
        }
        qrBitmap = null;
    }

    @Override
    public void onBackPressed() {
        // Closes an open progress dialog before the normal back handling runs.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onBackPressed();
    }
}
