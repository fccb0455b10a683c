package app.testdata

/**
 * Actions of a health test screen whose header has tabs (written from the screens that
 * implement it and the header's tab listener): a tab's value chosen, the units settings opened, the
 * test closed.
 */
interface TypedTestDataListener<in T> {
    fun onValueSelected(value: T)
    fun onNavigateToSettings()
    fun onSecondaryAction()

    /** The header's click as the dispatchers name it (DispatchingClickListener 11, ClickAction 10): the secondary action. */
    fun invoke() = onSecondaryAction()
    fun onHeaderClicked() = onSecondaryAction()
}
