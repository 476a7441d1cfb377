package com.dalteza.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.app.mylibrary.R;
import com.dalteza.assist.L;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 文件工具类: 文件名与扩展名, 文件类型, 目录, 读写与媒体信息
 */
public class FileUtil {

    private static final String[] PICTURE_EXTS = {"jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif"};

    private static final String[] VIDEO_EXTS = {"mp4", "3gp", "avi", "mkv", "mov", "wmv", "flv", "rmvb", "rm", "m4v", "mpg", "mpeg", "webm", "ts"};

    private static final String[] AUDIO_EXTS = {"mp3", "wav", "amr", "aac", "m4a", "ogg", "flac", "wma"};

    private static final String[] WORD_EXTS = {"doc", "docx", "wps", "rtf"};

    private static final String[] EXCEL_EXTS = {"xls", "xlsx", "csv", "et"};

    private static final String[] PPT_EXTS = {"ppt", "pptx", "dps", "key"};

    private static final String[] ZIP_EXTS = {"zip", "rar", "7z", "tar", "gz"};

    private static final String[] TEXT_EXTS = {"txt", "md", "log", "json", "xml"};

    private static final String LINK_EXT = "url";

    private static final String FILE_PROVIDER_SUFFIX = ".fileprovider";

    /**
     * 裁剪输出的 Uri, 由发起裁剪的一方设置
     */
    public static Uri cropUri;

    // ---------------------------------------------------------------- 文件名与扩展名

