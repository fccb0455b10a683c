// Stand-in for R8's name of datatransport's synchronization guard as ui.callbacks.CallbackDispatcher
// implements it: a_3, the critical section the guard runs (execute).
package d8;

public interface a_2 {
    interface a_3<T> {
        T execute();
    }
}
