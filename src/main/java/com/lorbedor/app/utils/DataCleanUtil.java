/*
 * Measures and deletes the app's storage directories. The size getters walk a directory tree
 * through getFolderSize and add up file lengths. The clean methods hand a directory to the
 * recursive deleteDir and report whether it and everything under it were removed. The databases
 * and shared_prefs paths are built from the parent of the files directory, and external-cache
 * operations first require the external storage state to be mounted. cleanApplicationData runs
 * every clean step in turn and then any caller-supplied paths, ignoring the individual results; no
 * state is kept between calls.
 */
package com.lorbedor.app.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.dalteza.utils.FileUtil;

import java.io.File;

/**
 * 清除APP数据的工具类
 * 本类方法:
 * * getCacheSize				: 获取缓存大小
 * * getFilesSize				: 获取文件大小
 * *
 * * cleanInternalCache			: 清除内部缓存(/data/data/(应用包名)/cache)
 * * cleanDatabases				：清除内部数据库(/data/data/(应用包名)/databases)
 * * cleanSharedPreference() 	: 清除XML文件(/data/data/(应用包名)/shared_prefs)
 * * cleanDatabaseByName() 		: 按名字清除本应用数据库(/data/data/(应用包名)/databases/(数据库名))
 * * cleanFiles() 				: 清除内部文件(/data/data/(应用包名)/files)
 * * cleanExternalCache() 		: 清除外部缓存(/mnt/sdcard/android/data/(应用包名)/cache)
 * <p/>
 * * cleanCustomCache(String filePath) 	: 清除自定义路径文件
 * * cleanApplicationData()             : 清除应用数据
 */
