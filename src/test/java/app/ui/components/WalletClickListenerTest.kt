/*
 * Checks the wallet header's click listener when the stored centre permission enables only service
 * products. The click must start WebViewActivity with a centre URL that carries the stored centre
 * id and access token, and it must not call onClickWallet. The settings, login and centre
 * preferences are all written with commit, so they are stored before the listener runs.
 */
package app.ui.components

import android.content.Context
import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.zalnerix.common.ui.activities.WebViewActivity
import bindings.ItemHeaderAssistantBinding
import android.view.LayoutInflater
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WalletClickListenerTest {
    @After fun stopAppKoin() = stopKoin()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun theWalletButtonOpensTheCentrePageForTheMemberWhenOnlyProductsAreOn() {
        // Stores the permission JSON with only isActiveServiceProducts true, the case the test
        // name describes.
        context.getSharedPreferences("SETTINGS_DATA_PREFERENCES", Context.MODE_PRIVATE).edit()
            .putString("CENTER_SETTINGS_PERMISSION", """{"centerPermission":{"isActiveServiceProducts":true}}""").commit()
        context.getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).edit().putString("accessToken", "tok").commit()
        context.getSharedPreferences("SELECTED_CENTER_PREFERENCES", Context.MODE_PRIVATE).edit().putString("CENTER_ID", "42").commit()
        var walletCallback = false
        // A plain Activity hosts the inflated header, and the started intent is read from its
        // shadow.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding = ItemHeaderAssistantBinding.inflate(LayoutInflater.from(host), null, false)

        // The listener is invoked directly on the wallet layout rather than through a simulated
        // touch.
        WalletClickListener(binding, HeaderAssistantConfig(onClickWallet = { walletCallback = true })).onClick(binding.walletLayout)

        val started = shadowOf(host).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        val url = started.getStringExtra("URL_CUSTOM")!!
        // The URL is passed as the failure message, so a mismatch shows what was built.
        assertTrue(url, url.contains("centerId=42") && url.contains("token=tok"))
        assertEquals(false, walletCallback)
    }
}
