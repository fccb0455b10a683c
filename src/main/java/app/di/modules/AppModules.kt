package app.di.modules

import app.ui.support.h0
import app.diet.viewmodel.DietLopdViewModel
import app.diet.viewmodel.DietViewModel
import app.diet.viewmodel.GenerateDietViewModel
import app.repository.DietRepository
import diet.home.DietHomeViewModel

object AppModules {
    // Every definition is registered in the root scope with kind 2 (factory).
    val modules: lv.a_2 = h0.J { module: lv.a_2 ->
        val rootScopeQualifier: nv.b_2 = ov.a_2.c
        // Every view model factory below asks the scope for DietRepository, so removing this line
        // leaves them without it unless another module supplies one.
        module.a(jv.a_2(iv.a_2(rootScopeQualifier, DietRepository::class, ContextServiceFactory, 2)))
        module.a(jv.a_2(iv.a_2(rootScopeQualifier, DietViewModel::class, HomeViewModelFactory, 2)))
        module.a(jv.a_2(iv.a_2(rootScopeQualifier, DietLopdViewModel::class, CartViewModelFactory, 2)))
        module.a(jv.a_2(iv.a_2(rootScopeQualifier, GenerateDietViewModel::class, CheckoutViewModelFactory, 2)))
        module.a(jv.a_2(iv.a_2(rootScopeQualifier, DietHomeViewModel::class, LoginViewModelFactory, 2)))
    }

}
