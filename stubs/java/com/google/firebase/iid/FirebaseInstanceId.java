// Stand-in for Firebase Instance ID's com.google.firebase.iid.FirebaseInstanceId (Firebase is not served by Maven Central).
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

/**
 * Gives this app instance a push token. There is no token server here: the token is generated
 * once and kept for the life of the process.
 */
public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final String token;

    private FirebaseInstanceId(String token) {
        this.token = token;
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId(generateToken());
        }
        return instance;
    }

    /** A task already completed with this instance's token. */
    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult((InstanceIdResult) () -> token);
    }

    private static String generateToken() {
        final String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
        SecureRandom random = new SecureRandom();
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 11; i++) {
            token.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        token.append(':');
        for (int i = 0; i < 140; i++) {
            token.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return token.toString();
    }
}
