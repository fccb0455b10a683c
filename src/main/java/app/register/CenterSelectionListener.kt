/*
 * Handles a centre pick by storing it on the fragment, showing its name in passwordInput, clearing
 * that field's focus and re-running the submit-button check.
 */
package app.register

import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem
import signup.CenterPickListener

class CenterSelectionListener(private val fragment: RegisterFragment) : CenterPickListener {
    override fun onCenterPicked(selectedCenter: CentersToRegisterItem) {
        fragment.selectedCenter = selectedCenter
        fragment.binding.passwordInput.setText(selectedCenter.name)
        fragment.binding.passwordInput.clearFocus()
        fragment.updateSubmitEnabled()
    }
}
