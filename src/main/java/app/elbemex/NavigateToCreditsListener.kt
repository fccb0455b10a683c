/*
 * Dialog action that opens the credits web page from the reservations screen. On accept it
 * navigates to nav_to_webview with a bundle holding the fragment's custom color and a URL, built
 * by NumberFormatter.buildCustomUrl from the center id, context and member id with the credits
 * redirect path appended; cancel does nothing.
 */
package app.elbemex

import android.os.Bundle
import com.proyecto.elcomplex.tgcustom.R
import app.dialogs.DialogActionListener
import numbers.NumberFormatter

class NavigateToCreditsListener(
    private val fragment: MyReservationsFragment
) : DialogActionListener {

    override fun onAccept() {
        with(fragment) {
            navController.navigate(R.id.nav_to_webview, Bundle().apply {
                val context = requireContext()
                val memberId = viewModel.userPreferences.getMemberId()
                putString(
                    MyReservationsFragment.ARG_SOURCE_URL,
                    NumberFormatter.buildCustomUrl(
                        viewModel.centerPreferences.getCenterId().toInt(), context, memberId.toString()
                    ) + context.getString(
                        R.string
                            .url_base_easy_query_redirect_credits
                    )
                )
                putInt(
                    MyReservationsFragment.ARG_CUSTOM_COLOR, this@with.customColor
                )
            })
        }
    }

    override fun onCancel() {}
}
