package attendance

/**
 * The attendance service's QR check-in. No caller calls a request yet, so it declares none.
 */
interface ScanQrAttendanceApi
