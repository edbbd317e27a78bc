/*
 * A thread whose behaviour is set by its constructor. The group constructor makes a thread named
 * GmsDynamite that lowers its priority and waits on its own monitor until interrupted;
 * ViewUtils.getDynamiteClassLoader finds or starts this thread and then locks it to read its
 * context class loader. The constructor taking a name and a Runnable makes an ordinary thread that
 * runs that Runnable.
 */
package app.loader;

import android.os.Process;

import timeout.AsyncTimeout;

public final class DynamiteThread extends Thread {
    public final int mode;

    /**
     * Creates the dynamite loader thread in the given group.
     */
    public DynamiteThread(final ThreadGroup entryGroup) {
        super(entryGroup, "GmsDynamite");
        mode = 0;
    }

    public DynamiteThread(String name, Runnable runnable) {
        super(runnable, name);
        mode = 1;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // lowest priority, then wait until interrupted
                Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
                // wait releases this monitor, so other code that synchronizes on the thread can
                // still enter. An interrupt ends the loop, and with it the thread.
                synchronized (this) {
                    try {
                        while (true) {
                            wait();
                        }
                    } catch (final InterruptedException ie) {
                    }
                }
                return;
            case 2:
                // watchdog loop for pending timeouts
                while (true) {
                    try {
                        while (true) {
                            AsyncTimeout timeout;
                            // awaitTimeout is called under the AsyncTimeout class lock. A null
                            // result retries, and getting head back clears it and ends the thread.
                            // timedOut then runs outside the lock.
                            synchronized (AsyncTimeout.class) {
                                timeout = AsyncTimeout.awaitTimeout();
                                if (timeout == null) {
                                    continue;
                                }
                                if (timeout == AsyncTimeout.head) {
                                    AsyncTimeout.head = null;
                                    return;
                                }
                            }
                            timeout.timedOut();
                        }
                    } catch (final InterruptedException ie) {
                    }
                }
            default:
                // Runs the Runnable passed to the two-argument constructor.
                super.run();
                return;
        }
    }
}
