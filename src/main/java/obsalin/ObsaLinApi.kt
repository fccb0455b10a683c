package obsalin

/**
 * Named only by ObsaLinApiFactory; no caller shows a request, so it declares none.
 */
interface ObsaLinApi
