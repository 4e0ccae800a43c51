/*
 * Stores expert chat histories keyed by chat id. LiveData reads follow changes, while plain reads
 * serve a single lookup or an existence check.
 */
package app.storage;

import androidx.lifecycle.LiveData;

import com.norvedex.radar.navigation.android2023.model.History;

import java.util.List;

public interface ExpertHistoryQueries {
  void insert(History history);

  LiveData<History> observeByChatId(String chatId);

  LiveData<List<History>> observeAll();

  History getByChatId(String chatId);

  boolean existsByChatId(String chatId);

  void delete(History history);

  void update(History history);
}
