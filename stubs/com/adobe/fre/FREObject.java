// Stand-in for the AIR runtime's Java API (com.adobe.fre), which no registry serves.
package com.adobe.fre;

/** One ActionScript value. Reading it as another type throws, as in the runtime. */
public class FREObject {
    private final Object value;

    private FREObject(Object value) {
        this.value = value;
    }

    public static FREObject newObject(String value) throws FREWrongThreadException {
        return new FREObject(value);
    }

    public static FREObject newObject(boolean value) throws FREWrongThreadException {
        return new FREObject(value);
    }

    public static FREObject newObject(int value) throws FREWrongThreadException {
        return new FREObject(value);
    }

    public String getAsString() {
        // Another type throws ClassCastException here, where the AIR runtime throws
        // FRETypeMismatchException.
        return (String) value;
    }

    public int getAsInt() {
        return (Integer) value;
    }

    /** How the host shows the value. */
    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
