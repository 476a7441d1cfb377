/*
 * Turns a Uri the user picked into a local file path, and builds Bundles of saved login, company
 * and language settings. openSystemFileSeelector starts the system picker, and the Uri it returns
 * is passed to getRealPathFromURIAndroidQ or getOnlyRealPathFromURIAndroidQ. Both rely on
 * getRealPathFromURI, which chooses a strategy by provider authority and URI scheme. The
 * strategies are rebuilding the path from the document id, reading the provider's _data column in
 * getDataColumn, or copying the stream into the app cache directory (getMSFFile, uriToFileApiQ).
 * Every copy into the cache goes through childOf, which keeps the target inside that directory.
 */
package com.lorbedor.presentation.util.intent;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.documentfile.provider.DocumentFile;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.util.preference.PreferenceManagerImpl;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 跳转到系统其他app
 */
public class IntentUtils {
    /**
     * @param activity
     * @param requestCode
     * 打开系统文件选择界面
     */
    public static void openSystemFileSeelector(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            // When no app can handle the intent, ActivityNotFoundException is caught and a toast
            // is shown instead of letting the call crash.
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException ex) {
            Toastor.showToast(activity, R.string.no_file_selector);
        }
    }

    /**
     * Returns an absolute path or null. Document Uris are dispatched by authority (external
     * storage, downloads, media). Other content Uris go through the _data lookup, and file Uris
     * return their own path.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // 如果是document类型的 uri, 则通过 document id 处理
            L.d("文件luji个uri：" + uri.toString());
            if (isExternalStorageDocument(uri)) {
                // ExternalStorageProvider
                String docId = DocumentsContract.getDocumentId(uri);
                // A document id such as "primary:Download/a.pdf" splits into the type "primary"
                // and "Download/a.pdf", giving the external storage directory + "/Download/a.pdf".
                // Other volume types fall through to the final null.
                String[] split = docId.split(":");
                String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                // DownloadsProvider
                String filesId = DocumentsContract.getDocumentId(uri);
                L.d("文件id:" + filesId);
                // An empty id skips every branch, so the method returns null.
                if (!TextUtils.isEmpty(filesId)) {
                    // The path follows the "raw:" prefix, so "raw:/storage/emulated/0/a.txt"
                    // becomes "/storage/emulated/0/a.txt".
                    if (filesId.startsWith("raw:")) {
                        return filesId.replaceFirst("raw:", "");
                    }
                    // Ids containing "msf:" are not numeric and cannot go through Long.valueOf
                    // below, so their content is copied to the cache instead.
                    if(filesId.contains("msf:")) {
                        return getMSFFile(uri, filesId, context);
                    }
                    // Any remaining id is parsed as a long, and a non-numeric id throws
                    // NumberFormatException out of this method.
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(filesId));
                    return getDataColumn(context, contentUri, null, null, uri);

                }

            } else if (isMediaDocument(uri)) {
                // MediaProvider
                String docId = DocumentsContract.getDocumentId(uri);
                // An id such as "image:42" yields the type "image" and the row id "42", which
                // becomes the selection argument against the images table.
                String[] split = docId.split(":");
                String type = split[0];
                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    contentUri = MediaStore.Files.getContentUri("external");
                }
                // The _ID constant is "_id" in every MediaStore table, so the Video constant also
                // selects correctly in the image, audio and files tables.
                String whereCondition = MediaStore.Video.Media._ID + "=?";
                String[] selectionArgs = new String[]{split[1]};
                return getDataColumn(context, contentUri, whereCondition, selectionArgs, uri);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            //腾讯文件提供者的uri需要特殊处理
            if (isQQMediaDocument(uri)) {
                // The first 10 characters of the URI path are dropped and the rest is resolved
                // under external storage. The result is that path if the file exists, otherwise
                // null. The _data lookup below runs only if building the path throws, for example
                // on a path shorter than 10 characters.
                try {
                    String path = uri.getPath();
                    File file = new File(Environment.getExternalStorageDirectory(), path.substring(10, path.length()));
                    return file.exists() ? file.toString() : null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return getDataColumn(context, uri, null, null, uri);
            }
            return getDataColumn(context, uri, null, null, uri);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }


    /**
     * Reads the provider's display name through a single-document DocumentFile, and returns null
     * when either argument is null or no DocumentFile is produced.
     */
    public static String getFileRealNameFromUri(Context context, Uri uri){
        if (context == null || uri == null){
            return null;
        }
        DocumentFile file = DocumentFile.fromSingleUri(context,uri);
        if(file==null){
            return null;
        }
        return file.getName();
    }
    /**
     * 将uri对应的文件复制到缓存目录
     * @param uri
     * @param filesId
     */
    public static String getMSFFile(Uri uri, String filesId, Context context){
        if(null != filesId){
            try {
                File cacheFile = new File(context.getCacheDir().getAbsolutePath());
                if(!cacheFile.exists()) {
                    cacheFile.mkdirs();
                }
                String name = getFileRealNameFromUri(context,uri);
                // A null display name makes the File constructor throw, and that exception is
                // caught below, giving null.
                File path = childOf(cacheFile, name);
                if (path.exists()){
                    L.d("文件已存在");
                }
                L.d("path : "+path.getAbsolutePath());
                try (InputStream is = context.getContentResolver().openInputStream(uri);
                     OutputStream os = new FileOutputStream(path)) {
                    byte[] buffer = new byte[0x1000]; // 4K
                    for (int len = 0; (len = is.read(buffer)) != -1; ) {
                        os.write(buffer, 0, len);
                    }
                    os.flush();
                    return path.getPath();
                } catch (IOException e) {
                    e.printStackTrace();
                    L.e(e.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Queries only the _data column and returns the first row's value, or null when the cursor is
     * null or empty. Any exception, such as a missing column or a denied query, switches to a
     * fallback. For the provider matched by isQQMediaDocument the path is rebuilt from the URI.
     * Otherwise shitUri is copied to the cache through getMSFFile. The finally block closes the
     * cursor even after an early return.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs, Uri shitUri) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } catch (Exception e) {
            e.printStackTrace();
            L.d("文件错误e:" + e.getMessage());
            try {
                if (isQQMediaDocument(uri)) {
                    String path = uri.getPath();
                    File file = new File(Environment.getExternalStorageDirectory(), path.substring(10, path.length()));
                    return file.exists() ? file.toString() : null;
                } else {
                    String mdFilePath = IntentUtils.getMSFFile(shitUri, "", context);
                    return mdFilePath;
                }
            }catch (Exception ex){
                // This logs the message of the first exception, while the stack trace printed next
                // belongs to the fallback's own failure.
                L.d("文件错误e2:" + e.getMessage());
                ex.printStackTrace();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Compares canonical paths so that names containing ".." or other escaping segments throw
     * IOException. With the directory /data/cache, the name "../x" resolves to /data/x, which
     * lacks the "/data/cache/" prefix. Appending the separator stops a sibling such as
     * /data/cache2/x from matching the prefix /data/cache.
     */
    private static File childOf(File dir, String name) throws IOException {
        File child = new File(dir, name);
        String base = dir.getCanonicalPath();
        if (!child.getCanonicalPath().startsWith(base.endsWith(File.separator) ? base : base + File.separator)) {
            throw new IOException("Invalid file name: " + name);
        }
        return child;
    }

    private static boolean isQQMediaDocument(Uri uri) {
        return "com.tencent.mtt.fileprovider".equals(uri.getAuthority());
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }


    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }


    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Collects the saved company JSON strings, the language choice, the auth token, the server
     * hosts and an initial route of "Check/Home" as Bundle strings. If getAuthEntity returns null,
     * the Bundle comes back empty.
     */
    public static Bundle getAttendanceBundle(Context context) {
        PreferenceManagerImpl preferenceManager = new PreferenceManagerImpl(context, new GlobalEntity());
        String currentCompanyStr = preferenceManager.uGet("company_current", "");
        Bundle bundle = new Bundle();
        String companyStr = preferenceManager.uGet("company_without_my_friends", "");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("path", "Check/Home");
        String language;
        int rnLanguage = preferenceManager.get("key_language", 0);
        // The value 0 follows the system language through LanguageUtil, 2 gives "zh-Hant" and 3
        // gives "en". The value 1 and any unknown value give "zh-Hans", because the default label
        // shares case 1.
        switch (rnLanguage) {
            case 0: {
                language = LanguageUtil.getRnSystemLanguageLang();
                break;
            }
            default:
            case 1: {
                language = "zh-Hans";
                break;
            }
            case 2: {
                language = "zh-Hant";
                break;
            }
            case 3: {
                language = "en";
                break;
            }
        }
        GlobalEntity entity = new GlobalEntity();
        String row_id = "";
        // The project id is the companyId parsed from the saved current company. When nothing is
        // saved it stays "".
        if (!TextUtils.isEmpty(currentCompanyStr)) {
            row_id = new Gson().fromJson(currentCompanyStr, CompanyVM.class).getData().companyId;
        }

        if (entity.getAuthEntity() != null) {
            Gson gson = new Gson();
            bundle.putString("page", "Approval");
            bundle.putString("token", entity.getAuthEntity().access_token);
            bundle.putString("host", NetConstant.API);
            bundle.putString("currentAccountID", entity.getAuthEntity().curUserId);
            bundle.putString("lang", language);
            bundle.putString("orgnizations", companyStr);
            bundle.putString("orgnization", currentCompanyStr);
            bundle.putString("projectId", row_id);
            bundle.putString("initialRoute", jsonObject.toString());
            // Both server addresses come from preferences and fall back to the NetConstant
            // defaults.
            bundle.putString("approvalServerAddress", preferenceManager.get("approval_api_v2", NetConstant.APPROVAL));
            bundle.putString("checkServerAddress", preferenceManager.get("check_api_v2", NetConstant.CHECK));
        }
        return bundle;
    }

    /**
     * Fills the same keys in the same way as getAttendanceBundle, except that the initial route
     * path is "Approval/ChooseApplication".
     */
    public static Bundle getApprpvalBundle(Context context) {
        PreferenceManagerImpl preferenceManager = new PreferenceManagerImpl(context, new GlobalEntity());
        String currentCompanyStr = preferenceManager.uGet("company_current", "");
        Bundle bundle = new Bundle();
        String companyStr = preferenceManager.uGet("company_without_my_friends", "");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("path", "Approval/ChooseApplication");
        String language;
        int rnLanguage = preferenceManager.get("key_language", 0);
        switch (rnLanguage) {
            case 0: {
                language = LanguageUtil.getRnSystemLanguageLang();
                break;
            }
            default:
            case 1: {
                language = "zh-Hans";
                break;
            }
            case 2: {
                language = "zh-Hant";
                break;
            }
            case 3: {
                language = "en";
                break;
            }
        }
        String row_id = "";
        if (!TextUtils.isEmpty(currentCompanyStr)) {
            row_id = new Gson().fromJson(currentCompanyStr, CompanyVM.class).getData().companyId;
        }
        GlobalEntity entity = new GlobalEntity();

        if (entity.getAuthEntity() != null) {
            Gson gson = new Gson();
            bundle.putString("page", "Approval");
            bundle.putString("token", entity.getAuthEntity().access_token);
            bundle.putString("host", NetConstant.API);
            bundle.putString("currentAccountID", entity.getAuthEntity().curUserId);
            bundle.putString("lang", language);
            bundle.putString("orgnizations", companyStr);
            bundle.putString("orgnization", currentCompanyStr);
            bundle.putString("projectId", row_id);
            bundle.putString("initialRoute", jsonObject.toString());
            bundle.putString("approvalServerAddress", preferenceManager.get("approval_api_v2", NetConstant.APPROVAL));
            bundle.putString("checkServerAddress", preferenceManager.get("check_api_v2", NetConstant.CHECK));
        }
        return bundle;
    }

    public static String getRealPathFromURIAndroidQ(Context context, Uri uri) {
        // On Android 10+ without legacy external storage, this branch always returns the path of a
        // cache copy made by uriToFileApiQ. The resolved path only supplies the copy's base name.
        // Older or legacy setups return the resolved path directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
            String filePath = getRealPathFromURI(context, uri);
            String fileName = FileUtil.getFileNameWithoutExtension(filePath);
            // If no name can be taken from the resolved path, the display name with its extension
            // removed is used.
            if (TextUtils.isEmpty(fileName)){
                 fileName = getFileNameFromUri(context, uri);
            }
            // Returns null when uriToFileApiQ returns null, for example on a copy failure or a
            // scheme other than file or content.
            File file = uriToFileApiQ(context, uri, fileName);
            return file != null ? file.getAbsolutePath() : null;
        } else {
            return getRealPathFromURI(context, uri);
        }
    }

    /**
     * Both branches return getRealPathFromURI without copying anything, and any exception becomes
     * null.
     */
    public static String getOnlyRealPathFromURIAndroidQ(Context context, Uri uri){
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
                String filePath = getRealPathFromURI(context, uri);
                String fileName = FileUtil.getFileNameWithoutExtension(filePath);
                return filePath;
            } else {
                return getRealPathFromURI(context, uri);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;

    }
    /**
     * Reads DISPLAY_NAME from the first row and strips its last extension, so "report.v2.pdf"
     * becomes "report.v2". It returns null when there are no rows. Query exceptions propagate, and
     * the finally block still closes the cursor.
     */
    public static String getFileNameFromUri(Context context, Uri uri) {
        Cursor cursor = null;
        String fileName = null;
        try {
            final String column = MediaStore.Images.Media.DISPLAY_NAME;
            final String[] projection = {column};
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                String str = cursor.getString(column_index);
                int dotIndex = str.lastIndexOf(".");
                return dotIndex >= 0 ? str.substring(0, dotIndex) : str;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return fileName;
    }

    /**
     * File Uris are wrapped as a File directly. Content Uris are copied into the cache as fileName
     * + "." + the extension of the provider's MIME type, so "report" with application/pdf becomes
     * "report.pdf". A null Uri or any other scheme returns null.
     */
    public static File uriToFileApiQ(Context context, Uri uri, String fileName) {
        File file = null;
        if (uri == null) {
            return file;
        }
        //android10以上转换
        if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            file = new File(uri.getPath());
        } else if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            if (TextUtils.isEmpty(fileName)){
                // An empty name falls back to "mdfile", so the copy still has a base name.
                fileName = "mdfile";
            }
            //把文件复制到沙盒目录
            ContentResolver contentResolver = context.getContentResolver();
            fileName = fileName + "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri));

            try {
                File cache = childOf(new File(context.getCacheDir().getAbsolutePath()), fileName);
                try (InputStream is = contentResolver.openInputStream(uri);
                     FileOutputStream fos = new FileOutputStream(cache)) {
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                    // file is set only after the copy loop finishes, so an IOException during the
                    // copy leaves the result null.
                    file = cache;
                }
                L.d("文件复制到沙盒");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }
}
