// Stand-in for Realm Java (io.realm:realm-android-library): attributes of a schema field.
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}
