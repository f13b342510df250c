package app.graphml;

import app.data.DataAcceptor;
import app.graph.Graph;
import app.graph.IntMap;
import app.graphml.input.DeserializationCallback;
import app.graphml.input.DeserializationEvent;
import app.graphml.input.GraphParser;
import app.graphml.input.KeyDefinitionContext;
import app.graphml.input.KeyDefinitionListener;
import app.graphml.input.KeyHandler;
import app.graphml.input.ParseEnvironment;
import app.graphml.input.ReadException;
import app.graphml.input.ValueHandler;
import app.graphml.output.AttributeKey;
import app.graphml.output.GraphException;
import app.graphml.output.GraphMLWriter;
import app.graphml.output.ListenerRegistry;
import app.graphml.output.OutputHandler;
import app.graphml.output.OutputRule;
import app.graphml.output.Serializer;
import app.graphml.output.WriteContext;
import app.graphml.output.WriteEvent;
import app.graphml.output.WriteException;
import app.graphml.output.WriteListener;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Binds a graph's data to GraphML keys. Inputs registered here take the values of the keys they
 * match when a document is read into a graph; outputs registered here become keys, with a
 * {@code <data>} for each item that has a value, when a graph is written.
 */
public class GraphMLBinder {
    /**
     * A leftover of the code's earlier build, read as a constant condition; nothing sets it.
     */
    public static boolean flag;

    private final List keyDefinitionListeners = new ArrayList();
    // Each input rule is {ElementPredicate, AcceptorFactory, TypeSupplier, MapperHolder or null}.
    private final List inputRules = new ArrayList();
    private final List keyHandlers = new ArrayList();
    private final List deserializationCallbacks = new ArrayList();
    private final List outputRules = new ArrayList();
    private final List writeListeners = new ArrayList();
    private final ListenerDispatcher listeners = new ListenerDispatcher();
    private final MapperRegistries registries = new MapperRegistries();

    /**
     * Reads the values of the keys with the name, value type and scope into the acceptor.
     */
    public void addInputDataAcceptor(String name, DataAcceptor dataAcceptor, GraphElementScope scope, ValueType valueType) throws ReadException {
        keyDefinitionListeners.add(new KeyDefinitionCallback(this, new ElementMatchPredicate(this, name, valueType, scope), valueType, dataAcceptor));
    }

    /**
     * Reads the values of the keys with the name, whatever their type and scope, as values of the
     * given type into the acceptor.
     */
    public void addInputDataAcceptor(String name, DataAcceptor dataAcceptor, ValueType valueType) throws ReadException {
        keyDefinitionListeners.add(new ValueDataListener(this, name, valueType, dataAcceptor));
    }

    /**
     * Reads the values of the matching keys into the data provider that the graph holds under
     * the key; keys are skipped while the graph holds no data acceptor there.
     */
    public void addInputDataProvider(Object dataProviderKey, String name, GraphElementScope scope, ValueType valueType) {
        inputRules.add(new Object[] {new DataKeyPredicate(this, dataProviderKey, name, valueType, scope),
                new KeyedAcceptorFactory(this, dataProviderKey), new ValueTypeSupplier(this, valueType), null});
    }

    /**
     * Reads the values of each key with the name into a fresh weak map, registered under the tag
     * (see {@link #getRegistries()}) once the document is read.
     */
    public void addInputMapper(Object tag, String name, ValueType valueType) {
        inputRules.add(new Object[] {new NamePredicate(this, name), new WeakAcceptorFactory(this),
                new ValueTypeSupplier(this, valueType), new MapperHolder(registries, tag)});
    }

    /**
     * Reads the complex values of the keys with the name and scope through the deserialization
     * callbacks into the acceptor.
     */
    public void addInputDeserializer(String name, GraphElementScope scope, DataAcceptor dataAcceptor) throws ReadException {
        inputRules.add(new Object[] {new NameScopePredicate(this, name, scope), new FixedAcceptorFactory(this, dataAcceptor),
                new CallbackTypeSupplier(this, new CursorCallback(this)), null});
    }

