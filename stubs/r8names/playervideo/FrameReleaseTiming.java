// Stand-in for R8's name of ExoPlayer's video frame release helper (its vsync fields private in
// exoplayer-core) as app.callbacks3.CallbackDispatcher reads it: the display's refresh period and the
// vsync offset in nanoseconds (vsyncDurationNs, vsyncOffsetNs), and DisplayHelper.Listener, told when the
// display changes (onDisplayChanged).
package playervideo;

import android.view.Display;

public final class FrameReleaseTiming {
    public long vsyncDurationNs;
    public long vsyncOffsetNs;

    public interface DisplayHelper {
        interface Listener {
            void onDisplayChanged(Display display);
        }
    }
}
