/*
 * Shows a fixed list of recommended products as cards. Each card shows a name and a rounded price,
 * and a click passes the product to the given ProductNavigator through ClickDispatcher.
 */
package shop.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.shop.binding.ShopProductBinding
import app.shop.navigation.ProductNavigator
import app.ui.listeners2.ClickDispatcher
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.shop.Product
import numbers.NumberFormatter

/**
 * The diary shop card's recommended products (app.callbacks3.CallbackDispatcher kind 12): one card per
 * product; a click opens it through [actions] (app.ui.listeners2.ClickDispatcher kind 10).
 */
class RecommendedProductsAdapter(
    private val products: ArrayList<Product>,
    private val actions: ProductNavigator
) : RecyclerView.Adapter<RecommendedProductsAdapter.ProductHolder>() {

    /**
     * Holds the bound product card.
     */
    class ProductHolder(val binding: ShopProductBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The count is the size of the list given at construction.
     */
    override fun getItemCount(): Int = products.size

    /**
     * Inflates item_shop_product without attaching it; RecyclerView attaches it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductHolder =
        ProductHolder(ShopProductBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_shop_product, parent, false)))

    override fun onBindViewHolder(holder: ProductHolder, position: Int) {
        val product = products[position]
        with(holder.binding) {
            titleText.text = product.name
            // Rounds the price to 2 decimal places with no currency symbol. A product with no
            // priceProduct shows an empty price.
            priceText.text = product.priceProduct?.let { NumberFormatter.round(it.price, 2).toString() } ?: ""
            // The before-discount price is hidden on every bind, so a recycled card never keeps
            // one.
            beforeDiscountText.visibility = View.GONE
            rootView.setOnClickListener(ClickDispatcher(10, ProductClickLambda(actions), product))
        }
    }
}
