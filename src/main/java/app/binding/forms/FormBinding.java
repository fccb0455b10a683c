/*
 * Binds the paged form layout. The constructor puts the toolbar, the four text views, the content
 * frame, the pager, its tab indicator and the loading frame into the base fields, then schedules a
 * first pass. The binding takes no variables. The only thing executeBindings does is set the
 * progress bar's color, using the constant 0, when a full refresh is pending. Of the methods
 * shown, only invalidateAll marks work for a pass.
 */
package app.binding.forms;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.ui.ToolbarComponent;

import app.ui.adapters.BindingAdapters;

public final class FormBinding extends BaseFormBinding {
  @Nullable
  public static final SparseIntArray IDS_MAP;

  /**
   * The methods here only ever set bit 0x2. The constructor's invalidateAll replaces the all-ones
   * start value.
   */
  public long mDirtyFlags = -1L;

  static {
    IDS_MAP = new SparseIntArray();
    // Slots 0 and 1, the root and the progress bar, come from binding tags; ids fill slots 2 to
    // 10.
    IDS_MAP.put(R.id.toolbar_component, 2);
    IDS_MAP.put(R.id.tv_name_form, 3);
    IDS_MAP.put(R.id.tv_description_form, 4);
    IDS_MAP.put(R.id.tv_name_page_form, 5);
    IDS_MAP.put(R.id.tv_description_page_form, 6);
    IDS_MAP.put(R.id.frame_content, 7);
    IDS_MAP.put(R.id.form_viewpager, 8);
    IDS_MAP.put(R.id.page_indicator_form, 9);
    IDS_MAP.put(R.id.frame_loading, 10);
  }

  public FormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots, indexes 0 through 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, IDS_MAP));
  }

  private FormBinding(DataBindingComponent bindingComponent, View root, Object[] components) {
    // Each argument takes its slot from the map above. For example, slot 8 is form_viewpager, slot
    // 9 page_indicator_form and slot 10 frame_loading.
    super(bindingComponent, root, (ViewPager2) components[8], (ConstraintLayout) components[7], (FrameLayout) components[10], (TabLayout) components[9], (ProgressBar) components[1], (ToolbarComponent) components[2], (TextView) components[4], (TextView) components[6], (TextView) components[3], (TextView) components[5]);
    ((CoordinatorLayout) components[0]).setTag(null);
    this.progressBar.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets 0x2 and requests a rebind, so the first pass colors the progress bar.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }

    // After construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so this runs. Once the flags
    // are cleared, a pass with no new invalidateAll skips it.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setProgressColor(this.progressBar, 0);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts no variables, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
