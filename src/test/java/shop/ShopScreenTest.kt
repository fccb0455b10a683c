/*
 * Drives the shop through a launched HomeActivity and through ShopProductsViewModel, with a
 * catalogue set up in BackendStandIn. The first test waits for the home data, navigates to the
 * marketplace route and scrolls the shop list. It clicks a category row found by walking the view
 * hierarchy and then a product node, reading each started intent from the application's shadow.
 * The second test observes the highlights LiveData and polls with until().
 */
package shop

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.shop.viewmodel.ShopProductsViewModel
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import com.zalnerix.home.HomeActivity
import com.zalnerix.shop.ui.activities.CategoriesShopActivity
import com.zalnerix.shop.ui.activities.ShopProductActivity
import home.navigation.HomeTabCommands
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import shop.args.CategoriesShopArgs
import stubs.backend.BackendStandIn
import stubs.backend.addShopCategory
import stubs.backend.addShopProduct
import testing.resetKoinComposeDefaults
import testing.signInMember

/**
 * The shop: HomeActivity's marketplace tab (HomeTabActions -> NavGraph.ShopNavHost ->
 * ShopScreen) shows the stand-in's highlighted products, categories and recommended products; a
 * category opens CategoriesShopActivity on it, a product ShopProductActivity. A category's
 * highlights (the categories screen's filter) hold only that category's products.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShopScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = BackendStandIn()

    @Before
    fun setUp() {
        backend.start()
        signInMember(backend)
        resetKoinComposeDefaults()
        // Supplements has Proteins as its child; Clothing stands alone.
        backend.addShopCategory(1, "Supplements")
        backend.addShopCategory(2, "Proteins", parentId = 1)
        backend.addShopCategory(3, "Clothing")
        // Two highlighted products, in Proteins and Clothing, and one recommended product in
        // Supplements.
        backend.addShopProduct(10, "Whey protein", 29.9, categoryId = 2, highlighted = true)
        backend.addShopProduct(11, "Gym towel", 9.5, categoryId = 3, highlighted = true)
        backend.addShopProduct(12, "Shaker", 5.0, categoryId = 1, recommended = true)
    }

    @After
    fun tearDown() {
        stopKoin()
        resetKoinComposeDefaults()
        backend.stop()
    }

    private fun openShopTab(scenario: ActivityScenario<HomeActivity>) {
        // Waits up to 5 seconds for the home view model to hold data, so the navigation happens on
        // a loaded home.
        compose.waitUntil(5_000) {
            var loaded = false
            scenario.onActivity { loaded = it.getViewModel().uiStateFlow.value.data.isNotEmpty() }
            loaded
        }
        scenario.onActivity { it.navController.navigate(HomeTabCommands.tabMarketplace.route) }
        compose.waitForIdle()
    }

    /**
     * Counts matches instead of asserting one node. It gives false when the text is absent and
     * does not fail when the text appears more than once.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theShopTabShowsTheCatalogueAndOpensACategoryOrAProduct() {
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            openShopTab(scenario)
            compose.waitUntil(5_000) { shown("Whey protein") && shown("Gym towel") }
            // The price is expected as "29.9€".
            assertEquals(true, shown("29.9€"))
            // further down the tab: the categories, then the recommended products
            val tab = compose.onAllNodes(hasScrollToNodeAction()).onFirst()
            // the recommended products come with their own request: wait until the list holds them
            compose.waitUntil(5_000) { runCatching { tab.performScrollToNode(hasText("Shaker")) }.isSuccess }
            // The Shaker, the only recommended product, is expected once the list holds it.
            assertEquals(true, shown("Shaker"))
            // Brings the categories section into view, so its rows are in the view hierarchy for
            // the walk below.
            tab.performScrollToNode(hasText("Categories"))

            // The application's shadow holds the queue of started activities; each
            // nextStartedActivity call takes the next one.
            val app = shadowOf(context as android.app.Application)
            // the categories are views inside the list: the row's name is a TextView
            var clicked = false
            // Walks the views level by level: each step maps a level to all children of its
            // ViewGroups, ifEmpty(null) ends the sequence at a level with none, and flatten joins
            // the levels before the first TextView reading "Supplements" is picked. The click goes
            // to that text's parent, the row itself.
            scenario.onActivity { activity ->
                val row = generateSequence(listOf(activity.window.decorView)) { views ->
                    views.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }
                        .ifEmpty { null }
                }.flatten().filterIsInstance<android.widget.TextView>().firstOrNull { it.text == "Supplements" }
                if (row != null) {
                    (row.parent as android.view.View).performClick()
                    clicked = true
                }
            }
            // Fails here if no such row was found.
            assertEquals(true, clicked)
            val categories = app.nextStartedActivity
            assertEquals(CategoriesShopActivity::class.java.name, categories.component?.className)
            val args = CategoriesShopArgs.fromBundle(categories.extras!!)
            assertEquals("Supplements", args.categorySelected?.name)
            // The selected category arrives with its child, while the category list holds only the
            // top-level ones, so Proteins is left out of it.
            assertEquals(listOf("Proteins"), args.categorySelected?.children?.map { it.name })
            assertEquals(listOf("Supplements", "Clothing"), args.categoriesData?.categories?.map { it.name })

            tab.performScrollToNode(hasText("Gym towel"))
            compose.onNodeWithText("Gym towel").performClick()
            val product = app.nextStartedActivity
            assertEquals(ShopProductActivity::class.java.name, product.component?.className)
            // The product id travels as the "idProduct" extra; -1 marks it as missing.
            assertEquals(11, product.getIntExtra("idProduct", -1))
        }
    }

    @Test
    fun aCategorysHighlightsHoldOnlyItsProducts() {
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            var viewModel: ShopProductsViewModel? = null
            // Taken from Koin inside onActivity, which runs on the main thread.
            scenario.onActivity { viewModel = GlobalContext.get().get() }
            var highlights: ShopHighlightsProducts? = null
            var answered = false
            // Observed with the activity as lifecycle owner; answered marks that some value
            // arrived, even a null one.
            scenario.onActivity { activity ->
                viewModel!!.highlightsProducts.observe(activity) { it: ShopHighlightsProducts? -> highlights = it; answered = true }
            }

            viewModel!!.getHighlightsProducts(1)
            until { answered }
            // Category 1's highlights hold Whey protein, from its child Proteins, and not Gym
            // towel from Clothing.
            assertEquals(listOf("Whey protein"), highlights?.products?.map { it.name })

            // no category: nothing is asked, the screen gets no highlights
            answered = false
            // answered was cleared just above, so the wait needs a value emitted after this call.
            viewModel!!.getHighlightsProducts(null)
            until { answered }
            assertNull(highlights)
        }
    }

    /**
     * Runs the main looper's queued work until the condition holds or 5 seconds pass, then asserts
     * the condition, so a timeout fails the test.
     */
    private fun until(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < deadline) ShadowLooper.idleMainLooper()
        assertEquals(true, condition())
    }
}
