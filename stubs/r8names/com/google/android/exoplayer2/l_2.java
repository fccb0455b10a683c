// Stand-in for R8's name of ExoPlayer's ExoPlayerImplInternal (its message delivery is private in
// exoplayer-core): app.tasks.TaskRunnable case 2 calls c(message), which delivers the message to its
// target through the served PlayerMessage API; app.callbacks2.FragmentCallback implements e.
package com.google.android.exoplayer2;

public final class l_2 {
    private l_2() {
    }

    public interface e {
    }

    public static void c(PlayerMessage message) throws ExoPlaybackException {
        if (message.isCanceled()) {
            return;
        }
        try {
            message.getTarget().handleMessage(message.getType(), message.getPayload());
        } finally {
            message.markAsProcessed(true);
        }
    }
}
