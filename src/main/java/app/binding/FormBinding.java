/*
 * Groups the new-password form's widgets as final fields handed in by the caller, so code reaches
 * each one without a lookup; getRoot returns the RelativeLayout given as root.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;

import androidx.viewbinding.ViewBinding;

/**
 * Plain view holder for the new-password form (content_create_new_password): the new password and
 * its repetition with their layouts; there is no dirty tracking or variable binding.
 */
public final class FormBinding implements ViewBinding {

    public final RelativeLayout root;
    public final TextInputEditText passwordEdit;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText confirmEdit;
    public final TextInputLayout confirmLayout;
    public final HeaderDoubleText header;
    public final ToolbarComponent toolbar;

    /**
     * Performs no null checks or view lookups. Every argument is stored as given, so a null passed
     * here surfaces only when a caller uses that field.
     */
    public FormBinding(
            RelativeLayout root,
            TextInputEditText passwordEdit,
            TextInputLayout passwordLayout,
            TextInputEditText confirmEdit,
            TextInputLayout confirmLayout,
            HeaderDoubleText header,
            ToolbarComponent toolbar
    ) {
        this.root = root;
        this.passwordEdit = passwordEdit;
        this.passwordLayout = passwordLayout;
        this.confirmEdit = confirmEdit;
        this.confirmLayout = confirmLayout;
        this.header = header;
        this.toolbar = toolbar;
    }

    /**
     * Satisfies ViewBinding, so generic code can attach or inspect this form through its root
     * alone.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
