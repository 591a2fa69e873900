// Stand-in for the HERE Mobile SDK 3 (com.here.android.mpa, a vendor AAR on no registry), a map
// engine and renderer that cannot be had here; the members the app calls only. HERE's map-data
// server cannot be reached: each request ends, on the main thread, with PREFETCH_FAILURE and no data,
// and an estimate with no size.
package com.here.android.mpa.prefetcher;

import android.os.Handler;
import android.os.Looper;
import com.here.android.mpa.common.GeoBoundingBox;
import java.util.ArrayList;
import java.util.List;

public class MapDataPrefetcher {
    public interface Listener {
        enum PrefetchStatus { PREFETCH_SUCCESS, PREFETCH_FAILURE, PREFETCH_CANCELLED }

        void onProgress(int requestId, float progress);

        void onDataSizeEstimated(int requestId, boolean success, long dataSize);

        void onStatus(int requestId, PrefetchStatus status);
    }

    public static class Adapter implements Listener {
        public void onProgress(int requestId, float progress) {}

        public void onDataSizeEstimated(int requestId, boolean success, long dataSize) {}

        public void onStatus(int requestId, PrefetchStatus status) {}
    }

    public static class Request {
        public final int requestId;

        Request(int requestId) {
            this.requestId = requestId;
        }
    }

    private static final MapDataPrefetcher INSTANCE = new MapDataPrefetcher();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Integer> pending = new ArrayList<>();
    private int lastId;

    public static MapDataPrefetcher getInstance() {
        return INSTANCE;
    }

    public Request fetchMapData(GeoBoundingBox box) {
        Request request = new Request(++lastId);
        pending.add(request.requestId);
        main.post(() -> end(request.requestId, Listener.PrefetchStatus.PREFETCH_FAILURE));
        return request;
    }

    public Request estimateMapDataSize(GeoBoundingBox box) {
        Request request = new Request(++lastId);
        main.post(() -> {
            for (Listener l : new ArrayList<>(listeners)) l.onDataSizeEstimated(request.requestId, false, 0);
        });
        return request;
    }

    public void cancelRequest(int requestId) {
        end(requestId, Listener.PrefetchStatus.PREFETCH_CANCELLED);
    }

    public void cancelAllRequests() {
        for (Integer id : new ArrayList<>(pending)) end(id, Listener.PrefetchStatus.PREFETCH_CANCELLED);
    }

    public void clearMapDataCache() {
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    private void end(int requestId, Listener.PrefetchStatus status) {
        if (!pending.remove((Integer) requestId)) return;
        for (Listener l : new ArrayList<>(listeners)) l.onStatus(requestId, status);
    }
}
