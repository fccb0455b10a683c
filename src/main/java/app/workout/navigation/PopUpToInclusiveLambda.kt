/*
 * Reusable popUpTo configuration that also pops the target destination itself.
 */
package app.workout.navigation

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveLambda : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
