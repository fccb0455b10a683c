package evlerix

import androidx.lifecycle.ViewModel
import customapp.CustomAppRepository
import kotlinx.coroutines.flow.StateFlow

abstract class BaseEvleRixViewModel(
    protected val customAppRepository: CustomAppRepository,
) : ViewModel() {

    /**
     * Subclasses expose a read-only flow, so screens observe state but cannot change it.
     */
    abstract fun getUiState(): StateFlow<EvleRixDynamicUiState>

    abstract fun requestQrDynamic()
}
