/*
 * List of stores that starts empty when constructed; toString prints the list using each
 * StoreInfo's own toString.
 */
package com.fenlerel.app.res.pojos;

import com.fenlerel.app.model.StoreInfo;

import java.util.ArrayList;

public class GetStoresRes extends AbstractResPojo{

    public ArrayList<StoreInfo> stores = new ArrayList<>();

    @Override
    public String toString() {
        return "GetStoresRes{" +
                "stores=" + stores +
                '}';
    }
}
