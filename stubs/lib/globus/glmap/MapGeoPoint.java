// Stand-in for globus.glmap.MapGeoPoint of the GLMap SDK (vendor repository, not served): a point in
// degrees, made from a MapPoint of the plane (the inverse of MapPoint.CreateFromGeoCoordinates).
package globus.glmap;

public class MapGeoPoint {
    public double lat;
    public double lon;

    public MapGeoPoint(MapPoint point) {
        lon = point.x / MapPoint.WORLD_SIZE * 360.0 - 180.0;
        double mercatorY = (point.y / MapPoint.WORLD_SIZE - 0.5) * 2 * Math.PI;
        lat = Math.toDegrees(2 * Math.atan(Math.exp(mercatorY)) - Math.PI / 2);
    }
}
