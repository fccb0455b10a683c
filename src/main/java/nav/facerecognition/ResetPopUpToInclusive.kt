/*
 * Same inclusive setting, used when leaving the reset route so its entry goes as well.
 */
package nav.facerecognition

import androidx.navigation.PopUpToBuilder

object ResetPopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
