package app.graphml;

public class Base64 {
	private Base64() {
	}

	/**
	 * Encodes a byte array into Base 64 notation.
	 *
	 * @param raw
	 *            the data to encode
	 */
    public static final String encodeBytes(byte[] raw) {
        // A fresh holder is used per call because it keeps one mutable value.
        Base64Preferences holder = new Base64Preferences();
        return holder.encode(raw);
    }
	 
    /**
     * Line breaks are ignored. Null or empty input yields an empty array.
     */
    public static final byte[] decodeString(String encoded) {
        Base64Preferences holder = new Base64Preferences();
        return holder.decode(encoded);
    }
}
