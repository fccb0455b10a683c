/*
 * Koin definition that builds a ShopProductsDetailsViewModel, resolving both constructor arguments
 * through get() in the container.
 */
package app.di13

import app.shop.viewmodel.ShopProductsDetailsViewModel
import org.koin.core.definition.Definition

object ShopProductsDetailsViewModelFactory {
    val instance: Definition<ShopProductsDetailsViewModel> = {
        ShopProductsDetailsViewModel(get(), get())
    }
}
