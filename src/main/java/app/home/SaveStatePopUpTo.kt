/*
 * Pop-up-to option that saves popped destinations' state for later restore.
 */
package app.home

import androidx.navigation.PopUpToBuilder

object SaveStatePopUpTo : Function1<PopUpToBuilder, Unit> {

    override fun invoke(npto: PopUpToBuilder) {
        npto.saveState = true
    }
}
