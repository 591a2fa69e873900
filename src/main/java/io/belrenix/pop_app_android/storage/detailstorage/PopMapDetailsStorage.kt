/*
 * Stores details objects as JSON text files inside the app's private files directory, with one
 * folder per uid, and reads them back. save turns an object into JSON with Gson and writes it to
 * the path from getDetailsFilePath. get reads that same path through getStorageFile and parses it
 * into PopmapDetailsV60. A missing file gives null, and a file that can't be parsed is deleted and
 * also gives null. Writing and reading both use the device's default charset, so on one device a
 * file is read back with the same encoding it was written in, while getMock parses the embedded
 * anyFakeDetails string and never touches disk.
 */
package io.belrenix.pop_app_android.storage.detailstorage

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.PopmapDetailsV60
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import javax.inject.Inject

/**
 * Built by injection; the context is used during construction to resolve filesDir and then stays
 * available as a public property.
 */
class PopMapDetailsStorage @Inject constructor(val context: Context){
    /**
     * Fixed file name inside every uid folder, so each uid maps to exactly one file, and saving
     * the same uid again replaces the earlier details instead of adding a second file.
     */
    private val PKG_JSON = "main.json"
    /**
     * Resolved once when the instance is built and kept as a plain string, so every later path is
     * built from this same root without asking the context again.
     */
    private val detailsRootPath = context.filesDir.absolutePath

