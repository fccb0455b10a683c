package app.gym

import android.util.Log

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 *
 * This LiveData only notifies the observer after an explicit call to setValue().
 *
 * Note that only one observer is going to be notified of changes.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Set on every setValue and cleared by the first wrapped observer that consumes it, so each
     * value is delivered at most once.
     */
    private val pending: AtomicBoolean = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // All observers share one pending flag, so whichever runs first clears it and the rest
        // never see the value.
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }

        // Forward each value only once per setValue()
        super.observe(owner, Observer<T> { t ->
            if (pending.compareAndSet(true, false)) {
                // Re-registration after a configuration change does not redeliver a consumed
                // value, because pending is already false.
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        // Must be set before super.setValue, which dispatches synchronously on the main thread and
        // would otherwise find the flag still false.
        pending.set(true)
        super.setValue(value)
    }
}
