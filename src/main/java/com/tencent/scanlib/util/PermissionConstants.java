package com.tencent.scanlib.util;

import android.Manifest;

/**
 * 扫码需要的权限
 */
public class PermissionConstants {

    public static final String[] PERMISSIONS = {Manifest.permission.CAMERA};
}
