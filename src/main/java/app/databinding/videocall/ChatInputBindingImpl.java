/*
 * Binds the chat input bar layout. The constructor collects its views into an indexed array, hands
 * five of them to the parent, then marks everything dirty so the first executeBindings applies the
 * progress bar's color. Dirty state lives in mDirtyFlags under this object's lock; invalidateAll
 * sets it, executeBindings takes and clears it, and hasPendingBindings reads it.
 */
package app.databinding.videocall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import app.ui.adapters.BindingAdapters;

public final class ChatInputBindingImpl extends ChatInputBinding {
  /**
   * Maps view ids to slots in the bindings array. Slot 0 is the root and slot 1 is the progress
   * bar, which carries a binding expression and is found by its tag rather than by id.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.frame_conversation_files, 2);
    sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.btn_conversation_search_files, 3);
    sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.btn_conversation_reset_files, 4);
    sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.btn_consersation_send_message, 5);
    sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.frame_conservation_message, 6);
    sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.et_conversation_message, 7);
  }

  public long mDirtyFlags = -1L;

  public ChatInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ChatInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent,root,
          (ImageView)bindings[5],(ImageView)bindings[4],(ImageView)bindings[3],(TextInputEditText)bindings[7],(ProgressBar)bindings[1]);
    // Views without a field of their own are still type-checked
    FrameLayout conversationFilesFrame = (FrameLayout)bindings[2];
    FrameLayout messageFrame = (FrameLayout)bindings[6];
    ((ConstraintLayout)bindings[0]).setTag(null);
    // Clears the layout tag mapBindings used to locate the bar, so the bar no longer holds the
    // binding marker.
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

  /** The layout declares no variables and observes no fields (LOCAL_FIELD_COUNT is 0). */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // invalidateAll stores 2, and 2 & 0x3 is 2, so the adapter runs on the first pass and after
    // every full invalidation.
    if ((dirtyFlags & 0x3L)!=0) {
      BindingAdapters.setProgressColor(loadingBar,0);
    }
  }
}
