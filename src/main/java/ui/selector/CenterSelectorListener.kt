package ui.selector

import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem

/**
 * Callback held by CenterSelectorAdapter. updateList passes null when the selected centre is no
 * longer in the list.
 */
interface CenterSelectorListener {

    fun onCenterSelected(center: CentersToRegisterItem?)
}