    // Sample details JSON returned by getMock
    val anyFakeDetails = "{\n" +
            "  \"header\": {\n" +
            "    \"description\": \"\\u003cp\\u003eTest Jordan BLALALAL\\u003c/p\\u003e\\r\\n\",\n" +
            "    \"image\": {\n" +
            "      \"file\": \"https://cms.guide-content.example/uploads/content_image/file/221829/optimized_efe61c9fce79dab6f4c356cad59a3260.jpg\",\n" +
            "      \"fileSize\": 461968,\n" +
            "      \"uid\": \"PM_010135\"\n" +
            "    },\n" +
            "    \"title\": \"Test Jordan\",\n" +
            "    \"uid\": \"PM_010135\"\n" +
            "  },\n" +
            "  \"id\": 10135,\n" +
            "  \"isAutoplay\": true,\n" +
            "  \"languageId\": 2,\n" +
            "  \"levels\": [\n" +
            "    {\n" +
            "      \"id\": 8513,\n" +
            "      \"links\": [],\n" +
            "      \"location\": {\n" +
            "        \"bboxMaxLat\": 44.654492,\n" +
            "        \"bboxMaxLng\": 38.45411,\n" +
            "        \"bboxMinLat\": 45.4395,\n" +
            "        \"bboxMinLng\": 39.609308,\n" +
            "        \"country\": {\n" +
            "          \"code\": \"\",\n" +
            "          \"id\": 37,\n" +
            "          \"name\": \"Russia\"\n" +
            "        },\n" +
            "        \"id\": 1069,\n" +
            "        \"lat\": 44.570480,\n" +
            "        \"lng\": 33.521719,\n" +
            "        \"mapPackageCode\": \"\",\n" +
            "        \"mapSdk\": \"here\",\n" +
            "        \"name\": \"Krasnodar BLA\",\n" +
            "        \"title\": \"Krasnodar BLA\",\n" +
            "        \"type\": \"location\"\n" +
            "      },\n" +
            "      \"name\": \"Test Jordan BLA\",\n" +
            "      \"originalAreaId\": 8513,\n" +
            "      \"pointCount\": 2,\n" +
            "      \"points\": [\n" +
            "        {\n" +
            "          \"bearing\": 0.0,\n" +
            "          \"contents\": {\n" +
            "            \"audios\": [\n" +
            "              {\n" +
            "                \"file\": \"https://cms.guide-content.example/uploads/content_translation/file/660412/01d1d1a7feacecae68b84421955cfc5d\",\n" +
            "                \"fileSize\": 2749376,\n" +
            "                \"name\": \"audio for Colosseo (87)\",\n" +
            "                \"pos\": 2,\n" +
            "                \"title\": \"Colosseum BLA\",\n" +
            "                \"uid\": \"PM_010135\"\n" +
            "              }\n" +
            "            ],\n" +
            "            \"images\": [\n" +
            "              {\n" +
            "                \"file\": \"https://cms.guide-content.example/uploads/content_image/file/162907/optimized_c57fe391fd2f0d74543fb9f6386ac574.jpg\",\n" +
            "                \"fileSize\": 33542,\n" +
            "                \"pos\": 1,\n" +
            "                \"uid\": \"PM_010135\"\n" +
            "              }\n" +
            "            ],\n" +
            "            \"texts\": [\n" +
            "              {\n" +
            "                \"descr\": \"\\u003cp\\u003eThe Flavian Amphitheater is located in the valley between the Palatine, Esquiline and Caelian hills. Its construction began in 72 AD under Vespasian and was completed during the rule of Domitian, using 100,000 cubic meters of travertine and 300 tonnes of iron. It was inaugurated by Emperor Titus in 80.\\u003c/p\\u003e\\r\\n\\r\\n\\u003cp\\u003eThe name Colosseum comes from the probable presence of an enormous statue of Nero in its vicinity, though traces have never been found. The largest arena of the ancient world has an elliptical shape and its largest diameter is 188 meters, while its 4 overlapping rings reach 50 meters in height. Up to 73,000 spectators could find a place on its sloping steps, conceived to allow optimum viewing from any point in the stands. Entry was free for all Roman citizens, but seats were divided according to social status and with separate sectors for men and women.\\u003c/p\\u003e\\r\\n\\r\\n\\u003cp\\u003eTo shield the crowd from the sun, architects had devised the Velarium, a clever covering system consisting of a huge linen sheet that was maneuvered by a system of ropes and winches by more than one hundred sailors from the imperial fleet to the rhythm of a drum.\\u003c/p\\u003e\\r\\n\\r\\n\\u003cp\\u003ePrior to the construction of the underground chambers, the Colosseum was even used to stage the reproduction of naval battles. Various kinds of shows were performed, including the Venaziones, or fights between exotic animals or between animals and men, the Silve, which consisted of spectacular scenic reproduction of forests, deserts, streams or all kinds of constructions populated with animals, and the most popular and famous fight between gladiators, called Munera.\\u003c/p\\u003e\\r\\n\\r\\n\\u003cp\\u003eThe gladiators entered the arena through an underground tunnel coming directly from the Ludus Magnus, the Gladiator\\u0026#39;s Barracks, and after a trip around the arena floor, amidst the sound of trumpets and clamor of the crowd, they uttered the famous phrase in front of the emperor \\u0026quot;Ave Caesar, morituri te salutant\\u0026quot;, that is, \\u0026ldquo;Hail Caesar, those who are about to die salute you.\\u0026rdquo;\\u003c/p\\u003e\\r\\n\\r\\n\\u003cp\\u003eThe last spectacle took place under the emperor Theodoric in the year 523.\\u003c/p\\u003e\\r\\n\\r\\n\\u003cp\\u003eFor nearly a millennium, the Colosseum remained neglected until it was acquired by the Church under Pope Innocent IV. Much of the travertine and iron of its structure were extracted and used in the construction of the Basilica of St. Peter. Im 800 Benedict XIV consecrated the arena to the memory of Christian martyrs who supposedly had been slaughtered there for the delight of the crowd, although this has never been proven historically. The Christian tradition linked to the Colosseum is witnessed by the solemn Via Crucis which is held by the Pope every year on Good Friday.\\u003c/p\\u003e\\r\\n\\r\\n\\u003cp\\u003eIn the eighth century a monk known as Beda the Venerable pronounced this prophecy related to the monument that most identifies Rome at a symbolic level in the world: \\u0026ldquo;While stands the Coliseum, Rome shall stand; When falls the Coliseum, Rome shall fall; And when Rome falls\\u0026mdash;the world.\\u0026rdquo;\\u003c/p\\u003e\\r\\n\\r\\n\\u003cp\\u003e\\u003ca href\\u003d\\\"https://www.youtube.com/watch?v\\u003dflQLQLZpWtE\\\"\\u003eTickets\\u003c/a\\u003e\\u003c/p\\u003e\\r\\n\",\n" +
            "                \"name\": \"text for Colosseo (87)\",\n" +
            "                \"pos\": 3,\n" +
            "                \"title\": \"Colosseum\",\n" +
            "                \"type\": \"text\"\n" +
            "              }\n" +
            "            ],\n" +
            "            \"videos\": []\n" +
            "          },\n" +
            "          \"coords\": {\n" +
            "            \"lat\": 44.57048068754375,\n" +
            "            \"lng\": 33.521719789132476\n" +
            "          },\n" +
            "          \"icon\": {\n" +
            "            \"brandable\": true,\n" +
            "            \"file\": \"https://cms.guide-content.example/uploads/icon/file/67/84b76564ade94e0fc7836d4226545319.png\",\n" +
            "            \"fileSize\": 5175,\n" +
            "            \"id\": 67,\n" +
            "            \"name\": \"Default new UI - without numbers\",\n" +
            "            \"type\": \"icon\",\n" +
            "            \"uid\": \"PM_010135\"\n" +
            "          },\n" +
            "          \"id\": 41780,\n" +
            "          \"name\": \"Colosseo (87) (master)\",\n" +
            "          \"originalPointId\": 8057,\n" +
            "          \"poiType\": \"historical_building\",\n" +
            "          \"pos\": 1,\n" +
            "          \"radius\": 100,\n" +
            "          \"title\": \"Colosseum\",\n" +
            "          \"type\": \"point_outdoor\",\n" +
            "          \"uid\": \"PM_010135\"\n" +
            "        },\n" +
            "        {\n" +
            "          \"bearing\": 0.0,\n" +
            "          \"contents\": {\n" +
            "            \"audios\": [\n" +
            "              {\n" +
            "                \"file\": \"https://cms.guide-content.example/uploads/content_translation/file/662125/0091fa2e0dc16911e3c824c05ef75a79\",\n" +
            "                \"fileSize\": 1893584,\n" +
            "                \"name\": \"audio for Piazza di Spagna bla (General)\",\n" +
            "                \"pos\": 2,\n" +
            "                \"title\": \"Piazza di Spagna bla\",\n" +
            "                \"uid\": \"PM_010135\"\n" +
            "              }\n" +
            "            ],\n" +
            "            \"images\": [\n" +
            "              {\n" +
            "                \"file\": \"https://cms.guide-content.example/uploads/content_image/file/163207/optimized_8c8b52dea9769d3b6a85a570cab9db9f.jpg\",\n" +
            "                \"fileSize\": 33455,\n" +
            "                \"pos\": 1,\n" +
            "                \"uid\": \"PM_010135\"\n" +
            "              }\n" +
            "            ],\n" +
            "            \"texts\": [\n" +
            "              {\n" +
            "                \"descr\": \"\\u003cp\\u003ePiazza di Spagna, which is named after the embassy of Spain, is one of Rome\\u0026#39;s most visited places. The magnificent staircase of Trinit\\u0026agrave; dei Monti makes a fascinating backdrop, often used for important fashion shows, where many tourists rest, eat, take photos or simply stop to chat over a stroll in downtown Rome. The staircase was built in Baroque style by the architect Francesco de Santis on the occasion of the Jubilee of 1725 and with its terraces was conceived as a place of meeting and sociality. In the spring it is made more impressive by a large number of azaleas, which are arranged along the steps to set up the traditional infiorata.\\u003c/p\\u003e\\r\\n\\r\\n\\u003cp\\u003eAt its base we find the Barcaccia fountain built by the father of Gian Lorenzo Bernini, who himself took part in the project. It is reported that Pietro Bernini had taken inspiration for the construction of the fountain by a boat that had been transported to the center of the square during the devastating flood caused by the Tiber in 1598.\\u003c/p\\u003e\\r\\n\\r\\n\\u003cp\\u003eThe fact that it is below the street level responds to the need for a real correspondence with the subject portrayed, as the original boat was submerged for the most part, together with technical demands to encourage water to flow in a low pressure zone.\\u003c/p\\u003e\\r\\n\\r\\n\\u003cp\\u003eBeside the square we find the column on top of which was placed a bronze statue of the Virgin to celebrate the dogmatization of the Immaculate Conception by Pius IX. Its installation was carried out in 1856 by firefighters, who celebrate the anniversary every December 8th by placing a crown of flowers on top of it, reached by their very high ladders. From the square, heading towards the Tiber, is via Condotti, one of the most famous streets in the city center for the presence of luxury boutiques. Via del Babuino instead connects it directly to Piazza del Popolo and is known as the street of antiques; parallel to it runs Via Margutta, known for the studios and workshops of painters who display their paintings along the street.\\u003c/p\\u003e\\r\\n\\r\\n\\u003cp\\u003ePiazza di Spagna is also a reference point for Anglo-Saxon culture such as the English poet John Keats, whose home was transformed into a museum, and the presence of the historic Babington\\u0026#39;s Tea Room, founded in 1893.\\u003c/p\\u003e\\r\\n\",\n" +
            "                \"name\": \"text for Piazza di Spagna bla (General)\",\n" +
            "                \"pos\": 3,\n" +
            "                \"title\": \"Piazza di Spagna\",\n" +
            "                \"type\": \"text\"\n" +
            "              }\n" +
            "            ],\n" +
            "            \"videos\": []\n" +
            "          },\n" +
            "          \"coords\": {\n" +
            "            \"lat\": 44.569543, \n" +
            "            \"lng\": 33.522131\n" +
            "          },\n" +
            "          \"icon\": {\n" +
            "            \"brandable\": true,\n" +
            "            \"file\": \"https://cms.guide-content.example/uploads/icon/file/67/84b76564ade94e0fc7836d4226545319.png\",\n" +
            "            \"fileSize\": 5175,\n" +
            "            \"id\": 67,\n" +
            "            \"name\": \"Default new UI - without numbers\",\n" +
            "            \"type\": \"icon\",\n" +
            "            \"uid\": \"PM_010135\"\n" +
            "          },\n" +
            "          \"id\": 41879,\n" +
            "          \"name\": \"Piazza di Spagna (General) (master)\",\n" +
            "          \"originalPointId\": 8563,\n" +
            "          \"poiType\": \"square\",\n" +
            "          \"pos\": 2,\n" +
            "          \"radius\": 100,\n" +
            "          \"title\": \"Piazza di Spagna\",\n" +
            "          \"type\": \"point_outdoor\",\n" +
            "          \"uid\": \"PM_010135\"\n" +
            "        }\n" +
            "      ],\n" +
            "      \"pos\": 1,\n" +
            "      \"routes\": [],\n" +
            "      \"title\": \"Test Jordan\",\n" +
            "      \"type\": \"level_outdoor\"\n" +
            "    }\n" +
            "  ],\n" +
            "  \"mapSdk\": \"here\",\n" +
            "  \"name\": \"Test Jordan BLA\",\n" +
            "  \"popMapTotalSize\": {\n" +
            "    \"audio\": 4642960,\n" +
            "    \"image\": 66997,\n" +
            "    \"map\": 2000000\n" +
            "  },\n" +
            "  \"popMapView\": \"map\",\n" +
            "  \"publicName\": \"Jordan BLA\",\n" +
            "  \"type\": \"popmap\",\n" +
            "  \"uid\": \"PM_010135\",\n" +
            "  \"version\": \"20210618_174006\",\n" +
            "  \"walks\": []\n" +
            "}"

