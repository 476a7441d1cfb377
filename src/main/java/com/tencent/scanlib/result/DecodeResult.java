package com.tencent.scanlib.result;

/**
 * 一帧的解码状态: 建议的缩放倍率与识别到的码数
 */
public class DecodeResult {

    private final Object zoom;

    private final Object state;

    public DecodeResult(Float zoom, int count) {
        this.zoom = zoom;
        this.state = count;
    }

    /**
     * 建议的缩放倍率 (Float), 没有建议时为 null
     */
    public Object getZoom() {
        return zoom;
    }

    /**
     * 识别到的码数 (Integer)
     */
    public Object getState() {
        return state;
    }
}
