package app.api2

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkModuleTest {

    @After
    fun tearDown() = stopKoin()

    /** Every type the module binds is built from what App's Koin holds, with no parameters. */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyTypeTheModuleBindsResolvesFromAppsKoin() {
        val koin = GlobalContext.get()
        NetworkModule.module.mappings.values.map { it.beanDefinition.primaryType }.distinct().forEach { type ->
            assertTrue(type.simpleName, type.isInstance(koin.get<Any>(type, null, null)))
        }
    }
}
