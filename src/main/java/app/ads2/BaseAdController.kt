/*
 * Shared base for ad controllers. It holds one activity, forwards pause and resume of any activity
 * in the app to overridable hooks, and stops listening once the held activity is destroyed. Remote
 * config decides whether an ad is on and which unit id to use, with test ids in debuggable builds.
 * It also builds grey placeholder layouts sized per ad type and logs clamped elapsed time to
 * Firebase Analytics.
 */
package app.ads2

import android.app.Activity
import android.app.Application
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.norvedex.radar.navigation.android2023.R
import config.RemoteConfig
import model.AdType
import utils.ActivityStateChecker
import app.util.Logger
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

abstract class BaseAdController(activity: Activity) {
    /**
     * The setter is private, so only setActivity changes it, and that also moves the lifecycle
     * registration.
     */
    protected var activity: Activity = activity
        private set

    private val isDebug = ActivityStateChecker.isDebuggable(activity)
    protected val isDebugMode
        get() = isDebug

    protected val tagPrefix = "ADKIT_"

    protected val remoteConfig = RemoteConfig.getInstance(activity)

    private var startTime = System.currentTimeMillis()

    /**
     * Registered on the application, so it sees every activity; only the destroy event is filtered
     * to the held one.
     */
    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(currentActivity: Activity) {
            onAnyActivityPaused(currentActivity)
        }

        override fun onActivityResumed(currentActivity: Activity) {
            onAnyActivityResumed(currentActivity)
        }

        override fun onActivityStarted(activity: Activity) = Unit
        override fun onActivityDestroyed(currentActivity: Activity) {
            if (ActivityStateChecker.isActivitySame(this@BaseAdController.activity, currentActivity)) {
                onHeldActivityDestroyed(currentActivity)
                // After the held activity is destroyed, no hook runs again until setActivity
                // registers the callbacks anew.
                this@BaseAdController.activity.application.unregisterActivityLifecycleCallbacks(this)
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        override fun onActivityStopped(activity: Activity) = Unit
    }

    init {
        this.activity.application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        this.activity.application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        // In debug builds the override module must mark the string resource as overridden
        if (isDebug && this.activity.getString(R.string.abc_overrided) != "true") {
            throw IllegalAccessError("Where is the override-xx module?")
        }
    }

    protected open fun onAnyActivityPaused(currentActivity: Activity) = Unit

    protected open fun onAnyActivityResumed(currentActivity: Activity) = Unit

    protected open fun onHeldActivityDestroyed(currentActivity: Activity) = Unit

    protected open fun getPlaceholderLayoutId() : Int? = null
    private fun addPlaceholder(layout: LinearLayout) {
        val placeholderType = remoteConfig.getString("placeholder_type")
        // An empty or "none" placeholder_type adds nothing, so only the layout's background color
        // shows.
        if (placeholderType.isEmpty() || placeholderType == "none") return
        val container = ShimmerPlaceholderView(activity).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        val layoutId = getPlaceholderLayoutId()
        when {
            // Fill is also used when the subclass gives no layout id, so "layout" without an id
            // falls back to an empty full-size TextView.
            placeholderType == "fill" || layoutId == null -> {
                val view = TextView(activity).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
                container.addView(view)
            }
            // With "layout" and an id, the subclass layout is inflated into the shimmer container;
            // any other value returns before the container is added.
            placeholderType == "layout" -> {
                val view = LayoutInflater.from(activity).inflate(
                    layoutId, container, false
                )
                container.addView(view)
            }
            else -> return
        }
        layout.addView(container)
    }

    // Placeholder height in dp for each ad type
    private fun getAdHeight(adType: AdType, isExpert: Boolean): Float = when (adType) {
        // Example: a 1920 px tall display at density 2.625 is 731 dp, above 720, so a banner gets
        // 90 dp; 720 dp or less gets 50.
        AdType.BANNER -> if (getScreenHeightDp() > 720) {
            90f
        } else {
            50f
        }

        AdType.NATIVE_BANNER -> if (isExpert) {
            91f
        } else {
            84f
        }

        AdType.NATIVE_BANNER_LARGE -> if (isExpert) {
            126f
        } else {
            120f
        }

        AdType.NATIVE_LARGE -> if (isExpert) {
            195f
        } else {
            190f
        }

        // A third of the screen height with integer division: 731 dp gives 243 dp.
        AdType.NATIVE_XL -> (getScreenHeightDp() / 3).toFloat()
    }

    /**
     * Uses system display metrics rather than the activity's, rounding pixels divided by density
     * to the nearest whole dp.
     */
    private fun getScreenHeightDp(): Int = with(Resources.getSystem().displayMetrics) {
        (heightPixels / density).roundToInt()
    }

    protected fun isAdEnabled(
        enableKey: String?, tag: String,
    ): Boolean {
        // A missing key counts as enabled, with a warning, so such ads still load.
        if (enableKey == null) {
            Logger.warn(
                ActivityStateChecker.LogMessage.NULL_ENABLE_KEY.message,
                tag
            )
            return true
        }
        // Both the per-ad flag and the global ads switch must be true.
        return remoteConfig.getBoolean(enableKey).and(remoteConfig.isAdsEnabled()).also {
            Logger.debug("enabled $it", tag)
        }
    }

    protected fun getAdUnitId(
        idKey: String?,
        testId: String,
        tag: String,
    ): String {
        // Without a key the test id is returned; otherwise debuggable builds always get the test
        // id and other builds get the remote value.
        if (idKey == null) {
            Logger.warn(
                ActivityStateChecker.LogMessage.NULL_ID_KEY.message,
                tag
            )
            return testId
        }
        val adId = remoteConfig.getString(idKey)
        val id = if (isDebug) testId else adId
        Logger.debug(
            if (id == testId) "loaded ad with test Id!"
            else "loaded ad with real id !", tag
        )
        return id
    }

    protected fun isFeatureOn(enabledKey: String): Boolean {
        // Only the value's source is compared, not the value itself, so a key set to false still
        // counts as on when its source is 2.
        return remoteConfig.getValue(enabledKey).source == 2
    }

    protected fun setActivity(activity: Activity) {
        // Same activity: nothing changes. Otherwise the callbacks move from the old activity's
        // application to the new one's.
        if (ActivityStateChecker.isActivitySame(this.activity, activity)) return
        this.activity.application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        this.activity = activity
        activity.application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    // Logs the time since start, clamped to 0..2 minutes, and returns it
    protected fun reportElapsed(tag: String): Long {
        // Example: 150000 ms since start clamps to 120000, and a negative span from a later start
        // time becomes 0.
        val diff = (System.currentTimeMillis() - startTime).run {
            val maxElapsed = TimeUnit.MINUTES.toMillis(2)
            if (this >= maxElapsed) maxElapsed else if (this < 0) 0L else this
        }
        // The tag is the analytics event name, with the clamped time under the key time2.
        Firebase.analytics
            .logEvent(tag, bundleOf("time2" to diff))
        return diff
    }
    protected fun createPlaceholder(adType: AdType, isExpert: Boolean): LinearLayout {
        return LinearLayout(activity).apply {
            orientation = LinearLayout.HORIZONTAL
            setBackgroundColor(
                ContextCompat.getColor(activity, R.color.byleab_placeholder_solid_color)
            )
            gravity = Gravity.CENTER
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ActivityStateChecker.dpToPx(activity, getAdHeight(adType, isExpert))
            )
            removeAllViews()
            addPlaceholder(this)
        }
    }
    /**
     * Lets subclasses reset the point from which reportElapsed measures.
     */
    protected fun setStartTime(time: Long) {
        startTime = time
    }

    companion object
}
