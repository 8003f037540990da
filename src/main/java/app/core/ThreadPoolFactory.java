package app.core;

import app.threading.AppThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * {@link #newExecutor(boolean)} returns a fixed thread pool of one thread less than
 * the available processors, kept between 2 and 4 threads.
 */
public abstract class ThreadPoolFactory {

    public static final ExecutorService newExecutor(boolean priority) {

        // priority is only passed on to AppThreadFactory.
        ThreadFactory factory = new AppThreadFactory(priority);
        // 8 processors give min(7, 4) = 4 threads, 4 give 3, and 2 or fewer give max(2, 1) = 2.
        ExecutorService executorService = Executors.newFixedThreadPool(
                Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)),
                factory
        );
        return executorService;
    }
}
