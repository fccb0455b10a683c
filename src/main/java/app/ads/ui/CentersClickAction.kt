/*
 * Zero-argument callback that passes its stored center to onCenterClick only when visible is
 * false, and otherwise does nothing.
 */
package app.ads.ui

import com.zalnerix.common.entities.api.CentersData

class CentersClickAction(
    private val visible: Boolean,
    private val onCenterClick: (CentersData) -> Unit,
    private val center: CentersData
) : () -> Unit {

    override fun invoke() {
        if (!visible) {
            onCenterClick(center)
        }
    }
}
