/*
 * Collects device and platform facts on Android: memory, storage, CPU, telephony identifiers,
 * volume, permissions, camera and the vendor ROM family. The size queries share
 * ARRAY_BASE_DIVIDEND, indexed by a Format constant, to turn byte counts into B, KB, MB or GB as
 * floats. All ROM checks go through getValueByKey, which reads system properties by reflection and
 * reports UNKNOWN when a property cannot be read. getOS, isUniversalVersion and getPushRomName
 * then compare several property keys in a fixed order. getOS also persists its answer in default
 * SharedPreferences, held in a static field, so later calls return the stored value instead of
 * probing again.
 */
package com.dalteza.utils;

import android.Manifest.permission;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.StringDef;
import androidx.core.content.ContextCompat;

import com.dalteza.assist.L;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 获取各种系统信息的工具类
 */

public class SystemUtil {

    /**
     * Set lazily by getOS from the first Context passed in and kept for the life of the process;
     * no other method reads it.
     */
    private static SharedPreferences mPreferenceManager;

    private static final float KB_DIVIDER_BASE = 1024;

    private static final float MB_DIVIDER_BASE = KB_DIVIDER_BASE * KB_DIVIDER_BASE;

    private static final float GB_DIVIDER_BASE = MB_DIVIDER_BASE * KB_DIVIDER_BASE;

    /**
     * Divisor table indexed by Format: B=0 → 1, KB=1 → 1024, MB=2 → 1048576, GB=3 → 1073741824. A
     * format outside 0..3 throws ArrayIndexOutOfBoundsException in every method that indexes it.
     */
    private static final float[] ARRAY_BASE_DIVIDEND
            = {1.0f, KB_DIVIDER_BASE, MB_DIVIDER_BASE, GB_DIVIDER_BASE};

    /**
     * Both sides are lower-cased before comparing, so a display id such as "Flyme 8.0" or "FLYME"
     * matches in getOS, isUniversalVersion and getPushRomName.
     */
    private static final String VALUE_FLYAME_DISPLAY_ID_PREFIX = "Flyme";

    /**
     * 小米操作系统版本号
     */
    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";

    /**
     * 小米操作系统版本名
     */
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";

    /**
     * 华为操作系统版本号
     */
    private static final String KEY_HUAWEI_VERSIOIN_CODE = "ro.build.hw_emui_api_level";

    /**
     * 华为操作系统版本名
     */
    private static final String KEY_HUAWEI_VERSIOIN_NAME = "ro.build.version.emui";

    /**
     * 魅族操作系统中flyme版本标示
     */
    private static final String KEY_FLYME_SETUP_WIZARD = "ro.meizu.setupwizard.flyme";

    /**
     * 魅族操作系统中flyme版本标示
     */
    private static final String KEY_FLYME_PUBLISHED = "ro.flyme.published";

    /**
     * 魅族操作系统版本号key
     */
    private static final String KEY_DISPLAY_ID = "ro.build.display.id";

    /**
     * 锤子版本号key
     */
    private static final String KEY_SMARTISAN_VERSION_CODE = "ro.smartisan.version";

    /**
     * VIVO版本号key
     */
    private static final String KEY_VIVO_VERSION_CODE = "ro.vivo.os.version";

    /**
     * OPPO版本号key
     */
    private static final String KEY_OPPO_VERSION_CODE = "ro.build.version.opporom";

    /**
     * 通用value
     */
    public static final String UNKNOWN = "unknown";

    /**
     * 系统运行内存信息文件路径
     */
    private static final String SYSTEM_RAM_INFO_FILE = "/proc/meminfo";

    /**
     * Cpu信息文件
     */
    private static final String CPU_INFO = "/proc/cpuinfo";

    /**
     * SP中存储操作系统类型的key
     */
    private static final String KEY_OPERATING_SYSTEM = "operation_system";

