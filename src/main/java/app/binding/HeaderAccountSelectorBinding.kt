package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.proyecto.elcomplex.tgcustom.R

/**
 * View binding of header_account_selector, the account list's first row (generated in a normal
 * Android build); AccountSelectorAdapter holds its root.
 */
class HeaderAccountSelectorBinding private constructor(val root: LinearLayout) {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): HeaderAccountSelectorBinding =
            HeaderAccountSelectorBinding(inflater.inflate(R.layout.header_account_selector, parent, attach) as LinearLayout)
    }
}
