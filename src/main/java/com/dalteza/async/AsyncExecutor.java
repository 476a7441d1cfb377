package com.dalteza.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * 在后台线程执行任务, 在主线程回调结果
 */
public class AsyncExecutor {

    private static final ExecutorService sThreadPool = Executors.newCachedThreadPool();

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * 执行任务; 取消返回的 Future 后不再回调 onPostExecute
     */
    public <T> FutureTask<T> execute(final Worker<T> worker) {
        Callable<T> call = new Callable<T>() {
            @Override
            public T call() throws Exception {
                return worker.doInBackground();
            }
        };
        final FutureTask<T> task = new FutureTask<T>(call) {
            @Override
            protected void done() {
                if (isCancelled()) {
                    return;
                }
                final T result;
                try {
                    result = get();
                } catch (Exception e) {
                    throw new RuntimeException("An error occurred while executing doInBackground()", e);
                }
                sHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isCancelled()) {
                            worker.onPostExecute(result);
                        }
                    }
                });
            }
        };
        sThreadPool.execute(task);
        return task;
    }

    public static abstract class Worker<T> {

        /**
         * 在后台线程执行
         */
        protected abstract T doInBackground();

        /**
         * 在主线程接收 doInBackground 的结果
         */
        protected void onPostExecute(T data) {
        }
    }
}
