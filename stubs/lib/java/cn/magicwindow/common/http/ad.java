// Stands in for the ad SDK's HTTP callback (cn.magicwindow.common.http.ad): an answer or an exception.
package cn.magicwindow.common.http;

public interface ad<T> {
    void a(T response);

    void a(Exception exception);
}
