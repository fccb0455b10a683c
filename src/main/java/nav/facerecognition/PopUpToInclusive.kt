/*
 * Makes a popUpTo inclusive, so the config route's own entry is removed too.
 */
package nav.facerecognition

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
