/*
 * Drives ProfessionalForNewChatActivity under Robolectric against a BackendStandIn that is started
 * and signed in before each test, passing a category of five professionals as the "category"
 * extra. Each test launches the activity through ActivityScenario, idles the main looper so the
 * RecyclerView gets its data, then forces a layout pass to read the names of the rows it shows.
 * Row 0 of the list is a header holding the search box, the no-results text and the back arrow, so
 * professionals start at child 1. The first test catches the ConversationActivity intent that a
 * picked row starts, then launches it to send a message.
 */
package com.zalnerix.chat.ui.fragments

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.proyecto.elcomplex.tgcustom.R
import com.twilio.conversations.ConversationsService
import com.zalnerix.chat.ui.activities.ConversationActivity
import com.zalnerix.chat.ui.activities.ProfessionalForNewChatActivity
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import com.zalnerix.common.entities.uimodel.chat.ProfessionalForNewChat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import testing.MEMBER
import testing.signInMember

/**
 * A new chat with a professional: ProfessionalForNewChatActivity opened as the chat tab opens
 * it (HomeNavHost's OpenProfessionalAction: the "category" extra) lists the category's professionals;
 * the header's search (SearchTextWatcher) narrows the list (callbacks3 CallbackDispatcher case 9);
 * a row's button (ClickDispatcher case 0) looks the member's conversation up, starts it and opens it
 * in ConversationActivity, where a message written reaches the conversation.
 */
