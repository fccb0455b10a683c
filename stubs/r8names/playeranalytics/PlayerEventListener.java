// Stand-in for R8's name of ExoPlayer's analytics listener as app.callbacks3.CallbackDispatcher's invoke
// (kinds other than 2) tells it: the player is released (onReleased).
package playeranalytics;

public interface PlayerEventListener {
    void onReleased();
}
