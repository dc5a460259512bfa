// Stand-in for ksoap2-android's org.ksoap2.SoapEnvelope (the library is not served by Maven Central).
package org.ksoap2;

/**
 * A SOAP envelope: the object sent in the body and the object read back from the reply's body.
 * Only SOAP 1.1 is supported.
 */
public class SoapEnvelope {

    public static final int VER11 = 110;

    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public final int version;

    /** The object written into the request body. */
    public Object bodyOut;

    /** The object read from the reply body, set by the transport after a call. */
    public Object bodyIn;

    public SoapEnvelope(int version) {
        if (version != VER11) {
            throw new IllegalArgumentException("Only SOAP 1.1 is supported: " + version);
        }
        this.version = version;
    }
}
