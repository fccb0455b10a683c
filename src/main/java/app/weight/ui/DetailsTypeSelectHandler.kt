/*
 * Turns a tab index into a WeightSection by ordinal and stores it in the shared state; an index
 * outside the enum throws.
 */
package app.weight.ui

import androidx.compose.runtime.MutableState

class DetailsTypeSelectHandler(
    private val selectedTypeState: MutableState<WeightSection>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val type = WeightSection.values()[index]
        selectedTypeState.value = type
    }
}
