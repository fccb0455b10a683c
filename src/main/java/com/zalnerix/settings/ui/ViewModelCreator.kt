package com.zalnerix.settings.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import factory.createViewModelFactory
import scope.Scope2
import kotlin.reflect.KClass

/**
 * Builds the factory lazily; the owner must be a ViewModelStoreOwner or the cast throws
 * ClassCastException.
 */
class ViewModelCreator<T : ViewModel>(
    private val ownerProvider: () -> Any,
    private val scope: Scope2,
    private val viewModelClass: KClass<T>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner: ViewModelStoreOwner = ownerProvider() as ViewModelStoreOwner
        // Only owner, class and scope are passed; the three other parameters are null.
        return createViewModelFactory(owner, viewModelClass, null, null, null, scope)
    }
}
