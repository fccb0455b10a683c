/*
 * Binds a card option layout, tinting its image and title text with one colour. setTintColor
 * stores the colour, sets dirty bit 1 and schedules a rebind. executeBindings then takes and
 * clears the flags under the lock and applies the colour when bit 1 or the full-rebind bit 2 is
 * set.
 */
package binding;

import android.content.res.ColorStateList;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.proyecto.elcomplex.tgcustom.R;

public final class CardOptionBinding
extends AbstractCardOptionBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Only the card has an id entry; slots 0 to 2 (root frame, image, title) are found by
        // their binding tags in mapBindings.
        viewsWithIds.put(R.id.cardview_item_option, 3);
    }

    public CardOptionBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the size of the bindings array, one slot for each index from 0 to 3.
        this(bindingComponent, root, CardOptionBinding.mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private CardOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialCardView)bindings[3], (AppCompatImageView)bindings[1], (TextView)bindings[2]);
        // The -1 is replaced at once by invalidateAll, which leaves only the full-rebind bit 2.
        this.dirtyFlags = -1L;
        this.imageView.setTag(null);
        ((FrameLayout)bindings[0]).setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int color = this.tintColor;
        // Mask 3 covers bit 1 from setTintColor and bit 2 from invalidateAll. For example, flags 1
        // gives 1 & 3 = 1, so both views are retinted.
        if ((flags & 3L) != 0L) {
            // Image tint lists are only available from API 21
            if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.LOLLIPOP) {
                this.imageView.setImageTintList(ColorStateList.valueOf(color));
            }
            this.titleView.setTextColor(color);
        }
    }

    @Override
    public final void setTintColor(int tintColor) {
        this.tintColor = tintColor;
        synchronized (this) {
            this.dirtyFlags = 1 | this.dirtyFlags;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so the colour can only be set through setTintColor.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
