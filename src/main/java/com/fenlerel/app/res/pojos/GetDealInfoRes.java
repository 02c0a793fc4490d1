/*
 * Wraps one DealInfo together with the inherited error and message fields.
 */
package com.fenlerel.app.res.pojos;

import com.fenlerel.app.model.DealInfo;

public class GetDealInfoRes extends AbstractResPojo{

    public DealInfo deal;
}
