package app.useragent;

import android.content.Context;

import h7.c_2;
import h7.e_2;
import h7.r_2;

public class LibraryVersionComponents {

    /**
     * Returns a {@link c_2} for a specific {@link LibraryVersion}.
     *
     * @param name    Library name
     * @param version Library version
     */
    public static c_2<?> staticComponent(String name, String version) {
        // The version is fixed at the time of this call.
        return c_2.l(LibraryVersion.create(name, version), LibraryVersion.class);
    }

    /**
     * Returns a {@link c_2} that reads the version from the {@link Context}.
     *
     * @param libraryName          Library name
     * @param versionNameExtractor {@link VersionNameExtractor} that reads the version from the
     *                             {@link Context}
     */
    public static c_2<?> componentWithContext(String libraryName, VersionNameExtractor<Context> versionNameExtractor) {
        // Unlike staticComponent, the version is read from the Context when the component is
        // created, not when this method is called.
        return c_2.m(LibraryVersion.class)
                .b(r_2.k(Context.class))
                .f(container -> createVersion(libraryName, versionNameExtractor, container))
                .d();
    }

    /**
     * The extractor is raw-typed here. It receives whatever container.a(Context.class) returns.
     */
    private static LibraryVersion createVersion(
            String libraryName, VersionNameExtractor versionNameExtractor, e_2 container) {
        return LibraryVersion.create(
                libraryName, versionNameExtractor.extractVersion(container.a(Context.class)));
    }

    /**
     * Turns a value such as the Context into a version string.
     */
    public interface VersionNameExtractor<T> {
        String extractVersion(T value);
    }
}
