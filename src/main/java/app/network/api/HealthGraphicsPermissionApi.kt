package app.network.api

/**
 * The health-graphics permission service. Its callers (HealthGraphicsPermissionProvider) hold it
 * but call no request yet, so it declares none.
 */
interface HealthGraphicsPermissionApi
