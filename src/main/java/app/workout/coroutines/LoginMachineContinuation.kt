package app.workout.coroutines

internal class LoginMachineContinuation(
    private val viewModel: SeeWorkoutViewModel,
) {
    /**
     * Hands the scanned QR text to the view model's QR reading (parsed there into the machine request).
     */
    suspend operator fun invoke(qr: String) {
        OnReadQrCoroutine(viewModel, qr)()
    }
}
