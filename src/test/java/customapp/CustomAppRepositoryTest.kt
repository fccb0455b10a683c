/*
 * Checks CustomAppRepository both through a real fetch and with state assigned directly. branding
 * starts BackendStandIn, sets the centre's colour, gives the active network internet capability,
 * and builds the repository with the Koin-provided Retrofit. It then compares the parsed colours.
 * The start-image tests skip the fetch: they assign customApp themselves and check which section's
 * image getStartImageUrl picks.
 */
package customapp

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.customapp.CustomAppDto
import com.zalnerix.common.entities.api.customapp.HomeCustomization
import com.zalnerix.common.entities.api.customapp.Image
import com.zalnerix.common.entities.api.customapp.Section
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import stubs.backend.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class CustomAppRepositoryTest {

    /**
     * Only branding starts the backend; tearDown stops it and Koin after every test.
     */
    private val backend = BackendStandIn()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /** The centre's branding, fetched through the app's Retrofit from the backend stand-in. */
    @Test
    fun branding() = runBlocking {
        backend.start()
        // Primary colour only; the null argument leaves the button colour unset.
        backend.setAppearance("#FF112233", null)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        // The active network is given the INTERNET capability before the fetch.
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        )
        val repository = CustomAppRepository(
            context, GlobalContext.get().get<Retrofit>().create(CustomAppApi::class.java)
        )

        // The "#FF112233" hex parses to the ARGB int 0xFF112233; toInt is needed because that
        // literal is a Long above Int.MAX_VALUE.
        assertTrue(repository.updateCustomAppData())
        assertEquals(0xFF112233.toInt(), repository.getPrimaryColor())
        // no button colour sent: the app's own
        assertEquals(ContextCompat.getColor(context, R.color.white), repository.getButtonTextColor())
    }

    /** The start image is the active TRAINING section's; inactive and unknown sections don't count. */
    @Test
    fun startImage() {
        val repository = CustomAppRepository(context, GlobalContext.get().get<Retrofit>().create(CustomAppApi::class.java))
        // Assigning customApp directly skips the network, so only the selection logic is
        // exercised.
        repository.customApp = CustomAppDto(
            start = HomeCustomization(
                "Start",
                listOf(
                    Section(type = 2, order = 1, isActive = false, image = Image(url = "https://img.example/off.png")),
                    Section(type = 99, order = 2, isActive = true, image = Image(url = "https://img.example/unknown.png")),
                    Section(type = 2, order = 3, isActive = true, image = Image(url = "https://img.example/training.png"))
                )
            )
        )
        // Order 1 is TRAINING but inactive, order 2 is active but of unknown type 99, and order 3
        // is the active TRAINING section, whose image wins.
        assertEquals("https://img.example/training.png", repository.getStartImageUrl())
    }

    /** A start customization without a TRAINING section gives the placeholder image. */
    @Test
    fun startImageWithoutATrainingSection() {
        val repository = CustomAppRepository(context, GlobalContext.get().get<Retrofit>().create(CustomAppApi::class.java))
        // The only section is type 1, not TRAINING, so no section matches.
        repository.customApp = CustomAppDto(
            start = HomeCustomization("Start", listOf(Section(type = 1, order = 1, isActive = true, image = Image(url = "https://img.example/diary.png"))))
        )
        assertEquals("https://cdn.example/tasks/no-photo.jpg", repository.getStartImageUrl())
    }
}
