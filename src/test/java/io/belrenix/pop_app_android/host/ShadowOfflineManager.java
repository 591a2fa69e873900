package io.belrenix.pop_app_android.host;

import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegionDefinition;
import com.mapbox.mapboxsdk.storage.FileSource;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * MapLibre's offline regions live in its native part, which cannot load on this host (MapLibre's
 * classes run instrumented, their native methods inert: robolectric.properties next to this
 * package's tests). Creating a region is refused at once, the way MapLibre reports a failure, so
 * that an offline download ends instead of waiting for ever.
 */
@Implements(value = OfflineManager.class, isInAndroidSdk = false)
public class ShadowOfflineManager {
    @Implementation
    protected void createOfflineRegion(FileSource fileSource, OfflineRegionDefinition definition, byte[] metadata,
                                       OfflineManager.CreateOfflineRegionCallback callback) {
        callback.onError("Offline map regions need MapLibre's native part, which cannot load on this host");
    }
}
