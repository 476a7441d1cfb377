/*
 * Finds QR codes in images and routes the scanned text. Images loaded through ImageLoader or read
 * from a local path are decoded on a new Thread. Each decode posts a QRCodeScanResultEvent
 * carrying the result, or null on failure. getQrCodeResult handles attendance-configuration URLs
 * locally, shows non-URL text in a dialog, and hands other URLs to a service. handleQrCodeResult
 * opens a screen based on an invitation entity's fromType.
 */
package com.lorbedor.presentation.biz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ailiwean.core.zxing.core.Result;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.PhotoUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.preview.event.HandleQrCodeResultEvent;
import com.lorbedor.presentation.ui.preview.event.QRCodeScanResultEvent;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.qr.DecodeImageCallback;
import com.lorbedor.presentation.util.qr.DecodeImageThread;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.net.MalformedURLException;
import java.net.URL;

public class QrScanBiz {

    public static void discernBitmapHasQrCode(Activity context, String path) {
        // onFailed is empty, so a load failure posts no event at all.
        ImageLoader.displayImageWithGlide(context, path, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap data) {
                // This is the allocated byte size, checked against 1 MiB (1,048,576 bytes). For
                // example, a 1000x1000 ARGB_8888 bitmap uses 4,000,000 bytes and is compressed
                // before decoding.
                int byteCount = getBitmapSize(data);
                DecodeImageCallback decodeImageCallback = new DecodeImageCallback() {
                    @Override
                    public void decodeSucceed(Result result) {
                        MDEventBus.getBus().post(new QRCodeScanResultEvent(result));
                    }

                    @Override
                    public void decodeFail(int type, String reason) {
                        L.d("scan fail: " + reason);
                        MDEventBus.getBus().post(new QRCodeScanResultEvent(null));
                    }
                };
                L.d("byteCount: " + byteCount);
                if (byteCount > 1024 * 1024) {
                    Bitmap currentBitmap = PhotoUtil.compressBitmap(data, 1024 * 1024, false);
                    // Decoding runs on a new Thread rather than the image-loading callback's
                    // thread.
                    new Thread(new DecodeImageThread(currentBitmap, true, decodeImageCallback)).start();
                } else {
                    new Thread(new DecodeImageThread(data, false, decodeImageCallback)).start();
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * This skips image loading and the size check and hands the path straight to the decoder
     * thread.
     */
    public static void discernLocalBitmapHasQrCode(Activity context, String path) {
        DecodeImageCallback decodeImageCallback = new DecodeImageCallback() {
            @Override
            public void decodeSucceed(Result result) {
                MDEventBus.getBus().post(new QRCodeScanResultEvent(result));
            }

            @Override
            public void decodeFail(int type, String reason) {
                L.d("scan fail: " + reason);
                MDEventBus.getBus().post(new QRCodeScanResultEvent(null));
            }
        };
        new Thread(new DecodeImageThread(path, decodeImageCallback)).start();
    }

    public static void getQrCodeResult(Activity context, String result) {
        if (result != null) {
            try {
                // The URL constructor throws for text without a recognised protocol, and that text
                // goes to the dialog branch below.
                URL url = new URL(result);
                String query = url.getQuery();
                // getQuery returns null when there is no '?'; such URLs skip parsing and reach the
                // service start.
                if (query != null && !query.equals("")) {
                    String[] querys = query.split("&");
                    if (null != querys && querys.length > 0) {
                        String action = "";
                        String type = "";
                        String uniqueId = "";
                        for (int index = 0; index < querys.length; index++) {
                            // Each value is everything after the first '='. A segment with no '='
                            // yields the whole segment, and a repeated key keeps its last value.
                            // For example, "type=wifi" gives "wifi".
                            if (querys[index].startsWith("action")) {
                                action = querys[index].substring(querys[index].indexOf("=") + 1, querys[index].length());
                                continue;
                            }
                            if (querys[index].startsWith("type")) {
                                type = querys[index].substring(querys[index].indexOf("=") + 1, querys[index].length());
                                continue;
                            }
                            if (querys[index].startsWith("uniqueId")) {
                                uniqueId = querys[index].substring(querys[index].indexOf("=") + 1, querys[index].length());
                                continue;
                            }
                        }

                        // Only configAttendance with type wifi or address is handled here, and
                        // each posts HandleQrCodeResultEvent and returns. Any other well-formed
                        // URL falls through to the service start.
                        if (action.equals("configAttendance")) {
                            if (type.equals("wifi")) {
                                Bundler.sendWifiActivity(uniqueId).start(context);
                                MDEventBus.getBus().post(new HandleQrCodeResultEvent(result, null));
                                return;
                            }
                            if (type.equals("address")) {
                                Bundler.sendAddressActivity(uniqueId, 1).start(context);
                                MDEventBus.getBus().post(new HandleQrCodeResultEvent(result, null));
                                return;
                            }
                        }
                    }
                }
            } catch (MalformedURLException e) {
                // The positive button copies the raw text, and the negative button only dismisses.
                MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
                builder.title(ResUtil.getResources().getString(R.string.scan_result))
                        .content(result)
                        .positiveText(ResUtil.getResources().getString(R.string.copy))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                AppUtil.copy(result);
                            }
                        })
                        .negativeText(ResUtil.getResources().getString(R.string.complete))
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        })
                        .show();
                // The event is posted as soon as the dialog is shown, not after the user picks a
                // button.
                MDEventBus.getBus().post(new HandleQrCodeResultEvent(result, null));
                return;
            }
            // A null result skips everything and nothing happens.
            Bundler.getQrCodeResultService(result).start(context);
        }
    }

    /**
     * fromType 0 opens contact detail only when sourceId is non-empty and createAccount is set,
     * and otherwise opens nothing. Types 1, 2 and 5 open group, task checklist and schedule. Type
     * 4 opens the company card editor with verify-code input only when mCompany is set. Other
     * types, and a null entity, open the raw result in a web view.
     */
    public static void handleQrCodeResult(Context context, InvitationQrcodeEntity invitationQrcodeEntity, String result) {
        if (invitationQrcodeEntity != null) {
            if (invitationQrcodeEntity.fromType == 0) {
                if (!TextUtils.isEmpty(invitationQrcodeEntity.sourceId) && invitationQrcodeEntity.createAccount != null) {//有userid
                    // FLAG_ACTIVITY_NEW_TASK is added on every start here because Android requires
                    // it when starting an activity from a Context that is not an Activity.
                    Bundler.contactDetailActivity(invitationQrcodeEntity.createAccount.contactId).addFlag(Intent.FLAG_ACTIVITY_NEW_TASK).start(context);
                }
            } else if (invitationQrcodeEntity.fromType == 1) {
                Bundler.groupDetailActivity(invitationQrcodeEntity.sourceId).addFlag(Intent.FLAG_ACTIVITY_NEW_TASK).start(context);
            } else if (invitationQrcodeEntity.fromType == 2) {
                Bundler.newTaskDetailCheckListActivity(invitationQrcodeEntity.sourceId).addFlag(Intent.FLAG_ACTIVITY_NEW_TASK).start(context);
            } else if (invitationQrcodeEntity.fromType == 4) {
                if (invitationQrcodeEntity.mCompany != null) {
                    Bundler.editCompanyCardActivity(0).companyCode(invitationQrcodeEntity.mCompany.companyCode)
                            .showVerifyCodeInput(true).addFlag(Intent.FLAG_ACTIVITY_NEW_TASK).start(context);
                }
            } else if (invitationQrcodeEntity.fromType == 5) {
                Bundler.scheduleDetailActivity().scheduleId(invitationQrcodeEntity.sourceId).addFlag(Intent.FLAG_ACTIVITY_NEW_TASK).start(context);
            } else {
                Bundler.webViewActivity(result, context.getClass(), null)
                        .addFlag(Intent.FLAG_ACTIVITY_NEW_TASK).start(context);
            }
        } else {
            Bundler.webViewActivity(result, context.getClass(), null)
                    .addFlag(Intent.FLAG_ACTIVITY_NEW_TASK).start(context);
        }
    }

    private static int getBitmapSize(Bitmap data) {
        // getAllocationByteCount can exceed the pixel data size for reused bitmaps, so the 1 MiB
        // check uses the larger figure.
        return data.getAllocationByteCount();
    }
}
