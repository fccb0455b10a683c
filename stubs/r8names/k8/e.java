// Stand-in for R8's name of ExoPlayer's decoder counters as app.tasks.TaskRunnable case 6 uses them:
// an object locked and handed to the listener (none of its members is called).
package k8;

public final class e {
}
