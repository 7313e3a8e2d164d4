/*
 * Lets image sources start activities for a result without holding an Activity.
 */
package com.brivelor.baselib.core.camera;

import android.content.Intent;

/**
 * 这个的职能是希望能脱离 activity
 */
public interface ILauncher {

    void startActivity(Intent intent, int requestCode);
}
