/*
 * Koin definition that builds a MainShopViewModel from two get()-resolved dependencies.
 */
package app.di13

import app.shop.viewmodel.MainShopViewModel
import org.koin.core.definition.Definition

object MainShopViewModelFactory {
    val instance: Definition<MainShopViewModel> = {
        MainShopViewModel(get(), get())
    }
}
