/*
 * Contract for the package lookups, HR version check and public-media saving and scanning that
 * AppUtilImpl implements.
 */
package com.lorbedor.presentation.util.app;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public interface IAppUtil {
    boolean checkHrVersionBelow1200();
    boolean checkAppInstalled(String uri);
    Uri saveFileToPublicDirectory(Context context, File file,
                                  @AppUtilImpl.FilePublicType int type);
    void notifyMediaToScan(Context context, String path);
}
