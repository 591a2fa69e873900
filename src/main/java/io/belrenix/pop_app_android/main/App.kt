/*
 * Application class that starts process-wide services once and gives WorkManager a Hilt-injected
 * worker factory. Hilt injects workerFactory during super.onCreate, and the init helpers then run
 * in a fixed order. A Dagger AndroidInjector is also built from DaggerAppComponent, so Hilt and
 * dagger-android graphs exist side by side.
 */
package io.belrenix.pop_app_android.main

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import dagger.hilt.android.HiltAndroidApp
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.di.DaggerAppComponent
import io.belrenix.pop_app_android.map.managers.GlobusNavigationManager
import io.belrenix.pop_app_android.map.managers.MapBoxLibreResourcesManager
import io.belrenix.pop_app_android.storage.database.RealmManager
import javax.inject.Inject
import kt.belrenix.common.helpers.AppUtils
import kt.belrenix.common.timber.CrashlyticsLogTree
import timber.log.Timber

@HiltAndroidApp(DaggerApplication::class)
class App : Hilt_App(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /**
     * Firebase is initialised before messaging and Crashlytics use it. Timber is planted last, so
     * the CrashlyticsLogTree does not see Timber logs written synchronously by the earlier steps.
     */
    override fun onCreate() {

        super.onCreate()
        initRealm()
        initRxErrorHandler()
        initFireBaseApp()
        initFireBaseMessaging()
        initMapBoxLibre()
        initGlobusNavigation()
        initTimber()
    }

    /**
     * WorkManager builds workers through this factory; reading it before Hilt injection throws,
     * because workerFactory is lateinit.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    /** The other version's graph (its activities, fragments and service inject through it). */
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        DaggerAppComponent.builder().application(this).build()


    fun initRealm() {
        RealmManager.initialize(this, true)
    }

    private fun initRxErrorHandler() {
        AppUtils.initRxErrorHandler()
    }

    private fun initMapBoxLibre() {
        MapBoxLibreResourcesManager.initMapbox(this)
    }

    private fun initGlobusNavigation() {
        GlobusNavigationManager.initGlobusNavigation(this, getString(R.string.globus_api))
    }

    private fun initFireBaseApp() {
        FirebaseApp.initializeApp(this)
    }

    private fun initFireBaseMessaging() {
        // The token arrives asynchronously. A failed task is dropped without logging, and a null
        // result is logged as an empty message under the "token" tag.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->

            if (!task.isSuccessful) {

                return@OnCompleteListener
            }

            val token = task.result

            Timber.tag("token").i(token ?: "")
        })
    }

    private fun initTimber() {

        // getInstance relies on the Firebase setup done earlier in initFireBaseApp.
        val crashlytics = FirebaseCrashlytics.getInstance()
        Timber.plant(CrashlyticsLogTree(crashlytics))
    }
}
