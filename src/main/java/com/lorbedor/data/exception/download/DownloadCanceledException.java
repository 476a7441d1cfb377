package com.lorbedor.data.exception.download;

/**
 * A download that was cancelled before it finished.
 */
public class DownloadCanceledException extends Exception {

    public DownloadCanceledException() {
        super("download canceled");
    }
}
