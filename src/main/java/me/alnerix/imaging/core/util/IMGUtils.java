package me.alnerix.imaging.core.util;

/**
 * 图片编辑工具
 */
public class IMGUtils {

    /**
     * 不大于 rawSampleSize 的 2 的幂, 至少为 1
     */
    public static int inSampleSize(int rawSampleSize) {
        int raw = rawSampleSize;
        int ans = 1;
        while (raw > 1) {
            ans <<= 1;
            raw >>= 1;
        }
        return ans;
    }
}
