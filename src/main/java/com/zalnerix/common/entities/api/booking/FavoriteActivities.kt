package com.zalnerix.common.entities.api.booking

/**
 * The member's favourite activities answered by FavoriteActivitiesService. Its readers
 * (applyFavorites, applyFavoriteActivities) are not in the repository yet, so no member is read.
 */
class FavoriteActivities
