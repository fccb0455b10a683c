/*
 * Wraps a downstream Observer so signals from several threads reach it one at a time. A caller
 * that finds emitting false under the lock sets it and delivers directly; callers arriving while
 * it is set append to the queue, and the emitter drains that queue afterwards. done is volatile so
 * calls can return early without locking.
 */
package app.rx.subscribers;

import ts.Observer;

import us.Disposable;

import ws.DisposableHelper;

public final class SerializedObserver<T> implements Observer<T>, Disposable {
    public final Observer<? super T> downstream;
    public volatile boolean done;
    public boolean emitting;
    public kt.a_2<Object> queue;
    public Disposable upstream;

    public SerializedObserver(Observer<? super T> observer) {
        this.downstream = observer;
    }

    /**
     * Swaps the queue out under the lock and delivers it outside the lock, so new signals can
     * queue meanwhile; emitting is cleared only when a pass finds no queue.
     */
    public void drainLoop() {
        boolean z;
        do {
            kt.a_2<Object> aVar;
            synchronized (this) {
                aVar = this.queue;
                z = false;
                if (aVar == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            Observer<? super T> observer = this.downstream;
            // each chunk holds four items and links to the next chunk in its last slot
            Object[] objArr = aVar.a;
            // Reads slots 0 to 3 of each array, stops a chunk at the first null, then follows slot
            // 4; a true result from kt.i_2.e ends draining altogether.
            chunks:
            while (objArr != null) {
                for (int i = 0; i < 4; i++) {
                    Object o = objArr[i];
                    if (o == null) {
                        break;
                    }
                    if (kt.i_2.e(observer, o)) {
                        z = true;
                        break chunks;
                    }
                }
                objArr = (Object[]) objArr[4];
            }
        } while (!z);
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            // Another thread is emitting, so completion is queued and done stays false here.
            if (this.emitting) {
                kt.a_2<Object> aVar = this.queue;
                if (aVar == null) {
                    aVar = new kt.a_2<>();
                    this.queue = aVar;
                }
                aVar.a(kt.i_2.COMPLETE);
                return;
            }
            this.done = true;
            this.emitting = true;
        }
        this.downstream.onComplete();
    }

    @Override
    public void onError(Throwable th) {
        boolean z;
        if (this.done) {
            nt.a_2.b(th);
            return;
        }
        synchronized (this) {
            if (this.done) {
                z = true;
            } else if (this.emitting) {
                this.done = true;
                kt.a_2<Object> aVar = this.queue;
                if (aVar == null) {
                    aVar = new kt.a_2<>();
                    this.queue = aVar;
                }
                kt.i_2.b_2 errorNotification = new kt.i_2.b_2(th);
                aVar.a[0] = errorNotification;
                return;
            } else {
                z = false;
                this.done = true;
                this.emitting = true;
            }
        }
        if (z) {
            nt.a_2.b(th);
        } else {
            this.downstream.onError(th);
        }
    }

    @Override
    public void onNext(T t) {
        if (this.done) {
            return;
        }
        // A null item disposes upstream and becomes an onError with a NullPointerException.
        if (t == null) {
            this.upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            if (this.emitting) {
                kt.a_2<Object> aVar = this.queue;
                if (aVar == null) {
                    aVar = new kt.a_2<>();
                    this.queue = aVar;
                }
                aVar.a(t);
                return;
            }
            this.emitting = true;
        }
        this.downstream.onNext(t);
        // After direct delivery, drains anything queued by other threads meanwhile.
        drainLoop();
    }

    @Override
    public void dispose() {
        this.upstream.dispose();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }
}
