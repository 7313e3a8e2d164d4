/*
 * Items reporting a display tag and whether the index bar shows it.
 */
package com.brivelor.baselib.view.index;

public interface ISuspensionInterface {

    String getSuspensionTag();//显示的tag

    boolean isShowSuspension();//为InexBar 使用
}
