package induction.form

import androidx.lifecycle.ViewModel
import app.repository.LoginRepository
import app.repository.SettingsRepository
import questionnaire.QuestionnaireRepository

/**
 * The questionnaire templates' view model, written from its Koin definition
 * (TemplatesViewModelDefinition); no screen in the sources gets it or calls a member of it.
 */
class TemplatesViewModel(
    private val loginRepository: LoginRepository,
    private val sessionRepository: QuestionnaireRepository,
    private val settingsRepository: SettingsRepository,
) : ViewModel()
