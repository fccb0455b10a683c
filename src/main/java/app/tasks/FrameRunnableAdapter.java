package app.tasks;

import android.view.Choreographer;

/**
 * Runs the wrapped runnable when the frame callback fires.
 */
public final class FrameRunnableAdapter implements Choreographer.FrameCallback {
    /**
     * Called on every frame this adapter is posted for; it must not be null.
     */
    public final Runnable delegate;
    public FrameRunnableAdapter(Runnable delegate) {
        this.delegate = delegate;
    }
    @Override
    public final void doFrame(long frameTimeNanos) {
        // The frame time is unused; the delegate runs unchanged.
        delegate.run();
    }
}
