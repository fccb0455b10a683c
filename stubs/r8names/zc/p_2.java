// Stand-in for R8's name of Firebase components' optional provider (OptionalProvider, package-private in
// firebase-components) as app.tasks.TaskRunnable case 8 uses it: the pending handler (a), the provider once
// given (b) and the sentinel that marks none (d).
package zc;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class p_2 {
    public static final Provider<Object> d = () -> null;

    public Deferred.DeferredHandler<Object> a;
    public volatile Provider<Object> b = d;

    public p_2(Deferred.DeferredHandler<Object> a) {
        this.a = a;
    }
}
