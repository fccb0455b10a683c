package app.ui.listeners;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Dropdown-menu end icon (Material's DropdownMenuEndIconDelegate is package-private): the icon and a
 * tap on the field open and close the AutoCompleteTextView's list. A dismissal or toggle in the last
 * 300 ms (dropdownToggled, lastToggleTime) is the tap that caused it, so it does not reopen the list.
 */
public final class TextInputOwner extends EndIconDelegate {
    public AutoCompleteTextView autoCompleteTextView;
    public boolean dropdownToggled;
    public long lastToggleTime = Long.MAX_VALUE;
    public boolean editTextHasFocus;
    public boolean expanded;

    public TextInputOwner(TextInputLayout endLayout) {
        super(endLayout);
    }

    @Override
    public final void setEditText(EditText editText) {
        this.autoCompleteTextView = (AutoCompleteTextView) editText;
        this.autoCompleteTextView.setOnTouchListener(new EditTextTouchListener(this));
        this.autoCompleteTextView.setOnDismissListener(new DropdownDismissListener(this));
    }

    @Override
    public final View.OnClickListener getIconClickListener() {
        return new ClickAction(0, this);
    }

    @Override
    public final View.OnFocusChangeListener getEditTextFocusListener() {
        return new EditTextFocusListener(this);
    }

    public final void toggleDropdown() {
        if (this.autoCompleteTextView == null) {
            return;
        }
        long elapsed = System.currentTimeMillis() - this.lastToggleTime;
        if (elapsed < 0 || elapsed > 300) {
            this.dropdownToggled = false;
        }
        if (this.dropdownToggled) {
            this.dropdownToggled = false;
            return;
        }
        setExpanded(!this.expanded);
        if (this.expanded) {
            this.autoCompleteTextView.requestFocus();
            this.autoCompleteTextView.showDropDown();
        } else {
            this.autoCompleteTextView.dismissDropDown();
        }
    }

    /** Turns the icon's arrow with the list's state. */
    public final void setExpanded(boolean expanded) {
        if (this.expanded != expanded) {
            this.expanded = expanded;
            this.endIconView.setChecked(expanded);
        }
    }

    /** The icon is shown active while the field has the focus. */
    public final void refreshIcon() {
        this.textInputLayout.setEndIconActivated(this.editTextHasFocus);
    }
}
