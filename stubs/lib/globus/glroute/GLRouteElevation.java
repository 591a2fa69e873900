// Stand-in for globus.glroute.GLRouteElevation of the GLMap SDK's routing part (vendor repository,
// not served): only named as a type by the in-tree GLRoute, whose native part cannot load here.
package globus.glroute;

public class GLRouteElevation {
}
