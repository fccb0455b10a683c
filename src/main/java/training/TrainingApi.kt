package training

/**
 * Named only by TrainingApiFactory; no caller shows a request, so it declares none.
 */
interface TrainingApi
