/*
 * Describes one price tier of an event: base value, discount, convenience fees, cgst and sgst,
 * validity window, capacity, minimum quantity and the occurrences it applies to.
 */
package com.fenlerel.app.model;

import java.io.Serializable;
import java.util.List;

public class EventPrice implements Serializable {
  public String pId;
  public String name;
  public String currency;
  public float value;
  public float discountPercent;
  public float discountValue;
  /**
   * The validity bounds are longs, while date, time, endDate and endTime below are strings, so a
   * tier keeps both numeric bounds and text fields.
   */
  public long validityStart;
  public long validityEnd;
  public String note;
  public int capacity;
  public int min_quantity;
  public String date;
  public String time;
  public String endDate;
  public String endTime;
  public int allOccurances;
  public int rank;
  /**
   * Java serialization of this class also writes each nested EventOccurrences, which that type
   * supports by implementing Serializable.
   */
  public List<EventOccurrences> eventOccurrences;
  public boolean valid;
  public float convenienceFees;
  public float cgst;
  public float sgst;

  /**
   * Prints all 22 fields in declaration order, quoting only the string fields.
   */
  @Override public String toString() {return new StringBuffer("EventPrice{").append("pId='").append(pId).append('\'').append(", name='").append(name).append('\'').append(", currency='").append(currency).append('\'').append(", value=").append(value).append(", discountPercent=").append(discountPercent).append(", discountValue=").append(discountValue).append(", validityStart=").append(validityStart).append(", validityEnd=").append(validityEnd).append(", note='").append(note).append('\'').append(", capacity=").append(capacity).append(", min_quantity=").append(min_quantity).append(", date='").append(date).append('\'').append(", time='").append(time).append('\'').append(", endDate='").append(endDate).append('\'').append(", endTime='").append(endTime).append('\'').append(", allOccurances=").append(allOccurances).append(", rank=").append(rank).append(", eventOccurrences=").append(eventOccurrences).append(", valid=").append(valid).append(", convenienceFees=").append(convenienceFees).append(", cgst=").append(cgst).append(", sgst=").append(sgst).append('}').toString(); }
}
