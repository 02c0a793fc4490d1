/*
 * Groups event-specific data for a deal: the venue, the city, the price tiers, the upcoming
 * occurrences and two booking links.
 */
package com.fenlerel.app.model;

import java.io.Serializable;
import java.util.List;

public class EventExtraInfo implements Serializable {
  public String eId;
  public String city;
  public EventVenue eventVenue;
  public List<EventPrice> eventprices;
  public List<EventOccurrences> upComingOccurrences;
  public String bookingUrl;
  public String bookingEnquiryUrl;

  /**
   * Lists print through List.toString, so each EventPrice and EventOccurrences entry appears in
   * its own toString form inside square brackets.
   */
  @Override public String toString() {return new StringBuffer("EventExtraInfo{").append("eId='").append(eId).append('\'').append(", city='").append(city).append('\'').append(", eventVenue=").append(eventVenue).append(", eventprices=").append(eventprices).append(", upComingOccurrences=").append(upComingOccurrences).append(", bookingUrl='").append(bookingUrl).append('\'').append(", bookingEnquiryUrl='").append(bookingEnquiryUrl).append('\'').append('}').toString(); }
}
