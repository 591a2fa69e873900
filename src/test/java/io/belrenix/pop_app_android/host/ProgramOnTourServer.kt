package io.belrenix.pop_app_android.host

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.media.MediaBrowserServiceCompat
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.player.musicservice.MusicService
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.main.App
import io.belrenix.pop_app_android.modeladapters.toAccountDbModel
import io.belrenix.pop_app_android.modeladapters.toAdvertSpotDbModels
import io.belrenix.pop_app_android.modeladapters.toPopMapDbModels
import io.belrenix.pop_app_android.repositories.AccountsRepository
import io.belrenix.pop_app_android.repositories.LoginRepository
import io.belrenix.pop_app_android.storage.database.DatabaseProvider
import io.belrenix.pop_app_android.storage.database.model.BrandingData
import io.belrenix.pop_app_android.storage.prefs.Prefs
import io.belrenix.sdk.BelrenixSdk
import io.realm.Realm
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.nio.file.Path
import java.nio.file.Paths
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tourserver.TourServer

/**
 * The program against the replacement server (stubs/server), for tests that run it from its start:
 * the server runs in-process on a free port, and the app's own address of it (its setting
 * belrenix_base_url, which dynamic_string_host_dl shares) is routed there by the JVM's proxy
 * selector, so the app runs unchanged. WorkManager runs on the app's configuration, started
 * afresh for each test's app; the database and the app's files go with the test.
 */
class ProgramOnTourServer(private val data: Path = Paths.get("stubs/server/data"), private val mediaDelayMs: Long = 0) :
    ExternalResource() {
    val context: Context = ApplicationProvider.getApplicationContext()
    lateinit var server: TourServer
    private val systemProxies = ProxySelector.getDefault()
    private val appsAddress = URI(context.getString(R.string.belrenix_base_url))

    /** The SDK as the app builds it, on the app's address of the server. */
    val sdk: BelrenixSdk by lazy {
        BelrenixSdk.Builder().setAppContext(context).setAppName("syvefen").setApiAppVersion("120").setLanguage("en").build()
    }

    override fun before() {
        serve(data)
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> =
                if (uri.host == appsAddress.host && uri.port == appsAddress.port) {
                    listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress(InetAddress.getLoopbackAddress(), server.port())))
                } else listOf(Proxy.NO_PROXY)

            override fun connectFailed(uri: URI?, address: SocketAddress?, e: IOException?) {}
        })
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, (context as App).workManagerConfiguration, WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS
        )
    }

    override fun after() {
        ProxySelector.setDefault(systemProxies)
        server.stop()
        Realm.deleteRealm(Realm.getDefaultConfiguration()!!)
        context.filesDir.listFiles()?.forEach { it.deleteRecursively() }
    }

    /** The server from now on answers from this data folder, with what it knew of the logins lost. */
    fun serve(data: Path, mediaDelayMs: Long = this.mediaDelayMs) {
        if (::server.isInitialized) server.stop()
        server = TourServer.start(data, 0, mediaDelayMs)
    }

    /** A login as the app's keeps it: the account, its tours and its login name, terms accepted. */
    fun logIn(user: String, password: String) = runBlocking {
        val response = sdk.fetchAccount(user, password)
        val database = DatabaseProvider()
        val accounts = AccountsRepository(context, Prefs(context), database)
        val account = response.account!!.toAccountDbModel(BrandingData.defaultBrandingData("#FF6A38", "#53646D", "#58A3FF"))
        LoginRepository(context, database, accounts).run {
            save(account, response.pop_maps.toPopMapDbModels(), response.advert_spots.toAdvertSpotDbModels())
            saveAccountLoginName(account, user)
        }
        accounts.setTermsAccepted()
    }
}

/** Waits, the UI, the main thread's queue and the app's background work running, until the condition holds. */
fun ComposeTestRule.waitFor(timeoutMs: Long = 20_000, condition: () -> Boolean) =
    waitUntil(timeoutMs) { shadowOf(Looper.getMainLooper()).idle(); condition() }

/**
 * Runs the main looper and its clock, 50 ms a step, until the condition holds; the app's server calls,
 * layers and debounces run on other threads, in real time.
 */
fun settle(what: String = "the condition", timeoutMs: Long = 20_000, until: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!until()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
}

/** The package's launch intent, as the launcher sends it: its activity is the build's launcher. */
fun launchIntent(context: Context): Intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!

/** The next activity the app starts of this class, the ones it started before passed over. */
fun nextStarted(className: String): Intent {
    var intent: Intent? = null
    settle("$className started") {
        intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        intent?.component?.className == className
    }
    return intent!!
}

/** The other version's player: its music service bound as the system binds a media browser service. */
fun bindMusicService(context: Context) {
    val music = Robolectric.buildService(MusicService::class.java).create().get()
    val component = ComponentName(context, MusicService::class.java)
    val browse = Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(component)
    shadowOf(context as Application).setComponentNameAndServiceForBindServiceForIntent(browse, component, music.onBind(browse))
}

/** Waits, as [waitFor], until some node shows this text. */
fun ComposeTestRule.waitForText(text: String) = waitFor { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
