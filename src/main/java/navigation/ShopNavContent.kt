/*
 * Draws the shop screen for a back-stack entry, ignoring the entry and sending screen actions to a
 * NavActionHandler built on the stored context.
 */
package navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import shop.ShopScreen

class ShopNavContent(private val context: Context) {

    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        ShopScreen(NavActionHandler(context))
    }

}
