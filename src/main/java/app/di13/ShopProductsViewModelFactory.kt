/*
 * Koin definition that creates a ShopProductsViewModel, with both constructor arguments taken from
 * get().
 */
package app.di13

import app.shop.viewmodel.ShopProductsViewModel
import org.koin.core.definition.Definition

object ShopProductsViewModelFactory {
    val instance: Definition<ShopProductsViewModel> = {
        ShopProductsViewModel(get(), get())
    }
}
