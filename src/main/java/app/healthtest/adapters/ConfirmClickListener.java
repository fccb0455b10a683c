package app.healthtest.adapters;

import android.view.View;

import app.testdata.HeaderTestData;

/**
 * Wraps a HeaderTestData so a click calls its listener's onSettingsAction; kind is stored but
 * chooses nothing.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final int kind;
    public final HeaderTestData owner;

    public ConfirmClickListener(HeaderTestData headerTestData, int i) {
        this.kind = i;
        this.owner = headerTestData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The listener is read at click time, so a listener swapped later still gets the call.
        HeaderTestData headerTestData = this.owner;
        // every kind forwards the same action
        switch (this.kind) {
            case 0:
                headerTestData.listener.onSettingsAction();
                return;
            case 1:
                headerTestData.listener.onSettingsAction();
                return;
            default:
                headerTestData.listener.onSettingsAction();
                return;
        }
    }
}
