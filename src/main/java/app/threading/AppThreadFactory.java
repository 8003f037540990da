package app.threading;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread factory of app.core.ThreadPoolFactory's pools: numbered threads, named as WorkManager's
 * default executors name theirs ("WM.task-" for the priority pool, "androidx.work-" otherwise).
 */
public final class AppThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger(0);
    private final boolean priority;

    public AppThreadFactory(boolean priority) {
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, (priority ? "WM.task-" : "androidx.work-") + count.incrementAndGet());
    }
}
