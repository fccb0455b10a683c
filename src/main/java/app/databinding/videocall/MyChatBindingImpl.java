/*
 * Binds the chat list layout for VideoListBinding. The constructor maps seven views, passes six of
 * them up, clears the tags it used and invalidates. Its only binding step colors the loading bar
 * with the constant 0 on a full rebind. The dirty bits in mDirtyFlags are read and changed only
 * under this object's lock.
 */
package app.databinding.videocall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnerix.chat.ui.components.VideoCallComponent;

import app.ui.adapters.BindingAdapters;

public final class MyChatBindingImpl extends VideoListBinding {
  /**
   * Slots 2 to 6 come from this id map; slot 0 is the coordinator root and slot 1 is the tagged
   * progress bar.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.swipe_layout_my_chat, 2);
    sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.rv_main_chat, 3);
    sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.frame_loading, 4);
    sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.card_videocall_component, 5);
    sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.item_videocall_component, 6);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 2.
   */
  public long mDirtyFlags = -1L;

  public MyChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private MyChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent,root,
          (CardView)bindings[5],(FrameLayout)bindings[4],(VideoCallComponent)bindings[6],(ProgressBar)bindings[1],(RecyclerView)bindings[3],(SwipeRefreshLayout)bindings[2]);
    ((CoordinatorLayout)bindings[0]).setTag(null);
    this.loadingBar.setTag(null);
    root.setTag(com.proyecto.elcomplex.tgcustom.R.id.dataBinding,this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags=2L;}
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags!=0;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock means a change that arrives during this pass sets fresh bits and
      // schedules another pass instead of being lost.
      mDirtyFlags = 0;
    }
    // With 2 stored by invalidateAll, 2 & 0x3 is 2, so the color is applied.
    if ((dirtyFlags & 0x3L)!=0) {
      BindingAdapters.setProgressColor(loadingBar,0);
    }
  }

  // The layout declares no variables and observes no fields.
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
