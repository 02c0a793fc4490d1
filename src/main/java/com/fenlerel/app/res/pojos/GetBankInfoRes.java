/*
 * Bank branch details: bank name, branch, address, city, district, state and IFSC code.
 */
package com.fenlerel.app.res.pojos;

public class GetBankInfoRes extends AbstractResPojo{
    public String ADDRESS;
    public String BANK;
    public String BRANCH;
    public String CITY;
    public String DISTRICT;
    public String IFSC;
    public String STATE;

}
