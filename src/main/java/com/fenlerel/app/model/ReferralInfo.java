/*
 * Describes one referred user by name, join time as a long and a status string, and toString
 * prints all three.
 */
package com.fenlerel.app.model;

import java.io.Serializable;

public class ReferralInfo implements Serializable {
  public String name;
  public long joinedOn;
  public String status;

  @Override public String toString() {
    return "ReferralInfo{" +
        "name='" + name + '\'' +
        ", joinedOn=" + joinedOn +
        ", status='" + status + '\'' +
        '}';
  }
}
