package app.useragent;

/** A library name with its version, as the user agent lists it. */
public abstract class LibraryVersion {
  public static LibraryVersion create(String name, String version) {
    return new LibraryVersionImpl(name, version);
  }

  public abstract String getLibraryName();

  public abstract String getVersion();
}
