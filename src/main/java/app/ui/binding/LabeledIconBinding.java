/*
 * View binding for layouts with up to five child views and an icon, where kind fixes the root's
 * layout class. The general constructor takes kind explicitly, and the typed one always records
 * kind 1 with a FrameLayout root. inflate builds the ad-blocking layout with kind 0.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.proyecto.elcomplex.tgcustom.R;

public final class LabeledIconBinding implements ViewBinding {

    // selects which layout type the root view is
    public final int kind;
    public final ViewGroup root;
    public final View label;
    public final View subtitle;
    public final Object icon;
    public final View title;
    public final View message;


    public LabeledIconBinding(ViewGroup root, View label, View subtitle, Object icon, View title, View message, int kind) {
        this.kind = kind;
        this.root = root;
        this.label = label;
        this.subtitle = subtitle;
        this.icon = icon;
        this.title = title;
        this.message = message;
    }

    @Override
    public final View getRoot() {
        // Kind 0 casts to ConstraintLayout, 1 to FrameLayout, and any other value to LinearLayout.
        // A root of a different class throws ClassCastException.
        switch (kind) {
            case 0: return (ConstraintLayout)root;
            case 1: return (FrameLayout)root;
            default: return (LinearLayout)root;
        }
    }

    public LabeledIconBinding(FrameLayout rootView, AppCompatImageView icon, TextView label, TextView subtitle, TextView title, TextView message) {

        // Fixed to kind 1, so getRoot casts the root back to FrameLayout.
        this.kind = 1;
        this.root = rootView;
        this.icon = icon;
        this.label = label;
        this.subtitle = subtitle;
        this.title = title;
        this.message = message;
    }

    /**
     * The blocking ad dialog (kind 0): its toolbar in message, the ad picture in icon and the call to
     * action button in label; it has no title or subtitle.
     */
    public static LabeledIconBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root element's layout_ attributes produce no layout
        // params. The cast needs a ConstraintLayout root.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.fragment_ad_blocking, null, false);
        // Each findViewById result is stored as is, which is null when the id is absent.
        return new LabeledIconBinding(root, root.findViewById(R.id.btn_ad_blocking), null,
                root.findViewById(R.id.iv_ad_blocking), null, root.findViewById(R.id.toolbar_ad_blocking), 0);
    }
}
