/*
 * Callback that always reports SportType.SWIMMING to onSportSelected, whatever invokes it.
 */
package app.workout.ui2

import app.gym.SportType

class SportSelectedAction(
    private val onSportSelected: (SportType) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        val sport = SportType.SWIMMING
        onSportSelected(sport)
    }
}
