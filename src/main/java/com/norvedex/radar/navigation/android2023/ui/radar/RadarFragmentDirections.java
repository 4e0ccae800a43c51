package com.norvedex.radar.navigation.android2023.ui.radar;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvedex.radar.navigation.android2023.R;

/** Actions leaving the radar destination; the expert screen opens with no chat id (a new chat). */
public class RadarFragmentDirections {
    @NonNull
    public static NavDirections actionRadarFragmentToTravelExpertFragment() {
        return new ActionOnlyNavDirections(R.id.action_radarFragment_to_travelExpertFragment);
    }
}
