// Stand-in for globus.glmap.GLMapError of the GLMap SDK (vendor repository, not served): why an SDK
// call failed.
package globus.glmap;

public class GLMapError {
    public final String message;

    public GLMapError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
