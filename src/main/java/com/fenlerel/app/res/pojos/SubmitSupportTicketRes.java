/*
 * Returns only the identifier of a submitted support ticket.
 */
package com.fenlerel.app.res.pojos;

public class SubmitSupportTicketRes extends AbstractResPojo {
    public String ticketId;
}
