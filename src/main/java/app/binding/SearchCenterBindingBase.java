/*
 * Abstract holder for the centre-search views and colour values, plus a factory that inflates the
 * layout and returns its concrete binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;

public abstract class SearchCenterBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final CustomButton actionButton;
    /**
     * The tint colour set by setTintColor.
     */
    public int tintColor;
    public final TextInputEditText searchField;
    public final RecyclerView resultsList;
    public int textColor;

    public abstract void setTextColor(int i);

    public abstract void setTintColor(int i);

    public SearchCenterBindingBase(Object obj, View view, CustomButton customButton, TextInputEditText textInputEditText, RecyclerView recyclerView) {
        // Zero local fields are observed; the three views are stored as given.
        super(obj, view, 0);
        this.actionButton = customButton;
        this.searchField = textInputEditText;
        this.resultsList = recyclerView;
    }

    /** The centre search's layout (fragment_sign_up_selector_center) bound by SearchCenterBinding. */
    public static SearchCenterBindingBase inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // The binding is created with no DataBindingComponent; container and attachToParent go
        // straight to LayoutInflater.inflate, which uses a non-null container to build layout
        // parameters.
        return new SearchCenterBinding(null, inflater.inflate(R.layout.fragment_sign_up_selector_center, container, attachToParent));
    }
}
