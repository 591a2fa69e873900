// Stand-in for the HERE Mobile SDK 3 (com.here.android.mpa, a vendor AAR on no registry), a map
// engine and renderer that cannot be had here; the members the app calls only. HERE's search
// server cannot be reached: a request ends, on the main thread, with no place and an error.
package com.here.android.mpa.search;

import android.os.Handler;
import android.os.Looper;
import com.here.android.mpa.common.GeoCoordinate;

public class ReverseGeocodeRequest {
    private final GeoCoordinate coordinate;

    public ReverseGeocodeRequest(GeoCoordinate coordinate) {
        this.coordinate = coordinate;
    }

    public ErrorCode execute(ResultListener<Location> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onCompleted(null, ErrorCode.NETWORK_COMMUNICATION));
        return ErrorCode.NONE;
    }
}
