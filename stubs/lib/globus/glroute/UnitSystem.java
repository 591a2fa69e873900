// Stand-in for the unit-system annotation of the GLMap SDK's routing part (vendor repository, not
// served), which the in-tree GLRouteRequest names: the units of a route's instructions.
package globus.glroute;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UnitSystem {
    int METRIC = 0;
    int IMPERIAL = 1;
}
