/*
 * A click handler that passes the negation of a captured Boolean to onToggle, so a captured true
 * always sends false.
 */
package workout.ui

import kotlin.jvm.internal.Lambda

class ToggleValueAction(
    val onToggle: (Boolean) -> Unit,
    val currentValue: Boolean
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onToggle(!currentValue)
    }
}
