package app.table;

import b.d.*;

/**
 * A named routing profile of {@link RouteProfiles}: sixteen parts, each null when the profile has
 * none of that type.
 */
final class RouteState {

    final String name;

    fT config;
    jV layout;
    kK costs;
    g3 metrics;
    hZ labels;
    jm pathCalculator;
    eJ style;
    lS filter;
    id bounds;
    h2 stats;
    iN bendHandler;
    gV cache;
    gl hints;
    lv nodes;
    cS edges;
    L slot;

    RouteState(String name) {
        this.name = name;
    }
}
