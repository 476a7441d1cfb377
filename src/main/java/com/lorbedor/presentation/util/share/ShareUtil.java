/*
 * Collects share content through Builder and sends it either to WeChat through its open SDK or to
 * any app that accepts a plain-text send intent. share(int) picks one platform from a bit mask.
 * The WeChat paths build a WXMediaMessage whose media object and thumbnail come from whichever
 * fields were set. A remote image is loaded asynchronously, so in that case the request goes out
 * from the loader callback. Thumbnails are cropped, scaled and recompressed as JPEG until they fit
 * a size check.
 */
package com.lorbedor.presentation.util.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.common.constant.ThirdPartyConstant;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.utils.BitmapUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 分享到某平台的工具类
 */
public class ShareUtil {

    public interface ShareCallback {
        void onSuccess();

        void onFail();
    }

    /**
     * Each platform value except OTHER is a distinct bit, so share can test them with a mask;
     * OTHER is 0 and matches no bit.
     */
    public static class SharePlatForm {
        public static final int WECHAT = 1;//分享到微信好友
        public static final int WECHAT_CIRCLE = 1 << 1;//分享到微信朋友圈
        public static final int QQ = 1 << 3;//QQ
        public static final int SINA = 1 << 2;//分享到新浪微博
        public static final int OTHER = 0;//分享到其他
    }

    private Activity mContext;
    private String mText;
    private String mUrl;
    private Bitmap mBitmap;
    private String mImageLocalPath;
    private String mImageUrl;
    private int mImageId;
    private String mTitle;
    private String mAudioThumb;
    private String mVideoUrl;
    private String mAudioUrl;
    private String mAudioTitle;
    private final int mShareFrom;

    private ShareCallback mShareCallback;

    /**
     * Only Builder.build calls this. An empty or null title is replaced with the share string
     * resource, and an empty URL leaves mUrl null, so later code only needs TextUtils.isEmpty
     * checks.
     */
    private ShareUtil(Builder builder) {
        mContext = builder.mContext;
        if (!TextUtils.isEmpty(builder.mTitle)) {
            mTitle = builder.mTitle;
        } else {
            mTitle = ResUtil.getStringRes(R.string.share);
        }
        mText = builder.mText;
        if (!TextUtils.isEmpty(builder.mUrl)) {
            mUrl = builder.mUrl;
        }
        mImageUrl = builder.mImageUrl;
        mBitmap = builder.mBitmap;
        mImageLocalPath = builder.mImageLocalPath;
        mImageId = builder.mImageId;
        mAudioUrl = builder.mAudioUrl;
        mAudioThumb = builder.mAudioThumb;
        mAudioTitle = builder.mAudioTitle;
        mVideoUrl = builder.mVideoUrl;
        mShareCallback = builder.mCallback;
        mShareFrom = builder.mShareFrom;
    }

    /**
     * Every setter stores its argument as given and returns the builder for chaining; the title
     * and URL defaults are applied only by the ShareUtil constructor.
     */
    public static final class Builder {

        private Activity mContext;
        private String mText;
        private String mUrl;
        private Bitmap mBitmap;
        private String mImageLocalPath;
        private String mImageUrl;
        private int mImageId;
        private String mTitle;
        private String mAudioThumb;
        private String mVideoUrl;
        private String mAudioUrl;
        private String mAudioTitle;
        private int mShareFrom;

        private ShareCallback mCallback;

        public Builder(Activity context) {
            mContext = context;
        }

        public Builder mText(String text) {
            mText = text;
            return this;
        }

        public Builder mUrl(String url) {
            mUrl = url;
            return this;
        }

        public Builder mBitmap(Bitmap bitmap) {
            mBitmap = bitmap;
            return this;
        }

        public Builder mImageLocalPath(String imageLocalPath) {
            mImageLocalPath = imageLocalPath;
            return this;
        }

        public Builder mImageUrl(String imageUrl) {
            mImageUrl = imageUrl;
            return this;
        }

        public Builder mImageId(int imageId) {
            mImageId = imageId;
            return this;
        }

        public Builder mTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder mAudioThumb(String audioThumb) {
            mAudioThumb = audioThumb;
            return this;
        }

        public Builder mVideoUrl(String videoUrl) {
            mVideoUrl = videoUrl;
            return this;
        }

        public Builder mAudioUrl(String audioUrl) {
            mAudioUrl = audioUrl;
            return this;
        }

        public Builder mAudioTitle(String audioTitle) {
            mAudioTitle = audioTitle;
            return this;
        }

        public Builder mShareFrom(int shareFrom) {
            mShareFrom = shareFrom;
            return this;
        }

        public Builder mShareCallback(ShareCallback callback) {
            mCallback = callback;
            return this;
        }

        public ShareUtil build() {
            return new ShareUtil(this);
        }
    }

