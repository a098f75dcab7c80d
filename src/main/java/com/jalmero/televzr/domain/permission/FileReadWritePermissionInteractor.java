/*
 * Wraps a runtime permission request in a Single for the interactor base class, so callers get one
 * grant result for both storage permissions.
 */
package com.jalmero.televzr.domain.permission;

import android.Manifest;

import com.jalmero.televzr.domain.base.BaseSingleInteractor;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Asks for external storage read and write access; true only when both are granted.
 */
public class FileReadWritePermissionInteractor extends BaseSingleInteractor<Void, Boolean> {

    private final RxPermissions mRxPermissions;

    @Inject
    FileReadWritePermissionInteractor(RxPermissions rxPermissions) {
        mRxPermissions = rxPermissions;
    }

    @Override
    protected Single<Boolean> createSingle(Void param) {
        // first(false) makes the Single take only the first emitted result, or emit false if the
        // request stream completes without emitting.
        return mRxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .first(false);
    }
}
