/*
 * Builds the list of subscription pages, each pairing a text from string resources with a drawable
 * id. Two single-item Observables, one of texts and one of images, are zipped and joined index by
 * index, so the nth text goes with the nth image.
 */
package com.jalmero.televzr.data.purchase;

import android.content.Context;
import android.content.res.Resources;

import com.jalmero.televzr.R;
import com.jalmero.televzr.domain.purchase.PurchaseRepository;
import com.jalmero.televzr.domain.purchase.model.PurchaseModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PurchaseRepositoryImpl implements PurchaseRepository {

    private Resources mResources;

    @Inject
    PurchaseRepositoryImpl(Context mContext) {
        // The Resources are taken from the injected Context once here and reused by every later
        // call.
        this.mResources = mContext.getResources();
    }

    @Override
    public Observable<List<PurchaseModel>> getPurchaseModels() {
        // Each source emits one list and completes, so the zip emits exactly one combined list.
        return Observable.zip(getImages(), getTextInfos(), this::getPuchaseModels);
    }

    private List<PurchaseModel> getPuchaseModels(List<Integer> t1,
                                                 List<String> t2) {
        List<PurchaseModel> purchaseModels = new ArrayList<>();
        // The loop stops at the shorter list, so a sixth text without an image would be dropped;
        // with five of each, five models come out.
        for (int i = 0; i < t1.size() && i < t2.size(); i++) {
            purchaseModels.add(new PurchaseModel(t2.get(i), t1.get(i)));
        }
        return purchaseModels;
    }

    private Observable<List<String>> getTextInfos() {
        List<String> textInfos = new ArrayList<>();
        textInfos.add(mResources.getString(R.string.subscribe_page_one));
        textInfos.add(mResources.getString(R.string.subscribe_page_two));
        textInfos.add(mResources.getString(R.string.subscribe_page_three));
        textInfos.add(mResources.getString(R.string.subscribe_page_four));
        textInfos.add(mResources.getString(R.string.subscribe_page_five));

        return Observable.just(textInfos);
    }

    private Observable<List<Integer>> getImages() {
        List<Integer> images = new ArrayList<>();
        images.add(R.drawable.travel);
        images.add(R.drawable.kids);
        images.add(R.drawable.scool);
        images.add(R.drawable.parents);
        images.add(R.drawable.tv);
        return Observable.just(images);
    }
}
