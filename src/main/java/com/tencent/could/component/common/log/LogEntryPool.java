package com.tencent.could.component.common.log;

import java.util.ArrayDeque;

/**
 * 复用 LogEntry, 减少写日志时的对象分配
 */
public class LogEntryPool {

    private static final int MAX_SIZE = 50;

    private final ArrayDeque<LogEntry> mPool = new ArrayDeque<>();

    public static LogEntryPool getInstance() {
        return Holder.INSTANCE;
    }

    private LogEntryPool() {
    }

    /**
     * 取出一个可复用的 entry; 池为空时返回 null
     */
    public synchronized LogEntry obtain() {
        return mPool.poll();
    }

    /**
     * 清空 entry 并放回池中
     */
    public synchronized void recycle(LogEntry entry) {
        if (entry != null && mPool.size() < MAX_SIZE) {
            entry.reset();
            mPool.offer(entry);
        }
    }

    private static final class Holder {
        private static final LogEntryPool INSTANCE = new LogEntryPool();
    }
}
