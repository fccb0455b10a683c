// Stand-in for R8's name of ExoPlayer's decoder counters as app.tasks2.DispatchTask kind 1 hands them
// to the audio listener (none of its members is called).
package media;

public final class SessionLock {
}
