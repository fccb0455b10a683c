/*
 * Binds a participant tile and applies two colors to its status text. setTintColor and
 * setTextColor each store a value, set their own dirty bit and request a rebind. executeBindings
 * takes and clears the bits under the lock and runs only the steps whose bits are set.
 * invalidateAll sets a third bit that runs both steps.
 */
package app.databinding.videocall;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.twilio.video.VideoTextureView;

public final class VideoParticipantBindingImpl extends VideoParticipantBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.frame_initial_participant, 2);
    sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.video_view_participant, 3);
  }

  public long mDirtyFlags = -1L;

  public VideoParticipantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private VideoParticipantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent,root,
          (CardView)bindings[2],(TextView)bindings[1],(VideoTextureView)bindings[3]);
    ((CoordinatorLayout)bindings[0]).setTag(null);
    this.statusText.setTag(null);
    root.setTag(com.proyecto.elcomplex.tgcustom.R.id.dataBinding,this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 4 is the full-rebind bit; bit 1 is the tint and bit 2 is the text color.
      mDirtyFlags=4L;}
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
    int tintColor= this.tintColor;
    int textColor= this.textColor;
    if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
	    // Mask 0x5 means tint or full rebind. Example: setTextColor alone leaves the flags at 2,
	    // and 2 & 0x5 is 0, so the tint is not reapplied.
	    if ((dirtyFlags & 0x5L) != 0) {
	      statusText.setBackgroundTintList(ColorStateList.valueOf(tintColor));
	    }
	}
    // Mask 0x6 means text color or full rebind. After setTintColor alone, 1 & 0x6 is 0 and the
    // text color is left as it is.
    if ((dirtyFlags & 0x6L)!=0) {
      statusText.setTextColor(textColor);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (com.proyecto.elcomplex.tgcustom.BR.tintColor == variableId) {
      // variable must be a non-null Integer, because it is unboxed; an id that matches neither
      // color returns false.
      setTintColor((Integer) variable);
      return true;
    }
    if (com.proyecto.elcomplex.tgcustom.BR.textColor == variableId) {
      setTextColor((Integer) variable);
      return true;
    }
    return false;
  }

  @Override
  public final void setTintColor(int tintColor) {
    this.tintColor=tintColor;
    synchronized(this) {
      mDirtyFlags |= 0x1L;}
    notifyPropertyChanged(com.proyecto.elcomplex.tgcustom.BR.tintColor);
    requestRebind();
  }

  @Override
  public final void setTextColor(int textColor) {
    this.textColor=textColor;
    synchronized(this) {
      mDirtyFlags |= 0x2L;}
    notifyPropertyChanged(com.proyecto.elcomplex.tgcustom.BR.textColor);
    requestRebind();
  }

}
