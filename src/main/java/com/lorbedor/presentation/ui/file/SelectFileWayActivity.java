/*
 * Lets the user choose between the in-app file browser and the system file selector; both end with
 * a FileSelectResultEvent on the event bus. The in-app path asks for READ_EXTERNAL_STORAGE, then
 * starts FileSelectActivity with the same extension list, class and id. The system path waits for
 * the selector's result in onActivityResult, turns the returned URI into a path and posts it.
 */
package com.lorbedor.presentation.ui.file;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.util.intent.IntentUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DeviceUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

public class SelectFileWayActivity extends BaseActivityV2 {

    /**
     * Ties the system selector request to the check in onActivityResult; results for other request
     * codes go to super untouched.
     */
    private static final int mRequestCode = 100;

    Class mClass;

    ArrayList<String> mExtensionList;

    String mId;

    TextView mTvByLorbedor;

    TextView mTvBySystem;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_file_way;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.file_choose);
        RxViewUtil.clicks(mTvByLorbedor).subscribe(aVoid -> {
            // 使用应用内自定义方式选择文件
            showAction();
        });
        RxViewUtil.clicks(mTvBySystem).subscribe(aVoid -> {
            // 根据Android系统方式选择文件
            IntentUtils.openSystemFileSeelector(this, mRequestCode);
        });
    }

    private void showAction() {
        requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(permission -> {
            if (permission.granted) {
                // No OCR control is passed on, so the event that FileSelectActivity posts will
                // have mIsOcrControl false.
                Bundler.fileSelectActivity(mExtensionList, mClass, mId)
                        .start(this);
                finishView();
            } else {
                DeviceUtil.showNoPermissionDialog(this, getString(R.string.need_file_permission));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled selector, or a result for another request code, posts nothing and leaves
        // this screen open.
        if (resultCode == RESULT_OK) {
            if (requestCode == mRequestCode) {
                String path = IntentUtils.getRealPathFromURIAndroidQ(this, data.getData());
                MDEventBus.getBus().post(new FileSelectResultEvent(path, mClass, mId));
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
