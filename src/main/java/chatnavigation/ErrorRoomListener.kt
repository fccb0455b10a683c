package chatnavigation

import androidx.fragment.app.Fragment
import app.dialogs.DialogDismissListener

/**
 * The accept button of the group call's "call finalized" dialog (app/callbacks2/FragmentCallback
 * case 5, on a room error): dismissing it finishes the call screen, as the one-to-one call's error
 * dialog does. Missing from the sources; written from that caller.
 */
class ErrorRoomListener(private val fragment: Fragment) : DialogDismissListener {
    override fun onDismiss() {
        fragment.activity?.finish()
    }
}
