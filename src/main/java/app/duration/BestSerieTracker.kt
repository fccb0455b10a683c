package app.duration

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType

/**
 * The member's best series of an exercise (repetitions by kilograms): its volume and intensity,
 * their product (bestValue, the total weight lifted) and the date it was done. The historical
 * exercise's loader fills it; RecordCard shows it.
 */
class BestSerieTracker(
    var volumeValue: String = "0",
    var volumeType: WorkoutVolumenType = WorkoutVolumenType.REPETITIONS,
    var intensityValue: String = "0",
    var intensityType: WorkoutIntensityType = WorkoutIntensityType.KILOGRAMS,
    var bestValue: Double = 0.0,
    var dateKey: String = ""
)
