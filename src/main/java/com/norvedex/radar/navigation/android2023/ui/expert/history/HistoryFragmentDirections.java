/*
 * Builds the navigation request from the history screen to the travel expert screen, carrying an
 * optional chat id. actionToTravelExpertFragment returns an empty instance, and setChatId may then
 * store a string or null. getArguments always puts a chatId string entry into a fresh Bundle, null
 * when none was set, so the destination sees the key either way.
 */
package com.norvedex.radar.navigation.android2023.ui.expert.history;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvedex.radar.navigation.android2023.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class HistoryFragmentDirections {
    @NonNull
    public static ActionHistoryFragmentToTravelExpertFragment actionToTravelExpertFragment() {
        return new ActionHistoryFragmentToTravelExpertFragment();
    }

    public static class ActionHistoryFragmentToTravelExpertFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionHistoryFragmentToTravelExpertFragment() {
        }

        @NonNull
        public ActionHistoryFragmentToTravelExpertFragment setChatId(@Nullable String chatId) {
            // Storing null still adds the key, which matters to equals even though the bundle
            // looks the same as when the chat id was never set.
            this.arguments.put("chatId", chatId);
            return this;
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
            return R.id.action_historyFragment_to_travelExpertFragment;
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
            ActionHistoryFragmentToTravelExpertFragment that = (ActionHistoryFragmentToTravelExpertFragment) object;
            // An instance given setChatId(null) and one never given a chat id are unequal here,
            // although both produce identical bundles.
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
            // Set-to-null and unset both hash as (0 + 31) * 31 = 961 plus the action id. Equal
            // hashes for unequal objects are allowed.
            int hashCode = ((getChatId() != null ? getChatId().hashCode() : 0) + 31) * 31;
            return hashCode + getActionId();
        }

        @Override
        public String toString() {
            return "ActionHistoryFragmentToTravelExpertFragment(actionId=" + getActionId() + "){chatId=" + getChatId() + "}";
        }
    }
}
