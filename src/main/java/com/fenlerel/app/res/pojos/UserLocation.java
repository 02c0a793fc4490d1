/*
 * Serializable city, state and country code, all plain strings.
 */
package com.fenlerel.app.res.pojos;

import java.io.Serializable;

public class UserLocation implements Serializable {
    public String city;
    public String state;
    public String countryCode;
}
