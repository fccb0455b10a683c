// Stand-in for R8's name of ExoPlayer's DrmSessionEventListener as app.tasks.TaskRunnable (case 5) and
// app.tasks2.DispatchTask (kind 2) call it: the listener's called methods, and a_2, the event
// dispatcher's pair of values handed to them (a, b; private in exoplayer-core).
package com.google.android.exoplayer2.drm;

public interface c_2 {
    void i0(Object a, Object b);

    void W(Object a, Object b);

    final class a_2 {
        public final Object a;
        public final Object b;

        public a_2(Object a, Object b) {
            this.a = a;
            this.b = b;
        }
    }
}
