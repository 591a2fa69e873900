/*
 * Exercises the camera flow in two ways. In the first, a photo file passed in an Intent is named
 * and saved as a user point through CameraViewModel. In the second, TensorFlowCameraxFragment is
 * hosted in a bare activity and given model settings it cannot use. The view model test wires real
 * repositories over a Realm database that setUp initializes and tearDown deletes. Firebase is
 * initialized only when no app exists, because FirebaseApp refuses a second default app.
 * Asynchronous results are awaited with settle on a LiveData condition before anything is
 * asserted.
 */
package io.belrenix.pop_app_android.v2

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.messaging.FirebaseMessaging
import com.guardanis.applock.AppLock
import io.belrenix.pop_app_android.host.settle
import io.belrenix.pop_app_android.interactors.AppSettingsInteractor
import io.belrenix.pop_app_android.interactors.CameraInteractor
import io.belrenix.pop_app_android.repositories.AccountsRepository
import io.belrenix.pop_app_android.repositories.AppResourceRepository
import io.belrenix.pop_app_android.repositories.AppSettingsRepository
import io.belrenix.pop_app_android.repositories.FirebaseRepository
import io.belrenix.pop_app_android.repositories.PopMapsRepository
import io.belrenix.pop_app_android.repositories.UsersRepository
import io.belrenix.pop_app_android.storage.database.DatabaseProvider
import io.belrenix.pop_app_android.storage.database.RealmManager
import io.belrenix.pop_app_android.storage.prefs.Prefs
import io.belrenix.pop_app_android.v2.cameraflow.CameraViewModel_Factory
import io.realm.Realm
import io.syvefen.popguidecameratf.R
import io.syvefen.popguidecameratf.fragments.TensorFlowCameraxFragment
import java.io.File
import kt.LogEventFirebaseTracker
import kt.belrenix.common.schedulers.SchedulersProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The other version's camera: a photo saved as a personal point (CameraViewModel on the project's
 * CameraInteractor and UsersRepository), and the camera fragment on a host with no camera and no
 * TensorFlow Lite native library.
 */
@RunWith(RobolectricTestRunner::class)
class CameraTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val database = DatabaseProvider()
    /**
     * The accounts and users repositories share one DatabaseProvider, so the point the interactor
     * saves can be read back through users.getUserPoi().
     */
    private val accounts = AccountsRepository(app, Prefs(app), database)
    private val users = UsersRepository(database)

    @Before
    fun setUp() {
        // Realm is set up before any repository query runs. The assertions read through the same
        // default configuration that tearDown deletes.
        RealmManager.initialize(app, true)
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
    }

    @After
    fun tearDown() {
        // Deleting the default realm after each test keeps single() valid in the next run; a point
        // left from an earlier test would make it throw.
        Realm.deleteRealm(Realm.getDefaultConfiguration()!!)
    }

    @Test
    fun aPhotoNamedIsSavedAsAPersonalPointAndTheMapIsGivenItsId() {
        val tracker = LogEventFirebaseTracker.getInstance(app,
            FirebaseRepository(app, FirebaseDynamicLinks.getInstance(), FirebaseMessaging.getInstance()))
        val resources = AppResourceRepository(app)
        val settings = AppSettingsInteractor(app, AppLock.getInstance(app),
            AppSettingsRepository(app, io.belrenix.pop_app_android.storage.Prefs(app)), accounts, resources, tracker)
        // The view model is built through its generated factory with real collaborators, so the
        // save goes through the interactor down to the database.
        val vm = CameraViewModel_Factory.newInstance(
            CameraInteractor(app, PopMapsRepository(app, database), accounts, settings, users, resources, tracker),
            SchedulersProvider())
        // A one-byte file is enough here, because the test checks only the stored path and name,
        // never the image content.
        val photo = File(app.filesDir, "camera/oak.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1)) }

        // "camera_extra_photo" is the extra from which the view model takes the photo File.
        vm.processPhotoIntent(Intent().putExtra("camera_extra_photo", photo))
        vm.addName("Old oak")
        vm.savePersonalPoint()
        // The save runs on the SchedulersProvider's schedulers, and the emission on
        // updateMapUserPointData marks that it has finished.
        settle { vm.updateMapUserPointData.value != null }

        val saved = users.getUserPoi().single()
        assertEquals(listOf("Old oak", photo.path, photo.name), listOf(saved.name, saved.imagePath, saved.imageName))
        val (resultCode, data) = vm.updateMapUserPointData.value!!
        // The result pair must carry code 341 and the new point's database id. The -1 default
        // makes a missing "arg_user_point_id" extra fail the comparison.
        assertEquals(listOf(341, saved.id), listOf(resultCode, data.getIntExtra("arg_user_point_id", -1)))
    }

    @Test
    fun theCameraOpensWithNoPictureAndOffersNoModelWhoseClassifierCannotStart() {
        // CAMERA is granted before the fragment is added, so the fragment runs with the permission
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, TensorFlowCameraxFragment()).commitNow()
        // The file holds plain text rather than a TensorFlow Lite model.
        val model = File(app.filesDir, "tour/full_model_compressed.tflite").apply { parentFile!!.mkdirs(); writeText("no model") }

        TensorFlowCameraxFragment.updateTfSettings(activity, true, model, listOf("oak", "beech"), true)
        // Idling the main looper runs the work posted by updateTfSettings before the views are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()

        // the settings reach the camera, but the model's classifier could not start here (no TensorFlow
        // Lite native library), which the view model's error path logs: the model is not offered or
        // switched on, and no label comes
        val switch = activity.findViewById<SwitchCompat>(R.id.tf_switch)
        // Comparing against VISIBLE accepts both GONE and INVISIBLE.
        assertTrue(switch.visibility != View.VISIBLE && !switch.isChecked)
        assertEquals("", activity.findViewById<TextView>(R.id.tf_label).text.toString())
    }
}
