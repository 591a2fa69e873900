// Stand-in for globus.glroute.GLRoutePoint of the GLMap SDK's routing part (vendor repository, not
// served; the tree holds the rest of globus.glroute): a point a route request passes through, in
// degrees, with the heading to arrive in (NaN: any), whether the route stops there, and whether it
// may turn around there.
package globus.glroute;

public class GLRoutePoint {
    public final double lat;
    public final double lon;
    public final double heading;
    public final boolean isStop;
    public final boolean allowUTurn;

    public GLRoutePoint(double lat, double lon, double heading, boolean isStop, boolean allowUTurn) {
        this.lat = lat;
        this.lon = lon;
        this.heading = heading;
        this.isStop = isStop;
        this.allowUTurn = allowUTurn;
    }
}
