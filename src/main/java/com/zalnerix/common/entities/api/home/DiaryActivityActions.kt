package com.zalnerix.common.entities.api.home

/**
 * What a diary entry is (DiaryActivityData.action): a booked class, a place on a class's waiting
 * list, a service, an induction task, an activity on the web, a scheduled video call. The ids are
 * this app's own numbering; the sources name the values only.
 */
enum class DiaryActivityActions(val id: Int) {
    ACTIVITY(1),
    ACTIVITY_WAIT_QUEUE(2),
    SERVICE(3),
    INDUCTION_TASK(4),
    ACTIVITY_TO_WEB(5),
    VIDEO_CALL_DIARY(6),
}
