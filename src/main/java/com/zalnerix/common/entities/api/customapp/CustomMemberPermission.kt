/*
 * Four boolean flags, each allowing a member one diet, training-plan or weighing action.
 */
package com.zalnerix.common.entities.api.customapp

data class CustomMemberPermission(
    val canCreateDiet: Boolean,
    val canEditAssignedTrainingPlan: Boolean,
    val canScaleManual: Boolean,
    val canSelfAssignTrainingPlan: Boolean
)
