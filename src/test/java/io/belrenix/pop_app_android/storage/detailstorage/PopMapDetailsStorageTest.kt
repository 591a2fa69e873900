/*
 * Checks that PopMapDetailsStorage writes a tour's details to disk and reads them back unchanged,
 * and that an unparseable file reads as null and is then deleted. Both tests use one storage
 * instance on the Robolectric application context, so every file lands under that context's
 * filesDir.
 */
package io.belrenix.pop_app_android.storage.detailstorage

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The other version's details storage: one tour's details in <filesDir>/<uid>/main.json. */
@RunWith(RobolectricTestRunner::class)
class PopMapDetailsStorageTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val storage = PopMapDetailsStorage(context)

    @Test
    fun savedDetailsAreReadBackWithTheTourSettings() {
        // The mock's tour settings are overwritten before saving, so the read-back check proves
        // that these fields survive the save and are not just the mock's defaults.
        val details = storage.getMock()!!.apply { mapSdk = "here"; isAutoplay = true; version = "3" }
        assertNull(storage.get(details.uid))
        // The tour's folder is made by the test before save is called.
        File(context.filesDir, details.uid).mkdirs()
        storage.save(details)

        val read = storage.get("PM_010135")!!
        assertEquals(details, read)
        assertEquals(listOf("here", true, "3"), listOf(read.mapSdk, read.isAutoplay, read.version))
        // The 1e-12 tolerance means the first point's latitude must come back correct to the
        // twelfth decimal place.
        assertEquals(44.57048068754375, read.levels.single().points.first().coords!!.lat, 1e-12)
        assertTrue(File(context.filesDir, "PM_010135/main.json").isFile)
    }

    @Test
    fun aCorruptFileReadsAsMissingAndIsRemoved() {
        val file = storage.getStorageFile("broken").apply { parentFile!!.mkdirs(); writeText("{\"id\": [") }
        assertNull(storage.get("broken"))
        assertFalse(file.exists())
    }
}
