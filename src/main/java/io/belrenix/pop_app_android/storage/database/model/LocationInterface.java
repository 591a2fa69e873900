package io.belrenix.pop_app_android.storage.database.model;

/**
 * A stored location that points, such as the user's own, belong to by its id.
 */
public interface LocationInterface {
    int getId();
}
