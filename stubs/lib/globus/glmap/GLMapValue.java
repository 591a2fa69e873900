// Stand-in for globus.glmap.GLMapValue of the GLMap SDK (vendor repository, not served): only named as a
// type by the in-tree globus.glroute/glsearch bindings, whose native part cannot load here.
package globus.glmap;

public class GLMapValue {
}
