package com.zalnerix.healthtest.ui.fragments.bloodpressure

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.databinding.BloodPressureTestBinding
import app.healthtest.BloodPressureTestViewModel
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.healthtest.BloodPressureLegend
import com.zalnerix.common.entities.api.healthtest.BloodPressureTest
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import com.zalnerix.healthtest.ui.activities.HealthTestActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendStandIn
import testing.MEMBER
import testing.signInMember
import testing.waitFor

/** The profile's blood pressure test opens its screen in HealthTestActivity, which loads the member's readings. */
@RunWith(RobolectricTestRunner::class)
class BloodPressureTestFragmentTest {

    private lateinit var backend: BackendStandIn
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        backend = BackendStandIn().start()
        signInMember(backend)
        // One category, "Optimal", with two bounds. linkedMapOf keeps insertion order, so the
        // table column reads the name and then its bounds.
        backend.healthTests.setLegend("blood-pressure", BloodPressureLegend(linkedMapOf("Optimal" to listOf("<120", "<80"))))
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /** Opens the blood pressure test the way ProfileNavHost does and waits until the loading frame is hidden. */
    private fun openAndLoad(): BloodPressureTestFragment {
        val intent = Intent(context, HealthTestActivity::class.java).putExtras(Bundle().apply {
            putParcelable("healthTestArguments", HealthTestArguments(null, null, ProfileTabCustomizationType.BLOOD_PRESSURE))
        })
        val controller = Robolectric.buildActivity(HealthTestActivity::class.java, intent).setup()
        ShadowLooper.idleMainLooper()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        // Checks the destination before casting, so a wrong route fails with a clear assertion.
        assertEquals(R.id.blood_pressure_fragment, host.navController.currentDestination?.id)
        val fragment = host.childFragmentManager.primaryNavigationFragment as BloodPressureTestFragment
        val binding = BloodPressureTestFragment::class.java.getDeclaredField("binding")
            .apply { isAccessible = true }.get(fragment) as BloodPressureTestBinding
        waitFor { binding.frameLoading.visibility == View.GONE }
        // Repeats the check after waiting, so a wait that ran out fails here rather than later.
        assertEquals(View.GONE, binding.frameLoading.visibility)
        return fragment
    }

    @Test
    fun theMembersReadingsLoad() {
        // Two readings: 140/90/75, then 128/84/70.
        backend.healthTests.addTest(MEMBER, "blood-pressure", BloodPressureTest("2024-03-01", 140f, 90f, 75f))
        backend.healthTests.addTest(MEMBER, "blood-pressure", BloodPressureTest("2024-04-01", 128f, 84f, 70f))

        // value!! fails the test if the load produced no result.
        val result = openAndLoad().getViewModel<BloodPressureTestViewModel>().bloodPressureResult.value!!

        // A successful load shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast())
        // the summary is the latest reading; the legend's category is a row of the table
        assertEquals(Triple(128f, 84f, 70f), result.info.let { Triple(it.averageSystoticPressure, it.averageDiastoticPressure, it.averagePulsePressure) })
        // The single table column holds the legend's category name followed by its two bounds.
        assertEquals(listOf("Optimal", "<120", "<80"), result.info.tableData.columns.single().values)
    }

    @Test
    fun noReadingsTellNoData() {
        openAndLoad()

        // With no readings stored, the screen tells the member there is no data through a toast.
        assertEquals(context.getString(R.string.txt_not_data_test), ShadowToast.getTextOfLatestToast())
    }
}
