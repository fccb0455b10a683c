package planning

/**
 * The plannings service's calendar (planning_manager; CalendarApiFactory builds it too). No caller calls a request yet, so it declares none.
 */
interface PlanningCalendarApi
