/*
 * Navigation actions from the travel expert screen. The one action here goes to the history screen
 * and carries no arguments, and the private constructor leaves only the static factory.
 */
package chat;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvedex.radar.navigation.android2023.R;

public class TravelExpertFragmentDirections {
    private TravelExpertFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionTravelExpertFragmentToHistoryFragment() {
        return new ActionOnlyNavDirections(R.id.action_travelExpertFragment_to_historyFragment);
    }
}
