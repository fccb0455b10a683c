/*
 * Click handler that always reports SportType.MOVILITY to the selection callback.
 */
package app.workout.ui2

import app.gym.SportType

class MobilityCategoryClickAction(
    private val onCategorySelected: (SportType) -> Unit,
) : () -> Unit {
    override fun invoke() = onCategorySelected(SportType.MOVILITY)
}
