/*
 * Declares the view handles for the one-to-one videocall screen: hang-up and mute buttons, the
 * loading frame with its progress bar, and two Twilio VideoViews, a primary and a thumbnail.
 * VideocallSingleBinding fills them from the inflated layout and turns setLoadingState calls into
 * progress-bar updates.
 */
package app.databinding.videocall;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.twilio.video.VideoView;

public abstract class AbstractVideocallSingleBinding extends ViewDataBinding {

    public int loadingState;
    public final ImageView hangButton;
    public final ImageView muteAudioButton;
    public final ImageView muteCameraButton;
    public final FrameLayout loadingFrame;
    public final VideoView primaryVideo;
    public final ProgressBar progressBar;
    public final VideoView thumbnailVideo;

    public abstract void setLoadingState(int loadingState);

    public AbstractVideocallSingleBinding(Object bindingComponent, View root, ImageView hangButton, ImageView muteAudioButton, ImageView muteCameraButton, FrameLayout loadingFrame, VideoView primaryVideo, ProgressBar progressBar, VideoView thumbnailVideo) {
        // No observable fields are registered (count 0), so updates come only through
        // setLoadingState.
        super(bindingComponent, root, 0);
        this.hangButton = hangButton;
        this.muteAudioButton = muteAudioButton;
        this.muteCameraButton = muteCameraButton;
        this.loadingFrame = loadingFrame;
        this.primaryVideo = primaryVideo;
        this.progressBar = progressBar;
        this.thumbnailVideo = thumbnailVideo;
    }
    /** Inflates the one-to-one call's layout (fragment_video_call), as VideoCallFragment does. */
    public static AbstractVideocallSingleBinding inflate(LayoutInflater inflater) {
        // Returns the root unattached to any parent; the caller adds it to the view hierarchy.
        return DataBindingUtil.inflate(inflater, com.proyecto.elcomplex.tgcustom.R.layout.fragment_video_call, null, false);
    }

    public static final int defaultFlags = 0;

}
