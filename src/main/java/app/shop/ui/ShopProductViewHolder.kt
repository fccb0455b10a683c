/*
 * Binds one RecyclerView row that shows up to two shop products side by side. bind splits the
 * pair, fills the left slot from the first product and the right slot from the second, and hides
 * the right slot when the second is null. displayProduct loads the image, name and prices, formats
 * amounts with NumberFormatter.round to two places followed by the currency symbol, and routes a
 * tap to the listener's showProduct.
 */
package app.shop.ui

import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MultiLayoutRowBinding
import app.shop.binding.ShopProductBinding
import numbers.NumberFormatter
import app.utils.loadImage
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.Product
import shop.filters.ShopProductListener

class ShopProductViewHolder(
    private val binding: MultiLayoutRowBinding,
    @JvmField val listener: ShopProductListener,
    private val currency: Currency
) : RecyclerView.ViewHolder(binding.rootGroup) {

    fun bind(products: Pair<Product, Product?>) {
        val (firstProduct, secondProduct) = products

        // Display first product in the left slot
        displayProduct(binding.secondView as ShopProductBinding, firstProduct) {
            listener.showProduct(firstProduct)
        }

        // Display second product in the right slot or hide it if null
        if (secondProduct != null) {
            displayProduct(binding.thirdView as ShopProductBinding, secondProduct) {
                listener.showProduct(secondProduct)
            }
            // The right slot is made visible again because a recycled row may have hidden it for
            // an earlier pair with no second product.
            binding.thirdView.rootView.visibility = View.VISIBLE
        } else {
            (binding.thirdView as ShopProductBinding).rootView.visibility = View.GONE
        }
    }

    private fun displayProduct(productBinding: ShopProductBinding, product: Product, clickListener: () -> Unit) {
        with(productBinding) {
            loadImage(product.urlDefaultImage?.url, productImage, null)
            titleText.text = product.name

            // Cleared first, so a product with no price object keeps no price from a recycled row.
            priceText.text = ""
            beforeDiscountText.visibility = View.GONE
            product.priceProduct?.let {
                // A positive priceBeforeDiscount shows beside the current price as a
                // struck-through old price. For example, 20 before and 15 now shows both amounts,
                // while 0 before shows only the price.
                if (it.priceBeforeDiscount > 0) {
                    beforeDiscountText.apply {
                        // The strike-through flag is added to the existing paint flags.
                        paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                        text = String.format("%s%s", NumberFormatter.round(it.priceBeforeDiscount, 2), currency.symbol)
                        visibility = View.VISIBLE
                    }
                    priceText.text = String.format("%s%s", NumberFormatter.round(it.price, 2), currency.symbol)
                } else {
                    priceText.text = String.format("%s%s", NumberFormatter.round(it.price, 2), currency.symbol)
                    beforeDiscountText.visibility = View.GONE
                }
            }

            // The click listener is set again on each bind, so a recycled row calls back with the
            // product it now shows.
            rootView.setOnClickListener { clickListener() }
        }
    }

    companion object {
        const val NO_FLAG = 0
    }
}
