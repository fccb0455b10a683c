/*
 * Maps seventeen layout resource IDs to binding classes in app.binding, so that a view inflated
 * from one of those layouts can be wrapped in its binding. The static block fills
 * LAYOUT_ID_LOOKUP, which maps each resource ID to a local index from 1 to 17. getDataBinder reads
 * that index and requires the root view to carry exactly the tag "layout/<layout name>_0". It then
 * constructs the matching binding, and throws when the tag is missing or different. Unknown layout
 * IDs give null, and the multi-view overload returns null unless its tag check throws.
 * collectDependencies supplies seven other mappers.
 */
package com.zalnerix.login;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;

import app.binding.AccountItemBinding;
import app.binding.AccountSelectorBinding;
import app.binding.DuplicateEmailBinding;
import app.binding.HeightFormBinding;
import app.binding.LoginBinding;
import app.binding.LoginBinding2;
import app.binding.LoginGenderBinding;
import app.binding.LoginHeaderBinding;
import app.binding.NewPasswordBinding;
import app.binding.ResetPasswordBinding;
import app.binding.SearchCenterBinding;
import app.binding.SearchCountryCodeBinding;
import app.binding.SignUpBinding;
import app.binding.SignUpBinding2;
import app.binding.TermsConditionsBinding;
import app.binding.TermsSettingsBinding;
import app.binding.VerifyEmailBinding;

