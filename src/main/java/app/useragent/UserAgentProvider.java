package app.useragent;

import h7.c_2;
import h7.e_2;
import h7.r_2;

import java.util.Iterator;
import java.util.Set;

public class UserAgentProvider implements UserAgentSource {

    private final String userAgent;
    private final ExtraLibraryVersions extraLibraryVersions;

    UserAgentProvider(Set<LibraryVersion> libraryVersions, ExtraLibraryVersions extraLibraryVersions) {
        // The base string is joined only once, here. Extra versions are read again on every
        // getUserAgent call, so ones registered later still appear.
        this.userAgent = joinLibraryVersions(libraryVersions);
        this.extraLibraryVersions = extraLibraryVersions;
    }

    public static c_2<UserAgentSource> getComponent() {
        return c_2
                .e(UserAgentSource.class)
                .b(r_2.n(LibraryVersion.class))
                .f(UserAgentProvider::createComponent)
                .d();
    }

    private static UserAgentSource createComponent(e_2 container) {
        Set<LibraryVersion> libraries = container.e(LibraryVersion.class);
        ExtraLibraryVersions extras = ExtraLibraryVersions.getInstance();

        return new UserAgentProvider(libraries, extras);
    }

    /**
     * Writes "name/version" pairs separated by one space, in the set's iteration order. For
     * example, {a 1.0, b 2} gives "a/1.0 b/2", and an empty set gives "".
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
        // Skipping the join when there are no extras keeps a trailing space off the result.
        if (extraLibraryVersions.getRegisteredVersions().isEmpty()) {
            return userAgent;
        }
        // If the base set was empty, this result starts with a space.
        return userAgent + " " + joinLibraryVersions(extraLibraryVersions.getRegisteredVersions());
    }
}