    /**
     * 路径最后一段, 带扩展名, 例如 "/a/b.txt" 得到 "b.txt"
     */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int index = path.lastIndexOf('/');
        return index < 0 ? path : path.substring(index + 1);
    }

    /**
     * 路径最后一段去掉扩展名, 例如 "/a/b.txt" 得到 "b"
     */
    public static String getFileNameWithoutExtension(String path) {
        return getFileFrontName(getFileName(path));
    }

    /**
     * 文件名去掉扩展名, 例如 "b.txt" 得到 "b"
     */
    public static String getFileFrontName(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        int index = fileName.lastIndexOf('.');
        return index <= 0 ? fileName : fileName.substring(0, index);
    }

    /**
     * 扩展名, 不带点; 没有时返回 ""
     */
    public static String getFileExtension(String path) {
        String name = getFileName(path);
        int index = name.lastIndexOf('.');
        return index < 0 ? "" : name.substring(index + 1);
    }

    public static String getFileExt(String path) {
        return getFileExtension(path);
    }

    /**
     * 扩展名, 带点, 例如 ".txt"; 没有时返回 ""
     */
    public static String getFileExtensionWithSeparator(String path) {
        String ext = getFileExtension(path);
        return TextUtils.isEmpty(ext) ? "" : "." + ext;
    }

    /**
     * 键或路径中最后一个分隔符之前的部分 (含分隔符), 例如 "a/b.jpg" 得到 "a/"; 没有时返回 ""
     */
    public static String getFolderName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int index = path.lastIndexOf('/');
        return index < 0 ? "" : path.substring(0, index + 1);
    }

    /**
     * 网址中的文件名, 去掉查询参数
     */
    public static String getUrlFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return getFileName(path);
    }

    /**
     * 把路径中的 * 换成 _ (外部存储的文件名不允许 *)
     */
    public static String replaceStar(String path) {
        return path == null ? null : path.replace("*", "_");
    }

    /**
     * 在 folder 中为 fileName 取一个不重名的名字, 例如 "a.png" 已存在时得到 "a(1).png"
     */
    public static String generateUniqueFileName(String folder, String fileName) {
        String front = getFileFrontName(fileName);
        String ext = getFileExtensionWithSeparator(fileName);
        String name = fileName;
        int index = 1;
        while (new File(folder, name).exists()) {
            name = front + "(" + index + ")" + ext;
            index++;
        }
        return name;
    }

    // ---------------------------------------------------------------- 文件类型

    private static boolean hasExt(String path, String[] exts) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        String ext = getFileExtension(path).toLowerCase(Locale.ROOT);
        return Arrays.asList(exts).contains(ext);
    }

    public static boolean isPicture(String path) {
        return hasExt(path, PICTURE_EXTS);
    }

    public static boolean isVideo(String path) {
        return hasExt(path, VIDEO_EXTS);
    }

    public static boolean isPicOrVideo(String path) {
        return isPicture(path) || isVideo(path);
    }

    public static boolean isGif(String path) {
        return hasExt(path, new String[]{"gif"});
    }

    public static boolean isBmp(String path) {
        return hasExt(path, new String[]{"bmp"});
    }

    public static boolean isSvgFile(String path) {
        return hasExt(path, new String[]{"svg"});
    }

    public static boolean isHEIFImage(String path) {
        return hasExt(StringUtil.removeQueryParams(path), new String[]{"heic", "heif"});
    }

    public static boolean isPdf(String path) {
        return hasExt(path, new String[]{"pdf"});
    }

    public static boolean isMdFile(String path) {
        return hasExt(path, new String[]{"md"});
    }

    /**
     * 知识中心的链接文件 (扩展名 url); null 不是链接文件
     */
    public static boolean isLinkFile(String fileName) {
        return hasExt(fileName, new String[]{LINK_EXT});
    }

    /**
     * 是否网络地址
     */
    public static boolean isNetFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        String lower = path.toLowerCase(Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    public static List<String> getPictureExtList() {
        return new ArrayList<>(Arrays.asList(PICTURE_EXTS));
    }

    /**
     * 按扩展名取文件类型图标
     */
    public static int getFileTypeImgRes(String fileName) {
        if (isPicture(fileName) || isSvgFile(fileName)) {
            return R.drawable.ic_file_type_image;
        } else if (isVideo(fileName)) {
            return R.drawable.ic_file_type_video;
        } else if (hasExt(fileName, AUDIO_EXTS)) {
            return R.drawable.ic_file_type_audio;
        } else if (isPdf(fileName)) {
            return R.drawable.ic_file_type_pdf;
        } else if (hasExt(fileName, WORD_EXTS)) {
            return R.drawable.ic_file_type_word;
        } else if (hasExt(fileName, EXCEL_EXTS)) {
            return R.drawable.ic_file_type_excel;
        } else if (hasExt(fileName, PPT_EXTS)) {
            return R.drawable.ic_file_type_ppt;
        } else if (hasExt(fileName, ZIP_EXTS)) {
            return R.drawable.ic_file_type_zip;
        } else if (hasExt(fileName, TEXT_EXTS)) {
            return R.drawable.ic_file_type_txt;
        } else if (isLinkFile(fileName)) {
            return R.drawable.ic_file_type_link;
        }
        return R.drawable.ic_file_type_unknown;
    }

    // ---------------------------------------------------------------- 大小

    public static long getFileSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        File file = new File(path);
        return file.exists() ? file.length() : 0;
    }

    /**
     * 把字节数格式化为可读大小, 例如 1536 得到 "1.5KB"
     */
    public static String getFormatSize(double size) {
        DecimalFormat df = new DecimalFormat("#.##");
        double kb = size / 1024;
        if (kb < 1) {
            return df.format(size) + "B";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return df.format(kb) + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return df.format(mb) + "MB";
        }
        return df.format(gb) + "GB";
    }

    // ---------------------------------------------------------------- 目录

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static File getAppDir(Context context, String name) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, name);
        if (!dir.exists() && !dir.mkdirs()) {
            L.e("创建目录失败: " + dir.getAbsolutePath());
        }
        return dir;
    }

    public static String getAudioPath(Context context) {
        return getAudioDir(context).getAbsolutePath();
    }

    private static File getAudioDir(Context context) {
        return getAppDir(context, "audio");
    }

    public static String getImagePath(Context context) {
        return getAppDir(context, "image").getAbsolutePath();
    }

    /**
     * 应用的下载目录, 不能创建时抛出 IOException
     */
    public static String getDownloadDir(Context context) throws IOException {
        File dir = getAppDir(context, "download");
        if (!dir.isDirectory()) {
            throw new IOException("Cannot create " + dir.getAbsolutePath());
        }
        return dir.getAbsolutePath();
    }

    /**
     * 系统公共下载目录 (不可用时为应用的下载目录), 不能创建时抛出 IOException
     */
    public static String getSystemDownload(Context context) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            return getDownloadDir(context);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir.getAbsolutePath());
        }
        return dir.getAbsolutePath();
    }

    /**
     * 临时图片目录, 不能创建时抛出 IOException
     */
    public static String getTempImgPath(Context context) throws IOException {
        File dir = new File(context.getCacheDir(), "temp_img");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir.getAbsolutePath());
        }
        return dir.getAbsolutePath();
    }

    /**
     * 下载目录中 fileName 的路径; overwrite 为 false 时取不重名的名字
     */
    public static String generateDownloadFilePath(String fileName, boolean overwrite, Context context) throws IOException {
        File dir = new File(getDownloadDir(context));
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir.getAbsolutePath());
        }
        String name = overwrite ? fileName : generateUniqueFileName(dir.getAbsolutePath(), fileName);
        return new File(dir, name).getAbsolutePath();
    }

    /**
     * 拍照输出文件, 位于公共图片目录 (不可用时为应用图片目录)
     */
    public static File createCameraFile(Context context) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            dir = new File(getImagePath(context));
        }
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg";
        return new File(dir, name);
    }

    // ---------------------------------------------------------------- 读写

    public static boolean isFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.delete();
    }

    public static boolean copyFile(String srcPath, String destPath) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(srcPath);
            out = new FileOutputStream(destPath);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            L.e("复制文件失败", e);
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * 把图片以 PNG 写入文件
     */
    public static boolean writeFile(Bitmap bitmap, File file) {
        if (bitmap == null || file == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            L.e("保存图片失败", e);
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * 读取 assets 中的文本文件
     */
    public static String getJsonFromAsset(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            L.e("读取 assets 文件失败: " + fileName, e);
        } finally {
            closeQuietly(reader);
        }
        return builder.toString();
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    // ---------------------------------------------------------------- Uri

    /**
     * 文件的 content Uri (经应用的 FileProvider, 授权为 包名 + ".fileprovider")
     */
    public static Uri getUriFromFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + FILE_PROVIDER_SUFFIX, file);
        }
        return Uri.fromFile(file);
    }

    /**
     * Uri 对应的文件: file Uri 直接取路径; content Uri 先查媒体库的路径, 没有时把内容复制到缓存目录
     */
    public static File getFileFromUri(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        String name = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (dataIndex >= 0) {
                    String data = cursor.getString(dataIndex);
                    if (!TextUtils.isEmpty(data) && new File(data).canRead()) {
                        return new File(data);
                    }
                }
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0) {
                    name = cursor.getString(nameIndex);
                }
            }
        } catch (Exception e) {
            L.e("查询文件失败: " + uri, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
            if (!TextUtils.isEmpty(ext) && !name.endsWith("." + ext)) {
                name = name + "." + ext;
            }
        }
        File dir = new File(context.getCacheDir(), "uri_files");
        dir.mkdirs();
        File file = new File(dir, getFileName(name));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return file;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            L.e("读取文件失败: " + uri, e);
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
        return file;
    }

    // ---------------------------------------------------------------- 媒体库

    private static ContentValues getBaseContentValues(File file, long time, String mimeType) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, getFileNameWithoutExtension(file.getName()));
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.DATE_ADDED, time / 1000);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, time / 1000);
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        return values;
    }

    private static String getMimeType(File file, String fallback) {
        String ext = getFileExtension(file.getName()).toLowerCase(Locale.ROOT);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return TextUtils.isEmpty(mimeType) ? fallback : mimeType;
    }

    /**
     * 插入公共图片库用的 ContentValues
     */
    public static ContentValues getImageContentValues(File file, long time) {
        ContentValues values = getBaseContentValues(file, time, getMimeType(file, "image/jpeg"));
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, time);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        return values;
    }

    /**
     * 插入公共视频库用的 ContentValues
     */
    public static ContentValues getVideoContentValues(File file, long time) {
        ContentValues values = getBaseContentValues(file, time, getMimeType(file, "video/mp4"));
        values.put(MediaStore.Video.VideoColumns.DATE_TAKEN, time);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
        }
        return values;
    }

    /**
     * 插入公共下载目录用的 ContentValues
     */
    public static ContentValues getDocumentContentValues(File file, long time) {
        ContentValues values = getBaseContentValues(file, time, getMimeType(file, "application/octet-stream"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
        }
        return values;
    }

    // ---------------------------------------------------------------- 视频信息

    private static String getVideoMetadata(Context context, File file, int key) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, Uri.fromFile(file));
            return retriever.extractMetadata(key);
        } catch (Exception e) {
            L.e("读取视频信息失败: " + file, e);
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // ignore
            }
        }
    }

    private static int parseInt(String value) {
        try {
            return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 视频时长, 毫秒
     */
    public static long getVideoDuration(Context context, File file) {
        String value = getVideoMetadata(context, file, MediaMetadataRetriever.METADATA_KEY_DURATION);
        try {
            return TextUtils.isEmpty(value) ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int getVideoWidth(Context context, File file) {
        return parseInt(getVideoMetadata(context, file, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
    }

    public static int getVideoHeight(Context context, File file) {
        return parseInt(getVideoMetadata(context, file, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
    }

    /**
     * 视频旋转角度 (0, 90, 180, 270)
     */
    public static int getVideoRotation(Context context, File file) {
        return parseInt(getVideoMetadata(context, file, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
    }
}
