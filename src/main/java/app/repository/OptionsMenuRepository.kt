package app.repository

import android.content.Context
import app.network.api.OptionsMenuApi

/**
 * The my-centre tab's options menu. CenterViewModel takes it but calls nothing on it: the tab's
 * sections come from the custom app (RequestCenterOptionsBlock). Built by app/di14's
 * OptionsMenuRepositoryFactory with the context, the options-menu API and the settings.
 */
@Suppress("unused")
class OptionsMenuRepository(
    private val context: Context,
    private val optionsMenuApi: OptionsMenuApi,
    private val settingsRepository: SettingsRepository
)
