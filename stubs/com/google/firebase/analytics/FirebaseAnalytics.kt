// Stand-in for Firebase Analytics (not served): logEvent goes to the analytics stand-in.
package com.google.firebase.analytics

import android.os.Bundle
import com.google.firebase.Firebase

class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) = analytics.AnalyticsProvider.log(name, params)

    companion object {
        internal val instance = FirebaseAnalytics()
    }
}

val Firebase.analytics: FirebaseAnalytics get() = FirebaseAnalytics.instance
