package com.zalnerix.common.entities.api.reward

/**
 * The centre's rewards programme as the settings bring it: the points given for a poll and the
 * welcome gift a new member gets (0 when none).
 */
data class RewardsAppSetting(
    val isActivePollMemberProgram: Boolean = false,
    val pointsPollMemberNPS: Int = 0,
    val pointsPollMemberActivity: Int = 0,
    val pointsPollMemberServices: Int = 0,
    val pointsWelcomeGitfMember: Int = 0,
    /** A finished workout session earns [pointsWorkoutMember] points (WorkoutFragment's finish dialog). */
    val isActiveWorkoutMemberProgram: Boolean = false,
    val pointsWorkoutMember: Int = 0
)
