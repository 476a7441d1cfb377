/*
 * Stores video thumbnail files in a DiskLruCache kept in a videoThumbanil folder under the app's
 * external or internal cache directory, shared through a lazily created singleton. saveKey,
 * getVideoThumbnailPath and removeCache first turn the caller's key into an MD5 hex name with
 * hashKeyForDisk, so the same key always addresses the same entry. A caller writes through the
 * editor returned by saveKey, and getVideoThumbnailPath later returns the stored file's absolute
 * path. If no cache directory was found, mDiskLruCache stays null, and each method's catch turns
 * the resulting exception into its null, empty or false result.
 */
package com.lorbedor.presentation.util.video;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.dalteza.assist.L;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class VideoThumbnailCacheUtil {
    private static volatile VideoThumbnailCacheUtil instance;
    private DiskLruCache mDiskLruCache;

    private VideoThumbnailCacheUtil(Context context) {
        try {
            File cacheDir = getDiskCacheDir(context, "videoThumbanil");
            if (cacheDir != null) {
                if (!cacheDir.exists())
                    cacheDir.mkdirs();
                // Each entry holds one file (index 0, as read in getVideoThumbnailPath), and the
                // cache is limited to 20 * 1024 * 1024 = 20971520 bytes.
                mDiskLruCache = DiskLruCache.open(cacheDir, 1557, 1, 20 * 1024 * 1024);
            }
        } catch (IOException e) {
            L.e(e);
        }
    }

    public static VideoThumbnailCacheUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (VideoThumbnailCacheUtil.class) {
                if (instance == null)
                    instance = new VideoThumbnailCacheUtil(context);
            }
        }
        return instance;
    }

    public File getDiskCacheDir(Context context, String uniqueName) {
        String cachePath = null;
        try {
            // The external cache is chosen when storage is mounted or built in; if
            // getExternalCacheDir then returns null, cachePath stays null and the method returns
            // null without trying the internal cache.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    || !Environment.isExternalStorageRemovable()) {
                if (context.getExternalCacheDir() != null) {
                    cachePath = context.getExternalCacheDir().getPath();
                }
            } else {
                if (context.getCacheDir() != null) {
                    cachePath = context.getCacheDir().getPath();
                }
            }
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(cachePath)) return null;
        return new File(cachePath + File.separator + uniqueName);
    }

    public DiskLruCache.Editor saveKey(String key) {
        DiskLruCache.Editor edit = null;
        String name = hashKeyForDisk(key);
        try {
            edit = mDiskLruCache.edit(name);
        } catch (Exception e) {
            L.e(e);
        }
        return edit;
    }


    public void flush() {
        try {
            mDiskLruCache.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getVideoThumbnailPath(String key) {
        String result = "";
        File jpegFile;
        String name = hashKeyForDisk(key);
        try {
            // On a miss get returns null, the next line throws, and the catch leaves result as the
            // empty string.
            DiskLruCache.Value snapshot = mDiskLruCache.get(name);
            jpegFile = snapshot.getFile(0);
            result = jpegFile.getAbsolutePath();
        } catch (Exception e) {
            L.e(e);
        }
        return result;
    }

    public String hashKeyForDisk(String key) {
        String cacheKey;
        try {
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            // A null key throws NullPointerException here, and because saveKey,
            // getVideoThumbnailPath and removeCache hash before their try blocks, it reaches their
            // callers.
            digest.update(key.getBytes());
            cacheKey = bytesToHexString(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }

    public boolean removeCache(String key) {
        boolean result = false;
        String name = hashKeyForDisk(key);
        try {
            mDiskLruCache.remove(name);
            // True whenever remove did not throw, whatever remove itself returned.
            result = true;
        } catch (Exception e) {
            L.e(e);
        }
        return result;
    }

    private String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF reads the byte as unsigned, and the padding keeps two digits per
            // byte: -1 gives ff, and 10 gives a, padded to 0a. An MD5 digest therefore yields 32
            // characters.
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }
}
