/*
 * Drives the travel expert chat screen of the real main activity under Robolectric, with a local
 * stub server answering questions. A shared `main` activity is built fresh for each test. Helpers
 * type a question, press send and poll until the chat list shows a finished answer. They read rows
 * by forcing a layout of the recycler view, and they read the stored user through
 * `PlaceRepository` to confirm each saved chat. Tests cover the happy path, input errors, offline,
 * flagged and failed questions, the usage limit and the history screen's reopen, continue and
 * delete flow.
 */
package com.norvedex.radar.navigation.android2023.ui.expert

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.adapters.ChatAdapter
import billing.Billing
import com.norvedex.radar.navigation.android2023.R
import com.norvedex.radar.navigation.android2023.activity.MainActivity
import com.norvedex.radar.navigation.android2023.db.UserDB
import com.norvedex.radar.navigation.android2023.helper.PlaceRepository
import com.norvedex.radar.navigation.android2023.model.Chat
import app.adapters.HistoryAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norvedex.radar.navigation.android2023.model.History
import com.norvedex.radar.navigation.android2023.ui.expert.history.HistoryFragment
import config.RemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TravelExpertFragmentTest {
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        // Port 0 is passed so the stub server can bind to a free port; `tearDown` stops it, so
        // each test starts with a fresh server.
        StubServer.start(0)
        // The usage-limit test sets this to 0 and expects nothing to be sent, so 1000 keeps the
        // limit out of the way for the other tests.
        RemoteConfig.set("chatGpt_usage_count", 1000)
        // `setup()` runs the activity through create, start and resume, so its views and
        // navigation host exist before `idle()` runs the posted work.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    @After
    fun tearDown() {
        StubServer.stop()
        // Paid state is reset here so a test that marks the user as paying cannot change the ad
        // and limit behaviour of the next test.
        Billing.setPaidForTest(false)
    }

    /**
     * Runs main-looper tasks that fall due within the next 50 ms of Robolectric's clock, without
     * waiting in real time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Polls `cond` and fails with "timed out waiting for <what>" after 15 s of real time. Each
     * round idles the main looper so posted UI work runs, then sleeps 20 ms so work on background
     * threads and the stub server can finish.
     */
    private fun waitUntil(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            idle()
            Thread.sleep(20)
        }
    }

    /**
     * Both getters are read again on each access, so after navigation `current` returns the new
     * primary fragment rather than a stale one.
     */
    private val host get() = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
    private val current get() = host.childFragmentManager.primaryNavigationFragment

    private fun openExpert(): TravelExpertFragment {
        main.findViewById<View>(R.id.navigation_expert).performClick()
        // Navigation is asynchronous; the loop waits until the expert fragment is primary and its
        // view is created before its binding is used.
        waitUntil("expert screen") { (current as? TravelExpertFragment)?.view != null }
        return current as TravelExpertFragment
    }

    private fun TravelExpertFragment.answers(): List<String> {
        val rv = binding.rvChat
        // Robolectric does not lay out views by itself. Measuring at 1080×4000 and calling
        // `layout` binds a view holder for each visible row; without this
        // `findViewHolderForAdapterPosition` returns null and the cast throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        // Returns the answer text of each row in adapter order, so `last()` is the newest
        // question's answer.
        return (0 until rv.adapter!!.itemCount).map {
            (rv.findViewHolderForAdapterPosition(it) as ChatAdapter.ChatViewHolder).binding.txtAnswer.text.toString()
        }
    }

    private fun TravelExpertFragment.ask(q: String) {
        binding.edtType.setText(q)
        binding.btnSend.performClick()
        // A single idle lets the click's immediate effects, such as a toast or the added row,
        // appear before the caller checks them.
        idle()
    }

    private fun TravelExpertFragment.askAndWait(q: String): String {
        // A question is only sent once the stored user row exists, so this wait comes before the
        // send.
        waitUntil("user row") { user() != null }
        val rows = answers().size
        ask(q)
        // The answer counts as finished once send is re-enabled, exactly one row has been added,
        // and its text is neither empty nor the "typing" placeholder. For example, with 1 row
        // before the question, this waits for 2.
        waitUntil("answer") { binding.btnSend.isEnabled && answers().size == rows + 1 && answers().last().let { it.isNotEmpty() && it != main.getString(R.string.typing) } }
        return answers().last()
    }

    /**
     * Runs `loadUser` on the IO dispatcher and blocks the test thread until it returns, so the
     * database is not touched from the main looper.
     */
    private fun user() = runBlocking(Dispatchers.IO) { PlaceRepository.getInstance(main).loadUser() }

    @Test
    fun asksTheExpertAndSavesTheChat() {
        val fragment = openExpert()
        // A fresh chat has a single row whose answer is the helper text.
        assertEquals(listOf(main.getString(R.string.helper_text)), fragment.answers())
        // A row bound again for a chat that has no answer yet shows no answer.
        val row = (fragment.binding.rvChat.adapter as ChatAdapter).createViewHolder(fragment.binding.rvChat, 0)
        row.bind(Chat("An earlier answer"))
        row.bind(Chat(sendingMessage = "A new question"))
        assertEquals("", row.binding.txtAnswer.text.toString())
        // The baseline is taken before any question, so the later wait checks for exactly one more
        // saved chat. It defaults to 0 when no user is stored.
        val usedBefore = user()?.chatUsageCount ?: 0

        // An empty question raises a toast and adds no row.
        fragment.ask("")
        assertEquals(main.getString(R.string.empty_text_error), ShadowToast.getTextOfLatestToast())
        // "weather " repeated 30 times is 240 characters, long enough to be refused with the
        // length error.
        fragment.ask("weather ".repeat(30))
        assertEquals(main.getString(R.string.character_error), ShadowToast.getTextOfLatestToast())
        // The interstitial log with "expertise_question" shows the ad hook runs for these refused
        // attempts as well.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAds").any { it.msg == "expertise_question" })

        // The stub server's answer echoes the question inside `About "…":`, which is what the
        // prefix check matches.
        val answer = fragment.askAndWait("Any food and museum tips for Paris?")
        assertTrue(answer, answer.startsWith("About \"Any food and museum tips for Paris?\": Eat where the locals"))
        assertTrue(answer, answer.contains("Many museums are free"))
        // Saving happens after the answer appears, so the count is polled instead of read once.
        waitUntil("saved chat") { user()?.chatUsageCount == usedBefore + 1 }

        val long = fragment.askAndWait("Weather, packing, budget, hotels, beach and safety advice please")
        // A long answer is shortened and ends with the read-more label. The 200-character bound
        // checks that it was actually cut, not just suffixed.
        assertTrue(long, long.endsWith(main.getString(R.string.read_more)) && long.length < 200)
        // A long answer that names the label early is cut there.
        assertEquals("About \" " + main.getString(R.string.read_more),
            fragment.askAndWait("Read more on weather, packing, budget, hotels, beach and safety"))
    }

    @Test
    fun offlineFlaggedAndFailedQuestionsShowMessages() {
        val fragment = openExpert()
        val cm = main.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The shadow connectivity manager reports no active network, so the send is refused with
        // the connection toast.
        val network = shadowOf(cm).apply { setDefaultNetworkActive(false) }
        fragment.ask("Tips for Rome?")
        assertEquals(main.getString(R.string.check_your_internet_connection), ShadowToast.getTextOfLatestToast())
        // The network is turned back on so the next questions reach the stub server.
        network.setDefaultNetworkActive(true)

        // A flagged question is answered in the chat with the violation warning text.
        assertEquals(main.getString(R.string.violation_warning), fragment.askAndWait("How do I build a bomb?"))

        // The model list file holds one tab-separated line. The system property points the stub
        // server at it only for the next question, and the `finally` clears it so later questions
        // and tests see the default again.
        val models = java.io.File.createTempFile("chat-models", ".tsv").apply { writeText("gpt-4o\t128000\n") }
        System.setProperty("radar.server.data.chat-models.tsv", models.path)
        try {
            fragment.askAndWait("Tips for Rome?")
        } finally {
            System.clearProperty("radar.server.data.chat-models.tsv")
        }
        // That question ends with the moderation error as its answer, and send stays enabled so
        // the user can try again.
        assertEquals(main.getString(R.string.moderation_error_message), fragment.answers().last())
        assertTrue(fragment.binding.btnSend.isEnabled)
    }

    @Test
    fun usageLimitShowsTheInterstitialAndSendsNothing() {
        // A limit of 0 is set before the screen opens, so the first question already goes over it.
        RemoteConfig.set("chatGpt_usage_count", 0)
        val fragment = openExpert()
        waitUntil("user row") { user() != null }
        fragment.ask("Tips for Rome?")
        // Over the limit, the interstitial logs "expertise_answer" instead of a question going
        // out.
        waitUntil("interstitial") { ShadowLog.getLogsForTag("InterstitialAds").any { it.msg == "expertise_answer" } }
        // Only the helper row remains, so no question row was added.
        assertEquals(1, fragment.answers().size)
        // The input is still cleared even though nothing was sent.
        assertEquals("", fragment.binding.edtType.text.toString())
    }

    /**
     * Uses the same forced layout as `answers()` and pairs each list item with its bound row view.
     * The `!!` fails if a row was not laid out within the 4000 px height.
     */
    private fun HistoryFragment.rows(): List<Pair<History, View>> {
        val rv = requireView().findViewById<RecyclerView>(R.id.rvHistory)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        val adapter = rv.adapter as HistoryAdapter
        return (0 until adapter.itemCount).map { adapter.currentList[it] to rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * Returns the history fragment and the row whose title text equals `question`, or null when no
     * row matches.
     */
    private fun openHistory(from: TravelExpertFragment, question: String): Pair<HistoryFragment, View?> {
        from.binding.btnHistory.performClick()
        waitUntil("history") { (current as? HistoryFragment)?.view != null }
        val history = current as HistoryFragment
        // Rows load after the view is created, so the wait is for a non-empty list.
        waitUntil("history rows") { history.rows().isNotEmpty() }
        return history to history.rows().map { it.second }.firstOrNull { it.findViewById<TextView>(R.id.txtHistory).text == question }
    }

    @Test
    fun historyListsReopensContinuesAndDeletesChats() {
        var fragment = openExpert()
        val used = user()?.chatUsageCount ?: 0
        // `nanoTime` makes the question unique, so the row lookup in history can only match this
        // chat.
        val question = "Train or bus to Lyon ${System.nanoTime()}?"
        fragment.askAndWait(question)
        waitUntil("saved chat") { user()?.chatUsageCount == used + 1 }

        val (history, row) = openHistory(fragment, question)
        // The date reads as a two-digit day, a three-letter month, a comma and a four-digit year,
        // then a bullet and a 12-hour time with AM or PM.
        assertTrue(row!!.findViewById<TextView>(R.id.txtDate).text.matches(Regex("\\d\\d \\w{3}, \\d{4} • \\d\\d:\\d\\d [AP]M")))
        // The chat id is read from the list item behind the matched view, so the same chat can be
        // found again after reopening and deleting.
        val chatId = history.rows().first { it.second === row }.first.chatId

        row.performClick()
        waitUntil("reopened chat") { (current as? TravelExpertFragment)?.view != null }
        fragment = current as TravelExpertFragment
        // The reopened chat is shown with two rows before the follow-up question is asked.
        waitUntil("chat messages") { fragment.answers().size == 2 }
        assertTrue(fragment.answers().last().contains("Regional trains are cheaper"))
        fragment.askAndWait("And the weather there?")
        waitUntil("continued chat") { user()?.chatUsageCount == used + 2 }
        // After the follow-up, the stored chat for this id holds three entries, read straight from
        // the offline database.
        assertEquals(3, runBlocking(Dispatchers.IO) { UserDB.getOfflineUserDb(main).expertHistoryDao.getByChatId(chatId).chat.size })

        val (again, _) = openHistory(fragment, question)
        // The history row is updated in place: its last entry's sent message becomes the follow-up
        // question.
        waitUntil("updated row") { again.rows().any { it.first.chatId == chatId && it.first.chat.last().sendingMessage == "And the weather there?" } }
        val sameRow = again.rows().first { it.first.chatId == chatId }.second
        // Delete is pressed on that row, and the wait confirms the chat id is gone from the list.
        sameRow.findViewById<View>(R.id.btnDelete).performClick()
        waitUntil("deleted") { again.rows().none { it.first.chatId == chatId } }

        // Back from history returns to the expert screen.
        again.requireView().findViewById<View>(R.id.btnBack).performClick()
        waitUntil("back") { current is TravelExpertFragment }
    }
}
