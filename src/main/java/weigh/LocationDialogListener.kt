package weigh

import android.content.Intent
import android.provider.Settings
import app.dialogs.InfoDialogFragment
import com.zalnerix.health.ui.fragments.WeighFragment

/**
 * The button of the "turn on the location" dialog the weighing screen shows when GPS is off
 * (ui/callbacks/CallbackDispatcher's default case): it opens the device's location settings.
 */
class LocationDialogListener(private val fragment: WeighFragment) : InfoDialogFragment.InfoClickListener {
    override fun onClick() {
        fragment.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
