/*
 * Rewrites a fetched device library so that its relative paths point at the device it came from.
 */
package com.jalmero.televzr.data.websocket;

import com.jalmero.televzr.data.model.content.ContentResponse;
import com.jalmero.televzr.data.model.content.StringModelRealm;

public class WebSocketUtils {

    // Prefixes thumbnail and file paths with the device address and tags each result with the device name
    public static ContentResponse addIP(ContentResponse contentResponse, String url, String device) {
        // Mutates the response in place and returns the same object; paths are joined by plain
        // concatenation, so url "U" and thumb "/t.jpg" give "U/t.jpg".
        for (int k = 0; k < contentResponse.getResult().size(); k++) {
            for (int l = 0; l < contentResponse.getResult().get(k).getItems().size(); l++) {
                String img = contentResponse.getResult().get(k).getItems().get(l).getInfo().getThumbBig();
                contentResponse.getResult().get(k).getItems().get(l).getInfo().setThumbBig(url + img);
                // Set inside the item loop, so a result with no items is never tagged with the
                // device.
                contentResponse.getResult().get(k).setDevice(device);
                for (int m = 0; m < contentResponse.getResult().get(k).getItems().get(l).getFiles().size(); m++) {
                    String video = contentResponse.getResult().get(k).getItems().get(l).getFiles().get(m).getValue();
                    // Each file entry is replaced with a new StringModelRealm rather than edited.
                    contentResponse.getResult().get(k).getItems().get(l).getFiles().set(m, new StringModelRealm(url + video));
                }
            }
        }
        return contentResponse;
    }

}
