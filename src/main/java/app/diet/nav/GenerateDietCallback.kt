/*
 * Adapts a result dialog's action to the generate-diet fragment, so confirming the dialog requests
 * diet generation.
 */
package app.diet.nav

import app.dialogs.ResultDialogFragment
import com.zalnerix.diet.ui.fragments.GenerateDietFragment

class GenerateDietCallback(private val fragment: GenerateDietFragment):ResultDialogFragment.ActionListener{
    override fun onAction() {
        fragment.requestDietGeneration()
    }
}
