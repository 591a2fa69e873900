// Stand-in for the HERE Mobile SDK 3 (com.here.android.mpa, a vendor AAR on no registry), a map
// engine and renderer that cannot be had here; the members the app calls only.
package com.here.android.mpa.search;

public class Address {
    private final String street, text;

    Address(String street, String text) {
        this.street = street;
        this.text = text;
    }

    public String getStreet() {
        return street;
    }

    @Override
    public String toString() {
        return text;
    }
}
