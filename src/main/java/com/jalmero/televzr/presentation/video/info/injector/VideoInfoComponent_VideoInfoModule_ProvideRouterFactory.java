/*
 * Wraps VideoInfoModule.provideRouter as an EventDelegate provider: get() resolves a VideoRouter
 * from its provider, passes it to the module method and returns the result. create is the static
 * counterpart of the constructor, and proxyProvideRouter calls the same module method with an
 * already-resolved router.
 */
package com.jalmero.televzr.presentation.video.info.injector;

import com.jalmero.televzr.presentation.video.VideoRouter;
import com.jalmero.televzr.presentation.video.info.VideoInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoInfoComponent_VideoInfoModule_ProvideRouterFactory
        implements Factory<VideoInfoContract.EventDelegate> {
    private final VideoInfoComponent.VideoInfoModule module;

    private final Provider<VideoRouter> routerProvider;

    public VideoInfoComponent_VideoInfoModule_ProvideRouterFactory(
            VideoInfoComponent.VideoInfoModule module, Provider<VideoRouter> routerProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
    }

    @Override
    public VideoInfoContract.EventDelegate get() {
        // The router is resolved on every call; a null result from the module method throws a
        // NullPointerException with this message, because the method is not marked @Nullable.
        return Preconditions.checkNotNull(
                module.provideRouter(routerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static VideoInfoComponent_VideoInfoModule_ProvideRouterFactory create(
            VideoInfoComponent.VideoInfoModule module, Provider<VideoRouter> routerProvider) {
        return new VideoInfoComponent_VideoInfoModule_ProvideRouterFactory(module, routerProvider);
    }

    /**
     * Same null check as get(), but applied to the given module instance and router instead of the
     * stored ones.
     */
    public static VideoInfoContract.EventDelegate proxyProvideRouter(
            VideoInfoComponent.VideoInfoModule instance, VideoRouter router) {
        return Preconditions.checkNotNull(
                instance.provideRouter(router),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
