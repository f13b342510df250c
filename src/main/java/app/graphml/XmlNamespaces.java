package app.graphml;

/**
 * Namespace URIs, their prefixes and a schema location, kept as constants for GraphML XML.
 */
public interface XmlNamespaces {
	public static final String YFILES_COMMON_URI = "http://www.yworks.com/xml/yfiles-common/2.0"; 
	public static final String YFILES_PREFIX = "yfiles";
	public static final String MARKUP_URI = "http://www.yworks.com/xml/yfiles-common/markup/2.0";
	public static final String MARKUP_PREFIX = "x"; 
	public static final String PRIMITIVES_URI = "http://www.yworks.com/xml/yfiles-common/markup/primitives/2.0"; 
	public static final String SYS_PREFIX = "sys"; 
	public static final String YWORKS_GRAPHML_URI = "http://www.yworks.com/xml/graphml";
	public static final String Y_PREFIX = "y";
	/**
	 * The namespace of the GraphML format itself.
	 */
	public static final String GRAPHML_URI = "http://graphml.graphdrawing.org/xmlns"; 
	public static final String EMPTY_PREFIX = ""; 
	/**
	 * The XML Schema instance namespace, which carries schemaLocation attributes.
	 */
	public static final String XSI_URI = "http://www.w3.org/2001/XMLSchema-instance"; 
	/**
	 * The reserved namespace for xmlns prefix declaration attributes, fixed by the XML Namespaces
	 * standard.
	 */
	public static final String XMLNS_URI = "http://www.w3.org/2000/xmlns/"; 
	public static final String SCHEMA_LOCATION = "http://www.yworks.com/xml/schema/graphml/1.1/ygraphml.xsd"; 
	public static final String JAVA_URI = "http://www.yworks.com/xml/yfiles-common/1.0/java";
	public static final String JAVA_PREFIX = "java"; 				
}
