// Stand-in for the HERE Mobile SDK 3 (com.here.android.mpa, a vendor AAR on no registry), a map
// engine and renderer that cannot be had here; the members the app calls only. A place found by
// a search; the search here finds none.
package com.here.android.mpa.search;

public class Location {
    private final Address address;

    Location(Address address) {
        this.address = address;
    }

    public Address getAddress() {
        return address;
    }
}
