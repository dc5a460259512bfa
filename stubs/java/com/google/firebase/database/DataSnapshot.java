// Stand-in for Firebase Realtime Database's com.google.firebase.database.DataSnapshot (Firebase is not served by Maven Central).
package com.google.firebase.database;

/** The value read at a path. */
public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /**
     * The value as the given type. Numbers convert between the boxed number types, as the
     * database stores whole numbers as Long; any other mismatch throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        if (valueType.isInstance(value)) {
            return (T) value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (valueType == Long.class) {
                return (T) Long.valueOf(number.longValue());
            } else if (valueType == Integer.class) {
                return (T) Integer.valueOf(number.intValue());
            } else if (valueType == Double.class) {
                return (T) Double.valueOf(number.doubleValue());
            } else if (valueType == Float.class) {
                return (T) Float.valueOf(number.floatValue());
            }
        }
        throw new ClassCastException("Failed to convert value of type "
                + value.getClass().getName() + " to type " + valueType.getName());
    }
}
