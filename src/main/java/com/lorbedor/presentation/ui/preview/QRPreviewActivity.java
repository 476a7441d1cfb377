/*
 * Shows a QR code for a URL on a white rounded card, with a title, an icon and a hint chosen by
 * type, and lets the user save the card as a PNG. QRPreviewActivityBundler.Parser fills mUrl,
 * mTitle, mQRType and mAvatarUrl from the intent, and QRPreviewActivity$$ViewBinder fills the view
 * fields. initData encodes the code once the image view has been laid out. The toolbar's download
 * item asks for storage permission, snapshots the card into mBitmap on the UI thread and writes it
 * inside an Observable composed with applyAsySchedulers, then restores the rounded background.
 * Tapping mFrameLayout closes the screen.
 */
package com.lorbedor.presentation.ui.preview;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ailiwean.core.zxing.core.BarcodeFormat;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.qrcode.QRUtil;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.rx.permission.Permissions;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.utils.FileUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.MessageFormat;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class QRPreviewActivity extends BaseActivityV2 {

    /**
     * These four launch values are assigned directly by QRPreviewActivityBundler.Parser.into,
     * which is why they are package-private rather than private.
     */
    String mUrl;

    String mTitle;

    @QRType
    int mQRType;

    String mAvatarUrl;

    /**
     * These six view fields are assigned and cleared by QRPreviewActivity$$ViewBinder, so they
     * stay package-private and are null after unbind.
     */
    ImageView mIvIcon;

    TextView mTvTitle;

    ImageView mIvQrcode;

    TextView mTvHint;

    ConstraintLayout mConstraintLayout;

    FrameLayout mFrameLayout;

    /**
     * Holds the rounded white background built in setView; saveQR replaces it during a save and
     * puts it back afterwards.
     */
    private GradientDrawable mGradientDrawable;

    /**
     * Holds the snapshot from the latest save; it is kept so onDestroy can recycle it.
     */
    private Bitmap mBitmap;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked on every API level except 26 (Android 8.0); on 26 the requested
        // orientation is left unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_preview;
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is used; all work for this screen is done in the activity itself.
        return null;
    }

    @Override
    protected void setView() {
        // The no-op listener means a tap on the card is handled here and does nothing, while a tap
        // on mFrameLayout finishes the screen.
        RxViewUtil.clicks(mConstraintLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
            }
        });
        RxViewUtil.clicks(mFrameLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
        mGradientDrawable = new GradientDrawable();
        mGradientDrawable.setColor(Color.WHITE);
        mGradientDrawable.setCornerRadius(DisplayUtil.dp2Px(this, 3.0f));
        mConstraintLayout.setBackground(mGradientDrawable);
    }

    @Override
    protected void initData() {
        // Posting defers the encoding until after layout, so getWidth and getHeight return the
        // measured size rather than 0, and the generated bitmap matches the view's size.
        mIvQrcode.post(new Runnable() {
            @Override
            public void run() {
                Observable.create(new Observable.OnSubscribe<Bitmap>() {
                    @Override
                    public void call(Subscriber<? super Bitmap> subscriber) {
                        // The two ARGB colors give opaque black modules on an opaque white
                        // background.
                        subscriber.onNext(QRUtil.encodeAsBitmap(mUrl, BarcodeFormat.QR_CODE,
                                0xFF000000, 0xFFFFFFFF, mIvQrcode.getWidth(), mIvQrcode.getHeight()));
                        subscriber.onCompleted();
                    }
                }).compose(RxUtil.<Bitmap>applyAsySchedulers())
                        .subscribe(new SimpleSubscriber<Bitmap>() {
                            @Override
                            public void onNext(Bitmap bitmap) {
                                mIvQrcode.setImageBitmap(bitmap);
                            }
                        });
            }
        });
        mTvTitle.setText(mTitle);
        // Chooses the icon and hint by type. GROUP, GROUP_TALK and MINE load mAvatarUrl as a
        // circle with default_avatar as the fallback, and MINE uses a hint string with no type
        // placeholder. WORKSHEET_FROM_PUBLIC sets only the icon. CUSTOM_PAGE and CUSTOM_PAGE_CHART
        // have no case, so their hint and icon stay as the layout defines them.
        switch (mQRType) {
            case QRType.SCHEDULE:
                mTvHint.setText(getString(R.string.qrcode_hint, getString(R.string.schedule)));
                mIvIcon.setImageResource(R.drawable.btn_message_calendar);
                break;
            case QRType.TASK:
                mTvHint.setText(getString(R.string.qrcode_hint, getString(R.string.task)));
                mIvIcon.setImageResource(R.drawable.ic_btn_task);
                break;
            case QRType.GROUP:
                ImageLoader.displayCircleImage(this, this.mAvatarUrl, R.drawable.default_avatar, mIvIcon);
                mTvHint.setText(getString(R.string.qrcode_hint, getString(R.string.group)));
                break;
            case QRType.GROUP_TALK:
                ImageLoader.displayCircleImage(this, this.mAvatarUrl, R.drawable.default_avatar, mIvIcon);
                mTvHint.setText(getString(R.string.qrcode_hint, getString(R.string.group_talk)));
                break;
            case QRType.PROJECT:
                mTvHint.setText(getString(R.string.qrcode_hint, getString(R.string.project)));
                mIvIcon.setImageResource(R.drawable.ic_message_task);
                break;
            case QRType.MINE:
                ImageLoader.displayCircleImage(this, this.mAvatarUrl, R.drawable.default_avatar, mIvIcon);
                mTvHint.setText(getString(R.string.qrcode_hint_mine));
                break;
            case QRType.WORKSHEET:
                mTvHint.setText(getString(R.string.qrcode_hint, getString(R.string.work_sheet)));
                mIvIcon.setImageResource(R.drawable.ic_message_apk);
                break;
            // Unlike the other types, WORKSHEET_ROW uses the qrcode_hint_look string instead of
            // qrcode_hint.
            case QRType.WORKSHEET_ROW:
                mTvHint.setText(getString(R.string.qrcode_hint_look, getString(R.string.work_sheet_row)));
                mIvIcon.setImageResource(R.drawable.ic_message_apk);
                break;
            case QRType.WORKSHEET_FROM_PUBLIC:
                mIvIcon.setImageResource(R.drawable.ic_message_apk);
                break;
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the attachment menu and its delete item, with the icon swapped to a download
        // icon; tapping that item saves the card instead of deleting anything.
        getMenuInflater().inflate(R.menu.menu_attachment_delete, menu);
        menu.findItem(R.id.delete).setIcon(R.drawable.download_white);
        RxViewUtil.menuClick(menu.findItem(R.id.delete)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // all waits for every result in the EXTERNAL group and emits one boolean that is
                // true only if each permission was granted, so a single denial shows the dialog
                // instead of saving.
                requestPermission(Permissions.EXTERNAL)
                        .all(new Func1<Permission, Boolean>() {
                            @Override
                            public Boolean call(Permission permission) {
                                return permission.granted;
                            }
                        })
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) {
                                    saveQR();
                                } else {
                                    DeviceUtil.showNoPermissionDialog(QRPreviewActivity.this, getString(R.string.need_file_permission));
                                }
                            }
                        });

            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.preview_toolbar_bg));
        // Runs after StatusBarUtils so this opaque black wins, matching the toolbar color set in
        // initToolbar.
        getWindow().setStatusBarColor(0XFF000000);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        mToolbar.setBackgroundColor(0XFF000000);
        mToolbar.setNavigationIcon(R.drawable.btn_close_white);
    }

    private void saveQR() {
        // A plain white fill replaces the rounded drawable so the snapshot has square white
        // corners instead of transparent ones; onNext and onError both put mGradientDrawable back.
        mConstraintLayout.setBackgroundColor(Color.WHITE);
        // The view snapshot is taken here on the UI thread; only the file work runs on the thread
        // that applyAsySchedulers subscribes on.
        mBitmap = loadBitmapFromView(mConstraintLayout);
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // mBitmap is null when the view's drawing cache could not be built.
                    if (mBitmap == null) {
                        subscriber.onError(null);
                        return;
                    }
                    File file = getFile();
                    // A failed write emits an empty path instead of an error, and onNext turns
                    // that into the save_failed message; only a successful write is passed to
                    // saveFileToPublicDirectory.
                    boolean isSuccess = FileUtil.writeFile(mBitmap, file);
                    if (isSuccess) {
                        util().app().saveFileToPublicDirectory(context(), file, 1);
                    }
                    L.d("qr_path", file.getAbsolutePath());
                    subscriber.onNext(isSuccess ? file.getAbsolutePath() : "");
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        })
                .compose(RxUtil.<String>applyAsySchedulers())
                .compose(RxUtil.<String>error(this))
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String path) {
                        util().app().notifyMediaToScan(QRPreviewActivity.this, path);
                    }
                })
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String path) {
                        mConstraintLayout.setBackground(mGradientDrawable);
                        if (!TextUtils.isEmpty(path)) {
                            util().toastor().showToast(getString(R.string.save_qr_code_hint, path));
                        } else {
                            showMsg(R.string.save_failed);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base handling runs, the failure message is shown and the card
                        // gets its rounded background back, just as on success.
                        super.onError(e);
                        showMsg(R.string.save_failed);
                        mConstraintLayout.setBackground(mGradientDrawable);
                    }
                });
    }

    /**
     * Returns the first free name in the image directory, creating the directory if needed. Names
     * are tried in the order lorbedor_images1.png, lorbedor_images2.png, lorbedor_images3.png, and so
     * on.
     */
    private File getFile() throws IOException {
        // i starts at 2 because the name ending in 1 is built before the loop. For example, if
        // lorbedor_images1 and lorbedor_images2 exist, the loop builds 2 (i becomes 3), then 3 (i
        // becomes 4), and returns lorbedor_images3.png.
        int i = 2;
        String fileName = "lorbedor_images";
        File file = new File(FileUtil.getImagePath(this), fileName + 1 + ".png");
        // The image directory and any missing parents are created before the first name is tested.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        while (file.exists()) {
            // MessageFormat formats numbers with grouping, so i = 1000 gives "lorbedor_images1,000"
            // in an English locale.
            fileName = MessageFormat.format("{0}{1}", "lorbedor_images", i);
            file = new File(FileUtil.getImagePath(this), fileName + ".png");
            i++;
        }
        return file;
    }


    private Bitmap loadBitmapFromView(View v) {
        // Focus and pressed states are cleared so no highlight is drawn into the snapshot.
        v.clearFocus();
        v.setPressed(false);
        boolean willNotCache = v.willNotCacheDrawing();
        v.setWillNotCacheDrawing(false);
        int color = v.getDrawingCacheBackgroundColor();
        // A cache background of 0 means transparent. If a different color was set, the old cache
        // is discarded so it is rebuilt with the new background.
        v.setDrawingCacheBackgroundColor(0);
        if (color != 0) {
            v.destroyDrawingCache();
        }
        v.buildDrawingCache();
        Bitmap drawingCache = v.getDrawingCache();
        if (drawingCache == null) {
            return null;
        }
        // The copy is kept because destroyDrawingCache below releases the cache bitmap; the view's
        // caching flag and cache background color are then restored to their earlier values.
        Bitmap bitmap = Bitmap.createBitmap(drawingCache);
        v.destroyDrawingCache();
        v.setWillNotCacheDrawing(willNotCache);
        v.setDrawingCacheBackgroundColor(color);
        return bitmap;
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending avatar load into mIvIcon before the activity is torn down.
        ImageLoader.glideClear(this, mIvIcon);
        super.onDestroy();
        // mBitmap is null if no save ran; otherwise its pixel memory is freed here.
        if (mBitmap != null) {
            mBitmap.recycle();
        }
        mBitmap = null;
        mGradientDrawable = null;
    }

    @Override
    public void finish() {
        super.finish();
        // This runs on every finish, including the one from tapping mFrameLayout: the closing
        // screen uses page_scale_out, and no animation is set for the screen being revealed.
        overridePendingTransition(R.anim.page_scale_out, 0);
    }

    /**
     * Source retention makes this a lint-only check on mQRType that accepts the nine values 0 to
     * 8; CUSTOM_PAGE and CUSTOM_PAGE_CHART are declared but not listed.
     */
    @IntDef({
            QRType.SCHEDULE,
            QRType.TASK,
            QRType.GROUP,
            QRType.GROUP_TALK,
            QRType.PROJECT,
            QRType.MINE,
            QRType.WORKSHEET,
            QRType.WORKSHEET_ROW,
            QRType.WORKSHEET_FROM_PUBLIC,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface QRType {
        int SCHEDULE = 0;
        int TASK = 1;
        int GROUP = 2;
        int GROUP_TALK = 3;
        int PROJECT = 4;
        int MINE = 5;
        int WORKSHEET = 6;
        int WORKSHEET_ROW = 7;
        int WORKSHEET_FROM_PUBLIC = 8;
        int CUSTOM_PAGE = 9;
        int CUSTOM_PAGE_CHART = 10;
    }
}
