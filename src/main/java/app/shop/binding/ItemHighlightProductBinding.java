/*
 * Inflates the highlighted-product item and looks up its required child views one at a time,
 * returning a holder of the image and four text views. Each lookup runs only after the previous
 * view was found, so the first absent view decides the error, and its resource name goes into a
 * NullPointerException message. The card and guideline are checked for presence but not kept.
 * getRoot returns the inflated FrameLayout.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.imageview.ShapeableImageView;
import com.proyecto.elcomplex.tgcustom.R;

import app.ui.base.RootBinding;
import app.ui.support.ViewLookup;

public final class ItemHighlightProductBinding implements RootBinding {
    public final FrameLayout rootView;
    public final ShapeableImageView ivProduct;
    public final TextView tvPriceBeforeDiscount;
    public final TextView tvDescription;
    public final TextView tvPrice;
    public final TextView tvTitle;

    public ItemHighlightProductBinding(FrameLayout rootView, ShapeableImageView ivProduct,
                                       TextView tvPriceBeforeDiscount, TextView tvDescription,
                                       TextView tvPrice, TextView tvTitle) {
        this.rootView = rootView;
        this.ivProduct = ivProduct;
        this.tvPriceBeforeDiscount = tvPriceBeforeDiscount;
        this.tvDescription = tvDescription;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }

    /**
     * Callers must pass a non-null parent when attachToParent is true, since addView is then
     * called on it.
     */
    public static ItemHighlightProductBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterward lets the parent supply
        // layout params while this method decides whether to attach.
        View rootView = inflater.inflate(R.layout.item_highlight_product, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Holds the ID of the first missing view. It is assigned only on the failure paths, and
        // all of those fall through to the throw below.
        int id;
        CardView cardView = (CardView) ViewLookup.findChild(R.id.card_highlight_product, rootView);
        if (cardView == null) {
            id = R.id.card_highlight_product;
        } else {
            Guideline guideline = (Guideline) ViewLookup.findChild(R.id.guideline, rootView);
            if (guideline == null) {
                id = R.id.guideline;
            } else {
                ShapeableImageView ivProduct = (ShapeableImageView) ViewLookup.findChild(R.id.iv_shop_highlight_product, rootView);
                if (ivProduct == null) {
                    id = R.id.iv_shop_highlight_product;
                } else {
                    TextView tvPriceBeforeDiscount = (TextView) ViewLookup.findChild(R.id.tv_shop_highlight_product_before_discount, rootView);
                    if (tvPriceBeforeDiscount == null) {
                        id = R.id.tv_shop_highlight_product_before_discount;
                    } else {
                        TextView tvDescription = (TextView) ViewLookup.findChild(R.id.tv_shop_highlight_product_description, rootView);
                        if (tvDescription == null) {
                            id = R.id.tv_shop_highlight_product_description;
                        } else {
                            TextView tvPrice = (TextView) ViewLookup.findChild(R.id.tv_shop_highlight_product_price, rootView);
                            if (tvPrice == null) {
                                id = R.id.tv_shop_highlight_product_price;
                            } else {
                                TextView tvTitle = (TextView) ViewLookup.findChild(R.id.tv_shop_highlight_product_title, rootView);
                                if (tvTitle == null) {
                                    id = R.id.tv_shop_highlight_product_title;
                                } else {
                                    // Reached only when all seven lookups succeed. The root is
                                    // cast to FrameLayout, so the layout's root must be one.
                                    return new ItemHighlightProductBinding((FrameLayout) rootView, ivProduct, tvPriceBeforeDiscount, tvDescription, tvPrice, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if only the title view is absent, the message ends with the full resource
        // name of R.id.tv_shop_highlight_product_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
