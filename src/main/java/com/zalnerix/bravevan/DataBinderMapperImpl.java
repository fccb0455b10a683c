/*
 * Maps three layout resource IDs to the binding classes built for them, so that a view inflated
 * from one of those layouts can be wrapped in its binding. A static table turns each resource ID
 * into a local index from 1 to 3. getDataBinder switches on that index, requires the root view's
 * tag to equal an exact string and then constructs the binding. collectDependencies returns eleven
 * mappers from other packages. Layout IDs that are not in the table give null rather than an
 * error.
 */
package com.zalnerix.bravevan;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;

import app.induction.BookingDetailBinding;
import app.induction.BraveVanBinding;
import app.induction.InductionSnackbarBinding;

import helpers.ComposableHelperKt;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
     * only mean that the layout is not in this table.
     */
    private static final int LAYOUT_FRAGMENTINDUCTIONASSISTANTLIST = 1;
    private static final int LAYOUT_FRAGMENTINDUCTIONBOOKINGDETAIL = 2;
    private static final int LAYOUT_SNACKBARINDUCTIONASSISTANTPROGRESS = 3;

    /**
     * The table maps an R.layout resource ID to a local index. The static block fills it once,
     * when the class is initialised and before any getDataBinder call reads it.
     */
    public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_induction_assistant_list, LAYOUT_FRAGMENTINDUCTIONASSISTANTLIST);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_induction_booking_detail, LAYOUT_FRAGMENTINDUCTIONBOOKINGDETAIL);
        LAYOUT_ID_LOOKUP.put(R.layout.snackbar_induction_assistant_progress, LAYOUT_SNACKBARINDUCTIONASSISTANTPROGRESS);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 11 matches the eleven mappers added below, and each call builds new
        // instances of them.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zaltalin.common.DataBinderMapperImpl());
        result.add(new com.zalnerix.api.DataBinderMapperImpl());
        result.add(new com.zalnerix.calendaritem.DataBinderMapperImpl());
        result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
        result.add(new com.zalnerix.local.DataBinderMapperImpl());
        result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
        result.add(new com.zalnerix.qr.DataBinderMapperImpl());
        result.add(new com.zalnerix.repository.DataBinderMapperImpl());
        result.add(new com.zalnerix.settings.DataBinderMapperImpl());
        result.add(new com.zalnerix.elbemex.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // For example, a layout ID that was never put in the table gives 0, fails the > 0 test and
        // falls through to return null.
        int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the ID is known to belong to this table, so untagged
            // views from other layouts are not rejected here.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTINDUCTIONASSISTANTLIST: {
                    // Only this exact tag passes. Any other non-null tag, such as one naming a
                    // different layout, throws IllegalArgumentException with a message built from
                    // the prefix and the received tag.
                    if ("layout/fragment_induction_assistant_list_0".equals(tag)) {
                        return new BraveVanBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ComposableHelperKt.invalidTagMessage("The tag for fragment_induction_assistant_list is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTINDUCTIONBOOKINGDETAIL: {
                    if ("layout/fragment_induction_booking_detail_0".equals(tag)) {
                        return new BookingDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ComposableHelperKt.invalidTagMessage("The tag for fragment_induction_booking_detail is invalid. Received: ", tag));
                }
                case  LAYOUT_SNACKBARINDUCTIONASSISTANTPROGRESS: {
                    if ("layout/snackbar_induction_assistant_progress_0".equals(tag)) {
                        return new InductionSnackbarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ComposableHelperKt.invalidTagMessage("The tag for snackbar_induction_assistant_progress is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId) {
        // An empty array returns null before views[0] is read, so no index error can occur.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. A null tag on a known layout throws; otherwise
            // the method still returns null, because no case here builds a binding from several
            // views.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
