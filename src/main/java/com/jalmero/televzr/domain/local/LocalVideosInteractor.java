/*
 * Passes the Observable of on-device ContentItem lists from LocalVideosRepository straight to
 * callers; because it is an Observable, one subscription may receive several lists.
 */
package com.jalmero.televzr.domain.local;

import com.jalmero.televzr.data.model.content.ContentItem;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class LocalVideosInteractor {

    private final LocalVideosRepository mLocalVideosRepository;

    /**
     * Package-private, so instances come from injection.
     */
    @Inject
    LocalVideosInteractor(LocalVideosRepository localVideosRepository) {
        mLocalVideosRepository = localVideosRepository;
    }

    /**
     * The repository calls this getLocalContentItems.
     */
    public Observable<List<ContentItem>> getContentItems() {
        return mLocalVideosRepository.getLocalContentItems();
    }
}
