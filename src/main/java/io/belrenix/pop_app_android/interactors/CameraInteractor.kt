/*
 * Wraps repository, location and settings calls into RxJava Singles for a camera screen:
 * recognition model settings, branding, current location, map details, and the user's personal
 * points with their photos. Nothing runs until a Single is subscribed, because each body is
 * deferred in fromCallable or built from other Singles. Two fields cache the last map details and
 * location; only successful getLocalDetails and getActualLocation calls fill them. The photo
 * delete and share events read them and fall back to zeros when those calls have not yet
 * succeeded. Null arguments give an error Single instead of throwing.
 */
package io.belrenix.pop_app_android.interactors

import android.content.Context
import android.location.Location
import io.syvefen.popguidecameratf.tensorflow.TfUtils
import io.belrenix.pop_app_android.apputils.LocationHelper
import io.belrenix.pop_app_android.repositories.AccountsRepository
import io.belrenix.pop_app_android.repositories.AppResourceRepository
import io.belrenix.pop_app_android.repositories.PopMapsRepository
import io.belrenix.pop_app_android.repositories.UsersRepository
import io.belrenix.pop_app_android.storage.database.model.UserPoi
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.PopmapDetailsV60
import io.belrenix.pop_app_android.v2.cameraflow.model.CameraLocationInfo
import io.belrenix.pop_app_android.v2.cameraflow.model.CameraSettings
import io.belrenix.pop_app_android.v2.cameraflow.model.PersonalPointInfo
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kt.LogEventFirebaseTracker

