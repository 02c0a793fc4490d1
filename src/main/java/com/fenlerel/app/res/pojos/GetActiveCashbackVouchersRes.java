/*
 * Active voucher list that starts as an empty list rather than null when constructed.
 */
package com.fenlerel.app.res.pojos;

import com.fenlerel.app.model.ActiveVoucherInfo;

import java.util.ArrayList;

public class GetActiveCashbackVouchersRes extends AbstractResPojo {

    public ArrayList<ActiveVoucherInfo> activeVouchers = new ArrayList<>();

}
