// Stand-in for Firebase Instance ID's com.google.firebase.iid.InstanceIdResult (Firebase is not served by Maven Central).
package com.google.firebase.iid;

/** The result of {@link FirebaseInstanceId#getInstanceId()}. */
public interface InstanceIdResult {

    String getToken();
}
