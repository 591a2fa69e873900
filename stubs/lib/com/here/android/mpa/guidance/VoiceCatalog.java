// Stand-in for the HERE Mobile SDK 3 (com.here.android.mpa, a vendor AAR on no registry), a map
// engine and renderer that cannot be had here; the members the app calls only. HERE's voice
// server cannot be reached: downloads end, on the main thread, with an error, and no voice is
// stored.
package com.here.android.mpa.guidance;

import android.os.Handler;
import android.os.Looper;

public class VoiceCatalog {
    public enum Error { NONE, NETWORK_UNREACHABLE }

    public interface OnDownloadDoneListener {
        void onDownloadDone(Error error);
    }

    public interface OnProgressListener {
        void onProgress(int percentage);
    }

    private static final VoiceCatalog INSTANCE = new VoiceCatalog();
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnProgressListener progressListener;

    public static VoiceCatalog getInstance() {
        return INSTANCE;
    }

    public boolean downloadCatalog(OnDownloadDoneListener listener) {
        main.post(() -> listener.onDownloadDone(Error.NETWORK_UNREACHABLE));
        return true;
    }

    public boolean downloadVoice(long voiceId, OnDownloadDoneListener listener) {
        main.post(() -> listener.onDownloadDone(Error.NETWORK_UNREACHABLE));
        return true;
    }

    public void setOnProgressEventListener(OnProgressListener listener) {
        progressListener = listener;
    }

    public VoiceSkin getLocalVoiceSkin(long voiceId) {
        return null;
    }

    public boolean deleteVoiceSkin(VoiceSkin skin) {
        return false;
    }
}
