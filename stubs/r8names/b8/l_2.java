// Stand-in for R8's name of datatransport's work initializer as ui.callbacks.CallbackDispatcher's critical
// section (tags other than 2) reads it: the store of the active contexts (b, y) and the scheduler each
// context is handed to with an attempt number (c, a).
package b8;

public final class l_2 {
    public final ContextStore b;
    public final ContextScheduler c;

    public l_2(ContextStore b, ContextScheduler c) {
        this.b = b;
        this.c = c;
    }

    public interface ContextStore {
        Iterable<Object> y();
    }

    public interface ContextScheduler {
        void a(Object context, int attempt);
    }
}
