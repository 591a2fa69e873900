/*
 * Forwards a video playback event from the fullscreen player to the Firebase analytics tracker. It
 * adds the app language and installation id from the resource repository, so callers do not supply
 * them.
 */
package io.belrenix.pop_app_android.v2.detailsflow.videoplayer

import io.belrenix.pop_app_android.repositories.AppResourceRepository
import io.belrenix.pop_app_android.v2.BaseViewModel

import javax.inject.Inject

import kt.LogEventFirebaseTracker
import kt.belrenix.common.schedulers.SchedulersProvider

class VideoFullscreenViewModel @Inject constructor(
    scheduler: SchedulersProvider,
    val logEventTracker: LogEventFirebaseTracker,
    val resourceRepository: AppResourceRepository
) : BaseViewModel(scheduler) {

    fun pointVideoFirebaseEvent(
        operation: String,
        source: String,
        position: Int,
        mapId: Int,
        mapName: String,
        levelId: Int,
        levelName: String,
        poiId: Int,
        poiName: String,
        videoId: Int
    ) {
        // The arguments are passed in the order they were received, with language and installation
        // id added last.
        logEventTracker.logPointVideo(
            operation,
            source,
            position,
            mapId,
            mapName,
            levelId,
            levelName,
            poiId,
            poiName,
            videoId,
            resourceRepository.getAppLang(),
            resourceRepository.installationId
        )
    }

}
