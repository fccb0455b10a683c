/*
 * Sets up its end layout by nulling the layout's H field and removing any long-click listener from
 * the layout's checkable button, once directly and once through
 * EndIconHelper.setIconOnLongClickListener with null.
 */
package app.ui.listeners;

import com.google.android.material.internal.CheckableImageButton;

public final class PasswordToggleDelegate extends EndIconDelegate {
    public PasswordToggleDelegate(com.google.android.material.textfield.a_2 endLayout) {
        super(endLayout);
    }

    @Override
    public final void setUp() {
        com.google.android.material.textfield.a_2 layout = this.endLayout;
        layout.H = null;
        CheckableImageButton checkableImageButton = layout.B;
        checkableImageButton.setOnLongClickListener(null);
        EndIconHelper.setIconOnLongClickListener(checkableImageButton, null);
    }
}
