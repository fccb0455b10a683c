/*
 * Typed holder for a participant tile's card, status text and video view, plus two bindable
 * colors. The generated subclass implements the setters and applies the tint and the text color to
 * the status text when it rebinds.
 */
package app.databinding.videocall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.twilio.video.VideoTextureView;

public abstract class VideoParticipantBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  public final CardView cardView;

  public final TextView statusText;

  public final VideoTextureView videoView;

  /**
   * Background tint color for the status text, stored by setTintColor.
   */
  public int tintColor;

  /**
   * Text color for the status text, stored by setTextColor.
   */
  public int textColor;

  public VideoParticipantBinding(Object _bindingComponent, View _root,
      CardView cardView, TextView statusText, VideoTextureView videoView) {
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.statusText = statusText;
    this.videoView = videoView;
  }

  public abstract void setTintColor(int tintColor);

  public abstract void setTextColor(int textColor);

  /** Inflates the tile's layout (item_video_participant) into [parent]. */
  public static VideoParticipantBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, com.proyecto.elcomplex.tgcustom.R.layout.item_video_participant, parent, attachToParent);
  }
}
