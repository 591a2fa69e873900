/*
 * Stores an operator's look as a Realm row: the header, sidebar, home point and star point
 * colours, the logo url and local path, and an optional info page. Account.getBrandingData reads
 * it, falls back to defaultBrandingData when no branding is stored, and fills any of the three
 * main colours that are null. getLocalLogo works out, through the downloads adapter, where the
 * logo file is kept.
 */
package io.belrenix.pop_app_android.storage.database.model;

import android.content.Context;

import io.belrenix.pop_app_android.download.Downloadable;
import io.belrenix.pop_app_android.modeladapters.DownloadablesAdapterKt;
import io.realm.RealmObject;

import java.io.File;

/**
 * An operator's colours, logo and info page.
 */
public class BrandingData extends RealmObject {
    /**
     * Colours are kept as strings, such as "#FF6A38", which Account passes as the default header
     * colour; nothing here checks their format.
     */
    private String headerColor;
    private String headerTextColor;
    private String headerIconColor;
    private String urlLogo;
    private String localLogoPath;
    private String homeIconColor;
    private String starPointColor;
    private String sidebarColor;
    private String sidebartextColor;
    /**
     * This flag is stored apart from infoPage, so the page text may exist while the flag is false.
     */
    private boolean infoPageEnabled;
    private String infoPage;

    /**
     * Realm needs this public no-argument constructor; every field starts as null or false.
     */
    public BrandingData() {
    }

    /**
     * Branding with only the three colours: the header, the star points and the home point.
     */
    public static BrandingData defaultBrandingData(String headerColor, String starPointColor, String homeIconColor) {
        // Writes the fields directly and leaves the other colours, the logo and the info page null
        // and the flag false. For example, Account's no-argument getBrandingData with no stored
        // branding yields a header of "#FF6A38", star points of "#53646D" and a home point of
        // "#58A3FF".
        BrandingData branding = new BrandingData();
        branding.headerColor = headerColor;
        branding.starPointColor = starPointColor;
        branding.homeIconColor = homeIconColor;
        return branding;
    }

    public String getHeaderColor() {
        return headerColor;
    }
    public void setHeaderColor(String headerColor) {
        this.headerColor = headerColor;
    }

    public String getHeaderTextColor() {
        return headerTextColor;
    }
    public void setHeaderTextColor(String headerTextColor) {
        this.headerTextColor = headerTextColor;
    }

    public String getHeaderIconColor() {
        return headerIconColor;
    }
    public void setHeaderIconColor(String headerIconColor) {
        this.headerIconColor = headerIconColor;
    }

    public String getUrlLogo() {
        return urlLogo;
    }
    public void setUrlLogo(String urlLogo) {
        this.urlLogo = urlLogo;
    }

    public String getLocalLogoPath() {
        return localLogoPath;
    }
    public void setLocalLogoPath(String localLogoPath) {
        this.localLogoPath = localLogoPath;
    }

    public String getHomeIconColor() {
        return homeIconColor;
    }
    public void setHomeIconColor(String homeIconColor) {
        this.homeIconColor = homeIconColor;
    }

    public String getStarPointColor() {
        return starPointColor;
    }
    public void setStarPointColor(String starPointColor) {
        this.starPointColor = starPointColor;
    }

    public String getSidebarColor() {
        return sidebarColor;
    }
    public void setSidebarColor(String sidebarColor) {
        this.sidebarColor = sidebarColor;
    }

    public String getSidebartextColor() {
        return sidebartextColor;
    }
    public void setSidebartextColor(String sidebartextColor) {
        this.sidebartextColor = sidebartextColor;
    }

    public boolean getInfoPageEnabled() {
        return infoPageEnabled;
    }
    public void setInfoPageEnabled(boolean infoPageEnabled) {
        this.infoPageEnabled = infoPageEnabled;
    }

    public String getInfoPage() {
        return infoPage;
    }
    public void setInfoPage(String infoPage) {
        this.infoPage = infoPage;
    }

    // The other version's members.
    /** Where the downloads keep the operator's logo (it may not be there yet); null without a logo URL. */
    public File getLocalLogo(Context context) {
        // The downloads adapter works out the path from this branding and the context; no file is
        // read or checked here.
        Downloadable logo = DownloadablesAdapterKt.downloadableForLogoImg(this, context);
        return logo == null ? null : logo.getFile();
    }
}
