package com.jalmero.televzr.data.network.response;

import com.jalmero.televzr.data.model.media.Category;

import java.util.List;

/**
 * Gson body for getVideoCategoriesWithUser: all categories plus the ids the device's user chose.
 */
public class GetVideoCategoriesWithUserResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        private List<Category> categories;
        /**
         * Long, not Integer, so contains(category.getId()) matches the boxed long ids.
         */
        private List<Long> userCategoryIds;

        public List<Category> getCategories() {
            return categories;
        }

        public List<Long> getUserCategoryIds() {
            return userCategoryIds;
        }
    }
}
