/*
 * Puts a chosen code string into nameInput and re-runs the fragment's submit-button check.
 */
package app.register

class CodeSelectedHandler(private val fragment: RegisterFragment) : (String) -> Unit {
    override fun invoke(codeSelected: String) {
        fragment.binding.nameInput.setText(codeSelected)
        fragment.updateSubmitEnabled()
    }
}
