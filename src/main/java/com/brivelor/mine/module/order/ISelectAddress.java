/*
 * Contract for receiving a selected Address and supplying the current and first address ids.
 */
package com.brivelor.mine.module.order;

import com.brivelor.baselib.bean.Address;

public interface ISelectAddress {
    void setAddressData(Address address);
    String getAddressId();
    String getFirstAddressId();
}
