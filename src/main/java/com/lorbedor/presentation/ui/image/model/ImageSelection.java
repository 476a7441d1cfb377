/*
 * Value holder for a picked image path plus an origin-file flag, with equality based on the path
 * alone.
 */
package com.lorbedor.presentation.ui.image.model;

import android.text.TextUtils;

public class ImageSelection {
    public final String filePath;
    public final boolean isOriginFile;

    public ImageSelection(String filePath, boolean isOriginFile) {
        this.filePath = filePath;
        this.isOriginFile = isOriginFile;
    }

    @Override
    public boolean equals(Object o) {
        // isOriginFile is ignored here, and a null or empty filePath matches nothing, not even
        // itself.
        return o != null
                && (o instanceof ImageSelection)
                && !TextUtils.isEmpty(filePath)
                && TextUtils.equals(filePath, ((ImageSelection) o).filePath);
    }

    @Override
    public int hashCode() {
        return filePath == null ? 0 : filePath.hashCode();
    }
}
