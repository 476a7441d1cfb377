/*
 * Writes lines to a per-day log file in a folder, through an append-mode BufferedWriter. open
 * builds the name "<prefix>-yyyy-MM-dd.ailog", creates the folder and file when needed, and
 * replaces any earlier writer. write appends one line and flushes it. close releases the writer
 * and clears the file. isReady tells whether a writer exists and its file is still on disk.
 */
package com.tencent.could.component.common.log;

import android.content.Context;
import android.util.Log;

import com.tencent.could.component.common.utils.PermissionChecker;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogWriter {
    private BufferedWriter writer;
    private File logFile;
    private WeakReference<Context> contextRef;

    public LogWriter(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * Formats in the default time zone, so the file name changes at local midnight.
     * SimpleDateFormat is not thread-safe, and creating one per call keeps this method free of
     * shared formatter state.
     */
    private String currentDateString() {
        long timeStamp = System.currentTimeMillis();
        String sd = new SimpleDateFormat("yyyy-MM-dd").format(new Date(timeStamp));
        return sd;
    }

    /**
     * writer is tested first, so logFile is read only when a successful open has set both.
     */
    public boolean isReady() {
        return writer != null && logFile.exists();
    }

    /**
     * Returns false for a missing permission (checked only when isVerbose is true), a failure to
     * create the file, or a failure to create the writer. The last two cases also call close.
     * Example: fileName "aiLog" gives "aiLog-<yyyy-MM-dd>.ailog" inside folderPath.
     */
    public boolean open(boolean isVerbose, String folderPath, String fileName) {
        if (contextRef == null) {
            Log.e("LogWriter", "contextReference is null");
            return false;
        }

        if (isVerbose && !PermissionChecker.hasStoragePermission(contextRef.get())) {
            Log.e("LogWriter", "no write file permission! ");
            return false;
        }

        String filename = fileName + "-" + currentDateString() + ".ailog";
        logFile = new File(folderPath, filename);
        if (!logFile.exists()) {
            try {
                File file = new File(folderPath);
                // A failed mkdirs is only logged. createNewFile then throws IOException because
                // the parent is missing, and the catch below handles it.
                if (!file.exists()) {
                    boolean success = file.mkdirs();
                    if (!success) {
                        Log.e("LogWriter", "create log dir error! dir: " + folderPath);
                    }
                }
                logFile.createNewFile();
            } catch (IOException e) {
                Log.e("LogWriter", "create log file error! e: " + e.getMessage());
                close();
                return false;
            }
        }

        if (writer != null) {
            try {
                writer.close();
            } catch (IOException e) {
                Log.e("LogWriter", "close writer fail! e: " + e.getMessage());
            }
            writer = null;
        }

        try {
            // Append mode, so reopening on the same day continues the existing file. A writer from
            // an earlier open is closed before being replaced.
            writer = new BufferedWriter(new FileWriter(logFile, true));
            return true;
        } catch (IOException e) {
            Log.e("LogWriter", "create writer error! e: " + e.getMessage());
            close();
            return false;
        }
    }

    public void write(String msg) {
        if (writer == null) {
            return;
        }

        try {
            writer.write(msg);
            writer.newLine();
            // Flushing after every line puts each message into the file at once, at the cost of a
            // disk write per call. An IOException is logged and that line is lost.
            writer.flush();
        } catch (IOException e) {
            Log.e("LogWriter", "writer not work e: " + e.getMessage());
        }

    }

    public void close() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException e) {
                Log.e("LogWriter", "close writer fail! e: " + e.getMessage());
            }
        }
        writer = null;
        logFile = null;
    }

}
