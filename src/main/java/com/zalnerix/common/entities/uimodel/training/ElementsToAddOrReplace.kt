package com.zalnerix.common.entities.uimodel.training

import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.api.training.addreplace.GetActivitiesAndSportsCenter

/**
 * What the add/replace and calendar register screens show and pick (written from their callers): the filter
 * in force, the elements picked so far and the centre's activities and sports the last load brought.
 */
class ElementsToAddOrReplace(
    val filterExerciseControl: FilterExerciseControl = FilterExerciseControl(),
    val elementsSelectedToAddOrReplace: ElementsSelectedToAddOrReplace = ElementsSelectedToAddOrReplace(),
    var activitiesAndSports: GetActivitiesAndSportsCenter = GetActivitiesAndSportsCenter(),
    /** The exercises of the objective filter in force (the add/replace list's rows, ExercisesAdapter). */
    var exerciseList: List<ExercisesObjectiveFilterItem> = emptyList()
)
