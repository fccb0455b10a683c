/*
 * Gathers the shop definitions into one Koin module: ShopApiConfig as a plain factory and four
 * view models through the androidx viewModel DSL.
 */
package app.di13

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object ViewModelModules {

    val appModule = module {

        // A factory gives a new ShopApiConfig on each resolution rather than a shared one.
        factory(definition = ShopApiConfigFactory.instance)

        viewModel(definition = MainShopViewModelFactory.instance)

        viewModel(definition = ShopProductsViewModelFactory.instance)

        viewModel(definition = ShopProductsDetailsViewModelFactory.instance)

        viewModel(definition = ShopPreloadViewModelFactory.instance)
    }
}
