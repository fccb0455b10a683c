/*
 * Koin definition that creates ShopDiaryViewModel with the ShopApiConfig resolved from the scope;
 * the parameters are not read.
 */
package app.di

import app.diary.legacy.ShopDiaryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.shop.repository.ShopApiConfig

private val ShopDiaryViewModelFactory: (Scope, ParametersHolder) -> ShopDiaryViewModel = { scope: Scope, params: ParametersHolder ->
    ShopDiaryViewModel(scope.get<ShopApiConfig>())
}
