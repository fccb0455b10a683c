package app.ui.listeners;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import com.proyecto.elcomplex.tgcustom.R;

/**
 * An end icon of a TextInputLayout as InputFieldController drives it. Material's own EndIconDelegate
 * (and the EndCompoundLayout it takes) is package-private, so this base works through the layout's
 * public end-icon API: the layout, its end icon view, and the hooks a delegate overrides (none by
 * default).
 */
public abstract class EndIconDelegate {
    public final TextInputLayout textInputLayout;
    public final TextInputLayout endLayout;
    public final CheckableImageButton endIconView;

    public EndIconDelegate(TextInputLayout endLayout) {
        this.textInputLayout = endLayout;
        this.endLayout = endLayout;
        this.endIconView = endLayout.findViewById(R.id.text_input_end_icon);
    }

    public void setUp() {
    }

    public void postUpdate() {
    }

    public int getIconDrawable() {
        return 0;
    }

    public int getIconContentDescription() {
        return 0;
    }

    public void setChecked(boolean visible) {
    }

    public View.OnClickListener getIconClickListener() {
        return null;
    }

    public View.OnFocusChangeListener getEditTextFocusListener() {
        return null;
    }

    public View.OnFocusChangeListener getIconFocusListener() {
        return null;
    }

    public void setEditText(EditText editText) {
    }

    public void refreshState() {
    }

    /** Redraws the end icon for its current state. */
    public final void refreshIconState() {
        textInputLayout.refreshEndIconDrawableState();
    }
}
