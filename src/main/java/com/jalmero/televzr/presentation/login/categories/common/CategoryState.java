package com.jalmero.televzr.presentation.login.categories.common;

import com.jalmero.televzr.data.model.media.Category;

/**
 * Tile state of a category: whether it is picked, and whether the next bind should animate the
 * change.
 */
public class CategoryState {

    private Category category;
    private boolean checked;
    private boolean showAnimation;

    public CategoryState(Category category, boolean checked, boolean showAnimation) {
        this.category = category;
        this.checked = checked;
        this.showAnimation = showAnimation;
    }

    public Category getCategory() {
        return category;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isShowAnimation() {
        return showAnimation;
    }

    public void setShowAnimation(boolean showAnimation) {
        this.showAnimation = showAnimation;
    }
}
