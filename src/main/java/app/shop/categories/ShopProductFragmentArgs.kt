/*
 * Reads the shop product screen's idProduct argument from a Bundle and throws
 * IllegalArgumentException when the key is missing.
 */
package app.shop.categories

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShopProductFragmentArgs(
  val idProduct: Int
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShopProductFragmentArgs {
      bundle.classLoader = ShopProductFragmentArgs::class.java.classLoader
      val __idProduct : Int
      if (bundle.containsKey("idProduct")) {
        // A value of another type under the key reads as 0 rather than failing.
        __idProduct = bundle.getInt("idProduct")
      } else {
        throw IllegalArgumentException("Required argument \"idProduct\" is missing and does not have an android:defaultValue")
      }
      return ShopProductFragmentArgs(__idProduct)
    }
  }
}
