// Stand-in for R8's name of Crashlytics' breadcrumb source as ui.callbacks.CallbackDispatcher implements
// and calls it: c registers a breadcrumb handler.
package dd;

public interface b_2 {
    void c(a_2 handler);
}
