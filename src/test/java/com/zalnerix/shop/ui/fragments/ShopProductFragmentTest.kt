package com.zalnerix.shop.ui.fragments

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.shop.binding.ShopBuyBaseBinding
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.home.HomeActivity
import com.zalnerix.shop.ui.activities.ShopProductActivity
import home.navigation.HomeTabCommands
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendStandIn
import stubs.backend.addShopCategory
import stubs.backend.addShopProduct
import testing.resetKoinComposeDefaults
import testing.signInMember

/**
 * The product detail: a product tapped on the shop tab opens ShopProductActivity, whose graph
 * goes on to ShopProductFragment; it asks the stand-in for the product and shows its name and price,
 * then the buy bar. An unknown product (the stand-in answers 404) shows the error and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShopProductFragmentTest {

    /**
     * An empty rule, because ActivityScenario launches the activities itself; the rule only
     * supplies waitUntil, waitForIdle and node finders over whatever Compose content is showing.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendStandIn()

    @Before
    fun setUp() {
        backend.start()
        signInMember(backend)
        resetKoinComposeDefaults()
        backend.addShopCategory(3, "Clothing")
        // The tests find this product by its name "Gym towel" on the shop tab, and they later
        // check its 9.5 price as the text "9.5€".
        backend.addShopProduct(11, "Gym towel", 9.5, categoryId = 3, highlighted = true)
    }

    @After
    fun tearDown() {
        stopKoin()
        resetKoinComposeDefaults()
        backend.stop()
    }

    /**
     * Robolectric records started activities on the application's shadow instead of running them,
     * so the tap's intent is popped from there after the home scenario has closed.
     */
    private fun productIntentFromShopTab(): Intent {
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            compose.waitUntil(5_000) {
                var loaded = false
                // Navigation has to wait until the home view model holds data, otherwise the
                // marketplace tab could render before the shop list exists.
                scenario.onActivity { loaded = it.getViewModel().uiStateFlow.value.data.isNotEmpty() }
                loaded
            }
            scenario.onActivity { it.navController.navigate(HomeTabCommands.tabMarketplace.route) }
            compose.waitForIdle()
            compose.waitUntil(5_000) { compose.onAllNodesWithText("Gym towel").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Gym towel").performClick()
        }
        return shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
    }

    /**
     * Walks the tree depth-first; a ViewGroup adds only its children's texts, and a TextView
     * counts only while isShown, which is false if it or any ancestor is hidden.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.takeIf { it.isShown }?.text?.toString())

    private fun until(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        // The condition is checked once more after the loop, so a condition that turns true right
        // at the deadline still passes.
        assertEquals(true, condition())
    }

    /**
     * Finds the product recycler, goes up to the root and back down to the recycler's parent, then
     * asks DataBindingUtil for the ShopBuyBaseBinding bound to that parent; the !! fails the test
     * if no binding is found.
     */
    private fun screen(scenario: ActivityScenario<ShopProductActivity>): ShopBuyBaseBinding {
        var binding: ShopBuyBaseBinding? = null
        scenario.onActivity { activity ->
            val root = activity.findViewById<View>(R.id.rv_shop_products)?.rootView
            binding = root?.findViewById<View>(R.id.rv_shop_products)?.parent?.let {
                androidx.databinding.DataBindingUtil.getBinding<ShopBuyBaseBinding>(it as View)
            }
        }
        return binding!!
    }

    @Test
    fun aProductTappedOnTheShopTabShowsItsDetails() {
        val intent = productIntentFromShopTab()
        assertEquals(ShopProductActivity::class.java.name, intent.component?.className)
        // The captured intent is launched by hand because Robolectric only recorded it.
        ActivityScenario.launch<ShopProductActivity>(intent).use { scenario ->
            val binding = screen(scenario)
            until {
                var shown = false
                scenario.onActivity { shown = texts(binding.productsList).contains("Gym towel") }
                shown
            }
            scenario.onActivity {
                assertEquals(true, texts(binding.productsList).contains("9.5€"))
                assertEquals(View.VISIBLE, binding.layoutBtnBuyFromWeb.visibility)
                // The loading container is gone once the product has loaded, and the buy bar is
                // visible.
                assertEquals(View.GONE, binding.loadingContainer.visibility)
            }
        }
    }

    @Test
    fun anUnknownProductShowsTheErrorAndClosesTheScreen() {
        // Id 99 is not among the seeded products.
        val intent = Intent(ApplicationProvider.getApplicationContext(), ShopProductActivity::class.java)
            .putExtra("idProduct", 99)
        ActivityScenario.launch<ShopProductActivity>(intent).use { scenario ->
            screen(scenario)
            var activity: ShopProductActivity? = null
            scenario.onActivity { activity = it }
            // The activity is captured once, and the test then polls until it is finishing.
            until { activity!!.isFinishing }
            assertEquals(ApplicationProvider.getApplicationContext<Application>().getString(R.string.txt_generic_error_message),
                ShadowToast.getTextOfLatestToast())
        }
    }
}
