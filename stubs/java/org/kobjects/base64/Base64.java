// Stand-in for kobjects' org.kobjects.base64.Base64, shipped with ksoap2-android (not served by Maven Central).
package org.kobjects.base64;

/** Standard Base64 (RFC 4648, with padding, no line breaks). */
public class Base64 {

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
