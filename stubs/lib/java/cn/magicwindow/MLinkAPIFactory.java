// Stands in for the mLink deep-link SDK's MLinkAPIFactory (cn.veltelio).
package cn.veltelio;

import android.content.Context;

public class MLinkAPIFactory {

    public static MLink createAPI(Context context) {
        return new MLink();
    }
}
