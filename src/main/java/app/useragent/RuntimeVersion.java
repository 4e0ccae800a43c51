package app.useragent;

import androidx.annotation.Nullable;

import kotlin.KotlinVersion;

public final class RuntimeVersion {
  @Nullable
  public static String getRuntimeVersion() {
    // Only a missing class is caught here; any other error from KotlinVersion still propagates.
    try {
      return KotlinVersion.CURRENT.toString();
    } catch (NoClassDefFoundError e) {
      // The runtime library may be missing from the classpath.
      return null;
    }
  }
}
