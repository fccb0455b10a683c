/*
 * Concrete data binding for the group videocall screen. The constructors resolve 31 view slots:
 * the root and the progress bar at 0 and 1, then the id-listed views at 2 to 30. They pass 19 of
 * these views to AbstractVideocallGridBinding. loadingState is the only bound value:
 * setLoadingState marks bit 0, invalidateAll sets the flags to 2, and executeBindings applies
 * whichever is pending through BindingAdapters.setProgressColor on the progress bar.
 */
package app.databinding.videocall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.elcomplex.tgcustom.R;
import com.twilio.video.VideoTextureView;
import com.twilio.video.VideoView;

public final class VideocallGridBinding extends AbstractVideocallGridBinding {

    /**
     * Id-to-slot table for mapBindings; its 29 ids fill slots 2 to 30.
     */
    public static final SparseIntArray viewIdMap;

    // Bit 0: loading state changed; bit 1: full rebind requested.
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.frame_loading, 2);
        viewIdMap.put(R.id.layout_buttons, 3);
        viewIdMap.put(R.id.btn_mute_camera, 4);
        viewIdMap.put(R.id.btn_mute_audio, 5);
        viewIdMap.put(R.id.btn_hang, 6);
        viewIdMap.put(R.id.layout_content_three_participants, 7);
        viewIdMap.put(R.id.ly_content_local_and_remote_three, 8);
        viewIdMap.put(R.id.cv_layout_three_participants_remote_three, 9);
        viewIdMap.put(R.id.video_layout_three_remote_three, 10);
        viewIdMap.put(R.id.cv_layout_three_participants_local_participant, 11);
        viewIdMap.put(R.id.video_layout_three_local_participant, 12);
        viewIdMap.put(R.id.cv_layout_three_participants_remote_two, 13);
        viewIdMap.put(R.id.video_layout_three_remote_two, 14);
        viewIdMap.put(R.id.cv_layout_only_local_participant, 15);
        viewIdMap.put(R.id.video_layout_only_local_participant, 16);
        viewIdMap.put(R.id.cv_layout_three_participants_remote_one, 17);
        viewIdMap.put(R.id.video_layout_three_remote_one, 18);
        viewIdMap.put(R.id.guideline_bottom_horizontal, 19);
        viewIdMap.put(R.id.guideline_middle_vertical, 20);
        viewIdMap.put(R.id.guideline_25_percent_vertical, 21);
        viewIdMap.put(R.id.guideline_75_percent_vertical, 22);
        viewIdMap.put(R.id.guideline_middle_horizontal, 23);
        viewIdMap.put(R.id.layout_content_two_o_more_than_three_participants, 24);
        viewIdMap.put(R.id.frame_wait_other_participants, 25);
        viewIdMap.put(R.id.card_video_local_participant, 26);
        viewIdMap.put(R.id.local_video_participant, 27);
        viewIdMap.put(R.id.guideline, 28);
        viewIdMap.put(R.id.rv_videocall_other_participants, 29);
        viewIdMap.put(R.id.principal_video_participant, 30);
    }

    public VideocallGridBinding(DataBindingComponent bindingComponent, View root) {
        // 31 slots: the 29 listed ids plus the tagged root and progress bar at 0 and 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, viewIdMap));
    }

    private VideocallGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the next constructor expects. For example, slot 26
        // (card_video_local_participant) is a CardView and slot 27 (local_video_participant) is a
        // VideoTextureView. A view of another class in the layout fails here with
        // ClassCastException.
        this(bindingComponent, root, bindings, (ImageView) bindings[6], (ImageView) bindings[5], (ImageView) bindings[4], (CardView) bindings[26], (CardView) bindings[15], (CardView) bindings[11], (CardView) bindings[17], (CardView) bindings[9], (CardView) bindings[13], (FrameLayout) bindings[2], (LinearLayout) bindings[25], (Guideline) bindings[28], (Guideline) bindings[21], (Guideline) bindings[22], (Guideline) bindings[19], (Guideline) bindings[23], (Guideline) bindings[20], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[24], (VideoTextureView) bindings[27], (LinearLayout) bindings[8], (LinearLayout) bindings[3], (VideoView) bindings[30], (ProgressBar) bindings[1], (RecyclerView) bindings[29], (VideoTextureView) bindings[16], (VideoTextureView) bindings[12], (VideoTextureView) bindings[18], (VideoTextureView) bindings[10], (VideoTextureView) bindings[14]
        );
    }

    private VideocallGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings, ImageView btnHang, ImageView btnMuteAudio, ImageView btnMuteCamera, CardView cardVideoLocalParticipant, CardView cvLayoutOnlyLocalParticipant, CardView cvLayoutThreeParticipantsLocalParticipant, CardView cvLayoutThreeParticipantsRemoteOne, CardView cvLayoutThreeParticipantsRemoteThree, CardView cvLayoutThreeParticipantsRemoteTwo, FrameLayout frameLoading, LinearLayout frameWaitOtherParticipants, Guideline guideline, Guideline guideline25PercentVertical, Guideline guideline75PercentVertical, Guideline guidelineBottomHorizontal, Guideline guidelineMiddleHorizontal, Guideline guidelineMiddleVertical, ConstraintLayout layoutContentThreeParticipants, ConstraintLayout layoutContentTwoOMoreThanThreeParticipants, VideoTextureView localVideoParticipant, LinearLayout lyContentLocalAndRemoteThree, LinearLayout layoutButtons, VideoView principalVideoParticipant, ProgressBar progressBar, RecyclerView rvVideocallOtherParticipants, VideoTextureView videoLayoutOnlyLocalParticipant, VideoTextureView videoLayoutThreeLocalParticipant, VideoTextureView videoLayoutThreeRemoteOne, VideoTextureView videoLayoutThreeRemoteThree, VideoTextureView videoLayoutThreeRemoteTwo) {
        // The superclass's field names map to layout ids like this: onlyLocalCard is
        // cv_layout_only_local_participant, localVideo is local_video_participant, onlyLocalVideo
        // is video_layout_only_local_participant, localThreeVideo is
        // video_layout_three_local_participant and principalVideo is principal_video_participant.
        // The surface getters read these fields.
        super(bindingComponent, root, btnHang, btnMuteAudio, btnMuteCamera, cvLayoutOnlyLocalParticipant, cvLayoutThreeParticipantsRemoteThree, frameLoading, frameWaitOtherParticipants, layoutContentThreeParticipants, layoutContentTwoOMoreThanThreeParticipants, localVideoParticipant, lyContentLocalAndRemoteThree, principalVideoParticipant, progressBar, rvVideocallOtherParticipants, videoLayoutOnlyLocalParticipant, videoLayoutThreeLocalParticipant, videoLayoutThreeRemoteOne, videoLayoutThreeRemoteThree, videoLayoutThreeRemoteTwo);

        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Clears the binding tag that mapBindings read from the progress bar, as the line above
        // does for the root.
        progressBar.setTag(null);

        // Registers this instance on the root so DataBindingUtil.getBinding(root) can find it.
        root.setTag(R.id.dataBinding, this);
        // Requests a first pass with flags 2, which applies the default loadingState of 0 to the
        // progress bar.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; executeBindings checks both bits with one mask, so dropping
            // bit 0 here has no effect.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings drains the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass registers 0 observable fields, so no field change ever arrives here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, telling the caller this layout does not declare it.
        if (com.proyecto.elcomplex.tgcustom.BR.loadingState == variableId) {
            // Null or a non-Integer value fails on the cast or on unboxing.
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
        // Property callbacks hear of the change now, but the view update waits for the pass that
        // requestRebind schedules.
        notifyPropertyChanged(com.proyecto.elcomplex.tgcustom.BR.loadingState);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and clearing under the lock means a setter running mid-pass sets a new bit
            // and schedules another pass.
            this.dirtyFlags = 0;
        }
        int loadingState = this.loadingState;

        // Example: a fresh binding has flags 2, and 2 & 0x3 = 2, so the colour is set. After
        // setLoadingState(1) the flags are 1, and 1 & 0x3 = 1 also sets it.
        if ((dirtyFlags & 0x3L) != 0) {
            adapters.BindingAdapters.setProgressColor(this.progressBar, loadingState);
        }
    }

}
