package app.qr.api

/**
 * Named only by QrApiFactory; no caller shows a request, so it declares none.
 */
interface QrBodytoneApi
