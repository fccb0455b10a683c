/*
 * Hosts the shop categories navigation graph. NavArgsLazy builds typed arguments from the
 * launching Intent's extras. onCreate passes the category data and the selected category to the
 * graph as its start arguments.
 */
package com.zalnerix.shop.ui.activities

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.NavHostFragment
import com.proyecto.elcomplex.tgcustom.R
import com.proyecto.elcomplex.tgcustom.databinding.ActivityCategoriesShopBinding
import shop.args.CategoriesShopArgs
import ui.base.FontScaleAppCompatActivity

class CategoriesShopActivity : FontScaleAppCompatActivity() {

    /**
     * The lambda hands the Intent extras to NavArgsLazy. A missing Intent or missing extras throws
     * IllegalStateException when value is first read, which happens in onCreate.
     */
    val viewModelLazy: Lazy<CategoriesShopArgs> = NavArgsLazy(CategoriesShopArgs::class) {
        intent?.let { it.extras ?: throw IllegalStateException("Activity $this has null extras in $it") }
            ?: throw IllegalStateException("Activity $this has a null Intent")
    }


    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        val binding = ActivityCategoriesShopBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast requires fragment_navHost in the inflated layout to be a NavHostFragment, so
        // this lookup must come after setContentView.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment
        val navController = navHostFragment.navController

        val args = viewModelLazy.value
        // These keys must match the ones CategoriesShopFragment reads with getParcelable.
        navController.setGraph(R.xml.shop_categories_graph, bundleOf(
            "CATEGORIES_DATA" to args.categoriesData,
            "CATEGORY_SELECTED" to args.categorySelected)
        )
    }
}
