/*
 * Returns the user's location, as a UserLocation from this package, after a location update.
 */
package com.fenlerel.app.res.pojos;

public class UpdateUserLocationRes extends AbstractResPojo {
    public UserLocation userlocation;


    @Override
    public String toString() {
        return "UpdateUserLocationRes{" +
                "userlocation=" + userlocation +
                '}';
    }
}
