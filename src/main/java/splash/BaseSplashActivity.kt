package splash

import adcore.AdHandler
import android.app.Activity
import android.view.View
import androidx.annotation.DrawableRes
import app.ads.OpenAdHelper
import app.intro.IntroActivity
import config.RemoteConfig

/**
 * Splash over the intro chain: shows [createContentView] on the [splashConfig] background, starts the
 * consent observation with the views, then starts the ads ([showAd]) unless ads are off, and opens
 * [getNextActivity] through the app-open ad of [getAdHandler] (or at once when there is none).
 */
abstract class BaseSplashActivity : IntroActivity() {

    class SplashConfig(@DrawableRes val background: Int)

    abstract val splashConfig: SplashConfig

    private val openAdHandler: AdHandler? by lazy { getAdHandler() }

    protected abstract fun setupConsent()
    protected abstract fun getNextActivity(): Class<out Activity>
    protected abstract fun getAdHandler(): AdHandler?
    protected abstract fun createContentView(): View
    protected abstract fun onAdsDisabled()
    protected abstract fun showAd(runnable: Runnable)

    override fun getNextActivityClass(): Class<out Activity> = getNextActivity()

    override fun inflateContent(): View = createContentView().also {
        it.setBackgroundResource(splashConfig.background)
        setContentView(it)
    }

    override fun setupViews() = setupConsent()

    override fun requestPermissionThen(afterPermission: Runnable) = afterPermission.run()

    override fun runWithConsent(activity: IntroActivity, afterPermission: Runnable) {
        if (RemoteConfig.getInstance(this).isAdsEnabled()) {
            showAd(afterPermission)
        } else {
            onAdsDisabled()
            afterPermission.run()
        }
    }

    override fun preloadAd() {
        openAdHandler?.load()
    }

    override fun createOpenAd(): OpenAdHelper? = openAdHandler?.let { OpenAdHelper(this, it) }
}
