/*
 * Turns each NavAction into an activity start from the stored context. As a plain (NavAction) ->
 * Unit function it can be passed wherever such a callback is expected. The three object cases
 * start their screens with no extras, while the product and category actions attach their data.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.zalnerix.qr.ui.QrActivity
import com.zalnerix.settings.ui.SettingsActivity
import com.zalnerix.shop.ui.activities.CategoriesShopActivity
import com.zalnerix.shop.ui.activities.ShopProductActivity
import com.zalnerix.wallet.activity.WalletComposeActivity

class NavActionHandler(
    private val context: Context
) : (NavAction) -> Unit {

    override fun invoke(action: NavAction) {
        when (action) {
            is NavAction.OpenQr ->
                context.startActivity(Intent(context, QrActivity::class.java))

            is NavAction.OpenSettings ->
                context.startActivity(Intent(context, SettingsActivity::class.java))

            is NavAction.OpenWallet ->
                context.startActivity(Intent(context, WalletComposeActivity::class.java))

            is NavAction.OpenProduct -> {
                val intent = Intent(context, ShopProductActivity::class.java).apply {
                    // Extras are read back by key, so this name and the receiver's must change
                    // together.
                    putExtra("idProduct", action.productId)
                }
                context.startActivity(intent)
            }

            is NavAction.OpenCategories -> {
                val intent = Intent(context, CategoriesShopActivity::class.java).apply {
                    // These DTOs travel through the intent's extras, so they must be Serializable
                    // or Parcelable for this putExtra call to compile. Both keys must match the
                    // receiving activity.
                    putExtra("categories", action.categories)
                    putExtra("categorySelected", action.categoryItem)
                }
                context.startActivity(intent)
            }
        }
    }

}
