package timeout;

/**
 * Stand-in for an okio-style asynchronous timeout: entered nodes wait in a queue sorted by
 * deadline behind the sentinel head, and the watchdog loop in DynamiteThread (mode 2) takes
 * them off through awaitTimeout() while holding the AsyncTimeout.class lock.
 */
public class AsyncTimeout {
    static final long IDLE_TIMEOUT_MILLIS = 60000;

    public static AsyncTimeout head;

    AsyncTimeout next;
    long deadlineNanos;

    /** Queues this node to time out after timeoutMillis. */
    public void enter(long timeoutMillis) {
        synchronized (AsyncTimeout.class) {
            if (head == null) {
                // Unlike okio, which starts its watchdog thread when it first creates the head,
                // this stub starts no thread here.
                head = new AsyncTimeout();
            }
            // This stub makes no check for a node already in the queue, unlike okio, which throws
            // IllegalStateException when enter is called twice without exit.
            deadlineNanos = System.nanoTime() + timeoutMillis * 1000000L;
            AsyncTimeout prev = head;
            while (prev.next != null && prev.next.deadlineNanos - deadlineNanos <= 0) {
                prev = prev.next;
            }
            next = prev.next;
            prev.next = this;
            if (prev == head) {
                // the earliest deadline changed; wake the watchdog
                AsyncTimeout.class.notify();
            }
        }
    }

    /**
     * Must be called holding the AsyncTimeout.class lock. Returns the node whose deadline has
     * passed (already removed from the queue), null after waiting (the caller loops), or head
     * when the queue stayed empty for the idle timeout.
     */
    public static AsyncTimeout awaitTimeout() throws InterruptedException {
        if (head == null) {
            head = new AsyncTimeout();
        }
        AsyncTimeout node = head.next;
        if (node == null) {
            long start = System.nanoTime();
            AsyncTimeout.class.wait(IDLE_TIMEOUT_MILLIS);
            boolean idle = head.next == null
                    && System.nanoTime() - start >= IDLE_TIMEOUT_MILLIS * 1000000L;
            return idle ? head : null;
        }
        long waitNanos = node.deadlineNanos - System.nanoTime();
        if (waitNanos > 0) {
            AsyncTimeout.class.wait(waitNanos / 1000000L, (int) (waitNanos % 1000000L));
            return null;
        }
        head.next = node.next;
        node.next = null;
        return node;
    }

    /** Called on the watchdog thread when the deadline passes; does nothing by default. */
    public void timedOut() {
    }
}
