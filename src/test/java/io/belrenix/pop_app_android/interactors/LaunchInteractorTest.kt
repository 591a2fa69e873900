/*
 * Builds the other version's launch interactor from its factories over a fresh Realm and checks
 * its launch questions in the order a first start meets them: splashes, then terms, then stored
 * accounts. The database is set up before each test and deleted after it, so every run begins with
 * no stored account and the terms not accepted.
 */
package io.belrenix.pop_app_android.interactors

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import io.belrenix.pop_app_android.modeladapters.toAccountDbModel
import io.belrenix.pop_app_android.repositories.AccountsRepository
import io.belrenix.pop_app_android.repositories.AppResourceRepository
import io.belrenix.pop_app_android.repositories.LaunchRepository_Factory
import io.belrenix.pop_app_android.repositories.LoginRepository
import io.belrenix.pop_app_android.storage.Prefs
import io.belrenix.pop_app_android.storage.database.DatabaseProvider
import io.belrenix.pop_app_android.storage.database.RealmManager
import io.belrenix.pop_app_android.storage.database.model.BrandingData
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.AccountServer
import io.realm.Realm
import kt.LogEventFirebaseTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What the other version's launch screen chooses its first screen on, joined as its graph joins it. */
@RunWith(RobolectricTestRunner::class)
class LaunchInteractorTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = DatabaseProvider()
    /**
     * This is the storage.prefs Prefs, while the launch repository below is given the
     * storage.Prefs imported at the top; they are two separate classes.
     */
    private val accounts = AccountsRepository(context, io.belrenix.pop_app_android.storage.prefs.Prefs(context), database)
    /**
     * Each accounts provider returns this same field, so whatever the interactor writes can be
     * read back through accounts in the test.
     */
    private val interactor = LaunchInteractor_Factory.create(
        LaunchRepository_Factory.create({ context }, { Prefs(context) }, { accounts }),
        { accounts }, { AppResourceRepository(context) }, { LogEventFirebaseTracker.getInstance(context, null) }
    ).get()

    @Before
    fun openDatabase() = RealmManager.initialize(context, true)

    @After
    fun dropDatabase() {
        Realm.deleteRealm(Realm.getDefaultConfiguration()!!)
    }

    @Test
    fun termsFirstThenLoginThenAStoredAccountMadeCurrent() {
        assertTrue(interactor.getSplashes().length() > 0)
        assertFalse(interactor.hasAcceptedTerms())
        interactor.setTermsAccepted()
        assertTrue(interactor.hasAcceptedTerms())
        // Terms accepted through the interactor also show through the accounts repository.
        assertTrue(accounts.hasAcceptedTerms())
        assertFalse(interactor.dbHasAccounts())

        val account = AccountServer(id = 4, operator_id = 40, operator_name = "Harbour Walks", admin_code = null, download_option = "full_light")
        LoginRepository(context, database, accounts).save(account.toAccountDbModel(BrandingData.defaultBrandingData("#FF6A38", "#53646D", "#58A3FF")), listOf(), listOf())
        // The only account saved has id 4, so 99 names no stored account, and switching has to
        // land on 4.
        accounts.setCurrentAccountId(99)
        assertTrue(interactor.dbHasAccounts())
        interactor.switchAccountToAvailable()
        assertEquals(4, accounts.getCurrentAccountId())
    }
}
