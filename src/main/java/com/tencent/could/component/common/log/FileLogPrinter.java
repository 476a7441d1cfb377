/*
 * Log backend that echoes calls to logcat and queues them for file writing on a dedicated
 * HandlerThread. The constructor records the process id and package name and then calls init. init
 * starts the thread, builds a FileLogHandler on its looper, and launches a background sweep that
 * deletes old files in the log folder. Each println filters by the file flag and the minimum
 * level, prints to logcat if console output is on, then fills a LogEntry and posts it to the
 * handler.
 */
package com.tencent.could.component.common.log;

import android.content.Context;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.could.component.common.utils.PermissionChecker;
import com.tencent.could.component.common.utils.TaskExecutor;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class FileLogPrinter implements AiLogBackend {
    private WeakReference<Context> contextRef;
    private LogConfig config;
    private FileLogHandler handler;
    private HandlerThread thread;
    private String packageName;
    private int pid;

    public FileLogPrinter(Context context, LogConfig config) {
        this.config = config;
        pid = android.os.Process.myPid();
        packageName = context.getPackageName();
        contextRef = new WeakReference<>(context);
        init(context);
    }

    /**
     * The file flag gates everything here: with file logging disabled, nothing reaches logcat
     * either, even if console output is enabled. Example: Log.DEBUG (3) against a configured level
     * of Log.INFO (4) returns before any output.
     */
    public void println(int level, String tag, String msg) {
        if (!config.isFileEnabled()) {
            // disabled file log
            return;
        }

        if (level < config.getLevel()) {
            // level below the configured minimum
            return;
        }

        if (config.isConsoleEnabled()) {
            printToLogcat(level, tag, msg);
        }

        enqueue(createEntry(level, tag, msg));
    }

    @Override
    public void debug(String tag, String msg) {
        println(Log.DEBUG, tag, msg);
    }

    @Override
    public void info(String tag, String msg) {
        println(Log.INFO, tag, msg);
    }

    /**
     * Maps Android priority constants to the matching Log method. Any other value is printed at
     * error level with a note that the level is unknown.
     */
    private void printToLogcat(int level, String tag, String msg) {
        switch (level) {
            case Log.DEBUG:
                Log.d(tag, msg);
                break;
            case Log.INFO:
                Log.i(tag, msg);
                break;
            case Log.ERROR:
                Log.e(tag, msg);
                break;
            case Log.WARN:
                Log.w(tag, msg);
                break;
            case Log.ASSERT:
                Log.wtf(tag, msg);
                break;
            case Log.VERBOSE:
                Log.v(tag, msg);
                break;
            default:
                Log.e(tag, "do not know logLevel ！ msg: " + msg);
                break;
        }
    }

    /**
     * Must complete before println can queue anything, since enqueue drops entries while handler
     * is null; the constructor calls it.
     */
    public void init(Context context) {
        thread = new HandlerThread("FileLogThread");
        thread.start();
        handler = new FileLogHandler(thread.getLooper(), config, context);
        // The cleanup runs asynchronously and may overlap the first writes.
        checkLogFolder(config.getFolderName());
    }

    /**
     * Entries are dropped silently while no handler exists.
     */
    private void enqueue(LogEntry entry) {
        if (handler != null) {
            handler.postLog(entry);
        }
    }

    /**
     * A pooled entry gets all six fields overwritten, including a fresh timestamp, so nothing
     * carries over from its earlier use. A null from the pool falls back to a new entry. The
     * thread id is the caller's, not the writer thread's: pid 4321 and thread 17 give "4321-17".
     */
    private LogEntry createEntry(int level, String tag, String msg) {
        LogEntry entry = LogEntryPool.getInstance().obtain();
        if (entry == null) {
            entry = new LogEntry(level, tag, msg);
        } else {
            entry.setTimestamp(System.currentTimeMillis());
            entry.setLevel(level);
            entry.setTag(tag);
            entry.setMessage(msg);
        }
        long tid = Thread.currentThread().getId();
        entry.setThreadInfo(pid, tid);
        entry.setPackageName(packageName);
        return entry;
    }

    /**
     * Runs on TaskExecutor and checks only the top level of the folder, skipping subdirectories. A
     * null or empty listing, as for a missing or unreadable folder, ends the task quietly. The
     * permission check applies only when verbose is set.
     */
    private void checkLogFolder(final String logFolderPath) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (contextRef == null) {
                    return;
                }
                if (config.isVerbose() && !PermissionChecker.hasStoragePermission(contextRef.get())) {
                    Log.e("FilePrinter", "Do not have permission to check local file!");
                    return;
                }
                if (TextUtils.isEmpty(logFolderPath)) {
                    Log.e("FilePrinter", "logFolderPath is empty!");
                    return;
                }
                File file = new File(logFolderPath);
                File[] files = file.listFiles();
                if (files == null || files.length == 0) {
                    return;
                }
                for (File fileItem : files) {
                    if (!fileItem.isDirectory()) {
                        {
                            try {
                                deleteIfExpired(fileItem);
                            } catch (IOException e) {
                                Log.e("FilePrinter", "readAnCheckLocalFile error : " + e.getMessage());
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * The cutoff is now minus retentionPeriod. With the three-day default, a file last modified
     * four days ago is deleted and one from yesterday is kept. A failed delete is logged rather
     * than thrown; getCanonicalPath may throw IOException, which the caller catches.
     */
    private void deleteIfExpired(File file) throws IOException {
        if (file == null) {
            Log.e("FilePrinter", "readAnCheckLocalFile is null");
            return;
        }

        long timestamp = System.currentTimeMillis() - config.getRetentionPeriod();
        if (file.lastModified() < timestamp) {
            boolean delete = file.delete();
            if (!delete) {
                Log.e("FilePrinter", "delete file error : path " + file.getCanonicalPath());
            }
        }
    }
}
