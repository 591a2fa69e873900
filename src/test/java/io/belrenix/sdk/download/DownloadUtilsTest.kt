/*
 * Checks how DownloadUtils turns a tour's details into lists of files to fetch, and how it reads
 * the download state back from the disk. It also checks that the unarchiver keeps entries inside
 * their folder and that MD5 compares a file's name with its content. A single fixture tour feeds
 * the list builders: a header image plus one point with one image, one audio and one video. The
 * state test writes those same destinations to disk between calls. Zip archives are built in the
 * cache folder and unpacked into a folder under filesDir.
 */
package io.belrenix.sdk.download

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import io.belrenix.sdk.server.model.response.detailsResponse.model.AudioServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.ContentsServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.HeaderServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.ImageServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.LevelServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.PointServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.PopMapDetailsServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.VideoServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.unity.quiz.QuizItemServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.unity.quiz.QuizServer
import java.io.File
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownloadUtilsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Every media URL shares this prefix, so each destination's name is the URL's last segment, as
     * the name assertions below expect.
     */
    private val base = "http://127.0.0.1/media/"

    /**
     * Each file has its own size (10, 20, 300 and 4000), so the size check below can pick out the
     * audio by its 300. The video is given by remote_url, not by file.
     */
    private val details = PopMapDetailsServer(
        uid = "tour-1",
        header = HeaderServer(image = ImageServer(file = base + "header.png", file_size = 10)),
        levels = listOf(
            LevelServer(
                points = listOf(
                    PointServer(
                        id = 1,
                        contents = ContentsServer(
                            images = listOf(ImageServer(file = base + "point.png", file_size = 20)),
                            audios = listOf(AudioServer(file = base + "point.mp3", file_size = 300)),
                            videos = listOf(VideoServer(remote_url = base + "point.mp4", file_size = 4000))
                        )
                    )
                )
            )
        )
    )

    /**
     * Compares file names only, as a set, so list order and duplicates are not checked here. The
     * quiz test counts duplicates separately.
     */
    private fun names(list: List<Downloadable>) = list.map { it.destination.name }.toSet()

    @Test
    fun lightLeavesOutAudioAndVideo() {
        val full = DownloadUtils.getFullDownloadables(context, details)
        val light = DownloadUtils.getLightDownloadables(context, details)
        assertEquals(setOf("header.png", "point.png", "point.mp3", "point.mp4"), names(full))
        // The light list keeps only the two images and drops the audio and the video.
        assertEquals(setOf("header.png", "point.png"), names(light))
        // The destination is filesDir/<uid>/<name>, so for uid tour-1 the audio lands at
        // tour-1/point.mp3.
        assertEquals(File(context.filesDir, "tour-1/point.mp3"), full.first { it.name == "point.mp3" }.destination)
        assertEquals(300L, full.first { it.name == "point.mp3" }.size)
        assertTrue(full.all { it.uid == "tour-1" })
    }

    @Test
    fun aQuizsFilesAreAddedOnceForAllLevels() {
        // Adds an empty second level and a quiz with a single hint image. The !! holds because the
        // fixture sets levels.
        val quizTour = details.copy(levels = details.levels!! + LevelServer(),
            quiz = QuizServer(quiz_items = listOf(QuizItemServer(hint_3_image = base + "hint.png"))))
        // There are two levels, yet the hint appears once, so the quiz's files are not repeated
        // per level.
        assertEquals(1, DownloadUtils.getFullDownloadables(context, quizTour).count { it.name == "hint.png" })
    }

    @Test
    fun stateFollowsTheFilesOnDisk() {
        // With no details, or with details whose files are not yet on disk, the state is NONE.
        assertEquals(DownloadState.NONE, DownloadUtils.getPopmapDetailsState(context, null))
        assertEquals(DownloadState.NONE, DownloadUtils.getPopmapDetailsState(context, details))
        val light = DownloadUtils.getLightDownloadables(context, details)
        // mkdirs creates the tour-1 folder first, because writeText fails without it. Only the
        // light files exist after this, which gives DOWNLOADED_LIGHT.
        light.forEach { it.destination.parentFile!!.mkdirs(); it.destination.writeText("x") }
        assertEquals(DownloadState.DOWNLOADED_LIGHT, DownloadUtils.getPopmapDetailsState(context, details))
        // The folder already exists from the light step. Writing every full file, the light ones
        // included, moves the state to DOWNLOADED_FULL.
        DownloadUtils.getFullDownloadables(context, details).forEach { it.destination.writeText("x") }
        assertEquals(DownloadState.DOWNLOADED_FULL, DownloadUtils.getPopmapDetailsState(context, details))
    }

    @Test
    fun destinationOutsideTheFilesFolderIsRefused() {
        assertThrows(IllegalArgumentException::class.java) { DownloadUtils.extractFile(context, "..", base + "a.png") }
        // A tour with a null uid makes building its list throw IllegalStateException.
        assertThrows(IllegalStateException::class.java) {
            DownloadUtils.getFullDownloadables(context, details.copy(uid = null))
        }
    }

    @Test
    fun zipEntryOutsideItsFolderIsRefused() {
        // Entries unpack into filesDir/unzip, so an entry that escapes by one level would land
        // directly in filesDir, which the last assertion checks.
        val dir = File(context.filesDir, "unzip").apply { mkdirs() }
        val good = zip("good.zip", "maps/level.json" to "{}")
        // With true as the third argument, the archive no longer exists after unpacking. The
        // nested maps folder is created on the way.
        DownloadUnarchiver(good, dir, true).unarchive()
        assertEquals("{}", File(dir, "maps/level.json").readText())
        assertFalse(good.exists())

        val evil = zip("evil.zip", "../evil.txt" to "x")
        // An entry named ../evil.txt resolves outside dir, so unarchive throws IOException and
        // nothing is written beside dir.
        assertThrows(IOException::class.java) { DownloadUnarchiver(evil, dir, true).unarchive() }
        assertFalse(File(context.filesDir, "evil.txt").exists())
    }

    @Test
    fun fileIsCurrentWhenItsHashMatchesItsName() {
        val file = File(context.filesDir, "media.txt").apply { writeText("hello") }
        // The part of the name before the extension is compared with the content's MD5. Here it
        // matches the text hello.
        assertTrue(MD5.isSame("5d41402abc4b2a76b9719d911017c592.txt", file))
        // A name whose hash part differs gives false.
        assertFalse(MD5.isSame("00000000000000000000000000000000.txt", file))
        // A missing file gives false instead of throwing.
        assertFalse(MD5.isSame("5d41402abc4b2a76b9719d911017c592.txt", File(context.filesDir, "missing.txt")))
    }

    /**
     * Writes a one-entry zip into the cache folder, outside the unzip target, and returns it. use
     * closes the stream, so the archive is complete before it is read.
     */
    private fun zip(name: String, entry: Pair<String, String>): File {
        val file = File(context.cacheDir, name)
        ZipOutputStream(file.outputStream()).use {
            it.putNextEntry(ZipEntry(entry.first))
            it.write(entry.second.toByteArray())
            it.closeEntry()
        }
        return file
    }
}
