// Stand-in for com.unity3d.player.UnityPlayer, the player of a Unity export (unity-classes.jar,
// not on any registry), whose engine is native (libunity, libil2cpp) and cannot run here. The
// player is an empty view; messages sent to the engine reach no scene, so no scene ever answers.
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    public UnityPlayer(Context context) {
        super(context);
    }

    public View getView() {
        return this;
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public static void UnitySendMessage(String gameObject, String method, String argument) {
        Log.i("UnityPlayer", "No Unity engine on this host: " + gameObject + "." + method + " not delivered");
    }
}
