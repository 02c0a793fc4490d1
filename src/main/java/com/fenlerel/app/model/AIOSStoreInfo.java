/*
 * Holds one store entry read from JSON through Gson annotations, plus two fields for UI state.
 * Equality and hashing rest on slug alone, while sorting rests on tab_position alone. A hash-based
 * collection and a sorted list of these objects therefore go by different fields.
 */
package com.fenlerel.app.model;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AIOSStoreInfo implements Comparable<AIOSStoreInfo>, Serializable {
  @SerializedName("name") @Expose String name;
  @SerializedName("color") @Expose String color;
  @SerializedName("searchUrl") @Expose String searchUrl;
  @SerializedName("slug") @Expose String slug;
  @SerializedName("baseUrl") @Expose String baseUrl;
  /**
   * Unlike the fields around them, is_selected and tab_position carry no Gson annotations and are
   * read and written through the setters below.
   */
  boolean is_selected;
  int tab_position;
  /**
   * The JSON key comes from the annotation string, not the field name, so renaming the field keeps
   * the mapping.
   */
  @SerializedName("searcSplitType") @Expose  String searcSplitType;
  @SerializedName("cashback") @Expose String cashback;

  /**
   * Two entries are equal when their slugs are equal, and slug must be non-null on the receiver or
   * the call throws.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    AIOSStoreInfo that = (AIOSStoreInfo) o;

    return slug.equals(that.slug);
  }

  /**
   * Sorts in ascending order of tab_position: positions 2 and 5 give 2 - 5 = -3, so the first
   * sorts earlier. Equal positions give 0 even when the slugs differ.
   */
  @Override public int compareTo(AIOSStoreInfo that) {
    return (this.tab_position == that.tab_position ? 0 : this.tab_position - that.tab_position);
  }

  /**
   * Uses the slug's hash so that it agrees with equals.
   */
  @Override public int hashCode() {
    return slug.hashCode();
  }

  public String getBaseUrl() {
    return baseUrl;
  }

  public String getCashback() {
    return cashback;
  }

  public String getColor() {
    return color;
  }

  public boolean getIs_selected() {
    return is_selected;
  }

  public String getName() {
    return name;
  }

  public String getSearcSplitType() {
    return searcSplitType;
  }

  public String getSearchUrl() {
    return searchUrl;
  }

  public String getSlug() {
    return slug;
  }

  public int getTab_position() {
    return tab_position;
  }

  public void setBaseUrl(String baseUrl) {
    this.baseUrl = baseUrl;
  }

  public void setCashback(String cashback) {
    this.cashback = cashback;
  }

  public void setColor(String color) {
    this.color = color;
  }

  public void setIs_selected(boolean is_selected) {
    this.is_selected = is_selected;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setSearcSplitType(String searcSplitType) {
    this.searcSplitType = searcSplitType;
  }

  public void setSearchUrl(String searchUrl) {
    this.searchUrl = searchUrl;
  }

  public void setSlug(String slug) {
    this.slug = slug;
  }

  public void setTab_position(int tab_position) {
    this.tab_position = tab_position;
  }
}
