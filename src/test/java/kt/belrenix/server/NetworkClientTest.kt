/*
 * Checks the older NetworkClient's guide, seat and join calls against a TourServer loaded from
 * stubs/server/data, blocking on each single. Each test gets its own server, so the seats taken in
 * the join test start from the data set's own state and do not leak into other tests.
 */
package kt.belrenix.server

import java.nio.file.Paths
import kt.belrenix.server.model.bodyRequest.BodyRequestFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tourserver.TourServer

/** The older client against the replacement server (stubs/server), started here on a free port. */
@RunWith(RobolectricTestRunner::class)
class NetworkClientTest {
    private val server = TourServer.start(Paths.get("stubs/server/data"), 0, 0)
    private val client = NetworkClient("http://localhost:${server.port()}/")

    @After
    fun stop() = server.stop()

    /**
     * Asks for a stop's seats on behalf of one installation, so current_tour reflects that
     * installation's joins.
     */
    private fun seats(stopId: Int, installation: String) =
        client.tourStopSeatsSingle(BodyRequestFactory.tourStopSeats(stopId, 2, installation, "tests")).blockingGet()

    /**
     * Joins stop 9102 with start 501 on behalf of the given installation.
     */
    private fun join(installation: String) =
        client.tourStopJoinSingle(BodyRequestFactory.tourStopJoin(9102, 501, installation, "tests")).blockingGet()

    @Test
    fun guidesOfATourAreWhereTheyWalk() {
        val guides = client.guidesInfoSingle(BodyRequestFactory.guidesInfo(101, 2, "install-1", "tests")).blockingGet().guides
        assertEquals("Marta", guides.single().name)
        assertEquals(1, guides.single().walk_id)
    }

    @Test
    fun joiningTakesASeatUntilTheWalkIsFull() {
        // Before joining, install-1 has no current tour.
        assertNull(seats(9102, "install-1").current_tour)
        assertTrue(join("install-1").success)
        assertTrue(join("install-2").success)
        // After two joins the walk is full, and the third join is refused with a reason, not with
        // an exception.
        val full = join("install-3")
        assertFalse(full.success)
        assertEquals("No seats left", full.failure_reason)

        val mine = seats(9102, "install-1")
        // The pairs are compared in order, so the order in which the server lists the times
        // matters.
        assertEquals(listOf("10:25" to 0, "15:55" to 2), mine.stop_times.map { it.time to it.seats })
        // install-1 now sees the tour it joined, with start 501.
        assertEquals(501, mine.current_tour?.single()?.start_id)
    }

    @Test
    fun refusalReachesCallersAsAnError() {
        // Unlike the join refusal, an unknown stop throws IllegalStateException.
        val error = assertThrows(IllegalStateException::class.java) { seats(1, "install-1") }
        assertEquals("Unknown stop 1", error.message)
    }
}
