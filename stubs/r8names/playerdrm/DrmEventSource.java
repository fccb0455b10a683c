// Stand-in for R8's name of ExoPlayer's DRM session event source as app.callbacks3.CallbackDispatcher
// implements it: Listener (none of its members is called).
package playerdrm;

public interface DrmEventSource {
    interface Listener {
    }
}
