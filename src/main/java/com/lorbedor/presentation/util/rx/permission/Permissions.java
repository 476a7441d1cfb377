package com.lorbedor.presentation.util.rx.permission;

/**
 * Groups of permissions asked for together.
 */
public class Permissions {
    /** Reading and writing shared storage. */
    public static final String[] EXTERNAL = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /** What stands for {@link #EXTERNAL} from Android 13: reading the shared media. */
    public static final String[] NEWEXTERNAL = {
            "android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_AUDIO"
    };

    private Permissions() {
    }
}
