package api

/**
 * Named only by ValidateAccessApiFactory; no caller shows a request, so it declares none.
 */
interface ValidateAccessApi
