package me.alnerix.imaging.core.file;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

/**
 * 从 Uri 解码图片
 */
public abstract class IMGDecoder {

    private Uri uri;

    public IMGDecoder(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public Bitmap decode() {
        return decode(null);
    }

    /**
     * @param options inJustDecodeBounds 为 true 时只读出宽高, 返回 null
     */
    public abstract Bitmap decode(BitmapFactory.Options options);
}
