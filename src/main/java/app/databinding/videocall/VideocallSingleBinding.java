/*
 * Concrete data binding for the one-to-one videocall screen. It resolves ten view slots, passes
 * seven views to AbstractVideocallSingleBinding, and keeps the progress bar in step with
 * loadingState. Its root is cast to ConstraintLayout, where the other concrete bindings here use
 * CoordinatorLayout. setLoadingState marks bit 0 and invalidateAll sets the flags to 2.
 * executeBindings drains both under the instance lock before calling
 * BindingAdapters.setProgressColor.
 */
package app.databinding.videocall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;
import com.twilio.video.VideoView;

public final class VideocallSingleBinding extends AbstractVideocallSingleBinding {

    public static final SparseIntArray viewIdMap;

    // Bit 0: loading state changed; bit 1: full rebind requested.
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        // Slots 2 to 9 come from these ids; slot 0 is the root and slot 1 the progress bar, both
        // located through their binding tags.
        viewIdMap.put(R.id.primaryVideoView, 2);
        viewIdMap.put(R.id.card_video_secundary, 3);
        viewIdMap.put(R.id.thumbnailVideoView, 4);
        viewIdMap.put(R.id.frame_loading, 5);
        viewIdMap.put(R.id.layout_buttons, 6);
        viewIdMap.put(R.id.btn_mute_camera, 7);
        viewIdMap.put(R.id.btn_mute_audio, 8);
        viewIdMap.put(R.id.btn_hang, 9);
    }

    public VideocallSingleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    private VideocallSingleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // card_video_secundary (slot 3) is cast to FrameLayout and layout_buttons (slot 6) to
        // LinearLayout; neither is passed on to the superclass.
        this(bindingComponent, root, bindings, (ImageView) bindings[9], (ImageView) bindings[8], (ImageView) bindings[7], (FrameLayout) bindings[3], (FrameLayout) bindings[5], (ProgressBar) bindings[1], (LinearLayout) bindings[6], (VideoView) bindings[2], (VideoView) bindings[4]
        );
    }

    private VideocallSingleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings, ImageView btnHang, ImageView btnMuteAudio, ImageView btnMuteCamera, FrameLayout cardVideoSecundary, FrameLayout frameLoading, ProgressBar progressBar, LinearLayout layoutButtons, VideoView primaryVideoView, VideoView thumbnailVideoView) {
        super(bindingComponent, root, btnHang, btnMuteAudio, btnMuteCamera, frameLoading, primaryVideoView, progressBar, thumbnailVideoView);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the binding tags that mapBindings read from the root and the progress bar.
        progressBar.setTag(null);

        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        // The flags become 2, so the first pass sets the colour for the default loadingState of 0.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.proyecto.elcomplex.tgcustom.BR.loadingState == variableId) {
            // A null or non-Integer value fails on the cast or on unboxing; other ids return false
            // below.
            setLoadingState((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setLoadingState(int loadingState) {
        this.loadingState = loadingState;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(com.proyecto.elcomplex.tgcustom.BR.loadingState);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags under the lock keeps a concurrent setter's bit for the
            // next pass.
            this.dirtyFlags = 0;
        }
        int loadingState = this.loadingState;

        // Either pending bit (mask 0x3) reapplies the colour; with flags 0 nothing runs.
        if ((dirtyFlags & 0x3L) != 0) {
            adapters.BindingAdapters.setProgressColor(this.progressBar, loadingState);
        }
    }

}
