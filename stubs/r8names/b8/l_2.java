// Stand-in for R8's name of datatransport's work initializer (WorkInitializer, its fields private in
// transport-runtime) as ui.callbacks.CallbackDispatcher's critical section (tags other than 2) reads it: the
// event store whose active contexts are scheduled (b) and the work scheduler each is handed to (c).
package b8;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public final class l_2 {
    public final EventStore b;
    public final WorkScheduler c;

    public l_2(EventStore b, WorkScheduler c) {
        this.b = b;
        this.c = c;
    }
}
