/*
 * Binds the conversation layout and pushes customColor into its children. The constructor maps
 * eight views, stores seven in the parent's fields, clears the layout tags it used, registers
 * itself on the root and invalidates. setCustomColor or setVariable records the color, sets dirty
 * bit 1 and requests a rebind. executeBindings then takes and clears the bits under the lock and,
 * if bit 1 or 2 is set, recolors the bottom bar, the progress bar and the toolbar.
 */
package app.databinding.videocall;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnerix.chat.ui.components.BottomBarSendMessageComponent;
import com.zalnerix.chat.ui.components.ToolbarConversationComponent;
import com.zalnerix.chat.ui.components.VideoCallComponent;

import app.ui.adapters.BindingAdapters;

public final class ConversationBindingImpl extends ConversationBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.rv_conversation, 4);
    sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.frame_loading, 5);
    sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.card_videocall_component, 6);
    sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.item_videocall_component, 7);
  }

  public long mDirtyFlags = -1L;

  public ConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent,root,
          (BottomBarSendMessageComponent)bindings[2],(CardView)bindings[6],(FrameLayout)bindings[5],(VideoCallComponent)bindings[7],(ProgressBar)bindings[3],(RecyclerView)bindings[4],(ToolbarConversationComponent)bindings[1]);
    this.bottomBar.setTag(null);
    ((ConstraintLayout)bindings[0]).setTag(null);
    this.progressBar.setTag(null);
    this.toolbar.setTag(null);
    root.setTag(com.proyecto.elcomplex.tgcustom.R.id.dataBinding,this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 2 marks a full rebind; bit 1 is the customColor change set by setCustomColor.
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
      mDirtyFlags = 0;
    }
    // This is read before the mask test. The field is written outside the lock, so this pass uses
    // whatever value was last stored.
    int customColor= this.customColor;
    if ((dirtyFlags & 0x3L)!=0) {
      BottomBarSendMessageComponent bottomBarView = this.bottomBar;
      bottomBarView.setCustomColor(customColor);
      // setupListeners runs on every pass that clears the mask, which means after construction and
      // after each color change.
      bottomBarView.setupListeners();
      bottomBarView.requestLayout();
      BindingAdapters.setProgressColor(progressBar,customColor);
      ToolbarConversationComponent toolbarView = this.toolbar;
      toolbarView.setCustomColor(customColor);
      // Both tints use the toolbar component's own customColor, read back after the setCustomColor
      // call above.
      toolbarView.setForegroundTintList(ColorStateList.valueOf(toolbarView.customColor));
      toolbarView.binding.videoCallButton.setImageTintList(ColorStateList.valueOf(toolbarView.customColor));
      toolbarView.requestLayout();
    }
  }
    @Override
    public final void setCustomColor(int customColor) {
    // The color is stored before the dirty bit is set, so a rebind triggered by the bit sees the
    // new value. Example: setCustomColor(c) ORs in 1, and 1 & 0x3 is nonzero, so the next pass
    // recolors everything.
    this.customColor=customColor;
    synchronized(this) {
      mDirtyFlags |= 0x1L;}
    notifyPropertyChanged(com.proyecto.elcomplex.tgcustom.BR.customColor);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (com.proyecto.elcomplex.tgcustom.BR.customColor == variableId) {
      // The value must be a non-null Integer, since it is unboxed for setCustomColor.
      setCustomColor((Integer) variable);
      return true;
    }
    return false;
  }

  // The layout observes no fields (LOCAL_FIELD_COUNT is 0).
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
