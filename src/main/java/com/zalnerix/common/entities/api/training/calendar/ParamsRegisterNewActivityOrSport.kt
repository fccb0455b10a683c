package com.zalnerix.common.entities.api.training.calendar

/**
 * An activity or a sport logged in the member's calendar (one of idActivity/idSport is set; an
 * exercise from elsewhere by idExercise): a comment for the training team, when it was done (API
 * date), its time (seconds) and distance. An update names the logged entry by idExerciseDetail.
 */
data class ParamsRegisterNewActivityOrSport(
    val idActivity: Int = 0,
    val idSport: Int = 0,
    val comentarioATeam: String? = null,
    val datePerformed: String? = null,
    val timeSerie: Int = 0,
    val kmsSerie: Int = 0,
    val idExerciseDetail: Int = 0,
    val idExercise: Int = 0
)
