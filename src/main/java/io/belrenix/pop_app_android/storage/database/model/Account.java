package io.belrenix.pop_app_android.storage.database.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Stored data of an operator account the user is logged in to.
 */
public class Account extends RealmObject {
    /**
     * How the account's tours may be downloaded: in full only, or also in the light version without
     * audio and video. Stored as its name, as the server sends it.
     */
    public enum DownloadOption {
        FULL,
        FULL_LIGHT
    }

    @PrimaryKey
    private int id;
    private String operatorName;
    private int operatorId;
    private String downloadOption;
    private int adminCode;
    private BrandingData brandingData;
    private boolean marketPlaceEnabled;
    private long groupId;
    private String date;
    private String hashTag;
    private boolean allowTfModel;
    private RealmList<RealmKeyAdvertisementEntry> advertisementList;

    public Account() {
    }

    /**
     * The stored branding, or the default one when there is none; colours it lacks are filled from
     * the arguments.
     */
    public BrandingData getBrandingData(String headerColor, String starPointColor, String homeIconColor) {
        if (brandingData == null) {
            return BrandingData.defaultBrandingData(headerColor, starPointColor, homeIconColor);
        }
        if (brandingData.getHeaderColor() == null) brandingData.setHeaderColor(headerColor);
        if (brandingData.getStarPointColor() == null) brandingData.setStarPointColor(starPointColor);
        if (brandingData.getHomeIconColor() == null) brandingData.setHomeIconColor(homeIconColor);
        return brandingData;
    }

    public BrandingData getBrandingData() {
        return getBrandingData("#FF6A38", "#53646D", "#58A3FF");
    }

    public void setBrandingData(BrandingData brandingData) {
        this.brandingData = brandingData;
    }

    /**
     * The advertisement kept for the pop map with this id; null when there is none.
     */
    public Advertisement getAdvertisement(int popmapId) {
        if (advertisementList == null) return null;
        for (RealmKeyAdvertisementEntry entry : advertisementList) {
            if (entry.getKey() == popmapId) return entry.getValue();
        }
        return null;
    }

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }

    public String getOperatorName() {
        return operatorName;
    }
    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public int getOperatorId() {
        return operatorId;
    }
    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }

    /**
     * Null when the server sent no option or one this app does not know.
     */
    public DownloadOption getDownloadOption() {
        if (downloadOption == null) return null;
        for (DownloadOption option : DownloadOption.values()) {
            if (option.name().equalsIgnoreCase(downloadOption)) return option;
        }
        return null;
    }
    public void setDownloadOption(String downloadOption) {
        this.downloadOption = downloadOption;
    }

    public int getAdminCode() {
        return adminCode;
    }
    public void setAdminCode(int adminCode) {
        this.adminCode = adminCode;
    }

    public boolean getMarketPlaceEnabled() {
        return marketPlaceEnabled;
    }
    public void setMarketPlaceEnabled(boolean marketPlaceEnabled) {
        this.marketPlaceEnabled = marketPlaceEnabled;
    }

    public long getGroupId() {
        return groupId;
    }
    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getDate() {
        return date;
    }
    public void setDate(String date) {
        this.date = date;
    }

    public String getHashTag() {
        return hashTag;
    }
    public void setHashTag(String hashTag) {
        this.hashTag = hashTag;
    }

    public boolean getAllowTfModel() {
        return allowTfModel;
    }
    public void setAllowTfModel(boolean allowTfModel) {
        this.allowTfModel = allowTfModel;
    }

    public RealmList<RealmKeyAdvertisementEntry> getAdvertisementList() {
        return advertisementList;
    }
    public void setAdvertisementList(RealmList<RealmKeyAdvertisementEntry> advertisementList) {
        this.advertisementList = advertisementList;
    }
}
