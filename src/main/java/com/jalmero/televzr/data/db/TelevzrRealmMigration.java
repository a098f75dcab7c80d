/*
 * Upgrades the stored Realm schema one version at a time, from the version on the device up to
 * version 8. migrate runs a chain of if blocks in ascending order. Each block applies one
 * version's change and then increments oldVersion, so a single call falls through every later
 * block. For example, a database at version 2 runs the blocks for 2 through 7. The step from
 * version 3 rebuilds the ContentItem and Device relations onto new classes, and findOrCreate
 * merges old rows that share a key into one new object.
 */
package com.jalmero.televzr.data.db;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmList;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class TelevzrRealmMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        // All steps edit this one schema object, so a class created or removed in an earlier block
        // is already visible to the later ones.
        RealmSchema schema = realm.getSchema();

        // Migrate to version 1: Add a primary key + sync flags
        if (oldVersion == 0) {
            schema.get("Device")
                    .addPrimaryKey("name");
            schema.get("Device")
                    .addField("isSync", boolean.class);
            schema.get("ContentItem")
                    .addField("isSync", boolean.class);
            // The increment at the end of each block is what lets the next block run; without it
            // the chain stops at this version.
            oldVersion++;
        }

        if (oldVersion == 1) {
            // The check skips addField when the field already exists, so a schema that already has
            // it still advances to the next version.
            if (!schema.get("ContentInfo").getFieldNames().contains("watched")) {
                schema.get("ContentInfo")
                        .addField("watched", long.class);
            }
            oldVersion++;
        }

        if (oldVersion == 2) {
            if (!schema.get("ContentItem").getFieldNames().contains("downloadPriority")) {
                schema.get("ContentItem")
                        .addField("downloadPriority", int.class);
            }
            oldVersion++;
        }

        if (oldVersion == 3) {

            // Replaces ContentInfo with a class that has a string primary key, so equal info rows
            // can be stored once and shared.
            final RealmObjectSchema infosSchema = schema.create("ContentInformation")
                    .addField("primaryKey", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("addedAt", String.class)
                    .addField("title", String.class)
                    .addField("author", String.class)
                    .addField("avatar", String.class)
                    .addField("channelUrl", String.class)
                    .addField("thumb", String.class)
                    .addField("thumbBig", String.class)
                    .addField("description", String.class)
                    .addField("originallyAvailableAt", String.class)
                    .addField("watched", long.class)
                    .addField("duration", double.class);

            // The value itself is the primary key, so each distinct string is stored once and
            // every list that holds it points at that row.
            final RealmObjectSchema filesSchema = schema.create("StringModelRealm")
                    .addField("value", String.class, FieldAttribute.PRIMARY_KEY);


            // The new fields are added beside the old ones so that transform can read the old data
            // and write the new data on the same row. The old fields are removed before the
            // temporary ones take their names, because a rename to a name still in use would
            // clash.
            schema.get("ContentItem")
                    .addRealmObjectField("infoTMP", infosSchema)
                    .addRealmListField("filesTMP", filesSchema)

                    .transform(obj -> {

                        DynamicRealmObject oldInfos = obj.getObject("info");
                        // The key is addedAt, author and title joined together; for "1", "a" and
                        // "b" it is "1ab". Items with the same three values get one
                        // ContentInformation row, and each later item copies its fields over it
                        // again.
                        DynamicRealmObject newInfos = findOrCreate(realm, "ContentInformation", "primaryKey",
                                oldInfos.getString("addedAt") + oldInfos.getString("author") + oldInfos.getString("title"));

                        newInfos.setString("addedAt", oldInfos.getString("addedAt"));
                        newInfos.setString("title", oldInfos.getString("title"));
                        newInfos.setString("author", oldInfos.getString("author"));
                        newInfos.setString("avatar", oldInfos.getString("avatar"));
                        newInfos.setString("channelUrl", oldInfos.getString("channelUrl"));
                        newInfos.setString("thumb", oldInfos.getString("thumb"));
                        newInfos.setString("thumbBig", oldInfos.getString("thumbBig"));
                        newInfos.setString("description", oldInfos.getString("description"));
                        newInfos.setString("originallyAvailableAt", oldInfos.getString("originallyAvailableAt"));
                        newInfos.setLong("watched", oldInfos.getLong("watched"));
                        newInfos.setDouble("duration", oldInfos.getDouble("duration"));

                        RealmList<DynamicRealmObject> oldList = obj.getList("files");
                        RealmList<DynamicRealmObject> newList = obj.getList("filesTMP");

                        for (int i = 0; i < oldList.size(); i++) {
                            // Each string is looked up or created by value, so a path that appears
                            // in several lists ends up as one shared row.
                            newList.add(findOrCreate(realm, "StringModelRealm", "value", oldList.get(i).getString("value")));
                        }

                        obj.setObject("infoTMP", newInfos);
                        obj.setList("filesTMP", newList);

                    })

                    .removeField("files")
                    .removeField("info")
                    .renameField("filesTMP", "files")
                    .renameField("infoTMP", "info");

            // Device's connect list is rebuilt the same way, sharing StringModelRealm rows with
            // ContentItem's files.
            schema.get("Device")
                    .addRealmListField("connectTMP", filesSchema)
                    .transform(obj -> {

                        RealmList<DynamicRealmObject> oldList = obj.getList("connect");
                        RealmList<DynamicRealmObject> newList = obj.getList("connectTMP");


                        for (int i = 0; i < oldList.size(); i++) {
                            newList.add(findOrCreate(realm, "StringModelRealm", "value", oldList.get(i).getString("value")));
                        }

                        obj.setList("connectTMP", newList);

                    })

                    .removeField("connect")
                    .renameField("connectTMP", "connect");

            // The old classes are dropped only after both transforms have finished, since the
            // transforms read their rows through the old info and connect links.
            schema.remove("StringModel");
            schema.remove("ContentInfo");
            oldVersion++;
        }

        if (oldVersion == 4) {
            schema.get("ContentItem")
                    .addField("downloadedAt", long.class);
            oldVersion++;
        }

        if (oldVersion == 5) {
            schema.get("ContentItem")
                    .addField("isNew", boolean.class);
            oldVersion++;
        }

        if (oldVersion == 6) {
            schema.get("ContentItem")
                    .addField("downloadFromBrowser", boolean.class);
            oldVersion++;
        }

        if (oldVersion == 7) {
            // The final step; a database that runs it ends at version 8.
            schema.create("Category")
                    .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                    .addField("title", String.class)
                    .addField("thumbnail", String.class);
            oldVersion++;
          }
        }

    /**
     * The object of this class whose primary key field holds the key, created if there is none
     * yet, so old rows that share a key share one new object instead of failing on a duplicate key.
     */
    private static DynamicRealmObject findOrCreate(DynamicRealm realm, String className, String keyField, String key) {
        DynamicRealmObject object = realm.where(className).equalTo(keyField, key).findFirst();
        // Within one transform a repeated key returns the row created earlier in that same run.
        return object != null ? object : realm.createObject(className, key);
    }
}
