package machine

/**
 * Named only by QRLifefitnessApiFactory; no caller shows a request, so it declares none.
 */
interface QRLifefitnessApi
