package com.jalmero.televzr.domain.local;

import com.jalmero.televzr.data.model.content.ContentItem;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the videos already on the device.
 */
public interface LocalVideosRepository {

    Observable<List<ContentItem>> getLocalContentItems();
}
