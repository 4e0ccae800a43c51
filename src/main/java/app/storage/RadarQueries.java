/*
 * Reads the radars near a coordinate as LiveData, so observers receive updates.
 */
package app.storage;

import androidx.lifecycle.LiveData;

import com.norvedex.radar.navigation.android2023.model.Radar;

import java.util.List;

public interface RadarQueries {
  LiveData<List<Radar>> getNearestRadars(double lat, double lng);
}
