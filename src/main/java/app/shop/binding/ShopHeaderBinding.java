/*
 * Binds the shop home header. It maps ten view slots, passes the progress bar at slot 1 to
 * LoadingBinding, and otherwise only casts the remaining views without keeping them. Its binding
 * pass recolors that progress bar with the fixed value 0 whenever bit 1 or bit 4 is set.
 * invalidateAll sets bit 4, so the first pass after construction applies it. setVariable returns
 * false for every ID.
 */
package app.shop.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.BindingAdapters;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

public final class ShopHeaderBinding extends LoadingBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slots 0 and 1 are the root and the tagged progress bar, and these eight IDs fill slots 2
        // to 9.
        sViewsWithIds.put(R.id.header_assistant, 2);
        sViewsWithIds.put(R.id.tv_shop_hightlights_title_label, 3);
        sViewsWithIds.put(R.id.rv_shop_highlights, 4);
        sViewsWithIds.put(R.id.tv_shop_categories_label, 5);
        sViewsWithIds.put(R.id.content_shop_categories, 6);
        sViewsWithIds.put(R.id.tv_shop_recommended_label, 7);
        sViewsWithIds.put(R.id.rv_shop_recomended, 8);
        sViewsWithIds.put(R.id.frame_loading, 9);
    }

    public ShopHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ShopHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // LoadingBinding receives the progress bar and exposes it as progressBar, which the
        // constructor and executeBindings both use.
        super(bindingComponent, root, (ProgressBar) bindings[1]);
        // Type checks on the mapped views
        LinearLayout contentShopCategories = (LinearLayout) bindings[6];
        FrameLayout frameLoading = (FrameLayout) bindings[9];
        HeaderAssistant headerAssistant = (HeaderAssistant) bindings[2];
        RecyclerView rvShopHighlights = (RecyclerView) bindings[4];
        RecyclerView rvShopRecommended = (RecyclerView) bindings[8];
        TextView tvShopCategoriesLabel = (TextView) bindings[5];
        TextView tvShopHighlightsTitleLabel = (TextView) bindings[3];
        TextView tvShopRecommendedLabel = (TextView) bindings[7];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        // Registers this binding on the root for DataBindingUtil.getBinding, then replaces the
        // initial flags of -1 with bit 4.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // For example, after invalidateAll the flags are 4, and 4 & 5 = 4, so the color call runs
        // once and the flags are already cleared for the next check.
        if ((dirtyFlags & 5L) != 0) {
            BindingAdapters.setProgressColor(this.progressBar, 0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
