// Stand-in for the offerwall ad SDK's offerwall configuration: its placements and the default one.
package c.f.d.u1;

import java.util.List;

public class d {
    private final List<k> placements;
    private final String defaultName;

    public d(List<k> placements, String defaultName) {
        this.placements = List.copyOf(placements);
        this.defaultName = defaultName;
    }

    // The placement of that name, or null.
    public k c(String name) {
        for (k placement : placements) {
            if (placement.b.equals(name)) {
                return placement;
            }
        }
        return null;
    }

    // The default placement, or null.
    public k b() {
        return c(defaultName);
    }
}
