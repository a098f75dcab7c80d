/*
 * Builds ContentItem records from three sources: a link string carrying "&"-separated parameters,
 * a local file path, and RSS-style XML text. Each builder fills the file list, the
 * ContentInformation, the status, the device and an origin code (1 for link and XML, 2 for local
 * files), and then calls setAllPrimaryKeys, which keys both records on the device, title, author
 * and added time.
 */
package com.jalmero.televzr.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import com.jalmero.televzr.data.model.content.ContentInformation;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.data.model.content.StringModelRealm;

import io.realm.RealmList;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class CreateContentItemUtils {

    /**
     * The first file is the part of the link before the first "&link="; for example
     * "a.mp4&link=b.mp4&title=Clip" gives "a.mp4". An index of 0 is ignored, so a link that starts
     * with "&link=" is kept whole. The title first comes from the full link and, for file types 0
     * and 2, can be replaced by the parameters.
     */
    public static ContentItem createContentItemWithLink(String link, int fileType, String device) {
        String firstFileLink = link;
        int index = link.indexOf("&link=");
        if (index > 0) {
            firstFileLink = link.substring(0, index);
        }

        ContentItem contentItem = new ContentItem();
        contentItem.setFiles(getFiles(firstFileLink));
        contentItem.setContentStatus(1);
        ContentInformation information = getInformation(link);
        contentItem.setInfo(information);

        if (fileType == 2 || fileType == 0) {
            // Splitting on "&" also yields the file address segment, which only matches a prefix
            // if it starts with one; a repeated parameter keeps its last value, and the values are
            // used as they are, without decoding.
            String[] params = link.split("&");
            for (int i = 0; i < params.length; i++) {
                if (params[i].startsWith("mime=")) {
                    String type = params[i].replace("mime=", "");
                    contentItem.setType(type);
                } else if (params[i].startsWith("title=")) {
                    String title = params[i].replace("title=", "");
                    information.setTitle(title);
                } else if (params[i].startsWith("img=")) {
                    String image = params[i].replace("img=", "");
                    information.setThumbBig(image);
                }
            }
        }
        contentItem.setDevice(device);
        contentItem.setItemCameFrom(1);
        // Keys are built after the parameters are read, so they use the title from "title=" when
        // one is present.
        setAllPrimaryKeys(contentItem);
        return contentItem;
    }

    private static ContentInformation getInformation(String fileLink) {
        ContentInformation information = new ContentInformation();
        String name = VideoLinkUtils.getFileNameFromLink(fileLink);
        information.setTitle(name);
        information.setAddedAt(TelevzrDateUtils.getCurrentTime());
        return information;
    }

    /**
     * Wraps one address in a single-element list; only element 0 is read later by
     * DownloadingUtils.
     */
    private static RealmList<StringModelRealm> getFiles(String firstFileLink) {
        RealmList<StringModelRealm> files = new RealmList<>();
        StringModelRealm item = new StringModelRealm();
        item.setValue(firstFileLink);
        files.add(item);
        return files;
    }

    /**
     * Marks the item with status 12 and origin 2 and uses the file's absolute path as its
     * thumbnail, which bindImage treats as a video to take a frame from when the path starts with
     * "/storage". File.length() returns 0 for a missing file, so its size then reads as zero
     * bytes.
     */
    public static ContentItem createContentItemFromLocalPath(String path, String device, Context context) {
        File file = new File(path);

        ContentItem contentItem = new ContentItem();
        contentItem.setFiles(getFiles(path));
        contentItem.setDownloadedPath(path);
        contentItem.setContentStatus(12);
        contentItem.setTotalSize(ReadableBytesUtils.humanReadableByteCount(file.length(), true));

        contentItem.setDevice(device);
        contentItem.setItemCameFrom(2);

        ContentInformation information = new ContentInformation();
        information.setTitle(file.getName());
        information.setAddedAt(TelevzrDateUtils.getTimeFromFile(file));
        information.setDuration(getDuration(file, context));
        information.setThumbBig(file.getAbsolutePath());
        contentItem.setInfo(information);
        setAllPrimaryKeys(contentItem);
        return contentItem;
    }

    /**
     * Reads the duration metadata in milliseconds; a missing value or any exception gives 0, and
     * the retriever is released in every case.
     */
    private static double getDuration(File file, Context context) {
        double duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, Uri.fromFile(file));
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (!TextUtils.isEmpty(time)) {
                duration = Long.parseLong(time);
            }
        } catch (Exception e) {
            duration = 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return duration;
    }

    /**
     * The link argument is parsed as XML text, not fetched. It is a single pass that keeps the
     * most recent text and applies it when a matching end tag closes, so a tag such as title that
     * appears more than once (channel and item) keeps the last value seen. Parse or read errors
     * return null.
     */
    public static ContentItem parseXml(String link, String device) {
        String result = link;
        String file = null;

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(result));
            int eventType = xpp.getEventType();
            ContentItem item = new ContentItem();
            ContentInformation information = new ContentInformation();
            item.setInfo(information);
            // One StringModelRealm is shared, so a later enclosure overwrites its address and
            // replaces the files list.
            StringModelRealm modelRealm = new StringModelRealm();
            String text = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        if (xpp.getName() != null && xpp.getName().equals("enclosure")) {
                            file = xpp.getAttributeValue(null, "url");
                            if (file != null && !file.isEmpty()) {
                                modelRealm.setValue(file);
                                RealmList<StringModelRealm> files = new RealmList<>();
                                files.add(modelRealm);
                                item.setFiles(files);
                            }

                            String type = xpp.getAttributeValue(null, "type");
                            if (type != null && !type.isEmpty()) {
                                item.setType(type);
                            }
                            item.setInfo(information);
                        }

                        // The thumbnail comes from the href attribute of an image tag; a later
                        // image tag overwrites it, and a missing attribute stores null.
                        if (xpp.getName() != null && xpp.getName().equals("image")) {
                            String image = xpp.getAttributeValue(null, "href");
                            information.setThumbBig(image);
                        }
                        break;

                    case XmlPullParser.TEXT:
                        if (xpp.getName() != null && xpp.getName().equals("enclosure")) {
                        }
                        // text keeps only the latest TEXT event, whitespace between tags included,
                        // so an end tag with no text of its own receives whatever text came just
                        // before it.
                        text = xpp.getText();

                        break;

                    case XmlPullParser.END_TAG:
                        if (xpp.getName() != null && xpp.getName().equals("pubDate")) {
                            // The end of pubDate only stamps the current time; the feed's own date
                            // text is not read.
                            information.setAddedAt(TelevzrDateUtils.getCurrentTime());
                        }
                        if (xpp.getName() != null && xpp.getName().equals("description")) {
                            information.setDescription(text);
                        }
                        if (xpp.getName() != null && xpp.getName().equals("name")) {
                            information.setAuthor(text);
                        }
                        if (xpp.getName() != null && xpp.getName().equals("title")) {
                            information.setTitle(text);
                        }
                        if (xpp.getName() != null && xpp.getName().equals("duration")) {
                            information.setDuration(TimeUtil.getTimeMillis(text));
                        }
                        break;
                    default:
                        break;
                }
                eventType = xpp.next();
            }
            // Keys are set after the whole document has been read, so they include the final title
            // and author; addedAt is only set if a pubDate element was seen.
            item.setDevice(device);
            setAllPrimaryKeys(item);
            item.setContentStatus(1);
            item.setItemCameFrom(1);
            return item;
        } catch (XmlPullParserException ex) {
            ex.printStackTrace();
        } catch (IOException ex2) {
            ex2.printStackTrace();
        }
        return null;
    }

    /**
     * Only keys that are still null are filled, so calling this again keeps the existing keys. The
     * parts are joined as strings, so a null part appears as "null"; for example device "tv",
     * title "Clip" and added time T give "tvClipT". getInfo() must not be null.
     */
    public static void setAllPrimaryKeys(ContentItem item) {
        if (item.getPrimaryKey() == null) {
            item.setPrimaryKey(item.getDevice() + item.getInfo().getTitle() + item.getInfo().getAddedAt());
        }
        if (item.getInfo().getPrimaryKey() == null) {
            item.getInfo().setPrimaryKey(item.getInfo().getAddedAt()
                    + item.getInfo().getAuthor() + item.getInfo().getTitle());
        }
    }
}
