/*
 * Maps the header layout into 17 slots, passes thirteen views to the superclass, and applies
 * tintColor. setIndex, or setVariable with BR.index, stores the colour, sets dirty bit 1, notifies
 * index observers and requests a rebind, while invalidateAll sets bit 2. executeBindings clears
 * the flags under the lock. It then tints the background and type icons (on API 21 and above) and
 * colours the execution type title.
 */
package binding;

import android.content.res.ColorStateList;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.commonfunctions.ui.PlayerExerciseComponent;

public final class PlayerExerciseDetailBindingImpl extends PlayerExerciseDetailBinding {

    /**
     * Maps view ids to slots 4 to 16; slots 0 to 3 come from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds;


    /**
     * Starts with every bit set, so a pass counts as pending before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public PlayerExerciseDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots, numbered 0 to 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private PlayerExerciseDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] v) {
        super(bindingComponent, root, (LinearLayout) v[7], (ConstraintLayout) v[14],
                (ConstraintLayout) v[10], (ImageView) v[5], (ImageView) v[3], (ImageView) v[1],
                (ShapeableImageView) v[13], (PlayerExerciseComponent) v[8], (TextView) v[6],
                (TextView) v[16], (TextView) v[2], (TextView) v[12], (TextView) v[9]);

        // These four views (slots 3, 1, 0 and 2) carry layout binding tags, which are cleared once
        // the views are mapped.
        this.backgroundIcon.setTag(null);
        this.typeIcon.setTag(null);
        ((LinearLayout) v[0]).setTag(null);
        this.executionTypeTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_component, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.title_toolbar, 6);
        sViewsWithIds.put(R.id.btn_historical_sessions, 7);
        sViewsWithIds.put(R.id.player_component, 8);
        sViewsWithIds.put(R.id.tv_workout_details_title, 9);
        sViewsWithIds.put(R.id.item_machine_info, 10);
        sViewsWithIds.put(R.id.tv_machine_title, 11);
        sViewsWithIds.put(R.id.tv_machine_name, 12);
        sViewsWithIds.put(R.id.iv_machine_icon, 13);
        sViewsWithIds.put(R.id.item_execution_type, 14);
        sViewsWithIds.put(R.id.tv_execution_type_title, 15);
        sViewsWithIds.put(R.id.tv_execution_type, 16);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int index = this.tintColor;

        // Right after construction the flags are 2, and 2 & 3 = 2, so the tint is applied once
        // with the default 0 unless setIndex ran first.
        if ((dirtyFlags & 3L) != 0L) {
            // setImageTintList exists from API 21 on; on older devices only the title's text
            // colour changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.backgroundIcon.setImageTintList(ColorStateList.valueOf(index));
                this.typeIcon.setImageTintList(ColorStateList.valueOf(index));
            }
            // Sits outside the version check, so the title is coloured on every API level.
            this.executionTypeTitle.setTextColor(index);
        }
    }

    @Override
    public final void setIndex(int Index) {
        tintColor = Index;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Only observers of the index property are notified.
        notifyPropertyChanged(com.proyecto.elcomplex.tgcustom.BR.index);
        super.requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (com.proyecto.elcomplex.tgcustom.BR.index == variableId) {
      // The cast unboxes the value; a null or non-Integer argument throws.
      setIndex((Integer) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are observed, so no field change triggers a rebind.
    return false;
  }
}
