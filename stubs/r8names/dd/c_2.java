// Stand-in for R8's name of Crashlytics' disabled breadcrumb source as ui.callbacks.CallbackDispatcher
// tests for it (a source of its own kind; no member of its own is called).
package dd;

public interface c_2 extends b_2 {
}
