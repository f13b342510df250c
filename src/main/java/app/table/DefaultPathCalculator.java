package app.table;

import b.d.jm;

/**
 * The path calculator of the default routing profile and of
 * {@link RouteProfiles#defaultHandlers()}.
 */
final class DefaultPathCalculator implements jm {
}
