package workout

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

/**
 * The edits of a workout's list the workout view models make: each takes the current list and answers
 * a new one (entries renumbered by their place where entries come or go), the given list untouched.
 */
class WorkoutListHelper {

    private fun List<WorkoutItem>.renumbered(): List<WorkoutItem> = mapIndexed { index, item ->
        when (item) {
            is WorkoutExerciseItem -> item.copy(order = index)
            is WorkoutSuperSerieItem -> item.copy(order = index)
            is WorkoutBlockItem -> item.copy(order = index)
        }
    }

    private fun WorkoutExerciseItem.withState(state: StateExercise, reason: CancellationReasonExercise?) =
        copy(state = state, cancellationReason = if (state == StateExercise.CANCELED) reason else null)

    private fun List<WorkoutItem>.replacing(old: WorkoutItem, new: WorkoutItem) = map { if (it.order == old.order) new else it }

    /** The list without the entry at [order]. */
    fun deleteExercise(order: Int, items: List<WorkoutItem>): List<WorkoutItem> =
        items.filterNot { it.order == order }.renumbered()

    /** The exercise at [position] in [state] (a cancelled one with its reason). */
    fun updateExerciseStateItem(
        exerciseState: StateExercise,
        position: Int,
        itemList: List<WorkoutItem>,
        cancellationReason: CancellationReasonExercise?
    ): List<WorkoutItem> = itemList.map {
        if (it is WorkoutExerciseItem && it.order == position) it.withState(exerciseState, cancellationReason) else it
    }

    /** Every exercise of [superSerie] in [newState]. */
    fun updateSuperSerieState(
        superSerie: WorkoutSuperSerieItem,
        newState: StateExercise,
        items: List<WorkoutItem>,
        cancellationReason: CancellationReasonExercise?
    ): List<WorkoutItem> = items.map {
        if (it is WorkoutSuperSerieItem && it.order == superSerie.order) it.copy(exercises = it.exercises.map { e -> e.withState(newState, cancellationReason) }) else it
    }

    /** [exercise] of [superSerie] in [newState]. */
    fun updateExerciseInSuperSerie(
        superSerie: WorkoutSuperSerieItem,
        exercise: WorkoutExerciseItem,
        newState: StateExercise,
        items: List<WorkoutItem>,
        cancellationReason: CancellationReasonExercise?
    ): List<WorkoutItem> = items.map {
        if (it is WorkoutSuperSerieItem && it.order == superSerie.order)
            it.copy(exercises = it.exercises.map { e -> if (e.order == exercise.order) e.withState(newState, cancellationReason) else e })
        else it
    }

    /** The selected entries (exercises, or whole super-series) in [state]. */
    fun updateExerciseState(
        workoutItems: List<WorkoutItem>,
        actionItems: List<WorkoutItem>,
        state: StateExercise,
        reasonCanceled: CancellationReasonExercise?
    ): List<WorkoutItem> {
        val selected = actionItems.map { it.order }.toSet()
        return workoutItems.map {
            when {
                it.order !in selected -> it
                it is WorkoutExerciseItem -> it.withState(state, reasonCanceled)
                it is WorkoutSuperSerieItem -> it.copy(exercises = it.exercises.map { e -> e.withState(state, reasonCanceled) })
                else -> it
            }
        }
    }

    /** The exercises [items] joined in one super-series [name], in the place of the first of them. */
    fun createSuperSerie(name: String, items: List<WorkoutItem>, workoutItems: List<WorkoutItem>): List<WorkoutItem> {
        val exercises = items.filterIsInstance<WorkoutExerciseItem>().sortedBy { it.order }
        if (exercises.isEmpty()) return workoutItems
        val selected = exercises.map { it.order }.toSet()
        val superSerie = WorkoutSuperSerieItem(order = exercises.first().order, name = name,
            exercises = exercises.mapIndexed { index, e -> e.copy(order = index, type = WorkoutItemType.EXERCISE_IN_SUPERSERIE) })
        return workoutItems.mapNotNull { if (it.order == superSerie.order) superSerie else it.takeUnless { item -> item.order in selected } }.renumbered()
    }

    /** The selected entries' exercises joined in one super-series, in the place (and with the name) of the first. */
    fun mergeItems(actionItems: List<WorkoutItem>, workoutItems: List<WorkoutItem>): List<WorkoutItem> {
        val selected = actionItems.sortedBy { it.order }
        val first = selected.firstOrNull() ?: return workoutItems
        val exercises = selected.flatMap { if (it is WorkoutSuperSerieItem) it.exercises else listOf(it as WorkoutExerciseItem) }
        val name = selected.filterIsInstance<WorkoutSuperSerieItem>().firstOrNull()?.name.orEmpty()
        val merged = WorkoutSuperSerieItem(order = first.order, name = name,
            exercises = exercises.mapIndexed { index, e -> e.copy(order = index, type = WorkoutItemType.EXERCISE_IN_SUPERSERIE) })
        val orders = selected.map { it.order }.toSet()
        return workoutItems.mapNotNull { if (it.order == first.order) merged else it.takeUnless { item -> item.order in orders } }.renumbered()
    }

