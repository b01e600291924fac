/*
 * Checks a serial executor under Robolectric. Tasks given to the shared instance must run in
 * submission order on a thread other than the submitter's. A task submitted just as the worker
 * finds its queue empty must not be lost. The second test swaps in a queue whose first empty check
 * submits that task from another thread.
 */
package com.alipay.apmobilesecuritysdk.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SerialExecutorTest {
    @Test
    public void runsTasksInOrderOffTheCallersThread() throws Exception {
        final Thread caller = Thread.currentThread();
        final List<String> ran = Collections.synchronizedList(new ArrayList<String>());
        final CountDownLatch done = new CountDownLatch(3);
        for (final String name : new String[] {"a", "b", "c"}) {
            SerialExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // Any task run on the caller thread gets the suffix, which makes the string
                    // check below fail.
                    ran.add(name + (Thread.currentThread() == caller ? " on caller" : ""));
                    done.countDown();
                }
            });
        }
        // The 5-second bound makes a stalled executor fail the test rather than hang it.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("[a, b, c]", ran.toString());
    }

    /** A task queued while the worker is finding the queue empty still runs. */
    @Test
    public void taskQueuedAsTheWorkerStopsRuns() throws Exception {
        final SerialExecutor executor = new SerialExecutor();
        final CountDownLatch ran = new CountDownLatch(1);
        final Runnable late = new Runnable() {
            @Override
            public void run() {
                ran.countDown();
            }
        };
        executor.tasks = new LinkedList<Runnable>() {
            private boolean once;

            @Override
            public boolean isEmpty() {
                boolean empty = super.isEmpty();
                // The flag makes only the first empty check inject the late task, so later checks
                // answer normally.
                if (empty && !once) {
                    once = true;
                    Thread caller = new Thread() {
                        @Override
                        public void run() {
                            executor.execute(late);
                        }
                    };
                    caller.start();
                    try {
                        // The join is capped at 300 ms, so if execute(late) waits on the thread
                        // now inside isEmpty, this check still returns and nothing deadlocks.
                        caller.join(300);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
                return empty;
            }
        };
        executor.execute(null);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }
}
