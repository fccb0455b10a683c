package app.settings.viewmodel

import com.zalnerix.common.entities.uimodel.settings.BasculeConfig
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The member's scale profile saved, as BasculeConfigViewModel and the dispatchers (ViewClickListener 16) launch it. */
class SaveBasculeConfigCoroutine(
    private val viewModel: BasculeConfigViewModel,
    private val config: BasculeConfig,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.runSaveData(config)
}
