package testing

import androidx.compose.runtime.CompositionLocal
import org.koin.compose.LocalKoinApplication
import org.koin.compose.LocalKoinScope
import org.koin.core.context.GlobalContext

/**
 * koin-compose's LocalKoinApplication and LocalKoinScope keep, as their default, the Koin of the
 * first composition in this JVM (a lazily computed default). The app starts Koin once; the tests
 * start a new App, and so a new Koin, for each test, so the defaults are made lazy again here,
 * to be read from the Koin the current test's App started.
 */
fun resetKoinComposeDefaults() {
    for (local in listOf<CompositionLocal<*>>(LocalKoinApplication, LocalKoinScope)) {
        val holderField = CompositionLocal::class.java.getDeclaredField("defaultValueHolder").apply { isAccessible = true }
        val holder = holderField.get(local)
        val producer = holder.javaClass.getDeclaredField("current\$delegate").apply { isAccessible = true }
        producer.set(holder, lazy(if (local === LocalKoinScope) scopeDefault else applicationDefault))
    }
}

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
private val scopeDefault: () -> Any = { GlobalContext.get().scopeRegistry.rootScope }
private val applicationDefault: () -> Any = { GlobalContext.get() }