@RunWith(RobolectricTestRunner::class)
class ProfessionalForNewChatFragmentTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * JUnit 4 builds a fresh test instance for each test method, so each test gets its own
     * backend.
     */
    private val backend = BackendStandIn()

    @Before
    fun setUp() {
        // The backend has to be running before signInMember, which signs in against it.
        backend.start()
        signInMember(backend)
        // Registers category 3 with professional 7 in it, the same ids the `category` below uses;
        // the conversation id expected later ends in that 7.
        backend.chat.addProfessionalCategory(3, "Trainers")
        backend.chat.addProfessional(7, "coach.ana", 3)
    }

    @After
    fun tearDown() {
        // The Koin context is global and outlives the test instance, so it is stopped after each
        // test.
        stopKoin()
        backend.stop()
        // ConversationsService is read statically by conversation id, so its messages are cleared
        // to keep them from carrying over into the next test.
        ConversationsService.clear()
    }

    /**
     * Polls the condition and idles the main looper between checks for up to five seconds of wall
     * time; the final assert checks once more, so a timeout fails with "condition not met".
     */
    private fun until(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < deadline) ShadowLooper.idleMainLooper()
        assertTrue("condition not met", condition())
    }

    /**
     * Five staff is enough for the header to offer search, while the third test's four is not.
     * Exactly one name contains "ana" when case is ignored, which is what the search test expects.
     */
    private val category = ProfessionalCategory(
        3, "Trainers", null, arrayListOf(
            ProfessionalForNewChat(7, "Ana Ruiz", "Trainers", null),
            ProfessionalForNewChat(8, "Ben Ito", "Nutrition", null),
            ProfessionalForNewChat(9, "Cai Lun", "Trainers", null),
            ProfessionalForNewChat(10, "Dee Roy", "Physio", null),
            ProfessionalForNewChat(11, "Eva Sol", "Trainers", null)
        )
    )

    /**
     * Measuring and laying out at an exact 1080×5000 makes the list bind enough children for the
     * header and all five rows. mapNotNull drops children without a name_text, such as the header.
     */
    private fun names(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.name_text)?.text?.toString() }
    }

    /**
     * Builds the same intent that the first test builds inline. It returns the scenario so the
     * caller closes it with use.
     */
    private fun open(category: ProfessionalCategory) = ActivityScenario.launch<ProfessionalForNewChatActivity>(
        Intent(context, ProfessionalForNewChatActivity::class.java).putExtra("category", category)
    )

    @Test
    fun theSearchNarrowsTheListAndTheOnePickedOpensTheirConversation() {
        val intent = Intent(context, ProfessionalForNewChatActivity::class.java).putExtra("category", category)
        ActivityScenario.launch<ProfessionalForNewChatActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val list = activity.requireViewById<RecyclerView>(R.id.rv_professional_for_new_chat)
                // Lets the work that the adapter posts to the main looper run, so the rows exist
                // before they are counted.
                ShadowLooper.idleMainLooper()
                // Five, not six: the header child has no name_text, so names() leaves it out.
                assertEquals(5, names(list).size)
                (list.getChildAt(0).findViewById<View>(R.id.search_component) as com.zalnerix.chat.ui.components.SearchInputComponent)
                    .binding.searchInput.setText("ana")
                // The filtered list reaches the adapter through the main looper, so it is idled
                // before the rows are read again.
                ShadowLooper.idleMainLooper()
                assertEquals(listOf("Ana Ruiz"), names(list))
                // After filtering, child 0 is still the header, so child 1 is the single match.
                // Its button looks up and starts the conversation over the network, so the result
                // is awaited outside onActivity.
                list.getChildAt(1).findViewById<View>(R.id.action_button)!!.performClick()
            }
            // The application's shadow records every startActivity call, whatever context made it.
            val app = shadowOf(context as android.app.Application)
            var started: Intent? = null
            // nextStartedActivity removes one recorded intent per call and returns null when none
            // are left. generateSequence drains the queue on each turn and keeps the first
            // ConversationActivity intent, and `?: started` keeps an intent already found.
            until {
                started = generateSequence { app.nextStartedActivity }.firstOrNull {
                    it.component?.className == ConversationActivity::class.java.name
                } ?: started
                started != null
            }
            // The String-only getSerializableExtra overload is deprecated from API 33.
            @Suppress("DEPRECATION")
            val conversation = started!!.getSerializableExtra("conversation") as ConversationActive
            // The id is built from the signed-in member and professional 7, for example "CH-" +
            // MEMBER + "-7".
            assertEquals("CH-$MEMBER-7", conversation.id)
            // Robolectric only records the start, so the captured intent is launched here to run
            // the conversation screen itself.
            ActivityScenario.launch<ConversationActivity>(started!!).use { chat ->
                chat.onActivity { activity ->
                    activity.requireViewById<EditText>(R.id.et_conversation_message).setText("Hello Ana")
                    // Idling between setting the text and clicking lets any work posted by the
                    // text change run before the send.
                    ShadowLooper.idleMainLooper()
                    activity.requireViewById<View>(R.id.btn_consersation_send_message).performClick()
                }
                // Sending is asynchronous, so the test waits until the conversation's message
                // list, keyed by the same id, is non-empty.
                until { ConversationsService.messages("CH-$MEMBER-7").isNotEmpty() }
                // single() also fails if more than one message was sent.
                assertEquals("Hello Ana", ConversationsService.messages("CH-$MEMBER-7").single().body)
            }
        }
    }

    @Test
    fun aSearchWithNoMatchSaysSoAndAnEmptyOneShowsAll() {
        open(category).use { scenario ->
            scenario.onActivity { activity ->
                val list = activity.requireViewById<RecyclerView>(R.id.rv_professional_for_new_chat)
                ShadowLooper.idleMainLooper()
                // Called only for its layout pass, so that child 0, the header, exists before it
                // is read.
                names(list)
                val header = list.getChildAt(0)
                val search = header.findViewById<com.zalnerix.chat.ui.components.SearchInputComponent>(R.id.search_component)!!.binding.searchInput
                search.setText("zumba")
                ShadowLooper.idleMainLooper()
                // No row matches "zumba", so only the header is left, and it shows the no-results
                // text.
                assertEquals(emptyList<String>(), names(list))
                assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.tv_filter_without_results)!!.visibility)
                // An empty query brings back all five rows and hides the no-results text again.
                search.setText("")
                ShadowLooper.idleMainLooper()
                assertEquals(5, names(list).size)
                assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.tv_filter_without_results)!!.visibility)
            }
        }
    }

    @Test
    fun fewerThanFiveOfferNoSearchAndTheBackArrowLeaves() {
        // take returns a List, so it is wrapped in an ArrayList to match the type the staff field
        // is built with.
        val few = category.copy(staff = ArrayList(category.staff.take(4)))
        open(few).use { scenario ->
            scenario.onActivity { activity ->
                val list = activity.requireViewById<RecyclerView>(R.id.rv_professional_for_new_chat)
                ShadowLooper.idleMainLooper()
                assertEquals(4, names(list).size)
                val header = list.getChildAt(0)
                // With four professionals the search component stays in the header but is GONE.
                assertEquals(View.GONE, header.findViewById<View>(R.id.search_component)!!.visibility)
                header.findViewById<View>(R.id.iv_back)!!.performClick()
                // The back click finishes the activity at once, so no looper idling is needed
                // before the check.
                assertTrue(activity.isFinishing)
            }
        }
    }
}
