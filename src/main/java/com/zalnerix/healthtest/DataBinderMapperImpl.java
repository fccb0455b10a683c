/*
 * Maps eighteen of this module's layouts to their binding classes and lists nine other modules'
 * mappers as dependencies. A layout resource id passes through INTERNAL_LAYOUT_ID_LOOKUP to a
 * local number from 1 to 18, and the view must carry a tag. The switch builds the binding only
 * when that tag equals the "layout/<name>_0" text for the same layout. Ids not in the table return
 * null, so this mapper builds nothing for layouts of other modules.
 */
package com.zalnerix.healthtest;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BloodPressureTestBindingImpl;
import app.databinding.CooperTestBindingImpl;
import app.databinding.FlexibilityTestBindingImpl;
import app.databinding.HealthTestHeaderChartBindingImpl;
import app.databinding.MeasurementsInfoBindingImpl;
import app.databinding.MicrofitBinding;
import app.databinding.NutritionalAnalysisBinding;
import app.databinding.ParQBinding;
import app.databinding.ResourceDownloadBindingImpl;
import app.databinding.RockportTestBinding;
import app.databinding.SnackHealthTestBinding;
import app.databinding.StrengthChartBindingImpl;
import app.databinding.StrengthInfoBinding;
import app.databinding.TracingRecyclerBindingImpl;
import app.databinding.Vo2RecyclerBindingImpl;
import app.databinding.WeightChartBindingImpl;
import app.databinding.WeightHistoryBindingImpl;
import app.databinding.WeightRecyclerBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The eighteen local numbers run from 1 to 18 in the same order as the table entries and switch
   * cases. None may be 0, since SparseIntArray.get returns 0 for an id not in the table and
   * getDataBinder treats that as no match.
   */
  private static final int LAYOUT_CONTENTMEASUREMENTSTEST = 1;

  private static final int LAYOUT_CONTENTSTRENGTHTEST = 2;

  private static final int LAYOUT_CONTENTWEIGINGHISTORY = 3;

  private static final int LAYOUT_FRAGMENTBLOODPRESSURETEST = 4;

  private static final int LAYOUT_FRAGMENTCOOPERTEST = 5;

  private static final int LAYOUT_FRAGMENTFLEXIBILITYTEST = 6;

  private static final int LAYOUT_FRAGMENTMEASUREMENTS = 7;

  private static final int LAYOUT_FRAGMENTMICROFIT = 8;

  private static final int LAYOUT_FRAGMENTNUTRITIONALANALYSIS = 9;

  private static final int LAYOUT_FRAGMENTPARQ = 10;

  private static final int LAYOUT_FRAGMENTROCKPORTTEST = 11;

  private static final int LAYOUT_FRAGMENTSTRENGTHTEST = 12;

  private static final int LAYOUT_FRAGMENTTRACING = 13;

  private static final int LAYOUT_FRAGMENTV02TEST = 14;

  private static final int LAYOUT_FRAGMENTWEIGINGHISTORY = 15;

  private static final int LAYOUT_ITEMINFOWEIGINGHISTORY = 16;

  private static final int LAYOUT_ITEMRESOURCEDOWNLOAD = 17;

  private static final int LAYOUT_SNACKINFOHEALTHTEST = 18;

  /**
   * Sized for exactly eighteen entries, which the static block fills once when the class loads. A
   * new layout needs a constant, an entry here and a case in getDataBinder with its own tag.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Keys are layout resource ids and values are local numbers. For example,
    // content_measurements_test maps to 1, which the first switch case handles.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.content_measurements_test, LAYOUT_CONTENTMEASUREMENTSTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.content_strength_test, LAYOUT_CONTENTSTRENGTHTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.content_weiging_history, LAYOUT_CONTENTWEIGINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.fragment_blood_pressure_test, LAYOUT_FRAGMENTBLOODPRESSURETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.fragment_cooper_test, LAYOUT_FRAGMENTCOOPERTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.fragment_flexibility_test, LAYOUT_FRAGMENTFLEXIBILITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.fragment_measurements, LAYOUT_FRAGMENTMEASUREMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.fragment_microfit, LAYOUT_FRAGMENTMICROFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.fragment_nutritional_analysis, LAYOUT_FRAGMENTNUTRITIONALANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.fragment_par_q, LAYOUT_FRAGMENTPARQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.fragment_rockport_test, LAYOUT_FRAGMENTROCKPORTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.fragment_strength_test, LAYOUT_FRAGMENTSTRENGTHTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.fragment_tracing, LAYOUT_FRAGMENTTRACING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.fragment_v02_test, LAYOUT_FRAGMENTV02TEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.fragment_weiging_history, LAYOUT_FRAGMENTWEIGINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.item_info_weiging_history, LAYOUT_ITEMINFOWEIGINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.item_resource_download, LAYOUT_ITEMRESOURCEDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.snack_info_health_test, LAYOUT_SNACKINFOHEALTHTEST);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Nine mappers match the capacity, and the list and its mappers are built anew on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.DataBinderMapperImpl());
    result.add(new com.zalnerix.api.DataBinderMapperImpl());
    result.add(new com.zalnerix.charts.DataBinderMapperImpl());
    result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
    result.add(new com.zalnerix.local.DataBinderMapperImpl());
    result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
    result.add(new com.zalnerix.repository.DataBinderMapperImpl());
    result.add(new com.zalnerix.settings.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a layout resource id and its root view into a binding. It returns null for an id not
   * listed here and throws for a listed id whose view has no tag or the wrong tag. Otherwise it
   * constructs that layout's binding from the given component and view.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the fragment_par_q id gives 10 and reaches the LAYOUT_FRAGMENTPARQ case; an id
    // from another module gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by every case. A null tag fails here with RuntimeException
      // before any case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, and none falls through. The switch
      // therefore ends without a result only for a local number outside 1 to 18, which the table
      // never holds.
      switch(localizedLayoutId) {
        case  LAYOUT_CONTENTMEASUREMENTSTEST: {
          // The literal comes first, so equals works on a tag of any type. A view inflated from
          // another layout, or one with a non-string tag, gets IllegalArgumentException with the
          // received tag in the message.
          if ("layout/content_measurements_test_0".equals(tag)) {
            return new HealthTestHeaderChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_measurements_test is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSTRENGTHTEST: {
          // content_strength_test gives 2 here, and its view must carry
          // "layout/content_strength_test_0". A view tagged "layout/fragment_strength_test_0" that
          // arrives with this id throws instead of building StrengthInfoBinding.
          if ("layout/content_strength_test_0".equals(tag)) {
            return new StrengthChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_strength_test is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTWEIGINGHISTORY: {
          // content_weiging_history (3), fragment_weiging_history (15) and
          // item_info_weiging_history (16) are separate layouts with separate tags and bindings,
          // and a match on one never builds another's binding.
          if ("layout/content_weiging_history_0".equals(tag)) {
            return new WeightChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_weiging_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLOODPRESSURETEST: {
          // The cases differ only in local number, tag text and binding class, and each passes the
          // same component and view to its constructor.
          if ("layout/fragment_blood_pressure_test_0".equals(tag)) {
            return new BloodPressureTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blood_pressure_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOOPERTEST: {
          if ("layout/fragment_cooper_test_0".equals(tag)) {
            return new CooperTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cooper_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLEXIBILITYTEST: {
          if ("layout/fragment_flexibility_test_0".equals(tag)) {
            return new FlexibilityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flexibility_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEASUREMENTS: {
          // fragment_measurements (7) is a different layout from content_measurements_test (1),
          // and each is checked only against its own tag.
          if ("layout/fragment_measurements_0".equals(tag)) {
            return new MeasurementsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_measurements is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMICROFIT: {
          if ("layout/fragment_microfit_0".equals(tag)) {
            return new MicrofitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_microfit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNUTRITIONALANALYSIS: {
          if ("layout/fragment_nutritional_analysis_0".equals(tag)) {
            return new NutritionalAnalysisBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nutritional_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARQ: {
          if ("layout/fragment_par_q_0".equals(tag)) {
            return new ParQBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_par_q is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROCKPORTTEST: {
          if ("layout/fragment_rockport_test_0".equals(tag)) {
            return new RockportTestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rockport_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTRENGTHTEST: {
          if ("layout/fragment_strength_test_0".equals(tag)) {
            return new StrengthInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_strength_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRACING: {
          if ("layout/fragment_tracing_0".equals(tag)) {
            return new TracingRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tracing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTV02TEST: {
          if ("layout/fragment_v02_test_0".equals(tag)) {
            return new Vo2RecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_v02_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEIGINGHISTORY: {
          if ("layout/fragment_weiging_history_0".equals(tag)) {
            return new WeightRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weiging_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFOWEIGINGHISTORY: {
          if ("layout/item_info_weiging_history_0".equals(tag)) {
            return new WeightHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_weiging_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESOURCEDOWNLOAD: {
          if ("layout/item_resource_download_0".equals(tag)) {
            return new ResourceDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_resource_download is invalid. Received: " + tag);
        }
        case  LAYOUT_SNACKINFOHEALTHTEST: {
          if ("layout/snack_info_health_test_0".equals(tag)) {
            // This is the last case, with local number 18. A layout added after it takes 19 and
            // needs its own constant, table entry and case, or getDataBinder returns null for it.
            return new SnackHealthTestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for snack_info_health_test is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is not in the table.
    return null;
  }

  /**
   * Receives the root views of one layout, of which this method reads only the first.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array returns null before views[0] is read. For a known layout only the first
    // view's tag is checked for null, and every path then returns null, so no binding is built
    // from a view array.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
