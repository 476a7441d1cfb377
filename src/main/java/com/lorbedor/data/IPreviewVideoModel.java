package com.lorbedor.data;

import com.lorbedor.data.model.IPreviewModel;

/**
 * A previewable video: its cover picture and length.
 */
public interface IPreviewVideoModel extends IPreviewModel {

    String getVideoPic();

    long getDuration();
}
