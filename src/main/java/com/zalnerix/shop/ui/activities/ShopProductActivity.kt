/*
 * Opens a product page. It reads the product id from the launching Intent's extras through
 * NavArgsLazy. It navigates only when the nav host's current destination offers the shop-product
 * action.
 */
package com.zalnerix.shop.ui.activities

import android.os.Bundle
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.NavHostFragment
import com.proyecto.elcomplex.tgcustom.R
import com.proyecto.elcomplex.tgcustom.databinding.ActivityShopProductBinding
import shop.args.ShopProductArgs
import ui.base.FontScaleAppCompatActivity

class ShopProductActivity : FontScaleAppCompatActivity() {

    /**
     * Reading value throws IllegalStateException when the Intent or its extras are null.
     */
    val viewModelLazy: Lazy<ShopProductArgs> = NavArgsLazy(ShopProductArgs::class) {
        intent?.let { it.extras ?: throw IllegalStateException("Activity $this has null extras in $it") }
            ?: throw IllegalStateException("Activity $this has a null Intent")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityShopProductBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment
        val navController = navHostFragment.navController
        val vm = viewModelLazy.value

        // getAction returns null when the current destination lacks this action; then nothing
        // navigates and the host stays on its current destination.
        navController.currentDestination?.getAction(R.id.action_to_shop_product)?.let {
            val bundle = Bundle()
            // "idProduct" is the same key CategoriesShopFragment uses when opening product detail.
            bundle.putInt("idProduct", vm.idProduct)
            navController.navigate(R.id.action_to_shop_product, bundle)
        }
    }
}
