package com.zalnerix.common.entities.api.healthtest.vo2test

/** The member's VO2 tests, a JSON array. */
class V02TestData : ArrayList<V02TestItem>()

/** One VO2 test: its date and VO2 value. */
data class V02TestItem(
    val date: String,
    val vo2: Double
)
