package com.zalnerix.common.entities.api.booking

/**
 * The member's favourite activities answered by FavoriteActivitiesService: the activities' ids
 * (the timetable and the reservations mark their classes with them).
 */
class FavoriteActivities(val activities: List<Int> = emptyList())
