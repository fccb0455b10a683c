package com.zalnerix.common.entities.api.home

/**
 * What a diary entry is (DiaryActivityDataItem.action): a booked class, a place in a class's waiting
 * queue, a booked service, an induction task, a video call, or an activity run on a web page.
 */
enum class DiaryActivityActions(val id: Int) {
    ACTIVITY(1),
    ACTIVITY_WAIT_QUEUE(2),
    SERVICE(3),
    INDUCTION_TASK(4),
    VIDEO_CALL_DIARY(5),
    ACTIVITY_TO_WEB(6)
}
