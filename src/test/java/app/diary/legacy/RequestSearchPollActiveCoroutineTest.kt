package app.diary.legacy

import com.zalnerix.common.entities.api.polls.Answer
import com.zalnerix.common.entities.api.polls.PollDataItem
import com.zalnerix.common.entities.api.polls.PollType
import com.zalnerix.common.entities.api.polls.Question
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import testing.MEMBER
import testing.signInMember

/**
 * J05 (legacy diary): the member's active polls through app/di's SecondaryModule; none active shows no poll.
 */
@RunWith(RobolectricTestRunner::class)
class RequestSearchPollActiveCoroutineTest {

    private val backend = BackendStandIn().start()

    @Before
    fun signIn() {
        signInMember(backend)
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    @Test
    fun theFirstActivePollIsShownAndNoneShowsNothing() = runBlocking {
        val polls = GlobalContext.get().get<PollsLegacyViewModel>()
        RequestSearchPollActiveCoroutine(polls).run()
        assertNull(polls.searchPollResult.value)
        listOf("p1", "p2").forEach {
            backend.polls.addPoll(MEMBER, PollDataItem(it, PollType.TODAY_CLASS.id, listOf(Question("q1", "How was the class?", listOf(Answer("a5", "Great", 0, 5))))))
        }
        RequestSearchPollActiveCoroutine(polls).run()
        assertEquals("p1", polls.searchPollResult.value?.idPoll)
    }
}
