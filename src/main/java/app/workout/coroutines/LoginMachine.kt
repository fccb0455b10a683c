package app.workout.coroutines

/**
 * A null code is passed on unchanged to readQrMachine.
 */
internal suspend fun BookingWorkoutViewModel.loginMachine(machineCode: String?) {
    readQrMachine(machineCode)
}
