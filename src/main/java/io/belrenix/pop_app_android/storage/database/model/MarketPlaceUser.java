/*
 * Holds the marketplace user as a Realm row: an email token and login details, personal data, a
 * social token and a type stored as an int. One-line accessors expose most fields. The id has only
 * a getter, and firstname, lastname, socialToken and userTypeOrdinal have no accessors at all.
 */
package io.belrenix.pop_app_android.storage.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The user logged in to the marketplace.
 */
public class MarketPlaceUser extends RealmObject {
    /**
     * This is the primary key, so Realm holds at most one user row per id; since there is no
     * setter here, a new instance keeps id 0.
     */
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
    /**
     * Kept as free text; no date format is parsed or checked here.
     */
    private String birthday;
    private String gender;
    private String socialToken;
    private int userTypeOrdinal;

    public MarketPlaceUser() {
    }

    /**
     * On a managed instance these setters must run inside a Realm write transaction.
     */
    public int getId() { return id; }
    public String getEmailToken() { return emailToken; }
    public void setEmailToken(String emailToken) { this.emailToken = emailToken; }
    public String getCurrentEmailName() { return currentEmailName; }
    public void setCurrentEmailName(String currentEmailName) { this.currentEmailName = currentEmailName; }
    public String getCurrentEmail() { return currentEmail; }
    public void setCurrentEmail(String currentEmail) { this.currentEmail = currentEmail; }
    public String getCurrentEmailPassword() { return currentEmailPassword; }
    public void setCurrentEmailPassword(String currentEmailPassword) { this.currentEmailPassword = currentEmailPassword; }
    public String getFullname() { return fullname; }
    public void setFullname(String fullname) { this.fullname = fullname; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getBirthday() { return birthday; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
    public String getGender() { return gender; }
    public void setGender(String gender) { this.gender = gender; }
}
