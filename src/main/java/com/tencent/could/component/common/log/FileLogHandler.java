package com.tencent.could.component.common.log;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 在日志线程上把 LogEntry 写入日志目录的当天文件, 写完后放回 LogEntryPool
 */
public class FileLogHandler extends Handler {

    private static final int MSG_LOG = 1;

    private final LogConfig mConfig;

    private final LogWriter mWriter;

    private final SimpleDateFormat mTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    public FileLogHandler(Looper looper, LogConfig config, Context context) {
        super(looper);
        mConfig = config;
        mWriter = new LogWriter(context);
    }

    public void postLog(LogEntry entry) {
        sendMessage(obtainMessage(MSG_LOG, entry));
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != MSG_LOG || !(msg.obj instanceof LogEntry)) {
            return;
        }
        LogEntry entry = (LogEntry) msg.obj;
        if (!mWriter.isReady() && !mWriter.open(mConfig.isVerbose(), mConfig.getFolderName(), mConfig.getFileName())) {
            Log.e("FileLogHandler", "log file can not be opened");
        } else {
            mWriter.write(format(entry));
        }
        LogEntryPool.getInstance().recycle(entry);
    }

    private String format(LogEntry entry) {
        return mTimeFormat.format(new Date(entry.getTimestamp())) + " " + entry.getPackageName() + " "
                + entry.getThreadInfo() + " " + levelName(entry.getLevel()) + "/" + entry.getTag() + ": "
                + entry.getMessage();
    }

    private static String levelName(int level) {
        switch (level) {
            case Log.VERBOSE:
                return "V";
            case Log.DEBUG:
                return "D";
            case Log.INFO:
                return "I";
            case Log.WARN:
                return "W";
            case Log.ERROR:
                return "E";
            default:
                return "A";
        }
    }
}
