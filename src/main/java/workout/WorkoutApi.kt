package workout

/**
 * The workout (v2) service: networkModule's bundle member workoutV2Api and WorkoutV2ApiFactory. No caller calls a request yet, so it declares none.
 */
interface WorkoutApi
