package com.jalmero.televzr.domain.purchase.model;

/**
 * One page of the purchase screen: a text and the image shown with it.
 */
public class PurchaseModel {

    private final String textInformation;
    private final int imageRes;

    public PurchaseModel(String textInformation, int imageRes) {
        this.textInformation = textInformation;
        this.imageRes = imageRes;
    }

    public String getTextInformation() {
        return textInformation;
    }

    public int getImageRes() {
        return imageRes;
    }
}
