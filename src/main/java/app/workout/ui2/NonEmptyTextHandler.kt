package app.workout.ui2

import app.workout.coroutines.BookingWorkoutViewModel

private class NonEmptyTextHandler(
    private val viewModel: BookingWorkoutViewModel,
    private val onResult: (isValid: Boolean) -> Unit
) : (String?) -> Unit { // kotlinc: no parameter name in a supertype function type
    override fun invoke(text: String?) {
        // Any non-null text, including an empty string, clears the message and reports invalid;
        // null does nothing.
        if (text != null) {
            viewModel.clearMessage()
            onResult(false)
        }
    }
}
