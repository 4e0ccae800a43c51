/*
 * Builds the navigation request from the place category screen back to home, optionally carrying a
 * chosen SubCategory. actionToNavigationHome gives an empty instance, and setSubCategory may store
 * a value or null. getArguments then turns the map into a fresh Bundle holding latitude, longitude
 * and subCategory entries for the home destination. These are the same three keys the address
 * screen's action to home supplies.
 */
package com.norvedex.radar.navigation.android2023.ui.home.places;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvedex.radar.navigation.android2023.R;
import com.norvedex.radar.navigation.android2023.model.SubCategory;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class PlaceCategoryFragmentDirections {
    @NonNull
    public static ActionPlaceCategoryFragmentToNavigationHome actionToNavigationHome() {
        return new ActionPlaceCategoryFragmentToNavigationHome();
    }

    /**
     * Only setSubCategory writes to the map, so getArguments and the getters always give latitude
     * and longitude as 0.0f.
     */
    public static class ActionPlaceCategoryFragmentToNavigationHome implements NavDirections {
        /**
         * The map holds at most one key, subCategory, because setSubCategory is its only writer.
         */
        private final HashMap arguments = new HashMap();

        private ActionPlaceCategoryFragmentToNavigationHome() {
        }

        @NonNull
        public ActionPlaceCategoryFragmentToNavigationHome setSubCategory(@Nullable SubCategory subCategory) {
            // Null is stored as a present key. Chaining returns this same object, so repeated
            // calls overwrite the earlier value.
            this.arguments.put("subCategory", subCategory);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("latitude")) {
                __outBundle.putFloat("latitude", (Float) this.arguments.get("latitude"));
            } else {
                __outBundle.putFloat("latitude", 0.0f);
            }
            if (this.arguments.containsKey("longitude")) {
                __outBundle.putFloat("longitude", (Float) this.arguments.get("longitude"));
            } else {
                __outBundle.putFloat("longitude", 0.0f);
            }
            if (this.arguments.containsKey("subCategory")) {
                // The map only ever receives SubCategory values or null from setSubCategory, so
                // this cast cannot fail.
                SubCategory subCategory = (SubCategory) this.arguments.get("subCategory");
                // A null value or a Parcelable type goes in as Parcelable, otherwise Serializable is required
                if (Parcelable.class.isAssignableFrom(SubCategory.class) || subCategory == null) {
                    // Class.cast(null) returns null without throwing, so a subCategory set to null
                    // lands in the bundle as a null Parcelable entry.
                    __outBundle.putParcelable("subCategory", Parcelable.class.cast(subCategory));
                } else if (Serializable.class.isAssignableFrom(SubCategory.class)) {
                    __outBundle.putSerializable("subCategory", Serializable.class.cast(subCategory));
                } else {
                    // This failure surfaces only when the arguments are built, not when
                    // setSubCategory is called.
                    throw new UnsupportedOperationException(SubCategory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // When setSubCategory was never called, the key is still written with a null
                // value, so the destination always finds subCategory.
                __outBundle.putSerializable("subCategory", null);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_placeCategoryFragment_to_navigation_home;
        }

        public float getLatitude() {
            return this.arguments.containsKey("latitude") ? (Float) this.arguments.get("latitude") : 0.0f;
        }

        public float getLongitude() {
            return this.arguments.containsKey("longitude") ? (Float) this.arguments.get("longitude") : 0.0f;
        }

        @Nullable
        public SubCategory getSubCategory() {
            return (SubCategory) this.arguments.get("subCategory");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionPlaceCategoryFragmentToNavigationHome that = (ActionPlaceCategoryFragmentToNavigationHome) object;
            // The latitude and longitude tests always pass here. Equality is left to whether
            // subCategory was set and, below, to SubCategory.equals.
            if (this.arguments.containsKey("latitude") != that.arguments.containsKey("latitude") || Float.compare(that.getLatitude(), getLatitude()) != 0 || this.arguments.containsKey("longitude") != that.arguments.containsKey("longitude") || Float.compare(that.getLongitude(), getLongitude()) != 0 || this.arguments.containsKey("subCategory") != that.arguments.containsKey("subCategory")) {
                return false;
            }
            if (getSubCategory() != null) {
                if (!getSubCategory().equals(that.getSubCategory())) {
                    return false;
                }
            } else if (that.getSubCategory() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Worked example: with the coordinates fixed at 0.0f and subCategory null, the inner
            // value is ((0 + 31) * 31 + 0) * 31 + 0 = 29791, and the result is 29791 * 31 = 923521
            // plus the action id.
            int hashCode = ((((Float.floatToIntBits(getLatitude()) + 31) * 31) + Float.floatToIntBits(getLongitude())) * 31) + (getSubCategory() != null ? getSubCategory().hashCode() : 0);
            return (hashCode * 31) + getActionId();
        }

        @Override
        public String toString() {
            // Prints the action id, then latitude=0.0 and longitude=0.0 in every case, then
            // subCategory through its own toString or as null.
            return "ActionPlaceCategoryFragmentToNavigationHome(actionId=" + getActionId() + "){latitude=" + getLatitude() + ", longitude=" + getLongitude() + ", subCategory=" + getSubCategory() + "}";
        }
    }
}
