/*
 * Inflates the component_shop layout, rooted at a LinearLayout, and exposes its frame, loader,
 * product list, empty-state card and go-to-shop button. inflate finds each view by id and wraps
 * the empty card and the button in small holder classes. The constructor then copies three of the
 * references into alias fields, so two names lead to one object each: contentLayout and
 * loadingView, footerView and emptyContent, shopProducts and rvShopDiaryProducts. Any change made
 * through one alias, such as visibility or an adapter, shows through the other.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.proyecto.elcomplex.tgcustom.R;

/**
 * View binding of layout/component_shop, the legacy diary's shop card (app.diary.component.ShopDiaryComponent;
 * callbacks3 CallbackDispatcher 12 and app/ui/clicks/ClickDispatcher 8 read it): the loader, the
 * recommended products' list, the empty card and the "show more products" button. The component reads the
 * loader, empty card and list as contentLayout, footerView and shopProducts, the dispatchers as loadingView,
 * emptyContent and rvShopDiaryProducts.
 */
public final class ComponentShopBinding implements ViewBinding {
    /**
     * Returned by getRoot. inflate casts the inflated root to LinearLayout.
     */
    @NonNull public final LinearLayout root;
    /**
     * Taken from frame_layout_shop_diary.
     */
    @NonNull public final FrameLayout frameLayoutShopDiary;
    /**
     * Taken from pb_shop_diary_loading. The same object is stored again as contentLayout.
     */
    @NonNull public final View loadingView;
    /**
     * Taken from rv_shop_diary_products. The same object is stored again as shopProducts.
     */
    @NonNull public final RecyclerView rvShopDiaryProducts;
    /**
     * Groups the four empty-state views. footerView refers to this same instance.
     */
    @NonNull public final EmptyContent emptyContent;
    /**
     * Groups the button's frame and its clickable row.
     */
    @NonNull public final GoToShopButton btnShopDiaryGoToShop;
    /**
     * Alias of loadingView.
     */
    @NonNull public final View contentLayout;
    /**
     * Alias of emptyContent, the same holder object.
     */
    @NonNull public final EmptyContent footerView;
    /**
     * Alias of rvShopDiaryProducts, so setting an adapter on either sets it on the one list.
     */
    @NonNull public final RecyclerView shopProducts;

    /** The card shown when nothing is recommended. */
    public static final class EmptyContent {
        @NonNull public final MaterialCardView card;
        @NonNull public final AppCompatImageView image;
        @NonNull public final TextView title;
        @NonNull public final TextView description;

        /**
         * Built in inflate from card_shop_diary_empty, iv_shop_diary_empty and the two empty-state
         * text ids, in constructor order.
         */
        EmptyContent(@NonNull MaterialCardView card, @NonNull AppCompatImageView image,
                     @NonNull TextView title, @NonNull TextView description) {
            this.card = card;
            this.image = image;
            this.title = title;
            this.description = description;
        }
    }

    /** The "show more products" button: its frame and the clickable row with the label. */
    public static final class GoToShopButton {
        /**
         * The button's frame, exposed only through getRoot.
         */
        @NonNull private final FrameLayout root;
        @NonNull public final View itemButtonWithIcon;

        /**
         * root comes from btn_shop_diary_go_to_shop and itemButtonWithIcon from
         * item_button_with_icon.
         */
        GoToShopButton(@NonNull FrameLayout root, @NonNull View itemButtonWithIcon) {
            this.root = root;
            this.itemButtonWithIcon = itemButtonWithIcon;
        }

        /**
         * Gives callers the frame, for example to change the whole button's visibility.
         */
        @NonNull
        public FrameLayout getRoot() {
            return root;
        }
    }

    /**
     * Receives only the six looked-up parts. The three alias fields are derived here, not passed
     * in.
     */
    private ComponentShopBinding(@NonNull LinearLayout root, @NonNull FrameLayout frameLayoutShopDiary,
                                 @NonNull View loadingView, @NonNull RecyclerView rvShopDiaryProducts,
                                 @NonNull EmptyContent emptyContent, @NonNull GoToShopButton btnShopDiaryGoToShop) {
        this.root = root;
        this.frameLayoutShopDiary = frameLayoutShopDiary;
        this.loadingView = loadingView;
        this.rvShopDiaryProducts = rvShopDiaryProducts;
        this.emptyContent = emptyContent;
        this.btnShopDiaryGoToShop = btnShopDiaryGoToShop;
        // Each alias gets the same reference as its partner, so the two names always point at one
        // object.
        this.contentLayout = loadingView;
        this.footerView = emptyContent;
        this.shopProducts = rvShopDiaryProducts;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ComponentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the layout root is returned. The parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.component_shop, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        // The argument order must match the constructor: root, frame, loader, list, empty card,
        // button. Swapping the loader and the list would cross the aliases derived from them.
        return new ComponentShopBinding((LinearLayout) root,
                root.findViewById(R.id.frame_layout_shop_diary),
                root.findViewById(R.id.pb_shop_diary_loading),
                root.findViewById(R.id.rv_shop_diary_products),
                new EmptyContent(root.findViewById(R.id.card_shop_diary_empty),
                        root.findViewById(R.id.iv_shop_diary_empty),
                        root.findViewById(R.id.tv_shop_diary_empty_title),
                        root.findViewById(R.id.tv_shop_diary_empty_description)),
                new GoToShopButton(root.findViewById(R.id.btn_shop_diary_go_to_shop),
                        root.findViewById(R.id.item_button_with_icon)));
    }
}
