package com.zalnerix.common.entities.api.training.addreplace

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The bodies and answers of the add/replace calls (planning.AddOrReplaceApi). Only the members
 * AddReplaceExerciseRepository, the add coroutines and the calendar's register list read are declared; the exercises
 * of an objective filter are read by screens not in the build yet, so they declare none.
 */
data class AddExercise(
    val idExercise: Int = 0,
    val idActivity: Int = 0,
    val idSport: Int = 0,
    /** The routine and the session (day, week) it joins, the member's comment and what was done. */
    val idWorkoutHeader: Int = 0,
    val numberDay: Int = 0,
    val numberWeek: Int = 0,
    val comment: String? = null,
    val distance: Int = 0,
    val duration: Int = 0
)

/** The exercise replaced: its own ids, the activity or sport that takes its place, and its index in the session. */
data class ExerciseToBeReplace(
    val idExerciseDetail: Int,
    val idExercise: Int,
    val idActivity: Int,
    val idSport: Int,
    val idNewActivity: Int,
    val idNewSport: Int,
    val index: Int
)

/** A replacement in session [dayWorkout] of the routine. */
data class ReplaceExercise(
    @SerializedName("isAdd") val isAdd: Boolean,
    val dayWorkout: Int,
    val exercise: ExerciseToBeReplace
)

/** The centre's activities and sports an exercise can be replaced with or the member can log (read by the add/replace and register screens). */
data class GetActivitiesAndSportsCenter(
    val activities: List<Activity> = emptyList(),
    val sports: List<Sport> = emptyList()
)

/** The exercises of one objective filter (read by the add/replace screens): the answer's array of rows. */
class ExercisesObjectiveFilterList : ArrayList<ExercisesObjectiveFilterItem>()

/** One exercise of an objective filter (the add/replace list's rows): its id, title and two pictures. */
data class ExercisesObjectiveFilterItem(
    val id: Int,
    val title: String? = null,
    val image: String? = null,
    val imageSecondary: String? = null
)

/** An activity of the centre (a class, a cardio machine...): its id, name and default duration in seconds. */
@Parcelize
data class Activity(
    val id: Int,
    val name: String? = null,
    val durationSeconds: Int = 0,
    /** The activity's picture (ActivityAndSportViewHolder's row icon). */
    val photo: String? = null,
    /** What AddOrReplaceActivityDetailFragment shows under the title. */
    val description: String? = null
) : Parcelable

/** A sport of the centre: its id and name. */
@Parcelize
data class Sport(
    val id: Int,
    val name: String? = null,
    /** The sport's picture (ActivityAndSportViewHolder's row icon). */
    val image: String? = null
) : Parcelable
