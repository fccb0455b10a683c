package attendance

/**
 * The club's equipment-session QR service (gym_api staff/equipment/session). No caller calls a request yet, so it declares none.
 */
interface ScanQrClubApi
