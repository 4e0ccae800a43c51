/*
 * Keeps one process-wide set of library name and version pairs. Both registration and reads lock
 * that set.
 */
package app.useragent;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Process-wide library versions registered outside the component runtime, in registration order. */
public final class ExtraLibraryVersions {
  private static final ExtraLibraryVersions INSTANCE = new ExtraLibraryVersions();

  private final Set<LibraryVersion> versions = new LinkedHashSet<>();

  public static ExtraLibraryVersions getInstance() {
    return INSTANCE;
  }

  public void registerVersion(String name, String version) {
    synchronized (versions) {
      versions.add(LibraryVersion.create(name, version));
    }
  }

  public Set<LibraryVersion> getRegisteredVersions() {
    synchronized (versions) {
      // Returns a locked snapshot copy, so later registrations never change a set already handed
      // out.
      return Collections.unmodifiableSet(new LinkedHashSet<>(versions));
    }
  }
}
