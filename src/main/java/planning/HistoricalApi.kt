package planning

/**
 * The plannings service's historical sessions (planning_manager; HistoricalSessionsApiFactory builds it too). No caller calls a request yet, so it declares none.
 */
interface HistoricalApi
