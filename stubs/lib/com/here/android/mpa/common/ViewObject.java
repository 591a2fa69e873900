// Stand-in for the HERE Mobile SDK 3 (com.here.android.mpa, a vendor AAR on no registry), a map
// engine and renderer that cannot be had here; the members the app calls only.
package com.here.android.mpa.common;

public abstract class ViewObject {
    public enum Type { USER_OBJECT }

    public Type getBaseType() {
        return Type.USER_OBJECT;
    }
}
