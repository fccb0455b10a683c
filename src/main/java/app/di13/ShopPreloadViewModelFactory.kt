/*
 * Koin definition that builds a ShopPreloadViewModel from two get()-resolved dependencies.
 */
package app.di13

import app.shop.viewmodel.ShopPreloadViewModel
import org.koin.core.definition.Definition

object ShopPreloadViewModelFactory {
    val instance: Definition<ShopPreloadViewModel> = {
        ShopPreloadViewModel(get(), get())
    }
}
