package app.modules

import induction.form.InductionFormViewModel
import induction.form.QuestionnaireFormViewModel
import induction.form.TemplatesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import questionnaire.InductionQuestionnaireRepository
import questionnaire.QuestionnaireRepository
import viewmodel.SelectQuestionnairesViewModel

object ObsaLinModule {

    val obsaLinModule = module {

        // Factories give a new repository on each request, so no state is shared between view
        // models.
        factory<InductionQuestionnaireRepository>(definition = ContextRepositoryDefinition)
        factory<QuestionnaireRepository>(definition = SessionRepositoryDefinition)

        // viewModel definitions tie instances to the Android ViewModel lifecycle, so they survive
        // configuration changes.
        viewModel<InductionFormViewModel>(definition = WorkoutViewModelDefinition)
        viewModel<TemplatesViewModel>(definition = TemplatesViewModelDefinition)
        viewModel<QuestionnaireFormViewModel>(definition = RoutineViewModelDefinition)
        viewModel { SelectQuestionnairesViewModel(get(), get()) }

    }

}
