package com.zalnerix.common.entities.uimodel.training

import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.api.training.addreplace.Sport

/** The activities and sports picked on an add/replace or register list (written from its callers). */
class ElementsSelectedToAddOrReplace(
    val activitiesSelected: ArrayList<Activity> = ArrayList(),
    val sportsSelected: ArrayList<Sport> = ArrayList(),
    /** The exercises picked on the add/replace list (ExerciseToggleListener, ExercisesAdapter). */
    val exercisesSelected: ArrayList<ExercisesObjectiveFilterItem> = ArrayList()
)
