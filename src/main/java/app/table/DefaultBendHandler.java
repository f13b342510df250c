package app.table;

import b.d.iN;

/**
 * The bend handler of the default routing profile and of {@link RouteProfiles#defaultHandlers()}.
 */
final class DefaultBendHandler implements iN {
}
