/*
 * Builds the navigation request from the download screen to the address screen, which needs a
 * title. The only way in is actionDownloadFragmentToAddressFragment, which passes the title to a
 * constructor that rejects null, so every instance holds a non-null title in its private map.
 * getArguments copies that title into a fresh Bundle for the navigation controller, and equality
 * and hashing depend on the title and the action id.
 */
package com.norvedex.radar.navigation.android2023.ui.downloaded;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.norvedex.radar.navigation.android2023.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class DownloadFragmentDirections {
    @NonNull
    public static ActionDownloadFragmentToAddressFragment actionDownloadFragmentToAddressFragment(@NonNull String title) {
        return new ActionDownloadFragmentToAddressFragment(title);
    }

    public static class ActionDownloadFragmentToAddressFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * The annotated contract is checked at run time: a null title fails fast with
         * IllegalArgumentException instead of producing a request without a title.
         */
        private ActionDownloadFragmentToAddressFragment(@NonNull String title) {
            if (title != null) {
                this.arguments.put("title", title);
                return;
            }
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // This test is always true, since the constructor is the only writer and always stores
            // the key.
            if (this.arguments.containsKey("title")) {
                __outBundle.putString("title", (String) this.arguments.get("title"));
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_downloadFragment_to_addressFragment;
        }

        @NonNull
        public String getTitle() {
            return (String) this.arguments.get("title");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionDownloadFragmentToAddressFragment that = (ActionDownloadFragmentToAddressFragment) object;
            if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null) {
                if (!getTitle().equals(that.getTitle())) {
                    return false;
                }
            } else if (that.getTitle() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // For the title "A" (hash 65): (65 + 31) * 31 = 2976, to which the action id is added.
            int hashCode = ((getTitle() != null ? getTitle().hashCode() : 0) + 31) * 31;
            return hashCode + getActionId();
        }

        @Override
        public String toString() {
            return "ActionDownloadFragmentToAddressFragment(actionId=" + getActionId() + "){title=" + getTitle() + "}";
        }
    }
}
