/*
 * Fetches the repository from Koin after signInMember has run, adds polls to the backend and reads
 * the Success list from searchPollActive.
 */
package app.data.polls

import app.result.Result
import com.zalnerix.common.entities.api.polls.Answer
import com.zalnerix.common.entities.api.polls.PollDataItem
import com.zalnerix.common.entities.api.polls.PollType
import com.zalnerix.common.entities.api.polls.Question
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import testing.signInMember

/**
 * The polls' requests: the member's active polls and the answers sent, through the app's Koin graph
 * against the backend stand-in, with the member signed in the way the login signs in.
 */
@RunWith(RobolectricTestRunner::class)
class PollsRepositoryTest {

    /**
     * Started at construction, so each test instance has its own running backend; tearDown stops
     * it.
     */
    private val backend = BackendStandIn().start()
    private val todayClass = PollDataItem(
        "p1", PollType.TODAY_CLASS.id,
        listOf(Question("q1", "How was the class?", listOf(Answer("a1", "Bad", 0, 1), Answer("a5", "Great", 0, 5))))
    )

    @Before
    fun signIn() {
        signInMember(backend)
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    private val repository get() = GlobalContext.get().get<PollsRepository>()

    @Test
    fun pollsOfAnUnknownTypeAreNotShown() = runBlocking {
        // The poll with type 99 is added first, yet only p1 comes back: an unknown type is
        // dropped, not kept in its place.
        backend.polls.addPoll("member@gym.example", PollDataItem("p9", 99, emptyList()))
        backend.polls.addPoll("member@gym.example", todayClass)
        assertEquals(listOf("p1"), (repository.searchPollActive() as Result.Success).data.map { it.idPoll })
    }
}
