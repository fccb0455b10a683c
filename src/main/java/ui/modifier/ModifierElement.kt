package ui.modifier

import kotlin.coroutines.CoroutineContext

/**
 * A coroutine context element identified by [ElementKey].
 */
interface ModifierElement : CoroutineContext.Element {
    /**
     * The key used to identify [ModifierElement]s.
     */
    object ElementKey : CoroutineContext.Key<ModifierElement>
}
