package app.ui.callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.dialogs.AdBlockingFragment;

/**
 * Activity-result callback in the app's dispatcher style (kind, target), written from its caller.
 * Kind 9: AdBlockingFragment's launcher: back from the ad's web page, the blocking dialog closes.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public ActivityResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (kind == 9) {
            ((AdBlockingFragment) target).dismiss();
        }
    }
}
