// Stand-in for the Adobe AIR runtime's Java API (com.adobe.fre), which no registry serves.
// It holds a real Java value; a getter of the wrong type throws ClassCastException.
package com.adobe.fre;

public class FREObject {

    private final Object value;

    private FREObject(Object value) {
        this.value = value;
    }

    public static FREObject newObject(int value) {
        return new FREObject(value);
    }

    public static FREObject newObject(double value) {
        return new FREObject(value);
    }

    public static FREObject newObject(boolean value) {
        return new FREObject(value);
    }

    public static FREObject newObject(String value) {
        return new FREObject(value);
    }

    public int getAsInt() {
        return ((Number) value).intValue();
    }

    public double getAsDouble() {
        return ((Number) value).doubleValue();
    }

    public boolean getAsBool() {
        return (Boolean) value;
    }

    public String getAsString() {
        return (String) value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

}
