/*
 * Creates the navigation requests for the three actions that leave the home screen: to the
 * downloaded list, to the place categories, and to the travel expert. Each factory returns a new
 * object whose action id the navigation controller resolves against the nav graph resource ids.
 * The travel expert action has its own class so it can supply a chatId argument, though nothing
 * here sets one.
 */
package com.norvedex.radar.navigation.android2023.ui.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvedex.radar.navigation.android2023.R;

import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Actions leaving the home destination. The two without arguments use ActionOnlyNavDirections, which
 * carries only the action id.
 */
public class HomeFragmentDirections {
    @NonNull
    public static NavDirections actionNavigationHomeToDownlaodedFragment() {
        // The id name is spelled as declared in the nav graph and must match that resource name exactly.
        return new ActionOnlyNavDirections(R.id.action_navigation_home_to_downlaodedFragment);
    }

    @NonNull
    public static NavDirections actionNavigationHomeToPlaceCategoryFragment() {
        // ActionOnlyNavDirections reports an empty argument bundle, so the place category screen
        // receives no arguments from here.
        return new ActionOnlyNavDirections(R.id.action_navigation_home_to_placeCategoryFragment);
    }

    @NonNull
    public static ActionNavigationHomeToTravelExpertFragment actionNavigationHomeToTravelExpertFragment() {
        return new ActionNavigationHomeToTravelExpertFragment();
    }

    /**
     * No setter exists and the constructor is private, so the map stays empty for the life of
     * every instance.
     */
    public static class ActionNavigationHomeToTravelExpertFragment implements NavDirections {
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
                // This branch is always reached, so the destination gets chatId as an explicit
                // null.
                __outBundle.putString("chatId", null);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_navigation_home_to_travelExpertFragment;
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
            // Both maps are always empty, so these checks pass and any two instances compare equal
            // by action id alone.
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
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // With chatId always null this is (0 + 31) * 31 = 961 plus the action id, the same for
            // every instance.
            int hashCode = ((getChatId() != null ? getChatId().hashCode() : 0) + 31) * 31;
            return hashCode + getActionId();
        }

        @Override
        public String toString() {
            return "ActionNavigationHomeToTravelExpertFragment(actionId=" + getActionId() + "){chatId=" + getChatId() + "}";
        }
    }
}
