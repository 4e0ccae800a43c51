/*
 * Keeps one shared repository that joins the local databases (user settings, radar points, expert
 * chat history, saved destinations) with network lookups for IP location, place suggestions and
 * place search. Most methods start work on a new IO coroutine, return at once and hand results
 * back through a callback posted to the main thread or through LiveData. User settings are changed
 * by loading the single user row, changing fields and writing the whole row back. Chat usage is
 * counted in upsert and compared with the allowed count in usageEnabled.
 */
package com.norvedex.radar.navigation.android2023.helper

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LiveData
import com.aallam.openai.api.chat.ChatMessage
import com.aallam.openai.api.chat.ChatRole
import com.norvedex.radar.navigation.android2023.R
import com.norvedex.radar.navigation.android2023.db.UserDB
import com.norvedex.radar.navigation.android2023.model.Chat
import com.norvedex.radar.navigation.android2023.model.CountryData
import com.norvedex.radar.navigation.android2023.model.DestinationHistory
import com.norvedex.radar.navigation.android2023.model.History
import com.norvedex.radar.navigation.android2023.model.IpLocation
import com.norvedex.radar.navigation.android2023.model.Maps
import com.norvedex.radar.navigation.android2023.model.Place
import com.norvedex.radar.navigation.android2023.model.PlaceData
import com.norvedex.radar.navigation.android2023.model.Radar
import com.norvedex.radar.navigation.android2023.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.map.helper.MapHelper
import org.osmdroid.util.BoundingBox
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import usage.UsageLimiter
import app.ads.ApiKeys
import app.ads.ExpertChatHelper

class PlaceRepository(private val context: Context) {

    /**
     * Radar data comes from one database obtained through UserDB, while settings and both
     * histories come from another.
     */
    private val settingsDao = UserDB.getOfflineUserDb(context).settingsDao
    private val radarQueries = UserDB.getRadarDb(context).radarDao
    private val expertHistoryQueries = UserDB.getOfflineUserDb(context).expertHistoryDao
    private val destinationHistoryQueries = UserDB.getOfflineUserDb(context).destinationHistoryDao
    /**
     * These two LiveData objects are fetched once, so user() and historyList() return the same
     * instance on every call, while historyFor and radarsNear start a new query on each call.
     */
    private val userLive = settingsDao.userLiveData()
    private val historyLive = expertHistoryQueries.observeAll()

    suspend fun allDestinations(): MutableList<DestinationHistory> = destinationHistoryQueries.getAll()

    fun radarsNear(lat: Double, lon: Double): LiveData<List<Radar>> = radarQueries.getNearestRadars(lat, lon)

    fun user(): LiveData<User> = userLive

    fun historyFor(chatId: String): LiveData<History?> = expertHistoryQueries.observeByChatId(chatId)

    fun historyList(): LiveData<List<History>> = historyLive

    companion object {
        /**
         * getInstance is synchronized, so concurrent callers cannot build two repositories; only
         * the first context passed is stored, and later contexts are ignored.
         */
        @Volatile
        @SuppressLint("StaticFieldLeak")
        private var instance: PlaceRepository? = null

        @Synchronized
        fun getInstance(context: Context): PlaceRepository = instance ?: PlaceRepository(context).also { instance = it }
    }

