/*
 * Builds executor services from a thread factory and a ThreadPolicy: either a fixed pool of
 * nThreads threads or a single thread.
 */
package app.executor;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/** Creates the executors that DefaultExecutors hands out. */
public interface ExecutorFactory {
    @NonNull
    ExecutorService createFixedPool(int nThreads, ThreadFactory threadFactory, ThreadPolicy threadPolicy);

    @NonNull
    ExecutorService createSingleThreadExecutor(ThreadFactory threadFactory, ThreadPolicy threadPolicy);
}
