/*
 * Observer base that stores its upstream Disposable in a plain, unsynchronized field. onSubscribe
 * keeps the first non-null Disposable; a later one is disposed and, unless upstream is already
 * DISPOSED, reported as a double subscription for the concrete subclass.
 */
package app.rx.subscribers;

import io.reactivex.internal.util.EndConsumerHelper;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

public abstract class DisposableSubscriberBase<T> implements Observer<T> {
    public Disposable upstream;

    public DisposableSubscriberBase() {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        boolean z;
        Disposable disposable2 = this.upstream;
        Class<?> cls = getClass();
        if (disposable == null) {
            throw new NullPointerException("next is null");
        } else if (disposable2 != null) {
            disposable.dispose();
            if (disposable2 != DisposableHelper.DISPOSED) {
                EndConsumerHelper.reportDoubleSubscription(cls);
            }
            z = false;
        } else {
            z = true;
        }
        if (z) {
            this.upstream = disposable;
        }
    }
}
