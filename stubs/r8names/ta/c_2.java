// Stand-in for R8's name of the Play/Firebase task's success payload as ui.callbacks.CallbackDispatcher
// hands it to common.TaskSuccessHandler (none of its members is called).
package ta;

public final class c_2 {
}
