/*
 * Exercises the app's Realm-backed repositories and its preferences wrapper against a fresh
 * database in each test. The account and tour helpers build server models, and the modeladapters
 * functions convert them before LoginRepository.save or HandshakeRepository.saveHandShake store
 * them. AccountsRepository, PopMapsRepository, StarpointsRepository and UsersRepository then read
 * the results back. All repositories share one DatabaseProvider, and the accounts repository also
 * shares one Prefs. RealmManager.initialize must run before any repository call, and the default
 * Realm is deleted afterwards so no rows carry into the next test.
 */
package io.belrenix.pop_app_android.storage

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import io.belrenix.pop_app_android.modeladapters.toAccountDbModel
import io.belrenix.pop_app_android.modeladapters.toAdvertSpotDbModels
import io.belrenix.pop_app_android.modeladapters.toPopMapDbModels
import io.belrenix.pop_app_android.modeladapters.toStartpointDbModels
import io.belrenix.pop_app_android.repositories.AccountsRepository
import io.belrenix.pop_app_android.repositories.HandshakeRepository
import io.belrenix.pop_app_android.repositories.LoginRepository
import io.belrenix.pop_app_android.repositories.PopMapsRepository
import io.belrenix.pop_app_android.repositories.StarpointsRepository
import io.belrenix.pop_app_android.repositories.UsersRepository
import io.belrenix.pop_app_android.storage.database.DatabaseProvider
import io.belrenix.pop_app_android.storage.database.RealmManager
import io.belrenix.pop_app_android.storage.database.model.Account
import io.belrenix.pop_app_android.storage.database.model.BrandingData
import io.belrenix.pop_app_android.storage.database.model.UserPoi
import io.belrenix.pop_app_android.storage.prefs.Prefs
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.AccountServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.AdvertSpotServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.AdvertisementServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.BrandingDataServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.MarketplaceServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.PackageServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.PopMapLocationServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.PopMapServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.StarPointServer
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The storage the app's repositories keep: accounts with their tours, handshakes, user points, prefs. */
@RunWith(RobolectricTestRunner::class)
class StorageTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = DatabaseProvider()
    private val prefs = Prefs(context)
    /**
     * LoginRepository receives this same AccountsRepository, so an account it saves becomes
     * visible through accounts.
     */
    private val accounts = AccountsRepository(context, prefs, database)
    private val login = LoginRepository(context, database, accounts)
    private val popMaps = PopMapsRepository(context, database)
    /**
     * These colours fill in whatever the server branding leaves out; with only a header sent,
     * starPointColor stays "#53646D".
     */
    private val defaultBranding = BrandingData.defaultBrandingData("#FF6A38", "#53646D", "#58A3FF")

    @Before
    fun openDatabase() = RealmManager.initialize(context, true)

    @After
    fun dropDatabase() {
        // Deletes the default Realm's files so the next test starts with no stored rows.
        Realm.deleteRealm(Realm.getDefaultConfiguration()!!)
    }

    /**
     * operatorId defaults to 10 * id, so account(1) has operator 10, matching the advert spot
     * below. Every account carries advertisement 7, whose marketplace has a general link and a
     * separate link for language 2.
     */
    private fun account(id: Int, operatorId: Int = 10 * id, branding: BrandingDataServer? = null) = AccountServer(
        id = id, operator_id = operatorId, operator_name = "Operator $id", admin_code = null,
        download_option = "full_light", branding_data = branding,
        advertisement = mapOf(7 to AdvertisementServer(marketplace = MarketplaceServer("https://shop.example/", links = mapOf(2 to "https://shop.example/en"))))
    ).toAccountDbModel(defaultBranding)

    /**
     * Location ids are 100 + id, so tour(7) sits at location 107. The location name is keyed by 0
     * only, and the packages give title "Giro" for language 1 and "Tour" for language 2.
     */
    private fun tour(id: Int, accountId: Int) = PopMapServer(
        id = id, account_id = accountId, name = "Tour $id", uid = "uid-$id", type = "outdoor",
        location = listOf(PopMapLocationServer(id = 100 + id, name = mapOf(0 to "Old town"), map_sdk = "MAPBOX")),
        packages = listOf(PackageServer(language_id = 1, pop_map_title = "Giro $id"), PackageServer(language_id = 2, pop_map_title = "Tour $id"))
    )

    @Test
    fun loginSavesTheAccountWithItsToursAndMakesItCurrent() {
        // Only the header colour comes from the server branding; the other colours fall back to
        // defaultBranding.
        login.save(account(1, branding = BrandingDataServer(header = "#000000")), listOf(tour(7, 1), tour(8, 1)).toPopMapDbModels(), listOf())
        login.saveAccountLoginName(account(1), "guide1")

        val current = accounts.getCurrentAccount()!!
        assertEquals(1, current.id)
        assertEquals("Operator 1", current.operatorName)
        assertEquals(Account.DownloadOption.FULL_LIGHT, current.downloadOption)
        assertEquals("#000000", accounts.getBranding().headerColor)
        assertEquals("#53646D", accounts.getBranding().starPointColor)
        assertEquals("https://shop.example/en", current.getAdvertisement(7)!!.marketplace.getLink(2))
        assertEquals("guide1", accounts.getAccountLoginName(1)!!.name)
        assertTrue(login.hasAccounts())

        // Each entry pairs a stored account with its tours; this account's tours must come back in
        // the order 7, 8.
        val (stored, maps) = popMaps.getAllAccountPopMaps().single()
        assertEquals(1, stored.id)
        // Tour 7 is read in language 1 and tour 8 in language 2, so each title must come from the
        // package with the matching language id.
        assertEquals(listOf("Giro 7", "Tour 8"), maps.map { it.getPopMapTitle(if (it.id == 7) 1 else 2) })
        // Only key 0 holds a name, yet language 2 still gets "Old town", so key 0 serves as the
        // fallback.
        assertEquals("Old town", popMaps.getPopMap(7)!!.getLocationName(2))
        // Tour 8 under account 1 has key "81" rather than "8", so the key combines both ids.
        assertEquals("81", popMaps.getPopMap(8)!!.primaryKey)
    }

    @Test
    fun deletingTheCurrentAccountSwitchesToAnotherAndDropsItsTours() {
        login.save(account(2), listOf(tour(9, 2)).toPopMapDbModels(), listOf())
        // Account 1 is saved last and becomes the current account.
        login.save(account(1), listOf(tour(7, 1)).toPopMapDbModels(), listOf())
        // toStartpointDbModels(7) ties star point 3 to tour 7; its result is nullable, hence !!.
        StarpointsRepository(context, prefs, database).savePopmapStarpoints(listOf(StarPointServer(id = 3, name = mapOf(0 to "Cafe"))).toStartpointDbModels(7)!!)
        assertEquals(1, accounts.getCurrentAccountId())

        // Tours are dropped before the account. Deleting the current account leaves the current id
        // at -1 until switchAccountToAvailable picks the remaining account 2.
        popMaps.deletePopmapsForAccount(1)
        accounts.deleteAccount(1)
        assertEquals(-1, accounts.getCurrentAccountId())
        accounts.switchAccountToAvailable()

        assertEquals(2, accounts.getCurrentAccountId())
        assertEquals(listOf(2), accounts.getAccounts().map { it.id })
        assertEquals(listOf(9), popMaps.getAllPopMaps().map { it.id })
        // Star points of a deleted tour go with it.
        assertTrue(StarpointsRepository(context, prefs, database).getStarpointsForPopMap(7).isEmpty())
        // A deleted tour makes getPopMap throw rather than return null.
        assertThrows(IllegalStateException::class.java) { popMaps.getPopMap(7) }
    }

    @Test
    fun handshakeUpdatesKnownAccountsAndReplacesWhatHangsOnThem() {
        // location_id 107 is tour 7's location, and operator_id 10 is account 1's operator.
        val spot = AdvertSpotServer(id = 5, location_id = 107, operator_id = 10, radius = 30, sound = "https://media.example/a.mp3")
        login.save(account(2), listOf(tour(9, 2)).toPopMapDbModels(), listOf())
        login.save(account(1), listOf(tour(7, 1)).toPopMapDbModels(), listOf(spot).toAdvertSpotDbModels())
        assertEquals(listOf(5), StarpointsRepository(context, prefs, database).getAdvertSpots(1, 7).map { it.id })

        // The converted db model is edited before the handshake, standing in for a server-side
        // rename.
        val renamed = account(1).apply { operatorName = "Renamed" }
        val changedTour = tour(7, 1).copy(name = "New name", location = listOf(PopMapLocationServer(id = 200, name = mapOf(0 to "Harbour"), map_sdk = "MAPBOX")))
        // Account 3 is unknown to the database; the handshake brings tour 7 with a new name and
        // location, and no advert spots.
        HandshakeRepository(database).saveHandShake(listOf(renamed, account(3)), listOf(changedTour).toPopMapDbModels(), listOf())

        // Account 3 is not added, and account 2, which is absent from the handshake, keeps its
        // row.
        assertEquals(mapOf(1 to "Renamed", 2 to "Operator 2"), accounts.getAccounts().associate { it.id to it.operatorName })
        assertEquals("https://shop.example/", accounts.getAccount(1)!!.getAdvertisement(7)!!.marketplace.link)
        // Account 2 keeps its row but loses its advertisement.
        assertNull(accounts.getAccount(2)!!.getAdvertisement(7))
        assertEquals("New name", popMaps.getPopMap(7)!!.name)
        assertEquals("Harbour", popMaps.getPopMap(7)!!.getLocationName(2))
        // Tour 9 was not in the handshake and ends up with no location name.
        assertEquals("", popMaps.getPopMap(9)!!.getLocationName(2))
        // The empty spot list replaces account 1's earlier spot.
        assertTrue(StarpointsRepository(context, prefs, database).getAdvertSpots(1, 7).isEmpty())
    }

    @Test
    fun userPointsAreSavedListedAndDeleted() {
        val users = UsersRepository(database)
        val first = UserPoi().apply { name = "Bench"; lat = 45.1; lng = 9.2 }
        val second = UserPoi().apply { name = "Fountain" }
        users.saveUserPoi(first)
        users.saveUserPoi(second)
        // The stored point must keep "Bench", so edits to the object after saving do not reach the
        // database.
        first.name = "Not saved"

        assertEquals(setOf("Bench", "Fountain"), users.getUserPoi().map { it.name }.toSet())
        // A delta of 0.0 requires the latitude to come back exactly.
        assertEquals(45.1, users.getUserPoi(first.id)!!.lat, 0.0)

        users.delete(first.id)
        assertEquals(listOf("Fountain"), users.getUserPoi().map { it.name })
    }

    @Test
    fun prefsAreReadUnderTheNamesTheyAreWritten() {
        assertFalse(accounts.hasAcceptedTerms())
        accounts.setTermsAccepted()
        accounts.setCurrentAccountId(4)
        accounts.addPopMapsToAcceptedAutoPlayList("uid-7")
        accounts.addPopMapsToAcceptedAutoPlayList("uid-8")

        // A new Prefs and repository over the same context must read back the values written
        // above.
        val reread = AccountsRepository(context, Prefs(context), database)
        assertTrue(reread.hasAcceptedTerms())
        assertEquals(4, reread.getCurrentAccountId())
        // The autoplay list keeps the order in which uids were added.
        assertEquals(listOf("uid-7", "uid-8"), reread.getAcceptedAutoplayPopMapsList())
        // Reading the raw "APP_PREF" file and "TERMS_ACCEPTED" key pins the names under which the
        // flag is stored.
        assertTrue(context.getSharedPreferences("APP_PREF", Context.MODE_PRIVATE).getBoolean("TERMS_ACCEPTED", false))
    }
}
