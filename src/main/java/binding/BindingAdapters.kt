package binding

import android.widget.ProgressBar

/**
 * Binding adapters of the health test screens' layouts (P12; the data-binding compiler's adapters
 * class, written from the bindings that call it).
 */
object BindingAdapters {

    /** Tints a screen's loading bar with the colour its binding is given (the centre's primary colour). */
    @JvmStatic
    fun bindProgressBar(progressBar: ProgressBar, color: Int) =
        adapters.BindingAdapters.setVisibility(progressBar, color)
}
