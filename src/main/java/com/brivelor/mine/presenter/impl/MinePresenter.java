/*
 * Builds and drives a profile screen. getLikeData creates one wrapper adapter with four header
 * rows above a goods list: a login header, an order-status grid, a menu grid and a plain header.
 * getUserInfo and getLikeData fetch data through the model and write it into shared fields
 * (userInfo, orderData, list), then refresh the matching rows. Every header and click handler
 * reads the "is_login" preference at bind or tap time, so a row shows the login state it had when
 * it was last rebound. getLikeData must run before getUserInfo's callback or notifyUserInfo,
 * because both call the adapter that getLikeData creates.
 */
package com.brivelor.mine.presenter.impl;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivelor.baselib.base.BaseAdapter;
import com.brivelor.baselib.base.BasePresenter;
import com.brivelor.baselib.base.BaseWrapperAdapter;
import com.brivelor.baselib.base.ViewHolder;
import com.brivelor.baselib.bean.GoodsInfo;
import com.brivelor.baselib.db.DBHelper;
import com.brivelor.baselib.db.UserBean;
import com.brivelor.baselib.http.HttpCallback;
import com.brivelor.baselib.http.HttpSubscriber;
import com.brivelor.baselib.http.Response;
import com.brivelor.baselib.navigation.dot.DotView;
import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.mine.R;
import com.brivelor.mine.adapter.MineGoodsAdapter;
import com.brivelor.mine.bean.MineMenuBean;
import com.brivelor.mine.bean.UserInfo;
import com.brivelor.mine.model.MineModel;
import com.brivelor.mine.module.address.AddressManageActivity;
import com.brivelor.mine.module.collect.CollectActivity;
import com.brivelor.mine.module.login.LoginActivity;
import com.brivelor.mine.module.login.RegisterActivity;
import com.brivelor.mine.module.login.UserAgreementActivity;
import com.brivelor.mine.module.mine.SpacesItemDecoration;
import com.brivelor.mine.module.order.OrderListActivity;
import com.brivelor.mine.module.setting.MineDataActivity;
import com.brivelor.mine.module.voucher.VoucherActivity;
import com.brivelor.mine.presenter.IMine;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle.FragmentLifecycleProvider;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class MinePresenter extends BasePresenter implements IMine.IMinePresenter {


    /**
     * Created in the constructor with the same context and lifecycle provider the presenter
     * receives; both fetches go through it.
     */
    private final IMine.IMineModel mineModel;
    /**
     * Backs mineGoodsAdapter and is never reassigned; results are cleared and added into this same
     * instance, so the goods adapter sees them without being rebuilt.
     */
    private List<GoodsInfo> list = new ArrayList<>();
    private IMine.IMineView iMineView;
    /**
     * Built once in the constructor and read each time header row 1 is bound; getUserInfo writes
     * order counts into its first three entries.
     */
    private List<MineMenuBean> orderData;
    /**
     * Built once in the constructor; header row 2 binds a fresh grid adapter over it each time.
     */
    private List<MineMenuBean> menuData;
    /**
     * Null until the first getLikeData call; getUserInfo's callback and notifyUserInfo call it
     * directly, so they depend on that call having happened first.
     */
    private BaseWrapperAdapter adapter;
    /**
     * Set only by a successful getUserInfo. While it is null, header row 0 shows the logged-out
     * layout even if the "is_login" flag is true.
     */
    private UserInfo userInfo;
    private MineGoodsAdapter mineGoodsAdapter;
    private Context context;

    /**
     * The context field is assigned before getMenuData and getOrderData run, because both resolve
     * their labels through it.
     */
    public MinePresenter(Context context, IMine.IMineView iMineView, FragmentLifecycleProvider fragmentLifecycleProvider) {
        super(context, fragmentLifecycleProvider);
        this.iMineView = iMineView;
        this.context = context;
        mineModel = new MineModel(context, fragmentLifecycleProvider);
        menuData = getMenuData();
        orderData = getOrderData();
    }


    @Override
    public List<MineMenuBean> getOrderData() {
        List<MineMenuBean> data = new ArrayList<>();
        data.add(new MineMenuBean(context.getString(R.string.common_wait_pay), R.mipmap.mine_ic_wait_pay, 0));
        data.add(new MineMenuBean(context.getString(R.string.common_wait_deliver), R.mipmap.mine_ic_wait_deliver, 1));
        data.add(new MineMenuBean(context.getString(R.string.common_wait_receive), R.mipmap.mine_ic_wait_receive, 2));
        data.add(new MineMenuBean(context.getString(R.string.common_finish), R.mipmap.mine_ic_finish, 3));
        return data;
    }

    @Override
    public List<MineMenuBean> getMenuData() {
        List<MineMenuBean> data = new ArrayList<>();
        data.add(new MineMenuBean(context.getString(R.string.common_collect_mine), R.mipmap.mine_ic_collect, 0));
        data.add(new MineMenuBean(context.getString(R.string.common_address), R.mipmap.mine_ic_address, 1));
        data.add(new MineMenuBean(context.getString(R.string.common_voucher), R.mipmap.mine_ic_voucher, 2));
        data.add(new MineMenuBean(context.getString(R.string.common_service), R.mipmap.mine_ic_service, 3));
        data.add(new MineMenuBean(context.getString(R.string.common_answer), R.mipmap.mine_ic_answer, 4));
        data.add(new MineMenuBean(context.getString(R.string.common_about_us), R.mipmap.mine_ic_about_us, 5));
        return data;
    }

    @Override
    public void getUserInfo() {

        mineModel.getUserInfo(new HttpSubscriber<>(new HttpCallback<Response<UserInfo>>() {
            @Override
            public void onNext(Response<UserInfo> userInfoResponse) {
                if (userInfoResponse.getStatus().equals("success")) {
                    userInfo = userInfoResponse.getResult();
                    //将token和用户id 添加到数据库
                    DBHelper.getUserDaoSession().insertOrReplace(new UserBean(null,
                            userInfo.getUser_id(),
                            userInfo.getUser_name(),
                            userInfo.getUser_phone(),
                            userInfo.getUser_avatar(),
                            userInfo.getUser_token(),
                            true));
                    // Header position 0 is the login row registered in getLikeData; rebinding it
                    // makes the name and avatar show from the userInfo stored just above.
                    adapter.notifyItemChanged(0);//通知头部更新
                    iMineView.showUserInfo(userInfo);


                    // Counts arrive as strings and are parsed here. For example, a wait-pay value
                    // of "3" becomes 3 and shows on the first dot after the rebind below.
                    orderData.get(0).setOrderNum(Integer.valueOf(userInfo.getUser_order().getDfu()));
                    orderData.get(1).setOrderNum(Integer.valueOf(userInfo.getUser_order().getDfa()));
                    orderData.get(2).setOrderNum(Integer.valueOf(userInfo.getUser_order().getDsh()));

                    // Binding header 1 again builds a new grid adapter over orderData, which is
                    // how the updated counts reach the dots.
                    adapter.notifyItemChanged(1);

                } else {
                    iMineView.setError();
                }
            }

            @Override
            public void onError(Throwable e) {
                iMineView.setError();
            }
        }));
    }

    @Override
    public void notifyUserInfo() {
        adapter.notifyItemChanged(0);//通知头部更新
        adapter.notifyItemChanged(1);//通知头部更新
    }


    @Override
    public void getLikeData() {

        if (mineGoodsAdapter == null) {
            mineGoodsAdapter = new MineGoodsAdapter(context, list);
        }
        if (adapter == null) {
            // Header indices here match the setHeaderView calls below. Index 3 has no case, so its
            // layout is shown as inflated with nothing bound.
            adapter = new BaseWrapperAdapter(mineGoodsAdapter) {
                @Override
                protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                    switch (headerPos) {

                        case 0:

                            // 更新登录信息
                            boolean isLogin = SharedPreferenceUtils.getBoolean("is_login", false);
                            // A logged-out flag always shows the login and register prompts and
                            // the default avatar, whatever userInfo holds.
                            if (!isLogin) {
                                holder.setVisible(R.id.mine_tv_user_name, false);
                                holder.setVisible(R.id.mine_tv_login, true);
                                holder.setVisible(R.id.mine_tv_register, true);
                                holder.setVisible(R.id.mine_line, true);
                                Picasso.with(context).load(R.mipmap.mine_ic_me).into((ImageView) holder.getView(R.id.mine_civ_head));
                            } else {
                                if (userInfo != null) {
                                    holder.setText(R.id.mine_tv_user_name, userInfo.getUser_name());
                                    holder.setVisible(R.id.mine_tv_user_name, true);
                                    holder.setVisible(R.id.mine_tv_login, false);
                                    holder.setVisible(R.id.mine_tv_register, false);
                                    holder.setVisible(R.id.mine_line, false);
                                    // When the avatar is blank no load is started, so the image
                                    // view keeps whatever it last showed.
                                    if (!StringUtils.isSpace(userInfo.getUser_avatar())) {
                                        Picasso.with(context).load(userInfo.getUser_avatar()).into((ImageView) holder.getView(R.id.mine_civ_head));
                                    }
                                } else {
                                    holder.setVisible(R.id.mine_tv_user_name, false);
                                    holder.setVisible(R.id.mine_tv_login, true);
                                    holder.setVisible(R.id.mine_tv_register, true);
                                    holder.setVisible(R.id.mine_line, true);
                                    Picasso.with(context).load(R.mipmap.mine_ic_me).into((ImageView) holder.getView(R.id.mine_civ_head));
                                }
                            }

                            //设置头像点击事件
                            holder.getView(R.id.mine_civ_head).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    boolean isLogin = SharedPreferenceUtils.getBoolean("is_login", false);
                                    if (isLogin) {
                                        iMineView.launcherAct(new Intent(context, MineDataActivity.class));
                                    }
                                }
                            });

                            //设置头部点击事件
                            holder.getView(R.id.mine_ll_head).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    boolean isLogin = SharedPreferenceUtils.getBoolean("is_login", false);
                                    if (isLogin) {
                                        iMineView.launcherAct(new Intent(context, MineDataActivity.class));
                                    }
                                }
                            });
                            // Listeners are attached again on every bind, and each
                            // setOnClickListener call replaces the previous one, so listeners do
                            // not pile up.
                            holder.getView(R.id.mine_tv_login).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    iMineView.launcherAct(new Intent(context, LoginActivity.class));
                                }
                            });
                            holder.getView(R.id.mine_tv_register).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    iMineView.launcherAct(new Intent(context, RegisterActivity.class));
                                }
                            });

                            holder.getView(R.id.mine_tv_user_name).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    iMineView.launcherAct(new Intent(context, MineDataActivity.class));
                                }
                            });

                            break;
                        case 1:
                            final RecyclerView orderRv = holder.getView(R.id.item_order);
                            //添加全部订单跳转，需要登录，所以在这里统一拦截
                            holder.setOnClickListener(R.id.order_rl_all, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    boolean isLogin = SharedPreferenceUtils.getBoolean("is_login", false);
                                    if (isLogin) {
                                       context.startActivity(new Intent(context, OrderListActivity.class));
                                    } else {
                                        iMineView.launcherAct(new Intent(context, LoginActivity.class));
                                    }
                                }
                            });
                            // A new grid adapter is created on each bind of this row, so it always
                            // reads orderData as it is at that moment.
                            orderRv.setAdapter(new BaseAdapter<MineMenuBean>(context, R.layout.item_mine_menu, orderData) {
                                @Override
                                public void convert(ViewHolder holder, final MineMenuBean mineMenuBean) {
                                    holder.setText(R.id.item_menu_name, mineMenuBean.getName());
                                    holder.setImageResource(R.id.item_menu_img, mineMenuBean.getImgRes());

                                    // Logged-out users see 0 on every dot even if orderData still
                                    // holds counts from an earlier login.
                                    boolean islogin = SharedPreferenceUtils.getBoolean("is_login", false);
                                    if (islogin) {
                                        DotView dotView = holder.getView(R.id.item_menu_num);
                                        dotView.showNum(mineMenuBean.getOrderNum());
                                    } else {
                                        ((DotView) holder.getView(R.id.item_menu_num)).showNum(0);
                                    }

                                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //根据登录状态跳转
                                            boolean isLogin = SharedPreferenceUtils.getBoolean("is_login", false);
                                            if (isLogin) {
                                                // Uses the route table rather than explicit intents.
                                                // For example, tapping "wait receive" (position 2)
                                                // opens "/mine/orderlist" with order_tag 3.
                                                ARouter.getInstance()
                                                        .build("/mine/orderlist")
                                                        .withInt("order_tag", mineMenuBean.getPosition() + 1)
                                                        .navigation();
                                            } else {
                                                ARouter.getInstance()
                                                        .build("/mine/login")
                                                        .navigation();
                                            }

                                        }
                                    });
                                }
                            });
                            // Four columns, so the four order entries fill one row.
                            orderRv.setLayoutManager(new GridLayoutManager(context, 4));
                            break;
                        case 2:
                            RecyclerView menuRv = holder.getView(R.id.item_menu);
                            menuRv.setAdapter(new BaseAdapter<MineMenuBean>(context, R.layout.item_mine_menu, menuData) {
                                @Override
                                public void convert(ViewHolder holder, final MineMenuBean mineMenuBean) {
                                    holder.setText(R.id.item_menu_name, mineMenuBean.getName());
                                    holder.setImageResource(R.id.item_menu_img, mineMenuBean.getImgRes());
                                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            menuClick(mineMenuBean);
                                        }
                                    });
                                }
                            });
                            // Three columns, so the six menu entries form two rows.
                            menuRv.setLayoutManager(new GridLayoutManager(context, 3));
                            // Added once: the header is bound again on each refresh.
                            if (menuRv.getItemDecorationCount() == 0) {
                                menuRv.addItemDecoration(new SpacesItemDecoration(0, 1, ContextCompat.getColor(context,R.color.common_gray_divider)));
                            }
                            break;

                    }

                }
            };

        }

        // These indices fix the header order that onBindHeaderHolder switches on and that
        // getUserInfo and notifyUserInfo refresh by position (0 login, 1 orders). Moving a layout
        // to another index breaks those refreshes.
        adapter.setHeaderView(0, R.layout.mine_item_header_login, null);
        adapter.setHeaderView(1, R.layout.mine_item_header_order, orderData);
        adapter.setHeaderView(2, R.layout.mine_item_header_menu, menuData);
        adapter.setHeaderView(3, R.layout.mine_item_header_like, null);


        // On success the goods list is replaced in place, and the view is told to refresh through
        // the wrapper adapter.
        Subscriber subscriber = new HttpSubscriber<>(new HttpCallback<Response<List<GoodsInfo>>>() {
            @Override
            public void onNext(Response<List<GoodsInfo>> listResponse) {
                // A null result or a non-success status leaves the current goods untouched.
                if (listResponse.getStatus().equals("success") && listResponse.getResult() != null
                        && (list != null || list.size() != 0)) {
                    list.clear();
                    list.addAll(listResponse.getResult());
                    iMineView.notifyChange(adapter);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });

        mineModel.getLikeData(subscriber);
    }

    /**
     * Positions 0 to 2 (collect, address, voucher) need the "is_login" flag and send logged-out
     * users to LoginActivity. Position 3 opens the service dialog, and 4 and 5 open
     * UserAgreementActivity with 1 and 2. Any other position does nothing.
     */
    private void menuClick(MineMenuBean mineMenuBean) {
        switch (mineMenuBean.getPosition()) {
            case 0:
                boolean isLogin = SharedPreferenceUtils.getBoolean("is_login", false);
                if (isLogin) {
                    iMineView.launcherAct(new Intent(context, CollectActivity.class));
                } else {
                    iMineView.launcherAct(new Intent(context, LoginActivity.class));
                }
                break;
            case 1:
                boolean isLogin1 = SharedPreferenceUtils.getBoolean("is_login", false);
                if (isLogin1) {
                    iMineView.launcherAct(new Intent(context, AddressManageActivity.class));
                } else {
                    iMineView.launcherAct(new Intent(context, LoginActivity.class));
                }
                break;
            case 2:
                boolean isLogin2 = SharedPreferenceUtils.getBoolean("is_login", false);
                if (isLogin2) {
                    iMineView.launcherAct(new Intent(context, VoucherActivity.class));
                } else {
                    iMineView.launcherAct(new Intent(context, LoginActivity.class));
                }
                break;

            case 3:
                contactService();
                break;
            case 4:
                //常见问题
                iMineView.launcherAct(UserAgreementActivity.createIntent(context, 1));
                break;
            case 5:
                //关于我们-用户协议
                iMineView.launcherAct(UserAgreementActivity.createIntent(context, 2));
                break;

        }

    }

    /**
     * Shows the service number from resources in a cancelable dialog. The positive button opens
     * the dialer with that number filled in. ACTION_DIAL does not place the call itself.
     */
    public void contactService() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setMessage(context.getResources().getString(R.string.common_service_num));
        builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Uses the same resource as the dialog message, so the number shown and the number
                // dialed always match.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + context.getResources().getString(R.string.common_service_num)));
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(context.getResources().getString(R.string.common_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
