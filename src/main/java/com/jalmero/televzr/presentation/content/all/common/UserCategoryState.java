package com.jalmero.televzr.presentation.content.all.common;

import com.jalmero.televzr.data.model.device.Device;
import com.jalmero.televzr.data.model.media.Category;

/**
 * Row state of the category strip: the category, or a device shown in its place, and whether it
 * is the selected one.
 */
public class UserCategoryState {

    private Category category;
    private Device device;
    private boolean checked;

    public UserCategoryState(Category category) {
        this.category = category;
    }

    public Category getCategory() {
        return category;
    }

    public Device getDevice() {
        return device;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
