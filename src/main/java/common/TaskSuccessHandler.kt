package common

/** Receives the result of a successful task (ui.callbacks.CallbackDispatcher's onSuccess hands it over). */
interface TaskSuccessHandler {
    fun handle(result: ta.c_2)
}
