/*
 * Wraps the generated binding's three-argument inflate call in a Kotlin Function3, so it can be
 * passed wherever a binding factory of that shape is expected.
 */
package app.weight.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalnerix.health.databinding.ItemProgressBarsBinding

// Factory handed to AndroidViewBinding for the progress bars layout.
object ProgressBarsInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemProgressBarsBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemProgressBarsBinding {
        return ItemProgressBarsBinding.inflate(inflater, parent, attachToParent)
    }
}