    /**
     * Bits are tested in a fixed order, WECHAT, WECHAT_CIRCLE, SINA, QQ, and only the first match
     * is shared. For example, 3 (WECHAT | WECHAT_CIRCLE) shares only to WECHAT, and 0 goes to
     * shareOther.
     */
    public void share(int platform) {
        if ((platform & SharePlatForm.WECHAT) != 0) {
            newShare(SharePlatForm.WECHAT);
        } else if ((platform & SharePlatForm.WECHAT_CIRCLE) != 0) {
            newShare(SharePlatForm.WECHAT_CIRCLE);
        } else if ((platform & SharePlatForm.SINA) != 0) {
            newShare(SharePlatForm.SINA);
        } else if ((platform & SharePlatForm.QQ) != 0) {
            newShare(SharePlatForm.QQ);
        } else {
            shareOther();
        }
    }

    /**
     * Sends a mini-program card whose page path carries webpageUrl as the shareUrl query value,
     * with webpageUrl also set as the plain link. A thumbnail is needed to send: imageId is used
     * first, then imageUrl, and with neither set no request is made.
     */
    public void shareWxProgram(String title, String programId, String openType, String sendToFriendWebpageUrl, String sendToFriendTitle, String webpageUrl, String imageUrl, int imageId) {
        final IWXAPI api = WXAPIFactory.createWXAPI(mContext, ThirdPartyConstant.WECHAT_APP_ID);
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.userName = ThirdPartyConstant.WECHAT_PROGRAM_APP_ID;//小程序原始id
        miniProgramObject.path = "pages/sharepage/sharepage?shareUrl=" + webpageUrl;//小程序页面路径
        miniProgramObject.webpageUrl = webpageUrl;            // 兼容低版本的网页链接
        final WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
        msg.title = mTitle;

        if (imageId != 0) {
            Bitmap bitmap = BitmapUtil.vectorDrawableToBitmap(mContext, imageId);
            sendApiMessage(api, msg, bitmap);
        } else if (!TextUtils.isEmpty(imageUrl)) {
            // A string without "http" is treated as a local file path and decoded through
            // BitmapUtil.getSmallBitmap with bounds of 480 and 800.
            if (!imageUrl.contains("http")) {
                Bitmap bitmap = BitmapUtil.getSmallBitmap(imageUrl, 480, 800);
                sendApiMessage(api, msg, bitmap);
            } else {
                // The remote image loads asynchronously, so the message is sent from onSuccess; if
                // loading fails, nothing is sent.
                ImageLoader.displayImageWithGlide(mContext, imageUrl, 0, new ImageLoadGlideCallBack() {
                    @Override
                    public void onFailed() {

                    }

                    @Override
                    public void onSuccess(Bitmap resource) {
                        sendApiMessage(api, msg, resource);
                    }
                });
            }
        }
    }

    /**
     * Recompresses at falling JPEG quality until length / 1024 is no more than 128. Because of
     * integer division, 132,095 bytes gives 128 and still passes. Quality goes 100, 90 and so on
     * down to 10, then the loop stops even if the data is still larger.
     */
    private void sendApiMessage(final IWXAPI api, WXMediaMessage msg, Bitmap resource) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        resource.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        while (baos.toByteArray().length / 1024 > 128) {
            baos.reset();
            resource.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
            if (options <= 0) {
                break;
            }
        }

