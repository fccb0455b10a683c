package questionnaire

import android.content.Context
import app.repository.LoginRepository
import app.repository.SettingsRepository

/**
 * The member's questionnaires of the back office (QuestionnaireApi), for QuestionnaireFormViewModel
 * and TemplatesViewModel. Written from its Koin definition (SessionRepositoryDefinition); no
 * caller in the build calls a request of it yet (the questionnaire screens wait for part P02).
 */
class QuestionnaireRepository(
    private val context: Context,
    private val questionnaireApi: QuestionnaireApi,
    private val loginRepository: LoginRepository,
    private val settingsRepository: SettingsRepository,
)
