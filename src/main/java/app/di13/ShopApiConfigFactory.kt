/*
 * Koin definition building a ShopApiConfig from two container-resolved dependencies.
 */
package app.di13

import org.koin.core.definition.Definition
import app.shop.repository.ShopApiConfig

object ShopApiConfigFactory {
    val instance: Definition<ShopApiConfig> = {
        ShopApiConfig(get(), get())
    }
}
