/*
 * View binding for a shop product item. bind looks up the product image, the pre-discount text,
 * the price text and the title under the given root, then wraps them with the root cast to
 * ConstraintLayout. Lookups run in a fixed order and stop at the first missing view, which is
 * reported by its resource name in a NullPointerException.
 */
package app.shop.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.proyecto.elcomplex.tgcustom.R;

public final class ShopProductBinding implements androidx.viewbinding.ViewBinding {
    public final ShapeableImageView productImage;
    public final TextView beforeDiscountText;
    public final TextView priceText;
    public final TextView titleText;
    public final ConstraintLayout rootView;

    public ShopProductBinding(final ConstraintLayout rootView, final ShapeableImageView productImage, final TextView beforeDiscountText, final TextView priceText, final TextView titleText) {
        this.rootView = rootView;
        this.productImage = productImage;
        this.beforeDiscountText = beforeDiscountText;
        this.priceText = priceText;
        this.titleText = titleText;
    }

    public static ShopProductBinding bind(final View view) {
        // Holds the id being looked up and is reassigned before each lookup, so the exception
        // below names the first view that was missing rather than always the image.
        int iv_shop_product_image = R.id.iv_shop_product_image;
        final ShapeableImageView productImage = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_shop_product_image);
        if (productImage != null) {
            iv_shop_product_image = R.id.tv_shop_product_before_discount;
            final TextView beforeDiscountText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_shop_product_before_discount);
            if (beforeDiscountText != null) {
                iv_shop_product_image = R.id.tv_shop_product_price;
                final TextView priceText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_shop_product_price);
                if (priceText != null) {
                    iv_shop_product_image = R.id.tv_shop_product_title;
                    final TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_shop_product_title);
                    if (titleText != null) {
                        // The root itself is cast to ConstraintLayout, so binding a view of
                        // another type throws ClassCastException instead of the missing-view
                        // error.
                        return new ShopProductBinding((ConstraintLayout)view, productImage, beforeDiscountText, priceText, titleText);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if the price text is missing, the
        // id holds tv_shop_product_price and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(iv_shop_product_image)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
