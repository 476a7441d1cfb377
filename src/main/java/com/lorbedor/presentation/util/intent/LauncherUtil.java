package com.lorbedor.presentation.util.intent;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

/**
 * Shortcuts on the home screen.
 */
public class LauncherUtil {

    private LauncherUtil() {
    }

    /**
     * Asks the launcher to pin a shortcut that opens {@code intent}, with the bitmap as its icon, or
     * the resource where there is no bitmap.
     *
     * @return whether the launcher takes pinned shortcuts
     */
    public static boolean addShortCut(Context context, String name, String id, Intent intent, int iconResId, Bitmap icon) {
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            return false;
        }
        if (intent.getAction() == null) {
            intent.setAction(Intent.ACTION_VIEW);
        }
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, id)
                .setShortLabel(name)
                .setIcon(icon != null ? IconCompat.createWithBitmap(icon) : IconCompat.createWithResource(context, iconResId))
                .setIntent(intent)
                .build();
        return ShortcutManagerCompat.requestPinShortcut(context, shortcut, null);
    }
}
