/*
 * Hosts a QR code scan view and passes each decoded text to the QRCodeScannerActivity given
 * through setQrCodeScannerActivity. setView attaches the scan callback and then calls the view's
 * onCreate. The fragment's onPause, onResume, onStop and onDestroy each forward to the same-named
 * method on the view, skipping the call when the view is null. A scan failure shows its code and
 * message as a toast. No presenter or arguments are used.
 */
package com.lorbedor.presentation.ui.addressbook.fragment;

import android.os.Bundle;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.tencent.scanlib.kit.QBarSdkCallback;
import com.tencent.scanlib.model.ScanResult;
import com.tencent.scanlib.ui.ScanCodeDetectView;

import in.workarounds.bundler.Bundler;

/**
 *  腾讯二维码扫描
 */
public class TencentQrCodeScanFragment extends BaseFragmentV2 {

    ScanCodeDetectView mScanView;

    /**
     * Stays null until setQrCodeScannerActivity is called; any scan result that arrives before
     * then is dropped.
     */
    private QRCodeScannerActivity mQrCodeScannerActivity;


    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tencent_qr_scan;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        initListener();
    }

    @Override
    protected void initData() {

    }

    private void initListener() {
        mScanView.setScanCallBack(new QBarSdkCallback() {
            @Override
            public void onIdentityResult(ScanResult result) {
                String text = result.getData();
                result.getTypeName();
                result.getCharset();
                if (mQrCodeScannerActivity != null) {
                    mQrCodeScannerActivity.onQRCodeRead(text);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                try {
                    // runOnUiThread keeps the toast on the main thread whatever thread reports the
                    // failure; if the fragment is detached, getActivity() returns null and the
                    // catch below prints the resulting exception.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            util().toastor().showToast("code: " + code + " msg: " + msg);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // mScanView must already be bound at this point, because setScanCallBack and onCreate both
        // use it without a null check.
        mScanView.onCreate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // An exception from the scan view's pause or resume is printed instead of escaping the
        // lifecycle callback; onStop and onDestroy have no such catch.
        try {
            if (mScanView != null) {
                mScanView.onPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (mScanView != null) {
                mScanView.onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mScanView != null) {
            mScanView.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mScanView != null) {
            mScanView.onDestroy();
        }
    }

    public void setQrCodeScannerActivity(QRCodeScannerActivity qrCodeScannerActivity) {
        mQrCodeScannerActivity = qrCodeScannerActivity;
    }
}
