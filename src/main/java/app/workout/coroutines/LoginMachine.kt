package app.workout.coroutines

/**
 * The machine's code read as its QR request (readQr); a null code is passed on unchanged.
 */
internal suspend fun BookingWorkoutViewModel.loginMachine(machineCode: String?) {
    readQr(machineCode)
}
