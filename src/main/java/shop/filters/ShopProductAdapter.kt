/*
 * Draws one header row for [product], because getItemCount is fixed at one. productsHighlights
 * only decides whether the related label shows. The price and the price before discount are each
 * rounded to two decimals and followed by the currency symbol, with no space between them. When
 * the product has no price, the bind leaves the price views as they are.
 */
package shop.filters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.shop.binding.ProductDetailBinding
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.Product
import numbers.NumberFormatter

/**
 * The product screen's list (built by the product observer with the loaded ProductDetails): the
 * product's header (name, price, the price before a discount struck through). The related
 * products' rows (app.shop.ui.ShopProductViewHolder) wait for MultiLayoutRowBinding (README).
 */
class ShopProductAdapter(
    private val product: Product,
    private val productsHighlights: ArrayList<Pair<Product, Product?>>,
    private val listener: ShopProductListener,
    private val currency: Currency,
    private val primaryColor: Int,
    private val secondaryColor: Int
) : RecyclerView.Adapter<ShopProductAdapter.HeaderHolder>() {

    class HeaderHolder(val binding: ProductDetailBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderHolder =
        HeaderHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.header_shop_product, parent, false))

    override fun onBindViewHolder(holder: HeaderHolder, position: Int) {
        with(holder.binding) {
            setSeparatorColor(primaryColor)
            setImageIndicatorColor(secondaryColor)
            nameText.text = product.name
            product.priceProduct?.let {
                priceText.text = String.format("%s%s", NumberFormatter.round(it.price, 2), currency.symbol)
                // A pre-discount price of zero or less means no discount, so that view is removed
                // from the layout.
                if (it.priceBeforeDiscount > 0) {
                    // The OR keeps the paint's other flags and only adds the strike-through.
                    priceBeforeDiscountText.paint.flags = priceBeforeDiscountText.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    priceBeforeDiscountText.text =
                        String.format("%s%s", NumberFormatter.round(it.priceBeforeDiscount, 2), currency.symbol)
                    priceBeforeDiscountText.visibility = View.VISIBLE
                } else {
                    priceBeforeDiscountText.visibility = View.GONE
                }
            }
            // The label shows only when there is at least one related pair.
            relatedLabel.visibility = if (productsHighlights.isEmpty()) View.GONE else View.VISIBLE
        }
    }
}
