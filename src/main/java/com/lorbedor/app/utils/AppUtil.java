/*
 * Stateless helpers over Android system services: clipboard copy and read, the installed version
 * code and name, a store link, saving a view as an image file, version string comparison, screen
 * and night-mode checks, pinyin-aware text matching and a color lookup by file extension. The
 * clipboard methods use the application context from LorbedorApp, and the rest use the context
 * they are given. compareVersionV2WithLine uses compareVersion for the numeric part before a
 * hyphen. Several methods catch and log failures and return a default instead of throwing.
 */
package com.lorbedor.app.utils;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.util.PinYinUtil;
import com.lorbedor.presentation.ui.worksheet.util.PixelShot;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;

import java.io.File;

/**
 * 应用工具类
 */
public class AppUtil {

    /**
     * 复制
     *
     * @param content
     */
    public static void copy(String content) {
        // The text is used as the clip label as well, so label and text are the same string.
        ClipboardManager clipboardManager = (ClipboardManager) LorbedorApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE);  //获取系统剪贴板
        ClipData clip = ClipData.newPlainText(content, content);
        clipboardManager.setPrimaryClip(clip); // 复制
    }

    public static String readClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) LorbedorApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboardManager.getPrimaryClip();
        // Returns null when the clipboard holds nothing, but "" when the first item has no text
        // (for example a clip holding only a URI), so callers can tell the two cases apart.
        if (clip == null || clip.getItemCount() == 0) return null;
        if (TextUtils.isEmpty(clip.getItemAt(0).getText())) return "";
        // Only the first item is read, and toString drops any styling from the text.
        return clip.getItemAt(0).getText().toString();
    }

    public static int getVersionCode(Context context) {
        PackageManager pm = context.getPackageManager();
        // 1 is returned if the package lookup throws.
        int versionCode = 1;
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 漂亮的返回当前应用版本名称
     *
     * @param context
     * @return
     */
    public static String getVersionName(Context context) {
        PackageManager pm = context.getPackageManager();
        // Falls back to "" if the package lookup throws.
        String versionName = "";
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static void score(Context context) {
        try {
            // Opens the store page for this app's own package through the market scheme. NEW_TASK
            // lets this start from a context that is not an Activity. If no app handles the URI,
            // startActivity throws and a failure toast is shown instead.
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.failed);
        }
    }


    /**
     * 保存或分享一个view的图片。
     */
    public static void saveViewToBimapAndShre(LinearLayout layout, Context context) {
        try {
            // The current time in milliseconds becomes the file name, and PixelShot gets the
            // relative folder lorbedor/images.
            String filename = "" + System.currentTimeMillis();
            String path = "lorbedor" + File.separator + "images";
            PixelShot.of(layout)
                    .setResultListener(new PixelShot.PixelShotListener() {
                        @Override
                        public void onPixelShotSuccess(String path) {
                            L.d("保存成功：" + path);
                            // On success the saved file goes straight to sharing; a failure is
                            // only logged.
                            AppOpenUtil.shareFileDirectlyToLocalApp(context, path);
                        }

                        @Override
                        public void onPixelShotFailed() {
                            L.d("保存失败：");
                        }
                    })
                    .setFilename(filename)
                    .setPath(path)
                    .save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 保存或分享一个view的图片。回调形式
     */
    public static void saveViewToBimapCallBack(ViewGroup layout, Context context, PixelShot.PixelShotListener pixelShotListener) {
        // Same save as above, but the caller's listener receives the result instead of it being
        // shared; the context argument is not used.
        try {
            String filename = "" + System.currentTimeMillis();
            String path = "lorbedor" + File.separator + "images";
            PixelShot.of(layout)
                    .setResultListener(pixelShotListener)
                    .setFilename(filename)
                    .setPath(path)
                    .save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a background color, passed to PixelShot as the given string.
     */
    public static void saveViewToBimapCallBack(ViewGroup layout, Context context, String color, PixelShot.PixelShotListener pixelShotListener) {
        try {
            String filename = "" + System.currentTimeMillis();
            String path = "lorbedor" + File.separator + "images";
            PixelShot.of(layout)
                    .setResultListener(pixelShotListener)
                    .setFilename(filename)
                    .setPath(path)
                    .setBgColor(color)
                    .save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 版本比较
     * 返回arg1>arg2返回1；arg1<arg2返回-1；否则返回0
     *
     * @param arg1
     * @param arg2
     * @return
     */
    public static int compareVersion(String arg1, String arg2) {
        if (arg1.equals(arg2)) return 0;
        // Dots and underscores both separate parts, so "1_10" and "1.10" give 0. Parts are
        // compared as numbers, so "1.10" vs "1.9" gives 1. Each part must parse as a long, or
        // NumberFormatException reaches the caller.
        String[] array1 = arg1.split("[._]");
        String[] array2 = arg2.split("[._]");
        int index = 0;
        int minLen = Math.min(array1.length, array2.length);
        long diff = 0;
        // Stops at the first part that differs; diff keeps that difference, or stays 0 if every
        // shared part matches.
        while (index < minLen
                && (diff = Long.parseLong(array1[index])
                - Long.parseLong(array2[index])) == 0) {
            index++;
        }
        // Every shared part matched, so the longer version wins only if one of its extra parts is
        // above zero: "1.2.1" vs "1.2" gives 1, while "1.2.0" vs "1.2" gives 0.
        if (diff == 0) {
            for (int i = index, len = array1.length; i < len; i++) {
                if (Long.parseLong(array1[i]) > 0) {
                    return 1;
                }
            }
            for (int i = index, len = array2.length; i < len; i++) {
                if (Long.parseLong(array2[i]) > 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            return diff > 0 ? 1 : -1;
        }
    }

    public static int compareVersionV2WithLine(String arg1, String arg2) {
        try {
            // Null or empty input on either side gives -1, as does any exception below or an
            // unknown suffix, so -1 stands both for a lower version and for input that could not
            // be compared.
            if (arg1 == null || arg1.length() <= 0 || arg2 == null || arg2.length() <= 0) {
                return -1;
            }
            String[] split1 = arg1.split("-");
            String[] split2 = arg2.split("-");
            if (split1.length > 0 && split2.length > 0) {
                // The numeric part before the first hyphen decides first, using compareVersion's
                // 1, 0 or -1; anything after a second hyphen is ignored.
                if (compareVersion(split1[0], split2[0]) != 0) {
                    return compareVersion(split1[0], split2[0]);
                }
                if (split1.length == 1 && split1.length == split2.length) {
                    return 0;
                }
                // At the same base, a version with no suffix ranks above one with a suffix: "2.0"
                // vs "2.0-rc.1" gives 1.
                if (split1.length == 1) {
                    return 1;
                }
                if (split2.length == 1) {
                    return -1;
                }
                String[] split3 = split1[1].split("\\.");
                String[] split4 = split2[1].split("\\.");
                // Suffix kinds are ordered by the character code of their first letter, so a < b <
                // r. The raw difference is returned, not clamped: "a" vs "r" gives 'a' - 'r' =
                // -17.
                if (Integer.valueOf(split3[0].charAt(0)) - Integer.valueOf(split4[0].charAt(0)) != 0) {
                    return ((Integer.valueOf(split3[0].charAt(0)) - Integer.valueOf(split4[0].charAt(0))));
                }

                // Only the first letter is tested, so any tag starting with r, such as rc, takes
                // the last branch. Within one kind, a bare tag ranks below a numbered one ("b" vs
                // "b.1" gives -1), and numbered tags return the raw difference of their second dot
                // part, so "rc.0.1" is compared on its 0.
                if (split3[0].substring(0, 1).equals("a")) {
                    //a.0.1
                    if (split3.length == 1 && split4.length == 1) {
                        return 0;
                    }
                    if (split3.length == 1) {
                        return -1;
                    }
                    if (split4.length == 1) {
                        return 1;
                    }
                    // The suffix numbers are compared as whole numbers, so "a.10" ranks above
                    // "a.9".
                    return ((Integer.parseInt(split3[1]) - Integer.parseInt(split4[1])));
                } else if (split3[0].substring(0, 1).equals("b")) {
                    //b.0.1
                    if (split3.length == 1 && split4.length == 1) {
                        return 0;
                    }
                    if (split3.length == 1) {
                        return -1;
                    }
                    if (split4.length == 1) {
                        return 1;
                    }
                    return ((Integer.parseInt(split3[1]) - Integer.parseInt(split4[1])));

                } else if (split3[0].substring(0, 1).equals("r")) {
                    //rc.0.1
                    if (split3.length == 1 && split4.length == 1) {
                        return 0;
                    }
                    if (split3.length == 1) {
                        return -1;
                    }
                    if (split4.length == 1) {
                        return 1;
                    }
                    return ((Integer.parseInt(split3[1]) - Integer.parseInt(split4[1])));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the suffix starts with a letter other than a, b or r, or after a caught
        // exception.
        return -1;

    }

    /*
     * 判断是否屏幕是是否亮屏
     * @param context
     */
    public static boolean isScreenOff(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // isInteractive is true while the device is awake for interaction, so the result is
        // inverted to report screen-off.
        boolean b = pm.isInteractive();
        L.d("屏幕亮否：" + b);
        return !b;
    }

    /**
     * 比较 模糊匹配
     *
     * @param orgin
     * @param target
     * @return
     */
    public static boolean compareTextVague(String orgin, String target) {
        // Matches when the lower-cased target is a substring of the lower-cased origin or of its
        // PinYinUtil pinyin form. An empty target matches any non-null origin, since every string
        // contains "".
        String origin = orgin;
        String pinyin = origin;
        if (!TextUtils.isEmpty(origin)) {
            origin = origin.toLowerCase();
            pinyin = PinYinUtil.getPingYin(origin);
        }
        if (!TextUtils.isEmpty(target)) {
            target = target.toLowerCase();
        }
        return origin.contains(target) || pinyin.contains(target);
    }

    public static boolean isBlackTheme(Context context) {
        // True when the night bit of the current configuration's uiMode is set.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_YES) != 0;
    }

    /**
     * 根据文件扩展名获取文件类型色值
     */
    @ColorRes
    @SuppressLint("DefaultLocale")
    public static int getFileTypeColorRes(String nameOrExtension) {
        // Empty input gets the default color. Input containing a dot is treated as a file name and
        // passed to FileUtil.getFileExtension; input without a dot is used as the extension
        // itself, so "docx" maps directly.
        if (TextUtils.isEmpty(nameOrExtension)) return R.color.file_color_default;
        String extension = nameOrExtension;
        if (nameOrExtension.contains(".")) extension = FileUtil.getFileExtension(nameOrExtension);
        // Match ignores case, so "DOCX" gets the doc color.
        switch (extension.toLowerCase()) {
            case "doc":
            case "docx":
                return R.color.file_color_doc;
            case "ppt":
            case "pptx":
                return R.color.file_color_ppt;
            case "xls":
            case "xlsx":
                return R.color.file_color_excel;
            case "pps":
                return R.color.file_color_pps;
            case "pdf":
                return R.color.file_color_pdf;
            case "dot":
                return R.color.file_color_dot;
            case "zip":
                return R.color.file_color_zip;
            case "rar":
                return R.color.file_color_rar;
            case "psd":
                return R.color.file_color_psd;
            case "ai":
                return R.color.file_color_ai;
            case "mmap":
                return R.color.file_color_mmap;
            case "xmind":
                return R.color.file_color_xmind;
            case "vsd":
                return R.color.file_color_vsd;
            case "url":
            case "link":
                return R.color.file_color_link;
            case "txt":
            case "cs":
            case "md":
            case "asp":
            case "cmd":
            case "css":
            case "csx":
            case "jsp":
            case "php":
            case "pod":
            case "sql":
            case "aspx":
            case "java":
            case "json":
            case "con-fig":
                return R.color.file_color_txt;
            // Any extension not listed above gets the default color.
            default:
                return R.color.file_color_default;
        }
    }

}
