package com.zalnerix.common.entities.api.healthtest.strengthtest

/** The member's strength tests (one-repetition-maximum tests), a JSON array. */
class StrengthTestData : ArrayList<StrengthTestDataItem>()

/** One strength test: the muscle group tested, its date, the repetitions made and the weight lifted. */
data class StrengthTestDataItem(
    val muscleGroupName: String,
    val dateTest: String,
    val repetitions: Float,
    val weight: Float
)
