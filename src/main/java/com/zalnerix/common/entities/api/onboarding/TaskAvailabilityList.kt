package com.zalnerix.common.entities.api.onboarding

/** A task's availability on a date, a JSON array; no caller reads its items yet. */
class TaskAvailabilityList : ArrayList<TaskAvailability>()

/** One entry of TaskAvailabilityList; no caller reads its fields yet. */
class TaskAvailability
