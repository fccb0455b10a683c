// Stand-in for R8's name of ProfileInstaller's delayed-install lambda (ProfileInstallerInitializer's
// private delayed write, merged by R8 into `delayed.DelayedTaskRunnable`): app.tasks.TaskRunnable case 0
// posts it; when run it writes the app's profile through the library's public ProfileInstaller.
package delayed;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

public final class DelayedTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ProfileInstaller.writeProfile((Context) target);
    }
}
