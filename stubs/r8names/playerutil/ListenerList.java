// Stand-in for R8's name of ExoPlayer's listener set as app.callbacks3.CallbackDispatcher implements it:
// Event, the event each listener is told of (invoke).
package playerutil;

public interface ListenerList {
    interface Event<T> {
        void invoke(T listener);
    }
}
