/*
 * Keeps, as a Realm row, the login name used for each account id.
 */
package io.belrenix.pop_app_android.storage.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The user name an account was logged in with.
 */
public class AccountLoginName extends RealmObject {
    /**
     * This is the primary key, so Realm never holds two names for one account id; writing a second
     * one with the same id either replaces the first or fails, depending on the insert call.
     */
    @PrimaryKey
    private int accountId;
    private String name;

    public AccountLoginName() {
    }

    public AccountLoginName(int accountId, String name) {
        this.accountId = accountId;
        this.name = name;
    }

    public int getAccountId() {
        return accountId;
    }
    public String getName() {
        return name;
    }
}
