/*
 * Represents one content item stored in Realm under a string primaryKey. It combines an id, a type
 * and a file list with local download state such as progress, status codes, sizes, path, priority
 * and sync flags. Descriptive data lives in a linked ContentInformation, and the files are a
 * RealmList of StringModelRealm wrappers. equals and hashCode treat two items as the same when
 * they share a device string and have equal info, which in turn compares only title and addedAt.
 */
package com.jalmero.televzr.data.model.content;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ContentItem extends RealmObject {

    @PrimaryKey
    private String primaryKey;
    /**
     * The int codes start at 0 and the booleans at false unless set. This class attaches no
     * meaning or range check to these values.
     */
    private int downloadingProgress;
    private int contentStatus;
    private String device;
    private int downloadId;
    /**
     * Sizes are held as strings, so nothing here compares or sums them.
     */
    private String downloadedSize;
    private String totalSize;
    private String downloadedPath;
    private int downloadPriority;
    private int itemCameFrom;
    private int contentDeviceStatus;
    private boolean isSync;
    private long downloadedAt;
    private boolean downloadFromBrowser;
    private boolean isNew;

    /**
     * This id is separate from primaryKey; only primaryKey is the Realm key.
     */
    private long id;
    private String type;
    /**
     * This linked object's title and addedAt decide this item's equality, together with device.
     */
    private ContentInformation info;
    private RealmList<StringModelRealm> files;

    /**
     * Sets downloadFromBrowser to false, which matches Java's default, and sets isNew to true. A
     * newly constructed item therefore counts as new until setNew(false) is called.
     */
    public ContentItem() {
        downloadFromBrowser = false;
        isNew = true;
    }

    public int getDownloadPriority() {
        return downloadPriority;
    }

    public void setDownloadPriority(int downloadPriority) {
        this.downloadPriority = downloadPriority;
    }

    public long getDownloadedAt() {
        return downloadedAt;
    }

    public void setDownloadedAt(long downloadedAt) {
        this.downloadedAt = downloadedAt;
    }

    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }

    public int getItemCameFrom() {return itemCameFrom; }

    public void setItemCameFrom(int itemCameFrom) { this.itemCameFrom = itemCameFrom; }

    public int getContentDeviceStatus() { return contentDeviceStatus; }

    public void setContentDeviceStatus(int contentDeviceStatus) { this.contentDeviceStatus = contentDeviceStatus; }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String key) {
        this.primaryKey = key;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public String getDownloadedSize() {
        return downloadedSize;
    }

    public void setDownloadedSize(String downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    public String getDownloadedPath() {
        return downloadedPath;
    }

    public void setDownloadedPath(String downloadedPath) {
        this.downloadedPath = downloadedPath;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public int getDownloadingProgress() {
        return downloadingProgress;
    }

    public void setDownloadingProgress(int downloadingProgress) {
        this.downloadingProgress = downloadingProgress;
    }

    public int getContentStatus() {
        return contentStatus;
    }

    public void setContentStatus(int contentStatus) {
        this.contentStatus = contentStatus;
    }

    public boolean isDownloadFromBrowser() {
        return downloadFromBrowser;
    }

    public void setDownloadFromBrowser(boolean downloadFromBrowser) {
        this.downloadFromBrowser = downloadFromBrowser;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ContentInformation getInfo() {
        return info;
    }

    public void setInfo(ContentInformation info) {
        this.info = info;
    }

    public RealmList<StringModelRealm> getFiles() {
        return files;
    }

    public void setFiles(RealmList<StringModelRealm> files) {
        this.files = files;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    /**
     * Compares only device and info. Two items for the same device whose info has the same title
     * and addedAt are equal, even if their primary keys, ids or download states differ. The
     * getters are used so that managed Realm proxies are read.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContentItem)) return false;

        ContentItem that = (ContentItem) o;

        if (getDevice() != null ? !getDevice().equals(that.getDevice()) : that.getDevice() != null) return false;
        return getInfo() != null ? getInfo().equals(that.getInfo()) : that.getInfo() == null;
    }

    /**
     * Combines the device hash with the info hash, which itself covers title and addedAt. The
     * result is 31 * deviceHash + infoHash, or just infoHash when device is null.
     */
    @Override
    public int hashCode() {
        int result = getDevice() != null ? getDevice().hashCode() : 0;
        result = 31 * result + (getInfo() != null ? getInfo().hashCode() : 0);
        return result;
    }

    /**
     * Embeds info and files through their own toString, so the output includes the full
     * ContentInformation text.
     */
    @Override
    public String toString() {
        return "ContentItem{" +
                "primaryKey='" + primaryKey + '\'' +
                ", downloadingProgress=" + downloadingProgress +
                ", contentStatus=" + contentStatus +
                ", device='" + device + '\'' +
                ", downloadId=" + downloadId +
                ", downloadedSize='" + downloadedSize + '\'' +
                ", totalSize='" + totalSize + '\'' +
                ", downloadedPath='" + downloadedPath + '\'' +
                ", downloadPriority=" + downloadPriority +
                ", itemCameFrom=" + itemCameFrom +
                ", contentDeviceStatus=" + contentDeviceStatus +
                ", isSync=" + isSync +
                ", downloadedAt=" + downloadedAt +
                ", downloadFromBrowser=" + downloadFromBrowser +
                ", isNew=" + isNew +
                ", id=" + id +
                ", type='" + type + '\'' +
                ", info=" + info +
                ", files=" + files +
                '}';
    }
}
