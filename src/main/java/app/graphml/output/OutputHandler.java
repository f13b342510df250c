package app.graphml.output;

import app.graph.IntMap;
import app.graphml.GraphElementScope;
import app.graphml.ValueType;

/**
 * An attribute written as a GraphML key: it takes each item's value from its data provider (the
 * mapper) and writes it as the content of the item's {@code <data>}.
 */
public abstract class OutputHandler {
    private final String name;
    private final GraphElementScope scope;
    private final ValueType type;
    private IntMap dataProvider;
    private Object defaultValue;
    private boolean defaultValueAssigned;
    private boolean enabled = true;
    private String uri;
    private Serializer serializer;

    public OutputHandler(String name, GraphElementScope scope, ValueType type) {
        this.name = name;
        this.scope = scope;
        this.type = type;
    }

    /**
     * Returns an item's value, or null for none.
     */
    protected Object fetchValue(ValueWriteContext target, Object raw) {
        return this.getDataProvider().get(raw);
    }

    protected abstract void serializeValue(ValueWriteContext target, Object value);

    public String getName() {
        return name;
    }

    public ValueType getType() {
        return type;
    }

    public IntMap getDataProvider() {
        return dataProvider;
    }

    /**
     * Sets the data provider the values are taken from.
     */
    public void setMapper(IntMap mapper) {
        this.dataProvider = mapper;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the key's {@code <default>} and marks it assigned.
     */
    public void setDefaultValue(Object value) {
        this.defaultValue = value;
        this.defaultValueAssigned = true;
    }

    public boolean isDefaultValueAssigned() {
        return defaultValueAssigned;
    }

    public void setDefaultValueAssigned(boolean assigned) {
        this.defaultValueAssigned = assigned;
    }

    /**
     * Returns whether an assigned default value is written as the key's {@code <default>}.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns the key's {@code attr.uri}, or null.
     */
    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public Serializer getSerializer() {
        return serializer;
    }

    public void setSerializer(Serializer serializer) {
        this.serializer = serializer;
    }
}
