// Stand-in for globus.glmap.MapPoint of the GLMap SDK (vendor repository, not served): a point in
// the map's plane. Here the plane is spherical Mercator over a square world WORLD_SIZE units wide,
// x growing east from longitude -180 and y growing north from the southern edge.
package globus.glmap;

public class MapPoint {
    static final double WORLD_SIZE = 1 << 30;

    public double x;
    public double y;

    public MapPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public static MapPoint CreateFromGeoCoordinates(double lat, double lon) {
        double x = (lon + 180.0) / 360.0 * WORLD_SIZE;
        double mercatorY = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2));
        double y = (mercatorY / (2 * Math.PI) + 0.5) * WORLD_SIZE;
        return new MapPoint(x, y);
    }
}
