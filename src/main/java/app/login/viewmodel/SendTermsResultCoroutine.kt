/*
 * Sends the notification choice and the data-protection acceptance to their repositories at the
 * same time. It then stores the local notification preference and publishes the acceptance outcome
 * to accepted. The class is also a suspend function of a scope, so it can be launched directly;
 * that entry ignores the scope.
 */
package app.login.viewmodel

import app.result.Result
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class SendTermsResultCoroutine @JvmOverloads constructor(
    private val viewModel: TermsConditionsViewModel,
    private val checkNotifications: Boolean,
    private val acceptLopd: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** As the dispatchers launch it (ClickAction's terms case). */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val notificationRepository = viewModel.notificationRepository
        // coroutineScope returns only after both async children finish. An exception in either one
        // cancels the other and propagates.
        coroutineScope {
            with(notificationRepository) {
                val checkNotificationsValue = async { CheckNotificationsCoroutine(viewModel, checkNotifications)() }
                val acceptLopdValue = async { AcceptLopdCoroutine(viewModel, acceptLopd)() }

                // The preference is true only when the user opted in and the update succeeded.
                // With false, && skips the await, but the scope still waits for that request.
                val checkNotificationsResult = checkNotifications && checkNotificationsValue.await() is Result.Success
                setPreferenceNotification(checkNotificationsResult)
                val acceptLopdResult: Result<Unit> = acceptLopdValue.await()
                viewModel.accepted.value = acceptLopdResult is Result.Success
            }
        }
    }

    class AcceptLopdCoroutine (
        private val viewModel: TermsConditionsViewModel,
        private val acceptLopd: Boolean,
    ) {

        suspend operator fun invoke(): Result<Unit> =
            viewModel.acceptLopdRepository.acceptLopd(acceptLopd)
    }

    class CheckNotificationsCoroutine (
        private val viewModel: TermsConditionsViewModel,
        private val checkNotifications: Boolean,
    ) {

        suspend operator fun invoke(): Result<Unit> =
            viewModel.notificationRepository.updateNotifications(checkNotifications)
    }
}
