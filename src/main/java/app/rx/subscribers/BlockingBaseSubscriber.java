/*
 * Abstract base holding what a blocking subscriber fills in: received values, received errors, a
 * done flag, and a latch counted from one so a waiting thread blocks until one countDown.
 */
package app.rx.subscribers;

import java.util.concurrent.CountDownLatch;

import io.reactivex.internal.util.VolatileSizeArrayList;

import io.reactivex.disposables.Disposable;

public abstract class BlockingBaseSubscriber<T, U extends BlockingBaseSubscriber<T, U>> implements Disposable {
    public final VolatileSizeArrayList<T> values = new VolatileSizeArrayList<>();
    public final VolatileSizeArrayList<Throwable> errors = new VolatileSizeArrayList<>();
    public boolean done;
    public final CountDownLatch latch = new CountDownLatch(1);

    public BlockingBaseSubscriber() {
    }
}
