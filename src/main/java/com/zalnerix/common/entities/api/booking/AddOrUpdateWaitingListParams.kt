package com.zalnerix.common.entities.api.booking

/**
 * Joins the waiting list of an entity (a class session); trigger is how a freed place is taken (0 automatic, 1 by notification).
 */
data class AddOrUpdateWaitingListParams(val entityId: Int, val trigger: Int)
