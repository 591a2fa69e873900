package kt.belrenix.autoplay

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Whether autoplay runs, shared by the service's interactor and the map's. No value until autoplay
 * first starts or stops.
 */
@Singleton
class AutoPlayStateRepository @Inject constructor() {

    private val isAutoPlayWorking = MutableLiveData<Boolean>()

    /** Set at once on the main thread, posted to it from any other. */
    fun updateAutoPlayState(state: Boolean) {
        if (Looper.myLooper() == Looper.getMainLooper()) isAutoPlayWorking.value = state else isAutoPlayWorking.postValue(state)
    }

    fun isAutoPlayWorkingLiveData(): LiveData<Boolean> = isAutoPlayWorking
}
