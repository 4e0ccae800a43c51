/*
 * Builds Firebase component runtimes by hand. It checks that the user agent joins registered
 * library versions as name/version tokens and picks up extras registered later. It also checks
 * that a context-based version component reads its value from the supplied Context.
 */
package app.useragent

import android.app.Application
import android.content.Context
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRuntime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserAgentProviderTest {
    /**
     * Runnable::run makes the runtime execute its queued work directly on the calling thread.
     */
    private fun runtime(vararg components: Component<*>) =
        ComponentRuntime.builder(Runnable::run).apply { components.forEach { addComponent(it) } }.build()

    @Test
    fun userAgentJoinsRegisteredVersionsThenExtras() {
        val agent = runtime(
            LibraryVersionComponents.staticComponent("a", "1.0"),
            LibraryVersionComponents.staticComponent("b", "2"),
            UserAgentProvider.getComponent(),
        ).get(UserAgentSource::class.java)
        // Compared as a set, so token order is not part of what is checked.
        assertEquals(setOf("a/1.0", "b/2"), agent.userAgent.split(" ").toSet())

        ExtraLibraryVersions.getInstance().registerVersion("kotlin", RuntimeVersion.getRuntimeVersion())
        // The agent was obtained before this registration, yet its next read must end with kotlin/
        // and the current Kotlin version, for three tokens in all.
        assertEquals(agent.userAgent.substringBefore(" kotlin/") + " kotlin/" + KotlinVersion.CURRENT, agent.userAgent)
        assertEquals(3, agent.userAgent.split(" ").size)
    }

    @Test
    fun contextComponentReadsItsVersionFromTheContext() {
        val context: Context = RuntimeEnvironment.getApplication()
        val versions = runtime(
            Component.of(context, Context::class.java),
            LibraryVersionComponents.componentWithContext("android-target-sdk") { it.applicationInfo.targetSdkVersion.toString() },
        ).setOf(LibraryVersion::class.java)
        assertEquals(setOf(LibraryVersion.create("android-target-sdk", context.applicationInfo.targetSdkVersion.toString())), versions)
    }
}
