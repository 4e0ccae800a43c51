package app.useragent;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class LibraryVersionComponents {

    /**
     * Returns a {@link Component} for a specific {@link LibraryVersion}.
     *
     * @param name    Library name
     * @param version Library version
     */
    public static Component<?> staticComponent(String name, String version) {
        // The version is fixed at the time of this call.
        return Component.intoSet(LibraryVersion.create(name, version), LibraryVersion.class);
    }

    /**
     * Returns a {@link Component} that reads the version from the {@link Context}.
     *
     * @param libraryName          Library name
     * @param versionNameExtractor {@link VersionNameExtractor} that reads the version from the
     *                             {@link Context}
     */
    public static Component<?> componentWithContext(String libraryName, VersionNameExtractor<Context> versionNameExtractor) {
        // Unlike staticComponent, the version is read from the Context when the component is
        // created, not when this method is called.
        return Component.intoSetBuilder(LibraryVersion.class)
                .add(Dependency.required(Context.class))
                .factory(container -> createVersion(libraryName, versionNameExtractor, container))
                .build();
    }

    /**
     * The extractor is raw-typed here. It receives whatever container.get(Context.class) returns.
     */
    private static LibraryVersion createVersion(
            String libraryName, VersionNameExtractor versionNameExtractor, ComponentContainer container) {
        return LibraryVersion.create(
                libraryName, versionNameExtractor.extractVersion(container.get(Context.class)));
    }

    /**
     * Turns a value such as the Context into a version string.
     */
    public interface VersionNameExtractor<T> {
        String extractVersion(T value);
    }
}
