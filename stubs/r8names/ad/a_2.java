// Stand-in for R8's name of Crashlytics' deferred analytics proxy as ui.callbacks.CallbackDispatcher
// (dd.b_2's c) reads it under its lock: the current breadcrumb source (b) and the handlers kept for a
// later source (c).
package ad;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public volatile dd.b_2 b;
    public final List<dd.a_2> c = new ArrayList<>();

    public a_2(dd.b_2 b) {
        this.b = b;
    }
}
