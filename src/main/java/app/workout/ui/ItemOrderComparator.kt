/*
 * Sorts GymItem values by order; any other argument, including null, fails the cast.
 */
package app.workout.ui

import app.gym.GymItem

internal class ItemOrderComparator : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int {
        val value1 = (first as GymItem).order
        val value2 = (second as GymItem).order
        return compareValues(value1, value2)
    }
}
