package planning

/**
 * The plannings service, read through the shared Retrofit (networkModule). No caller calls a request on it yet, so it declares none.
 */
interface PlanningApi
