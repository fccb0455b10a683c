package profile.progress

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.gym.FitHelper
import app.gym.SingleLiveEvent

class PermissionViewModel : ViewModel() {

    private val permissions = FitHelper()
    /**
     * Meant as a one-shot event for the permission outcome; nothing in this class posts to it.
     */
    val permissionResult = SingleLiveEvent<Boolean>()

    /** Whether the tracker's access was granted, set by the screen from the runtime and Google answers. */
    val fitObserver = MutableLiveData<Boolean>()

    // Starts the runtime permission request for the fit permissions from the fragment
    fun requestPermissions(fragment: Fragment) {
        // The request is tied to the fragment passed in, which has to be attached when this runs.
        permissions.requestPermissions(fragment)
    }

    /** The app-fit button's click as ClickAction 19 names it: the same permission request. */
    fun onAppFitClicked(fragment: Fragment) = requestPermissions(fragment)

}
