package com.zalnerix.common.entities.api.training.calendar

/**
 * An activity or a sport logged in the member's calendar (one of idActivity/idSport is set): a
 * comment for the training team, when it was done (API date), its time (seconds) and distance.
 */
data class ParamsRegisterNewActivityOrSport(
    val idActivity: Int = 0,
    val idSport: Int = 0,
    val comentarioATeam: String,
    val datePerformed: String,
    val timeSerie: Int,
    val kmsSerie: Int
)
