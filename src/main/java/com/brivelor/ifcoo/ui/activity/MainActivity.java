/*
 * Hosts the app's four tabs, taken from the home and mine component services, under a bottom
 * navigation bar. On creation it asks for runtime permissions, gathers the fragments, starts the
 * cart-count, version and unit requests, and wires tab selection; the first tab appears only after
 * the unit request succeeds, otherwise an error page with reload covers the container. EventBus
 * messages keep the cart badge and a logged-out flag current, and the cart tab sends the user to
 * login while logged out. Leaving by back needs two presses within two seconds.
 */
package com.brivelor.ifcoo.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.magicwindow.MLinkAPIFactory;
import cn.magicwindow.mlink.annotation.MLinkDefaultRouter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivelor.baselib.base.BaseActivity;
import com.brivelor.baselib.bean.MessageEvent;
import com.brivelor.baselib.core.download.IUpdateHelper;
import com.brivelor.baselib.core.download.UpdateHelper;
import com.brivelor.baselib.load.callback.Callback;
import com.brivelor.baselib.load.callback.ErrorCallback;
import com.brivelor.baselib.load.callback.LoadingCallback;
import com.brivelor.baselib.load.core.Load;
import com.brivelor.baselib.load.core.LoadService;
import com.brivelor.baselib.navigation.BottomNavigationBar;
import com.brivelor.baselib.navigation.BottomNavigationItemWithDot;
import com.brivelor.baselib.util.ActivityManagerUtils;
import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.baselib.util.ToastUtils;
import com.brivelor.componentlib.router.Router;
import com.brivelor.componentservice.HomeService;
import com.brivelor.componentservice.ICartNum;
import com.brivelor.componentservice.MineService;
import com.brivelor.ifcoo.R;
import com.brivelor.ifcoo.presenter.IMain;
import com.brivelor.ifcoo.presenter.impl.MainPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@MLinkDefaultRouter
@Route(path = "/app/main")
public class MainActivity extends BaseActivity implements IMain.IMainView, ICartNum.ICartNumView {
    @BindView(R.id.main_bar)
    BottomNavigationBar mainBar;
    @BindView(R.id.main_container)
    FrameLayout mainContainer;

