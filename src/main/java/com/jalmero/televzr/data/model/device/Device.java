package com.jalmero.televzr.data.model.device;

import com.jalmero.televzr.data.model.content.StringModelRealm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A remote device of the user, as reported by the signalling server. Stored in Realm keyed by
 * name, with its sync flag and addresses; action ("leave" when it went offline) and syncTime are
 * updated at run time.
 */
public class Device extends RealmObject {

    @PrimaryKey
    private String name;
    private String id;
    private String action;
    private String type;
    private String insertTime;
    private long syncTime;
    private boolean isSync;
    private RealmList<StringModelRealm> connect;

    public Device() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public long getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(long syncTime) {
        this.syncTime = syncTime;
    }

    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }

    public RealmList<StringModelRealm> getConnect() {
        return connect;
    }

    public void setConnect(RealmList<StringModelRealm> connect) {
        this.connect = connect;
    }
}
