/*
 * Turns a websocket device response into a Device. The id and action are always copied; the other
 * fields are copied only when the response has a name.
 */
package com.jalmero.televzr.data.map;

import com.jalmero.televzr.data.model.content.StringModelRealm;
import com.jalmero.televzr.data.model.device.Device;
import com.jalmero.televzr.data.model.websocket.UserDeviceResponse;

import io.realm.RealmList;

import java.util.List;

public class DeviceMapper {

    public static Device map(UserDeviceResponse userDeviceResponse) {
        Device device = new Device();
        device.setId(userDeviceResponse.getId());
        device.setAction(userDeviceResponse.getAction());
        // When the name is null, these setters are skipped, so this mapper leaves connect,
        // insertTime, name and type unset on the Device.
        if (userDeviceResponse.getName() != null) {
            device.setConnect(map(userDeviceResponse.getConnect()));
            device.setInsertTime(userDeviceResponse.getInsertTime());
            device.setName(userDeviceResponse.getName());
            device.setType(userDeviceResponse.getType());
        }
        return device;
    }

    /**
     * Wraps each string in a StringModelRealm and keeps the list order; an empty list gives an
     * empty RealmList.
     */
    private static RealmList<StringModelRealm> map(List<String> list) {
        RealmList<StringModelRealm> stringModels = new RealmList<>();
        for (int i = 0; i < list.size(); i++) {
            StringModelRealm s = new StringModelRealm(list.get(i));
            stringModels.add(s);
        }
        return stringModels;
    }
}
