/*
 * Opens CategoriesShopActivity the way the shop tab does, through NavActionHandler and the intent
 * it starts, then drives CategoriesShopFragment's product list. The BackendStandIn holds two
 * top-level categories, two subcategories and four products. The helpers force the RecyclerView to
 * measure and lay out so its holders exist, then read product titles from them. They reach the
 * search field, sort label and filter button through the FiltersView header at position 0. until
 * polls with the main looper idled and fails with a message describing the list, while all walks a
 * view tree to find dialog controls.
 */
package com.zalnerix.shop.ui.fragments

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import com.zalnerix.shop.ui.activities.CategoriesShopActivity
import navigation.NavAction
import navigation.NavActionHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import shop.dialog.OrderByDialog
import shop.filters.FiltersView
import shop.filters.ShopCategoryAdapter
import stubs.backend.BackendStandIn
import stubs.backend.addShopCategory
import stubs.backend.addShopProduct
import testing.signInMember

/**
 * A shop category chosen on the shop tab (NavActionHandler's OpenCategories) opens
 * CategoriesShopActivity on CategoriesShopFragment: the category's products and highlights (the
 * observer, callbacks3 26), a search from three characters and an empty one that reloads
 * (DispatchTask's default kind), the category's filters applied (ClickDispatcher 28) and cleared
 * (ui.listeners.ViewClickListener 21), and a product opened from the list.
 */
@RunWith(RobolectricTestRunner::class)
class CategoriesShopFragmentTest {

    /**
     * Built with the test instance; setUp starts it and tearDown stops it after the activity is
     * closed.
     */
    private val backend = BackendStandIn()
    private var controller: ActivityController<CategoriesShopActivity>? = null

    /**
     * These DTOs match the backend categories added in setUp by id: supplements (1) lists proteins
     * (2) and bars (4) as children.
     */
    private val proteins = ShopCategoryItemDto(2, "Proteins", null)
    private val bars = ShopCategoryItemDto(4, "Bars", null)
    private val supplements = ShopCategoryItemDto(1, "Supplements", listOf(proteins, bars))
    private val clothing = ShopCategoryItemDto(3, "Clothing", null)

    @Before
    fun setUp() {
        backend.start()
        signInMember(backend)
        backend.addShopCategory(1, "Supplements")
        backend.addShopCategory(2, "Proteins", parentId = 1)
        backend.addShopCategory(4, "Bars", parentId = 1)
        backend.addShopCategory(3, "Clothing")
        // The prices set the expected orders: Protein bar 2.5, Shaker 5.0, Gym towel 9.5, Whey
        // protein 29.9. Only Whey protein is highlighted.
        backend.addShopProduct(10, "Whey protein", 29.9, categoryId = 2, highlighted = true)
        backend.addShopProduct(13, "Protein bar", 2.5, categoryId = 4)
        backend.addShopProduct(12, "Shaker", 5.0, categoryId = 1)
        backend.addShopProduct(11, "Gym towel", 9.5, categoryId = 3)
    }

    @After
    fun tearDown() {
        stopKoin()
        // The activity is closed before the backend is stopped, and exceptions from closing are
        // swallowed.
        runCatching { controller?.close() }
        backend.stop()
    }

    private fun openSupplements(): CategoriesShopFragment {
        // the shop tab's handler, on the home screen's activity
        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // Invoking the handler records the started intent on the home activity instead of
        // launching it.
        NavActionHandler(home)(NavAction.OpenCategories(supplements, ShopCategoriesDto(listOf(supplements, clothing))))
        val intent = shadowOf(home).nextStartedActivity
        // Building from that intent passes the handler's extras to CategoriesShopActivity.
        val activity = Robolectric.buildActivity(CategoriesShopActivity::class.java, intent).setup().also { controller = it }.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment
        // Also kept in current so that until can describe the fragment when a wait fails.
        return (host.childFragmentManager.primaryNavigationFragment as CategoriesShopFragment).also { current = it }
    }

    private var current: CategoriesShopFragment? = null

    private fun until(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        // Polls for at most 5 s, idling the main looper and sleeping 10 ms each round; condition
        // is evaluated once more inside the final assertion.
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        val f = current
        // The message lists the adapter's item count, the list's child count, the titles shown and
        // the visibility, to explain a timeout.
        assertEquals("items ${f?.productsAdapter?.itemCount} children ${f?.list()?.childCount} shown ${f?.shown()} visible ${f?.list()?.visibility}", true, condition())
    }

    private fun CategoriesShopFragment.list(): RecyclerView = binding.productsList

    /** The product names the list shows, in order. */
    private fun CategoriesShopFragment.shown(): List<String> {
        val list = list()
        // An exact 1080 by 20000 measure and layout gives the RecyclerView room to bind a holder
        // for every item, without anything being drawn.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        // Holders of other types, such as the FiltersView header, are dropped.
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filterIsInstance<ShopCategoryAdapter.ProductHolder>().map { it.binding.titleText.text.toString() }
    }

    private fun CategoriesShopFragment.header(): FiltersView {
        // shown() is called for its layout pass so the holder at position 0 exists; the cast fails
        // if that position is not a FiltersView.
        shown()
        return list().findViewHolderForAdapterPosition(0) as FiltersView
    }

