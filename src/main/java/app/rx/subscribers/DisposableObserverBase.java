/*
 * Observer base that keeps its upstream Disposable in an AtomicReference, so dispose and
 * onSubscribe may run on different threads. Only the first non-null Disposable is accepted; any
 * later one is disposed at once.
 */
package app.rx.subscribers;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.internal.util.EndConsumerHelper;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

public abstract class DisposableObserverBase<T> implements Observer<T>, Disposable {
    public final AtomicReference<Disposable> upstream = new AtomicReference<>();

    public DisposableObserverBase() {
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this.upstream);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        boolean z;
        AtomicReference<Disposable> atomicReference = this.upstream;
        Class<?> cls = getClass();
        if (disposable == null) {
            throw new NullPointerException("next is null");
        }
        // compareAndSet succeeds only from null; if the slot already holds anything, including
        // DISPOSED after dispose(), the loop ends with z false.
        while (true) {
            if (atomicReference.compareAndSet(null, disposable)) {
                z = true;
                break;
            } else if (atomicReference.get() != null) {
                z = false;
                break;
            }
        }
        // A rejected Disposable is reported as a double subscription naming the concrete subclass,
        // unless this observer was already disposed.
        if (!z) {
            disposable.dispose();
            if (atomicReference.get() != DisposableHelper.DISPOSED) {
                EndConsumerHelper.reportDoubleSubscription(cls);
            }
        }
    }
}
