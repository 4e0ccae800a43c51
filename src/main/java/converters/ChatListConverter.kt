package converters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norvedex.radar.navigation.android2023.model.Chat

/** expert_history.chat as JSON text; reads give an ArrayList, which PlaceRepository edits in place. */
class ChatListConverter {
    private val gson = Gson()

    fun fromChatList(list: List<Chat>): String = gson.toJson(list)

    fun toChatList(json: String?): ArrayList<Chat> =
        json?.let { gson.fromJson<ArrayList<Chat>>(it, object : TypeToken<ArrayList<Chat>>() {}.type) } ?: ArrayList()
}
