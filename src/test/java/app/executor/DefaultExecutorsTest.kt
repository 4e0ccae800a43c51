/*
 * Checks the executors from DefaultExecutors.getFactory(). A fixed pool of two spreads work over
 * exactly two threads and is not a resizable ThreadPoolExecutor. A single-thread executor keeps
 * submission order.
 */
package app.executor

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class DefaultExecutorsTest {
    private val threads = Executors.defaultThreadFactory()

    @Test
    fun fixedPoolRunsWorkOnAtMostNThreads() {
        val pool = DefaultExecutors.getFactory().createFixedPool(2, threads, ThreadPolicy.HIGH_SPEED)
        val names = ConcurrentHashMap.newKeySet<String>()
        val done = CountDownLatch(20)
        repeat(20) {
            pool.execute {
                names.add(Thread.currentThread().name)
                Thread.sleep(5)
                done.countDown()
            }
        }
        assert(done.await(5, TimeUnit.SECONDS))
        // Twenty 5 ms tasks on a pool of two must use both threads and no third; the default
        // factory gives each thread a distinct name.
        assertEquals(2, names.size)
        // The pool is wrapped, so it cannot be cast back and resized.
        assert(pool !is ThreadPoolExecutor)
        pool.shutdown()
    }

    @Test
    fun singleThreadExecutorRunsInSubmissionOrder() {
        val executor = DefaultExecutors.getFactory().createSingleThreadExecutor(threads, ThreadPolicy.LOW_POWER)
        val order = mutableListOf<Int>()
        (1..5).map { i -> executor.submit { order.add(i) } }.forEach { it.get() }
        assertEquals(listOf(1, 2, 3, 4, 5), order)
        executor.shutdown()
    }
}
