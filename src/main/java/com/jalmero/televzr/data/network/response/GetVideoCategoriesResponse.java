package com.jalmero.televzr.data.network.response;

import com.jalmero.televzr.data.model.media.Category;

import java.util.List;

/**
 * Gson body for getVideoCategories. The result stays null when the JSON has no "result" field.
 */
public class GetVideoCategoriesResponse {
    private List<Category> result;

    public List<Category> getResult() {
        return result;
    }

    public void setResult(List<Category> result) {
        this.result = result;
    }
}
