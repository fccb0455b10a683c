package com.zalnerix.diet.ui.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.common.entities.api.diet.MenuDietDay
import com.zalnerix.diet.ui.activities.DietActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import stubs.backend.DietBackend
import testing.MEMBER
import testing.signInMember
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The diet day the diary's card opens (DietActivity -> DietFragment) shows the member's menu from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class DietFragmentTest {

    private lateinit var backend: BackendStandIn
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().time)

    @Before
    fun setUp() {
        backend = BackendStandIn().start()
        signInMember(backend)
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /** Opens today's diet day as the diary's card does and waits for its list. */
    private fun openToday(): DietFragment {
        // Consent is accepted first so the activity opens straight on dietFragment; the assertion
        // below depends on that.
        backend.diet.acceptLopd(MEMBER)
        // The third argument is the workout day (500 + 900 = 1400 kcal) and the fourth the rest
        // day (400 kcal).
        backend.diet.addDiet(MEMBER, today, MenuDietDay(today, null,
            DietBackend.diet("Oat porridge" to 500, "Rice and chicken" to 900), DietBackend.diet("Salad" to 400)))
        // The day as NavigationActionHandler's DietSelectedEvent puts it in the intent, its menu not fetched yet.
        val intent = Intent(context, DietActivity::class.java).putExtras(Bundle().apply {
            putParcelable("dietDay", DietViewData(dietDay = today, dietPosition = 0))
        })
        val controller = Robolectric.buildActivity(DietActivity::class.java, intent).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        assertEquals(R.id.dietFragment, host.navController.currentDestination?.id)
        val fragment = host.childFragmentManager.primaryNavigationFragment as DietFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_diet_list)!!
        waitFor { list.adapter != null }
        return fragment
    }

    /**
     * The helper returns silently at the 10 s deadline; callers rely on their own assertions to
     * report a timeout.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    private fun firstIntake(list: RecyclerView): String? {
        // measure(0, 0) passes UNSPECIFIED specs; the 1080×1920 layout is what makes RecyclerView
        // bind holders, without which findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(0)?.itemView
            ?.findViewById<TextView>(R.id.tv_diet_menu_item_intake_name)?.text?.toString()
    }

    @Test
    fun theDayShowsTheWorkoutDaysIntakes() {
        val fragment = openToday()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_diet_list)!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        // Two items, one per workout-day intake.
        assertEquals(2, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Oat porridge", first.findViewById<TextView>(R.id.tv_diet_menu_item_intake_name)!!.text.toString())
        assertEquals("500 kcal", first.findViewById<TextView>(R.id.tv_diet_item_intake_kcal)!!.text.toString())
        // The total text is the sum of the workout day's intakes: 500 + 900 = 1400.
        assertEquals("of 1400 kcal", fragment.requireView().findViewById<TextView>(R.id.tv_diet_info_kcal_total)!!.text.toString())
    }

    @Test
    fun theRestDayTabShowsTheRestDaysIntakes() {
        val fragment = openToday()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_diet_list)!!
        assertEquals("Oat porridge", firstIntake(list))

        // Tab index 1 is the rest day; clicking its tab view goes through the same path as a user
        // tap.
        fragment.binding.tabLayout.getTabAt(1)!!.view.performClick()
        // The wait re-lays out the list on each poll until the rebound first row shows the rest
        // day's only intake.
        waitFor { firstIntake(list) == "Salad" }

        assertEquals("Salad", firstIntake(list))
        assertEquals(1, list.adapter!!.itemCount)
    }
}
