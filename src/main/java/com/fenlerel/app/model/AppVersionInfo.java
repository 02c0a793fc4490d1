/*
 * Describes an app version by number, name and a list of change notes, and prints all three in
 * toString.
 */
package com.fenlerel.app.model;

import java.util.ArrayList;

public class AppVersionInfo {
  public int versionCode;
  public String versionName;
  public ArrayList<String> versionChanges;

  @Override public String toString() {
    return "AppVersionInfo{" +
        "versionCode=" + versionCode +
        ", versionName='" + versionName + '\'' +
        ", versionChanges='" + versionChanges + '\'' +
        '}';
  }
}
