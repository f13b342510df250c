package app.graphml;

/**
 * Declares no methods; implementing it only tags a type so it can be checked with instanceof.
 */
public interface GraphMLMarker {
	// marker
}
