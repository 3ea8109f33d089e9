/*
 * Callback for a price detail request, where success also delivers the response body.
 */
package jp.co.valvilio.travel.andro.task;

import jp.co.valvilio.api.travel.model.TravelPriceDetailResponseBody;

public interface PriceDetailTaskListener {
    void onSuccess(TravelPriceDetailResponseBody travelPriceDetailResponseBody, int requestIdentifier);

    void onFailure(int requestIdentifier);
}
