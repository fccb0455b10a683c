package app.healthtest.adapters;

import android.view.View;

import app.testdata.TabHeaderTestData;

/**
 * Wraps a TabHeaderTestData so any click calls its listener's onNavigateToSettings, whatever kind
 * holds.
 */
public final class HeaderRetryClickListener implements View.OnClickListener {
    public final int kind;
    public final TabHeaderTestData owner;

    public HeaderRetryClickListener(TabHeaderTestData tabHeaderTestData, int i) {
        this.kind = i;
        this.owner = tabHeaderTestData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The listener is read per click, so later replacements are honoured.
        TabHeaderTestData tabHeaderTestData = this.owner;
        // every kind forwards the same action
        switch (this.kind) {
            case 0:
                tabHeaderTestData.listener.onNavigateToSettings();
                return;
            default:
                tabHeaderTestData.listener.onNavigateToSettings();
                return;
        }
    }
}