import helpers.ComposableHelperKt;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Indices 1 to 17 follow the alphabetical order of the layout names. Index 0 is never used
     * because SparseIntArray.get returns 0 for a missing key.
     */
    private static final int LAYOUT_CONTENTTERMSCONDITIONS = 1;
    private static final int LAYOUT_DIALOGCHECKEMAILDUPLICATE = 2;
    private static final int LAYOUT_FRAGMENTACCOUNTSELECTOR = 3;
    private static final int LAYOUT_FRAGMENTCREATENEWPASSWORD = 4;
    private static final int LAYOUT_FRAGMENTLOGIN = 5;
    private static final int LAYOUT_FRAGMENTREGISTER = 6;
    private static final int LAYOUT_FRAGMENTRESETPASSWORD = 7;
    private static final int LAYOUT_FRAGMENTSIGNINTERMSCONDITIONS = 8;
    private static final int LAYOUT_FRAGMENTSIGNUPSELECTORCENTER = 9;
    private static final int LAYOUT_FRAGMENTSIGNUPSELECTORCOUNTRYPHONECODE = 10;
    private static final int LAYOUT_FRAGMENTSINGUPLOGIN = 11;
    private static final int LAYOUT_FRAGMENTSTEPSDATEBIRTHDAY = 12;
    private static final int LAYOUT_FRAGMENTSTEPSGENDER = 13;
    private static final int LAYOUT_FRAGMENTSTEPSHEIGHT = 14;
    private static final int LAYOUT_FRAGMENTTERMSCONDITIONS = 15;
    private static final int LAYOUT_FRAGMENTVERIFYEMAIL = 16;
    private static final int LAYOUT_ITEMACCOUNTSELECTOR = 17;

    /**
     * The initial capacity of 17 matches the seventeen put calls in the static block. That block
     * runs once, when the class is initialised, before any getDataBinder call reads the table.
     */
    public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(17);

    static {
        // Adding a layout needs three matching edits: a constant, a put here and a case in
        // getDataBinder. If the case is missing, the ID passes the > 0 test and the tag check but
        // then falls through to return null.
        LAYOUT_ID_LOOKUP.put(R.layout.content_terms_conditions, LAYOUT_CONTENTTERMSCONDITIONS);
        LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_email_duplicate, LAYOUT_DIALOGCHECKEMAILDUPLICATE);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_selector, LAYOUT_FRAGMENTACCOUNTSELECTOR);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_new_password, LAYOUT_FRAGMENTCREATENEWPASSWORD);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in_terms_conditions, LAYOUT_FRAGMENTSIGNINTERMSCONDITIONS);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_selector_center, LAYOUT_FRAGMENTSIGNUPSELECTORCENTER);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_selector_country_phone_code, LAYOUT_FRAGMENTSIGNUPSELECTORCOUNTRYPHONECODE);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_sing_up_login, LAYOUT_FRAGMENTSINGUPLOGIN);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_steps_date_birthday, LAYOUT_FRAGMENTSTEPSDATEBIRTHDAY);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_steps_gender, LAYOUT_FRAGMENTSTEPSGENDER);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_steps_height, LAYOUT_FRAGMENTSTEPSHEIGHT);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_conditions, LAYOUT_FRAGMENTTERMSCONDITIONS);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_email, LAYOUT_FRAGMENTVERIFYEMAIL);
        LAYOUT_ID_LOOKUP.put(R.layout.item_account_selector, LAYOUT_ITEMACCOUNTSELECTOR);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // There are seven slots for the seven mappers added, and they are returned in the order
        // they are added.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zaltalin.common.DataBinderMapperImpl());
        result.add(new com.zalnerix.api.DataBinderMapperImpl());
        result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
        result.add(new com.zalnerix.local.DataBinderMapperImpl());
        result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
        result.add(new com.zalnerix.repository.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // Worked case: R.layout.fragment_login maps to 5, so a view tagged
        // "layout/fragment_login_0" reaches LAYOUT_FRAGMENTLOGIN and gets a new LoginBinding2. A
        // layout ID that is not in the table gives 0 and reaches return null without its tag being
        // read.
        int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for IDs in this table, so a null tag is an error here but is
            // ignored for any other layout ID.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case either returns a binding or throws, so no case falls into the next one.
            // Only an index without a case reaches the final return null.
            switch(localizedLayoutId) {
                case  LAYOUT_CONTENTTERMSCONDITIONS: {
                    // The comparison is exact, so a tag such as
                    // "layout/content_terms_conditions_1", or one naming another layout, throws.
                    // The message is built by ComposableHelperKt.invalidTagMessage from the fixed
                    // prefix and the received tag.
                    if ("layout/content_terms_conditions_0".equals(tag)) {
                        // content_terms_conditions is bound by TermsSettingsBinding. Further down,
                        // fragment_terms_conditions uses LoginBinding and
                        // fragment_sign_in_terms_conditions uses TermsConditionsBinding, so the
                        // class name does not follow the layout name.
                        return new TermsSettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ComposableHelperKt.invalidTagMessage("The tag for content_terms_conditions is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGCHECKEMAILDUPLICATE: {
                    // This dialog layout follows the same tag rule and throws the same exception
                    // as the fragment layouts.
                    if ("layout/dialog_check_email_duplicate_0".equals(tag)) {
                        return new DuplicateEmailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ComposableHelperKt.invalidTagMessage("The tag for dialog_check_email_duplicate is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTACCOUNTSELECTOR: {
                    if ("layout/fragment_account_selector_0".equals(tag)) {
                        return new AccountSelectorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ComposableHelperKt.invalidTagMessage("The tag for fragment_account_selector is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCREATENEWPASSWORD: {
                    if ("layout/fragment_create_new_password_0".equals(tag)) {
                        return new NewPasswordBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ComposableHelperKt.invalidTagMessage("The tag for fragment_create_new_password is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTLOGIN: {
                    if ("layout/fragment_login_0".equals(tag)) {
                        // fragment_login gets LoginBinding2, not LoginBinding, which is built for
                        // fragment_terms_conditions.
                        return new LoginBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ComposableHelperKt.invalidTagMessage("The tag for fragment_login is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTREGISTER: {
                    if ("layout/fragment_register_0".equals(tag)) {
                        // fragment_register and fragment_steps_date_birthday are bound by
                        // SignUpBinding and SignUpBinding2 respectively.
                        return new SignUpBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ComposableHelperKt.invalidTagMessage("The tag for fragment_register is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTRESETPASSWORD: {
                    if ("layout/fragment_reset_password_0".equals(tag)) {
                        return new ResetPasswordBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ComposableHelperKt.invalidTagMessage("The tag for fragment_reset_password is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTSIGNINTERMSCONDITIONS: {
                    if ("layout/fragment_sign_in_terms_conditions_0".equals(tag)) {
                        return new TermsConditionsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ComposableHelperKt.invalidTagMessage("The tag for fragment_sign_in_terms_conditions is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTSIGNUPSELECTORCENTER: {
                    if ("layout/fragment_sign_up_selector_center_0".equals(tag)) {
                        // Both selector layouts produce search bindings: SearchCenterBinding here
                        // and SearchCountryCodeBinding in the next case.
                        return new SearchCenterBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ComposableHelperKt.invalidTagMessage("The tag for fragment_sign_up_selector_center is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTSIGNUPSELECTORCOUNTRYPHONECODE: {
                    if ("layout/fragment_sign_up_selector_country_phone_code_0".equals(tag)) {
                        return new SearchCountryCodeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ComposableHelperKt.invalidTagMessage("The tag for fragment_sign_up_selector_country_phone_code is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTSINGUPLOGIN: {
                    if ("layout/fragment_sing_up_login_0".equals(tag)) {
                        return new LoginHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ComposableHelperKt.invalidTagMessage("The tag for fragment_sing_up_login is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTSTEPSDATEBIRTHDAY: {
                    if ("layout/fragment_steps_date_birthday_0".equals(tag)) {
                        return new SignUpBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ComposableHelperKt.invalidTagMessage("The tag for fragment_steps_date_birthday is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTSTEPSGENDER: {
                    if ("layout/fragment_steps_gender_0".equals(tag)) {
                        // fragment_steps_gender gets LoginGenderBinding, and fragment_steps_height
                        // gets HeightFormBinding in the next case.
                        return new LoginGenderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ComposableHelperKt.invalidTagMessage("The tag for fragment_steps_gender is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTSTEPSHEIGHT: {
                    if ("layout/fragment_steps_height_0".equals(tag)) {
                        return new HeightFormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ComposableHelperKt.invalidTagMessage("The tag for fragment_steps_height is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTTERMSCONDITIONS: {
                    if ("layout/fragment_terms_conditions_0".equals(tag)) {
                        // LoginBinding is built here for fragment_terms_conditions. Changing which
                        // class a layout gets means editing only this return, because the table
                        // keys and indices stay the same.
                        return new LoginBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ComposableHelperKt.invalidTagMessage("The tag for fragment_terms_conditions is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTVERIFYEMAIL: {
                    if ("layout/fragment_verify_email_0".equals(tag)) {
                        return new VerifyEmailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ComposableHelperKt.invalidTagMessage("The tag for fragment_verify_email is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMACCOUNTSELECTOR: {
                    if ("layout/item_account_selector_0".equals(tag)) {
                        // item_account_selector yields AccountItemBinding, which is separate from
                        // the AccountSelectorBinding used for fragment_account_selector.
                        return new AccountItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ComposableHelperKt.invalidTagMessage("The tag for item_account_selector is invalid. Received: ", tag));
                }
            }
        }
        // This line is reached only when the layout ID is not in the table or its index has no
        // case.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId) {
        // The empty-array check comes before views[0] is read, so no index error occurs.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. A null tag on a known layout throws; every
            // other path ends in return null, because no case here builds a binding from several
            // root views.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
