/*
 * Carries a list of selected PreviewImage objects and hands the target class and activity tag to
 * CheckableEvent's constructor. The list reference is stored as given, not copied.
 */
package com.lorbedor.presentation.ui.preview.event;

import com.lorbedor.presentation.eventbus.events.CheckableEvent;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import java.util.ArrayList;

public class EventImagePreviewSelection extends CheckableEvent {
    public ArrayList<PreviewImage> mImages;

    public EventImagePreviewSelection(Class target, String targetActivityTag, ArrayList<PreviewImage> selectImages) {
        super(target, targetActivityTag);
        this.mImages = selectImages;
    }
}
