/*
 * Exercises small value helpers: Base64 line wrapping and decoding, exact-name lookup and ordering
 * of the GraphElementScope and ValueType enumerations, the type check in MapValueSource, and the
 * one-way set flag of Holder.
 */
package app.graphml;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
 * Base64, the scope and type enumerations, MapValueSource and Holder.
 */
public class ValuesTest {

    @Test
    public void base64WrapsLinesAndDecodesThemBack() {
        // 150 bytes encode to 150 / 3 * 4 = 200 characters, which wrap at 76 into lines of 76, 76
        // and 48.
        byte[] raw = new byte[150];
        for (int i = 0; i < raw.length; i++) {
            raw[i] = (byte) (i * 7);
        }
        String encoded = Base64.encodeBytes(raw);
        String[] lines = encoded.split("\r\n");
        assertEquals(3, lines.length);
        assertEquals(76, lines[0].length());
        assertEquals(76, lines[1].length());
        assertEquals(48, lines[2].length());
        assertArrayEquals(raw, Base64.decodeString(encoded));
        // Decoding accepts bare LF line breaks as well as CRLF.
        assertArrayEquals(raw, Base64.decodeString(encoded.replaceAll("\r\n", "\n")));
        // Two bytes fill only part of a three-byte group, so the four-character output ends in one
        // = pad.
        assertEquals("AQI=", Base64.encodeBytes(new byte[] {1, 2}));
    }

    @Test
    public void base64EmptyAndMalformedInput() {
        // Null and empty input decode to an empty array, while malformed text gives null rather
        // than an exception.
        assertEquals(0, Base64.decodeString(null).length);
        assertEquals(0, Base64.decodeString("").length);
        assertNull(Base64.decodeString("*not base64*"));
    }

    @Test
    public void enumerationsLookUpExactlyAndOrderByCode() {
        // fromString matches the constant name exactly, case included. A lower-case name throws
        // IllegalArgumentException and null throws NullPointerException.
        assertSame(GraphElementScope.NODE, GraphElementScope.fromString("NODE"));
        assertSame(ValueType.BOOLEAN, ValueType.fromString("BOOLEAN"));
        assertEquals("EDGE", GraphElementScope.EDGE.getLabel());
        // values() returns a collection: 6 scopes and 7 types. compareTo ranks GRAPHML before
        // NODE, ALL after PORT and COMPLEX before INT.
        assertEquals(6, GraphElementScope.values().size());
        assertEquals(7, ValueType.values().size());
        assertTrue(GraphElementScope.GRAPHML.compareTo(GraphElementScope.NODE) < 0);
        assertTrue(GraphElementScope.ALL.compareTo(GraphElementScope.PORT) > 0);
        assertTrue(ValueType.COMPLEX.compareTo(ValueType.INT) < 0);
        try {
            GraphElementScope.fromString("node");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            ValueType.fromString("int");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            ValueType.fromString(null);
            fail();
        } catch (NullPointerException expected) {
        }
        try {
            GraphElementScope.fromString(null);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void mapValueSourceBindsValuesOfTheirType() {
        // put checks the value against the key class. Null is allowed and still registers the key,
        // while a mismatch throws "Value not of type!" and registers nothing.
        MapValueSource source = new MapValueSource();
        source.put(String.class, "text");
        source.put(Number.class, null);
        assertEquals("text", source.get(String.class));
        assertTrue(source.isRegistered(Number.class));
        assertNull(source.get(Number.class));
        assertFalse(source.isRegistered(Set.class));
        try {
            source.put(Set.class, "not a set");
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Value not of type!", expected.getMessage());
        }
        assertFalse(source.isRegistered(Set.class));
        source.put(Set.class, new HashSet());
        source.unregister(String.class);
        assertFalse(source.isRegistered(String.class));
        try {
            // The constructor refuses a null argument with IllegalArgumentException.
            new MapValueSource(null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void holderStaysSetOnceSet() {
        // isSet turns true on the first setValue, even for null, and stays true when a later null
        // is stored. The one-argument constructor starts out set.
        Holder holder = new Holder();
        assertFalse(holder.isSet());
        holder.setValue("a");
        holder.setValue(null);
        assertTrue(holder.isSet());
        assertNull(holder.get());
        assertTrue(new Holder("b").isSet());
    }
}
