package app.workout.coroutines

internal class LoginMachineContinuation(
    private val viewModel: SeeWorkoutViewModel,
) {
    /**
     * Forwards the scanned QR text unchanged to the view model.
     */
    suspend operator fun invoke(qr: String) {
        viewModel.processQrRequest(qr)
    }
}
