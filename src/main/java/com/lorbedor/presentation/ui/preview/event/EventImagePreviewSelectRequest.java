/*
 * Wraps a list of PreviewImage objects. The final field keeps the reference it was given, so later
 * changes to that list show through.
 */
package com.lorbedor.presentation.ui.preview.event;

import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import java.util.ArrayList;

public class EventImagePreviewSelectRequest {
    public final ArrayList<PreviewImage> mImages;

    public EventImagePreviewSelectRequest(ArrayList<PreviewImage> images) {
        mImages = images;
    }
}
