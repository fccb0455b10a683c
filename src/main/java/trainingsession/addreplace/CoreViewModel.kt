package trainingsession.addreplace

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.SettingsRepository
import app.training.repository.AddReplaceExerciseRepository
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.training.trainingsession.fragment.BookingDialogBehavior
import com.zalnerix.training.trainingsession.fragment.BookingState
import com.zalnerix.training.trainingsession.fragment.WorkoutScreen

/**
 * The add/replace exercise flow's shared state (AddOrReplaceExerciseDetailFragment; AppModuleHolder
 * builds it with the add/replace repository and the settings): the exercises chosen so far and the
 * selection the detail screen's add button shows (its row index, the count chosen, and the mode, 0
 * add or 1 replace), told through bookingLiveData as they change.
 */
class CoreViewModel(
    val addReplaceExerciseRepository: AddReplaceExerciseRepository,
    val settingsRepository: SettingsRepository
) : ViewModel() {

    /** The current selection; read by a screen before bookingLiveData tells it anything. */
    class Selection(var rowIndex: Int = 0, var mode: Int = 0)

    class SelectionState(val selection: Selection = Selection(), val exercisesSelected: ArrayList<Exercise> = ArrayList())

    val selectionState = SelectionState()

    /** The answer of saving the exercise into a session or replacing one with it (null: nothing sent). */
    @JvmField
    val exerciseResult = MutableLiveData<Boolean?>()

    private val booking = MutableLiveData<BookingState>()
    val bookingLiveData: LiveData<BookingState> = booking

    /** What the day-and-set dialog does from [screen]: the exercise confirmed joins the selection. */
    fun getBookingDialogBehavior(screen: WorkoutScreen): BookingDialogBehavior =
        BookingDialogBehavior(screen) { exercise -> select(exercise) }

    private fun select(exercise: Exercise): Int {
        selectionState.exercisesSelected.add(exercise)
        selectionState.selection.rowIndex = selectionState.exercisesSelected.size
        booking.value = BookingState.RowIndex(selectionState.selection.rowIndex)
        return selectionState.selection.rowIndex
    }
}
