package listeners

/**
 * Told by the add/replace lists (addreplace.adapter's SectionsAdapter and ExercisesAdapter, their
 * `listener`) when the elements shown change: whether none are left, to show the "no activities"
 * text, and that the list was refreshed.
 */
interface ElementsListListener {
    fun updateVisibilityNoActivitiesText(isEmpty: Boolean)

    fun onElementsChanged()
}
