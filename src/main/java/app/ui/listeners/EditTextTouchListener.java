/*
 * On each finished touch, toggles the shared owner's dropdown, after using lastToggleTime to
 * decide whether dropdownToggled may stay set.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class EditTextTouchListener implements View.OnTouchListener {
    public final TextInputOwner owner;

    public EditTextTouchListener(TextInputOwner owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        TextInputOwner textInputOwner = this.owner;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // For example, a dismissal stamped 200 ms earlier keeps the flag true for the toggle,
            // while one 500 ms earlier clears it first; a negative elapsed time, from the wall
            // clock moving back, counts as outside the window.
            long elapsed = System.currentTimeMillis() - textInputOwner.lastToggleTime;
            // Only a toggle within the last 300 ms still counts as recent.
            boolean withinWindow = false;
            if (elapsed >= 0 && elapsed <= 300) {
                withinWindow = true;
            }
            if (!withinWindow) {
                textInputOwner.dropdownToggled = false;
            }
            textInputOwner.toggleDropdown();
            textInputOwner.dropdownToggled = true;
            textInputOwner.lastToggleTime = System.currentTimeMillis();
            // Returning false leaves the event unconsumed, so the view still handles the touch
            // itself.
            return false;
        }
        return false;
    }
}
