package com.zalnerix.training.trainingsession.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.training.Exercise

/**
 * Written from AddOrReplaceExerciseDetailFragment, its one caller: what CoreViewModel tells the
 * detail screen (the selection's row index or mode changed), the screens of the workout flow
 * (MyWorkoutScreen: the member's workout the add/replace activity was opened from), the dialog that
 * confirms adding the exercise, and `navigate`.
 */
sealed class BookingState {
    data class RowIndex(val rowIndex: Int) : BookingState()
    data class Mode(val mode: Int) : BookingState()
}

/** A screen of the workout flow. */
sealed class WorkoutScreen

/** The member's workout, the add/replace activity's caller. */
object MyWorkoutScreen : WorkoutScreen()

/** What confirming the dialog from [screen] does: [confirm] takes the exercise and answers the new row index. */
class BookingDialogBehavior(val screen: WorkoutScreen, val confirm: (Exercise) -> Int)

/** The booking dialogs' base: a dialog fragment. */
open class CalendarBookingDialog : DialogFragment()

/**
 * Asks the member to confirm the exercise ([modal]); confirming runs [behavior] and tells
 * [onDismiss] the new row index and that the flow is done (closeAll); cancelling tells -1 and false.
 * Re-created by the fragment manager (a rotation, a restored process) it has none of them, so, like
 * the app's other dialogs, it closes itself and the member taps add again.
 */
class DialogSelectDayAndSetOrExercise(
    private val onDismiss: ((rowIndex: Int, closeAll: Boolean) -> Unit)? = null,
    private val modal: Exercise? = null,
    private val behavior: BookingDialogBehavior? = null
) : CalendarBookingDialog() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        if (onDismiss == null || modal == null || behavior == null) super.onCreateDialog(savedInstanceState).also { dismiss() }
        else AlertDialog.Builder(requireContext())
            .setTitle(modal.exercise)
            .setPositiveButton(R.string.txt_btn_add) { _, _ -> onDismiss(behavior.confirm(modal), true) }
            .setNegativeButton(R.string.btn_txt_cancel) { _, _ -> onDismiss(-1, false) }
            .create()
}

/** Goes to [screen]: the member's workout is the screen the add/replace activity was opened from, so that activity closes. */
fun Fragment.navigate(screen: WorkoutScreen) {
    when (screen) {
        MyWorkoutScreen -> activity?.finish()
    }
}