class CameraInteractor @Inject constructor(private val context: Context,
                                           private val popMapsRepository: PopMapsRepository,
                                           private val accountsRepository: AccountsRepository,
                                           private val appSettingsInteractor: AppSettingsInteractor,
                                           private val usersRepository: UsersRepository,
                                           private val resourceManager: AppResourceRepository,
                                           private val logEventTracker: LogEventFirebaseTracker) {
    /**
     * Filled by getLocalDetails on success; its id goes into photo events, or 0 while unset.
     */
    private var localDetails: PopmapDetailsV60? = null
    /**
     * Filled by getActualLocation on success; its coordinates go into photo events, or 0.0 while
     * unset.
     */
    private var lastActualLocation: Location? = null

    fun getCameraSettings(popMapUid: String?): Single<CameraSettings> {
        if (popMapUid == null) {
            return Single.error(IllegalStateException("Can't get settings without UID"))
        }

        return Single.fromCallable<CameraSettings> {
            // A missing account or missing flag both count as not allowed.
            val isAllowTfModel = accountsRepository.getCurrentAccount()?.allowTfModel ?: false
            val tfModel = popMapsRepository.getTfModel(popMapUid)
            val tfLabels = popMapsRepository.getTfLabels(popMapUid)
            val appBar = appSettingsInteractor.isTensorFlowOn
            // Only the label map's keys are passed, as a list in the map's iteration order; the
            // on/off value comes from app settings.
            CameraSettings(tfModel, tfLabels.keys.toList(), appBar, isAllowTfModel)
        }
    }

    /**
     * Reads a fixed model file and label list through TfUtils, with the third argument false and
     * the fourth true, instead of using repository data.
     */
    fun getCameraSettingsTest() = Single.fromCallable {
        CameraSettings(TfUtils.loadTestTfliteFile(context, "tensor/full_model_compressed.tflite"),
                TfUtils.loadLabelList(context, "tensor/output_labels.txt"), false, true)
    }

    fun getBranding() = Single.fromCallable {
        accountsRepository.getBranding()
    }

    fun getCameraLocationInfo(popMapUid: String?): Single<CameraLocationInfo> {
        if (popMapUid == null) {
            return Single.error(IllegalStateException("Can't get camera location info without UID"))
        }

        // Fails if either source fails, and subscribing refreshes both cached fields as a side
        // effect. The result takes latitude and longitude from the location, with 0 and "unknown"
        // as fixed remaining values.
        return Single.zip(getActualLocation(),
                getLocalDetails(popMapUid),
                BiFunction { location, popmapDetails ->
                    CameraLocationInfo(location.latitude,
                            location.longitude,
                            0,
                            "unknown"
                    )
                })
    }

    fun getActualLocation(): Single<Location> {

        return LocationHelper.getLocationMaybe(context)
                .map { it!! }.toSingle()
                .doOnSuccess {
                    lastActualLocation = it
                }
    }


    fun getLastLocation(): Location? {
        // Passes a five minute age limit (300000 ms) and does not update lastActualLocation.
        return LocationHelper.lastLocation(context, TimeUnit.MINUTES.toMillis(5))
    }

    fun getLocalDetails(popMapUid: String): Single<PopmapDetailsV60> {
        return Single.fromCallable {
            // A null result from the repository fails the Single with a NullPointerException
            // instead of emitting null.
            popMapsRepository.getLocalPopmapDetails(popMapUid)!!
        }.doOnSuccess {
            localDetails = it
        }
    }

    fun getPersonalPoints(): Single<List<PersonalPointInfo>> {

        return Single.fromCallable {
            val permanentPointsTranslations = usersRepository.getUserPoi()
            // Copies each stored point field by field; an empty stored list yields an empty
            // result.
            permanentPointsTranslations.map {
                val permanentPointInfo = PersonalPointInfo()
                permanentPointInfo.id = it.id
                permanentPointInfo.locationId = it.locationId
                permanentPointInfo.description = it.description
                permanentPointInfo.address = it.address
                permanentPointInfo.lat = it.lat
                permanentPointInfo.lng = it.lng
                permanentPointInfo.name = it.name
                // A File is built only when an image path is stored; otherwise the photo stays
                // null.
                permanentPointInfo.photo = it.imagePath?.let { imPath ->
                    File(imPath)
                }

                permanentPointInfo
            }
        }
    }

    fun savePersonalPoint(personalPointInfo: PersonalPointInfo?): Single<PersonalPointInfo> {

        if (personalPointInfo == null) {
            return Single.error(IllegalStateException("Saved personal value can't be null"))
        }

        return Single.fromCallable {
            val newPermanent = UserPoi()
            newPermanent.id = personalPointInfo.id
            newPermanent.locationId = personalPointInfo.locationId
            newPermanent.name = personalPointInfo.name
            newPermanent.description = personalPointInfo.description
            newPermanent.address = personalPointInfo.address
            // Missing coordinates are stored as 0.0, so they read back as 0.0 rather than null.
            newPermanent.lat = personalPointInfo.lat ?: 0.0
            newPermanent.lng = personalPointInfo.lng ?: 0.0
            // Path and name both come from the same File; with no photo, both stay null.
            newPermanent.imagePath = personalPointInfo.photo?.path
            newPermanent.imageName = personalPointInfo.photo?.name
            usersRepository.saveUserPoi(newPermanent)
            // Emits the caller's object as given, not a copy reloaded from storage.
            personalPointInfo
        }
    }

    fun deletePhoto(photo: File?): Single<Boolean> {
        if (photo == null) {
            return Single.error(IllegalStateException("Delete, photo can't be null"))
        }

        return Single.fromCallable {
            // File.delete returns false instead of throwing when nothing is removed, so the
            // removal event is logged even on false.
            photo.delete()
        }.doOnSuccess {
            logEventTracker.logUserPointPicRemoveEvent(localDetails?.id ?: 0, resourceManager.getAppLang(), resourceManager.installationId,
                    lastActualLocation?.latitude ?: 0.0, lastActualLocation?.longitude ?: 0.0)
        }
    }

    fun sharePhoto(photo: File?): Single<Pair<File, String>> {

        if (photo == null) {
            return Single.error(IllegalStateException("Share, photo can't be null"))
        }

        return Single.fromCallable {
            // Without an account or hashtag, the second value is an empty string.
            Pair(photo, accountsRepository.getCurrentAccount()?.hashTag?: "")
        }.doOnSuccess {
            // Logged as soon as the pair is built, before the caller does any actual sharing.
            logEventTracker.logUserPointPicShareEvent(localDetails?.id ?: 0, resourceManager.getAppLang(), resourceManager.installationId,
                    lastActualLocation?.latitude ?: 0.0, lastActualLocation?.longitude ?: 0.0)
        }

    }

}
