/*
 * Shows a camera QR scanner and turns a scanned URL into a follow-up screen. After injection,
 * initData requests the camera permission; when it is granted, showQrScanner places a
 * CaptureFragment with a custom layout in fl_container and connects analyzeCallback to it. A
 * successful decode hands the text to handleScanResult, which reads action, type and uniqueId from
 * the URL query. For the action configAttendance it starts the wifi or address screen with that
 * uniqueId.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.graphics.Bitmap;

import com.lorbedor.R;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.view.IQRScanView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.tbruyelle.rxpermissions.Permission;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import in.workarounds.bundler.Bundler;

import java.net.MalformedURLException;
import java.net.URL;

public class QRScanActivity extends BaseActivityV2
        implements
        IQRScanView {
    private CaptureFragment captureFragment;
    /**
     * Connects the scanner library to this activity: decoded text goes to handleScanResult and a
     * failed analysis goes to onQRCodeNotFoundOnCamImage, while the bitmap is not used.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            handleScanResult(result);
        }

        @Override
        public void onAnalyzeFailed() {
            onQRCodeNotFoundOnCamImage();
        }
    };


    @Override
    protected void initInjector() {
        // Builds the address-book component from the application component and injects this
        // activity's fields before Bundler.inject runs.
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.scan);
    }

    @Override
    protected void initData() {
        // The scanner is shown only after the permission result arrives as granted; a denial shows
        // a message and leaves fl_container empty.
        requestPermission(android.Manifest.permission.CAMERA)
                .subscribe(new SimpleSubscriber<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        if (permission.granted) {
                            showQrScanner();
                        } else {
                            showMsg(R.string.please_grant_permission);
                        }
                    }
                });
    }


    private void showQrScanner() {
        // Posting to the root view moves fragment creation to a later pass of the main thread's
        // message queue, after the current initialization code has returned.
        mRootView.post(new Runnable() {
            @Override
            public void run() {

                /**
                 * 执行扫面Fragment的初始化操作
                 */
                captureFragment = new CaptureFragment();
                /**
                 * 替换我们的扫描控件
                 */
                CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
                captureFragment.setAnalyzeCallback(analyzeCallback);
                // commitAllowingStateLoss lets the replace go through even if the activity's state
                // was already saved when the posted runnable runs, where a plain commit would
                // throw.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, captureFragment).commitAllowingStateLoss();
            }
        });
    }

    @Override
    public void onQRCodeNotFoundOnCamImage() {

    }

    @Override
    public void onCameraNotFound() {

    }

    @Override
    public void handleScanResult(String decodedText) {
        // Expected query: action=configAttendance&type=wifi|address&uniqueId=...

        try {
            // new URL throws MalformedURLException for text without a known protocol, such as a
            // plain code string; that case is only logged and nothing else happens.
            URL url = new URL(decodedText);
            // getQuery returns null when the URL has no query part, so such URLs are ignored.
            String query = url.getQuery();
            if (query != null) {
                if (!query.equals("")) {
                    String[] queryItems = query.split("&");
                    if (queryItems != null && queryItems.length > 0) {
                        String key;
                        String type = "";
                        String uniqueId = "";
                        String action = "";
                        for (int i = 0; i < queryItems.length; i++) {
                            if (queryItems[i].startsWith("action")) {
                                key = queryItems[i];
                                // The value is everything after the first '=': for type=wifi,
                                // indexOf gives 4 and the substring from 5 yields wifi. An item
                                // without '=' gives -1 and so keeps the whole item. Items are
                                // matched by prefix, and a later item with the same prefix
                                // overwrites an earlier one.
                                action = key.substring(key.indexOf("=") + 1, queryItems[i].length());
                            } else if (queryItems[i].startsWith("type")) {
                                key = queryItems[i];
                                type = key.substring(key.indexOf("=") + 1, queryItems[i].length());
                            } else if (queryItems[i].startsWith("uniqueId")) {
                                key = queryItems[i];
                                uniqueId = key.substring(key.indexOf("=") + 1, queryItems[i].length());
                            }
                        }
                        // The values start as empty strings, so equals never meets null. Any other
                        // action or type falls through without starting a screen, while address
                        // passes both uniqueId and 1 to sendAddressActivity.
                        if (action.equals("configAttendance")){
                            if (type.equals("wifi")){
                                Bundler.sendWifiActivity(uniqueId).start(this);
                            }else if (type.equals("address")){
                                Bundler.sendAddressActivity(uniqueId, 1).start(this);
                            }
                        }
                    }
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }


    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrscan;
    }

}
