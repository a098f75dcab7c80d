/*
 * Subcomponent that injects ContentActivity and, through it, the fragments on its pages. Its
 * Builder takes the activity as the seed instance, which is how ContentModule can receive
 * ContentActivity as a parameter and build RxPermissions on it. FragmentBindingsModule declares
 * five fragment subcomponents and maps each fragment class to its builder. A fragment asking for
 * injection is then routed by its class to the matching builder through the dispatching fragment
 * injector that ContentActivity receives.
 */
package com.jalmero.televzr.presentation.content;

import android.support.v4.app.Fragment;

import com.jalmero.televzr.presentation.content.all.AllContentFragment;
import com.jalmero.televzr.presentation.content.all.injector.AllContentComponent;
import com.jalmero.televzr.presentation.content.browser.BrowserFragment;
import com.jalmero.televzr.presentation.content.browser.injector.BrowserComponent;
import com.jalmero.televzr.presentation.content.devices.DevicesFragment;
import com.jalmero.televzr.presentation.content.devices.injector.DevicesComponent;
import com.jalmero.televzr.presentation.content.media.MediaFragment;
import com.jalmero.televzr.presentation.content.media.injection.MediaContentComponent;
import com.jalmero.televzr.presentation.content.pager.PagerFragment;
import com.jalmero.televzr.presentation.content.pager.injector.PagerComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Subcomponent(modules = {
        ContentComponent.ContentModule.class,
        ContentComponent.FragmentBindingsModule.class
})
public interface ContentComponent extends AndroidInjector<ContentActivity> {

    // Extending AndroidInjector.Builder binds the ContentActivity passed to create as an instance
    // the modules can depend on.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ContentActivity> {
    }

    @Module
    class ContentModule {
        @Provides
        RxPermissions rxPermissions(ContentActivity activity) {
            return new RxPermissions(activity);
        }
    }

    // Declaring the subcomponents here makes their builders available for the map bindings below;
    // a fragment class absent from this map cannot be injected through this component.
    @Module(subcomponents = {
            PagerComponent.class,
            AllContentComponent.class,
            DevicesComponent.class,
            BrowserComponent.class,
            MediaContentComponent.class,
    })
    abstract class FragmentBindingsModule {

        @Binds
        @IntoMap
        @FragmentKey(MediaFragment.class)
        public abstract AndroidInjector.Factory<? extends Fragment> mediaFragmentComponentBuilder(MediaContentComponent.Builder builder);

        @Binds
        @IntoMap
        @FragmentKey(PagerFragment.class)
        public abstract AndroidInjector.Factory<? extends Fragment> pagerFragmentComponentBuilder(PagerComponent.Builder builder);

        @Binds
        @IntoMap
        @FragmentKey(AllContentFragment.class)
        public abstract AndroidInjector.Factory<? extends Fragment> allContentFragmentComponentBuilder(AllContentComponent.Builder builder);

        @Binds
        @IntoMap
        @FragmentKey(DevicesFragment.class)
        public abstract AndroidInjector.Factory<? extends Fragment> devicesFragmentComponentBuilder(DevicesComponent.Builder builder);

        @Binds
        @IntoMap
        @FragmentKey(BrowserFragment.class)
        public abstract AndroidInjector.Factory<? extends Fragment> browserFragmentComponentBuilder(BrowserComponent.Builder builder);
    }
}
