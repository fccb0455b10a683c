/*
 * Boolean callback that ignores its argument and passes the stored center to onCenterClick only
 * when visible is false.
 */
package app.ads.ui

import com.zalnerix.common.entities.api.CentersData

class CentersToggleCallback(
    private val visible: Boolean,
    private val onCenterClick: (CentersData) -> Unit,
    private val center: CentersData
) : (Boolean) -> Unit {

    override fun invoke(_value: Boolean) {
        if (!visible) {
            onCenterClick(center)
        }
    }
}
