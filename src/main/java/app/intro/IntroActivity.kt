/*
 * Runs the start-up sequence of an intro screen and then hands off to the next activity, with
 * subclasses supplying the views, permission step, consent step and ads. onCreate builds
 * nextIntent from createNextIntent plus the launching intent's extras, then starts continueApp
 * either directly or once the remote config connection reports success. continueApp passes control
 * through a chain of runnables: requestPermissionThen, then initAdmostThenPost on the UI thread,
 * then initAdsAndAskConsent, then runWithConsent, and finally askContent. askContent decides
 * whether to launch nextIntent directly or go through startNormally, which may show an open ad
 * first. SessionHolder is filled during this chain and cleared in onStop.
 */
package app.intro

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.ads.OpenAdHelper
import app.analytics.AnalyticsProvider
import app.common.AppUtils
import app.common.HandlerProvider
import app.core.AppCore
import app.firebase.FirebaseStatus
import app.notification.StaticNotificationManager
import app.push.PushNotificationHandler
import app.remoteconfig.RemoteConfigLoader
import app.session.SessionHolder
import config.RemoteConfig
import utils.ActivityStateChecker
import app.util.Logger

abstract class IntroActivity : AppCompatActivity() {

    /**
     * Returns useFirebase, which is true, unless a subclass overrides it; when false, onCreate
     * skips the remote config connection and calls continueApp at once.
     */
    protected open fun isFirebaseEnabled() = useFirebase

    private var useFirebase = true

    protected abstract fun getNextActivityClass(): Class<out Activity>

    protected abstract fun preloadAd()
    protected abstract fun createOpenAd(): OpenAdHelper?
    protected open fun createNextIntent(): Intent {
        return Intent(this, getNextActivityClass())
    }

    protected abstract fun inflateContent(): View

    /**
     * In the shown flow, afterPermission is the runnable that calls askContent, so nothing is
     * launched until the subclass runs it.
     */
    protected abstract fun runWithConsent(
        activity: IntroActivity,
        afterPermission: Runnable,
    )

    protected abstract fun setupViews()
    protected open fun getExtraView(): View? = null

    /**
     * Assigned in onCreate before either path into continueApp starts, and read later by
     * askContent, startNormally and launchNextIntent.
     */
    private lateinit var nextIntent: Intent

    protected abstract fun requestPermissionThen(afterPermission: Runnable)

    /**
     * Each step wraps the next in a Runnable, so the subclass permission step controls when the
     * rest of the start-up sequence begins.
     */
    private fun continueApp() {

        Log.d("IntroActivityLog", "continueApp: started")
        val context = this
        val continueAppWithInitAdsAndAskConsent = Runnable {initAdsAndAskConsent(context)   }
        val initAdmost = Runnable { postInitOnUiThread(context, continueAppWithInitAdsAndAskConsent) }
        requestPermissionThen(initAdmost)
    }

    private fun initAdsAndAskConsent(context: IntroActivity) {
        // The chain can resume after asynchronous steps, so it stops here if the activity is no
        // longer usable.
        if(!ActivityStateChecker.isValid(context)) {
            Log.d("IntroActivityLog", "continueApp: context not valid")
            return
        }
        // A session is created only when none is held; onStop sets it back to null.
        if (SessionHolder.get() == null) {
            SessionHolder.set(SessionHolder.create())
        }
        runWithConsent(context, Runnable {  askContent(context)  })
    }

    private fun askContent(context: IntroActivity) {

        if(!ActivityStateChecker.isValid(context)) {
            Log.d("IntroActivityLog", "askContent: context not valid")
            return
        }
        // A launching intent that is not a custom intent always goes through startNormally; a
        // custom one is steered by the remote config test variant.
        if(!AppUtils.isCustomIntent(intent)) {
            Log.d("IntroActivityLog", "continueApp: !AppUtils.isCustomIntent(intent)")
            context.startNormally()
        } else {
            Log.d("IntroActivityLog", "continueApp: AppUtils.isCustomIntent")
            val isCustomIntent = AppUtils.isCustomIntent(intent)
            val abTest = getStaticNotifAdTest()

            // Attached before either launch path, so the next activity receives the variant
            // whichever branch runs.
            nextIntent.putExtra("static_notif_ad_test", abTest)

            // isCustomIntent is always true in this branch, so only the variant decides; for
            // example "with_tutor" has skipTutor false, so the ad is preloaded and nextIntent is
            // launched with no open ad, while "with_openad" or any unknown value falls through to
            // startNormally.
            if(isCustomIntent && !abTest.skipsTutor()) {
                context.preloadAd()
                context.launchNextIntent()
            } else {
                context.startNormally()
            }
        }
    }

    private fun initAdmostThenPost(context: IntroActivity, afterPermission: Runnable) {
        Log.d("IntroActivityLog", "continueApp: initAdmost runnable")

        // If the static notification is shown for the "intro" key, the callback is posted only
        // after show calls back; otherwise it is posted right away.
        if (StaticNotificationManager.shouldShow(context, "intro")) {
            StaticNotificationManager.show(
                context,
                Runnable { postRunnable(context, afterPermission) })
        } else {
            HandlerProvider.get(context).post(afterPermission)
        }
    }

    private fun launchNextIntent() {
        // Ends silently when the activity is no longer valid; otherwise it starts nextIntent and
        // finishes so the intro screen leaves the back stack.
        if(!ActivityStateChecker.isValid(this)) {
            return
        }
        startActivity(nextIntent)
        finish()
    }

