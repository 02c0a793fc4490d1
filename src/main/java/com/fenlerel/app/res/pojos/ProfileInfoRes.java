/*
 * Carries a user's profile as plain public strings, with no toString of its own.
 */
package com.fenlerel.app.res.pojos;

public class ProfileInfoRes extends AbstractResPojo {
    public String name;
    public String phoneNo;
    public String email;
    public String gender;
    public String dob;
}
