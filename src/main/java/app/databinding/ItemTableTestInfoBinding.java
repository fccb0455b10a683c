/*
 * Gives typed access to the views of the item_table_test_info row layout. inflate inflates the
 * layout without attaching it, then looks up seven children by id in a fixed order. Five of them
 * are kept in the final fields; two, a Guideline and a ConstraintLayout header, are only checked
 * for presence. If any lookup returns null, the id tried last is turned into its resource name and
 * reported in a NullPointerException, so a returned binding always has all five fields non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.elcomplex.tgcustom.R;

public final class ItemTableTestInfoBinding implements ViewBinding {
    public final ImageView arrowImage;
    public final LinearLayout contentLayout;
    public final TextView auxText;
    public final TextView dateText;
    public final TextView valueText;
    public final RelativeLayout rootView;
    public ItemTableTestInfoBinding(RelativeLayout rootView, ImageView arrowImage,
                                    LinearLayout contentLayout, TextView auxText,
                                    TextView dateText, TextView valueText) {
        this.rootView = rootView;
        this.arrowImage = arrowImage;
        this.contentLayout = contentLayout;
        this.auxText = auxText;
        this.dateText = dateText;
        this.valueText = valueText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemTableTestInfoBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent) {
        // Passing parent with attachToRoot false lets the root get layout params that suit parent,
        // while adding the view to parent is left to the caller.
        View root = inflater.inflate(R.layout.item_table_test_info, parent, false);
        int id;
        // Each required child is looked up in turn; the last id tried names the missing view.
        id = R.id.guideline2;
        // The guideline reference is not kept; the check only makes its absence fail the whole
        // binding.
        if ((Guideline) ViewBindings.findChildViewById(root, id) != null) {
            id = R.id.iv_table_test_info_arrow;
            ImageView imageView;
            if ((imageView = (ImageView) ViewBindings.findChildViewById(root, id)) != null) {
                id = R.id.layout_content_table;
                LinearLayout linearLayout;
                if ((linearLayout = (LinearLayout) ViewBindings.findChildViewById(root, id)) != null) {
                    id = R.id.layout_header;
                    // Likewise the header is required but not stored.
                    if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) != null) {
                        id = R.id.tv_table_test_info_data_aux;
                        TextView textView;
                        if ((textView = (TextView) ViewBindings.findChildViewById(root, id)) != null) {
                            id = R.id.tv_table_test_info_date;
                            TextView textView2;
                            if ((textView2 = (TextView) ViewBindings.findChildViewById(root, id)) != null) {
                                id = R.id.tv_table_test_info_value;
                                TextView textView3;
                                if ((textView3 = (TextView) ViewBindings.findChildViewById(root, id)) != null) {
                                    // The root is cast without a check: a layout whose top view is
                                    // not a RelativeLayout throws ClassCastException here.
                                    return new ItemTableTestInfoBinding((RelativeLayout) root, imageView,
                                            linearLayout, textView, textView2, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the id in its package:type/name form, so the message names the
        // first view, in lookup order, that was missing.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
