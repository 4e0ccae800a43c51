/*
 * Opens two separate Room databases of the same class, and each is built lazily as a process-wide
 * singleton. radar_points is first filled from the radar.db asset, while offline_user starts empty
 * and gets a default User when its file is created. Both drop their data on a schema change that
 * has no migration. Callers pick the file by the getter they use, and the four DAO properties then
 * query that file.
 */
package com.norvedex.radar.navigation.android2023.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.norvedex.radar.navigation.android2023.helper.PlaceRepository
import com.norvedex.radar.navigation.android2023.model.User
import app.storage.DestinationHistoryQueries
import app.storage.ExpertHistoryQueries
import app.storage.RadarQueries
import storage.SettingsQueries

abstract class UserDB : RoomDatabase() {
  companion object {

    /**
     * Volatile so that a thread reading the field outside the lock sees an instance written by
     * another thread.
     */
    @Volatile
    private var offlineUserDbInstance: UserDB? = null

    @Volatile
    private var radarDbInstance: UserDB? = null

    /**
     * Room calls onCreate only when the database file is first created, not each time it is
     * opened.
     */
    private class DefaultUserCallback(private val context: Context) : RoomDatabase.Callback() {
      override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
        // add a default user
        PlaceRepository.getInstance(context).upsertUser(User())
      }
    }

    fun getRadarDb(context: Context): UserDB {
      // Both getters lock on the same companion object and look at the field again inside it. The
      // built instance is cached in its volatile field and returned on later calls.
      return radarDbInstance ?: synchronized(this) {
        // synchronized is inline, so this return leaves getRadarDb at once with the cached
        // instance.
        radarDbInstance?.let { return it }
        val instance = Room.databaseBuilder(context.applicationContext, UserDB::class.java, "radar_points").fallbackToDestructiveMigration().createFromAsset("radar.db").build()
        this.radarDbInstance = instance
        instance
      }
    }

    fun getOfflineUserDb(context: Context): UserDB {
      return offlineUserDbInstance ?: synchronized(this) {
        offlineUserDbInstance?.let { return it }
        val instance = Room.databaseBuilder(context.applicationContext, UserDB::class.java, "offline_user").addCallback(DefaultUserCallback(context)).fallbackToDestructiveMigration().build()
        this.offlineUserDbInstance = instance
        instance
      }
    }
  }

  abstract val settingsDao: SettingsQueries

  abstract val expertHistoryDao: ExpertHistoryQueries

  abstract val destinationHistoryDao: DestinationHistoryQueries

  abstract val radarDao: RadarQueries
}
