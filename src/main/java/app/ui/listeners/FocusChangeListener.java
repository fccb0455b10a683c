/*
 * On each focus change of the view it is set on, asks the held controller whether the clear icon
 * should show and animates the icon toward that state, ignoring the focus flag.
 */
package app.ui.listeners;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final InputFieldController target;

    public FocusChangeListener(InputFieldController inputFieldController) {
        this.target = inputFieldController;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        InputFieldController inputFieldController = this.target;
        inputFieldController.animateIcon(inputFieldController.isClearIconVisible());
    }
}
