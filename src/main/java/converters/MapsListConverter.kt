package converters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norvedex.radar.navigation.android2023.model.Maps

/** user_data.downloads as JSON text; reads give an ArrayList, which PlaceRepository edits in place. */
class MapsListConverter {
    private val gson = Gson()

    fun fromMapsList(list: List<Maps>): String = gson.toJson(list)

    fun toMapsList(json: String?): ArrayList<Maps> =
        json?.let { gson.fromJson<ArrayList<Maps>>(it, object : TypeToken<ArrayList<Maps>>() {}.type) } ?: ArrayList()
}
