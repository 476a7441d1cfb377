/*
 * Mutable record of one log line: level, timestamp, tag, message, thread info and package name.
 * The constructor stamps the current time, and the setters let a reused instance be refilled.
 * reset returns every field to VERBOSE, zero or an empty string.
 */
package com.tencent.could.component.common.log;

import android.util.Log;

public class LogEntry {
    private int level;
    private long timestamp;
    private String tag;
    private String packageName;
    private String threadInfo;
    private String message;

    public LogEntry(int level, String tag, String msg) {
        this.level = level;
        timestamp = System.currentTimeMillis();
        this.tag = tag;
        this.message = msg;
    }

    /**
     * Stored as "pid-tid"; for example, 4321 and 17 become "4321-17".
     */
    public void setThreadInfo(int pid, long tid) {
        threadInfo = pid + "-" + tid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getLevel() {
        return level;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getMessage() {
        return message;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getThreadInfo() {
        return threadInfo;
    }

    public String getTag() {
        return tag;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Clears all six fields so that an entry handed out again carries no leftover data.
     */
    public void reset() {
        level = Log.VERBOSE;
        timestamp = 0L;
        tag = "";
        message = "";
        threadInfo = "";
        packageName = "";
    }
}
