package io.belrenix.pop_app_android.storage.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The user logged in to the marketplace.
 */
public class MarketPlaceUser extends RealmObject {
    @PrimaryKey
    private int id;
    private String emailToken;
    private String currentEmailName;
    private String currentEmail;
    private String currentEmailPassword;
    private String fullname;
    private String firstname;
    private String lastname;
    private String phone;
    private String country;
    private String birthday;
    private String gender;
    private String socialToken;
    private int userTypeOrdinal;

    public MarketPlaceUser() {
    }
}
