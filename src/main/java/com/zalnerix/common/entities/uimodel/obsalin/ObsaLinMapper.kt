package com.zalnerix.common.entities.uimodel.obsalin

import com.zalnerix.common.entities.api.obsalin.WorkoutTemplates

/** Maps the workout service's templates to the self-training list. */
object ObsaLinMapper {
    /** One row per objective, holding the templates that name it (possibly none). */
    fun getWorkouts(templates: WorkoutTemplates): ObsaLinModel =
        ObsaLinModel(templates.objectives.map { objective ->
            objective to templates.templates.filter { it.idObjective == objective.idObjective }
        })
}