    /**
     * Adds a callback that complex values are offered to, in the order added, until one sets the
     * value.
     */
    public void addDeserializationCallback(DeserializationCallback callback) {
        deserializationCallbacks.add(callback);
    }

    /**
     * Adds a handler that runs once for each key definition read.
     */
    public void addKeyHandler(KeyHandler handler) {
        keyHandlers.add(handler);
    }

    /**
     * Reads a GraphML stream into the graph.
     */
    public void read(Graph graph, InputStream stream) throws ReadException {
        read(graph, new StreamGraphWriter(this, stream));
    }

    /**
     * Reads a GraphML document into the graph.
     */
    public void read(Graph graph, Document document) throws ReadException {
        read(graph, new DocumentGraphWriter(this, document));
    }

    private void read(Graph graph, GraphWriter source) throws ReadException {
        source.write(graph, new GraphParser(), new ParseEnvironment(new BinderAcceptor(this), new CompositeListener()));
    }

    /**
     * Writes the values of the data provider as a key with the name, scope and type.
     */
    public void addOutputDataProvider(String name, IntMap dataProvider, GraphElementScope scope, ValueType valueType) {
        outputRules.add(new QueryRule(this, new AcceptAllQuery(this), new AttributeOutputFactory(this, name, null, scope, valueType),
                new DataProviderFactory(this, dataProvider), scope));
    }

    /**
     * Writes the values of the mapper found in the registries under the tag as a key with the
     * name, scope, type and URI, through the serializer (null writes their text); nothing is
     * written while no mapper is registered there.
     */
    public void addOutputMapper(Object tag, String name, GraphElementScope scope, ValueType valueType, Serializer serializer, String uri) {
        outputRules.add(new QueryRule(this, new AcceptAllQuery(this), new OutputFactoryCreator(this, name, scope, valueType, serializer, uri),
                new RegistryMapper(this, tag), scope));
    }

    /**
     * Adds a listener told of each item written.
     */
    public void addWriteListener(WriteListener listener) {
        writeListeners.add(listener);
    }

    /**
     * Returns the listeners told of the stages of each write.
     */
    public ListenerRegistry getListeners() {
        return listeners;
    }

    /**
     * Returns the mappers that reading registered, by tag.
     */
    public MapperRegistries getRegistries() {
        return registries;
    }

    /**
     * Writes the graph as a GraphML document to the stream.
     */
    public void write(Graph graph, OutputStream stream) throws GraphException {
        new GraphMLWriter(new ResolverAdapter(this), listeners, new BinderCallback(this), this).write(graph, stream);
    }

    /**
     * Adds the handlers of the registered inputs that match a key definition, and a run of each
     * key handler for it.
     */
    void handleKeyDefinition(KeyDefinitionContext context) throws ReadException {
        for (int i = 0; i < keyDefinitionListeners.size(); i++) {
            ((KeyDefinitionListener) keyDefinitionListeners.get(i)).onKeyDefinition(context);
        }
        for (int i = 0; i < inputRules.size(); i++) {
            Object[] rule = (Object[]) inputRules.get(i);
            if (((ElementPredicate) rule[0]).test(context)) {
                DataAcceptor dataAcceptor = ((AcceptorFactory) rule[1]).create(context);
                ValueHandler handler = ((TypeSupplier) rule[2]).create(context);
                handler.setDataAcceptor(dataAcceptor);
                prepareHandler(context, handler, true);
                context.addHandler(handler);
                if (rule[3] != null) {
                    context.getListeners().addListener(new MapperCallback((MapperHolder) rule[3], dataAcceptor));
                }
            }
        }
        for (int i = 0; i < keyHandlers.size(); i++) {
            context.getListeners().addListener(new KeyHandlerCallback((KeyHandler) keyHandlers.get(i), context, context.getDefinition()));
        }
    }

