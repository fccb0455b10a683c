package app.testdata

/**
 * Actions of a health test screen whose header has tabs (P12, written from the screens that
 * implement it and the header's tab listener): a tab's value chosen, the units settings opened, the
 * test closed.
 */
interface TypedTestDataListener<in T> {
    fun onValueSelected(value: T)
    fun onNavigateToSettings()
    fun onSecondaryAction()
}
