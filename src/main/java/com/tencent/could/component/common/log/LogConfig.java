/*
 * Settings for the file logger: tag, file name prefix, folder, minimum level, retention period,
 * and the console, file and verbose flags. LogConfigBuilder supplies defaults, and build copies
 * all eight values through the private constructor into an instance that offers only getters.
 * FileLogPrinter reads these values to decide what is printed, where it goes and how long files
 * are kept.
 */
package com.tencent.could.component.common.log;

import android.util.Log;

public class LogConfig {
    private String tag;
    // log file name, before the date
    private String fileName;
    /**
     * Age in milliseconds past which FileLogPrinter deletes a file in the folder, measured against
     * the file's last-modified time.
     */
    private long retentionPeriod;
    // minimum level that is printed
    private int level;
    // when set, file access requires the permission check to pass
    private boolean verbose = false;
    //console is enable
    private boolean consoleEnabled;
    // file log is enable
    private boolean fileEnabled;
    // file folder name
    private String folderName;

    private LogConfig(LogConfigBuilder builder) {
        this.tag = builder.tag;
        this.fileName = builder.fileName;
        this.consoleEnabled = builder.consoleEnabled;
        this.fileEnabled = builder.fileEnabled;
        this.retentionPeriod = builder.retentionPeriod;
        this.level = builder.level;
        this.folderName = builder.folderName;
        this.verbose = builder.verbose;
    }

    public String getTag() {
        return tag;
    }

    public String getFileName() {
        return fileName;
    }

    public long getRetentionPeriod() {
        return retentionPeriod;
    }

    public String getFolderName() {
        return folderName;
    }

    public int getLevel() {
        return level;
    }

    public boolean isConsoleEnabled() {
        return consoleEnabled;
    }

    public boolean isFileEnabled() {
        return fileEnabled;
    }

    public boolean isVerbose() {
        return verbose;
    }

    /**
     * Defaults are "aiLog" for file name, tag and folder, with console and file output both on.
     * The level defaults to Log.VERBOSE so that every standard priority passes.
     */
    public static class LogConfigBuilder {
        private String fileName = "aiLog";
        private String tag = "aiLog";
        private String folderName = "aiLog";
        private boolean consoleEnabled = true;
        private boolean fileEnabled = true;
        private int level = Log.VERBOSE;
        /**
         * 3 × 24 × 60 × 60 s × 1000 gives 259,200,000 ms, or three days; the trailing L makes the
         * last multiplication a long one.
         */
        private long retentionPeriod = 3 * 24 * 60 * 60 * 1000L;
        private boolean verbose = false;

        public LogConfigBuilder setFolderName(String folderName) {
            this.folderName = folderName;
            return this;
        }

        public LogConfigBuilder setFileEnabled(boolean enabled) {
            this.fileEnabled = enabled;
            return this;
        }

        public LogConfigBuilder setConsoleEnabled(boolean enabled) {
            this.consoleEnabled = enabled;
            return this;
        }

        public LogConfigBuilder setFileName(String name) {
            this.fileName = name;
            return this;
        }

        /**
         * Compared with Android priorities, VERBOSE (2) through ASSERT (7). FileLogPrinter.println
         * drops messages whose level is below this value.
         */
        public LogConfigBuilder setLevel(int level) {
            this.level = level;
            return this;
        }

        public LogConfigBuilder setRetentionPeriod(long period) {
            this.retentionPeriod = period;
            return this;
        }

        public LogConfigBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
