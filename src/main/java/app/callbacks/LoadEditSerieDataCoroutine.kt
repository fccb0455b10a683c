/*
 * Builds the exercise-details list. buildEditSerieData turns the exercise in the fragment's
 * arguments into one editable serie per planned set. loadEditSerieData combines those series with
 * the title and the settings repository's regional, time-zone and display values in a
 * WorkoutDetailsAdapter, then installs that adapter on the fragment's recycler view. The adapter
 * is also stored in fragment.trainingHost, which LoadEditSerieDataCoroutine returns once the load
 * finishes.
 */
package app.callbacks

import com.zalnerix.common.entities.api.training.series.EditSerie
import com.zalnerix.common.entities.api.training.series.EditSerieData
import com.zalnerix.common.entities.api.training.series.EditSerieList
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseDetailsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import obsalin.ui.WorkoutDetailsAdapter

suspend fun CoroutineScope.loadEditSerieData(fragment: ObsaLinExerciseDetailsFragment) {
    // async starts building the series as a child of this scope. await below suspends until it
    // finishes and rethrows its exception, so a failure leaves trainingHost and the recycler
    // view's adapter unchanged.
    val editSerieData = async {
        buildEditSerieData(fragment)
    }

    val deferredExerciseTitle = fragment.args.exerciseInfo.title

    fragment.trainingHost = WorkoutDetailsAdapter(
        title = deferredExerciseTitle,
        serieData = editSerieData.await(),
        exercise = fragment.args.exerciseInfo.exercise,
        actions = fragment,
        regionalConfig = fragment.viewModel.settingsRepository.regionalConfig(),
        timeZoneData = fragment.viewModel.settingsRepository.timeZone(),
        displayMode = fragment.viewModel.settingsRepository.displayPreferences.displayMode(),
        accentColor = fragment.viewModel.settingsRepository.displayPreferences.accentColor()
    )

    fragment.binding.recyclerView.adapter = fragment.trainingHost
}

/** The adapter [loadEditSerieData] builds for [fragment] (whose arguments are [args]), as the fragment's coroutine keeps it. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
suspend fun CoroutineScope.LoadEditSerieDataCoroutine(
    fragment: ObsaLinExerciseDetailsFragment,
    args: ObsaLinExerciseDetailsFragmentArgs
): WorkoutDetailsAdapter? {
    // trainingHost is read only after loadEditSerieData has assigned it. If building the series
    // throws, the exception propagates and nothing is returned.
    loadEditSerieData(fragment)
    return fragment.trainingHost
}

private fun buildEditSerieData(fragment: ObsaLinExerciseDetailsFragment): EditSerieData {
    // Every entry copies the same exercise values and differs only in positionSerie. A numberSerie
    // of 0 or below gives an empty range, and so serie data with no entries.
    val editSerieList = EditSerieList()

    // The range 0 until numberSerie excludes its end, so it yields numberSerie entries; numberSerie 3
    // gives positions 1 to 3.
    val exercise = fragment.args.exerciseInfo.exercise

    (0 until exercise.numberSerie).forEachIndexed { i, _ ->
        editSerieList.add(
            element = EditSerie(
                idExerciseArchive = "",
                distance = exercise.distance,
                seconds = exercise.timeDuration,
                idWorkoutHeader = exercise.idWorkoutHeader,
                idExerciseDetail = exercise.idExerciseDetail,
                weight = exercise.weight,
                weightKg = exercise.weightKg,
                reps = exercise.numberRepetition,
                positionSerie = i + 1,
                heartRate = exercise.heartRate,
                timeRestSeconds = exercise.timeRestSeconds,
                rhythm = exercise.rhythm
            )
        )
    }

    return EditSerieData(memberWorkoutDetails = editSerieList)
}
