// Stand-in for R8's name of ExoPlayer's PlayerMessage as app.tasks.TaskRunnable case 2 hands it to
// l_2.c: the message that is delivered (the served PlayerMessage it carries).
package com.google.android.exoplayer2;

public final class w_2 {
    public final PlayerMessage message;

    public w_2(PlayerMessage message) {
        this.message = message;
    }
}
