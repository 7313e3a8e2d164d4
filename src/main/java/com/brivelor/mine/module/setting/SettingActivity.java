/*
 * Settings screen that shows the cache size, opens the profile and password screens, clears the
 * cache and logs out. onCreate binds views and then calls showCache. The clear-cache confirmation
 * calls showCache again so the label shows the wiped size. Logout resets the stored login
 * preferences, removes the matching user row, posts an "exit" event on the default EventBus and
 * closes the screen.
 */
package com.brivelor.mine.module.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivelor.baselib.base.BaseActivity;
import com.brivelor.baselib.bean.MessageEvent;
import com.brivelor.baselib.db.DBHelper;
import com.brivelor.baselib.db.UserBean;
import com.brivelor.baselib.db.dao.UserBeanDao;
import com.brivelor.baselib.util.DataCleanManager;
import com.brivelor.baselib.util.DialogUtils;
import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.baselib.util.ToastUtils;
import com.brivelor.mine.R;
import com.brivelor.mine.R2;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;

public class SettingActivity extends BaseActivity {

    @BindView(R2.id.mine_tv_cache)
    TextView mineTvCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        showCache();
    }

    /**
     * Computes the cache size and shows it. No scheduler is set, so the Observable runs on the
     * calling thread during subscribe, and onNext arrives before showCache returns. onCompleted is
     * never emitted.
     */
    private void showCache() {
        Subscriber<String> subscriber = new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(String cache) {
                // A size string containing "0.0Byte" gives an empty label instead of a zero
                // figure; the "" from a failed lookup also ends up blank.
                if(cache.contains("0.0Byte")){
                    mineTvCache.setText("");
                }else{
                    mineTvCache.setText(cache);
                }
            }
        };
        Observable observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String cache = null;
                try {
                    cache = DataCleanManager.getTotalCacheSize(SettingActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed size lookup falls back to an empty string, so onNext still runs
                    // instead of onError.
                    cache = "";
                }
                subscriber.onNext(cache);
            }
        });
        observable.subscribe(subscriber);
    }

    /**
     * Annotations need compile-time constant ids, which R2 supplies in this library module; the
     * body compares against R ids at run time.
     */
    @OnClick({R2.id.ming_rl_user_data, R2.id.mine_rl_clear_cache, R2.id.ming_rl_safe, R2.id.mine_btn_exit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ming_rl_user_data) {
            startActivity(new Intent(this, MineDataActivity.class));
        } else if (id == R.id.ming_rl_safe) {
            startActivity(new Intent(this,ChangePwdActivity.class));
        } else if(id == R.id.mine_rl_clear_cache){
            DialogUtils.showDialog(this, "是否清除所有缓存？", null, null, new DialogUtils.OnConfirmListener() {
                @Override
                public void confirm() {
                    DataCleanManager.cleanAllCache(SettingActivity.this);
                    // Order matters: the cache database is deleted here and recreated by
                    // DBHelper.setDatabase() on the next line, before the size is computed again.
                    DataCleanManager.cleanDatabaseByName(SettingActivity.this, "cache-db");
                    //重新创建数据库
                    DBHelper.setDatabase();
                    ToastUtils.showToast(SettingActivity.this, "清除缓存成功");
                    showCache();
                }

                @Override
                public void cancel() {

                }
            });
        } else if(id == R.id.mine_btn_exit){
            DialogUtils.showDialog(this, "是否退出登录？", null, null, new DialogUtils.OnConfirmListener() {
                @Override
                public void confirm() {
                    SharedPreferenceUtils.saveString("user_token", "");
                    SharedPreferenceUtils.saveBoolean("is_login", false);
                    // Looks up the user row by the stored user_id; unique() gives null when no row
                    // matches, hence the check below. The user_id preference itself is left as it
                    // is.
                    UserBean userBean = DBHelper.getUserDaoSession().getUserBeanDao().queryBuilder().where(UserBeanDao.Properties.UserId.eq(SharedPreferenceUtils.getString("user_id", ""))).build().unique();
                    if (userBean != null) {
                        DBHelper.getUserDaoSession().delete(userBean);
                    }
                    // Subscribers to the "exit" event on the default bus can react to the logout
                    // before this screen finishes.
                    EventBus.getDefault().post(new MessageEvent("exit"));
                    finish();
                }

                @Override
                public void cancel() {

                }
            });
        }
    }
}
