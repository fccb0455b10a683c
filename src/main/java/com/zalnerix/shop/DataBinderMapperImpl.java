/*
 * Maps the shop layouts of this module, such as the filter and order dialogs, the category,
 * product and header screens, and the nested filter items, to their binding classes. The resource
 * id is reduced to a local code by INTERNAL_LAYOUT_ID_LOOKUP, and getDataBinder then accepts a
 * view only if its tag equals that layout's "layout/<name>_0" string. getLayoutId maps the same
 * strings back to resource ids. Binding class names do not follow layout names: for example,
 * fragment_main_shop yields ShopHeaderBinding and header_shop_product yields ProductDetailBinding,
 * so each case must be paired by hand. Unknown ids give null and unknown tags give 0.
 */
package com.zalnerix.shop;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.shop.binding.CheckBoxBinding;
import app.shop.binding.FilterItemBinding;
import shopbinding.HeaderCategoryShopBinding;
import app.shop.binding.HighlightsBindingImpl;
import app.shop.binding.ProductDetailBinding;
import app.shop.binding.ProductsListBindingImpl;
import app.shop.binding.ShopBuyBinding;
import app.shop.binding.ShopFiltersBindingImpl;
import app.shop.binding.ShopHeaderBinding;
import app.shop.binding.ShopOrderByBindingImpl;
import app.shop.binding.SubSubFilterBinding;

