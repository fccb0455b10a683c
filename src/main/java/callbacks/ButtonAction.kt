package callbacks

import app.dialogs.DialogDismissListener

/**
 * The "it is understood" button of the scale-service dialog (ClickAction 4): written from that caller,
 * its only one. The dialog dismisses itself after the button; there is nothing more to do.
 */
class ButtonAction : DialogDismissListener {
    override fun onDismiss() {}
}
