package io.belrenix.pop_app_android.v2.jobs

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.apputils.IntentHelper
import io.belrenix.pop_app_android.host.ProgramOnTourServer
import io.belrenix.pop_app_android.host.nextStarted
import io.belrenix.pop_app_android.host.settle
import io.belrenix.pop_app_android.repositories.UsersRepository
import io.belrenix.pop_app_android.storage.database.DatabaseProvider
import io.belrenix.pop_app_android.v2.cameraflow.CameraActivity
import io.belrenix.pop_app_android.v2.homeflow.home.HomeActivity
import io.belrenix.pop_app_android.v2.launchflow.lauch.LaunchActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The other version's camera, run from LaunchActivity against the replacement server: "harbour"
 * logged in, LaunchActivity goes home; the camera's opener is the map's camera button, which calls
 * IntentHelper.openCamera with the tour's uid: the test makes that call on the activity reached
 * (home) and launches the intent it starts. The host has no camera: the screen shows no picture,
 * and a photo comes as the camera fragment hands each photo taken over (its local broadcast).
 */
@RunWith(RobolectricTestRunner::class)
class CameraJobsTest {
    @get:Rule val program = ProgramOnTourServer()
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun theCameraOpensWithNoPicture() {
        openCamera().onActivity { camera ->
            assertTrue(camera.findViewById<View>(io.syvefen.popguidecameratf.R.id.camera_capture_button).isShown)
            assertEquals(BottomSheetBehavior.STATE_HIDDEN,
                BottomSheetBehavior.from(camera.findViewById<View>(R.id.BottomSheet_CameraMode)).state)
        }
    }

    @Test
    fun aPhotoNamedIsSavedAsAPersonalPoint() {
        val scenario = openCamera()
        lateinit var camera: CameraActivity
        scenario.onActivity { camera = it }
        val photo = File(app.filesDir, "camera/oak.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1)) }
        LocalBroadcastManager.getInstance(camera)
            .sendBroadcast(Intent("io.syvefen.popguidecameratf.action.PHOTO").putExtra("camera_extra_photo", photo))
        val sheet = BottomSheetBehavior.from(camera.findViewById<View>(R.id.BottomSheet_CameraMode))
        settle("the photo's sheet") { sheet.state == BottomSheetBehavior.STATE_EXPANDED }
        // no name yet: the point can't be saved
        assertFalse(camera.findViewById<View>(R.id.Label_PhotoApprove).isEnabled)

        camera.findViewById<EditText>(R.id.Label_PhotoEditName).setText("Old oak")
        settle("the name taken") { camera.findViewById<View>(R.id.Label_PhotoApprove).isEnabled }
        camera.findViewById<View>(R.id.Label_PhotoApprove).performClick()

        settle("the camera's answer") { camera.isFinishing }
        val saved = UsersRepository(DatabaseProvider()).getUserPoi().single()
        assertEquals(listOf("Old oak", photo.path), listOf(saved.name, saved.imagePath))
        assertEquals(341, scenario.result.resultCode)
        assertEquals(saved.id, scenario.result.resultData.getIntExtra("arg_user_point_id", -1))
    }

    /** LaunchActivity, logged in, goes home; the map's camera call is made there and its intent launched. */
    private fun openCamera(): ActivityScenario<CameraActivity> {
        program.logIn("harbour", "lighthouse")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ActivityScenario.launch<LaunchActivity>(Intent(app, LaunchActivity::class.java))
        val home = ActivityScenario.launch<HomeActivity>(nextStarted(HomeActivity::class.java.name))
        var activity: Activity? = null
        home.onActivity { activity = it }
        IntentHelper.openCamera(activity!!, "harbour-old-town")
        val scenario = ActivityScenario.launchActivityForResult<CameraActivity>(nextStarted(CameraActivity::class.java.name))
        shadowOf(Looper.getMainLooper()).idle()
        return scenario
    }
}