import com.proyecto.elcomplex.tgcustom.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Codes begin at 1 because the SparseIntArray lookup returns 0 for absent keys, which this class
   * reads as "not mine".
   */
  private static final int LAYOUT_DIALOGFILTERINCATEGORYSHOP = 1;

  private static final int LAYOUT_DIALOGORDERBYSHOP = 2;

  private static final int LAYOUT_FRAGMENTCATEGORIESSHOP = 3;

  private static final int LAYOUT_FRAGMENTHIGHLIGHTPRODUCT = 4;

  private static final int LAYOUT_FRAGMENTMAINSHOP = 5;

  private static final int LAYOUT_FRAGMENTSHOPPRODUCT = 6;

  private static final int LAYOUT_HEADERCATEGORYSHOP = 7;

  private static final int LAYOUT_HEADERSHOPPRODUCT = 8;

  private static final int LAYOUT_ITEMFILTERINCATEGORY = 9;

  private static final int LAYOUT_ITEMSUBFILTERINCATEGORY = 10;

  private static final int LAYOUT_ITEMSUBSUBFILTERINCATEGORY = 11;

  /**
   * The capacity of 11 matches the eleven puts in the static block. A new layout needs a constant,
   * a put, a getDataBinder case and a getLayoutId case.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Example: R.layout.dialog_filter_in_category_shop maps to code 1, which getDataBinder turns
    // into a ShopFiltersBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_filter_in_category_shop, LAYOUT_DIALOGFILTERINCATEGORYSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_by_shop, LAYOUT_DIALOGORDERBYSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_categories_shop, LAYOUT_FRAGMENTCATEGORIESSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_highlight_product, LAYOUT_FRAGMENTHIGHLIGHTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_shop, LAYOUT_FRAGMENTMAINSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_product, LAYOUT_FRAGMENTSHOPPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_category_shop, LAYOUT_HEADERCATEGORYSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_shop_product, LAYOUT_HEADERSHOPPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_in_category, LAYOUT_ITEMFILTERINCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subfilter_in_category, LAYOUT_ITEMSUBFILTERINCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subsubfilter_in_category, LAYOUT_ITEMSUBSUBFILTERINCATEGORY);
  }

  /**
   * Returns a new list of ten fresh mapper instances, matching the capacity of 10. Unlike the
   * booking module's list, this one includes com.zalnerix.settings and leaves out
   * com.zalnerix.calendaritem.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.DataBinderMapperImpl());
    result.add(new com.zalnerix.api.DataBinderMapperImpl());
    result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
    result.add(new com.zalnerix.local.DataBinderMapperImpl());
    result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
    result.add(new com.zalnerix.qr.DataBinderMapperImpl());
    result.add(new com.zalnerix.repository.DataBinderMapperImpl());
    result.add(new com.zalnerix.settings.DataBinderMapperImpl());
    result.add(new com.zalnerix.wallet.DataBinderMapperImpl());
    return result;
  }

  /**
   * Example: a fragment_categories_shop id gives code 3, and only a tag equal to
   * "layout/fragment_categories_shop_0" yields a ProductsListBindingImpl. A wrong tag throws
   * IllegalArgumentException, and an unknown id returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the id is not in the table, so the view is left untouched and null is
    // returned.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag raises RuntimeException, while a present but wrong tag raises
      // IllegalArgumentException inside the matching case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGFILTERINCATEGORYSHOP: {
          // The comparison is exact and case-sensitive, and a non-String tag never matches.
          if("layout/dialog_filter_in_category_shop_0".equals(tag)) {
            return new ShopFiltersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_filter_in_category_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGORDERBYSHOP: {
          if("layout/dialog_order_by_shop_0".equals(tag)) {
            return new ShopOrderByBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_by_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORIESSHOP: {
          if("layout/fragment_categories_shop_0".equals(tag)) {
            return new ProductsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_categories_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHIGHLIGHTPRODUCT: {
          if("layout/fragment_highlight_product_0".equals(tag)) {
            return new HighlightsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_highlight_product is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINSHOP: {
          if("layout/fragment_main_shop_0".equals(tag)) {
            return new ShopHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPPRODUCT: {
          if("layout/fragment_shop_product_0".equals(tag)) {
            return new ShopBuyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_product is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERCATEGORYSHOP: {
          if("layout/header_category_shop_0".equals(tag)) {
            return new HeaderCategoryShopBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for header_category_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERSHOPPRODUCT: {
          if("layout/header_shop_product_0".equals(tag)) {
            return new ProductDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for header_shop_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERINCATEGORY: {
          if("layout/item_filter_in_category_0".equals(tag)) {
            return new FilterItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_in_category is invalid. Received: " + tag);
        }
        // The pairing is fixed per case: code 10, item_subfilter_in_category, yields
        // SubSubFilterBinding, while code 11, item_subsubfilter_in_category, yields
        // CheckBoxBinding. Swapping the constructors would hand each view the other layout's
        // binding.
        case  LAYOUT_ITEMSUBFILTERINCATEGORY: {
          if("layout/item_subfilter_in_category_0".equals(tag)) {
            return new SubSubFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subfilter_in_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSUBFILTERINCATEGORY: {
          if("layout/item_subsubfilter_in_category_0".equals(tag)) {
            return new CheckBoxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subsubfilter_in_category is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids with no code, since every case from 1 to 11 returns or throws.
    return null;
  }

  /**
   * The views[0] tag is read only when the array is non-empty and the layout is listed here. Every
   * path that does not throw returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    // Only checks the tag; no layout here is bound from several root views.
    if(views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Guards the string switch below, which would throw NullPointerException on a null tag.
    if (tag == null) {
      return 0;
    }
    // These literals must stay identical to those in getDataBinder. The default branch returns 0
    // for any tag not listed.
    switch(tag) {
      case "layout/dialog_filter_in_category_shop_0": return R.layout.dialog_filter_in_category_shop;
      case "layout/dialog_order_by_shop_0": return R.layout.dialog_order_by_shop;
      case "layout/fragment_categories_shop_0": return R.layout.fragment_categories_shop;
      case "layout/fragment_highlight_product_0": return R.layout.fragment_highlight_product;
      case "layout/fragment_main_shop_0": return R.layout.fragment_main_shop;
      case "layout/fragment_shop_product_0": return R.layout.fragment_shop_product;
      case "layout/header_category_shop_0": return R.layout.header_category_shop;
      case "layout/header_shop_product_0": return R.layout.header_shop_product;
      case "layout/item_filter_in_category_0": return R.layout.item_filter_in_category;
      case "layout/item_subfilter_in_category_0": return R.layout.item_subfilter_in_category;
      case "layout/item_subsubfilter_in_category_0": return R.layout.item_subsubfilter_in_category;
      default: return 0;
    }
  }

  /**
   * Returns null for every localId.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This module keeps no BR names of its own; null lets the dependency mappers resolve the id.
    return null;
  }
}
