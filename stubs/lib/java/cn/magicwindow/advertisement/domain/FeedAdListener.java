// Stands in for the ad SDK's FeedAdListener (cn.magicwindow.advertisement.domain): feed ads or a failure.
package cn.magicwindow.advertisement.domain;

import java.util.List;

public interface FeedAdListener {
    void success(List<?> ads);

    void failed(String message);
}
