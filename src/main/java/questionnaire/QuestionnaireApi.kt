package questionnaire

/**
 * The back office's questionnaires (networkModule, QuestionnaireApiFactory). No caller calls a request yet, so it declares none.
 */
interface QuestionnaireApi