    private var openAd: OpenAdHelper? = null

    /**
     * With no open ad from the subclass, nextIntent is launched directly; with one, show receives
     * nextIntent.
     */
    private fun startNormally() {
        Log.d("IntroActivityLog", "startNormal: started")

        openAd = createOpenAd()
        preloadAd()
        Log.d("IntroActivityLog", "startNormal: openAd:$openAd")

        val maybeOpenAd = openAd
        if (maybeOpenAd == null) {
            launchNextIntent()
        } else if(maybeOpenAd != null) {
            maybeOpenAd.show(nextIntent, "byelab_intro_inters")
        } else {
            Handler(Looper.getMainLooper()).postDelayed({ launchNextDelayed(this) }, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The system bars are hidden before super.onCreate, and they reappear only temporarily
        // when the user swipes.
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())

        super.onCreate(savedInstanceState)
        Log.d("IntroActivityLog", "onCreate: started")

        inflateContent()

        supportActionBar?.hide()

        setupViews()
        StaticNotificationManager.handleClick(this, object : StaticNotificationManager.ClickListener {
            override fun onClick() {

                AnalyticsProvider.get(AppCore.instance).logEvent("static_notif_click_all", null)

                // -1 stands for a missing button id, and the loop below ignores it.
                val btnId = intent?.getIntExtra("static_notif_btn_id", -1) ?: -1
                for(button in StaticNotificationManager.getButtons()) {
                    // A button is logged only when both ids are set and equal.
                    if(button.getId() != -1 && btnId != -1 && button.getId() == btnId) {
                        try {
                            // The event name is built from the resource entry name of the id; if
                            // that resource cannot be found, the button's own event name is used,
                            // when it has one.
                            val btnName = resources.getResourceEntryName(btnId)
                            AnalyticsProvider.get(AppCore.instance).logEvent("static_$btnName", null)
                        } catch (e: Resources.NotFoundException) {
                            if(button.getEventName() != null) {
                                AnalyticsProvider.get(AppCore.instance).logEvent(button.getEventName()!!, null)
                            }
                            e.printStackTrace()
                        }
                    }
                }
            }
        })

        PushNotificationHandler.handleClick(this, RemoteNotificationClickListener())

        nextIntent = createNextIntent()
        // Copying the extras lets the next activity see the same data this activity was started
        // with.
        intent?.extras?.let {
            nextIntent.putExtras(it)
        }


        if(isFirebaseEnabled()) {
            RemoteConfigLoader.Connector.connect(this, object : FirebaseStatus.Listener {
                override fun onConnected(connected: Boolean) {
                    Logger.debug("connected to firebase, waiting for the continue app if next : true, next:$connected", "IntroActivityLog")
                    // A result of false does not call continueApp, so the start-up sequence does
                    // not proceed from this listener.
                    if (connected) {
                        onFirebaseConnected(this@IntroActivity)
                    }
                }
            })
        } else {
            Logger.info("firebase connection ignored, running continue app", "IntroActivityLog")
            continueApp()
        }

        // Back finishes the activity and removes its task instead of going back through the
        // start-up sequence.
        this.onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishAndRemoveTask()
            }
        })
    }

    private fun onFirebaseConnected(context: IntroActivity) {
        context.continueApp()
    }

    override fun onStop() {
        super.onStop()

        SessionHolder.set(null)
    }

    /**
     * The remote config string maps to a variant, for example "open_menu" gives open_menu; an
     * empty or unknown value gives with_openad.
     */
    fun getStaticNotifAdTest(): StaticNotifAdTest {
        val config = RemoteConfig.getInstance(this).getString("static_notif_ad_test")
        return when(config) {
            "with_openad" -> StaticNotifAdTest.with_openad
            "with_tutor" -> StaticNotifAdTest.with_tutor
            "without_tutor" -> StaticNotifAdTest.without_tutor
            "open_menu" -> StaticNotifAdTest.open_menu
            else -> StaticNotifAdTest.with_openad
        }
    }

    /**
     * Each variant sets three flags; askContent reads only skipsTutor to choose between a direct
     * launch and startNormally.
     */
    enum class StaticNotifAdTest(
        private val skipTutor: Boolean,
        private val showAd: Boolean,
        private val openAdAllowed: Boolean,
    ) {
        with_openad(
            skipTutor = true,
            showAd = true,
            openAdAllowed = true,
        ),
        with_tutor(
            skipTutor = false,
            showAd = true,
            openAdAllowed = true,
        ),
        without_tutor(
            skipTutor = true,
            showAd = false,
            openAdAllowed = false
        ),
        open_menu(
            skipTutor = false,
            showAd = false,
            openAdAllowed = false
        );

        fun skipsTutor() = skipTutor
        fun showsAd() = showAd
    }

    /**
     * Ensures initAdmostThenPost, and so the static notification check, runs on the UI thread
     * whichever thread the permission callback comes from.
     */
    private fun postInitOnUiThread(context: IntroActivity, afterPermission: Runnable) = context.runOnUiThread(Runnable { initAdmostThenPost(context, afterPermission)   })

    /**
     * Posts through the handler from HandlerProvider, so afterPermission runs later rather than
     * inside the notification callback.
     */
    private fun postRunnable(context: IntroActivity, afterPermission: Runnable) {
        HandlerProvider.get(context).post(afterPermission)
    }

    private fun launchNextDelayed(context: IntroActivity) = context.launchNextIntent()
}
