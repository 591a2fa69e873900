// Stand-in for the HERE Mobile SDK 3 (com.here.android.mpa, a vendor AAR on no registry), a map
// engine and renderer that cannot be had here; the members the app calls only. With no route
// there is nothing to guide: starting fails and no event is sent.
package com.here.android.mpa.guidance;

import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.routing.Route;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NavigationManager {
    public enum MapUpdateMode { NONE, ROADVIEW }

    public enum NavigationMode { NONE, NAVIGATION }

    public enum Error { NONE, INVALID_PARAMETERS }

    public abstract static class NavigationManagerEventListener {
        public void onEnded(NavigationMode mode) {
        }
    }

    private static final NavigationManager INSTANCE = new NavigationManager();
    private final AudioPlayer audioPlayer = new AudioPlayer();
    private final VoiceGuidanceOptions voiceGuidanceOptions = new VoiceGuidanceOptions();
    private final List<WeakReference<NavigationManagerEventListener>> listeners = new ArrayList<>();
    private Map map;
    private MapUpdateMode mapUpdateMode = MapUpdateMode.NONE;

    public static NavigationManager getInstance() {
        return INSTANCE;
    }

    public Error setMap(Map map) {
        this.map = map;
        return Error.NONE;
    }

    public Error setMapUpdateMode(MapUpdateMode mode) {
        mapUpdateMode = mode;
        return Error.NONE;
    }

    public void addNavigationManagerEventListener(WeakReference<NavigationManagerEventListener> listener) {
        listeners.add(listener);
    }

    public Error startNavigation(Route route) {
        return Error.INVALID_PARAMETERS;
    }

    public void stop() {
    }

    public AudioPlayer getAudioPlayer() {
        return audioPlayer;
    }

    public VoiceGuidanceOptions getVoiceGuidanceOptions() {
        return voiceGuidanceOptions;
    }
}
