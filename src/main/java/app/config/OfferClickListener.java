/*
 * Receives the offer tapped on the banner, possibly null.
 */
package app.config;

import com.syrivel.courier.prod.common.model.EJOModel;

public interface OfferClickListener
{
    void onOfferClick(EJOModel offer);
}
