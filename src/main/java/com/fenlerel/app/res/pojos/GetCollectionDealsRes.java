/*
 * Two deal lists, deals and top picks, each starting empty rather than null when constructed.
 */
package com.fenlerel.app.res.pojos;

import com.fenlerel.app.model.DealInfo;

import java.util.ArrayList;
import java.util.List;

public class GetCollectionDealsRes extends AbstractResPojo{

    public List<DealInfo> deals = new ArrayList<>();
    public List<DealInfo> topPics = new ArrayList<>();
}
