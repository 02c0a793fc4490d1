/*
 * Serializable key, int value and checked flag, e.g. toString gives KeyValueItem{key='a',
 * value='3', checked=true}.
 */
package com.fenlerel.app.model;

import java.io.Serializable;

public class KeyValueItem implements Serializable {
  public String key;
  public int value;
  public boolean checked;

  @Override public String toString() {
    return "KeyValueItem{" +
        "key='" + key + '\'' +
        ", value='" + value + '\'' +
        ", checked=" + checked +
        '}';
  }
}
