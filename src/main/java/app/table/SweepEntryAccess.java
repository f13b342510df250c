package app.table;

/**
 * Marker passed as null to reach the package constructor of {@link SweepEntry}.
 */
class SweepEntryAccess {}
