/*
 * Handles a click on a third-level category checkbox, which sits under subFilter, which sits under
 * filter. When the box is checked, it records the item with a three-part label, and if this is the
 * only checked sibling it also checks the parent and top-level boxes. When the box is unchecked,
 * it removes the item and counts the unchecked siblings to decide whether the parent and top-level
 * boxes should be cleared as well. It then refreshes the middle level and the top level, in that
 * order. All shared state lives in the owning FilterFragment.
 */
package shop.filters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.u0_2;

import app.shop.binding.BaseCheckBoxBinding;
import app.shop.binding.BaseSubFilterBinding;
import app.shop.binding.FilterItemBaseBinding;

import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto;

import eu.l_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SubFilterCheckListener implements View.OnClickListener {
    public final BaseCheckBoxBinding subSubFilterView;
    public final FilterFragment owner;
    public final ShopCategoryItemDto subFilter;
    public final BaseSubFilterBinding subFilterView;
    public final ShopCategoryItemDto subSubFilter;
    public final ShopCategoryItemDto filter;

    public SubFilterCheckListener(
            BaseCheckBoxBinding subSubFilterView,
            FilterFragment owner,
            ShopCategoryItemDto subFilter,
            BaseSubFilterBinding subFilterView,
            ShopCategoryItemDto subSubFilter,
            ShopCategoryItemDto filter
            ) {
        this.subSubFilterView = subSubFilterView;
        this.owner = owner;
        this.subFilter = subFilter;
        this.subFilterView = subFilterView;
        this.subSubFilter = subSubFilter;
        this.filter = filter;
    }

    @Override
    public final void onClick(View view) {
        BaseCheckBoxBinding subSubFilterView = this.subSubFilterView;
        l_2.f(subSubFilterView, "$subSubFilterView");
        FilterFragment owner = this.owner;
        l_2.f(owner, "this$0");
        ShopCategoryItemDto subFilter = this.subFilter;
        l_2.f(subFilter, "$subFilter");
        BaseSubFilterBinding subFilterView = this.subFilterView;
        l_2.f(subFilterView, "$subFilterView");
        ShopCategoryItemDto subSubFilter = this.subSubFilter;
        l_2.f(subSubFilter, "$subSubFilter");
        ShopCategoryItemDto filter = this.filter;
        l_2.f(filter, "$filter");
        boolean checked = subSubFilterView.checkBox.isChecked();
        // Starts as 1 and is set to 0 when the sibling check decides the parent boxes must stay as
        // they are.
        int updateParent = 1;
        int onlyOneChecked = 0;
        FilterItemBaseBinding filterBinding = owner.filterBinding;
        Map<Integer, CheckBox> checkBoxesById = owner.checkBoxesById;
        SelectedFilters selectedFilters = owner.selectedFilters;
        // This is the checkbox of the middle-level subFilter, not the box that was clicked.
        CompoundButton button = subFilterView.checkBox;
        if (checked) {
            Iterable children = subFilter.getChildren();
            if (children != null) {
                // Collects the siblings, the clicked box included, that are currently checked;
                // each one is looked up by the id of the child DTO.
                ArrayList list = new ArrayList<>();
                for (Object o : children) {
                    Object o1;
                    Object o2 = o1 = o;
                    CompoundButton button1 = (CheckBox) checkBoxesById.get(((ShopCategoryItemDto) o1).getId());
                    Boolean b;
                    if (button1 != null) {
                        b = button1.isChecked();
                    } else {
                        b = null;
                    }
                    l_2.c(b);
                    if (b) {
                        list.add(o2);
                    }
                }
                // Example: the siblings are A, B and C and the user checks B while A and C are
                // clear. The list holds only B, so the parent and top-level boxes are checked. If
                // A was already checked, the size is 2 and both boxes are left as they are.
                if (list.size() == 1) {
                    onlyOneChecked = 1;
                }
            }
            if (onlyOneChecked != 0) {
                button.setChecked(true);
                filterBinding.filterCheckBox.setChecked(true);
            }
            String name = filter.getName();
            String s = name == null ? "" : name;
            String name1 = subFilter.getName();
            String s1 = name1 == null ? "" : name1;
            String name2 = subSubFilter.getName();
            // Null names become empty strings, giving labels such as "Shoes / Running / ", with
            // each level joined by " / ".
            String s2 = s + " / " + s1 + " / " + (name2 != null ? name2 : "");
            selectedFilters.add(new rt.e<>(subSubFilter, s2));
        } else {
            // Removal happens whatever state the siblings are in; only the parent boxes depend on
            // the count below.
            selectedFilters.remove(subSubFilter);
            List<ShopCategoryItemDto> children = subFilter.getChildren();
            if (children != null) {
                int uncheckedCount;
                // An empty child list skips the loop and leaves the count at 0.
                if (children.isEmpty()) {
                    uncheckedCount = 0;
                } else {
                    Iterator iterator = children.iterator();
                    uncheckedCount = 0;
                    // Count the sibling sub-filters that are unchecked
                    while (iterator.hasNext()) {
                        CompoundButton button1 = (CheckBox) checkBoxesById.get(((ShopCategoryItemDto) iterator.next()).getId());
                        Boolean b;
                        if (button1 != null) {
                            b = button1.isChecked();
                        } else {
                            b = null;
                        }
                        l_2.c(b);
                        // Because && short-circuits, the counter is incremented only for unchecked
                        // siblings. The negative test catches int overflow of the counter.
                        if (!b && ++uncheckedCount < 0) {
                            u0_2.O0();
                            throw null;
                        }
                    }
                }
                // updateParent keeps its value 1 only when the child list is non-null and
                // l_2.h(uncheckedCount, children.size()) returns 0.
                if (l_2.h(uncheckedCount, children.size()) != 0) {
                    updateParent = 0;
                }
            } else {
                // With no child list there is nothing to compare, so the parent boxes are left
                // alone.
                updateParent = 0;
            }
            if (updateParent != 0) {
                button.setChecked(false);
                // As in CategoryCheckListener, the top-level box is cleared only when
                // owner.hasCheckedSubFilters() returns true.
                if (owner.hasCheckedSubFilters()) {
                    filterBinding.filterCheckBox.setChecked(false);
                }
            }
        }
        // The middle level is refreshed first, with filter passed as its parent and mode 3. The
        // top level follows in mode 2, so it sees the middle level's updated state.
        owner.updateFilters(subFilter, filter, 3);
        owner.updateFilters(filter, null, 2);
    }
}
