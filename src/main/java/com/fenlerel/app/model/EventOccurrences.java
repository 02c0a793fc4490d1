/*
 * Describes one scheduled run of an event, with start and end times as long values and an id.
 * toString prints the longs raw, with no date formatting.
 */
package com.fenlerel.app.model;

import java.io.Serializable;

public class EventOccurrences implements Serializable {
  public long eventStartDate;
  public long eventEndDate;
  public String occurrenceId;

  @Override public String toString() {return new StringBuffer("EventOccurrences{").append("eventStartDate=").append(eventStartDate).append(", eventEndDate=").append(eventEndDate).append(", occurrenceId='").append(occurrenceId).append('\'').append('}').toString(); }
}
