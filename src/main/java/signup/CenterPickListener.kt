/*
 * Declares the callback through which a picked registration center is handed back.
 */
package signup

import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem

interface CenterPickListener {
    fun onCenterPicked(item: CentersToRegisterItem)
}
