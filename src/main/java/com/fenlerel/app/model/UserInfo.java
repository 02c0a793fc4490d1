/*
 * User data from the auth response, with errorMessage inherited from AbstractResPojo; toString
 * prints only id, name, email and phone, leaving sessionKey out.
 */
package com.fenlerel.app.model;

import com.fenlerel.app.res.pojos.AbstractResPojo;

public class UserInfo extends AbstractResPojo {
  public String id;
  public String sessionKey;
  public String name;
  public String email;
  public String phoneNo;
  public String gender;
  public String pic;
  public String referralCode;
  public boolean isVerifiedEmail;

  @Override public String toString() {
    return "UserInfo{" +
        "id='" + id + '\'' +
        ", name='" + name + '\'' +
        ", email='" + email + '\'' +
        ", phoneNo='" + phoneNo + '\'' +
        '}';
  }
}
