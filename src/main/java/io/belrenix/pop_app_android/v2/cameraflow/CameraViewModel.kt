/*
 * Holds the camera screen's state and passes its actions to CameraInteractor, publishing results
 * through LiveData and one-shot events. A personal point begins when processPhotoIntent wraps the
 * photo file from the intent. initWithIntent then loads settings and branding, and merges the
 * camera location into that point. addName replaces the point with a renamed copy, and
 * savePersonalPoint persists it and emits a result pair. The location step changes only a point
 * that already exists, so processPhotoIntent must run before that request completes or the
 * coordinates are lost.
 */
package io.belrenix.pop_app_android.v2.cameraflow

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import io.belrenix.pop_app_android.interactors.CameraInteractor
import io.belrenix.pop_app_android.storage.database.model.BrandingData
import io.belrenix.pop_app_android.v2.BaseViewModel
import io.belrenix.pop_app_android.v2.SingleLiveEvent
import io.belrenix.pop_app_android.v2.cameraflow.model.CameraSettings
import io.belrenix.pop_app_android.v2.cameraflow.model.PersonalPointInfo
import java.io.File
import javax.inject.Inject
import kt.belrenix.common.schedulers.SchedulersProvider
import kt.belrenix.common.utils.CountingIdlingResourceSingleton

class CameraViewModel @Inject constructor(
    private val cameraInteractor: CameraInteractor,
    schedulersProvider: SchedulersProvider
) : BaseViewModel(schedulersProvider) {

    val cameraSettingsLiveData = MutableLiveData<CameraSettings>()
    val brandingLiveData = MutableLiveData<BrandingData>()
    val updateMapUserPointData = SingleLiveEvent<Pair<Int, Intent>>()
    val shareLiveData = SingleLiveEvent<Pair<File, String>>()
    val personalPointLiveData = SingleLiveEvent<PersonalPointInfo>()

    fun processPhotoIntent(intent: Intent) {
        (intent.getSerializableExtra("camera_extra_photo") as File?)?.let {
            personalPointLiveData.value = PersonalPointInfo(photo = it)
        }
    }

    /**
     * The three requests run independently, so their results can arrive in any order.
     */
    fun initWithIntent(intent: Intent) {
        val gotPopmapId = intent.getStringExtra("camera_arg_pop_map_uid")
        cameraInteractor.getCameraSettings(gotPopmapId)
            .applySchedulers()
            .subscribeAsUsual {
                cameraSettingsLiveData.setValue(it)
            }
        cameraInteractor.getCameraLocationInfo(gotPopmapId)
            .applySchedulers()
            .subscribeAsUsual {
                // The fields are changed in place without setting value, so observers get no new
                // event. The coordinates still travel with the object into savePersonalPoint.
                personalPointLiveData.value?.apply {
                    lat = it.cameraLat
                    lng = it.cameraLng
                    locationId = it.popmapLocationId
                }
            }
        cameraInteractor.getBranding()
            .applySchedulers()
            .subscribeAsUsual {
                brandingLiveData.setValue(it)
            }
    }

    fun delete() {
        // When no point is held, null is passed as the photo.
        cameraInteractor.deletePhoto(
            personalPointLiveData.value?.photo
        )
            .applySchedulers()
            .subscribeAsUsual { }
    }

    fun share() {
        cameraInteractor.sharePhoto(
            personalPointLiveData.value?.photo
        )
            .applySchedulers()
            .subscribeAsUsual {
                shareLiveData.setValue(it)
            }
    }

    fun addName(inputName: String) {
        // copy makes a new object, so observers are notified and earlier coordinates are kept.
        // With no point held, null is written back.
        personalPointLiveData.value = personalPointLiveData.value?.copy(name = inputName)
    }

    fun savePersonalPoint() {
        // Marks the app busy for test idling until the save finishes. It is paired with the
        // decrement once the save completes, fails or is disposed.
        CountingIdlingResourceSingleton.increment()
        cameraInteractor.savePersonalPoint(personalPointLiveData.value)
            .applySchedulers()
            .doFinally { CountingIdlingResourceSingleton.decrement() }
            .subscribeAsUsual {
                // The event pairs the fixed code 341 with an Intent that carries the saved point's
                // id.
                updateMapUserPointData.value = Pair(
                    341,
                    Intent().putExtra("arg_user_point_id", it.id)
                )
            }
    }
}
