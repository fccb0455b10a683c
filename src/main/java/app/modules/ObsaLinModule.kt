/*
 * Declares the Koin module for the questionnaire and induction screens. It registers two
 * repositories and four view models, handing most construction to the function objects in this
 * package.
 */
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

        // factory means every injection gets a new repository, so each view model built from this
        // module receives its own instance.
        factory<InductionQuestionnaireRepository>(definition = InductionQuestionnaireRepositoryFactory)
        factory<QuestionnaireRepository>(definition = QuestionnaireRepositoryFactory)

        viewModel<InductionFormViewModel>(definition = InductionFormViewModelFactory)
        viewModel<TemplatesViewModel>(definition = TemplatesViewModelDefinition)
        viewModel<QuestionnaireFormViewModel>(definition = QuestionnaireFormViewModelFactory)
        // The two positional get() calls resolve by the constructor's parameter types.
        viewModel { SelectQuestionnairesViewModel(get(), get()) }

    }

}
