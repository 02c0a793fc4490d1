/*
 * Builds two JSON request strings for the Google Pay API, each with UPI as the only payment
 * method: a readiness check and a payment data request. Both read the same static version and
 * method-type fields, so changing them affects every later request.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GooglePayRequests {
    /**
     * Mutable statics shared by both builders; merchantCategoryCode is sent as the mcc parameter.
     */
    public static String paymentMethodType = "UPI", merchantCategoryCode = "7311";
    public static int apiVersion = 2, apiVersionMinor = 0;

    /**
     * Returns the readiness request, which lists UPI as the only allowed method.
     */
    public static String buildAllowedPaymentMethods() throws JSONException{
        JSONObject isReadyToPayRequest = new JSONObject();
        isReadyToPayRequest.put("apiVersion", apiVersion);
        isReadyToPayRequest.put("apiVersionMinor", apiVersionMinor);

        JSONObject upiPaymentMethod = new JSONObject();
        upiPaymentMethod.put("type", paymentMethodType);

        // Add Ready To Pay request
        List<JSONObject> allowedPaymentMethods = new ArrayList<>();
        allowedPaymentMethods.add(upiPaymentMethod);
        isReadyToPayRequest.put("allowedPaymentMethods", new JSONArray(allowedPaymentMethods));

        return isReadyToPayRequest.toString();
    }

    /**
     * transactionId fills both transactionReferenceId and transactionId. totalPrice is sent as the
     * given string, so the caller does the formatting. A JSONException raised while building
     * propagates to the caller.
     */
    public static String buildPaymentDataRequest(String payeeVpa,String payeeName, String transactionId, String totalPrice, String currencyCode)
            throws JSONException {
        JSONObject paymentDataRequest = new JSONObject();
        paymentDataRequest.put("apiVersion", apiVersion);
        paymentDataRequest.put("apiVersionMinor", apiVersionMinor);

        // Specifying UPI as allowed payment method
        JSONObject upiPaymentMethod = new JSONObject();
        upiPaymentMethod.put("type", paymentMethodType);

        JSONObject params = new JSONObject();
        params.put("payeeVpa", payeeVpa);
        params.put("payeeName", payeeName);
        params.put("mcc", merchantCategoryCode);
        params.put("transactionReferenceId", transactionId);
        params.put("transactionId", transactionId);

        upiPaymentMethod.put("parameters", params);

        JSONObject directTokenization = new JSONObject();
        directTokenization.put("type", "DIRECT");
        upiPaymentMethod.put("tokenizationSpecification", directTokenization);


        List<JSONObject> allowedPaymentMethods = new ArrayList<>();
        allowedPaymentMethods.add(upiPaymentMethod);

        paymentDataRequest.put("allowedPaymentMethods", new JSONArray(allowedPaymentMethods));


        // Define transactionInfo
        JSONObject transactionInfo = new JSONObject();
        // FINAL marks the total as fixed, not an estimate.
        transactionInfo.put("totalPriceStatus", "FINAL");
        transactionInfo.put("totalPrice", totalPrice);
        transactionInfo.put("currencyCode", currencyCode);

        paymentDataRequest.put("transactionInfo", transactionInfo);

        return paymentDataRequest.toString();
    }

}
