package app.rx.subscribers;

import java.util.concurrent.CountDownLatch;

import kt.k_2;

import us.Disposable;

/**
 * A count of one means a single countDown releases every waiter.
 */
public abstract class BlockingBaseSubscriber<T, U extends BlockingBaseSubscriber<T, U>> implements Disposable {
    public final k_2<T> values = new k_2<>();
    public final k_2<Throwable> errors = new k_2<>();
    public boolean done;
    public final CountDownLatch latch = new CountDownLatch(1);

    public BlockingBaseSubscriber() {
    }
}
