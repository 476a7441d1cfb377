/*
 * Signature screen: the user draws in MySignatureView, and the Confirm menu item renders that view
 * to a PNG through PixelShot. The saved file is wrapped in an AttachmentUploadInfo and posted on
 * MDEventBus together with mEventBusId and mControlId, then the screen closes. Touch moves and
 * menu rebuilds both read isBitmapEmpty to keep the Confirm item's enabled state and the re-input
 * link in step with the canvas. Write-external-storage permission is requested on entry and
 * checked again on Confirm, and without the grant nothing is saved.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.Manifest;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.customview.MySignatureView;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetSignatureEnd;
import com.lorbedor.presentation.ui.worksheet.util.PixelShot;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.io.File;

import rx.functions.Action1;

public class WorkSheetSignatureBoardActivity extends BaseActivityV2 {

    /**
     * Package-private so that WorkSheetSignatureBoardActivityBundler.Parser.into can assign these
     * from the launch extras; they are sent back unchanged inside EventWorkSheetSignatureEnd.
     */
    String mEventBusId;
    String mControlId;

    /**
     * Assigned by the $$ViewBinder during ButterKnife.bind and set back to null by its unbinder.
     */
    MySignatureView mSignatureView;
    TextView        mTvReinput;

    private MenuItem mConfirmItem;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.signature_filed);
        // A refusal only shows a message: the screen stays open, drawing still works, and the
        // grant is checked again on Confirm.
        if (!getRxPermissions().isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Action1<Permission>() {
                        @Override
                        public void call(Permission permission) {
                            if (!permission.granted) {
                                showMsg(R.string.please_grant_permission);
                            }
                        }
                    });
        }
        initClick();
    }

    /**
     * Clearing the canvas makes isBitmapEmpty true, so the menu rebuild disables Confirm; the link
     * stays hidden until a later move over a drawn canvas shows it again.
     */
    private void initClick() {
        RxViewUtil.clicks(mTvReinput).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mSignatureView.clearCanvas();
                invalidateOptionsMenu();
                mTvReinput.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only move events are checked, and before the view handles them. While nothing is drawn,
        // the menu is rebuilt so that onCreateOptionsMenu reads isBitmapEmpty again; once strokes
        // exist, the re-input link is shown. Calling super still delivers the event to
        // MySignatureView.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (mSignatureView.isBitmapEmpty()) {
                invalidateOptionsMenu();
            } else {
                mTvReinput.setVisibility(View.VISIBLE);
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields stay null until this bind, so the layer type can only be set after it.
        ButterKnife.bind(this);

        mSignatureView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // mConfirmItem is fetched again on every rebuild caused by invalidateOptionsMenu, and both
        // its enabled flag and its title colour follow isBitmapEmpty.
        getMenuInflater().inflate(R.menu.menu_confirm_no_icon, menu);
        mConfirmItem = menu.findItem(R.id.menu_confirm);
        mConfirmItem.setEnabled(!mSignatureView.isBitmapEmpty());
        mConfirmItem.setTitle(mSignatureView.isBitmapEmpty() ? Html.fromHtml("<font color='#9e9e9e'>" + res().getString(R.string.confirm) + "</font>") : Html.fromHtml("<font color='#2196f3'>" + res().getString(R.string.confirm) + "</font>"));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_confirm: {
                // Without the grant, the dialog's positive button requests the permission again
                // and ignores the result. Returning true consumes the click, so the user has to
                // press Confirm again.
                if (!getRxPermissions().isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    new DialogBuilder(this)
                            .title(R.string.please_grant_permission)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            .subscribe(new Action1<Permission>() {
                                                @Override
                                                public void call(Permission permission) {

                                                }
                                            });
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.dismiss();

                                }
                            })
                            .show();

                    return true;
                }
                // The current time in milliseconds names the file, and the folder is the relative
                // path lorbedor/images; PixelShot decides where that path is rooted.
                String fileName = System.currentTimeMillis() + "";
                String path = "lorbedor" + File.separator + "images";
                showLoadingDialog();
                // Renders to a 2400 by 1200 canvas, a 2:1 ratio. The loading dialog stays up until
                // one of the two listener callbacks hides it.
                PixelShot.of(mSignatureView)
                        .setBgColor("#ffffff")
                        .setResultListener(new PixelShot.PixelShotListener() {
                            @Override
                            public void onPixelShotSuccess(String saveFullPathThumbnail) {
                                L.d("保存成功：" + saveFullPathThumbnail);
                                hideLoadingDialog();
                                // Every path field points at the same saved PNG, and
                                // originalFileName is its name without the extension.
                                AttachmentUploadInfo attachmentUploadInfo = new AttachmentUploadInfo(saveFullPathThumbnail);
                                attachmentUploadInfo.thumbnailFullPath = saveFullPathThumbnail;
                                attachmentUploadInfo.filePath = saveFullPathThumbnail;
                                attachmentUploadInfo.originalFileName = FileUtil.getFileNameWithoutExtension(saveFullPathThumbnail);
                                attachmentUploadInfo.originalFileFullPath = saveFullPathThumbnail;
                                attachmentUploadInfo.allowView = true;
                                attachmentUploadInfo.allowDown = true;
                                attachmentUploadInfo.isOriginFile = true;
                                MDEventBus.getBus().post(new EventWorkSheetSignatureEnd(mEventBusId, mControlId, attachmentUploadInfo));
                                finishView();
                            }

                            @Override
                            public void onPixelShotFailed() {
                                hideLoadingDialog();
                                L.d("保存失败：");
                            }
                        })
                        .setFilename(fileName)
                        .setPath(path)
                        .setCanvasWidth(2400)
                        .setCanvansHeight(1200)
                        .toPNG()
                        .save();
            }
        }
        // After save() is started, Confirm also reaches the superclass handler; the result arrives
        // later through the listener.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_signature_board;
    }

    @Override
    protected void initData() {

    }
}
