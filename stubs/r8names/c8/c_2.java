// Stand-in for R8's name of datatransport's event store as ui.callbacks.CallbackDispatcher's critical
// section (tag 2) runs it: k, whose result the section returns.
package c8;

public interface c_2 {
    Object k();
}