    /**
     * Writes the whole object in one step with a new Gson instance and replaces anything already
     * stored for this uid. With Gson's default settings, null fields are left out of the JSON and
     * come back as null when read. The folder named after the uid is not created here, so it must
     * already exist. If it doesn't, opening the file for writing fails with FileNotFoundException,
     * which is an IOException, as the annotation declares.
     */
    @Throws(IOException::class)
    fun save(popMapDetails: PopmapDetailsV60) {
        // The uid of the object being saved picks the target. For example, uid "abc" is written to
        // <filesDir>/abc/main.json, the same file that get("abc") later reads.
        File(getDetailsFilePath(popMapDetails.uid)).let {
            // writeText opens the file, truncates it, writes the full JSON and closes it. The
            // default charset used here must match the one used by the read in get for the stored
            // text to decode the same way.
            it.writeText(Gson().toJson(popMapDetails), Charset.defaultCharset())
        }
    }

    /**
     * Returns null in two cases: when nothing has been stored for the uid, and when the stored
     * text is not valid JSON for PopmapDetailsV60. Any other IOException raised while reading is
     * not caught here and reaches the caller.
     */
    @Throws(IOException::class)
    fun get(uid: String): PopmapDetailsV60? {
        // Uses getStorageFile, so the file read here is always built by the same
        // getDetailsFilePath that save uses, and the two stay in step if the layout changes.
        val file = getStorageFile(uid)
        // Only JsonSyntaxException is handled below; other failures, such as read errors, pass
        // through to the caller unchanged.
        try {
            // Checking existence first means a uid that was never saved returns null directly,
            // instead of letting readText throw FileNotFoundException.
            return if(file.exists()) {
                // Reads the whole file into one string and lets Gson map its keys onto
                // PopmapDetailsV60 fields by name. JSON keys that have no matching field are
                // ignored by Gson's default settings and do not cause an error.
                Gson().fromJson(file.readText(Charset.defaultCharset()), PopmapDetailsV60::class.java)
            } else {
                // No file on disk means nothing is stored for this uid, which callers see as null
                // rather than as an exception.
                null
            }
        } catch (e: JsonSyntaxException) {
            // delete file as it is corrupted
            file.delete()
            // Once the corrupt file is deleted, the next get for this uid takes the not-exists
            // branch and returns null without trying to parse. The result of delete is not
            // checked. If the delete fails, this call still returns null, and the next call tries
            // to parse the same text again.
            return null
        }
    }

    /**
     * Parses the anyFakeDetails constant with a new Gson instance on every call, so each call
     * returns a new object that can be changed without affecting other callers. Nothing is read
     * from or written to the uid folders. A JsonSyntaxException from parsing would not be caught
     * here and would reach the caller.
     */
    @Throws(IOException::class)
    fun getMock(): PopmapDetailsV60? {
        // The target class is the same PopmapDetailsV60 used by save and get, so this result has
        // the same shape as details loaded from disk.
        return Gson().fromJson(anyFakeDetails, PopmapDetailsV60::class.java)
    }

    /**
     * Builds <root>/<uid>/main.json with the platform separator. For example, root
     * "/data/user/0/app/files" and uid "abc" give "/data/user/0/app/files/abc/main.json". It only
     * builds a string and never checks whether the folder or the file exists.
     */
    private fun getDetailsFilePath(uid: String) =
        "${detailsRootPath}${File.separator}${uid}${File.separator}" + PKG_JSON

    /**
     * Returns a new File object for the uid's details path without doing any I/O. Callers can use
     * it to check, read or delete the stored file by the same path rule that save and get use,
     * without building the path themselves.
     */
    fun getStorageFile(uid: String) = File(getDetailsFilePath(uid))
}
