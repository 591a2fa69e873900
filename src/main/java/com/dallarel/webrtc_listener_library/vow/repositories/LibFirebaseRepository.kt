/*
 * Holds the signed-in user wrapper and performs Firebase account actions: deleting the user,
 * signing out, and removing a room's data under the v2 root node.
 */
package com.dallarel.webrtc_listener_library.vow.repositories

import android.content.Context
import com.dallarel.webrtc_listener_library.vow.views.listener.FirebaseUserWrapper
import unnamed.VoxConnectFirebase

class LibFirebaseRepository {
    var firebaseUser: FirebaseUserWrapper? = null

    companion object{
        const val FIREBASE_ROOT_NODE = "v2"
    }

    fun deleteUser() {
        // The delete result is not awaited, so the reference is cleared whether or not deletion
        // succeeds.
        firebaseUser?.user?.delete()
        firebaseUser = null
    }

    fun clearRoomMessages(context: Context, roomId: String){
        VoxConnectFirebase.getFirebaseDatabase(context).getReference(FIREBASE_ROOT_NODE).child(roomId).removeValue()
    }

    fun signOutUser(context: Context) {
        VoxConnectFirebase.getFirebaseAuth(context).signOut()
    }
}
