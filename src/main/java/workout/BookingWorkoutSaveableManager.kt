package workout

import app.prefs.WorkoutPreferences
import com.google.gson.Gson
import app.workout.coroutines.WorkoutOfflineDto
import com.zalnerix.common.entities.uimodel.elbemex.AccessToWorkout
import com.zalnerix.common.entities.uimodel.workout.workoutlist.ArrayBookingWorkoutDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.BookingWorkoutDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.BookingWorkoutUi
import com.zalnerix.common.entities.uimodel.workout.workoutlist.toWorkoutData

/**
 * The booked classes' workouts in progress, kept on the device (the workout preferences' booking key, JSON):
 * one entry per booking (workout and schedule), replaced at each change, removed once the session is sent.
 */
class BookingWorkoutSaveableManager(private val workoutPreferences: WorkoutPreferences) {

    /** The workout preferences it keeps the bookings' workouts in (ReceiverDisposableHandle resets the view on show there). */
    internal val storage: WorkoutPreferences get() = workoutPreferences

    /** The kept workouts (ArrayBookingWorkoutDto's JSON), null when none was kept. */
    fun retrieveBooking(): String? =
        workoutPreferences.preferences.getString(workoutPreferences.bookingWorkoutKey, null)

    /** The workout of [bookingData] as the service sent it. */
    fun saveBookingWorkout(bookingData: AccessToWorkout, workout: WorkoutOfflineDto) =
        store(BookingWorkoutDto(bookingData, workout.toWorkoutData()))

    /** The workout of a booking as it now stands on the screen. */
    fun saveBookingWorkout(bookingWorkout: BookingWorkoutUi) =
        store(BookingWorkoutDto(bookingWorkout.accessToWorkout, bookingWorkout.workout.toWorkoutData()))

    fun removeBookingWorkout(accessToWorkout: AccessToWorkout) {
        val kept = kept().apply { removeAll { it.accessToWorkout.sameBooking(accessToWorkout) } }
        workoutPreferences.preferences.edit().putString(workoutPreferences.bookingWorkoutKey, Gson().toJson(kept)).apply()
    }

    private fun store(booking: BookingWorkoutDto) {
        val kept = kept().apply {
            removeAll { it.accessToWorkout.sameBooking(booking.accessToWorkout) }
            add(booking)
        }
        workoutPreferences.preferences.edit().putString(workoutPreferences.bookingWorkoutKey, Gson().toJson(kept)).apply()
    }

    private fun kept(): ArrayBookingWorkoutDto =
        retrieveBooking()?.let { Gson().fromJson(it, ArrayBookingWorkoutDto::class.java) } ?: ArrayBookingWorkoutDto()

    private fun AccessToWorkout.sameBooking(other: AccessToWorkout) = idWorkout == other.idWorkout && idShedudle == other.idShedudle
}
