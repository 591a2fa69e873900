package unnamed

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase

/**
 * The Firebase services of live audio: the listener's sign-in and the rooms' Realtime Database,
 * both of the app's Firebase app, which is set up here when live audio comes first.
 */
object VoxConnectFirebase {

    fun getFirebaseAuth(context: Context): FirebaseAuth {
        initialize(context)
        return FirebaseAuth.getInstance()
    }

    fun getFirebaseDatabase(context: Context): FirebaseDatabase {
        initialize(context)
        return FirebaseDatabase.getInstance()
    }

    private fun initialize(context: Context) {
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
    }
}
