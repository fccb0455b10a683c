/*
 * Shows recommended shop products in a horizontal list and switches to the footer card when there
 * are none. submit must come first: it stores the binding, shows the loading layout and the
 * go-to-shop button, and sets the button's label. refresh subscribes diaryUpdateObserver and asks
 * the view model for recommendations. The component is also the adapter's ProductNavigator, so a
 * tap on a product calls navigateToProduct, which opens the product screen through the
 * NavController.
 */
package app.diary.component

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.diary.DiaryComponentCallback
import app.diary.legacy.ShopDiaryViewModel
import androidx.navigation.NavController
import app.shop.navigation.ProductNavigator
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.ProductsRecomended
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import app.ui.binding2.ComponentShopBinding
import shop.filters.RecommendedProductsAdapter

class ShopDiaryComponent(
    private val lifecycleOwner: LifecycleOwner,
    private val navController: NavController,
    @JvmField val shopDiaryViewModel: ShopDiaryViewModel
) : DiaryComponentCallback, ProductNavigator {

    /**
     * Set in submit; the observer reads it, so an emission before submit would throw.
     */
    lateinit var binding: ComponentShopBinding
    private val goToShopClickListener = View.OnClickListener { }
    /**
     * Every emission hides the loading layout and then picks one outcome. For example, a null
     * ProductsRecomended gives null products, and isNullOrEmpty is true, so only the footer card
     * shows. A non-empty list fills the horizontal RecyclerView instead.
     */
    @JvmField val diaryUpdateObserver = Observer<ProductsRecomended?> { recommended ->
        val products = recommended?.getProductsRecommended()
        binding.contentLayout.visibility = View.GONE
        if (products.isNullOrEmpty()) {
            binding.footerView.card.visibility = View.VISIBLE
        } else {
            binding.shopProducts.run {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // Passing this component as the navigator routes item taps back to
                // navigateToProduct.
                adapter = RecommendedProductsAdapter(products, this@ShopDiaryComponent)
                visibility = View.VISIBLE
            }
        }
    }

    override fun getDiaryComponent() = DiaryComponentEnum.SHOP

    override fun refresh() {
        shopDiaryViewModel.run {
            recommendedProducts.observe(lifecycleOwner, diaryUpdateObserver)
            requestRecommendedProducts()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> submit(viewBinding: T) {
        binding = viewBinding as ComponentShopBinding
        binding.btnShopDiaryGoToShop.root.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.VISIBLE
        binding.shopProducts.visibility = View.GONE
        binding.footerView.card.visibility = View.GONE
        val itemButtonWithIcon: View = binding.btnShopDiaryGoToShop.itemButtonWithIcon
        itemButtonWithIcon.setOnClickListener(goToShopClickListener)
        // The !! turns a layout without tv_text_button_icon into a NullPointerException instead of
        // silently skipping the label.
        itemButtonWithIcon.findViewById<TextView>(R.id.tv_text_button_icon)!!
            .text = binding.root.context.getString(R.string.txt_show_more_products)
        binding.btnShopDiaryGoToShop.root.visibility = View.VISIBLE
    }

    /**
     * A tap is ignored when there is no current destination or it has no
     * action_nav_to_shop_product.
     */
    override fun navigateToProduct(product: Product) {
        val idProduct = product.id
        val destination = navController.currentDestination
        // Only navigate when the current destination offers the product action
        if (destination != null && destination.getAction(R.id.action_nav_to_shop_product) != null) {
            val bundle = Bundle()
            // The product id goes into the bundle under the key "idProduct".
            bundle.putInt("idProduct", idProduct)
            navController.navigate(R.id.action_nav_to_shop_product, bundle)
        }
    }

}
