/*
 * Shows AdBlockingFragment in a Robolectric FragmentActivity with a given AdsData and records each
 * AdClickListener call as an id and url pair. Each test then checks the button's label, the
 * listener calls, any activity that was started, and whether the dialog is still added.
 */
package app.dialogs

import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.zalnerix.common.entities.api.ads.AdsData
import com.zalnerix.common.entities.api.ads.AdsType
import com.zalnerix.common.ui.activities.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AdBlockingFragmentTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val actions = mutableListOf<Pair<Int?, String?>>()

    @After fun tearDown() = stopKoin()

    private fun show(ad: AdsData?): AdBlockingFragment {
        val dialog = AdBlockingFragment().apply {
            this.ad = ad
            listener = object : AdBlockingFragment.AdClickListener {
                override fun onAdAction(id: Int?, url: String?) { actions += id to url }
            }
        }
        dialog.show(activity.supportFragmentManager, "AD")
        // Runs the show transaction now, so binding and isAdded can be read as soon as show
        // returns.
        activity.supportFragmentManager.executePendingTransactions()
        return dialog
    }

    @Test
    fun sectionAdHandsItsSectionToTheListenerAndCloses() {
        val dialog = show(AdsData("promo-7", AdsType.SECTION.id, 12, null, "Go", null))
        val button = dialog.binding.label as Button
        assertEquals("Go", button.text.toString())

        button.performClick()
        activity.supportFragmentManager.executePendingTransactions()

        // For a section ad the listener gets the ad's third constructor value as id and its first
        // as url: 12 and "promo-7".
        assertEquals(listOf<Pair<Int?, String?>>(12 to "promo-7"), actions)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun webAdOpensItsPageAndStaysOpenUntilTheUserComesBack() {
        val dialog = show(AdsData("promo-8", AdsType.WEB.id, null, "https://example.org/offer", null, null))

        (dialog.binding.label as Button).performClick()

        // A web ad starts WebViewActivity for a result, with the ad's URL in the URL_CUSTOM extra,
        // instead of calling the listener.
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        assertEquals("https://example.org/offer", started.getStringExtra("URL_CUSTOM"))
        assertTrue(dialog.isAdded)
        assertTrue(actions.isEmpty())

        // Even a cancelled result closes the dialog once pending transactions run.
        shadowOf(activity).receiveResult(started, android.app.Activity.RESULT_CANCELED, null)
        activity.supportFragmentManager.executePendingTransactions()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun withoutAnAdTheDialogClosesItself() {
        val dialog = show(null)
        // A second run applies any dismissal queued while the dialog was being shown without an
        // ad.
        activity.supportFragmentManager.executePendingTransactions()
        assertFalse(dialog.isAdded)
    }
}
