/*
 * Stores destinations, several per insert, and reads them back either by a search query or all at
 * once.
 */
package app.storage;

import com.norvedex.radar.navigation.android2023.model.DestinationHistory;

import java.util.List;

public interface DestinationHistoryQueries {
  void insert(DestinationHistory... destinationHistory);

  List<DestinationHistory> search(String query);

  List<DestinationHistory> getAll();
}
