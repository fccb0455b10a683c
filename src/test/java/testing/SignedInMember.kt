package testing

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.repository.LoginRepository
import app.result.Result
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendStandIn

/**
 * Starts the backend stand-in with one member of one centre, marks the device online and signs
 * the member in the way the login does (LoginRepository.login, then saveAccount). Returns the
 * member's id. App (and its Koin) is already started by Robolectric.
 */
fun BackendStandIn.startWithSignedInMember(): Int {
    start()
    val context = ApplicationProvider.getApplicationContext<Context>()
    // the app's cache interceptor asks the connectivity manager whether the device is online
    val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
    shadowOf(connectivity).setNetworkCapabilities(
        connectivity.activeNetwork,
        ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
    )
    val idMember = addMember("member@gym.example", "member-password", memberCenters = listOf(addCenter(1, "Centre")))
    val login = GlobalContext.get().get<LoginRepository>()
    val accounts = runBlocking { login.login("member@gym.example", "member-password") }
    login.saveAccount((accounts as Result.Success).data.first())
    return idMember
}
