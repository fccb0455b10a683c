package com.zalnerix.common.entities.api.onboarding

/** Body of the cancel request: the task whose schedule is cancelled. */
data class CancelSheduleTask(val sheduletask: Int)
