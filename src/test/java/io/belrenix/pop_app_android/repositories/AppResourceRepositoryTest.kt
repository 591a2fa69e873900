/*
 * Checks AppResourceRepository's mapping between numeric language ids and language tags. Ids 1
 * through 23 round-trip, and unknown input falls back.
 */
package io.belrenix.pop_app_android.repositories

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppResourceRepositoryTest {
    private val repository = AppResourceRepository(ApplicationProvider.getApplicationContext())

    @Test
    fun languageIdsAndTagsMapBothWays() {
        // Each id must come back from its own tag, so no two ids in 1..23 share a tag.
        for (id in 1..23) assertEquals(id, repository.getLanguageId(repository.getLanguageTag(id)))
        assertEquals(1, repository.getLanguageId("it"))
        assertEquals("en", repository.getLanguageTag(2))
    }

    @Test
    fun unknownLanguagesFallBack() {
        // An unknown tag falls back to 2, whose tag is "en", but an empty tag gives 0, and ids
        // outside 1..23 give an empty tag.
        assertEquals(2, repository.getLanguageId("xx"))
        assertEquals(0, repository.getLanguageId(""))
        assertEquals("", repository.getLanguageTag(0))
        assertEquals("", repository.getLanguageTag(24))
    }
}
