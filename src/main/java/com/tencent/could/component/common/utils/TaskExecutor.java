package com.tencent.could.component.common.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 共用的后台单线程执行器
 */
public class TaskExecutor {

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    public static TaskExecutor getInstance() {
        return Holder.INSTANCE;
    }

    private TaskExecutor() {
    }

    public void execute(Runnable task) {
        mExecutor.execute(task);
    }

    private static final class Holder {
        private static final TaskExecutor INSTANCE = new TaskExecutor();
    }
}
