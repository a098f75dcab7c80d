/*
 * Checks that two interactors, each made through its generated factory's static creator, forward a
 * call to a repository method of a different name. Each repository is a dynamic proxy that logs
 * every call into mCalls as the method name plus its argument list. The proxy returns a completed
 * Completable, a never-ending Single, an empty Maybe or an empty Observable for those return
 * types, 0 for int, and null for anything else. The test then compares the whole log, in order,
 * with the two expected calls.
 */
package com.jalmero.televzr.domain;

import static org.junit.Assert.assertEquals;

import com.jalmero.televzr.domain.db.device.DeviceDataBaseInteractor_Factory;
import com.jalmero.televzr.domain.db.device.DeviceDataBaseRepository;
import com.jalmero.televzr.domain.local.LocalVideosInteractor_Factory;
import com.jalmero.televzr.domain.local.LocalVideosRepository;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Where an interactor names a call differently from its repository, it hands on to the repository's method. */
public class InteractorHandOffTest {

    /**
     * Both proxies in a test write to this one list, so its order is the order of calls across
     * both repositories. JUnit builds a new instance for each test method, so the list starts
     * empty.
     */
    private final List<String> mCalls = new ArrayList<>();

    /** A repository that records each call as "name[args]" and answers with an empty result. */
    @SuppressWarnings("unchecked")
    private <T> T recording(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Arrays.toString(null) would give the text null, so a call with no arguments uses an
            // empty array and logs as name[], as getLocalContentItems[] does.
            mCalls.add(method.getName() + Arrays.toString(args == null ? new Object[0] : args));
            Class<?> r = method.getReturnType();
            if (r == Completable.class) return Completable.complete();
            if (r == Single.class) return Single.never();
            if (r == Maybe.class) return Maybe.empty();
            if (r == Observable.class) return Observable.empty();
            if (r == int.class) return 0;
            // Void methods and every return type not matched above get null.
            return null;
        });
    }

    @Test
    public void deviceUpdateAndLocalItemsGoToTheRepositoryMethods() {
        DeviceDataBaseInteractor_Factory
                .newDeviceDataBaseInteractor(recording(DeviceDataBaseRepository.class))
                .updateDevice(null);
        LocalVideosInteractor_Factory
                .newLocalVideosInteractor(recording(LocalVideosRepository.class))
                .getContentItems();

        // Order matters: updateDevice must reach updateDeviceFromDB with its null argument first,
        // then getContentItems must reach getLocalContentItems with no arguments.
        assertEquals(Arrays.asList("updateDeviceFromDB[null]", "getLocalContentItems[]"), mCalls);
    }
}
