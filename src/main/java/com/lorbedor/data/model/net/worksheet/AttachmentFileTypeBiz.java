/*
 * Static lists of upper-case file extensions that attachment controls accept, grouped as image,
 * audio and video, plus a combined list built from the three.
 */
package com.lorbedor.data.model.net.worksheet;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 附件控件支持上传的文件类型
 */
public class AttachmentFileTypeBiz {

    /**
     * 图片支持 WEBP HEIC
     */
    public static final ArrayList<String> ImageTypeList = new ArrayList<>(Arrays.asList(
            "JPG", "JPEG", "PNG", "GIF", "WEBP", "TIFF", "BMP", "HEIC"));


    /**
     * 音频<br>
     * WAV FLAC APE ALAC WACPACK<br>
     * MP3 AAC OGG VORBIS OPUS<br>
     * AU MMF AIF<br>
     */
    public static final ArrayList<String> AudioTypeList = new ArrayList<>(Arrays.asList(
            "WAV", "FLAC", "APE", "ALAC", "WACPACK",
            "MP3", "AAC", "OGG", "VORBIS", "OPUS",
            "AU", "MMF", "AIF"));


    /**
     * 视频<br>
     * MP4，AVI，MOV，WMV，MKV，FKV，F4V，SWF，RMVB，MPG
     */
    public static final ArrayList<String> VideoTypeList = new ArrayList<>(Arrays.asList(
            "MP4", "AVI", "MOV", "WMV",
            "MKV", "FKV", "F4V", "SWF", "RMVB", "MPG"));

    /**
     * 文档类型，包含图片、音频和视频格式
     */
    public static final ArrayList<String> DocumentTypeList = new ArrayList<String>() {{
        // The anonymous ArrayList subclass fills itself in an instance initializer; static fields
        // initialize in textual order, so the three lists above already exist here. addAll copies
        // their 8, 13 and 10 entries, 31 in all, and later edits to those lists do not reach this
        // one.
        addAll(ImageTypeList);
        addAll(AudioTypeList);
        addAll(VideoTypeList);
    }};
}
