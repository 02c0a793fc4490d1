/*
 * Wraps a list of referral entries in a Serializable holder whose toString prints the list.
 */
package com.fenlerel.app.res.pojos;

import com.fenlerel.app.model.ReferralInfo;

import java.io.Serializable;
import java.util.List;

public class ReferralInfoRes implements Serializable {
    public List<ReferralInfo> list;

    @Override
    public String toString() {
        return "ReferralInfoRes{" +
                "list=" + list +
                '}';
    }
}
