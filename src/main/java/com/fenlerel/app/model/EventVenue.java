/*
 * Serializable venue with name, address and city strings.
 */
package com.fenlerel.app.model;

import java.io.Serializable;

public class EventVenue implements Serializable {
  public String name;
  public String address;
  public String city;
}