        byte[] bytes = baos.toByteArray();
        msg.thumbData = bytes;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        // The scene is fixed at 0 here, while newShare passes the session or timeline scene chosen
        // for the platform.
        req.scene = 0;
        req.message = msg;
        // The request is sent only when the app is installed, but the bitmap is recycled either
        // way, so callers must not use it after this call.
        if (api.isWXAppInstalled()) {
            api.sendReq(req);
        }
        resource.recycle();
    }

    /**
     * Only the two WeChat platforms build a message here; any other value returns without doing
     * anything.
     */
    private void newShare(int platform) {
        if (platform == SharePlatForm.WECHAT || platform == SharePlatForm.WECHAT_CIRCLE) {
            /**
             * 需要在分享的方法中设置SendMessageToWX.Req的scene字段。
             * 分享到对话，设置为WXSceneSession ；
             * 分享到微信朋友圈，设置为WXSceneTimeline ；
             * */
            final int mTargetScene = platform == SharePlatForm.WECHAT ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

            final IWXAPI api = WXAPIFactory.createWXAPI(mContext, ThirdPartyConstant.WECHAT_APP_ID);
            WXTextObject textObj = new WXTextObject();
            textObj.text = mText;
            final WXWebpageObject webPageObject = new WXWebpageObject();
            WXMusicObject musicObj = new WXMusicObject();
            final WXMediaMessage msg = new WXMediaMessage();
            msg.description = mText;
            msg.title = mTitle;

            // The media object is chosen by overwriting. Text comes first, then a webpage if a URL
            // is set, then music below if an audio URL is set, so the last non-empty source wins.
            if (!TextUtils.isEmpty(mText)) {
                msg.mediaObject = textObj;
            }
            if (!TextUtils.isEmpty(mUrl)) {
                msg.mediaObject = webPageObject;
                webPageObject.webpageUrl = mUrl;
            }
            // Thumbnail sources are tried in order: a supplied bitmap, then a drawable resource
            // id, then a local file, then a remote URL. Only the first one present is used.
            if (mBitmap != null) {
                msg.thumbData = convertBitmpToByte(mBitmap);
            } else if (mImageId != 0) {
                Bitmap bitmap = BitmapUtil.vectorDrawableToBitmap(mContext, mImageId);
                msg.thumbData = convertBitmpToByte(bitmap);
            } else if (!TextUtils.isEmpty(mImageLocalPath)) {
                Bitmap bitmap = BitmapUtil.getSmallBitmap(mImageLocalPath, 480, 800);
                msg.thumbData = convertBitmpToByte(bitmap);
            } else if (!TextUtils.isEmpty(mImageUrl)) {
                ImageLoader.displayImageWithGlide(mContext, mImageUrl, 0, new ImageLoadGlideCallBack() {
                    @Override
                    public void onFailed() {

                    }

                    @Override
                    public void onSuccess(Bitmap resource) {
                        byte[] bytes = convertBitmpToByte(resource);
                        msg.thumbData = bytes;
                        sendWxNormalMessage(mTargetScene, api, msg);
                    }
                });
                // Returns here because sending happens in the loader callback; on this path the
                // audio step below is not reached.
                return;
            }
            if (!TextUtils.isEmpty(mAudioUrl)) {
                msg.mediaObject = musicObj;
                musicObj.musicUrl = mAudioUrl;
                // An audio title, when present, replaces the title set above.
                if (!TextUtils.isEmpty(mAudioTitle)) {
                    msg.title = mAudioTitle;
                }
            }
            sendWxNormalMessage(mTargetScene, api, msg);
        }
    }

    /**
     * Sends the request straight away, with no check that the app is installed.
     */
    private void sendWxNormalMessage(int mTargetScene, IWXAPI api, WXMediaMessage msg) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.message = msg;
        req.scene = mTargetScene;
        api.sendReq(req);
    }

    /**
     * Produces a thumbnail of about 32 KB or less. The bitmap is centre-cropped to a square and
     * scaled to 200 by 200. It is then JPEG-compressed at falling quality, from 100 in steps of
     * 10, until length / 1024 is 32 or less or quality 10 has been tried.
     */
    private byte[] convertBitmpToByte(Bitmap bitmap) {
        //需要压缩分享的图片，否则要分享的图片会变得很大（原图太大，会导致分享失败）
        Bitmap croppedBitmap = cropToSquare(bitmap, 200);
        Bitmap compressedBitmap = Bitmap.createScaledBitmap(croppedBitmap, 200, 200, true);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        int options = 100;
        while (baos.toByteArray().length / 1024 > 32) {
            //如果baos超过了32KB ，则继续压缩
            baos.reset();//重置baos即清空baos
            compressedBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
            if (options <= 0) {
                break;
            }
        }

        // The scaled bitmap is recycled once its bytes are in baos, which holds the result.
        compressedBitmap.recycle();

        return baos.toByteArray();
    }

    /**
     * Takes the largest centred square. For a 300 by 200 bitmap, newSize is 200, x is (300 - 200)
     * / 2 = 50 and y stays 0; a square input gives x = y = 0.
     */
    public static Bitmap cropToSquare(Bitmap bitmap, int dimension) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // 确定裁剪的起始坐标
        int x = 0;
        int y = 0;
        int newSize = Math.min(width, height);
        if (width > newSize) {
            x = (width - newSize) / 2;
        } else if (height > newSize) {
            y = (height - newSize) / 2;
        }

        // 裁剪图片
        Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, x, y, newSize, newSize);

        return croppedBitmap;
    }

    /**
     * Sends a plain-text ACTION_SEND intent built from getShareContent, with the share source
     * stored under the "from" extra.
     */
    private void shareOther() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, getShareContent());
        intent.putExtra("from", getShareFrom());
        intent.setType("text/plain");
        mContext.startActivity(intent);
    }

    /**
     * Joins the non-empty parts with spaces and always ends with the app's share-from line. For
     * title "A", text "B" and URL "u", the result is "A B " followed by the link label, ": u", a
     * newline and that line. The constructor defaults the title, so the title part is normally
     * present.
     */
    private String getShareContent() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(mTitle)) {
            sb.append(mTitle).append(" ");
        }
        if (!TextUtils.isEmpty(mText)) {
            sb.append(mText).append(" ");
        }
        if (!TextUtils.isEmpty(mUrl)) {
            sb.append(mContext.getString(R.string.link)).append(": ").append(mUrl).append("\n");
        }
        sb.append(mContext.getString(R.string.share_from_lorbedor, OemTypeEnumBiz.mCurrentAppName));
        return sb.toString();
    }

    public int getShareFrom() {
        return mShareFrom;
    }
}
