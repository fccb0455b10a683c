package com.zalnerix.common.entities.api.onboarding

/** The member's onboarding tasks, a JSON array. */
class OnBoardingTaskList : ArrayList<OnBoardingTask>()
