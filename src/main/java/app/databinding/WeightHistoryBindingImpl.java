package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.proyecto.elcomplex.tgcustom.R;

/**
 * Generated binding for the weight-history layout; dirty bit 0x1 means tintColor changed, 0x2
 * means a full rebind is pending.
 */
public final class WeightHistoryBindingImpl extends WeightHistoryBinding {

  /**
   * Maps view ids to their slot in the bindings array; slots 0 and 1 (root and image) are filled
   * from tags instead of ids.
   */
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  /**
   * Starts at -1 so every bit is dirty until the constructor's invalidateAll resets it to 0x2.
   */
  public long dirtyFlags = -1;

  static {
    VIEWS_WITH_IDS.put(R.id.tv_info_weiging_history_date, 2);
    VIEWS_WITH_IDS.put(R.id.tv_info_weiging_history_hour, 3);
    VIEWS_WITH_IDS.put(R.id.tv_info_weiging_history_value, 4);
    VIEWS_WITH_IDS.put(R.id.guideline, 5);
  }

  public WeightHistoryBindingImpl(DataBindingComponent library, View root) {
    // Six slots: root, image, date, hour, value and the guideline, matching the indices used
    // below.
    this(library, root, ViewDataBinding.mapBindings(library, root, 6, null, VIEWS_WITH_IDS));
  }

  private WeightHistoryBindingImpl(DataBindingComponent library, View root, Object[] bindings) {
    super(library, root, (AppCompatImageView) bindings[1], ((TextView) bindings[2]),
        ((TextView) bindings[3]), ((TextView) bindings[4]));
    Guideline guideline = (Guideline) bindings[5];

    // Clears the tags the layout used to mark bound views, so they are not read as binding markers
    // later.
    this.imageView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Registers this binding on the root so a later lookup for the same view returns it instead of
    // binding again.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Applies the pending changes to the bound views.
   */
  @Override
  protected final void executeBindings() {

    long dirtyFlags;

    // Takes and clears the flags under the lock, so a setter racing with this pass queues its own
    // rebind rather than being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    int tintColor = super.tintColor;

    // Mask 0x3 covers both a tintColor change and a full rebind; the tint list is only set on API
    // 21 or later, so older devices keep the image untinted.
    if ((dirtyFlags & 0x3L) != 0 && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
      imageView.setImageTintList(ColorStateList.valueOf(tintColor));
    }
  }

  // Whether a change is still waiting to be bound.
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0;
    }
  }

  // Marks every binding as dirty and schedules a rebind.
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void setTintColor(int tintColor) {

    super.tintColor = tintColor;

    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    }
    // Notifies listeners before scheduling the rebind; a rebind alone would not signal the
    // property change.
    notifyChange();
    requestRebind();
  }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The tint has no BR id of its own: it is set with setTintColor.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields (the base passes 0 of them).
        return false;
    }
}
