// Stand-in for R8's name of ExoPlayer's listener set as ui.callbacks.CallbackDispatcher implements it:
// a_2, the event each listener is told of (invoke).
package w9;

public interface n_2 {
    interface a_2<T> {
        void invoke(T listener);
    }
}
