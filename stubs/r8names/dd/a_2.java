// Stand-in for R8's name of Crashlytics' breadcrumb handler as ui.callbacks.CallbackDispatcher hands it
// on (none of its members is called).
package dd;

public interface a_2 {
}
