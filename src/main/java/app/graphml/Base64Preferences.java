/*
 * Converts bytes to base64 text and back by borrowing the codec in
 * java.util.prefs.AbstractPreferences. encode stores bytes through putByteArray, which encodes
 * them and calls the overridden put. decode stores text with put and reads it back through
 * getByteArray, which calls the overridden get and decodes it. Each call overwrites the single
 * value field, and encoded output is wrapped so that decode can strip the breaks and round-trip
 * it.
 */
package app.graphml;

import app.table.Decryptor;

import java.util.prefs.AbstractPreferences;
import java.util.prefs.BackingStoreException;

// In-memory preferences node that holds a single value; used only for its base64 codec.
class Base64Preferences extends AbstractPreferences {
    private static final int LINE_WIDTH = 76;
    private static final long cipherKey = Decryptor.create(4288956910749009864L, -8710620727708543949L, null).mix(2985417051447L);
    /**
     * Latest base64 text; the get and put overrides read and write only this field and ignore
     * keys.
     */
    private String value;

    public String encode(byte[] raw) {
        putByteArray(null, raw);
        return wrapLines(get(null, null));
    }

    public byte[] decode(String encoded) {
        long key = cipherKey ^ 0x1e54d0b4ff14L;
        if (encoded != null && encoded.length() != 0) {
            // CR and LF are removed before storing so text wrapped by encode decodes as one
            // unbroken run.
            put(null, encoded.replaceAll("\\r|\\n", ""));
            // The default is null, and getByteArray returns the default when the library decoder
            // rejects the text, so malformed input yields null rather than an exception.
            return getByteArray(null, null);
        }
        // Null and empty input both give a zero-length array without touching the stored value.
        return new byte[0];
    }

    protected Base64Preferences() {
        // A null parent makes this a root node, which AbstractPreferences only allows with an
        // empty name.
        super(null, "");
    }

    /**
     * The service provider hooks are required by AbstractPreferences but do nothing, since the
     * overridden get and put never reach them.
     */
    protected void putSpi(String key, String value) {
    }

    protected String getSpi(String key) {
        return null;
    }

    protected void removeSpi(String key) {
    }

    protected void removeNodeSpi() throws BackingStoreException {
    }

    protected String[] keysSpi() throws BackingStoreException {
        return null;
    }

    protected String[] childrenNamesSpi() throws BackingStoreException {
        return null;
    }

    protected AbstractPreferences childSpi(String name) {
        return null;
    }

    protected void syncSpi() throws BackingStoreException {
    }

    protected void flushSpi() throws BackingStoreException {
    }

    /**
     * Replaces the base get, which rejects a null key and reads through getSpi; here key and
     * default are ignored, which is what lets encode and decode pass null keys.
     */
    public String get(String key, String def) {
        return value;
    }

    /**
     * Replaces the base put, which would reject a null key and store through putSpi; the text just
     * replaces the field.
     */
    public void put(String key, String value) {
        this.value = value;
    }

    // Breaks the text into lines of LINE_WIDTH characters separated by CRLF.
    private static String wrapLines(String value) {
        long key = cipherKey ^ 0xb7b37034f4dL;
        boolean flag = GraphMLBinder.flag;
        if (value == null) {
            return null;
        } else {
            int length = value.length();
            // Text of at most 76 characters comes back unchanged, with no line break added.
            if (length <= LINE_WIDTH) {
                return value;
            } else {
                StringBuffer buffer = new StringBuffer();
                int start = 0;
                int end = LINE_WIDTH;
                // For 160 characters this appends 0..76 plus CRLF, then 76..152 plus CRLF; end
                // becomes 228, which is not below 160, so the last 8 characters are appended and
                // the loop stops.
                while (true) {
                    if (end < length) {
                        buffer.append(value.substring(start, end)).append("\r\n");
                        start = end;
                        end = start + LINE_WIDTH;
                        if (flag) {
                            break;
                        }
                        continue;
                    }
                    // The final piece gets no trailing CRLF, so a 152-character input ends right
                    // after its second line.
                    buffer.append(value.substring(start, length));
                    break;
                }
                return buffer.toString();
            }
        }
    }
}
