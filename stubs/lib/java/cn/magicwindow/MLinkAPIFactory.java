// Stands in for the mLink deep-link SDK's MLinkAPIFactory (cn.magicwindow).
package cn.magicwindow;

import android.content.Context;

public class MLinkAPIFactory {

    public static MLink createAPI(Context context) {
        return new MLink();
    }
}
