/*
 * Stores the WeightSection at a given declaration-order index into the shared selection state.
 */
package app.weight.ui

import androidx.compose.runtime.MutableState

internal class EnumIndexSetter(
    private val typeState: MutableState<WeightSection>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        typeState.value = WeightSection.values()[index]
    }
}
