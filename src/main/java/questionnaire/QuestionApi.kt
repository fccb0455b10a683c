package questionnaire

/**
 * The assistant's questionnaires service. No caller calls a request yet, so it declares none.
 */
interface QuestionApi
