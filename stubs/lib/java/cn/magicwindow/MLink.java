// Stands in for the mLink deep-link SDK's API object (cn.magicwindow).
package cn.magicwindow;

public class MLink {

    /** Routes a link the app was installed from; no such link is ever pending here. */
    public void deferredRouter() {
    }
}
