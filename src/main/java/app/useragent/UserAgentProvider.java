/*
 * Builds a user-agent string from library versions registered as components. The component made by
 * getComponent collects every LibraryVersion in the container's set and joins them once into
 * name/version tokens at construction. getUserAgent then appends the extra versions held by
 * ExtraLibraryVersions, reading them again on each call.
 */
package app.useragent;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class UserAgentProvider implements UserAgentSource {

    private final String userAgent;
    private final ExtraLibraryVersions extraLibraryVersions;

    UserAgentProvider(Set<LibraryVersion> libraryVersions, ExtraLibraryVersions extraLibraryVersions) {
        this.userAgent = joinLibraryVersions(libraryVersions);
        this.extraLibraryVersions = extraLibraryVersions;
    }

    public static Component<UserAgentSource> getComponent() {
        return Component
                .builder(UserAgentSource.class)
                .add(Dependency.setOf(LibraryVersion.class))
                .factory(UserAgentProvider::createComponent)
                .build();
    }

    private static UserAgentSource createComponent(ComponentContainer container) {
        Set<LibraryVersion> libraries = container.setOf(LibraryVersion.class);
        ExtraLibraryVersions extras = ExtraLibraryVersions.getInstance();

        return new UserAgentProvider(libraries, extras);
    }

    /**
     * Writes name/version pairs separated by single spaces, with none at the end. Entries a/1 and
     * b/2 give "a/1 b/2", and an empty set gives an empty string. Order follows the set's
     * iterator.
     */
    private static String joinLibraryVersions(Set<LibraryVersion> libraryVersions) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> iterator = libraryVersions.iterator();
        while (iterator.hasNext()) {
            LibraryVersion lv = iterator.next();
            sb.append(lv.getLibraryName());
            sb.append('/');
            sb.append(lv.getVersion());
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String getUserAgent() {
        // With no extras, the string built at construction is returned unchanged. Otherwise one
        // space separates it from the joined extras, so versions registered after construction
        // still appear.
        if (extraLibraryVersions.getRegisteredVersions().isEmpty()) {
            return userAgent;
        }
        return userAgent + " " + joinLibraryVersions(extraLibraryVersions.getRegisteredVersions());
    }
}
