package app.ui.listeners;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Password toggle end icon (Material's PasswordToggleEndIconDelegate is package-private): the field
 * whose mask ViewClickListener 1 switches.
 */
public final class PasswordFieldController extends EndIconDelegate {
    public EditText editText;

    public PasswordFieldController(TextInputLayout endLayout) {
        super(endLayout);
    }

    @Override
    public final void setEditText(EditText editText) {
        this.editText = editText;
    }
}