    /** [superserieItem] without [exerciseItem]; a super-series left empty goes. */
    fun deleteExerciseFromSuperSerie(
        superserieItem: WorkoutSuperSerieItem,
        exerciseItem: WorkoutExerciseItem,
        itemList: List<WorkoutItem>
    ): List<WorkoutItem> = itemList.mapNotNull {
        if (it is WorkoutSuperSerieItem && it.order == superserieItem.order) {
            val left = it.exercises.filterNot { e -> e.order == exerciseItem.order }.mapIndexed { index, e -> e.copy(order = index) }
            if (left.isEmpty()) null else it.copy(exercises = left)
        } else it
    }.renumbered()

    /** [superSerieExerciseItem] of [workoutSuperSerieItem] takes the machine's series and platform of [workoutItemToUpdate]. */
    fun updateSuperSerieExercise(
        workoutSuperSerieItem: WorkoutSuperSerieItem,
        superSerieExerciseItem: WorkoutExerciseItem,
        workoutItemToUpdate: WorkoutExerciseItem,
        items: List<WorkoutItem>
    ): List<WorkoutItem> = items.replacing(workoutSuperSerieItem, workoutSuperSerieItem.copy(exercises = workoutSuperSerieItem.exercises.map {
        if (it.order == superSerieExerciseItem.order) it.integrated(workoutItemToUpdate) else it
    }))

    /** [exerciseItem] takes the machine's series and platform of [workoutItemToUpdate]. */
    fun updateExerciseItem(exerciseItem: WorkoutExerciseItem, workoutItemToUpdate: WorkoutExerciseItem, items: List<WorkoutItem>): List<WorkoutItem> =
        items.replacing(exerciseItem, exerciseItem.integrated(workoutItemToUpdate))

    /** A machine's exercise the workout does not hold, added at its end. */
    fun updateWorkoutItem(workoutItem: WorkoutExerciseItem, workouts: List<WorkoutItem>): List<WorkoutItem> =
        (workouts + workoutItem).renumbered()

    private fun WorkoutExerciseItem.withLoadsOf(other: WorkoutExerciseItem) =
        copy(series = ArrayList(other.series.map { it.copy() }))

    /** A copy of the list (what is saved does not change with later edits). */
    fun copyItems(items: List<WorkoutItem>): List<WorkoutItem> = items.toList()

    /** No entry at all (the selection finish's empty workout). */
    fun isEmpty(items: List<WorkoutItem>): Boolean = items.isEmpty()

    /** The super-series at [superSerieIndex] renamed, with [numLaps] rounds and [resTime] rest. */
    fun editSuperSerie(superSerieIndex: Int, name: String, numLaps: Int, resTime: Int, workoutItems: List<WorkoutItem>): List<WorkoutItem> =
        workoutItems.map {
            if (it is WorkoutSuperSerieItem && it.order == superSerieIndex) it.copy(name = name, numberOfSeries = numLaps, restTime = resTime) else it
        }

    /** A new block [name] at the end of the list. */
    fun createBlock(name: String, items: List<WorkoutItem>): List<WorkoutItem> =
        (items + WorkoutBlockItem(name = name)).renumbered()

    /** The super-series at [index] undone: its exercises back in its place, one entry each. */
    fun undoSuperSerie(index: Int, items: List<WorkoutItem>): List<WorkoutItem> = items.flatMap {
        if (it is WorkoutSuperSerieItem && it.order == index) it.exercises.map { e -> e.copy(type = WorkoutItemType.EXERCISE) } else listOf(it)
    }.renumbered()

    /** The super-series or block at [position] named [name]. */
    fun updateNameItem(position: Int, items: List<WorkoutItem>, name: String): List<WorkoutItem> = items.map {
        when {
            it.order != position -> it
            it is WorkoutSuperSerieItem -> it.copy(name = name)
            it is WorkoutBlockItem -> it.copy(name = name)
            else -> it
        }
    }

    /** The workout's entries in the order of [items] (dragged on the reorder screen), renumbered. */
    fun reorderItems(items: List<WorkoutItem>): List<WorkoutItem> = items.renumbered()

