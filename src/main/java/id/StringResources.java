/*
 * Forwards each numeric key to StringDecoder, always with the same one-slot array.
 */
package id;

public class StringResources {
    /**
     * One array shared by every decode call; its slot is set when the class loads.
     */
    private static final String[] decodedStringsCache = new String[1];

    static {
        StringResources.decodedStringsCache[0] = "";
    }

    public static String decode(final long n) {
        return StringDecoder.decode(n, StringResources.decodedStringsCache);
    }
}
