/*
 * Handles a click on a second-level shop category checkbox. It copies the box's new state onto the
 * checkboxes of that category's children, which it finds by id in the owner's map, and adds the
 * category to or removes it from the owner's selected filters. It then adjusts the top-level
 * filter checkbox and asks the owner to refresh that filter. The maps, bindings and selection list
 * all belong to the owning FilterFragment, and the listener only keeps references to them.
 */
package shop.filters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.shop.binding.BaseSubFilterBinding;
import app.shop.binding.FilterItemBaseBinding;

import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto;

import eu.l_2;

import java.util.ArrayList;
import java.util.Map;

public final class CategoryCheckListener implements View.OnClickListener {
    public final BaseSubFilterBinding subFilterView;
    public final ShopCategoryItemDto subFilter;
    public final FilterFragment owner;
    public final ShopCategoryItemDto filter;

    public CategoryCheckListener(
            BaseSubFilterBinding subFilterView,
            ShopCategoryItemDto subFilter,
            FilterFragment owner,
            ShopCategoryItemDto filter
            ) {
        this.subFilterView = subFilterView;
        this.subFilter = subFilter;
        this.owner = owner;
        this.filter = filter;
    }

    @Override
    public final void onClick(View view) {
        BaseSubFilterBinding subFilterView = this.subFilterView;
        l_2.f(subFilterView, "$subFilterView");
        ShopCategoryItemDto subFilter = this.subFilter;
        l_2.f(subFilter, "$subFilter");
        FilterFragment owner = this.owner;
        l_2.f(owner, "this$0");
        ShopCategoryItemDto filter = this.filter;
        l_2.f(filter, "$filter");
        // CompoundButton toggles its state before calling the click listener, so this is the state
        // the user just chose: true means the box was just checked.
        boolean checked = subFilterView.checkBox.isChecked();
        int i = 0;
        Map<Integer, CheckBox> checkBoxesById = owner.checkBoxesById;
        FilterItemBaseBinding filterBinding = owner.filterBinding;
        SelectedFilters selectedFilters = owner.selectedFilters;
        if (checked) {
            Iterable children = subFilter.getChildren();
            if (children != null) {
                for (ShopCategoryItemDto dto : (Iterable<ShopCategoryItemDto>) children) {
                    // Children with no registered checkbox are skipped, so a partly built list of
                    // views does not break the cascade.
                    CompoundButton button = (CheckBox) checkBoxesById.get(dto.getId());
                    if (button == null) {
                        continue;
                    }
                    button.setChecked(true);
                }
            }
            String name = filter.getName();
            // Null names become empty strings, so a filter "Shoes" with an unnamed sub-category
            // gets the label "Shoes / ".
            String s = name == null ? "" : name;
            String name1 = subFilter.getName();
            String s1 = s + " / " + (name1 != null ? name1 : "");
            selectedFilters.add(new rt.e<>(subFilter, s1));
            // Counts checked boxes in owner.checkBoxes, which is a different collection from
            // checkBoxesById used for the children above.
            Iterable<CheckBox> iterable = (Iterable) owner.checkBoxes.values();
            ArrayList list = new ArrayList<>();
            for (Object o : iterable) {
                Object o1;
                Object o2 = o1 = o;
                if (((CheckBox) o1).isChecked()) {
                    list.add(o2);
                }
            }
            // The first checked box also checks the parent filter
            if ((list.size() == 1 ? 1 : i) != 0) {
                filterBinding.filterCheckBox.setChecked(true);
            }
        } else {
            Iterable children = subFilter.getChildren();
            if (children != null) {
                for (ShopCategoryItemDto dto : (Iterable<ShopCategoryItemDto>) children) {
                    CompoundButton button = (CheckBox) checkBoxesById.get(dto.getId());
                    if (button == null) {
                        continue;
                    }
                    button.setChecked(false);
                }
            }
            // Removal is keyed on the category object itself, not on the label that was added with
            // it.
            selectedFilters.remove(subFilter);
            // The top-level box is cleared only when owner.hasCheckedSubFilters() returns true.
            if (owner.hasCheckedSubFilters()) {
                filterBinding.filterCheckBox.setChecked(false);
            }
        }
        // Runs after either branch, so the owner refreshes the top-level filter in mode 2 on every
        // click.
        owner.updateFilters(filter, null, 2);
    }
}
