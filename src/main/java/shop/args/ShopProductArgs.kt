package shop.args

import android.os.Bundle
import androidx.navigation.NavArgs

/** ShopProductActivity's arguments: the product to show, under the extra NavActionHandler puts it in ("idProduct"). */
data class ShopProductArgs(val idProduct: Int) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopProductArgs = ShopProductArgs(bundle.getInt("idProduct"))
    }
}
