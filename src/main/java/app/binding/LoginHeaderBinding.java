/*
 * Binds the login header layout and keeps one tint value, which it pushes to the tab layout's
 * indicator and text colors. The constructor first finds the image views, the coordinator layout
 * and the tab layout. setTintColor ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, then applies the tint only
 * when the tint bit or the full-refresh bit is set. The constructor ends with invalidateAll, so
 * the first pass paints the tabs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.proyecto.elcomplex.tgcustom.R;

import app.ui.adapters.BindingAdapters;

public final class LoginHeaderBinding extends TabbedLayoutBindingBase {
  @Nullable
  public static final SparseIntArray IDS_MAP;

  /**
   * Starts as all ones, but the constructor's invalidateAll replaces it with 0x2. Bit 0x1 marks a
   * tint change and bit 0x2 a full refresh.
   */
  public long mDirtyFlags = -1L;

  static {
    IDS_MAP = new SparseIntArray();
    // Maps layout ids to slots in the array that mapBindings fills. Slots 0 and 1, the root and
    // the tab layout, are found through their binding tags rather than ids.
    IDS_MAP.put(R.id.iv_login_imageView_header, 2);
    IDS_MAP.put(R.id.iv_login_ic_launcher, 3);
    IDS_MAP.put(R.id.iv_tg_ic_launcher, 4);
    IDS_MAP.put(R.id.initViewPager, 5);
  }

  public LoginHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Six is the slot count: the root, the tagged tab layout and the four ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, IDS_MAP));
  }

  private LoginHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] components) {
    super(bindingComponent, root, (ShapeableImageView) components[3], (AppCompatImageView) components[4], (CoordinatorLayout) components[0], (TabLayout) components[1]);
    // Clears the tags that were only used to find these views, so later getTag calls on them
    // return null.
    this.coordinatorLayout.setTag(null);
    this.tabLayout.setTag(null);
    // Attaches this binding to the root view so the library can find it again from that view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }

    // Reads the tintColor field declared in the base class. For example, after setTintColor alone
    // the flags are 0x1, and 0x1 & 0x3 is nonzero, so both tab colors update.
    int colorOnBackgroundFromCustom = tintColor;
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setTabIndicatorColor(this.tabLayout, colorOnBackgroundFromCustom);
      BindingAdapters.setTabTextColor(this.tabLayout, colorOnBackgroundFromCustom);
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
      // Replaces the flags rather than ORing into them, leaving only the full-refresh bit, which
      // the 0x3 mask in executeBindings includes.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void setTintColor(int TintColor) {
  	this.tintColor = TintColor;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    V();
    requestRebind();
  }
}
