/*
 * Records a dropdown dismissal on the shared TextInputOwner and collapses it; the stored time lets
 * EditTextTouchListener keep dropdownToggled set for a tap that comes within 300 ms.
 */
package app.ui.listeners;

import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final TextInputOwner owner;

    public DropdownDismissListener(TextInputOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        this.owner.dropdownToggled = true;
        this.owner.lastToggleTime = System.currentTimeMillis();
        this.owner.setExpanded(false);
    }
}