    /**
     * Returns before the insert runs; the coroutine is tied to no lifecycle, so the caller cannot
     * wait for the write or see whether it failed.
     */
    fun insertDestination(
        vararg history: DestinationHistory
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            destinationHistoryQueries.insert(*history)
        }
    }

    suspend fun loadUser(): User? = settingsDao.getUser()

    /**
     * Makes sure a user row exists, then prefers the stored coordinates and falls back to an IP
     * lookup only when either one is exactly 0.0; for example lat 0.0 with lon 12.5 still goes to
     * the network.
     */
    fun checkUserLocation(onReady: (Pair<Double, Double>) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            if (loadUser() == null) {
                settingsDao.insertUser(User())
            }
            // Reads back the row that may just have been inserted; if it is still missing, onReady
            // is never called.
            val currentUser = loadUser() ?: return@launch
            val validLocation =
                currentUser.lastKnownLatitude != 0.0 && currentUser.lastKnownLongitude != 0.0
            if (!validLocation) {
                checkLocationFromApi(onReady)
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    onReady(currentUser.lastKnownLatitude to currentUser.lastKnownLongitude)
                }
            }
        }
    }

    /**
     * onReady runs only when the HTTP call succeeds and has a body; any other outcome shows a
     * toast instead, so callers must not rely on onReady being called.
     */
    private fun checkLocationFromApi(onReady: (Pair<Double, Double>) -> Unit) {
        ApiUtils.createApi()
            .getLocation(ExpertChatHelper.getLocationApiKey(context))
            .enqueue(object : Callback<IpLocation?> {
                override fun onResponse(
                    call: Call<IpLocation?>,
                    response: Response<IpLocation?>
                ) {
                    val locationResponse = response.body()
                    CoroutineScope(Dispatchers.Main).launch {
                        if (response.isSuccessful && locationResponse != null) {
                            onReady(locationResponse.lat to locationResponse.lon)
                        } else {
                            Toast.makeText(context, R.string.utils_error, Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                override fun onFailure(
                    call: Call<IpLocation?>, t: Throwable
                ) {
                    CoroutineScope(Dispatchers.Main).launch {
                        Toast.makeText(context, R.string.utils_error, Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }

    /**
     * onReady(true) means chat may be used, because enable holds the limiter's answer and is
     * inverted. With an allowed count of 5, a count of 4 gives true without asking the limiter,
     * while a count of 5 gives false when shouldLimit() is true. checkLimit = false always gives
     * true. With no user row, onReady is never called.
     */
    fun usageEnabled(checkLimit: Boolean = true, onReady: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val currentUser = loadUser() ?: return@launch

            var enable = false

            // Usage is only blocked once the chat limit is reached and the limiter applies
            if (checkLimit && currentUser.chatUsageCount >= ExpertChatHelper.getChatGptUsageCount(context)) {
                enable = UsageLimiter.getInstance(context).shouldLimit()
            }

            CoroutineScope(Dispatchers.Main).launch {
                onReady(!enable)
            }
        }
    }

    fun upsert(history: History, isChatUsage: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            upsertImp(history, isChatUsage)
        }
    }

    fun upsertUser(user: User) {
        CoroutineScope(Dispatchers.IO).launch {
            settingsDao.insertUser(user)
        }
    }

    /**
     * Expects a user row, a non-empty chat list (last() throws on empty), a prompts list that is
     * an ArrayList and at least one User-role prompt. The last user prompt is replaced with the
     * chat's sendingMessage before anything is stored. With no user row, nothing is saved.
     */
    private suspend fun upsertImp(history: History, isChatUsage: Boolean) {
        val currentUser = loadUser() ?: return

        val existingHistory = expertHistoryQueries.existsByChatId(history.chatId)

        val chat = history.chat.last()

        val lastUserPrompt = history.prompts.findLast { it.role == ChatRole.User }
        val lastUserIndex = history.prompts.indexOf(lastUserPrompt)
        val prompts = history.prompts as ArrayList<ChatMessage>
        prompts[lastUserIndex] = ChatMessage(role = ChatRole.User, content = chat.sendingMessage)

        // For a known chatId, the new chat entries are merged into the stored ones, and distinctBy
        // on incomingMessage keeps the first match, so a stored entry beats a new entry with the
        // same text. Only the last two incoming prompts are appended.
        if (existingHistory) {
            val currentHistory = expertHistoryQueries.getByChatId(history.chatId)
            (currentHistory.chat as ArrayList<Chat>).addAll(history.chat)
            currentHistory.chat = currentHistory.chat.distinctBy { it.incomingMessage }
            (currentHistory.prompts as ArrayList<ChatMessage>).addAll(prompts.takeLast(2))
            expertHistoryQueries.update(currentHistory)
        } else {
            // A new chat gets appendReadMore on its last entry only, and is then inserted with the
            // rewritten prompts.
            with(ExpertChatHelper) { chat.appendReadMore(context) }
            history.prompts = prompts
            expertHistoryQueries.insert(history)
        }
        // Only counted calls raise chatUsageCount, which is the value usageEnabled compares with
        // the allowed count.
        if (isChatUsage) {
            currentUser.chatUsageCount++
            currentUser.chatUsageCount = currentUser.chatUsageCount
            settingsDao.updateUser(currentUser)
        }
    }

    fun delete(history: History) {
        CoroutineScope(Dispatchers.IO).launch {
            expertHistoryQueries.delete(history)
        }
    }

    fun searchPlaces(
        query: String,
        box: BoundingBox?,
        success: (List<DestinationHistory>) -> Unit
    ) {
        // The box becomes "north,east,south,west"; with no box, null is passed to the query.
        val bbox =
            box?.run { "${latNorth},${lonEast},${latSouth},${lonWest}" }

        val apiService = ApiUtils.createApiForUrl(ApiKeys.NOMI)
        apiService.getSuggestions(query, bbox)
            .enqueue(object : Callback<List<DestinationHistory>> {
                override fun onResponse(
                    call: Call<List<DestinationHistory>>,
                    response: Response<List<DestinationHistory>>
                ) {
                    // success runs only on an HTTP success, with a null body treated as an empty
                    // list; errors and failures are only logged, so success is never called for
                    // them.
                    if (response.isSuccessful) {
                        // Use returned data, or fallback to an empty list (use `emptyList()`)
                        val data = response.body() ?: emptyList()
                        success(data)
                    } else {
                        Log.e("Offline_Maps", "onResponse: response is not successfull")
                    }
                }

                override fun onFailure(
                    call: Call<List<DestinationHistory>>, t: Throwable
                ) {
                    Log.e("Offline_Maps", "error : " + t.message)
                }
            })
    }

    suspend fun searchDestinations(query: String?) = destinationHistoryQueries.search(query)

    /**
     * A zoom level below the allowed level stops before any request: for example, zoom 12 with an
     * allowed level of 14 shows a toast and calls neither callback.
     */
    fun fetchPlaces(
        mapZoomLevel: Double,
        allowedZoomLevel: Double,
        overpassQuery: String,
        markerInfoReady: (Place) -> Unit,
        onError: (String) -> Unit
    ) {
        if (mapZoomLevel < allowedZoomLevel) {
            Toast.makeText(context, R.string.zoom_level_error, Toast.LENGTH_SHORT).show()
            Log.e("Offline_Maps_places", "mapZoomLevel < allowedZoomLevel")
            return
        }

        val apiService = ApiUtils.createApiForUrl(ApiKeys.GOOGA)
        val call = apiService.getPlaces(overpassQuery)
        call.enqueue(object : Callback<PlaceData?> {
            override fun onResponse(
                call: Call<PlaceData?>, response: Response<PlaceData?>
            ) {
                Log.d("Offline_Maps_places", "request Url : " + call.request().url)
                Log.d("Offline_Maps_places", "request : " + call.request())
                Log.d("Offline_Maps", "onResponse: response : " + response.code())
                Log.d("Offline_Maps", "onResponse: response.body : " + response.body().toString())
                // markerInfoReady is called once for each place, in response order; an empty or
                // missing list is reported through onError, the same as an HTTP error.
                if (response.isSuccessful) {
                    val places: List<Place>? = response.body()?.places
                    Log.d("Offline_Maps_places", "places.size : " + places?.size)
                    Log.d("Offline_Maps_places", "places : " + places)
                    if (places.isNullOrEmpty()) {
                        onError(context.getString(R.string.error_response_fail))
                        return
                    }
                    places.forEach {
                        markerInfoReady(it)
                    }
                } else {
                    onError(context.getString(R.string.error_response_fail))
                    Log.e("Offline_Maps_places", "error : " + response.code())
                }
            }

            override fun onFailure(
                call: Call<PlaceData?>, t: Throwable
            ) {
                // A network failure uses a different message from a failed or empty response, so
                // the UI can tell the two apart.
                onError(context.getString(R.string.error_place_failed))
                Log.e("Offline_Maps_places", "onResponse: " + t.message)
            }
        })
    }

    /**
     * With a null or empty query, every saved destination is returned. Otherwise the remote search
     * runs first, and saved matches are listed ahead of remote results.
     */
    fun suggestions(query: String? = null, box: BoundingBox? = null, success: (List<DestinationHistory>) -> Unit) {
        if (query.isNullOrEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                val list = allDestinations()
                CoroutineScope(Dispatchers.Main).launch {
                    success(list)
                }
            }
        } else {
            // This block runs only if searchPlaces calls success, so when the remote search fails,
            // the saved matches are not delivered either.
            searchPlaces(query, box) {
                CoroutineScope(Dispatchers.IO).launch {
                    val list = arrayListOf<DestinationHistory>().apply {
                        addAll(searchDestinations(query))
                        addAll(it)
                    }

                    CoroutineScope(Dispatchers.Main).launch {
                        // Deduplicates by exact (lat, lon), keeping the first, so a saved
                        // destination beats a remote result with the same coordinates.
                        success(list.distinctBy { destination -> destination.lat to destination.lon })
                    }
                }
            }
        }
    }

    /**
     * Appends with no duplicate check, and relies on downloads being an ArrayList.
     */
    fun updateUserDownloadList(map: Maps) {
        CoroutineScope(Dispatchers.IO).launch {
            val currentUser = loadUser()?: return@launch
            (currentUser.downloads as ArrayList<Maps>).add(map)
            settingsDao.updateUser(currentUser)
        }
    }

    fun deleteMapsFromHistory(deleteList: List<Maps>) {
        CoroutineScope(Dispatchers.IO).launch {
            val currentUser = loadUser() ?: return@launch
            deleteList.forEach {
                // Each entry is matched by city and address, and only the first match is removed;
                // when nothing matches, remove(null) leaves the list unchanged.
                val found = currentUser.downloads.find { map -> map.city == it.city && map.address == it.address }
                (currentUser.downloads as ArrayList<Maps>).remove(found)
            }
            settingsDao.updateUser(currentUser)
        }
    }

    fun deleteCountryFromHistory(
        deleteList: List<CountryData>
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val currentUser = loadUser() ?: return@launch
            // Every downloaded map of each selected country is removed.
            deleteList.forEach { countryData ->
                (currentUser.downloads as ArrayList<Maps>).removeAll { it.country == countryData.countryName }
            }
            // All removals are written back in a single update after the loop.
            settingsDao.updateUser(currentUser)
        }
    }

    /**
     * Each of these setters loads the row, changes one field and writes the whole row back; with
     * no user row the change is silently dropped.
     */
    fun updateMeasureSetting(measurement: User.DistanceUnit) {
        CoroutineScope(Dispatchers.IO).launch {
            val currentUser = loadUser() ?: return@launch
            currentUser.measurement = measurement
            settingsDao.updateUser(currentUser)
        }
    }

    fun updateZoomSetting(enabled: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            val currentUser = loadUser() ?: return@launch
            currentUser.zoomButtonsEnabled = enabled
            settingsDao.updateUser(currentUser)
        }
    }

    fun updateCompassSetting(enabled: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            val currentUser = loadUser() ?: return@launch
            currentUser.compassCalibrationEnabled = enabled
            settingsDao.updateUser(currentUser)
        }
    }

    /**
     * Unlike the other setters, this creates the user row when it is missing. Nothing is stored
     * until fetchLocationInfo calls back, and country or city fall back to the unknown string when
     * absent.
     */
    fun updateUserFinalLocation(lat: Double, lon: Double) {
        MapHelper.fetchLocationInfo(
            context,
            lat, lon
        ) { locationInfo ->
            CoroutineScope(Dispatchers.IO).launch {
                val currentUser = loadUser()
                Log.d("XXXXX","updateUserFinalLocation: "+currentUser)
                if (currentUser == null) {
                    settingsDao.insertUser(User().apply {
                        this.lastKnownLatitude = lat
                        this.lastKnownLongitude = lon
                        this.displayCountry = locationInfo.country ?: context.getString(R.string.unknown)
                        this.displayCity =
                            (locationInfo.city ?: context.getString(R.string.unknown))
                    })
                } else {
                    currentUser.lastKnownLatitude = lat
                    currentUser.lastKnownLongitude = lon
                    currentUser.displayCountry = locationInfo.country ?: context.getString(R.string.unknown)
                    currentUser.displayCity =
                        (locationInfo.city ?: context.getString(R.string.unknown))
                    settingsDao.updateUser(currentUser)
                }
            }
        }
    }
}
