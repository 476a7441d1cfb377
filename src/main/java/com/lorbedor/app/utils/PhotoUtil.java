package com.lorbedor.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import java.io.File;

public class PhotoUtil {

    /**
     * Asks the system cropper for a square-ish crop of the picture of the given output size; the
     * result comes back to the activity under requestCode.
     */
    public static void startPhotoZoom(Activity activity, File imageFile, int outputX, int outputY, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(AppOpenUtil.getUriFromFile(activity, imageFile), "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Scales the bitmap down until it takes no more than maxBytes; the original is recycled when
     * recycle is true and a smaller copy was made.
     */
    public static Bitmap compressBitmap(Bitmap bitmap, int maxBytes, boolean recycle) {
        int byteCount = bitmap.getRowBytes() * bitmap.getHeight();
        if (byteCount <= maxBytes) {
            return bitmap;
        }
        double scale = Math.sqrt((double) maxBytes / byteCount);
        int width = Math.max(1, (int) (bitmap.getWidth() * scale));
        int height = Math.max(1, (int) (bitmap.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        if (recycle && scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }
}
