/*
 * Immutable snapshot that a download emits: bytes written so far, total expected bytes, and
 * completion and pause flags. A new instance is created for every update instead of mutating a
 * shared one.
 */
package com.lorbedor.data.repository.download;

/**
 * 描述　下载过程、完成、或者中断信号都通过 Progress
 */
public class Progress {
    private long progress;
    private long totalLength;
    private boolean isComplete;
    private boolean isPause;

    /**
     * progress and totalLength are byte counts. A finished download is emitted with progress equal
     * to totalLength and isComplete true.
     */
    public Progress(long progress, long totalLength, boolean isComplete, boolean isPause) {
        this.progress = progress;
        this.totalLength = totalLength;
        this.isComplete = isComplete;
        this.isPause = isPause;
    }

    public long getProgress() {
        return progress;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public boolean isPause() {
        return isPause;
    }

    @Override
    public String toString() {
        return "Progress{" +
                "progress=" + progress +
                ", totalLength=" + totalLength +
                ", isComplete=" + isComplete +
                ", isPause=" + isPause +
                '}';
    }
}
