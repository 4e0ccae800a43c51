// Stand-in for the obfuscator's hidden-string decoder: decodes nothing. Each id yields a fixed, non-empty
// placeholder, so callers that parse a key or id get a plain value instead of the hidden string.
package id;

final class StringDecoder {
    private StringDecoder() {
    }

    static String decode(long id, String[] cache) {
        return "undecoded-" + Long.toHexString(id);
    }
}
