/*
 * Supplies an ExecutorFactory through getFactory. The initial factory builds pools that keep a
 * fixed thread count and let idle threads exit.
 */
package app.executor;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DefaultExecutors {
    private static final ExecutorFactory DEFAULT_FACTORY = new DefaultExecutorFactory();
    /**
     * volatile, so a factory assigned on one thread is seen by getFactory on any other thread.
     */
    private static volatile ExecutorFactory sFactory = DEFAULT_FACTORY;

    public static ExecutorFactory getFactory() {
        return sFactory;
    }

    private static class DefaultExecutorFactory implements ExecutorFactory {
        @SuppressLint("ThreadPoolCreation")
        @NonNull
        public ExecutorService createFixedPool(int nThreads, ThreadFactory threadFactory, ThreadPolicy threadPolicy) {
            // Core and maximum sizes are both nThreads and the queue is unbounded, so the pool
            // never grows past nThreads and extra tasks wait. An nThreads below 1 makes the
            // constructor throw IllegalArgumentException.
            ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(nThreads, nThreads, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
            // Idle threads, core ones included, end after 60 seconds, so an unused pool holds no
            // threads.
            threadPoolExecutor.allowCoreThreadTimeOut(true);
            // The wrapper hides the ThreadPoolExecutor, so callers cannot cast back to it and
            // resize the pool.
            return Executors.unconfigurableExecutorService(threadPoolExecutor);
        }

        @Override
        @NonNull
        public ExecutorService createSingleThreadExecutor(ThreadFactory threadFactory, ThreadPolicy threadPolicy) {
            // One thread fed by a FIFO queue runs tasks one at a time, in submission order.
            return this.createFixedPool(1, threadFactory, threadPolicy);
        }
    }
}
