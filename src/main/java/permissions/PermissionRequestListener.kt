package permissions

import app.dialogs.DialogActionListener
import com.zalnerix.health.ui.fragments.WeighFragment

/**
 * The button of the "turn on Bluetooth" info dialog the weighing screen shows when Bluetooth is off
 * (app.callbacks2.FragmentCallback's onActivityResult): the permissions are checked and the scale
 * setup starts again, which asks for Bluetooth to be turned on.
 */
class PermissionRequestListener(private val fragment: WeighFragment) : DialogActionListener {
    override fun onAccept() {
        fragment.checkPermissionsAndStart()
    }

    override fun onCancel() {
        fragment.activity?.finish()
    }
}
