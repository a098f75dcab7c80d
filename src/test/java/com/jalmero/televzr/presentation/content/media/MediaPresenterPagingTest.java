/*
 * Drives MediaPresenter through its paging calls, with every collaborator built from dynamic
 * proxies, and records each request for most-popular videos as "category@offset" so the tests can
 * compare the exact order of requests. The shared mPageSize field sets how many previews the next
 * response carries, or makes that response fail when it is negative, so a test sets it before the
 * call that triggers the request. Each test attaches a fake view, which yields the first request,
 * then calls loadVideos, onRefreshClick or onCategoryClick. It uses settle to wait until the
 * request count reaches the expected number before the next step.
 */
package com.jalmero.televzr.presentation.content.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.data.model.media.Category;
import com.jalmero.televzr.data.model.media.VideoPreview;
import com.jalmero.televzr.data.shared.SharedPreferencesRepositoryImpl_Factory;
import com.jalmero.televzr.domain.db.DataBaseInteractor_Factory;
import com.jalmero.televzr.domain.db.DataBaseRepository;
import com.jalmero.televzr.domain.log.AppendLogInteractor_Factory;
import com.jalmero.televzr.domain.log.ConnectionLogRepository;
import com.jalmero.televzr.domain.media.MediaInteractor_Factory;
import com.jalmero.televzr.domain.media.MediaRepository;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor_Factory;
import com.jalmero.televzr.presentation.analytics.TelevzrAnalytics_Factory;
import com.jalmero.televzr.presentation.content.all.common.UserCategoryState;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubservers.AppHost;

/** The feed asks for pages of 20 at the offsets the scroll, refresh and chips call for. */
@RunWith(RobolectricTestRunner.class)
public class MediaPresenterPagingTest {

    /**
     * Filled by the proxy with args[0] + "@" + args[1] for each getMostPopularVideos call. The
     * expected lists read the first part as the category id and the second as the offset, e.g.
     * "1@20".
     */
    private final List<String> mRequests = new ArrayList<>();
    /**
     * Read when a request arrives. 20 gives a full page, 5 gives a short one, and any negative
     * value turns the reply into an IOException error.
     */
    private int mPageSize;

