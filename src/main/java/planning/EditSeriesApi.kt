package planning

/**
 * The plannings service's series editing (planning_manager). Named by networkModule and EditSeriesApiFactory only; no caller calls a request yet, so it declares none.
 */
interface EditSeriesApi
