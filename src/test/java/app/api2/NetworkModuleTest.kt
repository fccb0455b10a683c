package app.api2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.network.api.LoginApi
import com.google.gson.Gson
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.User
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import stubs.backend.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class NetworkModuleTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = BackendStandIn()
    private lateinit var loginUrl: String

    @Before
    fun setUp() {
        backend.start()
        val center = backend.addCenter(7, "Centro Norte")
        backend.addMember("ana@gym.example", "secret", name = "Ana", lastname = "Ruiz", memberCenters = listOf(center))
        loginUrl = context.getString(R.string.url_base_members) + context.getString(R.string.endpoint_login)
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    private fun login(password: String) = runBlocking {
        GlobalContext.get().get<LoginApi>()
            .loginUser(loginUrl, mapOf("x-idtgcustom" to "1"), User("ana@gym.example", password)).await()
    }

    @Test
    fun loginWithTheStoredPasswordAnswersTheMembersAccount() {
        val accounts = login("secret")
        assertEquals(1, accounts.size)
        assertEquals("Ana", accounts[0].name)
        assertEquals(7, accounts[0].centers.single().id)
    }

    @Test
    fun wrongPasswordIsRefusedWithErrorData() {
        try {
            login("wrong")
            fail("login accepted a wrong password")
        } catch (e: HttpException) {
            assertEquals(401, e.code())
            val error = Gson().fromJson(e.response()!!.errorBody()!!.string(), ErrorData::class.java)
            assertEquals(BackendStandIn.WRONG_CREDENTIALS, error.code)
        }
    }

    /** Every type the module binds is built from what App's Koin holds, with no parameters. */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyTypeTheModuleBindsResolvesFromAppsKoin() {
        val koin = GlobalContext.get()
        NetworkModule.module.mappings.values.map { it.beanDefinition.primaryType }.distinct().forEach { type ->
            assertTrue(type.simpleName, type.isInstance(koin.get<Any>(type, null, null)))
        }
    }
}