    /** [superSerie] with its exercises in the order of [exercises]. */
    fun reorderSuperSerie(superSerie: WorkoutSuperSerieItem, exercises: List<WorkoutExerciseItem>, items: List<WorkoutItem>): List<WorkoutItem> =
        items.replacing(superSerie, superSerie.copy(exercises = exercises.mapIndexed { index, e -> e.copy(order = index) }))

    /** The exercise at [exercise]'s place replaced by [exercise] (an edited copy). */
    fun updateExercise(exercise: WorkoutExerciseItem, items: List<WorkoutItem>): List<WorkoutItem> =
        items.map { if (it is WorkoutExerciseItem && it.order == exercise.order) exercise else it }

    /** [exercise] (edited) in its place: in [superSerie] when it belongs to one, else in the list. */
    fun updateExerciseToSerie(superSerie: WorkoutSuperSerieItem?, exercise: WorkoutExerciseItem, items: List<WorkoutItem>): List<WorkoutItem> =
        if (superSerie == null) updateExercise(exercise, items)
        else items.replacing(superSerie, superSerie.copy(exercises = superSerie.exercises.map { if (it.order == exercise.order) exercise else it }))

    /** [exercise] (alone or in a super-series) with copies of [otherExercise]'s series. */
    fun cloneLoads(exercise: WorkoutExerciseItem, otherExercise: WorkoutExerciseItem, items: List<WorkoutItem>): List<WorkoutItem> = items.map {
        when {
            it is WorkoutExerciseItem && it.idExercise == exercise.idExercise -> it.withLoadsOf(otherExercise)
            it is WorkoutSuperSerieItem && it.exercises.any { e -> e.idExercise == exercise.idExercise } ->
                it.copy(exercises = it.exercises.map { e -> if (e.idExercise == exercise.idExercise) e.withLoadsOf(otherExercise) else e })
            else -> it
        }
    }

    /** In [superSerie], [targetExercise] with copies of [sourceExercise]'s series. */
    fun cloneLoads(superSerie: WorkoutSuperSerieItem, sourceExercise: WorkoutExerciseItem, targetExercise: WorkoutExerciseItem, items: List<WorkoutItem>): List<WorkoutItem> =
        items.replacing(superSerie, superSerie.copy(exercises = superSerie.exercises.map { if (it.order == targetExercise.order) it.withLoadsOf(sourceExercise) else it }))

    private fun WorkoutExerciseItem.integrated(machine: WorkoutExerciseItem) =
        copy(series = ArrayList(machine.series), idWorkoutPlatform = machine.idWorkoutPlatform, state = StateExercise.COMPLETED)

    private fun ExerciseBankItem.toExercise(order: Int, type: WorkoutItemType = WorkoutItemType.EXERCISE) = WorkoutExerciseItem(
        order = order, idExercise = id, title = title, description = description, image = image.url,
        muscleGroup = groupMuscle, idMuscleGroup = idGroupMuscle, type = type, typeWorkout = idTypeObjetive)

    /** The bank's exercises added at the end of the workout. */
    fun addExerciseBanks(exerciseBanks: List<ExerciseBankItem>, previousItems: List<WorkoutItem>): List<WorkoutItem> =
        (previousItems + exerciseBanks.map { it.toExercise(0) }).renumbered()

    /** The bank's exercises added at the end of [superSerie]. */
    fun addExercisesToSuperSerie(superSerie: WorkoutSuperSerieItem, exercises: List<ExerciseBankItem>, items: List<WorkoutItem>): List<WorkoutItem> =
        items.replacing(superSerie, superSerie.copy(exercises = superSerie.exercises +
            exercises.mapIndexed { index, e -> e.toExercise(superSerie.exercises.size + index, WorkoutItemType.EXERCISE_IN_SUPERSERIE) }))

    /** [exercise] replaced, in its place, by the bank's [newExercise]. */
    fun replaceExercise(exercise: WorkoutExerciseItem, newExercise: ExerciseBankItem, items: List<WorkoutItem>): List<WorkoutItem> =
        items.replacing(exercise, newExercise.toExercise(exercise.order))

    /** [originalExercise] of [selectedSuperSerie] replaced, in its place, by the bank's [newExercise]. */
    fun replaceExerciseInSuperSerie(
        selectedSuperSerie: WorkoutSuperSerieItem,
        originalExercise: WorkoutExerciseItem,
        newExercise: ExerciseBankItem,
        previousItems: List<WorkoutItem>
    ): List<WorkoutItem> = previousItems.replacing(selectedSuperSerie, selectedSuperSerie.copy(exercises = selectedSuperSerie.exercises.map {
        if (it.order == originalExercise.order) newExercise.toExercise(it.order, WorkoutItemType.EXERCISE_IN_SUPERSERIE) else it
    }))
}
