/*
 * Runs the scan screen: onCreate binds the views, reads the auth result from the intent and asks
 * for permissions, and only a grant starts the camera view through startScan. Lifecycle callbacks
 * reach the scan view and the light sensor only once hasStartScan is set. A single result from the
 * camera or a gallery picture goes to the callback held by QBarCodeKit and closes the screen;
 * several gallery results are cached in ScanCache and handed to SelectImageActivity. A gallery
 * pick shows a waiting dialog that onActivityResult keeps up until decoding ends.
 */
package com.tencent.scanlib.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import com.tencent.scanlib.R;
import com.tencent.scanlib.model.DialogConfig;
import com.tencent.scanlib.decoder.FileDecodeQueue;
import com.tencent.scanlib.kit.QBarCodeKit;
import com.tencent.scanlib.kit.QBarSdkCallback;
import com.tencent.scanlib.model.ScanResult;
import com.tencent.scanlib.model.ScanResultWithDetect;
import com.tencent.scanlib.ui.ScanCodeDetectView;
import com.tencent.scanlib.util.DialogUtil;
import com.tencent.scanlib.util.LightSensorManager;
import com.tencent.scanlib.util.LogManager;
import com.tencent.scanlib.util.PermissionConstants;
import com.tencent.scanlib.util.PermissionsHandler;
import com.tencent.scanlib.util.ScanCache;

import java.util.List;

/**
 * 扫描码界面 activity
 */
public class QBarCodeScanActivity extends BaseActivity {

    private static final String TAG = "QBarCodeScanActivity";
    /**
     * Request code that ties the pick started in openGallery to its result in onActivityResult.
     */
    private static final int SELECT_FROM_GALLERY = 122;

    private ImageButton isFlashImgBtn;
    private ScanCodeDetectView scanCodeView;
    private Dialog dialog;

    /**
     * Auth code from the launching intent, -1 when the extra is missing; any non-zero value makes
     * onActivityResult ignore gallery results.
     */
    private int authResultCode;
    /**
     * Tip shown in the scan view on each resume; stays null when the code is 0 or is not one of
     * the mapped values.
     */
    private String authResultTip;
    /**
     * Set only by startScan; lifecycle methods use it to skip the scan view and sensor while
     * permissions are pending or were denied.
     */
    private boolean hasStartScan = false;


    private void checkAuthAndPermissions() {
        // A failed auth does not stop the flow here: the tip is chosen, then permissions are still
        // checked and scanning can start.
        String authResult = getIntent().getStringExtra("auth_result");
        authResultCode = getIntent().getIntExtra("auth_result_code", -1);
        if (authResultCode != 0) {
            LogManager.getInstance().logDebug(TAG, "AUTH Result" + authResult);
            switch (authResultCode) {
                case 2: // 网络时间获取失败
                    authResultTip = "CODE_GET_SERVER_TIME_FAIL";
                    break;
                case 3: // 授权过期
                case 13:
                    authResultTip = "授权已过期";
                    break;
                case 4:
                    authResultTip = "CODE_LOCAL_LICENSE_FILE_NOT_EXISTS";
                    break;
                case 5:
                    authResultTip = "CODE_WRITE_LICENSE_FILE_ERROR";
                    break;
                case 6:
                    authResultTip = "CODE_DECODE_LICENSE_ERROR";
                    break;
                case 7:
                    authResultTip = "CODE_READ_LICENSE_ERROR";
                    break;
                default:
                    Log.e(TAG,"unKnow authResultCode!");
            }
        }

        // onGranted may run at once or later through onRequestPermissionsResult; onDenied reports
        // the failure to the app callback and closes the screen.
        String[] permissions = PermissionConstants.PERMISSIONS;
        PermissionsHandler.getInstance().checkPermissions(this, permissions, new PermissionsHandler.PermissionCallback() {
            @Override
            public void onGranted() {
                startScan();
            }

            @Override
            public void onDenied() {
                QBarSdkCallback qBarSdkCallback = QBarCodeKit.getCallback();
                if (qBarSdkCallback != null) {
                    qBarSdkCallback.onFail(1001, "check camera permission error!");
                }
                finish();
            }
        });
    }

    private void initViews() {
        scanCodeView = findViewById(R.id.scan_view);
        isFlashImgBtn = findViewById(R.id.is_Flash_img_btn);
    }

    private void startScan() {
        // Camera results are forwarded to the app's callback; onFail finishes the screen only when
        // that callback is set, otherwise the screen stays open.
        scanCodeView.setScanCallBack(new QBarSdkCallback() {

            @Override
            public void onFail(int code, String msg) {
                QBarSdkCallback qBarSdkCallback = QBarCodeKit.getCallback();
                if (qBarSdkCallback != null) {
                    qBarSdkCallback.onFail(code, msg);
                    finish();
                }
            }

            @Override
            public void onIdentityResult(ScanResult result) {
                if (result != null) {
                    showSingleResult(result);
                }
            }
        });
        // hasStartScan is set after the view's onCreate, so later onResume, onPause, onStop and
        // onDestroy calls reach a started view.
        scanCodeView.onCreate();
        hasStartScan = true;
        overridePendingTransition(-1, -1);
    }

