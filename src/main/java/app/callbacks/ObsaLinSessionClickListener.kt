/*
 * Turns a tapped session of a routine into navigation to that session's exercise list.
 * onPositionSelected packs the workout header id, a numbered session title, the routine's
 * background images and the session's exercises into an ObsaLinWorkoutInfo, then navigates with
 * it. onRetry backs out of the screen.
 */
package app.callbacks

import app.training.view.SelectionListener
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import com.zalnerix.common.entities.uimodel.training.ObsaLinWorkoutInfo
import com.zalnerix.training.obsalin.fragment.ObsaLinSessionListFragment

class ObsaLinSessionClickListener(
    private val fragment: ObsaLinSessionListFragment,
    private val session: RoutineSession
) : SelectionListener {

    override fun onPositionSelected(positionSelected: Int) {
        session.run {
            // positionSelected indexes sessions directly, so a position outside its range throws.
            val sessionSelected = sessions[positionSelected]

            val action = ActionToObsaLinListExerciseList(
                ObsaLinWorkoutInfo(
                    fragment.navArgs.value.idWorkoutHeader,
                    "",
                    fragment.getString(
                        R.string.txt_sessions_enumerator,
                        sessionSelected.numberSession
                    ),
                    imageGoalBackground,
                    urlImageGoalBackground
                        ?: fragment.listViewModel.settingsRepository.displayPreferences.defaultImage(),
                    ArrayList<Exercise>().apply {
                        // Parts are appended in warm-up, main, calm-down order. A session with 2,
                        // 5 and 1 exercises yields 8, with the main part at indices 2 to 6.
                        addAll(sessionSelected.warmUpPart)
                        addAll(sessionSelected.mainPart)
                        addAll(sessionSelected.calmDownPart)
                    }
                )
            )

            // Navigate only when the current destination offers this action
            fragment.navController.run {
                // A null current destination also skips navigation.
                if (currentDestination?.getAction(R.id.action_to_self_training_list_exercise) != null) {
                    navigate(action)
                }
            }
        }
    }

    override fun onRetry() {
        // With no attached activity the safe call does nothing.
        fragment.activity?.onBackPressed()
    }
}