    private fun CategoriesShopFragment.search(query: String) {
        val field = header().binding.root.findViewById<EditText>(R.id.et_shop_search)!!
        field.setText(query)
        // Sends IME_ACTION_SEARCH, as the keyboard's search key would, to start the search.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /**
     * Collects every view of the given type in the tree depth-first, children before the view
     * itself.
     */
    private fun <T : View> View.all(type: Class<T>): List<T> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all(type) } + listOfNotNull(type.takeIf { it.isInstance(this) }?.cast(this))
        else listOfNotNull(type.takeIf { it.isInstance(this) }?.cast(this))

    @Test
    fun theCategoryShowsItsProductsAndHighlightsAndOpensAProduct() {
        // Supplements covers categories 1, 2 and 4, so at ascending price the list is Protein bar
        // 2.5, Shaker 5.0, Whey protein 29.9; Gym towel, in Clothing, is left out.
        val fragment = openSupplements()
        // the category's products (its subcategories' too), cheapest first
        until { fragment.shown() == listOf("Protein bar", "Shaker", "Whey protein") }
        // the category's highlights, through the screen's observer
        until { fragment.header().binding.rvShopHighlights.adapter?.itemCount == 1 }
        assertEquals(View.VISIBLE, fragment.header().binding.rvShopHighlights.visibility)

        val list = fragment.list()
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filterIsInstance<ShopCategoryAdapter.ProductHolder>().first { it.binding.titleText.text == "Shaker" }.itemView.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.shopProductFragment, fragment.navController.currentDestination?.id)
        // Shaker's id, 12, is passed as the idProduct argument of the navigation.
        assertEquals(12, fragment.navController.currentBackStackEntry?.arguments?.getInt("idProduct"))
    }

    @Test
    fun aSearchRunsFromThreeCharactersAndAnEmptyOneReloads() {
        val fragment = openSupplements()
        until { fragment.shown().size == 3 }

        fragment.search("to")
        ShadowLooper.idleMainLooper()
        // A short real wait gives any search that did start time to return before the list is
        // checked.
        Thread.sleep(200)
        ShadowLooper.idleMainLooper()
        // two characters: nothing asked, the list stays
        assertEquals(listOf("Protein bar", "Shaker", "Whey protein"), fragment.shown())

        // the search looks through the whole shop
        fragment.search("towel")
        until { fragment.shown() == listOf("Gym towel") }

        // An empty query brings back the category's own products.
        fragment.search("")
        until { fragment.shown() == listOf("Protein bar", "Shaker", "Whey protein") }
    }

    @Test
    fun anOrderChosenAndAppliedSortsTheList() {
        val fragment = openSupplements()
        until { fragment.shown().size == 3 }

        fragment.header().binding.tvShopSortedName.performClick()
        ShadowLooper.idleMainLooper()
        // The fragment shows the sort dialog under this tag.
        val dialog = fragment.childFragmentManager.findFragmentByTag("Shop_SORT_FOR_DIALOG") as OrderByDialog
        val options = dialog.requireView().all(CheckBox::class.java)
        options.first { it.text == fragment.getString(R.string.txt_order_price_descending) }.performClick()
        // the dialog's apply label
        dialog.requireView().all(TextView::class.java).first { it.text == fragment.getString(R.string.txt_apply) }.performClick()
        ShadowLooper.idleMainLooper()

        // Descending price reverses the order: 29.9, 5.0, 2.5.
        until { fragment.shown() == listOf("Whey protein", "Shaker", "Protein bar") }
        assertEquals(fragment.getString(R.string.txt_order_price_descending), fragment.header().binding.tvShopSortedName.text.toString())
    }

    @Test
    fun theCategorysFiltersNarrowTheListAndClearingThemShowsTheWholeShop() {
        val fragment = openSupplements()
        until { fragment.shown().size == 3 }

        fragment.header().binding.shopFilterTypeButton.card.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = fragment.childFragmentManager.findFragmentByTag("Shop_FILTER_IN_CATEGORY") as DialogFragment
        val dialogView = dialog.requireView()
        // The dialog's lists are measured and laid out by hand so that their checkboxes are bound
        // and can be found.
        dialog.view!!.all(RecyclerView::class.java).forEach {
            it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            it.layout(0, 0, 1080, 2000)
        }
        // single() fails unless the dialog holds exactly one CustomButton, which stays disabled
        // until a subcategory is checked.
        val apply = dialogView.all(com.zalnerix.common.customutils.CustomButton::class.java).single()
        assertEquals(false, apply.isEnabled)
        // the category's subcategories to choose from
        val proteinsBox = dialogView.all(CheckBox::class.java).first { it.text == "Proteins" }
        proteinsBox.performClick()
        assertEquals(true, apply.isEnabled)
        apply.performClick()
        ShadowLooper.idleMainLooper()

        // Filtering by Proteins (2) leaves only Whey protein, the single product in that category.
        until { fragment.shown() == listOf("Whey protein") }
        val header = fragment.header().binding
        assertEquals(View.VISIBLE, header.contentShopFiltersSelected.visibility)
        assertEquals("Proteins", header.tvShopFiltersNames.text.toString())
        assertEquals(View.GONE, header.shopFilterTypeButton.card.visibility)

        // cleared: no filter and no category any more, the whole shop
        header.ivShopItemIntakeArrow.performClick()
        // All four products come back at ascending price, with Gym towel at 9.5 now between Shaker
        // and Whey protein.
        until { fragment.shown() == listOf("Protein bar", "Shaker", "Gym towel", "Whey protein") }
        assertEquals(View.VISIBLE, fragment.header().binding.shopFilterTypeButton.card.visibility)
    }
}
