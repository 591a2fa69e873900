// Stand-in for globus.glmap.GLMapBBox of the GLMap SDK (vendor repository, not served): the box
// around the points added to it, in the map's plane (MapPoint).
package globus.glmap;

public class GLMapBBox {
    public double minX = Double.POSITIVE_INFINITY;
    public double minY = Double.POSITIVE_INFINITY;
    public double maxX = Double.NEGATIVE_INFINITY;
    public double maxY = Double.NEGATIVE_INFINITY;

    public void addPoint(MapPoint point) {
        minX = Math.min(minX, point.x);
        minY = Math.min(minY, point.y);
        maxX = Math.max(maxX, point.x);
        maxY = Math.max(maxY, point.y);
    }
}
