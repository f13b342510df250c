package app.graphml;

/**
 * Model constants for GraphML support.
 * 
 */
public interface GraphMLConstants {

    /**
     * The GraphML document element name.
     */
    String GRAPHML_TAG = "graphml";

    /**
     * The graph element name.
     */
    String GRAPH_TAG = "graph";

    /**
     * The edge element name.
     */
    String EDGE_TAG = "edge";

    /**
     * The node element name.
     */
    String NODE_TAG = "node";

    /**
     * The port element name.
     */
    String PORT_TAG = "port";

    /**
     * The key element name.
     */
    String KEY_TAG = "key";

    /**
     * The data element name.
     */
    String DATA_TAG = "data";

    /**
     * The description element name.
     */
    String DESC_TAG = "desc";

    /**
     * The default element name.
     */
    String DEFAULT_TAG = "default";

    /**
     * The id attribute name.
     */
    String ID_ATTR = "id";

    /**
     * The source attribute name.
     */
    String SOURCE_ATTR = "source";

    /**
     * The target attribute name.
     */
    String TARGET_ATTR = "target";

    /**
     * The sourceport attribute name.
     */
    String SOURCE_PORT_ATTR = "sourceport";

    /**
     * The targetport attribute name.
     */
    String TARGET_PORT_ATTR = "targetport";

    /**
     * The directed attribute value.
     */
    String DIRECTED_VALUE = "directed";

    /**
     * The undirected attribute value.
     */
    String UNDIRECTED_VALUE = "undirected";

    /**
     * The directed attribute alias value.
     */
    String DIRECTED_ALIAS = "directed";

    /**
     * The edgedefault attribute name.
     */
    String EDGE_DEFAULT_ATTR = "edgedefault";

    /**
     * The name attribute name.
     */
    String NAME_ATTR = "name";

    /**
     * The attr.type attribute name.
     */
    String ATTR_TYPE = "attr.type";

    /**
     * The attr.name attribute name.
     */
    String ATTR_NAME = "attr.name";

    /**
     * The attr.uri attribute name.
     */
    String ATTR_URI = "attr.uri";

    /**
     * The for attribute name.
     */
    String FOR_ATTR = "for";
}
