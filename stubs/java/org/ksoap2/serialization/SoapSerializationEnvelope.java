// Stand-in for ksoap2-android's org.ksoap2.serialization.SoapSerializationEnvelope (the library is not served by Maven Central).
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

/**
 * An envelope whose body is a {@link SoapObject}. With {@link #dotNet} set, the method's
 * parameters are written in the method's namespace, as .NET services expect; otherwise they are
 * written unqualified.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }
}