    /**
     * Index order is home, classify, cart, mine; index 2 is the cart tab, which the badge calls
     * and the login check rely on.
     */
    List<Fragment> fragments = new ArrayList<>();
    private Fragment homeFragment, classifyFragment, carFragment, mineFragment;
    private FragmentTransaction ft;
    private IMain.IMainPresenter presenter;
    private LoadService loadService;
    /**
     * Set by an "exit" message and cleared by login or register success; while true, choosing the
     * cart tab redirects to login.
     */
    private boolean isExit = false;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extra defaults to true, so only an intent that explicitly passes false returns the
        // user to the first tab.
        if (!intent.getBooleanExtra("main_entry_tag", true)) {
            showFragment(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void showCartNum(MessageEvent messageEvent) {
        // Messages are compared one by one, so an unrelated message leaves the badge and flag
        // untouched.
        if (messageEvent.getMessage().equals("update_cart_num")) {
            mainBar.showNum(2, messageEvent.getCartNum());
        }
        if (messageEvent.getMessage().equals("exit")) {
            mainBar.disMissNum(2);
            isExit = true;
        }
        if (messageEvent.getMessage().equals("login_success") || messageEvent.getMessage().equals("register_success")) {
            isExit = false;
        }
    }

    public boolean hasPermission(String permission) {
        int perm = checkCallingOrSelfPermission(permission);
        return perm == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MLinkAPIFactory.createAPI(MainActivity.this).deferredRouter();
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If any of the three checked permissions is missing, the full list is requested under
            // request code 123; nothing in this class reads the result.
            if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) || !hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) || !hasPermission(Manifest.permission.CALL_PHONE)) {
                String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
                        Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP,
                        Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS,
                        Manifest.permission.WRITE_APN_SETTINGS};
                ActivityCompat.requestPermissions(MainActivity.this, mPermissionList, 123);
            }
        }
        Router router = Router.getInstance();

        // Services are looked up by their interface's simple class name, so the name they are
        // registered under must match it exactly.
        if (router.getService(MineService.class.getSimpleName()) != null) {
            MineService mineService = (MineService) router.getService(MineService.class.getSimpleName());
            mineFragment = mineService.getMineFragment();
            carFragment = mineService.getCarFragment();
            ICartNum.ICartPresenter cartPresenter = mineService.getCartNumPresenter(MainActivity.this, this,null);
            // The count comes back through this activity's showNum, which sets the cart badge.
            cartPresenter.getCartNum();
        }
        // The fragment list, presenter, update check and tab listener are all set up only when the
        // home service is found.
        if (router.getService(HomeService.class.getSimpleName()) != null) {
            HomeService homeService = (HomeService) router.getService(HomeService.class.getSimpleName());
            homeFragment = homeService.getHomeFragment();
            classifyFragment = homeService.getClassifyFragment();
            fragments.add(homeFragment);
            fragments.add(classifyFragment);
            fragments.add(carFragment);
            fragments.add(mineFragment);
            presenter = new MainPresenter(MainActivity.this, this);
            IUpdateHelper updateHelper = new UpdateHelper(MainActivity.this);
            // Both requests are asynchronous; the version check may open its dialog on its own,
            // while the unit result alone decides whether the first tab or the error page appears.
            presenter.checkVersion(updateHelper);
            presenter.getUnitInfo();
            mainBar.setOnNavigationItemSelectedListener(new BottomNavigationBar.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(@NonNull BottomNavigationItemWithDot item, int selectedPosition) {
                    // Returning false refuses the cart selection, after opening login and
                    // resetting the badge to 0.
                    if ((selectedPosition == 2 && isExit)
                            || (selectedPosition == 2 && !SharedPreferenceUtils.getBoolean("is_login", false))) {
                        ARouter.getInstance().build("/mine/login").navigation();
                        mainBar.showNum(2, 0);
                        return false;
                    } else {
                        showFragment(selectedPosition);
                        return true;
                    }
                }

                @Override
                public void onNavigationItemSelectedAgain(@NonNull BottomNavigationItemWithDot item, int reSelectedPosition) {

                }
            });
        }
    }

    @Override
    public void showFrag() {
        // loadService exists only after an earlier showError, so a successful reload clears the
        // error page before the tab is shown.
        if (loadService != null) {
            loadService.showSuccess();
        }
        showFragment(0);
    }

    /**
     * The unit did not come: an error page over the tabs' place, whose tap asks again.
     */
    @Override
    public void showError() {
        // The load service is registered once and reused; a tap on the error page shows loading
        // and repeats the unit request, whose result comes back here or to showFrag.
        if (loadService == null) {
            loadService = Load.getDefault().register(mainContainer, new Callback.OnReloadListener() {
                @Override
                public void onReload(View v) {
                    loadService.showCallback(LoadingCallback.class);
                    presenter.getUnitInfo();
                }
            });
        }
        loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void showUpdateDialog(final IUpdateHelper updateHelper, final String level, String serverVersion, String updateDetail, final String downUrl) {

        RelativeLayout view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.updata_dialog, null);
        final Dialog dialog = new AlertDialog.Builder(this).create();
        // Not cancelable, so outside taps don't close it; back handling is left to the key
        // listener below.
        dialog.setCancelable(false);
        dialog.show();
        if (dialog.getWindow() != null) {
            // The custom layout is set on the dialog window after show(), replacing the window's
            // content.
            dialog.getWindow().setContentView(view);
        }

        TextView update = view.findViewById(R.id.update_tv_download);
        TextView cancel = view.findViewById(R.id.update_tv_cancel);
        TextView updateTvDetail = view.findViewById(R.id.update_tv_detail);
        TextView title = view.findViewById(R.id.update_title);
        if (!StringUtils.isSpace(updateDetail)) {
            updateTvDetail.setText(updateDetail);
        }
        // Level "0" is an optional update; any other value hides cancel, leaving only download or
        // back, which then finishes the activity.
        if (!level.equals("0")) {
            cancel.setVisibility(View.GONE);
        }
        title.setText("新版本" + serverVersion);
        update.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Starting the download leaves the dialog open.
                updateHelper.downloadAPK(downUrl);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() { // 拦截对话框的所有按键

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back closes an optional update's dialog; a forced one leaves the app.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (level.equals("0")) {
                        dialog.dismiss();
                    } else {
                        finish();
                    }

                }
                return true;
            }
        });
    }

    /**
     * Builds one transaction that adds or shows the chosen fragment and hides every other added
     * one; position must be an index into fragments, 0 to 3 once the list is full.
     */
    public void showFragment(int position) {
        synchronized (fragments.get(position)) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                if (i == position) {
                    // Selects the bar item too, so a switch made in code, such as from showFrag or
                    // onNewIntent, keeps the bar in step.
                    mainBar.setItemSelected(i, false);
                    if (fragment.isAdded()) {
                        transaction.show(fragment);
                    } else if (!fragment.isAdded()) {
                        transaction.add(R.id.main_container, fragment);
                    }
                } else {
                    if (fragment.isAdded()) {
                        transaction.hide(fragment);
                    }
                }
            }
            // Allowing state loss lets the switch commit even if it arrives from a network
            // callback after the activity's state was saved.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected boolean setCanSwipeBack() {
        return false;
    }

    @Override
    public void showNum(int num) {
        mainBar.showNum(2, num);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in onCreate, so events stop reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MyFinish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Starts at 0, so the first back press is always more than 2000 ms later and only shows the
     * toast.
     */
    private long firstTime = 0;

    private void MyFinish() {
        long secondTime = System.currentTimeMillis();
        // Example: presses at t and t + 1500 ms exit; a second press at t + 2500 ms shows the
        // toast again and restarts the window from that time.
        if (secondTime - firstTime > 2000) {
            ToastUtils.showToast(this, "再按一次退出程序");
            firstTime = secondTime;
        } else {
            finish();
            // After finishing itself, the app-wide activity manager is asked to close the rest of
            // the app.
            ActivityManagerUtils.getInstance().appExit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
