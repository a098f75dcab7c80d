/*
 * Holds the parameters of a JSON response in the form Gson reads them, with one field per key.
 * Each field carries @SerializedName with the exact key, including any $, ~ or + prefix. Each
 * field also carries @Expose, so it is kept when Gson is set to skip fields without that
 * annotation. The getters and setters only read and write the fields, and toString joins every
 * field into one line for logging.
 */
package com.jalmero.televzr.data.model.branch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BranchResponseInit {

    /**
     * Gson matches JSON keys by these names, not by the Java field names. Renaming a field keeps
     * parsing intact, but changing a key string leaves that field null.
     */
    @SerializedName("userID")
    @Expose
    private String userID;
    @SerializedName("aiid")
    @Expose
    private String aiid;
    @SerializedName("quickCode")
    @Expose
    private String quickCode;
    /**
     * Keys that begin with $, ~ or + are not valid Java identifiers, so each one is mapped here to
     * a plain camel-case field.
     */
    @SerializedName("$og_title")
    @Expose
    private String ogTitle;
    /**
     * Every field uses a boxed type, so a key that is absent from the JSON leaves null rather than
     * 0 or false. Callers must check for null before unboxing.
     */
    @SerializedName("~creation_source")
    @Expose
    private Integer creationSource;
    @SerializedName("$og_description")
    @Expose
    private String ogDescription;
    @SerializedName("+referrer")
    @Expose
    private String referrer;
    /**
     * Gson parses this value into an Integer, so the JSON number must fit within 32-bit int range.
     */
    @SerializedName("+click_timestamp")
    @Expose
    private Integer clickTimestamp;
    @SerializedName("+match_guaranteed")
    @Expose
    private Boolean matchGuaranteed;
    @SerializedName("$desktop_deepview")
    @Expose
    private String desktopDeepview;
    @SerializedName("+clicked_branch_link")
    @Expose
    private Boolean clickedBranchLink;
    @SerializedName("$one_time_use")
    @Expose
    private Boolean oneTimeUse;
    @SerializedName("~id")
    @Expose
    private String id;
    @SerializedName("$canonical_url")
    @Expose
    private String canonicalUrl;
    /**
     * The field keeps the "is" prefix while its accessors drop it. Gson reads and writes fields
     * directly, so the accessor names have no effect on parsing.
     */
    @SerializedName("+is_first_session")
    @Expose
    private Boolean isFirstSession;
    @SerializedName("~referring_link")
    @Expose
    private String referringLink;
    @SerializedName("homepage")
    @Expose
    private String homepage;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getAiid() {
        return aiid;
    }

    public void setAiid(String aiid) {
        this.aiid = aiid;
    }

    public String getQuickCode() {
        return quickCode;
    }

    public void setQuickCode(String quickCode) {
        this.quickCode = quickCode;
    }

    public String getOgTitle() {
        return ogTitle;
    }

    public void setOgTitle(String ogTitle) {
        this.ogTitle = ogTitle;
    }

    public Integer getCreationSource() {
        return creationSource;
    }

    public void setCreationSource(Integer creationSource) {
        this.creationSource = creationSource;
    }

    public String getOgDescription() {
        return ogDescription;
    }

    public void setOgDescription(String ogDescription) {
        this.ogDescription = ogDescription;
    }

    public String getReferrer() {
        return referrer;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public Integer getClickTimestamp() {
        return clickTimestamp;
    }

    public void setClickTimestamp(Integer clickTimestamp) {
        this.clickTimestamp = clickTimestamp;
    }

    public Boolean getMatchGuaranteed() {
        return matchGuaranteed;
    }

    public void setMatchGuaranteed(Boolean matchGuaranteed) {
        this.matchGuaranteed = matchGuaranteed;
    }

    public String getDesktopDeepview() {
        return desktopDeepview;
    }

    public void setDesktopDeepview(String desktopDeepview) {
        this.desktopDeepview = desktopDeepview;
    }

    public Boolean getClickedBranchLink() {
        return clickedBranchLink;
    }

    public void setClickedBranchLink(Boolean clickedBranchLink) {
        this.clickedBranchLink = clickedBranchLink;
    }

    public Boolean getOneTimeUse() {
        return oneTimeUse;
    }

    public void setOneTimeUse(Boolean oneTimeUse) {
        this.oneTimeUse = oneTimeUse;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCanonicalUrl() {
        return canonicalUrl;
    }

    public void setCanonicalUrl(String canonicalUrl) {
        this.canonicalUrl = canonicalUrl;
    }

    public Boolean getFirstSession() {
        return isFirstSession;
    }

    public void setFirstSession(Boolean firstSession) {
        isFirstSession = firstSession;
    }

    public String getReferringLink() {
        return referringLink;
    }

    public void setReferringLink(String referringLink) {
        this.referringLink = referringLink;
    }

    public String getHomepage() {
        return homepage;
    }

    public void setHomepage(String homepage) {
        this.homepage = homepage;
    }

    /**
     * Prints the fields in an order different from their declaration, ending with quickCode, aiid
     * and userID. Only ogTitle uses " = " as its separator; the other fields use a single space,
     * and null values print as "null".
     */
    @Override
    public String toString() {
        return "BranchResponseInit - ogTitle = " + ogTitle + " | " +
                "creationSource " + creationSource + " | " +
                "ogDescription " + ogDescription + " | " +
                "referrer " + referrer + " | " +
                "clickTimestamp " + clickTimestamp + " | " +
                "matchGuaranteed " + matchGuaranteed + " | " +
                "desktopDeepview " + desktopDeepview + " | " +
                "clickedBranchLink " + clickedBranchLink + " | " +
                "oneTimeUse " + oneTimeUse + " | " +
                "id " + id + " | " +
                "canonicalUrl " + canonicalUrl + " | " +
                "isFirstSession " + isFirstSession + " | " +
                "referringLink " + referringLink + " | " +
                "homepage " + homepage + " | " +
                "quickCode " + quickCode + " | " +
                "aiid " + aiid + " | " +
                "userID " + userID;
    }
}
