package workout

import android.content.Context
import app.prefs.WorkoutPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData

/**
 * The workout session being done on SeeWorkout, kept on the device (the workout preferences' seeWorkoutKey, JSON, which
 * the account switch clears with the other workouts in progress) so that leaving and coming back goes on with it;
 * deleted once the session is sent.
 */
class WorkoutEditStore(appContext: Context) {

    private val workoutPreferences = WorkoutPreferences(appContext)
    private val preferences = workoutPreferences.preferences

    // a super-series is the entry that holds exercises, a block the one that holds items; each entry is written as its own class
    private val itemAdapter = object : JsonSerializer<WorkoutItem>, JsonDeserializer<WorkoutItem> {
        override fun serialize(item: WorkoutItem, type: Type, context: JsonSerializationContext): JsonElement =
            context.serialize(item, item.javaClass)

        override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): WorkoutItem =
            if (json.asJsonObject.has("exercises")) context.deserialize(json, WorkoutSuperSerieItem::class.java)
            else if (json.asJsonObject.has("items")) context.deserialize(json, WorkoutBlockItem::class.java)
            else context.deserialize(json, WorkoutExerciseItem::class.java)
    }
    private val gson: Gson = GsonBuilder().registerTypeAdapter(WorkoutItem::class.java, itemAdapter).create()

    fun getWorkoutSaved(): WorkoutUiData? =
        preferences.getString(workoutPreferences.seeWorkoutKey, null)?.let { gson.fromJson(it, WorkoutUiData::class.java) }

    fun saveWorkout(workout: WorkoutUiData) {
        preferences.edit().putString(workoutPreferences.seeWorkoutKey, gson.toJson(workout)).apply()
    }

    fun deleteSeeWorkout() {
        preferences.edit().remove(workoutPreferences.seeWorkoutKey).apply()
    }

    /** The workout view on show (its origin's id; -1: none), which a machine's workout push is sent to. */
    fun setShowingWorkoutType(type: Int) {
        preferences.edit().putInt(workoutPreferences.showingWorkoutTypeKey, type).apply()
    }
}
