// Stand-in for R8's name of ExoPlayer's log utility as app.tasks.TaskRunnable case 2 calls it:
// b(tag, message, error) logs the error.
package w9;

import android.util.Log;

public final class o {
    private o() {
    }

    public static void b(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
