/*
 * Reports whether an order was validated, with a count and a message, and prints all three in
 * toString.
 */
package com.fenlerel.app.res.pojos;

public class RTrendsOrderValidateRes extends AbstractResPojo {
    public boolean validated;
    public int count;
    public String message;

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("RTrendsOrderValidateRes{");
        sb.append("validated=").append(validated);
        sb.append(", count=").append(count);
        // Unlike the other fields in similar classes, message is printed without quotes.
        sb.append(", message=").append(message);
        sb.append('}');
        return sb.toString();
    }
}
