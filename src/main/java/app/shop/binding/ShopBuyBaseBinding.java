/*
 * Holds the purchase screen binding's view references (a buy button, a loading frame, a
 * web-purchase row, two progress bars and a product list) and two color variables. A subclass
 * applies the colors in its binding pass after its setters mark them dirty. The static inflate
 * creates the binding for fragment_shop_product without a parent.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnerix.common.customutils.CustomButton;

public abstract class ShopBuyBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * The primary and secondary colors are stored here by the subclass setters and are read only
     * when the binding reruns.
     */
    public int mPrimaryColor;
    public int mSecondaryColor;
    public final CustomButton buyButton;
    public final FrameLayout loadingContainer;
    public final RelativeLayout layoutBtnBuyFromWeb;
    public final ProgressBar progressBar;
    public final ProgressBar progressBarTwo;
    public final RecyclerView productsList;

    static {
        DEFAULT_VALUE = 0;
    }

    public ShopBuyBaseBinding(Object bindingComponent, View root,
            CustomButton buyButton, FrameLayout frameLoading, RelativeLayout layoutBtnBuyFromWeb,
            ProgressBar progressBar, ProgressBar progressBarTwo,
            RecyclerView rvShopProducts) {
        super(bindingComponent, root, 0);
        this.buyButton = buyButton;
        this.loadingContainer = frameLoading;
        this.layoutBtnBuyFromWeb = layoutBtnBuyFromWeb;
        this.progressBar = progressBar;
        this.progressBarTwo = progressBarTwo;
        this.productsList = rvShopProducts;
    }

    /** The product screen's layout (fragment_shop_product), bound through the app's mapper. */
    public static ShopBuyBaseBinding inflate(LayoutInflater inflater) {
        // With no parent and attach set to false, the root gets no parent layout params. The
        // result must extend this class, or the inferred cast fails at the return.
        return DataBindingUtil.inflate(inflater, com.proyecto.elcomplex.tgcustom.R.layout.fragment_shop_product, null, false);
    }

    public abstract void setPrimaryColor(int primaryColor);
    public abstract void setSecondaryColor(int secondaryColor);
}
