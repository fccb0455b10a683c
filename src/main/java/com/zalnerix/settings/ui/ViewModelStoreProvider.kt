/*
 * Returns the ViewModelStore of the object the owner provider yields, which must be a
 * ViewModelStoreOwner or the cast throws.
 */
package com.zalnerix.settings.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProvider: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val owner: ViewModelStoreOwner = ownerProvider() as ViewModelStoreOwner
        return owner.viewModelStore
    }
}
