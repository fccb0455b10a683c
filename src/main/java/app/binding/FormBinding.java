package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;

import r4.a_2;

/**
 * Plain view holder for the email and password form; there is no dirty tracking or variable
 * binding.
 */
public final class FormBinding implements a_2 {

    /**
     * Every field is final and set once in the constructor, so the binding always points at the
     * same views.
     */
    public final RelativeLayout root;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;
    public final HeaderDoubleText header;
    public final ToolbarComponent toolbar;

    public FormBinding(
            RelativeLayout root,
            TextInputEditText emailInput,
            TextInputLayout emailLayout,
            TextInputEditText passwordInput,
            TextInputLayout passwordLayout,
            HeaderDoubleText header,
            ToolbarComponent toolbar
    ) {
        this.root = root;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.header = header;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        // Returns the RelativeLayout passed in as the root of the form.
        return this.root;
    }
}
