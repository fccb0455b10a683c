package com.zalnerix.common.entities.api.obsalin

/**
 * The self-training routines the workout service offers: the objectives (goals) and the routine
 * templates, each template naming its objective. ObsaLinMapper groups them for the list screen.
 */
data class WorkoutTemplates(
    val objectives: List<Objective> = emptyList(),
    val templates: List<Template> = emptyList()
)
