/*
 * Abstract holder for the country-code search views and the two colour values, with a factory that
 * inflates the layout and returns a SearchCountryCodeBinding for it.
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
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class SearchCountryCodeBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final CustomButton actionButton;
    public final TextInputEditText searchField;
    public final RecyclerView resultsList;
    public final ToolbarComponent toolbar;
    public int textColor;
    public int tintColor;

    public abstract void setTextColor(int i);

    public abstract void setTintColor(int i);

    public SearchCountryCodeBindingBase(Object obj, View view, CustomButton customButton, TextInputEditText textInputEditText, RecyclerView recyclerView, ToolbarComponent toolbarComponent) {
        // Zero observed local fields; the four views are stored as passed in.
        super(obj, view, 0);
        this.actionButton = customButton;
        this.searchField = textInputEditText;
        this.resultsList = recyclerView;
        this.toolbar = toolbarComponent;
    }

    /** Inflates fragment_sign_up_selector_country_phone_code and binds it (signup.CountryPhoneCodeFragment's view). */
    public static SearchCountryCodeBindingBase inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // The binding is created with a null DataBindingComponent, and the view returned by
        // inflate is handed to its constructor, which maps it and marks everything dirty.
        return new SearchCountryCodeBinding(null, inflater.inflate(R.layout.fragment_sign_up_selector_country_phone_code, container, attachToParent));
    }
}