    /**
     * Offers a complex value to the deserialization callbacks until one sets it.
     */
    void handleDeserialization(DeserializationEvent event) throws ReadException {
        for (int i = 0; i < deserializationCallbacks.size() && !event.hasResult(); i++) {
            ((DeserializationCallback) deserializationCallbacks.get(i)).onDeserialize(event);
        }
    }

    void handleWriteEvent(WriteEvent event) throws WriteException {
        for (int i = 0; i < writeListeners.size(); i++) {
            ((WriteListener) writeListeners.get(i)).onWrite(event);
        }
    }

    /**
     * Runs the output rules on a write context.
     */
    void process(WriteContext context) throws GraphException {
        for (int i = 0; i < outputRules.size(); i++) {
            ((OutputRule) outputRules.get(i)).handle(context);
        }
    }

    /**
     * Returns the attribute that writes values of the type; a complex one writes their text.
     */
    static OutputHandler createOutputHandler(String name, String uri, GraphElementScope scope, ValueType type) {
        OutputHandler handler;
        if (type == ValueType.INT) {
            handler = new IntAttribute(name, scope);
        } else if (type == ValueType.LONG) {
            handler = new LongAttribute(name, scope);
        } else if (type == ValueType.FLOAT) {
            handler = new FloatAttribute(name, scope);
        } else if (type == ValueType.DOUBLE) {
            handler = new DoubleAttribute(name, scope);
        } else if (type == ValueType.BOOLEAN) {
            handler = new BooleanAttribute(name, scope);
        } else if (type == ValueType.STRING) {
            handler = new StringAttribute(name, scope);
        } else {
            handler = new AttributeKey(name, scope, type);
        }
        handler.setUri(uri);
        return handler;
    }

    /**
     * Returns the handler that reads values of the type; a complex one hands on the DOM content.
     */
    static ValueHandler createValueHandler(ValueType type) {
        if (type == ValueType.INT) {
            return new IntegerValueHandler();
        } else if (type == ValueType.LONG) {
            return new LongValueHandler();
        } else if (type == ValueType.FLOAT) {
            return new FloatValueHandler();
        } else if (type == ValueType.DOUBLE) {
            return new DoubleValueHandler();
        } else if (type == ValueType.BOOLEAN) {
            return new BooleanValueHandler();
        } else if (type == ValueType.STRING) {
            return new StringValueHandler();
        }
        return new NodeValueHandler();
    }

    /**
     * Prepares a handler for its key: with readDefault, the key's {@code <default>}, if any, is
     * read for each item of the key's scope that has no {@code <data>} of the key.
     */
    static void prepareHandler(KeyDefinitionContext context, ValueHandler handler, boolean readDefault) {
        handler.setDefaultNode(readDefault ? context.getDefault() : null);
    }

    /**
     * Tells whether a key definition has the name as its {@code attr.name}.
     */
    static boolean matchesName(Element definition, String name) {
        return name.equals(definition.getAttribute(GraphMLConstants.ATTR_NAME));
    }

    /**
     * Tells whether a key definition has the type as its {@code attr.type}; a key without one is
     * complex.
     */
    static boolean matchesType(Element definition, ValueType type) {
        String label = definition.getAttribute(GraphMLConstants.ATTR_TYPE);
        return label.length() == 0 ? type == ValueType.COMPLEX : type.getLabel().equalsIgnoreCase(label);
    }

    /**
     * Tells whether a key definition is for the scope; ALL, and a key for all, match any.
     */
    static boolean matchesScope(Element definition, GraphElementScope scope) {
        String label = definition.getAttribute(GraphMLConstants.FOR_ATTR);
        return scope == GraphElementScope.ALL || label.length() == 0 || "all".equals(label) || scope.getLabel().equalsIgnoreCase(label);
    }
}
