package com.norvedex.radar.navigation.android2023.ui.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvedex.radar.navigation.android2023.R.ViewIds;

import java.util.HashMap;

import navigation.ActionOnlyDirections;
import navigation.NavigationDirections;

/**
 * Actions leaving the home destination. The two without arguments use ActionOnlyDirections, which
 * carries only the action id.
 */
public class HomeFragmentDirections {
    @NonNull
    public static NavigationDirections actionToDownloadedFragment() {
        // The id name is spelled as declared in ViewIds and must match that resource name exactly.
        return new ActionOnlyDirections(ViewIds.action_navigation_home_to_downlaodedFragment);
    }

    @NonNull
    public static NavigationDirections actionToPlaceCategoryFragment() {
        return new ActionOnlyDirections(ViewIds.action_navigation_home_to_placeCategoryFragment);
    }

    @NonNull
    public static ActionNavigationHomeToTravelExpertFragment actionToTravelExpertFragment() {
        return new ActionNavigationHomeToTravelExpertFragment();
    }

    /**
     * Nothing in this class stores a chat id, so getArguments always puts null under "chatId" and
     * getChatId always returns null.
     */
    public static class ActionNavigationHomeToTravelExpertFragment implements NavigationDirections {
        private final HashMap arguments = new HashMap();

        private ActionNavigationHomeToTravelExpertFragment() {
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("chatId")) {
                __outBundle.putString("chatId", (String) this.arguments.get("chatId"));
            } else {
                __outBundle.putString("chatId", null);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return ViewIds.action_navigation_home_to_travelExpertFragment;
        }

        @Nullable
        public String getChatId() {
            return (String) this.arguments.get("chatId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionNavigationHomeToTravelExpertFragment that = (ActionNavigationHomeToTravelExpertFragment) object;
            if (this.arguments.containsKey("chatId") != that.arguments.containsKey("chatId")) {
                return false;
            }
            if (getChatId() != null) {
                if (!getChatId().equals(that.getChatId())) {
                    return false;
                }
            } else if (that.getChatId() != null) {
                return false;
            }
            // With the chat id always absent, equality comes down to the class and the action id.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Example: the chat id is always null here, so the hash is (0 + 31) * 31 = 961 plus
            // the action id.
            int hashCode = ((getChatId() != null ? getChatId().hashCode() : 0) + 31) * 31;
            return hashCode + getActionId();
        }

        @Override
        public String toString() {
            return "ActionNavigationHomeToTravelExpertFragment(actionId=" + getActionId() + "){chatId=" + getChatId() + "}";
        }
    }
}
