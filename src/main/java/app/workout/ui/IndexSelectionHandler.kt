/*
 * Routes a selection change to onTrue with the index when isSelected is true, and to onFalse
 * otherwise.
 */
package app.workout.ui

internal class IndexSelectionHandler(
    private val onTrue: Function1<Int, Unit>,
    private val onFalse: Function1<Int, Unit>
) : Function2<Boolean, Int, Unit> {
    override fun invoke(isSelected: Boolean, index: Int) {
        if (isSelected) {
            onTrue.invoke(index)
        } else {
            onFalse.invoke(index)
        }
    }
}
