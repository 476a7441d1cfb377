/*
 * Carries one PreviewImage with its int position, and passes the target class and activity tag to
 * CheckableEvent's constructor.
 */
package com.lorbedor.presentation.ui.preview.event;

import com.lorbedor.presentation.eventbus.events.CheckableEvent;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;

public class ImageAlbumSelectEvent extends CheckableEvent {
    public PreviewImage mImage;
    public int mPosition;

    public ImageAlbumSelectEvent(Class target, String targetActivityTag, PreviewImage image, int position) {
        super(target, targetActivityTag);
        this.mImage = image;
        this.mPosition = position;
    }
}
