/*
 * Produces a Koin-backed ViewModelProvider.Factory for one view model class, resolving
 * dependencies from the given Koin scope each time it is invoked.
 */
package com.zalnerix.settings.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.scope.Scope as Scope2
import kotlin.reflect.KClass

class ViewModelCreator<T : ViewModel>(
    private val ownerProvider: () -> Any,
    private val scope: Scope2,
    private val viewModelClass: KClass<T>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The provided owner must be a ViewModelStoreOwner, otherwise this cast throws
        // ClassCastException.
        val owner: ViewModelStoreOwner = ownerProvider() as ViewModelStoreOwner
        // Only class and scope are passed; the qualifier and parameters are null.
        return KoinViewModelFactory(viewModelClass, scope, null, null)
    }
}
