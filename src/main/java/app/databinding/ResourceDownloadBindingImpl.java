/*
 * Implements the resource row binding. The constructor maps four views: the icon at slot 1, and
 * the date and name texts, found by id, at slots 2 and 3. It then registers itself on the root and
 * marks everything dirty. setTintColor stores the colour, raises bit 0x1 and asks for a rebind,
 * while invalidateAll raises bit 0x2. executeBindings snapshots and clears the flags, then tints
 * the icon.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.proyecto.elcomplex.tgcustom.R;

public final class ResourceDownloadBindingImpl extends ResourceDownloadBinding {

  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  /**
   * Bit 0x1 means the tint changed and bit 0x2 a full refresh; -1 marks all bits until
   * invalidateAll sets 0x2.
   */
  public long dirtyFlags = -1;

  static {
    VIEWS_WITH_IDS.put(R.id.tv_resource_download_date, 2);
    VIEWS_WITH_IDS.put(R.id.tv_resource_download_name, 3);
  }

  public ResourceDownloadBindingImpl(DataBindingComponent library, View root) {
    this(library, root, ViewDataBinding.mapBindings(library, root, 4, null, VIEWS_WITH_IDS));
  }

  private ResourceDownloadBindingImpl(DataBindingComponent library, View root, Object[] bindings) {
    super(library, root, (AppCompatImageView) bindings[1], ((TextView) bindings[2]),
        ((TextView) bindings[3]));

    this.imageView.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    // Registers this binding on the root so it can be found from the view later.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Applies the pending changes to the bound views.
   */
  @Override
  protected final void executeBindings() {

    long dirtyFlags;

    synchronized (this) {
      // Clearing inside the lock keeps a tint set during binding pending for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    int tintColor = super.tintColor;

    // Below Lollipop the flags are still cleared but no tint is applied, since setImageTintList
    // needs API 21.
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
