// Stand-in for globus.glmap.GLNativeObject of the GLMap SDK (vendor repository, not served): the
// base of the SDK's Java classes, which hold a pointer to their native object. The native part
// cannot load here; this keeps the pointer it is given.
package globus.glmap;

public abstract class GLNativeObject {
    protected final long nativePtr;

    protected GLNativeObject(long nativePtr) {
        this.nativePtr = nativePtr;
    }

    /** The native function that frees the object, as each subclass's native part gives it. */
    protected abstract long getDisposeFunction();
}
