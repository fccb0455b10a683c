/*
 * Mirrors the edit text's focus into the shared TextInputOwner and refreshes its icon; losing
 * focus also collapses the dropdown and clears dropdownToggled.
 */
package app.ui.listeners;

import android.view.View;

public final class EditTextFocusListener implements View.OnFocusChangeListener {
    public final TextInputOwner owner;

    public EditTextFocusListener(TextInputOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        this.owner.editTextHasFocus = hasFocus;
        this.owner.refreshIcon();
        if (!hasFocus) {
            this.owner.setExpanded(false);
            this.owner.dropdownToggled = false;
        }
    }
}
