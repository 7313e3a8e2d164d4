/*
 * Shows the "mine" tab: a title bar and a pull-to-refresh, two-column grid whose adapter comes
 * from a MinePresenter. Views are bound in onCreateView; onViewCreated then builds the presenter,
 * registers on the default EventBus and requests data. User info is requested only when the stored
 * "is_login" flag is true. The presenter answers through the IMineView callbacks, and login or
 * exit events from the bus trigger a reload or notifyUserInfo. onDestroyView undoes both the view
 * binding and the bus registration.
 */
package com.brivelor.mine.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivelor.baselib.base.BaseFragment;
import com.brivelor.baselib.bean.MessageEvent;
import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.baselib.view.TitleView;
import com.brivelor.mine.R;
import com.brivelor.mine.bean.UserInfo;
import com.brivelor.mine.module.login.LoginActivity;
import com.brivelor.mine.module.setting.SettingActivity;
import com.brivelor.mine.presenter.IMine;
import com.brivelor.mine.presenter.impl.MinePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements IMine.IMineView {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.mine_refresh)
    SwipeRefreshLayout mineRefresh;
    @BindView(R.id.mine_rv)
    RecyclerView mineRv;


    Unbinder unbinder;

    private IMine.IMinePresenter minePresenter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here, after onCreateView has bound the views, because the presenter calls back
        // into methods that use them.
        minePresenter = new MinePresenter(getActivity(), this, getFragmentLifecycleProvider());

        // Needed for onShowUserInfoEvent to receive events; EventBus throws if the same object
        // registers twice, so this must stay paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);

        mineRv.setLayoutManager(new GridLayoutManager(getContext(), 2));

        mineRefresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        mineRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When logged out there is nothing to fetch, so the spinner stops at once;
                // otherwise it keeps spinning until showUserInfo or setError stops it.
                if (SharedPreferenceUtils.getBoolean("is_login", false)) {
                    minePresenter.getUserInfo();
                } else {
                    mineRefresh.setRefreshing(false);
                }
            }
        });
        // Liked data is requested whether or not the user is logged in.
        minePresenter.getLikeData();
        if (SharedPreferenceUtils.getBoolean("is_login", false)) {
            minePresenter.getUserInfo();
        }
    }

    /**
     * POSTING runs the handler on the thread that posted the event, so presenter calls here happen
     * on that thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onShowUserInfoEvent(MessageEvent messageEvent) {
        // Only "login_success" and "exit" are handled; any other message is ignored.
        if (messageEvent.getMessage().equals("login_success")) {
            minePresenter.getUserInfo();
        } else if (messageEvent.getMessage().equals("exit")) {
            minePresenter.notifyUserInfo();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_frag, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The right title button opens settings when logged in, and the login screen otherwise.
        title.setOnRightClickListener(new TitleView.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                if(SharedPreferenceUtils.getBoolean("is_login", false)){
                    startActivity(new Intent(getContext(), SettingActivity.class));
                }else{
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        });

        return view;
    }

    @Override
    public void setError() {
        mineRefresh.setRefreshing(false);
    }

    @Override
    public void launcherAct(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // The userInfo argument is not used here; this only ends the refresh.
        mineRefresh.setRefreshing(false);
    }

    @Override
    public void notifyChange(RecyclerView.Adapter adapter) {
        // Each call replaces whatever adapter the grid had before.
        mineRv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateView, so this relies on that method having run.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
