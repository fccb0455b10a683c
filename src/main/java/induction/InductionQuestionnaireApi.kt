package induction

/**
 * The induction questionnaire (also InductionQuestionnaireApiFactory). Its caller (questionnaire.InductionQuestionnaireRepository, which imports it as api.InductionQuestionnaireApi) calls fetchForm and setForm with @Url; they join here with their models (entities.api.Form, uimodel FormMapper), which do not exist yet.
 */
interface InductionQuestionnaireApi
