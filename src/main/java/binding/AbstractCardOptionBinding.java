/*
 * Holds a card option's card, image and title views, fixed at construction, plus a tintColor that
 * a subclass applies to them; CardOptionBinding stores it in setTintColor and tints the image and
 * title in its next binding pass.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class AbstractCardOptionBinding
extends ViewDataBinding {
    public AbstractCardOptionBinding(Object object, View view, MaterialCardView materialCardView, AppCompatImageView appCompatImageView, TextView textView) {
        super(object, view, 0);
        this.cardView = materialCardView;
        this.imageView = appCompatImageView;
        this.titleView = textView;
    }

    public abstract void setTintColor(int tintColor);

    public final MaterialCardView cardView;
    public final AppCompatImageView imageView;
    public int tintColor;
    public final TextView titleView;
}
