/*
 * Declares the view handles of the group videocall screen, which VideocallGridBinding supplies
 * along with the loading-state rebinding. They cover the call controls, the loading and waiting
 * frames, two alternative participant layouts, a list of other participants and the Twilio video
 * surfaces. The getter methods give other code alternate names for these fields: one returns the
 * speaker's VideoView, three pick which local camera surface is used, and one looks up the speaker
 * avatar by id on each call. The view fields are final and set once in the constructor.
 */
package app.databinding.videocall;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.twilio.video.VideoTextureView;
import com.twilio.video.VideoView;

public abstract class AbstractVideocallGridBinding extends ViewDataBinding {

    /**
     * Last state passed to setLoadingState; the subclass's executeBindings reads it when
     * recolouring the progress bar, and a direct write schedules no rebind.
     */
    public int loadingState;
    public final ImageView hangButton;
    public final ImageView muteAudioButton;
    public final ImageView muteCameraButton;
    public final CardView onlyLocalCard;
    public final CardView remoteThreeCard;
    public final FrameLayout loadingFrame;
    public final LinearLayout waitingFrame;
    public final ConstraintLayout threeParticipantsLayout;
    public final ConstraintLayout twoOrMoreLayout;
    /**
     * localVideo, localThreeVideo and onlyLocalVideo are three separate local camera surfaces,
     * returned by getSmallView, getSmallViewLow and getBigView respectively.
     */
    public final VideoTextureView localVideo;
    public final LinearLayout threeContentLayout;
    /**
     * principalVideo is the only VideoView here; every other video surface in this class is a
     * VideoTextureView.
     */
    public final VideoView principalVideo;
    public final ProgressBar progressBar;
    public final RecyclerView otherParticipantsList;
    public final VideoTextureView onlyLocalVideo;
    public final VideoTextureView localThreeVideo;
    public final VideoTextureView remoteOneVideo;
    public final VideoTextureView remoteThreeVideo;
    public final VideoTextureView remoteTwoVideo;

    public abstract void setLoadingState(int loadingState);

    public AbstractVideocallGridBinding(Object bindingComponent, View root, ImageView hangButton, ImageView muteAudioButton, ImageView muteCameraButton, CardView onlyLocalCard, CardView remoteThreeCard, FrameLayout loadingFrame, LinearLayout waitingFrame, ConstraintLayout threeParticipantsLayout, ConstraintLayout twoOrMoreLayout, VideoTextureView localVideo, LinearLayout threeContentLayout, VideoView principalVideo, ProgressBar progressBar, RecyclerView otherParticipantsList, VideoTextureView onlyLocalVideo, VideoTextureView localThreeVideo, VideoTextureView remoteOneVideo, VideoTextureView remoteThreeVideo, VideoTextureView remoteTwoVideo) {
        // A local field count of 0 means no observable objects are tracked, so only explicit
        // setter calls lead to a rebind.
        super(bindingComponent, root, 0);
        this.hangButton = hangButton;
        this.muteAudioButton = muteAudioButton;
        this.muteCameraButton = muteCameraButton;
        this.onlyLocalCard = onlyLocalCard;
        this.remoteThreeCard = remoteThreeCard;
        this.loadingFrame = loadingFrame;
        this.waitingFrame = waitingFrame;
        this.threeParticipantsLayout = threeParticipantsLayout;
        this.twoOrMoreLayout = twoOrMoreLayout;
        this.localVideo = localVideo;
        this.threeContentLayout = threeContentLayout;
        this.principalVideo = principalVideo;
        this.progressBar = progressBar;
        this.otherParticipantsList = otherParticipantsList;
        this.onlyLocalVideo = onlyLocalVideo;
        this.localThreeVideo = localThreeVideo;
        this.remoteOneVideo = remoteOneVideo;
        this.remoteThreeVideo = remoteThreeVideo;
        this.remoteTwoVideo = remoteTwoVideo;
    }
    /** The speaker's big view (principalVideo), as the speaker observer names it. */
    public VideoView getVideoView() { return principalVideo; }
    /** The avatar shown in place of the speaker's video while no one speaks (iv_avatar_speaker). */
    public ImageView getIvAvatarSpeaker() { return getRoot().findViewById(com.proyecto.elcomplex.tgcustom.R.id.iv_avatar_speaker); }
    /** Where the member's camera is drawn in the grid of three (the local-track observer's state 0). */
    public VideoTextureView getSmallViewLow() { return localThreeVideo; }
    /** Where the member's camera is drawn in the grid of four (state 1). */
    public VideoTextureView getSmallView() { return localVideo; }
    /** Where the member's camera is drawn beside the speaker and the list (state 2). */
    public VideoTextureView getBigView() { return onlyLocalVideo; }
    /** Inflates the group call's layout (fragment_videocall_grid), as VideoCallGroupFragment does. */
    public static AbstractVideocallGridBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller adds the root to its container.
        // The result is whatever binding class the data binding mapper registers for this layout,
        // returned as an AbstractVideocallGridBinding.
        return DataBindingUtil.inflate(inflater, com.proyecto.elcomplex.tgcustom.R.layout.fragment_videocall_grid, null, false);
    }

    public static final int defaultFlags = 0;

}
