package app.diet2

import android.widget.ProgressBar

/**
 * Listener interface for handling events within the Intake Menu.
 */
interface IntakeMenuListener {

    /**
     * Called when an intake item is selected.
     */
    fun onIntakeSelected(position: Int)

    /**
     * Display a note or observation related to an intake.
     */
    fun showNote(intakeName: String, observation: String)

    /**
     * Called when the validation state of an intake item changes.
     */
    fun onValidationChanged(position: Int, isChecked: Boolean, progressBar: ProgressBar)
}