    /**
     * 操作系统（ROM）类型
     */
    @StringDef({
            OS.MIUI, OS.EMUI, OS.FLYME, OS.UNKNOWN, OS.VIVO, OS.SMARTISAN, OS.OPPO
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface OS {
        // OS.UNKNOWN has the same text as the outer UNKNOWN, so methods that start from UNKNOWN
        // and find no match still return a legal @OS value.
        String MIUI = "miui";
        String EMUI = "emui";
        String FLYME = "flyme";
        String VIVO = "vivo";
        String SMARTISAN = "smartisan";
        String OPPO = "oppo";
        String UNKNOWN = "unknown";
    }

    /**
     * 单位
     * B KB MB GB
     */
    public static final class Format {
        /**
         * Each value is an index into ARRAY_BASE_DIVIDEND, not a multiplier.
         */
        public static final int B = 0;
        public static final int KB = 1;
        public static final int MB = 2;
        public static final int GB = 3;
    }

    /**
     * get the total memory
     *
     * @param format Format
     * @return the specific format unit of total memory,
     * if return value is 0 then means failed.
     */
    public static float getTotalMemory(int format) {
        // Stays 0 if the file cannot be read, which is how callers detect failure.
        long totalMemory = 0;
        try {
            FileReader localFileReader = new FileReader(SYSTEM_RAM_INFO_FILE);
            BufferedReader localBufferedReader = new BufferedReader(localFileReader, 8192);
            String secondLine = localBufferedReader.readLine();
            // first line looks like "MemTotal: 1024 kB"
            totalMemory = Integer.valueOf(secondLine.split("\\s+")[1]).intValue() * 1024L;
            localBufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A failed read leaves 0, which divides to 0 in every unit.
        return totalMemory / ARRAY_BASE_DIVIDEND[format];
    }

    /**
     * get the available memory
     *
     * @return the specific format unit of available memory,
     * if return value is 0 then means failed.
     */
    public static float getAvailableMemory(Context pContext, int format) {

        ActivityManager localActivityManager
                = (ActivityManager) pContext.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();

        localActivityManager.getMemoryInfo(memoryInfo);
        // availMem is a byte count, so the same divisor table applies as in getTotalMemory.
        return memoryInfo.availMem / ARRAY_BASE_DIVIDEND[format];
    }

    /**
     * get android version
     *
     * @return current System android version value
     */
    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * get mobile phone imei
     *
     * @param pContext Context
     * @return current device imei value,"-1" as default
     */
    public static String getIMEI(Context pContext) {
        String deviceId;
        // From API 29 only the Settings.Secure ANDROID_ID is used; that path makes no telephony
        // call and no permission check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            deviceId = Settings.Secure.getString(pContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            TelephonyManager tm = (TelephonyManager) pContext.getSystemService(Context.TELEPHONY_SERVICE);

            // The runtime permission check is made only from API 23; without READ_PHONE_STATE the
            // method returns "-1" before reading any identifier.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && pContext.checkSelfPermission(permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "-1";
            }

            // getDeviceId acts as a presence test: when non-null, API 26 and above read getImei
            // and older levels keep getDeviceId; a null result falls back to ANDROID_ID.
            if (tm.getDeviceId() != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    deviceId = tm.getImei();
                } else {
                    deviceId = tm.getDeviceId();
                }
            } else {
                deviceId = Settings.Secure.getString(pContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }
        L.d("deviceId", deviceId);
        return deviceId;
    }

    /**
     * Returns the raw property text on success, which may be empty; isUniversalVersion and
     * getPushRomName therefore test some keys for emptiness as well as for UNKNOWN, while getOS
     * tests only UNKNOWN.
     */
    public static String getValueByKey(String key) {
        String value;
        try {
            Class props = Build.class;
            // Reads a system property through the hidden Build.getString(String) by reflection, so
            // it depends on that private method existing on the running platform. Any reflection
            // failure yields UNKNOWN, which callers compare against to mean "property absent".
            Method get = props.getDeclaredMethod("getString", String.class);
            get.setAccessible(true);
            value = (String) get.invoke(new Build(), key);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return UNKNOWN;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            return UNKNOWN;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return UNKNOWN;
        }
        return value;
    }

    /**
     * get mobile phone imsi
     *
     * @param pContext Context
     * @return current device imsi value,"-1" as default
     */
    public static String getIMSI(Context pContext) {
        // "-1" is returned when READ_PHONE_STATE is missing; otherwise getSubscriberId's result is
        // passed through as is, so callers such as getCarriers must handle null.
        String value = "-1";
        if (hasPermission(pContext, permission.READ_PHONE_STATE)) {
            TelephonyManager localTelephonyManager = (TelephonyManager)
                    pContext.getSystemService(Context.TELEPHONY_SERVICE);

            value = localTelephonyManager.getSubscriberId();
        }
        return value;
    }

    /**
     * 获取MAC地址(有的手机会获取不到)
     */
    public static String getMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        // A null address becomes an empty string, so callers get "" rather than null when the MAC
        // cannot be read.
        if (info.getMacAddress() != null) {
            return info.getMacAddress();
        } else {
            return "";
        }
    }

    /**
     * get available external storage size
     *
     * @return the specific format unit of available external storage memory,
     * if return 0 then means failed.
     */
    public static float getAvailableExternalStorageSize(int format) {
        // An unmounted volume returns 0, the same value as a mounted volume with no free space.
        if (externalMemoryAvailable()) {
            File localFile = Environment.getExternalStorageDirectory();
            StatFs localStatFs = new StatFs(localFile.getPath());
            long blockSize = localStatFs.getBlockSizeLong();
            long availableBlocks = localStatFs.getAvailableBlocksLong();
            // The block product is a long byte count before the float division; e.g. 4096 *
            // 1000000 = 4096000000 bytes, which with Format.GB gives about 3.81.
            return blockSize * availableBlocks / ARRAY_BASE_DIVIDEND[format];
        } else {
            return 0;
        }
    }

    /**
     * get available storage size in the given path
     *
     * @return the unit byte of available storage memory,
     * if return 0 then means failed.
     */
    public static long getAvailableSizeInCurrentPath(String dirPath){
        long blockSize = 0;
        long availCount = 0;
        // Any exception while building StatFs, such as a path it rejects, yields 0, so 0 means
        // either failure or no free space.
        try {
            File file = new File(dirPath);
            StatFs stats = new StatFs(file.getPath());
            blockSize = stats.getBlockSizeLong();
            availCount = stats.getAvailableBlocksLong();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return blockSize * availCount;
    }

    /**
     * get total external storage size
     *
     * @return the unit byte of total external storage memory,
     * if return -1 then means failed.
     */
    public static long getTotalExternalStorageSize() {
        long size = 0;
        if (externalMemoryAvailable()) {
            File localFile = Environment.getExternalStorageDirectory();
            StatFs localStatFs = new StatFs(localFile.getPath());
            // getBlockSize and getBlockCount return int, but widening both to long before
            // multiplying keeps the byte count from overflowing int on volumes above 2 GiB.
            long blockSize = localStatFs.getBlockSize();
            long blockCount = localStatFs.getBlockCount();

            // -1 signals unmounted storage.
            size = blockSize * blockCount;
        } else {
            size = -1;
        }
        return size;
    }

    /**
     * get total external storage size
     *
     * @return the specific format unit of total external storage memory,
     * if return 0 then means failed.
     */
    public static float getTotalExternalStorageSize(int format) {
        // Unlike the no-argument overload, an unmounted volume gives 0 here rather than -1.
        float size = 0;
        if (externalMemoryAvailable()) {
            File localFile = Environment.getExternalStorageDirectory();
            StatFs localStatFs = new StatFs(localFile.getPath());
            long blockSize = localStatFs.getBlockSize();
            long blockCount = localStatFs.getBlockCount();

            size = blockSize * blockCount / ARRAY_BASE_DIVIDEND[format];
        } else {
            size = 0;
        }
        return size;
    }

    /**
     * verify external storage state
     *
     * @return verify result
     */
    public static boolean externalMemoryAvailable() {
        // Only MEDIA_MOUNTED counts; a read-only mount and every other state make the storage
        // methods report their failure value.
        return android.os.Environment.getExternalStorageState()
                .equals(android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * @return current cpu type
     */
    public static String getCPUName() {
        try (FileReader fr = new FileReader(CPU_INFO);
             BufferedReader br = new BufferedReader(fr)) {
            // The first line of /proc/cpuinfo is used unless it only holds the processor index;
            // then the "Hardware" or "model name" line is used.
            String line = br.readLine();
            // The limit of 2 keeps any later colons inside the value; e.g. "model name\t: X: Y"
            // gives the key "model name" after trimming and the value "X: Y".
            String[] parts = line.split(":\\s+", 2);
            // When the first key is anything other than processor, its value is returned at once,
            // whatever that key is.
            if (!"processor".equals(parts[0].trim())) {
                return parts[1];
            }
            while ((line = br.readLine()) != null) {
                parts = line.split(":\\s+", 2);
                String key = parts[0].trim();
                // Lines without the separator, such as blank lines between processor blocks, split
                // into one part and are skipped by the length check.
                if (parts.length == 2 && ("Hardware".equals(key) || "model name".equals(key))) {
                    return parts[1];
                }
            }
            // null means neither key appeared before the end of the file.
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @return brand of device
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * @return current device model name
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * @param pContext Context
     * @return current System voice value
     */
    public static int getCurrentSystemVolume(Context pContext) {
        AudioManager am = (AudioManager) pContext.getSystemService(Context.AUDIO_SERVICE);
        // Returns a step index between 0 and getMaxSystemVolume; e.g. 5 of 7 is about 71% of full
        // volume.
        return am.getStreamVolume(AudioManager.STREAM_SYSTEM);
    }

    /**
     * @param pContext Context
     * @return max System voice value
     */
    public static int getMaxSystemVolume(Context pContext) {
        AudioManager am = (AudioManager) pContext.getSystemService(Context.AUDIO_SERVICE);
        return am.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
    }

    /**
     * get current phone number
     *
     * @param pContext Context
     * @return current device phone value,"-1" as default
     */
    public static String getPhoneNumber(Context pContext) {

        // Three outcomes: "-1" without READ_PHONE_STATE, "" when the line number is null or empty,
        // otherwise the number itself.
        String value = "-1";
        if (hasPermission(pContext, permission.READ_PHONE_STATE)) {
            TelephonyManager tm = (TelephonyManager) pContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (!TextUtils.isEmpty(tm.getLine1Number())) {
                value = tm.getLine1Number();
            } else {
                value = "";
            }
            return value;
        }
        return value;
    }

    /**
     * get current System carriers
     *
     * @param pContext Context
     * @return current device carriers,"其他" as default
     */
    public static String getCarriers(Context pContext) {
        // The default label remains when the IMSI is null, is "-1" from a missing permission, or
        // starts with any other prefix.
        String value = "其他";
        String imsi = getIMSI(pContext);
        if (imsi != null) {
            // The first five IMSI digits pick the label; 46000 and 46002 share one label.
            if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
                value = "中国移动";
            } else if (imsi.startsWith("46001")) {
                value = "中国联通";
            } else if (imsi.startsWith("46003")) {
                value = "中国电信";
            }
        }
        return value;
    }

    /**
     * verify the permission was granted or not
     *
     * @param pContext    Context
     * @param pPermission permission constants
     * @return verify result
     */
    public static boolean hasPermission(Context pContext, String pPermission) {
        // ContextCompat works on every API level, so callers need no SDK check, unlike the direct
        // Context.checkSelfPermission in getIMEI.
        return
                ContextCompat.checkSelfPermission(pContext, pPermission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * check whether device has camera
     *
     * @return whether device has camera
     */
    public static boolean hasDeviceCamera(Context pContext) {
        return pContext.getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * 系统总类，如小米、华为等
     */
    @OS
    public static String getOS(Context context) {
        // The static cache is built from the first context given and reused on every later call.
        if (mPreferenceManager == null) {
            mPreferenceManager = PreferenceManager.getDefaultSharedPreferences(context);
        }
        // Once stored, the value is returned without probing, so the answer stays fixed in the
        // app's default preferences until that key is removed.
        if (mPreferenceManager.contains(KEY_OPERATING_SYSTEM)) {
            return mPreferenceManager.getString(KEY_OPERATING_SYSTEM, UNKNOWN);
        }

        // Checks run in sequence and later matches overwrite earlier ones, so FLYME wins over EMUI
        // and EMUI over MIUI; only these three or UNKNOWN can result here.
        String osName = UNKNOWN;
        String miuiCode = getValueByKey(KEY_MIUI_VERSION_CODE);
        String miuiName = getValueByKey(KEY_MIUI_VERSION_NAME);
        // The family counts as present when either property could be read, that is, when not both
        // are UNKNOWN.
        if (!(UNKNOWN.equals(miuiCode) && UNKNOWN.equals(miuiName))) {
            osName = OS.MIUI;
        }
        String huaweiCode = getValueByKey(KEY_HUAWEI_VERSIOIN_CODE);
        String huaweiName = getValueByKey(KEY_HUAWEI_VERSIOIN_NAME);
        if (!(UNKNOWN.equals(huaweiCode) && UNKNOWN.equals(huaweiName))) {
            osName = OS.EMUI;
        }
        String meizuCode = getValueByKey(KEY_FLYME_SETUP_WIZARD);
        String meizuName = getValueByKey(KEY_FLYME_PUBLISHED);
        String displayId = getValueByKey(KEY_DISPLAY_ID);
        // && binds tighter than ||, so the display id is checked for the Flyme prefix only when it
        // was read, while either Flyme property alone is enough.
        if (!UNKNOWN.equals(meizuCode) || !UNKNOWN.equals(meizuName)
                || !UNKNOWN.equals(displayId) && displayId.toLowerCase().contains(VALUE_FLYAME_DISPLAY_ID_PREFIX.toLowerCase())) {
            osName = OS.FLYME;
        }

        // commit writes synchronously, so the stored value exists before this method returns.
        mPreferenceManager.edit().putString(KEY_OPERATING_SYSTEM, osName).commit();

        return osName;
    }

    /**
     * 是否为定制ROM
     */
    public static boolean isUniversalVersion() {
        // Returns true at the first family that matches; EMUI and OPPO keys are not consulted in
        // this method.
        String miuiCode = getValueByKey(KEY_MIUI_VERSION_CODE);
        String miuiName = getValueByKey(KEY_MIUI_VERSION_NAME);
        if (!(UNKNOWN.equals(miuiCode) && UNKNOWN.equals(miuiName))) {
            return true;
        }
        String meizuCode = getValueByKey(KEY_FLYME_SETUP_WIZARD);
        String meizuName = getValueByKey(KEY_FLYME_PUBLISHED);
        String displayId = getValueByKey(KEY_DISPLAY_ID);
        if (!UNKNOWN.equals(meizuCode) || !UNKNOWN.equals(meizuName)
                || !UNKNOWN.equals(displayId) && displayId.toLowerCase().contains(VALUE_FLYAME_DISPLAY_ID_PREFIX.toLowerCase())) {
            return true;
        }
        String vivoCode = getValueByKey(KEY_VIVO_VERSION_CODE);
        // The VIVO and Smartisan keys must be both non-empty and readable, a stricter test than
        // the one used for the MIUI and Flyme keys.
        if (!TextUtils.isEmpty(vivoCode) && !UNKNOWN.equals(vivoCode)) {
            return true;
        }
        String smartisanCode = getValueByKey(KEY_SMARTISAN_VERSION_CODE);
        if (!TextUtils.isEmpty(smartisanCode) && !UNKNOWN.equals(smartisanCode)) {
            return true;
        }
        return false;
    }

    /**
     * 获取对应的Push操作系统
     */
    @OS
    public static String getPushRomName() {
        // Same overwrite order as getOS, extended with three more families: the last of MIUI,
        // EMUI, FLYME, VIVO, SMARTISAN and OPPO that matches decides the result.
        String osName = UNKNOWN;
        String miuiCode = getValueByKey(KEY_MIUI_VERSION_CODE);
        String miuiName = getValueByKey(KEY_MIUI_VERSION_NAME);
        if (!(UNKNOWN.equals(miuiCode) && UNKNOWN.equals(miuiName))) {
            osName = OS.MIUI;
        }
        String huaweiCode = getValueByKey(KEY_HUAWEI_VERSIOIN_CODE);
        String huaweiName = getValueByKey(KEY_HUAWEI_VERSIOIN_NAME);
        if (!(UNKNOWN.equals(huaweiCode) && UNKNOWN.equals(huaweiName))) {
            osName = OS.EMUI;
        }
        String meizuCode = getValueByKey(KEY_FLYME_SETUP_WIZARD);
        String meizuName = getValueByKey(KEY_FLYME_PUBLISHED);
        String displayId = getValueByKey(KEY_DISPLAY_ID);
        if (!UNKNOWN.equals(meizuCode) || !UNKNOWN.equals(meizuName)
                || !UNKNOWN.equals(displayId) && displayId.toLowerCase().contains(VALUE_FLYAME_DISPLAY_ID_PREFIX.toLowerCase())) {
            osName = OS.FLYME;
        }
        String vivoCode = getValueByKey(KEY_VIVO_VERSION_CODE);
        if (!TextUtils.isEmpty(vivoCode) && !UNKNOWN.equals(vivoCode)) {
            osName = OS.VIVO;
        }
        String smartisanCode = getValueByKey(KEY_SMARTISAN_VERSION_CODE);
        if (!TextUtils.isEmpty(smartisanCode) && !UNKNOWN.equals(smartisanCode)) {
            osName = OS.SMARTISAN;
        }
        String oppoCode = getValueByKey(KEY_OPPO_VERSION_CODE);
        if (!TextUtils.isEmpty(oppoCode) && !UNKNOWN.equals(oppoCode)) {
            osName = OS.OPPO;
        } else {
            // no OPPO ROM version, fall back to the brand name
            oppoCode = Build.BRAND;
        }
        // When the OPPO property was read, osName is already OPPO and this is a no-op; otherwise
        // oppoCode now holds Build.BRAND, so a brand equal to the literal, ignoring case, also
        // yields OS.OPPO and overrides any earlier match.
        if (!osName.equals(OS.OPPO) && oppoCode.equalsIgnoreCase("oppo")) {
            osName = OS.OPPO;
        }
        return osName;
    }


}
