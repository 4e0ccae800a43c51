/*
 * Builds the navigation request that leads from the address screen to the home destination. A
 * caller gets an instance from actionToNavigationHome, may chain setLatitude and setLongitude onto
 * it, and hands it to the navigation controller, which reads getActionId and getArguments.
 * Arguments live in a private map until getArguments copies them into a fresh Bundle, filling in
 * defaults for anything not set. equals, hashCode and toString read the same map through the
 * getters.
 */
package com.norvedex.radar.navigation.android2023.ui.downloaded;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvedex.radar.navigation.android2023.R;
import com.norvedex.radar.navigation.android2023.model.SubCategory;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class AddressFragmentDirections {
    @NonNull
    public static ActionAddressFragmentToNavigationHome actionToNavigationHome() {
        return new ActionAddressFragmentToNavigationHome();
    }

    /**
     * The map is keyed by the argument names the destination reads. Only setLatitude and
     * setLongitude write to it, so the subCategory key is never present.
     */
    public static class ActionAddressFragmentToNavigationHome implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionAddressFragmentToNavigationHome() {
        }

        @NonNull
        public ActionAddressFragmentToNavigationHome setLatitude(float latitude) {
            // The float is autoboxed to Float, and getArguments and the getters cast it back to
            // Float when reading.
            this.arguments.put("latitude", latitude);
            return this;
        }

        @NonNull
        public ActionAddressFragmentToNavigationHome setLongitude(float longitude) {
            this.arguments.put("longitude", longitude);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // A new Bundle is built on every call, so later edits to a returned bundle do not
            // touch this object's map.
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("latitude")) {
                __outBundle.putFloat("latitude", (Float) this.arguments.get("latitude"));
            } else {
                // An unset coordinate goes into the bundle as 0.0f, so the destination always
                // finds both float keys.
                __outBundle.putFloat("latitude", 0.0f);
            }
            if (this.arguments.containsKey("longitude")) {
                __outBundle.putFloat("longitude", (Float) this.arguments.get("longitude"));
            } else {
                __outBundle.putFloat("longitude", 0.0f);
            }
            if (this.arguments.containsKey("subCategory")) {
                // No setter in this class writes subCategory, so this branch is never taken. Which
                // of the Parcelable or Serializable paths would apply depends on what SubCategory
                // implements.
                SubCategory subCategory = (SubCategory) this.arguments.get("subCategory");
                // A null value or a Parcelable type goes in as Parcelable, otherwise Serializable is required
                if (Parcelable.class.isAssignableFrom(SubCategory.class) || subCategory == null) {
                    __outBundle.putParcelable("subCategory", Parcelable.class.cast(subCategory));
                } else if (Serializable.class.isAssignableFrom(SubCategory.class)) {
                    __outBundle.putSerializable("subCategory", Serializable.class.cast(subCategory));
                } else {
                    throw new UnsupportedOperationException(SubCategory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // This branch is reached on every call here, giving the destination an explicit
                // null under subCategory.
                __outBundle.putSerializable("subCategory", null);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_addressFragment_to_navigation_home;
        }

        public float getLatitude() {
            return (Float) this.arguments.get("latitude");
        }

        public float getLongitude() {
            return (Float) this.arguments.get("longitude");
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
            ActionAddressFragmentToNavigationHome that = (ActionAddressFragmentToNavigationHome) object;
            // Each argument must be present in both objects or in neither. Values are compared
            // with Float.compare, so NaN equals NaN while 0.0f and -0.0f differ.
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
            // Worked example: latitude and longitude both 0.0f and no subCategory give ((0 + 31) *
            // 31 + 0) * 31 + 0 = 29791, then 29791 * 31 = 923521 plus the action id. The int
            // arithmetic wraps silently for large bit patterns.
            int hashCode = ((((Float.floatToIntBits(getLatitude()) + 31) * 31) + Float.floatToIntBits(getLongitude())) * 31) + (getSubCategory() != null ? getSubCategory().hashCode() : 0);
            return (hashCode * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionAddressFragmentToNavigationHome(actionId=" + getActionId() + "){latitude=" + getLatitude() + ", longitude=" + getLongitude() + ", subCategory=" + getSubCategory() + "}";
        }
    }
}
