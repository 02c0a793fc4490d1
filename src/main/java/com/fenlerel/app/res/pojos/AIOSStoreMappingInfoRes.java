/*
 * Response holding a list of AIOSStoreInfo entries in a package-private field that starts null and
 * is reached through its getter and setter.
 */
package com.fenlerel.app.res.pojos;

import com.fenlerel.app.model.AIOSStoreInfo;

import java.util.List;

public class AIOSStoreMappingInfoRes extends AbstractResPojo {
    List<AIOSStoreInfo> stores;

    public List<AIOSStoreInfo> getStores() {
        return stores;
    }

    public void setStores(List<AIOSStoreInfo> stores) {
        this.stores = stores;
    }
}
