/*
 * Resolves six questionnaire and form layouts to their binding classes and lists eight mappers of
 * other packages, among them com.zalnerix.bravevan, for layouts outside this set. Each layout
 * resource id is looked up in a static table to get a local code from 1 to 6. The switch on that
 * code compares the root view's tag with the one string that layout expects and builds the
 * matching binding. Binding class names differ from layout names; for example,
 * content_questionnaire_fragment yields FormBinding.
 */
package com.zalnerix.questionnaires;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.forms.AnswerRadioBinding;
import app.binding.forms.FormBinding;
import app.binding.forms.InductionBinding;
import app.binding.forms.QuestionnaireBinding;
import app.binding.forms.QuestionnaireNameBinding;
import app.binding.forms.SelectQuestionnairesBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes 1 to 6 are the switch labels in getDataBinder. Each must stay unique and above 0, since
   * 0 marks an unknown layout.
   */
  private static final int LAYOUT_CONTENTQUESTIONNAIREFRAGMENT = 1;

  private static final int LAYOUT_FRAGMENTINDUCTIONFORM = 2;

  private static final int LAYOUT_FRAGMENTQUESTIONNAIRE = 3;

  private static final int LAYOUT_FRAGMENTSELECTQUESTIONNAIRES = 4;

  private static final int LAYOUT_ITEMFORMRADIOBUTTON = 5;

  private static final int LAYOUT_ITEMQUESTIONNAIRE = 6;

  /**
   * Sized for the six entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_questionnaire_fragment, LAYOUT_CONTENTQUESTIONNAIREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_induction_form, LAYOUT_FRAGMENTINDUCTIONFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_questionnaire, LAYOUT_FRAGMENTQUESTIONNAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_questionnaires, LAYOUT_FRAGMENTSELECTQUESTIONNAIRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form_radiobutton, LAYOUT_ITEMFORMRADIOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_questionnaire, LAYOUT_ITEMQUESTIONNAIRE);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the mappers added, and the list keeps them in the order written here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.DataBinderMapperImpl());
    result.add(new com.zalnerix.api.DataBinderMapperImpl());
    result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
    result.add(new com.zalnerix.bravevan.DataBinderMapperImpl());
    result.add(new com.zalnerix.local.DataBinderMapperImpl());
    result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
    result.add(new com.zalnerix.repository.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Example: R.layout.item_questionnaire gives 6, so the last case runs. An id from another
    // package gives 0, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for registered layouts, and a null tag throws before any case is
      // tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CONTENTQUESTIONNAIREFRAGMENT: {
          // Each case returns only on its own exact tag and otherwise throws, so no case falls
          // through to the next.
          if ("layout/content_questionnaire_fragment_0".equals(tag)) {
            return new FormBinding(component, view);
          }
          throw new IllegalArgumentException(helpers.ComposableHelperKt.concat("The tag for content_questionnaire_fragment is invalid. Received: ", tag));
        }
        // fragment_induction_form builds InductionBinding, and fragment_questionnaire builds
        // QuestionnaireBinding.
        case  LAYOUT_FRAGMENTINDUCTIONFORM: {
          if ("layout/fragment_induction_form_0".equals(tag)) {
            return new InductionBinding(component, view);
          }
          throw new IllegalArgumentException(helpers.ComposableHelperKt.concat("The tag for fragment_induction_form is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTQUESTIONNAIRE: {
          if ("layout/fragment_questionnaire_0".equals(tag)) {
            return new QuestionnaireBinding(component, view);
          }
          throw new IllegalArgumentException(helpers.ComposableHelperKt.concat("The tag for fragment_questionnaire is invalid. Received: ", tag));
        }
        // fragment_select_questionnaires builds SelectQuestionnairesBinding.
        case  LAYOUT_FRAGMENTSELECTQUESTIONNAIRES: {
          if ("layout/fragment_select_questionnaires_0".equals(tag)) {
            return new SelectQuestionnairesBinding(component, view);
          }
          throw new IllegalArgumentException(helpers.ComposableHelperKt.concat("The tag for fragment_select_questionnaires is invalid. Received: ", tag));
        }
        // item_form_radiobutton builds AnswerRadioBinding.
        case  LAYOUT_ITEMFORMRADIOBUTTON: {
          if ("layout/item_form_radiobutton_0".equals(tag)) {
            return new AnswerRadioBinding(component, view);
          }
          throw new IllegalArgumentException(helpers.ComposableHelperKt.concat("The tag for item_form_radiobutton is invalid. Received: ", tag));
        }
        // item_questionnaire builds QuestionnaireNameBinding.
        case  LAYOUT_ITEMQUESTIONNAIRE: {
          if ("layout/item_questionnaire_0".equals(tag)) {
            return new QuestionnaireNameBinding(component, view);
          }
          throw new IllegalArgumentException(helpers.ComposableHelperKt.concat("The tag for item_questionnaire is invalid. Received: ", tag));
        }
      }
    }
    // Reached for unregistered layouts, or for a code with no case, which the static block never
    // produces.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    // An empty array returns null before views[0] is read.
    if(views.length == 0) {
      return null;
    }
    // The array form checks the first view's tag for registered layouts, then returns null on
    // every path.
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
