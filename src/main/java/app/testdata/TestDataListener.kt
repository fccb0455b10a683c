package app.testdata

/**
 * Actions of a health test screen's header (written from the test fragments that implement
 * it): the secondary action closes the test, the settings action opens the units settings.
 */
interface TestDataListener {
    fun onSecondaryAction()
    fun onSettingsAction()

    /** The header's clicks as the dispatchers name them (messaging.ViewClickListener 12, listeners.ViewClickListener 7). */
    fun onHeaderClicked() = onSecondaryAction()
    fun onItemClicked() = onSettingsAction()
}
