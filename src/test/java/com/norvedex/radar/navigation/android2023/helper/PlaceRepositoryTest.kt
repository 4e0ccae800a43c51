/*
 * Robolectric tests of PlaceRepository against its real Room databases. They cover the user row
 * with its settings and downloaded maps, destination history with its search, chat history merging
 * with the free-use limit, and radars read from an asset. Writes finish off the main thread, so
 * tests poll with BottomBarTestKit.until or await a LiveData through an observer until the
 * expected value appears. freshProcess runs both before and after each test, so every test gets
 * new database instances and a new default user.
 */
package com.norvedex.radar.navigation.android2023.helper

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.aallam.openai.api.chat.ChatMessage
import com.aallam.openai.api.chat.ChatRole
import com.norvedex.radar.navigation.android2023.TestMapApp
import com.norvedex.radar.navigation.android2023.model.Chat
import com.norvedex.radar.navigation.android2023.model.CountryData
import com.norvedex.radar.navigation.android2023.model.DestinationHistory
import com.norvedex.radar.navigation.android2023.model.History
import com.norvedex.radar.navigation.android2023.model.Maps
import com.norvedex.radar.navigation.android2023.model.User
import com.norvedex.radar.navigation.android2023.ui.BottomBarTestKit.storedUser
import com.norvedex.radar.navigation.android2023.ui.BottomBarTestKit.until
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlaceRepositoryTest {
    private lateinit var repo: PlaceRepository

    @Before
    fun open() {
        // This clears singletons left by an earlier test in the same process before the repository
        // is created again.
        close()
        repo = PlaceRepository.getInstance(RuntimeEnvironment.getApplication())
        // The first open of offline_user inserts the default user from Room's onCreate callback.
        until({ storedUser() }) { it != null }
    }

    @After
    fun close() = TestMapApp.freshProcess()

    @Test
    fun userRowIsCreatedUpdatedAndReplaced() {
        val live = repo.user()
        // The default row inserted on first open equals a User built with all defaults.
        assertEquals(User(), live.await { it != null })

        // Setting writes are asynchronous, so each one is followed by a poll of the stored row.
        repo.updateMeasureSetting(User.DistanceUnit.MILES)
        until({ storedUser()!! }) { it.measurement == User.DistanceUnit.MILES }
        repo.updateZoomSetting(false)
        until({ storedUser()!! }) { !it.zoomButtonsEnabled }
        repo.updateCompassSetting(false)
        until({ storedUser()!! }) { !it.compassCalibrationEnabled }

        val mitte = Maps("Mitte", "Germany", "Berlin", "Mitte, Berlin", false, 52.52, 13.40, 12)
        val pankow = Maps("Pankow", "Germany", "Berlin", "Pankow, Berlin", false, 52.57, 13.40, 9)
        val paris = Maps("Paris", "France", "Paris", "Paris", false, 48.85, 2.35, 30)
        val lyon = Maps("Lyon", "France", "Lyon", "Lyon", false, 45.76, 4.84, 20)
        // Each map is saved and then waited for before the next one, so the stored list keeps the
        // order mitte, pankow, paris, lyon.
        listOf(mitte, pankow, paris, lyon).forEachIndexed { i, map ->
            repo.updateUserDownloadList(map)
            until<List<Maps>>({ storedUser()!!.downloads }) { it.size == i + 1 }
        }
        // Maps are matched on city and address; a country takes all of its maps.
        repo.deleteMapsFromHistory(listOf(lyon.copy(displayName = "other", size = 1)))
        // Lyon is removed even though its display name and size differ, taking the count from 4 to
        // 3.
        until({ storedUser()!!.downloads }) { it.size == 3 }
        // Germany matches mitte and pankow, so only paris is left.
        repo.deleteCountryFromHistory(listOf(CountryData("Germany", 2)))
        assertEquals(listOf(paris), until({ storedUser()!!.downloads }) { it.size == 1 })
        // The LiveData from user() sees the same row, and the MILES setting survives the download
        // changes.
        assertEquals(User.DistanceUnit.MILES, live.await { it?.downloads?.size == 1 }!!.measurement)

        val replaced = User(displayCountry = "Germany", displayCity = "Berlin", chatUsageCount = 4)
        // upsertUser replaces the whole row, so the earlier downloads and settings give way to the
        // new values.
        repo.upsertUser(replaced)
        assertEquals(replaced, live.await { it?.displayCity == "Berlin" })
    }

    @Test
    fun destinationsAreSavedListedAndSearched() {
        val gate = destination("1", "Brandenburger Tor", "Brandenburger Tor, Pariser Platz, Berlin")
        val station = destination("2", "Berlin Hauptbahnhof", "Berlin Hauptbahnhof, Europaplatz, Berlin")
        // allDestinations is a suspend function, so it runs under runBlocking on IO, away from the
        // main thread.
        repo.insertDestination(gate, station)
        until({ runBlocking(Dispatchers.IO) { repo.allDestinations() } }) { it.size == 2 }

        // Saving a place again replaces its row.
        repo.insertDestination(gate.copy(display_name = "Brandenburg Gate"))
        until({ runBlocking(Dispatchers.IO) { repo.allDestinations() } }) { list -> list.any { it.display_name == "Brandenburg Gate" } }

        // The local search binds the text as is: an exact name or display name matches, a part does not.
        assertEquals(listOf(station), runBlocking(Dispatchers.IO) { repo.searchDestinations("Berlin Hauptbahnhof") })
        assertEquals(emptyList<DestinationHistory>(), runBlocking(Dispatchers.IO) { repo.searchDestinations("Berlin") })

        var suggested: List<DestinationHistory>? = null
        // An empty query gives the callback both saved places.
        repo.suggestions("") { suggested = it }
        assertEquals(setOf("1", "2"), until({ suggested }) { it != null }!!.map { it.place_id }.toSet())
    }

    @Test
    fun chatHistoryIsInsertedMergedListedAndDeleted() {
        val first = Chat(sendingMessage = "Where to eat in Berlin?", incomingMessage = "Try Mitte.")
        repo.upsert(History("chat-1", arrayListOf(first), 1L, prompts(first)), true)
        val stored = repo.historyFor("chat-1").await { it != null }!!
        assertEquals(listOf(first), stored.chat)
        assertEquals(prompts(first), stored.prompts)

        // A second question in the same chat: chats merged, the last two prompts appended, usage +1.
        val second = Chat(sendingMessage = "And a museum?", incomingMessage = "The Pergamon.")
        // The new list repeats first, yet the merged history has two chats, not three.
        repo.upsert(History("chat-1", arrayListOf(first.copy(), second), 2L, prompts(first, second)), true)
        val merged = repo.historyFor("chat-1").await { it?.chat?.size == 2 }!!
        assertEquals(listOf(first, second), merged.chat)
        assertEquals(prompts(first, second), merged.prompts)
        // Two upserts with the flag set leave the usage count at 2.
        assertEquals(2, until({ storedUser()!!.chatUsageCount }) { it == 2 })
        assertEquals(listOf("chat-1"), repo.historyList().await { it?.size == 1 }!!.map { it.chatId })

        var enabled: Boolean? = null
        repo.usageEnabled { enabled = it }
        // A usage count of 2 is below the limit of 3, so chat stays enabled.
        assertEquals(true, until({ enabled }) { it != null })

        repo.delete(merged)
        assertTrue(repo.historyList().await { it?.isEmpty() == true }!!.isEmpty())
    }

    @Test
    fun chatIsBlockedOnceTheFreeUsesAreSpent() {
        // The app's default allows 3 chats; without premium the limiter then blocks.
        repo.upsertUser(User(chatUsageCount = 3))
        until({ storedUser()!!.chatUsageCount }) { it == 3 }
        var enabled: Boolean? = null
        repo.usageEnabled { enabled = it }
        assertEquals(false, until({ enabled }) { it != null })
        enabled = null
        // With checkLimit false, the count of 3 does not block chat.
        repo.usageEnabled(checkLimit = false) { enabled = it }
        assertEquals(true, until({ enabled }) { it != null })
    }

    @Test
    fun radarsNearAPointComeFromTheAssetNearestFirst() {
        // Radars come as LiveData, which is awaited until the asset has been read.
        val radars = repo.radarsNear(52.52, 13.405).await { it != null }!!
        // Row 5 has no speed limit and is left out; New York's two come last.
        assertEquals(listOf(1, 2, 3, 4, 6, 7), radars.map { it.id })
        assertEquals(listOf(50, 30, 50, 80, 40, 40), radars.map { it.speed })
    }

    /**
     * Each chat becomes a User message followed by an Assistant message, so two chats give four
     * prompts.
     */
    private fun prompts(vararg chats: Chat) = ArrayList(chats.flatMap {
        listOf(ChatMessage(role = ChatRole.User, content = it.sendingMessage), ChatMessage(role = ChatRole.Assistant, content = it.incomingMessage))
    })

    /**
     * Only the id and the two names vary. The id is also parsed as the numeric fourth field, so it
     * must be digits.
     */
    private fun destination(id: String, name: String, displayName: String) =
        DestinationHistory(id, "ODbL", "node", id.toLong(), "52.5", "13.4", "attraction", "30", 0.5, "tourism", name, displayName)

    /**
     * observeForever needs no lifecycle owner. The latest value is polled until ok accepts it, and
     * the finally removes the observer even when until times out.
     */
    private fun <T> LiveData<T>.await(ok: (T?) -> Boolean): T? {
        var last: T? = null
        val observer = Observer<T> { last = it }
        observeForever(observer)
        try {
            return until({ last }, ok)
        } finally {
            removeObserver(observer)
        }
    }
}
