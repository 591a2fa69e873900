package io.belrenix.pop_app_android.storage.database.model;

import io.realm.RealmObject;

/**
 * Where an account advertises for a pop map: its own marketplace page, an outside one, or both.
 */
public class Advertisement extends RealmObject {
    private int id;
    private InternalMarketPlace internalMarketplace;
    private Marketplace marketplace;

    public Advertisement() {
    }

    public InternalMarketPlace getInternalMarketplace() {
        return internalMarketplace;
    }
    public void setInternalMarketplace(InternalMarketPlace internalMarketplace) {
        this.internalMarketplace = internalMarketplace;
    }

    public Marketplace getMarketplace() {
        return marketplace;
    }
    public void setMarketplace(Marketplace marketplace) {
        this.marketplace = marketplace;
    }
}
