/*
 * Lets the user pick a text scan input type (no limit, one-dimensional code or QR code) and
 * reports the choice on the app's event bus. The incoming type arrives through the launch extras
 * via Bundler.inject and decides which check icon refreshShow makes visible. Each of the three
 * rows, when clicked, sets mCurrentScanType, posts an EventSelectTextScanType carrying it and
 * finishes the screen. It uses no presenter.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectTextScanType;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class SelectTextScanInputTypeActivity extends BaseActivityV2 {

    /**
     * 0 is no limit, 1 one-dimensional code, 2 QR code. If no type is passed in, it stays 0 and
     * the no-limit icon is shown.
     */
    int mCurrentScanType;

    ImageView mIvNotLimit;

    LinearLayout mLlNotLimit;

    ImageView mIvOneDCode;

    LinearLayout mLlOneDCode;

    ImageView mIvQrCode;

    LinearLayout mLlQrCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_text_scan_input_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields listed in the ViewBinder. refreshShow and the click handlers use
        // them, so they must be bound before either runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initInjector() {
        // Fills mCurrentScanType from the launch extras when the key is present.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // Shows the check icon for the type passed in, before any click.
        refreshShow();
        RxViewUtil.clicks(mLlNotLimit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // No refreshShow here, since postEvent closes the screen right after reporting.
                mCurrentScanType = 0;
                postEvent();
            }
        });
        RxViewUtil.clicks(mLlOneDCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mCurrentScanType = 1;
                postEvent();
            }
        });
        RxViewUtil.clicks(mLlQrCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mCurrentScanType = 2;
                postEvent();
            }
        });
    }

    /**
     * Posts before finishing, so the event carries the type just chosen in the click handler.
     */
    private void postEvent(){
        MDEventBus.getBus().post(new EventSelectTextScanType(mCurrentScanType));
        finishView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPresenter bindPresenter() {
        // This screen has no presenter, so it returns null.
        return null;
    }

    /**
     * Shows the icon of the current type and hides the other two; a value outside 0 to 2 leaves
     * all icons as the layout set them.
     */
    private void refreshShow(){
        switch (mCurrentScanType){
            case 0:
                mIvNotLimit.setVisibility(View.VISIBLE);
                mIvOneDCode.setVisibility(View.GONE);
                mIvQrCode.setVisibility(View.GONE);
                break;
            case 1:
                mIvNotLimit.setVisibility(View.GONE);
                mIvOneDCode.setVisibility(View.VISIBLE);
                mIvQrCode.setVisibility(View.GONE);
                break;
            case 2:
                mIvNotLimit.setVisibility(View.GONE);
                mIvOneDCode.setVisibility(View.GONE);
                mIvQrCode.setVisibility(View.VISIBLE);
                break;
        }
    }
}
