// Stand-in for globus.glsearch.GLSearchFilter of the GLMap SDK's search part (vendor repository, not
// served): only named as a type, and its object-type mask annotation, by the in-tree GLSearch, whose
// native part cannot load here.
package globus.glsearch;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GLSearchFilter {
    @Retention(RetentionPolicy.SOURCE)
    public @interface ObjectTypeMask {
    }
}
