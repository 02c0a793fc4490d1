/*
 * Returns only the identifier of a sale registration.
 */
package com.fenlerel.app.res.pojos;

public class SaleRegistrationRes extends AbstractResPojo {
    public String id;
}