public class DataCleanUtil {
    /**
     * 获取缓存: /mnt/sdcard/android/data/com.xxx.xxx/cache
     *
     * @param context
     * @return 缓存大小(字节), sd卡未挂载时为0
     * @throws Exception
     */
    public static long getExternalCacheSize(Context context) throws Exception {
        long cacheSize = 0;
        // When storage is not mounted the method returns 0 without measuring, so 0 can mean either
        // an empty cache or no card.
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED); //判断sd卡是否存在
        if (sdCardExist) {
            cacheSize = getFolderSize(context.getExternalCacheDir());
        }
        return cacheSize;
    }

    /**
     * 获取files目录文件尺寸
     *
     * @param context
     * @return
     */
    public static long getFilesSize(final Context context) throws Exception {
        return getFolderSize(context.getFilesDir());
    }

    /**
     * 获取内部缓存 : /data/data/com.xxx.xxx/cache
     *
     * @param context
     * @return 缓存大小(字节)
     * @throws Exception
     */
    public static long getInternalCacheSize(Context context) throws Exception {
        return getFolderSize(context.getCacheDir());
    }

    /**
     * 清除内部缓存数据
     *
     * @param context
     */
    public static boolean cleanInternalCache(Context context) {
        return deleteDir(context.getCacheDir());
    }

    /**
     * 清除应用程序下的数据库
     *
     * @param context
     */
    public static boolean cleanDatabases(Context context) {
        // The databases directory sits beside files under the app's data directory, so its path is
        // the files directory's parent plus /databases. The directory itself is removed, not just
        // its contents.
        return deleteDir(new File(context.getFilesDir().getParent() + "/databases"));
    }

    /**
     * 清除应用程序下的Xml文件
     *
     * @param context
     */
    public static boolean cleanSharedPreference(Context context) {
        return deleteDir(new File(context.getFilesDir().getParent() + "/shared_prefs"));
    }

    /**
     * 按名字清除数据库
     *
     * @param context
     * @param dbName
     */
    public static boolean cleanDatabaseByName(Context context, String dbName) {
        // Unlike the directory cleaners, this goes through Context.deleteDatabase, which returns
        // false when no database of that name could be deleted.
        return context.deleteDatabase(dbName);
    }

    /**
     * 清除内部缓存中的文件
     *
     * @param context
     */
    public static boolean cleanFiles(Context context) {
        return deleteDir(context.getFilesDir());
    }

    /**
     * 清除sdcard缓存
     *
     * @param context
     */
    public static boolean cleanExternalCache(Context context) {
        // The && short-circuits: when storage is not mounted, deleteDir is never called and the
        // result is false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && deleteDir(context.getExternalCacheDir());
    }

    /**
     * 自定义目录缓存清除
     *
     * @param dir
     */
    public static boolean cleanCustomCache(String dir) {
        return deleteDir(new File(dir));
    }

    /**
     * 自定义清除数据
     *
     * @param context
     */
    public static void cleanApplicationData(Context context, String... dirs) {
        // Each step runs even if an earlier one fails, because every return value is discarded.
        cleanInternalCache(context);
        cleanExternalCache(context);
        cleanDatabases(context);
        cleanSharedPreference(context);
        cleanFiles(context);
        // A null dirs array only skips the custom paths; the standard directories above are
        // already cleared by then.
        if (dirs == null) {
            return;
        }
        for (String dir : dirs) {
            cleanCustomCache(dir);
        }
    }

    /**
     * 递归删除文件或文件夹(包括文件夹本身), 任一子项删除失败即返回false
     *
     * @param directory
     */
    private static boolean deleteDir(File directory) {
        if (directory == null) {
            return false;
        }
        // Children are removed depth-first before the directory itself, because File.delete fails
        // on a non-empty directory.
        if (directory.isDirectory()) {
            String[] children = directory.list();
            // If list() returns null, for example when the directory cannot be read, false is
            // returned.
            if (children == null) {
                return false;
            }
            // Example: for a/b/c.txt, deleting a removes c.txt, then b, then a. If c.txt cannot be
            // removed, false propagates up at once and both a and b stay.
            for (String aChildren : children) {
                boolean b = deleteDir(new File(directory, aChildren));
                if (!b) {
                    return false;
                }
            }
        }
        // Reached for plain files and for directories whose children were all removed; a path that
        // does not exist makes delete return false.
        return directory.delete();
    }

    // 获取文件大小(long)
    public static long getFolderSize(File file) {
        long size = 0;
        try {
            // If the path is not a readable directory, listFiles returns null and the loop throws.
            // The catch then returns whatever was summed so far, which is 0 in that case.
            File[] fileList = file.listFiles();
            for (File aFileList : fileList) {
                if (aFileList.isDirectory()) {
                    // Nested folders are added recursively, so the result is the total length of
                    // every file beneath file; directory entries themselves add nothing.
                    size = size + getFolderSize(aFileList);
                } else {
                    size = size + aFileList.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 如果需要删除文件夹, 则isDelect设置为true，否则默认false
     *
     * @param filePath 最外层文件夹路径
     * @param isDelect 需要删除则设置为true
     */
    public static void deleteFolderFile(String filePath, boolean isDelect) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        try {
            File file = new File(filePath);
            // Children are always deleted with true, so with isDelect false the top folder is
            // emptied but kept. For example, deleteFolderFile("/x", false) removes /x/a.txt and
            // /x/sub but leaves /x.
            if (file.isDirectory()) {// 判断是否是文件夹
                File[] files = file.listFiles();
                for (File file1 : files) {
                    deleteFolderFile(file1.getAbsolutePath(), true);
                }
            }

            if (isDelect) {
                if (!file.isDirectory()) {// 如果是文件，删除
                    file.delete();
                } else if (file.listFiles().length == 0) {// 目录，没有文件删除目录
                    file.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获取文件大小(String)
    public static String getCacheSize(File file) throws Exception {
        // Passes the byte total from getFolderSize to FileUtil.getFormatSize to get a display
        // string.
        return FileUtil.getFormatSize(getFolderSize(file));
    }

}