    /**
     * The cast is unchecked because Proxy.newProxyInstance returns Object, even though the proxy
     * implements only the given type.
     */
    @SuppressWarnings("unchecked")
    private <T> T fake(Class<T> type) {
        // One handler answers by method name alone, so every faked interface gets the same answer
        // for a method name they share.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                // Always two categories, ids 1 and 2. The first requests use id 1, and the chip
                // test picks id 2.
                case "getUserCategories": {
                    List<Category> categories = new ArrayList<>();
                    for (long id = 1; id <= 2; id++) {
                        Category c = new Category();
                        c.setId(id);
                        c.setTitle("c" + id);
                        categories.add(c);
                    }
                    return Single.just(categories);
                }
                case "getMostPopularVideos": {
                    // Recorded before the failure check, so a failed request still counts for
                    // settle and appears in the expected list.
                    mRequests.add(args[0] + "@" + args[1]);
                    if (mPageSize < 0) {
                        return Single.error(new IOException("the server is down"));
                    }
                    List<VideoPreview> page = new ArrayList<>();
                    for (int i = 0; i < mPageSize; i++) {
                        page.add(new VideoPreview());
                    }
                    return Single.just(page);
                }
                // Returns one blank ContentItem per input element, so the item count equals the
                // number of previews received, e.g. 5 previews give 5 items.
                case "updateFeedItems": {
                    List<ContentItem> items = new ArrayList<>();
                    for (Object ignored : (List<?>) args[0]) {
                        items.add(new ContentItem());
                    }
                    return Single.just(items);
                }
                case "getActionByKey":
                    return Single.just("");
                case "getViewContext":
                    return RuntimeEnvironment.getApplication();
                default:
                    // Any other method gets a completed Completable where that is its return type
                    // and null otherwise. A null returned for a primitive return type would throw
                    // NullPointerException at the call.
                    return method.getReturnType() == Completable.class ? Completable.complete() : null;
            }
        });
    }

    /**
     * Builds the presenter with the static _Factory constructors, passes null as its third
     * argument, and gives analytics real SharedPreferences named "test" from the Robolectric
     * application.
     */
    private MediaPresenter presenter() {
        Context app = RuntimeEnvironment.getApplication();
        return MediaPresenter_Factory.newMediaPresenter(fake(MediaContract.Router.class),
                MediaInteractor_Factory.newMediaInteractor(fake(MediaRepository.class)),
                null,
                DataBaseInteractor_Factory.newDataBaseInteractor(fake(DataBaseRepository.class)),
                TelevzrAnalytics_Factory.newTelevzrAnalytics(app,
                        SharedPreferencesInteractor_Factory.newSharedPreferencesInteractor(
                                SharedPreferencesRepositoryImpl_Factory.newSharedPreferencesRepositoryImpl(
                                        app.getSharedPreferences("test", Context.MODE_PRIVATE))),
                        AppendLogInteractor_Factory.newAppendLogInteractor(fake(ConnectionLogRepository.class))));
    }

    /**
     * Polls for up to 5000 ms until at least this many requests are recorded, then idles the main
     * looper so the presenter handles the reply before the test's next call. Because it uses >=,
     * an extra request shows up only in the final assertEquals.
     */
    private void settle(int requests) throws Exception {
        AppHost.waitFor(() -> mRequests.size() >= requests, 5000);
        AppHost.idle();
    }

    @Test
    public void pagesAdvanceByTwentyUntilAShortPageAndRefreshStartsAgain() throws Exception {
        MediaPresenter presenter = presenter();
        // Full pages: the attach request 1@0 and the following 1@20 each return 20 previews.
        mPageSize = 20;
        presenter.attachView(fake(MediaContract.View.class));
        settle(1);
        presenter.loadVideos(false);
        settle(2);
        // The third request is at offset 40 (20 + 20) and returns only 5 previews.
        mPageSize = 5;
        presenter.loadVideos(false);
        settle(3);
        // After a short page the end of the list asks for nothing more.
        presenter.loadVideos(false);
        // Only idles instead of calling settle, because no request is expected here; the
        // four-entry list confirms that none was made.
        AppHost.idle();
        // Refresh restarts category 1 at offset 0, which gives the fourth entry 1@0.
        presenter.onRefreshClick();
        settle(4);
        assertEquals(Arrays.asList("1@0", "1@20", "1@40", "1@0"), mRequests);
    }

    @Test
    public void aChipSelectsItsCategoryFromTheFirstPageAndTheSameChipIsIgnored() throws Exception {
        MediaPresenter presenter = presenter();
        mPageSize = 20;
        presenter.attachView(fake(MediaContract.View.class));
        settle(1);
        presenter.loadVideos(false);
        settle(2);
        // A new Category with id 2 matches the second faked category; its title stays unset.
        UserCategoryState second = new UserCategoryState(new Category());
        second.getCategory().setId(2);
        // Selecting the chip restarts paging at offset 0 for category 2.
        presenter.onCategoryClick(second, 1);
        settle(3);
        // A second click on the already selected chip must add no request, which the three-entry
        // list checks.
        presenter.onCategoryClick(second, 1);
        AppHost.idle();
        assertEquals(Arrays.asList("1@0", "1@20", "2@0"), mRequests);
        assertTrue(second.isChecked());
    }

    @Test
    public void aPageThatFailedIsAskedForAgain() throws Exception {
        MediaPresenter presenter = presenter();
        mPageSize = 20;
        presenter.attachView(fake(MediaContract.View.class));
        settle(1);
        // Makes the request at offset 20 fail.
        mPageSize = -1;
        presenter.loadVideos(false);
        settle(2);
        mPageSize = 20;
        // Expected to ask for offset 20 again rather than 40, since the failed page returned
        // nothing.
        presenter.loadVideos(false);
        settle(3);
        assertEquals(Arrays.asList("1@0", "1@20", "1@20"), mRequests);
    }
}
