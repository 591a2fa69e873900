// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links), whose service
// answers through Google Play services, which this host lacks. It resolves a long dynamic link as
// the service does, by the deep link in its "link" parameter; any other link resolves to no link.
// Short links, which only the service can expand, are not resolved.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Uri dynamicLink) {
        String link = dynamicLink.isHierarchical() ? dynamicLink.getQueryParameter("link") : null;
        return Tasks.forResult(link == null ? null : new PendingDynamicLinkData(Uri.parse(link)));
    }
}
