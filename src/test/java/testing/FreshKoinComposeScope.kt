package testing

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.LazyValueHolder
import org.junit.rules.ExternalResource
import org.koin.core.annotation.KoinInternalApi
import org.koin.compose.LocalKoinScope
import org.koin.core.context.GlobalContext

/**
 * koin-compose reads its root scope (LocalKoinScope's default) once per class loader, and Robolectric
 * keeps the class loader from test to test while each test starts a new Koin (App.onCreate): this
 * points the default at the running Koin again, so koinViewModel() in a screen works in every test.
 */
@OptIn(KoinInternalApi::class)
class FreshKoinComposeScope : ExternalResource() {
    override fun before() {
        val field = CompositionLocal::class.java.getDeclaredField("defaultValueHolder")
        field.isAccessible = true
        field.set(LocalKoinScope, LazyValueHolder { GlobalContext.get().scopeRegistry.rootScope })
    }
}
