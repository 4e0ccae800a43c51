package app.useragent;

import androidx.annotation.Nullable;

import ld.k_2;

public final class RuntimeVersion {
  @Nullable
  public static String getRuntimeVersion() {
    // Only a missing class is caught here; any other error from k_2 still propagates.
    try {
      return k_2.f.toString();
    } catch (NoClassDefFoundError e) {
      // The runtime library may be missing from the classpath.
      return null;
    }
  }
}