    @Override
    public void onBackPressed() {
        // Reports a user-cancel failure before the default back handling closes the screen.
        QBarSdkCallback qBarSdkCallback = QBarCodeKit.getCallback();
        if (qBarSdkCallback != null) {
            qBarSdkCallback.onFail(1003, getString(R.string.txy_qbar_error_user_cancel));
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tcc_activity_q_bar_code_scan);
        initViews();
        checkAuthAndPermissions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The handler is a singleton and the callback given in checkAuthAndPermissions refers to
        // this activity, so it is dropped here.
        PermissionsHandler.getInstance().clearCallback();
        //取消弹窗显示
        if (dialog != null) {
            dialog.dismiss();
        }
        if (!hasStartScan) {
            return;
        }
        // Only the callback is cleared here; the sensor itself was unregistered in onPause.
        LightSensorManager.getInstance().clearCallback();
        scanCodeView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!hasStartScan) {
            return;
        }
        scanCodeView.onPause();
        LightSensorManager.getInstance().stop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsHandler.getInstance().handlePermissionResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!hasStartScan) {
            return;
        }
        // start must come before setCallback, which stores the callback only once start has
        // created a listener; without a light sensor no callback is set and the flash button keeps
        // its layout visibility.
        LightSensorManager.getInstance().start(this);
        LightSensorManager.getInstance().setCallback(new LightSensorManager.LightCallback() {
            @Override
            public void onLightChanged(final float lux) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The two thresholds leave a gap: a reading of 10 changes nothing, so the
                        // button does not flicker when the light hovers around one value.
                        if (lux < 7 && isFlashImgBtn.getVisibility() == View.GONE) {//光线弱，显示闪光灯
                            isFlashImgBtn.setVisibility(View.VISIBLE);
                        } else if (lux > 15 && isFlashImgBtn.getVisibility() == View.VISIBLE && !scanCodeView.isFlash()) { //根据lux值动态设置是否显示闪光灯ISFLashIMGButton，同时判断是否在闪光灯开启状态，开启状态不允许隐藏按钮
                            isFlashImgBtn.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
        scanCodeView.onResume();
        // The tip is passed on every resume, null included when auth succeeded.
        scanCodeView.setScanTipsTVText(authResultTip);

    }

    @Override
    protected void onStartupHook() {
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (hasStartScan) {
            scanCodeView.onStop();
        }
    }

    private void openGallery() {
        Intent intent;

        intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, SELECT_FROM_GALLERY);
    }

    @Override
    protected void prepareGalleryPick() {
        openGallery();
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.message = getString(R.string.txy_qbar_default_dialog_txt);
        dialog = DialogUtil.showDialog(QBarCodeScanActivity.this, dialogConfig, true);
    }

    /**
     * 打开，关闭闪光灯
     */
    public void flash(View view) {
        // Does nothing until startScan has run.
        if (hasStartScan) {
            scanCodeView.openOrCloseFlash();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //认证有错
        if (authResultCode != 0) {
            LogManager.getInstance().logDebug(TAG, "AUTH Result" + authResultTip);
            // When auth failed, a gallery pick is dropped without showing the dialog or any
            // result.
            return;
        }
        if (requestCode == SELECT_FROM_GALLERY) { //获取图库图片
            // Stays up while decoding. It is dismissed in afterDecode, or when the pick is
            // cancelled or brings no image.
            dialog.show();
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = data.getData();
                if (uri != null) {
                    //识别相册图片
                    final long startTime = System.currentTimeMillis();
                    // The start time doubles as the session id; afterDecode compares the two, so
                    // only this request's decode, with a non-zero id, updates the screen.
                    FileDecodeQueue.getInstance().addDecodeTask(QBarCodeScanActivity.this, startTime, uri, new FileDecodeQueue.FileDecodeCallBack() {
                        @Override
                        public void afterDecode(final long sessionId, final List<ScanResultWithDetect> results) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The dialog is dismissed on every callback, even a stale one,
                                    // before the session check.
                                    dialog.dismiss();
                                    if (startTime == sessionId && sessionId != 0) {
                                        if (results != null && !results.isEmpty()) {
                                            // One code goes straight to the app callback; two or
                                            // more open the selection screen.
                                            if (results.size() == 1) {
                                                showSingleResult(results.get(0).getScanResult());
                                            } else {
                                                showMultiResult(results);
                                            }
                                        } else {//识别不到码，提示
                                            scanCodeView.showNoContentResult();
                                            // Drops any bitmap and result list left in the shared
                                            // cache.
                                            ScanCache.getInstance().clear();
                                        }
                                    }
                                }
                            });
                        }
                    });
                } else {
                    dialog.dismiss();
                }
            } else {//点击取消
                dialog.dismiss();
            }
        }
    }

    //显示多二维码的结果列表
    private void showMultiResult(List<ScanResultWithDetect> result) {
        //缓存到ScanCache
        ScanCache.getInstance().setScanResults(result);

        // The cache is filled before SelectImageActivity starts; this screen then closes without
        // calling the app callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //跳转到android层实现的多二维码界面
                Intent intent = new Intent(QBarCodeScanActivity.this, SelectImageActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void showSingleResult(ScanResult result) {
        QBarSdkCallback qBarSdkCallback = QBarCodeKit.getCallback();
        // Without an app callback the result is dropped and the screen stays open.
        if (qBarSdkCallback != null) {
            qBarSdkCallback.onIdentityResult(result);
            finish();
        }
    }
}
