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

/** The member the tests sign in as. */
const val MEMBER = "member@gym.example"

/**
 * Puts one member of one centre in the backend stand-in, puts the device online and signs the member
 * in through the app's LoginRepository, storing the account the way the login screen does.
 * Answers the member's id.
 */
fun signInMember(backend: BackendStandIn): Int {
    val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
    shadowOf(connectivity).setNetworkCapabilities(
        connectivity.activeNetwork,
        ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
    )
    backend.addMember(MEMBER, "member-password", "Alex", "Member", listOf(backend.addCenter(1, "Centre")))
    // the home screen's tabs look their view models up in this test's Koin
    resetKoinComposeDefaults()
    val login = GlobalContext.get().get<LoginRepository>()
    return runBlocking {
        val account = (login.login(MEMBER, "member-password") as Result.Success).data.single()
        login.saveAccount(account)
        account.idUser
    }
}
