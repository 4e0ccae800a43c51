/*
 * Reads once, observes, inserts and updates the stored User; SettingsDao_Impl implements these.
 */
package storage;

import androidx.lifecycle.LiveData;

import com.norvedex.radar.navigation.android2023.model.User;

public interface SettingsQueries {
  LiveData<User> userLiveData();

  User getUser();

  void insertUser(User user);

  void updateUser(User user);
}
