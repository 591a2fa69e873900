// Stand-in for Realm Java (io.realm:realm-android-library): the fields of one class of a Realm's
// schema, with their types and attributes.
package io.realm;

import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {
    private final String className;
    private final Map<String, Field> fields = new LinkedHashMap<>();

    /**
     * Types and nullability are only recorded; nothing enforces them on the objects that are
     * stored.
     */
    static final class Field {
        final String type;
        final EnumSet<FieldAttribute> attributes = EnumSet.noneOf(FieldAttribute.class);
        boolean nullable;

        Field(String type, boolean nullable) {
            this.type = type;
            this.nullable = nullable;
        }
    }

    RealmObjectSchema(String className) {
        this.className = className;
    }

    String getClassName() {
        return className;
    }

    /**
     * Any class is taken as a type and the name goes unchecked, where real Realm rejects
     * unsupported types and illegal names with IllegalArgumentException.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        Field field = new Field(fieldType.getName(), !fieldType.isPrimitive());
        for (FieldAttribute attribute : attributes) {
            field.attributes.add(attribute);
            if (attribute == FieldAttribute.PRIMARY_KEY) {
                for (Field other : fields.values()) {
                    if (other.attributes.contains(FieldAttribute.PRIMARY_KEY)) {
                        throw new IllegalStateException(className + " already has a primary key");
                    }
                }
            }
        }
        return put(fieldName, field);
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return put(fieldName, new Field(objectSchema.getClassName(), true));
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return put(fieldName, new Field("RealmList<" + objectSchema.getClassName() + ">", false));
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        return put(fieldName, new Field("RealmList<" + primitiveType.getName() + ">", false));
    }

    public RealmObjectSchema removeField(String fieldName) {
        if (fields.remove(fieldName) == null) {
            throw new IllegalStateException(fieldName + " does not exist in " + className);
        }
        return this;
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        Field field = fields.get(fieldName);
        if (field == null) throw new IllegalStateException(fieldName + " does not exist in " + className);
        field.nullable = nullable;
        return this;
    }

    private RealmObjectSchema put(String fieldName, Field field) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in " + className + ": " + fieldName);
        }
        fields.put(fieldName, field);
        return this;
    }
}
