/*
 * Load-state callback that shows the empty-cart layout and makes its shopping button leave the
 * cart. The destination depends on entryTag. Exactly "1" opens the /app/main route with
 * main_entry_tag false. Any other or blank tag asks AppMainService to switch the given Activity to
 * fragment 0.
 */
package com.brivelor.mine.module.car;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivelor.baselib.load.callback.Callback;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.componentlib.router.Router;
import com.brivelor.componentservice.AppMainService;
import com.brivelor.mine.R;

public class EmptyCarCallback extends Callback {
    String entryTag;

    public EmptyCarCallback(String entryTag) {
        this.entryTag = entryTag;
    }

    @Override
    protected int onCreateView() {
        return R.layout.car_layout_empty;
    }

    @Override
    protected boolean onReloadEvent(final Context context, View view) {

        view.findViewById(R.id.car_goto_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Router router = Router.getInstance();
                AppMainService service = (AppMainService) router.getService(AppMainService.class.getSimpleName());
                // The context passed in must be an Activity for the cast in this branch.
                if (StringUtils.isSpace(entryTag)||!entryTag.equals("1")){
                    service.setFragment((Activity) context,0);
                }else{
                    ARouter.getInstance().build("/app/main").withBoolean("main_entry_tag", false).navigation();
                }
            }
        });

        return true;
    }
}
