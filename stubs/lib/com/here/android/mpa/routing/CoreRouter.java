// Stand-in for the HERE Mobile SDK 3 (com.here.android.mpa, a vendor AAR on no registry), a map
// engine and renderer that cannot be had here; the members the app calls only. There is no
// road data here: every calculation ends, on the main thread, with no route.
package com.here.android.mpa.routing;

import android.os.Handler;
import android.os.Looper;
import java.util.Collections;
import java.util.List;

public class CoreRouter {
    private final Handler main = new Handler(Looper.getMainLooper());
    private Runnable pending;

    public void calculateRoute(RoutePlan plan, Router.Listener<List<RouteResult>, RoutingError> listener) {
        cancel();
        pending = () -> listener.onCalculateRouteFinished(Collections.emptyList(), RoutingError.NO_ROUTE);
        main.post(pending);
    }

    public void cancel() {
        if (pending != null) main.removeCallbacks(pending);
        pending = null;
    }
}
