package com.zalnerix.common.entities.api.healthtest

/**
 * The member's weighing history as the API answers it: one entry per weighing.
 */
class WeightHistory(val history: ArrayList<WeightUnitData> = arrayListOf())
