// Stands in for the ad SDK's feed-ad answer (cn.magicwindow.common.domain.response.MarketingResponse).
package cn.magicwindow.common.domain.response;

import java.util.List;

public class MarketingResponse {
    private List<Object> data;

    public List<Object> getData() {
        return data;
    }
}
