package com.brivelor.ifcoo;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.brivelor.AppTestBase;
import com.brivelor.componentlib.router.Router;
import com.brivelor.componentservice.HomeService;
import com.brivelor.componentservice.ICartNum;
import com.brivelor.componentservice.MineService;
import com.brivelor.ifcoo.ui.activity.MainActivity;
import com.trello.rxlifecycle.FragmentLifecycleProvider;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/**
 * Base of the main screen's tests. Until the home and mine modules register their services, plain
 * fragments stand in for their tabs (MainActivity only starts its requests when the home service is
 * there); the services registered before are put back after each test.
 */
public abstract class MainScreenTest extends AppTestBase {
    static final Fragment[] TABS = new Fragment[4];
    private Object oldHome;
    private Object oldMine;

    @Before
    public void registerTabServices() {
        Router router = Router.getInstance();
        oldHome = router.getService(HomeService.class.getSimpleName());
        oldMine = router.getService(MineService.class.getSimpleName());
        for (int i = 0; i < TABS.length; i++) {
            TABS[i] = new Fragment();
        }
        router.addService(HomeService.class.getSimpleName(), new HomeService() {
            public Fragment getHomeFragment() { return TABS[0]; }
            public Fragment getClassifyFragment() { return TABS[1]; }
        });
        router.addService(MineService.class.getSimpleName(), new MineService() {
            public Fragment getMineFragment() { return TABS[3]; }
            public Fragment getCarFragment() { return TABS[2]; }
            public ICartNum.ICartPresenter getCartNumPresenter(android.content.Context c, ICartNum.ICartNumView v,
                                                               FragmentLifecycleProvider p) {
                return () -> { };
            }
        });
    }

    @After
    public void restoreTabServices() {
        restore(HomeService.class.getSimpleName(), oldHome);
        restore(MineService.class.getSimpleName(), oldMine);
    }

    private static void restore(String name, Object service) {
        if (service == null) {
            Router.getInstance().removeService(name);
        } else {
            Router.getInstance().addService(name, service);
        }
    }

    static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil("home tab", () -> TABS[0].isAdded() && !TABS[0].isHidden());
        return main;
    }

    static android.view.View tab(MainActivity main, int position) {
        return ((ViewGroup) main.findViewById(R.id.main_bar)).getChildAt(position);
    }
}
