package com.tencent.scanlib.util;

/**
 * 最近一帧的解码结果数据
 */
public class ResultCache {

    private byte[] result;

    private static final class Holder {
        private static final ResultCache INSTANCE = new ResultCache();
    }

    public static ResultCache getInstance() {
        return Holder.INSTANCE;
    }

    private ResultCache() {
    }

    public synchronized void setResult(byte[] result) {
        this.result = result;
    }

    public synchronized byte[] getResult() {
        return result;
    }
}
