/*
 * Backs the search dialog by sending text queries to the PlaceRepository instance for the
 * application context.
 */
package app.search

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.norvedex.radar.navigation.android2023.helper.PlaceRepository
import com.norvedex.radar.navigation.android2023.model.DestinationHistory

class SearchViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Fetched on first use, so no repository is looked up until the first search.
     */
    private val helper by lazy { PlaceRepository.getInstance(app.applicationContext) }

    /**
     * Passes the query straight to the repository, which calls success with the list of
     * suggestions.
     */
    fun searchSuggestions(query: String, success: (List<DestinationHistory>) -> Unit) {
        helper.suggestions(query, success = success)
    }
}
