/*
 * Declares the injection scope for VideoActivity. Its builder takes the activity instance,
 * FragmentBindingsModule registers the VideoInfoComponent builder so fragment injection can find
 * it, and VideoModule offers an RxPermissions built on that activity.
 */
package com.jalmero.televzr.presentation.video;

import android.support.v4.app.Fragment;

import com.jalmero.televzr.presentation.video.info.VideoInfoFragment;
import com.jalmero.televzr.presentation.video.info.injector.VideoInfoComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Subcomponent(
  modules = {
    VideoComponent.VideoModule.class,
    VideoComponent.FragmentBindingsModule.class
  }
)
public interface VideoComponent extends AndroidInjector<VideoActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VideoActivity> {}

    // The @IntoMap entry keyed by VideoInfoFragment lets the dispatching injector find a builder
    // when that fragment is injected. Listing VideoInfoComponent as a subcomponent gives it access
    // to this component's bindings.
    @Module(subcomponents = {VideoInfoComponent.class})
    abstract class FragmentBindingsModule {
        @Binds
        @IntoMap
        @FragmentKey(VideoInfoFragment.class)
        public abstract AndroidInjector.Factory<? extends Fragment> videoInfoFragmentComponentBuilder(VideoInfoComponent.Builder builder);
    }

    @Module
    class VideoModule {
        @Provides
        RxPermissions rxPermissions(VideoActivity activity) {
            return new RxPermissions(activity);
        }
    }
}
