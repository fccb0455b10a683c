/*
 * Replaces the workout service's (v2) self-assigned list: the workout templates a member may assign to
 * themself (WorkoutBackend's, put in by addTemplate, with their favourite mark as it now stands; their tags
 * by tagTemplate) and the self-training routines under their fitness objectives (TrainingBackend's, put in by
 * its addObjective/addRoutine), and the templates' tags the filter screen offers (put in by addTag).
 */
package stubs.backend

import com.zalnerix.common.entities.api.workout.tags.TagItem
import com.zalnerix.common.entities.uimodel.workout.FitnessObjective
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedRoutine
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedWorkout
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedWorkoutsDto
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class SelfAssignedBackend(private val backend: BackendStandIn) {
    private val tags = java.util.concurrent.ConcurrentHashMap<String, List<String>>()

    /** The tags of workout template [templateId] (the filter's tags). */
    fun tagTemplate(templateId: String, vararg tag: String) {
        tags[templateId] = tag.toList()
    }

    private val tagList = java.util.concurrent.CopyOnWriteArrayList<TagItem>()

    /** A tag the filter screen offers (GET members/{id}/workout-tags). */
    fun addTag(id: String, name: String) {
        tagList.add(TagItem(id, name))
    }

    fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        val tagsOf = TAGS.find(path)?.groupValues?.get(1)
        val id = tagsOf ?: LIST.find(path)?.groupValues?.get(1) ?: return null
        val member = backend.signedIn(request)
            ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        if (id.toInt() != member.idUser) return backend.error(403, BackendStandIn.NOT_SIGNED_IN, "Another member")
        if (request.method != "GET") return backend.error(405, BackendStandIn.NOT_FOUND, "Not allowed")
        if (tagsOf != null) return backend.json(200, tagList.toList())
        val workouts = backend.workouts.templates().entries.sortedBy { it.key }.map { (templateId, template) ->
            SelfAssignedWorkout(templateId, template.name, template.urlImage, template.isFavorite, tags[templateId].orEmpty())
        }
        val routines = backend.training.routineTemplates().map { (objective, template) ->
            SelfAssignedRoutine(template.id, template.description.orEmpty(), objective.pictureUrl, false, FitnessObjective(objective.idObjective, objective.objective))
        }
        return backend.json(200, SelfAssignedWorkoutsDto(workouts, routines))
    }

    private companion object {
        val LIST = Regex("/workout_service_v2/members/(\\d+)/workout-templates$")
        val TAGS = Regex("/workout_service_v2/members/(\\d+)/workout-tags$")
    }
}
