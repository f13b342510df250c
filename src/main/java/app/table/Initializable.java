package app.table;

/**
 * Something that sets itself or its owner up once; reports whether that worked.
 */
interface Initializable {

    boolean initialize();
}
