// Stand-in for globus.glmap.GLMapManager of the GLMap SDK (vendor repository, not served): the
// SDK's start and its offline data sets. The SDK's native part and its data-set server cannot be
// had here: Initialize starts nothing, a data set can't be downloaded (the download ends at once
// with an error, and the file is not written), and adding a data set succeeds when its file is there.
package globus.glmap;

import android.content.Context;
import java.io.File;

public class GLMapManager {
    public interface DownloadCallback {
        void onProgress(long total, long downloaded, double speed);

        void onFinished(GLMapError error);
    }

    public static boolean Initialize(Context context, String apiKey, Object storage) {
        return false;
    }

    public static Object DownloadDataSet(int dataSet, String path, GLMapBBox bbox, DownloadCallback callback) {
        callback.onFinished(new GLMapError("The GLMap data-set server cannot be reached from this host"));
        return null;
    }

    public static boolean AddDataSet(int dataSet, GLMapBBox bbox, String path, Object mapData, Object navigationData) {
        return path != null && new File(path).isFile();
    }
}
