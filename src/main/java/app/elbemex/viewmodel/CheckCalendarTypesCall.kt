/*
 * Forwards to the calendar-type check and returns its untyped result unchanged.
 */
package app.elbemex.viewmodel

class CheckCalendarTypesCall(
    private val viewModel: TextInputViewModel
) {
    suspend operator fun invoke(): Any? {
        return viewModel.checkCalendarTypesRepository.checkCalendarTypes()
    }

}
